/*
 * Robolectric tests for the Duoku, UC and Wandoujia platform services, each built the way
 * initSystem builds one and answering the engine through PawAndroid's callback. A test calls use
 * to set PawAndroid's config and service, then drives login, purchase and logout through
 * PawAndroid and reads the engine calls with Engine.await. Failure paths swap one SDK method for a
 * shadow that answers with an error, then check the nativePlatformLoginFailed call and the Error
 * alert.
 */
package android.paw.platform;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.paw.Engine;
import android.paw.PawAndroid;
import android.paw.appuser.LKAlert;
import android.paw.platform.p_duoku.PDuokuPlatformConfig;
import android.paw.platform.p_uc.PUCPlatformConfig;
import android.paw.platform.p_wdj.WDJPlatformConfig;

import cn.uc.gamesdk.UCGameSDK;
import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkProCallbackListener;
import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each platform made as initSystem makes one, answering the engine through PawAndroid's own callback. */
@RunWith(RobolectricTestRunner.class)
public class OtherPlatformsTest {
	@Before
	public void start() throws Exception {
		Engine.reset();
		Field open = LKAlert.class.getDeclaredField("mDialogRef");
		open.setAccessible(true);
		// LKAlert keeps mDialogRef in a static field, so it is set back to 0 before each launch.
		open.setInt(null, 0);
		Engine.launch();
	}

	/**
	 * Must run after Engine.launch, since it reads the callback from the PlatformService created
	 * at launch.
	 */
	static void use(PlatformConfig cfg, String impl) throws Exception {
		cfg.platformMainClass = impl;
		Field cb = PlatformService.class.getDeclaredField("mCallbackImpl");
		cb.setAccessible(true);
		PawAndroid.mPlatformConfig = cfg;
		// Reusing that private callback means results from the new service reach the engine
		// exactly as the launched one's would.
		PawAndroid.mPlatformService = new PlatformService(cfg, PawAndroid.mActivity, (PlatformServiceImplCallback) cb.get(PawAndroid.mPlatformService));
	}

	static void assertErrorAlert(String message) {
		// The alert is read only after the GL thread has caught up.
		Engine.syncGL();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error", shadowOf(alert).getTitle().toString());
		assertEquals(message, shadowOf(alert).getMessage().toString());
		// The positive button is clicked so the alert is closed before the test continues.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static void duoku() throws Exception {
		PDuokuPlatformConfig cfg = new PDuokuPlatformConfig();
		cfg.appId = "1";
		cfg.appKey = "k";
		use(cfg, "android.paw.platform.p_duoku.P_duokuServiceImpl");
	}

	@Test
	public void duokuLoginReportsUidSessionAndNamePaysCoinsAndHearsLogout() throws Exception {
		duoku();
		PawAndroid.platformLogin(5);
		Object[] got = Engine.await("nativePlatformLoginFinish");
		// The request id 5 comes back as a long; the third field joins uid, session id and name
		// with "|".
		assertArrayEquals(new Object[] {"nativePlatformLoginFinish", 5L, "duoku-standin-uid|" + DkPlatform.getInstance().dkGetSessionId() + "|duoku-standin"}, got);

		PawAndroid.setPlatformParas(new String[] {"42", "7"});
		PawAndroid.platformInAppPurchase("60");
		// The order text ends with the platform parameters joined as 42_7, and the shadowed SDK
		// logs the payment as not paid.
		assertTrue(PlatformTest.log("DkPlatform").contains("pay 60 for 钻石 (order "));
		assertTrue(PlatformTest.log("DkPlatform").contains(", 42_7): not paid"));

		Field f = DkPlatform.class.getDeclaredField("mLogoutListener");
		f.setAccessible(true);
		((DkProCallbackListener.OnUserLogoutLister) f.get(DkPlatform.getInstance())).onUserLogout();
		assertArrayEquals(new Object[] {"nativeplatformLogoutFinish", 5L}, Engine.await("nativeplatformLogoutFinish"));
	}

	/** The Duoku SDK answering that the network failed. */
	@Implements(DkPlatform.class)
	public static class DkNoNetwork {
		@Implementation
		public void dkLogin(android.app.Activity a, DkProCallbackListener.OnLoginProcessListener listener) {
			// Fires the login listener at once with this code, without any network use.
			listener.onLoginProcess(1106);
		}
	}

