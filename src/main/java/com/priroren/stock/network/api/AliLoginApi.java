/*
 * Declares two Retrofit endpoints on the user host: a POST that sends the whole parameter map as a
 * query string and returns the raw body, and a privacy-config GET.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AliLoginApi {

    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "user.broker-app.example/";


    @POST("/api/requestAccessToken.ashx")
    Call<ResponseBody> requestAccessToken(@QueryMap Map<String, Object> map);

    @GET("/api/requestPrivacyConfig.ashx")
    io.reactivex.Observable<String> requestPrivacyConfig();
}
