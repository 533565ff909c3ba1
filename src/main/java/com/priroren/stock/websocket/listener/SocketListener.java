/*
 * Adapts OkHttp's WebSocketListener to the smaller Listener interface. Text messages, open, close
 * and failure are passed on when a listener is set. The closing event and binary messages only
 * reach the base class. Events that arrive before setWebSocketDataListener is called are dropped.
 */
package com.priroren.stock.websocket.listener;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class SocketListener extends WebSocketListener {

    private Listener listener;

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        // Listener.onClosing is driven by onClosed, after both sides have finished closing, and
        // not by onClosing below.
        if (listener != null)
            listener.onClosing();

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        super.onFailure(webSocket, t, response);
        if (listener != null)
            listener.onFailure(t);
        // The response is null when the failure happens without an HTTP reply. Otherwise the body
        // is read in full and then discarded.
        if (response == null) return;
        ResponseBody body = response.body();
        if (body != null) {
            try {
                body.string();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        if (listener != null)
            listener.onMessage(text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are not passed to the Listener, so only text messages reach callers.
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        if (listener != null)
            listener.onConnected();
        // On open the handshake response exists; its body is read and discarded, in the same way
        // as on failure.
        ResponseBody body = response.body();
        if (body != null) {
            try {
                body.string();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setWebSocketDataListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onClosing();
        void onConnected();

        void onMessage(String msg);

        void onFailure(Throwable msg);
    }
}
