/*
 * Wraps retrieval of a fragment-scoped [MyFragmentViewModel] as a no-argument function for
 * deferred use.
 */
package com.priroren.stock.activity.stockdetail.stock

import androidx.fragment.app.Fragment
import com.priroren.stock.activity.viewmodel.MyFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Obtains the [MyFragmentViewModel] scoped to the given owner.
 */
internal class MyFragmentV2ViewModelProvider(
    private val owner: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<MyFragmentViewModel> {

    /**
     * The ViewModel lives in the fragment's own store, so repeated calls return the same instance
     * and parameters matter only on first creation; calling while detached throws.
     */
    override operator fun invoke(): MyFragmentViewModel =
        owner.getViewModel<MyFragmentViewModel>(qualifier, parameters = parameters)

}
