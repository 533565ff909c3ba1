/*
 * A Koin definition function: each call builds a new TjzTradeViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.TjzTradeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TjzTradeViewModelDefinition : Function2<Scope, ParametersHolder, TjzTradeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TjzTradeViewModel =
        TjzTradeViewModel(scope.get())

}
