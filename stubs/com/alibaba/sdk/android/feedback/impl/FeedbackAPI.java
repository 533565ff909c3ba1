// Stand-in for the Alibaba feedback SDK entry point com.alibaba.sdk.android.feedback.impl.FeedbackAPI.
// It keeps the keys and settings it is given; no feedback screen opens and nothing is sent anywhere.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {
    private static Application application;
    private static String appKey;
    private static String appSecret;
    private static String userNick;
    private static boolean translucent;

    public static void init(Application app, String key, String secret) {
        application = app;
        appKey = key;
        appSecret = secret;
    }

    public static void openFeedbackActivity() {
    }

    public static void setUserNick(String nick) {
        userNick = nick;
    }

    public static void setTranslucent(boolean value) {
        translucent = value;
    }
}
