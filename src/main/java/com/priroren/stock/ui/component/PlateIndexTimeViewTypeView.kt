/*
 * A tab strip for picking a chart period, with five single-period tabs and one minute tab that
 * covers five minute intervals. Each tab view's tag holds the set of TimeViewType values it stands
 * for, and both click handling and highlighting look this set up through getTypesForView.
 * selectType is the one place currentType changes; it repaints the tabs and notifies listener, but
 * only when the type really changes. The minute tab opens an IndexTabPopup2 listing typeStrings,
 * and the chosen label is matched back to an enum value by typeName. Tabs are first painted in a
 * posted callback and are repainted on every skin change.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.priroren.stock.databinding.PlateIndexTimeviewTypeBinding
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.indexOf
import com.priroren.stock.kotlin.ktx.setStyleBold
import com.priroren.stock.kotlin.ktx.setVisible
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

class PlateIndexTimeViewTypeView: SkinCompatFrameLayout, SkinCompatSupportable {

    /**
     * typeName is both the on-screen label and the key used to match popup choices, so the minute
     * entries must equal the strings in typeStrings exactly.
     */
    enum class TimeViewType(val typeName: String){
        RealTime("分时"),
        FiveDay("五日"),
        KLineDay("日K"),
        KLineWeek("周K"),
        KLineMonth("月K"),
        KLineMinute1("1分"),
        KLineMinute5("5分"),
        KLineMinute15("15分"),
        KLineMinute30("30分"),
        KLineMinute60("60分"),
    }

    private var currentType: TimeViewType = TimeViewType.RealTime
    /**
     * The array order sets the popup positions, for example position 0 maps to KLineMinute1 and
     * position 4 to KLineMinute60.
     */
    private val typeStrings = arrayOf("1分","5分","15分","30分","60分")

    /**
     * Called only when the selection changes; the default does nothing.
     */
    var listener: (type: TimeViewType)->Unit = {}

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * attachToParent is false because the root is added by hand below with MATCH_PARENT in both
     * directions.
     */
    private val binding = PlateIndexTimeviewTypeBinding.inflate(inflater, this, false)

    constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {
        setWillNotDraw(false)

        addView(binding.root, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        binding.rlRealTime.tag = setOf(TimeViewType.RealTime)
        binding.rl5Day.tag = setOf(TimeViewType.FiveDay)
        binding.rlKLineDay.tag = setOf(TimeViewType.KLineDay)
        binding.rlKLineWeek.tag = setOf(TimeViewType.KLineWeek)
        binding.rlKLineMonth.tag = setOf(TimeViewType.KLineMonth)
        // The minute tab's set holds all five minute types, so it counts as selected for any
        // minute interval.
        binding.rlKLineMinute.tag = setOf(TimeViewType.KLineMinute1, TimeViewType.KLineMinute5, TimeViewType.KLineMinute15, TimeViewType.KLineMinute30, TimeViewType.KLineMinute60)

        val listenerClick = OnClickListener {
            // Single tabs hold one type, so firstOrNull returns it; a tab with no usable tag
            // yields an empty set and the click is ignored.
            val type = getTypesForView(it).firstOrNull()
            type?:return@OnClickListener
            selectType(type)
        }
        binding.rlRealTime.setOnClickListener(listenerClick)
        binding.rl5Day.setOnClickListener(listenerClick)
        binding.rlKLineDay.setOnClickListener(listenerClick)
        binding.rlKLineWeek.setOnClickListener(listenerClick)
        binding.rlKLineMonth.setOnClickListener(listenerClick)
        binding.rlKLineMinute.setOnClickListener { showTabPicker(it) }

        // The first paint is deferred to a posted callback; currentType starts as RealTime, so
        // that tab is highlighted without calling listener.
        post {
            refreshAfterLayout()
        }
    }

    private fun refreshAfterLayout() {
        updateTabs(this.currentType)
    }

    /**
     * For each tab, the indicator is shown and the text coloured and bolded exactly when the type
     * is in that tab's tag set.
     */
    private fun updateTabs(type: TimeViewType) {
        binding.apply {
            ivRealTime.setVisible(type in getTypesForView(rlRealTime))
            tvRealTime.setTextColor(getTabColor(type in getTypesForView(rlRealTime), this@PlateIndexTimeViewTypeView))
            tvRealTime.setStyleBold(type in getTypesForView(rlRealTime))

            iv5Day.setVisible(type in getTypesForView(rl5Day))
            tv5Day.setTextColor(getTabColor(type in getTypesForView(rl5Day), this@PlateIndexTimeViewTypeView))
            tv5Day.setStyleBold(type in getTypesForView(rl5Day))

            ivKLineDay.setVisible(type in getTypesForView(rlKLineDay))
            tvKLineDay.setTextColor(getTabColor(type in getTypesForView(rlKLineDay), this@PlateIndexTimeViewTypeView))
            tvKLineDay.setStyleBold(type in getTypesForView(rlKLineDay))

            ivKLineWeek.setVisible(type in getTypesForView(rlKLineWeek))
            tvKLineWeek.setTextColor(getTabColor(type in getTypesForView(rlKLineWeek), this@PlateIndexTimeViewTypeView))
            tvKLineWeek.setStyleBold(type in getTypesForView(rlKLineWeek))

            ivKLineMonth.setVisible(type in getTypesForView(rlKLineMonth))
            tvKLineMonth.setTextColor(getTabColor(type in getTypesForView(rlKLineMonth), this@PlateIndexTimeViewTypeView))
            tvKLineMonth.setStyleBold(type in getTypesForView(rlKLineMonth))

            ivKLineMinute.setVisible(type in getTypesForView(rlKLineMinute))
            tvKLineMinute.setTextColor(getTabColor(type in getTypesForView(rlKLineMinute), this@PlateIndexTimeViewTypeView))
            // The minute tab reads "分钟" unless a minute type is selected, in which case it shows
            // that type's name, for example "15分".
            tvKLineMinute.text = if(type!in getTypesForView(rlKLineMinute)){
                "分钟"
            }
            else{
                type.typeName
            }
            tvKLineMinute.setStyleBold(type in getTypesForView(rlKLineMinute))
        }
    }

    /**
     * Colours come from getSkinColor, so a skin change alters them and applySkin repaints the
     * tabs.
     */
    private fun getTabColor(isSelect: Boolean, view: View): Int {
        val result = if (isSelect) {
            view.context.getSkinColor(R.color.C905_skin)
        } else {
            view.context.getSkinColor(R.color.C906_skin)
        }
        return result
    }

    private fun showTabPicker(anchorView: View) {
        // The popup's initial position is the current type's label looked up in typeStrings.
        val tabWindow = IndexTabPopup2(binding.getContext(), anchorView, typeStrings, typeStrings.indexOf(currentType.typeName))
        tabWindow.setOnIndexTabClickListener(object : IndexTabPopup2.OnTabSelectedListener {
            override fun onTabSelected(currentTab: Int) {
                try {
                    // For example, position 2 gives "15分", which matches KLineMinute15; an
                    // out-of-range position throws and the exception is ignored.
                    val title = typeStrings[currentTab]
                    // Every enum value is compared, and since the type names differ, at most one
                    // of them calls selectType.
                    TimeViewType.values().forEach {
                        if(title == it.typeName) selectType(it)
                    }
                } catch (_: Exception) {
                }
            }
        })
        tabWindow.show()
    }

    override fun applySkin() {
        super.applySkin()
        // The tab colours depend on the skin, so the tabs are repainted after the skin helpers in
        // super have run.
        updateTabs(currentType)
        postInvalidateOnAnimation()
    }

    fun getTypesForView(view: View): Set<TimeViewType>{
        return try {
            // The cast is unchecked; a null or non-Set tag throws and falls through to an empty
            // set.
            view.tag as Set<TimeViewType>
        }
        catch (e: Exception){
            setOf()
        }
    }

    fun selectType(type: TimeViewType){
        // Choosing the type that is already selected does nothing, so picking "5分" twice notifies
        // listener once.
        if(currentType != type){
            currentType = type
            updateTabs(type)
            listener(type)
        }
    }
}
