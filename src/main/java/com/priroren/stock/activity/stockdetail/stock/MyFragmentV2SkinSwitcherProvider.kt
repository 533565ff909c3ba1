/*
 * Wraps a Koin lookup of [SkinSwitcher] as a no-argument function, so it can be handed to anything
 * expecting a () -> SkinSwitcher factory.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.ComponentCallbacks
import com.priroren.stock.mvs.service.SkinSwitcher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SkinSwitcher] from the Koin container of the given callbacks.
 */
internal class MyFragmentV2SkinSwitcherProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SkinSwitcher> {

    /**
     * Whether repeated calls share one instance depends on how the definition is registered; a
     * missing definition makes Koin throw.
     */
    override operator fun invoke(): SkinSwitcher =
        callbacks.getKoin().get(SkinSwitcher::class, qualifier, parameters)

}
