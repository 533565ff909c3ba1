/*
 * Contract for loading one order detail by its numeric id.
 */
package com.priroren.stock.futures.account.history.detail.contract;

public interface EntrustDetailModel {
    void loadDetail(int id);
}
