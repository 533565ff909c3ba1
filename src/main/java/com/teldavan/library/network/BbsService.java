package com.teldavan.library.network;

import com.teldavan.library.data.model.BBSDetail;
import com.teldavan.library.data.model.BBSListData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BbsService {

    /**
     * 选题(选股)帖 列表查询
     *
     * @param categoryId 分类id
     * @param page       pageNO 第几页
     * @param pageSize   每页数据
     * @return 选题（选股）列表数据
     */
    @GET("api/bbsgettopic.ashx")
    Observable<BBSListData> getTopicList(@Query("categoryId") int categoryId, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * 帖子详情数据
     *
     * @param topicId  帖子
     * @param page     page
     * @param pageSize pagesize
     * @return 帖子详情数据
     */
    @GET("api/bbsgettopiclist.ashx")
    Observable<BBSDetail> getTopicDetail(@Query("topicId") int topicId, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * The body is passed through as built by the caller, and the reply is read as a raw String.
     */
    @POST("nztradeproxy/ETF/etfconfirm.ashx")
    Observable<String> confirmEtf(@Body RequestBody route);

    /**
     * Declares JSON explicitly, so the caller must build a JSON body to match this header.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("logger/push")
    Observable<String> pushLog(@Body RequestBody content);
}
