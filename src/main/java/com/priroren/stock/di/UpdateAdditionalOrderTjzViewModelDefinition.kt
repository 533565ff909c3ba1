/*
 * A Koin definition function: each call builds a new UpdateAdditionalOrderTjzViewModel. The type
 * of scope.get() is inferred from that constructor's parameter, and the dependency is resolved
 * from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateAdditionalOrderTjzViewModelDefinition :
    Function2<Scope, ParametersHolder, UpdateAdditionalOrderTjzViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UpdateAdditionalOrderTjzViewModel =
        UpdateAdditionalOrderTjzViewModel(scope.get())
}
