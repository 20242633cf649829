/* Replacement for the object storage client's error (the client can't be had here). */
package com.aliyun.mbaas.oss.model;

public class OSSException extends Exception {

	public OSSException(String message, Throwable cause) {
		super(message, cause);
	}
}
