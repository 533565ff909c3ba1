package stockserver;

import static stockserver.StockServer.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The stand-in server's answers for the screens of the US market page's shortcuts (MarketOfUSFragment2):
 * the ETFs (/us/api/ETF, their categories the plates of kind "etf"), the movers (异动: request 410 with
 * type 8, a list's page request 467), the pre-market movers (exrankinglist.ashx), the US listings
 * (request 598, the US stocks' IPOs of data/detail.json's profiles) and the hot stocks (requests 859 for
 * the US, 630 for Hong Kong and the A shares of the Stock Connect), all computed from the market.
 */
final class UsMarketRoutes {

    /** The movers' lists (HKUSTransactionActivity's sections): subtype (the figure ranked), dir and title. */
    private static final Object[][] MOVERS = {
            {1, 0, "涨幅榜"}, {1, 1, "跌幅榜"}, {2, 0, "成交额榜"}, {3, 0, "振幅榜"}};

    /** The app's number for the pre-market list (PanRisingEntity.extype; 1 the after-hours one). */
    private static final int PRE_MARKET = 0;

    private final Market market;
    private final List<QuoteRoutes.Plate> plates;
    private final Map<String, Map<String, Object>> profiles;
    /** The broker's margin terms per stock (accounts.json's margin): imRatio, mmRatio, and shortRate, shortPool where it lends. */
    private final Map<String, Map<String, Object>> margin;

    @SuppressWarnings("unchecked")
    UsMarketRoutes(StockServer server) {
        this.market = server.market;
        this.plates = server.read("plates.json", QuoteRoutes.Plates.class).plates;
        this.profiles = server.read("detail.json", DetailRoutes.Data.class).profiles;
        this.margin = (Map<String, Map<String, Object>>) server.read("accounts.json", Map.class).get("margin");

        server.route("GET", null, "/us/api/ETF", this::etfs);
        server.route(null, null, "/usquote/quotedata/quotepage1121.ashx", call -> call.getInt("type", 0) == 8 ? movers(call) : null);
        server.route(null, null, "/us/api/ETF/Sub", call -> call.getInt("type", 0) == 8 ? moverList(call) : null);
        server.route("GET", null, "/usquote/quotedata/exrankinglist.ashx", this::preMarket);
        server.route(null, null, "/us/api/IPOList", this::listings);
        server.route(null, null, "/us/api/USHotStock", call -> hotStocks(call, "US"));
        server.route(null, null, "/api/HotStockList", call -> hotStocks(call, call.getInt("type", 2) == 3 ? "A" : "HK"));
        // 可融资股票 (FinancingNewActivity): the list its "market" names by its address, and request 750 on that address
        server.route("GET", null, "/usquote/quotedata/marginstocklist.ashx", call -> marginList(call.get("market"), call.getInt("sort", 0), call.getInt("dir", 0)));
        server.route(null, null, "/us/api/MarginSellList", call -> marginList(call.path, 0, 0));
    }

    /**
     * MarketETFEntity. Type 7, the hot ETFs page: the US ETFs by turnover, each with its category
     * (subtype, a plate of kind "etf"), and the risers and fallers paged by page and pagesize; a
     * category's number as type: its ETFs by change (dir 1 the fallers first), paged.
     */
    private Object etfs(Call call) {
        int type = call.getInt("type", 7);
        int size = Math.max(1, call.getInt("pagesize", 20));
        int page = Math.max(0, call.getInt("page", 0));
        Comparator<Market.Stock> rate = Comparator.comparingDouble(Market.Stock::changeRate);
        if (type != 7) {
            QuoteRoutes.Plate category = plates.stream().filter(p -> "etf".equals(p.kind) && p.plateId.equals(String.valueOf(type)))
                    .findFirst().orElse(null);
            List<Market.Stock> etfs = category == null ? new ArrayList<>()
                    : etfs().stream().filter(s -> category.stocks.contains(s.code)).sorted(rate.reversed()).collect(Collectors.toList());
            if (call.getInt("dir", 0) == 1) Collections.reverse(etfs);
            return map("typelists", Collections.singletonList(map("type", type, "delay", false, "list", etfRows(page(etfs, page, size)))));
        }
        List<Market.Stock> hot = etfs();
        hot.sort(Comparator.comparingDouble(Market.Stock::amount).reversed());
        List<Market.Stock> risers = new ArrayList<>(hot);
        risers.sort(rate.reversed());
        List<Market.Stock> fallers = new ArrayList<>(risers);
        Collections.reverse(fallers);
        long up = hot.stream().filter(s -> s.changeRate() > 0).count();
        long down = hot.stream().filter(s -> s.changeRate() < 0).count();
        String brief = String.format(Locale.ROOT, "美股ETF %d只：上涨%d只，下跌%d只", hot.size(), up, down);
        return map("typelists", Collections.singletonList(map("type", 7, "delay", false, "list", etfRows(hot))),
                "hotlists", Collections.singletonList(map("briefinfo", brief, "lists", List.of(
                        map("lists", etfRows(page(risers, page, size))), map("lists", etfRows(page(fallers, page, size)))))));
    }

    private List<Market.Stock> etfs() {
        return market.stocks.stream().filter(s -> "etf".equals(s.kind)).collect(Collectors.toList());
    }

    private List<Map<String, Object>> etfRows(List<Market.Stock> etfs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : etfs) {
            QuoteRoutes.Plate category = plates.stream().filter(p -> "etf".equals(p.kind) && p.stocks.contains(s.code)).findFirst().orElse(null);
            Map<String, Object> row = row(s);
            row.put("subtype", category == null ? 0 : Integer.parseInt(category.plateId));
            row.put("subtypename", category == null ? "" : category.name);
            rows.add(row);
        }
        return rows;
    }

    /** HKUSTransactionData: the US movers' lists, the first pagesize stocks of each. */
    private Object movers(Call call) {
        int size = Math.max(1, call.getInt("pagesize", 5));
        List<Map<String, Object>> lists = new ArrayList<>();
        for (Object[] m : MOVERS) {
            lists.add(map("subtype", m[0], "dir", m[1], "title", m[2],
                    "lists", page(moved((int) m[0], (int) m[1]), 0, size).stream().map(s -> moverRow(s, (int) m[0])).collect(Collectors.toList())));
        }
        return map("hqvisible", 1, "openstatus", 0, "update", updated(), "changelist", lists);
    }

    /** HKUSTransactionRankingDta: one movers' list (subtype, dir), paged by page and pagesize. */
    private Object moverList(Call call) {
        int subtype = call.getInt("subtype", 1);
        int dir = call.getInt("dir", 0);
        int size = Math.max(1, call.getInt("pagesize", 20));
        int page = Math.max(0, call.getInt("page", 0));
        Object[] list = Arrays.stream(MOVERS).filter(m -> (int) m[0] == subtype).findFirst().orElse(null);
        if (list == null) return map("changelist", new ArrayList<>());
        String title = subtype == 1 && dir == 1 ? "跌幅榜" : (String) list[2];
        return map("type", 8, "subtype", subtype, "dir", dir, "page", page, "pagesize", size, "title", title,
                "subtitle", figureName(subtype), "update", updated(), "openstatus", "0",
                "changelist", page(moved(subtype, dir), page, size).stream().map(s -> moverRow(s, subtype)).collect(Collectors.toList()));
    }

    /** The US stocks by a movers' figure: highest first, dir 1 lowest first. */
    private List<Market.Stock> moved(int subtype, int dir) {
        List<Market.Stock> stocks = market.ranked("US", Comparator.comparingDouble(s -> figure(s, subtype)));
        if (dir == 1) Collections.reverse(stocks);
        return stocks;
    }

    private static double figure(Market.Stock s, int subtype) {
        return subtype == 2 ? s.amount() : subtype == 3 ? s.amplitude() : s.changeRate();
    }

    private static String figureName(int subtype) {
        return subtype == 2 ? "成交额" : subtype == 3 ? "振幅" : "涨跌幅";
    }

    private static Map<String, Object> moverRow(Market.Stock s, int subtype) {
        String value = subtype == 2 ? String.format(Locale.ROOT, "%.2f亿", s.amount() / 1e8)
                : subtype == 3 ? String.format(Locale.ROOT, "%.2f%%", s.amplitude()) : Market.percent(s.changeRate());
        return map("innercode", s.innerCode, "market", Integer.parseInt(s.market), "stockcode", s.code, "stockname", s.name,
                "nowv", Market.price(s, s.last()), "selectvalue", value);
    }

    /**
     * PanRisingEntity: the US stocks' pre-market moves (the market holds no trades outside the
     * session, so the list is the pre-market that the day's open ends): its last price is the open, against
     * the previous close (exupdownrate), beside the previous day's change (preupdownrate); by that
     * move, sorttype 1 the fallers first, paged by page and pagesize.
     */
    private Object preMarket(Call call) {
        int size = Math.max(1, call.getInt("pagesize", 100));
        int page = Math.max(0, call.getInt("page", 0));
        List<Market.Stock> stocks = market.ranked("US", Comparator.comparingDouble(UsMarketRoutes::preMarketRate));
        if (call.getInt("sorttype", 0) == 1) Collections.reverse(stocks);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : page(stocks, page, size)) {
            List<Object> before = s.days.get(s.days.size() - 2);
            double dayBefore = Market.num(before.get(4));
            Map<String, Object> row = row(s);
            row.put("lastpx", Market.price(s, s.open()));
            row.put("exupdownrate", Market.percent(preMarketRate(s)));
            row.put("preupdownrate", Market.percent(Market.round((s.preClose() - dayBefore) * 100 / dayBefore, 2)));
            rows.add(row);
        }
        return map("extype", PRE_MARKET, "list", rows);
    }

    private static double preMarketRate(Market.Stock s) {
        return Market.round((s.open() - s.preClose()) * 100 / s.preClose(), 2);
    }

    /**
     * UsStockIPOData: the US stocks' listings (a profile's ipoDate, listingPrice and ipoShares), by
     * listing date (sortType 1 the newest first), each with its quote.
     */
    private Object listings(Call call) {
        List<Market.Stock> listed = market.ranked("US", Comparator.comparing((Market.Stock s) -> String.valueOf(
                profiles.containsKey(s.code) ? profiles.get(s.code).get("ipoDate") : "")));
        listed.removeIf(s -> !profiles.containsKey(s.code) || profiles.get(s.code).get("ipoDate") == null);
        if (call.getInt("sortType", 1) != 1) Collections.reverse(listed);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : listed) {
            Map<String, Object> p = profiles.get(s.code);
            rows.add(map("name", s.name, "symbol", s.code, "innerCode", String.valueOf(s.innerCode), "market", s.market,
                    "price", p.get("listingPrice"), "shares", shares(Market.num(p.get("ipoShares"))), "date", p.get("ipoDate"),
                    "nowv", Market.price(s, s.last()), "upDownRate", Market.percent(s.changeRate()), "isDelay", 0));
        }
        return map("stockInfo", rows);
    }

    /**
     * The margin lists (FinancingFragment's stockList): the stocks of the list's market (an address
     * with /us/ the US, else Hong Kong) that the broker finances, or for a short-sell list lends;
     * sorted by a column of the list's header, counted from 1 (dir 0 the highest first, 1 the
     * lowest), sort 0 the most traded first.
     */
    private Object marginList(String list, int sort, int dir) {
        boolean lends = list.toLowerCase(Locale.ROOT).contains("shortsell");
        List<Market.Stock> stocks = market.ranked(list.contains("/us/") ? "US" : "HK", Comparator.comparingDouble(Market.Stock::amount));
        stocks.removeIf(s -> !margin.containsKey(s.code) || lends && !margin.get(s.code).containsKey("shortRate"));
        if (sort > 0 && sort <= (lends ? 9 : 7)) {
            stocks.sort(Comparator.comparingDouble((Market.Stock s) -> marginColumns(s, lends)[sort - 1]).reversed());
            if (dir == 1) Collections.reverse(stocks);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : stocks) {
            Map<String, Object> m = margin.get(s.code);
            boolean lent = m.containsKey("shortRate");
            rows.add(map("innerCode", s.innerCode, "stockCode", s.code, "stockName", s.name, "market", Integer.parseInt(s.market),
                    "nowPrice", Market.price(s, s.last()), "upDownRate", Market.percent(s.changeRate()),
                    "canMargin", 1, "canShort", lent ? 1 : 0, "available", lent ? (int) Market.num(m.get("shortPool")) : 0,
                    "feeRate", lent ? ratio(m.get("shortRate")) : "", "imRatio", ratio(m.get("imRatio")), "mmRatio", ratio(m.get("mmRatio")),
                    "totalTradeVol", shares(s.volume()), "totalTradeValue", shares(s.amount()),
                    "turnoverRate", String.format(Locale.ROOT, "%.2f%%", s.turnoverRate()), "isDelay", 0));
        }
        return map("stockList", rows);
    }

    /** A stock's figures in the order of a margin list's header (FinancingFragment's sortLabels). */
    private double[] marginColumns(Market.Stock s, boolean lends) {
        Map<String, Object> m = margin.get(s.code);
        double im = Market.num(m.get("imRatio")), mm = Market.num(m.get("mmRatio"));
        return lends ? new double[] {s.last(), s.changeRate(), im, mm, Market.num(m.get("shortRate")), Market.num(m.get("shortPool")),
                s.volume(), s.amount(), s.turnoverRate()}
                : new double[] {s.last(), s.changeRate(), im, mm, s.volume(), s.amount(), s.turnoverRate()};
    }

    private static String ratio(Object percent) {
        return String.format(Locale.ROOT, "%.2f%%", Market.num(percent));
    }

    /** A number of shares as the lists show it: in 亿 from 100 million, else in 万. */
    private static String shares(double n) {
        return n >= 1e8 ? String.format(Locale.ROOT, "%.2f亿", n / 1e8) : String.format(Locale.ROOT, "%.0f万", n / 1e4);
    }

    /**
     * TradeForeignData: a region's hot stocks, the most traded first (dir 1 the least), paged by
     * page and pagesize; each with its change over the last five days and its profile's introduction.
     */
    private Object hotStocks(Call call, String region) {
        int size = Math.max(1, call.getInt("pagesize", 20));
        int page = Math.max(0, call.getInt("page", 0));
        List<Market.Stock> hot = market.ranked(region, Comparator.comparingDouble(Market.Stock::amount));
        if (call.getInt("dir", 0) == 1) Collections.reverse(hot);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : page(hot, page, size)) {
            double before = Market.num(s.days.get(Math.max(0, s.days.size() - 5)).get(4));
            Map<String, Object> profile = profiles.get(s.code);
            rows.add(map("innercode", String.valueOf(s.innerCode), "stockcode", s.code, "stockname", s.name, "market", s.market,
                    "nowv", Market.price(s, s.last()), "updownrate", Market.percent(s.changeRate()),
                    "rangtitle", "5日涨幅", "rangupdownrate", Market.percent(Market.round((s.last() - before) * 100 / before, 2)),
                    "introinfo", profile == null ? "" : profile.get("introduction")));
        }
        return map("update", updated(), "lists", rows);
    }

    /** A stock as a market list's row (MarketStock). */
    private static Map<String, Object> row(Market.Stock s) {
        return map("stockname", s.name, "stockcode", s.code, "market", s.market, "innercode", String.valueOf(s.innerCode),
                "nowv", Market.price(s, s.last()), "preclose", Market.price(s, s.preClose()),
                "updatedownrate", Market.percent(s.changeRate()), "delay", "0");
    }

    /** The time of the US market's last minute. */
    private String updated() {
        List<List<Object>> minutes = market.indices("US").get(0).minuteList();
        return minutes.get(minutes.size() - 1).get(0) + ":00";
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        return all.stream().skip((long) page * size).limit(size).collect(Collectors.toList());
    }
}
