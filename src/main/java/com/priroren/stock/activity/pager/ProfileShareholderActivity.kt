/*
 * Builds a stock's share-capital and shareholder screen. onCreate inflates the content binding
 * into the base scroll view and places three ProfileShareholderFragment instances in their
 * containers. It then queues request 590 keyed by the stock's inner code. When updateViewData gets
 * a successful 590 response, setViewInfo fills a shareholder-change table from list[0] and a bar
 * chart and three-column count table from list[1]. It also hands type-filtered sections to the
 * three fragments. The scroll view stays hidden until a response with a non-null list arrives, and
 * pull-down refresh resends the same request.
 */
package com.priroren.stock.activity.pager

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.SystemBasicScrollActivity
import com.priroren.stock.activity.service.StockChartHelper
import com.priroren.stock.data.entity.KeyValueData
import com.priroren.stock.data.entity.ProfileItemData
import com.priroren.stock.data.entity.ProfileUniteResponse
import com.priroren.stock.data.manager.AppEnvironment
import com.priroren.stock.data.resolver.impl.CommonDataParser
import com.priroren.stock.databinding.ItemShareholderChangeBinding
import com.priroren.stock.databinding.ProfileShareholderContentBinding
import com.priroren.stock.fragment.all.ProfileShareholderFragment
import com.priroren.stock.kotlin.ktx.FillType
import com.priroren.stock.kotlin.ktx.Quarter
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.di.ServiceLocator as a
import java.lang.reflect.Method

class ProfileShareholderActivity : SystemBasicScrollActivity() {

    /**
     * Assigned in initView and used by both table builders, so initView must run before any
     * response is rendered.
     */
    lateinit var inflater: LayoutInflater
    lateinit var fragment1: ProfileShareholderFragment
    lateinit var fragment2: ProfileShareholderFragment
    lateinit var fragment3: ProfileShareholderFragment
    lateinit var listRisedownContainer: LinearLayout
    /**
     * Set in initData from initRequest.innerCode; refreshData reads it, so initData has to run
     * before the first request.
     */
    lateinit var code: String
    lateinit var tvColumnTitle1: TextView
    lateinit var tvColumnTitle2: TextView
    lateinit var tvProfileLineTips: TextView
    val chartService: StockChartHelper by a.e(StockChartHelper::class.java, null, null)

    lateinit var binding: ProfileShareholderContentBinding


