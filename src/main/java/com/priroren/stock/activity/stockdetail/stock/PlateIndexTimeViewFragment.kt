/*
 * Shows a plate index chart screen: a main time-line or K-line chart, an indicator chart linked to
 * it, a water-line view, a price header and a quote grid, all driven by a PlateIndexViewModel
 * shared through Koin. Each new marketTrigger value (market, symbol, chart type) clears the
 * charts, and initData then fetches time-line or K-line data and the quotation through
 * PlateIndexService. Chart data arrives through klineDataLiveData, and bindView draws it only when
 * its chart type matches the current trigger. bindView creates floatInfoOverlay and links timeView
 * to indexView, so chart callbacks must not fire before it runs. The mutableVisibility flag swaps
 * the portrait detail rows for the landscape title and lays the charts out again.
 */
package com.priroren.stock.activity.stockdetail.stock

import com.priroren.stock.R
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.priroren.stock.activity.detail.TargetLayout
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.service.PlateIndexService.KLineType
import com.priroren.stock.activity.service.PlateIndexService.PlateIndexMarket
import com.priroren.stock.activity.service.PlateIndexService.TimeLineType
import com.priroren.stock.activity.stockdetail.stock.quoteinfo.QuoteInfoPanel
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.chart2.ChartListener
import com.priroren.stock.chart2.ChartPainter
import com.priroren.stock.chart2.ChartView
import com.priroren.stock.data.entity.IElementData
import com.priroren.stock.data.entity.IEntityData
import com.priroren.stock.data.entity.PlateIndexKLineEntity
import com.priroren.stock.databinding.DialogPlateindexQuotationDetailBinding
import com.priroren.stock.databinding.FragmentPlateIndexTimeViewBinding
import com.priroren.stock.databinding.ItemQuotationDialogDetailBinding
import com.priroren.stock.fragment.basic.BaseBindingFragment
import com.priroren.stock.image.basic.ChartSelectListener
import com.priroren.stock.kotlin.ktx.FragmentViewBindingLazy
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SuspendDialogResult
import com.priroren.stock.kotlin.ktx.context
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.marketIconDrawable
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.observeWithCoroutine
import com.priroren.stock.kotlin.ktx.onClick
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.kotlin.ktx.toast
import com.priroren.stock.kotlin.ktx.warn
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.coroutines.resume

class PlateIndexTimeViewFragment: BaseBindingFragment<FragmentPlateIndexTimeViewBinding>() {

    companion object{
        fun createInstance() = PlateIndexTimeViewFragment()
    }

    /**
     * Created in bindView. The ChartView bridge and the indexView ChartPainter both use it, so
     * touching it before bindView throws UninitializedPropertyAccessException.
     */
    lateinit var floatInfoOverlay: QuoteInfoPanel

    override var _binding: FragmentPlateIndexTimeViewBinding? by FragmentViewBindingLazy(FragmentPlateIndexTimeViewBinding::class, this)

    /**
     * sharedViewModel takes the instance from the host activity, so other fragments of the same
     * activity see the same trigger and data.
     */
    val viewModel by sharedViewModel<PlateIndexViewModel>()
    val plateIndexService by inject<PlateIndexService>()

