/*
 * Static stopwatch: initTime stores a label and a start time, and pirntTimePast logs the label
 * with the milliseconds elapsed since then. The state is shared, so only one timing runs at a
 * time.
 */
package android.paw;

import android.util.Log;

public class NDKTimePrint {
	public static String mName;
	public static long mTime;
	private static final String TAG = "NDKTimePrint";
	
	public static void initTime() {
		mName = "";
		mTime = System.currentTimeMillis();
	}

	public static void initTime(String message) {
		mName = message;
		mTime = System.currentTimeMillis();
	}

	public static void pirntTimePast() {
		log(mName + ":Time Past=" + (System.currentTimeMillis() - mTime));
	}

	public static void log(Object msg) {
		Log.d(TAG, "" + msg);
	}
	
}
