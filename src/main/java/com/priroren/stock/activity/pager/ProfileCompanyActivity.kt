/*
 * Shows a stock's company profile in a scroll view. onCreate inflates the binding, reads the code
 * and name from initRequest and queues request 589 with the code. When updateViewData gets the
 * reply, it parses it into a ProfileUniteResponse, and setViewInfo splits it by type key into
 * three sections: a name/value list, a tabbed table with a pie chart, and a four-column table. The
 * selected tab index is kept in timeType and the tabbed section in profileData, so
 * updateChartSection can redraw the table whenever the tab changes. Pull-down refresh sends the
 * same request again and redraws the sections from the new reply.
 */
package com.priroren.stock.activity.pager

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.SystemBasicScrollActivity
import com.priroren.stock.activity.service.StockChartHelper
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.ProfileItemData
import com.priroren.stock.data.entity.ProfileUniteResponse
import com.priroren.stock.data.resolver.impl.JsonResolver
import com.priroren.stock.databinding.ProfileColumnFourItem3Binding
import com.priroren.stock.databinding.ProfileCompanyContentBinding
import com.priroren.stock.databinding.ProfileCompanyOperateItemBinding
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.ProfileTabTitleView4
import com.priroren.stock.di.ServiceLocator

/**
 * @项目： 公司资料的 主页
 */
class ProfileCompanyActivity : SystemBasicScrollActivity() {

    /**
     * 请求参数
     */
    private var innerCode: String? = null

    /**
     * 类型
     */
    private var timeType: Int = 0

    /**
     * 3
     * 储存 profileData
     */
    private var profileData: ProfileItemData? = null

    /**
     * VBinding
     */
    lateinit var binding: ProfileCompanyContentBinding

    /**
     * Obtained through the ServiceLocator delegate and used only to draw the pie chart in
     * updateChartSection.
     */
    private val chartService: StockChartHelper by ServiceLocator.get(StockChartHelper::class.java, null, null)

    /**
     * 绑定 列表数据
     */
    private fun bindListItems(items: List<ProfileItemData>?, container: LinearLayout) {
        // A null or empty list returns before removeAllViews, so rows from an earlier response
        // stay on screen.
        if (items == null) return
        if (StringUtil.isListEmpty(items)) return

        container.removeAllViews()
        for (index in items.indices) {
            val data = items[index]
            // Inflated without a parent and attached by addView below, one row per item, with its
            // divider tinted for day or night mode.
            val dividerView = layoutInflater.inflate(R.layout.profile_company_market_item, null)
            val firstDivider: View = dividerView.findViewById(R.id.firstDivider)
            val nameView: TextView = dividerView.findViewById(R.id.tvTab0)
            val valueView: TextView = dividerView.findViewById(R.id.tvTab1)
            firstDivider.setBackgroundColor(
                getResColor(
                    if (MyApplicationLike.isDayMode()) R.color.item_line_bg else R.color.item_line_bg_night
                )
            )
            nameView.text = data.name
            valueView.text = data.`val`
            container.addView(dividerView)
        }
    }

