/*
 * Holds the latest risk request result as LiveData; the activity's requestData writes to it and
 * the observer set in bindView reads from it.
 */
package com.priroren.stock.fragment.trade.tjzaccount

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.priroren.stock.data.entity.RiskManageTJZBean
import com.priroren.stock.kotlin.ktx.RequestResult

class RiskManageTjzViewModel(private val app: Application) : AndroidViewModel(app) {
    val riskLiveData: MutableLiveData<RequestResult<RiskManageTJZBean>> = MutableLiveData()
}
