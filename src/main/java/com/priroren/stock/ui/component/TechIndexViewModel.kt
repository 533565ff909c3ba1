package com.priroren.stock.ui.component

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.priroren.stock.R
import com.priroren.stock.activity.pager.CustomTechIndexActivity
import com.priroren.stock.activity.service.TechIndexService
import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.PivotpointBean
import com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.TechBeanItem
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.databinding.ItemTechIndexIndicatorBinding
import com.priroren.stock.kotlin.ktx.FillType
import com.priroren.stock.kotlin.ktx.Quarter
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.asLiveDataWithInitialValue
import com.priroren.stock.kotlin.ktx.bindHandler
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.toPair
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.math.max
import kotlin.math.min

class TechIndexViewModel : ViewModel() {

    val techService: TechIndexService by a.e(TechIndexService::class.java, null, null)

    enum class Hightlight {
        oscillate,
        averageMoveLine
    }


    private val requestState = MutableStateFlow(RequestResult.loading<JsonResultTechIndexData>())

    //View
    val titleText = requestState.filterOk().map { res ->
        res.data?.data?.stock
    }.distinctUntilChanged().asLiveData()

    //Loading||State
    val isLoading = requestState.map {
        it.isLoading
    }.asLiveDataWithInitialValue(viewModelScope, false)
    val isSuccess = requestState.map {
        it.isOk()
    }.asLiveDataWithInitialValue(viewModelScope, false)
    val isFailed = requestState.map {
        it.isError
    }.asLiveDataWithInitialValue(viewModelScope, false)
    val isEmpty = requestState.map {
        // This counts as empty only when the result succeeded but carried no data. Error and
        // loading states do not count as empty.
        it is RequestResult.OK && it.data == null
    }.asLiveDataWithInitialValue(viewModelScope, false)

    //SubHeading
    val subHeadingText = requestState.filterOk().map { res ->
        res.data?.data?.score
    }.distinctUntilChanged().asLiveData()


    //Summary
    val summaryBody = requestState.filterOk().map {
        it.data?.data?.tech?.summaryBean
    }.distinctUntilChanged().asLiveData()

    //Oscillate
    val oscillateIndicatorSymbolText = requestState.filterOk().map {
        when (it.data?.data?.tech?.oscillator?.buyOrSell) {
            -1 -> "★" to techService.upColor
            1 -> "●" to techService.downColor
            else -> "▲" to techService.defaultColor
        }
    }.asLiveData()

