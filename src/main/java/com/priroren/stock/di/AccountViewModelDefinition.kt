/*
 * A Koin definition function: each call builds a new UsMarketViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.UsMarketViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountViewModelDefinition : Function2<Scope, ParametersHolder, UsMarketViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): UsMarketViewModel =
        UsMarketViewModel(scope.get())
}
