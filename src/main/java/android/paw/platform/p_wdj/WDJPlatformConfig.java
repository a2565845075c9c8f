/*
 * Adds an app key id, secret key and app name to the platform settings.
 */
package android.paw.platform.p_wdj;

import android.paw.platform.PlatformConfig;

public class WDJPlatformConfig extends PlatformConfig {
	public String mAppKeyId;
	public String mSecretkey;
	public String mAppName;
}
