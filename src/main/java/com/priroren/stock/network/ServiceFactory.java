/*
 * Gives out Retrofit-style API interfaces through static getters. On its first call a getter
 * builds its interface with ApiClient.create(baseUrl).createService(type) and stores it in a
 * static field. Later calls return that stored object. The field and getter names do not follow
 * the API type they hold: getCommunityService returns a QuotationApi, for example. Most base URLs
 * come from the interface's baseUrl constant. The exceptions are TradeApi2 and AccountApi2, which
 * use tradeBaseUrl and accountBaseUrl, and BbsService, whose URL is built here. Use the getter
 * rather than the field, because the field stays null until its getter has run.
 */
package com.priroren.stock.network;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.network.api.AccountApi;
import com.priroren.stock.network.api.AccountApi2;
import com.priroren.stock.network.api.AliLoginApi;
import com.priroren.stock.network.api.ConditionOrderApi;
import com.priroren.stock.network.api.FuturesQuoteApi;
import com.priroren.stock.network.api.FuturesTradeApi;
import com.priroren.stock.network.api.HkBrokerHoldingApi;
import com.priroren.stock.network.api.HkUsFinanceApi;
import com.priroren.stock.network.api.HqApi;
import com.priroren.stock.network.api.LiveApi;
import com.priroren.stock.network.api.MainApi;
import com.priroren.stock.network.api.MarketQuoteApi;
import com.priroren.stock.network.api.MarketQuoteApi2;
import com.priroren.stock.network.api.NewsApi;
import com.priroren.stock.network.api.OpenAccountApi;
import com.priroren.stock.network.api.PromoteApi;
import com.priroren.stock.network.api.QuotationApi;
import com.priroren.stock.network.api.RegisterApi;
import com.priroren.stock.network.api.StockInfoApi;
import com.priroren.stock.network.api.StockIntroApi;
import com.priroren.stock.network.api.TradeApi2;
import com.priroren.stock.network.api.TradeDataApi;
import com.priroren.stock.network.api.TradeRecordApi;
import com.priroren.stock.network.api.UserOptionalApi2;
import com.priroren.stock.network.api.UsMarketApi;

import com.teldavan.library.network.ApiClient;
import com.teldavan.library.network.BbsService;

public class ServiceFactory {
    /**
     * Each field is tied to its getter by name, not by the type it caches, so check the declared
     * type before swapping a getter for a different API.
     */
    private static QuotationApi communityService;
    private static StockInfoApi accountService;
    private static BbsService bbsService;
    private static FuturesQuoteApi pushService;
    private static HkBrokerHoldingApi configService;

    /**
     * From here on the pairing by name continues (authService holds MainApi, activityService holds
     * RegisterApi, and so on), one field per getter.
     */
    private static MainApi authService;
    private static RegisterApi activityService;
    private static AliLoginApi messageService;
    private static LiveApi fileService;
    private static NewsApi quoteService;
    private static HqApi marketService;
    private static MarketQuoteApi newsService;
    private static UsMarketApi stockService;
    private static HkUsFinanceApi fundService;
    private static OpenAccountApi homeService;
    private static AccountApi chatService;
    private static PromoteApi userService;
    private static MarketQuoteApi2 profileService;
    private static StockIntroApi courseService;
    private static UserOptionalApi2 liveService;
    private static TradeDataApi forumService;
    private static TradeApi2 settingService;
    private static AccountApi2 reportService;
    private static TradeRecordApi tradeService;
    private static ConditionOrderApi warrantService;
    private static FuturesTradeApi bondService;

    public static QuotationApi getCommunityService() {
        if (communityService == null) {
            // Built once from QuotationApi.baseUrl; later calls reuse this instance and ignore any
            // change to that constant.
            communityService = ApiClient.create(QuotationApi.baseUrl).createService(QuotationApi.class);
        }
        return communityService;
    }

    public static StockInfoApi getAccountService() {
        if (accountService == null) {
            // StockInfoApi is cached under accountService and returned by getAccountService.
            accountService = ApiClient.create(StockInfoApi.baseUrl).createService(StockInfoApi.class);
        }
        return accountService;
    }

    public static BbsService getBbsService() {
        if (bbsService == null) {
            // The string returned by MyApplicationLike.isTestHTTP() is placed between the scheme
            // and the host, so the host is fixed when this service is first built.
            bbsService = ApiClient.create("https://" + MyApplicationLike.isTestHTTP() + "bbs.stockforum.example/").createService(BbsService.class);
        }
        return bbsService;
    }

    public static FuturesQuoteApi getPushService() {
        if (pushService == null) {
            // getPushService gives out the FuturesQuoteApi, built from its own baseUrl.
            pushService = ApiClient.create(FuturesQuoteApi.baseUrl).createService(FuturesQuoteApi.class);
        }
        return pushService;
    }

    public static HkBrokerHoldingApi getConfigService() {
        if (configService == null) {
            // The HkBrokerHoldingApi instance stored here is also the one that
            // getHKBrokerShareHoldingService returns.
            configService = ApiClient.create(HkBrokerHoldingApi.baseUrl).createService(HkBrokerHoldingApi.class);
        }
        return configService;
    }

    /** The HK broker share-holding service (getConfigService) under the name the broker screens use. */
    public static HkBrokerHoldingApi getHKBrokerShareHoldingService() {
        // Delegating rather than building a second client means both names return one shared
        // cached instance.
        return getConfigService();
    }

    public static MainApi getAuthService() {
        if (authService == null) {
            // getAuthService returns the MainApi, created from MainApi.baseUrl.
            authService = ApiClient.create(MainApi.baseUrl).createService(MainApi.class);
        }
        return authService;
    }