	@Test
	@Config(shadows = DkNoNetwork.class, instrumentedPackages = "com.duoku.platform")
	public void duokuNetworkFailureFailsLoginWithAnAlert() throws Exception {
		duoku();
		PawAndroid.platformLogin(5);
		// The failure carries 2 and the same text that the Error alert then shows.
		assertArrayEquals(new Object[] {"nativePlatformLoginFailed", 5L, 2, "网络连接"}, Engine.await("nativePlatformLoginFailed"));
		assertErrorAlert("网络连接");
	}

	@Test
	public void ucWithoutNetworkShowsTheDialogThenLogsInWithTheSidAndLogsOut() throws Exception {
		PUCPlatformConfig cfg = new PUCPlatformConfig();
		cfg.mFloatx = 0.5;
		use(cfg, "android.paw.platform.p_uc.P_UCServiceImpl");
		ConnectivityManager cm = (ConnectivityManager) PawAndroid.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		// The current network info is kept so it can be restored for the second login.
		shadowOf(cm).setActiveNetworkInfo(null);

		PawAndroid.platformLogin(3);
		assertArrayEquals(new Object[] {"nativePlatformLoginFailed", 3L, 2, "网络连接"}, Engine.await("nativePlatformLoginFailed"));
		// The UC no-network dialog is the first dialog shown, before the Error alert.
		Dialog noNet = ShadowDialog.getShownDialogs().get(0);
		assertEquals("网络未连接,请设置网络", shadowOf((AlertDialog) noNet).getMessage().toString());
		assertErrorAlert("网络连接");
		noNet.dismiss();

		shadowOf(cm).setActiveNetworkInfo(net);
		PawAndroid.platformLogin(3);
		Object[] got = Engine.await("nativePlatformLoginFinish");
		// The login result is the SDK's session id.
		assertArrayEquals(new Object[] {"nativePlatformLoginFinish", 3L, UCGameSDK.defaultSDK().getSid()}, got);
		assertTrue(UCGameSDK.defaultSDK().getSid().startsWith("uc-standin-sid-"));
		// mFloatx 0.5 places the float button at x 0.5, y 0.0 and makes it visible after login.
		assertTrue(PlatformTest.log("UCGameSDK").contains("float button at 0.5,0.0 visible true"));

		PawAndroid.platformInAppPurchase("1");
		assertTrue(PlatformTest.log("UCGameSDK").contains("pay: not paid"));
		PawAndroid.platformLogout();
		assertArrayEquals(new Object[] {"nativeplatformLogoutFinish", 3L}, Engine.await("nativeplatformLogoutFinish"));
	}

	static void wandoujia() throws Exception {
		WDJPlatformConfig cfg = new WDJPlatformConfig();
		cfg.mAppName = "Security";
		use(cfg, "android.paw.platform.p_wdj.P_WDJServiceImpl");
	}

	@Test
	public void wandoujiaLoginReportsUidTokenAndPaysInFen() throws Exception {
		wandoujia();
		PawAndroid.platformLogin(4);
		String name = (String) Engine.await("nativePlatformLoginFinish")[2];
		// The result is the uid 10001, an underscore and a 36-character token in UUID form.
		assertTrue(name, name.matches("10001_[-0-9a-f]{36}"));

		PawAndroid.setPlatformParas(new String[] {"42", "7"});
		// The purchase string is a name and an amount split at ";", and the finish call reports
		// the name.
		PawAndroid.platformInAppPurchase("Gem pack;6");
		assertArrayEquals(new Object[] {"natviePlatformInAppPurcaseFinish", 4L, 1, " ", "Gem pack"}, Engine.await("natviePlatformInAppPurcaseFinish"));
		// The amount is sent in fen, 6 × 100 = 600, and out_trade_no is the joined parameters 42_7
		// left-padded with zeros.
		assertTrue(PlatformTest.log("WandouPayImpl").contains("moneyInFen=600, out_trade_no=" + "0".repeat(46) + "42_7}"));
	}

	/** The Wandoujia SDK failing the login with no message. */
	@Implements(WandouAccountImpl.class)
	public static class WdjLoginError {
		@Implementation
		public void doLogin(Context context, LoginCallBack callBack) {
			// Fails the login with code -1 and an empty message.
			callBack.onError(-1, "");
		}
	}

	@Test
	@Config(shadows = WdjLoginError.class, instrumentedPackages = "com.wandoujia.sdk.plugin.paysdkimpl")
	public void wandoujiaLoginErrorReachesTheEngineAsASpace() throws Exception {
		wandoujia();
		PawAndroid.platformLogin(4);
		// The empty message reaches the engine as a single space, but the alert shows it empty.
		assertArrayEquals(new Object[] {"nativePlatformLoginFailed", 4L, 2, " "}, Engine.await("nativePlatformLoginFailed"));
		assertErrorAlert("");
	}
}
