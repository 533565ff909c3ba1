package com.priroren.stock.websocket.listener;

import javax.annotation.Nullable;

import okhttp3.h0;
import okhttp3.i0;
import okhttp3.k0;
import okhttp3.l0;

import okio.ByteString;

/**
 * Forwards socket events to a single Listener. Events that arrive while none is set are dropped.
 */
public class SocketListener extends l0 {

    private Listener listener;

    @Override
    public void a(k0 webSocket, int code, String reason) {
        // Only this close event is forwarded. The other close callback and binary frames are not
        // passed on.
        super.a(webSocket, code, reason);
        if (listener != null)
            listener.onClosing();

    }

    @Override
    public void b(k0 webSocket, int code, String reason) {
        super.b(webSocket, code, reason);
    }

    @Override
    public void c(k0 webSocket, Throwable t, @Nullable h0 response) {
        super.c(webSocket, t, response);
        // The listener is told before the response body is read, so it still learns of the failure
        // if reading throws.
        if (listener != null)
            listener.onFailure(t);
        // The response is @Nullable on failure, and without one there is no body to read.
        if (response == null) return;
        i0 body = response.a();
        if (body != null) {
            try {
                // The result is discarded. Read errors are only printed.
                body.string();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void d(k0 webSocket, String text) {
        super.d(webSocket, text);
        if (listener != null)
            listener.onMessage(text);
    }

    @Override
    public void e(k0 webSocket, ByteString bytes) {
        super.e(webSocket, bytes);
    }

    @Override
    public void f(k0 webSocket, h0 response) {
        super.f(webSocket, response);
        // onConnected fires before the body is read, so the heartbeat starts regardless of what
        // the body holds.
        if (listener != null)
            listener.onConnected();
        i0 body = response.a();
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
