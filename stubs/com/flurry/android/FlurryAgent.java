// Stand-in for the Flurry analytics SDK (com.flurry.android), which no registry serves: keeps the session state in memory.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static boolean sSessionActive;
	private static String sSessionKey;

	public static synchronized void onStartSession(Context context, String apiKey) {
		sSessionActive = true;
		sSessionKey = apiKey;
		Log.d(TAG, "session started, key " + apiKey);
	}

	public static synchronized void onEndSession(Context context) {
		Log.d(TAG, "session ended, key " + sSessionKey);
		sSessionActive = false;
		sSessionKey = null;
	}

	public static synchronized boolean isSessionActive() {
		return sSessionActive;
	}

	public static synchronized String getSessionKey() {
		return sSessionKey;
	}
}
