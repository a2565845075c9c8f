package com.dravebex.util;

import android.util.Base64;

public class Base64Coder {
	/**
	 * Standard Base64 alphabet with '=' padding and no line breaks. A null input gives an empty
	 * result.
	 */
	public static char[] encode(byte[] in) {
		if (in == null) {
			return new char[0];
		}
		return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
	}
}
