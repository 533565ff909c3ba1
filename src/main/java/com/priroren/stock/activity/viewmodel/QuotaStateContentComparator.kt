/*
 * Treats two FragmentMetaData states as equal when the eight compared fields all match.
 */
package com.priroren.stock.activity.viewmodel

/**
 * Comparator for FragmentMetaData state distinctness
 */
object QuotaStateContentComparator : (StockQuotaDetailViewModel.FragmentMetaData, StockQuotaDetailViewModel.FragmentMetaData) -> Boolean {
    
    override fun invoke(
        oldState: StockQuotaDetailViewModel.FragmentMetaData,
        newState: StockQuotaDetailViewModel.FragmentMetaData
    ): Boolean {
        // Each field is compared with ==, so two null stock names count as equal. For example,
        // states that differ only in ipo return false, and states that differ in no compared field
        // return true.
        return oldState.stockCode == newState.stockCode &&
               oldState.innerCode == newState.innerCode &&
               oldState.stockMarket == newState.stockMarket &&
               oldState.stockName == newState.stockName &&
               oldState.usEtf == newState.usEtf &&
               oldState.isHst == newState.isHst &&
               oldState.anpan == newState.anpan &&
               oldState.ipo == newState.ipo
    }
}
