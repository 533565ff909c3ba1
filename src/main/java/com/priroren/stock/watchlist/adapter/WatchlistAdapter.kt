/*
 * Binds each watchlist row of the optional-stock layout from a StockDataContext: name, code,
 * price, a tinted change-rate badge, pre- and post-market quote, market and delay tags, per-user
 * badges and an optional market time view. A separate stockList snapshot, passed in through
 * setStockList, is compared with each bound item by innerCode. When the change values differ, the
 * row background is tinted by price direction and faded in, and the snapshot is updated.
 * setSignList and setOptionalMode store state and then rebind every row with notifyDataSetChanged.
 * While binding, event-reminder state is read from and written to the event cache through
 * ActivityHelper.
 */
package com.priroren.stock.watchlist.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.activity.service.OptionService
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.data.entity.GetUserStockSign
import com.priroren.stock.data.resolver.impl.StockDataContext
import com.priroren.stock.db.event.ActivityHelper
import com.priroren.stock.fragment.optionalstock.bean.OptionalStockBean
import com.priroren.stock.greendao.entity.MyStockEventCache
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt.createRectangleDrawable
import com.priroren.stock.kotlin.ktx.getAddr
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.tool.SineBounceInterpolator
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.ui.component.MarketIndexTimeView
import com.priroren.stock.ui.component.adapter.BaseInflateAdapter
import com.priroren.stock.util.StockUtils
import com.priroren.stock.util.TextWidthUtils
import com.priroren.stock.di.ServiceLocator as a

/**
 * The constructor data goes to the base adapter; the flash comparison uses only the separate
 * stockList field.
 */
class WatchlistAdapter(context: Context, data: List<StockDataContext>?) : BaseInflateAdapter<StockDataContext>(context, data) {
    /**
     * Starts empty, so no row flashes until setStockList is called. The list is kept by reference,
     * so bindItem's writes to it change the caller's list too.
     */
    private var stockList: MutableList<StockDataContext> = mutableListOf()
    private val optionalBeans: MutableList<OptionalStockBean.DataBean> = mutableListOf()
    /**
     * Badge source; a row takes the first entry that matches it, by contract code for futures and
     * by innercode otherwise.
     */
    private var signList: List<GetUserStockSign.ListBean> = mutableListOf()

    /**
     * Resolved once at construction through the service locator, then cast to the requested type.
     */
    private val stockTypeService = a.c(StockTypeService::class.java) as StockTypeService
    private val quoteService = a.c(PercentColorHelper::class.java) as PercentColorHelper
    private val optionService = a.c(OptionService::class.java) as OptionService
    /**
     * Starts from optionService's stored flag; setOptionalMode updates both this field and the
     * service.
     */
    private var optionalMode: Boolean = optionService.isShowQuoteTimeView

    /**
     * Uses the position itself as the item type value.
     */
    override fun resolveItemType(position: Int, data: StockDataContext): Int {
        return position
    }

    /**
     * Inflates the same row layout whatever viewType is passed in.
     */
    override fun onCreateDefViewHolder(group: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(group, R.layout.item_optional_stock)
    }

    /**
     * After the base call, the same list is handed to optionService.refreshTimeData.
     */
    override fun R0(data: List<StockDataContext>) {
        super.R0(data)
        optionService.refreshTimeData(data)
    }

