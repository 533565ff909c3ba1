package com.priroren.stock.data.manager;

import android.content.Context;

import com.priroren.stock.data.entity.UserData;

/**
 * The user session under the names some screens call it by; every member below is the same
 * session as {@link UserSession}, whose members it inherits.
 */
public class UserManager extends UserSession {

    static final String RISK_PREFS = "risk_confirm";

    /** The user id, or (when orDevice) the device token while nobody is logged in. */
    public static String getUserId(boolean orDevice) {
        return getUserIdOrDeviceId(orDevice);
    }

    /** The IM account of the user: the user id, or the device token while logged out. */
    public static String getAccount(boolean orDevice) {
        return getUserIdOrDeviceId(orDevice);
    }

    public static String getNickName() {
        return getUserName();
    }

    public static String getDeviceUserToken() {
        return getDeviceToken();
    }

    public static void deviceLogin(Context context, boolean save) {
        registerDevice(context, save);
    }

    public static void saveUserInfo(UserData data, Context context) {
        onLoginSuccess(data, context);
    }

    public static void saveLoginUser(UserData data, Context context) {
        onLoginSuccess(data, context);
    }

    /** The query that passes the session on to a web page. */
    public static String getUrlSuffix() {
        return "&userToken=" + getUserTokenOrDeviceToken() + "&userId=" + getUserId();
    }

    public static boolean checkLogin(Context context, int type) {
        return needLogin(context);
    }

    public static boolean checkLoginType(Context context, int type) {
        return needLogin(context);
    }

    public static boolean checkNotLoginWithType(Context context, int type) {
        return needLogin(context);
    }

    public static boolean a(Context context, int type) {
        return needLogin(context);
    }

    public static boolean checkNoLogin(Context context) {
        return needLogin(context);
    }

    public static boolean checkNotLogin(Context context) {
        return needLogin(context);
    }

    public static boolean checkNotLoggedIn(Context context) {
        return needLogin(context);
    }

    public static boolean checkLoginOrRegister(Context context) {
        return needLogin(context);
    }

    public static boolean checkLoginRequired(Context context) {
        return needLogin(context);
    }

    public static boolean isLoginRequired(Context context) {
        return needLogin(context);
    }

    public static boolean checkTradeLogin(Context context) {
        return needLogin(context);
    }

    public static boolean interceptUrl(Context context, String url, String title) {
        return needLogin(context);
    }

    /** Whether the user has confirmed the trade risk notice (saved by StockNavigator.saveRiskConfirmed). */
    public static boolean isRiskConfirmed(Context context) {
        return context.getApplicationContext().getSharedPreferences(RISK_PREFS, Context.MODE_PRIVATE)
                .getBoolean(getUserIdOrDeviceId(true), false);
    }

    /** The key under which a one-time guide is remembered: one per user (or device). */
    public static String getGuideInfo() {
        return getUserIdOrDeviceId(true);
    }
}
