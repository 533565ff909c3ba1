/*
 * Callback between CompanyIntroRemoteSource and CompanyIntroPresenter, which also starts loading
 * through load(stockCode).
 */
package com.priroren.stock.quotes.brief_intro.company_introduction.home.contract;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public interface CompanyIntroCallback {

    /**
     * 加载公司简介数据
     */
    void load(String stockCode);

    void onResult(int action, String t);

    void onError(int action, Throwable t);

}
