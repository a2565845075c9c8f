// Stand-in for the Duoku platform SDK (com.duoku.platform), which no registry serves: signs in a stand-in account and never charges.
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class DkPlatform {
	private static final String TAG = "DkPlatform";
	private static final int LOGIN_SUCCESS = 1021;
	private static DkPlatform sInstance;

	private DkPlatformSettings mSettings;
	private int mOrientation;
	private DkProCallbackListener.OnUserLogoutLister mLogoutListener;
	private String mLoginUid;
	private String mSessionId;
	private String mLoginUserName;

	private DkPlatform() {
	}

	public static synchronized DkPlatform getInstance() {
		if (sInstance == null) {
			sInstance = new DkPlatform();
		}
		return sInstance;
	}

	public void init(Context context, DkPlatformSettings settings) {
		mSettings = settings;
		Log.d(TAG, "init, app id " + settings.mAppid + ", category " + settings.mGameCategory);
	}

	public void dkSetScreenOrientation(int orientation) {
		mOrientation = orientation;
		Log.d(TAG, "screen orientation " + orientation);
	}

	public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) {
		mLogoutListener = listener;
	}

	public void dkLogin(Activity activity, DkProCallbackListener.OnLoginProcessListener listener) {
		mLoginUid = "duoku-standin-uid";
		mSessionId = UUID.randomUUID().toString();
		mLoginUserName = "duoku-standin";
		Log.d(TAG, "signed in stand-in account " + mLoginUid);
		// Reports success at once with a fixed uid and name and a random session id, whereas
		// Duoku's SDK opens its own login screen first.
		listener.onLoginProcess(LOGIN_SUCCESS);
	}

	public String dkGetLoginUid() {
		return mLoginUid;
	}

	public String dkGetSessionId() {
		return mSessionId;
	}

	public String dkGetLoginUserName() {
		return mLoginUserName;
	}

	public void dkUniPayForCoin(Activity activity, int exchangeRatio, String coinName, String orderSerial, int amount, String extraInfo, DkProCallbackListener.OnExitChargeCenterListener listener) {
		// No real charge centre here: nothing is paid, so there is no order to check.
		Log.d(TAG, "pay " + amount + " for " + coinName + " (order " + orderSerial + ", " + extraInfo + "): not paid");
		listener.doOrderCheck(false, null);
	}

	public void dkReleaseResource(Activity activity) {
		Log.d(TAG, "resources released");
	}
}
