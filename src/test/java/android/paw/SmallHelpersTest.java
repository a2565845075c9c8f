/*
 * Tests small engine helpers. IMMResult reports keyboard results to the engine, and NDKTimePrint
 * logs elapsed time. The activity's root layout logs its measure calls, PawTextBox forwards
 * pre-IME keys, and the two notice dialog classes are checked. Most checks read the last
 * printNDKLog calls recorded by Engine; the timer is checked through Android log lines instead.
 */
package android.paw;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.paw.appuser.NoticeDialog;
import android.paw.appuser.Notice_Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroro.AndroidSchoolActivity;
import com.dorroro.schoolDK.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {
	private AndroidSchoolActivity activity;

	@Before
	public void start() {
		activity = Engine.launch().get();
		// The reset comes after the launch, so logs written during start-up are cleared and
		// lastLog only sees this test's output.
		Engine.reset();
	}

	/**
	 * Returns the message, element 1, of the most recent printNDKLog call.
	 */
	private static String lastLog() {
		List<Object[]> logs = Engine.all("printNDKLog");
		return (String) logs.get(logs.size() - 1)[1];
	}

	@Test
	public void keyboardResultIsPolledAndToldToTheEngine() {
		IMMResult hidden = new IMMResult();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(PawAndroid.mPawTextBox.getWindowToken(), 0, hidden);
		assertEquals(InputMethodManager.RESULT_UNCHANGED_HIDDEN, hidden.getResult());
		// The ":1" is the result code RESULT_UNCHANGED_HIDDEN, which IMMResult appends to the hide
		// message.
		assertEquals("keyboard is hide:1", lastLog());
		new IMMResult().send(InputMethodManager.RESULT_SHOWN, null);
		assertEquals("keyboard is show", lastLog());

		long start = System.nanoTime();
		// With no result ever delivered, getResult gives -1, but only after polling for at least
		// 450 ms (450000000 ns).
		assertEquals(-1, new IMMResult().getResult());
		assertTrue(System.nanoTime() - start >= 450000000L);
	}

	@Test
	public void eachInitTimeRestartsTheLoggedTimer() {
		NDKTimePrint.initTime("load");
		// Advancing the paused main looper by 250 ms also moves the clock NDKTimePrint reads, so
		// the first log shows exactly 250.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		NDKTimePrint.pirntTimePast();
		// Without a tag, the timer restarts with an empty label. No clock time passes before the
		// next print, so it logs ":Time Past=0".
		NDKTimePrint.initTime();
		NDKTimePrint.pirntTimePast();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NDKTimePrint");
		assertEquals("load:Time Past=250", logs.get(logs.size() - 2).msg);
		assertEquals(":Time Past=0", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void layoutMeasureIsLoggedToTheEngineAndLeftToRelativeLayout() {
		View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Lays the root out at 800×480 before measuring, so that the height it already has (480)
		// differs from the proposed one (600).
		root.layout(0, 0, 800, 480);
		root.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY));
		assertEquals("proposedheight=600,actualHeight=480", lastLog());
		List<Object[]> logs = Engine.all("printNDKLog");
		// One measure call writes three logs in order: the text box's marker, the view's current
		// bounds, and the proposed height against the actual one.
		assertEquals("PawTextBox onMeasure", logs.get(logs.size() - 3)[1]);
		assertEquals("this[0,0,800,480]", logs.get(logs.size() - 2)[1]);
		// The measured height is the proposed 600, not 480. The override only logs and keeps
		// RelativeLayout's own measuring.
		assertEquals(600, root.getMeasuredHeight());
	}

	@Test
	public void keysBeforeTheInputMethodReachTheTextBoxAndTheEngine() {
		PawTextBox box = PawAndroid.mPawTextBox;
		box.requestFocus();
		// The key must be consumed before any input method sees it. Returning true means the box
		// handled the key itself, typing "a".
		assertTrue(box.onKeyPreIme(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertEquals("a", box.getText().toString());
		// The new text reaches the engine through refreshUserInputNDK. Engine.await waits for that
		// call rather than expecting it at once.
		assertEquals("a", Engine.await("refreshUserInputNDK")[1]);
	}

	@Test
	public void noticeDialogsShowTextImageAndAnOkThatOnlyCloses() {
		// Both notice classes are given the same text; the second also takes a flag set to true.
		for (Dialog dialog : new Dialog[] {new NoticeDialog(activity, "Saved"), new Notice_Dialog(activity, "Saved", true)}) {
			dialog.show();
			assertEquals("Saved", ((TextView) dialog.findViewById(R.id.errordialog_text)).getText().toString());
			assertNotNull(((ImageView) dialog.findViewById(R.id.errordialog_image)).getDrawable());
			Button ok = (Button) dialog.findViewById(R.id.errordialog_button);
			assertEquals("OK", ok.getText().toString());
			ok.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
		// Unlike popNotice, whose OK button finishes the activity, OK on these dialogs only
		// dismisses them.
		assertFalse(activity.isFinishing());
	}
}
