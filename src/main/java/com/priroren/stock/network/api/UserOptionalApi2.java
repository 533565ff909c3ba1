/*
 * Declares the watchlist and price-alert endpoints: reading watchlists and groups by token, and
 * changing groups and their members. Writes post a prebuilt okhttp RequestBody, so the caller
 * chooses the content type and the serialized shape. Reads pass the token as a query value, and
 * every method returns the raw text as an Observable.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 自选、现价提示相关接口
 */
public interface UserOptionalApi2 {

    String baseUrl ="https://" + MyApplicationLike.isTestHTTP() + "stocksz.broker-app.example/";

    /**
     * This uses the same path and parameter as getUserOptionals; the two differ only in name.
     */
    @GET("api/UserOptional/getall")
    io.reactivex.Observable<String> getOptionalList(@Query("userToken") String token);

    @GET("api/UserOptional/GetOptionalSign")
    io.reactivex.Observable<String> getOptionalSign();

    /**
     * The RequestBody is sent as given without a converter, so the caller sets its media type.
     */
    @POST("api/UserOptionalGroup/Delete")
    io.reactivex.Observable<String> deleteGroups(@Body RequestBody requestBody);

    @GET("api/UserOptionalGroup")
    io.reactivex.Observable<String> fetchGroups(@Query("userToken") String token);

    /**
     * innerCode is an int and always sent with the token, naming a single stock.
     */
    @GET("api/UserOptional/UserOptionalAndWarn")
    io.reactivex.Observable<String> getOptionalWarn(@Query("userToken") String token,@Query("innerCode") int innerCode);

    @POST("api/GroupDetail/Add")
    io.reactivex.Observable<String> addRelation(@Body RequestBody requestBody);

    @GET("api/UserOptionalGroup/UserOptional")
    io.reactivex.Observable<String> getOptionalGroupDetail(@Query("userToken") String token,@Query("groupId") int groupId);

    /**
     * A single endpoint handles both add and update, so the body itself must tell the server which
     * one is meant.
     */
    @POST("api/UserOptionalGroup/AddOrUpdate")
    io.reactivex.Observable<String> postGroups(@Body RequestBody requestBody);

    @POST("api/GroupDetail/Update")
    io.reactivex.Observable<String> updateGroupDetail(@Body RequestBody requestBody);

    @POST("api/GroupDetail/Delete")
    io.reactivex.Observable<String> deleteRelation(@Body RequestBody requestBody);

    @POST("api/UserOptional/UpdateUserOptional")
    io.reactivex.Observable<String> updateUserOptional(@Body RequestBody requestBody);

    @GET("api/UserOptional/getall")
    io.reactivex.Observable<String> getUserOptionals(@Query("userToken") String token);

    @POST("api/UserOptional/Add")
    io.reactivex.Observable<String> postOptionalStock(@Body RequestBody requestBody);

    /**
     * Unlike fetchGroups, which sends userToken, this call takes no token.
     */
    @GET("api/UserOptionalGroup/List")
    io.reactivex.Observable<String> getOptionalGroups();
}
