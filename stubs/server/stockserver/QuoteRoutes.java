/*
 * Registers HTTP handlers with the StockServer in its constructor, after reading watchlist.json,
 * plates.json, detail.json and discovery.json once, and answers each call with nested maps built
 * from the market, the futures contracts and that data. Watchlist handlers first resolve the
 * caller's Lists through lists(call): the token picks a user's entry, or else the shared "device"
 * entry, in a concurrent map, and a new entry copies the defaults' stocks and groups so that later
 * edits leave the defaults as read. The handlers that edit a Lists, and most that read it,
 * synchronize on it, because one entry can serve several requests at once. The lists store a stock
 * by its inner code where the market finds it (innerOf) and any other code as sent. Plate figures
 * all come from a plate's member stocks: its rate through Market.indexRate, a minute index set to
 * 1000 at the previous close, and a leading stock chosen by change rate.
 */
package stockserver;

import static stockserver.StockServer.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The stand-in server's answers for watchlist, stock search and the market tab. Each user's or
 * device's watchlist (its stocks and groups, by the user the token names) lives in memory; a
 * new one starts from data/watchlist.json. Quotes, rankings and plates are computed from the
 * market and data/plates.json.
 */
final class QuoteRoutes {

    /** data/watchlist.json: the lists a new user or device starts with, and the screens' notices. */
    static final class Defaults {
        List<Group> groups;
        List<String> stocks;
        Map<String, Object> notices;
    }

    static final class Group {
        int groupId;
        String groupName;
        int order;
        int isShow = 1;
        int isSystem;
        /** Product codes (inner codes) of a user group; a system group holds all the stocks. */
        List<String> stocks = new ArrayList<>();
    }

    /** One user's or device's watchlist. */
    static final class Lists {
        final List<String> stocks = new ArrayList<>();
        final List<Group> groups = new ArrayList<>();
        int nextGroupId;
    }

    /** data/plates.json: the plates (industries, concepts) that group the market's stocks. */
    static final class Plates {
        List<Plate> plates;
    }

    static final class Plate {
        String plateId;
        String name;
        String kind;
        String region;
        List<String> stocks;
    }

    private final StockServer server;
    private final Market market;
    private final Defaults defaults;
    private final List<Plate> plates;
    private final Map<String, DetailRoutes.Finance> finance;
    private final Map<String, List<DetailRoutes.Item>> notices;
    private final List<DiscoveryRoutes.Event> events;
    private final Map<String, Lists> lists = new ConcurrentHashMap<>();

    QuoteRoutes(StockServer server) {
        this.server = server;
        this.market = server.market;
        this.defaults = server.read("watchlist.json", Defaults.class);
        this.plates = server.read("plates.json", Plates.class).plates;
        DetailRoutes.Data details = server.read("detail.json", DetailRoutes.Data.class);
        this.finance = details.finance;
        this.notices = details.notices;
        this.events = server.read("discovery.json", DiscoveryRoutes.Data.class).calendar;

        // watchlist: groups and their stocks
        server.route("GET", null, "/api/UserOptionalGroup/UserOptional", this::groupDetail);
        server.route("GET", null, "/api/UserOptionalGroup", call -> ok(groupsData(lists(call))));
        server.route("GET", null, "/api/UserOptionalGroup/List", this::signs);
        server.route("POST", null, "/api/UserOptionalGroup/AddOrUpdate", this::saveGroups);
        server.route("POST", null, "/api/UserOptionalGroup/Delete", this::deleteGroup);
        server.route("GET", null, "/api/UserOptional/getall", this::all);
        server.route("POST", null, "/api/UserOptional/UpdateUserOptional", this::update);
        server.route("POST", null, "/api/UserOptional/Add", this::update);
        server.route("POST", null, "/api/GroupDetail/Add", this::addToGroups);
        server.route("POST", null, "/api/GroupDetail/Update", this::orderGroup);
        server.route("POST", null, "/api/GroupDetail/Delete", this::removeFromGroup);
        server.route(null, null, "/api/UserOptional", this::tradeWatchlist);
        server.route("GET", null, "/api/OptionalStocks", this::optionalNotices);
        server.route("GET", null, "/api/timeline", this::timeline);
        server.route("GET", null, "/api/IndexQuotation", call -> map("indexList", indexRows()));
        server.route("GET", null, "/hq/selfchoose.ashx", this::selfChoose);
        server.route("GET", null, "/api/CalendarNews/List4Financial", this::reportCalendar);
        server.route("POST", null, "/strategy/intelligentstare.ashx", this::stare);

        // search
        server.route("GET", null, "/api/hotstock", call -> map("status", "success", "hotstocks", hotStocks()));
        server.route("GET", null, "/api/search", this::search);
        server.route("GET", null, "/api/SearchNews/HotNewsList", call -> map("code", 0, "isOk", true, "message", "",
                "data", map("newsList", notice("hotNews"), "moreNewsUrl", notice("moreNewsUrl"))));
        server.route("GET", null, "/ads/getads.ashx", this::ads);
        server.route("GET", null, "/aquote/quotedata/astocksyn.ashx", this::stockTable);
        // 港美股模拟交易's search: the watchlist's (276) and the recently seen stocks' (277, by inner codes) HK and US quotes
        server.route(null, null, "/aquote/userdata/getuserstocks.ashx", call -> {
            Lists l = lists(call);
            synchronized (l) {
                return foreignRows(l.stocks);
            }
        });
        server.route(null, null, "/aquote/quotedata/getcodesdata.ashx", call -> foreignRows(Arrays.asList(call.get("codes").split(","))));

        // market tab: A shares
        server.route("GET", null, "/aquote/gpn/quotehomenew.ashx", this::aHome);
        server.route("GET", null, "/aquote/gpn/ahrisefall.ashx", this::aRank);
        server.route("GET", null, "/aquote/quotedata/conceptrisefall.ashx", call -> plateRank(call, "A", "concept"));
        server.route("GET", null, "/aquote/quotedata/industryrisefall.ashx", call -> plateRank(call, "A", "industry"));
        server.route("GET", null, "/aquote/quotedata/conceptstockrisefall.ashx", call -> plateStocks(call, call.get("conceptid")));
        server.route("GET", null, "/aquote/quotedata/industrystockrisefall.ashx", call -> plateStocks(call, call.get("industryid")));
        // Hong Kong
        server.route("GET", null, "/api/QuotePage", this::hkHome);
        server.route("GET", null, "/api/quotepage/HKBoardUpDownList", call -> boards(call, "HK"));
        server.route("GET", null, "/api/HKQuote/UpDownDist", call -> map("data", distribution("HK")));
        server.route("GET", null, "/api/LevelTwoAdvertising", this::levelTwo);
        server.route("GET", null, "/api/LevelOneAdvertising", this::levelOne);
        // the market holds no IPOs: no messages, no counts
        server.route("GET", null, "/ipoapi/api/hk/HKIPOMarketPage", call -> map("code", 0, "message", "",
                "data", map("ipoMessages", new ArrayList<>(), "ipoCount", new ArrayList<>())));
        server.route("GET", null, "/api/BoardSecondaryPage/HKMainBoard", call -> secondary(call, "HK"));
        server.route("GET", null, "/api/BoardSecondaryPage/HKGME", call -> secondary(call, "GEM"));
        server.route("GET", null, "/api/HKPlateUpDowList/Concept", call -> platePage(call, "HK", "concept"));
        server.route("GET", null, "/api/HKPlateUpDowList/Industry", call -> platePage(call, "HK", "industry"));
        // a plate's page (the HK and US plate index): its quote, minutes, stocks and news
        for (String region : new String[] {"HK", "US"}) {
            server.route("GET", null, "/api/" + region + "PlateQuotation", call -> ok(plateQuote(plateById(call.get("symbol")))));
            server.route("GET", null, "/api/" + region + "PlateTimeLine", this::plateTimeLine);
            server.route("GET", null, "/api/" + region + "PlateDetail", this::plateDetail);
            server.route("GET", null, "/api/" + region + "PlateDetail/MarketPageConceptDetail", this::plateDetail);
        }
        // US
        server.route("GET", null, "/us/api/QuotePage", this::usHome);
        server.route("GET", null, "/api/USQuotePage/PlateUpDownList", call -> boards(call, "US"));
        server.route("GET", null, "/api/USPlateUpDowList/Concept", call -> platePage(call, "US", "concept"));
        server.route("GET", null, "/api/USPlateUpDowList/Industry", call -> platePage(call, "US", "industry"));
        server.route("GET", null, "/api/USQuote/UpDownDist", call -> map("data", distribution("US")));
        server.route("GET", null, "/api/USQuotePage/IconList", call -> map("code", 0, "message", "", "data", notice("usIcons")));
        server.route("GET", null, "/us/api/ChineseCompanies", call -> secondary(call, "872001"));
        server.route("GET", null, "/us/api/GlamourStock", call -> secondary(call, "US"));
    }

