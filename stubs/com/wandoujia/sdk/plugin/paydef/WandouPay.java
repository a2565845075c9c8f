// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paydef), which no registry serves: the payment service.
package com.wandoujia.sdk.plugin.paydef;

import android.content.Context;

public interface WandouPay {
	void pay(Context context, WandouOrder order, PayCallBack callBack);
}
