package android.paw.platform;

/**
 * How a platform implementation reports back; PawAndroid implements it.
 */
public interface PlatformServiceImplCallback {
	public void closeApp();
	public void loginPlatformFinish(PlatformDataStruct data);
	public void loginPlatformFailed(int code, String message);
	public void logoutPlatformFinish();
	public void purchaseFinish(int code, String message, String productId);
}
