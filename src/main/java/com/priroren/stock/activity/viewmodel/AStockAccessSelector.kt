/*
 * Returns the entity's ahuplist for Order.Up or its ahdownlist for Order.Down, passed through
 * toNullable, as a suspend function of order and entity.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.kotlin.ktx.toNullable
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.quotes.model.MarketInnerStockEntity

internal class AStockAccessSelector : suspend (AMarketViewModel.Order, MarketAEntity) -> MarketInnerStockEntity? {
    override suspend operator fun invoke(sort: AMarketViewModel.Order, entity: MarketAEntity): MarketInnerStockEntity? {
        // The when is exhaustive over Order, so each new Order value needs its own branch.
        return when (sort) {
            AMarketViewModel.Order.Up -> entity.ahuplist
            AMarketViewModel.Order.Down -> entity.ahdownlist
        }.toNullable()
    }
}
