/*
 * Loads a customer-service plugin from a bundled APK and forwards init and show requests to the
 * service it exposes. init asks for the install only while no activity is stored yet. On every
 * call, init also starts the bundle and looks up the service, and the install callback repeats
 * that lookup when the install reports a usable code. initKefu and showKefu do nothing until a
 * service has been found, and they post their action maps to the stored activity's UI thread.
 */
package com.brinevik.horse.utils;

import android.app.Activity;

import com.ralrelio.apkplugtool.ApkPlugTool;
import com.ralrelio.apkplugutils.AppTreeOSGIService;

import java.util.HashMap;

import org.apkplug.Bundle.installCallback;
import org.osgi.framework.Bundle;

public class KefuSDKHelper {
	private static Activity mActivity = null;
	private static AppTreeOSGIService mKefuService = null;
	
	public static void init(final Activity activity){
		if(mActivity == null){

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("isCheckVersion", "true");
			params.put("isFromAssets", "true");
			params.put("apkFilePath", "KefuSDKPlugin.apk");
			params.put("Check_Main_Signature", "true");
			params.put("Check_Bundle_Signature", "true");
			params.put("version", "1.0.1");
			ApkPlugTool.installApk(params, new installCallback(){

				@Override
				public void callback(int value, Bundle bundle) {
					// install result codes 5 and 7 mean the plugin is usable
					if(value == 5 || value == 7){
						ApkPlugTool.startPlugBundle("com.ralrelio.kefusdkplugin");
						mKefuService = KefuSDKHelper.getAppTreeOSGIService(activity,"(serviceName=kefusdkhelper)");
					}
				}
				
			});

		}
		// This lookup runs right after the install is requested. If the search throws, the helper
		// returns null, and the later lookup in the install callback is what sets mKefuService.
		mActivity = activity;
		ApkPlugTool.startPlugBundle("com.ralrelio.kefusdkplugin");
		mKefuService = KefuSDKHelper.getAppTreeOSGIService(activity,"(serviceName=kefusdkhelper)");
	}
	
	public static void initKefu(final String appkey){
		if(mKefuService != null){
			mActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					HashMap<Object,Object> datas =new HashMap<Object,Object>();
					datas.put("action", "init");
					datas.put("appkey", appkey);
					mKefuService.AppTreeOSGIService(datas);			
				
				}
			});

		}
	}
	
	/**
	 * Empty maps are left out of the request instead of being sent as empty entries. Each map must
	 * be non-null because size() is called on it.
	 */
	public static void showKefu(final HashMap<String, String> configs, final HashMap<String, String> baseinfo, final HashMap<String, String> extrainfo){

		if(mKefuService != null){
			mActivity.runOnUiThread(new Runnable(){

				@Override
				public void run() {
					HashMap<Object,Object> datas =new HashMap<Object,Object>();
					datas.put("action", "showKefu");	
					if(configs.size() > 0){
						datas.put("configs", configs);
					}
					if(baseinfo.size() > 0){
						datas.put("baseinfo", baseinfo);
					}
					if(extrainfo.size() > 0){
						datas.put("extrainfo", extrainfo);
					}				
					mKefuService.AppTreeOSGIService(datas);					
				}
			});

		}
		
	}
	
    /**
     * Any exception from the search, including one caused by searchService returning null, is
     * printed and turned into a null return.
     */
    private static AppTreeOSGIService getAppTreeOSGIService(Activity activity,String searchkey){
    	AppTreeOSGIService plugservice = null;
    	try{
    		plugservice =(AppTreeOSGIService)ApkPlugTool.searchService(searchkey,activity).getService();
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	return plugservice;
    }
	
}
