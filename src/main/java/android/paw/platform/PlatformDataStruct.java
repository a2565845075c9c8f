package android.paw.platform;

/**
 * What a platform login hands on to native code: the platform's name for the user.
 */
public class PlatformDataStruct {
	public String mPlatformName;
}
