/*
 * Turns market codes and flags into small styled label TextViews, and fills horizontal rows of
 * stock-name and change-rate labels that open a stock screen when tapped. bindMarketTag and
 * bindMarketTagWithColor run a market string through the same ordered checks to pick US, HK, SZ,
 * FU or SH. The first applies a drawable background; the second builds a tinted rounded background
 * from a single hex color. Plate codes are resolved through isPlateCode, plateTypeOf and the
 * PlateType enum. bindBulletinStocks and bindIpoStocks create views for up to two stocks and pass
 * each name/rate pair to bindStockRow, which picks colors from the parsed rate.
 */
package com.priroren.stock.activity.service

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.ipo.iponews.bean.IPONewsBean
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.pathDrawable
import com.priroren.stock.kotlin.ktx.plusAssign
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.upDownRateToDouble
import com.priroren.stock.kotlin.ktx.withMargin
import com.priroren.stock.tool.StringUtil
import com.priroren.stock.util.StockUtils

/**
 * Keeps no per-view state apart from the plateCodes list and the single tagDrawable instance;
 * every method writes directly into the views passed to it.
 */
class StockTypeService : BaseStockActivity() {

    /**
     * 清除标签
     * @param textView 目标 TextView
     */
    fun clearTag(textView: TextView) {
        // Dropping the background removes any drawable or GradientDrawable set by the tag methods
        // below, so a recycled view shows no leftover label shape.
        textView.background = null
        textView += ""
    }

    /**
     * 板块枚举
     */
    enum class PlateType(
        val marketDetail: String,
        val marketName: String,
        val marketSymbol: String
    ) {
        // 美股
        USIndustoryPlate("36", "美股行业板块", "US"),
        /**
         * Each constant's code is unique, which plateTypeOf relies on to map a code back to
         * exactly one constant.
         */
        USConceptPlate("37", "美股概念板块", "US"),
        USTerritoryPlate("38", "美股地域板块", "US"),

        // 港股
        HKIndustoryPlate("46", "港股行业板块", "HK"),
        HKConceptPlate("47", "港股概念板块", "HK"),
        HKTerritoryPlate("48", "港股地域板块", "HK");

        /**
         * Both checks go by marketDetail only: "36" to "38" count as US and "46" to "48" as HK. So
         * every constant passes exactly one of the two, and marketSymbol holds the same split.
         */
        fun isUsPlate(): Boolean {
            return marketDetail == "36" || marketDetail == "37" || marketDetail == "38"
        }

        fun isHkPlate(): Boolean {
            return marketDetail == "46" || marketDetail == "47" || marketDetail == "48"
        }
    }

    /**
     * Must list the same codes as PlateType.marketDetail. isPlateCode reads only this list, while
     * plateTypeOf matches against the enum.
     */
    private val plateCodes = listOf("36", "37", "38", "46", "47", "48")

    /**
     * Exact, case-sensitive match on the code string. For example, "47" gives HKConceptPlate,
     * while null, "" or "49" give null.
     */
    fun plateTypeOf(code: String?): PlateType? {
        return when (code) {
            PlateType.USIndustoryPlate.marketDetail -> PlateType.USIndustoryPlate
            PlateType.USConceptPlate.marketDetail -> PlateType.USConceptPlate
            PlateType.USTerritoryPlate.marketDetail -> PlateType.USTerritoryPlate
            PlateType.HKIndustoryPlate.marketDetail -> PlateType.HKIndustoryPlate
            PlateType.HKConceptPlate.marketDetail -> PlateType.HKConceptPlate
            PlateType.HKTerritoryPlate.marketDetail -> PlateType.HKTerritoryPlate

            else -> null
        }
    }

    /**
     * Null short-circuits to false before the lookup. "36" gives true; "39" or " 36" give false.
     */
    fun isPlateCode(code: String?): Boolean = code != null && plateCodes.contains(code)

    /** 设置 16dp 图标 */
    fun setIndicatorIcon(iv: ImageView) {
        // The image is set even when the view has no layout params yet.
        iv.setImageResource(R.drawable.star)
        // The fields change in place without calling setLayoutParams, so the 16dp size takes
        // effect at the view's next layout pass. A view without layout params keeps its size.
        iv.layoutParams?.apply {
            height = 16.getDp()
            width = 16.getDp()
        }
    }