    // ---------------------------------------------------------------- the watchlist's 财报

    /**
     * The financial calendar (FinancialCalendarActivity's pages): the reports of a market's (HK, US)
     * stocks, type 1 those to come (the calendar's report events from today on, soonest first), type
     * 0 those published (a year's figures against the year before, newest first); mySelf 1 keeps the
     * caller's watchlist's stocks; by page (from 0) and size.
     */
    private Object reportCalendar(Call call) {
        String region = call.get("market");
        Lists mine = lists(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (call.getInt("type", 0) == 1) {
            for (DiscoveryRoutes.Event e : events) {
                if (e.eventType != 1 || e.dayOffset < 0) continue;
                for (String code : e.stocks) {
                    Market.Stock s = market.find(code);
                    if (s == null || !s.region().equalsIgnoreCase(region)) continue;
                    rows.add(report(s, mine, LocalDate.now().plusDays(e.dayOffset).toString(), e.time.substring(0, 5), e.summary));
                }
            }
            rows.sort(Comparator.comparing(r -> r.get("reportDate") + " " + r.get("remindTime")));
        } else {
            for (Map.Entry<String, DetailRoutes.Finance> f : finance.entrySet()) {
                Market.Stock s = market.find(f.getKey());
                List<DetailRoutes.Year> years = f.getValue().years;
                for (int i = 0; s != null && s.region().equalsIgnoreCase(region) && i < years.size(); i++) {
                    DetailRoutes.Year y = years.get(i), before = i > 0 ? years.get(i - 1) : null;
                    if (y.reportDate == null) continue;
                    // the figures are in millions of the report's currency, 亿 a hundred millions; with the
                    // shares unchanged, the earnings per share grow as the profit does
                    String profitGrowth = before == null ? null : Market.percent(100 * (y.profit / before.profit - 1));
                    Map<String, Object> row = report(s, mine, y.reportDate, "", y.date + "年报");
                    row.put("earningPerShare", String.format(Locale.ROOT, "%.2f", y.profit * 1e6 / s.shares));
                    row.put("earningGrouwth", profitGrowth);
                    row.put("netMargin", String.format(Locale.ROOT, "%.2f亿", y.profit / 100));
                    row.put("netGrouwth", profitGrowth);
                    row.put("sales", String.format(Locale.ROOT, "%.2f亿", y.sales / 100));
                    row.put("salesGrouwth", before == null ? null : Market.percent(100 * (y.sales / before.sales - 1)));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("reportDate")).reversed());
        }
        if (call.getInt("mySelf", 0) == 1) rows.removeIf(r -> !(Boolean) r.get("isMySelf"));
        int size = Math.max(1, call.getInt("size", 20));
        List<Map<String, Object>> page = rows.stream().skip((long) Math.max(0, call.getInt("page", 0)) * size).limit(size)
                .collect(Collectors.toList());
        return map("code", 0, "isOk", true, "message", "", "data", page);
    }

    /** A report's row: its stock, whether the caller watches it, its day and time, and what it reports. */
    private Map<String, Object> report(Market.Stock s, Lists mine, String date, String time, String desc) {
        DetailRoutes.Finance f = finance.get(s.code);
        return map("stockCode", s.code, "stockName", s.name, "innerCode", s.innerCode,
                "market", Integer.parseInt(s.market), "currency", f == null ? "" : f.currency,
                "isMySelf", mine.stocks.contains(String.valueOf(s.innerCode)), "reportDate", date, "remindTime", time,
                "reportDesc", desc, "panqian", "", "title", s.name + " " + desc);
    }

    // ---------------------------------------------------------------- the watchlist's 盯盘

    /**
     * 智能盯盘 (IntelligentStareActivity's pages, market 3 HK, 4 US): the events of the caller's
     * watchlist's stocks of that market, newest first: pushtype 11 (异动) each time today's price
     * first reaches another half percent up or down from the previous close, 13 (大事) the stock's
     * notices; pushtime yyyyMMddHHmm, timestatus 1 today, 2 the day before, 0 earlier. hasstock 0
     * when the watchlist holds none of the market's stocks.
     */
    private Object stare(Call call) {
        int kind = call.getInt("market", 0);
        String region = kind == 3 ? "HK" : kind == 4 ? "US" : null;
        if (region == null) return null;
        LocalDate today = LocalDate.parse(market.date);
        List<Map<String, Object>> rows = new ArrayList<>();
        int hasStock = 0;
        for (String code : lists(call).stocks) {
            Market.Stock s = market.find(code);
            if (s == null || s.isIndex() || !region.equals(s.region())) continue;
            hasStock = 1;
            for (String[] m : moves(s)) rows.add(stareRow(s, 11, today, m[0], m[1] + "，现价" + m[2], today));
            for (DetailRoutes.Item n : notices.getOrDefault(s.code, new ArrayList<>())) {
                rows.add(stareRow(s, 13, LocalDate.parse(n.date), n.time == null ? "00:00" : n.time, n.title, today));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> r) -> (Long) r.get("pushtime")).reversed());
        return map("hasstock", hasStock, "data", rows);
    }

