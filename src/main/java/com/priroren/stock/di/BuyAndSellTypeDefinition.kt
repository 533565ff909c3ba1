/*
 * Provides BuyAndSellType by reading CacheUtils.TjzCache.getBrokerType() each time this definition
 * runs.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.stockdetail.BuyAndSellType
import com.priroren.stock.util.CacheUtils
import org.koin.core.definition.Definition

val BuyAndSellTypeDefinition: Definition<BuyAndSellType> = {
    CacheUtils.TjzCache.getBrokerType()
}
