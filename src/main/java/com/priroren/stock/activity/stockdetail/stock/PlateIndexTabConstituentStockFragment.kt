/*
 * Shows a plate index's constituent stocks as a list with a sortable rise-and-fall header, loading
 * them through PlateIndexConstituentStockService. initData reloads from offset zero whenever the
 * plate key in the shared view model changes. loadOnEvent fetches more each time
 * plateViewModel.topAnimListener fires, and changeOrder flips the sort direction on header taps.
 * Every load writes its response into constituentViewModel.stockLiveData, while the rows follow
 * constituentStockViewEntity, so the view model sits between requests and the list. The market key
 * and direction read by all three loaders come from that shared view model, with ReverseOrder as
 * the default direction.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.PlateIndexConstituentStockService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.activity.viewmodel.PlateIndexTabConstituentStockViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.data.entity.JsonRespConstituentStock
import com.priroren.stock.databinding.FragmentConstituentStockBinding
import com.priroren.stock.databinding.ItemConstituentStockBinding
import com.priroren.stock.databinding.ItemConstituentStockHeaderBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.visible
import com.priroren.stock.kotlin.ktx.withLinearLayoutManager
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.StockUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlateIndexTabConstituentStockFragment :
    BaseBindingFragment<FragmentConstituentStockBinding>() {
    companion object Factory {
        /**
         * Takes no arguments; everything the fragment shows comes from the shared view models, not
         * from a Bundle.
         */
        fun createInstance() = PlateIndexTabConstituentStockFragment()
    }

    override var _binding: FragmentConstituentStockBinding? by FragmentViewBindingLazy(
        FragmentConstituentStockBinding::class,
        this
    )

    /**
     * Both view models come from Koin's sharedViewModel, so they are the host activity's instances
     * and carry the plate key, direction and list state between this fragment and its siblings.
     */
    val plateViewModel: PlateIndexViewModel by sharedViewModel()
    val constituentViewModel: PlateIndexTabConstituentStockViewModel by sharedViewModel()
    val constituentService: PlateIndexConstituentStockService by inject()
    val dataService: PercentColorHelper by inject()
    val numberFormatService: StockValueFormatter by inject()

    val plateIndexService: PlateIndexService by inject()
    val stockTypeService: StockTypeService by inject()

    override fun bindView(binding: FragmentConstituentStockBinding) {
        binding.rv.withLinearLayoutManager()
        // The header is inflated with rv as parent but attachToRoot false, so it gets RecyclerView
        // layout params without being added to rv directly; the adapter receives it below.
        val adapter = ConstituentStockAdapter(binding.context)

        // 使用 View Binding 加载头部布局并获取事件
        val headerBinding = ItemConstituentStockHeaderBinding.inflate(
            LayoutInflater.from(binding.context),
            binding.rv,
            false
        )

        // The text and the icon both toggle the order, so a tap anywhere on the rate column header
        // flips the sort.
        headerBinding.tvUpDownRate.onClick(viewLifecycleOwner) {
            changeOrder(binding)
        }
        headerBinding.ivUpDownRate.onClick(viewLifecycleOwner) {
            changeOrder(binding)
        }

        // 观察排序方向，改变图标
        constituentViewModel.dirLiveData.observe(viewLifecycleOwner) { dir ->
            val ivUpDownRate = headerBinding.ivUpDownRate
            if (dir == PlateIndexService.Dir.PositiveOrder) {
                ivUpDownRate.setImageResource(R.drawable.sort_asc)
            } else {
                ivUpDownRate.setImageResource(R.drawable.sort_desc)
            }
        }

        adapter.l(headerBinding.root)
        binding.listAdapter = adapter

        // Rows are fed from the view model's derived entity rather than from load results, so any
        // writer of stockLiveData refreshes the list.
        constituentViewModel.constituentStockViewEntity.observe(viewLifecycleOwner) { list ->
            binding.listAdapter?.R0(list)
        }
    }

    override fun addListeners(binding: FragmentConstituentStockBinding) {
        with(binding) {
            listAdapter?.K0(false)
            // load the next page on each event
            plateViewModel.topAnimListener.observe(viewLifecycleOwner) {
                loadOnEvent(binding, it)
            }
        }
    }

    /**
     * Reads the adapter back from rv with an unchecked cast; any exception from the cast yields
     * null, which callers treat as no adapter and skip their work.
     */
    var FragmentConstituentStockBinding.listAdapter: BaseInflateAdapter<JsonRespConstituentStock.DataBean.ListBean>?
        get() = try {
            rv.adapter as BaseInflateAdapter<JsonRespConstituentStock.DataBean.ListBean>?
        } catch (e: Exception) {
            null
        }
        set(adapter) {
            rv.adapter = adapter
        }

    /**
     * Does nothing until bindView has installed an adapter, and also stops silently when no plate
     * key has been set yet.
     */
    private fun loadOnEvent(binding: FragmentConstituentStockBinding, event: Unit) {
        //如果没有适配器，则返回
        when (binding.listAdapter) {
            null -> return
        }

        viewLifecycleOwner.coroutine {
            val key = constituentViewModel.plateKeyLiveData.value ?: return@coroutine
            val (market, marketCode) = key
            // The current row count is sent as the offset, so an empty or missing adapter requests
            // from zero.
            val listCount = binding.listAdapter?.G()?.size ?: 0
            val dir = constituentViewModel.dirLiveData.value ?: PlateIndexService.Dir.ReverseOrder

            when (val result = constituentService.loadConstituentStocks(market, true, marketCode, listCount, dir)) {
                is RequestResult.OK -> {
                    val stockListEntity = result.data
                    // Fired on both success and failure, so listeners can react to any finished
                    // request regardless of outcome.
                    plateViewModel
                        .expertPopupListener
                        .tryEmit(Unit)

                    constituentViewModel.stockLiveData += stockListEntity
                    val dataSize = stockListEntity.data?.list?.size ?: 0

                    // A response no larger than what is already shown counts as the end: with 20
                    // rows listed and 20 returned, the end footer is added; with 40 returned,
                    // loading continues.
                    if (dataSize <= listCount) {
                        // 没数据加载
                        // 自定义分页的footer
                        val footView = LayoutInflater.from(act).inflate(
                            android.R.layout.simple_list_item_1,
                            binding.rv,
                            false
                        )
                        val tv = footView.findViewById<TextView>(android.R.id.text1)
                        tv.setText("已显示全部")
                        tv.gravity = Gravity.CENTER
                        tv.textSize = 12f
                        tv.setTextColor(tv.context.getSkinColor(R.color.Text4))

                        binding.listAdapter?.D0() // 移除所有的footer
                        binding.listAdapter?.j(footView) // 设置新的footer

                        // Only reached on the end-of-data path, telling the shared view model that
                        // no further pages are coming.
                        plateViewModel.notifyKLineViewScrollRightToEnd.tryEmit(Unit)
                    }
                }
                is RequestResult.Fail -> {
                    result.message
                    result.ex
                    plateViewModel
                        .expertPopupListener
                        .tryEmit(Unit)
                }
                else -> {}
            }
        }
    }

    /**
     * Suspends while the request runs; a missing plate key aborts before any request is made.
     */
    private suspend fun changeOrder(binding: FragmentConstituentStockBinding) {
        val key = constituentViewModel.plateKeyLiveData.value ?: return
        val (market, marketCode) = key
        val listCount = binding.listAdapter?.G()?.size ?: 0

        val currentDir = constituentViewModel.dirLiveData.value ?: PlateIndexService.Dir.ReverseOrder
        // An unset direction counts as ReverseOrder, so the first tap always requests
        // PositiveOrder.
        val newDir = if (currentDir == PlateIndexService.Dir.ReverseOrder) {
            PlateIndexService.Dir.PositiveOrder
        } else {
            PlateIndexService.Dir.ReverseOrder
        }

        // Unlike the other two loads this passes false, and it still sends the current row count
        // as the offset.
        when (val result = constituentService.loadConstituentStocks(market, false, marketCode, listCount, newDir)) {
            is RequestResult.OK -> {
                val stockListEntity = result.data
                constituentViewModel.stockLiveData += stockListEntity

                // 更新排序方向
                constituentViewModel.dirLiveData += newDir
            }
            is RequestResult.Fail -> {
            }
            else -> {}
        }
    }

    override fun initData(bundle: Bundle?) {
        // Runs on every plate key change for the lifetime of the view, so switching plates reuses
        // the same list with a fresh request from offset zero.
        constituentViewModel.plateKeyLiveData.observeWithCoroutine(viewLifecycleOwner) { key ->
            val (market, marketCode) = key
            binding.listAdapter?.D0()

            // The previous direction survives a plate change because it is read from the shared
            // view model rather than reset.
            val dir = constituentViewModel.dirLiveData.value ?: PlateIndexService.Dir.ReverseOrder
            when (val result = constituentService.loadConstituentStocks(market, true, marketCode, 0, dir)) { // 初始化时刷新
                is RequestResult.OK -> {
                    val stockListEntity = result.data
                    constituentViewModel.stockLiveData += stockListEntity
                }
                is RequestResult.Fail -> {
                }
                else -> {}
            }
        }
    }

    inner class ConstituentStockAdapter(context: Context) :
        BaseInflateAdapter<JsonRespConstituentStock.DataBean.ListBean>(context, null) {

        /**
         * Every row uses the same layout whatever the view type.
         */
        override fun resolveItemType(
            viewType: Int,
            data: JsonRespConstituentStock.DataBean.ListBean
        ) =
            R.layout.item_constituent_stock

        override fun bindItem(
            holder: BaseViewHolder,
            data: JsonRespConstituentStock.DataBean.ListBean,
            position: Int,
            viewType: Int
        ) {
            // Calls the generated static bind through reflection on each bind, attaching a binding
            // to the recycled item view instead of holding one per holder.
            val binding = ItemConstituentStockBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemConstituentStockBinding

            // Any non-zero isDelay shows the delay tag, and styling is applied only when it is
            // shown.
            binding.tvIconDelay.visible = data.isDelay != 0
            if (binding.tvIconDelay.visible) {
                stockTypeService.styleDelayTag(binding.tvIconDelay)
            }

            // 设置市场标签
            val market = plateIndexService.marketFromCode(data.detailMarket)
            // Known markets get a typed tag; otherwise the raw market value is passed on as text,
            // wrapped by nonNullString.
            if (market != null) {
                StockQuoteFormatter.setMarketTag(market, binding.tvMarketImg)
            } else {
                val marketTxt = StockUtils.nonNullString(data.detailMarket.toString())
                StockQuoteFormatter.setMarketTag(marketTxt, binding.tvMarketImg)
            }

            binding.tvSymbol.text = data.stockCode
            binding.tvStockName.text = data.stockName
            // 使用 StockValueFormatter 格式化涨跌幅
            val upDownRateText = numberFormatService.formatSignedValue(
                data.upDownRate,
                2,
                withLeadingSign = true,
                withTailSign = true
            )
            binding.tvUpDownRate.text = upDownRateText.toString()
            binding.tvLastPrice.text = data.lastPrice

            // 获取涨跌颜色并应用到涨跌幅和价格文字
            val color = dataService.getPercentColor(data.upDownRate.toString() + "%")
            binding.tvUpDownRate.setTextColor(color)
            binding.tvLastPrice.setTextColor(color)

            // The listener captures this row's data, so a recycled view is reassigned on every
            // bind.
            binding.root.setOnClickListener {
                constituentService.openStockDetail(
                    data.detailMarket.toString(),  // 股票市场类型
                    data.innerCode.toString(),  // 内部代码
                    data.stockCode,  // 股票代码
                    data.stockName  // 股票名称
                )
            }
        }
    }
}
