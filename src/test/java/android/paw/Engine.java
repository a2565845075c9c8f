/*
 * Test support that records what the game's native methods receive. Each shadow method goes
 * through got(), which appends the name and arguments to calls and notes the calling thread's name
 * in threads. Tests start the activity with launch(), clear the record with reset() and look up
 * calls with all(). They block with await() or syncGL() until background, GL or UI work has caught
 * up. Both collections are concurrent because other threads write to them while the test thread
 * reads.
 */
package android.paw;

import android.Manifest;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.paw.appuser.LKClientSFS;
import android.paw.appuser.LKClientWebSocket;
import android.paw.appuser.MyHttpRequest;
import android.paw.downloadmgr.DownLoadMgr;

import com.dorroro.AndroidSchoolActivity;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the absent native engine receives: shadows of the native methods record each call with its
 * arguments. android/paw/robolectric.properties installs them for every test under android.paw.
 */
public class Engine {
	/**
	 * Copy-on-write, so all() can iterate while other threads append; each entry is the native's
	 * name followed by its arguments.
	 */
	public static final List<Object[]> calls = new CopyOnWriteArrayList<Object[]>();
	/** The thread each native was last called on, by the native's name. */
	public static final Map<Object, String> threads = new ConcurrentHashMap<Object, String>();

	/**
	 * The thread is stored before the call is added, so a reader that sees the call also sees its
	 * thread.
	 */
	static void got(Object... call) {
		threads.put(call[0], Thread.currentThread().getName());
		calls.add(call);
	}

	/** Starts the launcher activity as the phone does after install, with READ_PHONE_STATE granted. */
	public static ActivityController<AndroidSchoolActivity> launch() {
		// Granted before the activity is built, so its startup already has the permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// setup() takes the activity through create, start, resume and visible on the main thread.
		return Robolectric.buildActivity(AndroidSchoolActivity.class).setup();
	}

	/**
	 * Calls from threads still running land after the reset and are recorded.
	 */
	public static void reset() {
		calls.clear();
		threads.clear();
	}

	/** Every call of the named native so far, as argument arrays with the name first. */
	public static List<Object[]> all(String name) {
		List<Object[]> found = new ArrayList<Object[]>();
		for (Object[] call : calls) {
			// Exact name match. The two client shadows both record nativeRoomJoin,
			// nativeConnectionLost and nativeOnObjectMessage, so calls from either client match
			// the same name.
			if (call[0].equals(name)) found.add(call);
		}
		return found;
	}

	/** Waits up to five seconds, running the UI thread meanwhile, for the named native to be called. */
	public static Object[] await(String name) {
		// Counted, not timed: this class is instrumented, so its clock is Robolectric's and stands still.
		for (int i = 0; i < 500; i++) {
			List<Object[]> found = all(name);
			// Returns the newest matching call; after two sendTextBuffer calls it returns the
			// second.
			if (!found.isEmpty()) return found.get(found.size() - 1);
			// Runs tasks posted to the main looper, so work handed to the UI thread can go on
			// while this loop waits.
			shadowOf(Looper.getMainLooper()).idle();
			// 500 rounds of about 10 ms each give the five-second bound, plus any idle time.
			sleep(10);
		}
		fail("the engine never got " + name);
		// Never reached, because fail throws.
		return null;
	}

