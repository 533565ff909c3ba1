/*
 * Holds beta information in a lifecycle-aware MutableLiveData that any holder can post to and
 * observers can watch.
 */
package com.priroren.stock.beta

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.priroren.stock.data.entity.JsonRespGetBetaInfo

class BetaInfoViewModel(private val application: Application) : AndroidViewModel(application) {
    val betaInfo = MutableLiveData<JsonRespGetBetaInfo>()
}
