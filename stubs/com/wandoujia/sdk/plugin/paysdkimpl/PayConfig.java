// Stand-in for the Wandoujia pay SDK (com.wandoujia.sdk.plugin.paysdkimpl), which no registry serves: keeps the app's key in memory.
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;
import android.util.Log;

public class PayConfig {
	static String sAppKeyId;
	static String sSecretKey;

	public static void init(Context context, String appKeyId, String secretKey) {
		sAppKeyId = appKeyId;
		sSecretKey = secretKey;
		Log.d("PayConfig", "init, app key id " + appKeyId);
	}
}