    /**
     * A stock's moves today, [minute "HH:mm", "涨幅达0.50%", the price]: each time its price first
     * reaches another half percent up or down from the previous close (盯盘's 异动, 异动追踪).
     */
    static List<String[]> moves(Market.Stock s) {
        List<String[]> out = new ArrayList<>();
        double pre = s.preClose();
        java.util.Set<Integer> told = new java.util.HashSet<>();
        for (List<Object> m : s.minuteList()) {
            double price = Market.num(m.get(1));
            int steps = (int) ((price / pre - 1) * 200);
            for (int k = 1; k <= Math.abs(steps); k++) {
                if (!told.add(Integer.signum(steps) * k)) continue;
                out.add(new String[] {(String) m.get(0), String.format(Locale.ROOT, "%s%.2f%%", steps > 0 ? "涨幅达" : "跌幅达", k * 0.5),
                        Market.price(s, price)});
            }
        }
        return out;
    }

    private static Map<String, Object> stareRow(Market.Stock s, int type, LocalDate day, String hm, String what, LocalDate today) {
        long time = Long.parseLong(day.toString().replace("-", "") + hm.replace(":", ""));
        int status = day.equals(today) ? 1 : day.equals(today.minusDays(1)) ? 2 : 0;
        return map("stockname", s.name, "stockcode", s.code, "innercode", String.valueOf(s.innerCode), "detailedMarket", s.market,
                "pushtype", type, "pushtime", time, "pushcontent", what, "timestatus", status);
    }

    // ---------------------------------------------------------------- the user's lists

    /** The token of the request: the first non-empty usertoken/userToken/sessionId sent, else "". */
    static String token(Call call) {
        for (String name : new String[] {"usertoken", "sessionId"}) {
            for (String v : call.all(name)) {
                if (!v.isEmpty() && !"null".equals(v)) return v;
            }
        }
        return call.token();
    }

    /**
     * The lists of the signed-in user the token names, else the device's: logged out, the app
     * sends its device token to some of these paths and no token to others (UserSession's
     * getUserToken), so every request without a user's token is the one device's.
     */
    Lists lists(Call call) {
        Users.User user = server.users.byToken(token(call));
        return lists.computeIfAbsent(user == null ? "device" : "user " + user.userId, t -> {
            Lists l = new Lists();
            l.stocks.addAll(defaults.stocks);
            for (Group d : defaults.groups) {
                Group g = copy(d);
                l.groups.add(g);
                l.nextGroupId = Math.max(l.nextGroupId, g.groupId + 1);
            }
            return l;
        });
    }

    private static Group copy(Group d) {
        Group g = new Group();
        g.groupId = d.groupId;
        g.groupName = d.groupName;
        g.order = d.order;
        g.isShow = d.isShow;
        g.isSystem = d.isSystem;
        g.stocks = new ArrayList<>(d.stocks == null ? new ArrayList<>() : d.stocks);
        return g;
    }

    private static List<String> codesIn(Lists l, Group g) {
        return g.isSystem == 1 ? l.stocks : g.stocks;
    }

    private static Group group(Lists l, int groupId) {
        for (Group g : l.groups) {
            if (g.groupId == groupId) return g;
        }
        return null;
    }

    private static Map<String, Object> groupRow(Lists l, Group g) {
        return map("groupId", g.groupId, "groupName", g.groupName, "order", g.order,
                "count", codesIn(l, g).size(), "isShow", g.isShow, "isSystem", g.isSystem);
    }

    private Map<String, Object> groupsData(Lists l) {
        synchronized (l) {
            return map("list", l.groups.stream().map(g -> groupRow(l, g)).collect(Collectors.toList()));
        }
    }

    /**
     * A group's detail; groupId 0 (or one not found) is the first group. Its group list holds the
     * shown groups: the watchlist keeps a group it does not find there hidden
     * (OptionalTabFragment.showGroupDetail); the group manager reads them all (api/UserOptionalGroup).
     */
    private Object groupDetail(Call call) {
        Lists l = lists(call);
        synchronized (l) {
            Group g = group(l, call.getInt("groupId", 0));
            if (g == null) g = l.groups.isEmpty() ? null : l.groups.get(0);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (g != null) {
                for (String code : codesIn(l, g)) {
                    Map<String, Object> row = watchRow(code);
                    if (row != null) rows.add(row);
                }
            }
            Map<String, Object> optional = map("list", rows, "recommends", new ArrayList<>(),
                    "futurerecommands", new ArrayList<>(), "hint", "", "hurl", "", "hkhint", "", "hkhurl", "",
                    "status", "1", "update", "1");
            Map<String, Object> data = map("groupId", g == null ? 0 : g.groupId, "groupName", g == null ? "" : g.groupName,
                    "groupList", l.groups.stream().filter(x -> x.isShow == 1).map(x -> groupRow(l, x)).collect(Collectors.toList()),
                    "userOptional", optional);
            return map("code", 0, "message", "", "data", data);
        }
    }

    /** A held code's row: a stock's, else a futures contract's; null for neither. */
    private Map<String, Object> watchRow(String code) {
        Market.Stock s = market.find(code);
        if (s != null) return watchRow(s);
        FuturesRoutes.Contract c = server.futures.contract(code);
        return c == null ? null : contractRow(c);
    }

    /**
     * A contract's row (isFutures 1): its code and name as contractcode and contractname, and as the
     * stock code the watchlist subscribes it by (OptionalFragment.setHeaderStocks); its price and
     * rates under the names its pushes update (updateFuturesQuote: newPrice, changeRate, changeRateShow).
     */
    private Map<String, Object> contractRow(FuturesRoutes.Contract c) {
        return map("contractcode", c.contractCode, "contractname", c.contractName, "stockcode", c.contractCode,
                "stockname", c.contractName, "market", "FU", "innercode", c.contractCode,
                "newPrice", c.price(c.last()), "updown", c.signed(c.change()), "changeRate", Market.percent(c.changeRate()),
                "changeRateShow", Market.percent(c.changeRate()), "delay", "0", "isFutures", 1, "update", "1");
    }

    private Map<String, Object> watchRow(Market.Stock s) {
        return map("stockname", s.name, "stockcode", s.code, "market", s.market, "innercode", String.valueOf(s.innerCode),
                "nowprice", Market.price(s, s.last()), "updown", signed(s, s.change()),
                "updownrate", Market.percent(s.changeRate()), "updownrateshow", Market.percent(s.changeRate()),
                "delay", "0", "isFutures", 0, "update", "1");
    }

