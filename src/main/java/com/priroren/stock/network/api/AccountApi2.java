/*
 * Declares Retrofit endpoints for account sign-in, sign-out, authorization, password and
 * verification-code handling, device management, account binding, order submission and
 * fund-password checks. Every method returns an RxJava Observable of the raw response text. Most
 * send a caller-built request body by POST, while getDeviceList passes its values as query
 * parameters. A call is made only when its returned Observable is subscribed, and each
 * subscription issues a new request.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/*帐号登录接口*/
public interface AccountApi2 {
    /**
     * Interface fields are static and final, so isTestHTTP() is read once, when the interface is
     * first initialized, and its result is placed before the host name. The trailing slash makes
     * the relative paths below, which have no leading slash, append to this URL.
     */
    String accountBaseUrl = "https://" + MyApplicationLike.isTestHTTP() + "account.brokerage.example/";

    /**
     * Describe: 登出接口
     */
    @POST("api/Account/Logout")
    io.reactivex.Observable<String> logout(@Body okhttp3.RequestBody body);

    /**
     * Describe: 获取认证接口
     */
    @POST("api/Account/Auth")
    io.reactivex.Observable<String> auth(@Body okhttp3.RequestBody body);

    /**
     * 登录接口
     */
    @POST("v2/api/Account/Login")
    io.reactivex.Observable<String> login(@Body okhttp3.RequestBody body);

    /**
     * 二次授权登录接口
     */
    @POST("v2/api/Account/SecondLogin")
    io.reactivex.Observable<String> secondLogin(@Body okhttp3.RequestBody body);

    /**
     * 设备管理-获取设备列表
     */
    @GET("api/Device/List")
    io.reactivex.Observable<String> getDeviceList(@Query("userToken") String userToken,
                                     @Query("fundAccountId") String fundAccountId,
                                     @Query("fundAccountType") String fundAccountType);

    /**
     * 设备管理-删除设备
     */
    @POST("api/Device/Delete")
    io.reactivex.Observable<String> deleteDevice(@Body okhttp3.RequestBody body);

    /**
     * 设备管理-验证设备
     */
    @POST("api/Device/Verify")
    io.reactivex.Observable<String> verifyDevice(@Body okhttp3.RequestBody body);

    /**
     * Describe:修改密码接口
     */
    @POST("api/Account/ChangePwd")
    io.reactivex.Observable<String> changeTradePwd(@Body okhttp3.RequestBody body);

    /**
     * Describe:获取验证码接口
     */
    @POST("api/Account/SendVerifyCode")
    io.reactivex.Observable<String> sendVerifyCode(@Body okhttp3.RequestBody body);

    /**
     * Describe:忘记密码接口
     */
    @POST("api/Account/ResetPwd")
    io.reactivex.Observable<String> resetPassword(@Body okhttp3.RequestBody body);

    /**
     * 绑定账户
     */
    @POST("api/Account/Bind")
    io.reactivex.Observable<String> bind(@Body okhttp3.RequestBody body);

    /**
     * 提交委托
     */
    @POST("api/Order/Submit")
    io.reactivex.Observable<String> submitOrder(@Body okhttp3.RequestBody body);

    /**
     * 资金密码校验
     */
    @POST("api/Account/VerifyFundPwd")
    io.reactivex.Observable<String> verifyTjz(@Body okhttp3.RequestBody body);
}
