/*
 * A Koin definition function: each call builds a new AMarketViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.AMarketViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AMarketViewModelDefinition : Function2<Scope, ParametersHolder, AMarketViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AMarketViewModel =
        AMarketViewModel(scope.get())
}
