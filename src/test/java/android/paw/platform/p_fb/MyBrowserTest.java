/*
 * Tests that MyBrowser loads the URL from the "url" intent extra in a JavaScript-enabled WebView,
 * keeps following links inside that view, and closes when the page calls finishActivity through
 * the JCB bridge.
 */
package android.paw.platform.p_fb;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBrowserTest {

	@Test
	public void loadsTheUrlAndTheJsBridgeClosesIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyBrowser.class).putExtra("url", "https://example.com/tweet");
		MyBrowser browser = Robolectric.buildActivity(MyBrowser.class, intent).setup().get();
		// The view is looked up by resource name because its id constant is not referenced here.
		WebView web = (WebView) browser.findViewById(browser.getResources().getIdentifier("webview", "id", browser.getPackageName()));
		assertEquals("https://example.com/tweet", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// false means the WebView itself loads the next link instead of handing it to another app.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/next"));
		assertFalse(browser.isFinishing());
		((MyBrowser.MyJavaCallback) shadowOf(web).getJavascriptInterface("JCB")).finishActivity();
		assertTrue(browser.isFinishing());
	}
}