	/** Returns once everything queued on the GL thread so far has run, and the UI thread is idle. */
	public static void syncGL() {
		final CountDownLatch done = new CountDownLatch(1);
		// The GL thread runs queued events in order, so when this one counts down, every event
		// queued before it has already run.
		PawAndroid.mGLView.queueEvent(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		try {
			// Fails the test if the event has not run within five seconds.
			if (!done.await(5, TimeUnit.SECONDS)) fail("the GL thread did not run");
		} catch (InterruptedException e) {
			fail(e.toString());
		}
		// Then drains the UI thread, for GL work that posted back to it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void sleep(long ms) {
		try {
			// Waits out the timeout on a latch that is never counted down; an interrupt ends the
			// wait early and is swallowed.
			new CountDownLatch(1).await(ms, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Each method replaces a native of PawAndroid and records its arguments; sendFileInf, the only
	 * one that returns a value, always gives 0.
	 */
	@Implements(PawAndroid.class)
	public static class PawAndroidShadow {
		@Implementation protected static void printNDKLog(String m) { got("printNDKLog", m); }
		@Implementation protected static void refreshUserInputNDK(String input, long ptr) { got("refreshUserInputNDK", input, ptr); }
		@Implementation protected static void keyBoardClose(long ptr) { got("keyBoardClose", ptr); }
		@Implementation protected static void setPackagePath(String path) { got("setPackagePath", path); }
		@Implementation protected static int sendFileInf(FileDescriptor fd, long start, long size) { got("sendFileInf", fd, start, size); return 0; }
		@Implementation protected static void sendTextBuffer(byte[] b, int w, int h) { got("sendTextBuffer", b, w, h); }
		@Implementation protected static void setSNSInfomation(long type, String id) { got("setSNSInfomation", type, id); }
		@Implementation protected static void nativePlatformLoginFinish(long p, String name) { got("nativePlatformLoginFinish", p, name); }
		@Implementation protected static void nativePlatformLoginFailed(long p, int code, String m) { got("nativePlatformLoginFailed", p, code, m); }
		@Implementation protected static void nativeplatformLogoutFinish(long p) { got("nativeplatformLogoutFinish", p); }
		@Implementation protected static void justWriteMailNative() { got("justWriteMailNative"); }
		@Implementation protected static void setCCodePurchaseModeNative(int type) { got("setCCodePurchaseModeNative", type); }
		@Implementation protected static void snsHttpLoginFinish(long p) { got("snsHttpLoginFinish", p); }
		@Implementation protected static void natviePlatformInAppPurcaseFinish(long p, int code, String m, String id) { got("natviePlatformInAppPurcaseFinish", p, code, m, id); }
	}

	@Implements(className = "android.paw.DemoRenderer")
	public static class RendererShadow {
		@Implementation protected static void nativeInit(int x, int y, int w, int h, int scale, float density) { got("nativeInit", x, y, w, h, scale, density); }
		@Implementation protected static void nativeReloadTexture() { got("nativeReloadTexture"); }
		@Implementation protected static void nativeResize(boolean fake, int scale) { got("nativeResize", fake, scale); }
		@Implementation protected static void nativeRender() { got("nativeRender"); }
	}

	/** GLSurfaceView's own pause, which holds its GL thread. */
	@Implements(GLSurfaceView.class)
	public static class GLSurfaceShadow extends ShadowGLSurfaceView {
		/**
		 * Records the call in place of the real pause, so the GL thread is not held afterwards and
		 * syncGL still returns.
		 */
		@Implementation protected void onPause() { got("GLSurfaceView.onPause"); }
	}

	@Implements(DemoGLSurfaceView.class)
	public static class GLViewShadow extends GLSurfaceShadow {
		@Implementation protected static void nativeResume() { got("nativeResume"); }
		@Implementation protected static void nativePause() { got("nativePause"); }
		/**
		 * Each touch native gets parallel arrays of x, y and pointer id; the arrays are kept as
		 * passed, and GameViewTest prints them with deepToString.
		 */
		@Implementation protected static void onTouchDown(int[] x, int[] y, int[] id) { got("onTouchDown", x, y, id); }
		@Implementation protected static void onTouchMove(int[] x, int[] y, int[] id) { got("onTouchMove", x, y, id); }
		@Implementation protected static void onTouchUp(int[] x, int[] y, int[] id) { got("onTouchUp", x, y, id); }
	}

	@Implements(DownLoadMgr.class)
	public static class DownLoadMgrShadow {
		@Implementation protected static void nativeNotifyGame() { got("nativeNotifyGame"); }
	}

	@Implements(MyHttpRequest.class)
	public static class HttpShadow {
		@Implementation protected static void didRequestFail(String m, long d, long h) { got("didRequestFail", m, d, h); }
		@Implementation protected static void didRequestDataForSize(int size, int expected, long d, long h) { got("didRequestDataForSize", size, expected, d, h); }
		@Implementation protected static void didJsonRequestFinish(String json, long d, long h) { got("didJsonRequestFinish", json, d, h); }
		@Implementation protected static void didDataRequestFinish(byte[] data, int size, long d, long h) { got("didDataRequestFinish", data, size, d, h); }
		@Implementation protected static void didFileDownloadFinish(long d, long h) { got("didFileDownloadFinish", d, h); }
	}

	@Implements(LKClientSFS.class)
	public static class SFSShadow {
		/**
		 * Instance methods, unlike the shadows above, because these natives are not static.
		 */
		@Implementation protected void nativeOnObjectMessage(long p, byte[] bytes) { got("nativeOnObjectMessage", p, bytes); }
		@Implementation protected void nativeRoomJoin(long p) { got("nativeRoomJoin", p); }
		@Implementation protected void nativeConnectionLost(long p) { got("nativeConnectionLost", p); }
	}

	@Implements(LKClientWebSocket.class)
	public static class WebSocketShadow {
		@Implementation protected void nativeOnObjectMessage(long p, byte[] bytes) { got("nativeOnObjectMessage", p, bytes); }
		@Implementation protected void nativeRoomJoin(long p) { got("nativeRoomJoin", p); }
		@Implementation protected void nativeConnectionLost(long p) { got("nativeConnectionLost", p); }
	}
}
