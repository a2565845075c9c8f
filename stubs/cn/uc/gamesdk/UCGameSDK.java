// Stand-in for the UC game SDK (cn.uc.gamesdk), which no registry serves: signs in a stand-in account in memory and never charges.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final int SUCCESS = 0;
	private static final int NOT_INITED = -10;
	private static final int PAY_NOT_DONE = -1;
	private static UCGameSDK sInstance;

	private UCCallbackListener<String> mLogoutListener;
	private UCOrientation mOrientation;
	private boolean mInited;
	private String mSid;
	private boolean mFloatButtonCreated;

	private UCGameSDK() {
	}

	public static synchronized UCGameSDK defaultSDK() {
		if (sInstance == null) {
			sInstance = new UCGameSDK();
		}
		return sInstance;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		mLogoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		mOrientation = orientation;
		Log.d(TAG, "orientation " + orientation);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		mInited = true;
		Log.d(TAG, "initSDK, log level " + logLevel + ", debug " + debug);
		listener.callback(SUCCESS, "init success");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		if (!mInited) {
			listener.callback(NOT_INITED, "sdk not initialised");
			return;
		}
		// The sid is only a random string made on the device, with no login window or server
		// behind it, whereas UC's SDK shows its own login window and its sid comes from UC's
		// server.
		mSid = "uc-standin-sid-" + UUID.randomUUID();
		Log.d(TAG, "signed in stand-in account, sid " + mSid);
		listener.callback(SUCCESS, "login success");
	}

	public String getSid() {
		return mSid;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		checkListener(listener);
		if (activity == null) {
			throw new UCFloatButtonCreateException();
		}
		// Draws nothing and never calls the listener; it only sets the flag that showFloatButton
		// checks, whereas UC's SDK adds a floating button to the activity.
		mFloatButtonCreated = true;
		Log.d(TAG, "float button created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) throws UCFloatButtonCreateException {
		if (!mFloatButtonCreated) {
			throw new UCFloatButtonCreateException();
		}
		Log.d(TAG, "float button at " + x + "," + y + " visible " + visible);
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		// No real payment here: nothing is paid, so there is no order.
		Log.d(TAG, "pay: not paid");
		listener.callback(PAY_NOT_DONE, null);
	}

	public void logout() throws UCCallbackListenerNullException {
		checkListener(mLogoutListener);
		Log.d(TAG, "logged out " + mSid);
		mSid = null;
		mLogoutListener.callback(SUCCESS, "logout");
	}

	public void exitSDK() {
		Log.d(TAG, "exitSDK");
		mSid = null;
		mInited = false;
		mFloatButtonCreated = false;
	}

	private static void checkListener(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}
}
