/*
 * Resolves a FinancialCalendarViewModel from the Koin container reached through the given
 * ComponentCallbacks, wrapped as a no-argument function that can stand in for a view-model
 * factory.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Provider函数，返回 FinancialCalendarViewModel 实例 */
class FinancialCalendarViewModelProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FinancialCalendarViewModel? {
    /**
     * Each call repeats the lookup, so whether the same instance comes back depends on how Koin
     * declares the type.
     */
    override fun invoke(): FinancialCalendarViewModel? =
        // 1. 通过 getKoin 获取 Koin 实例
        componentCallbacks.getKoin().get<FinancialCalendarViewModel>(
            // 2. 将传入的 qualifier 和 parameters 传递下去
            qualifier = qualifier,
            parameters = parameters
        )
}
