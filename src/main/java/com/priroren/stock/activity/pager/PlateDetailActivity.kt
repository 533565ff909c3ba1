/*
 * Shows one plate's stock list for a market, along with the plate name, description, rise/fall
 * rate and up/down/flat counts from PlateDetailViewModel. initData puts the market, plate, sort
 * order, count and symbol from the launching intent into requestParams once. bindView then
 * observes the view model's LiveData and pushes each value into the views and into
 * PlateDetailAdapter. Pull-to-refresh, load-more and the header sort toggle all change or re-emit
 * requestParams, and the request status observer then ends the refresh and load-more animations.
 * The adapter reads the view model and the formatting services through this activity's public
 * properties.
 */
package com.priroren.stock.activity.pager

import android.os.Build
import com.priroren.stock.di.ServiceLocator
import androidx.core.content.ContextCompat
import com.priroren.stock.R
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.activity.service.HotPlateService
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.viewmodel.PlateDetailViewModel
import com.priroren.stock.data.entity.JsonRespPlateDetail
import com.priroren.stock.data.entity.RequestOrder
import com.priroren.stock.databinding.ActivityPlateDetailBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.MutableOneFifth
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setLayoutHeight
import com.priroren.stock.kotlin.ktx.updateValue
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.StatusBarUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlateDetailActivity : BaseBindingActivity<ActivityPlateDetailBinding>() {

    override val binding: ActivityPlateDetailBinding by ViewBindingLazy(ActivityPlateDetailBinding::class, this)

    /**
     * Public because PlateDetailAdapter reads isDelay through it for every row it binds.
     */
    val viewModel by viewModel<PlateDetailViewModel>()

    private val plateService: HotPlateService by ServiceLocator.e(HotPlateService::class.java, null, null)

    /**
     * Public because the adapter formats each row's percentage and market tag through it.
     */
    val marketFormatService: StockValueFormatter by ServiceLocator.e(StockValueFormatter::class.java, null, null)

    private val marketService: MarketService by ServiceLocator.e(MarketService::class.java, null, null)

    /**
     * Public because the adapter colours each row's rate text with it.
     */
    val priceColorService: PercentColorHelper by ServiceLocator.e(PercentColorHelper::class.java, null, null)

    // Adapter of the stock list; null when none is set or it has another type
    var ActivityPlateDetailBinding.plateAdapter: BaseInflateAdapter<JsonRespPlateDetail.DataBean.ListBean>?
        get() = try {
            this.rv.adapter as BaseInflateAdapter<JsonRespPlateDetail.DataBean.ListBean>?
        } catch (e: Exception) {
            null
        }
        set(value) {
            this.rv.adapter = value
        }

    override fun initData() {
        // Runs only when no parameters exist yet, so parameters the view model keeps across
        // recreation, including a grown count or a changed order, are not reset to the intent's
        // values.
        if (viewModel.requestParams.value == null) {
            // Each of the three extras is required; a missing or null one throws RuntimeException
            // and the activity fails to start.
            val marketTemp = intent.getSerializableExtra(marketKey) as HotPlateActivity.Market?
                ?: throw RuntimeException("must init with market")
            val plateTemp = intent.getSerializableExtra(plateKey) as HotPlateActivity.Plate?
                ?: throw RuntimeException("must init with plate")
            val stockMarketTemp = intent.getSerializableExtra(symbolKey) as String?
                ?: throw RuntimeException("must init with symbol")

            // Starts with NegativeOrder and a count of 20; the load-more listener grows that count
            // in steps of 20.
            viewModel.requestParams += MutableOneFifth(
                marketTemp,
                plateTemp,
                RequestOrder.NegativeOrder,
                20,
                stockMarketTemp
            )
        }
    }

    override fun bindView(binding: ActivityPlateDetailBinding) = with(binding) {
        StatusBarUtil.setTranslucentStatusBar(this@PlateDetailActivity)
        // The status bar view is resized to statusBarHeight only on API 23 (M) and above; below
        // that it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBar.setLayoutHeight(statusBarHeight)
        }
        (if (isDayMode()) StatusBarUtil::setStatusBarLightMode else StatusBarUtil::setStatusBarDarkMode)
            .invoke(this@PlateDetailActivity)

        // Fires on every requestParams emission, so the header arrow follows each sort toggle: an
        // order value of 1 shows the down arrow, and any other value shows the up arrow.
        viewModel.requestParams.observe(this@PlateDetailActivity) {
            val order = it.third
            val changeResId =
                if (order.value == 1) R.drawable.icon_arrow_down_2 else R.drawable.icon_arrow_up_2

            tvHeaderUpDownRate.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(binding.getContext(), changeResId),
                null
            )
        }

        viewModel.plateName.observe(lifecycleOwner) {
            tvPlateName += it
        }

        viewModel.plateTitle.observe(lifecycleOwner) {
            // The description, rate and distribution views are made visible only once their data
            // first arrives.
            tvPlateDesc.visible = true
            tvPlateDesc += it
        }

        viewModel.plateUpDownRate.observe(lifecycleOwner) {
            tvPlateUpDownRate.visible = true
            tvPlateUpDownRate += it
        }

        viewModel.upDownDistViewEntity.observe(lifecycleOwner) {
            llUpDownDist.visible = true
            tvUp += it.upNum.toString()
            tvDown += it.downNum.toString()
            tvFlat += it.equalNum.toString()
        }

        viewModel.descViewEntity.observe(lifecycleOwner) {
            tvTitleName += it
        }

        rv.withLinearLayoutManager()

        // Set before the list observer below so that rows have an adapter to go to; without it,
        // the plateAdapter getter returns null and each list would be dropped.
        plateAdapter = PlateDetailAdapter(
            this@PlateDetailActivity, binding.getContext()
        )

        // Both refresh and load-more are finished on every result, whichever of them started the
        // request: with true on OK and false on Fail.
        viewModel.requestStatusViewEntity.observe(this@PlateDetailActivity) { result ->
            if (result is RequestResult.OK) {
                val data = result.data
                refreshLayout.finishRefresh(true)
                refreshLayout.finishLoadMore(true)
            }

            if (result is RequestResult.Fail) {
                val message = result.message
                val ex = result.ex

                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
            }
        }

        viewModel.platesViewEntity.observeWithCoroutine(this@PlateDetailActivity) {
            val stockList = it
            // Skipped when the list's adapter is missing or is not a BaseInflateAdapter, because
            // plateAdapter then yields null.
            plateAdapter?.R0(stockList)
        }
    }

    override fun addListeners(binding: ActivityPlateDetailBinding) = with(binding) {
        // Fields are left unchanged, so the reload keeps the current order and any count grown by
        // load-more, for example 60 after two load-mores.
        refreshLayout.setOnRefreshListener {
            // Re-emit the current request so the list is loaded again
            viewModel.requestParams.updateValue { }
        }

        refreshLayout.setOnLoadMoreListener {
            // Raises the requested count rather than a page index: 20 becomes 40, then 60, and the
            // new value triggers the request again.
            viewModel.requestParams.updateValue { fourth += 20 }
        }


        tvHeaderUpDownRate.setOnClickListener {
            // Does nothing until parameters exist. PositiveOrder becomes NegativeOrder, and
            // NegativeOrder or any other order becomes PositiveOrder; the requestParams observer
            // then swaps the arrow.
            val order = viewModel.requestParams.value?.third ?: return@setOnClickListener
            val isDownWards = order == RequestOrder.PositiveOrder
            val changeOrder =
                if (isDownWards) RequestOrder.NegativeOrder else RequestOrder.PositiveOrder
            viewModel.requestParams.updateValue {
                third = changeOrder
            }

        }

        ivBack.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Keys for the market, plate and symbol extras that initData requires.
         */
        private const val marketKey = "com.priroren.stock.activity.pager.PlateDetailActivity.MARKET_KEY"
        private const val plateKey =
            "com.priroren.stock.activity.pager.PlateDetailActivity.PLATE_KEY"
        private const val symbolKey =
            "com.priroren.stock.activity.pager.PlateDetailActivity.SYMBOL_KEY"
    }
}
