/*
 * Holds a single lazily created Observable that owns a no-argument NetChangeReceiver. register
 * must be called with a Context before any broadcasts arrive. Each connectivity broadcast then
 * reaches notifyNetworkChanged, which pushes a wifi Boolean to every java.util.Observable
 * observer.
 */
package com.priroren.stock.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Observable;

public class NetworkMonitor extends Observable {

    /**
     * volatile so a thread reading the double-checked field outside the lock sees a fully
     * constructed monitor.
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

    public void register(Context context) {
        // The context is kept because the receiver stays registered with it.
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(this.receiver, filter);
    }

    /** Tells the observers, with a Boolean, whether the device is now on wifi. */
    void notifyNetworkChanged(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network gives wifi = false, as does a connected network of
        // any type other than wifi.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean wifi = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        // Observable.notifyObservers does nothing unless setChanged has been called first, so both
        // calls are needed for observers to hear each change.
        setChanged();
        notifyObservers(wifi);
    }
}
