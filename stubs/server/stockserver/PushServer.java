package stockserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The quote push socket (push.PushClient): a TCP server on the host of stock.server.url at the
 * port the app gives (8991), one JSON line per message each way. A connection subscribes with
 * {"cmd":102,"op":"sub","list":[{"code","market"}]} (and "unsub"); the server sends each
 * subscribed stock's price line at once and again whenever the market's price of it changes.
 */
final class PushServer extends SocketServer {

    static final int PORT = 8991;
    static final int QUOTE = 102;

    private final StockServer server;

    PushServer(StockServer server) {
        super(PORT, "push");
        this.server = server;
        server.market.onPrice(this::priceChanged);
    }

    @Override
    Connection connect(Socket socket) {
        return new Connection(socket);
    }

    private void priceChanged(Market.Stock stock) {
        for (SocketServer.Connection c : connections) ((Connection) c).priceChanged(stock);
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

    private final class Connection extends SocketServer.Connection {
        /** The subscribed stocks, each with the code and market the app named it by. */
        private final Map<Market.Stock, String[]> subscribed = new LinkedHashMap<>();

        Connection(Socket socket) {
            super(socket);
        }

        @Override
        void readAll(InputStream stream) throws IOException {
            BufferedReader in = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                handle(line);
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

        /** One JSON line. */
        @Override
        synchronized void send(String line) {
            super.send(line + "\n");
        }
    }
}
