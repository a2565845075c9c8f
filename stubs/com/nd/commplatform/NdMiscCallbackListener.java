// Stand-in for the 91 platform SDK (com.nd.commplatform), which no registry serves: holds the login listener type.
package com.nd.commplatform;

public class NdMiscCallbackListener {
	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}
}
