package stockserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The stand-in server's answers for futures quotes and trade data, the price push socket and the futures quote socket. */
public final class FuturesRoutes {

    /** data/futures.json: the contracts with their bars, and the users' futures accounts. */
    static final class Data {
        List<Contract> contracts;
        List<Account> accounts;
        Map<String, Object> extensions;
        /** The day-trade (dlp) conditions and their texts. */
        Map<String, Object> dlp;
        /** usdToHkd, usdToCny. */
        Map<String, Object> rates;
        /** The safety levels by the risk rate each reaches up to, with their warnings. */
        List<Map<String, Object>> safeLevels;
        /** The account pages' tool icons by page type (2: the futures account). */
        Map<String, List<Map<String, Object>>> toolbars;
        /** The account's 更多 page by page type: its trade, fund, fee and security entries (name, iconUrl, type, url). */
        Map<String, Map<String, Object>> more;
        /** The accounts' condition orders that triggered (status 1) or failed to (status 2), day days from today. */
        List<ConditionOrder> conditionOrders;
    }

    /** A futures condition order of an account, as 条件单查询 (request 801) lists it. */
    static final class ConditionOrder {
        long account;
        String conditionId, contractCode, bs, orderType, triggerPrice, time, note;
        int isShort, status, quantity, day;
    }

    /** A futures contract: its terms, the previous days' bars and today's minutes. */
    public static final class Contract {
        public String contractCode, contractName, varietyCode, varietyName, exchangeCode, exchangeName;
        public String targetCode, targetName, contractSize, contractValue, quoteUnit, tradingTime, currency, timeZone;
        public String contractType, listingDate, maintMargin, initialMargin, deliveryMonth, lastTradeDate, priceStep;
        public int canShort, leverage, nightMarket, isDlp, lifeStatus, multiplier, lots, priceDigits, futureMarket;
        public long openInterest, preOpenInterest;
        /** [date, open, high, low, close, volume], oldest first. */
        public List<List<Object>> days;
        /** [time "HH:mm", price, volume], today's, oldest first. */
        public List<List<Object>> minutes;

        public double last() {
            return Market.num(minutes.get(minutes.size() - 1).get(1));
        }

        /** The previous day's close, which is its settlement price too. */
        public double preClose() {
            return Market.num(days.get(days.size() - 1).get(4));
        }

        public double open() {
            return Market.num(minutes.get(0).get(1));
        }

        public double high() {
            return minutes.stream().mapToDouble(m -> Market.num(m.get(1))).max().orElse(preClose());
        }

        public double low() {
            return minutes.stream().mapToDouble(m -> Market.num(m.get(1))).min().orElse(preClose());
        }

        public long volume() {
            return minutes.stream().mapToLong(m -> (long) Market.num(m.get(2))).sum();
        }

        /** Turnover: each minute's lots at its price times the multiplier. */
        public double value() {
            return minutes.stream().mapToDouble(m -> Market.num(m.get(1)) * Market.num(m.get(2)) * multiplier).sum();
        }

        public double change() {
            return Market.round(last() - preClose(), priceDigits);
        }

        public double changeRate() {
            return Market.round((last() - preClose()) * 100 / preClose(), 2);
        }

        /** A price in the contract's digits. */
        public String price(double v) {
            return String.format(java.util.Locale.ROOT, "%." + priceDigits + "f", v);
        }

        public String signed(double v) {
            return (v >= 0 ? "+" : "") + price(v);
        }

        /** The profit of lots held long (isShort 0) or short (1) from a cost price, at the last price. */
        public double profit(double cost, int lots, int isShort) {
            return (last() - cost) * lots * multiplier * (isShort == 1 ? -1 : 1);
        }

        /** Expired once its last trading day is before the market's date. */
        public int isExpired(String today) {
            return lastTradeDate.compareTo(today) < 0 ? 1 : 0;
        }
    }

    /** A user's futures account. */
    static final class Account {
        String userId;
        long futureFundAccountID;
        String totalElv;
        int nearlyTradeCount, isDoneQuestionnaire, questionnaireFailedCount, dlpUnlocked;
        /** 1 once the user has accepted the 日内融 risk agreement (POST /DlpTrade/DlpRiskConfirm). */
        int dlpRiskConfirmed;
        List<Position> positions;
        List<Map<String, Object>> fundFlows;

