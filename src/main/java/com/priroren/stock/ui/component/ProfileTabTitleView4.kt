/*
 * Builds tab buttons from a list of titles inside a RadioGroup, so only one stays checked. setTabs
 * rebuilds every button with an id equal to its list index. The chosen tab is styled with a
 * drawable resource, the others with a translucent rounded rectangle. Listeners swap these styles
 * and report the index on selection. Selected text color and tab size come from XML attributes or
 * defaults, text size is fixed at 12, and applySkin does nothing.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.kotlin.ktx.withMargin
import skin.support.widget.SkinCompatSupportable

class ProfileTabTitleView4 : RadioGroup, SkinCompatSupportable {

    /**
     * Property initializers run before this body, so these assignments replace the zero defaults;
     * normalTextColor is resolved only once, here.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileTabTitle)
        selectedTextColor =
            typedArray.getColor(R.styleable.ProfileTabTitle_selectedTextColor, 0xFF458CF5.toInt())
        tabWidth = typedArray.getDimension(R.styleable.ProfileTabTitle_tabWidth, 80f.getDp()).toInt()
        tabHeight = typedArray.getDimension(R.styleable.ProfileTabTitle_tabHeight, 30f.getDp()).toInt()
        typedArray.recycle()

        normalTextColor = context.getSkinColor( R.color.g_r_1)
    }

    constructor(context: Context) : super(context) {
        selectedTextColor = 0xFF458CF5.toInt()
        tabWidth = 80f.getDp().toInt()
        tabHeight = 30f.getDp().toInt()
        normalTextColor = context.getSkinColor( R.color.g_r_1)
    }

    private var selectedTextColor = 0
    private var tabWidth = 0
    private var tabHeight = 0
    private var textSize = 12

    private var normalTextColor = 0

    /**
     * Drawable resource for the checked tab; unchecked tabs instead get a newly built
     * GradientDrawable each time.
     */
    private var selectedBgRes = R.drawable.bg_base_blue_10p_radius4

    override fun applySkin() {

    }

    interface TabSelectListener {
        fun onSelect(index: Int)
        fun onTabChanged(index: Int, tabView: ProfileTabTitleView4) {}
    }

    fun setTabs(
        tabTitleList: List<String>,
        selectedIndex: Int,
        listener: TabSelectListener,
    ) {
        removeAllViews()
        val size = tabTitleList.size; // 确定tab的数量
        for (i in 0 until size) {
            val titleStr = tabTitleList[i]; // 确定tab的标题
            val tabRadioButton = RadioButton(context)
            tabRadioButton.setButtonDrawable(android.R.color.transparent); // 去掉单选框圆圈
            tabRadioButton.setTextSize(textSize.toFloat())
            tabRadioButton.setGravity(Gravity.CENTER);
            // The size reaches the button only through addView below, after withMargin(4, 4) is
            // applied to these params.
            val radioParams = LayoutParams(tabWidth, tabHeight)

            tabRadioButton.id = i;
            tabRadioButton.text = titleStr;
            if (selectedIndex == tabRadioButton.id) {
                tabRadioButton.setTextColor(selectedTextColor);
                // Checked before its listener is attached, so the initial selection raises no
                // onSelect call.
                tabRadioButton.setBackgroundResource(selectedBgRes)
                tabRadioButton.isChecked = true
            } else {
                tabRadioButton.setTextColor(normalTextColor);
                // Unlike normalTextColor, this color is looked up again whenever the background is
                // built: a 2dp-radius rectangle filled with the g_r_1 skin color passed through
                // withAlpha(.12f).
                tabRadioButton.setBackgroundDrawable(
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 2f.getDp()
                        setColor(context.getSkinColor(R.color.g_r_1).withAlpha(.12f))
                    }
                );
                tabRadioButton.isChecked = false
            }
            addView(
                tabRadioButton,
                radioParams.withMargin(4, 4)
            )

            setGravity(Gravity.CENTER)
            // Inside run, this is the group, which is passed to onTabChanged; only checks are
            // reported, while an uncheck just restores the unselected style.
            tabRadioButton.setOnCheckedChangeListener { CompoundButton, isChecked ->
                run {
                    if (isChecked) {
                        tabRadioButton.setTextColor(selectedTextColor);
                        tabRadioButton.setBackgroundResource(selectedBgRes)
                        listener.onSelect(tabRadioButton.id)
                        listener.onTabChanged(tabRadioButton.id, this)
                    } else {
                        tabRadioButton.setTextColor(normalTextColor);
                        tabRadioButton.setBackgroundDrawable(
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = 2f.getDp()
                                setColor(context.getSkinColor(R.color.g_r_1).withAlpha(.12f))
                            }
                        );
                    }
                }
            }
        }
    }


}
