/*
 * Decodes a response body into an RGB_565 bitmap, keeps it in image and stores it in the shared
 * cache under the request's URL path. Failures are returned, not thrown.
 */
package com.dravebex.network.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravebex.network.TTURLCache;
import com.dravebex.network.TTURLRequest;
import com.dravebex.ns.NSData;

public class TTURLImageResponse implements ITTURLResponse {

	public Bitmap image;

	@Override
	public synchronized Exception processResponse(NSData data, TTURLRequest request) {
		Exception e = null;
		try {
			if (data == null) {
				e = new Exception ("No data to process");
			} else {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;

				image = BitmapFactory.decodeByteArray(data.getBytes(), 0, data.length(), opt);

				// An undecodable body leaves image null and nothing is cached.
				if (image != null) {
					TTURLCache.getSharedCache().storeImage(image, request.getUrlPath());
				}
			}
		} catch (Exception ex) {
			e = ex;
		}
		return e;
	}
}
