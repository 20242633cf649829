/*
 * Uploads one or more local files to an OSS bucket and reports each file's progress and outcome to
 * a Lua function. init must run first, because it stores the activity and hands its application
 * context to OSSClient. On the UI thread, doUploadFile rebuilds the shared static bucket from the
 * request's credentials. It then starts one background upload per file, each with its own callback
 * that forwards success, failure and optional progress maps to Lua.
 */
package com.brinevik.horse.utils;

import android.app.Activity;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.callback.SaveCallback;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.TokenGenerator;
import com.aliyun.mbaas.oss.storage.OSSBucket;
import com.aliyun.mbaas.oss.storage.OSSFile;
import com.aliyun.mbaas.oss.util.OSSLog;
import com.aliyun.mbaas.oss.util.OSSToolKit;

import java.io.File;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class UploadFile {

    /**
     * Shared by all uploads, and replaced by each doUploadFile call before that call creates its
     * files.
     */
    public static OSSBucket uploadBucket;
    public static Activity mActivity = null;
	public static String TAG = "uploadfile";
	

    public static void init(Activity context){

		mActivity = context;
		OSSLog.enableLog(false);
		OSSClient.setApplicationContext(mActivity.getApplicationContext());
		


    }

	
	/**
	 * Requests are signed by OSSToolKit using the captured key pair, over a string built from the
	 * request fields.
	 */
	public static void setBucketAndTokenGenerator(String bucketName, String hostId , final String accessKey, final String secretKey){
		uploadBucket = new OSSBucket(bucketName);
        uploadBucket.setBucketHostId(hostId);
        uploadBucket.setBucketTokenGen(new TokenGenerator() {
            @Override
            public String generateToken(String httpMethod, String md5, String type, String date,
                                        String ossHeaders, String resource) {
                // Method, MD5, type and date each end in a newline, but ossHeaders and resource
                // are joined with no separator between them.
                String content = httpMethod + "\n" + md5 + "\n" + type + "\n" + date + "\n"
					+ ossHeaders + resource;
                return OSSToolKit.generateToken(accessKey, secretKey, content);
            }

        });
	}
	

	/**
	 * isCleanUp is passed straight to the bridge: this class passes true for a final success or
	 * failure and false for progress reports.
	 */
	public static void callbackLuaFuncWithMap(int luaFunc, HashMap<String, String> map,boolean isCleanUp){
		Cocos2dxLuaJavaBridge.callLuaFunctionWithMap(luaFunc, map,isCleanUp);
	}

	public static void doUploadFile(final HashMap<String, String> params, final int luaFunc) throws Exception{
		mActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				String bucketName = params.get("bucketName");
				String hostId = params.get("hostId");
				String accessKey = params.get("accessKey");
				String secretKey = params.get("screctKey");

        		setBucketAndTokenGenerator(bucketName,hostId,accessKey,secretKey);

        		// Only the exact text YES, after trimming, turns progress reports on. The entry
        		// must be present because trim() is called on it.
        		final boolean isProgressCallbackEnable = params.get("isProgressCallbackEnable").trim().equals("YES");

        		String contentType = params.get("contentType");
        		String serverPath = params.get("serverSavePath");

				String uploadfiles = params.get("uploadfiles");
				// Paths are separated by "###", so "/a/x.png###/b/y.jpg" starts two uploads.
				String[] localFiles = uploadfiles.split("###");

				for (int counter = 0; counter < localFiles.length; counter++) {
					final String filePath = localFiles[counter];
					String[] sp = filePath.split("/");
					// The object key is serverPath, a separator, then the last path segment. For
					// example, "/b/y.jpg" with serverPath "img" becomes "img/y.jpg", since
					// File.separator is "/" on Android.
					final OSSFile ossFile = new OSSFile(uploadBucket, serverPath+File.separator+sp[sp.length -1]);
					ossFile.setUploadFilePath(filePath, contentType);


					ossFile.uploadInBackground(new SaveCallback() {
						// Each callback keeps its own copy of the Lua function id. Zeroing it
						// after success or failure turns later events from that upload into
						// no-ops, so Lua gets at most one final status per file, told apart by
						// filePathKey.
						int uploadPictureCallbackLua = luaFunc;
						@Override
						public void onSuccess(String objectKey) {
							if (uploadPictureCallbackLua != 0) {
								HashMap<String, String> map = new HashMap<String, String>();
								map.put("filePathKey", filePath);
								map.put("status", "success");
								callbackLuaFuncWithMap(uploadPictureCallbackLua, map,true);
								uploadPictureCallbackLua = 0;
							}
						}

						@Override
						public void onProgress(String objectKey, int byteCount, int totalSize) {
							// Progress is skipped once a final status has been sent, or when the
							// request turned progress off.
							if (uploadPictureCallbackLua == 0 || !isProgressCallbackEnable) {
								return;
							}

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("filePathKey", filePath);
							map.put("status", "progress");
							map.put("partial", String.valueOf(byteCount));
							map.put("total",String.valueOf(totalSize));
							callbackLuaFuncWithMap(uploadPictureCallbackLua, map,false);
						}

						@Override
						public void onFailure(String objectKey, OSSException ossException) {
							if (uploadPictureCallbackLua != 0) {

								HashMap<String, String> map = new HashMap<String, String>();
								map.put("filePathKey", filePath);
								map.put("status", "failure");
								callbackLuaFuncWithMap(uploadPictureCallbackLua, map,true);
								uploadPictureCallbackLua = 0;

							}
						}
					});

				}
			}

		});

	}
	
	
}
