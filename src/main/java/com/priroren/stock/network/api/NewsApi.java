/*
 * Reads and updates news content on one host: category and stock news lists, fast news, channel
 * and category feeds, live column messages, a finance calendar, and column follow and list
 * requests. Four methods share the "/api/News/List" path and differ only in the query keys they
 * send: first category, second category, stock code with count, or a caller-built map. Follow,
 * unfollow and column list and data requests are POSTs whose whole body is a RequestBody built by
 * the caller. getDiscoveryNews returns an ApiCall, and every other method returns an Observable.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.discovery.bean.FcDetailBean;
import com.priroren.stock.dynamic.bean.ColumnBean;
import com.teldavan.library.network.call.ApiCall;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The timestamp, count and id parameters are primitives, so they are always present in the URL.
 * Passing 0 still sends, for example, endTimestamp=0. Only the map-based methods can leave a key
 * out, by not putting it in the map.
 */
public interface NewsApi {
    /**
     * Built once, when the interface initializes. With no path after the host and a leading "/" on
     * each path, getNewsListByStock(1, "X", 10) requests
     * /api/News/List?firstCategoryId=1&stockCode=X&count=10.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "articles.example";

    /**
     * 栏目主页接口（根据一级分类ID获取相应数据）
     * @param firstCategoryId 一级栏目分类ID
     * @param endTimestamp 截至时间戳(为空时，默认取现在的时间戳)
     * @return String
     */
    @GET("/api/News/List")
    io.reactivex.Observable<String> getNewsListByFirstCategory(@Query("firstCategoryId") int firstCategoryId,
                                                      @Query("endTimestamp") long endTimestamp,
                                                      @Query("isShowQuotation") int isShowQuotation);

    /**
     * 发现页DiscoveryNews
     * @param param 参数
     */
    @GET("/api/DiscoveryNews")
    @Headers("cache:true")
    ApiCall<String> getDiscoveryNews(@QueryMap Map<String, Object> param);

    /**
     * 栏目主页接口（根据二级分类ID获取相应数据）
     * @param secondCategoryId 二级分类ID
     * @param endTimestamp  截至时间戳
     * @return String
     */
    @GET("/api/News/List")
    io.reactivex.Observable<String> getNewsListBySecondCategory(@Query("secondCategoryId") int secondCategoryId,
                                                       @Query("endTimestamp") long endTimestamp,
                                                       @Query("isShowQuotation") int isShowQuotation);

    /**
     * 栏目主页接口(获取所有分类数据)
     * @param param 参数
     */
    @GET("/api/News/List")
    io.reactivex.Observable<String> getNewsList(@QueryMap Map<String, Object> param);

    /**
     * 栏目主页接口(按股票获取)
     * @param firstCategoryId 一级栏目分类ID
     * @param stockCode 股票代码
     * @param count 条数
     */
    @GET("/api/News/List")
    io.reactivex.Observable<String> getNewsListByStock(@Query("firstCategoryId") int firstCategoryId,
                                              @Query("stockCode") String stockCode,
                                              @Query("count") int count);

    /**
     * 获取快讯列表
     * @param param 参数
     */
    @GET("/api/FastNews/List")
    io.reactivex.Observable<String> getFastNewsList(@QueryMap Map<String, Object> param);

    /**
     * 订阅栏目
     */
    @POST("/api/SpecialColumn/Follow")
    io.reactivex.Observable<String> followSpecialColumn(@Body RequestBody requestBody);

    /**
     * 取消订阅栏目
     */
    @POST("/api/SpecialColumn/UnFollow")
    io.reactivex.Observable<String> unfollowSpecialColumn(@Body RequestBody requestBody);



    /**
     * 获取用户订阅的直播栏目的直播消息
     * @return ColumnBean
     */
    @GET("/api/DlpNews/List")
    @Headers("cache:true")
    io.reactivex.Observable<ColumnBean> getDlpNewsList(@Query("isShowQuotation") int isShowQuotation,
                                              @Query("beginTimestamp") long beginTimestamp,
                                              @Query("endTimestamp") long endTimestamp,
                                              @Query("count") int count,
                                              @Query("specialColumnID") int specialColumnID);


    /**
     * 获取频道首页数据
     */
    @GET("/api/News/List4Channel")
    io.reactivex.Observable<String> getChannelNews(@QueryMap Map<String, Object> param);

    /**
     * 获取财经日历数据（港股新股申购）
     */
    @GET("/api/CalendarNews/List4Financial")
    io.reactivex.Observable<FcDetailBean> getFinanceCalendar(@Query("market") String market,
                                                          @Query("type") int type,
                                                          @Query("page") int page,
                                                          @Query("size") int size,
                                                          @Query("mySelf") int mySelf);

    /**
     * 分类资讯
     */
    @GET("/api/News/CategoryList")
    io.reactivex.Observable<String> getCategoryNews(@QueryMap Map<String, Object> param);

    /**
     * 自选栏目列表
     */
    @POST("/api/Column/List")
    io.reactivex.Observable<String> requestColumnList(@Body RequestBody requestBody);

    /**
     * 自选栏目数据
     */
    @POST("/api/Column/Data")
    io.reactivex.Observable<String> requestColumnData(@Body RequestBody requestBody);
}
