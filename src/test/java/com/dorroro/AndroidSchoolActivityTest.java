/*
 * Robolectric tests for the activity's lifecycle and its back-key exit dialog. Launch sets up
 * PawAndroid's activity, GL view, pak mode and platform service, starts push and a Flurry session;
 * stopping ends the session and destroying clears the service and the pak mode.
 */
package com.dorroro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.paw.Engine;
import android.paw.PawAndroid;
import android.paw.downloadmgr.DownLoadMgr;
import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidSchoolActivityTest {

	@Test
	public void launcherStartMakesTheServicesAndDestroyEndsThem() {
		ActivityController<AndroidSchoolActivity> controller = Engine.launch();

		assertSame(controller.get(), PawAndroid.mActivity);
		assertNotNull(PawAndroid.mGLView);
		assertTrue(DownLoadMgr.getPakMode() != DownLoadMgr.PAK_INVALID);
		assertNotNull(PawAndroid.mPlatformService);
		assertTrue(PushManager.isPushEnabled(controller.get()));
		assertTrue(FlurryAgent.isSessionActive());
		// The session key is the literal from the app's configuration.
		assertEquals("YOUR_API_KEY", FlurryAgent.getSessionKey());

		controller.pause().stop();
		assertFalse(FlurryAgent.isSessionActive());

		controller.destroy();
		assertNull(PawAndroid.mPlatformService);
		assertEquals(DownLoadMgr.PAK_INVALID, DownLoadMgr.getPakMode());
	}

	@Test
	public void backAsksBeforeExitingAndYesFinishesOnTheGLThread() throws Exception {
		AndroidSchoolActivity activity = Engine.launch().get();

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The negative answer closes the dialog and keeps the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The positive answer finishes the activity from the GL thread, so the result is not ready
		// when the click returns.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Polls for up to 500 × 10 ms = 5 s, idling the main looper each time so work posted back
		// from the GL thread can run.
		for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
	}
}
