/*
 * Shows the fund flow of whichever plate or index the shared view model currently names. initView
 * subscribes to the view model's market trigger and refresh flag, each of which calls requestData;
 * requestData picks the HK or US service call from the trigger's market and passes a successful
 * response to showFundFlow, which fills the disclaimer, time-share mask, date, unit and the four
 * inflow and four outflow slots. showFundFlow also stores h5Url for the help click in onViewClick.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.priroren.stock.R
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.fragment.basic.BaseFragment
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.quotes.fragment.money_flow.bean.FundFlowBean
import com.priroren.stock.ui.component.NoScrollTenRecyclerView
import com.priroren.stock.util.NumberFormatUtil

/**
 * 板块/指数-资金流向: the funds tab of the plate/index page. It loads the fund flow of the plate
 * or index that the shared [PlateIndexViewModel] names (HK or US) and shows its distribution
 * figures, update date, unit and disclaimer. Views are bound by ButterKnife through
 * PlateIndexTabFundFlowFragment_ViewBinding.
 */
class PlateIndexTabFundFlowFragment : BaseFragment() {
    /**
     * Public Java fields so the binding class can assign views directly; each view stays null
     * until bound, so every use goes through ?.
     */
    @JvmField
    var clRoot: ConstraintLayout? = null
    @JvmField
    var tvTitleDistribution: TextView? = null
    @JvmField
    var ivDistributionTips: ImageView? = null
    @JvmField
    var tvUpdateDate: TextView? = null
    @JvmField
    var tvUnit: TextView? = null
    @JvmField
    var pieChartDistribution: PieChart? = null
    @JvmField
    var barChartDistribution: BarChart? = null
    @JvmField
    var tvTitleTodayFlow: TextView? = null
    @JvmField
    var tvLegendStockPrice: TextView? = null
    @JvmField
    var tvLegendTotalFlow: TextView? = null
    @JvmField
    var tvLegendMainInflow: TextView? = null
    @JvmField
    var tvLegendInvestorsInflow: TextView? = null
    @JvmField
    var tvTodayUnitLeft: TextView? = null
    @JvmField
    var tvTodayUnitRight: TextView? = null
    @JvmField
    var lineChartToday: LineChart? = null
    @JvmField
    var tvTodayTime1: TextView? = null
    @JvmField
    var tvTodayTime2: TextView? = null
    @JvmField
    var tvTodayTime3: TextView? = null
    @JvmField
    var tvTitleMultiDayFlow: TextView? = null
    @JvmField
    var tvLegendClosePrice: TextView? = null
    @JvmField
    var tvLegendNetInflow: TextView? = null
    @JvmField
    var tvMultiDayUnitLeft: TextView? = null
    @JvmField
    var tvMultiDayUnitRight: TextView? = null
    @JvmField
    var combinedChartMultiDayFlow: CombinedChart? = null
    @JvmField
    var tvMultiDayTime1: TextView? = null
    @JvmField
    var tvMultiDayTime2: TextView? = null
    @JvmField
    var tvInfo3Day: TextView? = null
    @JvmField
    var tvInfo5Day: TextView? = null
    @JvmField
    var tvInfo10Day: TextView? = null
    @JvmField
    var tvInfo20Day: TextView? = null
    @JvmField
    var tvDisclaimer: TextView? = null
    @JvmField
    var ivTodayFlowMask: ImageView? = null
    @JvmField
    var tvDelayDes: TextView? = null
    @JvmField
    var tvToUpLevel: TextView? = null
    @JvmField
    var rvMultiPopView: NoScrollTenRecyclerView? = null
    @JvmField
    var tvInflowValue1: TextView? = null
    @JvmField
    var tvInflowValue2: TextView? = null
    @JvmField
    var tvInflowValue3: TextView? = null
    @JvmField
    var tvInflowValue4: TextView? = null
    @JvmField
    var tvInflowRate1: TextView? = null
    @JvmField
    var tvInflowRate2: TextView? = null
    @JvmField
    var tvInflowRate3: TextView? = null
    @JvmField
    var tvInflowRate4: TextView? = null
    @JvmField
    var tvOutflowValue1: TextView? = null
    @JvmField
    var tvOutflowValue2: TextView? = null
    @JvmField
    var tvOutflowValue3: TextView? = null
    @JvmField
    var tvOutflowValue4: TextView? = null
    @JvmField
    var tvOutflowRate1: TextView? = null
    @JvmField
    var tvOutflowRate2: TextView? = null
    @JvmField
    var tvOutflowRate3: TextView? = null
    @JvmField
    var tvOutflowRate4: TextView? = null
    @JvmField
    var vLoading: View? = null
    @JvmField
    var oneBGview: View? = null
    @JvmField
    var twoBGview: View? = null
    @JvmField
    var threeBGview: View? = null

    /**
     * Both are created on first use, through provider objects that receive this fragment.
     */
    private val viewModel: PlateIndexViewModel by lazy(PlateIndexTabFundFlowFragmentViewModelProvider(this, null, null))
    private val service: PlateIndexService by lazy(PlateIndexTabFundsFragmentServiceProvider(this, null, null))

