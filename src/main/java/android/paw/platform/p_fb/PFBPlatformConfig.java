/*
 * A plain holder of four string settings: a public key, a purchase type, a receipt-check URL and
 * an access key.
 */
package android.paw.platform.p_fb;

import android.paw.platform.PlatformConfig;

public class PFBPlatformConfig extends PlatformConfig {
	public String base64EncodedPublicKey;
	public String purchaseType;
	public String checkRecieptURL;
	public String accessKey;
}
