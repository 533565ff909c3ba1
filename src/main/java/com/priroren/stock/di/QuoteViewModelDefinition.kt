/*
 * A Koin definition function: each call builds a new PlateDetailViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.PlateDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuoteViewModelDefinition : Function2<Scope, ParametersHolder, PlateDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlateDetailViewModel =
        PlateDetailViewModel(scope.get())
}
