package stockserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stock page's profile pages (简况 and the pages its sections open), from data/f10.json,
 * detail.json's profiles and finance, plates.json and the market: an HK stock's sections of
 * /api/DefaultData and its /f10/api/hk/... pages, an A share's sections of request 586 and its
 * /stock/astock/... pages, a US stock's dividends.
 */
final class ProfileRoutes {

    /** data/f10.json. */
    static final class Data {
        String disclaimers;
        Map<String, Hk> hk;
        Map<String, A> a;
        /** A US stock's dividends: [announced, scheme, paid]. */
        Map<String, Map<String, List<List<String>>>> us;
    }

    /** An A share's profile pages: its company's details and management, revenue by part, dividends, quarters. */
    static final class A {
        /** [name, value] rows after the profile's own. */
        List<List<String>> company;
        /** Revenue by product or region per view, in 亿, [name, revenue]. */
        List<Operation> operation;
        /** [name, post, gender, born]. */
        List<List<String>> management;
        /** Why the stock stands in each of its concepts (plates.json), by the concept's name. */
        Map<String, String> concepts;
        /** [report, scheme, ex-dividend date], newest first. */
        List<List<String>> bonus;
        /** The latest quarters, oldest first, in millions. */
        List<DetailRoutes.Year> quarters;
        /** Its holders, where the data holds them. */
        AHolders holders;
    }

    /**
     * An A share's holders: its share capital after each change (oldest first; the last total the
     * market's), the holders' count per report date (oldest first), the ten largest holders per
     * report (newest first: [name, shares, kind]).
     */
    static final class AHolders {
        List<Capital> shareChanges;
        List<List<Object>> counts;
        List<Holders> reports;
    }

    static final class Capital {
        String date, reason;
        long total, floating;
    }

    static final class Operation {
        String title;
        List<List<Object>> rows;
    }

    /** An HK company's figures that are no market figures; shares in shares, money in its currency. */
    static final class Hk {
        Map<String, String> company;
        /** 业绩回顾与展望, HTML. */
        String retrospect;
        /** The shares after each change, oldest first; the last is the market's. */
        List<ShareChange> shareChanges;
        /** Revenue by business per report, newest first, in 亿 of the report's currency. */
        List<Business> business;
        /** The main holders per report, newest first: [name, shares]. */
        List<Holders> holders;
        List<HoldChange> holdChanges;
        Executives executives;
        List<Map<String, String>> bonus;
        List<Map<String, String>> splits;
        /** The company's buybacks, newest first: shares bought and the money paid. */
        List<BuyBack> buybacks;
        /** Its listing by an offer, where it listed so (price and listing date: detail.json's profile). */
        Ipo ipo;
    }

    /** An HK offer: shares in shares, the public part (hkShares) before and after its clawback (in %). */
    static final class Ipo {
        String offerStart, offerEnd, priceLow, publishDate, anpanDate;
        int lot;
        long globalShares, hkShares;
        double clawback;
        boolean greenShoe;
        List<String> sponsors, underwriters;
        /** The public offer's applications by the lots applied for: [lots, applicants, those allotted, lots each was allotted]. */
        List<List<Long>> groups;
    }

    static final class ShareChange {
        String date, reason;
        long shares;
    }

    static final class Business {
        String date, currency;
        List<List<Object>> items;
    }

    static final class Holders {
        String date;
        List<List<Object>> holders;
    }

    static final class HoldChange {
        String name, holderType, date, positionType;
        long change, after;
    }

    static final class Executives {
        String currency;
        List<Map<String, String>> list;
    }

    static final class BuyBack {
        String date;
        long quantity;
        double amount;
    }

    /** The rows the 简况 tab shows of a section's list. */
    private static final int BRIEF_ROWS = 3;
    /** Buyback records a page lists (the page asks for more from the last date it holds). */
    private static final int BUYBACK_PAGE = 10;

    private final Market market;
    private final Data data;
    private final DetailRoutes.Data details;
    private final List<QuoteRoutes.Plate> plates;

