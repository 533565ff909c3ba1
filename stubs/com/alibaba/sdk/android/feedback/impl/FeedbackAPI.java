// Stand-in for the Alibaba feedback SDK entry point com.alibaba.sdk.android.feedback.impl.FeedbackAPI.
// It keeps the keys it is given; no feedback is sent anywhere.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {
    private static Application application;
    private static String appKey;
    private static String appSecret;

    public static void init(Application app, String key, String secret) {
        application = app;
        appKey = key;
        appSecret = secret;
    }
}
