/*
 * Builds one HTTP call on behalf of native code and reports the outcome back through static native
 * methods. Callers set the URL, method, body, headers and files through the constructors and
 * setters, then call execute, which copies that state into a TTURLRequest and sends it. Each
 * listener callback that reports to native code hands its work to PawAndroid.mGLView.queueEvent,
 * so the native method runs from that view's queue rather than the network callback. Each native
 * method also receives the two pointers passed to the constructor, unchanged. A JSON reply without
 * an error key goes to didJsonRequestFinish, a non-JSON reply goes to didDataRequestFinish, and
 * failures go to didRequestFail.
 */
package android.paw.appuser;

import android.paw.PawAndroid;
import android.util.Log;

import com.dravebex.network.TTURLRequest;
import com.dravebex.network.response.TTURLDataOrJSONResponse;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHttpRequest {
	
	private final static String TAG = "MyHttpRequest";
	
	/**
	 * Opaque values that are never read here, only passed back to every native callback so the
	 * native side can tell which request answered.
	 */
	long mDelegetePointer = 0;
	long mHttpRequestPointer = 0;
	long mLKPackagePointer = 0;
	String mSDKUrl = null;
	String mJSON = null;
	int mHttpMethod = 0;
	/**
	 * Each map is created lazily by its add method, so null means nothing was added; execute
	 * relies on this to choose the body and content type.
	 */
	HashMap<String, String> mBodyParameters;
	HashMap<String, String> mHeadParameters;
	HashMap<String, String> mFile;

	/**
	 * When true, execute sends a resumable download into a file instead of a normal request.
	 */
	boolean mIsWriteTempFile = false;
	
	public void setIsWriteResponseToFile(boolean iswrite) {
		mIsWriteTempFile = iswrite;
	}
	
	public void setLKPackagePointer(long lkpackageptr) {
		mLKPackagePointer = lkpackageptr;
	}
	
	public MyHttpRequest() {
	}
	
	/**
	 * Both constructors add the apiKey header up front. A later addHeadParameter with the same key
	 * replaces it, because the map keeps one value per key.
	 */
	public MyHttpRequest(String sdkurl, int method, long dptr, long hptr) {
		mSDKUrl = sdkurl;
		mJSON = null;
		mHttpMethod = method;
		mDelegetePointer = dptr;
		mHttpRequestPointer = hptr;
		mLKPackagePointer = 0;
		addHeadParameter("apiKey",  "YOUR_API_KEY");
	}
	
	public MyHttpRequest(String sdkurl, String json, int method, long dptr, long hptr) {
		mSDKUrl = sdkurl;
		mJSON = json;
		mHttpMethod = method;
		mDelegetePointer = dptr;
		mHttpRequestPointer = hptr;
		mLKPackagePointer = 0;
		addHeadParameter("apiKey",  "YOUR_API_KEY");
	}
	
	public void addParameter(String key, String value) {
		if(mBodyParameters == null) {
			mBodyParameters = new HashMap<String, String>();
		}
		mBodyParameters.put(key, value);
	}
	
	public void addHeadParameter(String key, String value) {
		if(mHeadParameters == null) {
			mHeadParameters = new HashMap<String, String>();
		}
		mHeadParameters.put(key, value);
	}
	
	public void addFile(String key, String value) {
		if(mFile == null) {
			mFile = new HashMap<String, String>();
		}
		mFile.put(key, value);
	}
	
	/**
	 * execute passes mHttpMethod straight to TTURLRequest.setHttpMethod; this class uses 0 for GET
	 * and 1 for POST.
	 */
	public void setHttpMethodGet() {
		mHttpMethod = 0;
	}
	
	public void setHttpMethodPost() {
		mHttpMethod = 1;
	}
	
	public void execute() {
		TTURLRequest urlRequest = new TTURLRequest(mSDKUrl, new TTURLRequest.TTURLRequestDelegate() {

			@Override
			public void requestDidStartLoad(TTURLRequest request) {
			}

			@Override
			public void requestDidFinishLoad(TTURLRequest request) {
				try {
					// File responses are not forwarded from this callback; their completion
					// reaches native code through requestFileDownloadDidFinish.
					if(!request.isResponseFile()) {
						final TTURLDataOrJSONResponse jsonres = (TTURLDataOrJSONResponse) request.getResponse();
						if(jsonres.isJSON()) {
							// A JSON reply counts as success only when it has no top-level error
							// key. If it has one, the spinner is stopped and the error value
							// becomes the failure message.
							if(!jsonres.getJSONResponse().has("error")) {
								log("rst_code.equals(0000)");
								PawAndroid.mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										log("mGLView run!="+jsonres.getJSONResponse().toString());
										MyHttpRequest.didJsonRequestFinish(jsonres.getJSONResponse().toString(), mDelegetePointer, mHttpRequestPointer);
									}
								});
							} else {
								PawAndroid.stopSpinner();
								Object o = jsonres.getJSONResponse().get("error");
								requestDidFailWithError(request, new Exception((String) o));
							}
						} else {
							PawAndroid.mGLView.queueEvent(new Runnable() {
								@Override
								public void run() {
									MyHttpRequest.didDataRequestFinish(jsonres.getDataResponse().getBytes(), jsonres.getDataResponse().getBytes().length, mDelegetePointer, mHttpRequestPointer);
								}
							});
						}
					} 
				} catch (Exception x) {
					// Any exception while reading the reply, such as a failed cast or JSON lookup,
					// is turned into a failure callback so native code still hears back.
					x.printStackTrace();
					requestDidFailWithError(request, new Exception(x.toString()));
				}
			}
			
			@Override
			public void requestFileDownloadDidFinish(TTURLRequest request) {
				PawAndroid.mGLView.queueEvent(new Runnable() {
					@Override
					public void run() {
						MyHttpRequest.didFileDownloadFinish(mDelegetePointer, mHttpRequestPointer);
					}
				});
			}

			@Override
			public void requestResponseDataSize(TTURLRequest request, int size, int expectedSize) {
				// Copied into finals so the queued Runnable can capture them.
				final int size_ = size;
				final int expectedSize_ = expectedSize;
				PawAndroid.mGLView.queueEvent(new Runnable() {
					@Override
					public void run() {
						MyHttpRequest.didRequestDataForSize(size_, expectedSize_, mDelegetePointer, mHttpRequestPointer);
					}
				});
			}

			@Override
			public void requestDidFailWithError(TTURLRequest request, final Throwable error) {
				log("requestDidFailWithError");
				PawAndroid.mGLView.queueEvent(new Runnable() {
					@Override
					public void run() {
						MyHttpRequest.didRequestFail(error.getMessage(), mDelegetePointer, mHttpRequestPointer);
					}
				});
			}

			@Override
			public void requestDidCancelLoad(TTURLRequest request) {
				// A cancel only shows a notice and makes no native callback.
				PawAndroid.popNotice("Http connection cancel!");
			}
			
		});
		
		urlRequest.setCachePolicy(8);
		urlRequest.setHttpMethod(mHttpMethod);
		urlRequest.setUrlPath(mSDKUrl);
