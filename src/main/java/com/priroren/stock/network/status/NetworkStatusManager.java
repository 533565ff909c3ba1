package com.priroren.stock.network.status;

/**
 * Holds whether the device has a network connection, as NetChangeReceiver last saw it.
 */
public class NetworkStatusManager {

    private static final NetworkStatusManager INSTANCE = new NetworkStatusManager();

    private volatile boolean networkAvailable = true;

    public static NetworkStatusManager getInstance() {
        return INSTANCE;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }
}
