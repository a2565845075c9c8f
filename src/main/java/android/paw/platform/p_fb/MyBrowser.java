/*
 * An activity with no title bar that loads the intent's "url" extra into a WebView with JavaScript
 * enabled. Page script can close the activity through the object registered as "JCB".
 */
package android.paw.platform.p_fb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class MyBrowser extends Activity{
	protected WebView webView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is looked up by name at runtime. If no "browser" layout exists, getIdentifier
		// returns 0 and inflating it throws.
		int layoutID = getResources().getIdentifier("browser", "layout", getPackageName());
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(layoutID, null);  //加载出布局
		setContentView(view); 
		
		//获取webView的id
		int webviewID = getResources().getIdentifier("webview", "id", getPackageName());
		// The "webview" id is also resolved by name. If it is missing, findViewById returns null
		// and the next line throws.
		webView = (WebView) findViewById(webviewID);
		webView.setWebViewClient(new MyWebViewClient());
		WebSettings webSettings = webView.getSettings();  
	       webSettings.setJavaScriptEnabled(true);    
	       // Page JavaScript reaches MyJavaCallback under the name "JCB", so calling
	       // JCB.finishActivity() closes this screen.
	       webView.addJavascriptInterface(new MyJavaCallback(), "JCB");  
		// 获得传过来的intent  
	       Intent intent = getIntent(); 
	       if(intent != null) // 如果intent非空  
	       {  
	           String sUrl = intent.getStringExtra("url"); // 取出"url"对应的字符串  
	           if(sUrl != null) { // 如果字符串非空       
	               webView.loadUrl(sUrl);  // 在WebView加载"url"对应的地址网页  
	           }  
	       }     
		
	}	

	public final class MyJavaCallback  
	{  
	    public void finishActivity()  
	    {  
	        finish();  
	    }  
	}  
	

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false keeps every link inside this WebView instead of passing it to
			// another app.
			return false;
		}
	}

}