    public static RegisterApi getActivityService() {
        if (activityService == null) {
            activityService = ApiClient.create(RegisterApi.baseUrl).createService(RegisterApi.class);
        }
        return activityService;
    }

    public static AliLoginApi getMessageService() {
        if (messageService == null) {
            // AliLoginApi is the type behind getMessageService.
            messageService = ApiClient.create(AliLoginApi.baseUrl).createService(AliLoginApi.class);
        }
        return messageService;
    }

    public static LiveApi getFileService() {
        if (fileService == null) {
            // LiveApi is the type behind getFileService, despite the name.
            fileService = ApiClient.create(LiveApi.baseUrl).createService(LiveApi.class);
        }
        return fileService;
    }

    public static NewsApi getQuoteService() {
        if (quoteService == null) {
            // getQuoteService returns a NewsApi, while getNewsService below returns a
            // MarketQuoteApi, so the two names are crossed.
            quoteService = ApiClient.create(NewsApi.baseUrl).createService(NewsApi.class);
        }
        return quoteService;
    }

    public static HqApi getMarketService() {
        if (marketService == null) {
            marketService = ApiClient.create(HqApi.baseUrl).createService(HqApi.class);
        }
        return marketService;
    }

    public static MarketQuoteApi getNewsService() {
        if (newsService == null) {
            // MarketQuoteApi is cached under newsService and built from MarketQuoteApi.baseUrl.
            newsService = ApiClient.create(MarketQuoteApi.baseUrl).createService(MarketQuoteApi.class);
        }
        return newsService;
    }

    public static HkUsFinanceApi getFundService() {
        if (fundService == null) {
            // HkUsFinanceApi is given out by getFundService.
            fundService = ApiClient.create(HkUsFinanceApi.baseUrl).createService(HkUsFinanceApi.class);
        }
        return fundService;
    }

    public static UsMarketApi getStockService() {
        if (stockService == null) {
            // UsMarketApi is given out by getStockService.
            stockService = ApiClient.create(UsMarketApi.baseUrl).createService(UsMarketApi.class);
        }
        return stockService;
    }

    public static OpenAccountApi getHomeService() {
        if (homeService == null) {
            // OpenAccountApi is given out by getHomeService.
            homeService = ApiClient.create(OpenAccountApi.baseUrl).createService(OpenAccountApi.class);
        }
        return homeService;
    }

    public static AccountApi getChatService() {
        if (chatService == null) {
            // AccountApi is given out by getChatService; AccountApi2 is a separate type, returned
            // by getReportService.
            chatService = ApiClient.create(AccountApi.baseUrl).createService(AccountApi.class);
        }
        return chatService;
    }

    public static PromoteApi getUserService() {
        if (userService == null) {
            // PromoteApi is given out by getUserService.
            userService = ApiClient.create(PromoteApi.baseUrl).createService(PromoteApi.class);
        }
        return userService;
    }

    public static MarketQuoteApi2 getProfileService() {
        if (profileService == null) {
            // MarketQuoteApi2 is cached separately from MarketQuoteApi, so the two get their own
            // clients even if their base URLs match.
            profileService = ApiClient.create(MarketQuoteApi2.baseUrl).createService(MarketQuoteApi2.class);
        }
        return profileService;
    }

    public static StockIntroApi getCourseService() {
        if (courseService == null) {
            // StockIntroApi is given out by getCourseService.
            courseService = ApiClient.create(StockIntroApi.baseUrl).createService(StockIntroApi.class);
        }
        return courseService;
    }

    public static UserOptionalApi2 getLiveService() {
        if (liveService == null) {
            // UserOptionalApi2 is given out by getLiveService.
            liveService = ApiClient.create(UserOptionalApi2.baseUrl).createService(UserOptionalApi2.class);
        }
        return liveService;
    }

    public static TradeDataApi getForumService() {
        if (forumService == null) {
            // TradeDataApi is given out by getForumService.
            forumService = ApiClient.create(TradeDataApi.baseUrl).createService(TradeDataApi.class);
        }
        return forumService;
    }

    public static TradeApi2 getSettingService() {
        if (settingService == null) {
            // The only getter that uses tradeBaseUrl instead of a baseUrl constant.
            settingService = ApiClient.create(TradeApi2.tradeBaseUrl).createService(TradeApi2.class);
        }
        return settingService;
    }

    public static AccountApi2 getReportService() {
        if (reportService == null) {
            // Uses AccountApi2.accountBaseUrl instead of a baseUrl constant.
            reportService = ApiClient.create(AccountApi2.accountBaseUrl).createService(AccountApi2.class);
        }
        return reportService;
    }

    public static TradeRecordApi getTradeService() {
        if (tradeService == null) {
            // TradeRecordApi is given out by getTradeService.
            tradeService = ApiClient.create(TradeRecordApi.baseUrl).createService(TradeRecordApi.class);
        }
        return tradeService;
    }

    public static ConditionOrderApi getWarrantService() {
        if (warrantService == null) {
            // ConditionOrderApi is given out by getWarrantService.
            warrantService = ApiClient.create(ConditionOrderApi.baseUrl).createService(ConditionOrderApi.class);
        }
        return warrantService;
    }

    public static FuturesTradeApi getBondService() {
        if (bondService == null) {
            // FuturesTradeApi is given out by getBondService, separate from the FuturesQuoteApi
            // behind getPushService.
            bondService = ApiClient.create(FuturesTradeApi.baseUrl).createService(FuturesTradeApi.class);
        }
        return bondService;
    }

}
