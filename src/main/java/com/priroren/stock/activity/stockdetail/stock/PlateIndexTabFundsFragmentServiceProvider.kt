/*
 * Wraps a Koin lookup of [PlateIndexService] as a no-argument function, so the service is resolved
 * only when invoked.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.activity.service.PlateIndexService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [PlateIndexService] from the Koin container of the given callbacks.
 */
internal class PlateIndexTabFundsFragmentServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PlateIndexService> {

    /**
     * Every call performs a fresh container lookup; a null qualifier picks the unqualified
     * definition, and an absent definition makes Koin throw.
     */
    override operator fun invoke(): PlateIndexService =
        callbacks.getKoin().get(PlateIndexService::class, qualifier, parameters)

}
