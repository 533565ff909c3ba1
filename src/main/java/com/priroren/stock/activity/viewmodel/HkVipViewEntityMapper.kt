/*
 * Pairs an entity with a buy-permission flag built from its delayed-quotation marker, its market
 * type and two flags supplied by the caller.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.manager.StockMarketUtil

/**
 * Mapper for Hong Kong VIP view entity
 */
object HkVipViewEntityMapper {
    
    suspend fun mapEntity(
        entityData: IEntityData,
        otcEntityError: Boolean,
        hasNoPermissions: Boolean
    ): Pair<IEntityData, Boolean> {
        val hkDelayQuotation = 1 == entityData.isHKDelayQuotation()
        val isLocalHk = 1 == StockMarketUtil.getMarketType(entityData.stockMarkt())
        // True only when the delay marker is 1, the market type is 1, and both caller flags are
        // false. For example, delay 1 and type 1 with no errors gives true, and any error gives
        // false.
        val hasBuyPermissions = hkDelayQuotation && isLocalHk && !otcEntityError && !hasNoPermissions
        return Pair(entityData, hasBuyPermissions)
    }
}
