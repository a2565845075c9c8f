/*
 * Adds an API key to the analytics settings for this SDK.
 */
package android.paw.analytics.a_flurry;

import android.paw.analytics.AnlyticsConfig;

public class FlurryConfig extends AnlyticsConfig {
	public String flurryAPIKey;
}
