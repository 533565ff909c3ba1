package com.priroren.stock.push;

/**
 * Hears a PushClient: every callback comes on the main thread.
 */
public interface PushListener {

    /** One message line from the quote push server. */
    void onMessage(String msg);

    void onConnected();

    void onDisconnected();
}
