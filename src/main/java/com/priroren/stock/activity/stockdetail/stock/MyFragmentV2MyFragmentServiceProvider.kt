/*
 * Wraps a Koin lookup of [MyFragmentService] as a no-argument function, so the lookup is deferred
 * until the function is invoked.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.mvs.service.MyFragmentService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [MyFragmentService] from the Koin container of the given callbacks.
 */
internal class MyFragmentV2MyFragmentServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MyFragmentService> {

    /**
     * Each call repeats the lookup; a null qualifier selects the unqualified definition, and Koin
     * throws if no definition matches.
     */
    override operator fun invoke(): MyFragmentService =
        callbacks.getKoin().get(MyFragmentService::class, qualifier, parameters)

}
