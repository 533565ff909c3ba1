// Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMManager, whose AAR works only through its
// native library: the signed-in IM user of this process, kept in memory.
package com.tencent.imsdk;

import android.text.TextUtils;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Signs the user in; a login needs a user id and its signature. */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callback.onError(6017, "identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        loginUser = "";
        callback.onSuccess();
    }

    /** The signed-in user, or "" when none. */
    public String getLoginUser() {
        return loginUser;
    }
}
