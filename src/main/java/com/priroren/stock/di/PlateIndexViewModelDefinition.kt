/*
 * A Koin definition function: each call builds a new PlateIndexViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlateIndexViewModelDefinition : Function2<Scope, ParametersHolder, PlateIndexViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlateIndexViewModel =
            PlateIndexViewModel(scope.get())
}
