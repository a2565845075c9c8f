/*
 * Robolectric tests for the engine's user-facing calls on PawAndroid, LKAlert and PawDialog. They
 * cover notice and alert dialogs, locale and time-zone queries, login state across a relaunch, and
 * the mail, browser and tweet intents. Each test starts from a freshly launched
 * AndroidSchoolActivity and reads the results back. Results come from Robolectric shadows, from
 * the activity's started intents, and from the engine calls that Engine.all records by name.
 */
package android.paw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.paw.appuser.LKAlert;
import android.paw.platform.p_fb.MyBrowser;
import android.widget.TextView;

import com.dorroro.AndroidSchoolActivity;
import com.dorroro.schoolDK.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeAndInfoTest {
	/**
	 * The activity from the launch in start, used to check finishing and started intents.
	 */
	private AndroidSchoolActivity activity;

	@Before
	public void start() throws Exception {
		// Engine.reset comes first so that only calls made by this test's launch and actions are
		// recorded.
		Engine.reset();
		// LKAlert keeps a static int in mDialogRef, which the limit test relies on as its count of
		// open alerts. It is zeroed by reflection because alerts left open by an earlier test
		// would otherwise count toward the limit of three.
		Field alerts = LKAlert.class.getDeclaredField("mDialogRef");
		alerts.setAccessible(true);
		alerts.setInt(null, 0);
		activity = Engine.launch().get();
	}

	/**
	 * Runs every task queued on the paused main looper, so that dismissals and listener callbacks
	 * posted by a click take effect before the assertions.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void noticeShowsTheTextAndItsOkFinishesTheActivity() {
		PawAndroid.popNotice("Server down");
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertEquals("Server down", ((TextView) notice.findViewById(R.id.errordialog_text)).getText().toString());
		// The OK button dismisses the notice and also finishes the activity, which is how
		// popNotice differs from the plain notice dialogs in SmallHelpersTest.
		notice.findViewById(R.id.errordialog_button).performClick();
		idle();
		assertFalse(notice.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void atMostThreeAlertsShowUntilOneIsClosed() {
		// The alerts are raised from the GL thread, as the engine would raise them. Engine.syncGL
		// waits for that queued event before the dialogs are inspected.
		PawAndroid.mGLView.queueEvent(() -> {
			for (int i = 0; i < 4; i++) LKAlert.show("Error", "m" + i);
		});
		Engine.syncGL();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Four alerts were requested but only three appear: "m3" is dropped rather than held back.
		// Closing one later does not bring it up, since the shown count only reaches four after
		// "m4" is raised.
		assertEquals(3, shown.size());
		AlertDialog first = (AlertDialog) shown.get(0);
		assertEquals("m0", shadowOf(first).getMessage().toString());
		// The alert cannot be cancelled with back or an outside touch; its positive button is the
		// only way to close it.
		assertFalse(shadowOf(first).isCancelable());
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(first.isShowing());
		LKAlert.show("Error", "m4");
		// getShownDialogs keeps every dialog ever shown, including closed ones. Four here means
		// that "m4" was accepted once an open slot freed up.
		assertEquals(4, ShadowDialog.getShownDialogs().size());
		assertEquals("m4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void dialogButtonsCallTheListenerWithTheClickedId() {
		HashMap<Integer, String> buttons = new HashMap<Integer, String>();
		buttons.put(DialogInterface.BUTTON_POSITIVE, "Move");
		buttons.put(DialogInterface.BUTTON_NEGATIVE, "Later");
		// The array starts at 0, which matches neither BUTTON_POSITIVE (-1) nor BUTTON_NEGATIVE
		// (-2). A listener that is never called therefore fails the later check.
		final int[] clicked = {0};
		PawDialog.showDialog("Pak", "Move it?", buttons, (dialog, id) -> clicked[0] = id);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Move it?", shadowOf(dialog).getMessage().toString());
		assertEquals("Move", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[0]);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void languageAndOffsetFollowTheDefaultLocaleAndZone() {
		Locale locale = Locale.getDefault();
		TimeZone zone = TimeZone.getDefault();
		try {
			// Each row is language, country and the expected result. Simplified and traditional
			// Chinese are told apart by country. Japanese and English map to themselves, and
			// French, a language without its own entry, falls back to "en".
			String[][] languages = {{"zh", "CN", "zh-Hans"}, {"zh", "TW", "zh-Hant"}, {"ja", "JP", "ja"}, {"en", "US", "en"}, {"fr", "FR", "en"}};
			for (String[] l : languages) {
				Locale.setDefault(new Locale(l[0], l[1]));
				assertEquals(l[2], PawAndroid.getLocalLanguage());
				// The overload taking an int gives the same answer as the no-argument form for
				// every locale listed.
				assertEquals(l[2], PawAndroid.getLocalLanguage(7));
			}
			TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
			// Shanghai is eight hours ahead: 8 × 3600 = 28800 seconds.
			assertEquals(28800, PawAndroid.getGMTOffsetInSeconds());
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			// New York yields minus five hours, -5 × 3600 = -18000, its standard offset.
			assertEquals(-18000, PawAndroid.getGMTOffsetInSeconds());
		} finally {
			// The process-wide defaults are restored even when an assertion fails, so later tests
			// see the original locale and zone.
			Locale.setDefault(locale);
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void restartClearsTheUuidButKeepsSessionAndLogin() {
		PawAndroid.setMyUUID("dev-1");
		PawAndroid.saveSessionKeyAndUserID("key", "42");
		PawAndroid.mIsInLogin = true;
		assertEquals("dev-1", PawAndroid.getMyUUID());
		// A second launch clears the device UUID, while the session key, user ID and login flag
		// survive it. Those three are held in state that outlives the activity.
		Engine.launch();
		assertNull(PawAndroid.getMyUUID());
		assertEquals("key", PawAndroid.getSessionKey());
		assertEquals("42", PawAndroid.getUserID());
		assertTrue(PawAndroid.isLogining());
		PawAndroid.setLoginingFinish();
		assertFalse(PawAndroid.isLogining());
	}

	@Test
	public void mailUrlAndTweetStartTheirActivities() {
		// The body uses HTML markup; the expected extra shows that <br/> becomes CRLF and &nbsp;
		// becomes a tab.
		PawAndroid.writeMailToFriends("Join", "Hi<br/>Come&nbsp;play");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Join", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hi\r\nCome\tplay", mail.getStringExtra(Intent.EXTRA_TEXT));
		// The engine is told once that the mail composer was opened. The following test shows this
		// callback does not fire when no mail app can be started.
		assertEquals(1, Engine.all("justWriteMailNative").size());

		PawAndroid.openGameUrl("https://example.com/game");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/game", view.getDataString());

		// For the tweet, <br/> becomes a plain newline. The &, # and % signs come back unchanged
		// from the decoded query parameter, so they must have been percent-encoded into the URL.
		PawAndroid.pushMessegeToTwitter("Level 30<br/>#SchoolDK & gold +500 100%");
		// The browser activity is started from a posted task, so the looper is idled before the
		// intent is read.
		idle();
		Intent tweet = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyBrowser.class.getName(), tweet.getComponent().getClassName());
		Uri url = Uri.parse(tweet.getStringExtra("url"));
		assertEquals("https://twitter.com/intent/tweet", url.getScheme() + "://" + url.getAuthority() + url.getPath());
		assertEquals("Level 30\n#SchoolDK & gold +500 100%", url.getQueryParameter("text"));
	}

	@Test
	public void engineIsNotToldWhenNoMailAppOpens() {
		// With activity checking on, Robolectric refuses intents that no registered activity
		// resolves, so the mail chooser cannot be started here.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		PawAndroid.writeMailToFriends("Join", "Hi");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(Engine.all("justWriteMailNative").isEmpty());
	}
}
