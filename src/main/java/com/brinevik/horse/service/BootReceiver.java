/*
 * Forwards package-install broadcasts to a Lua callback that initInLua stores in a static field
 * shared by every receiver instance. The installed package name is taken from the intent data.
 * When it equals the ad APK name saved in the Cocos2dx preferences file, the saved APK path is
 * added. The map is then sent to Lua as JSON.
 */
package com.brinevik.horse.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.LuaJavaConvert;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Zero means no Lua callback is registered, and onReceive then drops the event.
	 */
	private static int mAppInstallCallback = 0;
	
	private static void initInLua(int appInstallCallback){
		mAppInstallCallback = appInstallCallback;
	}
	
	@Override
	public void onReceive(Context ctx, Intent intent) {

        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            String packageName = intent.getDataString();
            // Keeps only the text after the last colon, so "package:com.example.app" becomes
            // "com.example.app".
            packageName = packageName.substring(packageName.lastIndexOf(":") + 1);
            if(mAppInstallCallback != 0){
            	HashMap<String, String> params = new HashMap<String, String>();
            	params.put("packagename", packageName);
            	
            	SharedPreferences settings = ctx.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
            	String pkgName = settings.getString("adAPKPkgName", "");
            	if(pkgName.equals(packageName)){
            		String path = settings.getString("adAPKPath", "");
            		params.put("apkPath", path);
            	}

            	Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mAppInstallCallback, LuaJavaConvert.Map2Json(params));
            }


        }
	}
}
