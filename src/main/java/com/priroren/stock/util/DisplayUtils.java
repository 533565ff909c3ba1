/*
 * Static helpers that measure the display and system bars for layout: whether a navigation bar is
 * shown and its height, the status-bar height, the real screen size, and the gap between a view's
 * visible bottom and the screen bottom. hasNavigationBar decides presence from a global setting
 * when DeviceUtils.isMiui() is true. Otherwise it starts from the framework's
 * config_showNavigationBar resource, which a system property and a settings flag can override, and
 * getNavigationBarHeight builds on that answer. getRealScreenSize tries several sources in turn
 * and keeps the last one that succeeds, and getViewBottomOffset uses it for one brand.
 */
package com.priroren.stock.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.priroren.stock.ui.helper.ActivityUtil;
import com.priroren.stock.ui.component.DeviceUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayUtils {
	/**
	 * Read once from the system resources when the class loads, so it does not follow a particular
	 * context's configuration; getDensity reads the context's own value instead.
	 */
	public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;//单位像素之比例因子
	private static Boolean cachedNavBarState = null; 
	/**
	 * 判断是否存在虚拟按键
	 * @param context
	 * @return
	 */
	public static boolean hasNavigationBar(@NonNull Context context) {
		// When DeviceUtils.isMiui() is true, the answer comes only from the force_fsg_nav_bar
		// global setting, and the resource and property checks below are skipped.
		if (DeviceUtils.isMiui()) {
			if (isFullScreenGestureForced(context)) {
				return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) == 0;
			} else {
				return false;
			}
		}
		Resources rs = context.getResources();
		// getIdentifier returns 0 when the framework has no such boolean, which leaves hasNav
		// false.
		int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
		boolean hasNav = false;
		boolean hasNaivMin = false;
		if (id > 0) {
			hasNav = rs.getBoolean(id);
		}

		// The system property and the settings flag can override the resource value.
		// qemu.hw.mainkeys equal to "1", or navigationbar_is_min equal to 1, means no bar; "0"
		// means a bar; any other property value keeps the resource result. Any reflection or
		// settings failure is swallowed, and the resource value is returned unchanged.
		try {
			Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			// Below API 21 the flag is read from Settings.System, and from API 21 on from
			// Settings.Global.
			int naivi = Build.VERSION.SDK_INT < 21 ?
					Settings.System.getInt(context.getContentResolver(), "navigationbar_is_min", 0) : Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
			if ("1".equals(navBarOverride) || 1 == naivi) {
				hasNaivMin = false;
			} else if ("0".equals(navBarOverride)) {
				hasNaivMin = true;
			} else {
				hasNaivMin = hasNav;
			}
			hasNav = hasNaivMin;
		} catch (Exception var7) {
		}
		return hasNav;
	}

	public static int dpToPx(Context context, int dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel; e.g. density 1.5 and 3 dp give
		// 4.5 + 0.5 = 5.0, so 5. A null context gives density 0 and so 0.
		return (int) (getDensity(context) * (float) dp + 0.5D);
	}
	public static int getNavBarHeightCompat(Context context) {
		return getNavigationBarHeight(context);
	}
	/**
	 * 获取屏幕的dp密度
	 */

	public static float getDensity(Context context) {
		return context == null ? 0.0F : context.getResources().getDisplayMetrics().density;
	}

	public static int getNavigationBarHeight(Context context) {
		// The height is the framework's navigation_bar_height dimension in pixels, returned only
		// when hasNavigationBar is true and the config_showNavigationBar resource exists;
		// otherwise it is 0.
		if (hasNavigationBar(context)) {
			AppLogger.errorWithTag("UIDisplayHelper","--显示虚拟导航了--");
			//获取NavigationBar的高度
			if(context.getResources().getIdentifier("config_showNavigationBar", "bool", "android")!=0){
				int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
				return context.getResources().getDimensionPixelSize(resourceId);
			}else{
				return 0;
			}
		} else {
			AppLogger.errorWithTag("UIDisplayHelper","--显示虚拟导航了--");
			return 0;
		}
	}

	/**
	 * Returns pixels from the bottom of the view's visible rectangle to the screen bottom, so a
	 * view hidden by the bottom edge yields a smaller value.
	 */
	public static int getViewBottomOffset(Context context, View view) {
		final int[] size = getRealScreenSize(context);
		Rect r = new Rect();
		view.getGlobalVisibleRect(r);

		int h = ActivityUtil.getScreenHeight();
		// For this one brand the real display height from getRealScreenSize is used in place of
		// ActivityUtil.getScreenHeight.
		if (android.os.Build.BRAND.equalsIgnoreCase("SMARTISAN")) {
			return size[1] - r.bottom;
		}
		return h - r.bottom;
	}

	public static int[] getRealScreenSize(Context context) {
		int[] size = new int[2];
		int width = 0;
		int height = 0;

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();

		// Starting values come from DisplayMetrics for the application area; each later source
		// overwrites them only if it succeeds.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		d.getMetrics(displayMetrics);
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;

		// Hidden raw-size methods are called by reflection; any failure is ignored and the earlier
		// values are kept.
		try {
			width = (Integer) Display.class.getMethod("getRawWidth").invoke(d);
			height = (Integer) Display.class.getMethod("getRawHeight").invoke(d);
		} catch (Exception ex) {
		}

		//new pleasant way to get real metrics
		Point realSize = new Point();
		// getRealSize is tried last, so when it succeeds its size wins over both earlier sources.
		try {
			d.getRealSize(realSize);
			Display.class.getMethod("getRealSize", Point.class).invoke(d, realSize);
			width = realSize.x;
			height = realSize.y;
		} catch (Exception ex) {
		}

		size[0] = width;
		size[1] = height;
		return size;
	}

	public static int getStatusBarHeight(Context context) {
		Class<?> c = null;
		Object instance = null;
		Field field = null;
		int x = 0, sbar = 0;
		try {
			// Looks up the status_bar_height id in the framework's internal dimen class by
			// reflection and resolves it to pixels with the context's resources; on any failure
			// the trace is printed and 0 is returned.
			c = Class.forName("com.android.internal.R$dimen");
			instance = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(instance).toString());
			sbar = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return sbar;
	}

	public static boolean isFullScreenGestureForced(Context context) {
		// An absent setting reads as the default 0, so the result is false.
		boolean isFullScreenForced = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
		return isFullScreenForced;
	}
}
