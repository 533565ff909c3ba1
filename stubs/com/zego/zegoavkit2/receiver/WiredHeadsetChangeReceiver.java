/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zego.zegoavkit2.listener.OnWiredHeadsetChangeListener;

/** Reports wired headset plug (state 1) and unplug (state 0) broadcasts. */
public class WiredHeadsetChangeReceiver extends BroadcastReceiver {
    private final OnWiredHeadsetChangeListener listener;

    public WiredHeadsetChangeReceiver(OnWiredHeadsetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        if (intent.getIntExtra("state", 0) == 1) {
            listener.onWiredHeadsetOn();
        } else {
            listener.onWiredHeadsetOff();
        }
    }
}
