/*
 * Decides whether two fragment-and-metadata entities count as equal by looking only at their title
 * lists. Fragments and metadata are ignored, so entities that differ only there compare equal.
 */
package com.priroren.stock.activity.viewmodel

import app.json.toJson
import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import com.priroren.stock.fragment.basic.BaseFragment

/**
 * Comparator for fragments view entity distinctness
 */
object FragmentTitlesComparator : (Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>, Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>) -> Boolean {
    
    override fun invoke(
        oldEntity: Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>,
        newEntity: Pair<Pair<MutableList<BaseFragment>, MutableList<String>>, StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData>
    ): Boolean {
        // Titles are the second list of the inner pair. Their serialized forms are compared, so
        // the same titles in the same order match, while reordered titles do not.
        val oldTitles = oldEntity.first.second
        val newTitles = newEntity.first.second
        return toJson(oldTitles) == toJson(newTitles)
    }
}
