/*
 * Read-only quote fields for a contract: previous close as a long, everything else as display
 * strings.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

public interface IQuotationData {
    long preClose();

    String last();

    String high();

    String low();

    String open();

    String upDown();

    String upDownRate();

    String volume();

    String value();

    String preSettlement();

    String openInterest();

    String openInterestIncr();
}
