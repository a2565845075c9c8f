// Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api), which no registry serves: signs in a stand-in user and never charges.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	private static final String TAG = "GameInterface";
	private static final String STANDIN_USER_ID = "cmcc-standin-user";
	private static Activity sActivity;

	public interface ILoginCallback {
		void onResult(int resultCode, String userId, Object userInfo);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onCancelExit();

		void onConfirmExit();
	}

	public static void initializeApp(Activity activity) {
		sActivity = activity;
		Log.d(TAG, "initializeApp " + activity);
	}

	public static void setLoginListener(Context context, ILoginCallback callback) {
		Log.d(TAG, "signed in stand-in user " + STANDIN_USER_ID);
		// Calls back at once with a fixed user id and no sign-in step, so the listener runs inside
		// this call before it returns.
		callback.onResult(1, STANDIN_USER_ID, null);
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex, String cpParam, IPayCallback callback) {
		// No real billing here: every purchase fails (result 2).
		Log.d(TAG, "doBilling " + billingIndex + " (" + cpParam + "): not paid");
		callback.onResult(2, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void exit(Context context, GameExitCallback callback) {
		Log.d(TAG, "exit confirmed");
		// Confirms at once without asking the player, so onCancelExit is never called here,
		// whereas China Mobile's SDK shows an exit dialog first.
		callback.onConfirmExit();
	}

	public static void viewMoreGames(Context context) {
		Log.d(TAG, "viewMoreGames");
	}
}
