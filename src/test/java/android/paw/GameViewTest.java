/*
 * Robolectric tests for how the game view turns Android touch events into per-frame touch arrays
 * for the engine, how the renderer drives native init, reload, resize and render, and what pausing
 * sends. Each test launches the activity, fixes the visible rect at 800x480 and clears the record.
 * touch() builds multi-pointer MotionEvents and dispatches them to the view. frame() runs one
 * onDrawFrame and collects, in order, the onTouch calls it made, printed as {name, xs, ys, ids}.
 */
package android.paw;

import android.view.MotionEvent;

import com.dorroro.AndroidSchoolActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {

	DemoGLSurfaceView view;
	ActivityController<AndroidSchoolActivity> controller;

	@Before
	public void start() {
		controller = Engine.launch();
		view = PawAndroid.mGLView;
		// Ups are clamped to this rect, so an up at x -5 is sent as 0.
		DemoGLSurfaceView.mVisibleRect.set(0, 0, 800, 480);
		// Clears the calls made during launch, so each test sees only its own.
		Engine.reset();
	}

	boolean touch(int action, int index, int n, int x, int y) {
		// With firstId 0, pointer i has Android id i, and the engine receives it as id i + 1; for
		// example, a single pointer arrives as id 1.
		return touch(action, index, 0, n, x, y);
	}

	/** A touch event with pointers 0..n-1, with ids from firstId on, at (x + 100 * i, y), acting on pointer index. */
	boolean touch(int action, int index, int firstId, int n, int x, int y) {
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = firstId + i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = x + 100 * i;
			coords[i].y = y;
		}
		// The index is shifted into the action's pointer-index bits, so ACTION_POINTER_DOWN with
		// index 2 acts on the third pointer; the two 1s are the x and y precision.
		return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action | index << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** The touch arrays the engine gets in one frame, in order. */
	String frame() {
		// Reset first, so only calls from this one frame are collected.
		Engine.reset();
		// Queued touches reach the engine inside onDrawFrame, which is called here on the test
		// thread with a null GL object.
		view.mRenderer.onDrawFrame(null);
		String sent = "";
		for (Object[] call : Engine.calls) {
			if (call[0].toString().startsWith("onTouch")) sent += Arrays.deepToString(call);
		}
		return sent;
	}

	@Test
	public void touchesReachTheEngineScaledOncePerFrame() {
		// A GL scale of 400x240 against the 800x480 view halves coordinates, so (100, 60) reaches
		// the engine as (50, 30).
		PawAndroid.refreshGLScale(400, 240);

		assertTrue(touch(ACTION_DOWN, 0, 1, 100, 60));
		assertEquals("[onTouchDown, [50], [30], [1]]", frame());
		// A frame with no new events sends nothing, so each touch is sent once.
		assertEquals("", frame());
		touch(ACTION_MOVE, 0, 1, 200, 100);
		assertEquals("[onTouchMove, [100], [50], [1]]", frame());
		touch(ACTION_UP, 0, 1, 300, 140);
		assertEquals("[onTouchUp, [150], [70], [1]]", frame());
	}

	@Test
	public void fivePointersFitAndDownsGoBeforeMovesBeforeUps() {
		touch(ACTION_DOWN, 0, 1, 10, 10);
		// Six fingers go down, but the sixth (x 510, engine id 6) is missing from the expected
		// arrays, so only five are kept.
		for (int i = 1; i < 6; i++) touch(ACTION_POINTER_DOWN, i, i + 1, 10, 10);
		assertEquals("[onTouchDown, [10, 110, 210, 310, 410], [10, 10, 10, 10, 10], [1, 2, 3, 4, 5]]", frame());

		// In this frame, engine id 1 moves and then lifts, so only its up at (30, 30) is sent. Id
		// 5 moves and then gets a new down at 440, so only the down is sent. Ids 2 to 4 keep their
		// moves. The output lists downs, then moves, then ups.
		touch(ACTION_MOVE, 0, 6, 20, 20);
		touch(ACTION_POINTER_UP, 0, 6, 30, 30);
		touch(ACTION_POINTER_DOWN, 4, 5, 40, 40);
		assertEquals("[onTouchDown, [440], [40], [5]][onTouchMove, [120, 220, 320], [20, 20, 20], [2, 3, 4]]"
				+ "[onTouchUp, [30], [30], [1]]", frame());
	}

	@Test
	public void eachFingerKeepsItsOwnIdAfterAnEarlierOneLifts() {
		touch(ACTION_DOWN, 0, 1, 10, 10);
		touch(ACTION_POINTER_DOWN, 1, 2, 10, 10);
		assertEquals("[onTouchDown, [10, 110], [10, 10], [1, 2]]", frame());
		// Lifting index 0 of two pointers ends engine id 1 only.
		touch(ACTION_POINTER_UP, 0, 2, 10, 10);
		assertEquals("[onTouchUp, [10], [10], [1]]", frame());
		// The remaining finger is now at index 0 but keeps Android id 1, so it still reaches the
		// engine as id 2.
		touch(ACTION_MOVE, 0, 1, 1, 50, 50);
		assertEquals("[onTouchMove, [50], [50], [2]]", frame());
		touch(ACTION_UP, 0, 1, 1, 60, 60);
		assertEquals("[onTouchUp, [60], [60], [2]]", frame());
	}

	@Test
	public void movesNearTheLastDownAreDroppedAndUpsAreClampedToTheView() {
		touch(ACTION_DOWN, 0, 1, 100, 100);
		frame();
		// A move of (+2, -2) from the down at (100, 100) is dropped, while the next move of (+3,
		// 0) is sent.
		touch(ACTION_MOVE, 0, 1, 102, 98);
		assertEquals("", frame());
		touch(ACTION_MOVE, 0, 1, 103, 100);
		assertEquals("[onTouchMove, [103], [100], [1]]", frame());

		// The up at x 800 is kept and the up at x -5 becomes 0; both ups reach the engine in one
		// call.
		touch(ACTION_POINTER_UP, 1, 2, 800, 10);
		touch(ACTION_UP, 0, 1, -5, 10);
		assertEquals("[onTouchUp, [0, 800], [10, 10], [1, 2]]", frame());
	}

	@Test
	public void nothingReachesTheEngineWhileGLTouchIsDisabled() {
		touch(ACTION_DOWN, 0, 1, 10, 10);
		// Disabling holds back the down already queued, and re-enabling releases it in the next
		// frame.
		view.setGLTouchEventDisable(true);
		assertEquals("", frame());
		// While touch is disabled, dispatchTouchEvent returns false and the event is never sent.
		assertFalse(touch(ACTION_DOWN, 1, 2, 20, 20));
		view.setGLTouchEventDisable(false);
		assertEquals("[onTouchDown, [10], [10], [1]]", frame());
	}

	@Test
	@Config(qualifiers = "w800dp-h480dp")
	public void surfaceInitsTheEngineOnceThenReloadsResizesAndRendersUnlessTheKeyboardShows() {
		// At this qualifier, an 800x480 surface inits the engine at 480 wide and 800 high, with
		// scale 1 and density 1.0; the portrait test below keeps 320x470 as given.
		view.surfaceChanged(view.getHolder(), 0, 800, 480);
		view.mRenderer.onSurfaceCreated(null, null);
		assertEquals("[nativeInit, 0, 0, 480, 800, 1, 1.0]", Arrays.deepToString(Engine.await("nativeInit")));

		// A second surface creation reloads textures instead of calling init again.
		view.mRenderer.onSurfaceCreated(null, null);
		assertEquals(1, Engine.all("nativeInit").size());
		assertEquals(1, Engine.all("nativeReloadTexture").size());
		view.mRenderer.onSurfaceChanged(null, 480, 800);
		assertEquals("[nativeResize, false, 1]", Arrays.deepToString(Engine.await("nativeResize")));
		view.mRenderer.onDrawFrame(null);
		assertEquals(1, Engine.all("nativeRender").size());

		// Once syncGL has let the keyboard work run, frames stop calling nativeRender.
		PawAndroid.showKeyboard(1, 0, 0);
		Engine.syncGL();
		view.mRenderer.onDrawFrame(null);
		assertEquals(1, Engine.all("nativeRender").size());
	}

	@Test
	public void aPortraitSurfaceKeepsItsWidth() {
		view.surfaceChanged(view.getHolder(), 0, 320, 470);
		view.mRenderer.onSurfaceCreated(null, null);
		assertEquals("[nativeInit, 0, 0, 320, 470, 1, 1.0]", Arrays.deepToString(Engine.await("nativeInit")));
	}

	@Test
	public void aDownIsNotLostToAMoveOrAnUpInTheSameFrame() {
		touch(ACTION_DOWN, 0, 1, 10, 10);
		// The move made in the same frame as the down is dropped, and the down keeps its own
		// position.
		touch(ACTION_MOVE, 0, 1, 50, 50);
		assertEquals("[onTouchDown, [10], [10], [1]]", frame());
		touch(ACTION_MOVE, 0, 1, 60, 60);
		touch(ACTION_UP, 0, 1, 60, 60);
		assertEquals("[onTouchUp, [60], [60], [1]]", frame());

		// A down and an up in the same frame are both sent, and both carry the up's position (21,
		// 20).
		touch(ACTION_DOWN, 0, 1, 20, 20);
		touch(ACTION_UP, 0, 1, 21, 20);
		assertEquals("[onTouchDown, [21], [20], [1]][onTouchUp, [21], [20], [1]]", frame());
	}

	@Test
	public void pausingTheGameTellsTheEngineAndHoldsTheGLThread() {
		// The activity pause reaches nativePause, and reaches the view's GLSurfaceView.onPause
		// exactly once.
		controller.pause();
		assertEquals("nativePause", Engine.await("nativePause")[0]);
		assertEquals(1, Engine.all("GLSurfaceView.onPause").size());
	}
}
