// Stand-in for the 91 platform SDK (com.nd.commplatform.entry), which no registry serves: the app's id, key and context.
package com.nd.commplatform.entry;

import android.content.Context;

public class NdAppInfo {
	private Context mCtx;
	private int mAppId;
	private String mAppKey;

	public void setCtx(Context ctx) {
		mCtx = ctx;
	}

	public void setAppId(int appId) {
		mAppId = appId;
	}

	public void setAppKey(String appKey) {
		mAppKey = appKey;
	}

	// read by NdCommplatform to derive the stand-in account's uin
	public int getAppId() {
		return mAppId;
	}
}
