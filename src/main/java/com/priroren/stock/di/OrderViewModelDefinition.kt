/*
 * A Koin definition function: each call builds a new HotPlateViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.HotPlateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderViewModelDefinition : Function2<Scope, ParametersHolder, HotPlateViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HotPlateViewModel =
        HotPlateViewModel(scope.get())
}
