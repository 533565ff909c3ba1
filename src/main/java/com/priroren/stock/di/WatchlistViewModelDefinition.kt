/*
 * A Koin definition function: each call builds a fresh TjzAccountMoreViewModel, resolving its
 * single constructor dependency by type from the supplied scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.TjzAccountMoreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WatchlistViewModelDefinition : Function2<Scope, ParametersHolder, TjzAccountMoreViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TjzAccountMoreViewModel =
        TjzAccountMoreViewModel(scope.get())
}
