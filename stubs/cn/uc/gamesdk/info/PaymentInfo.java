// Stand-in for the UC game SDK (cn.uc.gamesdk.info), which no registry serves: what a payment is for.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private String mCustomInfo;
	private int mServerId;

	public void setCustomInfo(String customInfo) {
		mCustomInfo = customInfo;
	}

	public void setServerId(int serverId) {
		mServerId = serverId;
	}
}
