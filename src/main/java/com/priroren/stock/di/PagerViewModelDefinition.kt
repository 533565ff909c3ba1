/*
 * A Koin definition function: each call builds a new StockNoticeViewModel, resolving its one
 * constructor dependency by type from the given scope.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.pager.StockNoticeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PagerViewModelDefinition : Function2<Scope, ParametersHolder, StockNoticeViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): StockNoticeViewModel =
        StockNoticeViewModel(scope.get())
}
