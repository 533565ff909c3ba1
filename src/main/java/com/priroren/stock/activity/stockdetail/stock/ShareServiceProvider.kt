/*
 * Provides ShareService from Koin through the ComponentCallbacks as a no-argument function,
 * forwarding the optional qualifier and parameters.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.activity.service.ShareService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Provider函数，返回 ShareService 实例 */
class ShareServiceProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ShareService? {
    /**
     * The lookup runs on each call, so instance reuse depends on the Koin definition of
     * ShareService.
     */
    override fun invoke(): ShareService? =
        // 1. 通过 getKoin 获取 Koin 实例
        componentCallbacks.getKoin().get<ShareService>(
            // 2. 将传入的 qualifier 和 parameters 传递下去
            qualifier = qualifier,
            parameters = parameters
        )
}
