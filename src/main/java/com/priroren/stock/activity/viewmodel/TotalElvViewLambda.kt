/*
 * Returns "****" in place of the net-value string when hide is true.
 */
package com.priroren.stock.activity.viewmodel

// 总净值隐藏
class TotalElvViewLambda {
    suspend fun create(
        value: String,
        hide: Boolean
    ): String = if (hide) "****" else value
}
