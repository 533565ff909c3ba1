/*
 * Loads news for a plate index. Posting a market and symbol pair to marketAndSymbol starts a
 * request through the lazily resolved PlateIndexNewsTabService in viewModelScope. A successful
 * reply fills newsList and endTimestamp for observers, and a failure is only logged.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.priroren.stock.activity.service.PlateIndexNewsTabService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.data.entity.JsonRespPlateIndexNews
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.di.ServiceLocator as a

class PlateIndexTabNewsViewModel(app: Application) : AndroidViewModel(app) {

    private val plateIndexService: Lazy<PlateIndexNewsTabService> =
        a.e(PlateIndexNewsTabService::class.java, null, null)

    /**
     * 行情日期
     */
    var endTimestamp: Long? = null

    val newsList = MutableLiveData<List<JsonRespPlateIndexNews.DataBean.NewsListBean>>()

    val service: PlateIndexNewsTabService
        get() = plateIndexService.value

    // 板块指数市场和代码
    val marketAndSymbol = MutableLiveData<Pair<PlateIndexService.PlateIndexMarket, String>>().apply {
        // Registered at construction with observeForever, so every posted pair starts its own
        // request without any lifecycle owner. Only the symbol is sent and the market part of the
        // pair is ignored.
        observeForever { (_, symbol) ->
            viewModelScope.coroutine {
                val r = service.requestNewsData(symbol, null)
                if (r is RequestResult.OK) {
                    endTimestamp = r.data.data.endTimestamp
                    // A null newsList leaves the previously published list in place, even though
                    // endTimestamp has already been replaced by this reply.
                    r.data.data.newsList?.apply {
                        newsList.value = this
                    }
                }
                if (r is RequestResult.Fail) {
                    log(r.ex.getStackString().toString())
                }
            }
        }
    }
}
