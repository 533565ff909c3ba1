package com.teldavan.library.api.socket;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Connection to the quote socket. Packets use QuoteCodec's framing, "HQSR", an 8-digit length in
 * chars, then the body; the login packet is sent on connect (and again as the heartbeat), and each
 * received body goes to the listener. Listener calls come from the connection's own thread.
 */
public class SocketClient {

    private static final int CONNECT_TIMEOUT_MS = 10000;

    private String host;
    private int port;
    private String loginPacket;
    private SocketListener listener;
    private volatile Socket socket;
    private volatile boolean connected;

    public void configure(String host, int port, String loginPacket) {
        this.host = host;
        this.port = port;
        this.loginPacket = loginPacket;
    }

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Connects in the background; onConnected follows the login packet. */
    public void connect() {
        Thread thread = new Thread(this::run, "quote-socket");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        try {
            Socket s = new Socket();
            socket = s;
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            connected = true;
            write(loginPacket);
            if (listener != null) {
                listener.onConnected();
            }
            Reader reader = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            String body;
            while ((body = readPacket(reader)) != null) {
                if (listener != null) {
                    listener.onMessage(body);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            boolean wasOpen = socket != null;
            close();
            if (wasOpen && listener != null) {
                listener.onDisconnected();
            }
        }
    }

    /** Reads one framed packet and returns its body, or null at the end of the stream. */
    private static String readPacket(Reader reader) throws IOException {
        char[] header = readChars(reader, 12);
        if (header == null || !new String(header, 0, 4).equals("HQSR")) {
            return null;
        }
        int length;
        try {
            length = Integer.parseInt(new String(header, 4, 8));
        } catch (NumberFormatException e) {
            return null;
        }
        char[] body = readChars(reader, length);
        return body == null ? null : new String(body);
    }

    private static char[] readChars(Reader reader, int count) throws IOException {
        char[] buffer = new char[count];
        int read = 0;
        while (read < count) {
            int n = reader.read(buffer, read, count - read);
            if (n < 0) {
                return null;
            }
            read += n;
        }
        return buffer;
    }

    /** Sends a framed packet from a background thread; failures end the connection. */
    public void send(final String packet) {
        if (!connected) {
            return;
        }
        new Thread(() -> {
            try {
                write(packet);
            } catch (IOException e) {
                e.printStackTrace();
                disconnect();
            }
        }, "quote-socket-send").start();
    }

    private synchronized void write(String packet) throws IOException {
        Socket s = socket;
        if (s == null || packet == null) {
            return;
        }
        OutputStream out = s.getOutputStream();
        out.write(packet.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    public void sendHeartbeat() {
        send(loginPacket);
    }

    public void disconnect() {
        close();
    }

    private void close() {
        connected = false;
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