    /**
     * This is the same computation as oscillateScore. The 90 it starts with is the upright,
     * neutral angle.
     */
    val oscillatorRotateAngel = requestState.filterOk().map {
        val oscillator = it.data?.data?.tech?.oscillator
        // The oversold threshold is the rangeLow of the first description with buyOrSell 1, and
        // overbought is the one with -1. A missing description counts as 0.
        val oversold = oscillator?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == 1
        }?.rangeLow ?: 0f
        val overbought = oscillator?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == -1
        }?.rangeLow ?: 0f
        scoreToAngel(oscillator?.score ?: 0, oversold, overbought)
    }.distinctUntilChanged()
        .asLiveDataWithInitialValue(viewModelScope, 90)

    val oscillate = requestState.filterOk().map {
        it.data?.data?.tech?.oscillator
    }.distinctUntilChanged().asLiveData()

    val oscillateScore = requestState.filterOk().map {
        val oscillator = it.data?.data?.tech?.oscillator
        val oversold = oscillator?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == 1
        }?.rangeLow ?: 0f
        val overbought = oscillator?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == -1
        }?.rangeLow ?: 0f
        scoreToAngel(oscillator?.score ?: 0, oversold, overbought)
    }.distinctUntilChanged().asLiveDataWithInitialValue(viewModelScope, 90)

    val average = requestState.filterOk().map {
        it.data?.data?.tech?.average
    }.distinctUntilChanged().asLiveData()

    val averageScore = requestState.filterOk().map {
        val average = it.data?.data?.tech?.average
        val oversold = average?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == 1
        }?.rangeLow ?: 0f
        val overbought = average?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == -1
        }?.rangeLow ?: 0f
        scoreToAngel(average?.score ?: 0, oversold, overbought)
    }.distinctUntilChanged().asLiveDataWithInitialValue(viewModelScope, 90)

    val oscillateRotateHandler = bindHandler { v, data ->
        val score = data as? Int ?: return@bindHandler
        v as? ImageView ?: return@bindHandler
        // The gauge angle is 0..180 with 90 upright, so subtracting 90 turns it into a rotation of
        // -90..90 from vertical. For example, 145 becomes 55 degrees. The clamp keeps out-of-range
        // angles on the dial.
        val angel = max(-90f, min(90f, (score - 90).toFloat()))
        v.pivotX = (v.measuredWidth / 2).toFloat()
        // The pivot sits near the bottom centre, so the pointer swings around its base rather than
        // its middle.
        v.pivotY = v.measuredHeight * 0.95f
        v.animate()
            .rotation(angel)
            .withLayer()
            .setDuration(800L)
            .start()
    }

    /**
     * This only runs once a successful result is in, because the scores read here come from
     * LiveData that begins at 90.
     */
    val averageRotateHandler = bindHandler { v, data ->
        if (!requestState.value.isOk()) return@bindHandler
        val current = data as? Hightlight ?: return@bindHandler
        val state = when (current) {
            Hightlight.oscillate -> "oscillate".toPair(oscillateScore.value)
            Hightlight.averageMoveLine -> "averageMoveLine".toPair(averageScore.value)
        }
        // only the pointer whose tag matches the highlighted part is shaken
        if (state.first != v.tag) return@bindHandler
        // The score is read from the LiveData's current value, so it may still be the initial 90
        // if nothing is observing it.
        val score = state.second ?: return@bindHandler
        val angel = max(-90f, min(90f, (score - 90).toFloat()))
        v.pivotX = (v.measuredWidth / 2).toFloat()
        v.pivotY = v.measuredHeight * 0.95f
        // This shakes the pointer 5 degrees each way around its resting angle and ends back on it.
        // For example, at 55 it goes 50, 60, 55.
        ObjectAnimator.ofFloat(
            v,
            "rotation",
            angel - 5,
            5 + angel,
            angel
        )
            .setDuration(1_000L)
            .start()
    }

    val highlightHandler = bindHandler { v, data ->
        val current = data as? Hightlight ?: return@bindHandler
        val tag = when (current) {
            Hightlight.oscillate -> "oscillate"
            Hightlight.averageMoveLine -> "averageMoveLine"
        }
        // The highlighted part stays fully opaque and every other tagged view fades to 25%. The
        // tags must match the Hightlight names exactly.
        if (v.tag == tag) {
            v.animate().alpha(1.0f).setDuration(700L).start()
        } else {
            v.animate().alpha(0.25f).setDuration(700L).start()
        }
    }

    private val highlight = MutableStateFlow(Hightlight.oscillate)

    fun setHighlight(data: Hightlight) {
        highlight.value = data
    }

    val highlightLiveData = highlight.asLiveData()

    /**
     * Maps a score onto a gauge angle in three bands: 0..oversold to 0..35, oversold..overbought
     * to 35..145, overbought..10 to 145..180. With oversold 3 and overbought 7, a score of 5 gives
     * 110/4*2 = 55, plus 35 is 90. A score above 10 can give more than 180, and a negative score
     * throws.
     */
    fun scoreToAngel(score: Int, oversold: Float, overbought: Float): Int {
        return when {
            // The overbought band is tested first, so a score equal to both thresholds lands in
            // the top band. If overbought is 10, this band divides by zero.
            score >= overbought -> {
                (35f / (10 - overbought) * (score - overbought)).toInt() + 145
            }
            // If oversold equals overbought, this band divides by zero.
            score >= oversold -> {
                (110f / (overbought - oversold) * (score - oversold)).toInt() + 35
            }
            // Here a score of 0 with oversold 0 gives 0 times infinity, which is NaN, and
            // NaN.toInt() is 0.
            score >= 0 -> {
                (35f / oversold * score).toInt()
            }
            else -> {
                error("error score $score,must be >= 0")
            }
        }
    }

    //震荡指标阈值线
    val oscillateLevel = highlight.map {
        when (it) {
            Hightlight.oscillate -> R.drawable.gradient_red_line_bg
            Hightlight.averageMoveLine -> 0
        }
    }.asLiveData()

    //平均线状态
    //偏移量
    val averageMoveOffset = requestState.filterOk().map {
        24
    }.asLiveData()
    //震荡指标
    val oscillateText = requestState.filterOk().map {
        val oscillator = it.data?.data?.tech?.oscillator
        val oversold = oscillator?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == 1
        }?.rangeLow ?: 0f
        val overbought = oscillator?.descriptionBeans?.firstOrNull { des ->
            des.buyOrSell == -1
        }?.rangeLow ?: 0f
        val angel = scoreToAngel(oscillator?.score ?: 0, oversold, overbought)
        when {
            // The wording comes from gauge bands: below 100, 100..135, and above 135.
            angel < 100 -> "震荡"
            angel <= 135 -> "正常"
            else -> "波动剧烈"
        }
    }.asLiveData()
    //平均线指标
    val averageMoveColor = requestState.filterOk().map {
        when (it.data?.data?.tech?.average?.buyOrSell) {
            -1 -> techService.upColor
            1 -> techService.downColor
            else -> techService.defaultColor
        }
    }.asLiveData()

    val averageMoveLabel = requestState.filterOk().map { res ->
        when (res.data?.data?.tech?.average?.buyOrSell) {
            1 -> "上涨延续"
            -1 -> "下跌延续"
            0 -> "涨跌转折"
            else -> "--"
        }
    }.asLiveData()

    val averageMoveAngle = highlight.map {
        when (it) {
            Hightlight.oscillate -> 90
            // This uses the average gauge angle only while the moving-average part is highlighted,
            // and otherwise sits upright at 90. The value is read once when the highlight changes,
            // so a later response does not move it until the highlight changes again.
            Hightlight.averageMoveLine -> averageScore.value ?: 90
        }
    }.asLiveData()

    //MA/MACD/BOLL
    val techItems = requestState.filterOk()
        .combine(highlight) { res, cur ->
            val techs = res.data?.data?.tech?.technique.orEmpty()
            when (cur) {
                Hightlight.averageMoveLine -> techs.filter { it.name == "macd" }
                else -> techs.filter { it.name == "ma" || it.name == "boll" }
            }
        }.distinctUntilChanged().asLiveData()

    val indicatorRuleHandler = bindHandler { v, data ->
        val layout = v as? LinearLayout ?: return@bindHandler
        val indicators = data as? List<*> ?: return@bindHandler
        // Because fill is fixed at none, rows are always added with the layout's default params.
        val fill = FillType.none
        // Rows are rebuilt from scratch on each update, so old rows never pile up.
        layout.removeAllViews()
        val inflater = LayoutInflater.from(layout.context)
        indicators
            .mapIndexed { index, indicator ->
                // the row binding is inflated through its generated static inflate method
                val method = ItemTechIndexIndicatorBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                ) ?: throw RuntimeException("error viewBinding class")
                // This passes false for attachToParent, so the row is added below, with layout
                // params chosen by the fill type.
                val binding = method.invoke(null, inflater, layout, false) as ItemTechIndexIndicatorBinding
                // The destructuring keeps only the first two parts: the indicator and the binding.
                val (indicatorItem, itemBinding) = Quarter(indicator, binding, index, layout)
                // The cast throws if the list holds anything other than TechBeanItem.
                val tech = indicatorItem as TechBeanItem
                itemBinding.tvName += tech.describe
                itemBinding.tvValue += tech.value
                // A signal of -1 uses upColor and 1 uses downColor, the same mapping used for
                // buyOrSell elsewhere in this class.
                val state = when (tech.signal) {
                    -1 -> "看淡".toPair(techService.upColor)
                    0 -> "中立".toPair(techService.defaultColor)
                    1 -> "看好".toPair(techService.downColor)
                    else -> "--".toPair(techService.defaultColor)
                }
                itemBinding.tvIndicator += state.first
                itemBinding.tvIndicator.setTextColor(state.second)
                itemBinding.root.setOnClickListener {
                    // A row with no describeUrl does nothing when tapped.
                    val describeUrl = tech.describeUrl ?: return@setOnClickListener
                    ScreenRouter.openWebUrl(describeUrl)
                }
                binding.root
            }
            .forEach { view ->
                when (fill) {
                    FillType.none -> layout.addView(view)
                    FillType.wrap -> layout.addView(
                        view,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    FillType.fitWidth -> layout.addView(
                        view,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    else -> Unit
                }
            }
    }

    //Pivot
    val pivot = requestState.filterOk().map {
        it.data?.data?.pivotpoint?.item
    }.asLiveData()
    val pivotDescription = requestState.filterOk().map {
        it.data?.data?.pivotpoint?.describe
    }.asLiveData()
    val pivotHandler = bindHandler { v, data ->
        val layout = v as? LinearLayout ?: return@bindHandler
        val items = data as? List<*> ?: return@bindHandler
        layout.removeAllViews()
        // Entries of any other type are skipped. Each pivot row splits its width equally between
        // desc, price and percent through weight 1 with zero width.
        items.filterIsInstance<PivotpointBean.Item>().forEach { item ->
            layout.addView(
                LinearLayout(layout.context).apply {
                    addView(
                        TextView(layout.context).apply {
                            text = item.desc
                        },
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                    )
                    addView(
                        TextView(layout.context).apply {
                            text = item.price
                        },
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                    )
                    addView(
                        TextView(layout.context).apply {
                            text = item.percent
                        },
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                    )
                },
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    fun openTechDescribe(v: View) {
        // This opens nothing unless the last result was OK and it carries a URL.
        val url = (requestState.value as? RequestResult.OK)?.data?.data?.tech?.describeUrl
            ?: return
        ScreenRouter.openWebUrl(url)
    }

    fun openCustomTechIndex(v: View) {
        val context = v.context
        context.startActivity(Intent().apply {
            setClass(context, CustomTechIndexActivity::class.java)
        })
    }

    fun openPivotDescribe(v: View) {
        val url = (requestState.value as? RequestResult.OK)?.data?.data?.pivotpoint?.describeUrl
            ?: return
        ScreenRouter.openWebUrl(url)
    }

    /**
     * A null token or request leaves the state untouched, so no loading flag is set and nothing is
     * sent. The state is replaced only after the service returns.
     */
    suspend fun request(accessToken: String?, request: String?, period: Int) {
        val access = accessToken ?: return
        val requestStr = request ?: return
        requestState.value = techService.requestTechIndexData(access, requestStr, period)
    }
}
