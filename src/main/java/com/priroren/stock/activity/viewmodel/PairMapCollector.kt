/*
 * Takes each pair of page lists plus quote metadata, puts one front page chosen by the trading
 * status ahead of the existing pages, and passes the longer lists downstream.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailV2Fragment
import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.fragment.newstock.issued.view.StockIssuedFragment
import kotlinx.coroutines.flow.FlowCollector

class PairMapCollector(
    private val collector: FlowCollector<Pair<MutableList<BaseFragment>, MutableList<String>>>,
    private val outer: PairMapFlow
) : FlowCollector<Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>> {
    override suspend fun emit(value: Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>) {
        val pageList = value.first
        val metaData = value.second

        // Both lists are copied so the upstream lists are left unchanged; for example, two
        // incoming pages and titles become three of each here.
        val framgents = ArrayList<BaseFragment>(pageList.first)
        val pageTitles = ArrayList<String>(pageList.second)

        // Status "0" puts the issuance info page first, otherwise the quote page
        if ("0" == metaData.beforetradingstatus) {
            // Each fragment and its title go in at index 0 together, so titles stay aligned with
            // their pages.
            framgents.add(0, StockIssuedFragment.newInstance(metaData.stockCode, metaData.stockMarket, metaData.stockName))
            pageTitles.add(0, "发行资料")
        } else {
            framgents.add(0, StockQuoteDetailV2Fragment())
            pageTitles.add(0, "报价")
        }
        // One downstream emission per upstream value.
        collector.emit(Pair(framgents, pageTitles))
    }

}
