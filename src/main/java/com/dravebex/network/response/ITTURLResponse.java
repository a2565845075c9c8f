package com.dravebex.network.response;

import com.dravebex.network.TTURLRequest;
import com.dravebex.ns.NSData;

public interface ITTURLResponse {
	/**
	 * Called with the whole body once it has arrived. Returns null on success, or the exception
	 * the request then reports through requestDidFailWithError.
	 */
	public Exception processResponse(NSData data, TTURLRequest request);
}
