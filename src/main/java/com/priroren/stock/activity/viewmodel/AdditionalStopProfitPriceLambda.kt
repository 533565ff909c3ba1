package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData

/**
 * Passes the page data through unchanged; the count is not used.
 */
class AdditionalStopProfitPriceLambda {

    /**
     * Null data comes back as null, and callers get back the same instance they passed in.
     */
    suspend fun invokeWithData(data: ForeignBuyPageData?, count: Int): ForeignBuyPageData? {
        return data
    }
}
