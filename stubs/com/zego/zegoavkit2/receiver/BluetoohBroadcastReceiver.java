/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2.receiver;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zego.zegoavkit2.listener.OnBluetoothHeadsetChangeListener;

/** Reports a bluetooth headset connecting, and its disconnecting or bluetooth turning off. */
public class BluetoohBroadcastReceiver extends BroadcastReceiver {
    private static final String HEADSET_STATE_CHANGED = "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED";

    private final OnBluetoothHeadsetChangeListener listener;

    /** Whether a bluetooth headset is connected now. */
    public static boolean isBlueToothHeadsetConnected() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            return adapter != null && adapter.isEnabled()
                    && adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException e) {
            return false;
        }
    }

    public BluetoohBroadcastReceiver(OnBluetoothHeadsetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (HEADSET_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            if (state == BluetoothProfile.STATE_CONNECTED) {
                listener.onBluetoothHeadsetOn();
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                listener.onBluetoothHeadsetOff();
            }
        } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_OFF) {
            listener.onBluetoothHeadsetOff();
        }
    }
}
