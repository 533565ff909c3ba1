/*
 * Receives a socket's text messages and its connect and disconnect events.
 */
package com.priroren.stock.buysell;

/**
 * Socket callback interface
 */
public interface SocketCallback {

    public void onMessage(final String message);

    public void onConnected();

    public void onDisconnected();
}
