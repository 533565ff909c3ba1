package stockserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend (quotes, accounts, trading, news, live rooms), which can't be
 * had: OkHttp's MockWebServer with a dispatcher that computes each answer from the data files in
 * stubs/server/data and from what the app sent. It listens on the port of the system property
 * "stock.server.url" (the address every client of the app goes to, see network.ServerAddress),
 * and reads the host the app meant from the header X-Forwarded-Host.
 *
 * Each area of the app registers its routes in its own class (QuoteRoutes, DetailRoutes, ...).
 */
public final class StockServer {

    public static final String URL_PROPERTY = "stock.server.url";
    public static final String DATA_PROPERTY = "stock.server.data";

    public final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    public final Path dataDir = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data"));
    public final Market market;
    public final Users users;
    /** The trading area's state (accounts, orders, SMS codes), for tests to read. */
    public final TradeRoutes trade;
    public final FuturesRoutes futures;
    /** The watchlists, which the calendar's 自选 filter reads. */
    final QuoteRoutes quotes;

    private final Map<String, List<Route>> routes = new HashMap<>();
    private final List<AutoCloseable> closers = new ArrayList<>();
    private final MockWebServer http = new MockWebServer();

    private StockServer() {
        // MockWebServer logs each request; the server's own log says what it could not answer
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        market = new Market(read("market.json", Market.Data.class));
        users = new Users(this);
        quotes = new QuoteRoutes(this);
        new DetailRoutes(this);
        new AccountRoutes(this);
        trade = new TradeRoutes(this);
        new DiscoveryRoutes(this);
        futures = new FuturesRoutes(this);
        new UsMarketRoutes(this);
    }

    /** Starts the server on the port of stock.server.url (default 8089). */
    public static StockServer start() throws IOException {
        URI url = URI.create(System.getProperty(URL_PROPERTY, "http://127.0.0.1:8089"));
        StockServer server = new StockServer();
        server.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.answer(request);
            }
        });
        server.http.start(InetAddress.getByName(url.getHost()), url.getPort() < 0 ? 80 : url.getPort());
        try {
            for (AutoCloseable part : server.closers) {
                if (part instanceof Startable) ((Startable) part).start();
            }
        } catch (IOException | RuntimeException e) {
            server.stop();
            throw e;
        }
        log("listening on " + url);
        return server;
    }

    public void stop() {
        for (AutoCloseable closer : closers) {
            try {
                closer.close();
            } catch (Exception ignored) {
                // closing anyway
            }
        }
        try {
            http.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /**
     * Registers an answer for a method ("GET", "POST", or null for any) on a host (null for any)
     * and a path (case-insensitive, as on the real servers). Several areas may answer one path:
     * a route that answers null leaves the request to the next one registered for it.
     */
    public void route(String method, String host, String path, Route route) {
        routes.computeIfAbsent(key(method, host, path), k -> new ArrayList<>()).add(route);
    }

    /** Something that runs beside the HTTP server (the push socket): started and stopped with it. */
    public void runBeside(AutoCloseable part) {
        closers.add(part);
    }

    /** A data file of stubs/server/data, read into the given type. */
    public <T> T read(String name, Class<T> type) {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataDir.resolve(name)), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name, e);
        }
    }

    /** A JSON object of name-value pairs in order: map("code", 0, "data", rows). */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    public static void log(String message) {
        System.out.println("[stock server] " + message);
    }

    private MockResponse answer(RecordedRequest request) {
        Call call = new Call(request);
        try {
            Object answer = null;
            for (Route route : find(call.method, call.host, call.path)) {
                answer = route.answer(call);
                if (answer != null) break;
            }
            if (answer == null) {
                log("no route: " + call.method + " " + call.host + call.path);
                return new MockResponse().setResponseCode(404);
            }
            if (answer instanceof MockResponse) return (MockResponse) answer;
            String body = answer instanceof String ? (String) answer : gson.toJson(answer);
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
        } catch (RuntimeException e) {
            log("failed: " + call.method + " " + call.host + call.path + ": " + e);
            e.printStackTrace(System.out);
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e.getMessage()));
        }
    }

    /** The routes that may answer, the most specific first: method and host, then either one. */
    private List<Route> find(String method, String host, String path) {
        List<Route> found = new ArrayList<>();
        for (String m : new String[] {method, null}) {
            for (String h : new String[] {host, null}) {
                found.addAll(routes.getOrDefault(key(m, h, path), new ArrayList<>()));
            }
        }
        return found;
    }

    private static String key(String method, String host, String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
        return (method == null ? "*" : method.toUpperCase(Locale.ROOT)) + " " + (host == null ? "*" : host.toLowerCase(Locale.ROOT)) + p;
    }

    /** A part beside the HTTP server that starts once the server listens. */
    public interface Startable extends AutoCloseable {
        void start() throws IOException;
    }

    /**
     * One answer: a String is sent as it is, a MockResponse as it is, anything else as JSON; null
     * when the request is another route's (of another area on the same path).
     */
    public interface Route {
        Object answer(Call call);
    }
}
