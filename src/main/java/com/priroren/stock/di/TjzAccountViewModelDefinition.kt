/*
 * A Koin definition function: each call builds a fresh RiskManageTjzViewModel, resolving its
 * single constructor dependency by type from the supplied scope.
 */
package com.priroren.stock.di

import com.priroren.stock.fragment.trade.tjzaccount.RiskManageTjzViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TjzAccountViewModelDefinition :
    Function2<Scope, ParametersHolder, RiskManageTjzViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): RiskManageTjzViewModel =
        RiskManageTjzViewModel(scope.get())
}
