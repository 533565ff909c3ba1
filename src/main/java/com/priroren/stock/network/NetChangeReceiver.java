/*
 * Responds to connectivity broadcasts. On each one it updates NetworkStatusManager and posts a
 * BooleanEvent to LiveEventBus. With no activity it then notifies NetworkMonitor. With an activity
 * it calls onNetworkChanged only on a real transition, which it detects with lastNetState.
 */
package com.priroren.stock.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.network.status.NetworkStatusManager;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.util.BooleanEvent;
import com.priroren.stock.util.LiveEventBus;

public class NetChangeReceiver extends BroadcastReceiver {

    // 1 = connected, 0 = disconnected
    private int lastNetState = 1;
    /**
     * Null when built with the no-argument constructor, which sends onReceive down the
     * NetworkMonitor branch.
     */
    private SystemBasicSubActivity activity;

    public NetChangeReceiver(@NonNull SystemBasicSubActivity activity) {
        this.activity = activity;
    }

    public NetChangeReceiver(){}

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (TextUtils.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
            // An exception while updating status or posting the event is printed, and the method
            // goes on with the notification below.
            try {
                NetworkStatusManager.getInstance().setNetworkAvailable(NetworkUtils.isNetworkConnected());
                LiveEventBus.INSTANCE.postEvent(new BooleanEvent(NetworkUtils.isNetworkConnected()));
            }catch (Exception e){
                e.printStackTrace();
            }
            // The no-argument instance (the one NetworkMonitor registers) tells the monitor's observers
            // and stops here; it never tracks lastNetState.
            if(activity == null)
            {
                NetworkMonitor.getInstance().notifyNetworkChanged(context);
                return;
            }
            // Since lastNetState starts at 1, a first "connected" broadcast calls nothing.
            // Example: disconnected sets 0 and calls false, a second disconnected does nothing,
            // and connected calls true and sets 1.
            if (NetworkUtils.isNetworkConnected()){
                if(lastNetState == 0) {
                    activity.onNetworkChanged(true);
                    lastNetState = 1;
                }
            }else{
                if(lastNetState == 1) {
                    lastNetState = 0;
                    activity.onNetworkChanged(false);
                }
            }
        }
    }
}
