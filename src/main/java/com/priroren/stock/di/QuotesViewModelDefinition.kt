/*
 * A Koin definition function: each call builds a fresh HkQuoteDetailAnalyseViewModel, resolving
 * its single constructor dependency by type from the supplied scope.
 */
package com.priroren.stock.di

import com.priroren.stock.quotes.HkQuoteDetailAnalyseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QuotesViewModelDefinition :
    Function2<Scope, ParametersHolder, HkQuoteDetailAnalyseViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HkQuoteDetailAnalyseViewModel =
        HkQuoteDetailAnalyseViewModel(scope.get())
}
