// Stand-in for the Tencent IM UI kit entry point com.tencent.qcloud.tim.uikit.TUIKit. init keeps
// the context, app id and settings; login signs in through the IM SDK's TIMManager.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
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

    /** Signs the user in to IM with the signature the app's server made for them. */
    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /** Drops what init kept. */
    public static void unInit() {
        appContext = null;
        configs = null;
        imEventListener = null;
    }
}
