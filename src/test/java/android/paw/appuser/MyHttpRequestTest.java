/*
 * Tests MyHttpRequest against a local HTTP server that records what it receives by path and
 * replies according to the path's prefix. JSON replies, error replies, non-JSON data and ranged
 * pak downloads each end in their own engine callback, carrying the two pointers the request was
 * built with. Each test makes a new server in start and stops it in stop. The download tests also
 * depend on the free space Robolectric's StatFs shadow reports.
 */
package android.paw.appuser;

import android.os.Environment;
import android.paw.Engine;
import android.paw.downloadmgr.DownLoadMgr;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyHttpRequestTest {
	HttpServer server;
	String url;
	/** What the server received, by path: method, headers, body. */
	final Map<String, Object[]> got = new ConcurrentHashMap<String, Object[]>();

	@Before
	public void start() throws Exception {
		Engine.launch();
		Engine.reset();
		// Binding to port 0 gives a free port, read back when url is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Path prefixes choose the reply. "/json/form" and "/json/file" also get the JSON reply,
		// and "/pak/full" gets "defg". Any unknown path, "/data" included, gets a non-JSON body.
		// Only "/fail" answers with status 500.
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			got.put(path, new Object[] {ex.getRequestMethod(), ex.getRequestHeaders(),
					new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
			String reply = path.startsWith("/json") ? "{\"ok\":1}"
					: path.startsWith("/error") ? "{\"error\":\"bad key\"}"
					: path.startsWith("/errno") ? "{\"error\":5}"
					: path.startsWith("/pak") ? "defg" : "not json";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(path.startsWith("/fail") ? 500 : 200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void jsonReplyReachesTheEngineWithItsPointers() {
		new MyHttpRequest(url + "/json", "{\"a\":1}", 1, 11L, 22L).execute();

		// The reply body is passed on as a string, followed by the two pointers 11 and 22 in their
		// original order.
		assertArrayEquals(new Object[] {"didJsonRequestFinish", "{\"ok\":1}", 11L, 22L}, Engine.await("didJsonRequestFinish"));
		Object[] request = got.get("/json");
		assertEquals("POST", request[0]);
		assertEquals("YOUR_API_KEY", ((Headers) request[1]).getFirst("apiKey"));
		assertEquals("application/json", ((Headers) request[1]).getFirst("Content-Type"));
		assertEquals("{\"a\":1}", request[2]);
	}

	@Test
	public void everyParameterHeaderAndFileIsSentAndParametersWinOverTheJsonBody() throws Exception {
		MyHttpRequest form = new MyHttpRequest(url + "/json/form", "{\"a\":1}", 1, 1L, 2L);
		form.addParameter("name", "a b&c");
		form.addParameter("level", "3");
		form.addHeadParameter("token", "t1");
		form.execute();
		Engine.await("didJsonRequestFinish");
		// Parameters are form-encoded ("a b&c" becomes "a+b%26c") and replace the JSON body. Their
		// order is not fixed, so they are compared as a set.
		assertEquals(new HashSet<String>(Arrays.asList("name=a+b%26c", "level=3")),
				new HashSet<String>(Arrays.asList(((String) got.get("/json/form")[2]).split("&"))));
		// The API key header is still sent when custom headers are added.
		assertEquals("YOUR_API_KEY", ((Headers) got.get("/json/form")[1]).getFirst("apiKey"));
		assertEquals("t1", ((Headers) got.get("/json/form")[1]).getFirst("token"));

		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "upload");
		Files.write(file.toPath(), "file bytes".getBytes(StandardCharsets.UTF_8));
		Engine.reset();
		MyHttpRequest upload = new MyHttpRequest(url + "/json/file", 1, 1L, 2L);
		upload.addFile("file", file.getPath());
		File second = new File(file.getParent(), "second");
		Files.write(second.toPath(), "+more".getBytes(StandardCharsets.UTF_8));
		upload.addFile("second", second.getPath());
		upload.execute();
		Engine.await("didJsonRequestFinish");
		assertEquals("application/octet-stream", ((Headers) got.get("/json/file")[1]).getFirst("Content-Type"));
		String body = (String) got.get("/json/file")[2];
		// Both files are streamed one after the other as raw octets. Either order is accepted, so
		// the test does not depend on the order in which addFile entries are iterated.
		assertTrue(body, body.equals("file bytes+more") || body.equals("+morefile bytes"));
	}

	@Test
	public void errorKeyAndBadStatusFailAndOtherBodiesArriveAsDataWithProgress() {
		new MyHttpRequest(url + "/error", 0, 3L, 4L).execute();
		// An "error" string in a JSON reply becomes the failure message.
		assertArrayEquals(new Object[] {"didRequestFail", "bad key", 3L, 4L}, Engine.await("didRequestFail"));
		// Failures are delivered on the GL thread, not on the thread that made the request.
		assertTrue(Engine.threads.get("didRequestFail").startsWith("GLThread"));
		assertEquals("GET", got.get("/error")[0]);

		Engine.reset();
		new MyHttpRequest(url + "/errno", 0, 3L, 4L).execute();
		// A numeric "error" value also counts as a failure. Element 3 is the second pointer, 4.
		assertEquals(4L, Engine.await("didRequestFail")[3]);

		Engine.reset();
		new MyHttpRequest(url + "/fail", 0, 3L, 4L).execute();
		// A non-2xx status fails with "HTTP" followed by the code.
		assertArrayEquals(new Object[] {"didRequestFail", "HTTP 500", 3L, 4L}, Engine.await("didRequestFail"));

		Engine.reset();
		new MyHttpRequest(url + "/data", 0, 3L, 4L).execute();
		Object[] data = Engine.await("didDataRequestFinish");
		assertEquals("not json", new String((byte[]) data[1], StandardCharsets.UTF_8));
		// data[2] is the byte count, 8 for "not json". The progress call reports 8 of 8 before the
		// data arrives.
		assertEquals(8, data[2]);
		assertEquals(4L, data[4]);
		assertArrayEquals(new Object[] {"didRequestDataForSize", 8, 8, 3L, 4L}, Engine.all("didRequestDataForSize").get(0));
	}

	@Test
	public void downloadResumesFromTheSizeOnDiskIntoTheTmpFile() throws Exception {
		// Both data and external storage report 1000 free blocks, so the free-space check lets the
		// download go ahead.
		ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 1000, 1000, 1000);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getAbsolutePath(), 1000, 1000, 1000);
		File tmp = new File(DownLoadMgr.getPakDir(), "res_1.pak_tmp");
		tmp.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(tmp)) {
			out.write("abc".getBytes(StandardCharsets.UTF_8));
		}

		// now_size 3 matches the three bytes already in the temporary file, so the request resumes
		// from byte 3.
		MyHttpRequest request = new MyHttpRequest(url + "/pak", "{\"pack_name\":\"res_1.pak\",\"now_size\":3}", 0, 5L, 6L);
		request.setIsWriteResponseToFile(true);
		request.execute();

		assertArrayEquals(new Object[] {"didFileDownloadFinish", 5L, 6L}, Engine.await("didFileDownloadFinish"));
		assertEquals("bytes=3-", ((Headers) got.get("/pak")[1]).getFirst("Range"));
		// The server's "defg" is appended after the existing "abc", not written over it. The file
		// keeps its _tmp name.
		assertEquals("abcdefg", new String(Files.readAllBytes(tmp.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void downloadWithoutFreeSpaceFails() {
		// Unlike the resume test, no StatFs stats are registered here, so the download cannot open
		// its file and fails before anything is written.
		MyHttpRequest request = new MyHttpRequest(url + "/pak/full", "{\"pack_name\":\"res_2.pak\",\"now_size\":0}", 0, 5L, 6L);
		request.setIsWriteResponseToFile(true);
		request.execute();

		assertArrayEquals(new Object[] {"didRequestFail", "Cannot open download file", 5L, 6L}, Engine.await("didRequestFail"));
		assertTrue(Engine.all("didFileDownloadFinish").isEmpty());
	}
}
