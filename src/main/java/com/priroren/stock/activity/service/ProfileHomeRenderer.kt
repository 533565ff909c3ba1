/*
 * Builds the stock profile home screen by turning a list of typed sections into inflated column
 * views inside one LinearLayout. renderProfileList reads each section's type string and either
 * fills the column's views itself (types 1 to 3) or passes those same views to a per-type render
 * method (4 to 7); unknown types are skipped. Every section except types 3 and 5 sends a header
 * tap to a click on its "more" label. The label's listener opens a detail activity with the stock
 * name and code unless the section's more flag is "0". The pie chart is drawn through a
 * StockChartHelper held in a Lazy.
 */
package com.priroren.stock.activity.service

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicSubActivity
import com.priroren.stock.activity.pager.ProfileCompanyActivity
import com.priroren.stock.activity.pager.ProfileConceptActivity
import com.priroren.stock.activity.pager.ProfileDividendListActivity
import com.priroren.stock.activity.pager.ProfileShareholderActivity
import com.priroren.stock.data.entity.ProfileHomeResponse.ProfileHomeBaseType
import com.priroren.stock.data.entity.ProfileHomeResponse.ProfileHomeItemArray
import com.priroren.stock.data.entity.ProfileHomeResponse.ProfileHomeItemKey
import com.priroren.stock.data.entity.ProfileItemData
import com.priroren.stock.data.entity.ProfileKeyIndicatorActivity
import com.priroren.stock.databinding.ItemAStockKeyIndexBinding
import com.priroren.stock.databinding.ProfileColumnThreeItemSkinBinding
import com.priroren.stock.databinding.ProfileColumnTwoItem2SkinBinding
import com.priroren.stock.databinding.ProfileColumnTwoItemSkin3Binding
import com.priroren.stock.kotlin.ktx.getContext
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.isDayMode
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.CircleImageView
import com.priroren.stock.ui.component.EllipsizeTextView
import com.priroren.stock.di.ServiceLocator as a

class ProfileHomeRenderer : BaseStockActivity() {
    /**
     * Kept as a Lazy, so the helper is only obtained when getChartHelper first reads its value,
     * which happens only while rendering a type 5 section.
     */
    private val chartHelper: Lazy<StockChartHelper> = a.e(StockChartHelper::class.java, null, null)

