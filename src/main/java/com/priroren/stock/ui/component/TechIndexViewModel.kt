/*
 * Turns one technical-index request result into LiveData for a screen with summary, oscillator and
 * moving-average gauges, an indicator list and pivot rows. getIndexData stores the service result
 * in requestState, and almost every displayed value is a flow derived from that state; most pass
 * only successful results through filterOk. A second state, highlight, picks the emphasised gauge
 * and is combined with the result to choose the indicator list. The bindHandler lambdas take a
 * view and a value and then rotate needles, shake or fade views, or inflate indicator rows.
 */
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

    /**
     * Supplies trend texts and colours, highlight colours, signal colours and the request itself;
     * every derived value below goes through it.
     */
    val techService: TechIndexService by a.e(TechIndexService::class.java, null, null)

    /**
     * The two gauges that can be emphasised; the handlers match them against view tags that carry
     * the same spelling as the constants.
     */
    enum class Hightlight {
        oscillate,
        averageMoveLine
    }


    /**
     * The single source of truth. Every LiveData below is derived from it, so replacing its value
     * makes all of them recompute.
     */
    private val requestState =
        MutableStateFlow<RequestResult<JsonResultTechIndexData>>(RequestResult.loading())

    //Loading||State
    val isLoading = requestState.map {
        // These three flags report false through the given initial value until the first mapping
        // of the state arrives.
        it is RequestResult.Loading
    }.asLiveDataWithInitialValue(viewModelScope, false)
    val isSuccess = requestState.map {
        it.isOk()
    }.asLiveDataWithInitialValue(viewModelScope, false)
    val isFailed = requestState.map {
        it is RequestResult.Fail
    }.asLiveDataWithInitialValue(viewModelScope, false)

    // The whole view shows only when the result succeeded and carried data.
    val isVisible = requestState.map {
        (it as? RequestResult.OK<JsonResultTechIndexData>)?.data?.data != null
    }.asLiveDataWithInitialValue(viewModelScope, false)

    /**
     * The tech and pivot sections are shown independently, so a result carrying only one of them
     * still shows that part.
     */
    val isTechAnalysisVisible = requestState.map {
        (it as? RequestResult.OK<JsonResultTechIndexData>)?.data?.data?.tech != null
    }.asLiveDataWithInitialValue(viewModelScope, false)

    val isPivotPointVisible = requestState.map {
        (it as? RequestResult.OK<JsonResultTechIndexData>)?.data?.data?.pivotpoint != null
    }.asLiveDataWithInitialValue(viewModelScope, false)

    /**
     * filterOk lets only successful results through, so these values stay unset until one arrives;
     * distinctUntilChanged stops an identical notice from notifying again.
     */
    val noticeText = requestState.filterOk().map {
        it.data?.tech?.notice
    }.distinctUntilChanged().asLiveData()

    val techIndexDate = requestState.filterOk().map {
        it.data?.tech?.date
    }.distinctUntilChanged().asLiveData()

    //Summary
    val sumaryIndicator = requestState.filterOk().map {
        it.data?.tech?.summary
    }.distinctUntilChanged().asLiveData()

    // Rule 0 is the lower threshold and rule 1 the upper one.
    val sumaryText = requestState.filterOk().map {
        val score = it.data?.tech?.summary?.score
        val rules = it.data?.tech?.rules
        // Text and colour come from the same score and rule pair, so they always describe the same
        // band.
        techService.getTrendText(score, rules?.getOrNull(0), rules?.getOrNull(1)) to
                techService.getTrendColor(score, rules?.getOrNull(0), rules?.getOrNull(1))
    }.asLiveData()

    /**
     * Because of distinctUntilChanged, a repeated score does not emit again and the needle is not
     * re-animated.
     */
    val sumaryRotation = requestState.filterOk().map {
        angleOf(it.data?.tech?.summary?.score, it)
    }.distinctUntilChanged().asLiveData()

    //Oscillate
    val oscillateIndicator = requestState.filterOk().map {
        it.data?.tech?.oscillator
    }.distinctUntilChanged().asLiveData()

    val oscillateValueText = requestState.filterOk().map {
        val rules = it.data?.tech?.rules
        techService.getTrendText(it.data?.tech?.oscillator?.score, rules?.getOrNull(0), rules?.getOrNull(1))
    }.asLiveData()

    val oscillateValueColor = requestState.filterOk().map {
        val rules = it.data?.tech?.rules
        techService.getTrendColor(it.data?.tech?.oscillator?.score, rules?.getOrNull(0), rules?.getOrNull(1))
    }.asLiveData()

    val oscillateRotation = requestState.filterOk().map {
        angleOf(it.data?.tech?.oscillator?.score, it)
    }.distinctUntilChanged().asLiveData()

    //Average move line
    val averageMoveLineIndicator = requestState.filterOk().map {
        it.data?.tech?.average
    }.distinctUntilChanged().asLiveData()

    val averageMoveLineValueText = requestState.filterOk().map {
        val rules = it.data?.tech?.rules
        techService.getTrendText(it.data?.tech?.average?.score, rules?.getOrNull(0), rules?.getOrNull(1))
    }.asLiveData()

    val averageMoveLineValueColor = requestState.filterOk().map {
        val rules = it.data?.tech?.rules
        techService.getTrendColor(it.data?.tech?.average?.score, rules?.getOrNull(0), rules?.getOrNull(1))
    }.asLiveData()

    val averageMoveLineRotation = requestState.filterOk().map {
        angleOf(it.data?.tech?.average?.score, it)
    }.distinctUntilChanged().asLiveData()

    /**
     * The gauge angle of a score, or null unless the score and both rules are present.
     */
    private fun angleOf(score: Int?, res: JsonResultTechIndexData): Int? {
        val oversold = res.data?.tech?.rules?.getOrNull(0) ?: return null
        val overbought = res.data?.tech?.rules?.getOrNull(1) ?: return null
        // A negative score reaches the error branch of scoreToAngle and throws inside this flow.
        return scoreToAngle(score ?: return null, oversold, overbought)
    }

    /**
     * Turns a gauge angle into a needle rotation and animates the ImageView to it over 800 ms;
     * non-Int data or other views are ignored.
     */
    val rotateHandler = bindHandler { v, data ->
        val score = data as? Int ?: return@bindHandler
        v as? ImageView ?: return@bindHandler
        // Angle 90 maps to rotation 0 (upright), 180 to 90 and 0 to -90; anything outside is
        // clamped, e.g. 200 still gives 90.
        val angel = max(-90f, min(90f, (score - 90).toFloat()))
        v.pivotX = (v.measuredWidth / 2).toFloat()
        // The pivot sits at the horizontal centre, near the bottom edge, so the needle swings
        // about its base; before measurement both sizes are 0.
        v.pivotY = v.measuredHeight * 0.95f
        v.animate()
            .rotation(angel)
            .withLayer()
            .setDuration(800L)
            .start()
    }

    /**
     * This only runs once a successful result is in, because the scores read here come from
     * LiveData that stays empty until then.
     */
    val highlightIconHandler = bindHandler { v, data ->
        if (!requestState.value.isOk()) return@bindHandler
        val current = data as? Hightlight ?: return@bindHandler
        // Pairs the tag of the highlighted gauge with that gauge's current angle.
        val state = when (current) {
            Hightlight.oscillate -> "oscillate".toPair(oscillateRotation.value)
            Hightlight.averageMoveLine -> "averageMoveLine".toPair(averageMoveLineRotation.value)
        }
        // only the pointer whose tag matches the highlighted part is shaken
        if (state.first != v.tag) return@bindHandler
        // The angle is read from the LiveData's current value, so it is still empty if nothing
        // is observing it.
        val score = state.second ?: return@bindHandler
        val angel = max(-90f, min(90f, (score - 90).toFloat()))
        v.pivotX = (v.measuredWidth / 2).toFloat()
        v.pivotY = v.measuredHeight * 0.95f
        // Swings 5 degrees to each side of the needle's angle and settles back on it, e.g. 55 goes
        // to 50, 60, then 55.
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
        // The matching view fades to full opacity and every other tagged view to 25% over 700 ms,
        // so one gauge stands out.
        if (v.tag == tag) {
            v.animate().alpha(1.0f).setDuration(700L).start()
        } else {
            v.animate().alpha(0.25f).setDuration(700L).start()
        }
    }

    /**
     * Starts on the oscillator. As a StateFlow, setting the value it already holds emits nothing
     * new.
     */
    private val highlight = MutableStateFlow(Hightlight.oscillate)

    fun setHighlight(data: Hightlight) {
        highlight.value = data
    }

    val hightlightViewEntiy = highlight.asLiveData()

    /**
     * Each title asks the service for its colour given the current highlight and its own gauge, so
     * both titles update on every change.
     */
    val oscillateTitleColor = highlight.map {
        techService.getHighlightColor(it, Hightlight.oscillate)
    }.asLiveData()

    val averageMoveLineTitleColor = highlight.map {
        techService.getHighlightColor(it, Hightlight.averageMoveLine)
    }.asLiveData()

    /**
     * Maps a score to a gauge angle in three bands: 0 to oversold covers 0 to 35, oversold to
     * overbought covers 35 to 145, and overbought to 10 covers 145 to 180.
     */
    fun scoreToAngle(score: Int, oversold: Float, overbought: Float): Int {
        return when {
            // With overbought 7, a score of 10 gives 35 / 3 * 3 + 145 = 180.
            score >= overbought -> {
                (35f / (10 - overbought) * (score - overbought)).toInt() + 145
            }
            // With oversold 3 and overbought 7, a score of 5 gives 110 / 4 * 2 + 35 = 90, the
            // centre.
            score >= oversold -> {
                (110f / (overbought - oversold) * (score - oversold)).toInt() + 35
            }
            // With oversold 3, a score of 1 gives (35 / 3 * 1).toInt() = 11.
            score >= 0 -> {
                (35f / oversold * score).toInt()
            }
            else -> {
                error("error score $score,must be >= 0")
            }
        }
    }

    //MA/MACD/BOLL
    val techList = requestState.filterOk()
        .combine(highlight) { res, cur ->
            TechListSelector(res, cur)
        }.distinctUntilChanged().asLiveData()

    /**
     * True only when TechListSelector yields a non-empty list for the latest success and the
     * current highlight; it reports false until both flows have emitted.
     */
    val isTechAnalysisIndicatorVisible = requestState.filterOk()
        .combine(highlight) { res, cur ->
            !TechListSelector(res, cur).isNullOrEmpty()
        }.asLiveDataWithInitialValue(viewModelScope, false)

    /**
     * Rebuilds one row per indicator inside the LinearLayout each time the list changes.
     */
    val techListHandler = bindHandler { v, data ->
        val layout = v as? LinearLayout ?: return@bindHandler
        val indicators = data as? List<*> ?: return@bindHandler
        val fill = FillType.none
        // Clearing first keeps a new list from stacking under rows left from the previous one.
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
                // The static method takes a null receiver; false defers attaching, and the row is
                // added to the layout below.
                val binding = method.invoke(null, inflater, layout, false) as ItemTechIndexIndicatorBinding
                // Only the first two parts of the Quarter are read, the indicator and its binding.
                val (indicatorItem, itemBinding) = Quarter(indicator, binding, index, layout)
                val tech = indicatorItem as TechBeanItem
                itemBinding.tvName += tech.describe
                itemBinding.tvValue += tech.value
                // Signal -1 gets the up colour, 0 the default colour and 1 the down colour; any
                // other value shows "--" in the default colour.
                val state = when (tech.signal) {
                    -1 -> "看淡".toPair(techService.upColor)
                    0 -> "中立".toPair(techService.defaultColor)
                    1 -> "看好".toPair(techService.downColor)
                    else -> "--".toPair(techService.defaultColor)
                }
                itemBinding.tvIndicator += state.first
                itemBinding.tvIndicator.setTextColor(state.second)
                itemBinding.root.setOnClickListener {
                    // A row without a description URL does nothing on click.
                    val describeUrl = tech.describeUrl ?: return@setOnClickListener
                    ScreenRouter.openWebUrl(describeUrl)
                }
                binding.root
            }
            .forEach { view ->
                when (fill) {
                    // fill is fixed to none, so every row is added with the layout's default
                    // parameters.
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
    val pivotList = requestState.filterOk().map {
        // Like the tech values, pivot values appear only after a successful result.
        it.data?.pivotpoint?.data
    }.asLiveData()
    val pivotDate = requestState.filterOk().map {
        it.data?.pivotpoint?.date
    }.asLiveData()
    /**
     * Pivot rows are built by PivotRowsBuilder handed to bindHandler, not by a lambda here.
     */
    val pivotHandler = bindHandler(PivotRowsBuilder)

    fun jumpToDescUrl(v: View) {
        // Reads the state at click time; before a success, or without a URL, the click does
        // nothing.
        val url = (requestState.value as? RequestResult.OK<JsonResultTechIndexData>)?.data?.data?.tech?.describeUrl
            ?: return
        ScreenRouter.openWebUrl(url)
    }

    fun jumpToEdit(v: View) {
        val context = v.context
        // Opens the custom-index screen through an explicit Intent built from the clicked view's
        // context.
        context.startActivity(Intent().apply {
            setClass(context, CustomTechIndexActivity::class.java)
        })
    }

    fun jumpToPivotDescUrl(v: View) {
        val url = (requestState.value as? RequestResult.OK<JsonResultTechIndexData>)?.data?.data?.pivotpoint?.describeUrl
            ?: return
        ScreenRouter.openWebUrl(url)
    }

    /**
     * A null code or market leaves the state untouched, so nothing is sent. The state is replaced
     * only after the service returns.
     */
    suspend fun getIndexData(stockCode: String?, market: String?, type: Int) {
        // The caller's coroutine scope runs this; a failure result from the service replaces the
        // state like any other.
        val code = stockCode ?: return
        val marketCode = market ?: return
        requestState.value = techService.requestTechIndexData(code, marketCode, type)
    }
}
