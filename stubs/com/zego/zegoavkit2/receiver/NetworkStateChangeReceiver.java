/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zego.zegoavkit2.listener.OnNetworkStateChangeListener;

/** Reports connectivity changes. */
public class NetworkStateChangeReceiver extends BroadcastReceiver {
    private final OnNetworkStateChangeListener listener;

    public NetworkStateChangeReceiver(OnNetworkStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkStateChange();
        }
    }
}
