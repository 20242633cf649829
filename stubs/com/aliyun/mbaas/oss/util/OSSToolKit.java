/* Replacement for the object storage client's signing helper (the client can't be had here). */
package com.aliyun.mbaas.oss.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSToolKit {

	/** "OSS " + accessKey + ":" + Base64 of the HMAC-SHA1 of content under secretKey. */
	public static String generateToken(String accessKey, String secretKey, String content) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			byte[] signature = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
			return "OSS " + accessKey + ":" + Base64.getEncoder().encodeToString(signature);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
