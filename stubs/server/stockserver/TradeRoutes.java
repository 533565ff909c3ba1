package stockserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in server's answers for trading: broker login, account, orders, history, condition
 * orders, IPO. Each signed-in user's brokerage account comes from data/accounts.json (fund account,
 * trade password, cash per currency, holdings), the IPOs from data/ipos.json; trade tokens, orders,
 * positions, cash, condition orders and subscriptions live in memory.
 *
 * An order is checked against the cash (a buy) or the holdings (a sell), fills when its price meets
 * the stock's last price (a buy at or above it, a sell at or below it), else stays open until it is
 * cancelled or the price comes to it.
 */
public final class TradeRoutes {

    /** One brokerage account, as in accounts.json, and its state while the server runs. */
    public static class Account {
        public String userId;
        public String fundAccountId;
        public String fullFundAccountId;
        public String fundAccountType;
        public String tradePassword;
        public String phoneNo;
        public int canNotTrade;
        /** The broker login asks this account to set a new trade password (SetPwdActivity) until it changes it. */
        public boolean forceChangePwd;
        public Map<String, Double> cash;
        public List<Holding> holdings;
        /** The US and A-share accounts, null where the user holds none. */
        public SubAccount us, a;
        /** Devices that passed the SMS step, by device id (常用设备 lists them). */
        final Map<String, Device> devices = new ConcurrentHashMap<>();
        /** 日内设置's choice (request 755); null until made, when accounts.json's dayTrade config stands. */
        DayConfig dayConfig;
        /** The SMS code last sent, "" when none is pending. */
        volatile String smsCode = "";

        public synchronized double cash(String currency) {
            return cash.getOrDefault(currency, 0.0);
        }

        public synchronized Holding holding(String symbol) {
            for (Holding h : holdings) {
                if (h.symbol.equalsIgnoreCase(symbol)) return h;
            }
            return null;
        }
    }

    /**
     * A 盈录 (broker A) account, as in accounts.json's ylAccounts: fund account, cash per currency,
     * holdings, and the orders and condition orders it held when the server started (ylOrders and
     * ylConditions hold them, and the ones placed since). Its trade password is its user's
     * (users.json's tradePassword, which request 251 sets and changes).
     */
    public static final class YlAccount extends Account {
        public transient Users.User user;
        /** The user token of the sign-in whose trade password (/api/Account/Auth) unlocked its orders, null until then. */
        transient volatile String unlockedBy;
        List<Seed> orders, conditions;
        /** The cash of its futures side per currency, none where absent (futureDepositStatus). */
        Map<String, Double> futuresCash;

        /** Funded while it holds cash. */
        public synchronized boolean funded() {
            return cash.values().stream().anyMatch(v -> v > 0);
        }

        /** 更多's functions (request 738): AccountFunctionMoreData's tradeList, fundList, feeList and securityList. */
        Map<String, Object> functions;
    }

    /**
     * An order or a condition order of a 盈录 account as accounts.json holds it: its day (0 today,
     * -1 the day before, ...) and times of day, the stock, side, prices and quantities.
     */
    static final class Seed {
        String orderNo, symbol, market, bs, orderType, status, time, filledTime, triggerPrice, orderPrice;
        int conditionId, day, quantity, filled, conditionType, expireTimeType;
        double price, execPrice;
    }

    /** A device that passed an account's SMS step: its name, when it did, when it last logged in. */
    static final class Device {
        String deviceId, deviceName, addTime, lastLoginTime;
    }

    /** A market's account of the user (fund account, type, full id). */
    public static final class SubAccount {
        public String fundAccountId;
        public String fundAccountType;
        public String fullFundAccountId;
    }

    public static final class Holding {
        public String symbol;
        public String market;
        public int quantity;
        /** Average cost per share. */
        public double cost;
        /** The day a buy opened it (null for a holding of accounts.json); the shares sold and their amount since. */
        public String opened;
        public int sold;
        public double soldAmount;
        /** Its fills since the server started (历史持仓明细's transaction records). */
        List<Map<String, Object>> records = new ArrayList<>();
    }

    /** A position sold down to nothing: 历史持仓 (request 236) lists it. */
    public static final class Closed {
        public String transID;
        public Account account;
        public Market.Stock stock;
        public int quantity;
        public double buyPrice, sellPrice;
        public String openDate, cleanDate;
        List<Map<String, Object>> records;

        /** The profit of the sale over the buy, signed with two decimals. */
        String profit() {
            return signed((sellPrice - buyPrice) * quantity);
        }

        /** The sale's rate over the buy price, as a percent. */
        String rate() {
            return Market.percent(buyPrice == 0 ? 0 : (sellPrice - buyPrice) * 100 / buyPrice);
        }
    }

    public static final class Order {
        public String orderNo;
        public Account account;
        public Market.Stock stock;
        /** "B" or "S". */
        public String bs;
        public double price;
        public int quantity;
        public int filled;
        public double execPrice;
        /** "0" limit, "1" market. */
        public String orderType;
        /** "open", "filled", "cancelled". */
        public String status = "open";
        public String time;
        /** When it filled (the execution's time), null while open. */
        public String filledTime;
        /** A day-trade order: its leverage (0 for a plain order), stop rates, stop prices, closed (by the order closedBy). */
        public int leverage;
        public String lossRate, earnRate, lossPrice, earnPrice;
        /** A day-trade order: its plan's minutes (request 720's dlpMinutes) and its stops' order types (0 limit, 1 market). */
        public int minutes, earnCloseOrdType, lossCloseOrdType;
        public boolean closed;
        public Order closedBy;
        /** Request 233 with isExistConditionOrder "1": its attached take-profit/stop-loss, until the order fills. */
        Call attached;
    }

    /** A condition order: a stock, a trigger price, the order it places (price, quantity). */
    public static final class Condition {
        public int conditionId;
        public Account account;
        public Market.Stock stock;
        public String bs;
        public int conditionType;
        public String triggerPrice;
        public String orderPrice;
        public int orderType;
        public String quantity;
        public int expireTimeType;
        /** A trailing stop (conditionType 1): by amount (trackType 0) or ratio (1), the limit's spread. */
        public int trackType;
        public String trackAmt, trackRate, tradePriceSpread;
        /**
         * 0 waiting to trigger, 1 triggered (its order placed), 2 triggered but its order refused,
         * 3 lapsed (past its last day), 4 cancelled (the lists' status filter).
         */
        public int status;
        public String time;
        /** The last price when it was placed or modified: the trigger is reached from that side. */
        public double placedAt;
        public String triggerTime = "";
        /** Once triggered: the order it placed, or why that order was refused. */
        public Order placed;
        public String note = "";
    }

    public static final class Ipo {
        public String stockCode;
        public String stockName;
        public int innerCode;
        public String market;
        public String ipoPrice;
        public int lots;
        public String endDate;
        public String listingDate;
        public String publishDate;
        public String subscribeUrl;
        /** The financing leverages offered: multiple ("10倍") and loan ratio ("90%"). */
        public List<Map<String, Object>> financeLeverageList;
        /** A listed IPO's close on its first trading day. */
        public String firstDayClose;
    }

    /** A subscription of an account from before the server's day: the shares applied for and those allotted. */
    static final class Allotment {
        String fundAccountId, stockCode;
        int quantity, won;
    }

    /** An IPO news item: its categories (the news page's first and its tab's second), the IPO, the title, its source. */
    static final class IpoNews {
        int newsID, firstCategoryId, secondCategoryId, minutesAgo;
        String stockCode, title, source;
    }

    public static final class Subscription {
        public Account account;
        public Ipo ipo;
        public int quantity;
        /** The amount subscribed, and the part of it paid from the cash (all of it unless financed). */
        public double amount, paid;
        public String loanRatio;
        public String time;
    }

    static final class Data {
        double usdToHkd;
        double usdToCny;
        /** The broker's financing notice, asked before a buy larger than the cash. */
        String loanConfirm;
        /** A market order's estimated price: HK last price +/- HKMarketStepCount price steps, US +/- USMarketPercent %. */
        Map<String, String> marketOrder;
        List<Account> accounts;
        List<YlAccount> ylAccounts;
        List<Map<String, Object>> brokers;
        List<Map<String, Object>> menu;
        List<Map<String, Object>> hkModules;
        /** The US and A-share accounts' pages' modules (getfunclist4tjz_us.ashx, /trade/api/HomeList). */
        List<Map<String, Object>> usModules, aModules;
        /** 更多's sections (TjzMoreBean: tradeList, fundList, feeList, securityList). */
        Map<String, Object> more;
        /** The brokers' web pages (AccountH5ConfigData). */
        Map<String, Object> h5config;
        DayTrade dayTrade;
    }

    /** The day-trade terms: its stocks and their leverage, its plans, fees and settings. */
    static final class DayTrade {
        String title;
        String desc;
        Map<String, Number> stocks;
        List<Map<String, Object>> dlpTypes;
        String transactionCostsRate;
        int minScale;
        int maxScale;
        String closeRemind;
        DayConfig config;
    }

    /** The day-trade settings' defaults (DayTradeConfigData). */
    static final class DayConfig {
        int earnRate, lossRate, earnCloseOrdType, lossCloseOrdType, isSetRate, isSetTime, dlpMinutes, canMarketOrder;
        String defaultLossRate, marketWarning;
    }

    /**
     * A listing application filed and not yet offered (已递表): its board (1 主板, 2 创业板), the day it
     * was filed and, once heard, its hearing's; its industry, summary, sponsors (name, sponsorUrl) and
     * filed prospectus.
     */
    static final class Submitted {
        String company, industryName, industryUrl, summary, documentsUrl, filedDate, hearingDate;
        int board, isHot;
        List<Map<String, Object>> sponsors;
    }

    static final class IpoData {
        List<Map<String, Object>> headIcons;
        List<Ipo> ipos;
        List<Submitted> submitted;
        List<Allotment> allotments;
        /** 新股工具: the tools (toolName, toolExplanation, iconUrl, isNew, jumpUrl) and the list's bottom text. */
        Map<String, Object> tools;
        List<IpoNews> news;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StockServer server;
    private final Data data;
    public final List<Account> accounts;
    public final List<Ipo> ipos;
    private final List<Map<String, Object>> headIcons;
    private final IpoData ipoData;
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<Condition> conditions = new CopyOnWriteArrayList<>();
    public final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    public final List<Closed> closedPositions = new CopyOnWriteArrayList<>();
    /** The 盈录 accounts, their orders and condition orders (apart from broker B's orders and conditions). */
    public final List<YlAccount> ylAccounts;
    public final List<Order> ylOrders = new CopyOnWriteArrayList<>();
    public final List<Condition> ylConditions = new CopyOnWriteArrayList<>();
    private final Map<String, Account> tradeTokens = new ConcurrentHashMap<>();
    private final AtomicInteger orderNumbers = new AtomicInteger(1);
    private final Random random = new Random();

    TradeRoutes(StockServer server) {
        this.server = server;
        data = server.read("accounts.json", Data.class);
        accounts = data.accounts;
        ylAccounts = data.ylAccounts;
        for (YlAccount a : ylAccounts) seed(a);
        for (YlAccount a : ylAccounts) seedHistory(a);
        ipoData = server.read("ipos.json", IpoData.class);
        ipos = ipoData.ipos;
        headIcons = ipoData.headIcons;

        // The trade tab and the broker select page
        server.route("GET", null, "/tr/2016/trade_1124.ashx", this::tradeTab);
        server.route("GET", null, "/api/OpenAccount/Info", this::openAccountInfo);
        server.route("GET", null, "/api/securities/introduce", call -> ok(data.brokers));
        server.route("GET", null, "/api/h5config", call -> ok(data.h5config));
        // The broker login
        server.route("POST", null, "/api/Device/Verify", this::deviceVerify);
        server.route("POST", null, "/v2/api/Account/Login", this::login);
        server.route("POST", null, "/api/Account/Auth", this::auth);
        // The trade password screen (ChangePwdActivity) and the broker logout
        server.route("POST", null, "/api/Account/ChangePwd", this::changePassword);
        server.route("POST", null, "/api/Account/Logout", this::logout);
        server.route(null, null, "/nztradeproxy/user/login.ashx", this::proxyLogin);
        // The account
        server.route("GET", null, "/trade/getallaccountmenu4tjz.ashx", call -> menu(data.menu));
        server.route("GET", null, "/trade/api/AccountInfo", call -> menu(data.hkModules));
        server.route("POST", null, "/Trade/AllAccountAsset", this::allAccountAsset);
        server.route("POST", null, "/Trade/AccountGroup", call -> asset(call, "HK"));
        server.route("GET", null, "/Trade/AccountGroup", call -> positions(call, "HK"));
        server.route("GET", null, "/Client/RiskRateV2", call -> riskRate(call, null));
        server.route("GET", null, "/api/kh/GetRiskInfo", this::riskInfo);
        // The US and A-share accounts' pages: assets, positions, modules, the US risk rate
        server.route("POST", null, "/USTrade/Asset", call -> asset(call, "US"));
        server.route("GET", null, "/USTrade/Position", call -> positions(call, "US"));
        server.route("GET", null, "/nztradeproxy/fund/querytradedata.ashx", call -> asset(call, "A"));
        server.route("POST", null, "/nztradeproxy/fund/tradedata.ashx", call -> positions(call, "A"));
        server.route("GET", null, "/trade/getfunclist4tjz_us.ashx", call -> menu(data.usModules));
        server.route("GET", null, "/trade/api/HomeList", call -> menu(data.aModules));
        server.route("GET", null, "/Client/USRiskRateV2", call -> riskRate(call, "US"));
        // 更多 (TjzAccountMoreActivity by market: 0 HK, 1 US, 2 A) and 我的 → 证券账户 (TjzAccountMoreActivityV2)
        server.route("GET", null, "/trade/getmoreconfig4tjz.ashx", call -> more(call, "HK"));
        server.route("GET", null, "/trade/getfunclist4tjz.ashx", call -> more(call, "HK"));
        server.route("GET", null, "/trade/api/MoreItems", call -> more(call, "US"));
        server.route("GET", null, "/trade/api/MoreConfig", call -> more(call, "A"));
        server.route("GET", null, "/trade/getfunclist4tjz_a.ashx", call -> more(call, "A"));
        server.route("GET", null, "/api/Device/List", this::deviceList);
        server.route("POST", null, "/api/Device/Delete", this::deviceDelete);
        server.route("GET", null, "/gettjzpdflist.ashx", this::statements);
        server.route("GET", "pdf.broker.example", "/opentjzfile.ashx", this::statementFile);
        server.route("GET", null, "/HKTrade/HisPositions", call -> closedPositions(call, true));
        server.route("GET", null, "/Trade/HisPositions", call -> closedPositions(call, false));
        // Orders
        server.route("GET", null, "/api/search/trade", this::search);
        server.route(null, null, "/nztradeproxy/order/tradepage.ashx", this::orderPage);
        server.route(null, null, "/nztradeproxy/order/order.ashx", this::proxyOrder);
        server.route(null, null, "/nztradeproxy/order/cancel.ashx", this::proxyCancel);
        server.route(null, null, "/nztradeproxy/order/queryhistradetrans.ashx", this::closedPositionList);
        // The live room's 港美股 panel (AccountStockTradeFragment, request 533) and its position's 当前持仓明细 (StockNowPositionDetailsActivity)
        server.route(null, null, "/nztradeproxy/client/homepage.ashx", this::homePage);
        server.route("GET", null, "/Trade/PositionDetail", this::positionDetail);
        // 委托明细 (YLEntrustDetailActivity): 当前持仓明细's trade
        server.route(null, null, "/nztradeproxy/order/queryorderdetail.ashx", this::ylOrderDetail);
        // 历史持仓明细 (StockHistoryPositionDetailsActivity): a 历史持仓 row
        server.route("GET", null, "/TradeData/HisPositionDetail", this::closedPositionDetail);
        // and TradeHistoryPositionDetailsTJZActivity (the HK and A-share accounts', and the US one's)
        server.route("GET", null, "/Trade/HisPositionDetail", this::closedPositionDetailTjz);
        server.route("GET", null, "/HKTrade/HisPositionDetail", this::closedPositionDetailTjz);
        server.route("POST", null, "/Trade/PlaceOrder", this::placeOrder);
        server.route("GET", null, "/USTrade/OrderList", this::todayOrders);
        server.route("GET", null, "/Trade/OrderList", this::todayOrders);
        server.route("POST", null, "/Trade/OrderList", call -> cancel(call, call.get("type")));
        // The US account's 撤单 (TjzUSStockListFragment.cancelEntrustOrder): the same body, the order number as type
        server.route("POST", null, "/Trade/HisOrderList", call -> cancel(call, call.get("type")));
        server.route("POST", null, "/Trade/CancelOrder", call -> cancel(call, call.get("orderNo")));
        server.route("GET", null, "/Trade/HisOrderList", call -> historyOrders(call, null));
        server.route("GET", null, "/USTrade/HisOrderList", call -> historyOrders(call, "US"));
        // 委托明细 (TjzEntrustDetailActivity): a history row's order
        server.route("GET", null, "/Trade/OrderDetail", this::orderDetail);
        server.route("GET", null, "/USTrade/OrderDetail", this::orderDetail);
        // a stock's page: its position and today's orders
        server.route("GET", null, "/Trade/StockPosition", this::stockPosition);
        server.route("GET", null, "/Trade/StockOrder", this::todayOrders);
        server.route("GET", null, "/Trade/StockPositionOrder", this::stockPositionOrder);
        // its K-line's B/S marks (ScreenRouter.submitTradeRequest: broker type 0, and 1 with the market's fund account)
        server.route("GET", null, "/TradeData/BuySellPoint", this::bsPoints);
        server.route("GET", null, "/TradeData/TradeData/BuySellPoint", this::bsPoints);
        // Condition orders
        server.route("POST", null, "/Condition/PlaceOrder", this::placeCondition);
        server.route("POST", null, "/Condition/UpdateOrder", this::updateCondition);
        server.route("POST", null, "/Condition/CancelOrder", this::cancelCondition);
        server.route("GET", null, "/Condition/CurrentOrderList", call -> conditionList(call, true));
        server.route("GET", null, "/Condition/HisOrderList", call -> conditionList(call, false));
        server.route("GET", null, "/Condition/OrderDetail", this::conditionDetail);
        server.route("POST", null, "/Trade/TradePageV2", this::tradePageV2);
        server.route("POST", null, "/USTrade/TradePageV2", this::tradePageV2);
        server.route("GET", null, "/api/StockQuote", this::stockQuote);
        // The same quote as TradeApi.getStockQuoteInfo asks it (the attached order's edit screen)
        server.route("GET", null, "/Trade/QuoteInfo", this::stockQuote);
        // Day trade
        server.route(null, null, "/nztradeproxy/dlp/dlppage.ashx", this::dayPage);
        server.route(null, null, "/nztradeproxy/dlp/dlporderV2.ashx", this::dayOrder);
        server.route(null, null, "/nztradeproxy/dlp/dlporderupdate.ashx", this::dayUpdate);
        server.route(null, null, "/nztradeproxy/order/signviewfailorder.ashx", this::viewFailedOrder);
        server.route(null, null, "/dlp/dlphomepage.ashx", this::dayHome);
        server.route(null, null, "/dlp/dlpnewhomepage.ashx", this::dayNewHome);
        server.route(null, null, "/dlp/gettradeconfig.ashx", this::dayConfig);
        server.route(null, null, "/dlp/dlptradeconfig.ashx", this::saveDayConfig);
        server.route(null, null, "/nztradeproxy/DLP/dlphisdayorder.ashx", this::dayHistoryPage);
        // 日内融-历史持仓明细 (TradeDayHistoryPositionDetailsActivity): a 726 row's detail
        server.route(null, null, "/nztradeproxy/dlp/dlphisdayorderdetail.ashx", this::dayHistoryDetail);
        // A day position's share card (the day home's 分享: DayTradeShareCard)
        server.route("GET", null, "/weixin/sharedlpposition.ashx", this::dayShare);
        // The IPO centre
        server.route("GET", null, "/ipoapi/api/hk/NewStockNotice/ValidNotice", this::ipoNotice);
        server.route("GET", null, "/ipoapi/api/hk/SubscriptionCount", this::subscriptionCount);
        server.route("GET", null, "/api/NewStockCenter", this::newStockCenter);
        server.route("GET", null, "/ipoapi/api/hk/HKIPOList", this::ipoList);
        server.route("GET", null, "/ipoapi/api/hk/HKSubmitted", this::ipoSubmitted);
        server.route(null, null, "/api/IPO/ListedWithDelayQuota", this::ipoListed);
        server.route("POST", null, "/IPO/GetIPOInfo", this::ipoInfo);
        server.route("POST", null, "/IPO/IPOAdd", this::ipoAdd);
        server.route("POST", null, "/Trade/HoldingQuery", this::ipoCancel);
        server.route("GET", null, "/api/FundData", this::wonLots);
        server.route("GET", null, "/ipoapi/api/hk/HKIPORecord", this::ipoRecords);
        // 新股资讯 (IPONewsActivity: firstCategoryId 6, its tabs secondCategoryId 64-69), 新股工具, 历史回顾
        server.route("GET", null, "/api/News/List", this::ipoNews);
        server.route("GET", null, "/ipoapi/api/hk/NewStockTool", call -> ok(ipoData.tools));
        server.route("GET", null, "/ipoapi/api/hk/HKReviewHistory/AuthList", this::reviewBrokers);
        server.route("GET", null, "/ipoapi/api/hk/HKReviewHistory/TJZAllData", this::reviewSummary);
        server.route("GET", null, "/ipoapi/api/hk/HKReviewHistory/tjzProfitDetails", this::reviewDetails);
        // 盈录's 更多 (request 738) and the screens it opens: 交易记录 (228) and its 成交明细 (230), 已触发条件单 (536)
        server.route(null, null, "/trade/getfunclist.ashx", this::ylFunctions);
        server.route(null, null, "/nztradeproxy/order/querytraderecord.ashx", this::ylRecords);
        server.route(null, null, "/nztradeproxy/order/queryexecdetail.ashx", this::ylRecordDetail);
        server.route(null, null, "/nztradeproxy/conditions/getconditionorderlist.ashx", this::ylTriggered);
        // the order page's 条件单 (request 527)
        server.route(null, null, "/nztradeproxy/conditions/conditionorderadd.ashx", this::conditionAdd);
    }

