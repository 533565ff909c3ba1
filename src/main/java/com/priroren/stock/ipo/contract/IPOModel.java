/*
 * Declares the three requests a presenter hands to the model: finance, detail and
 * loadOptionalWarn.
 */
package com.priroren.stock.ipo.contract;

public interface IPOModel {

    void loadFinance(String code);

    void loadDetail(String code, int type);

    void loadOptionalWarn(int recid);

}
