/*
 * Adds an API key to the push settings for this SDK.
 */
package android.paw.push.p_baidu;

import android.paw.push.PushConfig;

public class BaiduPushConfig extends PushConfig {
	public String mAPIKey;
}