    /**
     * 显式设置 FU 标签样式
     * @param textView 目标 TextView
     * @param isCompact 是否应用紧凑样式
     */
    fun showFuTag(textView: TextView, isCompact: Boolean) {
        // Any exception, including a failed drawable lookup or the compact step, leaves the label
        // INVISIBLE, which still reserves its space in the layout.
        try {
            val context = textView.context
            val resources = context.resources

            // 应用紧凑样式
            if (isCompact) {
                // Runs before the text is set, so the compact size and padding already apply when
                // the FU text is measured.
                applyCompactTextStyle(textView)
            }

            textView.text = "FU"
            val background = resources.getDrawable(R.drawable.fu_off_ex_bg)
            textView.background = background
            textView.visibility = View.VISIBLE

        } catch (e: Exception) {
            // 异常处理：隐藏标签
            textView.visibility = View.INVISIBLE
        }
    }

    /**
     * 蓝字标签
     * @param view 目标 TextView，为空时不处理
     * @param isCompact 是否应用紧凑加粗样式
     */
    fun styleBlueTag(view: TextView?, isCompact: Boolean) {
        if (view == null) {
            return
        }
        // The background comes from a raw resource id rather than a named R.drawable entry.
        view.setBackgroundResource(2131230995)
        view.setTextColor(Color.parseColor("#FF4C8BFF"))
        // In compact mode the view is sized to its content, uses bold 8sp text and gets 2dp
        // padding on every side. toInt truncates each pixel value, so 5.5 becomes 5.
        if (isCompact) {
            // The safe call skips resizing when the view has no layout params, unlike the other
            // compact styles, which reassign tv.layoutParams directly.
            view.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            view.setTypeface(null, Typeface.BOLD)
            view.gravity = Gravity.CENTER
            view.setIncludeFontPadding(false)
            view.setPadding(2f.getDp().toInt(), 2f.getDp().toInt(), 2f.getDp().toInt(), 2f.getDp().toInt())
            view.textSize = 8f
        }
    }

    /**
     * 市场标签（含前缀）
     * @param market 市场代码，如 "8"/"7" -> US, "5"/"6"/"17"/"18"/"21" -> HK, "2" -> SZ，板块代码按美股/港股显示，其余 -> SH
     * @param textView 目标 TextView
     * @param isCompact 是否应用紧凑样式
     */
    fun bindMarketTag(market: String, textView: TextView, isCompact: Boolean) {
        // Only Resources.NotFoundException is caught here. Any other exception propagates to the
        // caller with the view left half-styled.
        try {
            val context = textView.context
            val resources = context.resources

            // 应用紧凑样式
            if (isCompact) {
                applyCompactTextStyle(textView)
            }

            // 根据 market 参数决定显示内容和背景
            var backgroundDrawable: Drawable = resources.getDrawable(R.drawable.market_sh)

            // The first matching branch wins. Numeric codes and names are tested before plate
            // codes, so "5" is HK by market while "46" reaches the plate branch, and "hk" matches
            // HK because the comparison ignores case.
            when {
                StringUtil.isEmpty(market) -> {
                    // 空值：保持默认背景
                }

                // Example: "7", "8" or "us" all give text "US" with the market_us background.
                market == "8" || market == "7" || "US".equals(market, ignoreCase = true) -> {
                    textView.text = "US"
                    backgroundDrawable = resources.getDrawable(R.drawable.market_us)
                }

                market == "5" || market == "17" || market == "18" || market == "21" || market == "6" || "HK".equals(market, ignoreCase = true) -> {
                    backgroundDrawable = resources.getDrawable(R.drawable.market_hk)
                    textView.text = "HK"
                }

                // SZ shares the market_sh background and differs from SH only in its text.
                market == "2" || "SZ".equals(market, ignoreCase = true) -> {
                    textView.text = "SZ"
                    backgroundDrawable = resources.getDrawable(R.drawable.market_sh)
                }

                "FU".equals(market, ignoreCase = true) -> {
                    textView.text = "FU"
                    backgroundDrawable = resources.getDrawable(R.drawable.fu_off_ex_bg)
                }

                // Plate codes resolve through the enum: "36" to "38" show US and "46" to "48" show
                // HK, each with that market's background.
                isPlateCode(market) -> {
                    val type = plateTypeOf(market)
                    when {
                        type == null -> {
                        }

                        type.isUsPlate() -> {
                            textView.text = "US"
                            backgroundDrawable = resources.getDrawable(R.drawable.market_us)
                        }

                        type.isHkPlate() -> {
                            textView.text = "HK"
                            backgroundDrawable = resources.getDrawable(R.drawable.market_hk)
                        }
                    }
                }

                else -> {
                    // 默认：SH
                    textView.text = "SH"
                    backgroundDrawable = resources.getDrawable(R.drawable.market_sh)
                }
            }

            // Every path that does not throw ends here with the label visible. Empty input keeps
            // whatever text the view already had.
            textView.background = backgroundDrawable
            textView.visibility = View.VISIBLE

        } catch (e: Resources.NotFoundException) {
            // 资源未找到异常，隐藏标签
            e.printStackTrace()
            // INVISIBLE rather than GONE keeps the row's layout from shifting when a resource is
            // missing.
            textView.visibility = View.INVISIBLE
        }
    }

