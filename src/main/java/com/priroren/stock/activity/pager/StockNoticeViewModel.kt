/*
 * Holds the notice rows shown in the list and a message string as LiveData for observers, and the
 * list starts empty rather than null.
 */
package com.priroren.stock.activity.pager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talrevel.stock.data.entity.kotlinData.StockNoticeSection

class StockNoticeViewModel(private val app: Application) : AndroidViewModel(app) {
    val noticeList = MutableLiveData<ArrayList<StockNoticeSection>>(arrayListOf())
    val message = MutableLiveData<String>()
}
