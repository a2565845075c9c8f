// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paydef), which no registry serves: the payment result callback.
package com.wandoujia.sdk.plugin.paydef;

public interface PayCallBack {
	void onSuccess(User user, WandouOrder order);

	void onError(User user, WandouOrder order);
}
