/*
 * Static holder for the shared TradeNavigator and UserSession. init calls BaseApplication.init and
 * then stores both objects, and each getter returns null until init has run.
 */
package com.teldavan.library.config;

import android.content.Context;

import com.bramevan.library.BaseApplication;

public class ConfigHolder {
    private static UserSession userSession;

    public static TradeNavigator getNavigator() {
        return navigator;
    }

    public static UserSession getUserSession() {
        return userSession;
    }

    public static void init(Context context,TradeNavigator tradeNavigator, UserSession userSession) {
        BaseApplication.init(context);
        ConfigHolder.userSession = userSession;
        navigator = tradeNavigator;
    }

    private static TradeNavigator navigator;

}
