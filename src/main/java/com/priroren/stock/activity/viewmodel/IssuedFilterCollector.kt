/*
 * Does the same split as the fund filter but for StockIssuedFragment and its title, emitting the
 * trimmed lists paired with the first such fragment, or with null.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.fragment.newstock.issued.view.StockIssuedFragment
import kotlinx.coroutines.flow.FlowCollector

class IssuedFilterCollector(
    private val collector: FlowCollector<Pair<TabResult, BaseFragment?>>,
    private val owner: IssuedFilterFlow,
) : FlowCollector<TabResult> {
    override suspend fun emit(value: TabResult) {
        val fragmentList = value.first.toMutableList()
        val tabList = value.second.toMutableList()
        var zjFragment: BaseFragment? = null
        for (fragment in fragmentList) {
            if (fragment is StockIssuedFragment) {
                zjFragment = fragment
                break
            }
        }
        // The title and the fragment are dropped only together; with no title, the fragment still
        // goes out as the second value while staying in the list.
        if (tabList.contains("发行资料") && zjFragment != null) {
            tabList.remove("发行资料")
            fragmentList.remove(zjFragment)

        }
        collector.emit(Pair(Pair(fragmentList, tabList), zjFragment))
    }
}
