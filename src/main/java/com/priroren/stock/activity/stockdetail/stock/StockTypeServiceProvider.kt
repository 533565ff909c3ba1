/*
 * Resolves StockTypeService from Koin through the ComponentCallbacks, exposed as a no-argument
 * function that forwards the optional qualifier and parameters.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.activity.service.StockTypeService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Provider函数，返回 StockTypeService 实例 */
class StockTypeServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> StockTypeService? {
    /**
     * Each invocation resolves again. The nullable type comes only from the implemented function
     * type, because Koin's get returns non-null.
     */
    override fun invoke(): StockTypeService? =
        // 1. 通过 getKoin 获取 Koin 实例
        componentCallbacks.getKoin().get<StockTypeService>(
            // 2. 将传入的 qualifier 和 parameters 传递下去
            qualifier = qualifier,
            parameters = parameters
        )
}
