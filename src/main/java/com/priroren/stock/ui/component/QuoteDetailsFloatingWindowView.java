/*
 * Shows a tap-to-close popup over a stock chart with the quote figures of one chart element,
 * placed just above an anchor view. The child views are looked up in onFinishInflate. bindAnchor
 * (or init/attach) must then record the anchor. bindQuoteData (or show/showData) fills the label
 * and value rows and calls updateVisibility, which picks portrait or landscape sizing and, when
 * the popup is not already showing, calls layoutPopup to position and reveal it. Hiding only sets
 * the content layout to GONE, so the next show places the popup again from the anchor's current
 * screen position.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.DisplayUtils;
import com.priroren.stock.R;

public class QuoteDetailsFloatingWindowView extends LinearLayout {
    private TextView amountLabel;
    private TextView amountValue;

    private View anchorView;
    /**
     * Optional second anchor. While it is set and VISIBLE, layoutPopup keeps the primary anchor's
     * left edge; otherwise the popup goes to x = 0.
     */
    private View secondaryAnchorView;
    private TextView averageLabel;
    private TextView averageValue;
    private FloatingWindowClickListener windowClickListener;
    private TextView changeLabel;
    private TextView changeValue;
    /**
     * Assigned only after initView returns, so it is still null while the layout is being
     * inflated. bindQuoteData reads it for the amount and volume colours.
     */
    private Context context;
    LinearLayout contentLayout;
    /**
     * Content height in pixels, set by setChangeView (62dp portrait, 38dp landscape) and
     * subtracted by layoutPopup so the popup sits above the anchor.
     */
    private int popupHeight;
    private int popupY;
    LinearLayout extraLayout;
    private TextView priceLabel;
    private TextView priceValue;
    /**
     * Scroll offset that replaces anchorOffset when the popup is positioned in landscape.
     */
    private int scrollSlideY;
    private int statusBarHeight;
    private TextView timeView;
    private int topMargin;
    private TextView turnoverLabel;
    private TextView turnoverValue;
    /**
     * Starts at 0, so the first setChangeView call, made with 1 in onFinishInflate, always
     * applies. 1 means portrait sizing and any other value means landscape.
     */
    private int viewMode;
    private TextView volumeLabel;
    private TextView volumeValue;
    /**
     * Extra vertical gap, in screen pixels, between popup and anchor, used only in portrait.
     */
    private int anchorOffset;
    /**
     * 点击事件
     */
    private OnClickListener buttonClickListener = new OnClickListener() {


        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.ll_content_layout) {// 关闭浮窗
                    updateVisibility(false, false);
                    if (windowClickListener != null){
                        windowClickListener.onClose();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Every constructor inflates the layout before it stores the context, so code that runs during
     * inflation cannot rely on the context field.
     */
    public QuoteDetailsFloatingWindowView(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public QuoteDetailsFloatingWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public QuoteDetailsFloatingWindowView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated layout is added as a child of this LinearLayout
        // and the ids found later resolve within it.
        LayoutInflater.from(context).inflate(R.layout.quotes_floating_window_layout, this, true);
    }

    /**
     * Switches the content layout between a 62dp-tall vertical arrangement with the time row
     * (portrait) and a 38dp-tall horizontal one without it (landscape), and stores the resulting
     * pixel height in popupHeight. A repeated call with the current mode does nothing. At a
     * display density of 3, for example, portrait gives 186 px and landscape 114 px.
     */
    private void setChangeView(int viewMode) {
        if (this.viewMode == viewMode)
            return;
        this.viewMode = viewMode;
        if (1 == viewMode) {// portrait
            LayoutParams linearparams = (LayoutParams) contentLayout.getLayoutParams();
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
            linearparams.height = dp;
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            timeView.setVisibility(VISIBLE);
            popupHeight = linearparams.height;
        } else {// landscape
            LayoutParams linearparams = (LayoutParams) contentLayout.getLayoutParams();
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, getResources().getDisplayMetrics());
            linearparams.height = dp;
            contentLayout.setOrientation(LinearLayout.HORIZONTAL);
            timeView.setVisibility(GONE);
            popupHeight = linearparams.height;
        }
    }


    /**
     * The generic cast lets the type of the receiving field decide the view type. An id whose view
     * has another type fails with ClassCastException at the caller's assignment, not here.
     */
    public <TT> TT findView(int resId) {
        return (TT) findViewById(resId);
    }

    /**
     * Showing re-applies the sizing for the current orientation and shows or hides the extra row.
     * It calls layoutPopup only when the content is not already visible, so a popup already on
     * screen keeps its old position. Before onFinishInflate has run, contentLayout is null and the
     * call does nothing.
     */
    public void updateVisibility(boolean visibiliy, boolean extraVisibility) {
        if (null == contentLayout)
            ;
        else if (visibiliy) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setChangeView(1);
            } else {
                setChangeView(2);
            }
            if (extraVisibility) {
                extraLayout.setVisibility(VISIBLE);
            } else {
                extraLayout.setVisibility(GONE);
            }
            if (contentLayout.getVisibility() != View.VISIBLE) {
                layoutPopup();
            }
        } else {
            contentLayout.setVisibility(GONE);
            return;
        }

    }


    /**
     * The colour comes from the sign of the passed number through getIntSkinSignColor. Callers
     * pass a price difference here, not a colour value.
     */
    public void setColoredText(final TextView textView, final String text,
                               final int color, final String type) {
        textView.setText(text);
        final int colorToUse = StockQuoteFormatter.getIntSkinSignColor(color);
        textView.setTextColor(colorToUse);
    }

    public void hide() {
        updateVisibility(false, false);
    }

    /**
     * Stores the anchor and reads its top margin, so primaryAnchor's layout params must be
     * MarginLayoutParams or the cast throws. A null secondaryAnchor leaves any earlier secondary
     * anchor in place instead of clearing it. This must run before the popup is first shown,
     * because layoutPopup reads anchorView.
     */
    public void bindAnchor(int anchorOffset, View primaryAnchor, View secondaryAnchor
    ) {
        this.anchorOffset = anchorOffset;

        ViewGroup.MarginLayoutParams linearparams = (ViewGroup.MarginLayoutParams) primaryAnchor.getLayoutParams();
        this.topMargin = linearparams.topMargin;

        this.statusBarHeight = DisplayUtils
                .getStatusBarHeight(primaryAnchor.getContext());
        this.anchorView = primaryAnchor;
        if (null != secondaryAnchor)
            this.secondaryAnchorView = secondaryAnchor;
    }

    /**
     * Sets the content layout's top and left margins from the anchor's on-screen position. y is
     * the anchor's top minus popupHeight and topMargin, minus anchorOffset in portrait or
     * scrollSlideY in landscape. For example, anchor top 500, popupHeight 186, anchorOffset 20 and
     * topMargin 10 give y = 284. x is the anchor's left only while the secondary anchor is
     * visible, otherwise 0.
     */
    public void layoutPopup() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        final int left = location[0];
        final int top = location[1];
        int leftToUse = left;
        int topToUse = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            topToUse = top - popupHeight - anchorOffset - topMargin;
        } else {
            topToUse = top - popupHeight - scrollSlideY - topMargin;
        }
        popupY = topToUse;
        if (null != secondaryAnchorView && secondaryAnchorView.getVisibility() == View.VISIBLE)
            ;
        else
            leftToUse = 0;
        StockCommonUtils.setViewTopLeftMargin(contentLayout, leftToUse, topToUse);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the rows for one element and returns early on a null element. Any exception, such as
     * from a null data, is logged and stops the update midway, leaving the rows already set as
     * they are. Sources 0, 18, 22 and 23 get a price/average/change layout measured against data's
     * last close. All other sources get open/high/low/close measured against the element's own
     * previous close, arranged differently per orientation.
     */
    public void bindQuoteData(IEntityData data, IElementData element, int source,
                              int market, String marketType) {
        if (null == element)
            return;
        int decimal = 0;
        try {
            // Decimal places used by every formatFixedDecimals call below.
            decimal = data.getPoint();

            if (source == 0 || source == 18 || source == 22 || source == 23) {
                long close = element.getClose();
                long lastClose = data.lastClosePrice();
                long vol = element.getVol();
                long cjVol = vol;
                long cje = element.getTurnover();
                String curString = StockQuoteFormatter.formatFixedDecimals(
                        close, decimal);
                // The difference is cast to int only so that its sign can pick a colour.
                int cur_diff = (int) (close - lastClose);
                String curDiffString = StockQuoteFormatter
                        .formatFixedDecimals(cur_diff, decimal);
                // The change is multiplied by 100000 before the division. For example, close 1050
                // against last close 1000 gives 50 * 100000 / 1000 = 5000. A last close of zero
                // makes this long division throw ArithmeticException, which the outer catch logs.
                String rateString = StockQuoteFormatter.formatSignedValue(
                        ((close - lastClose) * 100 * 100 * 10 / lastClose), true);
                if (!StockMarketUtil.isOverseasType(marketType)) {
                    // Outside overseas markets, the raw volume is cut by integer division by 100
                    // and roundsUp of volume/10 is added. For example, 12345 becomes 123 plus
                    // roundsUp(1234).
                    cjVol = cjVol / 100 + StockQuoteFormatter.roundsUp(cjVol / 10);
                }
                String volString = StockQuoteFormatter
                        .formatVolumeUnitLong(cjVol);
                String cjeString = StockQuoteFormatter
                        .formatVolumeUnitLong(cje);

                // Runs before any text is set, so a popup that was hidden is positioned and made
                // visible first and then filled.
                this.updateVisibility(true, true);
                priceLabel.setText("价");
                averageLabel.setText("均");
                changeLabel.setText("幅");
                // Amount and volume values use a fixed colour rather than a sign colour: white
                // when SKIN_MODE is 1, colour C1 otherwise.
                if (MyApplicationLike.SKIN_MODE == 1) {
                    amountValue.setTextColor(getResources().getColor(R.color.white));
                    volumeValue.setTextColor(getResources().getColor(R.color.white));
                } else {
                    amountValue.setTextColor(context.getResources().getColor(R.color.C1));
                    volumeValue.setTextColor(context.getResources().getColor(R.color.C1));
                }

                // Market type "8" shows only the volume, moved into the amount row, and blanks
                // both volume cells.
                if (!"8".equals(marketType)) {
                    amountLabel.setText("额");
                    amountValue.setText(StockQuoteFormatter.dashIfEmpty( cjeString));
                    volumeLabel.setText("量");
                    volumeValue.setText(volString);
                } else {
                    amountLabel.setText("量");
                    amountValue.setText(volString);
                    volumeLabel.setText("");
                    volumeValue.setText("");
                }
                turnoverLabel.setText("");

                // A negative average leaves cavgString empty and cavg_diff at 0, so the average
                // cell gets dashIfEmpty of an empty string and the colour for a zero difference.
                long cavgInt = element.getAverage();
                int cavg_diff = 0;
                String cavgString = "";
                if (cavgInt >= 0) {
                    if (!StockMarketUtil.isIndexOrWarrantType(marketType)) {
                        // For types that are neither index nor warrant, the average is divided by
                        // 10 (integer division) and roundsUp of the raw value is added.
                        cavgInt = cavgInt / 10 + StockQuoteFormatter.roundsUp(cavgInt);
                    }
                    // This overrides the adjustment above: "FU" always ends up with the raw
                    // average, whatever the earlier check decided.
                    if ("FU".equals(marketType)) {//商品期货特殊处理
                        cavgInt = element.getAverage();
                    }
                    cavg_diff = (int) (cavgInt - lastClose);
                    cavgString = StockQuoteFormatter
                            .formatFixedDecimals(cavgInt, decimal);
                }

                timeView.setText(CalendarDateUtil
                        .formatDateDefault(element.getTimestamp()));
                priceValue.setText(StockQuoteFormatter.stripSignOrDash(curString));
                setColoredText(averageValue, StockQuoteFormatter.dashIfEmpty(cavgString), cavg_diff, marketType);
                changeValue.setText(StockQuoteFormatter.dashIfEmpty(rateString));
                priceValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(cur_diff));
                changeValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(cur_diff));


                turnoverValue.setText("");
            } else {

                long high = element.getHigh();
                long close = element.getClose();
                data.lastClosePrice();
                long open = element.getOpen();
                long low = element.getLow();
                long preClose = element.getPreClose();
                long vol = element.getVol();
                long cjVol = vol;
                long cje = element.getTurnover();

                // All four differences are taken against the element's preClose, and only their
                // signs feed the colours.
                int cur_diff = (int) (close - preClose);
                int open_diff = (int) (open - preClose);
                int high_diff = (int) (high - preClose);
                int low_diff = (int) (low - preClose);
                String highString = StockQuoteFormatter
                        .formatFixedDecimals(high, decimal);
                String closeString = StockQuoteFormatter
                        .formatFixedDecimals(close, decimal);
                String openString = StockQuoteFormatter
                        .formatFixedDecimals(open, decimal);
                String lowString = StockQuoteFormatter
                        .formatFixedDecimals(low, decimal);
                String curDiffString = StockQuoteFormatter
                        .formatFixedDecimals(cur_diff, decimal);
                String preCloseString = StockQuoteFormatter
                        .formatFixedDecimals(preClose, decimal);

                // A zero preClose yields an empty rate instead of a division, so the rate cell
                // falls back to dashIfEmpty. The scaling is the same as in the other branch.
                String rateString = preClose == 0 ? "" : StockQuoteFormatter.formatSignedValue(
                        ((close - preClose) * 100 * 100 * 10 / preClose), true);
                //成交量
                if (!StockMarketUtil.isOverseasType(marketType)) {
                    cjVol = cjVol / 100 + StockQuoteFormatter.roundsUp(cjVol / 10);
                }
                String volString = StockQuoteFormatter.formatChineseVolume(cjVol);
                String cjeString = StockQuoteFormatter
                        .formatVolumeUnitLong(cje);

                // The two orientations put the same figures in different cells. Portrait shows
                // open, high and rate, then close, low and turnover. Landscape shows open, close
                // and high, then low, rate and turnover. Each label is set to match its value.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏模式

                    this.updateVisibility(true, true);

                    priceLabel.setText("开");
                    averageLabel.setText("高");
                    changeLabel.setText("幅");

                    amountLabel.setText("收");
                    volumeLabel.setText("低");
                    turnoverLabel.setText("额");

                    // Markets accepted by isSpecialMarket use formatMonthDayTimeWeek; all others
                    // use formatYearMonthDay.
                    if (isSpecialMarket(market)) {
                        timeView.setText(StockCommonUtils.formatMonthDayTimeWeek(element.getTimestamp()));
                    } else {
                        timeView.setText(StockCommonUtils.formatYearMonthDay(element.getTimestamp()));
                    }


                    priceValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(open_diff));
                    priceValue.setText(StockQuoteFormatter.stripSignOrDash(openString));

                    averageValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(high_diff));
                    averageValue.setText(StockQuoteFormatter.dashIfEmpty("" + highString));

                    // The rate colour is chosen from the formatted rate string through
                    // getZeroAwareColor, not from a numeric difference.
                    changeValue.setTextColor(StockQuoteFormatter.getZeroAwareColor(rateString));
                    changeValue.setText(StockQuoteFormatter.dashIfEmpty(rateString));


                    amountValue.setText(StockQuoteFormatter.stripSignOrDash(closeString));
                    amountValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(cur_diff));
                    volumeValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(low_diff));
                    volumeValue.setText(StockQuoteFormatter.stripSignOrDash(lowString));

                    turnoverValue.setText(StockQuoteFormatter.dashIfEmpty(cjeString));
                    // Turnover follows the same fixed skin-colour rule that amount and volume use
                    // in the other branch.
                    if (MyApplicationLike.SKIN_MODE == 1) {
                        turnoverValue.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        turnoverValue.setTextColor(getResources().getColor(R.color.C1));
                    }
                } else {// 横屏模式
                    this.updateVisibility(true, true);
                    priceLabel.setText("开");
                    averageLabel.setText("收");
                    changeLabel.setText("高");
                    amountLabel.setText("低");
                    volumeLabel.setText("幅");
                    turnoverLabel.setText("额");
                    // Landscape uses its own pair of time formats, chosen by the same market test
                    // as in portrait.
                    if (isSpecialMarket(market)) {
                        timeView.setText(StockCommonUtils.formatDateTimeWeek(element.getTimestamp()));
                    } else {
                        timeView.setText(StockCommonUtils.formatDateWithWeek(element.getTimestamp()));
                    }
                    priceValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(open_diff));
                    priceValue.setText(StockQuoteFormatter.stripSignOrDash(openString));

                    changeValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(high_diff));
                    changeValue.setText(StockQuoteFormatter.dashIfEmpty("" + highString));


                    volumeValue.setTextColor(StockQuoteFormatter.getZeroAwareColor(rateString));
                    volumeValue.setText(StockQuoteFormatter.dashIfEmpty(rateString));

                    averageValue.setText(StockQuoteFormatter.stripSignOrDash(closeString));
                    averageValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(cur_diff));

                    amountValue.setTextColor(StockQuoteFormatter.getIntSkinSignColor(low_diff));
                    amountValue.setText(StockQuoteFormatter.stripSignOrDash(lowString));
                    turnoverValue.setText(StockQuoteFormatter.dashIfEmpty(cjeString));
                    if (MyApplicationLike.SKIN_MODE == 1) {
                        turnoverValue.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        turnoverValue.setTextColor(getResources().getColor(R.color.C1));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        contentLayout = findView(R.id.ll_content_layout);
        contentLayout.setOnClickListener(buttonClickListener);
        extraLayout = findView(R.id.ll_extra_layout);
        timeView = findView(R.id.tv_time_view);
        priceLabel = findView(R.id.tv_price_label);
        priceValue = findView(R.id.tv_price_value);
        averageLabel = findView(R.id.tv_average_label);
        averageValue = findView(R.id.tv_average_value);
        changeLabel = findView(R.id.tv_change_label);
        changeValue = findView(R.id.tv_change_value);
        amountLabel = findView(R.id.tv_amount_label);
        amountValue = findView(R.id.tv_amount_value);
        volumeLabel = findView(R.id.tv_volume_label);
        volumeValue = findView(R.id.tv_volume_value);
        turnoverLabel = findView(R.id.tv_turnover_label);
        turnoverValue = findView(R.id.tv_turnover_value);

        setChangeView(1);
    }

    public void setFWVOnCLickListener(
            FloatingWindowClickListener floatingWindowClickListener) {
        this.windowClickListener = floatingWindowClickListener;

    }

    /**
     * Read only by layoutPopup in landscape, so a new value takes effect the next time a hidden
     * popup is shown.
     */
    public void setScrollViewSlideY(int oldt) {
        this.scrollSlideY = oldt;

    }

    /**
     * Called after a tap has already hidden the popup. hide and dismiss do not call it.
     */
    public static interface FloatingWindowClickListener {

        public void onClose();
    }

    /**
     * These five market codes select the alternative time formats in the open/high/low/close
     * branch of bindQuoteData.
     */
    public boolean isSpecialMarket(final int market) {
        return market == 453 || market == 454 || market == 455 || market == 456 || market == 457;
    }

    // The names below are the ones the stock screens call; each hands on to the method above.

    public void show(IEntityData data, IElementData element, int source, int market, String marketType) {
        bindQuoteData(data, element, source, market, marketType);
    }

    public void showData(IEntityData data, IElementData element, int source, int market, String marketType) {
        bindQuoteData(data, element, source, market, marketType);
    }

    public void init(int anchorOffset, View primaryAnchor, View secondaryAnchor) {
        bindAnchor(anchorOffset, primaryAnchor, secondaryAnchor);
    }

    public void attach(int anchorOffset, View primaryAnchor, View secondaryAnchor) {
        bindAnchor(anchorOffset, primaryAnchor, secondaryAnchor);
    }

    /**
     * Hides the content layout without calling the close listener, unlike a tap on the popup.
     */
    public void dismiss() {
        hide();
    }
}