    ProfileRoutes(StockServer server) {
        this.market = server.market;
        this.data = server.read("f10.json", Data.class);
        this.details = server.read("detail.json", DetailRoutes.Data.class);
        this.plates = server.read("plates.json", QuoteRoutes.Plates.class).plates;
        server.route("GET", null, "/stock/astock/ComDetailNew.ashx", call -> aPage(call, this::aCompany));
        server.route("GET", null, "/stock/astock/ConceptDetail.ashx", call -> aPage(call, this::conceptPage));
        server.route("GET", null, "/stock/astock/bonusMore.ashx", call -> aPage(call, (s, a) -> list(List.of(bonus(a)))));
        server.route("GET", null, "/stock/astock/HolderDetailNew.ashx", call -> aPage(call, this::aHolders));
        server.route("GET", null, "/stock/astock/F10KPI.ashx", call -> aPage(call, (s, a) -> keyIndicator(s, a, call.getInt("kpitype", 1), call.getInt("rtype", 3))));
        server.route("GET", null, "/usquote/basicdata/statics1207.ashx", this::usDividends);
        server.route("GET", null, "/f10/api/hk/HKCompanyIntroduction", call -> hkPage(call, this::companyIntroduction));
        server.route("GET", null, "/f10/api/hk/HKCompanyRetrospect", call -> hkPage(call,
                (s, f) -> f.retrospect == null ? null : StockServer.map("retrospectAndProspect", f.retrospect)));
        server.route("GET", null, "/f10/api/hk/HKStockNumChange", call -> hkPage(call, this::stockChanges));
        server.route("GET", null, "/f10/api/hk/HKMainBusiness", call -> hkPage(call, this::mainBusiness));
        server.route("GET", null, "/f10/api/hk/HKMainHolder", call -> hkPage(call, this::mainHolders));
        server.route("GET", null, "/f10/api/hk/HKShareHoldsChange", call -> hkPage(call, this::holdChanges));
        server.route("GET", null, "/f10/api/hk/HKSeniorExecutive", call -> hkPage(call,
                (s, f) -> f.executives == null ? null : StockServer.map("currency", f.executives.currency, "seniorExecutives", f.executives.list)));
        server.route("GET", null, "/f10/api/hk/HKBonus", call -> hkPage(call, (s, f) -> f.bonus == null ? null : StockServer.map("list", f.bonus)));
        server.route("GET", null, "/f10/api/hk/HKSplitCombination", call -> hkPage(call, (s, f) -> f.splits == null ? null : StockServer.map("list", f.splits)));
        server.route("GET", null, "/f10/api/hk/HKBuyBack", call -> hkPage(call, (s, f) -> buyBacks(s, f, call.get("lastdate"))));
        // 发行信息 and 配售结果 of an HK stock that listed by an offer (the 简况's 发行记录)
        server.route("GET", null, "/ipoapi/api/hk/HKIPOInformation", call -> hkPage(call.get("symbol"), this::ipoInformation));
        server.route("GET", null, "/Trade/PlacementResult", call -> hkPage(call.get("symbol"), this::placement));
    }

    /** A page of an HK stock (stockCode, or code): {code, message, data}, or null where the stock has no such data. */
    private Object hkPage(Call call, java.util.function.BiFunction<Market.Stock, Hk, Object> page) {
        return hkPage(call.get("stockCode", call.get("code")), page);
    }

    private Object hkPage(String code, java.util.function.BiFunction<Market.Stock, Hk, Object> page) {
        Market.Stock s = market.find(code, "HK");
        Hk f = s == null || data.hk == null ? null : data.hk.get(s.code);
        Object body = f == null ? null : page.apply(s, f);
        return body == null ? null : StockServer.map("code", 0, "message", "", "data", body);
    }