log("mSDKUrl = "+mSDKUrl);
		// Body parameters take precedence over mJSON: if any were added, the JSON string is not
		// set as the body, even when it is present.
		if(mBodyParameters != null){
	    	Iterator<String> iter = mBodyParameters.keySet().iterator();
	    	while (iter.hasNext()) {
	    		String key =  iter.next();
	    		String value = mBodyParameters.get(key);
	    		urlRequest.http_body_parameters.put(key, value);
	    	}
		} else if(mJSON != null) {
			urlRequest.setHttpBody(mJSON);
log("mJSON="+mJSON);
		}
		
		// Default content type; the file branch below replaces it with application/octet-stream.
		urlRequest.setContentType("application/json");
		
		if(mHeadParameters != null){
	    	Iterator<String> iter = mHeadParameters.keySet().iterator();
	    	while (iter.hasNext()) {
	    		String key =  iter.next();
	    		String value = mHeadParameters.get(key);
	    		urlRequest.setHeadParamterts(key, value);
	    	}
		} 
		
		// File entries share http_body_parameters with the body parameters, so a file key equal to
		// a body key overwrites that body value.
		if(mFile != null){
	    	Iterator<String> iter = mFile.keySet().iterator();
	    	while (iter.hasNext()) {
	    		String key =  iter.next();
	    		String value = mFile.get(key);
	    		urlRequest.http_body_parameters.put(key, value);
	    	}
	    	urlRequest.setContentType("application/octet-stream");
		} 
		
		urlRequest.setResponse(new TTURLDataOrJSONResponse());
		
		if(mIsWriteTempFile) {
			// The package pointer is forwarded only in file mode and only when it is nonzero.
			if(mLKPackagePointer != 0)
				urlRequest.setLKPackagePointer(mLKPackagePointer);
			// In file mode, mJSON must be a JSON object holding pack_name and now_size; on a
			// JSONException the trace is printed and nothing is sent. For example, now_size 1024
			// gives the header Range: bytes=1024-.
			try {
				JSONObject jsontmp = new JSONObject(mJSON);
				String filename = jsontmp.getString("pack_name");
				int nowSize = jsontmp.getInt("now_size");
				if(filename != null) {
					// resume the download from the bytes already on disk
					urlRequest.setHeadParamterts("Range", "bytes="+nowSize+"-");
					urlRequest.setFileName(filename);
					urlRequest.send(true);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// In normal mode the reply arrives through requestDidFinishLoad above.
			urlRequest.send();
		}
	}
	
	/**
	 * Implemented in native code; each one receives the delegate and request pointers given to the
	 * constructor.
	 */
	public native static void didRequestFail(String errmessage, long delegetePointer, long httpRequestPointer);
	public native static void didRequestDataForSize(int size, int expectedSize, long delegetePointer, long httpRequestPointer);
	public native static void didJsonRequestFinish(String jsonres, long delegetePointer, long httpRequestPointer);
	public native static void didDataRequestFinish(byte[] data, int size, long delegetePointer, long httpRequestPointer);
	public native static void didFileDownloadFinish(long delegetePointer, long httpRequestPointer);
	
	public static void log(Object msg) {
		Log.d(TAG, msg + "");
	}
}
