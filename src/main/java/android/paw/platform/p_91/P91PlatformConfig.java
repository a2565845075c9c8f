/*
 * Extends the platform settings with an app id, an app key and five text strings, all plain public
 * fields.
 */
package android.paw.platform.p_91;

import android.paw.platform.PlatformConfig;

public class P91PlatformConfig extends PlatformConfig {
	// mAppId must parse as an integer.
	public String mAppId;
	public String mAppKey;
	
	public String mTextNetException;
	public String mTextLoginSuccess;
	public String mTextLogining;
	public String mTextCancelLogin;
	public String mTextLoginFialedInfo;
}
