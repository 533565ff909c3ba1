package com.priroren.stock.auth.soter.core;

import android.text.TextUtils;

import com.tencent.soter.wrapper.SoterWrapperApi;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;

/**
 * Starts Soter for the app and holds the value that the current sign-in hands to the biometric
 * flow; a sign-in or sign-out clears it.
 */
public class InputValidator {

    private static Object value;

    /** Starts Soter with the context given to BiometricSupport.init; the callback gets the outcome. */
    public static void prepare(SoterProcessCallback<SoterProcessNoExtResult> callback) {
        SoterWrapperApi.init(BiometricSupport.getInstance().getContext(), callback);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static void setValue(Object newValue) {
        value = newValue;
    }

    public static void setInstance(Object newValue) {
        setValue(newValue);
    }

    public static void clear(Object newValue) {
        setValue(newValue);
    }
}
