/*
 * Gates third-party SDK startup behind the user's privacy consent, which is read from and written
 * to a cache. When consent is missing, a clause dialog is shown through a suspending wrapper that
 * resumes with true on confirm and false on cancel. After consent, initSdk runs once per instance,
 * guarded by sdkInitialized. It sets up display metrics, crash reporting with a persisted device
 * id, the X5 web environment, a push token fetch in the main project, and biometric preparation.
 * Callback-based and suspending entry points share the same dialog and initialization path.
 */
package com.priroren.stock.mvs.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.service.ServiceContextHolder
import com.priroren.stock.auth.soter.core.BiometricSupport
import com.priroren.stock.auth.soter.core.InputValidator
import com.priroren.stock.data.manager.AppEnvironment
import com.priroren.stock.data.manager.ChannelHelper
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.UserSession
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getApplication
import com.priroren.stock.kotlin.ktx.getApplicationContext
import com.priroren.stock.network.api.FinancialCalendarPrefs
import com.priroren.stock.ui.component.dialog.ClauseDialog
import com.priroren.stock.ui.component.dialog.DialogCallbacks
import com.priroren.stock.util.AppLogger
import com.priroren.stock.util.CacheUtils
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult
import org.koin.java.KoinJavaComponent
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 隐私协议服务
 * 职责：
 * 1. 显示隐私协议弹窗（协程化）
 * 2. 用户同意后初始化第三方 SDK（Bugly、X5 等）
 * 3. 获取/生成当前设备唯一标识 DeviceId
 */
class PrivacyAgreementService : BaseStockActivity() {

    // region 依赖注入
    private val configService: ServiceContextHolder by KoinJavaComponent.inject(ServiceContextHolder::class.java)

    /**
     * Persistent store whose deviceId survives restarts; read and written only by
     * getOrCreateDeviceId.
     */
    private val deviceInfoStore: FinancialCalendarPrefs by KoinJavaComponent.inject(FinancialCalendarPrefs::class.java)
    // endregion

    private var sdkInitialized = false

    private var privacyAgreed = false

    private class MainHandler(looper: Looper) : Handler(looper)

    private val mainHandler: Handler = MainHandler(Looper.getMainLooper())

    /**
     * Returns the stored id if there is one. Otherwise it makes a random UUID, removes the hyphens
     * and saves the result, so later calls return the same value. For example, a 36-character UUID
     * with four hyphens becomes 32 hex characters.
     */
    fun getOrCreateDeviceId(): String {
        val existing = deviceInfoStore.deviceId
        if (existing != null) return existing
        val newId = UUID.randomUUID().toString().replace("-", "")
        deviceInfoStore.deviceId = newId
        return newId
    }

    /**
     * 用户同意隐私协议后调用，初始化第三方 SDK（只执行一次）
     */
    fun initSdk() {
        if(sdkInitialized){
            return
        }
        // The flag is set before any work. A throw outside the Bugly try block therefore still
        // counts as initialized, and there is no retry.
        sdkInitialized = true
        //初始屏幕参数
        ScreenRouter.currentActivity?.let {
            // Display setup is skipped when no activity is current.
            AppEnvironment.initDisplay(it)
        }
        // Bugly errors are only printed, so the X5, push and biometric steps still run.
        try {
            val strategy = BuglyStrategy()
            // On first use this creates and saves the device id, which crash reporting then uses.
            strategy.setDeviceID(getOrCreateDeviceId())
            val context = configService.resolveContext("bugly")
            Bugly.setAppChannel(context, ChannelHelper.getChannel(getApplication()))
            Bugly.init(context, "YOUR_BUGLY_APP_ID", false, strategy)
            CrashReport.setUserId(UserSession.getUserId())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val context = configService.resolveContext("x5WebView")
        val map = Bundle()
        // Passes an empty bundle.
        QbSdk.setUserID(context, map)
        QbSdk.initX5Environment(
            configService.resolveContext("x5WebView"),
            object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}
                override fun onViewInitFinished(arg0: Boolean) {}
            })

        // 推送服务
        if (MyApplicationLike.getInstance().isMainProject()) {
            val pushService: PushService by KoinJavaComponent.inject(PushService::class.java)
            // Only the main project fetches a push token, and it does so asynchronously.
            launchCoroutine { pushService.fetchPushToken() }
        }

