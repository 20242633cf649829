/*
 * Main game activity: onCreate keeps the instance in a static field, sets the icon and alarm
 * action, initializes each SDK helper, then registers a package add/remove receiver. Lifecycle
 * callbacks are forwarded to LogEventUtils and AdController, and onDestroy unregisters the
 * receiver. The static checkUpdate and showWebview use that static instance, so they work only
 * after onCreate has run.
 */
package com.brinevik.horse;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralrelio.apkplugtool.ApkPlugTool;
import com.ralrelio.apkplugtool.ApkPlugToolListener;
import com.ralrelio.apkplugutils.AppTreeOSGIService;
import com.guessword.guessword.R;
import com.brinevik.horse.logic.dataCenter.LogEventUtils;
import com.brinevik.horse.logic.offerwall.AdColonyVideo;
import com.brinevik.horse.logic.offerwall.AdController;
import com.brinevik.horse.logic.push.BaiduPushHelper;
import com.brinevik.horse.service.BootReceiver;
import com.brinevik.horse.utils.ContactUsHelper;
import com.brinevik.horse.utils.KefuSDKHelper;
import com.brinevik.horse.utils.ShareHelper;
import com.brinevik.horse.utils.UmengSDKHelper;
import com.brinevik.horse.utils.UpdateHelper;
import com.brinevik.horse.utils.UploadFile;

import java.util.HashMap;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.utils.ATAppManager;
import org.cocos2dx.utils.ATNative;
import org.cocos2dx.utils.ATNotificationHelper;
import org.cocos2dx.utils.AdWebViewHelper;

public class GuessWordActivity extends AppActivity {
	
	/**
	 * Holds the most recently created instance; it stays null until onCreate, and the static
	 * methods use it without a check.
	 */
	private static 	Activity mActivity = null;
    public BootReceiver receiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

		};

		mActivity = this;
		
		ATNotificationHelper.setIconID(R.drawable.icon);
		// The alarm action is the package name followed by ".alarm", so each app gets its own
		// action string.
		ATNotificationHelper.setAlarmAction(String.format("%s.alarm", ATAppManager.getPackageName()));
		ATNative.setAppIcon(getResources().getDrawable(R.drawable.icon));
        ApkPlugTool.initActivity(this);
        LogEventUtils.init(mActivity);
        UpdateHelper.init(this);
	    BaiduPushHelper.init(getApplicationContext());
	    AdController.init(this);
	    AdWebViewHelper.init(this);
	    AdColonyVideo.init(this);
	    ShareHelper.init(this);
	    ContactUsHelper.init(this);
	    UploadFile.init(this);
	    KefuSDKHelper.init(this);
	    registerReceiver();
	}

    /**
     * The receiver is registered on the application context, so onDestroy must unregister it
     * through that same context.
     */
    public void registerReceiver() {
        receiver = new BootReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a package: URI; without this scheme the filter would match only
        // intents with no data and would never fire.
        filter.addDataScheme("package");
        mActivity.getApplicationContext().registerReceiver(receiver, filter);
    }

	@Override
	public void onResume() {
		LogEventUtils.onResume();
		super.onResume();
        AdController.onResume();
      }

	@Override
	public void onPause() {
		super.onPause();
		LogEventUtils.onPause();
        AdController.onPause();
      }

	@Override
	protected void onStart() {
		super.onStart();
		AdController.onStart();
	  }

	@Override
	protected void onStop() {
		super.onStop();
		AdController.onStop();
	}

	@Override
	public void onBackPressed(){
		AdController.onBackPressed();
	    super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		ShareHelper.stop();
        // The null check and the reset limit unregistering to once; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        if(receiver != null)
        {
        	mActivity.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
		AdController.onDestory();
		super.onDestroy();
	}
	

	/**
	 * Posts to the UI thread and asks UmengSDKHelper for a service that matches the filter. If the
	 * callback's map has a service entry, it sends that service a map with the update action. The
	 * callback always returns null.
	 */
	public static void checkUpdate()
	{
		mActivity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		        String serviceFilter = "(serviceName=umengupdate)";
		        UmengSDKHelper.getAppTreeOSGIServiceAsync(mActivity, serviceFilter,new ApkPlugToolListener(){
		            @Override
		            public Object callback(HashMap<Object , Object> obj)
		            {
		                if(obj.containsKey("service") )
		                {
		                    HashMap<Object , Object> datas = new HashMap<Object , Object>();
		                    datas.put("action", "update");
		                    AppTreeOSGIService service = (AppTreeOSGIService)obj.get("service");
		                    service.AppTreeOSGIService(datas);
		                }
		                return null;
		            }
		        });
		    }
		});
	}

	/**
	 * Opens MeigooActivity on the given URL and passes the navigation and title colors as hex
	 * strings in the intent extras.
	 */
	public static void showWebview(String fromURL)
	{
		Intent intent = new Intent();
		intent.putExtra("navColor", "#0acbc1");
		intent.putExtra("titleColor", "#ffffff");
		intent.putExtra("url", fromURL);
		intent.setClass(mActivity, MeigooActivity.class);
		mActivity.startActivity(intent);
	}

}
