package com.ralrelio.mangguo.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralrelio.mangguo.adp.AdapterHelper;

import java.util.ArrayList;

/**
 * The download service that MangguoUtilTool.startDownloadService starts where a manifest
 * declares it: it hands the download link over to AdapterHelper.
 */
public class UpdateService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			AdapterHelper.handleDownload(this, new ArrayList<String>(), intent.getStringExtra("mogo_link"));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
