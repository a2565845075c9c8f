package android.paw.analytics;

/**
 * Names the implementation class that AnlyticsService loads. Each analytics SDK extends it with
 * its own settings.
 */
public class AnlyticsConfig {
	public boolean mIsDebug;
	public String mAnlyticsMainClass;
}
