/*
 * Single entry point for a request; the result arrives through a FuTabDetailCallback.
 */
package com.priroren.stock.quotes.futabdetail.contract;

public interface FuTabDetailModel {
    void requestDetail(int type);
}
