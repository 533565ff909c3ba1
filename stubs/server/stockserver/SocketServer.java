package stockserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A raw socket of the stand-in: a TCP server on the host of stock.server.url at a fixed port, each
 * connection read on a thread of its own. PushServer and QuoteSocketServer speak their protocols
 * on it.
 */
abstract class SocketServer implements StockServer.Startable {

    private final int port;
    private final String name;
    final CopyOnWriteArrayList<Connection> connections = new CopyOnWriteArrayList<>();
    private ServerSocket socket;
    private Thread accept;

    SocketServer(int port, String name) {
        this.port = port;
        this.name = name;
    }

    /** The connection that speaks this server's protocol on an accepted socket. */
    abstract Connection connect(Socket socket);

    @Override
    public void start() throws IOException {
        URI url = URI.create(System.getProperty(StockServer.URL_PROPERTY, "http://127.0.0.1:8089"));
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName(url.getHost()), port));
        accept = new Thread(this::acceptAll, name + "-server");
        accept.setDaemon(true);
        accept.start();
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
        // the port is let go once the accepting thread has left accept(): the next start binds it
        if (accept != null) {
            try {
                accept.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (Connection c : connections) c.close();
        connections.clear();
    }

    private void acceptAll() {
        try {
            while (!socket.isClosed()) {
                Connection c = connect(socket.accept());
                connections.add(c);
                Thread reader = new Thread(c::read, name + "-connection");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // the server stopped
        }
    }

    abstract class Connection {
        final Socket socket;

        Connection(Socket socket) {
            this.socket = socket;
        }

        /** Reads and answers the app's messages until the stream ends. */
        abstract void readAll(InputStream in) throws IOException;

        final void read() {
            try (InputStream in = socket.getInputStream()) {
                readAll(in);
            } catch (IOException | RuntimeException e) {
                // the app closed the connection or sent what the protocol does not read
            } finally {
                close();
                connections.remove(this);
            }
        }

        synchronized void send(String text) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(text.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed already
            }
        }
    }
}
