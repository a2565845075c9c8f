/*
 * Robolectric tests for the on-screen text box, the spinner and native text drawing. showKeyboard
 * sets the input type and blocks GL touches. Typed text goes to refreshUserInputNDK with the first
 * argument given to showKeyboard. The OK button sends keyBoardClose, and drawText sends a byte
 * mask to sendTextBuffer. glTakesTouch dispatches one down to the GL view and returns whether the
 * view accepted it.
 */
package android.paw;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import com.dorroro.schoolDK.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
	Activity activity;
	PawTextBox box;

	@Before
	public void start() {
		activity = Engine.launch().get();
		box = activity.findViewById(R.id.GameTextBox);
		Engine.reset();
	}

	boolean glTakesTouch() {
		return PawAndroid.mGLView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	String sentText() {
		return Arrays.deepToString(Engine.all("refreshUserInputNDK").toArray());
	}

	@Test
	public void keyboardSendsTypedTextAndOkClosesIt() {
		// With 5 as the second argument, seven typed digits arrive as 12345; 1 as the third
		// argument gives a number field.
		PawAndroid.showKeyboard(42, 5, 1);
		// Lets the queued GL work and then the UI thread run before anything is checked.
		Engine.syncGL();
		assertTrue(PawAndroid.isShowKeyboard());
		assertEquals(InputType.TYPE_CLASS_NUMBER, box.getInputType());
		assertFalse(glTakesTouch());

		box.setText("1234567");
		assertEquals("[[refreshUserInputNDK, 12345, 42]]", sentText());

		activity.findViewById(R.id.OK_Button).performClick();
		assertEquals("[keyBoardClose, 42]", Arrays.deepToString(Engine.await("keyBoardClose")));
		assertFalse(PawAndroid.isShowKeyboard());
		assertTrue(glTakesTouch());
	}

	@Test
	public void emptyTextIsNeverSentAndOtherTypesGetText() {
		// Leaves text in the box from an earlier show, then clears the record, so only sends from
		// the next show are counted.
		PawAndroid.showKeyboard(42, 5, 1);
		box.setText("123");
		Engine.reset();

		// With 0 and 0, the box becomes a text field and "abcdefg" is sent whole, so 0 does not
		// cut the text.
		PawAndroid.showKeyboard(7, 0, 0);
		Engine.syncGL();
		assertEquals(InputType.TYPE_CLASS_TEXT, box.getInputType());
		box.setText("abcdefg");
		// Clearing the box to empty sends nothing.
		box.setText("");
		assertEquals("[[refreshUserInputNDK, abcdefg, 7]]", sentText());
	}

	@Test
	public void spinnerShowsAndTurnsGLTouchOffThenBack() {
		View bar = activity.findViewById(R.id.Game_Progress);
		PawAndroid.showSpinner();
		Engine.syncGL();
		// The bar stays visible and GL touches are refused until stopSpinner, which sets the bar
		// to INVISIBLE rather than GONE.
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertFalse(glTakesTouch());

		PawAndroid.stopSpinner();
		Engine.syncGL();
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertTrue(glTakesTouch());
	}

	/**
	 * Stands in for the glyph rasteriser, which Robolectric has on no Arm machine: each letter inks
	 * one pixel, solid for a capital and faint (anti-aliased) otherwise; a space stays blank.
	 */
	@Implements(Canvas.class)
	public static class InkingCanvas extends ShadowLegacyCanvas {
		@Implementation
		protected void drawText(String text, float x, float y, Paint paint) {
			// Reads the bitmap this canvas draws into from the legacy shadow's private field.
			Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
			for (int i = 0; i < text.length(); i++) {
				char c = text.charAt(i);
				// Letter i inks pixel (i, 0): a capital uses the paint colour, any other letter is
				// drawn at alpha 1.
				if (c != ' ') target.setPixel(i, 0, Character.isUpperCase(c) ? paint.getColor() : Color.argb(1, 0, 0, 0));
			}
		}
	}

	@Test
	@Config(shadows = InkingCanvas.class)
	public void drawTextSendsEveryInkedPixelAsOnInAWidthByHeightMask() {
		// "H i" gives a 3x1 mask of 0xff, 0, 0xff: the faint i still counts as inked, and the
		// space does not.
		PawAndroid.drawText("H i", 0, 0, Color.RED, 20);
		Object[] sent = Engine.await("sendTextBuffer");
		assertEquals(3, sent[2]);
		assertEquals(1, sent[3]);
		assertArrayEquals(new byte[] {(byte) 0xff, 0, (byte) 0xff}, (byte[]) sent[1]);

		// Empty text still yields a 1x1 mask holding a single zero byte.
		PawAndroid.drawText("", 0, 0, Color.RED, 20);
		sent = Engine.await("sendTextBuffer");
		assertEquals(1, sent[2]);
		assertEquals(1, sent[3]);
		assertArrayEquals(new byte[1], (byte[]) sent[1]);
	}
}
