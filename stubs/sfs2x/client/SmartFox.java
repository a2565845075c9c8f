// Stand-in for the SmartFox 2X client API (sfs2x.client), which no registry serves: answers every request in-process and never opens a socket.
package sfs2x.client;

import android.util.Log;

import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.BaseRequest;

public class SmartFox {
	private static final String TAG = "SmartFox";
	private final boolean mDebug;
	private final Map<String, List<IEventListener>> mListeners = new HashMap<String, List<IEventListener>>();

	public SmartFox(boolean debug) {
		mDebug = debug;
	}

	public synchronized void addEventListener(String type, IEventListener listener) {
		List<IEventListener> list = mListeners.get(type);
		if (list == null) {
			list = new ArrayList<IEventListener>();
			mListeners.put(type, list);
		}
		list.add(listener);
	}

	public void connect(String host, int port) {
		log("connect " + host + ":" + port + " (in-process, no socket)");
		Map<String, Object> args = new HashMap<String, Object>();
		// Always reports success whatever the host, unlike the real client, which fails on an
		// unreachable server.
		args.put("success", Boolean.TRUE);
		dispatchEvent(new BaseEvent("connection", args));
	}

	public void send(BaseRequest request) {
		log("send " + request.getClass().getSimpleName());
		// Listeners run before send returns, unlike the real client's later replies.
		dispatchEvent(new BaseEvent(request.getResponseType(), new HashMap<String, Object>(request.getResponseArguments())));
	}

	private void dispatchEvent(BaseEvent event) {
		List<IEventListener> list;
		synchronized (this) {
			List<IEventListener> found = mListeners.get(event.getType());
			list = found == null ? new ArrayList<IEventListener>() : new ArrayList<IEventListener>(found);
		}
		for (IEventListener listener : list) {
			try {
				listener.dispatch(event);
			} catch (SFSException e) {
				Log.e(TAG, "listener failed on " + event.getType(), e);
			}
		}
	}

	private void log(String msg) {
		if (mDebug) {
			Log.d(TAG, msg);
		}
	}
}
