/*
 * Supplies the HkMarketViewModel on each invocation by asking Koin for the view model shared
 * through the given fragment. The optional qualifier and parameters are passed through unchanged.
 */
package com.priroren.stock.quotes.fragment

import androidx.fragment.app.Fragment

import com.priroren.stock.activity.viewmodel.HkMarketViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedHkMarketViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<HkMarketViewModel> {
    /**
     * Nothing is resolved at construction; the lookup runs on every call.
     */
    override operator fun invoke(): HkMarketViewModel {
        return thisSharedViewModel.getSharedViewModel<HkMarketViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
