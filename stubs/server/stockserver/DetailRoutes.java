package stockserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/** The stand-in server's answers for the stock detail page: snapshot, time-share, K-lines, five levels, the quote websocket and the tabs. */
final class DetailRoutes {

    /** Snapshot paths of request ids 5, 6, 7, 102 and 146 (ApiUrlRouter, by market). */
    private static final String[] SNAPSHOTS = {
            "/api/StockShare", "/api/WarrantQuote", "/us/api/StockShare", "/aquote/quotedata/stockshare.ashx",
            "/api/MarkShare", "/us/api/MarkShare", "/squote/quotedata/markshare.ashx", "/aquote/quotedata/markshare.ashx",
            "/aquote/quotedata/fundshare.ashx", "/squote/quotedata/stockshare.ashx"};

    /** K-line paths of request ids 9-14 and 453-457. */
    private static final String[] KLINES = {
            "/api/KLine", "/api/WarrantKLine", "/us/api/KLine", "/aquote/quotedata/kline.ashx",
            "/aquote/quotedata/fundkline.ashx", "/squote/quotedata/kline.ashx", "/api/MarkKLine", "/us/api/MarkKLine",
            "/aquote/quotedata/markkline.ashx", "/squote/quotedata/markkline.ashx"};

    /** Five-level paths of request id 105. */
    private static final String[] FIVE_LEVELS = {
            "/hkquote/quotedata/getdishbystep.ashx", "/usquote/quotedata/getdishbystep.ashx",
            "/aquote/quotedata/detailfivedish.ashx", "/squote/quotedata/detailfivedish.ashx"};

    private final StockServer server;
    private final Market market;
    private final Data data;
    private final List<QuoteRoutes.Plate> plates;
    /** The indicators each user (by token; "" the signed-out device) turned off on the 自定义 page. */
    private final Map<String, java.util.Set<String>> techOff = new java.util.concurrent.ConcurrentHashMap<>();
    /** The profile tab's sections and the pages they open. */
    private final ProfileRoutes f10;

    /** data/detail.json: per stock code, its news, notices and company profile. */
    static final class Data {
        Map<String, List<Item>> news;
        Map<String, List<Item>> notices;
        Map<String, List<Item>> reports;
        Map<String, Finance> finance;
        Map<String, Map<String, Object>> profiles;
        Map<String, Analysis> analysis;
        /** The warrants and CBBCs on a stock (its code), which the user tab's 衍生品 and request 153 list. */
        Map<String, List<Warrant>> warrants;
    }

    /**
     * A warrant or CBBC on a stock: kind 1 认购, 2 认沽, 3 牛证, 4 熊证; its strike (a CBBC's call
     * price), the shares of the stock one unit stands for, its premium over that worth (HKD), the
     * day it expires and today's units traded.
     */
    static final class Warrant {
        String code, name, expiry;
        int innerCode, kind;
        double strike, entitlement, premium;
        long volume;

        /** Its price at a price of the stock: the worth it stands for (for kinds 1 and 3 above the strike, else under it), plus the premium. */
        double price(double stock) {
            return Market.round(Math.max(0, kind % 2 == 1 ? stock - strike : strike - stock) * entitlement + premium, 3);
        }
    }

    /**
     * A stock's figures that are no market figures (the analysis tabs): holdings of the
     * northbound (A) and southbound (HK) links and margin balances, [date, shares or balance];
     * HK short sales [date, shares, amount] and open short position; US open short reports
     * [date, shares] and short volumes [date, shares, of which Nasdaq, NYSE]; the brokers' HK
     * holdings by days before today ("0", "1", "5", "20", "60"); analysts' ratings and targets.
     */
    static final class Analysis {
        List<List<Object>> northbound, margin, southbound, shortSold, openShorts, shortVolume;
        OpenShort openShort;
        List<Broker> brokers;
        List<Rating> ratings;
        Targets targets;
    }

    static final class OpenShort {
        String date;
        long shares, change;
        double cost;
    }

    static final class Broker {
        String participantID, shortName;
        Map<String, Long> holds;
    }

    static final class Rating {
        String yearMonth;
        int buy, increase, hold, reduce, sellOut;
    }

    static final class Targets {
        int count;
        double high, avg, low;
    }

    /** A company's yearly figures, in millions of its currency, oldest first. */
    static final class Finance {
        String currency;
        List<Year> years;
        /** The day its financial year ends (MM-dd), which a US statement names. */
        String fiscalDate;
    }

    static final class Year {
        String date;
        double sales, profit, assets, liabilities, cash;
        /** The day the year's report came out (自选 → 财报); a year without one is listed by no calendar. */
        String reportDate;
    }

    static final class Item {
        String id;
        String title;
        String date;
        String url;
        /** A US filing's source and form (fromName, fromType) and its kind, the 公告 filter's type (1-3). */
        String fromName, fromType;
        int type;
        /** A notice's time of day (盯盘's 大事), where it has one. */
        String time;
    }

    DetailRoutes(StockServer server) {
        this.server = server;
        this.market = server.market;
        this.data = server.read("detail.json", Data.class);
        this.plates = server.read("plates.json", QuoteRoutes.Plates.class).plates;
        this.f10 = new ProfileRoutes(server);
        for (String path : SNAPSHOTS) server.route("GET", null, path, this::snapshot);
        for (String path : KLINES) server.route("GET", null, path, this::kline);
        for (String path : FIVE_LEVELS) server.route("GET", null, path, this::fiveLevels);
        server.route("GET", null, "/api/IPO/IPOInfoExt", this::tradingStatus);
        server.route("GET", null, "/subquote", call -> new MockResponse().withWebSocketUpgrade(new QuoteSocket()));
        server.route("GET", null, "/api/News/List", this::news);
        server.route("GET", null, "/api/News/List4Plate", this::plateNews);
        for (String path : new String[] {"/api/NoticeNews/List4HK", "/api/NoticeNews/List4A"}) {
            server.route("GET", null, path, this::notices);
        }
        server.route("GET", null, "/api/NoticeNews/EvenList4A", this::events);
        server.route("GET", null, "/api/NoticeNews/List4US", this::usNotices);
        server.route("GET", null, "/api/DefaultData", this::profile);
        server.route("POST", null, "/hq/individualpage2.ashx", this::userTab);
        server.route("GET", null, "/api/hkderivatives", this::warrants);
        server.route("GET", null, "/hkquote/basicdata/F10homeNew.ashx", this::finance);
        server.route("GET", null, "/usquote/basicdata/F10homeNew.ashx", this::finance);
        server.route("POST", null, "/hq/individualpredict.ashx", this::predict);
        server.route("GET", null, "/stock/astock/financehomenew.ashx", this::financeA);
        server.route("GET", null, "/stock/astock/F10homeNew.ashx", this::profileA);
        server.route("GET", null, "/stock/astock/rankmore.ashx", this::rankMore);
        server.route("GET", null, "/f10us/basicdata/briefPage.ashx", this::profileUs);
        server.route("GET", null, "/f10us/basicdata/comprofile.ashx", this::profileUsDetails);
        server.route("GET", null, "/f10/api/hk/FundFlow", this::fundFlow);
        server.route("GET", null, "/f10/api/us/FundFlow", this::fundFlow);
        server.route("GET", null, "/f10/api/hk/HKPlateFundFlow", this::plateFundFlow);
        server.route("GET", null, "/f10/api/US/USPlateFundFlow", this::plateFundFlow);
        server.route("GET", null, "/taoquant/StockData/GetShareProduct", this::aAnalysis);
        server.route("GET", null, "/f10/api/hk/HKAnalysisTab", this::hkAnalysis);
        server.route("GET", null, "/api/HKBrokerShareHolding/topten", this::brokerTopTen);
        server.route("GET", null, "/f10/api/us/USAnalysisTab", this::usAnalysis);
        server.route("GET", null, "/api/tech", this::tech);
        server.route("GET", null, "/api/tech/usertech", this::userTech);
        server.route("POST", null, "/api/tech/usertech/edit", this::editUserTech);
    }

    /** A company's yearly figure per share, in its currency: the figure is in millions. */
    private static double perShare(Market.Stock s, double millions) {
        return s.shares == 0 ? 0 : millions * 1e6 / s.shares;
    }

    /**
     * QuotesDetailsFinanceData of an A share (request 501, code = inner code): the charts of its
     * sales, profit, earnings and cash flow per share (types 0-3, QuotesDetailsFinanceSection's
     * legends), one point a year.
     */
    private Object financeA(Call call) {
        Market.Stock s = market.find(call.get("code"));
        Finance f = s == null ? null : data.finance.get(s.code);
        if (f == null) return null;
        List<Map<String, Object>> sales = new ArrayList<>(), profit = new ArrayList<>(), eps = new ArrayList<>(), cash = new ArrayList<>();
        for (Year y : f.years) {
            sales.add(StockServer.map("date", y.date, "value", y.sales));
            profit.add(StockServer.map("date", y.date, "value", y.profit));
            eps.add(StockServer.map("date", y.date, "value", Market.round(perShare(s, y.profit), 2)));
            cash.add(StockServer.map("date", y.date, "value", Market.round(perShare(s, y.cash), 2)));
        }
        return StockServer.map("innercode", String.valueOf(s.innerCode), "stockcode", s.code, "stockname", s.name,
                "yysrList", StockServer.map("type", 0, "title", "营业总收入", "currency", f.currency, "list", sales),
                "jlrList", StockServer.map("type", 1, "title", "净利润", "currency", f.currency, "list", profit),
                "mgjsyList", StockServer.map("type", 2, "title", "每股收益", "currency", f.currency, "list", eps),
                "mgxjlList", StockServer.map("type", 3, "title", "每股现金流", "currency", f.currency, "list", cash));
    }

    /**
     * The industry comparisons of the A-share profile: its core figures and ranking tabs
     * (ProfileHomeFragment, types 81-84) the first four, the 行业排名 page (types 81-86) all six.
     */
    private static final String[] RANKED = {"净利润", "营业收入", "每股收益", "每股净资产", "每股现金流", "资产负债率"};
    private static final int CORE = 4;

    private static double ranked(int i, Market.Stock s, Year y) {
        switch (i) {
            case 0: return y.profit;
            case 1: return y.sales;
            case 2: return perShare(s, y.profit);
            case 3: return perShare(s, y.assets - y.liabilities);
            case 4: return perShare(s, y.cash);
            default: return y.assets == 0 ? 0 : y.liabilities * 100 / y.assets;
        }
    }

    private static String rankedText(int i, double v) {
        return String.format(Locale.ROOT, i < 2 ? "%.0f" : "%.2f", v);
    }

