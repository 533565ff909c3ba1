/*
 * Wraps retrieval of the activity-scoped [PlateIndexViewModel] as a no-argument function for
 * deferred use.
 */
package com.priroren.stock.activity.stockdetail.stock

import androidx.fragment.app.Fragment
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Obtains the [PlateIndexViewModel] shared with the fragment's activity.
 */
internal class PlateIndexTabFundFlowFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PlateIndexViewModel> {

    /**
     * The ViewModel is kept in the host activity's store, so other fragments asking with the same
     * qualifier get this instance; parameters apply only at creation, and calling without an
     * attached activity throws.
     */
    override operator fun invoke(): PlateIndexViewModel =
        fragment.getSharedViewModel<PlateIndexViewModel>(qualifier, parameters = parameters)

}
