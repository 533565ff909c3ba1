/*
 * A Koin definition function: each call builds a new HkMarketViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.HkMarketViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HkMarketViewModelDefinition : Function2<Scope, ParametersHolder, HkMarketViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HkMarketViewModel =
        HkMarketViewModel(scope.get())
}
