/*
 * Shows a refreshable list of hot plates for one market and plate kind, driven by a MutableQuarter
 * query held in the view model's queryLiveData. initData seeds that query from the intent extras
 * written by start, with PositiveOrder and a fourth value of 20. After that, pull-to-refresh,
 * load-more and the header click each change the same object and assign it back, so observers of
 * queryLiveData are notified. Request results close the refresh and load-more indicators. Each
 * platesViewEntity emission stores its delay flag and then hands its list to the adapter, whose
 * rows read that flag to show or hide a delay tag.
 */
package com.priroren.stock.activity.pager

import android.content.Context
import com.priroren.stock.di.ServiceLocator
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.HotPlateService
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.activity.viewmodel.HotPlateViewModel
import com.priroren.stock.data.entity.JsonRespHotPlate.DataBean.ListBean
import com.priroren.stock.data.entity.RequestOrder
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.ActivityHotPlateBinding
import com.priroren.stock.databinding.ItemHotPlateBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.MutableQuarter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setLayoutHeight
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.StatusBarUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotPlateActivity : BaseBindingActivity<ActivityHotPlateBinding>() {
    /**
     * Market and Plate are Serializable so that start can put them into the Intent and initData
     * can read them back with getSerializableExtra.
     */
    enum class Market : Serializable {
        HK,
        US,
        ;
    }

    enum class Plate : Serializable {
        Concept,
        Industry,
        ;
    }

    override val binding: ActivityHotPlateBinding by ViewBindingLazy(ActivityHotPlateBinding::class, this)
    val viewModel: HotPlateViewModel by viewModel()

    private val plateService: HotPlateService by ServiceLocator.e(HotPlateService::class.java, null, null)
    val priceFormatService: StockValueFormatter by ServiceLocator.e(StockValueFormatter::class.java, null, null)
    val marketService: MarketService by ServiceLocator.e(MarketService::class.java, null, null)
    val stockTypeService: StockTypeService by ServiceLocator.e(StockTypeService::class.java, null, null)

    // Re-posts the current query so that the list is requested again
    private fun onRefresh(refreshLayout: RefreshLayout) {
        with(viewModel.queryLiveData) {
            if (value != null) {
                value = value
            }
        }
    }

    /**
     * Grows the query's fourth value by 20 on each load-more, so starting from the 20 set in
     * initData it becomes 40, then 60.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        with(viewModel.queryLiveData) {
            if (value != null) {
                // Changing a field inside the held object does not notify observers by itself, so
                // the same instance is assigned back on the next line.
                value?.let { it.fourth += 20 }
                value = value
            }
        }
    }

    /**
     * A null adapter casts to null, and an adapter of another type throws ClassCastException,
     * which is caught and also gives null; callers use ?. so they skip the update in either case.
     */
    fun currentAdapter(binding: ActivityHotPlateBinding): BaseInflateAdapter<ListBean>? =
        try {
            binding.rv.adapter as BaseInflateAdapter<ListBean>?
        } catch (e: Exception) {
            null
        }

    override fun bindView(binding: ActivityHotPlateBinding) {
        StatusBarUtil.initStatusBar(this)

        // The status bar placeholder view is sized to statusBarHeight only on API 23 (M) and
        // above; below that it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.statusBar.setLayoutHeight(statusBarHeight)
        }
        if (isDayMode()) {
            StatusBarUtil.setStatusBarLightMode(this)
        } else {
            StatusBarUtil.setStatusBarDarkMode(this)
        }

        viewModel.titleLiveData.observe(lifecycleOwner) { showTitle(binding, it) }
        viewModel.queryLiveData.observe(this) { updateUpDownIcon(binding, binding, it) }
        binding.rv.withLinearLayoutManager()
        setAdapter(binding, PlateListAdapter(binding.getContext()))
        viewModel.requestStatusViewEntity.observe(this) { onRequestResult(binding, it) }
        // Each emission is split into the list and a delay flag, and the flag is stored before the
        // list reaches the adapter, so rows bound from this list read the new value through
        // getStatusBarLight.
        viewModel.platesViewEntity.observeWithCoroutine(this) { (list, isDelay) ->
            setStatusBarLight(isDelay)
            currentAdapter(binding)?.R0(list)
        }
    }

    /**
     * Flips the sort order and does nothing until a query exists; PositiveOrder becomes
     * NegativeOrder, and any other value becomes PositiveOrder.
     */
    private fun onOrderClick(view: View) {
        val query = viewModel.queryLiveData.value ?: return
        val order =
            if (query.third == RequestOrder.PositiveOrder) {
                RequestOrder.NegativeOrder
            } else {
                RequestOrder.PositiveOrder
            }
        with(viewModel.queryLiveData) {
            if (value != null) {
                value?.third = order
                value = value
            }
        }
    }

    private fun onBackClick(view: View) {
        this@HotPlateActivity.finish()
    }

    /**
     * Success and failure both end the refresh and load-more indicators, passing true or false
     * respectively; other result kinds change nothing.
     */
    private fun onRequestResult(
        binding: ActivityHotPlateBinding,
        result: RequestResult<*>
    ) {
        when (result) {
            is RequestResult.OK -> {
                result.data
                with(binding.refreshLayout) {
                    finishRefresh(true)
                    finishLoadMore(true)
                }
            }

            is RequestResult.Fail -> {
                result.message
                result.ex
                with(binding.refreshLayout) {
                    finishRefresh(false)
                    finishLoadMore(false)
                }
            }

            else -> {
            }
        }
    }

    private fun showTitle(
        binding: ActivityHotPlateBinding,
        title: String
    ) {
        binding.tvTitleName += title
    }

    override fun addListeners(binding: ActivityHotPlateBinding) {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.tvUpDownRateHeader.setOnClickListener { onOrderClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    /**
     * Chooses the header's sort icon from whether the order's value equals 1 and sets it as the
     * right-hand compound drawable with its intrinsic bounds, clearing the other three sides.
     */
    private fun updateUpDownIcon(
        thisOrder: ActivityHotPlateBinding,
        binding: ActivityHotPlateBinding,
        quarter: MutableQuarter<HotPlateActivity.Market, HotPlateActivity.Plate, RequestOrder, Int>
    ) {
        // Sort icon of the header follows the current order
        val iconResId =
            if (quarter.third.value == 1) 2131232341 else 2131232342
        val drawable = ContextCompat.getDrawable(thisOrder.getContext(), iconResId)
        binding.tvUpDownRateHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Written from the delay flag of each platesViewEntity emission and read by PlateListAdapter
     * for every row it binds.
     */
    private var statusBarLight = false

    fun getStatusBarLight(): Boolean = statusBarLight

    fun setStatusBarLight(statusBarLight: Boolean) {
        this.statusBarLight = statusBarLight
    }

    fun setAdapter(
        binding: ActivityHotPlateBinding,
        adapter: BaseInflateAdapter<ListBean>
    ) {
        binding.rv.adapter = adapter
    }

    /**
     * Seeds the query only when queryLiveData holds none, so a query the view model already has
     * keeps its order and fourth value. Missing extras throw, so the screen has to be opened
     * through start.
     */
    override fun initData() {
        if (viewModel.queryLiveData.value == null) {
            val market = intent.getSerializableExtra(MARKET_KEY) as Market?
                ?: throw RuntimeException("must init with market")
            val plate = intent.getSerializableExtra(PLATE_KEY) as Plate?
                ?: throw RuntimeException("must init with plate")
            viewModel.queryLiveData += MutableQuarter(market, plate, RequestOrder.PositiveOrder, 20)
        }
    }

    /**
     * The extra keys are prefixed with the class name, and start and initData must use the same
     * keys.
     */
    companion object {
        private val MARKET_KEY = HotPlateActivity::class.java.name + ".MARKET_KEY"
        private val PLATE_KEY = HotPlateActivity::class.java.name + ".PLATE_KEY"

        fun start(
            context: Context,
            market: Market,
            plate: Plate
        ) {
            context.startActivity(Intent(context, HotPlateActivity::class.java).apply {
                putExtra(MARKET_KEY, market)
                putExtra(PLATE_KEY, plate)
            })
        }
    }

    /**
     * Has a single row type, item_hot_plate. The inner class is used so that bindItem can reach
     * the activity's services and statusBarLight.
     */
    inner class PlateListAdapter(context: Context) :
        BaseInflateAdapter<ListBean>(context) {
        override fun resolveItemType(
            position: Int,
            data: ListBean
        ): Int {
            return R.layout.item_hot_plate
        }

        override fun bindItem(
            holder: BaseViewHolder,
            data: ListBean,
            position: Int,
            viewType: Int
        ) {
            // Gets the row binding by calling the static bind(View) method of the generated
            // binding class through reflection, passing the holder's item view.
            val binding = ItemHotPlateBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemHotPlateBinding
            stockTypeService.styleDelayTag(binding.tvDelayIcon)
            // Every row's delay tag follows the same activity-wide flag, so all visible rows show
            // or hide it together.
            binding.tvDelayIcon.setVisible(getStatusBarLight())
            binding.tvPlateName += data.plateName
            binding.tvPlateUpDownRate += priceFormatService.formatPercent(data.plateUpDownRate)
            binding.tvBestStock += data.stockName
            binding.tvStockUpDownRange.setText(priceFormatService.formatSignedValue(data.stockUpDown, 3, withLeadingSign = true))
            binding.tvStockUpDownRate += priceFormatService.formatPercent(data.stockUpDownRate)
            // The stock cell's background comes from the stock's up/down rate, passed as its
            // string form.
            binding.clStock.setBackgroundResource(
                marketService.getPriceChangeBackground(data.stockUpDownRate.toString())
            )
            // The plate rate's colour comes from the plate rate. The range and the stock rate
            // share one colour, taken from the stock rate, so the range is coloured by the rate
            // and not by its own sign.
            binding.tvPlateUpDownRate.setTextColor(priceFormatService.getTrendColor(data.plateUpDownRate))
            val color = priceFormatService.getTrendColor(data.stockUpDownRate)
            binding.tvStockUpDownRange.setTextColor(color)
            binding.tvStockUpDownRate.setTextColor(color)
            // Tapping a row opens that row's stock; the clicked view is passed along but not used.
            binding.root.setOnClickListener { openStockDetail(data, it) }
        }

        /**
         * Passes the symbol for both of the second and third arguments and the detail market as a
         * string.
         */
        private fun openStockDetail(data: ListBean, view: View) {
            ScreenRouter.openStockQuiet(
                0,
                data.symbol,
                data.symbol,
                data.stockName,
                data.detailMarket.toString(),
                "2",
            )
        }
    }
}
