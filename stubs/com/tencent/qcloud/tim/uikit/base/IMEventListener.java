// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.base;

/** Events of the IM connection; with no connection none of them is ever reported. */
public abstract class IMEventListener {

    /** The account signed in on another device. */
    public void onForceOffline() {
    }

    public void onDisconnected(int code, String desc) {
    }

    /** The user's VIP state changed. */
    public void onChangeVIP() {
    }
}
