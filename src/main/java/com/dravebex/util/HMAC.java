/*
 * Computes HMAC-SHA1 over a message with a string key, encoding both in the platform default
 * charset, and returns the raw bytes or their Base64 text.
 */
package com.dravebex.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC{
	public static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

	public static byte[] getSignatureBytes(String message,String key) 	{
		byte[] signatureBytes = null;
		try{
			SecretKeySpec signingKey =
				new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
			Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
			mac.init(signingKey);	
			signatureBytes = mac.doFinal(message.getBytes());		
		}catch(Exception e){			
		}
		// Null if any step threw.
		return signatureBytes;
	}
 
	public static String getSignatureBase64String(String message,String key) {
		byte[] signatureBytes = getSignatureBytes(message,key);
		return new String(Base64Coder.encode(signatureBytes));
	}
}
