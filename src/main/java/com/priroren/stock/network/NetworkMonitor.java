package com.priroren.stock.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Process-wide holder for one connectivity receiver that has no activity attached.
 */
public class NetworkMonitor {

    /**
     * Volatile is needed so the double-checked lock below never hands out a partly built instance.
     */
    private static volatile NetworkMonitor instance;
    private NetChangeReceiver receiver;
    private Context context;

    private NetworkMonitor() {
        receiver = new NetChangeReceiver();
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Each call registers the same receiver again and keeps only the newest context; nothing here
     * unregisters it.
     */
    public void register(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(this.receiver, filter);
    }
}
