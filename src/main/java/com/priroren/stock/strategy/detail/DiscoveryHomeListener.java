/*
 * Single callback method that receives a DiscoveryHomeEntity for the discovery home.
 */
package com.priroren.stock.strategy.detail;

import com.priroren.stock.data.entity.DiscoveryHomeEntity;

/**
 *  发现首页数据监听器
 */
public interface DiscoveryHomeListener {
    void onDiscoveryHomeLoaded(DiscoveryHomeEntity data);
}
