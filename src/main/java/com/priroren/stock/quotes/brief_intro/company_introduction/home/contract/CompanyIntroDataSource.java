package com.priroren.stock.quotes.brief_intro.company_introduction.home.contract;

/**
 * <pre>
 *     desc   : 公司简介
 * </pre>
 */
public interface CompanyIntroDataSource {

    /**
     * Starts loading for the given stock code. Results arrive asynchronously on the paired
     * CompanyIntroCallback.
     */
    void fetch(String stockCode);
}
