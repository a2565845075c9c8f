// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paydef), which no registry serves: an order to pay.
package com.wandoujia.sdk.plugin.paydef;

public class WandouOrder {
	public String desc;
	private final String mSubject;
	private final long mMoneyInFen;
	private String mOutTradeNo;

	public WandouOrder(String subject, String desc, long moneyInFen) {
		mSubject = subject;
		this.desc = desc;
		mMoneyInFen = moneyInFen;
	}

	public void setOut_trade_no(String outTradeNo) {
		mOutTradeNo = outTradeNo;
	}

	@Override
	public String toString() {
		return "WandouOrder{subject=" + mSubject + ", desc=" + desc + ", moneyInFen=" + mMoneyInFen
				+ ", out_trade_no=" + mOutTradeNo + "}";
	}
}
