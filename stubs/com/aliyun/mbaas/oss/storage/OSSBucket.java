/* Replacement for the object storage client's bucket (the client can't be had here). */
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.TokenGenerator;

public class OSSBucket {

	final String name;
	String hostId;
	TokenGenerator tokenGenerator;

	public OSSBucket(String bucketName) {
		name = bucketName;
	}

	public void setBucketHostId(String hostId) {
		this.hostId = hostId;
	}

	public void setBucketTokenGen(TokenGenerator tokenGenerator) {
		this.tokenGenerator = tokenGenerator;
	}
}