    private Object signs(Call call) {
        Lists l = lists(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (l) {
            for (String code : l.stocks) {
                Market.Stock s = market.find(code);
                FuturesRoutes.Contract c = s == null ? server.futures.contract(code) : null;
                if (s == null && c == null) continue;
                // stocktype 1 marks a new listing, 2 a recent one: the market holds neither
                rows.add(map("innercode", s == null ? c.contractCode : String.valueOf(s.innerCode),
                        "contractCode", s == null ? c.contractCode : "", "sign", 0,
                        "stocktype", 0, "ismargin", 0, "isshortsell", 0, "eventid", "", "haspricewarn", 0));
            }
        }
        return map("list", rows, "advertise", new ArrayList<>());
    }

    private Object all(Call call) {
        Lists l = lists(call);
        synchronized (l) {
            List<Map<String, Object>> rows = l.stocks.stream()
                    .map(c -> map("productCode", c, "productType", 1)).collect(Collectors.toList());
            return map("res", 1, "data", map("optionals", rows));
        }
    }

    /** op 0 adds the codes, 1 removes them (from every group), 2 removes all, 3 orders them. */
    private Object update(Call call) {
        Lists l = lists(call);
        List<String> codes = new ArrayList<>();
        for (String name : new String[] {"stockCodes", "contractCodes", "plateCodes"}) {
            for (String c : call.get(name).split(",")) {
                if (!c.trim().isEmpty()) codes.add(innerOf(c.trim()));
            }
        }
        int op = call.getInt("op", 0);
        synchronized (l) {
            switch (op) {
                case 0:
                    for (String c : codes) {
                        if (!l.stocks.contains(c)) l.stocks.add(0, c);
                    }
                    break;
                case 1:
                    l.stocks.removeAll(codes);
                    for (Group g : l.groups) g.stocks.removeAll(codes);
                    break;
                case 2:
                    l.stocks.clear();
                    for (Group g : l.groups) g.stocks.clear();
                    break;
                case 3:
                    List<String> order = new ArrayList<>();
                    for (String c : call.get("order", call.get("stockCodes")).split(",")) {
                        String inner = innerOf(c.trim());
                        if (l.stocks.contains(inner) && !order.contains(inner)) order.add(inner);
                    }
                    l.stocks.removeAll(order);
                    l.stocks.addAll(0, order);
                    break;
                default:
                    return map("res", 0, "message", "op " + op);
            }
        }
        return map("res", 1, "message", "");
    }

    /** A product code as the lists keep it: a stock's inner code, else the code as sent. */
    private String innerOf(String code) {
        Market.Stock s = market.find(code);
        return s == null ? code : String.valueOf(s.innerCode);
    }

    /** {"list":[{groupId,groupName,order,isShow,isSystem}]}: groupId 0 makes a new group. */
    private Object saveGroups(Call call) {
        Lists l = lists(call);
        JsonArray list = call.json == null || !call.json.has("list") ? new JsonArray() : call.json.getAsJsonArray("list");
        synchronized (l) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                int id = intOf(o, "groupId");
                Group g = id == 0 ? null : group(l, id);
                if (g == null) {
                    g = new Group();
                    g.groupId = l.nextGroupId++;
                    l.groups.add(g);
                }
                if (o.has("groupName") && !o.get("groupName").isJsonNull()) g.groupName = o.get("groupName").getAsString();
                if (o.has("order")) g.order = intOf(o, "order");
                if (o.has("isShow")) g.isShow = intOf(o, "isShow");
                if (o.has("isSystem")) g.isSystem = intOf(o, "isSystem");
            }
            l.groups.sort(Comparator.comparingInt(g -> g.order));
        }
        return map("code", 0, "message", "");
    }

    /** {"GroupId","IsSaveUserOptional"}: without saving, the group's stocks leave the watchlist. */
    private Object deleteGroup(Call call) {
        Lists l = lists(call);
        synchronized (l) {
            Group g = group(l, call.getInt("GroupId", -1));
            if (g == null || g.isSystem == 1) return map("code", 1, "message", "no group " + call.get("GroupId"));
            l.groups.remove(g);
            if (call.getInt("IsSaveUserOptional", 1) == 0) {
                l.stocks.removeAll(g.stocks);
                for (Group other : l.groups) other.stocks.removeAll(g.stocks);
            }
        }
        return map("code", 0, "message", "");
    }

    /** {"list":[{"groupId":N,"list":[{"productCode","productType"}]}]}. */
    private Object addToGroups(Call call) {
        Lists l = lists(call);
        JsonArray list = call.json == null || !call.json.has("list") ? new JsonArray() : call.json.getAsJsonArray("list");
        synchronized (l) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                Group g = group(l, intOf(o, "groupId"));
                if (g == null) return map("code", 1, "message", "no group " + intOf(o, "groupId"));
                if (!o.has("list")) continue;
                for (JsonElement p : o.getAsJsonArray("list")) {
                    String code = innerOf(p.getAsJsonObject().get("productCode").getAsString());
                    if (!g.stocks.contains(code)) g.stocks.add(0, code);
                    if (!l.stocks.contains(code)) l.stocks.add(0, code);
                }
            }
        }
        return map("code", 0, "message", "");
    }

    /**
     * {"groupId","isSaveUserOptional","list":[{"productCode"}]}: the stocks leave the group; without
     * saving (0), or from a system group, they leave the watchlist and every group.
     */
    private Object removeFromGroup(Call call) {
        Lists l = lists(call);
        synchronized (l) {
            Group g = group(l, call.getInt("GroupId", -1));
            if (g == null) return map("code", 1, "message", "no group " + call.get("GroupId"));
            List<String> codes = new ArrayList<>();
            if (call.json != null && call.json.has("list")) {
                for (JsonElement p : call.json.getAsJsonArray("list")) codes.add(innerOf(p.getAsJsonObject().get("productCode").getAsString()));
            }
            codesIn(l, g).removeAll(codes);
            if (g.isSystem == 1 || call.getInt("IsSaveUserOptional", 1) == 0) {
                l.stocks.removeAll(codes);
                for (Group other : l.groups) other.stocks.removeAll(codes);
            }
        }
        return map("code", 0, "message", "");
    }

    /** {"GroupId","order":"c1,c2"}: the named stocks first, in that order. */
    private Object orderGroup(Call call) {
        Lists l = lists(call);
        synchronized (l) {
            Group g = group(l, call.getInt("GroupId", -1));
            if (g == null) return map("code", 1, "message", "no group " + call.get("GroupId"));
            List<String> codes = codesIn(l, g);
            List<String> order = new ArrayList<>();
            for (String c : call.get("order").split(",")) {
                String inner = innerOf(c.trim());
                if (codes.contains(inner) && !order.contains(inner)) order.add(inner);
            }
            codes.removeAll(order);
            codes.addAll(0, order);
        }
        return map("code", 0, "message", "");
    }

    /** Request 32, the trade search page's own watchlist: the same rows, the contracts' left out with filterFuture 1. */
    private Object tradeWatchlist(Call call) {
        Lists l = lists(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean stocksOnly = call.getInt("filterFuture", 0) == 1;
        synchronized (l) {
            for (String code : l.stocks) {
                Map<String, Object> row = stocksOnly && market.find(code) == null ? null : watchRow(code);
                if (row != null) rows.add(row);
            }
        }
        return map("res", 1, "list", rows);
    }

    /** The HK and US stocks among codes, as the simulated trade's search lists them. */
    private Map<String, Object> foreignRows(List<String> codes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : codes) {
            Market.Stock s = market.find(code);
            if (s == null || s.isIndex() || "A".equals(s.region())) continue;
            rows.add(map("innercode", String.valueOf(s.innerCode), "stockcode", s.code, "stockname", s.name, "market", s.market,
                    "nowprice", Market.price(s, s.last()), "updownrate", Market.percent(s.changeRate()), "updownrateshow", Market.percent(s.changeRate())));
        }
        return map("update", "0", "list", rows);
    }

    private Object optionalNotices(Call call) {
        Map<String, Object> row = map("title", "", "tname", "", "linkname", "",
                "openAccount", notice("openAccount"), "deposit", notice("deposit"));
        return map("res", 1, "message", "", "data", Arrays.asList(row));
    }

    /** The notice bar: the watchlist's count of risers and fallers. */
    private Object selfChoose(Call call) {
        Lists l = lists(call);
        int up = 0, down = 0;
        List<String> names = new ArrayList<>();
        synchronized (l) {
            for (String code : l.stocks) {
                Market.Stock s = market.find(code);
                if (s == null) continue;
                if (s.changeRate() > 0) up++;
                if (s.changeRate() < 0) down++;
                names.add(s.name + " " + Market.percent(s.changeRate()));
            }
        }
        Map<String, Object> m = map("noticeSummary", "自选股" + names.size() + "只，上涨" + up + "只，下跌" + down + "只",
                "content", String.join("；", names), "update", "1", "contentid", String.valueOf(names.size()), "defaultTab", "0");
        return m;
    }

    private Object timeline(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String symbol : call.all("symbols")) {
            Market.Stock s = bySymbol(symbol);
            if (s == null) continue;
            List<Map<String, Object>> points = new ArrayList<>();
            for (List<Object> m : s.minuteList()) {
                String[] hm = String.valueOf(m.get(0)).split(":");
                long time = Long.parseLong(market.date.replace("-", "") + hm[0] + hm[1]);
                points.add(map("nowPrice", Market.num(m.get(1)), "time", time));
            }
            rows.add(map("symbol", symbol, "preClose", s.preClose(), "count", points.size(), "list", points));
        }
        return map("code", 0, "message", "", "data", rows);
    }

    /** "SH600519", "SZ399001", "HK00700", "USAAPL": the market prefix and the code. */
    private Market.Stock bySymbol(String symbol) {
        if (symbol.length() < 3) return null;
        String prefix = symbol.substring(0, 2).toUpperCase();
        String code = symbol.substring(2);
        for (Market.Stock s : market.stocks) {
            if (!s.code.equalsIgnoreCase(code)) continue;
            String p = "1".equals(s.market) || "3".equals(s.market) ? "SH" : "2".equals(s.market) || "4".equals(s.market) ? "SZ" : s.region();
            if (p.equals(prefix)) return s;
        }
        return null;
    }

    private List<Map<String, Object>> indexRows() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String region : new String[] {"A", "HK", "US"}) {
            for (Market.Stock s : market.indices(region)) {
                rows.add(map("stockName", s.name, "stockCode", s.code, "innerCode", s.innerCode, "market", s.market,
                        "nowPx", Market.price(s, s.last()), "upDown", signed(s, s.change()),
                        "upDownRate", Market.percent(s.changeRate())));
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- search

    /** The market's stocks by turnover (amount), the most traded first. */
    private List<Map<String, Object>> hotStocks() {
        List<Market.Stock> all = market.stocks.stream().filter(s -> !s.isIndex())
                .sorted(Comparator.comparingDouble(Market.Stock::amount).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : all) {
            rows.add(map("stockcode", s.code, "stockname", s.name, "market", s.market, "innercode", String.valueOf(s.innerCode),
                    "updownrate", Market.percent(s.changeRate()), "price", Market.price(s, s.last()),
                    "isdelay", 0, "isFutures", 0, "productType", 1, "type", 0, "beforetradingstatus", "0"));
        }
        return rows;
    }

    private Object search(Call call) {
        String q = call.get("q", call.get("key"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : market.search(q)) {
            rows.add(map("innercode", s.innerCode, "stockcode", s.code, "stockname", s.name, "market", s.market,
                    "isFutures", 0, "productType", 1, "contractcode", "", "contractname", "", "beforetradingstatus", 0));
        }
        for (FuturesRoutes.Contract c : server.futures.search(q)) {
            rows.add(map("innercode", 0, "stockcode", c.contractCode, "stockname", c.contractName, "market", "FU",
                    "isFutures", 1, "productType", 2, "contractcode", c.contractCode, "contractname", c.contractName,
                    "beforetradingstatus", 0));
        }
        return map("status", "success", "q", q, "market", "", "list", rows);
    }

    /** Banners of the screens here (type 80, the search page); other types are other areas'. */
    private Object ads(Call call) {
        if (call.getInt("type", -1) != 80) return null;
        List<Map<String, Object>> items = new ArrayList<>();
        Object banners = notice("searchBanners");
        if (banners instanceof List) {
            for (Object o : (List<?>) banners) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.putAll((Map<String, Object>) o);
                item.put("type", call.get("type"));
                items.add(item);
            }
        }
        return map("code", "1", "message", "", "itemlist", items);
    }

    /** Request 18: the market's table, when the version sent is older than the market's date. */
    private Object stockTable(Call call) {
        String version = market.date.replace("-", "");
        String sent = call.get("stockversion").replaceAll("[^0-9]", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (sent.isEmpty() || sent.compareTo(version) < 0) {
            for (Market.Stock s : market.stocks) {
                rows.add(map("status", "1", "innercode", String.valueOf(s.innerCode), "stockcode", s.code, "pinyin", s.pinyin,
                        "stockname", s.name, "market", s.market, "weight", s.isIndex() ? "1" : "0"));
            }
        }
        return map("timestamp", version, "stockdata", rows);
    }

    // ---------------------------------------------------------------- market tab

    private Map<String, Object> marketStock(Market.Stock s) {
        return map("stockname", s.name, "stockcode", s.code, "market", s.market, "innercode", String.valueOf(s.innerCode),
                "nowv", Market.price(s, s.last()), "preclose", Market.price(s, s.preClose()),
                "updatedownrate", Market.percent(s.changeRate()),
                "turnoverrate", String.format("%.2f%%", s.turnoverRate()), "fiveraiserate", Market.percent(s.fiveMinuteRate()),
                "delay", "0", "canMargin", "0", "canTrade", "1");
    }

    private Map<String, Object> rankList(String region, Comparator<Market.Stock> by, boolean ascending, int count) {
        List<Market.Stock> ranked = market.ranked(region, by);
        if (ascending) java.util.Collections.reverse(ranked);
        return map("type", ascending ? 1 : 0, "delay", false,
                "list", ranked.stream().limit(count).map(this::marketStock).collect(Collectors.toList()));
    }

    private Map<String, Object> indexInfo(Market.Stock s) {
        return map("indexname", s.name, "stockcode", s.code, "innercode", String.valueOf(s.innerCode), "market", s.market,
                "nowv", Market.price(s, s.last()), "updown", signed(s, s.change()), "updownrate", Market.percent(s.changeRate()));
    }

    private Object aHome(Call call) {
        int n = call.getInt("pagesize", 5);
        Comparator<Market.Stock> rate = Comparator.comparingDouble(Market.Stock::changeRate);
        Comparator<Market.Stock> turnover = Comparator.comparingDouble(Market.Stock::turnoverRate);
        Comparator<Market.Stock> five = Comparator.comparingDouble(Market.Stock::fiveMinuteRate);
        return map("indexinfo", market.indices("A").stream().map(this::indexInfo).collect(Collectors.toList()),
                "hotconcepts", plateRows("A", "concept", false, n),
                "hotindustries", plateRows("A", "industry", false, n),
                "ahuplist", rankList("A", rate, false, n), "ahdownlist", rankList("A", rate, true, n),
                "turnOverUpList", rankList("A", turnover, false, n), "turnOverDownList", rankList("A", turnover, true, n),
                "fiveMinUpList", rankList("A", five, false, n), "fiveMinDownList", rankList("A", five, true, n));
    }

    /** The "more" list: sort 26 five-minute speed, 25 turnover, else change; type 1 ascending. */
    private Object aRank(Call call) {
        int sort = call.getInt("sort", 15);
        Comparator<Market.Stock> by = sort == 26 ? Comparator.comparingDouble(Market.Stock::fiveMinuteRate)
                : sort == 25 ? Comparator.comparingDouble(Market.Stock::turnoverRate)
                : Comparator.comparingDouble(Market.Stock::changeRate);
        List<Market.Stock> ranked = market.ranked("A", by);
        if (call.getInt("type", 0) == 1) java.util.Collections.reverse(ranked);
        int start = Math.max(0, call.getInt("start", 0));
        int end = Math.max(start, call.getInt("end", ranked.size()));
        List<Map<String, Object>> rows = ranked.stream().skip(start).limit(end - start).map(this::marketStock).collect(Collectors.toList());
        return map("type", call.getInt("type", 0), "delay", false, "list", rows);
    }

    private List<Plate> plates(String region, String kind) {
        return plates.stream().filter(p -> p.region.equals(region) && p.kind.equals(kind)).collect(Collectors.toList());
    }

    private List<Market.Stock> members(Plate p) {
        return p.stocks.stream().map(c -> market.find(c, p.region)).filter(s -> s != null).collect(Collectors.toList());
    }

    /** A plate's change: its index's (plateIndex), its stocks' market value against their value at the previous close. */
    private double plateRate(Plate p) {
        return Market.indexRate(members(p));
    }

    /** The plate's leading stock: its biggest riser. */
    private Market.Stock lead(Plate p) {
        return members(p).stream().max(Comparator.comparingDouble(Market.Stock::changeRate)).orElse(null);
    }

    private List<Plate> sortedPlates(String region, String kind, boolean ascending) {
        List<Plate> list = plates(region, kind);
        list.sort(Comparator.comparingDouble(this::plateRate));
        if (!ascending) java.util.Collections.reverse(list);
        return list;
    }

    private List<Map<String, Object>> plateRows(String region, String kind, boolean ascending, int count) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Plate p : sortedPlates(region, kind, ascending)) {
            if (rows.size() >= count) break;
            Market.Stock top = lead(p);
            rows.add(map("plateid", p.plateId, "platename", p.name, "updatedownrate", Market.percent(plateRate(p)),
                    "hotcodename", top == null ? "" : top.name, "hotcode", top == null ? "" : top.code,
                    "hotinnercode", top == null ? "" : String.valueOf(top.innerCode),
                    "stockupdownrate", top == null ? "" : Market.percent(top.changeRate()),
                    "stocknowpx", top == null ? "" : Market.price(top, top.last())));
        }
        return rows;
    }

    /**
     * Requests 134 and 2: the A-share concepts or industries, sort 0 the risers first. The rate
     * goes without "%": the ranking's rows add it (StockRankingActivity, formatPercent).
     */
    private Object plateRank(Call call, String region, String kind) {
        String id = "concept".equals(kind) ? "conceptid" : "industryid";
        String name = "concept".equals(kind) ? "conceptname" : "industryname";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Plate p : sortedPlates(region, kind, call.getInt("sort", 0) == 1)) {
            Market.Stock top = lead(p);
            rows.add(map(id, p.plateId, name, p.name, "updownrate", String.format("%+.2f", plateRate(p)),
                    "topstock", top == null ? "" : top.name,
                    "stocklastpx", top == null ? "" : Market.price(top, top.last()),
                    "stockupdownrate", top == null ? "" : Market.percent(top.changeRate())));
        }
        return map("list", rows);
    }

    /**
     * Requests 4 and 135: an A-share plate's stocks by change (type 1 the fallers first), with
     * the plate's index, change and counts of risers, fallers and unchanged.
     */
    private Object plateStocks(Call call, String plateId) {
        Plate p = plateById(plateId);
        if (p == null) return map("list", new ArrayList<>());
        List<Market.Stock> stocks = members(p);
        stocks.sort(Comparator.comparingDouble(Market.Stock::changeRate).reversed());
        if (call.getInt("type", 0) == 1) java.util.Collections.reverse(stocks);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : stocks) {
            Map<String, Object> row = marketStock(s);
            row.put("openstatus", "1");
            row.put("updown", signed(s, s.change()));
            row.put("updownrate", Market.percent(s.changeRate()));
            row.put("litotalvolumetrade", String.valueOf(s.volume()));
            row.put("litotalvaluetrade", String.format("%.0f", s.amount()));
            row.put("qratio", String.format("%.2f", volumeRatio(s)));
            row.put("raiserate", Market.percent(s.fiveMinuteRate()));
            row.put("amplitude", String.format("%.2f%%", s.amplitude()));
            rows.add(row);
        }
        Map<String, Object> dist = plateDistribution(stocks);
        List<Object[]> index = plateIndex(p);
        return map("list", rows, "updownrate", Market.percent(plateRate(p)),
                "description", index.isEmpty() ? "" : String.format("%.2f", (Double) index.get(index.size() - 1)[1]),
                "upcount", String.valueOf(dist.get("upNum")), "downcount", String.valueOf(dist.get("downNum")),
                "midcount", String.valueOf(dist.get("equalNum")));
    }

    /** Today's volume against the mean volume of the five days before. */
    private double volumeRatio(Market.Stock s) {
        List<Market.Bar> days = market.dayBars(s);
        double mean = days.subList(Math.max(0, days.size() - 6), days.size() - 1).stream().mapToLong(b -> b.volume).average().orElse(0);
        return mean == 0 ? 0 : s.volume() / mean;
    }

    private static Map<String, Object> plateDistribution(List<Market.Stock> stocks) {
        long up = stocks.stream().filter(s -> s.changeRate() > 0).count();
        long down = stocks.stream().filter(s -> s.changeRate() < 0).count();
        return map("upNum", (int) up, "equalNum", (int) (stocks.size() - up - down), "downNum", (int) down);
    }

    /**
     * A plate's index through today, a point a minute: its stocks' market value at their prices
     * against their value at the previous closes, 1000 at the previous close. Each point is
     * {time "HH:mm", index, volume, turnover} of that minute.
     */
    private List<Object[]> plateIndex(Plate p) {
        List<Market.Stock> stocks = members(p);
        double base = stocks.stream().mapToDouble(s -> s.shares * s.preClose()).sum();
        List<Object[]> points = new ArrayList<>();
        if (base == 0) return points;
        List<List<List<Object>>> minutes = stocks.stream().map(Market.Stock::minuteList).collect(Collectors.toList());
        java.util.TreeSet<String> times = new java.util.TreeSet<>();
        for (List<List<Object>> list : minutes) for (List<Object> m : list) times.add(String.valueOf(m.get(0)));
        double[] price = stocks.stream().mapToDouble(Market.Stock::preClose).toArray();
        int[] at = new int[stocks.size()];
        for (String t : times) {
            double value = 0, volume = 0, turnover = 0;
            for (int i = 0; i < stocks.size(); i++) {
                List<List<Object>> list = minutes.get(i);
                while (at[i] < list.size() && String.valueOf(list.get(at[i]).get(0)).compareTo(t) <= 0) {
                    List<Object> m = list.get(at[i]++);
                    price[i] = Market.num(m.get(1));
                    volume += Market.num(m.get(2));
                    turnover += price[i] * Market.num(m.get(2));
                }
                value += stocks.get(i).shares * price[i];
            }
            points.add(new Object[] {t, Market.round(1000 * value / base, 2), (long) volume, (long) turnover});
        }
        return points;
    }

    /** "HH:mm" of today as the plate page's time, yyyyMMddHHmmss. */
    private long plateTime(String hm) {
        return Long.parseLong((market.date + hm).replaceAll("[^0-9]", "") + "00");
    }

    /**
     * A plate's quote (JsonRespPlateIndexHkQuotation): its index today, from its stocks. The page
     * shows volume, turnover and values as sent (in 亿 or 万); a plate has no P/E (pelyr left out: "--").
     */
    private Map<String, Object> plateQuote(Plate p) {
        if (p == null) return null;
        List<Object[]> index = plateIndex(p);
        if (index.isEmpty()) return null;
        Object[] last = index.get(index.size() - 1);
        List<Market.Stock> stocks = members(p);
        long volume = index.stream().mapToLong(x -> (Long) x[2]).sum();
        long turnover = index.stream().mapToLong(x -> (Long) x[3]).sum();
        long shares = stocks.stream().mapToLong(s -> s.shares).sum();
        double value = stocks.stream().mapToDouble(s -> s.shares * s.last()).sum();
        boolean concept = "concept".equals(p.kind);
        return map("symbol", p.plateId, "plateName", p.name, "isDelay", 0, "delayUrl", "", "delayContent", "",
                "last", last[1], "preClosing", 1000.0, "opening", index.get(0)[1],
                "time", plateTime((String) last[0]), "volume", DetailRoutes.large(volume), "turnover", DetailRoutes.large(turnover),
                "highest", index.stream().mapToDouble(x -> (Double) x[1]).max().getAsDouble(),
                "lowest", index.stream().mapToDouble(x -> (Double) x[1]).min().getAsDouble(),
                "turnoverRatio", String.format("%.2f%%", shares == 0 ? 0.0 : volume * 100.0 / shares),
                "flowValue", DetailRoutes.large(value), "marketValue", DetailRoutes.large(value),
                "decimalPlace", 2, "upDownRateDecimalPlace", 2,
                "detailMarket", "HK".equals(p.region) ? (concept ? 47 : 46) : (concept ? 37 : 36),
                "timeContext", market.date + " " + last[0], "headIcon", new ArrayList<>());
    }

    /** The plate page's time-share: its quote and its index a minute (today's, for either type). */
    private Object plateTimeLine(Call call) {
        Plate p = plateById(call.get("symbol"));
        if (p == null) return map("code", 1, "message", "no plate " + call.get("symbol"));
        List<Map<String, Object>> points = new ArrayList<>();
        for (Object[] x : plateIndex(p)) {
            points.add(map("time", plateTime((String) x[0]), "price", x[1], "volume", x[2], "turnover", x[3]));
        }
        return ok(map("quotation", plateQuote(p), "timeLine", points));
    }

    /** A plate's stocks by change (dir 1 the fallers first), paged by count from page 1. */
    private Object plateDetail(Call call) {
        Plate p = plateById(call.get("symbol"));
        if (p == null) return map("code", 1, "message", "no plate " + call.get("symbol"));
        List<Market.Stock> stocks = members(p);
        stocks.sort(Comparator.comparingDouble(Market.Stock::changeRate).reversed());
        if ("1".equals(call.get("dir"))) java.util.Collections.reverse(stocks);
        int count = Math.max(1, call.getInt("count", 20));
        int page = Math.max(1, call.getInt("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : stocks.stream().skip((long) (page - 1) * count).limit(count).collect(Collectors.toList())) {
            rows.add(map("detailMarket", Integer.parseInt(s.market), "innerCode", s.innerCode, "isDelay", 0,
                    "lastPrice", Market.price(s, s.last()), "stockCode", s.code, "stockName", s.name,
                    "upDownRate", s.changeRate()));
        }
        return ok(map("introduce", p.name + "：" + members(p).stream().map(s -> s.name).collect(Collectors.joining("、")),
                "isDelay", 0, "isBasic", 1, "plateName", p.name, "upDownRate", Market.percent(plateRate(p)),
                "upDownDist", plateDistribution(stocks), "list", rows));
    }

    private Object hkHome(Call call) {
        Comparator<Market.Stock> rate = Comparator.comparingDouble(Market.Stock::changeRate);
        int n = call.getInt("pagesize", 10);
        List<Object> lists = Arrays.asList(rankList("HK", rate, false, n), rankList("HK", rate, true, n));
        Map<String, Object> dist = updownDistribution("HK");
        return map("indexlist", market.indices("HK").stream().map(this::indexInfo).collect(Collectors.toList()),
                "lists", lists, "hotlists", new ArrayList<>(), "iconlist", new ArrayList<>(),
                "updowndistribution", dist, "page", call.getInt("page", 0), "pagesize", n, "type", call.getInt("type", 0),
                "update", 1, "version", 0, "openstatus", 1, "packType", 0, "isDelay", 0, "hasLevel2", 0,
                "canviewLevel2", 0, "gopubilcsign", 0);
    }

    private Object usHome(Call call) {
        Comparator<Market.Stock> rate = Comparator.comparingDouble(Market.Stock::changeRate);
        int n = call.getInt("pagesize", 10);
        Map<String, Object> chinese = map("type", 3, "delay", false, "list", members(plateById("872001")).stream()
                .map(this::marketStock).collect(Collectors.toList()));
        Map<String, Object> glamour = rankList("US", Comparator.comparingDouble(Market.Stock::amount), false, n);
        glamour.put("type", 4);
        Map<String, Object> up = rankList("US", rate, false, n);
        up.put("type", 1);
        Map<String, Object> down = rankList("US", rate, true, n);
        down.put("type", 2);
        Market.Stock top = market.ranked("US", rate).get(0);
        // the ETF categories (plates of kind etf), each with its leading ETF, as the list of type 7
        List<Map<String, Object>> etfs = new ArrayList<>();
        for (Plate p : sortedPlates("US", "etf", false)) {
            Map<String, Object> row = marketStock(lead(p));
            row.put("platename", p.name);
            row.put("updatedownrate", Market.percent(plateRate(p)));
            row.put("subtype", Integer.parseInt(p.plateId));
            etfs.add(row);
        }
        return map("indexinfo", market.indices("US").stream().map(this::indexInfo).collect(Collectors.toList()),
                "lists", Arrays.asList(up, down, chinese, glamour), "hotlists", Arrays.asList(map("type", 7, "lists", etfs)),
                "iconlist", new ArrayList<>(),
                "updowndistribution", updownDistribution("US"),
                "notice", "美股领涨：" + top.name + " " + Market.percent(top.changeRate()),
                "noticeGoText", "", "noticeGoUrl", "", "hasLevel1", 0);
    }

    private Plate plateById(String id) {
        return plates.stream().filter(p -> p.plateId.equals(id)).findFirst().orElse(null);
    }

    /** The HK board page and the US plate page: plates with their leading stocks, and the boards. */
    private Object boards(Call call, String region) {
        List<Map<String, Object>> concepts = boardPlates(region, "concept");
        List<Map<String, Object>> industries = boardPlates(region, "industry");
        List<Map<String, Object>> main = new ArrayList<>();
        if ("HK".equals(region)) {
            List<Market.Stock> ranked = market.ranked(region, Comparator.comparingDouble(Market.Stock::changeRate));
            if (call.getInt("mainBoardDir", 0) == 1) java.util.Collections.reverse(ranked);
            for (Market.Stock s : ranked) {
                main.add(map("detailMarket", Integer.parseInt(s.market), "innerCode", s.innerCode, "isDelay", 0,
                        "lastPrice", Market.price(s, s.last()), "stockCode", s.code, "stockName", s.name,
                        "upDownRate", s.changeRate()));
            }
        }
        Map<String, Object> data = map("isDelay", 0, "icons", new ArrayList<>(), "conceptList", concepts,
                "industryList", industries, "mainBoardList", main, "gemList", new ArrayList<>());
        return map("code", 0, "message", "", "data", data);
    }

    private List<Map<String, Object>> boardPlates(String region, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Plate p : sortedPlates(region, kind, false)) {
            Market.Stock top = lead(p);
            if (top == null) continue;
            rows.add(map("detailMarket", plateMarket(p), "innerCode", top.innerCode, "plateName", p.name,
                    "plateUpDownRate", plateRate(p), "stockName", top.name, "stockUpDown", top.change(),
                    "stockUpDownRate", top.changeRate(), "symbol", p.plateId));
        }
        return rows;
    }

    /**
     * A plate's own market, which the app reads from a plate row's detailMarket to open the plate's
     * page (StockTypeService.PlateType): US industry 36, concept 37, region 38; HK 46, 47, 48.
     */
    private static int plateMarket(Plate p) {
        int base = "HK".equals(p.region) ? 46 : 36;
        return base + ("industry".equals(p.kind) ? 0 : "concept".equals(p.kind) ? 1 : 2);
    }

    /** Requests 830 and 829: how many of the region's stocks rose, stayed and fell, by band. */
    private Map<String, Object> distribution(String region) {
        List<Market.Stock> stocks = market.ranked(region, Comparator.comparingDouble(Market.Stock::changeRate));
        int up = 0, equal = 0, down = 0;
        double[] edges = {7, 5, 3, 0, -3, -5, -7};
        String[] titles = {">7%", "5~7%", "3~5%", "0~3%", "-3~0%", "-5~-3%", "-7~-5%", "<-7%"};
        int[] nums = new int[titles.length];
        for (Market.Stock s : stocks) {
            double r = s.changeRate();
            if (r > 0) up++;
            else if (r < 0) down++;
            else equal++;
            int band = 0;
            while (band < edges.length && r <= edges[band]) band++;
            nums[band]++;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) list.add(map("title", titles[i], "num", nums[i]));
        return map("upNum", up, "equalNum", equal, "downNum", down, "list", list);
    }

    /** The same counts in the page's own shape (updowndistribution). */
    private Map<String, Object> updownDistribution(String region) {
        Map<String, Object> d = distribution(region);
        List<Map<String, Object>> list = new ArrayList<>();
        int sort = 0;
        for (Object o : (List<?>) d.get("list")) {
            Map<?, ?> row = (Map<?, ?>) o;
            list.add(map("ranktitle", row.get("title"), "num", row.get("num"), "sort", sort++));
        }
        return map("upnum", d.get("upNum"), "upnumstr", String.valueOf(d.get("upNum")), "downnum", d.get("downNum"),
                "downnumstr", String.valueOf(d.get("downNum")), "equalnum", d.get("equalNum"), "list", list);
    }

    private Object levelTwo(Call call) {
        return map("code", 0, "message", "", "data", map("isLv1", 0, "isLv2", 0, "content", notice("levelTwo")));
    }

    /** The US level-1 offer (UsVipView): no user of the server holds level 1. */
    private Object levelOne(Call call) {
        return map("code", 0, "message", "", "data", map("isLv1", 0, "isLv2", 0, "content", notice("levelOne")));
    }

    /**
     * The boards' "more" lists (requests 851, 852, 857, 858): a region's stocks or a plate's, by
     * change (dir 1 the fallers first), paged by page and pagesize.
     */
    private Object secondary(Call call, String which) {
        List<Market.Stock> stocks;
        Plate plate = plateById(which);
        if (plate != null) stocks = members(plate);
        else if ("GEM".equals(which)) stocks = new ArrayList<>();
        else stocks = market.ranked(which, Comparator.comparingDouble(Market.Stock::changeRate));
        stocks.sort(Comparator.comparingDouble(Market.Stock::changeRate));
        if (call.getInt("dir", 0) != 1) java.util.Collections.reverse(stocks);
        int size = Math.max(1, call.getInt("pagesize", 20));
        int page = Math.max(0, call.getInt("page", 0));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Stock s : stocks.stream().skip((long) page * size).limit(size).collect(Collectors.toList())) {
            rows.add(map("market", s.market, "innercode", String.valueOf(s.innerCode), "stockname", s.name,
                    "stockcode", s.code, "isDelay", 0, "nowv", Market.price(s, s.last()),
                    "updownrate", Market.percent(s.changeRate()), "updown", signed(s, s.change()),
                    "litotalvaluetrade", String.format("%.0f", s.amount()), "litotalvolumetrade", String.valueOf(s.volume()),
                    "turnoverrate", String.format("%.2f%%", s.turnoverRate()),
                    "totalstockvalue", String.format("%.0f", s.shares * s.last())));
        }
        String title = plate != null ? plate.name : which;
        return map("lists", Arrays.asList(map("listname", title, "title", title, "lists", rows)));
    }

    /** The HK and US plates' "more" page, paged by count from page 1, dir 1 the fallers first. */
    private Object platePage(Call call, String region, String kind) {
        int count = Math.max(1, call.getInt("count", 20));
        int page = Math.max(1, call.getInt("page", 1));
        List<Map<String, Object>> rows = boardPlates(region, kind);
        if ("1".equals(call.get("dir"))) java.util.Collections.reverse(rows);
        List<Map<String, Object>> shown = rows.stream().skip((long) (page - 1) * count).limit(count).collect(Collectors.toList());
        return map("code", 0, "message", "", "data", map("isDelay", 0, "list", shown));
    }

    // ---------------------------------------------------------------- helpers

    private Object notice(String name) {
        return defaults.notices.get(name);
    }

    private static String signed(Market.Stock s, double v) {
        String text = Market.price(s, Math.abs(v));
        return (v > 0 ? "+" : v < 0 ? "-" : "") + text;
    }

    private static int intOf(JsonObject o, String name) {
        try {
            return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "message", "", "data", data);
    }
}
