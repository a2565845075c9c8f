// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paysdkimpl), which no registry serves: signs in a stand-in account in memory.
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;
import android.util.Log;

import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;

import java.util.UUID;

public class WandouAccountImpl implements WandouAccount {
	private static final String TAG = "WandouAccountImpl";
	// the signed-in account, read by WandouPayImpl
	static volatile User sUser;

	@Override
	public void doLogin(Context context, LoginCallBack callBack) {
		User user = new User(Long.valueOf(10001L), "wdj-standin", UUID.randomUUID().toString());
		sUser = user;
		Log.d(TAG, "signed in stand-in account " + user);
		callBack.onSuccess(user, 0);
	}

	@Override
	public void doLogout(Context context, LoginCallBack callBack) {
		Log.d(TAG, "logged out " + sUser);
		sUser = null;
	}
}
