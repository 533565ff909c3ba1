package stockserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The quote push socket (push.PushClient): a TCP server on the host of stock.server.url at the
 * port the app gives (8991), one JSON line per message each way. A connection subscribes with
 * {"cmd":102,"op":"sub","list":[{"code","market"}]} (and "unsub"); the server sends each
 * subscribed stock's price line at once and again whenever the market's price of it changes.
 */
final class PushServer implements StockServer.Startable {

    static final int PORT = 8991;
    static final int QUOTE = 102;

    private final StockServer server;
    private final CopyOnWriteArrayList<Connection> connections = new CopyOnWriteArrayList<>();
    private ServerSocket socket;
    private Thread accept;

    PushServer(StockServer server) {
        this.server = server;
        server.market.onPrice(this::priceChanged);
    }

    @Override
    public void start() throws IOException {
        URI url = URI.create(System.getProperty(StockServer.URL_PROPERTY, "http://127.0.0.1:8089"));
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName(url.getHost()), PORT));
        accept = new Thread(this::acceptAll, "push-server");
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
                Connection c = new Connection(socket.accept());
                connections.add(c);
                Thread reader = new Thread(c::read, "push-connection");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // the server stopped
        }
    }

    private void priceChanged(Market.Stock stock) {
        for (Connection c : connections) c.priceChanged(stock);
    }

    /** A price line: code and market as the app subscribed them, the price and its change. */
    private String quoteLine(Market.Stock s, String code, String market) {
        JsonObject line = new JsonObject();
        line.addProperty("cmd", QUOTE);
        line.addProperty("code", code);
        line.addProperty("market", market);
        line.addProperty("price", Market.price(s, s.last()));
        line.addProperty("updown", (s.change() >= 0 ? "+" : "") + Market.price(s, s.change()));
        line.addProperty("updownrate", Market.percent(s.changeRate()));
        return server.gson.toJson(line);
    }

    private final class Connection {
        private final Socket socket;
        /** The subscribed stocks, each with the code and market the app named it by. */
        private final Map<Market.Stock, String[]> subscribed = new LinkedHashMap<>();

        Connection(Socket socket) {
            this.socket = socket;
        }

        void read() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    handle(line);
                }
            } catch (IOException | RuntimeException e) {
                // the app closed the connection or sent a line that is not JSON
            } finally {
                close();
                connections.remove(this);
            }
        }

        private void handle(String line) {
            JsonObject message = JsonParser.parseString(line).getAsJsonObject();
            if (!message.has("list") || !message.get("list").isJsonArray()) return;
            boolean sub = "sub".equals(message.has("op") ? message.get("op").getAsString() : "");
            JsonArray list = message.getAsJsonArray("list");
            for (JsonElement item : list) {
                JsonObject stock = item.getAsJsonObject();
                String code = stock.has("code") ? stock.get("code").getAsString() : "";
                String market = stock.has("market") ? stock.get("market").getAsString() : "";
                Market.Stock s = server.market.find(code, market);
                if (s == null) continue;
                if (sub) {
                    synchronized (subscribed) {
                        subscribed.put(s, new String[] {code, market});
                    }
                    send(quoteLine(s, code, market));
                } else {
                    synchronized (subscribed) {
                        subscribed.remove(s);
                    }
                }
            }
        }

        void priceChanged(Market.Stock s) {
            String[] name;
            synchronized (subscribed) {
                name = subscribed.get(s);
            }
            if (name != null) send(quoteLine(s, name[0], name[1]));
        }

        synchronized void send(String line) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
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
