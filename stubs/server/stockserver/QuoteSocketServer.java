package stockserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The futures quote socket (buysell.QuoteSocketClient, with buysell.QuotePacketCodec's packets): a
 * TCP server on the host of stock.server.url at the port the app gives (8992). The app sends
 * "HQSR", the JSON's length in 8 digits, then the JSON: its login (msgType 0), and subscribe (1) or
 * unsubscribe (2) of "symbols", CODE.MARKET joined by commas. For each subscribed futures contract
 * (market FUT) the server sends a 110 packet at once and again whenever the contract's price
 * changes (FuturesRoutes.setPrice), until it is unsubscribed: the fields NUL-separated in the order
 * QuotePacketCodec.parsePacket reads them.
 */
final class QuoteSocketServer extends SocketServer {

    static final int PORT = 8992;
    static final String FUTURES_QUOTE = "110";

    private final FuturesRoutes futures;

    QuoteSocketServer(FuturesRoutes futures) {
        super(PORT, "quote-socket");
        this.futures = futures;
        futures.onPrice(this::priceChanged);
    }

    @Override
    Connection connect(Socket socket) {
        return new Connection(socket);
    }

    private void priceChanged(FuturesRoutes.Contract c) {
        for (SocketServer.Connection connection : connections) ((Connection) connection).priceChanged(c);
    }

    /**
     * Packet 110 of a contract: code, name, last price, the day's lots (the detail panes keep it as
     * the total volume), the previous settlement and close, the open, the turnover, the change, the
     * change rate; the trade that moved the price (day's lots, time, price, lots, B/S; none in the
     * first packet, the page has listed the trades), each level's bid and ask (price, lots), and the buy
     * and sell ratios, as /api/v1/Quote/Transaction lists them.
     */
    private String quotePacket(FuturesRoutes.Contract c, boolean withTrade) {
        Map<?, ?> d = (Map<?, ?>) ((Map<?, ?>) futures.transactions(c.contractCode, 25)).get("data");
        List<?> trades = (List<?>) d.get("transactionList");
        Map<?, ?> t = (Map<?, ?>) trades.get(0);
        List<?> levels = (List<?>) d.get("bidAskList");
        String trade = t.get("dayVol") + "," + t.get("time") + "," + t.get("price") + "," + t.get("vol") + "," + t.get("bs");
        StringBuilder depth = new StringBuilder();
        for (int i = 0; i < levels.size(); i++) {
            Map<?, ?> level = (Map<?, ?>) levels.get(i);
            depth.append(";bid").append(i + 1).append(',').append(level.get("bidPrice")).append(',').append(level.get("bidSize"))
                    .append(";ask").append(i + 1).append(',').append(level.get("askPrice")).append(',').append(level.get("askSize"));
        }
        return String.join("\0", FUTURES_QUOTE, c.contractCode, c.contractName, c.price(c.last()),
                String.valueOf(c.volume()), c.price(c.preClose()), c.price(c.preClose()), c.price(c.open()),
                String.format(Locale.ROOT, "%.0f", c.value()), c.signed(c.change()), Market.percent(c.changeRate()),
                withTrade ? trade : "", depth.substring(1), d.get("buyRatio") + "," + d.get("sellRatio"));
    }

    private final class Connection extends SocketServer.Connection {
        /** The subscribed contracts. */
        private final Set<FuturesRoutes.Contract> subscribed = new LinkedHashSet<>();

        Connection(Socket socket) {
            super(socket);
        }

        @Override
        void readAll(InputStream stream) throws IOException {
            Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8);
            String head;
            while ((head = chars(in, 12)) != null) {
                // the length counts the JSON's chars (QuotePacketCodec.wrapPacket)
                if (!head.startsWith("HQSR")) throw new IOException("not a quote packet: " + head);
                String json = chars(in, Integer.parseInt(head.substring(4)));
                if (json == null) break;
                handle(JsonParser.parseString(json).getAsJsonObject());
            }
        }

        /** The next n chars, or null at the end of the stream. */
        private String chars(Reader in, int n) throws IOException {
            char[] buf = new char[n];
            int got = 0;
            while (got < n) {
                int read = in.read(buf, got, n - got);
                if (read < 0) return null;
                got += read;
            }
            return new String(buf);
        }

        private void handle(JsonObject packet) {
            String type = packet.has("msgType") ? packet.get("msgType").getAsString() : "";
            if (!"1".equals(type) && !"2".equals(type)) return;
            String symbols = packet.has("symbols") ? packet.get("symbols").getAsString() : "";
            for (String symbol : symbols.split(",")) {
                int dot = symbol.lastIndexOf('.');
                if (dot < 0 || !"FUT".equals(symbol.substring(dot + 1))) continue;
                FuturesRoutes.Contract c = futures.contract(symbol.substring(0, dot));
                if (c == null) continue;
                if ("1".equals(type)) {
                    synchronized (subscribed) {
                        subscribed.add(c);
                    }
                    send(quotePacket(c, false));
                } else {
                    synchronized (subscribed) {
                        subscribed.remove(c);
                    }
                }
            }
        }

        void priceChanged(FuturesRoutes.Contract c) {
            boolean has;
            synchronized (subscribed) {
                has = subscribed.contains(c);
            }
            if (has) send(quotePacket(c, true));
        }
    }
}
