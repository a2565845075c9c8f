// Stand-in for the SmartFox 2X client API (sfs2x.client.requests), which no registry serves: a request and the event the stand-in answers it with.
package sfs2x.client.requests;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {
	private final String mResponseType;
	protected final Map<String, Object> mResponseArguments = new HashMap<String, Object>();

	protected BaseRequest(String responseType) {
		mResponseType = responseType;
	}

	public String getResponseType() {
		return mResponseType;
	}

	public Map<String, Object> getResponseArguments() {
		return mResponseArguments;
	}
}
