/*
 * Wraps a Koin lookup of [OrderService] as a no-argument function, so resolution waits until the
 * value is first needed.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.activity.service.OrderService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [OrderService] from the Koin container of the given callbacks.
 */
internal class MyFragmentV2OrderServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<OrderService> {

    /**
     * The lookup runs anew on every call; null parameters pass nothing to the definition, and an
     * unregistered type makes Koin throw.
     */
    override operator fun invoke(): OrderService =
        callbacks.getKoin().get(OrderService::class, qualifier, parameters)

}
