/*
 * Holds screen metrics and app and device version data in static fields shared across the app.
 * initScreenInfo fills them all from a Context. dpToPx calls initScreenInfo on first use, when no
 * metrics are stored yet.
 */
package com.teldavan.library.chart;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.teldavan.library.config.ConfigHolder;

public class DeviceInfo {
	public static String versionName;
	public static int versionCode;
	public static int screenHeight;
	public static int screenWidth;
	public static String sdkVersion;
	public static String osVersion;
	public static String deviceModel;
	public static String releaseTag;
	public static String channelId = "";
	public static DisplayMetrics displayMetrics;

	/**
	 * 转换dpi
	 */
	public static int dpToPx(float dip, Context context) {
		if (displayMetrics == null) {
			initScreenInfo(context);
		}
		// Rounds up, so any fractional pixel becomes a whole one. For example, 1.5 dp at density
		// 2.75 is 4.125, which gives 5.
		return (int) Math.ceil(dip * displayMetrics.density);
	}

	/**
	 * 获取当前屏幕大小参数及应用版本信息
	 */
	public static void initScreenInfo(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		PackageManager localPackageManager = context.getPackageManager();
		// Set before the try block, so the channel id is stored even when the package lookup
		// fails.
		DeviceInfo.channelId = ConfigHolder.getUserSession().getChannelId();
		try {
			PackageInfo localPackageInfo = localPackageManager.getPackageInfo(context.getPackageName(), 0);
			DeviceInfo.versionName = localPackageInfo.versionName;
			DeviceInfo.versionCode = localPackageInfo.versionCode;
			DeviceInfo.sdkVersion = Build.VERSION.SDK;
			DeviceInfo.deviceModel = Build.MODEL;
			DeviceInfo.osVersion = Build.VERSION.RELEASE;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
		}
	}
}
