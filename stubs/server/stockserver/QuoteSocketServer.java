package stockserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The futures quote socket (buysell.QuoteSocketClient, with buysell.QuotePacketCodec's packets): a
 * TCP server on the host of stock.server.url at the port the app gives (8992). The app sends
 * "HQSR", the JSON's length in 8 digits, then the JSON: its login (msgType 0), and subscribe (1) or
 * unsubscribe (2) of "symbols", CODE.MARKET joined by commas. For each subscribed futures contract
 * (market FUT) the server sends a 110 packet at once and again whenever the contract's price
 * changes (FuturesRoutes.setPrice), until it is unsubscribed: the fields NUL-separated in the order
 * QuotePacketCodec.parsePacket reads them.
 */
final class QuoteSocketServer implements StockServer.Startable {

    static final int PORT = 8992;
    static final String FUTURES_QUOTE = "110";

    private final FuturesRoutes futures;
    private final CopyOnWriteArrayList<Connection> connections = new CopyOnWriteArrayList<>();
    private ServerSocket socket;
    private Thread accept;

    QuoteSocketServer(FuturesRoutes futures) {
        this.futures = futures;
        futures.onPrice(this::priceChanged);
    }

    @Override
    public void start() throws IOException {
        URI url = URI.create(System.getProperty(StockServer.URL_PROPERTY, "http://127.0.0.1:8089"));
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new java.net.InetSocketAddress(InetAddress.getByName(url.getHost()), PORT));
        accept = new Thread(this::acceptAll, "quote-socket-server");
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
                Thread reader = new Thread(c::read, "quote-socket-connection");
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
            // the server stopped
        }
    }

    private void priceChanged(FuturesRoutes.Contract c) {
        for (Connection connection : connections) connection.priceChanged(c);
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

    private final class Connection {
        private final Socket socket;
        /** The subscribed contracts. */
        private final Set<FuturesRoutes.Contract> subscribed = new LinkedHashSet<>();

        Connection(Socket socket) {
            this.socket = socket;
        }

        void read() {
            try (Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
                String head;
                while ((head = chars(in, 12)) != null) {
                    // the length counts the JSON's chars (QuotePacketCodec.wrapPacket)
                    if (!head.startsWith("HQSR")) throw new IOException("not a quote packet: " + head);
                    String json = chars(in, Integer.parseInt(head.substring(4)));
                    if (json == null) break;
                    handle(JsonParser.parseString(json).getAsJsonObject());
                }
            } catch (IOException | RuntimeException e) {
                // the app closed the connection or sent what is no packet
            } finally {
                close();
                connections.remove(this);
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

        synchronized void send(String packet) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(packet.getBytes(StandardCharsets.UTF_8));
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