    override fun initData(savedInstanceState: Bundle?) {
        // Observed with the fragment itself as owner rather than viewLifecycleOwner. The body
        // suspends on the service calls, and each emission runs one full fetch cycle: charts, then
        // quotation.
        viewModel.marketTrigger.observeWithCoroutine(this) { (market, symbol, type) ->
            binding.timeView.apply {
                // Old data is wiped before the fetch, so the previous symbol's chart is not shown
                // while the new request is pending.
                setData(null, false)
                reset()
                invalidate()
            }
            binding.indexView.reset()

            //初始化waterlineview的绘制type
            when(type) {
                is TimeLineType -> {
                    when (type) {
                        // The water-line draw type depends on both the chart type and the market.
                        // Other TimeLineType values leave the current draw type in place but still
                        // trigger the redraw below.
                        TimeLineType.RealTime -> binding.waterLineView.setDrawType(if (market == PlateIndexMarket.HK) 18 else 22)
                        TimeLineType.FiveDay -> binding.waterLineView.setDrawType(23)
                        else -> Unit
                    }
                    binding.waterLineView.postInvalidateOnAnimation()
                }
                is KLineType -> {
                    // Every KLineType shares one water-line draw type, whatever the period.
                    binding.waterLineView.setDrawType(1)
                    binding.waterLineView.postInvalidateOnAnimation()
                }
            }

            if (type is TimeLineType){
                // For a time line, only an OK result updates timeLineData. A Fail result is
                // reported through warn and leaves the previous value in place.
                val result = plateIndexService.fetchTimeLine(market, symbol, type)
                //加载状态只在变化时更新
                if (viewModel.loadingLiveData.value != false) viewModel.loadingLiveData.postValue(false)
                if (result is RequestResult.OK) viewModel.timeLineData.value = result.data.data
                if (result is RequestResult.Fail) warn(result.ex)
            }else if (type is KLineType){
                // The first K-line page is anchored at now; later pages are anchored at the oldest
                // loaded bar in onSelect below.
                val result = plateIndexService.fetchKLine(
                    market,
                    symbol,
                    type,
                    now
                )
                if (result is RequestResult.OK) {
                    // A successful response without a data body returns from the whole observer.
                    // In that case the quotation fetch further down does not run for this trigger.
                    val data = result.data.data ?: return@observeWithCoroutine
                    viewModel.klineData.value = data
                }
                if (result is RequestResult.Fail) log("ex:${result.message}")
            }
            //加载行情
            val quoteResult = plateIndexService.fetchQuotation(symbol, market)
            // Both OK and failed quotation results are stored as they are.
            viewModel.hkQuotationResult.value = quoteResult

        }
    }

