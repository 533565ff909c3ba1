/*
 * Bundles the fragments with their titles and the detail metadata into one nested pair, the shape
 * FragmentTitlesComparator takes.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import com.priroren.stock.fragment.basic.BaseFragment

/**
 * Mapper for fragments view entity
 */
object FragmentsViewEntityMapper {
    
    suspend operator fun invoke(
        fragmentsWithTitles: Pair<MutableList<BaseFragment>, MutableList<String>>,
        metaData: StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData
    ): Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData> {
        // The given pair and metadata are put into the result as they are, with no transformation
        // and no suspending work.
        return Pair(fragmentsWithTitles, metaData)
    }
}
