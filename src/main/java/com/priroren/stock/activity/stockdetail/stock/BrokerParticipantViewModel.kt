/*
 * Keeps the newest successful broker-participant result and publishes it through LiveData,
 * dropping failures and older snapshots. onParticipantUpdate is synchronized and checks
 * latestParticipant first, because postValue reaches observers later on the main thread and the
 * LiveData value may still be stale. postParticipant sets that field before posting so that a
 * concurrent caller sees it at once.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.stockdetail.BuyAndSellType
import com.priroren.stock.data.entity.JsonRespBrokerParticipant
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.toDate

internal class BrokerParticipantViewModel(app:Application) :AndroidViewModel(app) {
    private val application = app

    val brokerParticipantLiveData : MutableLiveData<RequestResult<JsonRespBrokerParticipant>> = MutableLiveData()
    val brokerTypeLiveData : MutableLiveData<BuyAndSellType> = MutableLiveData()
    val tripleLiveData : MutableLiveData<Triple<String ,String,String>> = MutableLiveData()
    val countLiveData : MutableLiveData<Int> = MutableLiveData()

    private var latestParticipant: RequestResult<JsonRespBrokerParticipant>? = null

    private fun postParticipant(data: RequestResult<JsonRespBrokerParticipant>){
        latestParticipant = data
        brokerParticipantLiveData.postValue(data)
    }

    @Synchronized
    fun onParticipantUpdate(data: RequestResult<JsonRespBrokerParticipant>){
        //非法
        if(data !is RequestResult.OK) return
        val current = latestParticipant ?: brokerParticipantLiveData.value
        //直接激活
        if(current == null || current is RequestResult.Fail || current is RequestResult.Empty){
            postParticipant(data)
        }else if(current is RequestResult.OK){
            //判断时间大小
            val oldBean = (current as RequestResult.OK<JsonRespBrokerParticipant>).data.data ?: let {
                postParticipant(data)
                return
            }
            // A new result without inner data is ignored.
            val newBean = (data as RequestResult.OK<JsonRespBrokerParticipant>).data.data ?: return
            try {
                // Equal timestamps still post, so a repeat of the same snapshot reaches observers.
                // A time that fails to parse throws, through !! or the parser, and the update is
                // then logged and dropped.
                if(oldBean.time.toDate("yyyy-MM-dd HH:mm:ss")!!.time <= newBean.time.toDate("yyyy-MM-dd HH:mm:ss")!!.time){
                    postParticipant(data)
                }
            } catch (e: Exception) {
                log("error ${e.message}")
            }
        }
    }
}
