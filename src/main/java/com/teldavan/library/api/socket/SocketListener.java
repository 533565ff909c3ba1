package com.teldavan.library.api.socket;

/**
 * The callback interface for messages delivered from the Socket Server.
 */
public interface SocketListener {

    /**are called when the connection between the client and the server is established.*/
    void onConnected();

    /**are called when a message is received from the socket server.*/
    void onMessage(String message);

    /**are called when the connection is closed.*/
    void onDisconnected();

}
