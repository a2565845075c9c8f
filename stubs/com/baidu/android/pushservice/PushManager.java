// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), which no registry serves: keeps the enabled state and the tags in memory.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PushManager {
	private static final String TAG = "PushManager";
	private static boolean sEnabled;
	private static String sApiKey;
	private static final Set<String> sTags = new LinkedHashSet<String>();

	public static synchronized void startWork(Context context, int loginType, String apiKey) {
		sApiKey = apiKey;
		// Only records the key and the flag, whereas Baidu's SDK binds to its push service and
		// reports the result later to the app's push message receiver.
		sEnabled = true;
		Log.d(TAG, "push started, login type " + loginType + ", api key " + apiKey);
	}

	public static synchronized void stopWork(Context context) {
		sEnabled = false;
		Log.d(TAG, "push stopped");
	}

	public static synchronized void resumeWork(Context context) {
		if (sApiKey == null) {
			Log.d(TAG, "resumeWork ignored: push was never started");
			return;
		}
		sEnabled = true;
		Log.d(TAG, "push resumed");
	}

	public static synchronized boolean isPushEnabled(Context context) {
		return sEnabled;
	}

	public static synchronized void setTags(Context context, List<String> tags) {
		sTags.addAll(tags);
		Log.d(TAG, "tags set " + tags + ", now " + sTags);
	}

	public static synchronized void delTags(Context context, List<String> tags) {
		sTags.removeAll(tags);
		Log.d(TAG, "tags deleted " + tags + ", now " + sTags);
	}

	public static synchronized Set<String> getTags() {
		return Collections.unmodifiableSet(new LinkedHashSet<String>(sTags));
	}
}