    /**
     * Follows the same branch order as bindMarketTag but produces a hex color instead of a
     * background drawable. The outer catch turns any exception into a hidden label.
     */
    fun bindMarketTagWithColor(market: String, textView: TextView, isCompact: Boolean) {
        try {
            val context = textView.context
            val resources = context.resources

            // 应用紧凑样式
            if (isCompact) {
                applyCompactTextStyle(textView)
            }

            // 根据 market 参数决定显示内容和颜色
            resources.getDrawable(R.drawable.market_sh)
            // 十六进制颜色字符串，为空时不设置颜色
            var textColorHex: String? = "f23030" // 默认红色

            when {
                StringUtil.isEmpty(market) -> {
                    // 空值：不设置颜色
                    textColorHex = null
                }

                market == "8" || market == "7" || "US".equals(market, ignoreCase = true) -> {
                    // 美股：保持默认红色
                    textView.text = "US"
                    resources.getDrawable(R.drawable.market_us)
                }

                // HK, SZ and HK plates all end with "9b7ee6", so they look the same and differ
                // only in text.
                market == "5" || market == "17" || market == "18" || market == "21" || market == "6" || "HK".equals(market, ignoreCase = true) -> {
                    // 港股：紫色
                    resources.getDrawable(R.drawable.market_hk)
                    textView.text = "HK"
                    textColorHex = "9b7ee6"
                }

                market == "2" || "SZ".equals(market, ignoreCase = true) -> {
                    // 深市：紫色
                    textView.text = "SZ"
                    resources.getDrawable(R.drawable.market_sh)
                    textColorHex = "9b7ee6"
                }

                "FU".equals(market, ignoreCase = true) -> {
                    // FU：橙色
                    textView.text = "FU"
                    resources.getDrawable(R.drawable.fu_off_ex_bg)
                    textColorHex = "FFA84B"
                }

                // Plate codes split by region: US plates get "4c8bff", which differs from the
                // default used for plain US codes, and HK plates get "9b7ee6".
                isPlateCode(market) -> {
                    // 板块：US/HK
                    val type = plateTypeOf(market)
                    when {
                        type == null -> {
                            textColorHex = null
                        }

                        type.isUsPlate() -> {
                            // 美股板块：蓝色
                            textView.text = "US"
                            resources.getDrawable(R.drawable.market_us)
                            textColorHex = "4c8bff"
                        }

                        type.isHkPlate() -> {
                            // 港股板块：紫色
                            textView.text = "HK"
                            resources.getDrawable(R.drawable.market_hk)
                            textColorHex = "9b7ee6"
                        }

                        else -> {
                            textColorHex = null
                        }
                    }
                }

                else -> {
                    // 默认：SH，使用默认红色
                    textView.text = "SH"
                    resources.getDrawable(R.drawable.market_sh)
                }
            }

            // With no color chosen, the view is shown with its current text color and background
            // left as they were.
            if (textColorHex == null) {
                textView.visibility = View.VISIBLE
                return
            }

            // A malformed hex string is caught here and hides the label before any color is
            // applied.
            try {
                // 文字色，以及同色 0x19 透明度的背景色
                val textColor = Color.parseColor("#$textColorHex")
                val backgroundColor = Color.parseColor("#19$textColorHex")

                // 创建纯色背景的 GradientDrawable
                val gradientDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // 1dp corners, matching the holding, delay, margin, short and tradable tags.
                    cornerRadius = 1f.getDp().toFloat()
                    setColor(backgroundColor)
                }

                textView.setTextColor(textColor)
                textView.background = gradientDrawable
            } catch (e: Exception) {
                // 解析异常时隐藏
                textView.visibility = View.INVISIBLE
                return
            }
        } catch (e: Exception) {
            // 异常处理：隐藏标签
            textView.visibility = View.INVISIBLE
        }
    }


    /**
     * A single instance is shared by setPreMarketTag and setPostMarketTag. The path runs along the
     * full top edge and down the right side, then returns along the bottom only to 2dp from the
     * left before closing. This leaves a slanted left edge, filled with gray at alpha 0x1A.
     */
    private val tagDrawable = pathDrawable {
        initPaint {
            isAntiAlias = true
            color = Color.parseColor("#1A919CAD")
        }
        initPath {
            moveTo(0f, 0f)
            lineTo(getSize().width(), 0f)
            lineTo(getSize().width(), getSize().height())
            lineTo(2f.getDp(), getSize().height())
            close()
        }
    }

    /** 盘前标签（灰底/灰字） */
    fun setPreMarketTag(tv: TextView) {
        // Reuses the shared tagDrawable, so every pre- and post-market label gets the same
        // drawable object.
        tv.background = tagDrawable
        tv.setIncludeFontPadding(false)
        // tv.layoutParams must be non-null here. The fields are written through the reference
        // before reassigning it, and reassigning asks the view to lay out again with wrap-content
        // size.
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.textSize = 8f
        // 2dp horizontal and 0.5dp vertical padding, each truncated to whole pixels. A 0.5dp value
        // below one pixel becomes 0.
        tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
        tv.text = "盘前"
        tv.setTextColor(Color.parseColor("#FF919CAD"))
    }

    /** 盘后标签（灰底/灰字） */
    fun setPostMarketTag(tv: TextView) {
        // Same styling as setPreMarketTag; only the text differs, so size or color changes must be
        // made in both.
        tv.background = tagDrawable
        tv.setIncludeFontPadding(false)
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.textSize = 8f
        tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
        tv.text = "盘后"
        tv.setTextColor(Color.parseColor("#FF919CAD"))
    }

    /** 持仓标签 */
    fun styleHoldingTag(tv: TextView, isCompact: Boolean) {
        // An opaque red background with white text. Unlike the other tags, the background is not a
        // faded copy of the text color.
        val bgColor = Color.parseColor("#fff92c3d")
        val cornerRadius = 1f.getDp().toFloat()

        // Without compact mode the view keeps its existing size, padding and text size, and only
        // text, color and background change.
        if (isCompact) {
            tv.setIncludeFontPadding(false)
            tv.layoutParams = tv.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tv.textSize = 8f
            tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
            tv.gravity = Gravity.CENTER
        }

        tv.text = "持仓"
        tv.setTextColor(Color.parseColor("#FFFFFFFF"))
        // A new GradientDrawable per call, so each view owns its background and changes to one
        // label do not affect another.
        tv.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(bgColor)
        }
    }

    /** 延时标签（紧凑样式） */
    fun styleDelayTag(tv: TextView) {
        // The background uses the text color's RGB with alpha 0x1A: text #FFFF4D4D over #1aff4d4d,
        // about 10% opacity.
        val bgColor = Color.parseColor("#1aff4d4d")
        val cornerRadius = 1f.getDp().toFloat()

        tv.setIncludeFontPadding(false)
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.textSize = 8f
        tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
        tv.text = "延"
        tv.setTextColor(Color.parseColor("#FFFF4D4D"))
        tv.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(bgColor)
        }
    }

    /** 融资标签（紧凑样式） */
    fun styleMarginTag(tv: TextView) {
        // Same pattern with orange: text #FFFE8730 over #1afe8730.
        val bgColor = Color.parseColor("#1afe8730")
        val cornerRadius = 1f.getDp().toFloat()

        tv.setIncludeFontPadding(false)
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.textSize = 8f
        tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
        tv.text = "融"
        tv.setTextColor(Color.parseColor("#FFFE8730"))
        tv.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(bgColor)
        }
    }

    /** 沽空标签（紧凑样式） */
    fun styleShortTag(tv: TextView) {
        // The same blue pair as styleTradableTag, so the short tag and the tradable tag differ
        // only in their text.
        val bgColor = Color.parseColor("#1A4C8BFF")
        val cornerRadius = 1f.getDp().toFloat()

        tv.setIncludeFontPadding(false)
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.textSize = 8f
        tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
        tv.text = "沽"
        tv.setTextColor(Color.parseColor("#FF4C8BFF"))
        tv.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(bgColor)
        }
    }

    /**
     * 设置当前证券可交易标签
     * @param tv 目标 TextView
     */
    fun styleTradableTag(tv: TextView) {
        // Text #FF4C8BFF over the same RGB at alpha 0x1A.
        val bgColor = Color.parseColor("#1A4C8BFF")
        val cornerRadius = 1f.getDp().toFloat()

        tv.setIncludeFontPadding(false)
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.textSize = 8f
        tv.setPadding(2f.getDp().toInt(), 0.5f.getDp().toInt(), 2f.getDp().toInt(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
        tv.text = "可交易"
        tv.setTextColor(Color.parseColor("#FF4C8BFF"))
        tv.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius
            setColor(bgColor)
        }
    }

    /**
     * 紧凑标签样式（市场/FU）
     */
    private fun applyCompactTextStyle(tv: TextView) {
        // Precondition: the view must already have layout params, because the property writes
        // inside apply throw NullPointerException on a null receiver. The callers' catch blocks
        // then hide the label.
        tv.setIncludeFontPadding(false)
        tv.layoutParams = tv.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // 10sp, which is larger than the 8sp used by the tag methods above.
        tv.textSize = 10f
        // Horizontal padding uses the Int form of getDp, while the vertical 0.5dp is truncated by
        // toInt and can round down to 0 pixels.
        tv.setPadding(2.getDp(), 0.5f.getDp().toInt(), 2.getDp(), 0.5f.getDp().toInt())
        tv.gravity = Gravity.CENTER
    }

    /**
     * 公告股票数据绑定
     */
    fun bindBulletinStocks(
        ll: LinearLayout,
        stock1: BulletinListBean.DataBean.NewsListBean.StockListBean?,
        stock2: BulletinListBean.DataBean.NewsListBean.StockListBean?,
    ) {
        // 基础样式设置
        ll.removeAllViews()
        // Views are removed first so rebinding a recycled layout does not stack old rows.
        ll.orientation = LinearLayout.HORIZONTAL
        ll.gravity = Gravity.CENTER_VERTICAL

        // 最多两支股票，过滤掉名称或涨跌幅为空的项
        data class Row(val stock: BulletinListBean.DataBean.NewsListBean.StockListBean)

        // Keeps stock1 before stock2 and drops any entry that is null or lacks a name or rate. For
        // example, stock1 with a null name and a full stock2 gives one row at index 0, with no
        // margin.
        val rows = listOf(stock1, stock2)
            .filter { it?.stockName != null && it.upDownRate != null }
            .mapNotNull { stock -> stock?.let { Row(it) } }

        // Each row adds a name view and then a rate view, so the layout reads name1, rate1, name2,
        // rate2.
        rows.forEachIndexed { index, row ->
            val tvStockName = TextView(ll.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setPadding(
                    8.getDp(), // dp to px
                    1.getDp(), // dp to px
                    8.getDp(), // dp to px
                    1.getDp()  // dp to px
                )
            }
            val tvUpDownRate = TextView(ll.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setPadding(
                    8.getDp(), // dp to px
                    1.getDp(), // dp to px
                    8.getDp(), // dp to px
                    1.getDp()  // dp to px
                )
            }

            ll.addView(tvStockName)

            // The layout params are read after addView, because LinearLayout assigns default
            // params to a child that has none. Before that call the value would be null.
            if (index > 0) { // 第二只股票起加 8 的间距
                val layoutParams = tvStockName.layoutParams
                tvStockName.layoutParams = layoutParams.withMargin(8)
            }
            ll.addView(tvUpDownRate)
            // No arrow and a null status are passed, so only text, colors and backgrounds apply.
            bindStockRow(
                listOf(tvStockName,tvUpDownRate),
                tvStockName,
                tvUpDownRate, null,
                row.stock.stockName,
                row.stock.upDownRate,
                null
            )
            // Taps on either view open the same stock through ScreenRouter.openStockIfValid.
            tvUpDownRate.setOnClickListener {
                openBulletinStockFromView1(row.stock, it)
            }
            tvStockName.setOnClickListener {
                openBulletinStockFromView(row.stock, it)
            }
        }
    }

    /**
     * IPO股票数据绑定
     */
    fun bindIpoStocks(
        ll: LinearLayout,
        stock1: IPONewsBean.DataBean.NewsListBean.StockListBean?,
        stock2: IPONewsBean.DataBean.NewsListBean.StockListBean?
    ) {
        // 基础样式设置
        ll.removeAllViews()
        // Same row building as bindBulletinStocks, using the IPO bean type.
        ll.orientation = LinearLayout.HORIZONTAL
        ll.gravity = Gravity.CENTER_VERTICAL

        // 最多两支股票，过滤掉名称或涨跌幅为空的项
        data class Row(val stock: IPONewsBean.DataBean.NewsListBean.StockListBean)

        // Same filtering as the bulletin rows: at most two rows, in argument order.
        val rows = listOf(stock1, stock2)
            .filter { it?.stockName != null && it.upDownRate != null }
            .mapNotNull { stock -> stock?.let { Row(it) } }

        // 为每只股票创建两个TextView：股票名称和涨跌幅
        rows.forEachIndexed { index, row ->
            val tvStockName = TextView(ll.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setPadding(
                    8.getDp(), // dp to px
                    1.getDp(), // dp to px
                    8.getDp(), // dp to px
                    1.getDp()  // dp to px
                )
            }
            val tvUpDownRate = TextView(ll.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setPadding(
                    8.getDp(), // dp to px
                    1.getDp(), // dp to px
                    8.getDp(), // dp to px
                    1.getDp()  // dp to px
                )
            }

            ll.addView(tvStockName)

            // The second name's layout params are read after addView, which has already given it
            // default params.
            if (index > 0) { // 第二只股票起加 8 的间距
                val layoutParams = tvStockName.layoutParams
                tvStockName.layoutParams = layoutParams.withMargin(8)
                val msg = "1"
                logMessage(msg)
            }
            ll.addView(tvUpDownRate)
            // Called after both views are added, so the background set by bindStockRow covers
            // views already in the layout.
            bindStockRow(
                listOf(tvStockName,tvUpDownRate),
                tvStockName,
                tvUpDownRate, null,
                row.stock.stockName,
                row.stock.upDownRate,
                null
            )
            // The rate view and the name view each get their own listener, and both route to
            // ScreenRouter.openStockIfValid with the same stock fields.
            tvUpDownRate.setOnClickListener {
                openIpoStockFromView1(row.stock, it)
            }
            tvStockName.setOnClickListener {
                openIpoStockFromView(row.stock, it)
            }
        }
    }

    /**
     * 单行股票数据绑定
     */
    fun bindStockRow(
        item: List<View>,
        tvStockName: TextView,
        tvUpDownRate: TextView,
        ivArrow: ImageView?,
        name: String?,
        upDownRate: String?,
        status: Int?
    ) {
        // Only a null name hides the views. An empty name is still bound. INVISIBLE keeps each
        // view's space, and the early return skips every later step, including the status
        // override.
        if (name == null) {
            item.forEach { it.visibility = View.INVISIBLE }
            return
        }
        // The name color comes from the skin regardless of the rate, while the rate color follows
        // the parsed value.
        tvStockName.setTextColor(skinTextColor(upDownRate))
        tvUpDownRate.setTextColor(upDownRateColor(upDownRate))

        // The Elvis fallback keeps the text non-null if ellipsize returns null.
        tvStockName.text = StockUtils.ellipsize(name, 32, 1, 1) ?: ""
        // Null or empty rates display as "0.00%". Any other string is shown unchanged.
        tvUpDownRate.text = upDownRate?.takeIf { it.isNotEmpty() } ?: "0.00%"

        // Every view in item gets the same neutral background, not just the two text views.
        val backgroundColor = neutralColor(upDownRate)
        item.forEach { it.setBackgroundColor(backgroundColor) }

        // A rate that parses to 0.0 still selects arrow_up, but the next line passes false to
        // setVisible for it. If the rate parses to -1.25, arrow_down is chosen and the arrow is
        // shown.
        ivArrow?.setImageResource(
            if (upDownRateToDouble(upDownRate) >= 0.0) R.drawable.arrow_up else R.drawable.arrow_down
        )
        ivArrow?.setVisible(upDownRateToDouble(upDownRate) != 0.0)
        // 状态 0：待上市
        if (status == 0) {
            tvUpDownRate.text = "待上市"
            item.forEach { it.setBackgroundColor(Color.parseColor("#14919cad")) }
        }
    }

    /** 行背景色 */
    private fun neutralColor(upDownRate: String?): Int {
        // Returns one constant gray at alpha 0x14 whatever the rate, the same value the status-0
        // override uses.
        return Color.parseColor("#14919cad")
    }

    /** 股票名称文字色（跟随皮肤） */
    private fun skinTextColor(upDownRate: String?): Int {
        // Uses the skin color resource, so the name color follows the active skin rather than the
        // rate.
        return getContext2().getSkinColor(R.color.C906_skin)
    }

    /** 涨红、跌绿、平灰 */
    private fun upDownRateColor(upDownRate: String?): Int {
        // Example: a parsed 2.3 gives #ffff4d4d, -0.5 gives #ff32be7f, and exactly 0.0 gives gray
        // #ff919cad.
        val rate = upDownRateToDouble(upDownRate)
        if (rate > 0.0) {
            return Color.parseColor("#ffff4d4d")
        }
        if (rate < 0.0) {
            return Color.parseColor("#ff32be7f")
        }
        return Color.parseColor("#ff919cad")
    }


    private fun openBulletinStockFromView1(
        stock: BulletinListBean.DataBean.NewsListBean.StockListBean?,
        view: View
    ) {
        // A null stock returns without navigating. The market value is passed twice: once
        // converted by getMarketCodeId and once as its raw string.
        val s = stock ?: return
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketCodeId(s.market.toString()),
            s.innerCode.toString(),
            s.stockCode,
            s.stockName,
            s.market.toString()
        )
    }

    private fun openBulletinStockFromView(
        stock: BulletinListBean.DataBean.NewsListBean.StockListBean?,
        view: View
    ) {
        // Makes the same openStockIfValid call as openBulletinStockFromView1; bulletin rows use it
        // for taps on the stock name.
        val s = stock ?: return
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketCodeId(s.market.toString()),
            s.innerCode.toString(),
            s.stockCode,
            s.stockName,
            s.market.toString()
        )
    }

    private fun openIpoStockFromView(
        stock: IPONewsBean.DataBean.NewsListBean.StockListBean?,
        view: View
    ) {
        // IPO rows use this for taps on the stock name, with the same argument order as the
        // bulletin handlers.
        val s = stock ?: return
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketCodeId(s.market.toString()),
            s.innerCode.toString(),
            s.stockCode,
            s.stockName,
            s.market.toString()
        )
    }

    private fun openIpoStockFromView1(
        stock: IPONewsBean.DataBean.NewsListBean.StockListBean?,
        view: View
    ) {
        // IPO rows use this for taps on the rate view. A null stock returns without navigating.
        val s = stock ?: return
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketCodeId(s.market.toString()),
            s.innerCode.toString(),
            s.stockCode,
            s.stockName,
            s.market.toString()
        )
    }

}
