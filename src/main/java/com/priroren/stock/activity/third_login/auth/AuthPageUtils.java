/*
 * Final class with two static methods that each take an AuthPageHelper listener and return without
 * calling it.
 */
package com.priroren.stock.activity.third_login.auth;

public final class AuthPageUtils {

    public static void dispatchCallClick(AuthPageHelper.AuthPageListener listener) {

    }

    public static void dispatchOtherLoginClick(AuthPageHelper.AuthPageListener listener) {

    }
}
