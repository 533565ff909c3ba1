/*
 * Binds the fund layout to an analysis view model taken from Koin's activity-scoped store, so
 * sibling fragments in the same activity share one instance; the base class drives initData,
 * bindView and addListeners.
 */
package com.priroren.stock.quotes

import android.os.Bundle
import com.priroren.stock.databinding.FragmentAStockFund2Binding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * A股聚合 资金
 */
class HSQuotesDetailsFundFragment2 : BaseBindingFragment<FragmentAStockFund2Binding>() {

    /**
     * Resolved only on first read and without locking, so the Koin lookup waits until the fragment
     * is attached to its activity.
     */
    private val viewModelLazy: Lazy<HSQuotesDetailsAnalyseViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<HSQuotesDetailsAnalyseViewModel>() }

    private val analyseViewModel: HSQuotesDetailsAnalyseViewModel by viewModelLazy

    override fun initData(bundle: Bundle?) {

    }

    override var _binding: FragmentAStockFund2Binding? by FragmentViewBindingLazy(FragmentAStockFund2Binding::class, this)

    override fun bindView(binding: FragmentAStockFund2Binding) {
        // Layout expressions read the shared model through the vm variable.
        binding.vm = analyseViewModel

    }

    override fun addListeners(binding: FragmentAStockFund2Binding) {
    }

}
