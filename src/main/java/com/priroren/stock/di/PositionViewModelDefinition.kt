/*
 * A Koin definition function: each call builds a new PlateIndexTabConstituentStockViewModel. The
 * type of scope.get() is inferred from that constructor's parameter, and the dependency is
 * resolved from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.PlateIndexTabConstituentStockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PositionViewModelDefinition :
    Function2<Scope, ParametersHolder, PlateIndexTabConstituentStockViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PlateIndexTabConstituentStockViewModel = PlateIndexTabConstituentStockViewModel(scope.get())
}
