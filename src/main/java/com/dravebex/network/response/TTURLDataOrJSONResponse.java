/*
 * Keeps the body of a response that is not a file and, when that body is non-empty and at most 1
 * MiB, parses it as a JSON object and records whether parsing worked. Getters expose the flag, the
 * object and the raw data.
 */
package com.dravebex.network.response;

import com.dravebex.network.TTURLRequest;
import com.dravebex.ns.NSData;

import org.json.JSONException;
import org.json.JSONObject;

public class TTURLDataOrJSONResponse implements ITTURLResponse {
	private boolean mIsJSON;
	private JSONObject mJSONObj;
	private NSData mData;
	
	public TTURLDataOrJSONResponse() {
		mIsJSON = false;
	}
	
	@Override
	public Exception processResponse(NSData data, TTURLRequest request) {
		Exception e = null;
		// File responses store nothing and return null.
		if (!request.isResponseFile()) {
			try {
				if (data == null) {
					e = new Exception ("No response");
				} else {
					mData = data;
					if (mData.length() > 0) {
						// 1024*1024 is 1,048,576 bytes, so a 2,000,000-byte body is kept only as
						// raw data.
						if (mData.length() > 1024 * 1024) {
							mIsJSON = false;
						} else {
							mJSONObj = new JSONObject(new String(mData.getBytes()));
							mIsJSON = true;
						}
					} else {
						mIsJSON = false;
					}
				}
			} catch (JSONException jsonEx) {
				// A body that is not a JSON object is not an error: the raw data stays and null is
				// returned.
				mIsJSON = false;
			} catch (Exception ex) {
				e = ex;
			}
		}
		return e;
	}

	public boolean isJSON() {
		return mIsJSON;
	}
	
	public JSONObject getJSONResponse() {
		return mJSONObj;
	}
	
	public NSData getDataResponse() {
		return mData;
	}
}