    /** Help page of the distribution, from the last response. */
    private var h5Url: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_plate_index_fund_flow

    override fun initView(view: View) {
        // A new plate or index, or a refresh asked by the page, reloads the fund flow.
        viewModel.marketTrigger.observe(this) { requestData() }
        // Only a true value reloads; false or null leaves the page as it is.
        viewModel.refreshFundFlowLiveData.observe(this) { if (it == true) requestData() }
    }

    override fun requestData() {
        // With no trigger value yet there is nothing to load, so the loader is never shown; only
        // the market and code of the trigger are used.
        val (market, code, _) = viewModel.marketTrigger.value ?: return
        vLoading?.visibility = View.VISIBLE
        coroutine {
            val result = if (market == PlateIndexService.PlateIndexMarket.HK) {
                service.hkPlateIndexFundsFlow(code)
            } else {
                service.usPlateIndexFundsFlow(code)
            }
            // The loader is hidden whatever the outcome; a result that is not OK leaves the
            // previous figures on screen.
            vLoading?.visibility = View.GONE
            if (result is RequestResult.OK) {
                showFundFlow(result.data.data)
            }
        }
    }

    override fun updateViewData(requestID: Int, data: String?, extData: String?) {
    }

    fun onViewClick(v: View) {
        when (v.id) {
            // Opens the help page from the last successful response; before one arrives h5Url is
            // still null.
            R.id.iv_distribution_tips, R.id.tv_title_distribution -> ScreenRouter.openWebWithTitleType(h5Url, "", Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Legend taps only flip the view's selected state.
            R.id.tv_legend_main_inflow, R.id.tv_legend_investors_inflow -> v.isSelected = !v.isSelected
        }
    }

    private fun showFundFlow(data: FundFlowBean.DataBean?) {
        // A response without data changes nothing on screen.
        if (data == null) return
        tvDisclaimer?.let {
            it.visibility = if (TextUtils.isEmpty(data.disclaimers)) View.GONE else View.VISIBLE
            it.text = data.disclaimers
        }
        // 0 shows the time-share mask; any other value hides it.
        ivTodayFlowMask?.visibility = if (data.isShowFundFlowTimeShares == 0) View.VISIBLE else View.GONE
        tvDelayDes?.text = data.hideTimeSareContent
        // Without a distribution block, the date, unit, slots and h5Url keep their previous
        // values.
        val distribution = data.fundDistribution ?: return
        h5Url = distribution.h5Url
        val date = if (TextUtils.isEmpty(distribution.date)) "--" else distribution.date
        // Example: an empty date becomes "更新日期: --"; a date that already holds that label is shown
        // unchanged, so the label never appears twice.
        tvUpdateDate?.text = if (date.contains("更新日期")) date else String.format("更新日期: %s", date)
        tvUnit?.text = distribution.unit
        val inflowValues = arrayOf(tvInflowValue1, tvInflowValue2, tvInflowValue3, tvInflowValue4)
        val inflowRates = arrayOf(tvInflowRate1, tvInflowRate2, tvInflowRate3, tvInflowRate4)
        val outflowValues = arrayOf(tvOutflowValue1, tvOutflowValue2, tvOutflowValue3, tvOutflowValue4)
        val outflowRates = arrayOf(tvOutflowRate1, tvOutflowRate2, tvOutflowRate3, tvOutflowRate4)
        // All sixteen slots are blanked first, also when the order list turns out missing, so a
        // shorter list for a new plate leaves no figures from the previous one.
        for (tv in inflowValues + inflowRates + outflowValues + outflowRates) tv?.text = ""
        val orders = distribution.distribution?.orderNetInflow ?: return
        // isOutFlow 1 is an outflow; each side fills its four slots in list order.
        var inIndex = 0
        var outIndex = 0
        // Example: flags [0, 1, 0, 0, 0, 0] fill inflow slots 1 to 4 with the first four inflows
        // and drop the fifth, put the one outflow in slot 1 and leave outflow slots 2 to 4 blank;
        // any flag other than 1 counts as inflow.
        for (bean in orders) {
            if (bean == null) continue
            if (bean.isOutFlow == 1) {
                if (outIndex < outflowValues.size) {
                    outflowValues[outIndex]?.text = NumberFormatUtil.formatAmount(bean.fund)
                    // A missing ratio shows as blank rather than the text null.
                    outflowRates[outIndex]?.text = bean.ratio ?: ""
                    outIndex++
                }
            } else if (inIndex < inflowValues.size) {
                inflowValues[inIndex]?.text = NumberFormatUtil.formatAmount(bean.fund)
                inflowRates[inIndex]?.text = bean.ratio ?: ""
                inIndex++
            }
        }
    }

    companion object {
        /**
         * Takes no arguments: the plate to show comes from the shared view model.
         */
        @JvmStatic
        fun newInstance(): PlateIndexTabFundFlowFragment = PlateIndexTabFundFlowFragment()
    }
}
