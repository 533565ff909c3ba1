/*
 * A Koin definition function: each call builds a new UpdateAdditionalOrderYlViewModel. The type of
 * scope.get() is inferred from that constructor's parameter, and the dependency is resolved from
 * the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateAdditionalOrderYlViewModelDefinition :
    Function2<Scope, ParametersHolder, UpdateAdditionalOrderYlViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UpdateAdditionalOrderYlViewModel =
        UpdateAdditionalOrderYlViewModel(scope.get())
}