    /**
     * The sections of an HK stock's 简况 tab (BriefIntroPresenter) beside its companyOverview: the
     * latest of each page's figures and a section's first rows; 发行记录 where it listed by an offer.
     */
    void addHkSections(Market.Stock s, Map<String, Object> body) {
        Hk f = data.hk == null ? null : data.hk.get(s.code);
        body.put("hasIPOInformation", f == null || f.ipo == null ? 0 : 1);
        body.put("disclaimers", data.disclaimers);
        if (f == null) return;
        if (f.shareChanges != null) {
            ShareChange last = f.shareChanges.get(f.shareChanges.size() - 1);
            body.put("stockNumChange", StockServer.map("totalStockNum", shares(last.shares), "hkStockNum", shares(last.shares),
                    "date", last.date, "reason", last.reason));
        }
        if (f.business != null) {
            Map<String, Object> report = business(f.business.get(0));
            body.put("mainBusiness", StockServer.map("date", report.get("date"), "totalRevenue", report.get("totalRevenue"), "list", report.get("list")));
        }
        if (f.holders != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Object> h : f.holders.get(0).holders) rows.add(StockServer.map("name", h.get(0), "ratio", ratio(Market.num(h.get(1)), s.shares)));
            body.put("mainHolder", StockServer.map("totalShare", shares(s.shares), "list", rows));
        }
        if (f.holdChanges != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (HoldChange c : first(f.holdChanges)) rows.add(StockServer.map("name", c.name, "sharesAccount", signedShares(c.change), "date", c.date));
            body.put("shareHoldsChange", StockServer.map("list", rows));
        }
        if (f.executives != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, String> e : first(f.executives.list)) rows.add(StockServer.map("name", e.get("name"), "post", e.get("post"), "salary", e.get("salary")));
            body.put("seniorExecutiveList", StockServer.map("currency", f.executives.currency, "seniorExecutives", rows));
        }
        if (f.bonus != null) body.put("bonusList", StockServer.map("list", first(f.bonus)));
        if (f.splits != null) body.put("splitCombinationList", StockServer.map("list", first(f.splits)));
        if (f.buybacks != null) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (BuyBack b : first(f.buybacks)) {
                rows.add(StockServer.map("date", b.date, "quantity", shares(b.quantity), "averagePrice", Market.price(s, b.amount / b.quantity),
                        "amount", DetailRoutes.large(b.amount)));
            }
            body.put("buyBackDetailList", StockServer.map("recordList", rows));
        }
    }

    /** CompanyIntroBean's data: the profile of detail.json, the company's own details and the lot from the market. */
    private Object companyIntroduction(Market.Stock s, Hk f) {
        Map<String, Object> out = new LinkedHashMap<>(details.profiles.get(s.code));
        out.put("stockCode", s.code);
        out.put("stockName", s.name);
        if (f.company != null) out.putAll(f.company);
        out.put("lots", String.valueOf(s.lot));
        out.put("hasRetrospectAndProspect", f.retrospect == null ? 0 : 1);
        return out;
    }

    /**
     * IPOInformationBean's data: the offer (its price and listing date the profile's), its figures
     * computed from its applications, sponsors and underwriters; no cornerstone investors.
     */
    private Object ipoInformation(Market.Stock s, Hk f) {
        Ipo o = f.ipo;
        if (o == null) return null;
        Map<String, Object> p = details.profiles.get(s.code);
        double price = Market.num(p.get("listingPrice"));
        long hk = Math.round(o.globalShares * o.clawback / 100);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("ipoDate", o.offerStart + "至" + o.offerEnd);
        info.put("ipoPrice", o.priceLow + "-" + Market.price(s, price));
        info.put("lots", o.lot);
        info.put("admission", String.format(Locale.ROOT, "%.2f港币", price * o.lot * 1.010077));
        info.put("subMultiplier", String.format(Locale.ROOT, "%.2f倍", (double) applied(o) / o.hkShares));
        info.put("publishDate", o.publishDate);
        info.put("listingDate", p.get("ipoDate"));
        info.put("oneHandRate", oneHandRate(o));
        info.put("listingPrice", Market.price(s, price));
        info.put("globalShares", shares(o.globalShares));
        info.put("hkShares", shares(hk));
        info.put("internationalShares", shares(o.globalShares - hk));
        info.put("industry", p.get("industry"));
        info.put("greenShoeOption", o.greenShoe ? "有" : "无");
        info.put("sponsors", firms(o.sponsors));
        info.put("underwriters", firms(o.underwriters));
        return StockServer.map("information", info);
    }

    /**
     * PlacementResulData's data: the public offer's applicants, its subscription, the rate of one
     * lot, the fewest lots sure of an allotment (稳中一手), group A's top application (顶头槌), the
     * clawback; a row per application size (groupType 1 group A, 2 group B: above HK$5m).
     */
    private Object placement(Market.Stock s, Hk f) {
        Ipo o = f.ipo;
        if (o == null) return null;
        double price = Market.num(details.profiles.get(s.code).get("listingPrice"));
        long applicants = 0, topA = 0, sure = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Long> g : o.groups) {
            long shares = g.get(0) * o.lot;
            boolean groupA = shares * price <= 5_000_000;
            applicants += g.get(1);
            if (groupA) topA = Math.max(topA, shares);
            if (sure == 0 && g.get(2).equals(g.get(1))) sure = shares;
            rows.add(StockServer.map("groupType", groupA ? 1 : 2, "remark", shares == sure ? "稳中一手" : "",
                    "subscriptionNumber", shares + "股", "subscriberNumber", String.valueOf(g.get(1)),
                    "winNumber", g.get(3) * o.lot + "股", "winRate", ratio(g.get(2), g.get(1))));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("stockCode", s.code);
        d.put("stockName", s.name);
        d.put("market", s.market);
        d.put("anpanDate", o.anpanDate);
        d.put("listingDate", details.profiles.get(s.code).get("ipoDate"));
        d.put("subscriberNumber", String.valueOf(applicants));
        d.put("overPurchase", String.format(Locale.ROOT, "%.2f倍", (double) applied(o) / o.hkShares));
        d.put("oneHandRate", oneHandRate(o));
        d.put("mustBallotNumber", sure == 0 ? "--" : sure + "股");
        d.put("mallet", topA + "股");
        d.put("callBackRatio", String.format(Locale.ROOT, "%.2f%%", o.clawback));
        d.put("detailsList", rows);
        return d;
    }

    /** The shares the public offer's applications asked for. */
    private static long applied(Ipo o) {
        long n = 0;
        for (List<Long> g : o.groups) n += g.get(0) * o.lot * g.get(1);
        return n;
    }

    /** The share of the one-lot applications allotted. */
    private static String oneHandRate(Ipo o) {
        for (List<Long> g : o.groups) if (g.get(0) == 1) return ratio(g.get(2), g.get(1));
        return "--";
    }

    private static List<Map<String, Object>> firms(List<String> names) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) rows.add(StockServer.map("id", i + 1, "name", names.get(i)));
        return rows;
    }

    /**
     * StockChangeBean's data: each change, newest first, with the shares it added or took off (a plain
     * signed number, as StockChangeAdapter colours it by its sign) and the shares after.
     */
    private Object stockChanges(Market.Stock s, Hk f) {
        if (f.shareChanges == null) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = f.shareChanges.size() - 1; i >= 0; i--) {
            ShareChange c = f.shareChanges.get(i);
            String change = "";
            if (i > 0) {
                long d = c.shares - f.shareChanges.get(i - 1).shares;
                change = (d > 0 ? "+" : "") + d;
            }
            rows.add(StockServer.map("date", c.date, "changeNum", change, "stockNum", shares(c.shares), "reason", c.reason));
        }
        return StockServer.map("list", rows);
    }

    /** A report's revenues: each business's share of the total. */
    private static Map<String, Object> business(Business b) {
        double total = 0;
        for (List<Object> item : b.items) total += Market.num(item.get(1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Object> item : b.items) {
            double revenue = Market.num(item.get(1));
            rows.add(StockServer.map("productName", item.get(0), "revenue", hundredMillions(revenue), "ratio", ratio(revenue, total),
                    "currency", b.currency));
        }
        return StockServer.map("date", b.date, "total", "合计", "totalRevenue", hundredMillions(total), "totalRatio", "100.00%", "list", rows);
    }

    /** MainBusinessData's data: one tab per report. */
    private Object mainBusiness(Market.Stock s, Hk f) {
        if (f.business == null) return null;
        List<Object> reports = new ArrayList<>();
        for (Business b : f.business) reports.add(business(b));
        return StockServer.map("dataList", reports);
    }

    /** MainHolderBean's data: one tab per report, each holder's share of the stock's shares and its change since the report before. */
    private Object mainHolders(Market.Stock s, Hk f) {
        if (f.holders == null) return null;
        List<Object> reports = new ArrayList<>();
        for (int i = 0; i < f.holders.size(); i++) {
            Holders before = i + 1 < f.holders.size() ? f.holders.get(i + 1) : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Object> h : f.holders.get(i).holders) {
                double held = Market.num(h.get(1));
                Double earlier = null;
                for (List<Object> b : before == null ? List.<List<Object>>of() : before.holders) {
                    if (b.get(0).equals(h.get(0))) earlier = Market.num(b.get(1));
                }
                String change = earlier == null ? "" : held == earlier ? "0" : signedShares((long) (held - earlier));
                rows.add(StockServer.map("name", h.get(0), "quantity", shares((long) held), "ratio", ratio(held, s.shares), "changeQuantity", change));
            }
            reports.add(StockServer.map("date", f.holders.get(i).date, "list", rows));
        }
        return StockServer.map("dataList", reports);
    }

    /** ChangeHoldBean's data: each filing, the holding after it and its share of the stock's shares. */
    private Object holdChanges(Market.Stock s, Hk f) {
        if (f.holdChanges == null) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (HoldChange c : f.holdChanges) {
            rows.add(StockServer.map("name", c.name, "holderType", c.holderType, "date", c.date, "sharesAccount", signedShares(c.change),
                    "positionType", c.positionType, "holdNumber", shares(c.after), "shareHoldingRate", ratio(c.after, s.shares)));
        }
        return StockServer.map("list", rows);
    }

    /**
     * BuyBackBean's data: the buybacks before lastdate (all for ""), newest first, a page at a
     * time; each with the day's close and change (the day bars), its share of the day's volume,
     * and the shares bought back since the first of its year and their share of the stock's.
     */
    private Object buyBacks(Market.Stock s, Hk f, String lastDate) {
        if (f.buybacks == null) return null;
        List<Market.Bar> days = market.dayBars(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < f.buybacks.size() && rows.size() < BUYBACK_PAGE; i++) {
            BuyBack b = f.buybacks.get(i);
            if (!lastDate.isEmpty() && b.date.compareTo(lastDate) >= 0) continue;
            long sinceYear = 0;
            for (BuyBack e : f.buybacks.subList(i, f.buybacks.size())) {
                if (e.date.substring(0, 4).equals(b.date.substring(0, 4))) sinceYear += e.quantity;
            }
            Map<String, Object> row = StockServer.map("date", b.date, "quantity", shares(b.quantity),
                    "averagePrice", Market.price(s, b.amount / b.quantity), "amount", DetailRoutes.large(b.amount),
                    "totalQuantity", shares(sinceYear), "totalStockNumRatio", ratio(sinceYear, s.shares));
            for (int d = 1; d < days.size(); d++) {
                if (!days.get(d).date.equals(b.date)) continue;
                double close = days.get(d).close, before = days.get(d - 1).close;
                row.put("closePrice", Market.price(s, close));
                row.put("updownRate", Market.percent(Market.round((close - before) * 100 / before, 2)));
                row.put("turnoverRatio", ratio(b.quantity, days.get(d).volume));
            }
            rows.add(row);
        }
        return StockServer.map("recordList", rows);
    }

    /** An A share's page (code = inner code): {status, list}, or null where the stock has no such data. */
    private Object aPage(Call call, java.util.function.BiFunction<Market.Stock, A, Object> page) {
        Market.Stock s = market.find(call.get("code"));
        A a = s == null || data.a == null ? null : data.a.get(s.code);
        return a == null ? null : page.apply(s, a);
    }

    private static Map<String, Object> list(List<Object> sections) {
        return StockServer.map("status", "success", "list", sections);
    }

    /**
     * The A-share 简况 tab's sections of an A share (ProfileHomeFragment): its concepts (type 2),
     * company (type 4), holders (type 6: the latest report's largest, with their share of the
     * shares) and dividends (type 7), each opening its page.
     */
    void addASections(Market.Stock s, List<Object> sections) {
        A a = data.a == null ? null : data.a.get(s.code);
        if (a == null) return;
        sections.add(concepts(s, a));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Object> row : companyRows(s, a).subList(0, 4)) rows.add(StockServer.map("name", row.get(0), "val", row.get(1)));
        sections.add(StockServer.map("type", "4", "name", "公司资料", "more", "1", "list", rows));
        if (a.holders != null) {
            Holders last = a.holders.reports.get(0);
            List<Map<String, Object>> holders = new ArrayList<>();
            for (List<Object> h : first(last.holders)) holders.add(StockServer.map("name", h.get(0), "val", ratio(Market.num(h.get(1)), s.shares)));
            sections.add(StockServer.map("type", "6", "name", "股东", "more", "1", "date", last.date, "list", holders));
        }
        Map<String, Object> bonus = bonus(a);
        List<?> all = (List<?>) bonus.get("list");
        bonus.put("list", all.subList(0, Math.min(1 + BRIEF_ROWS, all.size())));
        sections.add(bonus);
    }

    /**
     * ProfileUniteResponse of 股本股东 (request 590): the share capital's changes, newest first under
     * their title row; the holders' count per report (table newest first, in 万户 as the chart's
     * unit says, with the change on the report before; chart oldest first, whole counts, which the
     * chart itself shows in 万); per report, the ten largest holders (type 3: shares,
     * share of the shares, change on the report before), the largest holders of the floating
     * shares (type 4) and the holders by kind (type 5: holders, shares, their share of the shares
     * and of the ten's).
     */
    private Object aHolders(Market.Stock s, A a) {
        AHolders h = a.holders;
        if (h == null) return null;
        List<Map<String, Object>> changes = new ArrayList<>();
        changes.add(StockServer.map("row", List.of("变动日期", "总股本", "流通A股", "变动原因")));
        for (int i = h.shareChanges.size() - 1; i >= 0; i--) {
            Capital c = h.shareChanges.get(i);
            changes.add(StockServer.map("row", List.of(c.date, shares(c.total), shares(c.floating), c.reason)));
        }
        List<String[]> table = new ArrayList<>(), chart = new ArrayList<>();
        for (int i = h.counts.size() - 1; i >= 0; i--) {
            double n = Market.num(h.counts.get(i).get(1));
            String change = i == 0 ? "--" : String.format(Locale.ROOT, "%+.2f%%", (n / Market.num(h.counts.get(i - 1).get(1)) - 1) * 100);
            table.add(new String[] {(String) h.counts.get(i).get(0), String.format(Locale.ROOT, "%.2f", n / 1e4), change});
        }
        for (List<Object> c : h.counts) chart.add(new String[] {(String) c.get(0), String.format(Locale.ROOT, "%.0f", Market.num(c.get(1)))});
        long floating = h.shareChanges.get(h.shareChanges.size() - 1).floating;
        List<Map<String, Object>> top = new ArrayList<>(), topFloating = new ArrayList<>(), kinds = new ArrayList<>();
        for (int r = 0; r < h.reports.size(); r++) {
            Holders report = h.reports.get(r), before = r + 1 < h.reports.size() ? h.reports.get(r + 1) : null;
            List<Map<String, Object>> rows = new ArrayList<>(), floatingRows = new ArrayList<>(), kindRows = new ArrayList<>();
            Map<String, long[]> byKind = new LinkedHashMap<>();
            long topTen = 0;
            for (List<Object> holder : report.holders) {
                long held = (long) Market.num(holder.get(1));
                String change = "--";
                if (before != null) {
                    change = "新进";
                    for (List<Object> b : before.holders) {
                        if (b.get(0).equals(holder.get(0))) change = held == (long) Market.num(b.get(1)) ? "不变" : signedShares(held - (long) Market.num(b.get(1)));
                    }
                }
                rows.add(StockServer.map("row", List.of(holder.get(0), DetailRoutes.large(held), ratio(held, s.shares), change)));
                floatingRows.add(StockServer.map("row", List.of(holder.get(0), DetailRoutes.large(held), ratio(held, floating), change)));
                long[] kind = byKind.computeIfAbsent((String) holder.get(2), k -> new long[2]);
                kind[0]++;
                kind[1] += held;
                topTen += held;
            }
            for (Map.Entry<String, long[]> k : byKind.entrySet()) {
                kindRows.add(StockServer.map("row", List.of(k.getKey(), String.valueOf(k.getValue()[0]), DetailRoutes.large(k.getValue()[1]),
                        ratio(k.getValue()[1], s.shares), ratio(k.getValue()[1], topTen))));
            }
            top.add(StockServer.map("tab", report.date, "list", rows));
            topFloating.add(StockServer.map("tab", report.date, "list", floatingRows));
            kinds.add(StockServer.map("tab", report.date, "list", kindRows));
        }
        return list(List.of(StockServer.map("name", "股本变动", "list", changes),
                StockServer.map("name", "股东人数", "tabletitle", new String[] {"截止日期", "股东户数", "较上期"}, "tablelist", table,
                        "chartlist", chart, "chartunit", "单位：万户"),
                StockServer.map("type", "3", "name", "十大股东", "titles", List.of("股东名称", "持股数", "占总股本", "增减"), "list", top),
                StockServer.map("type", "4", "name", "十大流通股东", "titles", List.of("股东名称", "持股数", "占流通股", "增减"), "list", topFloating),
                StockServer.map("type", "5", "name", "股东类型", "titles", List.of("股东类型", "家数", "持股数", "占总股本", "占十大股东"), "list", kinds)));
    }

    /** The company's basic rows: the profile's (detail.json) and then its own. */
    private List<List<Object>> companyRows(Market.Stock s, A a) {
        Map<String, Object> p = details.profiles.get(s.code);
        List<List<Object>> rows = new ArrayList<>();
        rows.add(List.of("公司名称", p.get("companyName")));
        rows.add(List.of("上市日期", p.get("ipoDate")));
        rows.add(List.of("发行价格", p.get("listingPrice")));
        rows.add(List.of("所属行业", p.get("industry")));
        rows.add(List.of("总股本", shares(s.shares)));
        for (List<String> row : a.company) rows.add(List.of(row.get(0), row.get(1)));
        rows.add(List.of("公司简介", p.get("introduction")));
        return rows;
    }

    /**
     * ProfileUniteResponse of 公司资料 (request 589): the basic rows (type 1), revenue by each
     * view with its shares (type 3) and the management (type 2, its title row first).
     */
    private Object aCompany(Market.Stock s, A a) {
        List<Map<String, Object>> basic = new ArrayList<>();
        for (List<Object> row : companyRows(s, a)) basic.add(StockServer.map("name", row.get(0), "val", row.get(1)));
        List<Map<String, Object>> views = new ArrayList<>();
        for (Operation o : a.operation) {
            double total = 0;
            for (List<Object> row : o.rows) total += Market.num(row.get(1));
            List<String[]> table = new ArrayList<>(), chart = new ArrayList<>();
            for (List<Object> row : o.rows) {
                double revenue = Market.num(row.get(1));
                table.add(new String[] {(String) row.get(0), hundredMillions(revenue), ratio(revenue, total)});
                chart.add(new String[] {(String) row.get(0), ratio(revenue, total)});
            }
            views.add(StockServer.map("title", o.title, "tabletitle", new String[] {"项目", "营业收入", "占比"}, "tablelist", table, "chartlist", chart));
        }
        List<Map<String, Object>> people = new ArrayList<>();
        people.add(StockServer.map("row", List.of("姓名", "职务", "性别", "出生年份")));
        for (List<String> row : a.management) people.add(StockServer.map("row", row));
        return list(List.of(StockServer.map("type", "1", "name", "基本资料", "list", basic),
                StockServer.map("type", "3", "name", "主营构成", "infolist", views),
                StockServer.map("type", "2", "name", "管理层", "list", people)));
    }

    /**
     * The concepts of plates.json that hold an A share (type 2), each with its change today (its
     * stocks' market value against the close): red up, green down.
     */
    private Map<String, Object> concepts(Market.Stock s, A a) {
        List<Map<String, Object>> grid = new ArrayList<>();
        for (QuoteRoutes.Plate p : conceptsOf(s)) {
            List<Market.Stock> members = new ArrayList<>();
            for (String code : p.stocks) members.add(market.find(code, p.region));
            double rate = Market.indexRate(members);
            grid.add(StockServer.map("conceptname", p.name, "val", Market.percent(rate), "color", rate >= 0 ? "1" : "0"));
        }
        return StockServer.map("type", "2", "name", "所属概念", "more", "1", "list", grid);
    }

    private List<QuoteRoutes.Plate> conceptsOf(Market.Stock s) {
        List<QuoteRoutes.Plate> out = new ArrayList<>();
        for (QuoteRoutes.Plate p : plates) {
            if ("concept".equals(p.kind) && p.stocks.contains(s.code)) out.add(p);
        }
        return out;
    }

    /** ProfileUniteResponse of 所属概念 (request 588): the concepts and why the stock is in each (type 3). */
    private Object conceptPage(Market.Stock s, A a) {
        List<Map<String, Object>> notes = new ArrayList<>();
        for (QuoteRoutes.Plate p : conceptsOf(s)) {
            String why = a.concepts == null ? null : a.concepts.get(p.name);
            if (why != null) notes.add(StockServer.map("content", p.name + "：" + why));
        }
        Map<String, Object> out = list(List.of(concepts(s, a), StockServer.map("type", "3", "name", "概念解析", "list", notes)));
        out.put("title", s.name + "-所属概念");
        return out;
    }

    /** The dividends (type 7): [report, scheme, ex-dividend date] under their title row, newest first. */
    private static Map<String, Object> bonus(A a) {
        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of("报告期", "分红方案", "除权除息日"));
        rows.addAll(a.bonus);
        return StockServer.map("type", "7", "name", "分红送配", "more", "1", "list", rows);
    }

    /** The key figures of 关键指标 (kpitype 1 每股收益, 2 营业收入, 3 净利润). */
    private static final String[] KPI = {"每股收益", "营业收入", "净利润"};

    /**
     * ProfileUniteResponse of 关键指标 (request 587): a figure (kpitype) by quarter (rtype 3) or
     * year (rtype 4, detail.json's years), oldest first in the chart, newest first in the table
     * with its change from the period before.
     */
    private Object keyIndicator(Market.Stock s, A a, int kpi, int rtype) {
        DetailRoutes.Finance f = details.finance.get(s.code);
        List<DetailRoutes.Year> periods = rtype == 4 ? f.years : a.quarters;
        int k = Math.max(1, Math.min(KPI.length, kpi)) - 1;
        List<Map<String, Object>> points = new ArrayList<>(), rows = new ArrayList<>();
        Double before = null;
        for (DetailRoutes.Year y : periods) {
            double v = k == 0 ? (s.shares == 0 ? 0 : y.profit * 1e6 / s.shares) : k == 1 ? y.sales / 100 : y.profit / 100;
            String text = String.format(Locale.ROOT, "%.2f", v);
            points.add(StockServer.map("date", y.date, "value", text));
            rows.add(0, StockServer.map("date", y.date, "value", text,
                    "rise", before == null || before == 0 ? "--" : Market.percent(Market.round((v - before) * 100 / Math.abs(before), 2))));
            before = v;
        }
        String unit = k == 0 ? f.currency + "/股" : "亿" + f.currency;
        Map<String, Object> out = StockServer.map("status", "success",
                "tablelist", List.of(StockServer.map("titlelist", List.of(StockServer.map("date", "报告期", "value", KPI[k], "rise", "较上期")), "list", rows)),
                "chartlist", List.of(StockServer.map("currency", "单位：" + unit, "list", points)));
        return out;
    }

    /**
     * F10DetailData of a US stock's 分红派息 page (request 514, type 4, code = inner code): its
     * dividends under their title row; other types are no US page here.
     */
    private Object usDividends(Call call) {
        Market.Stock s = market.find(call.get("code"));
        List<List<String>> rows = s == null || !"4".equals(call.get("type")) ? null : usDividendRows(s, Integer.MAX_VALUE);
        return rows == null ? null : StockServer.map("list", StockServer.map("list", rows));
    }

    /** A US stock's dividends for its 简介 tab's 分红派息 section (StockFinanceInfoEntity.bonusList); null where it has none. */
    Object usBonus(Market.Stock s) {
        List<List<String>> rows = usDividendRows(s, BRIEF_ROWS);
        return rows == null ? null : StockServer.map("list", rows);
    }

    /** A US stock's first dividends, [announced, scheme, paid], under their title row; null where it has none. */
    private List<List<String>> usDividendRows(Market.Stock s, int count) {
        Map<String, List<List<String>>> us = data.us == null ? null : data.us.get(s.code);
        if (us == null || us.get("bonus") == null) return null;
        List<List<String>> rows = new ArrayList<>();
        rows.add(List.of("公告日", "派息方案", "派息日"));
        rows.addAll(us.get("bonus").subList(0, Math.min(count, us.get("bonus").size())));
        return rows;
    }

    private static <T> List<T> first(List<T> rows) {
        return rows.subList(0, Math.min(BRIEF_ROWS, rows.size()));
    }

    private static String shares(long n) {
        return DetailRoutes.large(n) + "股";
    }

    private static String signedShares(long n) {
        return (n > 0 ? "+" : "") + DetailRoutes.large(n);
    }

    private static String hundredMillions(double v) {
        return String.format(Locale.ROOT, "%.2f亿", v);
    }

    private static String ratio(double part, double whole) {
        return whole == 0 ? "--" : String.format(Locale.ROOT, "%.2f%%", part * 100 / whole);
    }
}
