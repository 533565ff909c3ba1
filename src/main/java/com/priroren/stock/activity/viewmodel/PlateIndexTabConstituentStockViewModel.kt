/*
 * Takes constituent stock responses through stockLiveData and splits each one into the stock list
 * and the up/down distribution. plateKeyLiveData and dirLiveData only hold the plate key and the
 * sort direction, which starts as ReverseOrder.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.data.entity.JsonRespConstituentStock

class PlateIndexTabConstituentStockViewModel(app: Application) : AndroidViewModel(app) {

    val plateKeyLiveData = MutableLiveData<Pair<PlateIndexService.PlateIndexMarket, String>>()

    val dirLiveData = PlateIndexService.Dir.ReverseOrder.let {
        if (it != null)
            MutableLiveData<PlateIndexService.Dir>(it)
        else
            MutableLiveData<PlateIndexService.Dir>()
    }

    val stockLiveData = MutableLiveData<JsonRespConstituentStock>()

    val constituentStockViewEntity = stockLiveData.switchMap {
        liveData<MutableList<JsonRespConstituentStock.DataBean.ListBean>> {
            val isDelay = it.data?.isDelay
            it.data?.list?.forEach {
                // Copies the response-level delay flag onto every item in place: null or any
                // nonzero value becomes 1, and only 0 stays 0.
                it.isDelay = if (isDelay != 0) 1 else 0
            }
            // A response without a list emits nothing.
            it.data?.list?.also {
                emit(it)
            }
        }
    }

    val upDownDistViewEntity = stockLiveData.switchMap {
        liveData<JsonRespConstituentStock.DataBean.UpDownDistBean> {
            // Emits only when the distribution is present. switchMap restarts this block for each
            // new response.
            it.data?.upDownDist?.also {
                emit(it)
            }
        }
    }
}
