/*
 * Holds the three push switches as static fields, loaded from and saved to the
 * "save_push_settings" file. Call initPushSettings or loadPushSettings before reading them, since
 * they start out false.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送设置管理器
 * 封装所有推送相关的开关状态
 */
public class PushSettings {

    /** 是否开启推送 */
    public static boolean pushEnabled;

    /** 是否开启推送声音 */
    public static boolean pushSoundEnabled;

    /** 是否开启推送震动 */
    public static boolean pushShakeEnabled;

    /**
     * 初始化推送设置，从持久化存储中加载
     */
    public static void initPushSettings(Context context) {
        loadPushSettings(context);
    }

    /**
     * 从 SharedPreferences 加载推送设置
     */
    public static void loadPushSettings(Context context) {
        try {
            SharedPreferences pushPrefs = context.getSharedPreferences("save_push_settings", Activity.MODE_PRIVATE);
            // Missing entries default to true, so a fresh install has every switch on. On an
            // exception, the fields keep their previous values.
            pushEnabled = pushPrefs.getBoolean("pushBoo", true);
            pushSoundEnabled = pushPrefs.getBoolean("pushSoundBoo", true);
            pushShakeEnabled = pushPrefs.getBoolean("pushShakeBoo", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存推送设置到 SharedPreferences
     */
    public static void savePushSettings(Context context) {
        SharedPreferences pushPrefs = context.getSharedPreferences("save_push_settings", Activity.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = pushPrefs.edit();
        editor.putBoolean("pushBoo", pushEnabled);
        editor.putBoolean("pushSoundBoo", pushSoundEnabled);
        editor.putBoolean("pushShakeBoo", pushShakeEnabled);
        // commit writes all three values together and blocks until they are stored.
        editor.commit();
    }
}
