// Stand-in for the SmartFox 2X client API (sfs2x.client.requests), which no registry serves: calls a server extension, answered with an "extensionResponse" echoing the parameters.
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.SFSObject;

public class ExtensionRequest extends BaseRequest {
	public ExtensionRequest(String extCmd, SFSObject params) {
		super("extensionResponse");
		mResponseArguments.put("cmd", extCmd);
		mResponseArguments.put("params", params);
	}
}
