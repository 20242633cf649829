/* Replacement for the object storage client's request signer (the client can't be had here). */
package com.aliyun.mbaas.oss.model;

public interface TokenGenerator {
	String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource);
}
