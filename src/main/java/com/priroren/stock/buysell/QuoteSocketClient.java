package com.priroren.stock.buysell;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.priroren.stock.network.ServerAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A socket to the quote push server. Once connected it sends its login packet (see
 * {@link QuotePacketCodec}); packets sent and received are text, and every one received goes to the
 * listener on the main thread. The host given to init names the quote service; like every HTTP call
 * of the app (and push.PushClient), the connection goes to the app's server (ServerAddress), on the
 * given port. An empty host names none: it fails "no quote host".
 */
public class QuoteSocketClient {

    private static final int CONNECT_TIMEOUT = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String host;
    private int port;
    private String loginPacket;
    private SocketCallback listener;
    private volatile Socket socket;
    private volatile boolean closed;
    private Thread readThread;

    /** Where to connect and the packet to send on connecting. */
    public void init(String host, int port, String loginPacket) {
        this.host = host;
        this.port = port;
        this.loginPacket = loginPacket;
    }

    public void configure(String host, int port, String loginPacket) {
        init(host, port, loginPacket);
    }

    public void setListener(SocketCallback listener) {
        this.listener = listener;
    }

    public void setCallback(SocketCallback listener) {
        setListener(listener);
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    /** Connects on a background thread unless already connected. */
    public synchronized void connect() {
        if (isConnected() || (readThread != null && readThread.isAlive())) {
            return;
        }
        closed = false;
        readThread = new Thread(this::run, "QuoteSocketClient");
        readThread.start();
    }

    public void open() {
        connect();
    }

    public void start() {
        connect();
    }

    /** Connects again when the connection was lost. */
    public void resume() {
        if (!isConnected()) {
            connect();
        }
    }

    /** Sends the packet on a background thread; nothing is sent while not connected. */
    public void send(final String packet) {
        if (TextUtils.isEmpty(packet)) {
            return;
        }
        new Thread(() -> write(packet), "QuoteSocketClient-send").start();
    }

    public synchronized void disconnect() {
        closed = true;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        disconnect();
    }

    public void closeSocket() {
        disconnect();
    }

    /** Closes the connection and forgets the listener. */
    public void release() {
        disconnect();
        listener = null;
    }

    private void write(String packet) {
        Socket s = socket;
        if (s == null || s.isClosed()) {
            return;
        }
        try {
            OutputStream out = s.getOutputStream();
            out.write(packet.getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void run() {
        Socket s = new Socket();
        try {
            if (TextUtils.isEmpty(host)) {
                throw new IOException("no quote host");
            }
            s.connect(new InetSocketAddress(ServerAddress.base().host(), port), CONNECT_TIMEOUT);
            socket = s;
            write(loginPacket);
            post(() -> {
                if (listener != null) listener.onConnected();
            });
            InputStream in = s.getInputStream();
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            char[] buffer = new char[8192];
            int read;
            while (!closed && (read = reader.read(buffer)) != -1) {
                final String message = new String(buffer, 0, read);
                post(() -> {
                    if (listener != null) listener.onMessage(message);
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            if (socket == s) {
                socket = null;
            }
            post(() -> {
                if (listener != null) listener.onDisconnected();
            });
        }
    }

    private void post(Runnable action) {
        mainHandler.post(action);
    }
}
