/*
 * Keeps process-wide static values. Until initDisplay runs, the screen sizes are 0 and the
 * version, channel and device strings keep their initial values, so it must run before anything
 * reads them. initDisplay copies the display metrics, reads the package version and channel, and
 * fills the three id fields from ANDROID_ID, also writing into ScreenUtil and CommonDataManager.
 * The other methods are stateless helpers for dp conversion, the source parameter, orientation,
 * network and foreground checks.
 */
package com.priroren.stock.data.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * 设备与应用环境: screen size and density, app version, channel and device identity, filled by
 * {@link #initDisplay(Context)} at start. A build for a partner carries a source parameter; such a
 * build hides sharing and rating.
 */
public class AppEnvironment {

    /**
     * One shared instance, final so its reference never changes. initDisplay overwrites its
     * contents with setTo, and dpToPx falls back to its density when no context is given.
     */
    public static final DisplayMetrics displayMetrics = new DisplayMetrics();
    public static int screenWidth;
    public static int screenHeight;

    public static String versionName = "";
    public static int versionCode;
    public static String channelCode = "";
    public static String sParam = "";
    /** The package type sent with web links and requests. */
    public static String marketCode = "1";
    /**
     * packType copies marketCode's initial value once, at class load; changing marketCode later
     * does not change packType.
     */
    public static String packType = marketCode;
    /** Client type sent to the trade server (2: Android). */
    public static String clientType = "2";
    /** The partner source of this build; empty for the app's own build. */
    public static String source = "";

    public static String imei = "";
    public static String deviceId = "";
    public static String deviceSerial = "";
    public static String deviceBrand = "";
    public static String sdkVersion = "";
    public static String osRelease = "";

    /** Text size chosen for toasts. */
    public static int toastGravity;
    /** Set once a page has run the start-time loads (SystemBasicActivity.onResume); cleared in the background. */
    public static boolean isInitialized;

    /**
     * Lets isLandscape work without a caller's context; it is null before initDisplay, and
     * isLandscape then returns false.
     */
    private static Context appContext;

    public static void initDisplay(Context context) {
        // Stores the application context rather than the one passed in, so a finished activity is
        // not kept reachable from this static field.
        appContext = context.getApplicationContext();
        displayMetrics.setTo(context.getResources().getDisplayMetrics());
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        ScreenUtil.a = screenWidth;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (Exception e) {
            versionName = "";
        }
        channelCode = ChannelHelper.getChannel(context);
        sParam = channelCode;
        // ANDROID_ID may come back null, and the check below turns that into an empty string.
        // deviceSerial, deviceId, imei and CommonDataManager.DEVICEID all take this one value.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceSerial = androidId == null ? "" : androidId;
        deviceId = deviceSerial;
        CommonDataManager.DEVICEID = deviceId;
        imei = deviceSerial;
        // Lower-casing makes brand comparisons independent of how the device reports case, so
        // "ABC" becomes "abc"; a null brand gives an empty string.
        deviceBrand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        osRelease = Build.VERSION.RELEASE;
    }

    public static int dpToPx(float dp, Context context) {
        // Without a context it uses the density copied in initDisplay. That density is 0 if
        // initDisplay has not run, which makes every result 0.
        float density = context != null ? context.getResources().getDisplayMetrics().density : displayMetrics.density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28, not 27.
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPxInt(int dp, Context context) {
        // Only widens the int to float and forwards, so the result is the same as dpToPx.
        return dpToPx(dp, context);
    }

    /** The height left below a header of the given dp height. */
    public static int getBottomOffset(int dp, Context context) {
        // Uses the full display height from the context's resources, not screenHeight: at 800 px
        // and density 2, a 50 dp header gives 800 - 100 = 700.
        return context.getResources().getDisplayMetrics().heightPixels - dpToPx(dp, context);
    }

    public static String getDeviceModelNoSpaces() {
        // Removes only plain spaces, so "AB 12" becomes "AB12"; a null model gives an empty
        // string.
        return Build.MODEL == null ? "" : Build.MODEL.replace(" ", "");
    }

    public static String getClientVersion() {
        return versionName;
    }

    public static boolean hasSourceParam() {
        return !TextUtils.isEmpty(source);
    }

    public static String getSourceParam() {
        // With source "abc" this yields "&source=abc", ready to append to a URL that already has a
        // query; with no source it adds nothing.
        return hasSourceParam() ? "&source=" + source : "";
    }

    /**
     * Share hiding rests directly on the source test, so any non-empty source hides sharing.
     */
    public static boolean isShareHidden() {
        return hasSourceParam();
    }

    public static boolean isLandscape() {
        Context context = appContext;
        // Reads the orientation from the stored application context, so it reflects the current
        // configuration, not any one activity's own setting.
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** True when no network is connected. */
    public static boolean isNetworkUnavailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            // A missing connectivity service is treated as no network.
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and a network not yet connected both count as unavailable.
        return info == null || !info.isConnected();
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named exactly like the package counts, and the first match decides
            // the answer; other processes of the app are ignored.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // Reached when no process has the package name, and that case is treated as not in the
        // foreground.
        return false;
    }
}
