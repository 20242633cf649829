/*
 * Static helpers for the ad platform code: a lookup from a numeric platform type to a PlatformInfo
 * filled with adapter class names and numeric flags, an hourly mark stored both in
 * SharedPreferences and as a file name on the SD card, three MD5 string encodings, a launcher for
 * UpdateService downloads, and small device and WebView utilities. The mark logic starts in
 * checkMark. It reads the stored mark and falls back to checkSdcardMark when the preference is
 * empty. After each change it calls resetMarkFile, so the card folder ends up holding one file
 * whose name is the mark. No method keeps state between calls, and checkMark is synchronized on
 * the class so two threads cannot update the two stores at once.
 */
package com.ralrelio.mangguo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.ralrelio.mangguo.adp.AdapterHelper;
import com.ralrelio.mangguo.controller.service.UpdateService;
import com.ralrelio.mangguo.model.PlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Has no fields: every method is static and works only on its arguments, the clock, shared
 * preferences, the file system and system services.
 */
public class MangguoUtilTool {

	/**
	 * @param type
	 *            广告平台类型
	 * @return 返回广告平台信息
	 */
	public static PlatformInfo getPlatformInfo(int type) {
		L.i("AdsMOGO SDK", "getPlatformInfo type:" + type);
		// A new PlatformInfo is built on each call, so a caller can change the result without
		// affecting later lookups. Fields the matched case does not assign keep whatever the
		// PlatformInfo constructor gives them.
		PlatformInfo ai = new PlatformInfo();
		// Each case assigns fixed class-name strings and small integer flags. Nothing in this
		// method loads those classes or checks that they exist, so a misspelt name only shows up
		// where the string is used.
		switch (type) {
		case 1:
			// AdMob
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.GoogleServiceAdMobAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.GoogleServiceInterstitialAdMobAdapter";
			ai.o = 1;
			break;
		case 6:
			// Millennial Media
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MillennialAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MillennialInterstitialAdapter";
			
			ai.o = 0;
			break;
		case 7:
			// Greystripe
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.GreystripeAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.GreystripeInterstitialAdapter";
			
			ai.o = 1;
			break;
		// 公版接口
		case 9:
		// These five type codes fall through to one shared body, so all of them get identical
		// settings. A change here changes every one of them.
		case 27:
		case 45:
		case 48:
		case 54:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.PublicCustomAdapter";
			ai.e = "";
			
			ai.b = 1;
			ai.h = "com.ralrelio.mangguo.adp.a2.PublicCustomInterstitialAdapter";
			ai.g = "";
			
			ai.c = 1;
			ai.j = "com.ralrelio.mangguo.adp.a2.PublicCustomInterstitialAdapter";
			ai.i = "";
			
			ai.o = 1;
			ai.p = 1;
			
			ai.d = 1;
			ai.l = "com.ralrelio.mangguo.adp.a2.PublicCustomAdapter";
			ai.k = "";
			break;
		case 39:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.AnMobAPIAdapter";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			ai.o = 0;
			break;
		// 芒果
		case 2000:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.MangguoS2sAdapter";
			ai.e = "";

			ai.b = 1;
			ai.h = "com.ralrelio.mangguo.adp.a2.MangguoItlAdapter";
			ai.g = "";
			
			ai.o = 1;
			
			ai.c = 1;
			ai.j = "com.ralrelio.mangguo.adp.a2.MangguoS2sVideoAdapter";
			ai.i = "";
			
			ai.p = 1;

			ai.d = 1;
			ai.l = "com.ralrelio.mangguo.adp.a2.MangguoS2sAdapter";
			ai.k = "";
			break;
		case 12:
			// MdotM
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MdotMAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 18:
			// InMobi
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.InmobiSdkAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.InmobiInterstitialSdkAdapter";
			
			ai.o = 1;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.InmobiVideoSdkAdapter";

			ai.p = 1;
			break;
		case 20:
			// ZestADZ
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.ZestAdzAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 21:
			// AdChina
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.AXdXCXhXiXnXaApiAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdChinaAdapter";

			ai.b = 2;
			ai.h = "com.ralrelio.mangguo.adp.a2.AXdXCXhXiXnXaXInterstitalApiAdapter";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdChinaInterstitalAdapter";
			
			ai.c = 2;
			ai.j = "com.ralrelio.mangguo.adp.a2.AXdXCXhXiXnXaVideoApiAdapter";
			ai.i = "com.ralrelio.mangguo.adp.sdk.AdChinaInterstitalAdapter";
			
			ai.d = 2;
			ai.l = "com.ralrelio.mangguo.adp.a2.AXdXCXhXiXnXaSplashApiAdapter";
			ai.k = "com.ralrelio.mangguo.adp.sdk.AdChinaSplashAdapter";
			
			ai.o = 1;
			ai.p = 1;
			
			break;
		case 22:
			// Wiyun 微云
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.WiyunAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 23:
			// Wooboo
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.WoobooAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.WoobooInterstitialAdapter";
			ai.o = 0;
			break;
		case 24:
			// 有米
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.YoumiAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.YoumiInterstitialAdapter";
			
			ai.o = 0;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.YoumiVideoAdapter";
			
			ai.p = 1;
			break;
		case 26:
			// SmartMAD
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.SmartMADAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.SmartMADInterstitialAdapter";

			ai.o = 1;
			break;
		case 57:
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdAderInterstitialAdapter";
			ai.o = 1;
			break;
		case 28:
			// AdTouch
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdTouchAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 75:
			// 果盟
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.GuoMengAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.GuoMengInterstitialAdapter";
			ai.o = 0;
			break;
		case 29:
			// Domob
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.DomobAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.DomobInterstitialAdapter";
			
			ai.o = 1;
			
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.DomobSplashAdapter";
			break;
		case 30:
			// Vpon
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.VponCNAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.VponCNInterstitialAdapter";
			ai.o = 1;
			break;
		case 31:
			// MobiSage
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MobiSageAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MobiSageInterstitialAdapter";
			ai.o = 1;
			
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.MobiSageSplashAdapter";
			break;

		case 32:
			// AirAd
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AirAdAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 33:
			// 安沃
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.AXdXwXoApiAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdwoAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdwoInterstitialAdapter";
			ai.o = 1;
			
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.AdwoSplashAdapter";
			break;
		case 34:
			// LSense
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.LSenseAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.LSenseInterstitialAdapter";
			ai.o = 0;
			break;
		case 35:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.SXmXaXaXtXoAdapter";
			ai.e = "";

			ai.b = 1;
			ai.h = "com.ralrelio.mangguo.adp.a2.SXmXaXaXtXoInterstitialAdapter";
			ai.g = "";
			ai.o = 1;
			break;
		case 40:
			// IZP
			ai.a = 2;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.IZPAdAdapter";

			ai.b = 1;
			ai.h = "";
			ai.g = "";
			ai.o = 1;
			break;
		case 44:
			// 百度
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.BaiduJsonAdapter";
			ai.b = 2;
			ai.h = "com.ralrelio.mangguo.adp.a2.BaiDuInterstitialApiAdapter";
			ai.g = "com.ralrelio.mangguo.adp.sdk.BaiduInterstitialAdapter";
			
			ai.o = 1;
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.BaiduSplashAdapter";
			break;
		case 46:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.LXmXMXoXbAPIAdapter";
			ai.e = "";

			ai.b = 1;
			ai.h = "com.ralrelio.mangguo.adp.a2.LXmXMXoXbInterstitialAPIAdapter";
			ai.g = "";
			ai.o = 1;
			break;	
		case 53:
			// MobWIN
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MobWINAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 47:
			// ZhiDian
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.ZhidianAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 50:
			// 分形
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.FXrXaXcXtXaXlAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.FractalSDKAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.FractalInterstitialSDKAdapter";
			ai.o = 0;
			break;
		case 55:
			// 阿里妈妈
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AlimamaAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AlimamaInterstitialAdapter";
			ai.o = 0;
			break;
		case 56:
			// WeiQian
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.WeiQianAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.WeiQianInterstitialAdapter";
			ai.o = 1;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.WeiQianVideoAdapter";
			ai.p = 1;
			break;

		case 59:
			// AllYes
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AllYesAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 60:
			// Aduu
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.AXdXuXuAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdAduuAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdAduuInterstitialAdapter";
			ai.o = 1;

			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.AdAduuSplashAdapter";
			break;
		case 106:
			// IiSense
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.IiSenseAdapter";
			break;
		case 107:
			// 广点通
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.GuangDianTongAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.GuangDianTongInterstitialAdapter";
			
			ai.o = 1;
			
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.GuangDianTongSplashAdapter";
			break;

		case 67:
			// 聚点
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.JuDianAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 69:
			// Momark
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MomarkAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 70:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.AXdXfXoXnXiXcAdapter";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 71:
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			ai.o = 0;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.a2.AirPushVideoAdapter";
			ai.p = 0;
			break;
		case 63:
			// Midi
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MidiAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MidiInterstitialAdapter";
			ai.o = 1;
			break;
		case 103:
			// WanDouJia
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.WanDouJiaAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.WanDouJIAInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 104:
			// Otomod
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.OtomodAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.OtomodInterstitialAdapter";
			ai.o = 0;
			
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.OtomodSplashAdapter";
			break;
		case 66:
			ai.a = 1;
			ai.f = "com.ralrelio.mangguo.adp.a2.APIAdapter";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 110:
			// Renren
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.RenrenApiAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.RenRenAdapter";
			
			ai.b = 2;
			ai.h = "com.ralrelio.mangguo.adp.a2.RenrenInterstitialApiAdapter";
			ai.g = "com.ralrelio.mangguo.adp.sdk.RenRenInterstitalAdapter";
			
			ai.o = 1;
			break;
		case 115:
			//北京移动
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.BeiJingMobileApiAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.BeiJingMoblieAdAdapter";

			ai.b = 2;
			ai.h = "com.ralrelio.mangguo.adp.a2.BeiJingMobileInterstitialApiAdapter";
			ai.g = "com.ralrelio.mangguo.adp.sdk.BeiJingMoblieAdInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 108:
			//adsame
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.AdsameApiAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdsameAdapter";

			ai.b = 1;
			ai.h = "com.ralrelio.mangguo.adp.a2.AdsameInterstitialApiAdapter";
			ai.g = "";
			
			ai.o = 1;
			
			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.AdsameSplashAdapter";
			break;
		case 149:
			// AdCocoa
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdCocoaInterstitialAdapter";
			ai.o = 1;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "";
			ai.p = 1;
			break;
		case 74:
			// Chartboost
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.ChartboostInterstitialAdapter";
			ai.o = 1;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.ChartboostVideoAdapter";
			
			ai.p = 1;
			break;
		case 128:
			// AdColony
			ai.a = 0;
			ai.f = "";
			ai.e = "";
			

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			ai.o = 0;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.AdColonyVideoAdapter";
			
			ai.p = 0;
			break;
		case 114:
			ai.a = 0;
			ai.f = "";
			ai.e = "";
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdWalkerInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 166:
			ai.a = 0;
			ai.f = "";
			ai.e = "";
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.DydInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 135:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.YuanChuangAdapter";
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.YuanChuangInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 164:
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			ai.o = 1;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.TapJoyVideoAdapter";
			
			ai.p = 1;
			break;
		case 92:
			// Only the c, j, i and p fields are set for this type. The other fields are not
			// cleared to 0 or "" and keep their constructor values.
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.VungleVideoAdapter";
			
			ai.p = 0;
			break;
		case 90:
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.MobFoxBannerApiAdapter";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MobFoxBannerAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MobFoxInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 88:
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MixInterstitialAdapter";
			ai.o = 0;
			break;
		case 85:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.LomarkAdapter";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.LomarkInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 36:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AppMediaAdapter";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 145:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.ZMediaAdapter";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.ZMediaInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 165:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdShowAdapter";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdShowInterstitialAdapter";
			
			ai.o = 1;
			break;
		case 80:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.PingCooAdapter";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.PingCooInterstitialAdapter";
			
			ai.o = 0;
			break;
		case 89:
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.LeadboltAdapter";
			ai.e = "";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 91:
			ai.a = 2;
			ai.f = "com.ralrelio.mangguo.adp.a2.MojivaAdapter";
			ai.e = "";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 81:
			// Types 81, 82 and 83 have identical bodies written out separately. Keeping them equal
			// means editing all three.
			ai.a = 3;
			ai.f = "";
			ai.e = "";
			
			ai.b = 3;
			ai.h = "";
			ai.g = "";
			
			ai.o = 1;
			break;
		case 82:
			ai.a = 3;
			ai.f = "";
			ai.e = "";
			
			ai.b = 3;
			ai.h = "";
			ai.g = "";
			
			ai.o = 1;
			break;
		case 83:
			ai.a = 3;
			ai.f = "";
			ai.e = "";
			
			ai.b = 3;
			ai.h = "";
			ai.g = "";
			
			ai.o = 1;
			break;
		case 169:
			ai.a = 0;
			ai.f = "";
			ai.e = "";
			
			ai.b = 1;
			ai.h = "com.ralrelio.mangguo.adp.a2.AppcoachSInterstitalAdapter";
			ai.g = "";
			
			ai.o = 1;
			break;
		case 163:
			ai.a = 0;
			ai.f = "";
			ai.e = "";
			
			ai.b = 0;
			ai.h = "";
			ai.g = "";
			
			ai.o = 1;
			
			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.AppLovinVideoAdapter";

			ai.p = 1;
			break;
		case 62:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.UmengWWWAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			break;
		case 77:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.YJFAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.YJFInterstitialAdapter";
			ai.o = 1;
			break;
		case 79:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.PunchBoxAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.PunchBoxInterstitialAdapter";
			ai.o = 1;
			break;
		case 95:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.HaoBaiAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			ai.o = 0;
			break;
		case 99:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.AdarriveAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.AdarriveInterstitialAdapter";
			ai.o = 1;

			ai.d = 0;
			ai.l = "";
			ai.k = "com.ralrelio.mangguo.adp.sdk.AdarriveSplashAdapter";
			break;
		case 167:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MediaVAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MediaVInterstitialAdapter";
			ai.o = 1;
			break;
		case 168:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.MobgiAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.MobgiInterstitialAdapter";
			ai.o = 0;
			break;
		case 170:
			ai.a = 0;
			ai.f = "";
			ai.e = "";

			ai.b = 0;
			ai.h = "";
			ai.g = "";
			ai.o = 1;

			ai.c = 0;
			ai.j = "";
			ai.i = "com.ralrelio.mangguo.adp.sdk.PhunwareVideoAdapter";
			ai.p = 1;
			break;
		case 174:
			ai.a = 0;
			ai.f = "";
			ai.e = "com.ralrelio.mangguo.adp.sdk.BeiDuoAdapter";

			ai.b = 0;
			ai.h = "";
			ai.g = "com.ralrelio.mangguo.adp.sdk.BeiDuoInterstitialAdapter";
			ai.o = 0;
			break;
		// An unknown type is not an error: the caller gets an untouched PlatformInfo and must tell
		// it apart from a real entry by its field values.
		default:
			break;
		}
		return ai;
	}

