/*
 * Shows the risk dashboard for one account market, chosen by the type string that start puts in
 * the launch intent. initData turns that string into type. Each onResume calls requestData, which
 * runs the matching service request in a coroutine and posts the result to the view model's
 * LiveData. The observer registered in bindView then fills in the rate text, gauge, tip, amounts
 * and warning image. type must be set before requestData runs, and tipDialog must be built in
 * bindView before the margin-call tip can be tapped.
 */
package com.priroren.stock.fragment.trade.tjzaccount

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.priroren.stock.R
import com.priroren.stock.databinding.ActivityRiskManageTjzUs2Binding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.warn
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.CommonDialog

import com.priroren.stock.di.ServiceLocator as a

class RiskManageTjzUsActivity2 : BaseBindingActivity<ActivityRiskManageTjzUs2Binding>() {
    private val viewBindingLazy: Lazy<ActivityRiskManageTjzUs2Binding> =
        ViewBindingLazy(ActivityRiskManageTjzUs2Binding::class, this)

    val tjzService: RiskManageTjzService by a.e(RiskManageTjzService::class.java, null, null)
    val viewModel: RiskManageTjzViewModel by a.e(RiskManageTjzViewModel::class.java, null, null)

    /**
     * Each type travels in the intent as its string value; fromValue maps it back and throws on
     * any unknown string.
     */
    enum class RiskManageType(val value: String) {
        HK("5"),
        US("7"),
        HS("1&2");
        companion object {
            fun fromValue(value: String): RiskManageType {
                return when(value) {
                    HK.value -> HK
                    US.value -> US
                    HS.value -> HS
                    else -> throw RuntimeException("error type $value")
                }
            }
        }
    }
    
    companion object {
        /**
         * The key is prefixed with the class's canonical name to keep it apart from other extras.
         */
        private val typeExtraKey = "${RiskManageTjzUsActivity2::class.java.canonicalName}.TYPE_KEY"
        fun start(context: Context, type: RiskManageType) {
            val intent = Intent(context, RiskManageTjzUsActivity2::class.java)
            intent.putExtra(typeExtraKey, type.value)
            context.startActivity(intent)
        }
    }

    lateinit var type: RiskManageType
    lateinit var tipDialog: CommonDialog

    override fun initData() {
        // A launch without the type extra fails at once instead of failing later in requestData.
        val typeStr = intent.getStringExtra(typeExtraKey) ?: throw RuntimeException("must set type")
        type = RiskManageType.fromValue(typeStr)
    }

    override fun bindView(binding: ActivityRiskManageTjzUs2Binding): Unit  = with(binding){
        // The dialog is built once here and reused on every tap of the margin-call tip icon.
        tipDialog = CommonDialog.Builder(this@RiskManageTjzUsActivity2)
            .hideTitle()
                .setMessage("当前账户维持当前融资状态需要补缴的数额，请尽快缴纳。否则将被平仓。")
                .setPositiveButton("我知道了") { di, i ->
                    onTipConfirmClicked(di, i)
                }
                .build()

        sslRisk.setBackgroundColor(getSkinColor(R.color.c_c14655))

        // Only OK and Fail results are handled; any other result leaves the screen unchanged.
        viewModel.riskLiveData.observeWithCoroutine(this@RiskManageTjzUsActivity2) { res ->
            when {
                res is RequestResult.OK -> {
                    val data = res.data
                    data.data.run {
                        val dataDouble = StringUtil.parseDoubleSafe(rate)
                        val riskName = tjzService.getRiskLevelText(dataDouble)
                        val progress = tjzService.getProgressFromRate(dataDouble)

                        // Shows the percent string with the risk label in parentheses; for
                        // example, a rate of 0.75 is labelled as the watch level and drawn at
                        // progress 105.
                        tvRiskUserStateValue.text =
                            "%s%s(%s)".format(ratePercent, "", riskName)
                        panelRiskManage.setProgress(progress)
                        // setProgress runs first, so both text colors pick up the gauge color for
                        // the new progress.
                        tvRiskUserStateValue.setTextColor(panelRiskManage.currentColor)
                        tvRiskSaveLevelTips.setTextColor(panelRiskManage.currentColor)
                        // An empty or null tip is shown as "--".
                        tvRiskSaveLevelTips.text = if (TextUtils.isEmpty(riskTip)) {
                            "--"
                        } else {
                            riskTip
                        }
                        val loan = StringUtil.parseDoubleSafe(loanAmt)
                        financingAmountValueTv.text = "%s(%s)".format(loanAmt, currency)
                        // The margin-call row appears only when there is a loan and the rate is
                        // above 0.8, the band labelled pending close.
                        groupRiskMarginCalls.setVisible(loan > 0.0 && dataDouble > 0.8f)
                        tvRiskMarginCallsValue.text = "%s(%s)".format(loanAmt, currency)


                        // 查询告警图片
                        Glide.with(this@RiskManageTjzUsActivity2)
                            .load(
                                if (!isDayMode()) data.data.riskImg_Black
                                else data.data.riskImg
                            )
                            .into(ivRiskDes)
                    }
                }
                res is RequestResult.Fail -> {
                    res.message
                    // A failed request is only logged, and the last shown values stay on screen.
                    warn(res.ex)
                }
            }
        }
    }

    override val binding: ActivityRiskManageTjzUs2Binding by viewBindingLazy

    override fun addListeners(binding: ActivityRiskManageTjzUs2Binding) {
        binding.ivRiskBack.setOnClickListener { onBackClicked(it) }
        binding.ivRiskMarginCallsTips.setOnClickListener { onMarginCallsTipsClicked(it) }
    }

    private fun onBackClicked(v: View) {
        this.finish()
    }

    private fun onMarginCallsTipsClicked(v: View) {
        // The dialog is shown only while the activity is alive and not already showing it, so
        // repeated taps open a single dialog.
        if (!isDestroyed && !isFinishing && !tipDialog.isShowing) {
            tipDialog.show()
        }
    }

    private fun onTipConfirmClicked(di: DialogInterface, i: Int) {
        tipDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched again on every resume, so the screen refreshes on return from other
        // screens.
        requestData()
    }

    fun requestData() {
        coroutine {
            val result = when(type) {
                RiskManageType.US -> {
                    tjzService.requestUsRiskRate()
                }
                RiskManageType.HK -> {
                    tjzService.requestHkRiskRate()
                }
                RiskManageType.HS -> {
                    tjzService.requestHsRiskRate()
                }
            }
            // Setting the value triggers the observer registered in bindView, which redraws the
            // screen.
            viewModel.riskLiveData.value = result
        }
    }
}
