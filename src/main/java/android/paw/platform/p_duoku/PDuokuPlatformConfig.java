/*
 * Holds the Duoku settings the service reads at construction: an orientation flag, where only 0
 * means portrait, and the app id and key.
 */
package android.paw.platform.p_duoku;

import android.paw.platform.PlatformConfig;

public class PDuokuPlatformConfig extends PlatformConfig {

	//竖屏：orientation_portarit;横屏：orientation_landscape;
	public int mOrientation;
	public final static int orientation_portarit = 0;
	public final static int orientation_landscape = 1;
	
	public String appId;
	public String appKey;
}
