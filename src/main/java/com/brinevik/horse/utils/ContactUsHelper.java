/*
 * Offers two ways to contact support from the Cocos2dx activity stored by init, which must run
 * first because both methods read that static field. showFeedbackByUmeng looks up a plugin service
 * on the UI thread and hands it an action map. emailUs builds a send intent whose body holds the
 * app version, device brand and OS release, followed by the caller's message.
 */
package com.brinevik.horse.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralrelio.apkplugtool.ApkPlugToolListener;
import com.ralrelio.apkplugutils.AppTreeOSGIService;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ContactUsHelper {
	
	private static Cocos2dxActivity mActivity = null;
	
	public static void init(Cocos2dxActivity activity){
		mActivity = activity;
	}
	
	/**
	 * The service lookup completes through a callback, and if the result has no "service" key the
	 * request is dropped without notice.
	 */
	public static void showFeedbackByUmeng(final HashMap<String, String> params){
		mActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				UmengSDKHelper.getAppTreeOSGIServiceAsync(mActivity,"(serviceName=umengfeedback)", new ApkPlugToolListener(){

					@Override
					public Object callback(HashMap<Object, Object> result) {
						if(result.containsKey("service")){
							HashMap<Object,Object> datas =new HashMap<Object,Object>();
							datas.put("action", "showFeedbackByUmeng");
							datas.put("params", params);
							((AppTreeOSGIService)result.get("service")).AppTreeOSGIService(datas);
						}
						return null;
					}
				});
			}
			
		});
	}
	
	public static void emailUs(HashMap<String, String> params){
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("plain/text");
		String[] emailReceiver = {params.get("supportEmailReceiver")};
		String emailSubject = params.get("supportEmailSubject");
		String emailBody = "";

		
		// If anything here throws, emailBody stays the empty string, so the mail carries neither
		// the device details nor the msg text.
		try {
	        PackageInfo info = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
			
	        emailBody = String.format("\n\n\n\nApp Version: %s\nDevice Brand: %s\nOS Version: %s\n%s",
	        		info.versionName, Build.BRAND, Build.VERSION.RELEASE,
	                params.get("msg"));
	        
			
			

		} catch (PackageManager.NameNotFoundException e) {
		} catch (Exception e){
			
		}
		
		email.putExtra(Intent.EXTRA_EMAIL, emailReceiver);
		email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		email.putExtra(Intent.EXTRA_TEXT, emailBody); 
		// Exceptions from startActivity, such as no app handling the send intent, are swallowed,
		// and the caller gets no signal.
		try {
			mActivity.startActivity(email);
		} catch (Exception e){}
	}
}