    /**
     * ProfileHomeResponse of an A share (request 586, code = inner code): its core figures of
     * the latest year (type 1), the sections of its profile pages (ProfileRoutes) and, per
     * figure, the ranking of the A shares of its industry (types 81-84: rows of name, value, rank).
     */
    private Object profileA(Call call) {
        Market.Stock s = market.find(call.get("code"));
        Finance f = s == null ? null : data.finance.get(s.code);
        Map<String, Object> profile = s == null ? null : data.profiles.get(s.code);
        if (f == null || profile == null) return null;
        Year last = f.years.get(f.years.size() - 1);
        List<Map<String, Object>> core = new ArrayList<>();
        for (int i = 0; i < CORE; i++) {
            core.add(StockServer.map("name", RANKED[i], "val", rankedText(i, ranked(i, s, last))));
        }
        List<Object> sections = new ArrayList<>();
        sections.add(StockServer.map("type", "1", "name", "核心数据", "smallname", last.date, "more", "1", "list", core));
        f10.addASections(s, sections);
        for (int i = 0; i < CORE; i++) {
            sections.add(StockServer.map("type", String.valueOf(81 + i), "name", RANKED[i], "Date", last.date,
                    "industryname", profile.get("industry"), "list", ranking(i, s, profile)));
        }
        return StockServer.map("status", "success", "list", sections);
    }

