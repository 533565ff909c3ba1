/*
 * Holds an injected AdsApi and a state flow that starts at 1, and exposes LiveData derived from
 * that flow.
 */
package com.priroren.stock.activity.service

import org.koin.java.KoinJavaComponent.inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.greendao.entity.GroupItemBean
import com.priroren.stock.kotlin.ktx.asStateLiveData
import com.priroren.stock.network.api.AdsApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class TestService:BaseStockActivity() {

    private val groupApi:AdsApi by inject(AdsApi::class.java)
    private val flow = MutableStateFlow(1)

    /**
     * Uses integer division, so each value n maps to n/10 + 1: 1 gives 1 and 25 gives 3.
     */
    private val stateLiveData:LiveData<Int> = flow.map { it/10 + 1 }.asLiveData().asStateLiveData()

    companion object{

        @JvmStatic
        fun handleGroupItem(m:GroupItemBean, tag:String){
        }
    }
}
