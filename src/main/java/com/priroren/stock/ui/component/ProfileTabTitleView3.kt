/*
 * Builds a horizontal row of tab buttons from a list of titles inside a RadioGroup, so at most one
 * tab is checked at a time. setTabs rebuilds every button and gives each an id equal to its list
 * index. It styles the initially selected tab and attaches a listener that restyles a tab whenever
 * its checked state changes and reports the index on selection. selectTab checks a tab by position
 * from code, which runs the same listeners. Sizes, text size and the skin flag come from XML
 * attributes or defaults, and applySkin only reloads the group background.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt.setTextStyleBold
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt.skinColor
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt.skinDrawable
import skin.support.widget.SkinCompatSupportable

class ProfileTabTitleView3 : RadioGroup, SkinCompatSupportable {

    /**
     * Property initializers below run before this body, so the values read here replace their zero
     * defaults.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileTabTitle)
        tabWidth = typedArray.getDimension(R.styleable.ProfileTabTitle_tabWidth, dpToPx(80f).toFloat()).toInt()
        tabHeight =
            typedArray.getDimension(R.styleable.ProfileTabTitle_tabHeight, dpToPx(30f).toFloat()).toInt()
        textSize = typedArray.getInteger(R.styleable.ProfileTabTitle_java_textSize, 13)
        skinEnabled = typedArray.getBoolean(R.styleable.ProfileTabTitle_skinEnabled, false)
        typedArray.recycle()

        setBackground(skinDrawable(R.drawable.bg_profile_tab_title_gray))

        // skinEnabled only decides whether applySkin runs once here; applySkin itself does not
        // check it on later calls.
        if (skinEnabled) {
            applySkin()
        }
    }

    /**
     * The code-only constructor leaves skinEnabled false and sets no group background.
     */
    constructor(context: Context) : super(context) {
        tabWidth = dpToPx(80f)
        tabHeight = dpToPx(30f)
        textSize = 13
    }

    // the tabs stand side by side (a RadioGroup lays its buttons in a column unless told)
    init { orientation = HORIZONTAL }

    private var tabWidth = 0
    private var tabHeight = 0
    private var textSize = 0

    /**
     * Text colors and the selected drawable are resolved once, at construction; applySkin does not
     * refresh them.
     */
    private val normalTextColor = skinColor(R.color.g_r_1)
    private val selectedTextColor = skinColor(R.color.base_blue)
    private val unselectedBgColor = Color.parseColor("#00000000")
    private val selectedBackground =
        skinDrawable(R.drawable.profile_tab_title_tag_bg_gray)

    private var skinEnabled = false

    /**
     * Rounds half away from zero. Example: density 2.625 turns 80dp into 210.5, truncated to 210,
     * and 30dp into 79.25, truncated to 79.
     */
    private fun dpToPx(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f * (if (dp >= 0) 1 else -1)).toInt()
    }

    override fun applySkin() {
        setBackgroundDrawable(skinDrawable(R.drawable.bg_profile_tab_title_gray))
    }

    /**
     * onTabChanged has an empty default body, so implementers need only onSelect; both receive the
     * tab's id, which equals its list index.
     */
    interface TabSelectListener {
        fun onSelect(index: Int)
        fun onTabChanged(index: Int, tabView: ProfileTabTitleView3) {}
    }

    /**
     * Indexes count only RadioButton children, and each child's class name is logged while
     * filtering. A tab changes state only when it differs from the target, so unchanged tabs fire
     * no listener. An index out of range unchecks every tab. Any exception is caught and returned,
     * and null means success.
     */
    fun selectTab(index: Int): Exception? = try {
        children.filter {
            log(it.javaClass.name)
            it is RadioButton
        }.map { it as RadioButton }
            .forEachIndexed { i, view ->
                if ((i == index) != view.isChecked) view.setChecked(i == index)
            }
        null
    } catch (e: Exception) {
        e
    }

    fun setTabs(
        tabTitleList: List<String>,
        selectedIndex: Int,
        listener: TabSelectListener,
    ) {
        // Old tabs and their listeners are dropped; an empty list leaves the group empty.
        removeAllViews()
        val size = tabTitleList.size; // 确定tab的数量
        for (i in 0 until size) {
            val titleStr = tabTitleList[i]; // 确定tab的标题
            val tabRadioButton = RadioButton(context)
            tabRadioButton.setButtonDrawable(android.R.color.transparent); // 去掉单选框圆圈
            tabRadioButton.setTextSize(textSize.toFloat())
            tabRadioButton.setGravity(Gravity.CENTER);
            val radioParams = RadioGroup.LayoutParams(tabWidth, tabHeight);
            tabRadioButton.setLayoutParams(radioParams);
            // Ids are list indexes, and setTabs relies on them for both the initial match and the
            // index passed to the listener.
            tabRadioButton.id = i;
            tabRadioButton.text = titleStr;
            if (selectedIndex == tabRadioButton.id) {
                tabRadioButton.setTextColor(selectedTextColor);
                tabRadioButton.background = selectedBackground
                // Checked before its listener is attached, so the initial selection raises no
                // onSelect call.
                tabRadioButton.isChecked = true
                tabRadioButton.setTypeface(null, Typeface.BOLD)
                setTextStyleBold(tabRadioButton, true)
            } else {
                tabRadioButton.setTextColor(normalTextColor);
                tabRadioButton.setBackgroundColor(unselectedBgColor);
                tabRadioButton.isChecked = false
                tabRadioButton.setTypeface(null, Typeface.NORMAL)
                setTextStyleBold(tabRadioButton, false)
            }
            addView(tabRadioButton)
            setGravity(Gravity.CENTER)
            // Inside run, this is the group itself, which is passed to onTabChanged. On a switch,
            // the old tab's uncheck and the new tab's check each fire, and the loop afterwards
            // sets bold to match every button's current checked state.
            tabRadioButton.setOnCheckedChangeListener { CompoundButton, isChecked ->
                run {
                    if (isChecked) {
                        tabRadioButton.background = selectedBackground
                        tabRadioButton.setTextColor(selectedTextColor);
                        listener.onSelect(tabRadioButton.id)
                        listener.onTabChanged(tabRadioButton.id, this)
                    } else {
                        tabRadioButton.setTextColor(normalTextColor);
                        tabRadioButton.setBackgroundColor(unselectedBgColor);
                    }

                    children.forEach { view ->
                        if (view is RadioButton) {
                            setTextStyleBold(view, view.isChecked)
                        }
                    }
                }
            }
        }
    }

}
