/*
 * A Koin definition function: each call builds a fresh PlateIndexTabNewsViewModel, resolving its
 * single constructor dependency by type from the supplied scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.PlateIndexTabNewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StockListViewModelDefinition : Function2<Scope, ParametersHolder, PlateIndexTabNewsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlateIndexTabNewsViewModel =
        PlateIndexTabNewsViewModel(scope.get())
}
