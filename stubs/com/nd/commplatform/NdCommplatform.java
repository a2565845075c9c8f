// Stand-in for the 91 platform SDK (com.nd.commplatform), which no registry serves: signs in a stand-in account in memory.
package com.nd.commplatform;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;

public class NdCommplatform {
	private static final String TAG = "NdCommplatform";
	private static NdCommplatform sInstance;

	private NdAppInfo mAppInfo;
	private NdLoginStatus mLoginStatus = NdLoginStatus.UnLogin;
	private String mLoginUin;

	private NdCommplatform() {
	}

	public static synchronized NdCommplatform getInstance() {
		if (sInstance == null) {
			sInstance = new NdCommplatform();
		}
		return sInstance;
	}

	public void ndSetDebugMode(int mode) {
		Log.d(TAG, "debug mode " + mode);
	}

	public void initial(int flag, NdAppInfo appInfo) {
		mAppInfo = appInfo;
		Log.d(TAG, "initial, app id " + appInfo.getAppId());
	}

	public void ndSetScreenOrientation(int orientation) {
		Log.d(TAG, "screen orientation " + orientation);
	}

	public void ndAppVersionUpdate(Context context, NdCallbackListener<Integer> callback) {
		// 0: request done; result 0: no new version (5 would be a forced update)
		callback.callback(0, Integer.valueOf(0));
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		if (mAppInfo == null) {
			Log.d(TAG, "login failed: initial() was not called");
			listener.finishLoginProcess(-1);
			return;
		}
		// The uin is only "91" followed by the app id (app id 1234 gives "911234"), whereas the 91
		// SDK shows its own login view and takes its uin from the signed-in account.
		mLoginUin = "91" + mAppInfo.getAppId();
		mLoginStatus = NdLoginStatus.AccountLogin;
		Log.d(TAG, "signed in stand-in account " + mLoginUin);
		listener.finishLoginProcess(0);
	}

	public NdLoginStatus ndGetLoginStatus() {
		return mLoginStatus;
	}

	public String getLoginUin() {
		return mLoginUin;
	}

	public void ndLogout(int flag, Context context) {
		Log.d(TAG, "logged out " + mLoginUin);
		mLoginUin = null;
		mLoginStatus = NdLoginStatus.UnLogin;
	}

	public void destory() {
		Log.d(TAG, "released");
		mLoginUin = null;
		mLoginStatus = NdLoginStatus.UnLogin;
		mAppInfo = null;
	}
}
