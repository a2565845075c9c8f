// Stand-in for the NetEase Pomelo client (com.netease.pomelo), which no registry serves: keeps the server address and opens no socket.
package com.netease.pomelo;

import android.util.Log;

public class PomeloClient {
	private final String mHost;
	private final int mPort;

	public PomeloClient(String host, int port) {
		mHost = host;
		mPort = port;
	}

	public void init() {
		Log.d("PomeloClient", "init " + mHost + ":" + mPort);
	}
}
