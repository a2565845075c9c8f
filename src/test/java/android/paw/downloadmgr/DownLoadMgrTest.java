/*
 * Robolectric tests for how the pak download manager places, moves, downloads and sizes resource
 * packs in internal storage and on the SD card. Each test resets the engine, then launches the
 * activity with the SD card mounted or removed, because the pak mode is chosen at launch. Free
 * space is faked through ShadowStatFs at 4096 bytes per block. The tests drive the dialogs through
 * click and then wait on the GL thread, because the game is told to go on only after a dialog is
 * answered or a check passes.
 */
package android.paw.downloadmgr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.paw.Engine;
import android.paw.PawAndroid;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownLoadMgrTest {

	/**
	 * Internal pak folder, which sits beside the app's files dir rather than inside it; ends in a
	 * slash so file names can be appended directly.
	 */
	private String internal;
	/**
	 * SD card pak folder; the trailing slash also lets a test strip it to block the folder with a
	 * plain file.
	 */
	private String external;

	@Before
	public void start() throws Exception {
		// Clears what earlier tests recorded, so each test's nativeNotifyGame count starts at
		// zero.
		Engine.reset();
		internal = RuntimeEnvironment.getApplication().getFilesDir().getParent() + "/pak_threekingdoms/";
		external = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pak_threekingdoms/";
	}

	private static Activity launch(boolean sdCard) {
		// The storage state must be set before Engine.launch, since launch picks PAK_EXTERNAL or
		// PAK_INTERNAL from it.
		ShadowEnvironment.setExternalStorageState(sdCard ? Environment.MEDIA_MOUNTED : Environment.MEDIA_REMOVED);
		return Engine.launch().get();
	}

	private static File write(String path, String text) throws Exception {
		File file = new File(path);
		// Creates any missing folders first, so a test can write into a pak dir that the code
		// under test has not made yet.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	private static String text(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	private static AlertDialog click(String title, int button) {
		// Only the newest dialog is checked, so each click must follow the call that showed its
		// dialog and come before the next one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Runs the work the button posted to the main looper, so its effects can be asserted right
		// after the click.
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog is returned so callers can read button labels such as Cancel and Never.
		return dialog;
	}

	/** Engine.await cannot time out here (the clock it reads stands still), so wait for the GL thread. */
	private static void awaitNotified() {
		Engine.syncGL();
		assertEquals(1, Engine.all("nativeNotifyGame").size());
		// Reset after the count so that a later awaitNotified again expects exactly one notify.
		Engine.reset();
	}

	@Test
	public void internalPakMovesToTheSdCardOnConfirm() throws Exception {
		launch(true);
		// Registers 1 free block, or 4096 bytes, on the SD card: enough for the 6-byte "pak v2"
		// move.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath(), 1000, 1, 1);
		assertEquals(DownLoadMgr.PAK_EXTERNAL, DownLoadMgr.getPakMode());
		assertEquals(external, PawAndroid.getAppPath());
		File old = write(internal + "res@2x_1.pak", "old");
		File pak = write(internal + "res@2x_2.pak", "pak v2");

		// false means the internal pak is not used in place and the Move resources dialog is up; a
		// positive answer moves version 2 and deletes both internal files, the older version 1
		// included.
		assertFalse(PawAndroid.checkInternalPak(2));
		click("Move resources", DialogInterface.BUTTON_POSITIVE);
		awaitNotified();
		assertEquals("pak v2", text(new File(external + "res@2x_2.pak")));
		assertFalse(pak.exists());
		assertFalse(old.exists());
	}

	@Test
	public void moveCancelKeepsThePakAndNeverKeepsInternalModeForGood() throws Exception {
		launch(false);
		assertEquals(DownLoadMgr.PAK_INTERNAL, DownLoadMgr.getPakMode());
		assertEquals(internal, PawAndroid.getAppPath());
		File pak = write(internal + "res@2x_2.pak", "pak v2");
		// With no SD card the internal pak is used as is and no dialog appears.
		assertTrue(PawAndroid.checkInternalPak(2));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Mounting the card and calling initPakMode again switches to PAK_EXTERNAL without a
		// relaunch.
		PawAndroid.initPakMode();
		assertEquals(DownLoadMgr.PAK_EXTERNAL, DownLoadMgr.getPakMode());
		assertFalse(PawAndroid.checkInternalPak(2));
		// Neutral, labelled Cancel, keeps the internal file and the external mode, so the same
		// question comes back on the next check.
		assertEquals("Cancel", click("Move resources", DialogInterface.BUTTON_NEUTRAL).getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		awaitNotified();
		assertTrue(pak.exists());
		assertEquals(DownLoadMgr.PAK_EXTERNAL, DownLoadMgr.getPakMode());

		assertFalse(PawAndroid.checkInternalPak(2));
		// Negative, labelled Never, keeps the file, points the app path at internal storage, and
		// makes a later initPakMode stay internal even with the card mounted.
		assertEquals("Never", click("Move resources", DialogInterface.BUTTON_NEGATIVE).getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		awaitNotified();
		assertTrue(pak.exists());
		assertEquals(internal, PawAndroid.getAppPath());
		PawAndroid.initPakMode();
		assertEquals(DownLoadMgr.PAK_INTERNAL, DownLoadMgr.getPakMode());
		assertEquals(internal, PawAndroid.getAppPath());
	}

	@Test
	public void bothCopiesDeleteTheInternalOneAndNeitherRemovesTheInternalDir() throws Exception {
		launch(true);
		File pak = write(internal + "res@2x_2.pak", "internal");
		File sd = write(external + "res@2x_2.pak", "external");
		// When both copies exist, the dialog asks to delete the internal one, and the SD card copy
		// is left unchanged.
		assertFalse(PawAndroid.checkInternalPak(2));
		AlertDialog delete = click("Delete old resources", DialogInterface.BUTTON_POSITIVE);
		awaitNotified();
		assertFalse(pak.exists());
		assertEquals("external", text(sd));

		write(internal + "stale/res@2x_1.pak", "stale");
		// Version 3 exists in neither place: the call returns true, the stale subfolder under the
		// internal dir is gone, no new dialog appears (the latest is still the delete one) and the
		// game is not notified.
		assertTrue(PawAndroid.checkInternalPak(3));
		assertFalse(new File(internal + "stale").exists());
		assertSame(delete, ShadowAlertDialog.getLatestAlertDialog());
		Engine.syncGL();
		assertTrue(Engine.all("nativeNotifyGame").isEmpty());
	}

	@Test
	public void spaceCheckNotifiesWhenItFitsElseShowsTheFreeMegabytesAndExits() {
		Activity activity = launch(false);
		// 38400 free blocks × 4096 bytes = 157286400 bytes = exactly 150 MB, so a request for 150
		// MB fits, and one more byte does not.
		ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 100000, 38400, 38400);
		DownLoadMgr.checkSpace(150 * 1024 * 1024);
		awaitNotified();

		DownLoadMgr.checkSpace(150 * 1024 * 1024 + 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Free space: 150 MB", shadowOf(dialog).getMessage().toString());
		click("Not enough space", DialogInterface.BUTTON_POSITIVE);
		// Confirming the Not enough space dialog from checkSpace ends the activity, unlike the
		// same dialog during a move.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moveAfterAnEarlierCheckNeedsThePakSizeAndOnNoSpaceOrAnErrorTheGameGoesOn() throws Exception {
		Activity activity = launch(true);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath(), 1000, 1, 1);
		// A check for 0 bytes passes and notifies first; the move that follows must still compare
		// the pak's own size with free space.
		DownLoadMgr.checkSpace(0);
		awaitNotified();
		// 4097 NUL chars encode as 4097 UTF-8 bytes, one more than the single free 4096-byte
		// block.
		File pak = write(internal + "res@2x_2.pak", new String(new char[4097]));
		assertFalse(PawAndroid.checkInternalPak(2));
		click("Move resources", DialogInterface.BUTTON_POSITIVE);
		click("Not enough space", DialogInterface.BUTTON_POSITIVE);
		awaitNotified();
		assertTrue(pak.exists());

		write(internal + "res@2x_2.pak", "pak v2");
		// A plain file where the external pak dir should go makes the move fail with the Error
		// dialog instead of a space error.
		write(external.substring(0, external.length() - 1), "a file where the pak dir goes");
		assertFalse(PawAndroid.checkInternalPak(2));
		click("Move resources", DialogInterface.BUTTON_POSITIVE);
		click("Error", DialogInterface.BUTTON_POSITIVE);
		awaitNotified();
		assertTrue(pak.exists());
		// After either failure the game is notified, the internal pak stays, and the activity
		// keeps running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void downloadAppendsToATmpFileThatRenameTurnsIntoThePak() throws Exception {
		launch(true);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath(), 1000, 1, 1);
		// No pak 1 exists internally, so the check passes without a dialog.
		assertTrue(PawAndroid.checkInternalPak(1));
		File old = write(external + "res@2x_0.pak", "old");
		write(external + "res@2x_1.pak_tmp", "first half,");

		FileOutputStream out = DownLoadMgr.downloadPak("res@2x_1.pak", 4096);
		out.write("second half".getBytes("UTF-8"));
		out.close();
		// By the time the new download has been written, the older version 0 on the card has been
		// deleted.
		assertFalse(old.exists());
		assertTrue(DownLoadMgr.renameFile("res@2x_1.pak"));
		assertEquals("first half,second half", text(new File(external + "res@2x_1.pak")));
		assertFalse(new File(external + "res@2x_1.pak_tmp").exists());
		// A null name is refused with false.
		assertFalse(DownLoadMgr.renameFile(null));

		DownLoadMgr.downloadPak(null, 1).close();
		// A null name still gives a usable stream, written to a file named tmp in the pak dir.
		assertTrue(new File(external + "tmp").exists());
		// 4097 bytes exceed the 4096 free, so no stream and no _tmp file is created, and the
		// free-space dialog rounds 4096 bytes down to 0 MB.
		assertNull(DownLoadMgr.downloadPak("res@2x_2.pak", 4097));
		assertEquals("Free space: 0 MB", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(new File(external + "res@2x_2.pak_tmp").exists());
	}

	@Test
	public void resourceVersionFileRoundTripsAndIsMinusOneWhenMissing() throws Exception {
		// Paths are relative to the external storage dir; the version is stored as 4 big-endian
		// bytes, and the write returns 1.
		assertEquals(1, SDCardTmp.writeResVer("/res_ver", 7));
		assertArrayEquals(new byte[] {0, 0, 0, 7}, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "res_ver").toPath()));
		assertEquals(7, SDCardTmp.getResVer("/res_ver"));
		assertEquals(-1, SDCardTmp.getResVer("/no_ver"));
	}

	@Test
	public void sdCardFolderIsCountedEmptiedAndFreeSpaceReported() throws Exception {
		String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
		// A missing folder counts as -1, and deleting it raises no error.
		assertEquals(-1, SDCardTmp.getSdCardFileCount("/cache"));
		SDCardTmp.deleteFolder("/cache");
		write(sd + "/cache/a", "a");
		write(sd + "/cache/b", "b");
		write(sd + "/cache/sub/c", "c");
		assertEquals(3, SDCardTmp.getSdCardFileCount("/cache"));
		SDCardTmp.deleteFolder("/cache");
		// After deleteFolder the count is 1, not -1 or 0.
		assertEquals(1, SDCardTmp.getSdCardFileCount("/cache"));

		ShadowStatFs.registerStats(sd, 2000000, 1048576, 1048576);
		// 1048576 blocks × 4096 bytes = 4294967296 bytes, past the int range; passing true gives
		// the same space in megabytes: 4294967296 / 1048576 = 4096.
		assertEquals(4294967296L, SDCardTmp.getSdCardFreeBlocks(false));
		assertEquals(4096L, SDCardTmp.getSdCardFreeBlocks(true));
	}
}
