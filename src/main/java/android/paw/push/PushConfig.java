package android.paw.push;

/**
 * Names the implementation class that PushService loads. Each push SDK extends it with its own
 * settings.
 */
public class PushConfig {
	public String pushMainClass;
	public boolean mIsDebug;
}
