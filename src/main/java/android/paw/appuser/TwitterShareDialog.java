package android.paw.appuser;

import android.content.Intent;
import android.net.Uri;
import android.paw.PawAndroid;
import android.paw.platform.p_fb.MyBrowser;

/**
 * Opens the tweet composer for a message in the app's own browser.
 */
public class TwitterShareDialog {
	private static final String TWEET_URL = "https://twitter.com/intent/tweet?text=";
	
	private TwitterShareDialog() {
	}
	
	// The caller has put %0A for new lines: they turn back into new lines, then the whole message
	// is encoded into the text parameter.
	public static void pushTweet(final String messege) {
		PawAndroid.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(PawAndroid.mActivity, MyBrowser.class);
				intent.putExtra("url", TWEET_URL + Uri.encode(messege.replace("%0A", "\n")));
				PawAndroid.mActivity.startActivity(intent);
			}
		});
	}
}
