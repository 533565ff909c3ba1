/*
 * Takes the first fund fragment out of each emitted tab result and emits the shortened lists
 * paired with that fragment, or with null if none matched.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.quotes.HSQuotesDetailsFundFragment2
import com.priroren.stock.quotes.QuotesDetailsFundFragment
import com.priroren.stock.quotes.fragment.money_flow.view.FundFlowFragment
import kotlinx.coroutines.flow.FlowCollector

class FundFilterCollector(
    private val collector: FlowCollector<Pair<TabResult, BaseFragment?>>,
    private val owner: FundFilterFlow,
) : FlowCollector<TabResult> {
    override suspend fun emit(value: TabResult) {
        // Works on copies, so the upstream lists are left unchanged.
        val fragmentList = value.first.toMutableList()
        val tabList = value.second.toMutableList()
        var zjFragment: BaseFragment? = null
        for (fragment in fragmentList) {
            if (fragment is QuotesDetailsFundFragment || fragment is FundFlowFragment || fragment is HSQuotesDetailsFundFragment2) {
                zjFragment = fragment
                break
            }
        }
        // If the title is missing, the fragment stays in the list yet is still emitted as the
        // second value.
        if (tabList.contains("资金") && zjFragment != null) {
            tabList.remove("资金")
            fragmentList.remove(zjFragment)

        }
        collector.emit(Pair(Pair(fragmentList, tabList), zjFragment))
    }
}
