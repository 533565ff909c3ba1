/*
 * A Koin definition function: each call builds a fresh LocalSearchViewModel, resolving its single
 * constructor dependency by type from the supplied scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.LocalSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalSearchViewModelDefinition :
    Function2<Scope, ParametersHolder, LocalSearchViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalSearchViewModel =
        LocalSearchViewModel(scope.get())
}
