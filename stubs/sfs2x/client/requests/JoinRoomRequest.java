// Stand-in for the SmartFox 2X client API (sfs2x.client.requests), which no registry serves: joins a room, answered with a "roomJoin" event.
package sfs2x.client.requests;

public class JoinRoomRequest extends BaseRequest {
	public JoinRoomRequest(String roomName) {
		super("roomJoin");
		mResponseArguments.put("room", roomName);
	}
}
