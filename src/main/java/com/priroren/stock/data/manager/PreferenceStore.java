/*
 * Two storage styles share this class. The static helpers use the key as the SharedPreferences
 * file name and keep one int under "init" and one string under "str" in that file, so each key is
 * its own small file. For those writes, isRecycle true uses apply, which returns before the disk
 * write, and false uses commit, which blocks until written. The instance methods and the skin key
 * use the single file "material_intro_preferences", holding per-account flags and apply details.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private SharedPreferences pref;

    // 昼夜模式key
    public static final String SKIN_KEY = "SKIN_Key";

    /**
     * Opens the shared file once; every instance method reads or writes through this handle and
     * saves with apply.
     */
    public PreferenceStore(Context context) {
        //共享preferences文件获取
        pref = context.getSharedPreferences("material_intro_preferences", Activity.MODE_PRIVATE);
    }

    public static int getSkinKey(Context context) {
        // Returns -1 until saveSkinKey has stored a value.
        return context.getSharedPreferences("material_intro_preferences", Activity.MODE_PRIVATE).getInt(PreferenceStore.SKIN_KEY, -1);
    }

    public static void saveSkinKey(Context context, int skinKey) {
        // Uses commit, so the value is on disk when this returns.
        context.getSharedPreferences("material_intro_preferences", Activity.MODE_PRIVATE).edit().putInt(PreferenceStore.SKIN_KEY, skinKey).commit();
    }

    public static int getInitValue(Context context, String key) {
        return context.getSharedPreferences(key, Activity.MODE_PRIVATE).getInt("init", 0);
    }

    public static int getInitValueOrDefault(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(key, Activity.MODE_PRIVATE).getInt("init", defaultValue);
    }

    /**
     * Returns null when nothing is stored, which loadCodeList treats as an empty list.
     */
    public static String getStringValue(Context context, String key) {
        return context.getSharedPreferences(key, Activity.MODE_PRIVATE).getString("str", null);
    }

    /**
     * Unlike getStringValue, this tolerates a null context and defaults to ""; getString returns
     * this variant.
     */
    public static String getStringValueOrEmpty(Context context, String key) {
        if (context == null)
            return "";

        return context.getSharedPreferences(key, Activity.MODE_PRIVATE).getString("str", "");
    }

    public static void saveInitValue(Context context, String key, int value) {
        persistInitValue(context, key, value, true);
    }

    public static void persistInitValue(Context context, String key, int value, boolean isRecycle) {
        android.content.SharedPreferences.Editor et = context.getSharedPreferences(key, Activity.MODE_PRIVATE).edit();
        et.putInt("init", value);
        if (isRecycle) {
            et.apply();
        } else {
            et.commit();
        }
    }

    public static void saveStringValue(Context context, String key, String value) {
        persistStringValue(context, key, value, true);
    }

    public static void persistStringValue(Context context, String key, String value, boolean isRecycle) {
        // A null context drops the write without error.
        if (context == null)
            return;

        android.content.SharedPreferences.Editor et = context.getSharedPreferences(key, Activity.MODE_PRIVATE).edit();
        et.putString("str", value);
        if (isRecycle) {
            et.apply();
        } else {
            et.commit();
        }
    }

    // ---- the same store under the names other screens call it by

    public static String getString(Context context, String key) {
        return getStringValueOrEmpty(context, key);
    }

    public static void putString(Context context, String key, String value) {
        saveStringValue(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        saveStringValue(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return getInitValue(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        saveInitValue(context, key, value);
    }

    /**
     * 是否同意
     */
    public boolean isAgreed(String accountName) {
        // A null accountName is concatenated as "null", so it reads its own flag; an account never
        // marked agreed reads false.
        final String key = "isAgree" + accountName;
        return pref.getBoolean(key, false);
    }

    public void saveApplyName(String applyName) {
        pref.edit().putString("applyName", applyName).apply();
    }

    public void saveApplyPhone(String applyPhone) {
        pref.edit().putString("applyPhone", applyPhone).apply();
    }

    public void setFlagTrue(String key) {
        pref.edit().putBoolean(key, true).apply();
    }

    public void setDevicesInfoVisible(String accountName, boolean visible) {
        pref.edit().putBoolean("isShowDevicesInfo" + accountName, visible).apply();
    }

    /**
     * 同意
     */
    public void setAgreed(String accountName) {
        final String key = "isAgree" + accountName;
        pref.edit().putBoolean(key, true).apply();
    }
}
