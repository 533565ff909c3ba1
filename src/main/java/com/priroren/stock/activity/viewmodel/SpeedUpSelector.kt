/*
 * Returns the entity's fiveMinUpList for Order.Up or its fiveMinDownList for Order.Down, passed
 * through toNullable, as a suspend function of sort order and entity.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.toNullable
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketInnerStockEntity

internal class SpeedUpSelector : suspend (AMarketViewModel.Order, MarketAEntity) -> MarketInnerStockEntity? {
    override suspend operator fun invoke(sort: AMarketViewModel.Order, entity: MarketAEntity): MarketInnerStockEntity? {
        // The when must cover every Order value, so each new one needs a branch here.
        return when (sort) {
            AMarketViewModel.Order.Up -> entity.fiveMinUpList
            AMarketViewModel.Order.Down -> entity.fiveMinDownList
        }.toNullable()
    }
}
