package com.dravebex.util;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC{
	public static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

	public static byte[] getSignatureBytes(String args,String as_key) 	{
		// Any failure in key setup or signing returns null instead of throwing.
		byte[] signatureBytes = (byte[])null;
		try{
			// Key and message bytes use the platform default charset.
			SecretKeySpec signingKey =
				new SecretKeySpec(as_key.getBytes(), HMAC_SHA1_ALGORITHM);
			Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
			mac.init(signingKey);	
			signatureBytes = mac.doFinal(args.getBytes());		
		}catch(Exception e){			
		}
		return signatureBytes;
	}
 
	public static String getSignatureBase64String(String args,String as_key) {
		byte[] signatureBytes = getSignatureBytes(args,as_key);
		// A 20-byte SHA-1 MAC encodes to 28 Base64 characters.
		String signature = new String(Base64Coder.encode(signatureBytes));
		return signature;
	}
}
