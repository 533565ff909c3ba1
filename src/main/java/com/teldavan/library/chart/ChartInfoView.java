/*
 * Shows a floating panel of price fields for one touched chart point and places it above an anchor
 * view. The host first calls setStockMarket and bindAnchor. updateTouchInfo then picks a time-line
 * or K-line layout from requestFlag, formats the values with QuoteFormatter and asks
 * updateTouchVisibility to show the panel. In portrait, that call shows the second row only for
 * K-line data and positions the panel only when it was hidden. positionTouchLayout turns the
 * anchor's screen position, the bound anchor height and the scroll offset into a top margin.
 * hideTouchInfo sets the panel to GONE, so the next show positions it again.
 */
package com.teldavan.library.chart;

import com.teldavan.library.R;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldavan.library.data.model.ATStockImageEntity;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.ui.stock.StockLabelUtil;
import com.norsatra.base.util.MarketCodes;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;

/**
 * 走势图触摸信息浮层（K线触摸浮窗）。
 * 纯展示组件：根据触摸到的 K 线数据填充价格、涨跌幅、均价、成交量等字段，
 * 位置由外部通过 {@link #bindAnchor(View, View)} + {@link #positionTouchLayout()} 定位。
 */
public class ChartInfoView extends RelativeLayout {

    // ── 触摸浮层 ──
    private LinearLayout kLineTouchLayout;
    private LinearLayout touchTwoLayout;
    private TextView touchTime;
    private TextView touchPriceTitle;
    private TextView touchPrice;
    private TextView touchAveragePriceTitle;
    private TextView touchAveragePrice;
    private TextView touchUpDownRateTitle;
    private TextView touchUpDownRate;
    private TextView touchPrecloseTitle;
    private TextView touchPrecloseText;
    private TextView touchMinimumPriceTitle;
    private TextView touchMinimumPrice;
    private TextView touchTurnoverTitle;
    private TextView touchTurnover;

    // ── 定位辅助 ──
    private View anchorView;
    /**
     * Height of the bound container, measured once in bindAnchor and not refreshed until
     * bindAnchor runs again; it is subtracted from the anchor's screen y.
     */
    private int anchorHeight;
    /**
     * Scroll offset added to the computed top margin; 0 until setScrollViewSlideY is called.
     */
    private int scrollSlideY;
    /**
     * Status bar height in pixels from the platform dimen, or -1 when that resource is not found.
     */
    private int statusBarHeight;

    // ── 品种元信息 ──
    private String stockMarket;

    /**
     * Any requestFlag equal to one of these four values sends updateTouchInfo down the time-line
     * branch; every other value gets the K-line layout.
     */
    private static final int TOUCH_DATA_TYPE_TIME_LINE_NA = 0;
    private static final int TOUCH_DATA_TYPE_INDEX_TIME_LINE = 18;
    private static final int TOUCH_DATA_TYPE_FUND_LINE = 22;
    private static final int TOUCH_DATA_TYPE_VIP_MODEL = 23;

    public ChartInfoView(Context context) {
        this(context, null, 0);
    }

