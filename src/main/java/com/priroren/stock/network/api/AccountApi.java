/*
 * Declares Retrofit endpoints for account data on one host: an account info lookup, a risk-profile
 * lookup for a given market, and a multipart upload that sends every map entry as a named part in
 * one request. The lookups return RxJava Observables that send only when subscribed, while the
 * upload returns a single-use Call.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import java.util.HashMap;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * 开户账户相关 Account
 */

public interface AccountApi {
    /**
     * Computed once, when the interface is first initialized, by putting the result of
     * MyApplicationLike.isTestHTTP() in front of the host.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "accounts.example/";


    /**
     * A null userToken is left out of the query string instead of being sent empty.
     */
    @GET("api/account/info")
    io.reactivex.Observable<String> getAccountInfo(@Query("userToken") String userToken);

    /**
     * 获取用户风险认证信息
     * @param detailMarket 市场
     */
    @GET("api/kh/GetRiskInfo")
    io.reactivex.Observable<String> getRiskInfo(@Query("userToken") String userToken,
                                    @Query("detailMarket") String detailMarket);

    /** 公共多文件上传 */
    @Multipart
    @POST("api/kh/UploadMultifile")
    Call<String> uploadFiles(@PartMap HashMap<String, RequestBody> map,
                                 @Query("userToken") String userToken, @Query("fileType") int fileType);

}
