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

    /**
     * Watchlist and price alert calls; most return raw String JSON.
     */
    String baseUrl ="https://" + MyApplicationLike.isTestHTTP() + "stocksz.broker-app.example/";

    @GET("api/UserOptional/getall")
    io.reactivex.i<String> getUserOptionalAll(@Query("userToken") String token);

    @GET("api/UserOptional/GetOptionalSign")
    io.reactivex.i<String> getOptionalSign();

    /**
     * The POST bodies are prebuilt RequestBody objects, so callers set the content type and
     * encoding.
     */
    @POST("api/UserOptionalGroup/Delete")
    io.reactivex.i<String> deleteOptionalGroup(@Body RequestBody requestBody);

    @GET("api/UserOptionalGroup")
    io.reactivex.i<String> getUserOptionalGroups(@Query("userToken") String token);

    /**
     * innerCode is an int here, while other services pass stock codes as strings.
     */
    @GET("api/UserOptional/UserOptionalAndWarn")
    io.reactivex.i<String> getOptionalAndWarn(@Query("userToken") String token,@Query("innerCode") int innerCode);

    /**
     * Group detail add, update and delete all take an opaque body; its field names are decided by
     * the caller.
     */
    @POST("api/GroupDetail/Add")
    io.reactivex.i<String> addGroupDetail(@Body RequestBody requestBody);

    @GET("api/UserOptionalGroup/UserOptional")
    io.reactivex.i<String> getGroupOptionals(@Query("userToken") String token,@Query("groupId") int groupId);

    /**
     * One endpoint both creates and updates a group; the body decides which.
     */
    @POST("api/UserOptionalGroup/AddOrUpdate")
    io.reactivex.i<String> addOrUpdateGroup(@Body RequestBody requestBody);

    @POST("api/GroupDetail/Update")
    io.reactivex.i<String> updateGroupDetail(@Body RequestBody requestBody);

    @POST("api/GroupDetail/Delete")
    io.reactivex.i<String> deleteGroupDetail(@Body RequestBody requestBody);

    @POST("api/UserOptional/UpdateUserOptional")
    io.reactivex.i<String> updateUserOptional(@Body RequestBody requestBody);

}
