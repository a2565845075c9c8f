// Stand-in for the Duoku platform SDK (com.duoku.platform), which no registry serves: holds its listener types.
package com.duoku.platform;

public class DkProCallbackListener {
	public interface OnLoginProcessListener {
		void onLoginProcess(int code);
	}

	public interface OnExitChargeCenterListener {
		void doOrderCheck(boolean needCheck, String orderId);
	}

	public interface OnUserLogoutLister {
		void onUserLogout();
	}
}
