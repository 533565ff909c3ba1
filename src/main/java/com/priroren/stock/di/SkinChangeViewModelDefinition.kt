/*
 * A Koin definition function: each call builds a new SkinChangeViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.SkinChangeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SkinChangeViewModelDefinition :
    Function2<Scope, ParametersHolder, SkinChangeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SkinChangeViewModel =
        SkinChangeViewModel(scope.get())
}
