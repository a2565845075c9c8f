/*
 * Tests how PawAndroid tells the engine where pak resource data lives, through the sendFileInf
 * call with a file descriptor, an offset and a length. Bundled paks come from raw resources, and
 * the test checks that reading that byte range returns exactly the resource file's bytes.
 * Downloaded paks are looked up in a private pak directory and are sent whole from offset zero,
 * and only once the file exists.
 */
package android.paw;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PakFilesTest {

	@Before
	public void start() {
		Engine.reset();
	}

	/**
	 * Reads a byte range through a positional FileChannel read, the way the engine would consume
	 * the descriptor, offset and length it receives. The offset can be non-zero because a raw
	 * resource can sit inside a larger file.
	 */
	private static byte[] read(FileDescriptor fd, long offset, long length) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate((int) length);
		FileChannel channel = new FileInputStream(fd).getChannel();
		channel.read(buffer, offset);
		return buffer.array();
	}

	@Test
	public void bundledPaksGiveTheEngineTheirRawResourceBytes() throws Exception {
		Engine.launch();
		String[] paks = {"res_ui.pak", "res_hero.pak", "res_card.pak", "res_sound.pak", "res_texts.pak", "res_item.pak"};
		for (String pak : paks) {
			// Resetting inside the loop keeps exactly one sendFileInf call per pak, so index 0 is
			// always the current pak's call.
			Engine.reset();
			assertTrue(pak, PawAndroid.isAssetFileExist(pak));
			PawAndroid.getFileInf(pak);
			Object[] call = Engine.all("sendFileInf").get(0);
			byte[] expected = Files.readAllBytes(new File("src/main/res/raw/" + pak).toPath());
			// call[3] is the length as a long. It must equal the size of the source file under
			// src/main/res/raw.
			assertEquals(pak, (long) expected.length, call[3]);
			assertArrayEquals(pak, expected, read((FileDescriptor) call[1], (Long) call[2], expected.length));
		}

		Engine.reset();
		// A non-pak file, a name with no extension, a pak that is not bundled and an empty name
		// are all reported missing. getFileInf sends nothing for any of them.
		for (String other : new String[] {"ingame.wav", "res_ui", "res_other.pak", ""}) {
			assertFalse(other, PawAndroid.isAssetFileExist(other));
			PawAndroid.getFileInf(other);
		}
		assertTrue(Engine.all("sendFileInf").isEmpty());
	}

	@Test
	public void downloadedPakIsSentWholeFromThePakDirWithItsPaths() throws Exception {
		Engine.launch();
		// The pak directory is a sibling of the app's files directory, returned with a trailing
		// slash. Downloaded names are simply appended to it.
		String dir = new File(RuntimeEnvironment.getApplication().getFilesDir().getParent(), "pak_threekingdoms") + "/";
		assertEquals(dir, PawAndroid.getAppPath());
		assertEquals(dir + "res@2x_3.pak", PawAndroid.getHttpFilePath("res@2x_3.pak"));
		assertFalse(PawAndroid.getIsFileExistInCache("res@2x_3.pak"));
		PawAndroid.getDownloadFileInf("res@2x_3.pak");
		// While the file is absent, getDownloadFileInf sends nothing to the engine.
		assertTrue(Engine.all("sendFileInf").isEmpty());

		new File(dir).mkdirs();
		byte[] pak = "downloaded pak bytes".getBytes("UTF-8");
		Files.write(new File(dir, "res@2x_3.pak").toPath(), pak);
		assertTrue(PawAndroid.getIsFileExistInCache("res@2x_3.pak"));
		PawAndroid.getDownloadFileInf("res@2x_3.pak");
		Object[] call = Engine.all("sendFileInf").get(0);
		// A downloaded pak is its own file, so the offset is 0 and the length is the whole file
		// size.
		assertEquals(0L, call[2]);
		assertEquals((long) pak.length, call[3]);
		assertArrayEquals(pak, read((FileDescriptor) call[1], 0, pak.length));
	}
}
