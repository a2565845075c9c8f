/*
 * Robolectric tests for the default platform service and the 91 platform. The default login needs
 * the phone ids, so start fakes them before launching. Log lets tests read what the SDK classes
 * logged for a tag. For 91 tests, Use91 makes the app's use_platform string return "91", and Nd91
 * scripts the SDK's version check and login answers.
 */
package android.paw.platform;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.paw.Engine;
import android.paw.PawAndroid;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dorroro.AndroidSchoolActivity;
import com.dorroro.schoolDK.R;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	AndroidSchoolActivity activity;

	@Before
	public void start() {
		Engine.reset();
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// The device id and SIM serial must be set before launch because the login answer is
		// derived from them.
		shadowOf(tm).setDeviceId("355");
		shadowOf(tm).setSimSerialNumber("89");
		activity = Engine.launch().get();
	}

	static String log(String tag) {
		StringBuilder b = new StringBuilder();
		// Joins the logged messages for the tag one per line, so tests can search them with
		// contains.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) b.append(item.msg).append('\n');
		return b.toString();
	}

	@Test
	public void engineLoginReportsTheDeviceUuidAndPurchaseAnswersUnpaid() {
		PawAndroid.platformLogin(7);
		// Concatenating with "" turns a null ANDROID_ID into the text "null" instead of failing on
		// hashCode.
		String androidId = "" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The expected id puts the ANDROID_ID hash in the high 64 bits and the low bits are
		// "355".hashCode() = 50707 shifted left 32, ORed with "89".hashCode() = 1793; both hashes
		// are positive, so the OR does not spread a sign bit.
		String uuid = new UUID(androidId.hashCode(), ((long) "355".hashCode() << 32) | "89".hashCode()).toString();
		assertArrayEquals(new Object[] {"nativePlatformLoginFinish", 7L, uuid}, Engine.await("nativePlatformLoginFinish"));

		PawAndroid.setPlatformParas(new String[] {"42", "7"});
		PawAndroid.platformInAppPurchase("006");
		// Purchases are answered unpaid, with status 1, a space and the product id echoed.
		assertArrayEquals(new Object[] {"natviePlatformInAppPurcaseFinish", 7L, 1, " ", "006"}, Engine.await("natviePlatformInAppPurcaseFinish"));
	}

	@Test
	public void deviceBillingSerialMusicMoreGamesAndExit() {
		PawAndroid.setPlatformParas(new String[] {"42", "7"});
		PawAndroid.platformInAppPurchase("006");
		// The billing call logs the product and the joined parameters 42_7 zero-padded to 16
		// characters.
		assertTrue(log("GameInterface").contains("doBilling 006 (00000000000042_7): not paid"));
		assertTrue(PawAndroid.isCMCCMusicEnabled());
		PawAndroid.viewMoreGame();
		assertTrue(log("GameInterface").contains("viewMoreGames"));

		assertFalse(activity.isFinishing());
		// askForExit finishes the activity straight away, with no dialog.
		PawAndroid.mPlatformService.askForExit();
		assertTrue(activity.isFinishing());
	}

	/** The app's strings with use_platform "91", so initSystem's own 91 branch builds the platform. */
	@Implements(Resources.class)
	public static class Use91 extends ShadowResources {
		@RealObject Resources real;

		@Implementation
		protected String getString(int id) {
			// Other ids go to the real getString through the reflector's @Direct call, which skips
			// this shadow and so avoids calling it again.
			return id == R.string.use_platform ? "91" : reflector(Original.class, real).getString(id);
		}

		@ForType(Resources.class)
		interface Original {
			@Direct String getString(int id);
		}
	}

	@Test
	@Config(shadows = Use91.class)
	public void platform91LoginReportsTheUinAndLogoutReachesTheEngine() {
		PawAndroid.platformLogin(9);
		assertArrayEquals(new Object[] {"nativePlatformLoginFinish", 9L, "91100000"}, Engine.await("nativePlatformLoginFinish"));
		// On the 91 path a successful login also shows a toast.
		assertEquals("Login succeeded.", ShadowToast.getTextOfLatestToast());

		PawAndroid.platformLogout();
		assertArrayEquals(new Object[] {"nativeplatformLogoutFinish", 9L}, Engine.await("nativeplatformLogoutFinish"));
	}

	/** The 91 SDK answering a failed version check, then a cancelled login. */
	@Implements(NdCommplatform.class)
	public static class Nd91 {
		/**
		 * Static, so each test sets the answer before it calls platformLogin.
		 */
		static int versionResponse;

		@Implementation
		public void ndAppVersionUpdate(Context context, NdCallbackListener<Integer> callback) {
			callback.callback(versionResponse, 0);
		}

		@Implementation
		public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
			listener.finishLoginProcess(-12);
		}
	}

	@Test
	@Config(shadows = {Use91.class, Nd91.class}, instrumentedPackages = "com.nd.commplatform")
	public void platform91FailedVersionCheckOnlyToastsAndCancelClosesTheApp() {
		Nd91.versionResponse = 1;
		PawAndroid.platformLogin(9);
		// The SDK answers reach the app through the main looper, so it is run before toasts are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Network error, please try again.", ShadowToast.getTextOfLatestToast());
		// A failed version check gives only a toast and never reaches ndLogin's cancel path.
		assertFalse(activity.isFinishing());

		Nd91.versionResponse = 0;
		PawAndroid.platformLogin(9);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Login cancelled.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		Engine.syncGL();
		// A cancelled login finishes the activity and sends the engine no login result.
		assertTrue(Engine.all("nativePlatformLoginFinish").isEmpty());
	}
}