    // ---- whose account

    /** The account of the signed-in user a token names, or null. */
    public Account accountOf(String userToken) {
        Users.User user = server.users.byToken(userToken);
        if (user == null) return null;
        for (Account a : accounts) {
            if (a.userId.equals(user.userId)) return a;
        }
        return null;
    }

    /** The 盈录 account of the signed-in user a token names, or null. */
    public YlAccount ylAccountOf(String userToken) {
        Users.User user = server.users.byToken(userToken);
        if (user == null) return null;
        for (YlAccount a : ylAccounts) {
            if (a.userId.equals(user.userId)) return a;
        }
        return null;
    }

    /** A 盈录 account's user, its orders and condition orders as the server starts. */
    private void seed(YlAccount a) {
        for (Users.User u : server.users.all) {
            if (u.userId.equals(a.userId)) a.user = u;
        }
        for (Seed d : a.orders) {
            Order o = new Order();
            o.orderNo = d.orderNo;
            o.account = a;
            o.stock = server.market.find(d.symbol, d.market);
            o.bs = d.bs;
            o.price = d.price;
            o.quantity = d.quantity;
            o.filled = d.filled;
            o.execPrice = d.execPrice;
            o.orderType = d.orderType;
            o.status = d.status;
            o.time = LocalDate.now().plusDays(d.day) + " " + d.time;
            o.filledTime = d.filledTime == null ? null : LocalDate.now().plusDays(d.day) + " " + d.filledTime;
            ylOrders.add(o);
        }
        for (Seed d : a.conditions) {
            Condition c = new Condition();
            c.conditionId = d.conditionId;
            c.account = a;
            c.stock = server.market.find(d.symbol, d.market);
            c.bs = d.bs;
            c.conditionType = d.conditionType;
            c.triggerPrice = d.triggerPrice;
            c.orderPrice = d.orderPrice;
            c.orderType = Integer.parseInt(d.orderType == null ? "0" : d.orderType);
            c.quantity = String.valueOf(d.quantity);
            c.expireTimeType = d.expireTimeType;
            c.time = LocalDate.now().plusDays(d.day) + " " + d.time;
            c.placedAt = c.stock.last();
            ylConditions.add(c);
        }
    }

    /** The list an account's orders live in: broker B's orders, or a 盈录 account's ylOrders. */
    private List<Order> ordersOf(Account a) {
        return a instanceof YlAccount ? ylOrders : orders;
    }

    /**
     * Request 533 (the live room's 港美股 panel): the account's assets in the currency asked, its
     * holdings (transID: the stock's inner code, which 当前持仓明细 asks by; the last price signed by
     * the day's change, which the row colours) and its open orders.
     */
    private Object homePage(Call call) {
        Account a = account(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        match();
        String currency = call.get("currency", "HKD");
        List<Map<String, Object>> positions = new ArrayList<>();
        double value = 0, profit = 0, cost = 0, day = 0;
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock s = stockOf(h);
                if (s == null || h.quantity <= 0) continue;
                Figures f = figures(h, s);
                value += toCurrency(f.value, s.currency, currency);
                profit += toCurrency(f.profit, s.currency, currency);
                cost += toCurrency(f.cost, s.currency, currency);
                day += toCurrency(f.day, s.currency, currency);
                positions.add(StockServer.map("stockName", s.name, "symbol", s.code, "innerCode", String.valueOf(s.innerCode),
                        "detailedMarket", s.market, "market", s.region(),
                        "lastPrice", (s.change() > 0 ? "+" : s.change() < 0 ? "-" : "") + Market.price(s, s.last()),
                        "cost", Market.price(s, h.cost), "marketValue", money(f.value), "profit", signed(f.profit),
                        "profitPercent", Market.percent(f.cost == 0 ? 0 : f.profit * 100 / f.cost), "quantity", String.valueOf(h.quantity),
                        "available", String.valueOf(h.quantity - openSellQuantity(a, s)), "tradeAccount", a.fundAccountId,
                        "transID", String.valueOf(s.innerCode), "isshort", "0", "canShort", "0"));
            }
        }
        double cash = 0;
        for (Map.Entry<String, Double> c : a.cash.entrySet()) cash += toCurrency(c.getValue() - frozenCash(a, c.getKey()), c.getKey(), currency);
        List<Map<String, Object>> open = new ArrayList<>();
        for (Order o : ordersOf(a)) {
            if (o.account != a || !"open".equals(o.status)) continue;
            Map<String, Object> r = orderRow(o);
            r.put("detailedMarket", o.stock.market);
            r.put("innerCode", String.valueOf(o.stock.innerCode));
            r.put("tradeAccount", a.fundAccountId);
            open.add(r);
        }
        Map<String, Object> m = proxyError(0, "");
        m.put("update", "0");
        m.put("fundAccount", a.fundAccountId);
        m.put("totalValue", money(value + cash));
        m.put("marketValue", money(value));
        m.put("avaliableAsset", money(cash));
        m.put("todayProfit", signed(day));
        m.put("profit", signed(profit));
        m.put("profitPercent", Market.percent(cost == 0 ? 0 : profit * 100 / cost));
        m.put("usdToHkd", data.usdToHkd);
        m.put("usdToCny", data.usdToCny);
        m.put("position", positions);
        m.put("order", open);
        return m;
    }

