// Stand-in for codebutler's android-websockets client (com.codebutler.android_websockets), which no registry serves: hands the real WebSocket work on to Java-WebSocket.
package com.codebutler.android_websockets;

import android.util.Log;

import org.apache.http.message.BasicNameValuePair;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebSocketClient {
	private static final String TAG = "WebSocketClient";

	public interface Listener {
		void onConnect();

		void onMessage(String message);

		void onMessage(byte[] data);

		void onDisconnect(int code, String reason);

		void onError(Exception error);
	}

	private final URI mUri;
	private final Listener mListener;
	private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();
	private org.java_websocket.client.WebSocketClient mSocket;

	public WebSocketClient(URI uri, Listener listener, List<BasicNameValuePair> extraHeaders) {
		mUri = uri;
		mListener = listener;
		if (extraHeaders != null) {
			for (BasicNameValuePair header : extraHeaders) {
				mHeaders.put(header.getName(), header.getValue());
			}
		}
	}

	// A Java-WebSocket client connects only once, so every connect() makes a new one.
	public synchronized void connect() {
		// The real client returns while its connect thread lives; this checks only isOpen, so
		// calling during the handshake opens a second socket.
		if (mSocket != null && mSocket.isOpen()) {
			return;
		}
		mSocket = new org.java_websocket.client.WebSocketClient(mUri, mHeaders) {
			@Override
			public void onOpen(ServerHandshake handshake) {
				mListener.onConnect();
			}

			@Override
			public void onMessage(String message) {
				mListener.onMessage(message);
			}

			@Override
			public void onMessage(ByteBuffer bytes) {
				byte[] data = new byte[bytes.remaining()];
				bytes.get(data);
				mListener.onMessage(data);
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				mListener.onDisconnect(code, reason);
			}

			@Override
			public void onError(Exception ex) {
				mListener.onError(ex);
			}
		};
		Log.d(TAG, "connecting to " + mUri);
		mSocket.connect();
	}

	public synchronized void disconnect() {
		if (mSocket != null) {
			mSocket.close();
		}
	}

	/**
	 * Text only: the real client also has send(byte[]) for binary frames, which this stub lacks.
	 */
	public void send(String data) {
		org.java_websocket.client.WebSocketClient socket;
		synchronized (this) {
			socket = mSocket;
		}
		try {
			if (socket == null) {
				throw new WebsocketNotConnectedException();
			}
			socket.send(data);
		} catch (WebsocketNotConnectedException e) {
			mListener.onError(e);
		}
	}
}