    /**
     * The A shares of a stock's industry ranked by a figure of their latest year, highest first,
     * under a title row: [name ("1_" the stock itself, "0_" the others), value, rank/count].
     */
    private List<String[]> ranking(int i, Market.Stock s, Map<String, Object> profile) {
        List<Market.Stock> peers = new ArrayList<>();
        for (Market.Stock p : market.stocks) {
            Map<String, Object> pp = data.profiles.get(p.code);
            if ("A".equals(p.region()) && !p.isIndex() && data.finance.containsKey(p.code) && pp != null
                    && profile.get("industry").equals(pp.get("industry"))) {
                peers.add(p);
            }
        }
        java.util.function.ToDoubleFunction<Market.Stock> value = p -> {
            List<Year> ys = data.finance.get(p.code).years;
            return ranked(i, p, ys.get(ys.size() - 1));
        };
        peers.sort(java.util.Comparator.comparingDouble(value).reversed());
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[] {"名称", RANKED[i], "排名"});
        for (int r = 0; r < peers.size(); r++) {
            Market.Stock p = peers.get(r);
            rows.add(new String[] {(p == s ? "1_" : "0_") + p.name, rankedText(i, value.applyAsDouble(p)), (r + 1) + "/" + peers.size()});
        }
        return rows;
    }

    /**
     * ProfileUniteResponse of the 行业排名 page (request 591: code = inner code, page from 1,
     * size): per figure (types 81-86, smallname the tab's word), the industry's ranking by page,
     * its title row on the first.
     */
    private Object rankMore(Call call) {
        Market.Stock s = market.find(call.get("code"));
        Finance f = s == null ? null : data.finance.get(s.code);
        Map<String, Object> profile = s == null ? null : data.profiles.get(s.code);
        if (f == null || profile == null) return null;
        int page = Math.max(1, call.getInt("page", 1)), size = Math.max(1, call.getInt("size", 15));
        List<Object> sections = new ArrayList<>();
        for (int i = 0; i < RANKED.length; i++) {
            List<String[]> rows = ranking(i, s, profile);
            // the title row stands before the first page's rows
            int from = page == 1 ? 0 : 1 + (page - 1) * size, to = Math.min(rows.size(), 1 + page * size);
            sections.add(StockServer.map("type", String.valueOf(81 + i), "name", profile.get("industry"), "smallname", RANKED[i],
                    "date", f.years.get(f.years.size() - 1).date, "ranklist", from < to ? rows.subList(from, to) : List.of()));
        }
        return StockServer.map("status", "success", "list", sections);
    }

    /**
     * StockFinanceInfoEntity of a US stock (request 740, code = inner code): its company brief
     * (comBrief rows of key and value, type 1) from its profile, the shares from the market.
     */
    private Object profileUs(Call call) {
        Market.Stock s = market.find(call.get("code"));
        Map<String, Object> p = s == null ? null : data.profiles.get(s.code);
        if (p == null) return null;
        return StockServer.map("symbol", s.code, "title", s.name,
                "comBrief", StockServer.map("stockname", s.name, "tradingcode", s.code, "list", usProfileRows(s, p)),
                "bonusList", f10.usBonus(s));
    }

    /** CIDetailsData of a US stock's 公司简介 page (request 739, code = inner code): the profile's rows. */
    private Object profileUsDetails(Call call) {
        Market.Stock s = market.find(call.get("code"));
        Map<String, Object> p = s == null ? null : data.profiles.get(s.code);
        if (p == null) return null;
        return StockServer.map("list", usProfileRows(s, p));
    }

    private static List<Map<String, Object>> usProfileRows(Market.Stock s, Map<String, Object> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(StockServer.map("key", "公司名称", "val", p.get("companyName"), "type", 1));
        rows.add(StockServer.map("key", "上市日期", "val", p.get("ipoDate"), "type", 1));
        rows.add(StockServer.map("key", "发行价", "val", p.get("listingPrice"), "type", 1));
        rows.add(StockServer.map("key", "董事长", "val", p.get("chairman"), "type", 1));
        rows.add(StockServer.map("key", "所属行业", "val", p.get("industry"), "type", 1,
                "industryId", String.valueOf(((Number) p.get("industryId")).longValue())));
        rows.add(StockServer.map("key", "总股本", "val", String.valueOf(s.shares), "type", 1));
        rows.add(StockServer.map("key", "公司简介", "val", p.get("introduction"), "type", 1));
        return rows;
    }

    /** The order sizes of the fund flow, largest first (FundFlowFragment's bar axis). */
    private static final String[] ORDER_SIZES = {"特大单", "大单", "中单", "小单"};

    /**
     * FundFlowBean of a stock (stockCode), from its minutes (minuteFlows) and day bars. A day's
     * net inflow is its turnover weighted by where the close sits in the day's range.
     */
    private Object fundFlow(Call call) {
        Market.Stock s = market.find(call.get("stockCode"));
        if (s == null) return null;
        double[] in = new double[4], out = new double[4];
        List<Map<String, Object>> points = minuteFlows(s, in, out);
        Map<String, Object> distribution = distribution(in, out, s.currency);

        List<Market.Bar> days = market.dayBars(s);
        List<Map<String, Object>> flows = new ArrayList<>();
        double[] dayNets = new double[days.size()];
        for (int i = days.size() - 1; i >= 1 && flows.size() < 20; i--) {
            Market.Bar d = days.get(i);
            double range = d.high - d.low;
            dayNets[i] = range == 0 ? 0 : ((d.close - d.low) - (d.high - d.close)) / range * d.close * d.volume;
            flows.add(StockServer.map("date", d.date, "closePrice", Market.price(s, d.close),
                    "upDownRate", Market.percent(Market.round((d.close - days.get(i - 1).close) * 100 / days.get(i - 1).close, 2)),
                    "netInflow", amount(dayNets[i])));
        }
        List<Map<String, Object>> statistics = new ArrayList<>();
        for (int n : new int[] {3, 5, 10, 20}) {
            double sum = 0;
            for (int i = days.size() - n; i < days.size(); i++) sum += dayNets[i];
            statistics.add(StockServer.map("key", "近" + n + "日", "value", amount(sum)));
        }
        Map<String, Object> data = StockServer.map("disclaimers", "", "hideTimeSareContent", "", "isShowFundFlowTimeShares", 1,
                "fundDistribution", distribution,
                "fundFlowTimeShare", StockServer.map("title", "今日资金流向", "fundFlowTimeShares", points),
                "fundFlowForDays", StockServer.map("title", "近20日资金流向", "fundFlows", flows, "statistics", statistics));
        return StockServer.map("code", 0, "message", "", "data", data);
    }

    /**
     * A plate's fund flow (HKPlateFundFlow, USPlateFundFlow; symbol the plate): its stocks' money
     * in and out by order size, each stock's minutes counted as on its own page.
     */
    private Object plateFundFlow(Call call) {
        QuoteRoutes.Plate p = plates.stream().filter(x -> x.plateId.equals(call.get("symbol"))).findFirst().orElse(null);
        if (p == null) return null;
        double[] in = new double[4], out = new double[4];
        String unit = "";
        for (String code : p.stocks) {
            Market.Stock s = market.find(code, p.region);
            if (s == null) continue;
            minuteFlows(s, in, out);
            unit = s.currency;
        }
        Map<String, Object> data = StockServer.map("disclaimers", "", "hideTimeSareContent", "", "isShowFundFlowTimeShares", 1,
                "fundDistribution", distribution(in, out, unit));
        return StockServer.map("code", 0, "message", "", "data", data);
    }

    /**
     * A stock's minutes as money flows, added to in and out by order size: a minute whose price
     * rose from the minute before is money in, one that fell is money out (its volume at its
     * price); a minute's order size is the quarter of today's minute volumes it falls in (特大单
     * the largest quarter). Main force is 特大单 and 大单, retail 中单 and 小单. Answers the
     * time-share points.
     */
    private List<Map<String, Object>> minuteFlows(Market.Stock s, double[] in, double[] out) {
        List<List<Object>> minutes = s.minuteList();
        long[] volumes = minutes.stream().mapToLong(m -> (long) Market.num(m.get(2))).sorted().toArray();
        List<Map<String, Object>> points = new ArrayList<>();
        double net = 0, mainForce = 0, retail = 0;
        for (int i = 0; i < minutes.size(); i++) {
            List<Object> m = minutes.get(i);
            double price = Market.num(m.get(1)), before = i == 0 ? s.preClose() : Market.num(minutes.get(i - 1).get(1));
            long vol = (long) Market.num(m.get(2));
            int size = 3;
            while (size > 0 && vol >= volumes[Math.min(volumes.length - 1, volumes.length * (4 - size) / 4)]) size--;
            double money = price * vol * Math.signum(price - before);
            if (money > 0) in[size] += money;
            else out[size] -= money;
            net += money;
            if (size < 2) mainForce += money;
            else retail += money;
            points.add(StockServer.map("time", (market.date + m.get(0)).replaceAll("[^0-9]", "") + "00",
                    "price", Market.price(s, price), "netInflow", amount(net),
                    "mainForceNetInflow", amount(mainForce), "retailInvestorsNetInflow", amount(retail)));
        }
        return points;
    }

    /** The fund distribution of the money in and out by order size, in a currency. */
    private Map<String, Object> distribution(double[] in, double[] out, String unit) {
        double total = 0, net = 0;
        for (int i = 0; i < 4; i++) {
            total += in[i] + out[i];
            net += in[i] - out[i];
        }
        List<Map<String, Object>> slices = new ArrayList<>();
        List<Map<String, Object>> nets = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            slices.add(StockServer.map("type", ORDER_SIZES[i], "isOutFlow", 1, "fund", amount(out[i]), "ratio", share(out[i], total)));
            nets.add(StockServer.map("key", "净" + ORDER_SIZES[i], "value", amount(in[i] - out[i])));
        }
        for (int i = 3; i >= 0; i--) {
            slices.add(StockServer.map("type", ORDER_SIZES[i], "isOutFlow", 0, "fund", amount(in[i]), "ratio", share(in[i], total)));
        }
        return StockServer.map("title", "资金分布", "date", market.date, "unit", unit,
                "h5Url", "", "distribution", StockServer.map("content", StockServer.map("key", "净流入", "value", amount(net)),
                        "orderNetInflow", slices), "orderNetInflow", nets, "investorNetInflow", new ArrayList<>());
    }

    private static String amount(double v) {
        return String.format(Locale.ROOT, "%.0f", v);
    }

    private static String share(double part, double total) {
        return String.format(Locale.ROOT, "%.2f%%", total == 0 ? 0.0 : part * 100 / total);
    }

    /**
     * QuotesDetailsFinanceHKUSData from the company's years: profit (with its share of sales),
     * liabilities (of assets) and cash tables, and the latest year's figures.
     */
    private Object finance(Call call) {
        Market.Stock s = stockOf(call);
        Finance f = s == null ? null : data.finance.get(s.code);
        if (f == null) return null;
        if (call.getInt("more", 0) == 1) return statement(call.getInt("type", 0), call.getInt("subtype", 0), s, f);
        List<Map<String, Object>> profits = new ArrayList<>(), debts = new ArrayList<>(), cash = new ArrayList<>();
        for (Year y : f.years) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("date", y.date);
            p.put("value", y.profit);
            p.put("sales", y.sales);
            p.put("profitRatio", String.format(Locale.ROOT, "%.2f%%", y.profit * 100 / y.sales));
            profits.add(p);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("date", y.date);
            d.put("value", y.liabilities);
            d.put("value1", y.assets);
            d.put("liabRatio", String.format(Locale.ROOT, "%.2f%%", y.liabilities * 100 / y.assets));
            debts.add(d);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("date", y.date);
            c.put("value", y.cash);
            cash.add(c);
        }
        Year last = f.years.get(f.years.size() - 1);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("profitList", table("利润表", f.currency, profits));
        out.put("lastProfit", figures("营业收入", last.sales, "净利润", last.profit));
        out.put("debtList", table("资产负债表", f.currency, debts));
        out.put("lastDebt", figures("总资产", last.assets, "总负债", last.liabilities));
        out.put("cashList", table("现金流量表", f.currency, cash));
        out.put("lastCash", figures("经营现金流", last.cash, null, 0));
        return out;
    }

    /**
     * FinanceReportDetail: a statement of an HK or US stock (FinanceStockDetailsActivity, requests
     * 499/500 with more 1; type 0 利润表, 1 资产负债表, 2 现金流量表), a period a year, the latest first,
     * computed from the finance years (in millions of the currency; dt the change on the year before).
     * The data holds the annual reports only (tablist: subtype 0); another subtype lists no period.
     */
    private Object statement(int type, int subtype, Market.Stock s, Finance f) {
        boolean us = "US".equals(s.region());
        Line[] lines = STATEMENTS[Math.max(0, Math.min(type, 2))];
        List<Map<String, Object>> periods = new ArrayList<>();
        for (int i = f.years.size() - 1; i >= 0 && subtype == 0; i--) {
            Year y = f.years.get(i), before = i > 0 ? f.years.get(i - 1) : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            // the summary, the first three rows: the US page shows two figures, then a line; the HK page the line first
            for (int r : us ? new int[] {0, 1, 2} : new int[] {2, 0, 1}) rows.add(reportRow(lines[r], s, y, before));
            for (int r = 3; r < lines.length; r++) rows.add(reportRow(lines[r], s, y, before));
            // the last row, which the HK page keeps off its table
            rows.add(StockServer.map("type", 0, "name", "公告日期", "val", y.reportDate == null ? "--" : y.reportDate, "dt", ""));
            periods.add(StockServer.map("title", y.date + "年报", "list", rows));
        }
        return StockServer.map("stockname", s.name, "accStandard", us ? "美国公认会计准则" : "香港财务报告准则",
                "remarks", "单位：百万" + f.currency, "fiscalDate", f.fiscalDate, "tablist", List.of(0), "list", periods);
    }

    /** A row of a statement: its type (0 a row, 1 an important one, 3 a title, which has no figure), name and figure of a year. */
    private static final class Line {
        final int type;
        final String name;
        final java.util.function.ToDoubleBiFunction<Market.Stock, Year> of;
        final boolean percent;

        Line(int type, String name, java.util.function.ToDoubleBiFunction<Market.Stock, Year> of, boolean percent) {
            this.type = type;
            this.name = name;
            this.of = of;
            this.percent = percent;
        }
    }

    /** The statements' rows: the summary's two figures and its line, then the table's rows. */
    private static final Line[][] STATEMENTS = {
            {new Line(1, "营业收入", (s, y) -> y.sales, false), new Line(1, "净利润", (s, y) -> y.profit, false),
                    new Line(0, "净利率", (s, y) -> y.profit * 100 / y.sales, true), new Line(3, "利润", null, false),
                    new Line(1, "营业收入", (s, y) -> y.sales, false), new Line(1, "净利润", (s, y) -> y.profit, false),
                    new Line(0, "每股收益", (s, y) -> perShare(s, y.profit), false), new Line(0, "净利率", (s, y) -> y.profit * 100 / y.sales, true)},
            {new Line(1, "总资产", (s, y) -> y.assets, false), new Line(1, "总负债", (s, y) -> y.liabilities, false),
                    new Line(0, "资产负债率", (s, y) -> y.liabilities * 100 / y.assets, true), new Line(3, "资产负债", null, false),
                    new Line(1, "总资产", (s, y) -> y.assets, false), new Line(1, "总负债", (s, y) -> y.liabilities, false),
                    new Line(0, "股东权益", (s, y) -> y.assets - y.liabilities, false),
                    new Line(0, "每股净资产", (s, y) -> perShare(s, y.assets - y.liabilities), false),
                    new Line(0, "资产负债率", (s, y) -> y.liabilities * 100 / y.assets, true)},
            {new Line(1, "经营现金流", (s, y) -> y.cash, false), new Line(1, "净利润", (s, y) -> y.profit, false),
                    new Line(0, "每股现金流", (s, y) -> perShare(s, y.cash), false), new Line(3, "现金流量", null, false),
                    new Line(1, "经营现金流", (s, y) -> y.cash, false), new Line(0, "每股现金流", (s, y) -> perShare(s, y.cash), false),
                    new Line(0, "净利润", (s, y) -> y.profit, false), new Line(0, "经营现金流/净利润", (s, y) -> y.cash * 100 / y.profit, true)}};

    /** A statement's row (ReportDateDetail) of a year: its figure and the change on the year before. */
    private static Map<String, Object> reportRow(Line line, Market.Stock s, Year y, Year before) {
        if (line.of == null) return StockServer.map("type", line.type, "name", line.name, "val", "", "dt", "");
        double now = line.of.applyAsDouble(s, y), then = before == null ? 0 : line.of.applyAsDouble(s, before);
        return StockServer.map("type", line.type, "name", line.name, "val", String.format(Locale.ROOT, line.percent ? "%.2f%%" : "%.2f", now),
                "dt", then == 0 ? "--" : String.format(Locale.ROOT, "%+.2f%%", (now - then) * 100 / Math.abs(then)));
    }

    private static Map<String, Object> table(String name, String currency, List<Map<String, Object>> rows) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("tablename", name);
        out.put("currency", currency);
        out.put("list", rows);
        return out;
    }

    private static List<Map<String, Object>> figures(String key1, double val1, String key2, double val2) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] kv : new Object[][] {{key1, val1}, {key2, val2}}) {
            if (kv[0] == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("key", kv[0]);
            row.put("val", String.format(Locale.ROOT, "%.2f", (Double) kv[1]));
            out.add(row);
        }
        return out;
    }

    /** The close predictions of the user tab, per region ("A", "HK", "US"): user id to direction (1 up, -1 down). */
    private final Map<String, Map<String, Integer>> predictions = new java.util.concurrent.ConcurrentHashMap<>();

    private static String regionOf(String market) {
        Market.Stock probe = new Market.Stock();
        probe.market = market;
        return probe.region();
    }

    /**
     * StockUserEntity: the market's hot stocks beside this one (HK and A ranked by change, US
     * risers and fallers) and the close prediction of the stock's region.
     */
    private Object userTab(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        java.util.Comparator<Market.Stock> byRate = java.util.Comparator.comparingDouble(Market.Stock::changeRate);
        out.put("hkList", hotList(market.ranked("HK", byRate), s));
        out.put("AList", hotList(market.ranked("A", byRate), s));
        out.put("usUpList", hotList(market.ranked("US", byRate), s));
        out.put("usDownList", hotList(market.ranked("US", byRate.reversed()), s));
        // the lists' section titles (StockUserHeaderEntity)
        out.put("AStockTitle", "沪深热门股");
        out.put("hkStockTitle", "港股热门股");
        out.put("usUpTitle", "美股领涨股");
        out.put("usDownTitle", "美股领跌股");
        out.put("canShort", 0);
        out.put("predict", prediction(call, s.region()));
        // its most traded warrants (StockDetailAdapter type 2), under a title that opens them all (HotspotDerivativesActivity)
        List<Warrant> warrants = data.warrants.getOrDefault(s.code, new ArrayList<>());
        if (!warrants.isEmpty()) {
            List<Map<String, Object>> rank = new ArrayList<>();
            for (Warrant w : byTurnover(s, warrants).subList(0, Math.min(3, warrants.size()))) {
                rank.add(StockServer.map("stockCode", w.code, "stockName", w.name, "innerCode", String.valueOf(w.innerCode), "market", "17",
                        "nowPx", String.format(Locale.ROOT, "%.3f", w.price(s.last())), "upDownRate", Market.percent(warrantRate(s, w)),
                        "text", WARRANT_KINDS[w.kind], "direction", w.kind % 2 == 1 ? "1" : "0", "isETF", "0", "isFuture", 0));
            }
            out.put("derivativeRankTitle", "热点衍生品");
            out.put("derivativeRank", rank);
        }
        return out;
    }

    private static final String[] WARRANT_KINDS = {"", "认购", "认沽", "牛证", "熊证"};

    /** A warrant's change today, in percent: its price at the stock's last price against that at the previous close. */
    private static double warrantRate(Market.Stock s, Warrant w) {
        double before = w.price(s.preClose());
        return before == 0 ? 0 : Market.round((w.price(s.last()) - before) * 100 / before, 2);
    }

    private static List<Warrant> byTurnover(Market.Stock s, List<Warrant> warrants) {
        List<Warrant> out = new ArrayList<>(warrants);
        out.sort(java.util.Comparator.comparingDouble((Warrant w) -> w.volume * w.price(s.last())).reversed());
        return out;
    }

    /**
     * Request 153 (/api/hkderivatives): the warrants on a stock (symbol), of a kind (dertype 1-4, 0
     * all), expiring within three months of the market's day (date 1) or after (date 2); by change
     * (sort 15: risefall 1 the highest first, else the lowest), else the most traded first; 20 a page.
     */
    private Object warrants(Call call) {
        Market.Stock s = market.find(call.get("symbol"), "5");
        List<Warrant> list = s == null ? null : data.warrants.get(s.code);
        if (list == null) return StockServer.map("canviewLevel2", "0", "data", new ArrayList<>());
        int kind = call.getInt("dertype", 0), date = call.getInt("date", 0);
        String soon = java.time.LocalDate.parse(market.date).plusMonths(3).toString();
        List<Warrant> found = new ArrayList<>();
        for (Warrant w : byTurnover(s, list)) {
            if ((kind == 0 || w.kind == kind) && (date == 0 || (w.expiry.compareTo(soon) <= 0) == (date == 1))) found.add(w);
        }
        if (call.getInt("sort", 0) == 15) {
            found.sort(java.util.Comparator.comparingDouble(w -> warrantRate(s, w)));
            if (call.getInt("risefall", 0) == 1) java.util.Collections.reverse(found);
        }
        int page = Math.max(1, call.getInt("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Warrant w : found.subList(Math.min(found.size(), (page - 1) * 20), Math.min(found.size(), page * 20))) {
            double price = w.price(s.last());
            rows.add(StockServer.map("stockcode", w.code, "stockname", w.name, "nowpx", String.format(Locale.ROOT, "%.3f", price),
                    "updownrate", Market.percent(warrantRate(s, w)), "litotalvolumetrade", String.valueOf(w.volume),
                    "litotalvaluetrade", String.format(Locale.ROOT, "%.2f万", w.volume * price / 1e4), "date", w.expiry,
                    "market", "17", "innercode", String.valueOf(w.innerCode), "delay", "0"));
        }
        return StockServer.map("canviewLevel2", "0", "data", rows);
    }

    private List<Map<String, Object>> hotList(List<Market.Stock> ranked, Market.Stock self) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Market.Stock h : ranked) {
            if (h == self) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("stockCode", h.code);
            row.put("stockName", h.name);
            row.put("innerCode", String.valueOf(h.innerCode));
            row.put("detailedMarket", h.market);
            row.put("position", out.size() + 1);
            row.put("price", Market.price(h, h.last()));
            row.put("upDown", signed(h, h.change()));
            row.put("upDownRate", Market.percent(h.changeRate()));
            // the HK/US cells (StockDetailAdapter type 3): the day's highest rise and the
            // leverage it trades at (accounts.json's day-trade leverage, else 1: no leverage)
            row.put("maxInDayStr", Market.percent(Market.round((h.high() - h.preClose()) * 100 / h.preClose(), 2)));
            int leverage = server.trade.leverage(h);
            row.put("leverage", String.valueOf(leverage > 0 ? leverage : 1));
            out.add(row);
        }
        return out;
    }

    /** StockUserPredictEntity of a region: its up and down shares and the caller's own vote. */
    private Map<String, Object> prediction(Call call, String region) {
        Users.User user = server.users.byToken(call.token());
        Map<String, Integer> votes = predictions.computeIfAbsent(region, k -> new java.util.concurrent.ConcurrentHashMap<>());
        long up = votes.values().stream().filter(v -> v > 0).count();
        Integer mine = user == null ? null : votes.get(user.userId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", "1");
        out.put("isShow", 1);
        out.put("canChoose", user != null && mine == null ? 1 : 0);
        out.put("hasPredict", mine == null ? 0 : 1);
        out.put("predictDirection", mine == null ? 0 : mine);
        out.put("upRate", votes.isEmpty() ? "" : Market.round(up * 100.0 / votes.size(), 2) + "%");
        out.put("downRate", votes.isEmpty() ? "" : Market.round((votes.size() - up) * 100.0 / votes.size(), 2) + "%");
        out.put("hqDate", market.date);
        out.put("message", "");
        return out;
    }

    /** A signed-in user's close prediction (1 up, -1 down) for the region of detailedMarket. */
    private Object predict(Call call) {
        Users.User user = server.users.byToken(call.token());
        int direction = call.getInt("predictDirection", 0);
        String region = regionOf(call.get("detailedMarket"));
        if (user == null || direction == 0) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", "0");
            out.put("message", user == null ? "请先登录" : "predictDirection");
            return out;
        }
        predictions.computeIfAbsent(region, k -> new java.util.concurrent.ConcurrentHashMap<>()).putIfAbsent(user.userId, direction > 0 ? 1 : -1);
        return prediction(call, region);
    }

    /** The stock a request names: code (inner code or symbol), else stockCode or symbol. */
    private Market.Stock stockOf(Call call) {
        for (String name : new String[] {"code", "stockCode", "symbol", "key", "innerCode"}) {
            Market.Stock s = market.find(call.get(name), call.get("stockMarket"));
            if (s != null) return s;
        }
        return null;
    }

    /** Prices in the charts' integers: StockQuoteFormatter.toScaledLong's unit by market. */
    private static long scaled(Market.Stock s, double v) {
        String m = s.market;
        long unit = "10".equals(m) || "11".equals(m) || "5".equals(m) || "17".equals(m) || "18".equals(m)
                || "21".equals(m) || "22".equals(m) ? 1000 : "19".equals(m) || "20".equals(m) ? 10000 : 100;
        return Math.round(v * unit);
    }

    private static String signed(Market.Stock s, double v) {
        String text = Market.price(s, v);
        return v > 0 ? "+" + text : text;
    }

    private Map<String, Object> head(Market.Stock s) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("innercode", String.valueOf(s.innerCode));
        out.put("stockcode", s.code);
        out.put("stockname", s.name);
        out.put("market", s.market);
        return out;
    }

    /** The quote of today (StockImageBuilder.buildQuoteEntity) with today's grid minutes, newest first. */
    private Object snapshot(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        Map<String, Object> out = head(s);
        List<List<Object>> minutes = s.minuteList();
        out.put("time", market.date + " " + minutes.get(minutes.size() - 1).get(0));
        out.put("nowv", Market.price(s, s.last()));
        out.put("updown", signed(s, s.change()));
        out.put("updownrate", Market.percent(s.changeRate()));
        out.put("openp", Market.price(s, s.open()));
        out.put("highp", Market.price(s, s.high()));
        out.put("lowp", Market.price(s, s.low()));
        out.put("preclose", Market.price(s, s.preClose()));
        out.put("yestprice", Market.price(s, s.preClose()));
        out.put("litotalvolumetrade", String.valueOf(s.volume()));
        out.put("litotalvaluetrade", String.valueOf(Math.round(s.amount())));
        out.put("amplitude", String.format(Locale.ROOT, "%.2f%%", s.amplitude()));
        out.put("turnoverrate", String.format(Locale.ROOT, "%.2f%%", s.turnoverRate()));
        out.put("lot", String.valueOf(s.lot));
        // a day-trade stock of accounts.json (dayTrade.stocks): the page's day-trade button and its leverage
        int leverage = server.trade.leverage(s);
        out.put("isdlp", leverage > 0 ? 1 : 0);
        if (leverage > 0) out.put("dlpleverage", String.valueOf(leverage));
        // type 1 is 五日 (StockDetailQuoteFragment's rt5DayBtn): the last five days' minutes and the close before them
        if (call.getInt("type", 0) == 1) return fiveDays(s, out);
        List<String> grid = sessionMinutes(s);
        List<double[]> points = todayOnGrid(s, grid);
        List<Map<String, Object>> timedata = new ArrayList<>();
        for (int i = points.size() - 1; i >= 0; i--) {
            timedata.add(point(s, market.date + grid.get(i), points.get(i)[0], (long) points.get(i)[1]));
        }
        out.put("timedata", timedata);
        return out;
    }

    /**
     * 五日 (buildQuoteEntity with timeType 23): the last four days and today, each day on its
     * sessions' minute grid (StockMarketUtil.getSessionLength's points a day: A 240, HK 330, US
     * 390), newest first, and preclose5 the close before them. Today's grid minutes (up to its last
     * stored minute) take todayOnGrid's price and volume; a day before today, its bar's path
     * (open, the low and the high in the order the day went, close) and its volume spread evenly.
     */
    private Object fiveDays(Market.Stock s, Map<String, Object> out) {
        List<Market.Bar> days = market.dayBars(s);
        List<String> grid = sessionMinutes(s);
        List<Map<String, Object>> timedata = new ArrayList<>();
        for (int d = days.size() - 1; d >= Math.max(0, days.size() - 5); d--) {
            Market.Bar b = days.get(d);
            List<double[]> points = d == days.size() - 1 ? todayOnGrid(s, grid) : barOnGrid(b, grid.size());
            for (int i = points.size() - 1; i >= 0; i--) {
                double price = Market.num(Market.price(s, points.get(i)[0]));
                timedata.add(point(s, b.date + grid.get(i), price, (long) points.get(i)[1]));
            }
        }
        out.put("preclose5", Market.price(s, days.get(Math.max(0, days.size() - 6)).close));
        out.put("timedata", timedata);
        return out;
    }

    /** The minutes ("HH:mm") a day of the stock's market trades, each the end of its minute. */
    private static List<String> sessionMinutes(Market.Stock s) {
        String region = s.region();
        int[][] sessions = "HK".equals(region) ? new int[][] {{570, 720}, {780, 960}}
                : "US".equals(region) ? new int[][] {{"8".equals(s.market) ? 569 : 570, 960}} : new int[][] {{570, 690}, {780, 900}};
        List<String> out = new ArrayList<>();
        for (int[] session : sessions) {
            for (int m = session[0] + 1; m <= session[1]; m++) out.add(String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60));
        }
        return out;
    }

    /** A time-share point: its minute (date and "HH:mm"), price, volume and turnover. */
    private static Map<String, Object> point(Market.Stock s, String minute, double price, long vol) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("times", stamp(minute));
        point.put("curp", String.valueOf(scaled(s, price)));
        point.put("curvol", String.valueOf(vol));
        point.put("curvalue", String.valueOf(Math.round(price * vol)));
        return point;
    }

    /**
     * Today on the grid, up to the grid minute of its last stored minute: [price, volume]. Each
     * stored minute joins the grid minute that ends it (a session's first stamp, 09:30 or 13:00,
     * joins the minute after it; one past the close, the last), which takes its last price and the
     * volume of its minutes; a grid minute with none stored (HK and US store one in two) keeps the
     * price before, with no volume.
     */
    private static List<double[]> todayOnGrid(Market.Stock s, List<String> grid) {
        List<double[]> out = new ArrayList<>();
        double price = s.open();
        int i = 0;
        for (List<Object> m : s.minuteList()) {
            while (i < grid.size() - 1 && grid.get(i).compareTo(String.valueOf(m.get(0))) < 0) i++;
            while (out.size() <= i) out.add(new double[] {price, 0});
            price = Market.num(m.get(1));
            out.get(i)[0] = price;
            out.get(i)[1] += (long) Market.num(m.get(2));
        }
        return out;
    }

    /** A day bar on n grid minutes: open, then the low and the high (the high first on a day that fell), then close. */
    private static List<double[]> barOnGrid(Market.Bar b, int n) {
        double[] path = b.close >= b.open ? new double[] {b.open, b.low, b.high, b.close} : new double[] {b.open, b.high, b.low, b.close};
        List<double[]> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double at = i * 3.0 / (n - 1);
            int leg = Math.min(2, (int) at);
            double price = path[leg] + (path[leg + 1] - path[leg]) * (at - leg);
            out.add(new double[] {price, b.volume / n + (i == n - 1 ? b.volume % n : 0)});
        }
        return out;
    }

    /**
     * K-line bars (StockImageBuilder.buildStockEntity), newest first: type is the request's
     * timeType (ActivityRequestFactory): 5 day, 6 week, 9 month from the day bars; 11, 1, 2, 3, 4
     * the 1, 5, 15, 30, 60 minute bars from today's minutes. count bars at most, older than start
     * when it is given.
     */
    private Object kline(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        int type = call.getInt("type", 5);
        List<Market.Bar> bars;
        switch (type) {
            case 6: bars = market.bars(s, "W"); break;
            case 9: bars = market.bars(s, "M"); break;
            case 11: bars = minuteBars(s, 1); break;
            case 1: bars = minuteBars(s, 5); break;
            case 2: bars = minuteBars(s, 15); break;
            case 3: bars = minuteBars(s, 30); break;
            case 4: bars = minuteBars(s, 60); break;
            default: bars = market.dayBars(s);
        }
        String start = call.get("start");
        int end = bars.size();
        if (!start.isEmpty() && !"null".equals(start)) {
            while (end > 0 && stamp(bars.get(end - 1).date).compareTo(stamp(start)) >= 0) end--;
        }
        int count = Math.max(1, call.getInt("count", 240));
        Map<String, Object> out = head(s);
        List<Map<String, Object>> timedata = new ArrayList<>();
        for (int i = end - 1; i >= Math.max(0, end - count); i--) {
            Market.Bar b = bars.get(i);
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("date", stamp(b.date));
            bar.put("openp", String.valueOf(scaled(s, b.open)));
            bar.put("highp", String.valueOf(scaled(s, b.high)));
            bar.put("lowp", String.valueOf(scaled(s, b.low)));
            bar.put("curp", String.valueOf(scaled(s, b.close)));
            bar.put("curvol", String.valueOf(b.volume));
            bar.put("curvalue", String.valueOf(Math.round(b.close * b.volume)));
            // the close before the bar (StockImageDetailPanel's 涨跌幅): the bar before, or for today's first minute bar the day before's
            if (i > 0 || b.date.length() > 10) bar.put("preclose", String.valueOf(scaled(s, i > 0 ? bars.get(i - 1).close : s.preClose())));
            timedata.add(bar);
        }
        out.put("timedata", timedata);
        return out;
    }

    /** A day or minute as the charts read their elements' times: yyyyMMddHHmmss ("2026-06-15" is 20260615000000). */
    private static String stamp(String date) {
        String digits = date.replaceAll("[^0-9]", "");
        return digits + "00000000000000".substring(Math.min(14, digits.length()));
    }

    /** Today's minutes in bars of the given length, dated "yyyy-MM-dd HH:mm" by their last minute. */
    private List<Market.Bar> minuteBars(Market.Stock s, int length) {
        List<List<Object>> minutes = s.minuteList();
        List<Market.Bar> out = new ArrayList<>();
        for (int from = 0; from < minutes.size(); from += length) {
            List<List<Object>> group = minutes.subList(from, Math.min(minutes.size(), from + length));
            double open = Market.num(group.get(0).get(1));
            double close = Market.num(group.get(group.size() - 1).get(1));
            double high = group.stream().mapToDouble(m -> Market.num(m.get(1))).max().getAsDouble();
            double low = group.stream().mapToDouble(m -> Market.num(m.get(1))).min().getAsDouble();
            long volume = group.stream().mapToLong(m -> (long) Market.num(m.get(2))).sum();
            out.add(new Market.Bar(market.date + " " + group.get(group.size() - 1).get(0), open, high, low, close, volume));
        }
        return out;
    }

    /**
     * The five levels (FiveDetailResolver.parseDetailFive): bids from the last price down and asks
     * one step above it, each level's size the volume of one of the last ten minutes, in lots.
     */
    private Object fiveLevels(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        List<List<Object>> minutes = s.minuteList();
        int lot = Math.max(1, s.lot);
        Map<String, Object> out = head(s);
        long asks = 0, bids = 0;
        for (int i = 1; i <= 5; i++) {
            long askVol = levelVolume(minutes, i, lot);
            long bidVol = levelVolume(minutes, 5 + i, lot);
            asks += askVol;
            bids += bidVol;
            out.put("ask" + i + "p", Market.price(s, s.last() + i * s.priceStep));
            out.put("ask" + i + "v", String.valueOf(askVol));
            out.put("bid" + i + "p", Market.price(s, s.last() - (i - 1) * s.priceStep));
            out.put("bid" + i + "v", String.valueOf(bidVol));
        }
        long inner = 0, outer = 0;
        for (int i = 1; i < minutes.size(); i++) {
            double now = Market.num(minutes.get(i).get(1)), before = Market.num(minutes.get(i - 1).get(1));
            long vol = (long) Market.num(minutes.get(i).get(2)) / lot;
            if (now < before) inner += vol;
            else if (now > before) outer += vol;
        }
        out.put("innervol", String.valueOf(inner));
        out.put("outervol", String.valueOf(outer));
        out.put("wb", String.format(Locale.ROOT, "%.2f%%", bids + asks == 0 ? 0.0 : (bids - asks) * 100.0 / (bids + asks)));
        out.put("wc", String.valueOf(bids - asks));
        out.put("hqvisible", 1);
        return out;
    }

    private static long levelVolume(List<List<Object>> minutes, int back, int lot) {
        List<Object> m = minutes.get(Math.max(0, minutes.size() - back));
        return Math.max(1, (long) Market.num(m.get(2)) / lot);
    }

    /**
     * BeforeTradingStatusData: a stock of the market is listed, so it has no pre-trading status
     * ("0" is an IPO still subscribing, "1" its grey market; the IPO centre's rows carry those).
     */
    private Object tradingStatus(Call call) {
        Market.Stock s = market.find(call.get("symbol"), call.get("market"));
        if (s == null) return null;
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("beforeTradingStatus", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("message", "");
        out.put("data", status);
        return out;
    }

    /** A stock's news (NewsParser: list of aid, url, title, date); only calls naming a stock. */
    private Object news(Call call) {
        if (call.get("stockCode").isEmpty() && call.get("code").isEmpty()) return null;
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        if (call.has("firstCategoryId")) return reports(call, data.reports.getOrDefault(s.code, new ArrayList<>()));
        return page(call, data.news.getOrDefault(s.code, new ArrayList<>()));
    }

    /** A news item's time as the plate's news pages by it: yyyyMMddHHmm. */
    private static long newsTime(Item item) {
        return Long.parseLong(item.date.replaceAll("[^0-9]", ""));
    }

    /**
     * A plate's news (JsonRespPlateIndexNews): its stocks' news, newest first, those before
     * endTimestamp when sent, count at most; endTimestamp answers the last one's time.
     */
    private Object plateNews(Call call) {
        QuoteRoutes.Plate p = plates.stream().filter(x -> x.plateId.equals(call.get("plateCode"))).findFirst().orElse(null);
        if (p == null) return StockServer.map("code", 1, "message", "no plate " + call.get("plateCode"));
        List<Item> items = new ArrayList<>();
        for (String code : p.stocks) items.addAll(data.news.getOrDefault(code, new ArrayList<>()));
        items.sort(java.util.Comparator.comparingLong(DetailRoutes::newsTime).reversed());
        String end = call.get("endTimestamp");
        if (!end.isEmpty()) items.removeIf(item -> newsTime(item) >= Long.parseLong(end));
        int total = items.size();
        items = items.subList(0, Math.min(items.size(), Math.max(1, call.getInt("count", 10))));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : items) {
            list.add(StockServer.map("newsID", Integer.parseInt(item.id), "title", item.title, "publishTime", item.date,
                    "formatPublicTime", item.date, "h5Url", item.url, "isTop", false, "isVip", false, "isFollow", false));
        }
        long last = items.isEmpty() ? 0 : newsTime(items.get(items.size() - 1));
        return StockServer.map("code", 0, "message", "", "data", StockServer.map("totalRecordCount", total,
                "beginTimestamp", items.isEmpty() ? 0 : newsTime(items.get(0)), "endTimestamp", last,
                "totalPageCount", total == 0 ? 0 : 1 + (total - 1) / Math.max(1, call.getInt("count", 10)), "newsList", list));
    }

    /** A stock's research reports (NewsApi, firstCategoryId 72: IPONewsBean's newsList), count at most. */
    private Object reports(Call call, List<Item> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Item item : items.subList(0, Math.min(items.size(), call.getInt("count", 10)))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("newsID", item.id);
            row.put("title", item.title);
            row.put("publishTime", item.date);
            row.put("h5Url", item.url);
            list.add(row);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("newsList", list);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("message", "");
        out.put("data", body);
        return out;
    }

    private Object notices(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        return page(call, data.notices.getOrDefault(s.code, new ArrayList<>()));
    }

    /**
     * EvenList4A: an A share's 大事提醒 (request 592, BulletinHomeFragment) reads AnnouncementHSBean
     * {code, data:[{date, title, summary}]}: the stock's notices, with no summary.
     */
    private Object events(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item item : data.notices.getOrDefault(s.code, new ArrayList<>())) {
            rows.add(StockServer.map("date", item.date, "title", item.title));
        }
        return StockServer.map("code", 0, "data", rows);
    }

    /**
     * List4US: the news tab's 公告 (request 711, which sends the filter type) reads USNewsData
     * {data:[...]}, the filings of the type (0 all); the notice list page (845) reads the list form.
     */
    private Object usNotices(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return null;
        List<Item> items = new ArrayList<>(data.notices.getOrDefault(s.code, new ArrayList<>()));
        if (call.get("type").isEmpty()) return page(call, items);
        int type = call.getInt("type", 0);
        if (type != 0) items.removeIf(item -> item.type != type);
        int size = call.getInt("size", 10);
        int page = Math.max(1, call.getInt("page", 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item item : items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size))) {
            rows.add(StockServer.map("filingID", item.id, "title", item.title, "url", item.url, "companyName", s.name,
                    "fromName", item.fromName, "fromType", item.fromType, "year", item.date.substring(0, 4),
                    "formatTime", item.date, "updateTime", item.date));
        }
        return StockServer.map("data", rows);
    }

    /** One page of items: page (from 1) and size (pagesize, size or count, default 10). */
    private Object page(Call call, List<Item> items) {
        int size = call.getInt("pagesize", call.getInt("size", call.getInt("count", 10)));
        int page = Math.max(1, call.getInt("page", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            Item item = items.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("aid", item.id);
            row.put("title", item.title);
            row.put("date", item.date);
            row.put("url", item.url);
            list.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        return out;
    }

    /** BriefIntroBean: the company overview of the stock named by key, its lot from the market. */
    private Object profile(Call call) {
        Market.Stock s = market.find(call.get("key"));
        if (s == null || !data.profiles.containsKey(s.code)) return null;
        Map<String, Object> overview = new LinkedHashMap<>(data.profiles.get(s.code));
        overview.put("lots", s.lot);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("companyOverview", overview);
        f10.addHkSections(s, body);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("message", "");
        out.put("data", body);
        return out;
    }

    /**
     * The quote websocket (RefreshTimer, StockMessageCodec): a subscribe is answered, per symbol,
     * with a snapshot, an order (five levels) and a trade frame of the stock's quote.
     */
    private final class QuoteSocket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            if (!message.has("requestType") || !"subscribe".equals(message.get("requestType").getAsString())) return;
            JsonArray symbols = message.has("symbols") ? message.getAsJsonArray("symbols") : new JsonArray();
            for (JsonElement symbol : symbols) {
                Market.Stock s = market.find(symbol.getAsString());
                if (s == null) continue;
                socket.send(frame("snapshot", s, quoteFrame(s)));
                socket.send(frame("order", s, orderFrame(s)));
                socket.send(frame("trade", s, tradeFrame(s)));
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            // the app closed its end
        }

        private String frame(String type, Market.Stock s, Map<String, Object> body) {
            body.put("symbol", s.code);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("type", type);
            out.put("code", 1);
            out.put("data", body);
            return server.gson.toJson(out);
        }

        private Map<String, Object> quoteFrame(Market.Stock s) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<List<Object>> minutes = s.minuteList();
            out.put("time", market.date + " " + minutes.get(minutes.size() - 1).get(0));
            out.put("open", Market.price(s, s.open()));
            out.put("last", Market.price(s, s.last()));
            out.put("high", Market.price(s, s.high()));
            out.put("low", Market.price(s, s.low()));
            out.put("preClose", Market.price(s, s.preClose()));
            out.put("upDown", signed(s, s.change()));
            out.put("upDownRate", Market.percent(s.changeRate()));
            out.put("vol", String.valueOf(s.volume()));
            out.put("value", String.valueOf(Math.round(s.amount())));
            out.put("amplitude", String.format(Locale.ROOT, "%.2f%%", s.amplitude()));
            return out;
        }

        private Map<String, Object> orderFrame(Market.Stock s) {
            List<List<Object>> minutes = s.minuteList();
            int lot = Math.max(1, s.lot);
            List<Map<String, Object>> asks = new ArrayList<>(), bids = new ArrayList<>();
            long askSum = 0, bidSum = 0;
            for (int i = 1; i <= 5; i++) {
                long askVol = levelVolume(minutes, i, lot) * lot, bidVol = levelVolume(minutes, 5 + i, lot) * lot;
                askSum += askVol;
                bidSum += bidVol;
                Map<String, Object> ask = new LinkedHashMap<>();
                ask.put("price", Market.price(s, s.last() + i * s.priceStep));
                ask.put("size", String.valueOf(askVol));
                asks.add(ask);
                Map<String, Object> bid = new LinkedHashMap<>();
                bid.put("price", Market.price(s, s.last() - (i - 1) * s.priceStep));
                bid.put("size", String.valueOf(bidVol));
                bids.add(bid);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("askList", asks);
            out.put("bidList", bids);
            out.put("bidRatio", String.format(Locale.ROOT, "%.2f%%", bidSum * 100.0 / (askSum + bidSum)));
            out.put("askRatio", String.format(Locale.ROOT, "%.2f%%", askSum * 100.0 / (askSum + bidSum)));
            return out;
        }

        /** The last minute as one trade: up from the minute before is a buy ("B"), else a sell. */
        private Map<String, Object> tradeFrame(Market.Stock s) {
            List<List<Object>> minutes = s.minuteList();
            List<Object> last = minutes.get(minutes.size() - 1);
            double before = Market.num(minutes.get(Math.max(0, minutes.size() - 2)).get(1));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalVol", String.valueOf(s.volume()));
            out.put("timestamp", java.time.LocalDateTime.parse(market.date + "T" + last.get(0))
                    .atZone(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
            out.put("price", Market.price(s, Market.num(last.get(1))));
            out.put("size", String.valueOf((long) Market.num(last.get(2))));
            out.put("direction", Market.num(last.get(1)) >= before ? "B" : "S");
            return out;
        }
    }

    // ---------------------------------------------------------------- analysis tabs

    private static Map<String, Object> ok(Object data) {
        return StockServer.map("code", 0, "message", "", "data", data);
    }

    /** A figure as the analysis tabs (and the plate page's quote) show it: 亿 or 万 of the unit. */
    static String large(double v) {
        double a = Math.abs(v);
        return a >= 1e8 ? String.format(Locale.ROOT, "%.2f亿", v / 1e8)
                : a >= 1e4 ? String.format(Locale.ROOT, "%.2f万", v / 1e4) : String.format(Locale.ROOT, "%.0f", v);
    }

    private static Map<String, Object> keyed(String key, double value, String text) {
        return StockServer.map("key", key, "text", text, "value", value);
    }

    /** The day bar of a date, or null. */
    private static Market.Bar barOf(List<Market.Bar> days, Object date) {
        for (Market.Bar b : days) if (b.date.equals(date)) return b;
        return null;
    }

    /** The change of a day's close on the day before, in percent. */
    private static double dayRate(List<Market.Bar> days, Market.Bar b) {
        int i = days.indexOf(b);
        return i <= 0 ? 0 : Market.round((b.close - days.get(i - 1).close) * 100 / days.get(i - 1).close, 2);
    }

    /** A day's net inflow: its turnover weighted by where the close sits in its range (as the fund flow). */
    private static double dayNet(Market.Bar d) {
        double range = d.high - d.low;
        return range == 0 ? 0 : ((d.close - d.low) - (d.high - d.close)) / range * d.close * d.volume;
    }

    /** "更新至MM-dd HH:mm" of a date and the time of the stock's last minute. */
    private static String updated(Market.Stock s, String date) {
        List<List<Object>> minutes = s.minuteList();
        return "更新至" + date.substring(5) + " " + minutes.get(minutes.size() - 1).get(0);
    }

    /**
     * JsonRespAStockAnalysis of an A share (innercode), the last `days` days: the fund flow
     * (zjlx) from the market (today's minutes as the fund-flow tab splits them, each day's net
     * inflow from its bar), the northbound holdings (bxzj) and margin balances (rzrq) of its
     * analysis data, each with the day's close.
     */
    private Object aAnalysis(Call call) {
        Market.Stock s = market.find(call.get("innercode"));
        if (s == null) return StockServer.map("code", 1, "message", "no stock " + call.get("innercode"), "success", false);
        int n = Math.max(1, call.getInt("days", 60));
        List<Market.Bar> all = market.dayBars(s);
        List<Market.Bar> days = all.subList(Math.max(0, all.size() - n), all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("innercode", s.innerCode);
        data.put("date", market.date);
        data.put("zjlx", zjlx(s, days));
        Analysis a = analysisOf().get(s.code);
        if (a != null && a.northbound != null) data.put("bxzj", bxzj(s, all, a.northbound));
        if (a != null && a.margin != null) data.put("rzrq", rzrq(s, all, a.margin));
        return StockServer.map("code", 0, "message", "", "success", true, "data", data);
    }

    private Map<String, Analysis> analysisOf() {
        return data.analysis == null ? new LinkedHashMap<>() : data.analysis;
    }

    private Map<String, Object> zjlx(Market.Stock s, List<Market.Bar> days) {
        // today's minutes by order size, as the fund-flow tab: main force the two larger quarters
        List<List<Object>> minutes = s.minuteList();
        long[] volumes = minutes.stream().mapToLong(m -> (long) Market.num(m.get(2))).sorted().toArray();
        double mainIn = 0, mainOut = 0, retailIn = 0, retailOut = 0;
        for (int i = 0; i < minutes.size(); i++) {
            double price = Market.num(minutes.get(i).get(1));
            double before = i == 0 ? s.preClose() : Market.num(minutes.get(i - 1).get(1));
            long vol = (long) Market.num(minutes.get(i).get(2));
            boolean main = vol >= volumes[volumes.length / 2];
            double money = price * vol * Math.signum(price - before);
            if (main && money > 0) mainIn += money;
            else if (main) mainOut -= money;
            else if (money > 0) retailIn += money;
            else retailOut -= money;
        }
        double total = mainIn + mainOut + retailIn + retailOut;
        java.util.function.BiFunction<String, Double, List<String>> slice = (name, v) -> java.util.Arrays.asList(
                name, large(v), String.format(Locale.ROOT, "%.2f", total == 0 ? 0 : v * 100 / total));
        Map<String, Object> pie = StockServer.map("mainforcein", slice.apply("主力流入", mainIn),
                "mainforceout", slice.apply("主力流出", mainOut), "retailinvestorin", slice.apply("散户流入", retailIn),
                "retailinvestorout", slice.apply("散户流出", retailOut),
                "mainforcenetin", slice.apply("主力净流入", mainIn - mainOut),
                "todaysummarys", java.util.Arrays.asList(keyed("主力净流入", mainIn - mainOut, large(mainIn - mainOut)),
                        keyed("散户净流入", retailIn - retailOut, large(retailIn - retailOut))));
        List<String> dates = new ArrayList<>();
        List<Double> close = new ArrayList<>(), net = new ArrayList<>(), rate = new ArrayList<>();
        List<List<Map<String, Object>>> more = new ArrayList<>();
        for (Market.Bar d : days) {
            double v = dayNet(d);
            dates.add(d.date);
            close.add(d.close);
            net.add(Market.round(v, 0));
            rate.add(d.volume == 0 ? 0 : Market.round(v * 100 / (d.close * d.volume), 2));
            more.add(java.util.Arrays.asList(keyed("收盘价", d.close, Market.price(s, d.close)), keyed("主力净流入", v, large(v))));
        }
        double today = net.get(net.size() - 1);
        Map<String, Object> line = StockServer.map("date", dates, "close", close, "netinflow", net, "netinrate", rate,
                "more", more, "todaysummarys", java.util.Arrays.asList(keyed("主力净流入", today, large(today))));
        return StockServer.map("title", java.util.Arrays.asList("资金流向", "主力净流入"), "timetext", updated(s, market.date),
                "pie", pie, "line", line, "summarys", sums(net, "主力净流入"));
    }

    /** The last 1, 5, 20 and 60 days' sums of a daily series. */
    private static List<Map<String, Object>> sums(List<Double> daily, String what) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int n : new int[] {1, 5, 20, 60}) {
            double sum = 0;
            for (int i = Math.max(0, daily.size() - n); i < daily.size(); i++) sum += daily.get(i);
            out.add(keyed("近" + n + "日" + what, sum, large(sum)));
        }
        return out;
    }

    private Map<String, Object> bxzj(Market.Stock s, List<Market.Bar> all, List<List<Object>> holds) {
        List<String> dates = new ArrayList<>(), closeTexts = new ArrayList<>();
        List<Double> close = new ArrayList<>(), ratio = new ArrayList<>(), net = new ArrayList<>();
        List<List<Map<String, Object>>> more = new ArrayList<>();
        double before = Market.num(holds.get(0).get(1));
        for (List<Object> h : holds) {
            Market.Bar b = barOf(all, h.get(0));
            if (b == null) continue;
            double held = Market.num(h.get(1));
            double v = (held - before) * b.close;
            before = held;
            dates.add(b.date);
            close.add(b.close);
            closeTexts.add(Market.price(s, b.close));
            ratio.add(Market.round(held * 100 / s.shares, 2));
            net.add(Market.round(v, 0));
            more.add(java.util.Arrays.asList(keyed("持股数", held, large(held)), keyed("净买入", v, large(v))));
        }
        String last = dates.get(dates.size() - 1);
        double held = Market.num(holds.get(holds.size() - 1).get(1));
        Map<String, Object> line = StockServer.map("date", dates, "close", close, "closetexts", closeTexts,
                "adjustedholdratio", ratio, "netinflow", net, "more", more);
        return StockServer.map("title", "北向资金", "timetext", updated(s, last), "line", line, "summarys", sums(net, "净买入"),
                "todaysummarys", java.util.Arrays.asList(keyed("持股数", held, large(held)),
                        keyed("持股占比", ratio.get(ratio.size() - 1), ratio.get(ratio.size() - 1) + "%")),
                "day1netinflow", net.get(net.size() - 1));
    }

    private Map<String, Object> rzrq(Market.Stock s, List<Market.Bar> all, List<List<Object>> balances) {
        List<String> dates = new ArrayList<>();
        List<Double> close = new ArrayList<>(), value = new ArrayList<>(), percent = new ArrayList<>(), net = new ArrayList<>();
        List<List<Map<String, Object>>> more = new ArrayList<>();
        double before = Market.num(balances.get(0).get(1));
        for (List<Object> row : balances) {
            Market.Bar b = barOf(all, row.get(0));
            if (b == null) continue;
            double balance = Market.num(row.get(1));
            dates.add(b.date);
            close.add(b.close);
            value.add(balance);
            percent.add(Market.round(balance * 100 / (s.shares * b.close), 2));
            net.add(balance - before);
            more.add(java.util.Arrays.asList(keyed("融资余额", balance, large(balance)), keyed("净买入", balance - before, large(balance - before))));
            before = balance;
        }
        double last = value.get(value.size() - 1);
        Map<String, Object> line = StockServer.map("date", dates, "close", close, "financevalue", value, "netpercent", percent, "more", more);
        return StockServer.map("title", "融资融券", "timetext", updated(s, dates.get(dates.size() - 1)), "line", line,
                "netinflows", net, "summarys", sums(net, "净买入"),
                "todaysummarys", java.util.Arrays.asList(keyed("融资余额", last, large(last)),
                        keyed("占流通市值", percent.get(percent.size() - 1), percent.get(percent.size() - 1) + "%")));
    }

    /** The analysts' latest ratings as a score of 1-100 (buy 100 ... sell 0) and its advice. */
    private static int score(Rating r) {
        int total = r.buy + r.increase + r.hold + r.reduce + r.sellOut;
        return total == 0 ? 0 : Math.max(1, (int) Math.round((100.0 * r.buy + 75 * r.increase + 50 * r.hold + 25 * r.reduce) / total));
    }

    private static final String[] ADVICE = {"卖出", "减持", "持有", "增持", "买入"};

    /** The stock analysis of HK and US stocks: the ratings and the price targets against the last price. */
    private Map<String, Object> stockAnalysis(Market.Stock s, Analysis a) {
        if (a == null || a.ratings == null || a.targets == null) return null;
        Rating latest = a.ratings.get(a.ratings.size() - 1);
        int score = score(latest);
        int rated = latest.buy + latest.increase + latest.hold + latest.reduce + latest.sellOut;
        String advice = ADVICE[Math.min(4, Math.max(0, (score - 1) / 20))];
        List<Map<String, Object>> months = new ArrayList<>();
        for (Rating r : a.ratings) {
            months.add(StockServer.map("yearMonth", r.yearMonth, "buy", r.buy, "increase", r.increase, "hold", r.hold,
                    "reduce", r.reduce, "sellOut", r.sellOut));
        }
        Map<String, Object> forecast = StockServer.map("score", score, "operation", advice, "recommendation", advice,
                "analystForecastMessage", "近一个月共" + rated + "家机构给出评级", "list", months);
        Map<String, Object> prices = StockServer.map("now", Market.price(s, s.last()), "high", Market.price(s, a.targets.high),
                "avg", Market.price(s, a.targets.avg), "low", Market.price(s, a.targets.low),
                "stockPriceForecastMessage", "有" + a.targets.count + "家机构给出目标价");
        return StockServer.map("analystForecast", forecast, "stockPriceForecast", prices);
    }

    /**
     * JsonRespHkAnalysisTotal of an HK stock (symbol): its southbound holdings and short sales
     * of its analysis data against the day bars, its open short position, the analysts' view.
     */
    private Object hkAnalysis(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return StockServer.map("code", 1, "message", "no stock " + call.get("symbol"));
        Analysis a = analysisOf().get(s.code);
        List<Market.Bar> all = market.dayBars(s);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("disclaimers", "");
        if (a != null && a.southbound != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            double before = Market.num(a.southbound.get(0).get(1));
            for (List<Object> h : a.southbound) {
                Market.Bar b = barOf(all, h.get(0));
                if (b == null) continue;
                double held = Market.num(h.get(1));
                rows.add(StockServer.map("date", b.date, "closePrice", Market.price(s, b.close),
                        "holdingNum", String.format(Locale.ROOT, "%.0f", held),
                        "netBuySellNum", String.format(Locale.ROOT, "%.0f", held - before),
                        "ratio", String.format(Locale.ROOT, "%.2f%%", held * 100 / s.shares),
                        "upDownRate", Market.percent(dayRate(all, b))));
                before = held;
            }
            out.put("shareHolding", StockServer.map("title", "港股通持股", "introduction",
                    "港股通（沪、深）每日持股：南向资金经港股通持有该股的股数，持股占比为持股数占总股本的比例，净买卖为较上一交易日的持股变化。",
                    "updateTime", "更新至" + rows.get(rows.size() - 1).get("date"), "list", rows));
        }
        if (a != null && a.shortSold != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Object> sold : a.shortSold) {
                Market.Bar b = barOf(all, sold.get(0));
                if (b == null) continue;
                double shares = Market.num(sold.get(1));
                rows.add(StockServer.map("date", b.date, "close", Market.price(s, b.close),
                        "shortNum", String.format(Locale.ROOT, "%.0f", shares), "vol", String.valueOf(b.volume),
                        "shortRatio", String.format(Locale.ROOT, "%.2f%%", b.volume == 0 ? 0 : shares * 100 / b.volume),
                        "shortAvgPrice", Market.price(s, shares == 0 ? 0 : Market.num(sold.get(2)) / shares),
                        "upDownRate", Market.percent(dayRate(all, b))));
            }
            Map<String, Object> open = a.openShort == null ? null : StockServer.map("updateDate", a.openShort.date,
                    "openShortNum", String.valueOf(a.openShort.shares), "changeNum", String.valueOf(a.openShort.change),
                    "averageCost", Market.price(s, a.openShort.cost),
                    "flowStockRatio", String.format(Locale.ROOT, "%.2f%%", a.openShort.shares * 100.0 / s.shares));
            out.put("shortSell", StockServer.map("introduction",
                    "每日卖空：该股每日的卖空股数，卖空比例为卖空股数占当日成交量的比例，卖空均价为卖空金额除以卖空股数；未平仓空头为最近申报的淡仓。",
                    "list", rows, "openShort", open));
        }
        out.put("stockAnalysis", stockAnalysis(s, a));
        return ok(out);
    }

    /**
     * JsonRespHKBrokerShareHoldingTopTen of an HK stock (symbol) over `days` days: the ten
     * brokers whose holdings rose most (bid) and fell most (ask). Today's (days 0) needs the
     * level-2 quote, which no user of the server holds: the notice of it instead.
     */
    private Object brokerTopTen(Call call) {
        Market.Stock s = stockOf(call);
        Analysis a = s == null ? null : analysisOf().get(s.code);
        if (a == null || a.brokers == null) return StockServer.map("code", 1, "message", "no brokers " + call.get("symbol"));
        String days = call.get("days", "0");
        List<Map<String, Object>> changes = new ArrayList<>();
        for (Broker b : a.brokers) {
            Long now = b.holds.get("0"), then = b.holds.get(days.equals("0") ? "1" : days);
            if (now == null || then == null) continue;
            changes.add(StockServer.map("participantID", b.participantID, "shortName", b.shortName,
                    "isSponsor", 0, "isStabilizer", 0, "num", now - then));
        }
        changes.sort(java.util.Comparator.comparingLong(m -> -(Long) m.get("num")));
        List<Map<String, Object>> bid = new ArrayList<>(), ask = new ArrayList<>();
        for (Map<String, Object> m : changes) {
            long num = (Long) m.get("num");
            if (num > 0 && bid.size() < 10) bid.add(m);
        }
        for (int i = changes.size() - 1; i >= 0; i--) {
            if ((Long) changes.get(i).get("num") < 0 && ask.size() < 10) ask.add(changes.get(i));
        }
        for (Map<String, Object> m : changes) m.put("num", String.valueOf(m.get("num")));
        String date = market.dayBars(s).get(market.dayBars(s).size() - 2).date;
        Map<String, Object> out = StockServer.map("days", Integer.parseInt(days), "isLv2", 0, "unit", "股",
                "updateDateContent", "更新日期：" + date, "rightContent", "港股LV2实时行情", "jumpContent", "立即开通",
                "rightUrl", "", "bidBrokers", bid, "askBrokers", ask);
        return ok(out);
    }

    /**
     * JsonRespUsAnaylysisTotal of a US stock (symbol): its open short reports against the
     * average volume of the 20 days before (days to cover), its daily short volumes against the
     * day bars, the analysts' view.
     */
    private Object usAnalysis(Call call) {
        Market.Stock s = stockOf(call);
        if (s == null) return StockServer.map("code", 1, "message", "no stock " + call.get("symbol"));
        Analysis a = analysisOf().get(s.code);
        List<Market.Bar> all = market.dayBars(s);
        Map<String, Object> shortSelling = null;
        if (a != null && a.openShorts != null && a.shortVolume != null) {
            List<Map<String, Object>> open = new ArrayList<>();
            for (List<Object> r : a.openShorts) {
                Market.Bar b = barOf(all, r.get(0));
                if (b == null) continue;
                int i = all.indexOf(b);
                double avg = all.subList(Math.max(0, i - 19), i + 1).stream().mapToLong(x -> x.volume).average().orElse(0);
                double shares = Market.num(r.get(1));
                open.add(StockServer.map("updateDate", b.date, "openShortNum", String.format(Locale.ROOT, "%.0f", shares),
                        "openShortRatio", String.format(Locale.ROOT, "%.2f%%", shares * 100 / s.shares),
                        "avgDailyNum", String.format(Locale.ROOT, "%.0f", avg),
                        "daysToCover", String.format(Locale.ROOT, "%.2f", avg == 0 ? 0 : shares / avg),
                        "closePrice", Market.price(s, b.close), "upDownRate", Market.percent(dayRate(all, b))));
            }
            List<Map<String, Object>> daily = new ArrayList<>();
            for (List<Object> r : a.shortVolume) {
                Market.Bar b = barOf(all, r.get(0));
                if (b == null) continue;
                double shares = Market.num(r.get(1));
                daily.add(StockServer.map("updateDate", b.date, "shortSellingNum", String.format(Locale.ROOT, "%.0f", shares),
                        "nasdaqNum", String.format(Locale.ROOT, "%.0f", Market.num(r.get(2))),
                        "nyseNum", String.format(Locale.ROOT, "%.0f", Market.num(r.get(3))),
                        "shortSellingRatio", String.format(Locale.ROOT, "%.2f%%", b.volume == 0 ? 0 : shares * 100 / b.volume),
                        "closePrice", Market.price(s, b.close), "vol", String.valueOf(b.volume),
                        "upDownRate", Market.percent(dayRate(all, b))));
            }
            shortSelling = StockServer.map("shortSellingIntroduction",
                    "卖空数据：未平仓空头股数及其占总股本的比例，回补天数为未平仓空头股数除以此前20个交易日的平均成交量；每日卖空量占当日成交量的比例为卖空比例。",
                    "openShort", StockServer.map("list", open),
                    "shortSellingRatio", StockServer.map("list", daily));
        }
        return ok(StockServer.map("disclaimers", "", "stockAnalysis", stockAnalysis(s, a), "shortSelling", shortSelling));
    }

    private static double mean(double[] v, int from, int to) {
        double sum = 0;
        for (int i = from; i < to; i++) sum += v[i];
        return sum / (to - from);
    }

    /** An indicator row: signal 1 bullish, -1 bearish, 0 neutral. */
    private static Map<String, Object> indicator(String name, double value, int signal) {
        return StockServer.map("name", name, "describe", name, "describeUrl", "", "value",
                String.format(Locale.ROOT, "%.2f", value), "signal", signal);
    }

    /** The bull, bear and neutral counts of indicator rows and their score of 0-10 (bull 10, neutral 5). */
    private static Map<String, Object> tally(List<Map<String, Object>> rows) {
        int bull = 0, bear = 0;
        for (Map<String, Object> r : rows) {
            int signal = (Integer) r.get("signal");
            if (signal > 0) bull++;
            if (signal < 0) bear++;
        }
        int total = rows.size(), neutral = total - bull - bear;
        int score = total == 0 ? 5 : (int) Math.round((10.0 * bull + 5.0 * neutral) / total);
        return StockServer.map("bull", bull, "bear", bear, "neutral", neutral, "total", total, "score", score);
    }

    /** The moving averages' periods and the oscillators that /api/tech computes. */
    private static final int[] AVERAGES = {5, 10, 20, 30, 60};
    private static final String[] OSCILLATORS = {"RSI(14)", "MACD", "KDJ(9)"};

    /**
     * JsonResultTechIndexConfig of the 自定义 page: the indicators that /api/tech computes, each
     * with status 1 (shown) unless the user turned it off.
     */
    private Object userTech(Call call) {
        java.util.Set<String> off = techOff.getOrDefault(call.token(), java.util.Set.of());
        List<Map<String, Object>> averages = new ArrayList<>(), oscillators = new ArrayList<>();
        for (int period : AVERAGES) averages.add(StockServer.map("name", "MA" + period, "describe", "MA" + period, "status", off.contains("MA" + period) ? 0 : 1));
        for (String name : OSCILLATORS) oscillators.add(StockServer.map("name", name, "describe", name, "status", off.contains(name) ? 0 : 1));
        return ok(StockServer.map("averageTech", averages, "oscillatorTech", oscillators));
    }

    /** The 自定义 page's 完成: a JSON object of indicator name to status; those at 0 are off from then on. */
    private Object editUserTech(Call call) {
        if (call.json == null) return StockServer.map("code", 1, "message", "no settings");
        java.util.Set<String> off = new java.util.HashSet<>();
        for (Map.Entry<String, JsonElement> e : call.json.entrySet()) {
            if (e.getValue().getAsInt() == 0) off.add(e.getKey());
        }
        techOff.put(call.token(), off);
        return ok(call.json);
    }

    /**
     * JsonResultTechIndexData of a stock (symbol, detailedmarket), from its day bars: the close against
     * its moving averages (MA5-MA60); RSI(14) (below 30 bullish, above 70 bearish), MACD (DIF
     * against DEA), KDJ's K(9) (below 20 bullish, above 80 bearish); their tallies with the
     * score's bands (rules: below 4 bearish, from 6 bullish); the classic pivot points of the
     * last full day. The indicators the user turned off on the 自定义 page are left out.
     */
    private Object tech(Call call) {
        Market.Stock s = market.find(call.get("symbol"), call.get("detailedmarket"));
        if (s == null) return StockServer.map("code", 1, "message", "no stock " + call.get("symbol"));
        List<Market.Bar> bars = market.dayBars(s);
        double[] close = bars.stream().mapToDouble(b -> b.close).toArray();
        int n = close.length;
        double last = close[n - 1];
        List<Map<String, Object>> averages = new ArrayList<>();
        for (int period : AVERAGES) {
            if (n < period) continue;
            double ma = mean(close, n - period, n);
            averages.add(indicator("MA" + period, ma, last > ma ? 1 : last < ma ? -1 : 0));
        }
        List<Map<String, Object>> oscillators = new ArrayList<>();
        double gain = 0, loss = 0;
        for (int i = Math.max(1, n - 14); i < n; i++) {
            double d = close[i] - close[i - 1];
            if (d > 0) gain += d;
            else loss -= d;
        }
        double rsi = gain + loss == 0 ? 50 : 100 * gain / (gain + loss);
        oscillators.add(indicator("RSI(14)", rsi, rsi < 30 ? 1 : rsi > 70 ? -1 : 0));
        double ema12 = close[0], ema26 = close[0], dea = 0, dif = 0;
        for (int i = 1; i < n; i++) {
            ema12 = ema12 * 11 / 13 + close[i] * 2 / 13;
            ema26 = ema26 * 25 / 27 + close[i] * 2 / 27;
            dif = ema12 - ema26;
            dea = dea * 8 / 10 + dif * 2 / 10;
        }
        oscillators.add(indicator("MACD", 2 * (dif - dea), dif > dea ? 1 : dif < dea ? -1 : 0));
        double k = 50;
        for (int i = Math.max(0, n - 30); i < n; i++) {
            double high = 0, low = Double.MAX_VALUE;
            for (int j = Math.max(0, i - 8); j <= i; j++) {
                high = Math.max(high, bars.get(j).high);
                low = Math.min(low, bars.get(j).low);
            }
            double rsv = high == low ? 50 : (close[i] - low) * 100 / (high - low);
            k = k * 2 / 3 + rsv / 3;
        }
        oscillators.add(indicator("KDJ(9)", k, k < 20 ? 1 : k > 80 ? -1 : 0));
        java.util.Set<String> off = techOff.getOrDefault(call.token(), java.util.Set.of());
        averages.removeIf(r -> off.contains(r.get("name")));
        oscillators.removeIf(r -> off.contains(r.get("name")));
        List<Map<String, Object>> both = new ArrayList<>(averages);
        both.addAll(oscillators);
        Market.Bar day = bars.get(n - 2);
        double p = (day.high + day.low + day.close) / 3;
        Map<String, Object> pivots = StockServer.map("name", "经典", "describe", "经典",
                "p", Market.price(s, p), "r1", Market.price(s, 2 * p - day.low), "s1", Market.price(s, 2 * p - day.high),
                "r2", Market.price(s, p + day.high - day.low), "s2", Market.price(s, p - day.high + day.low),
                "r3", Market.price(s, day.high + 2 * (p - day.low)), "s3", Market.price(s, day.low - 2 * (day.high - p)));
        Map<String, Object> tech = StockServer.map("date", market.date, "describeUrl", "", "notice", "",
                "average", tally(averages), "oscillator", tally(oscillators), "summary", tally(both),
                "averageTech", averages, "oscillatorTech", oscillators, "rules", java.util.Arrays.asList(4.0, 6.0));
        return ok(StockServer.map("tech", tech,
                "pivotpoint", StockServer.map("date", day.date, "describeUrl", "", "data", java.util.Arrays.asList(pivots))));
    }
}
