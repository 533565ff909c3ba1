/*
 * Supplies PrivacyAgreementService from the Koin container reached through the ComponentCallbacks,
 * as a no-argument function that forwards an optional qualifier and parameters.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.mvs.service.PrivacyAgreementService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Provider函数，返回 PrivacyAgreementService 实例 */
class PrivacyAgreementServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PrivacyAgreementService? {
    /**
     * Every invocation performs a fresh resolution. The nullable return type comes from the
     * function type, because get itself returns non-null.
     */
    override fun invoke(): PrivacyAgreementService? =
        // 1. 通过 getKoin 获取 Koin 实例
        componentCallbacks.getKoin().get<PrivacyAgreementService>(
            // 2. 将传入的 qualifier 和 parameters 传递下去
            qualifier = qualifier,
            parameters = parameters
        )
}
