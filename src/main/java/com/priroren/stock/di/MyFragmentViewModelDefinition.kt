/*
 * A Koin definition function: each call builds a new MyFragmentViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.viewmodel.MyFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyFragmentViewModelDefinition :
    Function2<Scope, ParametersHolder, MyFragmentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MyFragmentViewModel =
        MyFragmentViewModel(scope.get())
}