    /**
     * 绑定 运营行业上的数据
     */
    private fun bindOperateRows(items: List<Array<String>>, container: LinearLayout) {
        // Row 0 is the title row that updateChartSection puts first; an empty list leaves the
        // container as it was.
        if (StringUtil.isListEmpty(items)) return

        container.removeAllViews()
        val circleColorList = intArrayOf(
            Color.parseColor("#3f92d6"),
            Color.parseColor("#f9c854"),
            Color.parseColor("#ab9ce5"),
            Color.parseColor("#e9b5dd")
        )

        for (index in items.indices) {
            val cells = items[index]
            val rowBinding = ProfileCompanyOperateItemBinding.inflate(layoutInflater, container, true)
            // The palette is offset by one because the title row has no icon. Row 1 gets the first
            // colour and row 4 the fourth; row 0 and rows 5 onward get null, which becomes colour
            // 0 below.
            val circleColor = circleColorList.getOrNull(index - 1)
            log("i:${index - 1} $circleColor", tag = "debug")
            // The icon box is hidden only on the title row.
            rowBinding.clIcon.setVisible(index != 0)

            rowBinding.ivIcon.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 3f.dp
                setColor(circleColor ?: 0)
            }
            rowBinding.root.setBackgroundColor(
                getResColor(
                    if (MyApplicationLike.isDayMode()) R.color.item_line_bg else R.color.item_line_bg_night
                )
            )
            // Title row text uses the orange colours, and data rows use the index text colours,
            // each picked for day or night mode.
            if (index == 0) {
                rowBinding.tvTab0.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                rowBinding.tvTab1.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                rowBinding.tvTab2.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
            } else {
                rowBinding.tvTab0.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
                rowBinding.tvTab1.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
                rowBinding.tvTab2.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
            }

            // Each array must hold at least three strings, or indexing throws
            // ArrayIndexOutOfBoundsException.
            rowBinding.tvTab0.text = cells[0]
            rowBinding.tvTab1.text = cells[1]
            rowBinding.tvTab2.text = cells[2]
        }
    }

    /**
     * Same header-plus-rows layout as bindOperateRows, but with four columns taken from each
     * item's row and no icon; null or empty input keeps the old rows.
     */
    private fun bindColumnRows(items: List<ProfileItemData>?, container: LinearLayout) {
        if (items == null) return
        if (StringUtil.isListEmpty(items)) return

        container.removeAllViews()
        for (index in items.indices) {
            val data = items[index]
            val rowBinding = ProfileColumnFourItem3Binding.inflate(layoutInflater, container, true)
            rowBinding.itemLayout.setBackgroundColor(
                getResColor(
                    if (MyApplicationLike.isDayMode()) R.color.item_line_bg else R.color.item_line_bg_night
                )
            )

            // The first item is styled as the header in orange.
            if (index == 0) {
                rowBinding.tvTab0.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                rowBinding.tvTab1.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                rowBinding.tvTab2.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
                rowBinding.tvTab3.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.orange else R.color.orange_night
                    )
                )
            } else {
                rowBinding.tvTab0.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
                rowBinding.tvTab1.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
                rowBinding.tvTab2.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
                rowBinding.tvTab3.setTextColor(
                    getResColor(
                        if (MyApplicationLike.isDayMode()) R.color.black_index else R.color.black_index_color
                    )
                )
            }

            // row must hold at least four entries.
            rowBinding.tvTab0.text = data.row[0]
            rowBinding.tvTab1.text = data.row[1]
            rowBinding.tvTab2.text = data.row[2]
            rowBinding.tvTab3.text = data.row[3]
        }
    }

    /**
     * 刷新数据
     */
    private fun updateChartSection() {
        // Reads the section stored by setViewInfo; if there is none, or its infolist is empty, the
        // whole second section is hidden.
        val profile = profileData
        val infoList = profile?.infolist
        if (profile == null || StringUtil.isListEmpty(infoList)) {
            binding.secondContainer.visibility = View.GONE
            return
        }
        binding.secondContainer.visibility = View.VISIBLE

        val tableRows = ArrayList<Array<String>>()
        // timeType is the selected tab index and must lie inside infolist's range; for example,
        // tab 1 shows the rows of infolist[1].
        val tableData = profile.infolist[timeType].tablelist
        tableRows.addAll(tableData)
        val tableTitle = profile.infolist[timeType].tabletitle
        // The title array is inserted at index 0 so that bindOperateRows styles it as the header
        // row.
        tableRows.add(0, tableTitle)
        bindOperateRows(tableRows, binding.listContainer2)

        val infoList2 = profile.infolist
        // The pie chart always uses the last infolist entry, whatever tab is selected, so a tab
        // change only changes the table.
        val chartList = infoList2.last().chartlist
        binding.pieContainer.visibility = View.VISIBLE
        chartService.showPieChart(binding.pieChart, chartList)
    }

    private fun initData() {

        // Stays hidden until setViewInfo receives a response with a non-empty list.
        scrollView.visibility = View.GONE

        val request = initRequest
        // innerCode is the only parameter refreshData sends, so this has to run before refreshData
        // in onCreate.
        innerCode = request.innerCode

        titleNameView.text = "${request.stockName}-公司资料"
    }

    /**
     * Has to run before any reply arrives, because binding is lateinit and setViewInfo and
     * updateChartSection read it.
     */
    private fun initView() {
        //绑定 布局
        binding = ProfileCompanyContentBinding.inflate(layoutInflater,scrollView,true)
    }

    private fun setViewInfo(response: ProfileUniteResponse) {
        // A null or empty list leaves the views and the stored profileData as they were.
        if ((response.list?.size ?: 0) == 0) {
            return
        }
        scrollView.visibility = View.VISIBLE

        //基本资料
        val basicData = response.getDataFromType("1",response.list)
        //运营行业
        val operationData = response.getDataFromType("3",response.list)
        // Stored for updateChartSection, which the tab listener calls again later.
        profileData = operationData
        //管理层
        val managementData = response.getDataFromType("2",response.list)

        binding.tvColumnTitle1.text = basicData.name
        binding.tvColumnTitle2.text = operationData.name
        binding.tvColumnTitle3.text = managementData.name

        // Tab titles follow infolist order, so the index the listener receives is the same
        // infolist index that updateChartSection reads.
        if (!StringUtil.isListEmpty(operationData.infolist)) {
            val tabs = ArrayList<String>()
            for (item in operationData.infolist) {
                tabs.add(item.title)
            }
            // setTabs is given 0 as the starting tab; timeType itself only changes through the
            // listener.
            binding.pptTabView.setTabs(tabs, 0, object : ProfileTabTitleView4.TabSelectListener {
                override fun onSelect(index: Int) {
                    setTimeType(index)
                    //更新数据
                    updateChartSection()
                }
            })
        }

        bindListItems(basicData.list, binding.listContainer1)

        // Runs after profileData is set above, which it depends on.
        updateChartSection()

        bindColumnRows(managementData.list, binding.listContainer3)
    }

    /**
     * Only stores the index; a redraw needs a separate call to updateChartSection, as the tab
     * listener makes.
     */
    fun setTimeType(timeType: Int) {
        this.timeType = timeType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an initial request the screen stops here, with no binding, no title and no
        // network request.
        if (initRequest == null ) return

        initView()
        initData()
        refreshData()
    }

    override fun pullDownRefresh() {
        refreshData()
    }

    /**
     * Queues request 589 with the stock code under key "code"; the reply returns through
     * updateViewData with the same ID.
     */
    override fun refreshData() {
        val list = ArrayList<KeyValueData>()
        list.add(KeyValueData("code", innerCode)) //innerCode

        addRequestToRequestCache(ActivityRequestContext().apply {
            requestID = 589
            keyValueDatas = list
        })

    }

    override fun setLayout() {
        setContentView(R.layout.component_basic_stock_content_scroll)
    }



    override fun netChanged(isConnect: Boolean) {
    }

    override fun updateViewData(requestID: Int, returnData: String) {
        super.updateViewData(requestID, returnData)
        // setEnd and refreshComplete run before parsing, so the refresh state ends even when the
        // reply cannot be parsed.
        setEnd()
        refreshComplete()
        when (requestID) {
            589 -> {
                // A null parse result ends handling without touching the views.
                val response = JsonResolver.fromJson2(returnData, ProfileUniteResponse::class.java) ?: return
                setViewInfo(response)

            }
        }
    }

}