    public ChartInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The touch views are bound during construction, so every later method can reach them
        // without inflating first.
        inflateTouchLayout(context);
    }

    private int getStatusBarHeight(Context context) {
        int result = -1;
        // Looks up the platform's own dimen by name; a resource id of 0 means it is absent, and
        // the -1 default is kept.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void inflateTouchLayout(Context context) {
        // The layout is inflated with attachToRoot false so that its layout params come from this
        // RelativeLayout; it is then added explicitly.
        View touchView = LayoutInflater.from(context).inflate(R.layout.chart_k_line_touch_layout_dt, this, false);
        bindTouchViews(touchView);
        addView(touchView);
    }

    private void bindTouchViews(View touchView) {
        kLineTouchLayout = (LinearLayout) touchView.findViewById(R.id.k_line_touch_llayout);
        touchTwoLayout = (LinearLayout) touchView.findViewById(R.id.touch_two_llayout);
        touchTime = (TextView) touchView.findViewById(R.id.touch_time);
        touchPriceTitle = (TextView) touchView.findViewById(R.id.touch_price_title);
        touchPrice = (TextView) touchView.findViewById(R.id.touch_price);
        touchAveragePriceTitle = (TextView) touchView.findViewById(R.id.touch_average_price_title);
        touchAveragePrice = (TextView) touchView.findViewById(R.id.touch_average_price);
        touchUpDownRateTitle = (TextView) touchView.findViewById(R.id.touch_UpDownRate_title);
        touchUpDownRate = (TextView) touchView.findViewById(R.id.touch_UpDownRate);
        touchPrecloseTitle = (TextView) touchView.findViewById(R.id.touch_preclosepx_title);
        touchPrecloseText = (TextView) touchView.findViewById(R.id.touch_preclosepx_txt);
        touchMinimumPriceTitle = (TextView) touchView.findViewById(R.id.touch_minimum_price_title);
        touchMinimumPrice = (TextView) touchView.findViewById(R.id.touch_minimum_price);
        touchTurnoverTitle = (TextView) touchView.findViewById(R.id.touch_turnover_title);
        touchTurnover = (TextView) touchView.findViewById(R.id.touch_turnover);
    }

    // ══════════════════════════════════════════════
    //  品种判断
    // ══════════════════════════════════════════════

    public boolean isSpecialMarket() {
        // Both comparisons map the current market string through toCategoryCode; category 7 or 9
        // makes updateTouchInfo show the time together with the date on K-line points.
        return (StockLabelUtil.toCategoryCode(stockMarket) == 7
                || StockLabelUtil.toCategoryCode(stockMarket) == 9);
    }

    // ══════════════════════════════════════════════
    //  可见性管理
    // ══════════════════════════════════════════════

    /**
     * 触摸浮层显示控制
     * @param show true=竖屏时显示并定位；false=隐藏
     * @param fullInfo true=显示第二行信息；false=隐藏第二行信息
     */
    public void updateTouchVisibility(final boolean show, boolean fullInfo) {
        // The views are bound in the constructor, so this only returns early if the inflated
        // layout lacks the panel id.
        if (this.kLineTouchLayout == null) {
            return;
        }
        if (show) {
            // In landscape a show request changes nothing, not even the
            // second row.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (fullInfo) {
                    this.touchTwoLayout.setVisibility(View.VISIBLE);
                } else {
                    this.touchTwoLayout.setVisibility(View.GONE);
                }
                // Positions the panel only on the hidden-to-shown change, so repeated show calls
                // while touching do not measure or move it again.
                if (this.kLineTouchLayout.getVisibility() != View.VISIBLE) {
                    positionTouchLayout();
                }
            }
        } else {
            // Hiding touches only the outer panel, so the second-row setting from the last show
            // request stays in place.
            this.kLineTouchLayout.setVisibility(View.GONE);
        }
    }

    // ══════════════════════════════════════════════
    //  工具方法
    // ══════════════════════════════════════════════

    /**
     * 设置 TextView 文本和颜色。
     * 市场为 3/4/6/8 时显示 "--"。
     */
    public void setPriceTextAndColor(TextView tv, String value, int zhenfu) {
        // For these four market strings the value is replaced by "--" and the color is left
        // unchanged, so the view keeps whatever color it last had.
        if ("3".equals(stockMarket) || "4".equals(stockMarket)
                || "6".equals(stockMarket) || "8".equals(stockMarket)) {
            tv.setText("--");
        } else {
            tv.setText(value);
            // The color follows the sign of zhenfu rather than the displayed text, so a caller can
            // color a value by some other difference.
            tv.setTextColor(QuoteFormatter.intChangeColor(zhenfu));
        }
    }

    // ══════════════════════════════════════════════
    //  隐藏 / 锚点 / 定位
    // ══════════════════════════════════════════════

    /** 隐藏触屏浮窗 */
    public void hideTouchInfo() {
        updateTouchVisibility(false, false);
    }

    /**
     * 绑定定位锚点。
     * @param container 用于测量高度的 View
     * @param spView 锚定的子 View
     */
    public void bindAnchor(View container, View spView) {
        // Measures the container at bind time; a later change in its height is not seen until
        // bindAnchor is called again.
        this.anchorHeight = CommonUtils.measureHeight(container);
        this.statusBarHeight = getStatusBarHeight(container.getContext());
        this.anchorView = spView;
    }

    /**
     * Requires bindAnchor to have run first, because anchorView is dereferenced without a check.
     */
    public void positionTouchLayout() {
        int[] loc = new int[2];
        this.anchorView.getLocationOnScreen(loc);
        int leftPx = loc[0];
        // Places the panel above the anchor. For example, an anchor at screen y 800 with a panel
        // height of 120, an anchor height of 300 and a scroll offset of 20 gives a top margin of
        // 400.
        int topPx = (loc[1] - CommonUtils.measureHeight(this.kLineTouchLayout))
                - this.anchorHeight + scrollSlideY;
        CommonUtils.setTopMargin(this.kLineTouchLayout, topPx);
        // Visibility is set after the margin, so the panel first appears at its new position.
        this.kLineTouchLayout.setVisibility(View.VISIBLE);
    }

    // ══════════════════════════════════════════════
    //  核心：触屏信息填充
    // ══════════════════════════════════════════════

    public void updateTouchInfo(ATStockImageEntity entity, IElementData entityData, int imageType,
                                IEntityData ieDataArray, int requestFlag) {
        // A null point leaves the panel as it was. entity must not be null, because its precision
        // is read right after this check.
        if (entityData == null) {
            return;
        }
        int digit = entity.getPoint();
        if (requestFlag == TOUCH_DATA_TYPE_TIME_LINE_NA || requestFlag == TOUCH_DATA_TYPE_INDEX_TIME_LINE
                || requestFlag == TOUCH_DATA_TYPE_FUND_LINE || requestFlag == TOUCH_DATA_TYPE_VIP_MODEL) {
            // ── 分时：价格、均价、涨跌幅 ──
            long closePrice = entityData.getClose();
            // Time-line points are compared with the instrument-wide previous close from entity,
            // while K-line points below use each bar's own previous close.
            long PreClosePrice = entity.lastClosePrice();
            long average = entityData.getVol();
            long priceChange = closePrice - PreClosePrice;
            // The narrowed change drives the color of the price and the average, so both turn the
            // same color as the close moves against the previous close.
            int temp = (int) priceChange;
            // Change rate is scaled by 100*1000, so a change of 5 on a previous close of 1000
            // gives 500. A previous close of 0 gives a rate of 0.
            long upDownRate = PreClosePrice == 0 ? 0L : ((priceChange * 100L * 1000L) / PreClosePrice);
            long turnover = entityData.getTurnover();

            String totalClosePx = QuoteFormatter.formatFixed(closePrice, digit);
            String priceChangeString = QuoteFormatter.formatFixed((int) priceChange, digit);
            String upDownRateString = QuoteFormatter.formatPercent(upDownRate, true);

            // Outside special codes, the volume is divided by 100 and a carry from the
            // tenth-scaled value is added. For example, 12345 becomes 123 plus
            // roundingCarry(1234).
            if (!MarketCodes.isSpecialCode(stockMarket)) {
                average = (average / 100L)
                        + QuoteFormatter.roundingCarry(average / 10L);
            }
            String averageString = QuoteFormatter.formatLargeNumber(average);
            String turnoverString = QuoteFormatter.formatLargeNumber(turnover);

            // 显示/隐藏行
            updateTouchVisibility(true, false);

            // 标签名
            touchPriceTitle.setText("价格");
            touchAveragePriceTitle.setText("均价");
            touchUpDownRateTitle.setText("涨跌幅");

            // ── 均价精度换算 ──
            long postAverage = entityData.getAverage();
            // Averages not on the thousand scale are divided by 10 and roundingCarry of the raw
            // value is added. For example, 123456 becomes 12345 plus roundingCarry(123456), before
            // formatting with the instrument's digit count.
            if (!MarketCodes.usesThousandScale(stockMarket)) {
                postAverage = (postAverage / 10L)
                        + QuoteFormatter.roundingCarry(postAverage);
            }
            String postAverageString = QuoteFormatter.formatFixed(postAverage, digit);

            touchTime.setText(CommonUtils.formatDateTime(entityData.getTimestamp()));
            touchPrice.setText(QuoteFormatter.stripSign(totalClosePx));
            // Goes through setPriceTextAndColor, so the four listed markets show "--" in place of
            // the average.
            setPriceTextAndColor(touchAveragePrice,
                    QuoteFormatter.dashIfEmpty(postAverageString), temp);
            touchUpDownRate.setText(QuoteFormatter.dashIfEmpty(upDownRateString));

            touchPrice.setTextColor(QuoteFormatter.intChangeColor(temp));
            touchUpDownRate.setTextColor(QuoteFormatter.intChangeColor(temp));
        } else {
            // ── K 线：开高低收、昨收与成交量 ──
            long closePrice = entityData.getClose();
            entity.lastClosePrice();
            long preClosePrice = entityData.getPreClose();
            long volume = entityData.getVol();
            long closeSub = closePrice - preClosePrice;
            int closeSubNum = (int) closeSub;
            // Same 100*1000 scaling as the time-line branch. A per-bar previous close of 0 gives
            // a rate of 0.
            long chgRate = preClosePrice == 0 ? 0L : ((closeSub * 100L * 1000L) / preClosePrice);
            long totalClosePxNum = entityData.getTurnover();

            String totalClosePx = QuoteFormatter.formatFixed(closePrice, digit);
            String priceChangeString = QuoteFormatter.formatFixed(closeSubNum, digit);
            String upDownRateString = QuoteFormatter.formatPercent(chgRate, true);

            // Applies the same divide-by-100 rule as the time-line branch, here to the bar's
            // volume, which is the value shown in the volume field.
            if (!MarketCodes.isSpecialCode(stockMarket)) {
                volume = (volume / 100L)
                        + QuoteFormatter.roundingCarry(volume / 10L);
            }
            String averageString = QuoteFormatter.formatLargeNumber(volume);
            String turnoverString = QuoteFormatter.formatLargeNumber(totalClosePxNum);

            // 显示/隐藏行
            updateTouchVisibility(true, true);

            // 标签名
            touchPriceTitle.setText("今开");
            touchAveragePriceTitle.setText("最高");
            touchUpDownRateTitle.setText("涨跌幅");
            touchPrecloseTitle.setText("昨收");
            touchMinimumPriceTitle.setText("最低");
            touchTurnoverTitle.setText("成交量");

            // Category 7 or 9 markets show date and time for each bar; all others show only the
            // date.
            if (isSpecialMarket()) {
                touchTime.setText(CommonUtils.formatDateTime(entityData.getTimestamp()));
            } else {
                touchTime.setText(CommonUtils.formatDate(entityData.getTimestamp()));
            }
            // 今开
            touchPrice.setTextColor(QuoteFormatter.intChangeColor(
                    (int) (entityData.getOpen() - entityData.getPreClose())));
            touchPrice.setText(QuoteFormatter.stripSign(QuoteFormatter.formatFixed(entityData.getOpen(), digit)));
            // 最高
            touchAveragePrice.setTextColor(QuoteFormatter.intChangeColor(
                    (int) (entityData.getHigh() - entityData.getPreClose())));
            touchAveragePrice.setText(QuoteFormatter.dashIfEmpty(QuoteFormatter.formatFixed(entityData.getHigh(), digit) + ""));

            touchUpDownRate.setTextColor(
    QuoteFormatter.stringChangeColor(upDownRateString));
            touchUpDownRate.setText(QuoteFormatter.dashIfEmpty(upDownRateString));
            touchPrecloseText.setText(QuoteFormatter.stripSign(QuoteFormatter.formatFixed(entityData.getPreClose(), digit)));
            // 最低
            touchMinimumPrice.setTextColor(
                    QuoteFormatter.intChangeColor((int) (entityData.getLow() - entityData.getPreClose())));
            touchMinimumPrice.setText(QuoteFormatter.stripSign(QuoteFormatter.formatFixed(entityData.getLow(), digit)));
            touchTurnover.setText(QuoteFormatter.dashIfEmpty(averageString));
            // Volume is always shown in the standard black color, whatever the direction of the
            // change.
            touchTurnover.setTextColor(ContextCompat.getColor(touchTurnover.getContext(), R.color.color_standard_black));
        }
    }

    // ══════════════════════════════════════════════
    //  外部注入
    // ══════════════════════════════════════════════

    public void setScrollViewSlideY(int h) {
        // Stored only; the new offset takes effect on the next positionTouchLayout call.
        this.scrollSlideY = h;
    }

    public void setStockMarket(String stockMarket) {
        // Read by isSpecialMarket, setPriceTextAndColor and the scaling checks in updateTouchInfo,
        // so it should be set before touch data arrives.
        this.stockMarket = stockMarket;
    }

}
