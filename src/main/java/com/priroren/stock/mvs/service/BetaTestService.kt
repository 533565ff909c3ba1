/*
 * Runs a beta-test invitation flow around one shared BetaInfoViewModel. requestBetaInfo fetches
 * beta info from BetaTestApi and stores it in betaInfo. isBetaEnabled, observeByMainActivity and
 * showDialogInAboutActivity all read it from there, so nothing shows until a successful fetch has
 * stored a value. The observer filters each value through shouldShowBetaDialog, awaits the invite
 * dialog, and sends the chosen BetaTestDialogResult to handleConfirm, handleReject or
 * handleDontShowAnymore. Both dialogs suspend on suspendCancellableCoroutine until a button or
 * cancel resumes them. Per-user, per-version show times are kept in shared preferences to throttle
 * the invite.
 */
package com.priroren.stock.mvs.service

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.data.manager.AppEnvironment
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.main.MainActivity
import com.priroren.stock.activity.pager.AboutActivity
import com.priroren.stock.data.entity.JsonRespGetBetaInfo
import com.priroren.stock.databinding.DialogBetatestGuideSettingBinding
import com.priroren.stock.databinding.DialogBetatestInviteBinding
import com.priroren.stock.databinding.ItemBetatestMessageBinding
import com.priroren.stock.kotlin.ktx.SharePrefenceKtx
import com.priroren.stock.kotlin.ktx.SuspendDialogResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.dialogFullScreenCancelListener
import com.priroren.stock.kotlin.ktx.dialogFullScreenHandler
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.network.api.BetaTestApi
import com.priroren.stock.network.api.FinancialCalendarPrefs
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.update.service.BetaTestDownloadService
import com.priroren.stock.beta.BetaInfoViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.resume

class BetaTestService : BaseStockActivity() {


    /**
     * Single holder of the fetched beta info: requestBetaInfo writes betaInfo, and every reader in
     * this class goes through it.
     */
    private val betaInfoViewModel = BetaInfoViewModel(getApplication())
    /**
     * These Koin lookups are Lazy, so each dependency is resolved only on the first access to its
     * value, through the getters below.
     */
    private val userService: Lazy<FinancialCalendarPrefs> = inject(FinancialCalendarPrefs::class.java, null, null)
    private val sharePrefs: Lazy<SharePrefenceKtx> = inject(SharePrefenceKtx::class.java, null, null)

    private val apiService: Lazy<BetaTestApi> = inject(BetaTestApi::class.java, null, null)

    val getBetaInfoViewModel: BetaInfoViewModel get() = betaInfoViewModel
    private val getApiService get() = apiService.value
    private val getSharePrefs get() = sharePrefs.value


    /**
     * Outcome of the invite dialog; showBetaTestDialog turns a dialog that could not be shown into
     * REJECT.
     */
    enum class BetaTestDialogResult {
        COMFIRM,
        REJECT,
        DONT_SHOW_ANYMORE
    }

    /**
     * Opens the system page where the user can allow installs from this package, with request code
     * 16.
     */
    private fun openUnknownAppSourcesSettings(activity: AppCompatActivity) {
        activity.startActivityForResult(
            Intent(
                //打开指定设置页面
                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                //本应用信息
                Uri.parse("package:${activity.packageName}")
            ), 16
        )
    }

