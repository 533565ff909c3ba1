/*
 * Supplies the FinancialDalendarFragment2Service from Koin as a no-argument function, reaching the
 * container through the ComponentCallbacks and forwarding the optional qualifier and parameters.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Provider函数，返回 FinancialService 实例 */
class FinancialServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FinancialDalendarFragment2Service? {
    /**
     * The nullable return type comes only from the function type, because Koin's get returns a
     * non-null instance.
     */
    override fun invoke(): FinancialDalendarFragment2Service? =
        // 1. 通过 getKoin 获取 Koin 实例
        componentCallbacks.getKoin().get<FinancialDalendarFragment2Service>(
            // 2. 将传入的 qualifier 和 parameters 传递下去
            qualifier = qualifier,
            parameters = parameters
        )
}
