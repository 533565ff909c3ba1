/*
 * Splits the user tab out of a fragment list and title array, then emits the trimmed lists paired
 * with the user fragment, or with null when none is present.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.stockdetail.stock.StockDetailBottomOfUserFragment
import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

class TabsMapCollector(
    private val downstream: FlowCollector<
            Pair<
                    Pair<List<BaseFragment>, List<String>>,
                    StockDetailBottomOfUserFragment?
                    >
            >
) : FlowCollector<Pair<List<BaseFragment>, Array<String>>> {

    override suspend fun emit(value: Pair<List<BaseFragment>, Array<String>>) {
        val (fragments, tabsArray) = value
        // Working on copies keeps the caller's list and array unchanged by the removals below.
        val list = fragments.toMutableList()
        val tabs = tabsArray.toMutableList()
        val userFragment = fragments.find {
            it is StockDetailBottomOfUserFragment
        } as? StockDetailBottomOfUserFragment
        // Removal needs both conditions; without the "用户" title the fragment stays in the list yet
        // is still emitted as the third value.
        if (userFragment != null && tabs.contains("用户")) {
            tabs.remove("用户")
            list.remove(userFragment)
        }
        downstream.emit(list to tabs to userFragment)
    }
}
