/*
 * Holds the current skin in LiveData, starting from the saved key. Every value it takes is copied
 * into MyApplicationLike.SKIN_MODE and posted as a FlagEvent on LiveEventBus.
 */
package com.priroren.stock.mvs.service

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.data.manager.PreferenceStore
import com.priroren.stock.util.FlagEvent
import com.priroren.stock.util.LiveEventBus

class SkinViewModel(app: Application) : AndroidViewModel(app) {
    private val skinLiveData = MutableLiveData<Skin>()

    init {
        val currentSkin = Skin.byCode(PreferenceStore.getSkinKey(app))
        skinLiveData.value = currentSkin
        // observeForever delivers the value already set at once, so the global state is applied
        // during construction; the event flag is true only for code 0.
        skinLiveData.observeForever(::applyGlobalSkin)
    }

    companion object {
        private fun applyGlobalSkin(skin: Skin) {
            MyApplicationLike.SKIN_MODE = skin.code
            LiveEventBus.postEvent(FlagEvent(skin.code == 0))
        }
    }

    fun getSkinLiveData(): MutableLiveData<Skin> {
        return skinLiveData
    }
}