    /**
     * 当前持仓明细 (GET /Trade/PositionDetail): the user's holding whose stock's inner code is transId,
     * and its trades since it was last empty (the account's filled orders of that stock, oldest
     * first, type 2), each with the shares and cost before and after; no fees.
     */
    private Object positionDetail(Call call) {
        Account a = account(call);
        if (a == null) return StockServer.map("code", 1, "message", "请先登录交易账户");
        match();
        Holding held = null;
        Market.Stock s = null;
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock hs = stockOf(h);
                if (hs != null && h.quantity > 0 && String.valueOf(hs.innerCode).equals(call.get("transId"))) {
                    held = h;
                    s = hs;
                }
            }
        }
        if (held == null) return StockServer.map("code", 1, "message", "持仓不存在");
        List<Order> fills = new ArrayList<>();
        for (Order o : ordersOf(a)) {
            if (o.account == a && o.stock == s && o.filled > 0) fills.add(o);
        }
        fills.sort((x, y) -> (x.filledTime == null ? x.time : x.filledTime).compareTo(y.filledTime == null ? y.time : y.filledTime));
        List<Map<String, Object>> records = new ArrayList<>();
        int qty = 0;
        double cost = 0;
        for (Order o : fills) {
            int from = qty;
            double fromCost = cost;
            qty += "B".equals(o.bs) ? o.filled : -o.filled;
            if ("B".equals(o.bs)) cost = (fromCost * from + o.execPrice * o.filled) / qty;
            if (qty <= 0) {
                records.clear();
                qty = 0;
                cost = 0;
                continue;
            }
            records.add(StockServer.map("type", 2, "typeName", "B".equals(o.bs) ? "买入" : "卖出", "bsType", o.bs,
                    "recordTime", o.filledTime == null ? o.time : o.filledTime, "exePrice", Market.price(s, o.execPrice),
                    "fromQty", from, "toQty", qty, "fromCost", from == 0 ? "" : Market.price(s, fromCost), "toCost", Market.price(s, cost),
                    "commissionFee", money(0), "totalFee", money(0), "orderNo", Integer.parseInt(o.orderNo), "id", Integer.parseInt(o.orderNo),
                    "fromSymbol", s.code, "toSymbol", s.code, "toTransId", s.innerCode, "feeList", new ArrayList<>()));
        }
        Figures f = figures(held, s);
        double total = 0;
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock hs = stockOf(h);
                if (hs != null && h.quantity > 0) total += toCurrency(figures(h, hs).value, hs.currency, "HKD");
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("transId", String.valueOf(s.innerCode));
        d.put("stockName", s.name);
        d.put("symbol", s.code);
        d.put("market", s.region());
        d.put("detailedMarket", s.market);
        d.put("innerCode", s.innerCode);
        d.put("isShort", "0");
        d.put("profit", signed(f.profit));
        d.put("profitRate", Market.percent(f.cost == 0 ? 0 : f.profit * 100 / f.cost));
        d.put("positionRate", String.format(Locale.ROOT, "%.2f%%", total == 0 ? 0 : toCurrency(f.value, s.currency, "HKD") * 100 / total));
        d.put("cost", Market.price(s, held.cost));
        d.put("nowPrice", Market.price(s, s.last()));
        d.put("qty", String.valueOf(held.quantity));
        d.put("available", String.valueOf(held.quantity - openSellQuantity(a, s)));
        d.put("transactionRecordList", records);
        return StockServer.map("code", 0, "message", "", "update", 0, "data", d);
    }

    /**
     * 委托明细 (YLEntrustDetailActivity): an order of the user's 盈录 account by its number, with its
     * execution once filled; no fees. The app sends its fields as JSON encrypted into the form's
     * param (EncryptUtils: DESede/CBC with DesConfig's key and iv, Base64), signed in check.
     */
    private Object ylOrderDetail(Call call) {
        Map<?, ?> param;
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                    javax.crypto.SecretKeyFactory.getInstance("DESede").generateSecret(new javax.crypto.spec.DESedeKeySpec(
                            "REPLACE_WITH_24BYTE_KEY!".getBytes(java.nio.charset.StandardCharsets.UTF_8))),
                    new javax.crypto.spec.IvParameterSpec("12312300".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            param = server.gson.fromJson(new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(call.get("param"))),
                    java.nio.charset.StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            return proxyError(-1, "参数错误");
        }
        YlAccount a = ylAccountOf(String.valueOf(param.get("niuguToken")));
        match();
        Order o = a == null ? null : order(a, String.valueOf(param.get("orderNo")));
        if (o == null) return proxyError(-1, "委托不存在");
        Market.Stock s = o.stock;
        Map<String, Object> m = proxyError(0, "");
        m.put("stockName", s.name);
        m.put("symbol", s.code);
        m.put("market", s.region());
        m.put("detailedMarket", s.market);
        m.put("innerCode", String.valueOf(s.innerCode));
        m.put("bsType", o.bs);
        m.put("bsName", "B".equals(o.bs) ? "买入" : "卖出");
        m.put("orderType", o.orderType);
        m.put("orderTypeName", "1".equals(o.orderType) ? "市价单" : "限价单");
        m.put("orderStatus", o.status);
        m.put("statusName", statusName(o));
        m.put("orderTime", o.time);
        m.put("price", Market.price(s, o.price));
        m.put("quantity", String.valueOf(o.quantity));
        m.put("exeQty", String.valueOf(o.filled));
        m.put("exePrice", o.filled > 0 ? Market.price(s, o.execPrice) : "");
        m.put("totalFee", money(0));
        m.put("isdlp", "0");
        m.put("isshort", "0");
        m.put("note", "");
        m.put("execution", o.filled == 0 ? List.of() : List.of(StockServer.map("execTime", o.filledTime,
                "price", Market.price(s, o.execPrice), "quantity", String.valueOf(o.filled))));
        m.put("charges", List.of());
        return m;
    }

    private Account byFundAccount(String id) {
        for (YlAccount a : ylAccounts) {
            if (!id.isEmpty() && a.fundAccountId.equals(id)) return a;
        }
        for (Account a : accounts) {
            if (!id.isEmpty() && (a.fundAccountId.equals(id) || a.fullFundAccountId.equals(id))) return a;
            if (!id.isEmpty() && (a.us != null && a.us.fullFundAccountId.equals(id) || a.a != null && a.a.fullFundAccountId.equals(id))) return a;
        }
        return null;
    }

    /** The account a request names: its trade token, else its user token, else its fund account. */
    private Account account(Call call) {
        Account a = tradeTokens.get(call.get("tradeToken"));
        if (a == null) a = accountOf(call.get("userToken", call.get("niuguToken", call.token())));
        if (a == null) a = byFundAccount(call.get("fundAccountId", call.get("fundAccount")));
        if (a == null) a = ylAccountOf(call.get("userToken", call.get("niuguToken", call.token())));
        return a;
    }

    /**
     * The account of a logged-in trade token, or the 盈录 account that the request names (its user
     * and fund account) once its trade password unlocked it for that sign-in; else null.
     */
    private Account traded(Call call) {
        Account a = tradeTokens.get(call.get("tradeToken"));
        YlAccount yl = ylNamed(call);
        if (a == null && yl != null && call.get("niuguToken", call.token()).equals(yl.unlockedBy)) a = yl;
        return a;
    }

    /** The 盈录 account of the request's user (niuguToken) where the request names its fund account, or null. */
    private YlAccount ylNamed(Call call) {
        YlAccount yl = ylAccountOf(call.get("niuguToken", call.token()));
        return yl != null && yl.fundAccountId.equals(call.get("fundAccount")) ? yl : null;
    }

    // ---- tab, broker select, login

    private Object tradeTab(Call call) {
        Users.User user = server.users.byToken(call.token());
        Account a = accountOf(call.token());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userID", user == null ? "" : user.userId);
        m.put("accountID", a == null ? "" : a.fundAccountId);
        m.put("waipanAccountID", a == null ? "" : a.fundAccountId);
        m.put("waipanAccountStatus", a == null ? "0" : "1");
        m.put("isSetTradePW", a == null ? "0" : "1");
        m.put("isAuthentication", user == null ? "0" : "1");
        m.put("realDataList", new ArrayList<>());
        m.put("virtualDataList", new ArrayList<>());
        return m;
    }

    private Object openAccountInfo(Call call) {
        Users.User user = server.users.byToken(call.get("userToken", call.token()));
        Account a = accountOf(call.get("userToken", call.token()));
        Map<String, Object> m = new LinkedHashMap<>();
        if (user == null) {
            m.put("res", 4002);
            m.put("message", "未登录");
            return m;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", Integer.parseInt(user.userId));
        d.put("userName", user.userName);
        d.put("mobile", user.mobile);
        YlAccount yl = ylAccountOf(call.get("userToken", call.token()));
        // its futures funded (futureDepositStatus 1) while its futures side holds cash: the live room's trade panel
        if (yl != null) d.put("futureDepositStatus", yl.futuresCash != null && yl.futuresCash.values().stream().anyMatch(v -> v > 0) ? 1 : 0);
        if (a == null) {
            // no broker account: audit statuses 0 (not opened) and netStatus 0, which opens an account
            d.put("netStatus", 0);
            brokerA(d, yl);
            d.put("buttonText", "立即开户");
            d.put("taojinKhAuditStatus", 0);
            d.put("taojinButtonText", "立即开户");
            m.put("res", 1);
            m.put("data", d);
            return m;
        }
        d.put("netStatus", 1);
        brokerA(d, yl);
        d.put("buttonText", "立即开户");
        d.put("taojinKhAuditStatus", 9);
        d.put("taojinFundAccountId", a.fundAccountId);
        d.put("taojinFundAccountType", a.fundAccountType);
        d.put("taojinFullFundAccountId", a.fullFundAccountId);
        d.put("taojinButtonText", "登录交易");
        d.put("taojinAuditTip", "");
        d.put("taojinAuditMessage", "");
        subAccount(d, "4US", a.us);
        subAccount(d, "4A", a.a);
        m.put("res", 1);
        m.put("data", d);
        return m;
    }

    /** The US (suffix 4US) or A-share (4A) account's fields, where the user holds one. */
    /**
     * Broker A's (盈录) account: opened (khAuditStatus 5) with its fund account, its trade password
     * set where its user has one, funded (depositStatus 1) while it holds cash; else not opened (0).
     */
    private static void brokerA(Map<String, Object> d, YlAccount yl) {
        d.put("khAuditStatus", yl == null ? 0 : 5);
        d.put("fundAccountID", yl == null ? "" : yl.fundAccountId);
        if (yl == null) return;
        d.put("isSetTradePwd", yl.user.tradePassword != null ? 1 : 0);
        d.put("depositStatus", yl.funded() ? 1 : 0);
    }

    private static void subAccount(Map<String, Object> d, String suffix, SubAccount sub) {
        d.put("taojinKhAuditStatus" + suffix, sub == null ? 0 : 9);
        if (sub == null) return;
        d.put("taojinFundAccountId" + suffix, sub.fundAccountId);
        d.put("taojinFundAccountType" + suffix, sub.fundAccountType);
        d.put("taojinFullFundAccountId" + suffix, sub.fullFundAccountId);
        d.put("taojinButtonText" + suffix, "登录交易");
        d.put("taojinAuditTip" + suffix, "");
        d.put("taojinAuditMessage" + suffix, "");
    }

    /** The device check (device id given) or the SMS step (type given): the code goes to the account's phone. */
    private Object deviceVerify(Call call) {
        Account a = byFundAccount(call.get("fundAccountId"));
        if (a == null) a = accountOf(call.get("userToken", call.token()));
        if (a == null) return fail(1, "资金账号不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        if (call.has("type")) {
            a.smsCode = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            StockServer.log("SMS code for fund account " + a.fundAccountId + ": " + a.smsCode);
            d.put("phoneNo", a.phoneNo);
        } else {
            d.put("isValidDevice", a.devices.containsKey(call.get("deviceId")));
        }
        return ok(d);
    }

    /** The SMS code last sent to an account (what its user reads on the phone). */
    public String smsCode(String fundAccountId) {
        Account a = byFundAccount(fundAccountId);
        return a == null ? "" : a.smsCode;
    }

    /**
     * The broker login: the password, or the SMS code on a new device. A right password on a
     * device the account does not know answers isValidDevice false and no token.
     */
    private Object login(Call call) {
        Account a = byFundAccount(call.get("fundAccountId"));
        if (a == null) return fail(1, "资金账号不存在");
        String secret = call.get("fundAccountPwd", call.get("code"));
        String device = call.get("deviceId");
        boolean byCode = !a.smsCode.isEmpty() && a.smsCode.equals(secret);
        if (!byCode && !a.tradePassword.equals(secret)) return fail(1, "交易密码错误");
        if (byCode) {
            a.smsCode = "";
            Device added = new Device();
            added.deviceId = device;
            added.deviceName = call.get("deviceName");
            added.addTime = LocalDateTime.now().format(TIME);
            a.devices.put(device, added);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        boolean known = a.devices.containsKey(device);
        if (known) a.devices.get(device).lastLoginTime = LocalDateTime.now().format(TIME);
        d.put("isValidDevice", known);
        d.put("forceChangePwd", a.forceChangePwd);
        d.put("isValid", true);
        d.put("fundAccountId", a.fundAccountId);
        d.put("fundAccountType", a.fundAccountType);
        d.put("fullFundAccountId", a.fullFundAccountId);
        d.put("tradeToken", known ? newToken(a) : "");
        return ok(d);
    }

    private String newToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tradeTokens.put(token, a);
        return token;
    }

    /** The trade password changed by the old one (ChangePwdBean: code and message). */
    private Object changePassword(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        if (!a.tradePassword.equals(call.get("oldPwd"))) return fail(1, "原交易密码错误");
        String next = call.get("newPwd");
        if (next.isEmpty()) return fail(1, "新交易密码不能为空");
        a.tradePassword = next;
        a.forceChangePwd = false;
        return ok("交易密码修改成功", null);
    }

    /** The broker logout: the account's trade tokens end (TjzLogoutBean: code and message). */
    private Object logout(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        tradeTokens.values().removeIf(t -> t == a);
        return ok("已退出", null);
    }

    /** The trade password dialog's check (TradeDialogs.showPasswordDialog): a wrong password is refused with its message. */
    private Object auth(Call call) {
        Account a = account(call);
        // a 盈录 account's trade password is its user's, and it unlocks the account for this sign-in
        YlAccount yl = a instanceof YlAccount ? (YlAccount) a : null;
        String password = call.get("fundAccountPwd", call.get("tradePwd"));
        if (a == null || !password.equals(yl != null ? yl.user.tradePassword : a.tradePassword)) return fail(1, "交易密码错误");
        if (yl != null) yl.unlockedBy = call.get("userToken");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("isAuthenticated", true);
        return ok(d);
    }

    /** Request 232: the trade-proxy unlock with the trade password; a token for the proxy's orders. */
    private Object proxyLogin(Call call) {
        Account a = byFundAccount(call.get("fundAccount"));
        if (a == null) a = accountOf(call.get("niuguToken"));
        Map<String, Object> m = new LinkedHashMap<>();
        String password = a instanceof YlAccount ? ((YlAccount) a).user.tradePassword : a == null ? null : a.tradePassword;
        if (a == null || !call.get("tradepwd").equals(password)) {
            m.put("error_no", -1);
            m.put("error_info", "交易密码错误");
        } else {
            m.put("error_no", 0);
            m.put("error_info", "");
            m.put("tradeToken", newToken(a));
        }
        return m;
    }

    // ---- account

    private static Object menu(List<Map<String, Object>> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "");
        m.put("homeList", items);
        return m;
    }

    private static String currencyOf(Market.Stock s) {
        return s.currency;
    }

    private double toCurrency(double value, String from, String to) {
        double usd = "USD".equals(from) ? value : "HKD".equals(from) ? value / data.usdToHkd : value / data.usdToCny;
        return "USD".equals(to) ? usd : "HKD".equals(to) ? usd * data.usdToHkd : usd * data.usdToCny;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String signed(double v) {
        return String.format(Locale.ROOT, "%+.2f", v);
    }

    /** One position's figures: value, profit, day profit, each in the stock's currency. */
    private static final class Figures {
        double value, profit, cost, day;
    }

    private Figures figures(Holding h, Market.Stock s) {
        Figures f = new Figures();
        f.value = h.quantity * s.last();
        f.cost = h.quantity * h.cost;
        f.profit = f.value - f.cost;
        f.day = h.quantity * (s.last() - s.preClose());
        return f;
    }

    private Market.Stock stockOf(Holding h) {
        return server.market.find(h.symbol, h.market);
    }

    private List<Map<String, Object>> positionRows(Account a, String region) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock s = stockOf(h);
                if (s == null || !s.region().equals(region) || h.quantity <= 0) continue;
                Figures f = figures(h, s);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("stockName", s.name);
                r.put("symbol", s.code);
                r.put("market", s.region());
                r.put("detailMarket", s.market);
                r.put("innerCode", String.valueOf(s.innerCode));
                r.put("qty", String.valueOf(h.quantity));
                r.put("available", String.valueOf(h.quantity - openSellQuantity(a, s)));
                r.put("cost", Market.price(s, h.cost));
                r.put("nowPrice", Market.price(s, s.last()));
                r.put("stockValue", money(f.value));
                r.put("profit", signed(f.profit));
                r.put("profitRate", Market.percent(f.cost == 0 ? 0 : f.profit * 100 / f.cost));
                r.put("isShort", 0);
                r.put("isHide", false);
                rows.add(r);
            }
        }
        return rows;
    }

    private Map<String, Object> region(Account a, String region, String currency, double[] total) {
        double value = 0, profit = 0, cost = 0, day = 0;
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock s = stockOf(h);
                if (s == null || !s.region().equals(region) || h.quantity <= 0) continue;
                Figures f = figures(h, s);
                value += toCurrency(f.value, currencyOf(s), currency);
                profit += toCurrency(f.profit, currencyOf(s), currency);
                cost += toCurrency(f.cost, currencyOf(s), currency);
                day += toCurrency(f.day, currencyOf(s), currency);
            }
        }
        String own = "HK".equals(region) ? "HKD" : "US".equals(region) ? "USD" : "CNY";
        double elv = value + toCurrency(a.cash(own), own, currency);
        total[0] += elv;
        total[1] += profit;
        total[2] += cost;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stockElv", money(elv));
        m.put("stockProfit", signed(profit));
        m.put("stockProfitPercent", Market.percent(cost == 0 ? 0 : profit * 100 / cost));
        m.put("dayStockProfit", signed(day));
        m.put("dayStockProfitPercent", Market.percent(value - day == 0 ? 0 : day * 100 / (value - day)));
        // a cash account: nothing borrowed, so no risk rate
        m.put("riskRate", money(0));
        m.put("riskRateWarnText", "");
        m.put("isOpen", 1);
        m.put("positionList", positionRows(a, region));
        return m;
    }

    private Object allAccountAsset(Call call) {
        Account a = traded(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        String currency = call.get("currency", "HKD");
        double[] total = new double[3];
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("hkStockAccount", region(a, "HK", currency, total));
        d.put("usStockAccount", region(a, "US", currency, total));
        d.put("shStockAccount", region(a, "A", currency, total));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("fundAccountId", a.fullFundAccountId);
        t.put("toltalElv", money(total[0]));
        t.put("totalProfit", signed(total[1]));
        t.put("totalProfitPercent", Market.percent(total[2] == 0 ? 0 : total[1] * 100 / total[2]));
        d.put("totalAccount", t);
        d.put("usdToCny", data.usdToCny);
        d.put("usdToHkd", data.usdToHkd);
        return ok(d);
    }

    /** The currency of a market's account: HKD for Hong Kong, USD for the US, CNY for A shares. */
    private static String currencyOf(String region) {
        return "HK".equals(region) ? "HKD" : "US".equals(region) ? "USD" : "CNY";
    }

    /** A market's account's assets: Hong Kong (POST /Trade/AccountGroup), US (/USTrade/Asset), A shares (querytradedata.ashx). */
    private Object asset(Call call, String region) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        double value = 0, profit = 0, cost = 0, day = 0;
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock s = stockOf(h);
                if (s == null || !region.equals(s.region()) || h.quantity <= 0) continue;
                Figures f = figures(h, s);
                value += f.value;
                profit += f.profit;
                cost += f.cost;
                day += f.day;
            }
        }
        String currency = currencyOf(region);
        double cash = a.cash(currency);
        double frozen = frozenCash(a, currency);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("currency", currency);
        d.put("elv", money(value + cash));
        d.put("cash", money(cash));
        d.put("af", money(cash - frozen));
        d.put("canWithDraw", money(cash - frozen));
        d.put("marketValue", money(value));
        d.put("marginAmt", money(0));
        d.put("stockProfit", signed(profit));
        d.put("stockProfitPercent", Market.percent(cost == 0 ? 0 : profit * 100 / cost));
        d.put("dayProfit", signed(day));
        d.put("dayProfitPercent", Market.percent(value - day == 0 ? 0 : day * 100 / (value - day)));
        d.put("hisTransCount", (int) orders.stream().filter(o -> o.account == a && region.equals(o.stock.region()) && !"open".equals(o.status)).count());
        d.put("descUrl", "");
        return ok(d);
    }

    /** A market's account's positions: Hong Kong (GET /Trade/AccountGroup), US (/USTrade/Position), A shares (tradedata.ashx). */
    private Object positions(Call call, String region) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        return ok(positionList(a, region, call.get("symbol")));
    }

    /**
     * A stock's position on its page (GET /Trade/StockPosition, the HK or US account): the
     * account's holding of the symbol in the market sent.
     */
    private Object stockPosition(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        return ok(s == null ? new ArrayList<>() : positionList(a, s.region(), s.code));
    }

    /**
     * An A share's position and today's open orders on its page (GET /Trade/StockPositionOrder).
     */
    private Object stockPositionOrder(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        String code = s == null ? call.get("symbol") : s.code;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("position", s == null ? new ArrayList<>() : positionList(a, s.region(), code));
        d.put("order", openOrders(a, code));
        return ok(d);
    }

    /**
     * The K-line's B/S marks (BSPointBean): the fills of the stock asked by the user's own orders,
     * broker B's and its 盈录 account's, oldest first, within from..to (yyyyMMddHHmmss, each may be
     * absent). The chart's days are the market's: a mark stands as many days from its fill as
     * market.json's date stands from today, so a fill of today marks the chart's today.
     */
    private Object bsPoints(Call call) {
        Users.User user = server.users.byToken(call.token());
        if (user == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        long shift = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(server.market.date));
        String from = call.get("from"), to = call.get("to");
        List<Order> fills = new ArrayList<>(orders);
        fills.addAll(ylOrders);
        fills.sort((x, y) -> String.valueOf(x.filledTime).compareTo(String.valueOf(y.filledTime)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : fills) {
            if (o.stock != s || o.filled == 0 || !o.account.userId.equals(user.userId)) continue;
            String t = LocalDateTime.parse(o.filledTime, TIME).plusDays(shift).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            if (t.compareTo(from) < 0 || !to.isEmpty() && t.substring(0, Math.min(t.length(), to.length())).compareTo(to) > 0) continue;
            rows.add(StockServer.map("bsType", o.bs, "orderTime", t, "price", Market.price(s, o.execPrice), "qty", o.filled, "orderNo", o.orderNo));
        }
        return StockServer.map("code", 0, "data", rows);
    }

    /** The account's positions in a region, of one symbol where one is given (TjzPositionBean's rows). */
    private List<Map<String, Object>> positionList(Account a, String region, String symbol) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock s = stockOf(h);
                if (s == null || !region.equals(s.region()) || h.quantity <= 0) continue;
                if (!symbol.isEmpty() && !s.code.equalsIgnoreCase(symbol)) continue;
                Figures f = figures(h, s);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("stockName", s.name);
                r.put("symbol", s.code);
                r.put("market", s.region());
                r.put("detailMarket", s.market);
                r.put("innerCode", s.innerCode);
                r.put("quantity", h.quantity);
                r.put("available", h.quantity - openSellQuantity(a, s));
                r.put("cost", Market.price(s, h.cost));
                r.put("nowPrice", Market.price(s, s.last()));
                r.put("PreClosePx", s.preClose());
                r.put("marketValue", money(f.value));
                r.put("profit", signed(f.profit));
                r.put("profitPercent", Market.percent(f.cost == 0 ? 0 : f.profit * 100 / f.cost));
                r.put("isShort", 0);
                r.put("canShort", 0);
                rows.add(r);
            }
        }
        return rows;
    }

    /**
     * A market's account's risk rate (RiskManageTJZBean: the risk page, the account pages' risk
     * icon): the loan (cash below zero) over the market's holdings at the last price; a cash
     * account borrows nothing, so its loan and rate are 0. /Client/RiskRateV2 names the Hong Kong
     * or the A-share account by its fund account id, /Client/USRiskRateV2 the US one.
     */
    private Object riskRate(Call call, String region) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        if (region == null) {
            region = a.a != null && a.a.fullFundAccountId.equals(call.get("fundAccountId")) ? "A" : "HK";
        }
        String currency = currencyOf(region);
        double loan = Math.max(0, -a.cash(currency));
        double value = 0;
        synchronized (a) {
            for (Holding h : a.holdings) {
                Market.Stock s = stockOf(h);
                if (s != null && region.equals(s.region())) value += h.quantity * s.last();
            }
        }
        double rate = value == 0 ? 0 : loan / value;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("currency", currency);
        d.put("loanAmt", money(loan));
        d.put("rate", String.format(Locale.ROOT, "%.4f", rate));
        d.put("ratePercent", String.format(Locale.ROOT, "%.2f%%", rate * 100));
        d.put("riskImg", "");
        d.put("riskImg_Black", "");
        d.put("riskTip", "");
        return ok(d);
    }

    private Object riskInfo(Call call) {
        Account a = account(call);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("canNotTrade", a == null ? 1 : a.canNotTrade);
        d.put("riskAbility", 0);
        d.put("riskTip", a == null ? "未开通交易账户" : "");
        d.put("riskButtonText", "");
        d.put("riskH5Url", "");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        // The app shows the risk dialog only for a message with canNotTrade 1
        m.put("message", d.get("riskTip"));
        m.put("data", d);
        return m;
    }

    // ---- orders

    private Object search(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Stock s : server.market.search(call.get("q"))) {
            if (s.isIndex()) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("stockcode", s.code);
            r.put("stockname", s.name);
            r.put("market", s.market);
            r.put("innercode", String.valueOf(s.innerCode));
            r.put("beforetradingstatus", "");
            list.add(r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("q", call.get("q"));
        m.put("list", list);
        return m;
    }

    private static Map<String, Object> proxyError(int no, String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_no", no);
        m.put("error_info", info);
        return m;
    }

    /** Cash held by the account's open buys, in a currency. */
    private double frozenCash(Account a, String currency) {
        double frozen = 0;
        for (Order o : ordersOf(a)) {
            if (o.account == a && "open".equals(o.status) && "B".equals(o.bs) && currency.equals(o.stock.currency)) {
                frozen += o.price * o.quantity;
            }
        }
        return frozen;
    }

    private int openSellQuantity(Account a, Market.Stock s) {
        int q = 0;
        for (Order o : ordersOf(a)) {
            if (o.account == a && "open".equals(o.status) && "S".equals(o.bs) && o.stock == s) q += o.quantity;
        }
        return q;
    }

    /** Request 226: the order page of a stock, from the market and the account. */
    private Object orderPage(Call call) {
        Account a = traded(call);
        // a 盈录 account's page shows before its trade password is asked (the order asks it: error_no 1)
        if (a == null) a = ylNamed(call);
        if (a == null) return proxyError(2, "请输入交易密码");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex()) return proxyError(-1, "该股票暂不支持交易");
        match();
        double last = s.last();
        double af = a.cash(s.currency) - frozenCash(a, s.currency);
        Holding h = a.holding(s.code);
        int lot = Math.max(1, s.lot);
        int canBuy = (int) (af / (last * lot)) * lot;
        int canSell = h == null ? 0 : h.quantity - openSellQuantity(a, s);
        Map<String, Object> m = proxyError(0, "");
        m.put("update", "0");
        m.put("stockName", s.name);
        m.put("symbol", s.code);
        m.put("market", call.get("market", s.market));
        m.put("detailMarket", s.market);
        m.put("innerCode", String.valueOf(s.innerCode));
        m.put("lastPrice", Market.price(s, last));
        m.put("updownRate", Market.percent(s.changeRate()));
        m.put("updownPirce", String.format(Locale.ROOT, "%+.3f", s.change()));
        m.put("priceStep", String.valueOf(s.priceStep));
        m.put("lots", String.valueOf(lot));
        m.put("maxQuantity", String.valueOf(Math.max(0, canSell)));
        m.put("amount", money(af));
        m.put("cash", money(a.cash(s.currency)));
        m.put("af", money(af));
        m.put("buyingPower", money(af));
        m.put("currency", s.currency);
        m.put("buyname", "买入");
        m.put("sellname", "卖出");
        m.put("isShortB", "0");
        m.put("isShortS", "0");
        m.put("warning", "");
        m.put("loanconfirm", data.loanConfirm);
        m.putAll(data.marketOrder);
        m.put("feeRateTitle", "佣金");
        m.put("feeRateValue", "0.03%");
        m.put("canBuy", String.valueOf(Math.max(0, canBuy)));
        m.put("isdlp", leverage(s) > 0 ? "1" : "0");
        return m;
    }

    private Object[] place(Account a, Market.Stock s, String bs, double price, int quantity, String orderType) {
        return place(a, s, bs, price, quantity, orderType, false);
    }

    /**
     * Places an order (odd: an odd lot, 碎股, which needs no whole number of lots). Answers
     * {0, the order} when accepted, else the refusal (code, text).
     */
    private Object[] place(Account a, Market.Stock s, String bs, double price, int quantity, String orderType, boolean odd) {
        if ("1".equals(orderType) || price <= 0) price = s.last();
        Object[] refused = refusal(a, s, bs, price, quantity, odd);
        if (refused != null) return refused;
        Order o = new Order();
        o.orderNo = String.valueOf(100000 + orderNumbers.getAndIncrement());
        o.account = a;
        o.stock = s;
        o.bs = bs;
        o.price = price;
        o.quantity = quantity;
        o.orderType = orderType;
        o.time = LocalDateTime.now().format(TIME);
        ordersOf(a).add(o);
        match();
        return new Object[] {0, o};
    }

    /**
     * Why the account can't take an order: a quantity that is no whole number of lots (unless odd),
     * a buy past the cash for price x quantity, a sell past the shares not held by other open
     * sells; null when it can.
     */
    private Object[] refusal(Account a, Market.Stock s, String bs, double price, int quantity, boolean odd) {
        if (quantity <= 0) return new Object[] {-1, "委托数量不正确"};
        if (s.lot > 1 && quantity % s.lot != 0 && !odd) return new Object[] {-1, "委托数量须为每手股数的整数倍"};
        if ("B".equals(bs)) {
            double af = a.cash(s.currency) - frozenCash(a, s.currency);
            if (price * quantity > af) {
                return new Object[] {-4, String.format(Locale.ROOT, "可用资金不足，本单需%s %s，可用%s %s", money(price * quantity), s.currency, money(af), s.currency)};
            }
        } else {
            Holding h = a.holding(s.code);
            int free = h == null ? 0 : h.quantity - openSellQuantity(a, s);
            if (quantity > free) return new Object[] {-4, "可卖数量不足，可卖" + Math.max(0, free) + "股"};
        }
        return null;
    }

    /** Fills the open orders whose price meets their stock's last price; cash and holdings follow. */
    public synchronized void match() {
        List<Order> all = new ArrayList<>(orders);
        all.addAll(ylOrders);
        for (Order o : all) {
            if (!"open".equals(o.status)) continue;
            double last = o.stock.last();
            boolean meets = "B".equals(o.bs) ? o.price >= last : o.price <= last;
            if (!meets) continue;
            Account a = o.account;
            synchronized (a) {
                double amount = last * o.quantity;
                Holding h = a.holding(o.stock.code);
                int from = h == null ? 0 : h.quantity;
                if ("B".equals(o.bs)) {
                    a.cash.put(o.stock.currency, a.cash(o.stock.currency) - amount);
                    if (h == null) {
                        h = new Holding();
                        h.symbol = o.stock.code;
                        h.market = o.stock.market;
                        h.opened = LocalDate.now().toString();
                        a.holdings.add(h);
                    }
                    h.cost = (h.cost * h.quantity + amount) / (h.quantity + o.quantity);
                    h.quantity += o.quantity;
                    h.records.add(fillRecord(o, last, from, h));
                } else {
                    a.cash.put(o.stock.currency, a.cash(o.stock.currency) + amount);
                    h.quantity -= o.quantity;
                    h.sold += o.quantity;
                    h.soldAmount += amount;
                    h.records.add(fillRecord(o, last, from, h));
                    if (h.quantity <= 0) {
                        a.holdings.remove(h);
                        Closed c = new Closed();
                        c.transID = String.valueOf(300000 + orderNumbers.getAndIncrement());
                        c.account = a;
                        c.stock = o.stock;
                        c.quantity = h.sold;
                        c.buyPrice = h.cost;
                        c.sellPrice = h.soldAmount / h.sold;
                        c.openDate = h.opened == null ? "" : h.opened;
                        c.cleanDate = LocalDate.now().toString();
                        c.records = h.records;
                        closedPositions.add(c);
                    }
                }
            }
            o.filled = o.quantity;
            o.execPrice = last;
            o.status = "filled";
            o.filledTime = LocalDateTime.now().format(TIME);
            attachedConditions(o);
        }
    }

    /** A fill as both 历史持仓明细 list it (type 2, a trade): the quantity before and after, the cost after; no fees. */
    private static Map<String, Object> fillRecord(Order o, double price, int from, Holding h) {
        return StockServer.map("type", 2, "typeName", "B".equals(o.bs) ? "买入" : "卖出", "bsType", o.bs,
                "recordTime", LocalDateTime.now().format(TIME), "exePrice", Market.price(o.stock, price),
                "fromQty", from, "toQty", h.quantity, "toCost", Market.price(o.stock, h.cost),
                "cost", Market.price(o.stock, h.cost), "commissionFee", money(0), "totalFee", money(0),
                "orderNo", Integer.parseInt(o.orderNo), "id", Integer.parseInt(o.orderNo), "isAnPan", 0, "feeList", new ArrayList<>());
    }

    /** Request 233: an order from the order page. */
    private Object proxyOrder(Call call) {
        Account a = traded(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex()) return proxyError(-1, "该股票暂不支持交易");
        Object[] r = place(a, s, call.get("bsType"), call.getDouble("price", 0), call.getInt("quantity", 0), call.get("orderType", "0"),
                "1".equals(call.get("isodd")));
        if ((int) r[0] != 0) return proxyError((int) r[0], (String) r[1]);
        Order o = (Order) r[1];
        attach(o, call);
        return proxyError(0, "filled".equals(o.status) ? "委托已成交，委托号" + o.orderNo : "委托已提交，委托号" + o.orderNo);
    }

    // ---- attached orders (request 233's 止盈/止损)

    /** Keeps an order's attached take-profit/stop-loss; placed at once when the order has already filled. */
    private synchronized void attach(Order o, Call call) {
        if (!"1".equals(call.get("isExistConditionOrder"))) return;
        o.attached = call;
        attachedConditions(o);
    }

    /**
     * A filled order's attached orders become the account's condition orders, on the side the app
     * sent (conditionbstype): conditionType 1 a take-profit (附加止盈, 2) at stopEarnPrice, 2 a
     * stop-loss (附加止损, 3) at stopLossPrice, 3 both; their order types earnOrdType/lossOrdType;
     * lifeType 1 for the day, 2 until cancelled (the lists' 30 days).
     */
    private void attachedConditions(Order o) {
        Call call = o.attached;
        if (call == null || !"filled".equals(o.status)) return;
        o.attached = null;
        int type = call.getInt("conditionType", 0);
        if (type == 1 || type == 3) attachedCondition(o, call, 2, call.get("stopEarnPrice"), call.get("stopEarnQty"), call.getInt("earnOrdType", 0));
        if (type == 2 || type == 3) attachedCondition(o, call, 3, call.get("stopLossPrice"), call.get("stopLossQty"), call.getInt("lossOrdType", 0));
    }

    private void attachedCondition(Order o, Call call, int conditionType, String price, String quantity, int orderType) {
        Condition c = new Condition();
        c.conditionId = 500000 + orderNumbers.getAndIncrement();
        c.account = o.account;
        c.stock = o.stock;
        c.bs = call.get("conditionbstype", "B".equals(o.bs) ? "S" : "B");
        c.conditionType = conditionType;
        c.triggerPrice = price;
        c.orderPrice = price;
        c.orderType = orderType;
        c.quantity = quantity;
        c.expireTimeType = call.getInt("lifeType", 1) == 2 ? 1 : 0;
        c.time = LocalDateTime.now().format(TIME);
        c.placedAt = o.stock.last();
        conditionsOf(o.account).add(c);
    }

    /** The list an account's condition orders live in: broker B's conditions, or a 盈录 account's ylConditions. */
    private List<Condition> conditionsOf(Account a) {
        return a instanceof YlAccount ? ylConditions : conditions;
    }

    /**
     * Request 527 (the order page's 条件单): a condition order of the account, waiting with its other
     * condition orders: at the trigger price (stopEarnPrice) it places stopEarnQty shares, a limit
     * at that price or a market order (priceType 1), for the day (lifeType 1) or 30 days (2).
     * Refused, with its text, where the account can't take that order now.
     */
    private Object conditionAdd(Call call) {
        Account a = traded(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex()) return proxyError(-1, "该股票暂不支持条件单");
        double trigger = number(call.get("stopEarnPrice"));
        if (trigger <= 0) return proxyError(-1, "触发价格不正确");
        int orderType = call.getInt("priceType", 0);
        Object[] refused = refusal(a, s, call.get("bsType"), orderType == 1 ? s.last() : trigger, call.getInt("stopEarnQty", 0), false);
        if (refused != null) return proxyError((int) refused[0], (String) refused[1]);
        Condition c = new Condition();
        c.conditionId = 500000 + orderNumbers.getAndIncrement();
        c.account = a;
        c.stock = s;
        c.bs = call.get("bsType");
        c.triggerPrice = call.get("stopEarnPrice");
        c.orderPrice = c.triggerPrice;
        c.orderType = orderType;
        c.quantity = call.get("stopEarnQty");
        c.expireTimeType = call.getInt("lifeType", 1) == 2 ? 1 : 0;
        c.time = LocalDateTime.now().format(TIME);
        c.placedAt = s.last();
        conditionsOf(a).add(c);
        return proxyError(0, "条件单已提交，条件单号" + c.conditionId);
    }

    private Object proxyCancel(Call call) {
        Account a = traded(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        Order o = order(a, call.get("orderNo"));
        if (o == null || !"open".equals(o.status)) return proxyError(-1, "委托已成交或已撤销");
        o.status = "cancelled";
        return proxyError(0, "撤单成功");
    }

    /** Request 236 (历史持仓): the account's positions sold down to nothing, newest first, by page and pagesize. */
    private Object closedPositionList(Call call) {
        Account a = account(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        match();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Closed c : closedPositions) {
            if (c.account != a) continue;
            Market.Stock s = c.stock;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("transID", c.transID);
            r.put("market", s.region());
            r.put("detailedMarket", s.market);
            r.put("innerCode", String.valueOf(s.innerCode));
            r.put("symbol", s.code);
            r.put("stockName", s.name);
            r.put("openDate", c.openDate.isEmpty() ? "--" : c.openDate);
            r.put("cleanDate", c.cleanDate);
            r.put("posDay", holdDays(c));
            r.put("avgBuyPrice", Market.price(s, c.buyPrice));
            r.put("avgSellPrice", Market.price(s, c.sellPrice));
            r.put("profit", c.profit());
            r.put("profitPercent", c.rate());
            r.put("isshort", "0");
            r.put("isdlp", "0");
            rows.add(0, r);
        }
        int size = call.getInt("pagesize", 20) > 0 ? call.getInt("pagesize", 20) : 20;
        int from = Math.min(rows.size(), (Math.max(1, call.getInt("page", 1)) - 1) * size);
        Map<String, Object> m = proxyError(0, "");
        m.put("data", rows.subList(from, Math.min(rows.size(), from + size)));
        return m;
    }

    /** The days a closed position was held, "--" for a holding of accounts.json (no open date). */
    private static String holdDays(Closed c) {
        return c.openDate.isEmpty() ? "--"
                : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(c.openDate), LocalDate.parse(c.cleanDate)) + 1);
    }

    /**
     * GET /TradeData/HisPositionDetail?transId (StockHistoryPositionDetailsData): a closed position
     * of the account, as its 历史持仓 row, with its fills.
     */
    private Object closedPositionDetail(Call call) {
        Account a = account(call);
        // a 盈录 account's (its user's token)
        if (a == null) a = ylAccountOf(call.get("userToken"));
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        for (Closed c : closedPositions) {
            if (c.account != a || !c.transID.equals(call.get("transId"))) continue;
            Market.Stock s = c.stock;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("transId", c.transID);
            d.put("stockName", s.name);
            d.put("symbol", s.code);
            d.put("market", s.region());
            d.put("detailedMarket", s.market);
            d.put("innerCode", s.innerCode);
            d.put("isShort", "0");
            d.put("buyAvgPrice", Market.price(s, c.buyPrice));
            d.put("sellAvgPrice", Market.price(s, c.sellPrice));
            d.put("profit", c.profit());
            d.put("profitRate", c.rate());
            d.put("openTime", c.openDate.isEmpty() ? "--" : c.openDate);
            d.put("closeTime", c.cleanDate);
            d.put("positionDays", holdDays(c));
            d.put("transactionRecordList", c.records);
            return ok(d);
        }
        return fail(1, "历史持仓不存在");
    }

    /** GET /Trade/HisPositionDetail?transId (TradeHistoryPositionDetailsTjzBean): the same closed position and fills. */
    @SuppressWarnings("unchecked")
    private Object closedPositionDetailTjz(Call call) {
        Map<String, Object> m = (Map<String, Object>) closedPositionDetail(call);
        Map<String, Object> d = (Map<String, Object>) m.get("data");
        if (d == null) return m;
        Map<String, Object> info = StockServer.map("transId", Integer.parseInt((String) d.get("transId")), "stockName", d.get("stockName"),
                "symbol", d.get("symbol"), "market", d.get("market"), "detailMarket", d.get("detailedMarket"),
                "innerCode", String.valueOf(d.get("innerCode")), "isShort", 0, "buyPrice", d.get("buyAvgPrice"),
                "sellPrice", d.get("sellAvgPrice"), "profit", d.get("profit"), "profitRate", d.get("profitRate"),
                "holdTime", d.get("positionDays"), "openTime", d.get("openTime"), "closeTime", d.get("closeTime"));
        return ok(StockServer.map("transactionInfo", info, "details", d.get("transactionRecordList")));
    }

    /**
     * 历史持仓 (TradeHistoryPositionTjzActivity): the closed positions of the account the request names
     * (server: its fund account), the Hong Kong ones on /HKTrade, the US and A-share ones on /Trade,
     * newest first (TradeHistoryPositionTjzBean).
     */
    private Object closedPositions(Call call, boolean hk) {
        Account a = accountOf(call.get("userToken", call.token()));
        if (a == null || byFundAccount(call.get("server")) != a) {
            return fail(-2, "登录时长失效,请重新登录");
        }
        match();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Closed c : closedPositions) {
            if (c.account != a || "HK".equals(c.stock.region()) != hk) continue;
            Market.Stock s = c.stock;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("transId", Integer.parseInt(c.transID));
            r.put("symbol", s.code);
            r.put("stockName", s.name);
            r.put("innerCode", String.valueOf(s.innerCode));
            r.put("market", s.market);
            r.put("detailMarket", s.market);
            r.put("openTime", c.openDate.isEmpty() ? "--" : c.openDate);
            r.put("closeTime", c.cleanDate);
            r.put("holdTime", c.openDate.isEmpty() ? "--" : holdDays(c) + "天");
            r.put("buyPrice", Market.price(s, c.buyPrice));
            r.put("sellPrice", Market.price(s, c.sellPrice));
            r.put("isShort", 0);
            r.put("profit", c.profit());
            r.put("profitRate", c.rate());
            r.put("beforetradingstatus", "");
            rows.add(0, r);
        }
        return ok(rows);
    }

    /**
     * 更多's sections (accounts.json's more) for a user who holds the market's account; code 1,
     * the success TjzAccountMoreActivityV2 reads (TjzAccountMoreActivity reads no code).
     */
    private Object more(Call call, String market) {
        Account a = accountOf(call.token());
        if (a == null) return fail(-1, "未开通交易账户");
        if ("US".equals(market) && a.us == null || "A".equals(market) && a.a == null) return fail(-1, "未开通该市场账户");
        Map<String, Object> m = new LinkedHashMap<>(data.more);
        m.put("code", 1);
        m.put("message", "");
        return m;
    }

    /** 常用设备: the devices that passed the account's SMS step, the last logged in first (TjzDeviceListBean). */
    private Object deviceList(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        if (a == null || byFundAccount(call.get("fundAccountId")) != a) return fail(1, "资金账号不存在");
        List<Device> devices = new ArrayList<>(a.devices.values());
        devices.sort((x, y) -> String.valueOf(y.lastLoginTime).compareTo(String.valueOf(x.lastLoginTime)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Device d : devices) {
            rows.add(StockServer.map("deviceId", d.deviceId, "deviceName", d.deviceName, "addTime", d.addTime,
                    "lastLoginTime", d.lastLoginTime == null ? "" : d.lastLoginTime, "id", rows.size() + 1,
                    "fundAccountId", a.fundAccountId, "fundAccountType", a.fundAccountType));
        }
        return ok(StockServer.map("tip", "已验证" + rows.size() + "台设备，删除后该设备登录需再次短信验证", "list", rows));
    }

    /** 常用设备's 删除: the device must pass the SMS step again (TjzDeviceDeleteBean). */
    private Object deviceDelete(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        if (a == null || byFundAccount(call.get("fundAccountId")) != a) return fail(1, "资金账号不存在");
        if (a.devices.remove(call.get("deviceId")) == null) return fail(1, "设备不存在");
        return StockServer.map("code", 0, "message", "删除成功", "isOk", true);
    }

    /**
     * 日结单 (DailyStatementTJZBean): for the market asked (HK, US, SH the A shares) and the year, a
     * statement for each day the account's orders filled there, grouped by month, the newest first;
     * a month's own statement (its id) once the month is over. yearArray: the years with statements,
     * the newest first, this year at least.
     */
    private Object statements(Call call) {
        Account a = byFundAccount(call.get("fundAccountId"));
        if (a == null) return fail(1, "资金账号不存在");
        String region = "SH".equals(call.get("market")) ? "A" : call.get("market");
        java.util.TreeSet<LocalDate> days = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (Order o : orders) {
            if (o.account == a && "filled".equals(o.status) && o.stock.region().equals(region)) {
                days.add(LocalDateTime.parse(o.time, TIME).toLocalDate());
            }
        }
        java.util.TreeSet<Integer> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        years.add(LocalDate.now().getYear());
        Map<java.time.YearMonth, List<Map<String, Object>>> months = new LinkedHashMap<>();
        for (LocalDate day : days) {
            years.add(day.getYear());
            if (day.getYear() != call.getInt("year", 0)) continue;
            months.computeIfAbsent(java.time.YearMonth.from(day), m -> new ArrayList<>()).add(StockServer.map(
                    "id", call.get("market") + "-" + day, "pdfName", day.getMonthValue() + "月" + day.getDayOfMonth(), "pdfType", 1));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        months.forEach((month, dayRows) -> data.add(StockServer.map(
                "id", month.isBefore(java.time.YearMonth.now()) ? call.get("market") + "-" + month : "",
                "pdfName", month.getMonthValue() + "月", "pdfType", 2, "dayPdfModels", dayRows)));
        Map<String, Object> m = ok(data);
        m.put("yearArray", new ArrayList<>(years));
        return m;
    }

    /**
     * A statement's file (PdfPreviewTJZActivity) by the id that 日结单 lists, for the signed-in user
     * who asks (userToken): broker B's by its fund account and the market's day or month ("HK-2026-12-16",
     * "HK-2026-12"), a 盈录 account's by the account's own ("66003-20261213", "66003-202612"); a PDF
     * of the fills of that day or month, as the list finds them, and the account's cash. Null for
     * another id (the futures account's, FuturesRoutes).
     */
    private Object statementFile(Call call) {
        String id = call.get("id");
        int dash = id.indexOf('-');
        if (dash < 0) return null;
        String owner = id.substring(0, dash), period = id.substring(dash + 1), region = null;
        Account a;
        if (call.get("fundAccountId").isEmpty()) {
            a = ylAccountOf(call.token());
            if (a == null || !a.fundAccountId.equals(owner) || !period.matches("\\d{6}|\\d{8}")) return null;
            period = Pdf.period(period);
        } else {
            a = byFundAccount(call.get("fundAccountId"));
            if (a == null || a != accountOf(call.token())) return null;
            region = "SH".equals(owner) ? "A" : owner;
        }
        List<String> lines = new ArrayList<>();
        lines.add((period.length() > 7 ? "日结单 " : "月结单 ") + period);
        lines.add("资金账号 " + call.get("fundAccountId", a.fundAccountId));
        lines.add("成交");
        for (Order o : a instanceof YlAccount ? ylOrders : orders) {
            String when = a instanceof YlAccount ? o.filledTime : o.time;
            if (o.account != a || o.filled == 0 || !when.startsWith(period) || region != null && !o.stock.region().equals(region)) continue;
            lines.add(when + "  " + o.stock.code + " " + o.stock.name + "  " + ("B".equals(o.bs) ? "买入" : "卖出") + " " + o.filled
                    + " @ " + Market.price(o.stock, o.execPrice) + "  " + money(o.filled * o.execPrice) + " " + currencyOf(o.stock));
        }
        lines.add("现金");
        a.cash.forEach((currency, value) -> lines.add(currency + " " + money(value)));
        return Pdf.response(lines);
    }

    /** POST /Trade/PlaceOrder (the "新建挂单" screen). */
    private Object placeOrder(Call call) {
        Account a = traded(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex()) return fail(1, "该股票暂不支持交易");
        Object[] r = place(a, s, call.get("bsType"), call.getDouble("price", 0), call.getInt("qty", 0), call.get("orderType", "0"));
        return orderAnswer(String.valueOf(r[0]), (int) r[0] == 0 ? "委托已提交，委托号" + ((Order) r[1]).orderNo : r[1]);
    }

    private Order order(Account a, String orderNo) {
        for (Order o : ordersOf(a)) {
            if (o.account == a && o.orderNo.equals(orderNo)) return o;
        }
        return null;
    }

    private Map<String, Object> orderRow(Order o) {
        Market.Stock s = o.stock;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("stockName", s.name);
        r.put("symbol", s.code);
        r.put("market", s.region());
        r.put("detailMarket", s.market);
        r.put("innerCode", s.innerCode);
        r.put("bsType", o.bs);
        r.put("bsName", "B".equals(o.bs) ? "买入" : "卖出");
        r.put("price", Market.price(s, o.price));
        r.put("priceShow", Market.price(s, o.price));
        r.put("quantity", o.quantity);
        r.put("filled", o.filled);
        r.put("execPrice", o.filled > 0 ? Market.price(s, o.execPrice) : "");
        r.put("nowPrice", Market.price(s, s.last()));
        r.put("preClose", s.preClose());
        r.put("updownRate", Market.percent(s.changeRate()));
        r.put("orderNo", o.orderNo);
        r.put("orderTime", o.time);
        r.put("orderType", o.orderType);
        r.put("orderStatus", o.status);
        r.put("statusName", statusName(o));
        r.put("isAnPan", 0);
        r.put("isShort", 0);
        r.put("note", "");
        return r;
    }

    private static String statusName(Order o) {
        return "open".equals(o.status) ? "未成交" : "filled".equals(o.status) ? "已成交" : "已撤单";
    }

    /** Today's open orders, the ones that can still be cancelled (of one symbol where one is given). */
    private Object todayOrders(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        // Each account's page (the HK, US or A-share fund id) lists that market's orders
        String id = call.get("fundAccountId");
        String region = a.us != null && a.us.fullFundAccountId.equals(id) ? "US" : a.a != null && a.a.fullFundAccountId.equals(id) ? "A"
                : a.fullFundAccountId.equals(id) || a.fundAccountId.equals(id) ? "HK" : null;
        List<Map<String, Object>> rows = openOrders(a, call.get("symbol"));
        if (region != null) rows.removeIf(r -> !region.equals(r.get("market")));
        return ok(rows);
    }

    /** The account's open orders, newest first, of one symbol where one is given. */
    private List<Map<String, Object>> openOrders(Account a, String symbol) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            if (o.account != a || !"open".equals(o.status)) continue;
            if (!symbol.isEmpty() && !o.stock.code.equalsIgnoreCase(symbol)) continue;
            rows.add(0, orderRow(o));
        }
        return rows;
    }

    private Object cancel(Call call, String orderNo) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        Order o = order(a, orderNo);
        if (o == null || !"open".equals(o.status)) return orderAnswer("1", o == null ? "委托不存在" : "委托已成交或已撤销");
        o.status = "cancelled";
        // The US list toasts the message, the HK and A-share lists data.information
        return ok("撤单成功", StockServer.map("status", "0", "information", "撤单成功"));
    }

    /**
     * The orders of the market whose account fundAccountId names (GET /Trade/HisOrderList: HK or
     * A-share, /USTrade/HisOrderList: US) between fromDate and toDate ("yyyy-MM-dd"), newest first,
     * filtered as the history's 筛选 sends: bsFlag 1 买入, 2 卖出 (3 沽空 and 4 平仓 match no order:
     * the stand-in's orders go long), orderType 0/L/I/E/S a limit order and 1/A a market one,
     * orderStatus 5 全部成交, 4 已撤单, 6 已拒绝 (a refused order is never kept); "-1" or none is all.
     */
    private Object historyOrders(Call call, String market) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        String id = call.get("fundAccountId");
        String region = "US".equals(market) ? "US" : a.a != null && a.a.fullFundAccountId.equals(id) ? "A" : "HK";
        String from = call.get("fromDate");
        String to = call.get("toDate");
        String bs = Map.of("1", "B", "2", "S", "3", "", "4", "").getOrDefault(call.get("bsFlag"), null);
        String type = call.get("orderType");
        String status = Map.of("5", "filled", "4", "cancelled", "6", "").getOrDefault(call.get("orderStatus"), null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : ordersOf(a)) {
            if (o.account != a || !region.equals(o.stock.region())) continue;
            String day = o.time.substring(0, 10);
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            if ("1".equals(call.get("onlyFilled")) && o.filled == 0) continue;
            if (!call.get("symbol").isEmpty() && !o.stock.code.equalsIgnoreCase(call.get("symbol"))) continue;
            if (bs != null && !bs.equals(o.bs) || status != null && !status.equals(o.status)) continue;
            if (!type.isEmpty() && !"-1".equals(type) && !o.orderType.equals("1".equals(type) || "A".equals(type) ? "1" : "0")) continue;
            if (!call.get("orderNo").isEmpty() && !List.of(call.get("orderNo").split(",")).contains(o.orderNo)) continue;
            rows.add(0, orderRow(o));
        }
        return ok(rows);
    }

    /**
     * An order's detail (TjzEntrustDetailBean): its row, no charges (the stand-in takes no fees),
     * and its execution once it filled.
     */
    private Object orderDetail(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        match();
        Order o = order(a, call.get("orderNo"));
        if (o == null) return fail(1, "委托不存在");
        Map<String, Object> order = orderRow(o);
        order.put("orderBizType", 0);
        order.put("charges", new ArrayList<>());
        order.put("totalFee", money(0));
        List<Map<String, Object>> execution = new ArrayList<>();
        if (o.filled > 0) {
            execution.add(StockServer.map("execTime", o.filledTime, "price", Market.price(o.stock, o.execPrice), "quantity", String.valueOf(o.filled)));
        }
        return ok(StockServer.map("order", order, "execution", execution));
    }

    // ---- condition orders

    /** POST /Condition/PlaceOrder: a condition order of the account (PlaceOrderResultTJZData). */
    private Object placeCondition(Call call) {
        Account a = traded(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex()) return fail(1, "该股票暂不支持条件单");
        String refused = refusal(s, call);
        if (refused != null) return fail(1, refused);
        Condition c = new Condition();
        c.conditionId = 500000 + orderNumbers.getAndIncrement();
        c.account = a;
        c.stock = s;
        c.time = LocalDateTime.now().format(TIME);
        fill(c, call);
        conditions.add(c);
        return ok("条件单已提交", StockServer.map("conditionId", c.conditionId, "status", "0", "information", "条件单已提交"));
    }

    /** Why a condition order's figures are refused (trigger price, quantity in lots), or null. */
    private static String refusal(Market.Stock s, Call call) {
        if (call.getInt("conditionType", 0) == 0 && call.getDouble("triggerPrice", 0) <= 0) return "触发价格不正确";
        double track;
        try {
            track = Double.parseDouble(call.getInt("trackType", 0) == 1 ? call.get("trackRate").replace("%", "") : call.get("trackAmt"));
        } catch (NumberFormatException e) {
            track = 0;
        }
        if (call.getInt("conditionType", 0) == 1 && track <= 0) {
            return call.getInt("trackType", 0) == 1 ? "跟踪比例不正确" : "跟踪金额不正确";
        }
        int quantity = call.getInt("quantity", 0);
        if (quantity <= 0) return "委托数量不正确";
        if (s.lot > 1 && quantity % s.lot != 0) return "委托数量须为每手股数的整数倍";
        return null;
    }

    private static void fill(Condition c, Call call) {
        c.bs = call.get("bsType", c.bs == null ? "B" : c.bs);
        c.conditionType = call.getInt("conditionType", c.conditionType);
        c.triggerPrice = call.get("triggerPrice", c.triggerPrice);
        c.orderPrice = call.get("orderPrice", c.orderPrice == null ? c.triggerPrice : c.orderPrice);
        c.orderType = call.getInt("orderType", c.orderType);
        c.placedAt = c.stock.last();
        c.quantity = call.get("quantity", c.quantity);
        c.expireTimeType = call.getInt("expireTimeType", c.expireTimeType);
        c.trackType = call.getInt("trackType", c.trackType);
        c.trackAmt = call.get("trackAmt", c.trackAmt);
        c.trackRate = call.get("trackRate", c.trackRate);
        c.tradePriceSpread = call.get("tradePriceSpread", c.tradePriceSpread);
    }

    private Condition condition(Account a, String id) {
        for (Condition c : conditions) {
            if (c.account == a && String.valueOf(c.conditionId).equals(id)) return c;
        }
        return null;
    }

    private Object updateCondition(Call call) {
        Account a = traded(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        Condition c = condition(a, call.get("conditionId"));
        if (c == null || c.status != 0) return fail(1, "条件单不存在或已失效");
        String refused = refusal(c.stock, call);
        if (refused != null) return fail(1, refused);
        fill(c, call);
        return ok("条件单已修改", StockServer.map("conditionId", c.conditionId, "status", "0", "information", "条件单已修改"));
    }

    /** POST /Condition/CancelOrder {userToken, fundAccountId, conditionId}: read as code and message. */
    private Object cancelCondition(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        Condition c = condition(a, call.get("conditionId"));
        if (c == null || c.status != 0) return fail(1, "条件单不存在或已失效");
        c.status = 4;
        return ok("条件单已撤销", null);
    }

    /** The day a condition order lapses: its own day (expireTimeType 0) or 30 days on (1). */
    private static String endDate(Condition c) {
        LocalDate day = LocalDate.parse(c.time.substring(0, 10));
        return (c.expireTimeType == 1 ? day.plusDays(30) : day).toString();
    }

    private Map<String, Object> conditionRow(Condition c) {
        Market.Stock s = c.stock;
        boolean buy = "B".equals(c.bs);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("conditionId", c.conditionId);
        r.put("conditionType", c.conditionType);
        r.put("fundAccountId", c.account.fullFundAccountId);
        r.put("stockName", s.name);
        r.put("symbol", s.code);
        r.put("market", s.region());
        r.put("detailMarket", s.market);
        r.put("innerCode", String.valueOf(s.innerCode));
        r.put("bsType", c.bs);
        r.put("bsName", buy ? "买入" : "卖出");
        r.put("isShort", 0);
        r.put("triggerType", 0);
        r.put("triggerPrice", c.triggerPrice);
        if (c.conditionType == 1) {
            String by = c.trackType == 1 ? "比例达到" + c.trackRate.replace("%", "") + "%" : "金额达到" + c.trackAmt;
            r.put("triggerTips", (buy ? "低点上升" : "高点回落") + by + "时触发，现价" + Market.price(s, s.last()));
        } else {
            r.put("triggerTips", "市价达到" + c.triggerPrice + "时触发，现价" + Market.price(s, s.last()));
        }
        r.put("orderPrice", c.orderPrice);
        r.put("orderPriceName", c.orderType == 1 ? "市价" : c.orderPrice);
        r.put("orderType", c.orderType);
        r.put("quantity", c.quantity);
        r.put("trackType", c.trackType);
        r.put("trackAmt", c.trackAmt);
        r.put("trackRate", c.trackRate);
        r.put("tradePriceSpread", c.tradePriceSpread);
        r.put("expireTimeType", c.expireTimeType);
        r.put("endTime", endDate(c));
        r.put("addTime", c.time);
        r.put("status", c.status);
        r.put("statusName", STATUS_NAMES[c.status]);
        r.put("triggerTime", c.triggerTime);
        // 委托明细: the order it placed (its number opens that order) and its fill, or the refusal
        r.put("relatedOrderNo", c.placed == null ? null : c.placed.orderNo);
        r.put("execQty", c.placed == null ? "0" : String.valueOf(c.placed.filled));
        r.put("execPrice", c.placed == null || c.placed.filled == 0 ? "--" : Market.price(s, c.placed.execPrice));
        r.put("note", c.note);
        return r;
    }

    /** A filter of the lists: empty or "-1" lets every value through. */
    private static boolean passes(Call call, String name, String value) {
        String wanted = call.get(name);
        return wanted.isEmpty() || "-1".equals(wanted) || wanted.equalsIgnoreCase(value);
    }

    /** A number the app sent as text, 0 where it sent none. */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static final String[] STATUS_NAMES = {"等待触发", "已触发", "触发失败", "已失效", "已撤销"};

    /**
     * The waiting condition orders, broker B's and 盈录's, come due: one past its last day lapses; a
     * fixed-price or attached one whose trigger price the last price reaches (from the side it stood
     * on when placed) places its order on its account, and is triggered, or failed where the order
     * is refused. A trailing stop waits.
     */
    private synchronized void settleConditions() {
        String today = LocalDate.now().toString();
        List<Condition> all = new ArrayList<>(conditions);
        all.addAll(ylConditions);
        for (Condition c : all) {
            if (c.status != 0) continue;
            if (endDate(c).compareTo(today) < 0) {
                c.status = 3;
                continue;
            }
            if (c.conditionType == 1) continue;
            double trigger = number(c.triggerPrice), last = c.stock.last();
            if (trigger <= 0 || (c.placedAt >= trigger ? last > trigger : last < trigger)) continue;
            double price = c.orderType == 1 ? 0 : number(c.orderPrice);
            Object[] r = place(c.account, c.stock, c.bs, price, (int) number(c.quantity), c.orderType == 1 ? "1" : "0");
            c.status = (int) r[0] == 0 ? 1 : 2;
            c.triggerTime = LocalDateTime.now().format(TIME);
            if (c.status == 1) c.placed = (Order) r[1];
            else c.note = (String) r[1];
        }
    }

    /**
     * The account's condition orders, current (waiting) or past, as the lists' filters ask, newest
     * first: the current ones with the count of past ones, the past ones (the history) as a list.
     */
    private Object conditionList(Call call, boolean current) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        settleConditions();
        String from = call.get("fromDate");
        String to = call.get("toDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        int history = 0;
        for (Condition c : conditions) {
            if (c.account != a) continue;
            if (c.status != 0) history++;
            if (current != (c.status == 0)) continue;
            String day = c.time.substring(0, 10);
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0) continue;
            if (!passes(call, "market", c.stock.region()) || !passes(call, "bsFlag", c.bs)
                    || !passes(call, "conditionType", String.valueOf(c.conditionType))
                    || !passes(call, "orderType", String.valueOf(c.orderType))
                    || !passes(call, "status", String.valueOf(c.status))) continue;
            rows.add(0, conditionRow(c));
        }
        return current ? ok(StockServer.map("hisCount", history, "order", rows)) : ok(rows);
    }

    private Object conditionDetail(Call call) {
        Account a = account(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        settleConditions();
        Condition c = condition(a, call.get("conditionId"));
        return c == null ? fail(1, "条件单不存在") : ok(conditionRow(c));
    }

    /** POST /Trade/TradePageV2 (and /USTrade/): the form's figures for a stock (TJZTradePageData). */
    private Object tradePageV2(Call call) {
        Account a = traded(call);
        if (a == null) return fail(-2, "登录时长失效,请重新登录");
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || s.isIndex()) return fail(1, "该股票暂不支持交易");
        match();
        double price = call.getDouble("price", 0) > 0 ? call.getDouble("price", 0) : s.last();
        double af = a.cash(s.currency) - frozenCash(a, s.currency);
        Holding h = a.holding(s.code);
        int lot = Math.max(1, s.lot);
        int canBuy = Math.max(0, (int) (af / (price * lot)) * lot);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("fundAccountId", a.fullFundAccountId);
        d.put("symbol", s.code);
        d.put("market", s.region());
        d.put("af", money(af));
        d.put("cash", money(a.cash(s.currency)));
        d.put("buyingPower", money(af));
        d.put("amount", money(af));
        d.put("cashMaxBuyQuantity", String.valueOf(canBuy));
        d.put("maxBuyQuantity", String.valueOf(canBuy));
        d.put("maxSellQuantity", String.valueOf(h == null ? 0 : Math.max(0, h.quantity - openSellQuantity(a, s))));
        d.put("qty", String.valueOf(h == null ? 0 : h.quantity));
        d.put("available", String.valueOf(h == null ? 0 : Math.max(0, h.quantity - openSellQuantity(a, s))));
        d.put("isShortB", "0");
        d.put("isShortS", "0");
        d.put("isLockTrade", 0);
        d.put("isAnPan", 0);
        d.put("loanConfirm", data.loanConfirm);
        return ok(d);
    }

    /** GET /api/StockQuote?symbol&market (StockQuoteInfoData), asked every 5 s by the condition form. */
    private Object stockQuote(Call call) {
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null) return fail(1, "股票不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("innerCode", s.innerCode);
        d.put("detailMarket", s.market);
        d.put("stockCode", s.code);
        d.put("stockName", s.name);
        d.put("lastPrice", Market.price(s, s.last()));
        d.put("upDownRate", Market.percent(s.changeRate()));
        d.put("upDown", (s.change() >= 0 ? "+" : "") + Market.price(s, s.change()));
        d.put("priceStep", String.valueOf(s.priceStep));
        d.put("lotSize", Math.max(1, s.lot));
        d.put("isAnPan", 0);
        return ok(d);
    }

    // ---- day trade (the order screen's second page, for a day-trade stock)

    /** The day-trade leverage of a stock, 0 when it is no day-trade stock. */
    int leverage(Market.Stock s) {
        Number l = data.dayTrade.stocks.get(s.code);
        return l == null ? 0 : l.intValue();
    }

    /** Request 719: the day-trade page of a stock, the order page's figures and the day-trade terms. */
    private Object dayPage(Call call) {
        Object page = orderPage(call);
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) page;
        if (!Integer.valueOf(0).equals(m.get("error_no"))) return m;
        Account a = traded(call);
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        int leverage = leverage(s);
        if (leverage == 0) return proxyError(-1, "该股票暂不支持日内融");
        // The quantities one to five lots, as far as the cash's margin reaches
        double af = a.cash(s.currency) - frozenCash(a, s.currency);
        int lot = Math.max(1, s.lot);
        double perLot = s.last() * lot / leverage * (1 + Double.parseDouble(data.dayTrade.transactionCostsRate));
        List<String> quantities = new ArrayList<>();
        for (int n = 1; n <= 5 && n * perLot <= af; n++) quantities.add(String.valueOf(n * lot));
        m.put("isdlp", "1");
        m.put("leverage", String.valueOf(leverage));
        m.put("qtyList", quantities);
        m.put("dlpTypeList", data.dayTrade.dlpTypes);
        m.put("transactionCostsRate", data.dayTrade.transactionCostsRate);
        m.put("minScale", data.dayTrade.minScale);
        m.put("maxScale", data.dayTrade.maxScale);
        m.put("canshort", "0");
        m.put("notOpen", "0");
        m.put("needConfirm", 0);
        m.put("IsLockTrade", "0");
        m.put("closeRemind", data.dayTrade.closeRemind);
        return m;
    }

    /** The account's day-trade position of an order number (a filled day-trade order not closed yet). */
    private Order dayPosition(Account a, String orderNo) {
        Order o = order(a, orderNo);
        return o != null && o.leverage > 0 && "filled".equals(o.status) && !o.closed ? o : null;
    }

    /**
     * Request 720: a day-trade order (its margin, price x quantity / leverage, and fee against the
     * cash; it fills like any order), or with isdlpclose "1" the close of the day position DayOrderID.
     */
    private Object dayOrder(Call call) {
        Account a = traded(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        if ("1".equals(call.get("isdlpclose"))) {
            Order p = dayPosition(a, call.get("DayOrderID"));
            if (p == null) return proxyError(-1, "日内融持仓不存在或已平仓");
            Object[] r = place(a, p.stock, "B".equals(p.bs) ? "S" : "B", p.stock.last(), p.quantity, "1");
            if ((int) r[0] != 0) return proxyError((int) r[0], (String) r[1]);
            p.closed = true;
            p.closedBy = (Order) r[1];
            return proxyError(0, "平仓委托已提交，委托号" + ((Order) r[1]).orderNo);
        }
        Market.Stock s = server.market.find(call.get("symbol"), call.get("market"));
        if (s == null || leverage(s) == 0) return proxyError(-1, "该股票暂不支持日内融");
        if (!"B".equals(call.get("bsType"))) return proxyError(-1, "该股票暂不支持日内融做空");
        int quantity = call.getInt("quantity", 0);
        double price = "1".equals(call.get("orderType")) || call.getDouble("price", 0) <= 0 ? s.last() : call.getDouble("price", 0);
        if (quantity <= 0 || s.lot > 1 && quantity % s.lot != 0) return proxyError(-1, "委托数量须为每手股数的整数倍");
        double margin = price * quantity / leverage(s);
        double fee = price * quantity * call.getDouble("dlpFeeRate", Double.parseDouble(data.dayTrade.transactionCostsRate))
                * call.getDouble("dlpDiscount", 1);
        double af = a.cash(s.currency) - frozenCash(a, s.currency);
        if (margin + fee > af) {
            return proxyError(-4, String.format(Locale.ROOT, "可用资金不足，本单保证金及费用%s %s，可用%s %s", money(margin + fee), s.currency, money(af), s.currency));
        }
        Order o = new Order();
        o.orderNo = String.valueOf(100000 + orderNumbers.getAndIncrement());
        o.account = a;
        o.stock = s;
        o.bs = "B";
        o.price = price;
        o.quantity = quantity;
        o.orderType = call.get("orderType", "0");
        o.time = LocalDateTime.now().format(TIME);
        o.leverage = leverage(s);
        o.lossRate = call.get("lossrate");
        o.earnRate = call.get("earnrate");
        o.minutes = call.getInt("dlpMinutes", data.dayTrade.config.dlpMinutes);
        o.earnCloseOrdType = call.getInt("earnCloseOrdType", data.dayTrade.config.earnCloseOrdType);
        o.lossCloseOrdType = call.getInt("lossCloseOrdType", data.dayTrade.config.lossCloseOrdType);
        synchronized (a) {
            a.cash.put(s.currency, a.cash(s.currency) - fee);
        }
        orders.add(o);
        match();
        return proxyError(0, "filled".equals(o.status) ? "日内融委托已成交，委托号" + o.orderNo : "日内融委托已提交，委托号" + o.orderNo);
    }

    /** Request 596: a day position's stop-loss and take-profit prices. */
    private Object dayUpdate(Call call) {
        Account a = traded(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        Order p = dayPosition(a, call.get("DayOrderID"));
        if (p == null) return proxyError(-1, "日内融持仓不存在或已平仓");
        if (call.getDouble("lossPrice", 0) <= 0 || call.getDouble("lossPrice", 0) >= p.execPrice) return proxyError(-1, "止损价须低于成交价" + Market.price(p.stock, p.execPrice));
        if (call.getDouble("earnPrice", 0) > 0 && call.getDouble("earnPrice", 0) <= p.execPrice) return proxyError(-1, "止盈价须高于成交价" + Market.price(p.stock, p.execPrice));
        p.lossPrice = call.get("lossPrice");
        p.earnPrice = call.get("earnPrice");
        p.earnCloseOrdType = call.getInt("earnCloseOrdType", p.earnCloseOrdType);
        p.lossCloseOrdType = call.getInt("lossCloseOrdType", p.lossCloseOrdType);
        return proxyError(0, "止盈止损已修改");
    }

    /** Request 240: the user has seen an order's failure. */
    private Object viewFailedOrder(Call call) {
        Account a = traded(call);
        if (a == null) a = account(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        Order o = order(a, call.get("orderNo"));
        return o == null ? proxyError(-1, "委托不存在") : proxyError(0, "委托" + o.orderNo + "：" + statusName(o));
    }

    /** Request 722: the day-trade stocks, by market, with their leverage. */
    private Object dayHome(Call call) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", data.dayTrade.title);
        d.put("desc", data.dayTrade.desc);
        d.put("defaultTab", 0);
        d.put("hk", dayMarket("HK"));
        d.put("us", dayMarket("US"));
        d.put("bannerList", new ArrayList<>());
        return StockServer.map("code", "0", "message", "", "data", d);
    }

    private Map<String, Object> dayMarket(String region) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : data.dayTrade.stocks.keySet()) {
            Market.Stock s = server.market.find(code);
            if (s == null || !region.equals(s.region())) continue;
            rows.add(StockServer.map("innerCode", s.innerCode, "market", Integer.parseInt(s.market), "stockCode", s.code,
                    "stockName", s.name, "leverage", leverage(s), "rate", Market.percent(s.changeRate()), "rateTitle", "涨跌幅",
                    "introlInfo", leverage(s) + "倍日内融"));
        }
        return StockServer.map("hotStock", StockServer.map("name", "日内融热门", "stockList", rows), "update", 0);
    }

    /**
     * Request 747: the day-trade home: the user's margin (HKD cash free, and held by open day
     * positions), the day-trade stocks with one lot's margin and today's move at their leverage,
     * the close reminder, the count of the user's closed day positions. While the account holds
     * open day orders or positions, display mode 3 lists them (orderList, positionList), else
     * mode 1.
     */
    private Object dayNewHome(Call call) {
        Account a = account(call);
        match();
        double free = a == null ? 0 : a.cash("HKD") - frozenCash(a, "HKD");
        double held = 0;
        int count = 0;
        List<Map<String, Object>> dayOrders = new ArrayList<>(), dayPositions = new ArrayList<>();
        for (Order o : orders) {
            if (o.account != a || o.leverage == 0) continue;
            if (o.closedBy != null && "filled".equals(o.closedBy.status)) count++;
            if ("open".equals(o.status)) dayOrders.add(0, dayOrderRow(o));
            if ("filled".equals(o.status) && !o.closed) {
                held += toCurrency(o.execPrice * o.quantity / o.leverage, o.stock.currency, "HKD");
                dayPositions.add(0, dayPositionRow(o));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : data.dayTrade.stocks.keySet()) {
            Market.Stock s = server.market.find(code);
            if (s == null) continue;
            int lot = Math.max(1, s.lot);
            rows.add(StockServer.map("innerCode", String.valueOf(s.innerCode), "symbol", s.code, "market", s.region(),
                    "detailedMarket", s.market, "stockName", s.name, "leverage", leverage(s), "isShort", 0,
                    "profit", signed(s.change() * lot), "profitPercent", Market.percent(s.changeRate() * leverage(s)),
                    "sureMoney", money(s.last() * lot / leverage(s)), "holdTime", "", "userAccount", "", "sequence", String.valueOf(rows.size() + 1)));
        }
        Map<String, Object> sure = StockServer.map("sureMoney", money(free), "dlpTotalSureMoney", money(held + free),
                "tips", data.dayTrade.desc, "depositUrl", data.h5config.get("depositUrl"), "minSureMoney", "",
                "hktous", 1 / data.usdToHkd, "hktocn", data.usdToCny / data.usdToHkd, "market", 0);
        boolean holds = !dayOrders.isEmpty() || !dayPositions.isEmpty();
        return StockServer.map("error_no", "0", "error_info", "", "dlpDisplayMode", holds ? "3" : "1", "dlpDisplayMarket", "HK",
                "dlpHisPosCount", String.valueOf(count), "sureMoney", sure, "tradeRecommend", rows,
                "orderList", dayOrders, "positionList", dayPositions,
                "dlpTips", List.of(StockServer.map("title", data.dayTrade.closeRemind, "url", "", "jumpUrl", "")));
    }

    /** An open day-trade order as the day home lists it (OrderListBean): cancellable. */
    private Map<String, Object> dayOrderRow(Order o) {
        Market.Stock s = o.stock;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("orderNo", o.orderNo);
        r.put("stockName", s.name);
        r.put("symbol", s.code);
        r.put("market", s.region());
        r.put("detailedMarket", s.market);
        r.put("innerCode", s.innerCode);
        r.put("lastPrice", Market.price(s, s.last()));
        r.put("price", Market.price(s, o.price));
        r.put("quantity", String.valueOf(o.quantity));
        r.put("filled", String.valueOf(o.filled));
        r.put("execPrice", "--");
        r.put("bsType", o.bs);
        r.put("isshort", "0");
        r.put("isdlp", "1");
        r.put("dlpbsName", "做多");
        r.put("statusName", statusName(o));
        r.put("orderStatus", o.status);
        r.put("canCancel", "1");
        r.put("orderType", o.orderType);
        r.put("orderTime", o.time);
        r.put("note", "");
        return r;
    }

    /**
     * An open day position as the day home lists it (TradeDlpDataBean): its margin, profit at the
     * last price, stops (set by request 596, else from the order's rates, sent over the leverage), the price
     * at which the loss takes the whole margin (清仓价, the lowest stop-loss), and its plan's end.
     */
    private Map<String, Object> dayPositionRow(Order o) {
        Market.Stock s = o.stock;
        double last = s.last(), margin = o.execPrice * o.quantity / o.leverage, profit = (last - o.execPrice) * o.quantity;
        double dead = o.execPrice * (1 - 1.0 / o.leverage);
        LocalDateTime end = LocalDateTime.parse(o.time, TIME).plusMinutes(o.minutes);
        long seconds = Math.max(0, java.time.Duration.between(LocalDateTime.now(), end).getSeconds());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("dayOrderID", o.orderNo);
        r.put("openOrdNo", Integer.parseInt(o.orderNo));
        r.put("stockName", s.name);
        r.put("stockCode", s.code);
        r.put("symbol", s.code);
        r.put("market", s.region());
        r.put("detailedMarket", s.market);
        r.put("innerCode", String.valueOf(s.innerCode));
        r.put("isshort", "0");
        r.put("bsType", o.bs);
        r.put("leverage", String.valueOf(o.leverage));
        r.put("quantity", String.valueOf(o.quantity));
        r.put("cost", Market.price(s, o.execPrice));
        r.put("openPrice", Market.price(s, o.execPrice));
        r.put("lastPrice", Market.price(s, last));
        r.put("sureMoney", money(margin));
        r.put("marketValue", money(last * o.quantity));
        r.put("updown", signed(profit));
        r.put("updownrate", Market.percent(profit * 100 / margin));
        // the same profit as the share card reads it (TradeDlpDataBean as an AbsShareDayTradeEntity)
        r.put("profit", signed(profit));
        r.put("profitPercent", Market.percent(profit * 100 / margin));
        r.put("earnrate", o.earnRate == null ? "" : o.earnRate);
        r.put("lossrate", o.lossRate == null ? "" : o.lossRate);
        r.put("earnprice", o.earnPrice != null ? o.earnPrice : stopPrice(o, o.earnRate, 1));
        r.put("lossprice", o.lossPrice != null ? o.lossPrice : stopPrice(o, o.lossRate, -1));
        r.put("earnCloseOrdType", String.valueOf(o.earnCloseOrdType));
        r.put("lossCloseOrdType", String.valueOf(o.lossCloseOrdType));
        r.put("deadPrice", Market.price(s, dead));
        r.put("deadPriceTxt", "亏损达到保证金时，于清仓价" + Market.price(s, dead) + "强制平仓");
        r.put("minLossPrice", Market.price(s, Math.ceil(dead / s.priceStep) * s.priceStep));
        r.put("maxLossPrice", Market.price(s, o.execPrice - s.priceStep));
        r.put("priceStep", String.valueOf(s.priceStep));
        r.put("nearestCloseSeconds", (int) seconds);
        r.put("nearestCloseTxt", end.format(DateTimeFormatter.ofPattern("HH:mm")) + "自动平仓");
        r.put("countdown", String.valueOf(seconds));
        return r;
    }

    /**
     * A stop's price from the rate the order page sent (percent; its rate of the margin already over
     * the leverage, so the price's move; direction 1 take-profit, -1 stop-loss), on a price step; ""
     * without one.
     */
    private static String stopPrice(Order o, String rate, int direction) {
        double r;
        try {
            r = Double.parseDouble(rate);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        double step = o.stock.priceStep;
        return r <= 0 ? "" : Market.price(o.stock, Math.round(o.execPrice * (1 + direction * r / 100) / step) * step);
    }

    /**
     * Request 726 (日内融-历史持仓): the account's day positions whose closing order filled, newest
     * first: opened at the order's price, closed at the closing one's; the profit against the margin.
     */
    private Object dayHistory(Call call) {
        Account a = account(call);
        if (a == null) return proxyError(1, "交易登录已失效，请输入交易密码");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders) {
            Order c = o.closedBy;
            if (o.account != a || o.leverage == 0 || c == null || !"filled".equals(c.status)) continue;
            double margin = o.execPrice * o.quantity / o.leverage;
            double profit = (c.execPrice - o.execPrice) * o.quantity * ("B".equals(o.bs) ? 1 : -1);
            java.time.Duration kept = java.time.Duration.between(LocalDateTime.parse(o.time, TIME), LocalDateTime.parse(c.time, TIME));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("DayOrderID", Integer.parseInt(o.orderNo));
            r.put("OpenOrdNo", Integer.parseInt(o.orderNo));
            r.put("CloseOrdNo", Integer.parseInt(c.orderNo));
            r.put("OpenPrice", Market.price(o.stock, o.execPrice));
            r.put("ClosePrice", Market.price(o.stock, c.execPrice));
            r.put("Leverage", o.leverage + "倍");
            r.put("SureMoney", money(margin));
            r.put("TradeDate", o.time);
            r.put("keeptime", kept.toHours() + "小时" + kept.toMinutesPart() + "分");
            r.put("stockCode", o.stock.code);
            r.put("stockName", o.stock.name);
            r.put("market", o.stock.market);
            r.put("detailedMarket", o.stock.market);
            r.put("innerCode", o.stock.innerCode);
            r.put("isshort", "B".equals(o.bs) ? 0 : 1);
            r.put("updown", signed(profit));
            r.put("updownrate", Market.percent(profit * 100 / margin));
            rows.add(0, r);
        }
        Map<String, Object> m = proxyError(0, "");
        m.put("fundAccount", Integer.parseInt(a.fundAccountId));
        m.put("hisorderlist", rows);
        return m;
    }

    /** Request 726's answer: the page of the history (page from 1, pagesize rows). */
    @SuppressWarnings("unchecked")
    private Object dayHistoryPage(Call call) {
        Map<String, Object> m = (Map<String, Object>) dayHistory(call);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) m.get("hisorderlist");
        if (rows == null) return m;
        int page = Math.max(1, call.getInt("page", 1)), size = Math.max(1, call.getInt("pagesize", 20));
        m.put("hisorderlist", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return m;
    }

    /**
     * Request 727: the day position DayOrderID as 726 lists it, with its two fills (the opening
     * order's and the closing one's: side, time, lots, price x lots = amount).
     */
    @SuppressWarnings("unchecked")
    private Object dayHistoryDetail(Call call) {
        Map<String, Object> m = (Map<String, Object>) dayHistory(call);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) m.get("hisorderlist");
        if (rows == null) return m;
        rows.removeIf(r -> !String.valueOf(r.get("DayOrderID")).equals(call.get("DayOrderID")));
        for (Map<String, Object> r : rows) {
            Order o = order(account(call), String.valueOf(r.get("DayOrderID")));
            r.put("bslist", List.of(dayFill(o), dayFill(o.closedBy)));
        }
        return m;
    }

    /** A fill of a day position as its detail lists it. */
    private static Map<String, Object> dayFill(Order o) {
        String price = Market.price(o.stock, o.execPrice);
        return StockServer.map("bstype", "B".equals(o.bs) ? "买入" : "卖出", "bstime", o.filledTime, "titleExe", "成交",
                "valueExe1", String.valueOf(o.filled), "valueExe2", price + "×" + o.filled, "valueExe3", money(o.execPrice * o.filled),
                "Feelist", new ArrayList<>());
    }

    /**
     * The share card of a day position (ShareDayTradeEntity): its titles, the day trade's highest
     * leverage in them, and the user who shares (name, masked mobile, avatar); signed out, code 1.
     */
    private Object dayShare(Call call) {
        Users.User user = server.users.byToken(call.token());
        if (user == null) return StockServer.map("code", 1, "message", "请先登录");
        int most = data.dayTrade.stocks.values().stream().mapToInt(Number::intValue).max().orElse(0);
        String mobile = user.mobile.length() > 7 ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(user.mobile.length() - 4) : user.mobile;
        return StockServer.map("code", 0, "message", "", "dlpTitle", "最高" + most + "倍融资比例，放大收益就在日内融",
                "usualTitle", "扫码下载，纵享最高" + most + "倍收益", "dlpLogo", "",
                "userInfo", StockServer.map("userName", user.userName, "mobileNo", mobile, "userLogoUrl", user.logoUrl));
    }

    /** Request 756: the user's day-trade settings (日内设置's choice, else the data's defaults). */
    private Object dayConfig(Call call) {
        Account a = accountOf(call.token());
        DayConfig c = a != null && a.dayConfig != null ? a.dayConfig : data.dayTrade.config;
        return StockServer.map("error_no", a == null ? "-1" : "0", "error_info", "",
                "earnRate", c.earnRate, "lossRate", c.lossRate, "earnCloseOrdType", c.earnCloseOrdType,
                "lossCloseOrdType", c.lossCloseOrdType, "defaultLossRate", c.defaultLossRate, "isSetRate", c.isSetRate,
                "isSetTime", c.isSetTime, "dlpMinutes", c.dlpMinutes, "canMarketOrder", c.canMarketOrder,
                "marketWarning", c.marketWarning);
    }

    /** 日内设置's 确定 (request 755): the account's default take-profit and stop-loss, which 756 then answers. */
    private Object saveDayConfig(Call call) {
        Account a = accountOf(call.token());
        if (a == null) return StockServer.map("error_no", -1, "error_info", "请先开通交易账户");
        DayConfig c = server.gson.fromJson(server.gson.toJson(data.dayTrade.config), DayConfig.class);
        c.earnRate = call.getInt("earnRate", c.earnRate);
        c.lossRate = call.getInt("lossRate", c.lossRate);
        c.earnCloseOrdType = call.getInt("earnCloseOrdType", c.earnCloseOrdType);
        c.lossCloseOrdType = call.getInt("lossCloseOrdType", c.lossCloseOrdType);
        c.isSetRate = call.getInt("isSetRate", c.isSetRate);
        c.isSetTime = call.getInt("isSetTime", c.isSetTime);
        a.dayConfig = c;
        return StockServer.map("error_no", 0, "error_info", "");
    }

    // ---- IPO

    private String today() {
        return server.market.date == null ? LocalDate.now().toString() : server.market.date;
    }

    /** 1 subscribing (not past its end date), 2 waiting to list, 3 listed. */
    private int stage(Ipo ipo) {
        String today = today();
        if (today.compareTo(ipo.endDate) <= 0) return 1;
        if (today.compareTo(ipo.listingDate) < 0) return 2;
        return 3;
    }

    private Subscription subscription(Account a, Ipo ipo) {
        for (Subscription s : subscriptions) {
            if (s.account == a && s.ipo == ipo) return s;
        }
        return null;
    }

    private Ipo ipo(String code) {
        for (Ipo i : ipos) {
            if (i.stockCode.equalsIgnoreCase(code)) return i;
        }
        return null;
    }

    private Object ipoNotice(Call call) {
        List<String> open = new ArrayList<>();
        for (Ipo i : ipos) {
            if (stage(i) == 1) open.add(i.stockName);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("summary", open.isEmpty() ? "" : "认购中：" + String.join("、", open));
        d.put("noticeContent", open.isEmpty() ? "" : "正在认购的新股" + open.size() + "只：" + String.join("、", open));
        return ok(d);
    }

    private Object subscriptionCount(Call call) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("subscribingStocksCount", (int) ipos.stream().filter(i -> stage(i) == 1).count());
        d.put("unlistStocksCount", (int) ipos.stream().filter(i -> stage(i) == 2).count());
        return ok(d);
    }

    /** The centre's entries, and the user's subscriptions whose allotment is out (the won-lots dialog). */
    private Object newStockCenter(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        List<Map<String, Object>> publish = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.account != a || stage(s.ipo) == 1) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("stockName", s.ipo.stockName);
            r.put("stockCode", s.ipo.stockCode);
            r.put("ipoPrice", s.ipo.ipoPrice);
            r.put("listingDate", s.ipo.listingDate);
            publish.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("headIcons", headIcons);
        d.put("banner", new ArrayList<>());
        d.put("publishList", publish);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", d);
        return m;
    }

    private Map<String, Object> record(Subscription s) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("buyQuantity", s.quantity + "股");
        r.put("buyLots", String.valueOf(s.quantity / s.ipo.lots));
        r.put("amount", money(s.amount));
        r.put("financingScale", s.loanRatio.isEmpty() ? "0" : s.loanRatio);
        r.put("financingText", s.loanRatio.isEmpty() ? "现金认购" : "融资认购");
        r.put("buyStatus", 1);
        r.put("ipoStatus", stage(s.ipo) == 3 ? 1 : 0);
        r.put("ipoLots", "");
        return r;
    }

    private Map<String, Object> ipoRow(Ipo i, Account a, boolean subscribing) {
        Subscription sub = a == null ? null : subscription(a, i);
        Map<String, Object> broker = new LinkedHashMap<>();
        broker.put("brokerType", 2);
        broker.put("brokerName", "淘金证券");
        broker.put("endTime", i.endDate + " 12:00");
        broker.put("financingText", "可融资认购");
        broker.put("isSubscribed", sub == null ? 0 : 1);
        broker.put("canSubscribe", subscribing && sub == null ? 1 : 0);
        broker.put("isEnd", subscribing ? 0 : 1);
        broker.put("isMianYong", 0);
        broker.put("maxLeverage", 10);
        broker.put("subscribeUrl", i.subscribeUrl);
        if (sub != null) broker.put("subscribeRecord", record(sub));
        List<Map<String, Object>> brokers = new ArrayList<>();
        brokers.add(broker);
        double admission = Double.parseDouble(i.ipoPrice) * i.lots * 1.010077;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("stockName", i.stockName);
        r.put("stockCode", i.stockCode);
        r.put("innerCode", i.innerCode);
        r.put("detailMarket", Integer.parseInt(i.market));
        r.put("market", i.market);
        r.put("ipoPrice", i.ipoPrice);
        r.put("lots", i.lots);
        r.put("admission", money(admission));
        r.put("oneHandRate", "");
        r.put("listingDate", i.listingDate);
        r.put("endTimeTips", subscribing ? "截止认购 " + i.endDate : "");
        r.put("isDelay", 0);
        r.put("isAnPanDate", 0);
        r.put("anPanDate", "");
        r.put("beforeTradingStatus", 0);
        r.put("brokerInfoList", brokers);
        return r;
    }

    /** listType 1: subscribing, 2: waiting to list. */
    private Object ipoList(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        int listType = call.getInt("listType", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Ipo i : ipos) {
            if (stage(i) == listType) rows.add(ipoRow(i, a, listType == 1));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("subscribingStocksCount", (int) ipos.stream().filter(i -> stage(i) == 1).count());
        d.put("unlistStocksCount", (int) ipos.stream().filter(i -> stage(i) == 2).count());
        d.put(listType == 1 ? "subscribingList" : "unlistedList", rows);
        return ok(d);
    }

    /**
     * 已递表: the applications of the board asked (0 all), status 1 those heard by today (dated by
     * the hearing, 聆讯日期) or 0 those still in process (dated by the filing, 申请日期), by date
     * (isDesc 1: newest first), a page of pageSize.
     */
    private Object ipoSubmitted(Call call) {
        int board = call.getInt("board", 0);
        boolean heard = call.getInt("status", 1) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Submitted s : ipoData.submitted) {
            boolean h = s.hearingDate != null && s.hearingDate.compareTo(today()) <= 0;
            if (board != 0 && s.board != board || h != heard) continue;
            rows.add(StockServer.map("company", s.company, "postingDate", h ? s.hearingDate : s.filedDate, "industryName", s.industryName,
                    "industryUrl", s.industryUrl, "summary", s.summary, "documentsUrl", s.documentsUrl, "isHot", s.isHot, "sponsors", s.sponsors));
        }
        int desc = call.getInt("isDesc", 0) == 1 ? -1 : 1;
        rows.sort((x, y) -> desc * ((String) x.get("postingDate")).compareTo((String) y.get("postingDate")));
        int page = Math.max(1, call.getInt("page", 1)), size = call.getInt("pageSize", 20);
        return ok(new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
    }

    /** The fields 814's sort codes 1-9 sort by (0: none). */
    private static final String[] LISTED_SORT = {null, "lastPrice", "totalUpDownRate", "listingDate", "anPanUpDownRate",
            "firstUpDownRate", "subMultiplier", "listingPrice", "marketValue", "oneHandRate"};

    /**
     * Request 814: listed IPOs, each at its price (the first-day close: the market holds no later quote of it) and its change from the offer price,
     * sorted by the field of its sort code (default 3, the listing date), order 1 ascending, 0 descending; rows without the field last.
     */
    private Object ipoListed(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Ipo i : ipos) {
            if (stage(i) != 3) continue;
            Map<String, Object> r = ipoRow(i, null, false);
            r.put("lastPrice", i.firstDayClose);
            r.put("totalUpDownRate", listedRate(i));
            r.put("listingPrice", i.ipoPrice);
            rows.add(r);
        }
        int sort = call.getInt("sort", 3);
        String field = sort > 0 && sort < LISTED_SORT.length ? LISTED_SORT[sort] : null;
        boolean ascending = call.getInt("order", 0) == 1;
        if (field != null) {
            rows.sort((x, y) -> {
                Comparable a = sortKey(x.get(field)), b = sortKey(y.get(field));
                if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
                return ascending ? a.compareTo(b) : b.compareTo(a);
            });
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("data", rows);
        return m;
    }

    /** A value to sort by: a number (a price, a rate with its sign and %) as such, a date as its text, none when empty. */
    @SuppressWarnings("rawtypes")
    private static Comparable sortKey(Object value) {
        String s = value == null ? "" : String.valueOf(value).replace("%", "").replace("+", "");
        if (s.isEmpty()) return null;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /** A listed IPO's change: its first-day close against its offer price. */
    private static String listedRate(Ipo i) {
        return Market.percent((Double.parseDouble(i.firstDayClose) / Double.parseDouble(i.ipoPrice) - 1) * 100);
    }

    private Object ipoInfo(Call call) {
        Account a = traded(call);
        if (a == null) return res(-2, "请先登录交易账户");
        Ipo i = ipo(call.get("symbol"));
        if (i == null) return fail(1, "新股不存在");
        double price = Double.parseDouble(i.ipoPrice);
        double af = a.cash("HKD") - frozenCash(a, "HKD");
        StringBuilder lots = new StringBuilder();
        for (int n = 1; n <= 10; n++) {
            if (lots.length() > 0) lots.append(',');
            lots.append(n * i.lots);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("stockName", i.stockName);
        d.put("symbol", i.stockCode);
        d.put("market", i.market);
        d.put("price", i.ipoPrice);
        d.put("enterLots", i.lots);
        d.put("lotsList", lots.toString());
        d.put("af", money(af));
        d.put("endDate", i.endDate);
        d.put("leftTime", i.endDate + " 12:00");
        // Cash only where the IPO offers no financing leverage
        d.put("isCash", i.financeLeverageList == null || i.financeLeverageList.isEmpty() ? 1 : 0);
        d.put("isLockTrade", 0);
        d.put("ipoFee", "0.00");
        d.put("enterFee", money(price * i.lots * 0.010077));
        d.put("fee", "0.00");
        d.put("rate", IPO_RATE);
        d.put("financeDays", IPO_FINANCE_DAYS);
        d.put("financeScale", "");
        d.put("financeScaleList", "");
        d.put("financeLeverageList", i.financeLeverageList);
        d.put("buyLots", 0);
        d.put("buyAmount", "0.00");
        d.put("tips", "");
        d.put("instruction", "");
        d.put("fundInUrl", "");
        d.put("tel", "");
        return ok(d);
    }

    /** The IPO financing's yearly rate (percent) and its days: the loan's interest. */
    private static final String IPO_RATE = "3.5";
    private static final int IPO_FINANCE_DAYS = 7;

    private Object ipoAdd(Call call) {
        Account a = traded(call);
        if (a == null) return res(-2, "请先登录交易账户");
        Ipo i = ipo(call.get("symbol"));
        if (i == null || stage(i) != 1) return res(1, "该新股不在认购期");
        int qty = call.getInt("qty", 0);
        if (qty <= 0 || qty % i.lots != 0) return res(1, "认购数量须为每手股数的整数倍");
        if (subscription(a, i) != null) return res(1, "已认购该新股");
        double amount = qty * Double.parseDouble(i.ipoPrice) * 1.010077;
        // Financed (loan_ratio: the percent lent, "80" at 5倍): the cash pays the rest and the loan's interest
        double loan = amount * call.getDouble("loan_ratio", 0) / 100;
        double paid = amount - loan + loan * Double.parseDouble(IPO_RATE) / 100 / 365 * IPO_FINANCE_DAYS;
        if (paid > a.cash("HKD") - frozenCash(a, "HKD")) return res(-4, "可用资金不足");
        Subscription s = new Subscription();
        s.account = a;
        s.ipo = i;
        s.quantity = qty;
        s.amount = amount;
        s.paid = paid;
        s.loanRatio = call.get("loan_ratio");
        s.time = LocalDateTime.now().format(TIME);
        synchronized (a) {
            a.cash.put("HKD", a.cash("HKD") - paid);
        }
        subscriptions.add(s);
        return res(0, "认购成功");
    }

    /** The IPO cancel: the subscription of the symbol is withdrawn and its amount comes back. */
    private Object ipoCancel(Call call) {
        Account a = account(call);
        if (a == null) return res(-2, "请先登录交易账户");
        Ipo i = ipo(call.get("symbol"));
        Subscription s = i == null ? null : subscription(a, i);
        if (s == null || stage(i) != 1) return res(1, "没有可撤销的认购");
        subscriptions.remove(s);
        synchronized (a) {
            a.cash.put("HKD", a.cash("HKD") + s.paid);
        }
        return res(0, "撤销成功");
    }

    /** Won lots: the user's subscriptions of listed IPOs. */
    private Object wonLots(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.account != a || stage(s.ipo) != 3) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("stockName", s.ipo.stockName);
            r.put("stockCode", s.ipo.stockCode);
            r.put("ipoPrice", s.ipo.ipoPrice);
            r.put("buyQuantity", s.quantity);
            rows.add(r);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("publishList", rows);
        return ok(d);
    }

    /** type 0: all, 1: subscribing, 2: done. */
    private Object ipoRecords(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        int type = call.getInt("type", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.account != a) continue;
            int stage = stage(s.ipo);
            if (type == 1 && stage != 1 || type == 2 && stage == 1) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("stockName", s.ipo.stockName);
            r.put("symbol", s.ipo.stockCode);
            r.put("market", s.ipo.market);
            r.put("detailMarket", Integer.parseInt(s.ipo.market));
            r.put("innerCode", s.ipo.innerCode);
            r.put("buyQuantity", s.quantity + "股");
            r.put("ipoPrice", s.ipo.ipoPrice);
            r.put("ipoMoney", money(s.amount));
            r.put("capital", money(s.paid));
            r.put("financingScale", s.loanRatio.isEmpty() ? "0" : s.loanRatio);
            r.put("interest", "0.00");
            r.put("ipoTime", s.time);
            r.put("ipoDate", s.ipo.endDate);
            r.put("publishDate", s.ipo.publishDate);
            r.put("endTime", s.ipo.endDate + " 12:00");
            r.put("ipoStatus", stage == 1 ? 0 : 1);
            r.put("ipoResult", stage == 1 ? "认购中" : "待公布");
            r.put("ipoType", s.loanRatio.isEmpty() ? "现金认购" : "融资认购");
            r.put("isEnd", stage == 1 ? 0 : 1);
            r.put("isInternationalPlacing", 0);
            r.put("beforeTradingStatus", "0");
            r.put("subscribeUrl", s.ipo.subscribeUrl);
            rows.add(0, r);
        }
        int page = Math.max(1, call.getInt("page", 1));
        int size = Math.max(1, call.getInt("pageSize", 20));
        List<Map<String, Object>> shown = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("recordList", new ArrayList<>(shown));
        return ok(d);
    }

    /**
     * The IPO news of a category (firstCategoryId or secondCategoryId; null where no item has it:
     * another page's), newest first, before endTimestamp; each names its IPO's stock.
     */
    private Object ipoNews(Call call) {
        int category = call.getInt(call.has("firstCategoryId") ? "firstCategoryId" : "secondCategoryId", -1);
        if (!call.get("stockCode").isEmpty() || ipoData.news.stream().noneMatch(n -> n.firstCategoryId == category || n.secondCategoryId == category)) return null;
        long now = System.currentTimeMillis(), end = (long) call.getDouble("endTimestamp", now);
        List<Map<String, Object>> rows = new ArrayList<>();
        long last = end;
        for (IpoNews n : ipoData.news) {
            long t = now - n.minutesAgo * 60_000L;
            if (n.firstCategoryId != category && n.secondCategoryId != category || t >= end || rows.size() >= 20) continue;
            Ipo i = ipo(n.stockCode);
            Map<String, Object> stock = new LinkedHashMap<>();
            stock.put("innerCode", String.valueOf(i.innerCode));
            stock.put("stockCode", i.stockCode);
            stock.put("stockName", i.stockName);
            stock.put("market", i.market);
            stock.put("upDownRate", stage(i) == 3 ? listedRate(i) : "--");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("newsID", String.valueOf(n.newsID));
            r.put("title", n.title);
            r.put("newsFeedName", n.source);
            r.put("publishTime", LocalDateTime.now().minusMinutes(n.minutesAgo).format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
            r.put("h5Url", "https://articles.example/ipo/" + n.newsID + ".html");
            r.put("coverImg", "");
            r.put("stockList", List.of(stock));
            rows.add(r);
            last = t;
        }
        return ok(StockServer.map("endTimestamp", last, "newsList", rows));
    }

    /** 历史回顾's broker: the user's broker-B account, authorised. */
    private Object reviewBrokers(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> b : data.brokers) {
            if (a == null || ((Number) b.get("securitiesType")).intValue() != 2) continue;
            rows.add(StockServer.map("brokerName", b.get("securitiesName"), "brokerType", 2, "isAuth", 1, "isBindFundAccount", 1,
                    "brokerLogo", "", "brokerLogoBlack", "", "fundId", a.fullFundAccountId));
        }
        return ok(rows);
    }

    /** The name of broker B (securitiesType 2), whose allotments 历史回顾 reviews. */
    private String reviewBrokerName() {
        return String.valueOf(data.brokers.stream().filter(b -> ((Number) b.get("securitiesType")).intValue() == 2)
                .findFirst().map(b -> b.get("securitiesName")).orElse(""));
    }

    /** The account's allotments of listed IPOs that listed within timeFitter's period (0 all, 1/2/3: 3, 6, 12 months). */
    private List<Object[]> reviewed(Call call) {
        Account a = accountOf(call.get("userToken", call.token()));
        int months = new int[] {0, 3, 6, 12}[Math.max(0, Math.min(3, call.getInt("timeFitter", 0)))];
        String from = months == 0 ? "" : LocalDate.parse(today()).minusMonths(months).toString();
        List<Object[]> rows = new ArrayList<>();
        for (Allotment x : ipoData.allotments) {
            Ipo i = ipo(x.stockCode);
            if (a == null || !a.fundAccountId.equals(x.fundAccountId) || i == null || stage(i) != 3 || i.listingDate.compareTo(from) < 0) continue;
            double profit = (Double.parseDouble(i.firstDayClose) - Double.parseDouble(i.ipoPrice)) * x.won;
            rows.add(new Object[] {x, i, profit, profit * 100 / (Double.parseDouble(i.ipoPrice) * Math.max(1, x.won))});
        }
        return rows;
    }

    private static String rate(int part, int whole) {
        return String.format(Locale.ROOT, "%.2f%%", whole == 0 ? 0 : part * 100.0 / whole);
    }

    /**
     * 历史回顾's figures (TJZAllData): allotted or not, profit, loss or even on the first day's
     * close, the total and average, how far the first days beat the Hang Seng Index's change those
     * days, and the IPOs ranked by profit.
     */
    private Object reviewSummary(Call call) {
        List<Object[]> rows = reviewed(call);
        String broker = reviewBrokerName();
        int won = 0, profits = 0, losses = 0;
        double total = 0, rates = 0, beat = 0;
        List<Object[]> ranked = new ArrayList<>();
        Market.Stock hsi = server.market.find("HSI");
        List<Market.Bar> bars = hsi == null ? new ArrayList<>() : server.market.dayBars(hsi);
        for (Object[] r : rows) {
            Allotment x = (Allotment) r[0];
            if (x.won == 0) continue;
            won++;
            double profit = (double) r[2];
            if (profit > 0) profits++;
            if (profit < 0) losses++;
            total += profit;
            rates += (double) r[3];
            double index = 0;
            for (int k = 1; k < bars.size(); k++) {
                if (bars.get(k).date.equals(((Ipo) r[1]).listingDate)) index = (bars.get(k).close / bars.get(k - 1).close - 1) * 100;
            }
            beat += (double) r[3] - index;
            ranked.add(r);
        }
        ranked.sort((p, q) -> Double.compare((double) q[2], (double) p[2]));
        List<Map<String, Object>> ranking = new ArrayList<>();
        for (Object[] r : ranked) {
            Ipo i = (Ipo) r[1];
            ranking.add(StockServer.map("stockName", i.stockName, "stockCode", i.stockCode, "profitValue", signed((double) r[2]),
                    "brokerProfits", List.of(StockServer.map("brokerName", broker, "winNumber", String.valueOf(((Allotment) r[0]).won),
                            "profitStr", signed((double) r[2]), "brokerLogo", "", "brokerLogoBlack", ""))));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("market", "HK");
        d.put("detailedMarket", "5");
        d.put("totalProfit", signed(total));
        d.put("averageProfit", Market.percent(won == 0 ? 0 : rates / won));
        d.put("winHis", Market.percent(won == 0 ? 0 : beat / won));
        d.put("lotWinningData", StockServer.map("totalSubscriber", rows.size(), "winNumber", won, "lostNumber", rows.size() - won,
                "winRate", rate(won, rows.size()), "lossRate", rate(rows.size() - won, rows.size())));
        d.put("lotWinningProfitData", StockServer.map("totalNumber", won, "profitNumber", profits, "loseNumber", losses,
                "banlaceNumber", won - profits - losses, "profitRate", rate(profits, won), "loseRate", rate(losses, won),
                "banlaceRate", rate(won - profits - losses, won)));
        d.put("rankingLists", ranking);
        return ok(d);
    }

    /**
     * 历史回顾's table (tjzProfitDetails): one row an allotment, sorted by sortField (1 profit, 2
     * rate, 3 listing date, 4 shares allotted, 5 applied for; else the listing date) and sortType
     * (1 ascending, else descending).
     */
    private Object reviewDetails(Call call) {
        List<Object[]> rows = reviewed(call);
        int field = call.getInt("sortField", 0);
        java.util.Comparator<Object[]> by = java.util.Comparator.comparing(r -> ((Ipo) r[1]).listingDate);
        if (field == 1) by = java.util.Comparator.comparingDouble(r -> (double) r[2]);
        if (field == 2) by = java.util.Comparator.comparingDouble(r -> (double) r[3]);
        if (field == 4) by = java.util.Comparator.comparingInt(r -> ((Allotment) r[0]).won);
        if (field == 5) by = java.util.Comparator.comparingInt(r -> ((Allotment) r[0]).quantity);
        rows.sort(call.getInt("sortType", 0) == 1 ? by : by.reversed());
        String broker = reviewBrokerName();
        List<Map<String, Object>> details = new ArrayList<>();
        for (Object[] r : rows) {
            Allotment x = (Allotment) r[0];
            Ipo i = (Ipo) r[1];
            details.add(StockServer.map("stockName", i.stockName, "stockCode", i.stockCode, "innerCode", i.innerCode,
                    "ipoPrice", i.ipoPrice, "listedTime", i.listingDate, "subscriberNumber", String.valueOf(x.quantity),
                    "winNumber", String.valueOf(x.won), "profitOrLossValue", signed((double) r[2]),
                    "profitRate", Market.percent((double) r[3]), "brokerName", broker));
        }
        return ok(StockServer.map("market", "HK", "detailedMarket", 5, "details", details));
    }

    // ---- 盈录's 更多 (AccountFunctionMoreActivity) and the screens it opens

    /**
     * A 盈录 account's history as accounts.json holds it: each stock whose seeded fills bring its
     * shares back to none is a closed position (历史持仓, request 236) with those fills; a seeded
     * condition order naming an order (orderNo) triggered it, at that order's time.
     */
    private void seedHistory(YlAccount a) {
        Map<Market.Stock, Holding> held = new LinkedHashMap<>();
        List<Order> seeded = new ArrayList<>(ylOrders);
        seeded.sort((x, y) -> x.time.compareTo(y.time));
        for (Order o : seeded) {
            if (o.account != a || !"filled".equals(o.status)) continue;
            Holding h = held.computeIfAbsent(o.stock, s -> new Holding());
            if (h.quantity == 0) h.opened = o.time.substring(0, 10);
            int from = h.quantity;
            if ("B".equals(o.bs)) {
                h.cost = (h.cost * h.quantity + o.execPrice * o.filled) / (h.quantity + o.filled);
                h.quantity += o.filled;
            } else {
                h.quantity -= o.filled;
                h.sold += o.filled;
                h.soldAmount += o.execPrice * o.filled;
            }
            Map<String, Object> r = fillRecord(o, o.execPrice, from, h);
            r.put("recordTime", o.filledTime);
            h.records.add(r);
            if (h.quantity == 0) {
                Closed c = new Closed();
                c.transID = String.valueOf(300000 + orderNumbers.getAndIncrement());
                c.account = a;
                c.stock = o.stock;
                c.quantity = h.sold;
                c.buyPrice = h.cost;
                c.sellPrice = h.soldAmount / h.sold;
                c.openDate = h.opened;
                c.cleanDate = o.time.substring(0, 10);
                c.records = h.records;
                closedPositions.add(c);
                held.remove(o.stock);
            }
        }
        for (Seed d : a.conditions) {
            if (d.orderNo == null) continue;
            for (Condition c : ylConditions) {
                if (c.conditionId != d.conditionId) continue;
                c.placed = order(a, d.orderNo);
                c.status = 1;
                c.triggerTime = c.placed.time;
            }
        }
    }

    /**
     * 日结单 (DailyStatementActivity, getpdflist.ashx) of a user whose 盈录 account it is: a statement
     * for each day its orders filled, in the year asked, a row a month (newest first) holding its
     * days; a month that has ended has its own statement. Null for a user without one.
     */
    public Map<String, Object> ylStatements(Call call) {
        YlAccount a = ylAccountOf(call.get("niuguToken"));
        if (a == null) return null;
        java.util.TreeSet<String> days = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (Order o : ylOrders) {
            if (o.account == a && o.filled > 0) days.add(o.filledTime.substring(0, 10));
        }
        java.util.TreeSet<Integer> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        years.add(LocalDate.now().getYear());
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        String thisMonth = LocalDate.now().toString().substring(0, 7);
        for (String day : days) {
            years.add(Integer.parseInt(day.substring(0, 4)));
            if (!day.startsWith(call.get("year") + "-")) continue;
            String month = day.substring(0, 7);
            Map<String, Object> m = months.computeIfAbsent(month, k -> StockServer.map(
                    "id", k.equals(thisMonth) ? "" : a.fundAccountId + "-" + k.replace("-", ""),
                    "pdfName", k.substring(0, 4) + "年" + k.substring(5) + "月", "pdfType", 2, "dayPdfModels", new ArrayList<>()));
            @SuppressWarnings("unchecked")
            List<Object> inMonth = (List<Object>) m.get("dayPdfModels");
            inMonth.add(StockServer.map("id", a.fundAccountId + "-" + day.replace("-", ""), "pdfName", day, "pdfType", 1));
        }
        return StockServer.map("code", 0, "message", "", "data", new ArrayList<>(months.values()), "yearArray", new ArrayList<>(years));
    }

    /** Request 738 (账户功能): the 盈录 account's functions by section; none for a user without one. */
    private Object ylFunctions(Call call) {
        YlAccount a = ylAccountOf(call.get("usertoken", call.token()));
        return a == null ? new LinkedHashMap<>() : a.functions;
    }

    /** The 盈录 account a request names by its fund account, where it is the signed-in user's (niuguToken). */
    private YlAccount ylAccount(Call call) {
        YlAccount a = ylAccountOf(call.get("niuguToken", call.token()));
        return a != null && a.fundAccountId.equals(call.get("fundAccount")) ? a : null;
    }

    /** An order of a 盈录 account as 交易记录 lists it (ForeignTradeHistoryData): status 3 filled, 2 open, 4 cancelled. */
    private static Map<String, Object> ylRecordRow(Order o) {
        Market.Stock s = o.stock;
        boolean filled = "filled".equals(o.status);
        return StockServer.map("orderNo", o.orderNo, "id", "0", "stockName", s.name, "symbol", s.code, "innerCode", String.valueOf(s.innerCode),
                "market", s.region(), "detailedMarket", s.market, "bsType", o.bs, "bsName", "B".equals(o.bs) ? "买入" : "卖出",
                "orderType", o.orderType, "price", Market.price(s, o.price), "quantity", String.valueOf(o.quantity),
                "filled", String.valueOf(o.filled), "execPrice", o.filled > 0 ? Market.price(s, o.execPrice) : "",
                "filledamount", o.filled > 0 ? money(o.execPrice * o.filled) : "",
                "orderStatus", filled ? "3" : "open".equals(o.status) ? "2" : "4", "statusName", statusName(o),
                "orderTime", o.time, "orderDate", o.time, "orderDateTime", o.time.substring(11, 16), "tradeDate", o.time.substring(0, 10),
                "isshort", "0", "isdlp", "0");
    }

    /** Request 228 (委托记录): the account's orders between two days (yyyyMMdd), newest first, 20 a page; onlyexe other than 1: the filled ones. */
    private Object ylRecords(Call call) {
        YlAccount a = ylAccount(call);
        if (a == null) return proxyError(-1, "资金账号不存在");
        match();
        String from = call.get("startDate"), to = call.get("endDate");
        boolean filledOnly = call.getInt("onlyexe", 1) != 1;
        List<Order> found = new ArrayList<>();
        for (Order o : ylOrders) {
            String day = o.time.substring(0, 10).replace("-", "");
            if (o.account != a || day.compareTo(from) < 0 || day.compareTo(to) > 0 || filledOnly && o.filled == 0) continue;
            found.add(o);
        }
        found.sort((x, y) -> y.time.compareTo(x.time));
        List<Object> rows = new ArrayList<>();
        for (Order o : found) rows.add(ylRecordRow(o));
        int page = Math.max(1, call.getInt("page", 1)), size = Math.max(1, call.getInt("pagesize", 20));
        Map<String, Object> m = proxyError(0, "");
        m.put("currPage", String.valueOf(page));
        m.put("data", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
        return m;
    }

    /** Request 230 (成交明细): an order of the user's 盈录 account (orderNo), with its execution once filled. */
    private Object ylRecordDetail(Call call) {
        YlAccount a = ylAccountOf(call.get("niuguToken", call.token()));
        match();
        Order o = a == null ? null : order(a, call.get("orderNo"));
        if (o == null) return proxyError(-1, "委托不存在");
        Map<String, Object> m = new LinkedHashMap<>(ylRecordRow(o));
        m.put("error_no", 0);
        m.put("error_info", "");
        m.put("note", "");
        m.put("execution", o.filled == 0 ? List.of() : List.of(StockServer.map("execNo", o.orderNo + "-1", "orderNo", o.orderNo,
                "execTime", o.filledTime, "tradeDate", o.filledTime.substring(0, 10), "bsType", o.bs, "price", Market.price(o.stock, o.execPrice),
                "quantity", String.valueOf(o.filled), "symbol", o.stock.code, "tradeAccount", a.fundAccountId, "fee", money(0))));
        return m;
    }

    /**
     * Request 536 (已触发条件单): the account's condition orders that triggered between two days
     * (yyyyMMdd; empty when the filter leaves a day unchosen), newest first, 20 a page; conditionStatus 1 the ones whose order was placed, 2 the
     * refused ones, else both.
     */
    private Object ylTriggered(Call call) {
        YlAccount a = ylAccount(call);
        if (a == null) return proxyError(-1, "资金账号不存在");
        settleConditions();
        String from = call.get("startDate"), to = call.get("endDate"), wanted = call.get("conditionStatus");
        List<Condition> found = new ArrayList<>();
        for (Condition c : ylConditions) {
            if (c.account != a || c.status != 1 && c.status != 2) continue;
            String day = c.triggerTime.substring(0, 10).replace("-", "");
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.compareTo(to) > 0 || ("1".equals(wanted) || "2".equals(wanted)) && !wanted.equals(String.valueOf(c.status))) continue;
            found.add(c);
        }
        found.sort((x, y) -> y.triggerTime.compareTo(x.triggerTime));
        List<Object> rows = new ArrayList<>();
        for (Condition c : found) {
            Market.Stock s = c.stock;
            rows.add(StockServer.map("conditionId", String.valueOf(c.conditionId), "stockName", s.name, "symbol", s.code,
                    "innerCode", String.valueOf(s.innerCode), "market", s.market, "bsType", c.bs, "bsName", "B".equals(c.bs) ? "买入" : "卖出",
                    "conditionType", String.valueOf(c.conditionType), "typeName", c.conditionType == 2 ? "止盈单" : c.conditionType == 3 ? "止损单" : "到价触发",
                    "conditionStatus", String.valueOf(c.status), "contitionStatusName", c.status == 1 ? "触发成功" : "触发失败", "status", c.status,
                    "changeprice", c.orderType == 1 ? "市价" : c.orderPrice, "changeqty", c.quantity, "changeDate", c.triggerTime.substring(0, 16), "note", c.note));
        }
        int page = Math.max(1, call.getInt("page", 1)), size = Math.max(1, call.getInt("pagesize", 20));
        Map<String, Object> m = proxyError(0, "");
        m.put("Count", rows.size());
        m.put("ordlist", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
        return m;
    }

    // ---- answers

    private static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    private static Map<String, Object> ok(String message, Object data) {
        return StockServer.map("code", 0, "message", message, "isOk", true, "data", data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return StockServer.map("code", code, "message", message, "isOk", false);
    }

    private static Map<String, Object> res(int res, String message) {
        return StockServer.map("res", res, "message", message);
    }

    /** An order's answer (PlaceOrderResultTJZData's data): status "0" when done, else the refusal's code, and its text. */
    private static Map<String, Object> orderAnswer(String status, Object information) {
        return ok(StockServer.map("status", status, "information", information));
    }
}