	/**
	 * 根据SharedPreferences及SD卡中的mark，比较上次与当前的"年月日时"
	 * 
	 * @return 0:同一小时内 1:日期回退 2:新的一天 3:同一天新的小时
	 */
	public static synchronized int checkMark(Context context, String KeyString) {
		
		// Every branch below overwrites this value, so -1 is never returned.
		int mark = -1;
		//1.取包名
		String key = GetUserInfo.getPackageName(context);//获取包名
		// The key joins the package name, KeyString and the getIDByMAC value with colons removed.
		// The same string names the preferences file and the card folder, and it prefixes every
		// mark, so each KeyString keeps its own mark.
		key = key + KeyString + GetUserInfo.getIDByMAC(context).replaceAll(":", "");
		SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// A stored mark has the form key + "Delimiter" + stamp, where stamp is the 8-digit
		// yyMMddHH value from getDateHourStamp.
		String data = sharedPreferences.getString("mark", "");
		if (TextUtils.isEmpty(data)) {
			// An empty preference happens on the first call or after app data is cleared. The card
			// folder then decides the result and refills the preference.
			mark = checkSdcardMark(key, editor);
		} else {
			// str[0] is the key part and str[1] is the stamp. The literal word Delimiter is the
			// separator, so the key must not contain that word or the parts shift.
			String str[] = data.split("Delimiter");
			// Cutting off the last two digits leaves yyMMdd as an int day number, and those last
			// two digits are the hour. For a stamp ending in 09, lastHour is 9.
			int lastDay = Integer.parseInt(str[1].substring(0, str[1].length()-2));
			int lastHour = Integer.parseInt(str[1].substring(str[1].length()-2, str[1].length()));
			String timeStamp = MangguoUtilTool.getDateHourStamp();
			int currentDay = Integer.parseInt(timeStamp.substring(0, timeStamp.length()-2));
			int currentHour = Integer.parseInt(timeStamp.substring(timeStamp.length()-2, timeStamp.length()));
			// Day numbers compare correctly as ints because yyMMdd orders year, month and day from
			// most to least significant within one century.
			if (currentDay < lastDay) {//重置MARK值
				// The current day is before the stored one, for example after the clock was set
				// back. The mark moves to the current stamp in both stores and 1 is returned.
				String keyString = str[0] + "Delimiter" + timeStamp;
				editor.putString("mark", keyString);
				editor.commit();

				resetMarkFile(key, keyString);
				mark = 1;
			} else if (currentDay > lastDay) {// 更新mark，并返回此标志位
				// A later day: both stores get the current stamp and 2 is returned. Hours are not
				// compared in this case.
				String keyString = str[0] + "Delimiter" + timeStamp;
				editor.putString("mark", keyString);
				editor.commit();

				resetMarkFile(key, keyString);
				mark = 2;
			} else {
				//同一天的情况 过了几个小时
				if (currentHour > lastHour) {
					// Same day and a later hour, for example stored hour 9 and current hour 11.
					// Both stores are updated and 3 is returned.
					String keyString = str[0] + "Delimiter" + timeStamp;
					editor.putString("mark", keyString);
					editor.commit();

					resetMarkFile(key, keyString);
					
					mark = 3;
				} else {//没有过小时
					// Both sub-branches return 0. Only when the full stamps are equal is the card
					// file rewritten from the stored preference, restoring the card copy. When the
					// current hour is earlier than the stored one on the same day, nothing is
					// written.
					if (Integer.parseInt(str[1]) == Integer.parseInt(timeStamp)) {
						resetMarkFile(key, data);
						mark = 0;
					} else {
						mark = 0;
					}

				}

			}
		}
		return mark;
	}
	