    override fun bindView(binding: FragmentPlateIndexTimeViewBinding) {

        // The detail row is hidden whenever the flag is true. The coroutine observer further down
        // sets the same view as well.
        viewModel.mutableVisibility.observe(viewLifecycleOwner){
            binding.llQuoteDetail.setVisible(!it)
        }

        // The panel is attached to clTimeView and is positioned and filled from the chart
        // callbacks below.
        floatInfoOverlay = QuoteInfoPanel(binding.context, binding.clTimeView)

        val klineRect = Rect(18, 1, 23, 909)
        val indicatorRect = Rect(23, 6, 1421, 600)
        binding.timeView.setTextSize(10.dp)
        binding.indexView.setTextSize(10.dp)
        binding.waterLineView.setTextSize(10.dp)

        // timeView and indexView receive the same indicatorRect, so the indicator area is laid out
        // from one rectangle in both views.
        binding.timeView.setRects(klineRect, indicatorRect)
        // Starts with the same draw type that the klineDataLiveData observer accepts for
        // TimeLineType.RealTime.
        binding.timeView.setDrawType(18)
        binding.indexView.setImageRect(indicatorRect)
        // Bridges timeView to indexView. Every scroll, selection, draw and hit-test query on the
        // main chart is forwarded, so both charts stay on the same index range. The selection and
        // element callbacks also drive the floating quote panel.
        binding.timeView.setQuoteIndexLine(object : ChartView{

            override fun drawCandles(entityData: IEntityData?, index: Int, type: Int) {
                binding.indexView.drawCandles(entityData, index, type)
            }

            override fun setSelected(selected: Int) {
                // The panel is repositioned for the selected index before indexView marks the same
                // selection.
                floatInfoOverlay.layoutPanel(selected)
                binding.indexView.setSelected(selected)
            }

            override fun scrollTo(offset: Int, dis: Int) {
                binding.indexView.scrollTo(offset, dis)
            }

            override fun drawIndicator(paintMap: Map<String, *>?, columnMap: Map<String, *>?, index: Int, maxIndex: Int, data: IEntityData?) {
                binding.indexView.drawIndicator(paintMap, columnMap, index, maxIndex, data)
            }

            override fun hasPrevious(index: Int, dis: Int): Boolean {
                return binding.indexView.hasPrevious(index, dis)
            }

            override fun isOverlapping(curIndex1: Int, curIndex2: Int): Boolean {
                return  binding.indexView.isOverlapping (curIndex1, curIndex2)
            }

            override fun isVisible(startIndex: Int, dis: Int): Boolean {
                return binding.indexView.isVisible(startIndex, dis)
            }

            override fun updateElement(element: IElementData?, index: Int, entityData: IEntityData?) {
                val panel = floatInfoOverlay
                // With a null entity or element, neither the panel nor indexView is updated, so
                // both keep showing the last element.
                if (entityData == null || element == null) return
                panel.showQuote(entityData, element, index)
                binding.indexView.updateElement(element, index, entityData)
            }

            override fun setHorizontalBoo(horizontalBoo: Boolean) {
                log("setHorizontalBoo $horizontalBoo")
                binding.indexView.setHorizontalBoo(horizontalBoo)
            }

            override fun setKlDescription(description: String?) {
                log("setKlDesct $description")
                binding.indexView.setKlDescription(description)
            }
        })

        // Drops chart data whose chartType does not match the chart type in the current trigger.
        // Example: the trigger holds TimeLineType.FiveDay and data with chartType 18 arrives from
        // an earlier RealTime request; 18 is not 23, so it is ignored. With no trigger yet,
        // everything is ignored.
        viewModel.klineDataLiveData.observe(viewLifecycleOwner){ (data, chartType) ->
            //判断数据对应请求的类型
            val pair = viewModel.marketTrigger.value ?: return@observe
            when (val type = pair.third) {
                is KLineType -> if (chartType != 1) return@observe
                is TimeLineType -> when (type) {
                    TimeLineType.RealTime -> if (chartType != 18) return@observe
                    TimeLineType.FiveDay -> if (chartType != 23) return@observe
                    else -> Unit
                }
            }
            // Marks the end of history when the page is not full. If pageSize is 100, 250 rows
            // leave 50, so no older page is requested; 200 rows leave 0, so loading more stays
            // possible.
            if (chartType == 1) {
                //K线是否到边界
                binding.timeView.setKLineDataEnd(data.size() % PlateIndexService.pageSize != 0)
            }

            // The type must be set first, because layoutCharts reads it back through getDrawType
            // to size the three chart views.
            binding.timeView.setDrawType(chartType)
            //强制横屏特殊处理
            plateIndexService.layoutCharts(
                binding.timeView.getDrawType(),
                viewModel.mutableVisibility.value ?: false,
                act,
                binding.flTimeView,
                binding.timeView,
                binding.indexView,
                binding.waterLineView
            )
            // setData comes after layoutCharts, so the data is drawn into the new layout.
            binding.timeView.setData(data, false)
            binding.timeView.postInvalidateOnAnimation()
        }

        viewModel.mediaEntityData.observe(viewLifecycleOwner){ data ->
            //最新价格
            binding.nowPriceView.setNewPriceDatas(data)
        }

        viewModel.headerInfoData.observe(viewLifecycleOwner){ icons ->
            //icon事件
            binding.nowPriceView.setIconDatas(icons)
        }

        viewModel.quotationData.observe(viewLifecycleOwner){ pairs ->
            //行情
            plateIndexService.quoteDetailAdapter(binding.rvQuoteDetail).replaceData(pairs)
            binding.quotationView.setData(pairs)

        }

        // A tab change is turned into a chart type and written back as a new trigger with the same
        // market and symbol, so the initData observer runs a fresh fetch. If no trigger exists
        // yet, the tab change does nothing.
        viewModel.timeViewTypeMutableLiveData.observeWithCoroutine(viewLifecycleOwner){
            //首先更新数据
            val (market, symbol, _) = viewModel.marketTrigger.value ?: return@observeWithCoroutine
            val type = plateIndexService.toChartType(it)
            viewModel.marketTrigger.value = Triple(market, symbol, type)
            //改变绘制type
            binding.timeView.timeViewType = it

        }

        //横屏标题的市场图标
        viewModel.marketTrigger.observeWithCoroutine(viewLifecycleOwner) { (market) ->
            val str = when(market){
                PlateIndexMarket.US -> "US"
                PlateIndexMarket.HK -> "HK"
            }
            binding.includeClHorizontalTitle.apply {
                tvMarketIcon.text = spannable {
                    stageText(str) {
                        textStyle {
                            setTextSize(10.dp)
                            // marketIconDrawable is given the text of the enclosing stage, which
                            // is the "US" or "HK" string chosen above.
                            marketIconDrawable(this@stageText.text)?.let {
                                setDrawableBackground(it, Color.WHITE, 3.dp, 3.dp, 0.dp, 0.dp)
                            }
                        }
                    }
                    stageText(" ") {}
                }
            }
        }

        // true shows the landscape title and hides the portrait detail rows and dividers. false
        // does the opposite. Either way the charts are laid out again for the current draw type.
        viewModel.mutableVisibility.observeWithCoroutine(viewLifecycleOwner){
            //屏幕旋转的对应隐藏显示特殊处理
            //今开等信息
            binding.llQuoteDetail.setVisible(!it)
            binding.ivDivider1.setVisible(!it)
            binding.ivDivider2.setVisible(!it)
            //顶部结构
            binding.includeClHorizontalTitle.root.setVisible(it)

            //强制横屏数据
            plateIndexService.layoutCharts(
                binding.timeView.getDrawType(),
                it,
                act,
                binding.flTimeView,
                binding.timeView,
                binding.indexView,
                binding.waterLineView
            )

            binding.timeView.requestLayout()
            binding.indexView.requestLayout()
            binding.waterLineView.requestLayout()

            //重新分发图表数据以重绘
            if (viewModel.klineDataLiveData.value != null) {
                // Assigning the current value again re-runs the klineDataLiveData observer, so the
                // data is set again after the new layout. A null value is not re-sent.
                viewModel.klineDataLiveData.value = viewModel.klineDataLiveData.value
            }

            binding.timeView.postInvalidateOnAnimation()
            binding.indexView.postInvalidateOnAnimation()
            binding.waterLineView.postInvalidateOnAnimation()

        }

        // The expanded flag and its icon arrive together, so the grid and the button image always
        // change at the same time.
        viewModel.flagIcon.observe(viewLifecycleOwner){ (expanded, resId) ->
            plateIndexService.quoteDetailAdapter(binding.rvQuoteDetail).setShowAll(expanded)
            binding.ivExpand.setImageResource(resId)
        }

        // Fills the landscape title. Each field is looked up by its label in the tab list of
        // (label, text, color) triples. A label that is not in the list leaves its field showing
        // the previous value.
        viewModel.indexInfoAndQuotationData.observe(viewLifecycleOwner){ (data, tabs) ->
            binding.includeClHorizontalTitle.apply {
                tvStockName.text = data.plateIndexName
                tvStockCode.text = data.plateIndexId
                tvNowPrice.text = data.lastNewPriceDesc
                tvUpDownRange.text = data.lossDesc
                tvUpDownRate.text = data.lossRatioDesc
                tvUpDownRange.text = data.lossDesc
                tabs.find { it.first == "最高" }?.let {
                    tvHigh.text = it.second
                    tvHigh.setTextColor(it.third)
                }

                tabs.find { it.first == "今开" }?.let {
                    tvOpen.text = it.second
                    tvOpen.setTextColor(it.third)
                }

                tabs.find { it.first == "昨收" }?.let {
                    tvPreClose.text = it.second
                    tvPreClose.setTextColor(it.third)
                }

                tabs.find { it.first == "最低" }?.let {
                    tvLow.text = it.second
                    tvLow.setTextColor(it.third)
                }

                tabs.find { it.first == "成交量" }?.let {
                    tvVol.text = it.second
                    tvVol.setTextColor(it.third)
                }

                tabs.find { it.first == "成交额" }?.let {
                    tvTurnOver += it.second
                    tvTurnOver.setTextColor(it.third)
                }
            }
        }

        // The indicator tab area is shown only while the flag is true.
        viewModel.showMinChart.observe(viewLifecycleOwner){ isMergedSet ->
            binding.flTarget.setVisible(isMergedSet)
        }
    }

