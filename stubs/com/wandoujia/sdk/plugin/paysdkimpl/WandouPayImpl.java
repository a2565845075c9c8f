// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paysdkimpl), which no registry serves: never charges.
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;
import android.util.Log;

import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;

public class WandouPayImpl implements WandouPay {
	@Override
	public void pay(Context context, WandouOrder order, PayCallBack callBack) {
		// No real payment here: every order fails.
		Log.d("WandouPayImpl", "pay " + order + ": not paid");
		callBack.onError(WandouAccountImpl.sUser, order);
	}
}
