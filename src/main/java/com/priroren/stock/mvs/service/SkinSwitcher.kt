/*
 * Switches the app between Day and Night skins. The choice is saved through PreferenceStore and
 * published through SkinViewModel's LiveData. switchSkin throttles calls, loads or restores the
 * theme through SkinCompatManager, and stores the result with applySkin. A time range stored as
 * JSON can also drive the switch: each write or clear runs autoSwitchByTime.
 */
package com.priroren.stock.mvs.service

import android.app.AlertDialog
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.manager.PreferenceStore
import com.priroren.stock.kotlin.ktx.SharePrefenceKtx
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getApplicationContext as appContext
import com.priroren.stock.kotlin.ktx.getNow
import com.priroren.stock.kotlin.ktx.isDayMode as isDayModeFromKtx
import org.koin.java.KoinJavaComponent
import skin.support.SkinCompatManager

class SkinSwitcher : BaseStockActivity() {

    /**
     * Each SkinSwitcher builds its own view model, and building it immediately applies the saved
     * skin to the global state.
     */
    val skinViewModel: SkinViewModel = SkinViewModel(getApplication())

    private val sharePrefs: SharePrefenceKtx by KoinJavaComponent.inject(SharePrefenceKtx::class.java, null, null)

    val isDayMode: Boolean
        get() = isDayModeFromKtx()

    private var lastSwitchTime = 0L

    /**
     * Saves the key first, then posts only when the LiveData is empty or holds another skin, so
     * observers are not triggered again for an unchanged value; postValue delivers later on the
     * main thread.
     */
    private fun applySkin(skin: Skin) {
        PreferenceStore.saveSkinKey(appContext(), skin.code)
        val live = skinViewModel.getSkinLiveData()

        if (live.value == null) {
            live.postValue(skin)
        } else if (live.value != skin) {
            live.postValue(skin)
        }
    }

    fun switchSkin(skin: Skin): Boolean {
        // 防止切换太快
        if (System.currentTimeMillis() - lastSwitchTime < 500) {
            toast("请勿频繁切换")
            return false
        }
        // The timestamp is updated before the same-skin and missing-activity checks, so even a
        // call that is then rejected restarts the 500 ms window.
        lastSwitchTime = System.currentTimeMillis()
        val current = currentSkin

        if (current == skin) {
            return false
        }

        val basicActivity = getBasicActivity() ?: return false

        when (current) {
            Skin.Day -> {
                val progressDialog = AlertDialog.Builder(basicActivity).setMessage("正在切换皮肤").create()
                SkinCompatManager.getInstance().loadSkin("niuguskin.skin", object : SkinCompatManager.SkinLoaderListener {
                    override fun onStart() {
                        progressDialog.show()
                    }

                    override fun onSuccess() {
                        progressDialog?.dismiss()
                    }

                    override fun onFailed(errMsg: String) {
                        applySkin(Skin.Day)
                        progressDialog?.dismiss()
                        toast("换肤失败")
                    }
                }, 0)
                // Night is stored right away while the skin file loads asynchronously; onFailed
                // rolls it back to Day.
                applySkin(Skin.Night)
            }

            Skin.Night -> {
                applySkin(Skin.Day)
                SkinCompatManager.getInstance().restoreDefaultTheme()
            }

            else -> {}
        }
        return true
    }

    val currentSkin: Skin
        get() = Skin.byCode(PreferenceStore.getSkinKey(appContext()))


    /** The saved automatic day/night range; setting it saves it and applies it at once. */
    var timeRange: SmartSkinTimeRange?
        get() = getPrefs().getJsonEntity(SmartSkinTimeRange::class.java)
        set(value) {
            getPrefs().putJsonEntity(SmartSkinTimeRange::class.java, value)
            autoSwitchByTime()
        }

    // 查询功能状态
    fun hasTimeRange(): Boolean {
        return timeRange != null
    }

    fun clearTimeRange() {
        getPrefs().putJsonEntity(SmartSkinTimeRange::class.java, null)
        autoSwitchByTime()
    }

    // 根据保存的时间段（HH:mm）判断当前应为日间还是夜间皮肤
    fun autoSwitchByTime() {
        val time = timeRange ?: return

        // The range marks the Night period. For 22:00–06:00, start=2200 and end=600: now=2300
        // falls through to Night and now=1200 matches the first branch (Day). When start equals
        // end, every branch gives Night.
        val start = time.startTime.replace(":", "").toLong()
        val end = time.endTime.replace(":", "").toLong()
        val now = getNow().format("HHmm").toLong()

        val skin = if (now < start && now >= end) Skin.Day
        else if (now < start && now < end) {
            if (start < end) Skin.Day
            else Skin.Night
        }
        else if (now >= end && start < end) Skin.Day
        else Skin.Night

        // switchSkin still refuses within 500 ms of an earlier call, and then the skin stays as it
        // is.
        if (skin != currentSkin) switchSkin(skin)
    }

    fun <T> pickByMode(day: T, night: T): T {
        return if (isDayMode) day else night
    }

    private fun getPrefs(): SharePrefenceKtx {
        return sharePrefs
    }
}
