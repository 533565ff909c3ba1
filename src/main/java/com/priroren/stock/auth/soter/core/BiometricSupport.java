/*
 * A process-wide singleton keeps the application context given to init and stores one boolean per
 * biometric type in a private preferences file. The is and set variants all lead to isEnabled and
 * setEnabled.
 */
package com.priroren.stock.auth.soter.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user turned biometric (fingerprint) sign-in on, per biometric type, kept in the
 * app's preferences.
 */
public class BiometricSupport {

    private static final String PREFS = "biometric_support";
    /**
     * Keys are this prefix plus the type number, so type 2 is stored under "enabled_2".
     */
    private static final String KEY_ENABLED = "enabled_";

    private static final BiometricSupport INSTANCE = new BiometricSupport();

    private Context context;

    public static BiometricSupport getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    Context getContext() {
        return context;
    }

    private SharedPreferences prefs(Context context) {
        // A context passed in wins, as its application context; otherwise the one from init is
        // used, and with neither this returns null.
        Context c = context != null ? context.getApplicationContext() : this.context;
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled(int biometricType) {
        SharedPreferences prefs = prefs(null);
        // Before init, or when nothing was stored for the type, the type reads as off.
        return prefs != null && prefs.getBoolean(KEY_ENABLED + biometricType, false);
    }

    public boolean isOpened(int biometricType) {
        return isEnabled(biometricType);
    }

    public boolean isBiometricEnabled(int biometricType) {
        return isEnabled(biometricType);
    }

    public boolean isBiometricOpened(int biometricType) {
        return isEnabled(biometricType);
    }

    public void setEnabled(Context context, boolean enabled, int biometricType) {
        SharedPreferences prefs = prefs(context);
        // Without any context the change is dropped silently; apply updates memory at once and
        // writes to disk asynchronously.
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_ENABLED + biometricType, enabled).apply();
        }
    }

    public void setBiometricEnabled(Context context, boolean enabled, int biometricType) {
        setEnabled(context, enabled, biometricType);
    }

    public void setFingerprintEnabled(Context context, boolean enabled, int biometricType) {
        setEnabled(context, enabled, biometricType);
    }

    /** Turns every biometric type off, as on sign-out. */
    public void reset(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
