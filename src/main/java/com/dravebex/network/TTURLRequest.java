/*
 * Runs one HTTP request on a new background thread. Callers set the url, method, headers, content
 * type and body through setters, then call send(). load() then opens the connection, writes any
 * POST body from buildBody(), and streams the reply in 8 KB chunks. A 2xx reply goes either into
 * memory for the ITTURLResponse or into a download file. Non-2xx statuses, thrown exceptions and a
 * non-null processResponse result all reach the delegate through fail(). The worker reads the
 * fields when it runs, so they should be set before send().
 */
package com.dravebex.network;

import com.dravebex.network.response.ITTURLResponse;
import com.dravebex.ns.NSData;
import com.dravebex.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One HTTP(S) request, run on its own thread by send(). Every outcome is reported to the delegate
 * from that thread, never from the caller's.
 */
public class TTURLRequest {

	public interface TTURLRequestDelegate {
		public void requestDidStartLoad(TTURLRequest request);
		public void requestDidFinishLoad(TTURLRequest request);
		public void requestFileDownloadDidFinish(TTURLRequest request);
		public void requestResponseDataSize(TTURLRequest request, int size, int expectedSize);
		public void requestDidFailWithError(TTURLRequest request, Throwable error);
		public void requestDidCancelLoad(TTURLRequest request);
	}

	/**
	 * Values for setHttpMethod; any value other than 1 sends a GET.
	 */
	private static final int HTTP_METHOD_GET = 0;
	private static final int HTTP_METHOD_POST = 1;

	/**
	 * Timeouts in milliseconds: 30 s to connect and 60 s for each read; a timeout is thrown as an
	 * exception and ends in fail().
	 */
	private static final int CONNECT_TIMEOUT = 30 * 1000;
	private static final int READ_TIMEOUT = 60 * 1000;
	/**
	 * Chunk size for reading the reply and copying upload files, and the starting buffer size when
	 * the reply length is unknown.
	 */
	private static final int BUFFER_SIZE = 8 * 1024;

	/**
	 * Sent form-encoded on a POST without a body string. With content type
	 * application/octet-stream each value is a file path instead, and the files' bytes are sent.
	 */
	public HashMap<String, String> http_body_parameters = new HashMap<String, String>();

	private String mUrlPath;
	private TTURLRequestDelegate mDelegate;
	private int mHttpMethod = HTTP_METHOD_GET;
	// Kept for callers only; no caching is done.
	private int mCachePolicy;
	private String mContentType;
	private HashMap<String, String> mHeadParameters = new HashMap<String, String>();
	private String mHttpBody;
	private ITTURLResponse mResponse;
	private String mFileName;
	private long mLKPackagePointer;
	/**
	 * Set by send(); load() uses it to choose between the file path and the in-memory path.
	 */
	private boolean mIsResponseFile = false;

	public TTURLRequest(String url, TTURLRequestDelegate delegate) {
		mUrlPath = url;
		mDelegate = delegate;
	}

	public void setUrlPath(String url) {
		mUrlPath = url;
	}

	public String getUrlPath() {
		return mUrlPath;
	}

	public void setHttpMethod(int method) {
		mHttpMethod = method;
	}

	public void setCachePolicy(int policy) {
		mCachePolicy = policy;
	}

	public void setContentType(String contentType) {
		mContentType = contentType;
	}

	/**
	 * A second value for the same key replaces the first. These headers are applied after
	 * Content-Type, so a Content-Type entry here overrides setContentType.
	 */
	public void setHeadParamterts(String key, String value) {
		mHeadParameters.put(key, value);
	}

	public void setHttpBody(String body) {
		mHttpBody = body;
	}

	public void setResponse(ITTURLResponse response) {
		mResponse = response;
	}

	public ITTURLResponse getResponse() {
		return mResponse;
	}

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public void setLKPackagePointer(long lkpackageptr) {
		mLKPackagePointer = lkpackageptr;
	}

	public boolean isResponseFile() {
		return mIsResponseFile;
	}

	public void send() {
		send(false);
	}

	/**
	 * With toFile the body goes to the pak manager's tmp file for the file name set, and ends with
	 * requestFileDownloadDidFinish instead of processResponse and requestDidFinishLoad.
	 */
	public void send(boolean toFile) {
		mIsResponseFile = toFile;
		// Each call starts another thread, so sending twice runs two loads over the same fields.
		new Thread(new Runnable() {
			@Override
			public void run() {
				load();
			}
		}, "TTURLRequest").start();
	}

