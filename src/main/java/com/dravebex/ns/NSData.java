package com.dravebex.ns;

/**
 * Raw bytes of a response body. The array is kept as given, not copied.
 */
public class NSData {
	private final byte[] mBytes;

	public NSData(byte[] bytes) {
		// A null array is kept as an empty body.
		mBytes = (bytes != null) ? bytes : new byte[0];
	}

	public int length() {
		return mBytes.length;
	}

	public byte[] getBytes() {
		return mBytes;
	}
}