        // 生物识别预拉取
        BiometricSupport.getInstance().init(getApplicationContext())
        // Failures during preparation are only logged, through logSoterError.
        InputValidator.prepare { result -> logSoterError(result) }
    }

    companion object {

        /**
         * Resolves the instance from the Koin container.
         */
        fun getInstance(): PrivacyAgreementService =
            KoinJavaComponent.get(PrivacyAgreementService::class.java)

        private fun logSoterError(result: SoterProcessNoExtResult) {
            AppLogger.error("TencentSoter:${result.errMsg}")
        }
    }

    /**
     * Reads the persisted consent, not the in-memory privacyAgreed field.
     */
    fun isPrivacyAgreed(): Boolean = CacheUtils.TjzCache.isAgree()

    fun setPrivacyAgreed(agreed: Boolean) {
        CacheUtils.TjzCache.setAgree(agreed)
    }

    /**
     * 设置隐私协议同意状态标记
     */
    fun setAgreedFlag(flag: Boolean) {
        // Changes only the in-memory field; isPrivacyAgreed does not read it.
        privacyAgreed = flag
    }

    /**
     * 若用户已同意隐私协议，先初始化 SDK 再回调；若未同意，则弹出隐私协议弹窗。
     * 用户同意后保存同意状态、初始化 SDK 并回调 AgreedCallback.onAgreed()。
     */
    fun onAgreedPrivacyAgreement(block: AgreedCallback) {
        val currentActivity = ScreenRouter.currentActivity
        if (currentActivity == null) {
            toast("系统错误")
            return
        }
        // If consent is already stored, initSdk runs (doing nothing if it ran before) and the
        // callback fires right away.
        if (isPrivacyAgreed()) {
            initSdk()
            block.onAgreed()
            return
        }
        // The dialog runs in the activity's coroutine. On refusal, nothing is saved and the
        // callback never fires.
        currentActivity.coroutine {
            val agreed = showPrivacyDialog(currentActivity)
            if (agreed) {
                setPrivacyAgreed(true)
                initSdk()
                block.onAgreed()
            }
        }
    }

    interface AgreedCallback {
        fun onAgreed()
    }

    /**
     * 显示隐私协议弹窗，结果通过回调返回
     * 用户同意 → callback.onAgreed()
     * 用户拒绝/取消 → callback.onRejected()
     */
    fun showPrivacyAgreementDialogAsync(
        act: SystemBasicActivity,
        callback: PrivacyResultCallback
    ) {
        // Unlike onAgreedPrivacyAgreement, this neither saves consent nor initializes SDKs; it
        // only reports the choice.
        act.coroutine {
            val agreed = showPrivacyDialog(act)
            if (agreed) {
                callback.onAgreed()
            } else {
                callback.onRejected()
            }
        }
    }

    /**
     * 协程化隐私同意弹框：挂起直到用户做出选择
     * @return true 已同意, false 未同意
     */
    suspend fun showPrivacyDialog(activity: SystemBasicActivity): Boolean =
        suspendCoroutine { continuation ->
            val dialog = ClauseDialog(activity, object : DialogCallbacks.DialogActionListener {
                override fun onConfirm() {
                    continuation.resume(true)
                }

                override fun onCancel() {
                    continuation.resume(false)
                }
            })
            // Dismissing the dialog by back press or an outside tap counts as refusal.
            dialog.setOnCancelListener {
                continuation.resume(false)
            }
            dialog.show()
        }

    /**
     * 仅初始化 X5 内核与 Bugly（不设置设备 ID、渠道和用户信息）
     */
    fun initBuglyAndX5() {
        // The X5 and Bugly setup here has no device id, channel or user id, and it does not set
        // sdkInitialized.
        QbSdk.initX5Environment(
            configService.resolveContext("x5WebView"),
            object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}
                override fun onViewInitFinished(arg0: Boolean) {}
            })

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * 若用户已同意隐私协议且 SDK 尚未初始化，则初始化 SDK
     */
    fun initSdkIfAgreed() {
        // A no-op when consent is missing or the SDKs are already up.
        if (isPrivacyAgreed() && !sdkInitialized) {
            initSdk()
        }
    }

    /**
     * 隐私同意回调结果
     */
    interface PrivacyResultCallback {
        fun onAgreed()
        fun onRejected()
    }

    /**
     * 隐私协议同意流程的挂起版本
     * 已同意直接返回 true；否则弹出隐私协议弹窗，用户同意后保存状态并初始化 SDK。
     *
     * @return true 已同意, false 未同意或当前没有可用的 Activity
     */
    suspend fun tryUserAgreePrivacyAgreement(): Boolean {
        val currentActivity = ScreenRouter.currentActivity
        if (currentActivity == null) {
            toast("系统错误")
            return false
        }
        // With consent already stored, this returns true without calling initSdk, unlike
        // onAgreedPrivacyAgreement.
        if (isPrivacyAgreed()) {
            return true
        }
        // Suspends until the user confirms or cancels.
        val agreed = showPrivacyDialog(currentActivity)
        if (agreed) {
            setPrivacyAgreed(true)
            initSdk()
        }
        return agreed
    }
}
