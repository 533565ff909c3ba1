/*
 * Shows a stock analysis screen bound to a view model shared with the host activity. When the view
 * is bound, it reads the codes and market from the arguments, publishes them together as one
 * triple, and logs changes of two boolean flags.
 */
package com.priroren.stock.quotes

import android.os.Bundle
import com.priroren.stock.databinding.FragmentAStockAnalysis2Binding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.log
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HSQuotesDetailsAnalyseFragment2 : BaseBindingFragment<FragmentAStockAnalysis2Binding>() {

    private val bindingDelegate = FragmentViewBindingLazy(FragmentAStockAnalysis2Binding::class, this)
    /**
     * Scoped to the activity, so sibling fragments read the same tripleState and flags.
     */
    private val viewModelDelegate = sharedViewModel<HSQuotesDetailsAnalyseViewModel>()
    private val viewModel by viewModelDelegate

    lateinit var stockCode:String
    lateinit var innerCode:String
    lateinit var stockMarket:String

    override var _binding: FragmentAStockAnalysis2Binding? by bindingDelegate
    override fun bindView(binding: FragmentAStockAnalysis2Binding) {
        binding.vm = viewModel

        // A missing argument returns early, leaving the later lateinit properties unset and
        // skipping the triple and both observers.
        stockCode = arguments?.getString("EXTRA_STOCK_CODE") ?:return
        innerCode = arguments?.getString("EXTRA_INNER_CODE") ?:return
        stockMarket = arguments?.getString("EXTRA_STOCK_MARKET") ?:return

        viewModel.tripleState.value = Triple(stockCode,innerCode,stockMarket)

        log("????")
        // The observers use the fragment as lifecycle owner, not the view lifecycle owner, so any
        // left from an earlier view are removed before they are registered again.
        viewModel.bxzjFlag.removeObservers(this)
        viewModel.rzrqFlag.removeObservers(this)
        // Each callback logs the flag value with a label, or null when the value is null.
        viewModel.bxzjFlag.observe(this, ::logBeixiang)
        viewModel.rzrqFlag.observe(this, ::logRzrq)
    }

    override fun initData(bundle: Bundle?) {

    }

    private fun logBeixiang(bool:Boolean?) = log("beixiang $bool")

    private fun logRzrq(b:Boolean?) = log("rzrq $b")

    override fun addListeners(binding: FragmentAStockAnalysis2Binding) {

    }

}