    /**
     * Shows a dismissable guide dialog and suspends until the confirm button or a cancel ends it;
     * the caller gets no value back either way.
     */
    suspend fun guideToSettingDialog(context: Context) {

        val binding = DialogBetatestGuideSettingBinding.inflate(LayoutInflater.from(context))

        suspendCancellableCoroutine<Unit?> { con ->

            val dialog = Dialog(context, R.style.dialog)
            // Registers the handler built from this dialog to run if the awaiting coroutine is
            // cancelled.
            con.invokeOnCancellation(
                dialogFullScreenHandler(dialog)
            )

            try {
                // Wraps the dialog and continuation so button clicks resume the coroutine through
                // one object.
                val result = SuspendDialogResult(dialog, con)

                binding.run {
                    // Builds the message from five segments, with the two bracketed menu names set
                    // in bold.
                    tvMessage.setText(spannable {
                        stageText("可在") {
                        }
                        stageText("「我的」") {
                            textStyle {
                                setBold()
                            }
                        }
                        stageText("-") {
                        }
                        stageText("「设置」") {
                            textStyle {
                                setBold()
                            }
                        }
                        stageText("中查看内测邀请") {
                        }
                    })

                    val skinColor = context.getSkinColor(R.color.skin_background)
                    val cornerRadius = 8f.dp
                    llContent.background = GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setCornerRadius(cornerRadius)
                        setColor(skinColor)
                    }

                    tvComfirm.setOnClickListener {
                        result.resume(Unit)
                    }

                }
                dialog.setContentView(binding.root)
                dialog.setOnCancelListener(
                    dialogFullScreenCancelListener(con)
                )
                // Cancelable, so back or an outside touch closes it; the cancel listener
                // registered above resumes the coroutine in that case.
                dialog.setCancelable(true)
                val dm = context.resources.displayMetrics
                val window = dialog.window
                // Without a window the dialog cannot be shown, so resume at once with null to keep
                // the caller from waiting forever.
                if (window == null) {
                    con.resume(null)
                } else {
                    // Transparent full-width, full-height window, so only the rounded llContent
                    // panel is visible.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val lp = window.attributes
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.width = dm.widthPixels

                    window.attributes = lp
                    dialog.show()
                }
            } catch (e: Exception) {
                // Any failure while building the dialog ends the suspension with null instead of
                // leaving it pending.
                con.resume(null)
            }
        }
    }


    /**
     * 测试开关是否开启
     */
    fun isBetaEnabled(): Boolean {
        // True only when enable equals 1; missing data at any level, or any exception, yields
        // false.
        return try {
            val value = betaInfoViewModel.betaInfo.value
            value?.data?.testInfo?.enable == 1
        } catch (e: Exception) {
            false
        }
    }

    fun observeByMainActivity(act: MainActivity) {

        // For each new value: no testInfo or a failed shouldShowBetaDialog check ends the
        // handling, otherwise the dialog is awaited and its result dispatched.
        betaInfoViewModel.betaInfo.observeWithCoroutine(act) { value ->

            val testInfo = value.data?.testInfo ?: return@observeWithCoroutine
            if (!shouldShowBetaDialog(testInfo)) {
                return@observeWithCoroutine
            }
            when (showBetaTestDialog(act, testInfo)) {
                BetaTestDialogResult.COMFIRM -> {

                    handleConfirm(act, testInfo)
                }
                BetaTestDialogResult.REJECT -> {
                    handleReject(act, testInfo)
                }
                BetaTestDialogResult.DONT_SHOW_ANYMORE -> {
                    handleDontShowAnymore(testInfo)
                }
            }
        }
    }

    /**
     * Rejecting only shows the guide that tells the user where to find the invitation later.
     */
    suspend fun handleReject(activity: AppCompatActivity, testInfo: JsonRespGetBetaInfo.DataBean.TestInfoBean) {
        guideToSettingDialog(activity)
    }

    /**
     * Asks the server to stop alerts for this betaID; errors are swallowed in
     * requestDisableBetaAlert.
     */
    suspend fun handleDontShowAnymore(testInfo: JsonRespGetBetaInfo.DataBean.TestInfoBean) {
        requestDisableBetaAlert(testInfo.betaID)
    }

    suspend fun handleConfirm(activity: AppCompatActivity, testInfo: JsonRespGetBetaInfo.DataBean.TestInfoBean) {
        // On API 26 and later, opens the unknown-sources page when installs are not allowed; the
        // download starts straight after, without waiting for the user's choice there.
        if (Build.VERSION.SDK_INT >= 26 && !activity.packageManager.canRequestPackageInstalls()) {
            openUnknownAppSourcesSettings(activity)
        }

        BetaTestDownloadService.startDownload(activity, testInfo)
    }

    /**
     * Does nothing when not logged in. Only a non-null response with res equal to 1 replaces
     * betaInfo, so a failed call keeps the previous value and exceptions are ignored.
     */
    fun requestBetaInfo(owner: LifecycleOwner) {

        if (!isLoggedIn()) return

        owner.coroutine {

            try {

                val result = getApiService.getBetaInfo(userToken)
                if (result == null || result.res != 1) return@coroutine

                betaInfoViewModel.betaInfo.value = result
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Failures are ignored so the calling flow continues normally.
     */
    suspend fun requestDisableBetaAlert(betaId: Int) {
        try {
            getApiService.disableBetaAlert(userToken, betaId)
        } catch (e: Exception) {

        }
    }

    /**
     * @return true 代表可以弹窗
     */
    fun shouldShowBetaDialog(testInfo: JsonRespGetBetaInfo.DataBean.TestInfoBean?): Boolean {
        // Rules in order: no info, enable 0, or isAlert 0 or 2 means no dialog. Otherwise
        // alertFrequency picks the throttle: 2 shows it once per key, 1 once per day, and any
        // other value every time.
        val testInfo = testInfo ?: return false
        if (testInfo.enable == 0) return false
        if (testInfo.isAlert == 2 || testInfo.isAlert == 0) {
            return false
        }

        // Key is the user token string joined with the beta version, so each user and version pair
        // is throttled separately; showBetaTestDialog writes the same key.
        val key = userToken + testInfo.betaVersion

        return if (testInfo.alertFrequency == 2) {
            val lastTime = getSharePrefs.long(key)
            lastTime == null
        } else if (testInfo.alertFrequency == 1) {
            val lastTime = getSharePrefs.long(key)
            if (lastTime == null) {
                true
            } else {
                // 距上次弹窗超过一天
                System.currentTimeMillis() - lastTime > 86400000L
            }
        } else {
            true
        }
    }

    suspend fun showBetaTestDialog(context: Context, testInfo: JsonRespGetBetaInfo.DataBean.TestInfoBean): BetaTestDialogResult {
        // Records the show time before building the dialog, so the throttle counts this attempt
        // even if the dialog fails to appear.
        getSharePrefs.long(userToken + testInfo.betaVersion, System.currentTimeMillis())
        val binding = DialogBetatestInviteBinding.inflate(LayoutInflater.from(context))

        // A null resume (no window or an exception) becomes REJECT through the elvis operator
        // below.
        return suspendCancellableCoroutine<BetaTestDialogResult?> { con ->
            val dialog = Dialog(context, R.style.dialog)
            con.invokeOnCancellation(
                dialogFullScreenHandler(dialog)
            )
            try {
                val result = SuspendDialogResult(dialog, con)
                binding.run {

                    llContent.background = GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setColor(context.getSkinColor(R.color.skin_background))
                        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and
                        // bottom-left, so the top corners stay square and the bottom ones get an
                        // 8dp radius.
                        cornerRadii = floatArrayOf(
                            0f.dp, 0f.dp, 0f.dp, 0f.dp,
                            8f.dp, 8f.dp, 8f.dp, 8f.dp
                        )
                    }

                    // A null tip list is replaced by an empty list.
                    val adapter = BetaVersionTipsAdapter(context,
                        testInfo.showTipsArray ?: listOf())
                    rv.withLinearLayoutManager()
                    rv.adapter = adapter

                    val confirmColor = Color.parseColor("#ff4c8bff")
                    val confirmRadius = 4f.dp
                    tvComfirm.background = GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setCornerRadius(confirmRadius)
                        setColor(confirmColor)
                    }

                    // The award label is visible only when awardType is 1, though its text is
                    // always set.
                    tvAward.setVisible(testInfo.awardType == 1)
                    tvAward.text = "赠送${testInfo.awardValue.toInt()}积分"
                    tvVersion.text = testInfo.betaVersion
                    ivCancel.setOnClickListener {
                        result.resume(BetaTestDialogResult.REJECT)
                    }
                    tvComfirm.setOnClickListener {
                        result.resume(BetaTestDialogResult.COMFIRM)
                    }
                    tvNotShowAnymore.setOnClickListener {
                        result.resume(BetaTestDialogResult.DONT_SHOW_ANYMORE)
                    }
                }

                dialog.setContentView(binding.root)
                dialog.setOnCancelListener(
                    dialogFullScreenCancelListener(con)
                )
                // Not cancelable, so the user must pick one of the three buttons to resume the
                // coroutine.
                dialog.setCancelable(false)
                val dm = context.resources.displayMetrics
                val window = dialog.window
                if (window == null) {
                    con.resume(null)
                } else {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val lp = window.attributes
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.width = dm.widthPixels
                    window.attributes = lp
                    dialog.show()
                }
            } catch (e: Exception) {
                con.resume(null)
            }
        } ?: BetaTestDialogResult.REJECT
    }

    /**
     * Renders each tip string into the single item_betatest_message layout; resolveItemType
     * returns it for every position.
     */
    class BetaVersionTipsAdapter(
        context: Context,
        list: List<String>?,
    ) : BaseInflateAdapter<String>(context, list) {
        override fun resolveItemType(position: Int, item: String) = R.layout.item_betatest_message

        override fun bindItem(
            helper: BaseViewHolder,
            item: String,
            position: Int,
            viewType: Int,
        ) {
            ItemBetatestMessageBinding.bind(helper.itemView).run {
                tvMessage.text = item
            }
        }

    }

    /**
     * Shows the invite again from the About page without the shouldShowBetaDialog check, though it
     * still updates the stored show time; only COMFIRM is acted on.
     */
    fun showDialogInAboutActivity(act: AboutActivity) {
        act.coroutine {

            val testInfo = betaInfoViewModel.betaInfo.value?.data?.testInfo ?: return@coroutine
            val result = showBetaTestDialog(act, testInfo)
            if (result != BetaTestDialogResult.COMFIRM) return@coroutine
            handleConfirm(act, testInfo)
        }
    }

    /**
     * Reports activation only when logged in and an imei is available; request errors are ignored.
     */
    fun tryActiveBetaVersion(owner: LifecycleOwner) {
        if (!isLoggedIn()) return

        val imei = AppEnvironment.imei ?: return


        owner.coroutine {
            try {
                getApiService.activeBetaVersion(userToken, imei)
            } catch (e: Exception) {
            }
        }
    }
}
