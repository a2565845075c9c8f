// Stand-in for the phone: Robolectric plays the device and boots the app's launcher activity as an
// install and a tap on the icon would. Run by the README's start command (mvn test-compile exec:exec).
package phone;

import android.Manifest;
import android.app.Application;
import android.paw.PawAndroid;
import android.paw.downloadmgr.DownLoadMgr;
import android.view.View;
import android.view.ViewGroup;

import com.dorroro.AndroidSchoolActivity;
import com.flurry.android.FlurryAgent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhoneLauncher {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(PhoneLauncher.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		// granted at install, as the manifest asks
		Application app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

		System.out.println("== starting the launcher activity");
		ActivityController<AndroidSchoolActivity> controller = Robolectric.buildActivity(AndroidSchoolActivity.class).setup();
		AndroidSchoolActivity activity = controller.get();

		System.out.println("== started");
		System.out.println("pak mode " + DownLoadMgr.getPakMode() + " (1 internal, 2 external) in " + DownLoadMgr.getPakDir());
		System.out.println("platform service " + field(PawAndroid.mPlatformService, "mServiceImpl"));
		System.out.println("sound service " + field(null, "mSoundService"));
		System.out.println("push service " + field(field(null, "mPushService"), "mServiceImpl"));
		System.out.println("analytics session " + (FlurryAgent.isSessionActive() ? "started, key " + FlurryAgent.getSessionKey() : "not started"));

		System.out.println("== screen");
		printViews(activity.findViewById(android.R.id.content), "");

		System.out.println("== finishing");
		activity.finish();
		// A phone runs onPause and onStop by itself after finish(); under Robolectric the
		// controller must drive them, and destroy() too.
		controller.pause().stop();
		System.out.println("analytics session " + (FlurryAgent.isSessionActive() ? "still open" : "ended"));
		controller.destroy();
		System.out.println("platform service " + (PawAndroid.mPlatformService == null ? "destroyed" : "still there"));
		System.out.println("pak mode " + DownLoadMgr.getPakMode() + " (reset)");
	}

	// Reads a private field of a PawAndroid service, or of PawAndroid itself when owner is null.
	private static Object field(Object owner, String name) {
		try {
			Field f = (owner == null ? PawAndroid.class : owner.getClass()).getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			return e;
		}
	}

	private static void printViews(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
		String shown = view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
		System.out.println(indent + view.getClass().getName() + " id=" + id + " " + shown);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printViews(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
