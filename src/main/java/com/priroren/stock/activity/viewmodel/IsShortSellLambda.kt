package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.ForeignBuyPageData

class IsShortSellLambda {

    /**
     * True only when [type] is 1 and isShortS parses to a non-zero integer.
     */
    suspend fun invokeWithData(data: ForeignBuyPageData?, type: Int): Boolean {
        // Null data, a null isShortS or a non-numeric isShortS all count as 0, which gives false.
        return type == 1 && (data?.isShortS?.toIntOrNull() ?: 0) != 0
    }
}