    override fun bindItem(
        helper: BaseViewHolder,
        item: StockDataContext,
        position: Int,
        itemType: Int
    ) {
        val acStockName = helper.getView<TextView>(R.id.ac_pswitchstock_stockname)
        val tv_change_rate_value = helper.getView<TextView>(R.id.tv_change_rate_value)
        val ac_pswitchstock_change_rate_value = helper.getView<TextView>(R.id.ac_pswitchstock_change_rate_value)
        val new_stock_format = helper.getView<TextView>(R.id.new_stock_format)
        val tvQuoteSign = helper.getView<TextView>(R.id.stock_sign_img)
        val tvSector = helper.getView<TextView>(R.id.tv_sector)
        val tvDelay = helper.getView<TextView>(R.id.tv_delay_img)
        val acStockCode = helper.getView<TextView>(R.id.ac_pswitchstock_stockcode)
        val item_tag_a = helper.getView<TextView>(R.id.iv_line_top)
        val item_tag_b = helper.getView<TextView>(R.id.iv_line_butt)
        val tvPostTag = helper.getView<TextView>(R.id.tv_post_tag)
        val tvPostPx = helper.getView<TextView>(R.id.tv_post_px)
        val tvPpostUpdown = helper.getView<TextView>(R.id.tv_post_updown)
        val item_ellipsizeend = helper.getView<LinearLayout>(R.id.item_ellipsizeend)

        val margingtag = helper.getView<View>(R.id.tv_financing_img)
        val shortsellingtag = helper.getView<View>(R.id.tv_shortsell_img)

        val iv_item_alert = helper.getView<ImageView>(R.id.iv_item_alert)
        val iv_item_remind = helper.getView<ImageView>(R.id.iv_item_remind)

        // The text size comes from the stock name through TextWidthUtils and is applied before the
        // name text is set.
        acStockName.setTextSize(TextWidthUtils.getHintTextSize(item.stockName).toFloat())

        // Futures rows overwrite stockMarket on the item itself with a string resource. The later
        // market check and bindMarketTag therefore see that value.
        if (item.isFutures == 1) {
            item.stockMarket = StockUtils.getStringById(R.string.futures_str_2)
        }
        //期权
        if (optionalMode) {
            // The name gets 112dp when the market time view is shown and 200dp otherwise.
            acStockName.maxWidth = 112.getDp()
        } else {
            acStockName.maxWidth = 200.getDp()
        }
        // 证券名称
        acStockName.text = getContractName(item)
        //证券代码
        acStockCode.text = getContractCode(item)
        // 优先取涨跌幅，无取百分比
        val change = getChangeRate(item)
        // 涨跌幅
        val changeRate = getChangeRateShow(item)

        ac_pswitchstock_change_rate_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ac_pswitchstock_change_rate_value.setTextColor(StockQuoteFormatter.getColorForText(changeRate))
        // The price prefers nowprice and falls back to newPrice, the same rule getNowPrice
        // applies.
        ac_pswitchstock_change_rate_value.setText(StockQuoteFormatter.stripSignOrDash(if (TextUtils.isEmpty(item.nowprice)) item.newPrice else item.nowprice))

        tv_change_rate_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // The badge background is a rectangle drawable tinted with quoteService's percent colour
        // for changeRate; the text is white on top of it.
        val drawable =
            createRectangleDrawable(quoteService.getPercentTintColor(changeRate), 4)
        tv_change_rate_value.setTextColor(Color.WHITE)
        tv_change_rate_value.setBackground(drawable)
        tv_change_rate_value.setText(StockQuoteFormatter.dashIfEmpty(changeRate))

        // 行情有变化时按涨跌闪烁背景
        for (i in stockList.indices) {
            val st = stockList[i]
            // A row flashes only when both innerCodes are non-empty and equal, at least one of
            // change or changeRate is non-empty, and the snapshot's changeRate or updownrateshow
            // differs. For example, snapshot "1.2" against item "1.5" with prices 10.0 and 10.3
            // gives a red background.
            if (!TextUtils.isEmpty(st.innerCode) && !TextUtils.isEmpty(item.innerCode)) {
                if (TextUtils.equals(st.innerCode, item.innerCode) && (!TextUtils.isEmpty(change) || !TextUtils.isEmpty(
                        changeRate
                    )) &&
                    (!TextUtils.equals(st.changeRate, change) || !TextUtils.equals(
                        st.updownrateshow,
                        changeRate
                    ))
                ) {
                    try {
                        val formerPrice = getNowPrice(st)
                        val nowPrice = getNowPrice(item)
                        // Both prices are parsed with parseLeadingDouble. A higher new price
                        // selects the red background, a lower one green, and an equal one
                        // main_color.
                        val d1 = StockUtils.parseLeadingDouble(formerPrice)
                        val d2 = StockUtils.parseLeadingDouble(nowPrice)
                        if (d2 > d1) {
                            item_ellipsizeend.setBackgroundResource(R.drawable.minus_price_red_bg)
                        } else if (d2 < d1) {
                            item_ellipsizeend.setBackgroundResource(R.drawable.minus_price_green_bg)
                        } else {
                            item_ellipsizeend.setBackgroundResource(R.color.main_color)
                        }
                        // The new values are stored in the snapshot, so a later bind with an
                        // unchanged quote no longer matches and does not flash again.
                        st.changeRate = change
                        st.updownrateshow = changeRate
                        // Fades the row container in from transparent to opaque over 900 ms with
                        // SineBounceInterpolator.
                        val alphaAnimator =
                            ObjectAnimator.ofFloat(item_ellipsizeend, "alpha", 0f, 1f)
                        alphaAnimator.duration = 900
                        alphaAnimator.interpolator = SineBounceInterpolator()
                        alphaAnimator.repeatMode = ValueAnimator.REVERSE
                        alphaAnimator.start()
                        // Writes back the same object that was just mutated.
                        stockList.set(i, st)
                    } catch (e: Exception) {
                        // Parse or animation failures are only printed; binding of the row
                        // continues.
                        e.printStackTrace()
                    }
                }
            }
        }
        // A value longer than 9 characters drops to 14sp. For example, "+1234.56%" (9 characters)
        // stays at 16sp, while "+12345.67%" (10 characters) shrinks. A null value also gets 16sp.
        if (changeRate != null && changeRate.length > 9) {
            tv_change_rate_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            tv_change_rate_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        // 盘前盘后
        if ("1" == item.getUspqphshow() || "2" == item.getUspqphshow()) {
            tvPostTag.visibility = View.VISIBLE
            tvPostPx.visibility = View.VISIBLE
            tvPpostUpdown.visibility = View.VISIBLE
            when (item.getUspqphshow()) {
                "1" -> {
                    stockTypeService.setPreMarketTag(tvPostTag)
                }
                "2" -> {
                    stockTypeService.setPostMarketTag(tvPostTag)
                }
            }
            tvPostPx.text = item.uspx
            tvPpostUpdown.text = item.usupdownrate
        } else {
            tvPostTag.visibility = View.GONE
            tvPostPx.visibility = View.GONE
            tvPpostUpdown.visibility = View.GONE
        }

        /* 美股市场标签*/
        if (TextUtils.equals(
                "19",
                StockUtils.nonNullString(item.stockMarket)
            ) || TextUtils.equals("20", StockUtils.nonNullString(item.stockMarket))
        ) {
            // Only market "20" shows the two tag views; "19" and every other market hide them.
            if (TextUtils.equals(item.stockMarket, "20")) {
                item_tag_a.visibility = View.VISIBLE
                item_tag_b.visibility = View.VISIBLE
            } else {
                item_tag_a.visibility = View.GONE
                item_tag_b.visibility = View.GONE
            }
        } else {
            item_tag_a.visibility = View.GONE
            item_tag_b.visibility = View.GONE
        }

        // 延时的处理
        if (!StringUtil.isEmpty(item.getDelay())) {
            // For delay "1", the tag is shown and its background restyled with a 1px text_blue
            // stroke, a main_color fill and a 2f corner radius. Each cast expects a
            // GradientDrawable and throws otherwise.
            if ("1" == (item.getDelay())) {
                tvDelay.setVisibility(View.VISIBLE)
                val drawable = tvDelay.getBackground() as GradientDrawable
                drawable.setStroke(1, StockUtils.getColorById(R.color.text_blue))
                val drawable1 = tvDelay.getBackground() as GradientDrawable
                drawable1.setColor(StockUtils.getColorById(R.color.main_color))
                val corners = tvDelay.getBackground() as GradientDrawable
                // radis为角弧度
                corners.cornerRadius = 2.0f
            } else {
                tvDelay.setVisibility(View.GONE)
            }
        } else {
            tvDelay.setVisibility(View.GONE)
        }

        // Every badge is hidden before signList is scanned, because bindBadges only makes views
        // visible. Without this reset, badges from an earlier bind would stay on screen.
        tvQuoteSign.visibility = View.GONE
        margingtag.visibility = View.GONE
        shortsellingtag.visibility = View.GONE

        iv_item_remind.visibility = View.GONE
        iv_item_alert.visibility = View.GONE
        new_stock_format.visibility = View.GONE
        for (bean in signList) {
            /**处理持仓标识*/
            if (item.isFutures == 1) {
                // On a futures match, bean.innercode is overwritten with the contract code, so the
                // event cache is keyed by contract code. The reminder icon is then hidden even if
                // updateEventImage just showed it or inserted a cache record.
                if (TextUtils.equals(item.contractcode, bean.getContractCode())) {
                    bean.innercode = bean.getContractCode()
                    bindBadges(
                        new_stock_format,
                        tvQuoteSign,
                        margingtag,
                        shortsellingtag,
                        iv_item_remind,
                        iv_item_alert,
                        bean
                    )
                    iv_item_remind.visibility = View.GONE
                    break
                } else {
                    continue
                }
            } else {
                // Non-futures rows match on innerCode; the first matching bean binds its badges
                // and the scan stops.
                if (TextUtils.equals(item.getInnerCode(), bean.innercode)) {
                    bindBadges(
                        new_stock_format,
                        tvQuoteSign,
                        margingtag,
                        shortsellingtag,
                        iv_item_remind,
                        iv_item_alert,
                        bean
                    )
                    break
                } else {
                    continue
                }
            }
        }

        // Runs on every bind, after the badges: the market tag plus the styling of the delay,
        // margin, short and holding tags.
        stockTypeService.bindMarketTag(item.stockMarket, tvSector, false)
        stockTypeService.styleDelayTag(tvDelay)
        // Looks up the same views as margingtag and shortsellingtag again, this time typed as
        // TextView.
        stockTypeService.styleMarginTag(helper.getView<TextView>(R.id.tv_financing_img))
        stockTypeService.styleShortTag(helper.getView<TextView>(R.id.tv_shortsell_img))
        stockTypeService.styleHoldingTag(tvQuoteSign, false)

        val marketTime = helper.getView<MarketIndexTimeView>(R.id.mt_view)
        // The time view gets the market, stock code and the same tint as the badge. Its key is the
        // text of this.getAddr(), a colon and the position, e.g. "<addr>:3". When the mode is off,
        // INVISIBLE keeps the view's space in the layout.
        if (optionalMode) {
            marketTime.drawShadow = true
            marketTime.visibility = View.VISIBLE
            val market = item.stockMarket
            val stockCode = item.getStockCode()
            optionService.bindMarketIndexTimeView(
                marketTime,
                market,
                stockCode,
                quoteService.getPercentTintColor(changeRate),
                this.getAddr().toString() + ":" + position
            )
        } else {
            marketTime.visibility = View.INVISIBLE
        }
    }

    fun getOptionalMode(): Boolean = optionalMode

    /**
     * Replaces the badge source and rebinds every row.
     */
    fun setSignList(signList: List<GetUserStockSign.ListBean>) {
        this.signList = signList
        notifyDataSetChanged()
    }

    /**
     * Does not rebind; the new list only affects comparisons on later binds.
     */
    fun setStockList(stockList: MutableList<StockDataContext>) {
        this.stockList = stockList
    }

    /**
     * Persists the mode in optionService and rebinds, so name widths and time views switch
     * together.
     */
    fun setOptionalMode(mode: Boolean) {
        this.optionalMode = mode
        optionService.setShowQuoteTimeView(mode)
        notifyDataSetChanged()
    }

    /**
     * Uses changeRate unless it is empty, then updownrate.
     */
    private fun getChangeRate(item: StockDataContext): String {
        return if (!TextUtils.isEmpty(item.changeRate)) {
            item.changeRate
        } else {
            item.updownrate
        }
    }

    /**
     * Uses nowprice unless it is empty, then newPrice.
     */
    private fun getNowPrice(item: StockDataContext): String {
        return if (!TextUtils.isEmpty(item.nowprice)) {
            item.nowprice
        } else {
            item.newPrice
        }
    }

    /**
     * Futures prefer contractcode and fall back to stockCode when it is empty; the result may be
     * null.
     */
    private fun getContractCode(item: StockDataContext): String? {
        var code: String?
        if (item.isFutures == 1) {
            code = item.contractcode
            if (TextUtils.isEmpty(code)) {
                code = item.stockCode
            }
        } else {
            code = item.stockCode
        }
        return code
    }

    /**
     * Same fallback as getContractCode, using contractname and stockName.
     */
    private fun getContractName(item: StockDataContext): String? {
        var name: String?
        if (item.isFutures == 1) {
            name = item.contractname
            if (TextUtils.isEmpty(name)) {
                name = item.stockName
            }
        } else {
            name = item.stockName
        }
        return name
    }

    /**
     * Checks updownrateshow first and falls back to changeRateShow.
     */
    private fun getChangeRateShow(item: StockDataContext): String {
        return if (TextUtils.isEmpty(item.updownrateshow)) {
            item.changeRateShow
        } else {
            item.updownrateshow
        }
    }

    /**
     * Only ever makes views visible and relies on bindItem's reset to hide them. Each background
     * is cast to GradientDrawable and recoloured in place. A stocktype of 2 or 1 shows the
     * matching new-stock label with a red fill; any other value leaves that view as it was.
     */
    private fun bindBadges(
        forStockType: TextView,
        quoteSign: TextView,
        financingTag: View,
        shortsellTag: View,
        reminder: ImageView,
        alert: ImageView,
        bean: GetUserStockSign.ListBean
    ) {
        // 新股
        if (bean.stocktype == 2) {
            val drawable = forStockType.getBackground() as GradientDrawable
            drawable.setColor(StockUtils.getColorById(R.color.text_btn_solid_red_pressed))
            forStockType.visibility = View.VISIBLE
            forStockType.text = "次新"
        } else if (bean.stocktype == 1) {
            val drawable = forStockType.getBackground() as GradientDrawable
            drawable.setColor(StockUtils.getColorById(R.color.text_btn_solid_red_pressed))
            forStockType.visibility = View.VISIBLE
            forStockType.text = "新股"
        }
        /**处理持仓标识*/
        if (bean.sign == 1 || bean.sign == 2) {
            quoteSign.text = "持仓"
            val drawable = quoteSign.getBackground() as GradientDrawable// 获得按钮的Drawable对象，强转为shape
            drawable.setColor(StockUtils.getColorById((R.color.stockdetail_fenshi_middle_line)))// 动态改变shape改变颜色
            quoteSign.visibility = View.VISIBLE
        }
        /**融资融券标识*/
        if (bean.ismargin == 1) {
            financingTag.visibility = View.VISIBLE
            val marginTag = financingTag.getBackground() as GradientDrawable
            // radis为角弧度
            marginTag.cornerRadius = 2f
            marginTag.setStroke(1, StockUtils.getColorById(R.color.text_blue))
        }
        /**是否可卖空 卖空标签*/
        if (bean.isshortsell == 1) {
            shortsellTag.visibility = View.VISIBLE
            val drawable1 = shortsellTag.getBackground() as GradientDrawable
            // radis为角弧度
            drawable1.cornerRadius = 2f
            drawable1.setStroke(1, StockUtils.getColorById(R.color.text_blue))
        }
        // The event reminder is decided from the cache first; the price alert icon is then shown
        // if haspricewarn is 1.
        val innerCode = bean.innercode
        updateEventImage(innerCode, bean.eventid, reminder)
        //处理提醒标识
        if (bean.haspricewarn == 1) {
            alert.visibility = View.VISIBLE
        }
    }

    /**
     * An empty event id hides the reminder. Otherwise the cache is queried by innerCode and event
     * id. With no record, a status-0 record is inserted and the icon shown. With a record, the
     * icon shows only while that record's status is 0.
     */
    private fun updateEventImage(innerCode: String, mEventId: String?, iv_item_remind: ImageView) {
        if (StringUtil.isEmpty(mEventId)) {
            iv_item_remind.visibility = View.GONE
            return
        }
        try {
            val list = ActivityHelper.getInstance().queryEventCache(innerCode, mEventId)
            if (StringUtil.isListEmpty(list)) {
                //没有查到，将新数据保存
                val cache = MyStockEventCache(innerCode, mEventId, 0)
                ActivityHelper.getInstance().insertEventCache(cache)
                iv_item_remind.visibility = View.VISIBLE
            } else {
                //查到了按照正常逻辑走
                val cach = list[0]!!
                if (cach.status == 0) {
                    iv_item_remind.visibility = View.VISIBLE
                } else {
                    iv_item_remind.visibility = View.GONE
                }
            }
        } catch (e1: Exception) {
            // On a cache error the reminder keeps the visibility it already had, which is GONE
            // after bindItem's reset.
            e1.printStackTrace()
        }
    }
}