	private void load() {
		HttpURLConnection conn = null;
		OutputStream fileOut = null;
		try {
			// Reported before the url is parsed, so a malformed url still gets requestDidStartLoad
			// and then requestDidFailWithError.
			if (mDelegate != null) mDelegate.requestDidStartLoad(this);

			// For a url that is not http or https, openConnection returns another connection type,
			// and the cast throws into the catch below.
			conn = (HttpURLConnection) new URL(mUrlPath).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			boolean post = (mHttpMethod == HTTP_METHOD_POST);
			conn.setRequestMethod(post ? "POST" : "GET");
			if (mContentType != null) {
				conn.setRequestProperty("Content-Type", mContentType);
			}
			for (Map.Entry<String, String> e : mHeadParameters.entrySet()) {
				conn.setRequestProperty(e.getKey(), e.getValue());
			}
			// Only POST writes a body; for a GET the body string and the parameters are ignored.
			if (post) {
				byte[] body = buildBody();
				conn.setDoOutput(true);
				// Fixed-length mode sends the exact byte count as Content-Length and streams the
				// body without buffering it again.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream os = conn.getOutputStream();
				try {
					os.write(body);
				} finally {
					os.close();
				}
			}

			int status = conn.getResponseCode();
			// Any status outside 200..299, for example 404, fails with the message "HTTP 404", and
			// the body is never read.
			if (status < 200 || status > 299) {
				fail(new Exception("HTTP " + status));
				return;
			}

			// Is -1 when the server sends no Content-Length.
			long expected = conn.getContentLengthLong();
			OutputStream out;
			ByteArrayOutputStream buffer = null;
			if (mIsResponseFile) {
				// Unknown length (-1) is passed as 0, since the space check rejects -1.
				fileOut = Util.writeClearNameFile(mFileName, Math.max(expected, 0));
				if (fileOut == null) {
					fail(new Exception("Cannot open download file"));
					return;
				}
				out = fileOut;
			} else {
				// The memory buffer is presized to the announced length, for example 5000 bytes;
				// with no length it starts at 8192 bytes and grows.
				buffer = new ByteArrayOutputStream(expected > 0 ? (int) expected : BUFFER_SIZE);
				out = buffer;
			}

			InputStream in = conn.getInputStream();
			try {
				byte[] chunk = new byte[BUFFER_SIZE];
				long total = 0;
				int n;
				while ((n = in.read(chunk)) != -1) {
					out.write(chunk, 0, n);
					total += n;
					// Reports progress after every chunk. For example, three full chunks with no
					// Content-Length report 8192, 16384 and 24576, each against -1.
					if (mDelegate != null) mDelegate.requestResponseDataSize(this, (int) total, (int) expected);
				}
			} finally {
				in.close();
			}

			if (mIsResponseFile) {
				// Closed before requestFileDownloadDidFinish so the file is complete when the
				// delegate sees it; setting it to null keeps the finally block from closing it a
				// second time.
				fileOut.close();
				fileOut = null;
				if (mDelegate != null) mDelegate.requestFileDownloadDidFinish(this);
			} else {
				// With no response handler, the body is dropped and the load still counts as
				// finished.
				Exception e = (mResponse != null) ? mResponse.processResponse(new NSData(buffer.toByteArray()), this) : null;
				if (e != null) {
					fail(e);
				} else if (mDelegate != null) {
					mDelegate.requestDidFinishLoad(this);
				}
			}
		} catch (Exception e) {
			// Catches anything thrown in the try block, including from delegate callbacks and
			// processResponse, and reports it through fail().
			fail(e);
		} finally {
			// Reached after early returns and exceptions while the download file is still open.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException e) {
				}
			}
			if (conn != null) conn.disconnect();
		}
	}

	/**
	 * The body string wins; otherwise the parameters, as files for octet-stream or as a form.
	 */
	private byte[] buildBody() throws IOException {
		// A body string is sent as UTF-8 whatever the content type.
		if (mHttpBody != null) {
			return mHttpBody.getBytes("UTF-8");
		}
		if ("application/octet-stream".equals(mContentType)) {
			ByteArrayOutputStream files = new ByteArrayOutputStream();
			byte[] chunk = new byte[BUFFER_SIZE];
			// Files are joined in HashMap order with no separators, and the keys are ignored; a
			// missing file throws FileNotFoundException, which fails the request.
			for (String path : http_body_parameters.values()) {
				FileInputStream fis = new FileInputStream(path);
				try {
					int n;
					while ((n = fis.read(chunk)) != -1) {
						files.write(chunk, 0, n);
					}
				} finally {
					fis.close();
				}
			}
			return files.toByteArray();
		}
		// Form encoding: for example {a="1 2", b=null} gives a=1+2&b=, with the pairs in HashMap
		// order.
		StringBuilder form = new StringBuilder();
		Iterator<Map.Entry<String, String>> iter = http_body_parameters.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> e = iter.next();
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
				.append(URLEncoder.encode(e.getValue() != null ? e.getValue() : "", "UTF-8"));
			// The '&' goes only between pairs, so there is no trailing separator, and an empty map
			// gives an empty body.
			if (iter.hasNext()) form.append('&');
		}
		return form.toString().getBytes("UTF-8");
	}

	private void fail(Throwable error) {
		if (mDelegate != null) mDelegate.requestDidFailWithError(this, error);
	}
}
