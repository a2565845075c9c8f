package com.dravebex.network;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * In-memory image cache keyed by url, one for the whole app. Nothing is evicted or written to disk.
 */
public class TTURLCache {
	private static TTURLCache sSharedCache;

	private final HashMap<String, Bitmap> mImages = new HashMap<String, Bitmap>();

	public static synchronized TTURLCache getSharedCache() {
		if (sSharedCache == null) {
			sSharedCache = new TTURLCache();
		}
		return sSharedCache;
	}

	public synchronized void storeImage(Bitmap image, String url) {
		// A null image or url is ignored; a second image for the same url replaces the first.
		if (image != null && url != null) {
			mImages.put(url, image);
		}
	}

	public synchronized Bitmap getImage(String url) {
		return (url != null) ? mImages.get(url) : null;
	}
}
