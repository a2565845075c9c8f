package android.paw.platform.p_uc;

import android.paw.platform.PlatformConfig;

public class PUCPlatformConfig extends PlatformConfig {
	public int mCPId;
	public int mGameId;
	public int mServerId;
	
	//1: landscape, anything else: portrait
	public int mOrientation;
	
	// where the float button shows
	public double mFloatx;
	public double mFloaty;
}
