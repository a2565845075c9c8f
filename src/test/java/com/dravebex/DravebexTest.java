/*
 * Robolectric tests for the com.dravebex helpers. They cover image responses that decode and cache
 * bitmaps by URL, HMAC-SHA1 signatures as raw bytes and Base64, and file helpers that read the
 * temp file or files-dir files and write pak downloads to the pak dir. The file helpers need
 * Engine.launch first, since they use the launched app's files and pak dirs.
 */
package com.dravebex;

import android.graphics.Bitmap;
import android.os.Environment;
import android.paw.Engine;
import android.paw.downloadmgr.DownLoadMgr;

import com.dravebex.network.TTURLCache;
import com.dravebex.network.TTURLRequest;
import com.dravebex.network.response.TTURLImageResponse;
import com.dravebex.ns.NSData;
import com.dravebex.util.HMAC;
import com.dravebex.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DravebexTest {

	@Test
	public void decodedImageIsCachedByUrlAndBadDataIsNot() {
		Bitmap png = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// A real 4 × 3 PNG is encoded so the response has valid image data to decode.
		png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		TTURLImageResponse response = new TTURLImageResponse();

		// On success processResponse returns null, and the decoded bitmap is cached under the
		// request URL.
		assertNull(response.processResponse(new NSData(bytes.toByteArray()), new TTURLRequest("http://img/ok.png", null)));
		assertEquals(4, response.image.getWidth());
		assertSame(response.image, TTURLCache.getSharedCache().getImage("http://img/ok.png"));

		// Robolectric would otherwise decode any bytes to a bitmap, so invalid data is rejected
		// here.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		assertNull(response.processResponse(new NSData("not an image".getBytes()), new TTURLRequest("http://img/bad.png", null)));
		assertNull(response.image);
		assertNull(TTURLCache.getSharedCache().getImage("http://img/bad.png"));

		// Null data gives a non-null result, unlike valid or invalid bytes.
		assertNotNull(response.processResponse(null, new TTURLRequest("http://img/none.png", null)));
	}

	@Test
	public void hmacSha1SignsAndEncodesInBase64() {
		String message = "The quick brown fox jumps over the lazy dog";
		// %040x keeps the leading zeros that BigInteger drops, giving all 20 bytes as 40 hex
		// digits.
		assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", String.format("%040x", new BigInteger(1, HMAC.getSignatureBytes(message, "key"))));
		assertEquals("3nybhbi3iqa8ino29wqQcBydtNk=", HMAC.getSignatureBase64String(message, "key"));
		assertNull(HMAC.getSignatureBytes(message, null));
		// A null key gives null bytes but an empty Base64 string.
		assertEquals("", HMAC.getSignatureBase64String(message, null));
	}

	@Test
	public void fileHelpersWriteAndReadTheirFiles() throws Exception {
		Engine.launch();
		File files = RuntimeEnvironment.getApplication().getFilesDir();

		assertNull(Util.readTempFile());
		Files.write(Util.getTempFile().toPath(), "temp".getBytes());
		assertEquals("temp", read(Util.readTempFile()));

		assertNull(Util.readClearNameFile("clear"));
		Files.write(new File(files, "clear").toPath(), "clear".getBytes());
		assertEquals("clear", read(Util.readClearNameFile("clear")));

		// Returns null until free space is registered for the data and external storage dirs.
		assertNull(Util.writeClearNameFile("res_2.pak", 10));
		ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 1000, 1000, 1000);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath(), 1000, 1000, 1000);
		for (String part : new String[] {"ab", "cd"}) {
			// Each call opens res_2.pak_tmp in the pak dir for appending, so the two writes join
			// as "abcd".
			try (FileOutputStream out = Util.writeClearNameFile("res_2.pak", 10)) {
				out.write(part.getBytes());
			}
		}
		assertEquals("abcd", read(new FileInputStream(DownLoadMgr.getPakDir() + "res_2.pak_tmp")));

		File dest = new File(files, "pak/res_3.pak");
		dest.getParentFile().mkdirs();
		Files.write(dest.toPath(), "old contents".getBytes());
		// Writes files/pak/res_3.pak from its start, so the new text replaces the old contents
		// instead of being appended.
		try (FileOutputStream out = Util.writeDistinationFile("res_3.pak")) {
			out.write("new".getBytes());
		}
		assertEquals("new", new String(Files.readAllBytes(dest.toPath()), StandardCharsets.UTF_8));
	}

	static String read(FileInputStream in) throws Exception {
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			// Closes the stream even when reading fails.
			in.close();
		}
	}
}
