// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paydef), which no registry serves: the login result callback.
package com.wandoujia.sdk.plugin.paydef;

public interface LoginCallBack {
	void onSuccess(User user, int info);

	void onError(int returnCode, String info);
}
