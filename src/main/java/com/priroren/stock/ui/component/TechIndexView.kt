/*
 * Shows a stock's technical indicators through a data-bound layout backed by TechIndexViewModel,
 * with two tabs that switch the highlight between oscillator and moving-average views. setStock
 * checks and stores the code, market and market id, and loadData fetches only once all three are
 * set. Loading is also repeated on attach and whenever a MarkerEvent arrives while the view's
 * lifecycle owner is at least CREATED.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.priroren.stock.activity.service.TechIndexService
import com.priroren.stock.databinding.TechIndexViewBinding
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.util.LiveEventBus
import com.priroren.stock.util.MarkerEvent
import com.priroren.stock.di.ServiceLocator as a

class TechIndexView(context: Context, attrs: AttributeSet?): FrameLayout(context,  attrs){

    private val viewModel: TechIndexViewModel = TechIndexViewModel()

    private val binding: TechIndexViewBinding = TechIndexViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
        vm = viewModel
        val cornerRadius = 1f.getDp()
        @ColorInt val color = Color.parseColor("#FF4C8BFF")
        val drawable = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(cornerRadius)
            setColor(color)
        }
        ivIndicator1.background = drawable
        ivIndicator2.background = drawable
        tabsIndicator.setTabs(listOf("震荡指标", "移动平均线"), 0, object : ProfileTabTitleView3.TabSelectListener {
            override fun onSelect(index: Int) {
                // Tab 0 selects the oscillate highlight, and any other index selects the
                // moving-average one.
                viewModel.setHighlight(if (index == 0) TechIndexViewModel.Hightlight.oscillate else TechIndexViewModel.Hightlight.averageMoveLine)
            }
        })
    }

    fun loadData(){
        val code = stockCode ?: return
        val currentMarket = market ?: return
        val currentMarketId = marketId ?: return
        coroutine {
            // The binding gets its lifecycle owner just before each fetch, so observed results
            // reach the layout once the view is in a tree.
            binding.lifecycleOwner = findViewTreeLifecycleOwner()
            viewModel.getIndexData(code, currentMarket, currentMarketId)
        }
    }

    fun setStock(code: String?, marketIdText: String?) {
        // Every failed check returns before any field changes, so a bad call keeps the previous
        // stock: "7" maps to "US", while "9" or a null code leaves everything as it was.
        val id = marketIdText?.toIntOrNull() ?: return
        // Map the numeric market id to its exchange code
        val marketCode = when (id) {
            17, 18, 21 -> "HK"
            1, 3 -> "SH"
            2, 4 -> "SZ"
            5, 6 -> "HK"
            7, 8 -> "US"
            else -> null
        } ?: return
        if (code == null) return
        stockCode = code
        market = marketCode
        marketId = id
        loadData()
    }

    private val service: TechIndexService by a.e(TechIndexService::class.java, null, null)
    private var stockCode: String? = null
    private var market: String? = null
    private var marketId: Int? = null
    private var observedOwner: LifecycleOwner? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadData()
        // Re-attaching under the same owner skips this step, so each owner registers only one
        // MarkerEvent observer.
        findViewTreeLifecycleOwner()?.takeIf { it !== observedOwner }?.let {
            observedOwner = it
            LiveEventBus.observe(it, MarkerEvent::class.java, Lifecycle.State.CREATED) {
                loadData()
            }
        }
    }

}
