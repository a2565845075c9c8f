// Stand-in for the UC game SDK (cn.uc.gamesdk.info), which no registry serves: a paid order (the stand-in never makes one).
package cn.uc.gamesdk.info;

public class OrderInfo {
	private String mOrderId;
	private float mOrderAmount;
	private int mPayWay;
	private String mPayWayName;

	public String getOrderId() {
		return mOrderId;
	}

	public float getOrderAmount() {
		return mOrderAmount;
	}

	public int getPayWay() {
		return mPayWay;
	}

	public String getPayWayName() {
		return mPayWayName;
	}
}
