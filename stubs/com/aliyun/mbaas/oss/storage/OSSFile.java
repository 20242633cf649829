/*
 * Replacement for the object storage client's file (the client can't be had here). An upload is
 * an HTTP PUT of the file to http://<hostId>/<bucket>/<objectKey>, off the caller's thread, with
 * Date, Content-Type and the bucket's signature as Authorization. It reports progress while it
 * writes, success on a 2xx answer and failure otherwise.
 */
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.util.OSSLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OSSFile {

	private static final int CHUNK = 8192;
	private final OSSBucket mBucket;
	private final String mObjectKey;
	private String mPath;
	private String mContentType;

	public OSSFile(OSSBucket bucket, String objectKey) {
		mBucket = bucket;
		mObjectKey = objectKey;
	}

	public void setUploadFilePath(String path, String contentType) {
		mPath = path;
		mContentType = contentType;
	}

	public void uploadInBackground(final SaveCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					upload(callback);
				} catch (Exception e) {
					OSSLog.log("upload of " + mObjectKey + " failed: " + e);
					callback.onFailure(mObjectKey, new OSSException(e.toString(), e));
				}
			}
		}).start();
	}

	private void upload(SaveCallback callback) throws Exception {
		File file = new File(mPath);
		int total = (int) file.length();
		InputStream in = new FileInputStream(file);
		String resource = "/" + mBucket.name + "/" + mObjectKey;
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		String date = format.format(new Date());
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + mBucket.hostId + resource).openConnection();
		try {
			connection.setRequestMethod("PUT");
			connection.setDoOutput(true);
			connection.setFixedLengthStreamingMode(total);
			connection.setRequestProperty("Date", date);
			connection.setRequestProperty("Content-Type", mContentType);
			connection.setRequestProperty("Authorization",
					mBucket.tokenGenerator.generateToken("PUT", "", mContentType, date, "", resource));
			OutputStream out = connection.getOutputStream();
			byte[] buffer = new byte[CHUNK];
			int written = 0;
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
				written += n;
				callback.onProgress(mObjectKey, written, total);
			}
			out.close();
			int code = connection.getResponseCode();
			if (code / 100 != 2) {
				throw new java.io.IOException("HTTP " + code);
			}
			callback.onSuccess(mObjectKey);
		} finally {
			in.close();
			connection.disconnect();
		}
	}
}
