package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.mvs.service.Skin
import com.priroren.stock.mvs.service.SkinSwitcher
import org.koin.java.KoinJavaComponent.inject

/**
 * Model of the skin page: which of the three choices (light, dark, by time range) is in force.
 */
class SkinChangeViewModel(app: Application) : AndroidViewModel(app) {
    private val skinManager: SkinSwitcher by inject(SkinSwitcher::class.java)

    val skinLiveData = MutableLiveData<SkinType>()

    /**
     * Re-reads the switcher: a saved time range means smart mode, else the current skin decides.
     */
    fun toggleSkin() {
        val type = when {
            skinManager.hasTimeRange() -> SkinType.Smart
            skinManager.currentSkin == Skin.Night -> SkinType.Dark
            else -> SkinType.White
        }
        skinLiveData.value = type
    }

    enum class SkinType {
        White, Dark, Smart
    }
}
