// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paydef), which no registry serves: the account service.
package com.wandoujia.sdk.plugin.paydef;

import android.content.Context;

public interface WandouAccount {
	void doLogin(Context context, LoginCallBack callBack);

	// the only caller passes null; the callback, if given, is not called back
	void doLogout(Context context, LoginCallBack callBack);
}