    /**
     * 股东人数列表，首行为表头
     *
     * @param list
     */
    private fun fillThreeColumnRows(list: MutableList<Array<String>>) {

        // Old rows are removed only inside this check, so an empty list leaves the previous rows
        // on screen.
        if (!StringUtil.isListEmpty(list)) {
            listRisedownContainer.removeAllViews()
            for (i in list.indices) {
                val column = list[i]
                val layoutTable = inflater.inflate(2131494614, null)
                val viewChoose = layoutTable.findViewById<View>(R.id.viewChoose)
                val txtGPDM = layoutTable.findViewById<TextView>(R.id.txtGPDM)
                val txtGPJC = layoutTable.findViewById<TextView>(R.id.txtGPJC)
                val txtLX = layoutTable.findViewById<TextView>(R.id.txtLX)

                // Row 0 is the header that setViewInfo inserts from tabletitle; it gets a fixed
                // translucent background and FC6 text at 11sp. Data rows switch between day and
                // night colors and keep the layout's text size.
                if (i == 0) {
                    viewChoose.setBackgroundColor(Color.parseColor("#19F9FBFD"))
                    txtGPDM.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC6 else R.color.FC6_night))
                    txtGPJC.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC6 else R.color.FC6_night))
                    txtLX.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC6 else R.color.FC6_night))
                    txtGPDM.textSize = 11f
                    txtGPJC.textSize = 11f
                    txtLX.textSize = 11f
                } else {
                    viewChoose.setBackgroundColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC13 else R.color.FC13_night))
                    txtGPDM.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC8 else R.color.FC8_night))
                    txtGPJC.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC8 else R.color.FC8_night))
                    txtLX.setTextColor(getResColor(if (MyApplicationLike.isDayMode()) R.color.FC8 else R.color.FC8_night))
                }

                // Each row array needs at least three entries, or indexing throws here.
                txtGPDM.text = column[0]
                txtGPJC.text = column[1]
                txtLX.text = column[2]
                listRisedownContainer.addView(layoutTable)

            }

        }

    }

    /**
     * 股东人数
     */
    private fun loadChart(list: MutableList<Array<String>>) {
        val barChart = binding.barchartStockPeopleNum
        chartService.showBarChart(barChart,list)
    }

    /**
     * 股东增减持
     */
    private fun renderShareholderChanges(list: List<ProfileItemData>) {
        val linearLayout = binding.llShareholderChange
        // fillType is fixed to none, so only the first branch below runs, and each row keeps the
        // layout params set inside the map.
        val fillType = FillType.none
        linearLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(linearLayout.context)
        // Each entry of list gets its own item binding, created through a reflective inflate
        // lookup that is repeated for every row.
        val views = list.mapIndexed { index, data ->
            // 通过反射调用 ViewBinding 的 inflate(LayoutInflater, ViewGroup, boolean)
            val method: Method? = ItemShareholderChangeBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            if (method == null) {
                throw RuntimeException("error viewBinding class")
            }
            // attachToRoot is false, so rows join linearLayout only in the loop that follows.
            val itemBinding = method.invoke(null, layoutInflater, linearLayout, false) as ItemShareholderChangeBinding
            val (rowData, rowBinding, position) = Quarter(data, itemBinding, index, linearLayout)
            // Any exception while filling a row, such as a row array shorter than four, is
            // swallowed. The row is still added with the fields set before the failure.
            try {
                val row = rowData.row
                val time = row[0]
                val total = row[1]
                val flowStock = row[2]
                val reason = row[3]
                rowBinding.tvTime.plusAssign(time)
                rowBinding.tvTotal.plusAssign(total)
                rowBinding.tvFlowStock.plusAssign(flowStock)
                rowBinding.tvReason.setText(reason)
                // The divider is hidden only on the first row, which is the header of list[0].
                rowBinding.ivDivider.setVisible(position != 0)
                // For example, the header row is 35dp tall and each data row is 55dp, converted
                // through getDp.
                rowBinding.root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (if (position == 0) 35 else 55).getDp())
                // 首行为表头，使用较小字号
                listOf<TextView>(rowBinding.tvTime, rowBinding.tvTotal, rowBinding.tvFlowStock).forEach {
                    it.setTextColor(it.context.getSkinColor(if (position == 0) R.color.C906_skin else R.color.C905_skin))
                    // The header uses 12sp and data rows 14sp; tvReason gets the same sizes
                    // through an explicit SP unit.
                    it.textSize = if (position == 0) 12f else 14f
                }
                rowBinding.tvReason.setTextColor(rowBinding.tvReason.context.getSkinColor(if (position == 0) R.color.C906_skin else R.color.C905_skin))
                rowBinding.tvReason.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (position == 0) 12f else 14f)
            } catch (e: Exception) {
            }
            itemBinding.root
        }
        for (view in views) {
            when (fillType) {
                FillType.none -> linearLayout.addView(view)
                FillType.wrap -> linearLayout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                FillType.fitWidth -> linearLayout.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                else -> {
                }
            }
        }


        if (!StringUtil.isListEmpty(list)) {
            val row1 = list[0].row
            for (i in 1 until list.size) {
                val row = list[i].row
                val rowLayout2 = inflater.inflate(R.layout.item_risedowndate, null)
                val divider2 = TextView(this)
                divider2.width = AppEnvironment.dpToPx(10f, this)
                val txtDate2 = rowLayout2.findViewById<TextView>(R.id.txtGPDM)
                val txtRiseNum2 = rowLayout2.findViewById<TextView>(R.id.txtGPJC)
                val txtDownNum2 = rowLayout2.findViewById<TextView>(R.id.txtLX)
                val txtChangeNum2 = rowLayout2.findViewById<TextView>(2131304289)
                txtDate2.text = row[0]
                txtRiseNum2.text = row[1]
                txtDownNum2.text = row[2]
                txtChangeNum2.text = row[3]

            }
        }

    }


    /**
     * Keeps the scroll view hidden until setViewInfo has data, and titles the page as the stock
     * name plus a fixed suffix.
     */
    private fun initData() {
        scrollView.visibility = View.GONE
        titleNameView.text = "${initRequest.stockName}-股本股东"
        code = initRequest.innerCode
        // The fragments are created with arguments 1, 2 and 3 and filled later by bindData in
        // setViewInfo.
        fragment1 = ProfileShareholderFragment.newInstance(1)
        fragment2 = ProfileShareholderFragment.newInstance(2)
        fragment3 = ProfileShareholderFragment.newInstance(3)

        // commitAllowingStateLoss lets these commits go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment1, fragment1)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment2, fragment2)
            .commitAllowingStateLoss()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment3, fragment3)
            .commitAllowingStateLoss()

    }

    private fun initView() {
        inflater = LayoutInflater.from(this)
        // The binding root is added before the findViewById calls, so those activity-level lookups
        // can reach views inside the inflated content.
        binding = ProfileShareholderContentBinding.inflate(inflater)
        scrollView.addView(binding.root)
        tvColumnTitle1 = findViewById<TextView>(R.id.tv_column_datatitle)
        tvColumnTitle2 = findViewById<TextView>(R.id.tv_column_datatitle_table)
        tvProfileLineTips = findViewById<TextView>(R.id.tv_chart_tips)
        listRisedownContainer = findViewById<LinearLayout>(R.id.risdownlist_id)
    }

    /**
     * Reads list[0] and list[1] directly, so a non-null list must hold at least two sections.
     */
    private fun setViewInfo(response: ProfileUniteResponse) {
        val list = response.list
        if (list == null) {
            return
        }
        scrollView.visibility = View.VISIBLE
        // 1.股东增减持
        tvColumnTitle1.text = list[0].name
        tvColumnTitle2.text = list[1].name
        var tableList = list[1].tablelist
        // The title row is put at index 0 so fillThreeColumnRows styles it as the header. Each
        // response is parsed fresh, so repeated refreshes do not stack titles.
        tableList?.add(0, list[1].tabletitle)
        val column1TableList: List<ProfileItemData> = list[0].list

        renderShareholderChanges(column1TableList)
        loadChart(list[1].chartlist)
        tvProfileLineTips.text = list[1].chartunit
        fillThreeColumnRows(tableList) //股东人数数据
        // Each fragment receives the section that getDataFromType picks for type strings "3", "4"
        // and "5".
        fragment1.bindData(response.getDataFromType("3", list))
        fragment2.bindData(response.getDataFromType("4", list))
        fragment3.bindData(response.getDataFromType("5", list))


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: views and inflater first, then the code and fragments, then the
        // request that needs the code.
        initView()
        initData()
        refreshData()
    }

    override fun pullDownRefresh() {
        refreshData()
    }

    /**
     * Sends request 590 with a single key "code". Its result comes back through updateViewData.
     */
    override fun refreshData() {
        val keyValueDataList = ArrayList<KeyValueData>()
        keyValueDataList.add(KeyValueData("code", this.code))
        val requestItem1 = ActivityRequestContext()
        requestItem1.requestID = 590
        requestItem1.keyValueDatas = keyValueDataList
        addRequestToRequestCache(requestItem1)
    }

    override fun setLayout() {
        setContentView(R.layout.activity_pager_basicdata)
    }

    override fun updateViewData(requestID: Int, viewData: String?) {
        super.updateViewData(requestID, viewData)
        setEnd()
        if (requestID == 590) {
            setEnd()
            // The refresh indicator is stopped before parsing, so it ends even when the body
            // cannot be parsed.
            refreshComplete()
            // A null parse result returns here, and a status other than "success" skips
            // setViewInfo; in both cases the views keep their previous content.
            val response = CommonDataParser.fromJson2(viewData, ProfileUniteResponse::class.java) ?: return
            if (response.status == "success") {
                setViewInfo(response)
            }
        }
    }

    /**
     * Network state changes are ignored by this screen.
     */
    override fun netChanged(isNetOK: Boolean) {

    }
}
