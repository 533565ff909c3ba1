/*
 * Reads futures quote data by contract code: basic quote fields, contract details, and a
 * contract's virtual contract with its linked real contracts. Each call yields an Observable of
 * the raw response text.
 */
package com.priroren.stock.network.api;

import com.priroren.stock.activity.pager.MyApplicationLike;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 期货行情
 */

public interface FuturesQuoteApi {

    /**
     * There is no path after the host, and the leading "/" on each path resolves it from the host
     * root.
     */
    String baseUrl = "https://" + MyApplicationLike.isTestHTTP() + "futuresquote.example";

    /**
     * 期货行情基础数据（持仓、模块、挂单行情刷新）
     */
    @GET("/api/v1/Quote/Basic")
    io.reactivex.Observable<String> getQuotation(@Query("code") String code);

    /**
     * 返回指定代码的合约详情。
     * @param code 合约代码
     */

    @GET("/api/v1/Contract/Detail")
    io.reactivex.Observable<String> getContractDetail(@Query("code") String code);

    /**
     * 查询合约的虚拟合约及关联实体合约
     */
    @GET("/api/v1/Contract/RelatedContracts")
    io.reactivex.Observable<String> getRelatedContracts(@Query("code") String code);


}
