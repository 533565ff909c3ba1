/*
 * Shows a plate index title row: a market badge, the name and id, and a message line showing
 * either quotation figures or a time context. setData stores the latest PlateIndexData and
 * setShowingType the chosen mode; both lead to renderTitle, which redraws all three text views.
 * Equal data or an unchanged mode returns early. A mode change made before any data arrives only
 * records the mode. The badge is styled through spannable stages, and the background follows skin
 * changes through SkinCompatBackgroundHelper.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.priroren.stock.activity.service.FormatService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.databinding.PlateindexTitleviewBinding
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.marketIconDrawable
import com.priroren.stock.kotlin.ktx.spannable
import com.priroren.stock.di.ServiceLocator
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable

class PlateIndexTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
): RelativeLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val plateIndexService by ServiceLocator.inject(PlateIndexService::class.java, null, null)
    private val formatService by ServiceLocator.inject(FormatService::class.java, null, null)
    private val binding = PlateindexTitleviewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Reads the background attributes once at construction so applySkin can reapply them whenever
     * the skin changes.
     */
    private val skinHelper = SkinCompatBackgroundHelper(this).apply { loadFromAttributes(attrs, defStyleAttr) }
    private var data: PlateIndexData? = null
    /**
     * The mode stays TimeContext until setShowingType picks another one.
     */
    private var showingType = Type.TimeContext

    private fun renderTitle(type: Type, data: PlateIndexData) {
        // The market text gets the badge style; the trailing space goes through a stage that
        // applies no style.
        binding.tvMarketIcon.setText(spannable {
            stageText(data.market, TitleIconStage)
            stageText(" ", TitleSpacerStage)
        })
        binding.tvPlateName.text = "${data.plateIndexName} ${data.plateIndexId}"
        when (type) {
            Type.Quotation -> {
                binding.tvMessage.setTextColor(data.color)
                // Joins price, change and change ratio with single spaces, all in the
                // caller-supplied color.
                binding.tvMessage.text = "${data.lastNewPriceDesc} ${data.lossDesc} ${data.lossRatioDesc}"
            }

            Type.TimeContext -> {
                // This mode uses a fixed gray and ignores data.color.
                binding.tvMessage.setTextColor(Color.parseColor("#ff919cad"))
                binding.tvMessage.text = data.timeContext
            }
        }
    }

    override fun applySkin() {
        skinHelper?.applySkin()
    }

    fun setData(data: PlateIndexData) {
        // 避免不必要更新，重复的数据就不再执行更新
        if (this.data == data) {
            return
        }
        this.data = data
        renderTitle(showingType, data)
    }

    fun setShowingType(type: Type) {
        if (showingType == type) {
            return
        }
        showingType = type

        // With no data yet, only the mode is stored; the next setData call renders in that mode.
        val data = data ?: return
        renderTitle(type, data)
    }

    enum class Type {
        Quotation,
        TimeContext,
    }

    data class PlateIndexData(
        val market: String,
        val plateIndexName: String,
        val plateIndexId: String,
        val lastNewPriceDesc: String,
        val lossDesc: String,
        val lossRatioDesc: String,
        val color: Int,
        val timeContext: String,
    )

    private object TitleIconStage : (SpannableTextStageConfig) -> Unit {
        private class TitleIconStyle(
            private val config: SpannableTextStageConfig
        ): (SpannableTextStyleConfig) -> Unit {
            override fun invoke(textStyle: SpannableTextStyleConfig) {
                textStyle.apply {
                    // The text size is applied even when no badge drawable exists.
                    this.setTextSize(10.getDp())
                    // When marketIconDrawable returns null for this market text, the lambda exits
                    // and the text keeps only its size, with no badge background.
                    val drawableBackground = marketIconDrawable(config.text)
                        ?: return@apply
                    setDrawableBackground(
                        drawableBackground,
                        Color.WHITE,
                        3.getDp(),
                        3.getDp(),
                        0.getDp(),
                        0.getDp(),
                    )
                }
            }
        }

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.apply {
                // Passes the stage itself so the style can read the stage text, which is the
                // market string.
                textStyle(TitleIconStyle(this))
            }
        }
    }

    private object TitleSpacerStage : (SpannableTextStageConfig) -> Unit {
        /**
         * Intentionally empty, so the spacer is rendered with default styling.
         */
        override fun invoke(stage: SpannableTextStageConfig) {
        }
    }
}