    override fun addListeners(binding: FragmentPlateIndexTimeViewBinding) {
        // Opens a full-screen quote detail dialog. The click handler stays suspended inside
        // suspendCancellableCoroutine until the dialog is closed. Nothing opens while timeLineData
        // has no quotation or buildQuoteInfo returns null.
        binding.quotationView.onClick(viewLifecycleOwner) {
            val ex = viewModel.timeLineData.value?.quotation
            val quote = plateIndexService.buildQuoteInfo(ex) ?: return@onClick

            val context = act
            val bind = DialogPlateindexQuotationDetailBinding.inflate(LayoutInflater.from(context))
            suspendCancellableCoroutine<Unit?> { cont ->
                val dialog = Dialog(context, R.style.dialog)
                try {
                    // Wraps the dialog and the continuation. The close action below resumes
                    // through this wrapper.
                    val window = SuspendDialogResult(dialog, cont)
                    bind.rv.layoutManager = GridLayoutManager(bind.context, 2)
                    // Every row uses one item layout. Each (title, value, color) triple fills one
                    // cell of the two-column grid.
                    val adapter = object : BaseRecyclerAdapter<Triple<String, String, Int>>(bind.context, quote) {
                        override fun getItemType(viewType: Int, bean: Triple<String, String, Int>): Int {
                            return R.layout.item_quotation_dialog_detail
                        }

                        override fun bindItem(
                            holder: BaseRecyclerAdapter.ViewHolder,
                            bean: Triple<String, String, Int>,
                            viewType: Int,
                            position: Int
                        ) {
                            val (title, value, color) = bean

                            val bind = ItemQuotationDialogDetailBinding.bind(holder.view)
                            bind.tvTitle.text = title
                            bind.tvMessage.text = value
                            bind.tvMessage.setTextColor(color)
                        }
                    }
                    bind.rv.adapter = adapter

                    val close: () -> Unit = { window.resume(null) }
                    bind.ivClose.setOnClickListener { close() }
                    // The dialog window is sized to the whole screen, so a tap on flRoot outside
                    // the message area closes it.
                    bind.flRoot.setOnClickListener { close() }
                    bind.ivTip.setOnClickListener { toast("todo quotation tip") }
                    // An empty listener makes clMessage clickable, so taps inside the message area
                    // are handled there and do not reach flRoot's close.
                    bind.clMessage.setOnClickListener {  }
                    dialog.setContentView(bind.root)
                    // Back press or another cancel also ends the suspension, so the click
                    // coroutine is not left waiting.
                    dialog.setOnCancelListener { cont.resume(null) }

                    val metrics = context.resources.displayMetrics
                    val dialogWindow = dialog.window
                    // Without a window the dialog cannot be sized or shown, so the coroutine is
                    // resumed at once.
                    if (dialogWindow == null) cont.resume(null)
                    else {
                        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
                        dialogWindow.setBackgroundDrawable(colorDrawable)
                        val lp = dialogWindow.attributes
                        lp.width = metrics.widthPixels
                        lp.height = metrics.heightPixels
                        dialogWindow.attributes = lp
                        dialog.show()
                    }
                } catch (ex: Exception) {
                    // Any failure while building or showing the dialog resumes with null, so the
                    // click handler does not stay suspended.
                    cont.resume(null)
                }
            }
        }

        // Writing the selected type triggers the timeViewTypeMutableLiveData observer in bindView,
        // which builds the new trigger.
        binding.timeViewTypeView.listener = {
            viewModel.timeViewTypeMutableLiveData.value = it
        }

        binding.ivExpand.setOnClickListener {
            // FlowFlag holds the expanded state of the quote grid; flagIcon follows it.
            val isExpanded = viewModel.FlowFlag.value as Boolean
            viewModel.FlowFlag.value = !isExpanded
        }

        // Called when the K-line chart asks for older bars. Each guard stops the request when the
        // loaded data is not plate index K-line data, there is no trigger, or the current type is
        // a time line.
        binding.timeView.setQuoteKLine(object : ChartSelectListener{
            override fun onSelect() {
                log("kline load more")
                viewLifecycleOwner.coroutine {
                    val klineData = binding.timeView.klineData ?: return@coroutine
                    if (klineData !is PlateIndexKLineEntity) return@coroutine
                    val (market, symbol, type) = viewModel.marketTrigger.value ?: return@coroutine
                    if (type !is KLineType) return@coroutine
                    //根据当前数据的最远边界时间接口向后分页
                    val firstDate = klineData._elements.firstOrNull()?.data?.time?.let { plateIndexService.toDate(it) } ?: return@coroutine
                    val result = plateIndexService.fetchKLine(market, symbol, type, firstDate)
                    if (result is RequestResult.OK) {
                        val data = result.data
                        // 判断还在相同的market symbol type 预防切换
                        if (viewModel.marketTrigger.value == Triple(market, symbol, type)) {
                            // A page shorter than pageSize marks the end of history. A missing
                            // body counts as 0 rows, which also marks the end.
                            binding.timeView.setKLineDataEnd((data.data?.kLine?.size ?: 0) < PlateIndexService.pageSize)
                            // The new rows are merged into the existing entity, and that same
                            // entity is then passed back to the chart.
                            klineData.update(data.data.kLine)
                            binding.timeView.setData(klineData, true)
                            binding.timeView.postInvalidateOnAnimation()
                        }
                    }
                }
            }
        })

        // Requests landscape only when the activity is not already locked to landscape, so the
        // orientation is not set again.
        binding.timeView.setOnHorizontalCallback {
            val isLandscapeScreen = act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (isLandscapeScreen) return@setOnHorizontalCallback
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // The close button in the landscape title returns to portrait. It does nothing unless
        // landscape is the requested orientation.
        binding.includeClHorizontalTitle.ivClose.setOnClickListener {
            val isLandscapeScreen = act.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (!isLandscapeScreen) return@setOnClickListener
            act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding.targetContent.setOnTargetClickListener { v ->
            when(v.id){
                R.id.afterRightsBtn -> {
                    // Assigning the current trigger again re-runs the initData observer, which
                    // fetches again with the same market, symbol and type. The same holds for the
                    // other two buttons that reassign the trigger.
                    if (viewModel.marketTrigger.value != null) {
                        viewModel.marketTrigger.value = viewModel.marketTrigger.value
                    }
                }
                R.id.beforeRightsBtn -> {
                    if (viewModel.marketTrigger.value != null) {
                        viewModel.marketTrigger.value = viewModel.marketTrigger.value
                    }
                }
                // The indicator buttons change only what timeView draws in its indicator area.
                // They do not fetch anything.
                R.id.kdjBtn -> binding.timeView.setDrawTarget(6)
                R.id.macdBtn -> binding.timeView.setDrawTarget(5)
                R.id.noRightsBtn -> {
                    if (viewModel.marketTrigger.value != null) {
                        viewModel.marketTrigger.value = viewModel.marketTrigger.value
                    }
                }
                R.id.reverseTextBtn -> binding.timeView.setDrawTarget(2)
                R.id.rsiBtn -> binding.timeView.setDrawTarget(7)
                R.id.trendTextBtn -> binding.timeView.setDrawTarget(3)
                R.id.volBtn -> binding.timeView.setDrawTarget(4)
            }
        }

        // Of all the ChartListener events, only onSelect is used: the chart's selected position is
        // shown as the matching tab in targetContent.
        binding.timeView.setNorsaTraEvent(object : ChartListener{
            override fun onSelect(position: Int) {
                //选中事件转发到指标tab条
                binding.targetContent.selectTab(position, TargetLayout.topTabIds)
            }
            override fun onReset() = Unit
            override fun onClear() = Unit
            override fun onUpdate() = Unit
            override fun onRefresh() = Unit
        })

        // indexView's painter is used only to hide the floating panel when indexView clears its
        // selection. The select and updateElement callbacks do nothing.
        binding.indexView.setQuoteInfo(object : ChartPainter{
            override fun select(x: Int) = Unit

            override fun updateElement(data: IElementData?, index: Int, entityData: IEntityData?) {
            }

            override fun clear() {
                floatInfoOverlay.hide()
            }

        })
    }

}
