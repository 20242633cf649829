/*
 * Stand-in for the plug-in framework and the plug-ins it loads (update, feedback, customer
 * service), which are not rebuilt. It installs and starts what it is asked to (an install answers
 * 5, installed), keeping what it was asked in INSTALLED and STARTED, and for a filter
 * "(serviceName=NAME)" gives that plug-in's service: one PlugService per name, which logs each
 * request map it gets and keeps them in its requests.
 */
package com.ralrelio.apkplugtool;

import android.app.Activity;
import android.util.Log;

import com.ralrelio.apkplugutils.AppTreeOSGIService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apkplug.Bundle.installCallback;

public class ApkPlugTool {

	public static final int INSTALLED = 5;
	public static final List<HashMap<String, String>> INSTALLS = Collections.synchronizedList(new ArrayList<HashMap<String, String>>());
	public static final List<String> STARTED = Collections.synchronizedList(new ArrayList<String>());
	private static final Pattern SERVICE_FILTER = Pattern.compile("\\(serviceName=([^)]+)\\)");
	private static final HashMap<String, PlugService> SERVICES = new HashMap<String, PlugService>();
	private static Activity mActivity = null;

	/** A plug-in's service. */
	public static class PlugService implements AppTreeOSGIService {
		public final String name;
		public final List<HashMap<Object, Object>> requests = Collections.synchronizedList(new ArrayList<HashMap<Object, Object>>());

		PlugService(String name) {
			this.name = name;
		}

		@Override
		public Object AppTreeOSGIService(HashMap<Object, Object> request) {
			Log.d("ApkPlugTool", name + " <- " + request);
			requests.add(request);
			return null;
		}
	}

	/** The answer of searchService. */
	public static class ServiceReference {
		private final Object mService;

		ServiceReference(Object service) {
			mService = service;
		}

		public Object getService() {
			return mService;
		}
	}

	public static void initActivity(Activity activity) {
		mActivity = activity;
	}

	public static void installApk(HashMap<String, String> params, installCallback callback) {
		Log.d("ApkPlugTool", "install " + params);
		INSTALLS.add(new HashMap<String, String>(params));
		callback.callback(INSTALLED, null);
	}

	public static void startPlugBundle(String symbolicName) {
		Log.d("ApkPlugTool", "start " + symbolicName);
		STARTED.add(symbolicName);
	}

	/** Null for a filter that names no service. */
	public static ServiceReference searchService(String filter, Activity activity) {
		Matcher m = SERVICE_FILTER.matcher(filter);
		if (!m.matches()) {
			return null;
		}
		synchronized (SERVICES) {
			PlugService service = SERVICES.get(m.group(1));
			if (service == null) {
				service = new PlugService(m.group(1));
				SERVICES.put(service.name, service);
			}
			return new ServiceReference(service);
		}
	}
}
