/*
 * Declares the registration and password endpoints on the user host: sending and checking an SMS
 * code, resetting a password with a code, a promotion entry and the cached area-code list. The
 * form POSTs put their values in a urlencoded body rather than the URL.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.AreaCodeEntity;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.RegisterActivityEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 注册页相关接口
 */
public interface RegisterApi {
    /**
     * This is the same host as AliLoginApi's baseUrl and is built the same way when the interface
     * is initialized.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "user.broker-app.example/";

    /**
     * smsType is an int here, but checkVerifyCode sends it as a String. Both end up as the same
     * form text, so callers must pass matching values.
     */
    @FormUrlEncoded
    @POST("api/getverifycode.ashx")
    io.reactivex.Observable<String> sendVerifyCode(@Field("mobile") String mobile,
                             @Field("smsType") int smsType,
                             @Field("zoneCode") String zoneCode);

    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("api/checkVerifyCode.ashx")
    io.reactivex.Observable<String> checkVerifyCode(@Field("mobile") String mobile,
                              @Field("code") String code,
                              @Field("smsType") String type,
                              @Field("zoneCode") String areaCode);

    /**
     * The code and newpwd travel as form fields in the POST body, not in the URL, alongside mobile
     * and zoneCode.
     */
    @FormUrlEncoded
    @POST("api/resetPassword.ashx")
    io.reactivex.Observable<String> resetPassword(@Field("mobile") String mobile,
                            @Field("code") String code,
                            @Field("newpwd") String newpwd,
                            @Field("zoneCode") String areaCode);

    /**
     * This call takes no parameters and is converted straight into RegisterActivityEntity.
     */
    @GET("api/activitypromotion.ashx")
    io.reactivex.Observable<RegisterActivityEntity> getRegisterActivity();

    /**
     * Marked for the HTTP cache (header cache:true); the caller subscribes to it.
     */
    @Headers(value = "cache:true")
    @GET("api/registerzonelist.ashx")
    io.reactivex.Observable<BaseRequest<List<AreaCodeEntity>>> getAreaCodeList();
}
