// Stand-in for the SmartFoxServer 2X API (com.smartfoxserver.v2.entities.data), which no registry serves: keeps its values in memory.
package com.smartfoxserver.v2.entities.data;

import java.util.HashMap;
import java.util.Map;

public class SFSObject {
	private final Map<String, Object> mValues = new HashMap<String, Object>();

	public void putByteArray(String key, byte[] value) {
		mValues.put(key, value);
	}

	public byte[] getByteArray(String key) {
		return (byte[]) mValues.get(key);
	}
}
