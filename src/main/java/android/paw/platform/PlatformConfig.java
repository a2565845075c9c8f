package android.paw.platform;

/**
 * Names the implementation class that PlatformService loads. Platforms that need more settings
 * extend it.
 */
public class PlatformConfig {
	public String platformMainClass;
	public boolean mIsDebug;
}
