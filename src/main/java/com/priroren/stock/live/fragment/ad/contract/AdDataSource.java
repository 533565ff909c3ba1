/*
 * Contract for starting an advertisement load for a given room id.
 */
package com.priroren.stock.live.fragment.ad.contract;

public interface AdDataSource {
    void loadAd(long roomId);
}
