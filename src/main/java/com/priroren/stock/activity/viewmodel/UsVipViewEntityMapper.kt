/*
 * Pairs an entity with a buy-permission flag built from its US delayed-quotation marker, its
 * market type and two flags supplied by the caller.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.manager.StockMarketUtil

/**
 * Mapper for US VIP view entity
 */
object UsVipViewEntityMapper {
    
    suspend fun mapEntity(
        entityData: IEntityData,
        otcEntityError: Boolean,
        hasNoPermissions: Boolean
    ): Pair<IEntityData, Boolean> {
        val usDelayQuotation = 1 == entityData.isUSDelayQuotation()
        val isUsMarket = 2 == StockMarketUtil.getMarketType(entityData.stockMarkt())
        // True only when the delay marker is exactly 1, the market type is exactly 2, and neither
        // caller flag is set. For example, a market type of 1 gives false even with no errors.
        val hasBuyPermissions = usDelayQuotation && isUsMarket && !otcEntityError && !hasNoPermissions
        return Pair(entityData, hasBuyPermissions)
    }
}