        /** Books an amount (a profit, a loss, a fee) to the cash. */
        void addCash(double amount) {
            totalElv = String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(totalElv) + amount);
        }
    }

    /** A held futures position: lots, long or short, at a cost price. */
    static final class Position {
        int transId, quantity, isShort;
        String contractCode, cost, openTime;
    }

    /** Lots of a position closed by an order: their cost, the closing price and the profit booked to the cash. */
    static final class Closed {
        Account account;
        Contract contract;
        int transId, quantity, isShort;
        String cost, closePrice, openTime, closeTime;
        double profit;

        /** The lots closed at the contract's last price, their profit on the cost. */
        Closed(Account account, Contract contract, int transId, int quantity, int isShort, String cost, String openTime, String closeTime) {
            this.account = account;
            this.contract = contract;
            this.transId = transId;
            this.quantity = quantity;
            this.isShort = isShort;
            this.cost = cost;
            this.closePrice = contract.price(contract.last());
            this.openTime = openTime;
            this.closeTime = closeTime;
            this.profit = Market.round(contract.profit(Double.parseDouble(cost), quantity, isShort), 2);
        }
    }

    /**
     * A futures order (POST /Trade/AddOrder): its account, contract, side, price and lots (those
     * that open a position), "filled" (at execPrice), "open" or "cancelled" (POST /Trade/CancelOrder).
     */
    public static final class Order {
        public String orderNo, contractCode, bs, price, status, execPrice = "", time = "";
        public int quantity, opening, isDlp;
        Account account;
    }

    /**
     * A 日内融 (day-trade) position opened by POST /DlpTrade/AddOrder: lots long or short at the
     * last price, on a margin of the contract's initial margin over the leverage, with its
     * stop rates (per price move: the margin's rate over the leverage).
     */
    public static final class DayPosition {
        public String dayOrderId, cost, time;
        public int quantity, isShort, earnOrdType, lossOrdType;
        public double earnRate, lossRate;
        Account account;
        Contract contract;
    }

    /** An order's time, as 交易记录 and 历史持仓 show it. */
    private static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final List<Contract> contracts;
    /** The orders placed while the server runs. */
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    /** The positions' lots closed while the server runs, oldest first. */
    private final List<Closed> closed = new CopyOnWriteArrayList<>();
    /** The day positions open while the server runs. */
    public final List<DayPosition> dayPositions = new CopyOnWriteArrayList<>();
    /** The day positions closed while the server runs (768 with isDlpClose), oldest first. */
    private final List<Closed> dayClosed = new CopyOnWriteArrayList<>();
    /** The opened pushes the app reported (GET /api/push/click): pushid, pushtype, pushtime. */
    public final List<Map<String, String>> pushClicks = new CopyOnWriteArrayList<>();
    /** Told of each contract whose price changes (the quote socket). */
    private final List<Consumer<Contract>> priceListeners = new CopyOnWriteArrayList<>();

    private final StockServer server;
    private final Data data;
    /** Risk figures submitted for a session (POST /Risk/Submit), read back by GET /Risk/Result. */
    private final Map<String, Map<String, Object>> risks = new java.util.concurrent.ConcurrentHashMap<>();

    FuturesRoutes(StockServer server) {
        this.server = server;
        data = server.read("futures.json", Data.class);
        contracts = data.contracts;
        server.runBeside(new PushServer(server));
        server.runBeside(new QuoteSocketServer(this));

        server.route("GET", "api.broker-app.example", "/api/ContractInfo", call -> contractInfo(call.get("businessCode")));
        server.route("GET", null, "/api/v1/Quote/Basic", call -> quote(call.get("code")));
        server.route("GET", null, "/api/v1/Contract/RelatedContracts", call -> related(call.get("code")));
        server.route("GET", "positions.example", "/Contract/OpenTime", this::openTime);
        server.route("GET", "positions.example", "/Contract/Extensions", this::extensions);
        server.route("GET", "quote.example", "/api/Klines", call -> targetPrice(call.getInt("type", 0)));
        server.route("GET", "push.brokerapp.example", "/api/push/click", this::pushClick);
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureFund/GetFutureTradeInfoV2", this::tradeInfo);
        server.route(null, "futuretrade.brokerapp.example", "/Fund/GetHomePage", this::accountMoney);
        server.route(null, "ylcoreapi.brokerapp.example", "/Common/GetToolBar_V2", call -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("itemListBeans", data.toolbars.getOrDefault(call.get("type"), new ArrayList<>()));
            return answer(0, "", d);
        });
        server.route(null, "futuretrade.brokerapp.example", "/Fund/GetHomePageTradeInfoV2", this::accountPositions);
        // the account's 更多 (807), 交易记录 (805) and 历史持仓 (799)
        server.route(null, "ylcoreapi.brokerapp.example", "/Common/GetMore_V2", call -> answer(0, "", data.more.get(call.get("type"))));
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureHisOrder/GetHisOrder", this::hisOrders);
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureHisExecution/GetOrderExecutionDetailEx", this::orderExecution);
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureHisPosition/GetHisPosition", this::hisPositions);
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureDlpHisDayOrder/GetDlpHisDayOrder", this::hisDayPositions);
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureHisExecution/GetPositionExecutionDetailEX", this::closedDetail);
        server.route(null, "ylcoreapi.brokerapp.example", "/FutureConditionOrder/GetHisConditionOrder", this::hisConditionOrders);
        server.route(null, "futuretrade.brokerapp.example", "/Trade/TradePage", this::orderPage);
        server.route(null, "futuretrade.brokerapp.example", "/Trade/AddOrder", this::addOrder);
        server.route("POST", "futuretrade.brokerapp.example", "/Trade/CancelOrder", this::cancelOrder);
        // 日内融: its order page (767), order (768), stop rates (771), risk agreement (775)
        server.route(null, "futuretrade.brokerapp.example", "/DlpTrade/TradePage", this::dlpPage);
        server.route(null, "futuretrade.brokerapp.example", "/DlpTrade/AddOrder", this::dlpOrder);
        server.route(null, "futuretrade.brokerapp.example", "/DlpTrade/UpdateRate", this::dlpRate);
        server.route(null, "futuretrade.brokerapp.example", "/DlpTrade/DlpRiskConfirm", call -> {
            Account a = account(call);
            if (a == null) return answer(1, "not signed in or no futures account", null);
            a.dlpRiskConfirmed = 1;
            return answer(0, "", null);
        });
        server.route("GET", "positions.example", "/Dlp/Qualification", this::qualification);
        server.route("GET", "positions.example", "/Fund/FundFlowList", this::fundFlows);
        server.route("GET", "positions.example", "/Fund/FundFlowDetail", this::fundFlows);
        server.route("POST", "positions.example", "/Risk/Submit", this::submitRisk);
        server.route("GET", "positions.example", "/Risk/Result", this::riskResult);
        server.route("POST", "positions.example", "/Dlp/UnLock", this::unlock);
        // 日结单: the account's statements of a year
        server.route("GET", "pdf.brokerage.example", "/getpdflist.ashx", this::statements);
        server.route("GET", "pdf.broker.example", "/opentjzfile.ashx", this::statementFile);
        server.route(null, "futurehq.brokerapp.example", "/api/v1/Quote/ContractShare", call -> contractShare(call.get("code")));
        server.route(null, "futurehq.brokerapp.example", "/api/v1/Quote/Transaction",
                call -> transactions(call.get("code"), call.getInt("count", 25)));
    }

    public Contract contract(String code) {
        for (Contract c : contracts) {
            if (c.contractCode.equalsIgnoreCase(code.trim())) return c;
        }
        return null;
    }

    /**
     * Sets a contract's new last price, as Market.setPrice does a stock's: a new last minute (the
     * last one's time, no lots), and the listeners are told. The minutes are replaced, not added
     * to, so an answer that is reading them keeps its list.
     */
    public void setPrice(Contract c, double price) {
        List<List<Object>> minutes = new ArrayList<>(c.minutes);
        List<Object> minute = new ArrayList<>(minutes.get(minutes.size() - 1));
        minute.set(1, price);
        minute.set(2, 0.0);
        minutes.add(minute);
        c.minutes = minutes;
        for (Consumer<Contract> l : priceListeners) l.accept(c);
    }

    void onPrice(Consumer<Contract> listener) {
        priceListeners.add(listener);
    }

    /** Contracts whose code or name contains the text (for the search). */
    public List<Contract> search(String text) {
        List<Contract> found = new ArrayList<>();
        String q = text.trim().toLowerCase(java.util.Locale.ROOT);
        if (q.isEmpty()) return found;
        for (Contract c : contracts) {
            if (c.contractCode.toLowerCase(java.util.Locale.ROOT).contains(q) || c.contractName.contains(q)) found.add(c);
        }
        return found;
    }

    private Map<String, Object> answer(int code, String message, Object data) {
        return StockServer.map("code", code, "message", message, "data", data);
    }

    private Object contractInfo(String code) {
        Contract c = contract(code);
        if (c == null) return answer(0, "no contract " + code, null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("contractCode", c.contractCode);
        d.put("contractName", c.contractName);
        d.put("lastTradeDate", c.lastTradeDate);
        d.put("varietyCode", c.varietyCode);
        d.put("varietyName", c.varietyName);
        d.put("exchangeCode", c.exchangeCode);
        d.put("exchangeName", c.exchangeName);
        d.put("targetName", c.targetName);
        d.put("contractSize", c.contractSize);
        d.put("contractValue", c.price(c.last() * c.multiplier) + " " + c.currency);
        d.put("isExpired", c.isExpired(server.market.date));
        d.put("quoteUnit", c.quoteUnit);
        d.put("canShort", c.canShort);
        d.put("tradingTime", c.tradingTime);
        d.put("leverage", c.leverage);
        d.put("currency", c.currency);
        d.put("timeZone", c.timeZone);
        d.put("contractType", c.contractType);
        d.put("listingDate", c.listingDate);
        d.put("nightMarket", c.nightMarket);
        d.put("isDlp", c.isDlp);
        d.put("maintMargin", c.maintMargin);
        d.put("initialMargin", c.initialMargin);
        d.put("lifeStatus", c.lifeStatus);
        d.put("multiplier", c.multiplier);
        d.put("deliveryMonth", c.deliveryMonth);
        d.put("lots", c.lots);
        return answer(1, "", d);
    }

    private Object quote(String code) {
        Contract c = contract(code);
        if (c == null) return answer(0, "no contract " + code, null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("upDown", c.signed(c.change()));
        d.put("upDownRate", Market.percent(c.changeRate()));
        d.put("value", String.format(java.util.Locale.ROOT, "%.0f", c.value()));
        d.put("priceDigits", c.priceDigits);
        d.put("high", c.price(c.high()));
        d.put("openInterest", String.valueOf(c.openInterest));
        d.put("last", c.price(c.last()));
        d.put("low", c.price(c.low()));
        d.put("openInterestIncr", String.valueOf(c.openInterest - c.preOpenInterest));
        d.put("preSettlement", c.price(c.preClose()));
        d.put("volume", String.valueOf(c.volume()));
        d.put("open", c.price(c.open()));
        d.put("preClose", c.preClose());
        return answer(1, "", d);
    }

    /** The contracts on the same underlying as the given one, itself included. */
    private Object related(String code) {
        Contract of = contract(code);
        if (of == null) return answer(0, "no contract " + code, null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Contract c : contracts) {
            if (!c.targetCode.equals(of.targetCode)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("futureMarket", c.futureMarket);
            row.put("contractCode", c.contractCode);
            row.put("isDlp", c.isDlp);
            row.put("last", c.price(c.last()));
            row.put("upDownRate", Market.percent(c.changeRate()));
            row.put("isExpired", c.isExpired(server.market.date));
            row.put("contractName", c.contractName);
            rows.add(row);
        }
        return answer(1, "", rows);
    }

    private Account account(Call call) {
        Users.User user = server.users.byToken(call.get("userToken", call.token()));
        if (user == null) return null;
        for (Account a : data.accounts) {
            if (a.userId.equals(user.userId)) return a;
        }
        return null;
    }

    /** The signed-in user's futures fund account (0: none opened). */
    private Object openTime(Call call) {
        if (contract(call.get("code")) == null) return answer(0, "no contract " + call.get("code"), null);
        Account a = account(call);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("futureFundAccountID", a == null ? 0L : a.futureFundAccountID);
        return answer(1, "", d);
    }

    /** What the detail page shows: trading for a user with a futures account, the data's flags. */
    private Object extensions(Call call) {
        Map<String, Object> d = new LinkedHashMap<>(data.extensions);
        d.put("canTrade", account(call) != null ? 1 : 0);
        return answer(1, "", d);
    }

    /** Request 772: the user's positions in a contract, valued at its last price (code 0). */
    private Object tradeInfo(Call call) {
        Account a = account(call);
        Contract c = contract(call.get("contractCode"));
        if (a == null || c == null) return answer(1, a == null ? "not signed in or no futures account" : "no contract " + call.get("contractCode"), null);
        List<Map<String, Object>> positions = new ArrayList<>();
        for (Position p : a.positions) {
            if (p.contractCode.equalsIgnoreCase(c.contractCode)) positions.add(positionRow(c, p));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("positionList", positions);
        d.put("orderList", orderRows(a, c, true));
        d.put("finishOrderList", orderRows(a, c, false));
        d.put("dlpList", dayRows(a, c));
        d.put("dlpOrderList", new ArrayList<>());
        return answer(0, "", d);
    }

    /**
     * The account's risk now: equity is the cash balance (totalElv) plus the positions' profit;
     * the risk rate is the equity over the maintenance margin (the risk screen ranks a higher one
     * safer), with the warning of the safety level its inverse reaches; what equity lacks of the
     * margin is called.
     */
    private Map<String, Object> risk(Account a) {
        double[] m = margins(a);
        double elv = m[0], initial = m[1], maintenance = m[2];
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("af", Market.round(Math.max(0, elv - initial), 2));
        d.put("canWithdraw", Market.round(Math.max(0, elv - initial), 2));
        d.put("elv", elv);
        d.put("futureFundAccountID", a.futureFundAccountID);
        d.put("marginCalls", Market.round(Math.max(0, maintenance - elv), 2));
        d.put("riskRate", maintenance == 0 ? 0 : Market.round(elv / maintenance, 4));
        d.put("riskTip", data.safeLevels.get(safeLevel(elv, maintenance)).get("warnText"));
        return d;
    }

    /** The account's equity (the cash and the positions' profit), initial and maintenance margins. */
    private double[] margins(Account a) {
        double profit = 0, initial = 0, maintenance = 0;
        for (Position p : a.positions) {
            Contract c = contract(p.contractCode);
            if (c == null) continue;
            profit += c.profit(Double.parseDouble(p.cost), p.quantity, p.isShort);
            initial += Double.parseDouble(c.initialMargin) * p.quantity;
            maintenance += Double.parseDouble(c.maintMargin) * p.quantity;
        }
        for (DayPosition p : dayPositions) {
            if (p.account != a) continue;
            Contract c = p.contract;
            profit += c.profit(Double.parseDouble(p.cost), p.quantity, p.isShort);
            initial += dayMargin(c, p.quantity);
            maintenance += Double.parseDouble(c.maintMargin) * p.quantity / c.leverage;
        }
        return new double[] {Market.round(Double.parseDouble(a.totalElv) + profit, 2), initial, maintenance};
    }

    /** The safety level that the maintenance margin over the equity reaches (0: none). */
    private int safeLevel(double elv, double maintenance) {
        double rate = elv <= 0 ? 1.0 : maintenance / elv;
        int level = 0;
        while (level < data.safeLevels.size() - 1 && rate >= ((Number) data.safeLevels.get(level).get("riskRate")).doubleValue()) level++;
        return level;
    }

    /**
     * The account's fund flows, newest first: of a business type and a direction (0: any), from
     * "stratTime" (so the app spells it) to "endTime" (dates, inclusive), one page of pageSize.
     */
    private Object fundFlows(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        int bizType = call.getInt("bizType", 0), flowType = call.getInt("flowType", 0);
        String from = call.get("stratTime"), to = call.get("endTime");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> flow : a.fundFlows) {
            String day = String.valueOf(flow.get("addTime")).substring(0, 10);
            if (bizType != 0 && ((Number) flow.get("bizType")).intValue() != bizType) continue;
            if (flowType != 0 && ((Number) flow.get("flowType")).intValue() != flowType) continue;
            if (!from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (!to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            found.add(0, flow);
        }
        int size = Math.max(1, call.getInt("pageSize", 20)), page = Math.max(1, call.getInt("pageNum", 1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", found.size());
        d.put("fundFlowList", new ArrayList<>(found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))));
        return answer(0, "", d);
    }

    /**
     * 日结单 (DailyStatementActivity): the days of the year asked on which the signed-in user's
     * futures account had business (its fund flows, positions opened, orders, lots closed), a
     * row a month (newest first) holding its days; a month that has ended has its own statement.
     */
    private Object statements(Call call) {
        Users.User user = server.users.byToken(call.get("niuguToken"));
        Account a = user == null ? null : data.accounts.stream().filter(x -> x.userId.equals(user.userId)).findFirst().orElse(null);
        // a 盈录 account's (its 更多's 每日对账单)
        if (a == null && server.trade.ylStatements(call) != null) return server.trade.ylStatements(call);
        if (a == null) return StockServer.map("code", 1, "message", "not signed in or no futures account", "data", null, "yearArray", null);
        java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (Map<String, Object> flow : a.fundFlows) days.add(String.valueOf(flow.get("addTime")).substring(0, 10));
        for (Position p : a.positions) days.add(p.openTime.substring(0, 10));
        for (Order o : orders) if (o.account == a) days.add(o.time.substring(0, 10));
        for (Closed c : closed) if (c.account == a) days.add(c.closeTime.substring(0, 10));
        String year = call.get("year");
        java.util.TreeSet<Integer> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        String thisMonth = java.time.LocalDate.now().toString().substring(0, 7);
        for (String day : days) {
            years.add(Integer.parseInt(day.substring(0, 4)));
            if (!day.startsWith(year + "-")) continue;
            String month = day.substring(0, 7);
            Map<String, Object> m = months.computeIfAbsent(month, k -> StockServer.map(
                    "id", k.equals(thisMonth) ? "" : a.futureFundAccountID + "-" + k.replace("-", ""),
                    "pdfName", k.substring(0, 4) + "年" + k.substring(5) + "月", "pdfType", 2, "dayPdfModels", new ArrayList<>()));
            @SuppressWarnings("unchecked")
            List<Object> inMonth = (List<Object>) m.get("dayPdfModels");
            inMonth.add(StockServer.map("id", a.futureFundAccountID + "-" + day.replace("-", ""), "pdfName", day, "pdfType", 1));
        }
        return StockServer.map("code", 0, "message", "", "data", new ArrayList<>(months.values()), "yearArray", new ArrayList<>(years));
    }

    /**
     * A statement's file (PdfPreviewTJZActivity) by the id that 日结单 lists ("880001-20261210", a
     * month "880001-202612"), for the signed-in user whose futures account it is (userToken): a PDF
     * of that day's or month's business as the list finds it (fund flows, positions opened, orders,
     * lots closed) and the cash. Null for another id (broker B's or a 盈录 account's, TradeRoutes).
     */
    private Object statementFile(Call call) {
        Account a = account(call);
        String id = call.get("id");
        if (a == null || !id.matches(a.futureFundAccountID + "-(\\d{6}|\\d{8})")) return null;
        String period = Pdf.period(id.substring(id.indexOf('-') + 1));
        List<String> lines = new ArrayList<>();
        lines.add((period.length() > 7 ? "日结单 " : "月结单 ") + period);
        lines.add("资金账号 " + a.futureFundAccountID);
        lines.add("资金流水");
        for (Map<String, Object> f : a.fundFlows) {
            if (String.valueOf(f.get("addTime")).startsWith(period)) {
                lines.add(f.get("addTime") + "  " + f.get("name") + " " + f.get("amount") + " " + f.get("currency") + "  " + f.get("comment"));
            }
        }
        lines.add("开仓");
        for (Position p : a.positions) {
            if (p.openTime.startsWith(period)) lines.add(p.openTime + "  " + p.contractCode + " " + (p.isShort == 1 ? "空" : "多") + " " + p.quantity + "手 @ " + p.cost);
        }
        lines.add("委托");
        for (Order o : orders) {
            if (o.account == a && o.time.startsWith(period)) {
                lines.add(o.time + "  " + o.contractCode + " " + ("B".equals(o.bs) ? "买入" : "卖出") + " " + o.quantity + "手 @ " + o.price + "  "
                        + ("filled".equals(o.status) ? "成交 " + o.execPrice : "open".equals(o.status) ? "未成交" : "已撤单"));
            }
        }
        lines.add("平仓");
        for (Closed c : closed) {
            if (c.account == a && c.closeTime.startsWith(period)) {
                lines.add(c.closeTime + "  " + c.contract.contractCode + " " + c.quantity + "手 成本 " + c.cost + " 平仓价 " + c.closePrice + "  盈亏 " + c.profit);
            }
        }
        lines.add("现金 " + a.totalElv);
        return Pdf.response(lines);
    }

    private Object submitRisk(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        Map<String, Object> d = risk(a);
        risks.put(call.get("sessionId"), d);
        return answer(0, "", d);
    }

    private Object riskResult(Call call) {
        if (account(call) == null) return answer(1, "not signed in or no futures account", null);
        Map<String, Object> d = risks.get(call.get("sessionId"));
        return answer(0, "", d == null ? risk(account(call)) : d);
    }

    /** A position as the futures screens list it: valued at the contract's last price. */
    private Map<String, Object> positionRow(Contract c, Position p) {
        double cost = Double.parseDouble(p.cost);
        double profit = c.profit(cost, p.quantity, p.isShort);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("mm", String.valueOf(Long.parseLong(c.maintMargin) * p.quantity));
        row.put("im", String.valueOf(Long.parseLong(c.initialMargin) * p.quantity));
        row.put("quantity", p.quantity);
        row.put("isShort", p.isShort);
        row.put("cost", c.price(cost));
        row.put("exchangeCode", c.exchangeCode);
        row.put("multiplier", String.valueOf(c.multiplier));
        row.put("priceStep", c.priceStep);
        row.put("currency", c.currency);
        row.put("contractCode", c.contractCode);
        row.put("profit", String.format(java.util.Locale.ROOT, "%+.2f", profit));
        row.put("contractName", c.contractName);
        row.put("profitPercent", Market.percent(profit * 100 / (cost * p.quantity * c.multiplier)));
        row.put("nearlyEndDay", c.lastTradeDate);
        row.put("nowPrice", c.price(c.last()));
        row.put("available", p.quantity);
        row.put("canShort", c.canShort);
        row.put("transId", p.transId);
        return row;
    }

    /** The account's lots held in a contract, long (isShort 0) or short (1). */
    private Position held(Account a, Contract c, int isShort) {
        for (Position p : a.positions) {
            if (p.contractCode.equalsIgnoreCase(c.contractCode) && p.isShort == isShort && p.quantity > 0) return p;
        }
        return null;
    }

    /**
     * Request 765: a contract's order page for the user's futures account: the last price, the
     * margins, the lots the available funds open (maxBuyQty) and the long lots held (maxSellQty).
     * The buy side opens long (isShortB "0"). A sell opens a short (isShortS "1") where the
     * contract can be shorted and no long lots are held; where they are, it closes them (isShortS
     * "2": no short sale, the app reads only "1" as one). The app sends the order's bsType empty
     * and this flag back as its isShort, which tells AddOrder the side.
     */
    private Object orderPage(Call call) {
        Account a = account(call);
        Contract c = contract(call.get("contractCode"));
        if (a == null || c == null) return answer(1, a == null ? "not signed in or no futures account" : "no contract " + call.get("contractCode"), null);
        double af = ((Number) risk(a).get("af")).doubleValue();
        Position longHeld = held(a, c, 0);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("contractCode", c.contractCode);
        d.put("contractName", c.contractName);
        d.put("exchangeCode", c.exchangeCode);
        d.put("varietyCode", c.varietyCode);
        d.put("contractDate", c.deliveryMonth);
        d.put("currency", c.currency);
        d.put("nowPrice", c.price(c.last()));
        d.put("updownPrice", c.signed(c.change()));
        d.put("updownRate", Market.percent(c.changeRate()));
        d.put("priceStep", c.priceStep);
        d.put("multiplier", c.multiplier);
        d.put("lots", String.valueOf(c.lots));
        d.put("im", c.initialMargin);
        d.put("imr", c.initialMargin);
        d.put("mm", c.maintMargin);
        d.put("canShort", c.canShort);
        d.put("isDlp", 0);
        d.put("isLockTrade", 0);
        d.put("isShortB", "0");
        d.put("isShortS", longHeld != null ? "2" : c.canShort == 1 ? "1" : "0");
        d.put("buyName", "买入");
        d.put("sellName", "卖出");
        d.put("maxBuyQty", (int) (af / Double.parseDouble(c.initialMargin)));
        d.put("maxSellQty", longHeld == null ? 0 : longHeld.quantity);
        d.put("available", longHeld == null ? 0 : longHeld.quantity);
        d.put("maxQuantity", longHeld == null ? 0 : longHeld.quantity);
        d.put("af", String.format(java.util.Locale.ROOT, "%.2f", af));
        d.put("cash", a.totalElv);
        d.put("buyingPower", String.format(java.util.Locale.ROOT, "%.2f", af));
        d.put("update", 0);
        d.put("orderShortType", 0);
        return answer(0, "", d);
    }

    /**
     * Request 766: an order of the user's futures account. The app sends bsType as it holds it;
     * where it is empty the side is the isShort flag the order page gave it (sell "1" or "2", buy "0").
     * A lot opened needs the contract's initial margin of the available funds; the order fills at
     * the last price when its price meets it (a buy at or above, a sell at or below), closing the
     * opposite lots first, else stays open.
     */
    private Object addOrder(Call call) {
        Account a = account(call);
        Contract c = contract(call.get("contractCode"));
        if (a == null || c == null) return answer(1, a == null ? "not signed in or no futures account" : "no contract " + call.get("contractCode"), null);
        String bs = call.get("bsType", "1".equals(call.get("isShort")) || "2".equals(call.get("isShort")) ? "S" : "B");
        int quantity = call.getInt("quantity", 0);
        if (quantity <= 0 || quantity % Math.max(1, c.lots) != 0) return answer(1, "委托数量不正确", null);
        boolean market = "1".equals(call.get("orderType"));
        double price = market ? c.last() : call.getDouble("price", 0);
        if (price <= 0) return answer(1, "委托价格不正确", null);
        int isShortSide = "B".equals(bs) ? 1 : 0;
        Position opposite = held(a, c, isShortSide);
        int opening = quantity - (opposite == null ? 0 : Math.min(opposite.quantity, quantity));
        if (opening > 0 && "S".equals(bs) && c.canShort != 1) return answer(1, "该合约不支持做空", null);
        double need = opening * Double.parseDouble(c.initialMargin);
        double af = ((Number) risk(a).get("af")).doubleValue();
        if (need > af) return answer(-4, String.format(java.util.Locale.ROOT, "可用资金不足，需保证金%.2f，可用%.2f", need, af), null);
        Order o = order(a, c, bs, c.price(price), quantity, opening, "open");
        if ("B".equals(bs) ? price >= c.last() : price <= c.last()) {
            synchronized (a) {
                int closing = quantity - opening;
                if (closing > 0) {
                    // the closed lots' profit or loss at the closing price goes to the cash
                    Closed x = new Closed(a, c, opposite.transId, closing, opposite.isShort, opposite.cost,
                            opposite.openTime == null ? "" : opposite.openTime, o.time);
                    a.addCash(x.profit);
                    closed.add(x);
                    opposite.quantity -= closing;
                }
                if (opposite != null && opposite.quantity == 0) a.positions.remove(opposite);
                if (opening > 0) {
                    Position p = held(a, c, 1 - isShortSide);
                    if (p == null) {
                        p = new Position();
                        p.transId = 5000 + a.positions.size() + orders.size() + 1;
                        p.contractCode = c.contractCode;
                        p.isShort = 1 - isShortSide;
                        p.cost = c.price(c.last());
                        p.openTime = o.time;
                        a.positions.add(p);
                    } else {
                        p.cost = c.price((Double.parseDouble(p.cost) * p.quantity + c.last() * opening) / (p.quantity + opening));
                    }
                    p.quantity += opening;
                }
            }
            o.status = "filled";
            o.execPrice = c.price(c.last());
        }
        // listed once its status is settled: a reader never sees a filling order as open
        orders.add(o);
        return answer(0, ("filled".equals(o.status) ? "委托已成交，委托号" : "委托已提交，委托号") + o.orderNo, null);
    }

    /** A new order of the account's, numbered after those placed, at this time; not yet listed. */
    private Order order(Account a, Contract c, String bs, String price, int quantity, int opening, String status) {
        Order o = new Order();
        o.orderNo = String.valueOf(700000 + orders.size() + 1);
        o.contractCode = c.contractCode;
        o.bs = bs;
        o.price = price;
        o.quantity = quantity;
        o.opening = opening;
        o.account = a;
        o.status = status;
        o.time = java.time.LocalDateTime.now().format(TIME);
        return o;
    }

    /** A day position's margin: the contract's initial margin over its leverage, a lot. */
    private static double dayMargin(Contract c, int lots) {
        return Double.parseDouble(c.initialMargin) * lots / c.leverage;
    }

    /**
     * Request 767: a contract's 日内融 order page for the user's futures account: the last price,
     * the margins (im, mm: a lot's, the leverage divides them), the available funds, the day lots
     * held, and the terms of futures.json's dlp block: the quantities, the stop rates (per price
     * move), the fee a lot; needConfirm until the risk agreement is accepted (775).
     */
    private Object dlpPage(Call call) {
        Account a = account(call);
        Contract c = contract(call.get("contractCode"));
        if (a == null || c == null) return answer(1, a == null ? "not signed in or no futures account" : "no contract " + call.get("contractCode"), null);
        if (c.isDlp != 1) return answer(1, c.contractName + "不支持日内融", null);
        Map<String, Object> dlp = data.dlp, d = new LinkedHashMap<>();
        for (String k : new String[] {"qtyList", "dlpTypeList", "dlpFee", "minScale", "maxScale", "defaultLossScale", "closeTime",
                "autoCloseRemind", "tips", "checkMsg", "deadPriceTxt", "networkTip"}) d.put(k, dlp.get(k));
        d.put("contractCode", c.contractCode);
        d.put("contractName", c.contractName);
        d.put("exchangeCode", c.exchangeCode);
        d.put("varietyCode", c.varietyCode);
        d.put("contractDate", c.deliveryMonth);
        d.put("currency", c.currency);
        d.put("nowPrice", c.price(c.last()));
        d.put("updownPrice", c.signed(c.change()));
        d.put("updownRate", Market.percent(c.changeRate()));
        d.put("priceStep", c.priceStep);
        d.put("multiplier", String.valueOf(c.multiplier));
        d.put("leverage", String.valueOf(c.leverage));
        d.put("im", c.initialMargin);
        d.put("mm", c.maintMargin);
        d.put("af", String.format(java.util.Locale.ROOT, "%.2f", ((Number) risk(a).get("af")).doubleValue()));
        d.put("canShort", c.canShort);
        d.put("hasPosQty", dayPositions.stream().filter(p -> p.account == a && p.contract == c).mapToInt(p -> p.quantity).sum());
        d.put("needConfirm", a.dlpRiskConfirmed == 1 ? 0 : 1);
        d.put("isLockTrade", 0);
        d.put("fundAccount", 1);
        d.put("transactionCostsRate", "每手" + dlp.get("dlpFee") + c.currency);
        d.put("clossEarnRateList", dlp.get("earnRates"));
        d.put("clossLossRateList", dlp.get("lossRates"));
        d.put("fundInUrl", dlp.get("depositUrl"));
        d.put("depositMoneyUrl", dlp.get("depositUrl"));
        d.put("intruductionUrl", dlp.get("introductionUrl"));
        d.put("notOpen", "0");
        d.put("canUpdate", "0");
        return answer(0, "", d);
    }

    /**
     * Request 768: a 日内融 order of one of the page's quantities, long (isShort "0") or short, after
     * the risk agreement; its margin and fee (dlpFee a lot, paid from the cash) need the available
     * funds. It fills at the last price into a day position. With isDlpClose "1" it closes the day
     * position dayOrderId at the last price instead, its profit to the cash.
     */
    private Object dlpOrder(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        if ("1".equals(call.get("isDlpClose"))) {
            for (DayPosition p : dayPositions) {
                if (p.account != a || !p.dayOrderId.equals(call.get("dayOrderId"))) continue;
                Closed x = new Closed(a, p.contract, Integer.parseInt(p.dayOrderId), p.quantity, p.isShort, p.cost, p.time,
                        java.time.LocalDateTime.now().format(TIME));
                synchronized (a) {
                    a.addCash(x.profit);
                    dayPositions.remove(p);
                    dayClosed.add(x);
                }
                return answer(0, "日内融持仓已平仓", null);
            }
            return answer(1, "日内融持仓不存在", null);
        }
        Contract c = contract(call.get("contractCode"));
        if (c == null || c.isDlp != 1) return answer(1, "该合约不支持日内融", null);
        if (a.dlpUnlocked != 1) return answer(-1, "请先开启日内融交易", null);
        if (a.dlpRiskConfirmed != 1) return answer(-1, String.valueOf(data.dlp.get("checkMsg")), null);
        int isShort = "S".equals(call.get("bsType")) || "1".equals(call.get("isShort")) ? 1 : 0;
        int quantity = call.getInt("quantity", 0);
        if (!((List<?>) data.dlp.get("qtyList")).contains(String.valueOf(quantity))) return answer(-1, "委托数量不正确", null);
        if (isShort == 1 && c.canShort != 1) return answer(-1, "该合约不支持做空", null);
        double need = dayMargin(c, quantity), fee = Double.parseDouble(String.valueOf(data.dlp.get("dlpFee"))) * quantity;
        double af = ((Number) risk(a).get("af")).doubleValue();
        if (need + fee > af) return answer(-4, String.format(java.util.Locale.ROOT, "可用资金不足，需保证金%.2f及手续费%.2f，可用%.2f", need, fee, af), null);
        Order o = order(a, c, isShort == 1 ? "S" : "B", c.price(c.last()), quantity, quantity, "filled");
        o.execPrice = o.price;
        o.isDlp = 1;
        DayPosition p = new DayPosition();
        p.dayOrderId = o.orderNo;
        p.account = a;
        p.contract = c;
        p.cost = o.price;
        p.time = o.time;
        p.quantity = quantity;
        p.isShort = isShort;
        p.earnRate = call.getDouble("earnRate", 0);
        p.lossRate = call.getDouble("lossRate", 0);
        p.earnOrdType = call.getInt("earnOrdType", 1);
        p.lossOrdType = call.getInt("lossOrdType", 1);
        synchronized (a) {
            a.addCash(-fee);
            dayPositions.add(p);
        }
        orders.add(o);
        return answer(0, "日内融委托已成交，委托号" + o.orderNo, null);
    }

    /** Request 771: a day position's stop rates (per price move, as the dialog gives them) and their order types. */
    private Object dlpRate(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        for (DayPosition p : dayPositions) {
            if (p.account != a || !p.dayOrderId.equals(call.get("dayOrderID"))) continue;
            p.earnRate = call.getDouble("earnRate", 0);
            p.lossRate = call.getDouble("lossRate", 0);
            p.earnOrdType = call.getInt("earnCloseOrdType", 1);
            p.lossOrdType = call.getInt("lossCloseOrdType", 1);
            return answer(0, "止盈止损已修改", null);
        }
        return answer(1, "日内融持仓不存在", null);
    }

    /**
     * The account's day positions (in one contract, or all where c is null), newest first, valued
     * at the last price: the margin (sureMoney), the stop rates and the prices they reach (stopPrice),
     * the stop dialog's range, the profit and its rate on the margin.
     */
    private List<Map<String, Object>> dayRows(Account a, Contract of) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DayPosition p : dayPositions) {
            Contract c = p.contract;
            if (p.account != a || of != null && c != of) continue;
            double cost = Double.parseDouble(p.cost), margin = dayMargin(c, p.quantity);
            double profit = c.profit(cost, p.quantity, p.isShort);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("dayOrderId", p.dayOrderId);
            row.put("contractCode", c.contractCode);
            row.put("contractName", c.contractName);
            row.put("exchangeCode", c.exchangeCode);
            row.put("isShort", p.isShort);
            row.put("quantity", String.valueOf(p.quantity));
            row.put("cost", c.price(cost));
            row.put("nowPrice", c.price(c.last()));
            row.put("multiplier", String.valueOf(c.multiplier));
            row.put("priceStep", c.priceStep);
            row.put("im", c.initialMargin);
            row.put("leverage", c.leverage);
            row.put("sureMoney", String.format(java.util.Locale.ROOT, "%.2f", margin));
            row.put("profit", String.format(java.util.Locale.ROOT, "%+.2f", profit));
            row.put("profitPercent", Market.percent(profit * 100 / margin));
            row.put("earnRate", String.valueOf(p.earnRate));
            row.put("lossRate", String.valueOf(p.lossRate));
            row.put("earnPrice", p.earnRate == 0 ? "" : stopPrice(p, p.earnRate, true));
            row.put("lossPrice", stopPrice(p, p.lossRate, false));
            // the stop dialog's range: the prices that the page's bounds of the stop-loss (minScale, maxScale, of the margin) reach
            double leverage = c.leverage, scale1 = ((Number) data.dlp.get("minScale")).doubleValue() / leverage,
                    scale2 = ((Number) data.dlp.get("maxScale")).doubleValue() / leverage;
            // 强平 (dead): the stop at the largest stop-loss, the range's far end
            String near = stopPrice(p, scale1, false), dead = stopPrice(p, scale2, false);
            row.put("minLossPrice", p.isShort == 1 ? near : dead);
            row.put("maxLossPrice", p.isShort == 1 ? dead : near);
            // 强平's note: 767's, its ■■■ the price, as the full page fills it
            row.put("deadPrice", dead);
            row.put("deadPriceTxt", String.valueOf(data.dlp.get("deadPriceTxt")).replace("■■■", dead));
            row.put("earnCloseOrdType", p.earnOrdType);
            row.put("lossCloseOrdType", p.lossOrdType);
            row.put("nearestCloseTxt", data.dlp.get("closeTime"));
            row.put("nearestCloseSeconds", String.valueOf(secondsToDayClose(c)));
            rows.add(0, row);
        }
        return rows;
    }

    /**
     * The price a day position's stop rate reaches, as the pages compute it (StopOrderUtils.calcStopPrice):
     * the rate (per price move) times the leverage is a share of the day margin; that share of the
     * margin, over the multiplier and the lots, from the cost: up for a long's take-profit and a
     * short's stop-loss, else down. E.g. a long lot at 19400 stopped at 30% of its 12250: 19326.5.
     */
    private static String stopPrice(DayPosition p, double rate, boolean earn) {
        Contract c = p.contract;
        double share = Market.round(rate * c.leverage, 6), margin = Market.round(dayMargin(c, p.quantity), 2);
        double move = margin * share * 0.01 / c.multiplier / p.quantity;
        return c.price(Double.parseDouble(p.cost) + ((p.isShort == 1) != earn ? move : -move));
    }

    /**
     * Seconds from now to a day position's close: the nearest end of the contract's trading
     * sessions (tradingTime, in its timeZone) less the day trade's minutes (dlpMinutes) that is
     * still ahead.
     */
    private long secondsToDayClose(Contract c) {
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneId.of(c.timeZone));
        long minutes = Long.parseLong(String.valueOf(((Map<?, ?>) ((List<?>) data.dlp.get("dlpTypeList")).get(0)).get("dlpMinutes")));
        long best = Long.MAX_VALUE;
        for (String session : c.tradingTime.split(",")) {
            java.time.LocalTime end = java.time.LocalTime.parse(session.split("-")[1]).minusMinutes(minutes);
            for (int day = 0; day <= 1; day++) {
                long s = java.time.Duration.between(now, now.toLocalDate().plusDays(day).atTime(end).atZone(now.getZone())).getSeconds();
                if (s >= 0) best = Math.min(best, s);
            }
        }
        return best;
    }

    /** Request 764: cancels an open order of the user's futures account (orderNo); a filled or cancelled one stays. */
    private Object cancelOrder(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        for (Order o : orders) {
            if (o.account != a || !o.orderNo.equals(call.get("orderNo"))) continue;
            if (!"open".equals(o.status)) return answer(-1, "filled".equals(o.status) ? "委托已成交，不能撤单" : "委托已撤销", null);
            o.status = "cancelled";
            return answer(0, "撤单成功", null);
        }
        return answer(-1, "没有委托 " + call.get("orderNo"), null);
    }

    /** The user's positions in every contract (request 762), with the counts of the history lists. */
    private Object accountPositions(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        List<Map<String, Object>> positions = new ArrayList<>();
        for (Position p : a.positions) {
            Contract c = contract(p.contractCode);
            if (c == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : positionRow(c, p).entrySet()) {
                if (ACCOUNT_POSITION_FIELDS.contains(e.getKey())) row.put(e.getKey(), e.getValue());
            }
            positions.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hisConditionCount", 0);
        d.put("hisDlpCount", (int) dayClosed.stream().filter(x -> x.account == a).count());
        d.put("hisPositionCount", (int) closed.stream().filter(x -> x.account == a).count());
        d.put("update", 0);
        d.put("conditionList", new ArrayList<>());
        d.put("dlpList", dayRows(a, null));
        d.put("dlpOrderList", new ArrayList<>());
        d.put("finishOrderList", orderRows(a, null, false));
        d.put("orderList", orderRows(a, null, true));
        d.put("positionList", positions);
        return answer(0, "", d);
    }

    /**
     * Request 805 (交易记录): the account's orders placed from beginDate to endDate (dates,
     * inclusive), newest first, one page; isDeal other than 1: the filled ones. A filled order
     * (orderStatus "3") shows its price and amount, another one its order price and status.
     */
    private Object hisOrders(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        String from = call.get("beginDate"), to = call.get("endDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            Contract c = contract(o.contractCode);
            String day = o.time.length() >= 10 ? o.time.substring(0, 10) : "";
            if (o.account != a || c == null || !from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            if (call.getInt("isDeal", 1) != 1 && !"filled".equals(o.status)) continue;
            rows.add(0, hisOrderRow(o, c));
        }
        return answer(0, "", page(rows, call));
    }

    /** An order as 交易记录 lists it and its detail shows it. */
    private static Map<String, Object> hisOrderRow(Order o, Contract c) {
        boolean filled = "filled".equals(o.status);
        String day = o.time.length() >= 10 ? o.time.substring(0, 10) : "";
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", o.orderNo);
        row.put("orderNo", o.orderNo);
        row.put("contractCode", c.contractCode);
        row.put("contractName", c.contractName);
        row.put("exchangeCode", c.exchangeCode);
        row.put("currency", c.currency);
        row.put("bsType", o.bs);
        row.put("isShort", "S".equals(o.bs) && o.opening > 0 ? 1 : 0);
        row.put("isDlp", o.isDlp);
        row.put("orderStatus", filled ? "3" : "open".equals(o.status) ? "1" : "6");
        row.put("orderStatusFormat", filled ? "已成交" : "open".equals(o.status) ? "未成交" : "已撤单");
        row.put("entrustPoint", o.price);
        row.put("entrustQuantity", String.valueOf(o.quantity));
        row.put("point", o.execPrice);
        row.put("quantity", String.valueOf(filled ? o.quantity : 0));
        row.put("dealAmount", filled ? String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(o.execPrice) * o.quantity * c.multiplier) : "");
        row.put("orderDate", day);
        row.put("orderTime", o.time);
        row.put("orderDateTime", o.time.length() > 11 ? o.time.substring(11) : o.time);
        row.put("orderType", "0");
        row.put("note", "");
        return row;
    }

    /**
     * Request 806 (交易记录's detail, TradeFuturesRecordDetailsActivity): an order of the account
     * and its execution (a filled order fills at once, at its time), none while it is open.
     */
    private Object orderExecution(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        for (Order o : orders) {
            Contract c = contract(o.contractCode);
            if (o.account != a || c == null || !o.orderNo.equals(call.get("orderNo"))) continue;
            List<Map<String, Object>> executions = new ArrayList<>();
            if ("filled".equals(o.status)) {
                executions.add(Map.of("exeTime", o.time, "price", o.execPrice, "quantity", String.valueOf(o.quantity), "bsType", o.bs));
            }
            return answer(0, "", Map.of("hisOrderInfo", hisOrderRow(o, c), "exeRecord", executions));
        }
        return answer(1, "委托不存在", null);
    }

    /** Request 799 (历史持仓): the lots the account's orders closed, newest first, one page. */
    private Object hisPositions(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Closed x : closed) {
            if (x.account == a) rows.add(0, closedRow(x));
        }
        return answer(0, "", page(rows, call));
    }

    /**
     * Request 803 (日内融-历史持仓): the account's closed day positions (in contractCode, where it is
     * given), newest first, one page: their margin, and their profit's rate on it.
     */
    private Object hisDayPositions(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Closed x : dayClosed) {
            if (x.account != a || !call.get("contractCode").isEmpty() && !x.contract.contractCode.equalsIgnoreCase(call.get("contractCode"))) continue;
            rows.add(0, dayClosedRow(x));
        }
        return answer(0, "", page(rows, call));
    }

    /** A closed day position as 803 lists it and 804 (isDlp 1) shows it: its margin, and the profit's rate on it. */
    private static Map<String, Object> dayClosedRow(Closed x) {
        double margin = dayMargin(x.contract, x.quantity), rate = x.profit * 100 / margin;
        Map<String, Object> row = closedRow(x);
        row.put("isDlp", "1");
        row.put("guaranteeMoney", String.format(java.util.Locale.ROOT, "%.2f", margin));
        row.put("profitRate", String.format(java.util.Locale.ROOT, "%.2f", rate));
        row.put("profitRateFormat", Market.percent(rate));
        return row;
    }

    /**
     * Request 801 (条件单查询): the account's condition orders from beginTime to endTime (days,
     * inclusive, yyyy-M-d), newest first, one page; triggerType 1 the triggered ones, 2 the failed
     * ones, else both.
     */
    private Object hisConditionOrders(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        java.time.format.DateTimeFormatter dayFormat = java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d");
        String begin = call.get("beginTime"), end = call.get("endTime");
        java.time.LocalDate from = begin.isEmpty() ? null : java.time.LocalDate.parse(begin.trim(), dayFormat);
        java.time.LocalDate to = end.isEmpty() ? null : java.time.LocalDate.parse(end.trim(), dayFormat);
        int type = call.getInt("triggerType", 0);
        List<ConditionOrder> newestFirst = new ArrayList<>(data.conditionOrders);
        newestFirst.sort((x, y) -> x.day != y.day ? y.day - x.day : y.time.compareTo(x.time));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ConditionOrder x : newestFirst) {
            Contract c = contract(x.contractCode);
            java.time.LocalDate day = java.time.LocalDate.now().plusDays(x.day);
            if (x.account != a.futureFundAccountID || c == null || from != null && day.isBefore(from)
                    || to != null && day.isAfter(to) || (type == 1 || type == 2) && x.status != type) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("conditionId", x.conditionId);
            row.put("contractCode", c.contractCode);
            row.put("contractName", c.contractName);
            row.put("exchangeCode", c.exchangeCode);
            row.put("currency", c.currency);
            row.put("bsType", x.bs);
            row.put("isShort", x.isShort);
            row.put("conditionStatus", String.valueOf(x.status));
            row.put("orderType", x.orderType);
            row.put("triggerPrice", x.triggerPrice);
            row.put("triggerQty", x.quantity);
            row.put("addDate", day.toString());
            row.put("addTime", x.time);
            row.put("lastModifyTime", day + " " + x.time);
            row.put("note", x.note);
            rows.add(row);
        }
        return answer(0, "", page(rows, call));
    }

    /** Closed lots as 历史持仓 lists them and their detail shows them. */
    private static Map<String, Object> closedRow(Closed x) {
        Contract c = x.contract;
        double cost = Double.parseDouble(x.cost);
        double rate = x.profit * 100 / (cost * x.quantity * c.multiplier);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("transId", String.valueOf(x.transId));
        row.put("contractCode", c.contractCode);
        row.put("contractName", c.contractName);
        row.put("exchangeCode", c.exchangeCode);
        row.put("currency", c.currency);
        row.put("isDlp", "0");
        row.put("isShort", x.isShort);
        row.put("leverage", String.valueOf(c.leverage));
        row.put("positionPoint", x.cost);
        row.put("closePositionPoint", x.closePrice);
        row.put("openPositonDate", x.openTime);
        row.put("closePositionDate", x.closeTime);
        long seconds = x.openTime.isEmpty() ? 0 : java.time.Duration.between(java.time.LocalDateTime.parse(x.openTime, TIME),
                java.time.LocalDateTime.parse(x.closeTime, TIME)).getSeconds();
        row.put("holdPositionsSeconds", String.valueOf(seconds));
        row.put("positionsSecondsFormat", seconds / 86400 + "天" + seconds % 86400 / 3600 + "小时");
        row.put("profit", String.format(java.util.Locale.ROOT, "%.2f", x.profit));
        row.put("profitFormat", String.format(java.util.Locale.ROOT, "%+.2f", x.profit));
        row.put("profitRate", String.format(java.util.Locale.ROOT, "%.2f", rate));
        row.put("profitRateFormat", Market.percent(rate));
        return row;
    }

    /**
     * Request 804 (历史持仓's detail, FuturesForeignHistoryPositionDetailsActivity): closed lots of
     * the account by transId, with the two trades that opened and closed them; with isDlp 1
     * (FuturesDayHistoryPositionDetailsActivity) a closed day position, each trade with its fee
     * (the open's dlpFee a lot, as 768 took it from the cash; none on the close).
     */
    private Object closedDetail(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        boolean day = "1".equals(call.get("isDlp"));
        for (Closed x : day ? dayClosed : closed) {
            if (x.account != a || !String.valueOf(x.transId).equals(call.get("transId"))) continue;
            String open = x.isShort == 1 ? "S" : "B", close = x.isShort == 1 ? "B" : "S";
            List<Map<String, Object>> trades = new ArrayList<>();
            if (!x.openTime.isEmpty()) trades.add(trade(x, open, x.cost, x.openTime, 0, x.quantity));
            trades.add(trade(x, close, x.closePrice, x.closeTime, x.quantity, 0));
            if (day) for (Map<String, Object> t : trades) {
                t.put("commissionTitle", "手续费");
                t.put("commission", String.format(java.util.Locale.ROOT, "%.2f", open.equals(t.get("bsType"))
                        ? Double.parseDouble(String.valueOf(data.dlp.get("dlpFee"))) * x.quantity : 0));
            }
            return answer(0, "", Map.of("positionInfo", day ? dayClosedRow(x) : closedRow(x), "exeRecord", trades));
        }
        return answer(1, "历史持仓不存在", null);
    }

    /** A trade of closed lots: its side, price and time, the lots held before and after it. */
    private static Map<String, Object> trade(Closed x, String bs, String price, String time, int from, int to) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("bsType", bs);
        t.put("exeTime", time);
        t.put("price", price);
        t.put("quantity", String.valueOf(x.quantity));
        t.put("originQuantity", String.valueOf(from));
        t.put("currentQuantity", String.valueOf(to));
        t.put("dealAmount", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(price) * x.quantity * x.contract.multiplier));
        t.put("quantityTitle", "成交数量");
        t.put("positionChangeTitle", "持仓变化");
        t.put("dealPriceTitle", "成交价格");
        t.put("dealAmountTitle", "成交金额");
        return t;
    }

    /** One page (page from 1, pageSize) of a list. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Call call) {
        int size = Math.max(1, call.getInt("pageSize", 20)), page = Math.max(1, call.getInt("page", 1));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
    }

    /** The account's orders (in one contract, or all where c is null), open or finished, newest first. */
    private List<Map<String, Object>> orderRows(Account a, Contract of, boolean open) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            Contract c = contract(o.contractCode);
            if (o.account != a || c == null || of != null && c != of || open != "open".equals(o.status)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderNo", o.orderNo);
            row.put("contractCode", c.contractCode);
            row.put("contractName", c.contractName);
            row.put("exchangeCode", c.exchangeCode);
            row.put("bsType", o.bs);
            row.put("bsName", "B".equals(o.bs) ? "买入" : "卖出");
            row.put("isShort", "S".equals(o.bs) && o.opening > 0 ? 1 : 0);
            row.put("price", o.price);
            row.put("quantity", o.quantity);
            row.put("filledQty", "filled".equals(o.status) ? o.quantity : 0);
            row.put("exePrice", o.execPrice);
            row.put("nowPrice", c.price(c.last()));
            row.put("sureMoney", String.format(java.util.Locale.ROOT, "%.2f", o.isDlp == 1 ? dayMargin(c, o.opening) : o.opening * Double.parseDouble(c.initialMargin)));
            row.put("orderStatus", o.status);
            row.put("statusName", open ? "未成交" : "filled".equals(o.status) ? "已成交" : "已撤单");
            row.put("canCancel", open ? 1 : 0);
            row.put("isCanceling", "0");
            row.put("isDlp", o.isDlp);
            row.put("leverage", o.isDlp == 1 ? c.leverage : 0);
            row.put("note", "");
            rows.add(0, row);
        }
        return rows;
    }

    private static final java.util.Set<String> ACCOUNT_POSITION_FIELDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "available", "canShort", "contractCode", "contractName", "cost", "exchangeCode", "isShort", "nowPrice",
            "profit", "profitPercent", "quantity", "transId"));

    /**
     * The account's money (request 760) in the currency asked for: equity, available funds, the
     * positions' profit, and the safety level its risk rate reaches.
     */
    private Object accountMoney(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        Map<String, Object> risk = risk(a);
        double hkdPerUnit = hkdPer(call.get("currency", "HKD"));
        double profit = 0, cost = 0;
        for (Position p : a.positions) {
            Contract c = contract(p.contractCode);
            if (c == null) continue;
            profit += c.profit(Double.parseDouble(p.cost), p.quantity, p.isShort);
            cost += Double.parseDouble(p.cost) * p.quantity * c.multiplier;
        }
        double[] m = margins(a);
        int level = safeLevel(m[0], m[2]);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("elv", String.format(java.util.Locale.ROOT, "%.2f", ((Number) risk.get("elv")).doubleValue() / hkdPerUnit));
        d.put("profit", String.format(java.util.Locale.ROOT, "%+.2f", profit / hkdPerUnit));
        d.put("profitPercent", Market.percent(cost == 0 ? 0 : profit * 100 / cost));
        d.put("safeAccountLevel", level);
        d.put("safeAccountWarnText", data.safeLevels.get(level).get("warnText"));
        d.put("af", String.format(java.util.Locale.ROOT, "%.2f", ((Number) risk.get("af")).doubleValue() / hkdPerUnit));
        d.put("update", 0);
        d.put("usdToCny", ((Number) data.rates.get("usdToCny")).doubleValue());
        d.put("usdToHkd", ((Number) data.rates.get("usdToHkd")).doubleValue());
        return answer(0, "", d);
    }

    /** Hong Kong dollars per unit of a currency (the accounts are kept in HKD). */
    private double hkdPer(String currency) {
        double usdToHkd = ((Number) data.rates.get("usdToHkd")).doubleValue();
        switch (currency.toUpperCase(java.util.Locale.ROOT)) {
            case "USD":
                return usdToHkd;
            case "CNY":
                return usdToHkd / ((Number) data.rates.get("usdToCny")).doubleValue();
            default:
                return 1;
        }
    }

    /** The user's day-trade qualification: the conditions, where the account stands, and whether it is unlocked. */
    private Object qualification(Call call) {
        Account a = account(call);
        if (a == null) return answer(0, "not signed in or no futures account", null);
        Map<String, Object> d = new LinkedHashMap<>(data.dlp);
        d.put("canTrade", a.dlpUnlocked);
        d.put("totalElv", String.format(java.util.Locale.ROOT, "%.2f", margins(a)[0]));
        d.put("nearlyTradeCount", a.nearlyTradeCount);
        d.put("isDoneQuestionnaire", a.isDoneQuestionnaire);
        d.put("questionnaireFailedCount", a.questionnaireFailedCount);
        d.put("isOnlyNeedDeposit", !elvPassed(a) && tradeCountPassed(a) && a.isDoneQuestionnaire == 1 ? 1 : 0);
        return answer(1, "", d);
    }

    /** Unlocks day trading (code 0) once the account meets every condition. */
    private Object unlock(Call call) {
        Account a = account(call);
        if (a == null) return answer(1, "not signed in or no futures account", null);
        if (!elvPassed(a)) return answer(1, String.valueOf(data.dlp.get("elvConditionTxt")), null);
        if (!tradeCountPassed(a)) return answer(1, String.valueOf(data.dlp.get("tradeCountConditionTxt")), null);
        if (a.isDoneQuestionnaire != 1) return answer(1, String.valueOf(data.dlp.get("questionnaireTxt")), null);
        a.dlpUnlocked = 1;
        return answer(0, "", ((Map<?, ?>) qualification(call)).get("data"));
    }

    private boolean elvPassed(Account a) {
        return margins(a)[0] >= Double.parseDouble(String.valueOf(data.dlp.get("elvConditionValue")));
    }

    private boolean tradeCountPassed(Account a) {
        return a.nearlyTradeCount >= ((Number) data.dlp.get("tradeCountConditionValue")).intValue();
    }

    /** The underlying's quote: type is its inner code in the market. */
    private Object targetPrice(int innerCode) {
        Market.Stock s = server.market.find(String.valueOf(innerCode));
        if (s == null) return answer(0, "no stock " + innerCode, null);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("upDown", (s.change() >= 0 ? "+" : "") + Market.price(s, s.change()));
        d.put("upDownRate", Market.percent(s.changeRate()));
        d.put("date", Integer.parseInt(server.market.date.replace("-", "")));
        d.put("open", s.open());
        d.put("high", s.high());
        d.put("low", s.low());
        d.put("preClose", s.preClose());
        d.put("last", Market.price(s, s.last()));
        List<Object> lastMinute = s.minuteList().get(s.minuteList().size() - 1);
        d.put("timeStamp", Integer.parseInt(String.valueOf(lastMinute.get(0)).replace(":", "")));
        return answer(1, "", d);
    }

    /** The detail page's share of the contract: its quote, its minutes (newest first, each with its turnover), its underlying. */
    private Object contractShare(String code) {
        Contract c = contract(code);
        if (c == null) return answer(0, "no contract " + code, null);
        String day = server.market.date.replace("-", "");
        Map<String, Object> d = new LinkedHashMap<>();
        Market.Stock t = server.market.find(c.targetCode);
        if (t != null) {
            Map<String, Object> target = new LinkedHashMap<>();
            target.put("stockCode", t.code);
            target.put("stockName", t.name);
            target.put("innerCode", t.innerCode);
            target.put("market", Integer.parseInt(t.market));
            d.put("target", target);
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("open", Market.price(t, t.open()));
            price.put("low", Market.price(t, t.low()));
            price.put("high", Market.price(t, t.high()));
            price.put("preClose", Market.price(t, t.preClose()));
            price.put("last", Market.price(t, t.last()));
            price.put("upDownRate", Market.percent(t.changeRate()));
            price.put("upDown", (t.change() >= 0 ? "+" : "") + Market.price(t, t.change()));
            d.put("targetPrice", price);
        }
        d.put("quotation", ((Map<?, ?>) quote(code)).get("data"));
        d.put("isTrading", 0);
        d.put("priceDigits", c.priceDigits);
        d.put("localTime", day + String.valueOf(c.minutes.get(c.minutes.size() - 1).get(0)).replace(":", ""));
        d.put("isExpired", c.isExpired(server.market.date));
        List<Map<String, Object>> points = new ArrayList<>();
        for (List<Object> m : c.minutes) {
            double price = Market.num(m.get(1));
            long vol = (long) Market.num(m.get(2));
            Map<String, Object> point = new LinkedHashMap<>();
            // the minute's turnover, price times lots: the chart's average line is the day's turnover over its lots
            point.put("value", c.price(price * vol));
            point.put("vol", String.valueOf(vol));
            point.put("price", price);
            point.put("time", day + String.valueOf(m.get(0)).replace(":", ""));
            points.add(0, point);
        }
        d.put("timeData", points);
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("index", 0);
        range.put("start", points.get(points.size() - 1).get("time"));
        range.put("end", points.get(0).get("time"));
        range.put("count", points.size());
        List<Object> ranges = new ArrayList<>();
        ranges.add(range);
        d.put("timeRanges", ranges);
        return answer(1, "", d);
    }

    /**
     * The last trades: the latest minutes, newest first, bought when the price rose; and the five
     * levels (bidAskList, indexed from 0 as the page shows index + 1): bids from the last price down and
     * asks one price step above it, each level's size the lots of one of the last ten minutes.
     */
    Object transactions(String code, int count) {
        Contract c = contract(code);
        if (c == null) return answer(0, "no contract " + code, null);
        List<Map<String, Object>> trades = new ArrayList<>();
        long dayVol = 0;
        int buys = 0;
        for (int i = 0; i < c.minutes.size(); i++) {
            List<Object> m = c.minutes.get(i);
            double before = i == 0 ? c.preClose() : Market.num(c.minutes.get(i - 1).get(1));
            long vol = (long) Market.num(m.get(2));
            dayVol += vol;
            boolean buy = Market.num(m.get(1)) >= before;
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("price", c.price(Market.num(m.get(1))));
            trade.put("time", String.valueOf(m.get(0)));
            trade.put("timestamp", java.time.LocalDateTime.parse(server.market.date + "T" + m.get(0))
                    .atZone(java.time.ZoneId.of("Asia/Hong_Kong")).toEpochSecond());
            trade.put("vol", String.valueOf(vol));
            trade.put("dayVol", String.valueOf(dayVol));
            trade.put("bs", buy ? "B" : "S");
            trades.add(0, trade);
        }
        List<Map<String, Object>> last = trades.subList(0, Math.min(Math.max(count, 0), trades.size()));
        for (Map<String, Object> t : last) if ("B".equals(t.get("bs"))) buys++;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("buyRatio", last.isEmpty() ? "0" : String.valueOf(Math.round(buys * 100.0 / last.size())));
        d.put("sellRatio", last.isEmpty() ? "0" : String.valueOf(100 - Math.round(buys * 100.0 / last.size())));
        d.put("transactionList", new ArrayList<>(last));
        List<Map<String, Object>> levels = new ArrayList<>();
        double step = Market.num(c.priceStep);
        for (int i = 1; i <= 5; i++) {
            Map<String, Object> level = new LinkedHashMap<>();
            level.put("index", i - 1);
            level.put("bidPrice", c.price(c.last() - (i - 1) * step));
            level.put("bidSize", String.valueOf((long) Market.num(c.minutes.get(Math.max(0, c.minutes.size() - 5 - i)).get(2))));
            level.put("askPrice", c.price(c.last() + i * step));
            level.put("askSize", String.valueOf((long) Market.num(c.minutes.get(Math.max(0, c.minutes.size() - i)).get(2))));
            levels.add(level);
        }
        d.put("bidAskList", levels);
        return answer(1, "", d);
    }

    private Object pushClick(Call call) {
        Map<String, String> click = new LinkedHashMap<>();
        for (String name : new String[] {"pushid", "pushtype", "pushtime"}) {
            if (call.has(name)) click.put(name, call.get(name));
        }
        pushClicks.add(click);
        return answer(1, "", click.size());
    }
}
