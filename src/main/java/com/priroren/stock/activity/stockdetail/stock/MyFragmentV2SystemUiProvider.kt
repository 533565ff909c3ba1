/*
 * Wraps a Koin lookup of [SystemUiService] as a no-argument function that defers resolution until
 * it is invoked.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.activity.service.SystemUiService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SystemUiService] from the Koin container of the given callbacks.
 */
internal class MyFragmentV2SystemUiProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SystemUiService> {

    /**
     * Each invocation asks the container again; a null qualifier selects the default definition,
     * and Koin throws when nothing matches.
     */
    override operator fun invoke(): SystemUiService =
        callbacks.getKoin().get(SystemUiService::class, qualifier, parameters)

}