    /**
     * Rebuilds listTypeAll from allList, one inflated column per recognized section, in list
     * order. The type decides the cast: 1, 2, 3, 4 and 6 are read as ProfileHomeItemKey, and 5 and
     * 7 as ProfileHomeItemArray. An exception that escapes a section, such as a failed cast or an
     * unparsable pie percentage, is caught at the outer level. Rendering then stops at that
     * section, and columns already added stay on screen.
     */
    fun renderProfileList(
        allList: List<ProfileHomeBaseType>,
        listTypeAll: LinearLayout,
        inflater: LayoutInflater,
        activity: SystemBasicSubActivity,
        stockName: String,
        code: String,
    ) {
        try {
            // An empty or missing list returns without touching listTypeAll, so whatever views
            // were shown before remain.
            if (!StringUtil.isListEmpty(allList)) {
                listTypeAll.removeAllViews()
                for (type in allList) {
                    // Each section gets its own copy of the column layout; every view looked up
                    // below belongs to this copy and is handed to the section renderers.
                    val layout: View = inflater.inflate(R.layout.item_home_top_column, null)
                    val viewContainer = layout.findViewById<View>(R.id.layout_title_container)!!
                    val viewFlag = layout.findViewById<View>(R.id.view_flag)!!
                    val layoutRadar = layout.findViewById<View>(R.id.layout_radar)!!
                    val tvName = layout.findViewById<View>(R.id.tv_name) as TextView
                    val tvEmtry = layout.findViewById<View>(R.id.tv_empty) as TextView
                    val tvTopName = layout.findViewById<View>(R.id.tv_title) as TextView
                    val tvMoreType = layout.findViewById<View>(R.id.tv_more_type) as TextView
                    val layoutContent = layout.findViewById<View>(R.id.layout_content) as LinearLayout
                    val chart = layout.findViewById<View>(R.id.pie_chart) as PieChart
                    val layoutPie = layout.findViewById<View>(R.id.layout_pie) as LinearLayout
                    val tvKeyValType = layout.findViewById<TextView>(R.id.tv_keyval_type)!!
                    var isContinue = false
                    // Types 1 and 2 share one key/value layout; the checks below pick what differs
                    // between them: the subtitle, label text, flag view and target activity.
                    if ("1" == type.type || "2" == type.type) {
                        //A股情况，核心数据
                        tvTopName.text = type.name
                        // When more is not "1", the label loses its drawables and text but keeps
                        // its click listener; navigation is still gated separately by
                        // openKeyIndicatorOrConcept returning on "0".
                        if ("1" == type.more) {
                            tvMoreType.visibility = View.VISIBLE
                        } else {
                            tvMoreType.setCompoundDrawables(null, null, null, null)
                            tvMoreType.text = ""
                        }
                        if ("1" == type.type) {
                            // For type 1 the subtitle is smallname wrapped in parentheses, so
                            // smallname "x" shows as "(x)".
                            tvKeyValType.text = "(" + type.smallname + ")"
                            tvKeyValType.setTextColor(tvKeyValType.context.getSkinColor(R.color.text_color_10))
                            tvMoreType.text = "详情"
                        }

                        if ("2" == type.type) {
                            viewFlag.visibility = View.VISIBLE
                        }

                        val data: ProfileHomeItemKey = type as ProfileHomeItemKey
                        // An empty list shows the empty-state text and hides the content area; the
                        // row loop below then adds nothing.
                        if (StringUtil.isListEmpty(data.getList())) {
                            tvEmtry.visibility = View.VISIBLE
                            layoutContent.visibility = View.GONE
                        }
                        // keyType picks which field labels each row: "1" uses name, and any other
                        // value uses conceptname.
                        val keyType = data.getType()
                        // Cleared before adding rows so the content area holds only this section's
                        // entries.
                        layoutContent.removeAllViews()
                        val itemInflater = LayoutInflater.from(layoutContent.context)
                        for (item in data.getList()) {
                            val binding = ItemAStockKeyIndexBinding.inflate(itemInflater, layoutContent, false)
                            binding.tvName += if ("1" == keyType) item.name else item.conceptname
                            binding.tvValue += item.getVal()
                            layoutContent.addView(binding.root)
                        }

                        //增加点击事件
                        viewContainer.setOnClickListener {
                            fireKeyIndicatorMoreClick(tvMoreType, it)
                        }
                        tvMoreType.setOnClickListener {
                            openKeyIndicatorOrConcept(type, stockName, code, activity, it)
                        }
                    }

                    else if ("3" == type.type) {
                        // Type 3 hides the header container, shows the flag view and turns each
                        // list entry into a text row with no click handling.
                        viewContainer.visibility = View.GONE
                        viewFlag.visibility = View.VISIBLE
                        val data: ProfileHomeItemKey = type as ProfileHomeItemKey
                        if (StringUtil.isListEmpty(data.getList())) {
                            tvEmtry.visibility = View.VISIBLE
                            layoutContent.visibility = View.GONE
                        }

                        layoutContent.removeAllViews()
                        for (i in data.getList().indices) {
                            val tData: ProfileItemData = data.getList()[i]
                            val childLayout: View = inflater.inflate(R.layout.item_column_one_item, null)
                            val viewItemName = childLayout.findViewById<View>(R.id.layout_title_container)!!
                            val tvValueType = childLayout.findViewById<View>(R.id.tv_value_type) as TextView
                            val tvItemContent = childLayout.findViewById<View>(R.id.tv_content) as EllipsizeTextView
                            val ivItemRedRadar = childLayout.findViewById<View>(R.id.iv_data_red) as ImageView
                            val viewTopline = childLayout.findViewById<View>(R.id.view_topline)!!
                            val viewBottomline = childLayout.findViewById<View>(R.id.view_bottomline)!!
                            viewBottomline.visibility = View.GONE
                            viewTopline.visibility = View.VISIBLE
                            // Only the first row shows its title container, so the block reads as
                            // one titled group; three entries give one title followed by three
                            // content texts.
                            if (i == 0) viewItemName.visibility = View.VISIBLE
                            else viewItemName.visibility = View.GONE

                            tvValueType.visibility = View.GONE
                            ivItemRedRadar.visibility = View.GONE
                            // Each entry's content is limited to four lines.
                            tvItemContent.setMaxLines(4)
                            tvItemContent.setText(tData.getContent())
                            layoutContent.addView(childLayout)
                        }
                    }
                    //公司简介
                    else if ("4" == type.type) {
                        renderCompanySection(viewFlag, tvTopName, type, tvMoreType, tvEmtry, layoutContent, activity, viewContainer, stockName, code)
                    }
                    //主营构成
                    else if ("5" == type.type) {
                        renderPieChartSection(viewContainer, viewFlag, tvName, type, layoutRadar, inflater, layoutPie, chart, tvTopName, tvMoreType)
                    }
                    //股东
                    else if ("6" == type.type) {
                        renderShareholderSection(tvTopName, type, tvMoreType, tvEmtry, layoutContent, inflater, activity, viewContainer, stockName, code)
                    }
                    //历史分红
                    else if ("7" == type.type) {
                        renderDividendSection(tvTopName, type, tvMoreType, tvEmtry, layoutContent, activity, viewContainer, stockName, code)
                    } else {
                        // For any unrecognized type, isContinue is still false here, so continue
                        // skips adding this layout and moves on to the next section.
                        isContinue = if (!isContinue) {
                            continue
                        } else {
                            true
                        }
                    }
                    // Recognized sections reach this point with isContinue false and are appended
                    // in list order.
                    if (!isContinue) {
                        listTypeAll.addView(layout)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 渲染饼状图
     */
    private fun renderPieChartSection(
        viewContainer: View,
        viewFlag: View,
        tvName: TextView,
        type: ProfileHomeBaseType,
        layoutRadar: View,
        inflater: LayoutInflater,
        layoutPie: LinearLayout,
        chart: PieChart,
        tvTopName: TextView,
        tvMoreType: TextView,
    ) {
        //饼状图数据
        val data: ProfileHomeItemArray = type as ProfileHomeItemArray
        // Fills the type 5 column. Each list entry is a string array whose element 0 is the item
        // name and element 1 its percentage text, and each entry becomes one legend row plus one
        // pie entry, in matching order.
        viewContainer.visibility = View.VISIBLE
        viewFlag.visibility = View.GONE
        tvName.setText(data.name)
        tvName.setVisible(false)
        layoutRadar.visibility = View.VISIBLE
        tvMoreType.setVisible(false)

        tvTopName.text = "主营构成"
        val arrayColors = intArrayOf(
            Color.parseColor("#4C8BFF"),
            Color.parseColor("#1AB1F6"),
            Color.parseColor("#FFB019"),
            Color.parseColor("#FF4D4D"),
        )
        val colorArrayList = ArrayList<Int>()
        val entries = ArrayList<PieEntry>()
        for (i in 0..data.getList().size - 1) {
            val itemData: Array<String> = data.list[i] as Array<String>
            // Percent text such as "35.5%" loses its "%" and parses to 35.5f. Text that does not
            // parse throws, and the exception ends the whole render in renderProfileList's catch.
            val value: Float = itemData[1].replace("%", "").toFloat()
            val pieEntry = PieEntry(value)
            entries.add(pieEntry)
            // Colors are taken by row index from four entries and repeat from the fifth row on.
            colorArrayList.add(arrayColors[i % arrayColors.size])
            val layoutHoldingPie = inflater.inflate(R.layout.list_item_holds_color, null)
            val ivColor = layoutHoldingPie.findViewById<View>(R.id.iv_color) as CircleImageView
            val tvTitle = layoutHoldingPie.findViewById<View>(R.id.tv_project) as TextView
            val tvPercent = layoutHoldingPie.findViewById<View>(R.id.tv_proportion) as TextView
            // The legend dot uses the same index-based color as the slice entry, so legend row i
            // and color i match.
            ivColor.setImageDrawable(ColorDrawable(arrayColors[i % arrayColors.size]))
            tvTitle.text = itemData[0]
            tvPercent.text = itemData[1]
            layoutPie.addView(layoutHoldingPie)
        }
        // The header row is built after the loop and inserted at index 0, so it sits above the
        // legend rows. Its dot is INVISIBLE rather than GONE, so its text columns still line up
        // with the rows below.
        val layoutPieTitle = inflater.inflate(R.layout.list_item_holds_color, null) as ViewGroup
        val ivColor = layoutPieTitle.findViewById<View>(R.id.iv_color) as CircleImageView
        val tvTitle = layoutPieTitle.findViewById<View>(R.id.tv_project) as TextView
        val tvPercent = layoutPieTitle.findViewById<View>(R.id.tv_proportion) as TextView
        tvTitle += "项目"
        tvPercent += "占比"
        tvTitle.setTextColor(getContext2().getSkinColor(R.color.text_color_10))
        tvPercent.setTextColor(getContext2().getSkinColor(R.color.text_color_10))
        tvTitle.textSize = 11f
        tvPercent.textSize = 11f
        ivColor.visibility = View.INVISIBLE
        layoutPie.addView(layoutPieTitle, 0)

        val helper: StockChartHelper = getChartHelper()
        // The slices are drawn from the whole item through the helper, which this first call
        // obtains from the Lazy.
        helper.showProfilePie(chart, type as? ProfileHomeItemArray ?: return)
    }

    /**
     * Fills the type 6 column with two-column rows of name and value. The row background is white
     * in day mode and a night color otherwise. Both the header and the label lead to the
     * shareholder list.
     */
    private fun renderShareholderSection(
        tvTopName: TextView,
        type: ProfileHomeBaseType,
        tvMoreType: TextView,
        tvEmtry: TextView,
        layoutContent: LinearLayout,
        inflater: LayoutInflater,
        activity: SystemBasicSubActivity,
        viewContainer: View,
        stockName: String,
        code: String,
    ) {
        tvTopName.setText(type.name)
        if ("1" == type.more) tvMoreType.visibility = View.VISIBLE
        else {
            tvMoreType.setCompoundDrawables(null, null, null, null)
            tvMoreType.setText("")
        }

        //股东，多个父控布局
        tvMoreType.setText(if (TextUtils.isEmpty(type.date)) "详情" else type.date)
        val data = type as ProfileHomeItemKey
        if (StringUtil.isListEmpty(data.list)) {
            tvEmtry.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
        }

        layoutContent.removeAllViews()

        val itemInflater = LayoutInflater.from(layoutContent.context)
        // The range 0..<size visits each row once; an empty list adds no rows.
        for (i in 0..<data.list.size) {
            val row = data.list[i]
            val binding = ProfileColumnTwoItem2SkinBinding.inflate(itemInflater, layoutContent, false)
            binding.itemLayout.setBackgroundColor(
                activity.getResColor(if (isDayMode()) R.color.white else R.color.f8f8f8_150_63)
            )
            binding.tvTab0.text = row.name
            binding.tvTab2.text = row.getVal()
            layoutContent.addView(binding.root)
        }

        viewContainer.setOnClickListener {
            fireShareholderMoreClick(tvMoreType, it)
        }
        tvMoreType.setOnClickListener {
            openShareholderList(type, stockName, code, activity, it)
        }
    }

    /**
     * This is the header's listener target. performClick runs tvMoreType's listener, so a header
     * tap navigates only through openShareholderList. layoutContainer is not read.
     */
    private fun fireShareholderMoreClick(tvMoreType: TextView, layoutContainer: View?) {
        tvMoreType.performClick() //模拟点击event
    }

    /**
     * Opens the shareholder list for this stock unless more is "0"; the !! throws if type is null.
     */
    private fun openShareholderList(
        type: ProfileHomeBaseType?,
        stockName: String,
        code: String,
        activity: SystemBasicSubActivity,
        layoutContainer: View?,
    ) {
        if ("0" == type!!.more) return

        val mb = ActivityRequestContext()
        mb.stockName = stockName
        mb.innerCode = code
        activity.moveNextActivity(ProfileShareholderActivity::class.java, mb)
    }

    /**
     * Fills the type 7 column with three-column dividend rows; list row 0 is styled as the header
     * row.
     */
    private fun renderDividendSection(
        tvTopName: TextView,
        type: ProfileHomeBaseType,
        tvMoreType: TextView,
        tvEmtry: TextView,
        layoutContent: LinearLayout,
        activity: SystemBasicSubActivity,
        viewContainer: View,
        stockName: String,
        code: String,
    ) {
        tvTopName.setText(type.name)
        if ("1" == type.more) tvMoreType.visibility = View.VISIBLE
        else {
            tvMoreType.setCompoundDrawables(null, null, null, null)
            tvMoreType.setText("")
        }

        val data = type as ProfileHomeItemArray
        if (StringUtil.isListEmpty(data.list)) {
            tvEmtry.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
        }

        //历史分红，多个父控布局
        layoutContent.removeAllViews()

        val itemInflater = LayoutInflater.from(layoutContent.context)
        for (i in data.list.indices) {
            // Each row is read as a string array with at least three elements. With fewer, the
            // per-row catch stops setting text, so the remaining cells keep their layout text.
            val row = data.list[i] as Array<String>
            val binding = ProfileColumnThreeItemSkinBinding.inflate(itemInflater, layoutContent, false)
            binding.itemLayout.setBackgroundColor(
                activity.getResColor(if (isDayMode()) R.color.white else R.color.f8f8f8_150_63)
            )

            var textColor: Int
            try {
                // Row 0 is the column header; it is drawn in white in night mode and in the body
                // color in day mode. Every later row uses the mode-dependent body color.
                if (i == 0) {
                    textColor = if (isDayMode()) R.color.text_color_7 else R.color.ffffff
                    binding.tvTab0.setTextColor(activity.getResColor(textColor))
                    binding.tvTab1.setTextColor(activity.getResColor(textColor))
                    binding.tvTab2.setTextColor(activity.getResColor(textColor))
                } else {
                    textColor = if (isDayMode()) R.color.text_color_7 else R.color.white
                    binding.tvTab0.setTextColor(activity.getResColor(textColor))
                    binding.tvTab1.setTextColor(activity.getResColor(textColor))
                    binding.tvTab2.setTextColor(activity.getResColor(textColor))
                }
                binding.tvTab0.setText(row.get(0))
                binding.tvTab1.setText(row.get(1))
                binding.tvTab2.setText(row.get(2))
            } catch (e: Exception) {
            }
            // Added outside the try, so a row that fails while its text is being set is still
            // shown.
            layoutContent.addView(binding.root)
        }

        viewContainer.setOnClickListener {
            fireDividendMoreClick(tvMoreType, it)
        }
        tvMoreType.setOnClickListener {
            openDividendList(type, stockName, code, activity, it)
        }
    }

    /**
     * Uses the same routing as the other sections: a header tap becomes a label click, which
     * openDividendList handles.
     */
    private fun fireDividendMoreClick(tvMoreType: TextView, layoutContainer: View?) {
        tvMoreType.performClick() //模拟点击event
    }

    /**
     * Opens the dividend list unless more is "0"; any other value, including one that is not "1",
     * navigates.
     */
    private fun openDividendList(
        type: ProfileHomeBaseType?,
        stockName: String,
        code: String,
        activity: SystemBasicSubActivity,
        layoutContainer: View?,
    ) {
        if ("0" == type!!.more) return

        val mb = ActivityRequestContext()
        mb.stockName = stockName
        mb.innerCode = code
        activity.moveNextActivity(ProfileDividendListActivity::class.java, mb)
    }

    /**
     * Reads the Lazy's value; by the kotlin.Lazy contract, the value does not change once it has
     * been initialized.
     */
    private fun getChartHelper(): StockChartHelper {
        return chartHelper.value
    }

    /**
     * A header tap for types 1 and 2 is forwarded to the label, whose listener decides whether to
     * navigate and where.
     */
    private fun fireKeyIndicatorMoreClick(tvMoreType: TextView, layoutContainer: View?) {
        tvMoreType.performClick() //模拟点击event
    }

    /**
     * Picks the target by section type: "1" opens the key indicator page, and any other type (only
     * "2" reaches here) opens the concept page. Both pages receive the stock name and inner code,
     * and more "0" blocks both.
     */
    private fun openKeyIndicatorOrConcept(
        type: ProfileHomeBaseType?,
        stockName: String,
        code: String,
        activity: SystemBasicSubActivity,
        layoutContainer: View?,
    ) {
        if ("0" == type!!.more) return
        if ("1" == type.type) {
            val mb = ActivityRequestContext()
            mb.stockName = stockName
            mb.innerCode = code
            activity.moveNextActivity(ProfileKeyIndicatorActivity::class.java, mb)
        } else {
            val mb = ActivityRequestContext()
            mb.innerCode = code
            mb.stockName = stockName
            activity.moveNextActivity(ProfileConceptActivity::class.java, mb)
        }
    }

    /**
     * Fills the type 4 company column with key/value rows. Each row hides its anchor line, colors
     * the value with a skin color and sets its background by day or night mode.
     */
    private fun renderCompanySection(
        viewFlag: View,
        tvTopName: TextView,
        type: ProfileHomeBaseType,
        tvMoreType: TextView,
        tvEmtry: TextView,
        layoutContent: LinearLayout,
        activity: SystemBasicSubActivity,
        viewContainer: View,
        stockName: String,
        code: String,
    ) {
        viewFlag.visibility = View.GONE
        tvTopName.text = type.name
        if ("1" == type.more) tvMoreType.visibility = View.VISIBLE
        else {
            tvMoreType.setCompoundDrawables(null, null, null, null)
            tvMoreType.text = ""
        }
        //公司概况，多个父控布局
        val data = type as ProfileHomeItemKey
        if (StringUtil.isListEmpty(data.list)) {
            tvEmtry.visibility = View.VISIBLE
            layoutContent.visibility = View.GONE
        }
        layoutContent.removeAllViews()
        val itemInflater = LayoutInflater.from(layoutContent.context)
        // Each entry becomes one row of name and value; with an empty list, no rows are added, the
        // content stays hidden and the empty text is shown.
        for (item in data.list) {
            val binding = ProfileColumnTwoItemSkin3Binding.inflate(itemInflater, layoutContent, false)
            binding.anchorLine.setVisible(false)
            binding.itemLayout.setBackgroundColor(
                activity.getResColor(if (isDayMode()) R.color.white else R.color.item_bg_night)
            )
            binding.tvKey.text = item.name
            binding.tvExpandable.text = item.getVal()
            binding.tvExpandable.setTextColor(binding.getContext().getSkinColor(R.color.text_color_2))
            layoutContent.addView(binding.root)
        }

        viewContainer.setOnClickListener {
            fireMoreClick(tvMoreType, it)
        }
        tvMoreType.setOnClickListener {
            openCompanyProfile(type, stockName, code, activity, it)
        }
    }

    /**
     * Forwards header taps to the label, so both the header and the label reach
     * openCompanyProfile.
     */
    private fun fireMoreClick(tvMoreType: TextView, layoutContainer: View?) {
        tvMoreType.performClick() //模拟点击event
    }

    /**
     * Opens the company profile page with the stock name and code unless more is "0"; the !!
     * throws if type is null.
     */
    private fun openCompanyProfile(
        type: ProfileHomeBaseType?,
        stockName: String,
        code: String,
        activity: SystemBasicSubActivity,
        layoutContainer: View?,
    ) {
        if ("0" == type!!.more) return

        val mb = ActivityRequestContext()
        mb.stockName = stockName
        mb.innerCode = code
        activity.moveNextActivity(ProfileCompanyActivity::class.java, mb)
    }
}
