/*
 * Declares Retrofit endpoints on one API host: user info, discovery and push feeds, Hong Kong IPO
 * and F10 company data, day-trade rankings and sharing, strategies, check-in, account security and
 * WeChat binding. Methods that return Observable send their request when subscribed. The Call
 * methods send only when the caller executes or enqueues them. String results are parsed by
 * callers. Typed results are converted from the body by the Retrofit instance's converter, which
 * receives the full generic return type.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.RedDotEntity;
import com.priroren.stock.data.entity.ShareDayTradeEntity;
import com.priroren.stock.data.entity.StockUserEntity;
import com.priroren.stock.data.entity.StockUserPredictEntity;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.WxLoginInfo;
import com.priroren.stock.data.entity.WxUserInfo;
import com.priroren.stock.discovery.bean.HotDetailBean;
import com.priroren.stock.discovery.bean.HotThemeBean;
import com.priroren.stock.discovery.bean.StareBean;
import com.priroren.stock.discovery.bean.StrategyHistoryEntity;
import com.priroren.stock.dynamic.bean.PushBean;
import com.priroren.stock.dynamic.bean.RecommendBean;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean.DailyStatementTJZBean;
import com.priroren.stock.mytab.bean.AccountBean;
import com.priroren.stock.mytab.bean.BindWxBean;
import com.priroren.stock.mytab.bean.GetInterBean;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.quotes.model.MarketDayTradeEntity;
import com.priroren.stock.quotes.model.MarketDayTradeHotStockEntity;
import com.priroren.stock.quotes.model.MarketDayTradeStockEntity;
import com.priroren.stock.quotes.model.OptionHotStockEntity;
import com.priroren.stock.quotes.model.ShareImageEntity;
import com.priroren.stock.statement.bean.DailyStatementBean;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MainApi {

    /**
     * The base ends with a slash, so relative paths such as user/api/userinfo are appended to it.
     * Paths with a leading slash resolve from the host root instead; that is the same place here,
     * because the base has no path segment.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "api.broker-app.example/";

    /**
     * hours is sent as text along with the token. getUserInfoByToken uses the same path without
     * hours, and a null hours is simply left out of the query.
     */
    @GET("user/api/userinfo")
    io.reactivex.Observable<String> getUserInfo(@Query("hours") String hours, @Query("userToken") String token);

    @GET("user/api/userinfo")
    io.reactivex.Observable<String> getUserInfoByToken(@Query("userToken") String token);

    /**
     * Retrofit adds cache:true as an ordinary request header and gives it no meaning of its own.
     * vt is an int, so it is always present in the query.
     */
    @Headers(value = "cache:true")
    @GET("tabs/discovertab.ashx")
    io.reactivex.Observable<DiscoveryHomeEntity> getDiscoverHome(@Query("vt") int vt);

    /**
     * This call takes no parameters and returns the same DiscoveryHomeEntity type as
     * getDiscoverHome, so the converter fills one type from both responses.
     */
    @Headers(value = "cache:true")
    @GET("hq/getinteractionlist.ashx")
    io.reactivex.Observable<DiscoveryHomeEntity> getInteractionList();

    /* PUSH */
    @Headers(value = "cache:true")
    @POST("/push/newspushhistory.ashx")
    io.reactivex.Observable<PushBean> getPushHistory(@Query("page") int page, @Query("pagesize") int size);

    /**
     * 资讯列表
     */
    @Headers(value = "cache:true")
    @GET("/zixun/getarticlelist.ashx")
    io.reactivex.Observable<RecommendBean> getArticleList(@Query("timestamp") long timestamp, @Query("fsttimestamp") long fsttimestamp);

    /* 港股打新详情*/
    @GET("ipoapi/api/hk/HKIPODetail")
    io.reactivex.Observable<String> getIpoDetail(@Query("userToken") String token, @Query("symbol") String code, @Query("brokertype") int brokerType);

    /* 配股详情*/
    @GET("/ipoapi/api/hk/RationResult/GetRationResult")
    io.reactivex.Observable<String> getRationResult(@Query("symbol") String code);

    /* 港股IPO 公告列表*/
    @GET("ipoapi/api/hk/HKIPOPublishList")
    io.reactivex.Observable<String> getHkIpoPublishList(@Query("userToken") String token, @Query("brokertype") int brokerType);

    /* 港股提示点（红点） */
    @GET("/ipoapi/api/hk/NewStockNotice/ValidNotice")
    io.reactivex.Observable<String> getNewStockNotice();

    /* 港股IPO 市场列表*/
    @GET("/ipoapi/api/hk/HKIPOMarketPage")
    io.reactivex.Observable<String> getMarketPageIpoInfo();

    /* 港股IPO详情*/
    @GET("/ipoapi/api/hk/HKIPOInformation")
    io.reactivex.Observable<String> getIpoInformation(@Query("symbol") String symbol);

    /**
     * Each map entry becomes key=value through toString. Retrofit throws IllegalArgumentException
     * for a null key or value, so callers must leave an entry out instead of putting null.
     */
    @GET("ipoapi/api/hk/HKReviewHistory/AllData")
    io.reactivex.Observable<String> getHistoryReview(@QueryMap Map<String, Object> map);

    /* 港股复核记录 详情*/
    @GET("ipoapi/api/hk/HKReviewHistory/ProfitDetails")
    io.reactivex.Observable<String> getProfitDetails(@QueryMap Map<String, Object> map);

    /**
     * The path has no leading slash and is appended to the base. market and pagesize are ints and
     * are sent as decimal text.
     */
    @Headers(value = "cache:true")
    @GET("dlp/dlpstockrecommend2.ashx")
    io.reactivex.Observable<MarketDayTradeHotStockEntity> getDlpStockRecommend(@Query("market") int market, @Query("pagesize") int pagesize);

    /**
     * All six filters are primitives and cannot be null, so every one appears in the query. To
     * switch a filter off, a caller must pass whatever value the server treats as off.
     */
    @Headers(value = "cache:true")
    @GET("/dlp/dlprankinglist2.ashx")
    io.reactivex.Observable<MarketDayTradeStockEntity> getDayTradeStockRank(@Query("pagetype") int pageType,
                                                   @Query("market") int market,
                                                   @Query("leverage") int leverage,
                                                   @Query("sorttype") int sortType,
                                                   @Query("dir") int dir,
                                                   @Query("isetf") int isetf);

    @GET("weixin/sharedlpposition.ashx")
    @Headers(value = "cache:true")
    io.reactivex.Observable<ShareDayTradeEntity> getShareDayTrade(@Query("profitValue") String profitValue, @Query("isDlp") int isDlp);

    /**
     * Unlike getShareDayTrade, this call sends no cache:true header.
     */
    @GET("weixin/sharelogo.ashx")
    io.reactivex.Observable<ShareImageEntity> getShareImageConfig();

    @Headers(value = "cache:true")
    @GET("dlp/dlppolymerizepage2.ashx")
    io.reactivex.Observable<MarketDayTradeEntity> getDlpPolymerize();

    @FormUrlEncoded
    @Headers(value = "cache:true")
    @POST("hq/individualpage2.ashx")
    io.reactivex.Observable<StockUserEntity> getStockUserInfo(@Field("stockCode") String stockCode,
                                        @Field("innerCode") String innerCode,
                                        @Field("detailedMarket") String detailedMarket,
                                        @Field("brokerType") int brokerType
    );

    /**
     * 个股页收盘涨跌预测: the vote of the detail page's user tab (1 up, -1 down) for the market's
     * close; the answer is the prediction block getStockUserInfo also carries (predictDirection,
     * upRate, downRate, code "1" on success). No file names this request's path: it stands beside
     * the individual page's and names the market as that page does (detailedMarket).
     */
    @FormUrlEncoded
    @POST("hq/individualpredict.ashx")
    io.reactivex.Observable<StockUserPredictEntity> submitPredict(@Field("predictDirection") int direction,
                                        @Field("detailedMarket") String detailedMarket);

    /**
     * The parameters go in the form body, not the URL. userid is sent as a String even though
     * market is an int.
     */
    @FormUrlEncoded
    @POST("/strategy/intelligentstare.ashx")
    io.reactivex.Observable<StareBean> getIntelligentStare(@Field("market") int market, @Field("userid") String userId);

    /**
     * The Java parameter pagesize is sent under the form key size.
     */
    @FormUrlEncoded
    @POST("/strategy/hottheme.ashx")
    io.reactivex.Observable<HotThemeBean> getHotTheme(@Field("page") int page, @Field("size") int pagesize);

    /**
     * All four fields are ints and none can be null, so all are sent. Paging uses page and size,
     * as in getHotTheme.
     */
    @FormUrlEncoded
    @POST("/strategy/themedetail.ashx")
    io.reactivex.Observable<HotDetailBean> getThemeDetail(@Field("themeid") int themeid, @Field("type") int type, @Field("page") int page, @Field("size") int pagesize);

    /**
     * Returns the raw String; callers parse the body themselves.
     */
    @GET("/tabs/mytab2.ashx")
    @Headers(value = "cache:true")
    io.reactivex.Observable<String> getMyTabList(@Query("vt") int vt);

    /**
     * The same list as getMyTabList, converted to MyTabBean for the caller.
     */
    @GET("/tabs/mytab2.ashx")
    @Headers(value = "cache:true")
    io.reactivex.Observable<MyTabBean> getMyTabInfo(@Query("vt") int vt);

    /**
     * The F10 calls that follow take only stockCode and return the raw body. The code is sent
     * exactly as given, with nothing prepended here.
     */
    @GET("f10/api/hk/HKBrief")
    io.reactivex.Observable<String> getHkBrief(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKMainBusiness")
    io.reactivex.Observable<String> getMainBusinessData(@Query("stockCode") String stockCode);


    @GET("f10/api/hk/HKCompanyIntroduction")
    io.reactivex.Observable<String> getCompanyIntro(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKShareHoldsChange")
    io.reactivex.Observable<String> getChangeHold(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKMainHolder")
    io.reactivex.Observable<String> getMainHolderData(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKSplitCombination")
    io.reactivex.Observable<String> getSplitStock(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKStockNumChange")
    io.reactivex.Observable<String> getStockChange(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKSeniorExecutive")
    io.reactivex.Observable<String> getSeniorExecutives(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKBonus")
    io.reactivex.Observable<String> getDividends(@Query("stockCode") String stockCode);

    @GET("f10/api/hk/HKCompanyRetrospect")
    io.reactivex.Observable<String> getHkCompanyRetrospect(@Query("stockCode") String stockCode);

    /**
     * Unlike its neighbours, this path starts with a slash and sits under ipoapi, yet it still
     * resolves on the same host.
     */
    @GET("/ipoapi/api/hk/HKFinances/GetFinanciaList")
    io.reactivex.Observable<String> getHkFinanceList(@Query("stockCode") String stockCode);

    /**
     * This call takes a map instead of a stockCode, so the keys must match the server's names. As
     * with the other QueryMap calls, a null key or value makes Retrofit throw.
     */
    @GET("f10/api/hk/HKBuyBack")
    io.reactivex.Observable<String> getBuyBackData(@QueryMap Map<String, Object> map);

    /**
     * The token is sent under the query key userToken.
     */
    @GET("ipoapi/api/hk/HKReviewHistory/AuthList")
    io.reactivex.Observable<String> getAuthList(@Query("userToken") String userToken);

    /**
     * Retrofit keeps the generic type, so the converter is asked for
     * BaseRequest<List<StrategyEntity>> rather than a bare BaseRequest.
     */
    @GET("strategy/strategystock.ashx")
    io.reactivex.Observable<BaseRequest<List<StrategyEntity>>> getSmartStrategyList(@Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * sid is a String id and tflag an int that is always sent.
     */
    @GET("strategy/strategydetail2.ashx")
    io.reactivex.Observable<BaseRequest<StrategyEntity>> getStrategyDetail(@Query("sid") String sid, @Query("tflag") int tflag);

    /**
     * This call pages like getSmartStrategyList, adding sid to pick the strategy.
     */
    @GET("strategy/holdstockrecord.ashx")
    io.reactivex.Observable<BaseRequest<List<StrategyHistoryEntity>>> getHoldStockRecord(@Query("sid") String sid, @Query("type") int type, @Query("page") int page, @Query("size") int size);

    /**
     * The token goes in the form body under the lowercase key usertoken, unlike the userToken
     * query key used elsewhere.
     */
    @FormUrlEncoded
    @POST("strategy/userstrategy.ashx")
    io.reactivex.Observable<BaseRequest<List<StrategyEntity>>> getMyStrategyList(@Field("usertoken") String usertoken);

    /**
     * sid and type are sent next to the token as form fields, so none of the three appear in the
     * URL.
     */
    @FormUrlEncoded
    @POST("strategy/strategysubscribe.ashx")
    io.reactivex.Observable<BaseRequest<StrategyEntity>> subscribeStrategy(@Field("usertoken") String usertoken, @Field("sid") String sid, @Field("type") int type);

    /**
     * This POST has no parameters and no body annotation, so Retrofit sends an empty body.
     */
    @POST("ads/getweekchecknew.ashx")
    io.reactivex.Observable<String> signIn();

    @GET
    @Headers(value = "cache:true")
    io.reactivex.Observable<DailyStatementBean> getDailyStatement(@Url String url, @Query("niuguToken") String token, @Query("year") int year);

    @GET
    @Headers(value = "cache:true")
    io.reactivex.Observable<DailyStatementTJZBean> getPdfList(@Url String url, @Query("fundAccountId") String fundAccountId, @Query("year") int year, @Query("market") String market);

    /**
     * This returns a Call, so nothing is sent until execute or enqueue. A Call runs once; clone it
     * to retry.
     */
    @POST
    Call<GetInterBean> receiveIntegral(@Url String url);

    /**
     * Five query values, among them the code and zoneCode, are sent on the path that wxLogin also
     * uses. Any null value is left out of the URL.
     */
    @GET("wechat/login.ashx")
    io.reactivex.Observable<WxUserInfo> bindWechatMobile(@Query("openId") String openId, @Query("access_token") String token, @Query("mobile") String mobile, @Query("code") String code, @Query("zoneCode") String zoneCode);


    //解绑微信
    @GET("/wechat/removebind.ashx")
    io.reactivex.Observable<BindWxBean> unbindWx();

    @GET("/tabs/accountsecurity.ashx")
    io.reactivex.Observable<AccountBean> getUserService();

    /**
     * type selects the ad list. The call carries the same cache:true header as the other cached
     * feeds.
     */
    @Headers(value = "cache:true")
    @GET("ads/getads.ashx")
    io.reactivex.Observable<String> getAdList(@Query("type") int type);

    /**
     * The path starts with a slash, so it resolves from the host root under im/api.
     */
    @GET("/im/api/MessageList/GetUserUnread")
    io.reactivex.Observable<RedDotEntity> getRedDot();

    /**
     * This is the tjzProfitDetails counterpart of getProfitDetails and takes the same kind of map.
     */
    @GET("ipoapi/api/hk/HKReviewHistory/tjzProfitDetails")
    io.reactivex.Observable<String> getProfitDetails2(@QueryMap Map<String, Object> map);

    /**
     * This is the TJZAllData counterpart of getHistoryReview. The null rule for map entries
     * applies here too.
     */
    @GET("ipoapi/api/hk/HKReviewHistory/TJZAllData")
    io.reactivex.Observable<String> getHistoryReview2(@QueryMap Map<String, Object> map);

    /**
     * authType and brokerType are ints that are always sent; a null token is dropped from the
     * query.
     */
    @GET("ipoapi/api/hk/HKReviewHistory/BrokerAuth")
    io.reactivex.Observable<String> getBrokerAuth(@Query("authType") int authType, @Query("brokerType") int brokerType, @Query("userToken") String token);

    @GET("trade/gethomefunc4tjz.ashx")
    io.reactivex.Observable<String> getHomeFunc4Tjz();

    @GET("trade/getfunclist4tjz.ashx")
    io.reactivex.Observable<String> getFuncList4Tjz();

    /**
     * Like signIn, this is a POST with no parameters and an empty body.
     */
    @POST("ads/checkin.ashx")
    io.reactivex.Observable<String> checkIn();

    @POST
    Call<ResponseBody> postToUrl(@Url() String url, @Body Map<String, Object> params);

    /**
     * 任意地址的GET请求
     */
    @GET
    io.reactivex.Observable<String> get(@Url String url);

    /**
     * type and page are ints and always present; a null userToken is omitted.
     */
    @GET("/api/PagedList")
    io.reactivex.Observable<String> getPagedList(@Query("type") int type, @Query("page") int page, @Query("userToken") String userToken);

    /**
     * param carries a single string. Retrofit only URL-encodes it, and any inner structure is up
     * to the caller.
     */
    @GET("/api/AuthData")
    io.reactivex.Observable<String> getAuthData(@Query("param") String param);

    /**
     * The argument order is userToken and then type, the reverse of getPagedList's ordering of
     * type and token.
     */
    @GET("/api/FundData")
    io.reactivex.Observable<String> getFundData(@Query("userToken") String userToken, @Query("type") int type);

    /* 开户信息 */
    @GET("/api/OpenAccount/Info")
    io.reactivex.Observable<String> getOpenAccountInfo(@Query("brokerType") String brokerType, @Query("userToken") String userToken);

    /* 全部账户页菜单 */
    @GET("trade/getallaccountmenu4tjz.ashx")
    io.reactivex.Observable<String> getNewsService();

    /* 更多功能配置 */
    @GET("trade/getmoreconfig4tjz.ashx")
    io.reactivex.Observable<String> getMoreConfig();

    /**
     * This path shares the user/api folder with getUserInfo but reads usernewinfo.
     */
    @GET("user/api/usernewinfo")
    io.reactivex.Observable<String> getUserNewInfo(@Query("userToken") String userToken);

    /**
     * key is sent as the key query parameter to pick the default data wanted.
     */
    @GET("/api/DefaultData")
    io.reactivex.Observable<String> getDefaultData(@Query("key") String key);

    /* 合约信息 */
    @GET("/api/ContractInfo")
    io.reactivex.Observable<String> requestContractInfo(@Query("businessCode") String businessCode);

    /**
     * WeChat's own OAuth token endpoint (the address request 372 of ApiUrlRouter uses); the full URL
     * replaces the base host.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    io.reactivex.Observable<WxLoginInfo> getWxAccessToken(@Query("appid") String appId, @Query("secret") String secret,
                                                          @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * WeChat login by openId alone; bindWechatMobile sends the same endpoint with the phone number.
     */
    @GET("wechat/login.ashx")
    io.reactivex.Observable<WxUserInfo> wxLogin(@Query("openId") String openId);

    //绑定微信
    @GET("/wechat/bind.ashx")
    io.reactivex.Observable<BindWxBean> bindWeChat(@Query("openId") String openId, @Query("access_token") String token);

    /**
     * 自选热门推荐 (the path of request 601 in ApiUrlRouter): hotstocks are the codes recorded as
     * shown today, filtercodes the codes of the rows on screen, for the server to leave out; a null
     * value leaves its parameter out.
     */
    @GET("/stock/hotstockrcmd.ashx")
    io.reactivex.Observable<OptionHotStockEntity> getHotStocks(@Query("hotstocks") String hotStocks, @Query("filtercodes") String filterCodes);
}
