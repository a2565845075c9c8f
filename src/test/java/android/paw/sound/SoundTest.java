/*
 * Robolectric tests for how PawAndroid plays game sounds through MediaPlayer. Start records every
 * player in creation order, so index 0 is the first sound played, and gives every data source 60 s
 * of media with no prepare delay. Each sound call is handled on the main looper, so tests idle it
 * before reading a player's state. A sound is copied from the raw resources into the files dir and
 * played from that copy, and later calls with the same name reuse its player.
 */
package android.paw.sound;

import android.media.MediaPlayer;
import android.os.Looper;
import android.paw.Engine;
import android.paw.PawAndroid;

import com.dorroro.AndroidSchoolActivity;
import com.dorroro.schoolDK.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private ActivityController<AndroidSchoolActivity> controller;

	@Before
	public void start() {
		// Registered before launch, so every player the app creates is captured.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Engine.launch();
		// the player gets an open descriptor of the cached file, which the phone's media engine reads as a sound
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private State state(int i) {
		return shadowOf(players.get(i)).getState();
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Reads until read returns 0 or -1, then closes the stream.
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}

	@Test
	public void rawSoundIsCopiedThenPlayedPausedResumedAndStoppedAtTheGameVolume() throws Exception {
		PawAndroid.playSound("/ingame.wav", 0);
		idle();
		assertArrayEquals(read(controller.get().getResources().openRawResource(R.raw.ingame)),
				read(new FileInputStream(controller.get().getFileStreamPath("ingame.wav"))));
		assertEquals(State.STARTED, state(0));
		// A second argument of 0 plays once; 1 loops.
		assertFalse(players.get(0).isLooping());
		PawAndroid.pauseSound("/ingame.wav");
		idle();
		assertEquals(State.PAUSED, state(0));
		PawAndroid.resumeSound("/ingame.wav");
		idle();
		assertEquals(State.STARTED, state(0));

		PawAndroid.setGameMusicVolume(0.5f);
		PawAndroid.playSound("/menu.wav", 1);
		idle();
		assertEquals(State.STARTED, state(1));
		assertTrue(players.get(1).isLooping());
		// The volume set with setGameMusicVolume reaches the player that was already playing as
		// well as the new one.
		assertEquals(0.5f, shadowOf(players.get(0)).getLeftVolume(), 0);
		assertEquals(0.5f, shadowOf(players.get(1)).getRightVolume(), 0);

		PawAndroid.stopSound("/ingame.wav");
		idle();
		assertEquals(State.STOPPED, state(0));
		// Stopping one sound leaves the other playing.
		assertEquals(State.STARTED, state(1));
	}

	@Test
	public void secondPlayRestartsALoopingOrFinishedSoundButNotOneStillPlaying() {
		PawAndroid.playSound("/ingame.wav", 1);
		PawAndroid.playSound("/menu.wav", 0);
		idle();
		// Advancing 1 s moves both players to 1000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		PawAndroid.playSound("/ingame.wav", 1);
		PawAndroid.playSound("/menu.wav", 0);
		idle();
		assertEquals(0, players.get(0).getCurrentPosition());
		// The looping sound restarts at 0, while the one-shot sound still playing keeps its
		// position, and no new player is made.
		assertEquals(1000, players.get(1).getCurrentPosition());
		assertEquals(2, players.size());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		// 60 s of media has run out, so the one-shot sound has completed.
		assertEquals(State.PLAYBACK_COMPLETED, state(1));
		PawAndroid.playSound("/menu.wav", 0);
		idle();
		assertEquals(State.STARTED, state(1));
		// Playing a completed sound starts it again from the beginning.
		assertEquals(0, players.get(1).getCurrentPosition());
	}

	@Test
	public void pauseResumeAndStopActOnlyOnAPlayingSound() {
		PawAndroid.playSound("/ingame.wav", 0);
		PawAndroid.pauseSound("/ingame.wav");
		PawAndroid.stopSound("/ingame.wav");
		idle();
		// The pause and stop were sent before the player had started on the looper, so they had no
		// effect.
		assertEquals(State.STARTED, state(0));

		controller.pause();
		idle();
		// Pausing the activity pauses the playing sound, and resuming it restarts the sound.
		assertEquals(State.PAUSED, state(0));
		controller.resume();
		idle();
		assertEquals(State.STARTED, state(0));

		PawAndroid.pauseSound("/ingame.wav");
		PawAndroid.stopSound("/ingame.wav");
		idle();
		// A paused sound stays paused when asked to pause or stop again; only play starts it.
		assertEquals(State.PAUSED, state(0));
		PawAndroid.playSound("/ingame.wav", 0);
		idle();
		assertEquals(State.STARTED, state(0));
	}

	@Test
	public void aMissingSoundIsNotPlayedAndNamesWithOrWithoutFoldersGetTheirOwnCopy() {
		PawAndroid.playSound("/missing.wav", 0);
		PawAndroid.playSound("ingame.wav", 0);
		PawAndroid.playSound("/sfx/menu.wav", 0);
		idle();
		// A name with no raw resource gets a player that is never started.
		assertEquals(State.IDLE, state(0));
		assertEquals(State.STARTED, state(1));
		assertEquals(State.STARTED, state(2));
		assertTrue(controller.get().getFileStreamPath("ingame.wav").exists());
		// A leading slash is optional, and folder separators become underscores in the copy's
		// name.
		assertTrue(controller.get().getFileStreamPath("sfx_menu.wav").exists());
	}
}
