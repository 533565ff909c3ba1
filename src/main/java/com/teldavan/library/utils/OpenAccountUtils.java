package com.teldavan.library.utils;

import android.text.TextUtils;

/**
 * Reads the user's account-opening status value.
 */
public class OpenAccountUtils {

    /** Status value of an opened account. */
    private static final String OPENED = "2";

    /** True unless the status value says the account is opened. */
    public static boolean needOpenAccount(String statusValue) {
        return TextUtils.isEmpty(statusValue) || !OPENED.equals(statusValue);
    }
}