	/**
	 * SharedPreferences中没有mark时，根据SD卡上的mark文件判断
	 */
	private static int checkSdcardMark(String keyString, SharedPreferences.Editor editor) {
		// Starts at 1 and stays 1 for every path that creates a fresh mark: new folders, an empty
		// or crowded folder, or no card. A first-seen install therefore reports the same value as
		// a date rollback.
		int mark = 1;
		// An empty path from getSDcardPath sends control to the last branch, where only the
		// preference is written.
		String path = GetUserInfo.getSDcardPath();
		
		
		String mogoPath = null;
		if (!TextUtils.isEmpty(path)) {
			mogoPath = path+ "/MOGO_AUDIANCE";
			File file = new File(mogoPath);
			if (!file.exists()) { //当MOGO_AUDIANCE文件夹不存在
				// mkdir results are not checked. If the folders are missing, createNewFile throws
				// an IOException, which is only printed, and the preference is still written, so
				// later calls rely on it alone.
				file.mkdir();  //创建文件夹
				
				//MOGO_AUDIANCE文件夹目录下创建 包名文件夹
				String fileAudiance = mogoPath + "/" + keyString;
				
				File markPackage  = new File(fileAudiance); 
				markPackage.mkdir(); //创建包名文件夹
				
				//创建 mark文件
				String markPath =fileAudiance + "/" + keyString +  "Delimiter" + getDateHourStamp();
				File markFile = new File(markPath);
				try {
					markFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				editor.putString("mark", keyString + "Delimiter" + getDateHourStamp());
				editor.commit();
			} else { //MOGO_AUDIANCE文件夹存在
				//目录下是否创建了包名文件夹
				String fileAudiance = mogoPath + "/" + keyString;
				
				File rootFile  = new File(fileAudiance); 
				if (!rootFile.exists()) {//不存在包名文件夹 新建包名文件夹 和 mark文件
					rootFile.mkdir(); //创建用户包名文件夹
					
					//创建 mark文件
					String markPath =fileAudiance + "/" + keyString +  "Delimiter" + getDateHourStamp();
					File markFile = new File(markPath);
					try {
						markFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					editor.putString("mark", keyString + "Delimiter" + getDateHourStamp());
					editor.commit();
				} else { //存在包名文件夹  判断包名文件下是否存在mark
					// In the expected state the key folder holds exactly one file, named like the
					// mark. The three branches below handle zero, several, or one file.
					File[] files =  rootFile.listFiles();
					if (files.length == 0) { //不存在mark
						//新建mark文件
						String newMark = keyString + "Delimiter" + getDateHourStamp();
						// An empty folder gets a fresh mark. resetMarkFile then recreates the
						// folder with one file named newMark.
						editor.putString("mark", newMark);
						editor.commit();

						resetMarkFile(keyString, newMark);
						
					} else if (files.length > 1) { //包名下多了文件
						//重置 新建mark文件
						String newMark = keyString + "Delimiter" + getDateHourStamp();
						editor.putString("mark", newMark);
						editor.commit();

						resetMarkFile(keyString, newMark);
					} else {
						//判断日期 重置
						String filename =	files[0].getName();
						// The single file name is parsed exactly like the preference value in
						// checkMark, and the same results follow: 1 for an earlier day, 2 for a
						// later day, 3 for a later hour and 0 otherwise.
						String str[] = filename.split("Delimiter");
						int lastDay = Integer.parseInt(str[1].substring(0, str[1].length()-2));
						int lastHour = Integer.parseInt(str[1].substring(str[1].length()-2, str[1].length()));
						String timeStamp = MangguoUtilTool.getDateHourStamp();
						int currentDay = Integer.parseInt(timeStamp.substring(0, timeStamp.length()-2));
						int currentHour = Integer.parseInt(timeStamp.substring(timeStamp.length()-2, timeStamp.length()));
						
						if (currentDay < lastDay) {//重置MARK值
							String keyString2 = str[0] + "Delimiter" + timeStamp;
							editor.putString("mark", keyString2);
							editor.commit();
							
							resetMarkFile(keyString, keyString2);
							
							mark = 1;
						} else if (currentDay > lastDay) {// 更新mark，并返回此标志位

							String keyString2 = str[0] + "Delimiter" + timeStamp;
							editor.putString("mark", keyString2);
							editor.commit();

							resetMarkFile(keyString, keyString2);
							mark = 2;
						} else {
							//同一天的情况 过了几个小时
							if (currentHour > lastHour) {

								String keyString2 = str[0] + "Delimiter" + timeStamp;
								editor.putString("mark", keyString2);
								editor.commit();

								resetMarkFile(keyString, keyString2);
								
								mark = 3;
							} else {//没有过小时
								if (Integer.parseInt(str[1]) == Integer.parseInt(timeStamp)) {
									// Copies the file name into the preferences, so the next
									// checkMark call reads the preference branch instead of the
									// card. Together with checkMark's rewrite of the file, each
									// store can restore the other.
									editor.putString("mark", filename);
									editor.commit();
									mark = 0;
								} else {
									mark = 0;
								}

							}

						}
					}
				}
			}
		} else { //不存在sdcard
			// Without a card, only the preference holds the mark, and 1 is returned.
			editor.putString("mark", keyString + "Delimiter" + getDateHourStamp());
			editor.commit();
		}
		return mark;
	}

	/**
	 * 获取"年月日时"形式的字符串
	 */
	private static String getDateHourStamp() {
		// yyMMddHH uses a 24-hour HH and the device's default time zone. It always gives 8 digits,
		// at most 99123123, which fits in an int for the parseInt calls that split and compare
		// stamps.
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH");
		return sdf.format(new Date());
	}

	/**
	 * MD5 十六进制字符串
	 * @param s
	 * @return
	 */
	public static String getMd5(String s) {
		// Stays null when MD5 or UTF-8 is unavailable, so callers must handle a null result.
		String tempStr = null;
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
			md.reset();
			// Hashes the UTF-8 bytes of s. A null s throws from getBytes, which the catch clauses
			// do not cover.
			md.update(s.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e1) {
			return tempStr;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return tempStr;
		}
		// MD5 yields 16 bytes, so the loop produces 32 hex characters.
		byte[] bb = md.digest();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bb.length; i++) {
			// The & 0xFF turns a signed byte into 0 to 255. Values below 16 print as one digit and
			// get a leading "0", for example 0x0A becomes "0a", so the output is always 32
			// lowercase characters.
			if (Integer.toHexString(bb[i] & 0xFF).length() == 1) {
				 sb.append("0").append(Integer.toHexString(bb[i] &0xFF));
			} else {
				sb.append(Integer.toHexString(bb[i] & 0xFF));
			}

		}
		tempStr = sb.toString();
		return tempStr;
	}

	// 启动下载服务
	public static void startDownloadService(int promptInstall, String url, String title, Context context, String pkg, String iurl,
			String rurl, String durl, List<String> downloadTracking) {
		// A null context does nothing at all, including no fallback download and no toast.
		if (context != null) {
			Intent serviceIntent = new Intent(context, UpdateService.class);
			// 监测系统是否存在我们UpdateService
			ResolveInfo resolveInfo = context.getPackageManager().resolveService(serviceIntent, 0);
			// resolveService returns null when the host app does not declare UpdateService. The
			// url and tracking list then go to AdapterHelper.handleDownload, without the empty-url
			// check that applies below.
			if (resolveInfo == null) {
				AdapterHelper.handleDownload(context, downloadTracking, url);
			} else {
				// A null or empty url never starts the service. Instead a short toast names the
				// title.
				if (url != null && !url.equals("")) {
					Intent downloadIntent = new Intent(context, UpdateService.class);
					downloadIntent.putExtra("promptInstall", promptInstall);
					downloadIntent.putExtra("mogo_title", title);
					downloadIntent.putExtra("mogo_link", url);
					// The four extras are added together when at least one is non-empty. Otherwise
					// none is added, so the service sees them as absent rather than as empty
					// strings.
					if (!TextUtils.isEmpty(durl) || !TextUtils.isEmpty(iurl) || !TextUtils.isEmpty(rurl) || !TextUtils.isEmpty(pkg)) {
						downloadIntent.putExtra("durl", durl);
						downloadIntent.putExtra("iurl", iurl);
						downloadIntent.putExtra("rurl", rurl);
						downloadIntent.putExtra("pkg", pkg);
					}
					context.startService(downloadIntent);
				} else {
					Toast.makeText(context, "\"" + title + "\"" + "下载地址存在异常", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	// 检查百度SDK是否为随本SDK附带的版本
	public static void checkBaiduSdkVersion(Activity context) {
		// The outer catch handles only the first lookup. A missing ad class means that SDK is not
		// bundled, so nothing is logged or shown.
		try {
			// 通过反射来尝试获取百度SDK的广告类
			Class adClass = Class.forName("com.baidu.mobads.AdView");
			if (adClass != null) {
				// 再获取百度SDK的服务类
				try {
					// Reached only when the first class loaded. If this second class is missing,
					// the catch-all below logs the version warning in Chinese and English.
					Class.forName("com.baidu.mobads.AdService");
					L.d("AdsMOGO SDK", "com.baidu.mobads.AdService is exist");
				} catch (Exception e) {
					// 获取不到AdService时，说明不是随本SDK附带的版本，提醒开发者
					Log.e("AdsMOGO SDK", "您使用的百度SDK不是最佳版本。");
					Log.e("AdsMOGO SDK", "建议您使用在芒果官网下载(即芒果SDK中附带)的百度SDK，");
					Log.e("AdsMOGO SDK", "此SDK是百度与芒果技术联调测试通过后双方认证的最稳定版本，");
					Log.e("AdsMOGO SDK", "可以最大程度的保证广告的正常展示及您的APP稳定运行。");
					Log.e("AdsMOGO SDK", "The Baidu SDK you are using is not the optimum one.");
					Log.e("AdsMOGO SDK",
							"An updated version from AdsMoGo website is highly recommanded.  It has passed the joint debugging and test of Baidu and AdsMOGO. A more stable version can best optimise your APP performance.");

					if (context != null) {
						try {
							// 仅在模拟器上弹出提示框
							if (!context.isFinishing() && isEmulator(context)) {
								// The dialog appears only on an emulator and only while the
								// activity is not finishing, so on real devices the check just
								// logs.
								AlertDialog.Builder builder = new AlertDialog.Builder(context);
								builder.setMessage("您使用的百度SDK不是最佳版本。建议您使用在芒果官网下载(即芒果SDK中附带)的百度SDK，此SDK是百度与芒果技术联调测试通过后双方认证的最稳定版本，可以最大程度的保证广告的正常展示及您的APP稳定运行。").setTitle("提示")
										.setPositiveButton("确认", new PositiveClickListener()).setNegativeButton("取消", new NegativeClickListener());

								AlertDialog ad = builder.create();
								// A TYPE_SYSTEM_ALERT window needs the system alert window
								// permission. Any failure from creating or showing the dialog is
								// swallowed by the empty catch, leaving only the log lines.
								ad.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
								ad.show();
							}
						} catch (Exception e1) {
						}
					}
				}
			}
		} catch (ClassNotFoundException e) {
			// 未集成百度SDK，不需要提醒
		}
	}

	// 隐藏WebView的缩放控件按钮
	public static void disableZoomControls(WebSettings settings, WebView webView) {
		// HONEYCOMB is API 11. From there the public setter hides the controls, and the flag stays
		// false only on older releases.
		boolean hasHiddenZoomControls = false;
		// setDisplayZoomControls 从 API 11 起可用，更低版本通过反射替换缩放控制器
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
			hasHiddenZoomControls = true;
		}
		if (!hasHiddenZoomControls) {
			try {
				// Older WebView keeps its zoom controller in this private field. If the field is
				// missing, NoSuchFieldException is printed and the controls stay as they were.
				Field mZoomButtonsControllerField = WebView.class.getDeclaredField("mZoomButtonsController");
				mZoomButtonsControllerField.setAccessible(true);
				// A new controller whose zoom controls are set to GONE replaces the WebView's own,
				// so the buttons never appear even when zoom gestures stay enabled.
				ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
				mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
				try {
					mZoomButtonsControllerField.set(webView, mZoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes everything below a directory depth-first, each child after its own contents. The
	 * directory passed in survives, while a plain file passed in is deleted. resetMarkFile relies
	 * on the folder surviving.
	 */
	private static void deleteRecursive(File f) {
		if (f.isDirectory()) {

			for (File child : f.listFiles()) {
				deleteRecursive(child);
				child.delete();
			}
		} else {

			f.delete();
		}

	}

	/**
	 * 重置 mark文件
	 * 
	 * @param keyString
	 * @param data
	 */
	private static void resetMarkFile(String keyString, String data) {
		String path = GetUserInfo.getSDcardPath();

		// Builds the same MOGO_AUDIANCE/key path that checkSdcardMark uses, so both agree on where
		// the single mark file lives.
		String mogoPath = path + "/MOGO_AUDIANCE";

		File file = new File(mogoPath);

		// The parent is created first because mkdir creates only one level, so the key folder
		// below can be made.
		if (!file.exists()) {
			file.mkdir();
		}
		String ruleFilePath = mogoPath + "/" + keyString;
		File ruleFile = new File(ruleFilePath);
		if (!ruleFile.exists()) {
			ruleFile.mkdir(); // 创建包名文件夹

			// The mark lives in the file name, and the file itself is created empty.
			String markFilePath = ruleFilePath + "/" + data;
			File markFile = new File(markFilePath);
			try {
				markFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else { // 存在包名文件夹，先清空

			// Clearing first leaves exactly one mark file, so checkSdcardMark later sees a length
			// of 1 and parses it.
			deleteRecursive(ruleFile);

			// Since deleteRecursive keeps the folder itself, this mkdir normally finds it present
			// and does nothing.
			ruleFile.mkdir(); // 创建包名文件夹

			String markFilePath = ruleFilePath + "/" + data;
			File markFile = new File(markFilePath);
			try {
				markFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 从assets中加载图片
	public static InputStream openAssetStream(Context context, String fileName) {
		// The caller owns the returned stream and must close it. A missing asset is logged and
		// yields null instead of an exception.
		AssetManager am = context.getResources().getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
			L.e("AdsMOGO SDK", "Read assets images error" + e.getMessage());
		}
		return is;
	}

	public static boolean hasRtsField(String jsonString) {
		// Only the presence of the rts key counts, whatever its value. Null input or a parse error
		// is caught and gives false.
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			if (jsonObject.has("rts")) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;

	}

	// 生成imei的MD5十六进制形式
	public static String convertToHex(String imei) {
		try {
			// Null or empty input returns "".
			if (!TextUtils.isEmpty(imei)) {
				// This one literal is not hashed: it is returned twice plus "00", which is 15 + 15
				// + 2 = 32 characters, the same length as a hex digest.
				if (imei.equals("000000000000000")) {
					return imei + imei + "00";
				}
				// Uses the platform default charset, while getMd5 uses UTF-8. For non-ASCII input
				// the two methods can hash different bytes.
				byte[] buffer = imei.getBytes();
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				messageDigest.reset();
				messageDigest.update(buffer);
				byte[] bytes = messageDigest.digest();
				StringBuffer md5hex = new StringBuffer();
				int digest;
				for (int i = 0; i < bytes.length; i++) {
					digest = bytes[i];
					// Adding 256 turns a signed byte into 0 to 255, so -1 becomes 255 and prints
					// "ff". Values under 16 get a leading "0", so 5 prints "05".
					if (digest < 0) {
						digest += 256;
					}
					if (digest < 16) {
						md5hex.append("0");
					}
					md5hex.append(Integer.toHexString(digest));
				}
				return md5hex.toString();
			}

		} catch (NoSuchAlgorithmException e) {
			// Only NoSuchAlgorithmException is caught, and it falls through to "".
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 用自定义字符表输出MD5
	 * 
	 * @param content
	 * @return
	 */
	public static String encrypt(String content) {
		// Stays null only if MD5 is unavailable.
		String ret = null;

		// Uses the default charset. A null content throws here, before the try block.
		byte[] encodeBytes = content.getBytes();
		// Each 4-bit value n is written as REP_CHAR[n], so the result has 32 characters like hex,
		// but it does not read as ordinary hex.
		char[] REP_CHAR = { '9', '0', '6', 'e', 'd', 'c', '1', 'b', '3', '8', '7', '2', 'a', '5', 'f', '4' };
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(encodeBytes);
			encodeBytes = md.digest();
			// 16 is the MD5 digest length, which gives 32 output characters.
			int nbytes = 16;
			char[] str = new char[nbytes * 2];
			int k = 0;
			for (int i = 0; i < nbytes; i++) {
				byte byte0 = encodeBytes[i];
				// The byte is widened to int with its sign, and >>> 4 & 0xf still gives the high
				// nibble: byte -1 becomes 0xFFFFFFFF, and >>> 4 & 0xf gives 15. The next line
				// takes the low nibble.
				str[k++] = REP_CHAR[byte0 >>> 4 & 0xf];
				str[k++] = REP_CHAR[byte0 & 0xf];
			}
			ret = new String(str);
		} catch (NoSuchAlgorithmException e1) {
			// ignore, for android, will not throw
		}
		return ret;
	}

	/*
	 * 获取apk包名
	 */
	public static String getApkPackageName(Context context, String vAPKPath) {
		PackageInfo pkg = null;
		String vRet = null;
		// Parses the archive file at vAPKPath without installing it. A path that cannot be parsed
		// as a package gives a null PackageInfo.
		pkg = context.getPackageManager().getPackageArchiveInfo(vAPKPath, PackageManager.GET_ACTIVITIES);
		if (pkg != null) {
			// Reads the package name through applicationInfo. The result stays null when parsing
			// failed.
			vRet = pkg.applicationInfo.packageName;
		}
		return vRet;
	}

	/**
	 * 
	 * @param ctx
	 *            Context
	 * @return true:模拟器
	 */
	public static boolean isEmulator(Context ctx) {
		boolean result = false;
		try {
			// getDeviceId needs the phone state permission. Its SecurityException, like any other
			// exception here, makes the method return false.
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();
			// A device id equal to this literal counts as an emulator. Otherwise only the
			// Build.MODEL values sdk and google_sdk do.
			if (deviceId != null && deviceId.equals("000000000000000")) {
				result = true;
			} else {
				result = Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk");
			}
		} catch (Exception e) {
			return false;
		}
		return result;
	}
}
