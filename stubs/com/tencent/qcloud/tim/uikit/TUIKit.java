// Stand-in for the Tencent IM UI kit entry point com.tencent.qcloud.tim.uikit.TUIKit. init keeps
// the context, app id and settings; no IM connection is made.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static int sdkAppId;
    private static TUIKitConfigs configs;
    private static IMEventListener imEventListener;

    public static void init(Context context, int appId, TUIKitConfigs tuiKitConfigs) {
        appContext = context.getApplicationContext();
        sdkAppId = appId;
        configs = tuiKitConfigs;
    }

    /** The listener of IM connection events; with no connection nothing is reported to it. */
    public static void setIMEventListener(IMEventListener listener) {
        imEventListener = listener;
    }

    /** There is no IM service to log in to: the login always fails. */
    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        if (callback != null) {
            callback.onError("TUIKit", -1, "IM not available");
        }
    }

    /** Drops what init kept. */
    public static void unInit() {
        appContext = null;
        configs = null;
        imEventListener = null;
    }
}
