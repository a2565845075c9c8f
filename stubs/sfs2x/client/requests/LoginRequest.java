// Stand-in for the SmartFox 2X client API (sfs2x.client.requests), which no registry serves: logs in, answered with a "login" event.
package sfs2x.client.requests;

public class LoginRequest extends BaseRequest {
	public LoginRequest(String userName, String password, String zoneName) {
		super("login");
		mResponseArguments.put("userName", userName);
		mResponseArguments.put("zone", zoneName);
	}
}
