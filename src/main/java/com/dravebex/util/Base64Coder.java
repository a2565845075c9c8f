package com.dravebex.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Coder {
	/**
	 * Standard Base64 alphabet with '=' padding and no line breaks. A null input gives an empty
	 * result.
	 */
	public static char[] encode(byte[] in) {
		if (in == null) {
			return new char[0];
		}
		return new String(Base64.getEncoder().encode(in), StandardCharsets.US_ASCII).toCharArray();
	}
}
