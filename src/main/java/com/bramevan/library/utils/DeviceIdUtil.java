/*
 * Reads the device's Android ID through the global context from BaseApplication.
 */
package com.bramevan.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.bramevan.library.BaseApplication;

/**
 * @description: 设备标识（Android ID）
 */
public class DeviceIdUtil {

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        Context context = BaseApplication.getAppContext();
        // Returns an empty string when BaseApplication.init has not run yet, and also below when
        // the setting is absent.
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
