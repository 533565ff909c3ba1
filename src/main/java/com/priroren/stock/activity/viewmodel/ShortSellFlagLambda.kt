package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.TJZTradePageData

internal class ShortSellFlagLambda {
    /**
     * True only for type 1 with a set short-sell flag; a null bean or unparsable flag counts as
     * unset.
     */
    suspend fun invokeWith(dataBean: TJZTradePageData.DataBean?, type: Int): Boolean {
        // isShortS counts as set only when it parses to a non-zero number
        val shortSellFlag = (dataBean?.isShortS?.toIntOrNull() ?: 0) != 0
        return type == 1 && shortSellFlag
    }
}
