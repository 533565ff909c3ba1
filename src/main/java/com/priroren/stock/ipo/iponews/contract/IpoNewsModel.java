/*
 * Declares the IPO news requests; results return through a listener rather than as return values.
 */
package com.priroren.stock.ipo.iponews.contract;

public interface IpoNewsModel {
    /**
     * type为6时调用
     */
    void loadNewsList(int type, long time);

    /**
     * type不为6时调用
     */
    void loadNewsPage(int page, long time);

    void loadNewsByCode(int type, String code, int count);
}
