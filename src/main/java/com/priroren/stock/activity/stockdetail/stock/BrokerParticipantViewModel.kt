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

    /**
     * Only OK results are applied, so a later failure never replaces shown data.
     */
    fun onParticipantUpdate(data: RequestResult<JsonRespBrokerParticipant>){
        //非法
        if(data !is RequestResult.OK) return
        //直接激活
        if(brokerParticipantLiveData.value == null || brokerParticipantLiveData.value is RequestResult.Fail || brokerParticipantLiveData.value is RequestResult.Empty){
            brokerParticipantLiveData.postValue(data)
        }else if(brokerParticipantLiveData.value is RequestResult.OK){
            //判断时间大小
            val oldBean = (brokerParticipantLiveData.value as RequestResult.OK<JsonRespBrokerParticipant>).data.data ?: let {
                brokerParticipantLiveData.postValue(data)
                return
            }
            // A new OK result without data is dropped and the current value is kept.
            val newBean = (data as RequestResult.OK<JsonRespBrokerParticipant>).data.data ?: return
            try {
                // Equal timestamps still replace the value. Older data is ignored.
                if(oldBean.time.toDate("yyyy-MM-dd HH:mm:ss")!!.time <= newBean.time.toDate("yyyy-MM-dd HH:mm:ss")!!.time){
                    brokerParticipantLiveData.postValue(data)
                }
            } catch (e: Exception) {
                log("error ${e.message}")
            }
        }
    }
}
