package android.paw.push.p_baidu;

import android.paw.push.PushServiceImplCallback;

/**
 * Keeps the callback that incoming push messages are reported to.
 */
public class PushMessageReceiver {
	private static PushServiceImplCallback mCallbackImpl;
	
	public static void setPushServiceImplCallback(PushServiceImplCallback callbackImpl) {
		mCallbackImpl = callbackImpl;
	}
}
