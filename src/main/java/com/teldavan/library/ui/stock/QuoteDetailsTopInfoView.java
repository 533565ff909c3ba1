/*
 * Builds the header of a quote details screen from an inflated layout, fills its price, change and
 * statistic cells from a stock snapshot, and refreshes the headline figures from streamed quote
 * data. setRequestContext must run first, because the request id and market mark it stores choose
 * which cells fillMarketSpecificViews rewrites. updateStockData then fills every cell, remaps
 * cells for each request id and mark, resizes the text, and shows a suspension notice.
 * updateFromQuote patches only the price, the change and the high and low, and does nothing until
 * a snapshot has put text in the price view. Expansion of the financing panel turns the arrow, and
 * taps on two sub-layouts go to caller listeners.
 */
package com.teldavan.library.ui.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldavan.library.R;
import com.teldavan.library.api.socket.QuoteStockData;
import com.teldavan.library.data.model.ATStockImageEntity;
import com.teldavan.library.market.StockMarketUtil;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.rx.QuoteTextBinder;
import com.teldavan.library.widgets.ExpandableLayouts;
import com.norsatra.base.data.IEntityData;

import java.util.HashMap;
import java.util.Map;

/**
 * 行情详情页的头部信息布局
 */
public class QuoteDetailsTopInfoView extends LinearLayout {
    /**
     * Used to load the price flash animation in updateStockData; each constructor assigns it after
     * inflating the layout.
     */
    private Context context;

    private LinearLayout topInfoLayout;
    private ExpandableLayouts expandableFinancing;
    private LinearLayout topDetailArrow;//展开，收起
    private RelativeLayout topAllInfoLayout;
    private LinearLayout topUnfoldLayout;//展开收起布局
    private TextView newPriceView;//当前价格
    private TextView upDownView;//涨幅次数
    private TextView upDownRateView;//涨幅百分比
    private TextView openPriceView;//今开
    private TextView closePriceView;//昨收
    private TextView volView;//成交量
    private TextView hsValueView;//换手
    private TextView highPriceView;//最高
    private TextView lowPriceView;//最低
    private TextView turnoverView;
    private TextView sellValueView;//外盘
    private TextView buyValueView;//内盘
    private TextView stockTotalValueView;//市值
    private TextView peValueView;//市盈率
    private TextView amplitudeView;
    private TextView canTradeValueView;//可交易金额

    private TextView volTitleView;
    private TextView hsTitleView;
    private TextView turnoverTitleView;
    private TextView sellTitleView;
    private TextView buyTitleView;
    private TextView stockTotalValueTitleView;
    private TextView peTitleView;
    private TextView amplitudeTitleView;
    private TextView canTradeTitleView;

    private RelativeLayout ahLayout;
    private TextView ahTitleView;
    private TextView ahNewPriceView;
    private TextView ahUpDownRateView;
    private TextView ahTimeView;
    private TextView delayTextView;


    private TextView premiumView;//溢价
    private TextView premiumTitleView;//溢价两个字
    private RelativeLayout temporaryLayout;
    private TextView tNewPriceView;
    private TextView tUpDownRateView;
    private TextView tUpDownView;
    private TextView tStockCodeView;
    private View profitTipsView;
    private TextView profitTipsTextView;

    private TextView tTitleView;

    private TextView typeValueView;
    private TextView shishangNumView;
    private TextView tradeTypeValueView;

    private TextView typeValueTitleView;
    private TextView shishangNumTitleView;
    private TextView tradeTypeValueTitleView;

    private LinearLayout quoteInfoLayout5;
    private LinearLayout quoteInfoLayout4;
    private LinearLayout quoteInfoLayout3;

    private TextView callbackDateValueView;
    private TextView callbackDateTitleView;

    /**
     * These start as copies from the request context. stockMark drives all mark checks, and
     * updateStockData may replace it with the entity's mark.
     */
    protected String stockCode;
    protected String innerCode;
    protected String stockName;
    protected String stockMark;
    /**
     * Copied from the request context. fillMarketSpecificViews branches on 16/17, 1/15 and 21, and
     * any other id keeps the values that updateStockData wrote by default.
     */
    private int requestId;
    private ATStockImageEntity stockEntity;
    protected RequestContext requestContext;
    /**
     * Last price seen by the flash check. It is set from the first snapshot, and after that it
     * changes only when a price change starts the animation.
     */
    private String lastNewPrice;

    private OnAhLayoutClickListener ahLayoutClickListener;
    private OnTLayoutClickListener tLayoutClickListener;

    /**
     * Pairs each caption with its value view, so updateStockData can size a value by the length of
     * its caption. Iteration order does not matter, because each pair is sized on its own.
     */
    private Map<TextView, TextView> titleToValueMap = new HashMap<>();


    /**
     * Inflates the layout before storing the context. The children attached to this view here are
     * the ones that onFinishInflate's lookups find.
     */
    public QuoteDetailsTopInfoView(Context context) {
        super(context);
        inflateLayout(context);
        this.context = context;
    }

    public QuoteDetailsTopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        this.context = context;
    }

    public QuoteDetailsTopInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        this.context = context;
    }

    /**
     * attachToRoot is true, so the layout's views become children of this LinearLayout instead of
     * being returned for the caller to add.
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.quote_details_top_info, this, true);
    }


    /**
     * Must run before updateStockData. The request id stored here selects the branch in
     * fillMarketSpecificViews, and the mark stored here seeds stockMark for every later
     * comparison. A null context throws at the first getter.
     */
    public void setRequestContext(RequestContext context) {
        this.requestContext = context;
        this.innerCode = requestContext.getInnerCode();
        this.stockCode = requestContext.getStockCode();
        this.stockName = requestContext.getStockName();
        this.stockMark = requestContext.getStockMark();
        this.requestId = requestContext.getRequestID();
    }


    /**
     * Exposes the fold/unfold container. It is null until onFinishInflate has run.
     */
    public LinearLayout getTopUnfold_llayout() {
        return topUnfoldLayout;
    }

    /**
     * Looks up every child once after the XML children exist, because all update methods use these
     * fields directly. It then registers the listeners that route panel expansion and taps through
     * this view.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        topInfoLayout = findViewById(R.id.top_info_llayout);
        expandableFinancing = findViewById(R.id.expandable_financing);
        topDetailArrow = findViewById(R.id.top_detail_arrow);
        topAllInfoLayout = findViewById(R.id.top_all_info_llayout);
        topUnfoldLayout = findViewById(R.id.top_unfold_llayout);
        newPriceView = findViewById(R.id.newPrice);
        upDownView = findViewById(R.id.updown);
        upDownRateView = findViewById(R.id.updownRate);
        openPriceView = findViewById(R.id.openPrice);
        this.closePriceView = findViewById(R.id.closePrice);
        volView = findViewById(R.id.volView);
        hsValueView = findViewById(R.id.hsValue);
        highPriceView = findViewById(R.id.highPrice);
        lowPriceView = findViewById(R.id.lowPrice);
        turnoverView = findViewById(R.id.turnoverView);
        sellValueView = findViewById(R.id.sellValue);
        buyValueView = findViewById(R.id.buyValue);
        stockTotalValueView = findViewById(R.id.stockTotalValue);
        peValueView = findViewById(R.id.peValue);
        amplitudeView = findViewById(R.id.amplitudeView);
        canTradeValueView = findViewById(R.id.canTradeValue);
        delayTextView = findViewById(R.id.delayText);

        volTitleView = findViewById(R.id.volTitle);
        hsTitleView = findViewById(R.id.hsTitleView);
        turnoverTitleView = findViewById(R.id.turnoverTitleView);
        sellTitleView = findViewById(R.id.sellTitleView);
        buyTitleView = findViewById(R.id.buyTitleView);
        stockTotalValueTitleView = findViewById(R.id.stockTotalValueTitleView);
        peTitleView = findViewById(R.id.peTitleView);
        amplitudeTitleView = findViewById(R.id.amplitudeTitleView);
        canTradeTitleView = findViewById(R.id.canTradeTitleView);

        ahLayout = findViewById(R.id.ahLayout);
        ahTitleView = findViewById(R.id.ahTitle);
        ahNewPriceView = findViewById(R.id.ahNewPrice);
        ahUpDownRateView = findViewById(R.id.ahUpDownRate);
        ahTimeView = findViewById(R.id.ahTime);
        premiumView = findViewById(R.id.premium);
        premiumTitleView = findViewById(R.id.premiumTitle);

        typeValueView = findViewById(R.id.xsb_typeValue);
        shishangNumTitleView = findViewById(R.id.shishangNumTitle);
        shishangNumView = findViewById(R.id.xsb_shishangNum);
        tradeTypeValueTitleView = findViewById(R.id.tradeTypeValueTitle);
        tradeTypeValueView = findViewById(R.id.xsb_tradeTypeValue);
        typeValueTitleView = findViewById(R.id.typeValueTitle);
        quoteInfoLayout5 = findViewById(R.id.quoteInfollayout5Layout);
        quoteInfoLayout4 = findViewById(R.id.quoteInfollayout4Layout);
        quoteInfoLayout3 = findViewById(R.id.quoteInfollayout3Layout);
        callbackDateValueView = findViewById(R.id.callbackdateValue);
        callbackDateTitleView = findViewById(R.id.callbackdateTitle);

        temporaryLayout = findViewById(R.id.temporary_rlayout);
        tTitleView = findViewById(R.id.tTitle);
        tNewPriceView = findViewById(R.id.tNewPrice);
        tUpDownRateView = findViewById(R.id.tUpDownRate);
        tUpDownView = findViewById(R.id.tUpdownrate);
        tStockCodeView = findViewById(R.id.t_stock_code);
        profitTipsView = findViewById(R.id.profitTips);
        profitTipsTextView = findViewById(R.id.profitTipsText);


        // Thirteen caption/value pairs. Open, close, high and low are not in the map; they are
        // sized separately with a fixed argument of 8.
        titleToValueMap.put(volTitleView, volView);
        titleToValueMap.put(hsTitleView, hsValueView);
        titleToValueMap.put(sellTitleView, sellValueView);
        titleToValueMap.put(buyTitleView, buyValueView);
        titleToValueMap.put(turnoverTitleView, turnoverView);
        titleToValueMap.put(amplitudeTitleView, amplitudeView);
        titleToValueMap.put(stockTotalValueTitleView, stockTotalValueView);
        titleToValueMap.put(peTitleView, peValueView);
        titleToValueMap.put(canTradeTitleView, canTradeValueView);
        titleToValueMap.put(shishangNumTitleView, shishangNumView);
        titleToValueMap.put(tradeTypeValueTitleView, tradeTypeValueView);
        titleToValueMap.put(callbackDateTitleView, callbackDateValueView);
        titleToValueMap.put(typeValueTitleView, typeValueView);

        // The expansion listener reports a value that setArrowRotation scales to degrees, which
        // keeps the arrow in step with the financing panel.
        expandableFinancing.setOnExpansionUpdateListener(rotation -> {
            setArrowRotation(rotation);
        });
        ahLayout.setOnClickListener(view -> {
            onAhLayoutClicked(view);
        });
        temporaryLayout.setOnClickListener(view -> {
            onTLayoutClicked(view);
        });
    }


    /**
     * Multiplies by 180: a value of 1 turns the arrow 180 degrees, 0.5 gives 90, and 0 puts it
     * back to its rest position.
     */
    private void setArrowRotation(float rotation) {
        topDetailArrow.setRotation(rotation * 180);
    }

    /**
     * Forwards the tap with no arguments. If no listener has been set, the tap is ignored.
     */
    private void onAhLayoutClicked(View view) {
        if (ahLayoutClickListener != null) {
            ahLayoutClickListener.onClick();
        }
    }

    /**
     * Same forwarding as for ahLayout, using the listener for the temporary layout.
     */
    private void onTLayoutClicked(View view) {
        if (tLayoutClickListener != null) {
            tLayoutClickListener.onClick();
        }
    }


    /**
     * Patches only the headline figures from a streamed quote. A null quote is ignored. Any
     * exception from binding or formatting is caught and printed, so one bad update leaves the
     * current display in place.
     */
    public void updateFromQuote(QuoteStockData stockData) {
        if (stockData == null) {
            return;
        }
        try {
            // Only marks for which isUsBrokerCode is true, or getMarketType returns 1, are
            // patched; for every other mark this method changes nothing.
            if (
                    StockMarketUtil.isUsBrokerCode(stockMark) ||
                            StockMarketUtil.getMarketType(stockMark) == 1) {
                // An empty price view means updateStockData has not filled the header yet, so
                // streamed values are skipped until a snapshot has been shown.
                if (newPriceView == null || upDownView == null || upDownRateView == null || CommonUtils.isEmpty(newPriceView.getText().toString())) {
                    return;
                }
                QuoteTextBinder.bindNewPrice(newPriceView, stockData.getNewPrice());
                QuoteTextBinder.bindUpDown(upDownView, stockData.getUpdown());
                QuoteTextBinder.bindUpDownRate(upDownRateView, stockData.getUpdownRate());
                // The colors come from the signed high and low strings, and the sign is then
                // stripped from the displayed text, so the sign shows only as a color.
                highPriceView.setTextColor(QuoteFormatter.themeStringChangeColor(stockData.getHighestPrice()));
                lowPriceView.setTextColor(QuoteFormatter.themeStringChangeColor(stockData.getLowestPrice()));
                QuoteTextBinder.bindHighPrice(highPriceView, QuoteFormatter.stripSign(stockData.getHighestPrice()));
                QuoteTextBinder.bindLowPrice(lowPriceView, QuoteFormatter.stripSign(stockData.getLowestPrice()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the whole header from a snapshot in this order: mark normalisation and delay notice,
     * headline price with an optional flash, default cell values, per request and mark overrides,
     * text sizing, and last the suspension notice. A null entity leaves the view unchanged.
     */
    public void updateStockData(int requestId, ATStockImageEntity entity, IEntityData entityData) {
        if (entity == null) {
            return;
        }
        // The entity's own mark replaces the one from the request context only when it is
        // non-empty. Otherwise the earlier mark stays.
        this.stockEntity = entity;
        if (!CommonUtils.isEmpty(entity.stockMarkt())) {
            this.stockMark = entity.stockMarkt();
        }

        // Mark 8 is treated as 7 for the rest of this call, which includes the delay check and the
        // branch choice in fillMarketSpecificViews.
        if ("8".equals(stockMark)) {
            stockMark = "7";
        }
        // The delay notice shows only for mark 7 with non-empty delay text. Every other case hides
        // it, so a notice from an earlier snapshot is cleared by the next one.
        if (stockMark.equals("7") && !CommonUtils.isEmpty(entity.delayText())) {//延时提示信息
            delayTextView.setVisibility(View.VISIBLE);
        } else {
            delayTextView.setVisibility(View.GONE);
        }
        // Without the looked-up views nothing more can be filled, so the method stops here.
        if (newPriceView == null) return;
        //当前价
        String newStr = entity.getNewPrice();
        // The first snapshot only records lastNewPrice. Later, if the price differs and the mark
        // passes isUsBrokerCode, the stock_alpha animation runs and lastNewPrice moves to the new
        // value. Example: 10.00 then 10.05 on such a mark flashes once, and a second 10.05 does
        // not flash.
        if (CommonUtils.isEmpty(lastNewPrice)) {
            lastNewPrice = newStr;
        } else if (!lastNewPrice.equals(newStr) && StockMarketUtil.isUsBrokerCode(stockMark)) {
            Animation topAnimation = AnimationUtils.loadAnimation(context, R.anim.stock_alpha);
            newPriceView.startAnimation(topAnimation);
            lastNewPrice = newStr;
        }
        // The price text has its sign stripped, and its color is taken from the change percentage
        // rather than from the price string itself.
        newPriceView.setText(QuoteFormatter.stripSign(entity.getNewPrice()));
        newPriceView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.getMarkUp()));

        //涨幅
        upDownView.setText(QuoteFormatter.dashIfEmpty(entity.getRise()));
        upDownView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.getRise()));
        //百分比
        String upDownRateStr = QuoteFormatter.dashIfEmpty(entity.getMarkUp());
        upDownRateView.setText(upDownRateStr);
        upDownRateView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.getMarkUp()));
        //今开
        openPriceView.setText(QuoteFormatter.stripSign(entity.getOpenPrice()));
        openPriceView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.getOpenPrice()));
        //昨收
        closePriceView.setText(QuoteFormatter.stripSign(entity.lastClosePriceStr()));
        //成交量
        volView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));
        //换手
        hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTurnoverRatio()));
        //最高价
        highPriceView.setText(QuoteFormatter.stripSign(entity.getHighPrice()));
        highPriceView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.getHighPrice()));
        //最低价
        lowPriceView.setText(QuoteFormatter.stripSign(entity.getLowPrice()));
        lowPriceView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.getLowPrice()));

        // Cells are filled by position, not by their names: turnoverView shows the outer volume
        // and sellValueView the total turnover. fillMarketSpecificViews may overwrite any of these
        // for the request and mark pairs it knows, and these values stay for all other pairs.
        turnoverView.setText(QuoteFormatter.dashIfEmpty(entity.outerVol()));
        sellValueView.setText(QuoteFormatter.stripSign(entity.getTotalTurnover()));
        //内盘
        buyValueView.setText(QuoteFormatter.stripSign(entity.innerVol()));
        stockTotalValueView.setText(QuoteFormatter.dashIfEmpty(entity.getPeratio()));
        peValueView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));
        canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.stockTotalValue()));

        //填充行情特殊显示信息
        fillMarketSpecificViews(entity);

        // Sizing runs after fillMarketSpecificViews so that it measures the final text of each
        // cell, not the default values.
        adjustTextSize(highPriceView, 8);
        adjustTextSize(openPriceView, 8);
        adjustTextSize(lowPriceView, 8);
        adjustTextSize(closePriceView, 8);

        // A caption of four or more characters passes 6 to its value's sizing, and a shorter
        // caption passes 8. A caption emptied in fillMarketSpecificViews has length 0, so its
        // value takes 8.
        for (Map.Entry<TextView, TextView> entry: titleToValueMap.entrySet()) {
            TextView title = entry.getKey();
            TextView value = entry.getValue();
            if (title.getText().toString().length() >= 4) {
                adjustTextSize(value, 6);
            } else {
                adjustTextSize(value, 8);
            }
        }

        //暂停交易
        if (!CommonUtils.isEmpty(entity.getSuspend())) {
            // Non-empty suspension text replaces the percentage text and hides the absolute
            // change. It runs last so that it overrides both the default and the branch values.
            // The else branch makes the change view visible again on the next snapshot that has no
            // suspension.
            upDownRateView.setText(entity.getSuspend());
            upDownView.setVisibility(View.GONE);
        } else {
            upDownView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the current text, the values 10 and 12, and ignoreNum to
     * QuoteFormatter.chooseByTextWidth, and applies the result in sp. The text must therefore be
     * set before this is called.
     */
    private void adjustTextSize(TextView view, int ignoreNum) {
        float sizeInSp = QuoteFormatter.chooseByTextWidth(view.getText().toString(), 10, 12, ignoreNum);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeInSp);
    }

    /**
     * 按请求类型和市场标记填充各格的标题与数值
     */
    private void fillMarketSpecificViews(ATStockImageEntity entity) {
        // Request ids 16 and 17: of the extra rows only layout 3 stays visible, the PE and total
        // value cells are blanked, and marks 8 and 6 then remap the cells further.
        if (requestId == 17 || requestId == 16) {
            volTitleView.setText("");
            hsTitleView.setText("");
            turnoverTitleView.setText("");
            sellTitleView.setText("");
            buyTitleView.setText("");
            amplitudeTitleView.setText("");

            stockTotalValueTitleView.setText("");

            // Total volume and total turnover take the first two cells. The unchanged, bullish and
            // bearish values take the cells named turnover, buy and amplitude, and the amplitude
            // moves to the sell cell.
            volView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));
            hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalTurnover()));

            quoteInfoLayout3.setVisibility(View.VISIBLE);
            quoteInfoLayout4.setVisibility(View.GONE);
            quoteInfoLayout5.setVisibility(View.GONE);

            peValueView.setText("");
            peTitleView.setText("");

            turnoverView.setText(QuoteFormatter.dashIfEmpty(entity.getUnchange()));

            sellValueView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));
            buyValueView.setText(QuoteFormatter.dashIfEmpty(entity.getBullish()));
            amplitudeView.setText(QuoteFormatter.dashIfEmpty(entity.getBearish()));

            stockTotalValueTitleView.setText("");
            stockTotalValueView.setText("");
            peTitleView.setText("");
            peValueView.setText("");

            if ("8".equals(stockMark) || "6".equals(stockMark)) {
                if ("8".equals(stockMark)) {
                    // Mark 8 also hides layout 3, so no extra row is left visible. The inner and
                    // outer volume go into the sell and buy cells with change colors.
                    quoteInfoLayout3.setVisibility(View.GONE);

                    hsTitleView.setText("");
                    hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));

                    volTitleView.setText("");
                    volView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));

                    sellTitleView.setText("");
                    sellValueView.setText(QuoteFormatter.stripSign(entity.innerVol()));
                    sellValueView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.innerVol()));

                    buyTitleView.setText("");
                    buyValueView.setText(QuoteFormatter.stripSign(entity.outerVol()));
                    buyValueView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.outerVol()));

                    turnoverTitleView.setText("");
                    turnoverView.setText("");

                } else if ("6".equals(stockMark)) {
                    // Mark 6 puts total turnover in both of the first two cells and inner and
                    // outer volume in the sell and amplitude cells. It makes the total value cell
                    // visible again to hold the bearish value.
                    volTitleView.setText("");
                    volView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalTurnover()));
                    hsTitleView.setText("");
                    hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalTurnover()));
                    sellTitleView.setText("");
                    amplitudeTitleView.setText("");
                    turnoverTitleView.setText("");

                    buyTitleView.setText("");

                    stockTotalValueTitleView.setText("");
                    stockTotalValueTitleView.setVisibility(View.VISIBLE);
                    sellValueView.setText(QuoteFormatter.stripSign(entity.innerVol()));
                    sellValueView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.innerVol()));

                    amplitudeView.setText(QuoteFormatter.stripSign(entity.outerVol()));
                    amplitudeView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.outerVol()));

                    buyValueView.setText(QuoteFormatter.stripSign(entity.getBullish()));
                    turnoverView.setText(QuoteFormatter.stripSign(entity.getUnchange()));

                    stockTotalValueView.setText(QuoteFormatter.dashIfEmpty(entity.getBearish()));
                    stockTotalValueView.setVisibility(View.VISIBLE);

                }
            }
        } else if (requestId == 1 || requestId == 15) {
            // Request ids 1 and 15 branch on marks 22, 7, and 12/13. Any other mark keeps the
            // default values.
            if (stockMark.equals("22")) {
                // Mark 22 shows only layout 3 and puts the wb value, with its change color, in the
                // turnover cell.
                quoteInfoLayout3.setVisibility(View.VISIBLE);
                quoteInfoLayout4.setVisibility(View.GONE);
                quoteInfoLayout5.setVisibility(View.GONE);

                volTitleView.setText("");
                volView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));

                hsTitleView.setText("");
                hsValueView.setText(QuoteFormatter.stripSign(entity.getTotalTurnover()));

                sellTitleView.setText("");
                sellValueView.setText(QuoteFormatter.dashIfEmpty(entity.outerVol()));

                amplitudeTitleView.setText("");
                amplitudeView.setText(QuoteFormatter.stripSign(entity.innerVol()));

                buyTitleView.setText("");
                buyValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));

                turnoverTitleView.setText("");
                turnoverView.setText(QuoteFormatter.stripSign(entity.wb()));
                turnoverView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.wb()));

                stockTotalValueTitleView.setText("");
                stockTotalValueView.setText("");
                peTitleView.setText("");
                peValueView.setText("");

            } else if (stockMark.equals("7")) {
                // Mark 7 shows all three extra rows. The cells shared by all mark 7 cases are
                // filled first, and then the ETF check decides which extra cells are filled.
                quoteInfoLayout3.setVisibility(View.VISIBLE);
                quoteInfoLayout4.setVisibility(View.VISIBLE);
                quoteInfoLayout5.setVisibility(View.VISIBLE);

                volTitleView.setText("");
                volView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));

                hsTitleView.setText("");
                hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.turnoverrate()));

                sellTitleView.setText("");
                sellValueView.setText(QuoteFormatter.stripSign(entity.innerVol()));
                sellValueView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.innerVol()));

                buyTitleView.setText("");
                buyValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));

                turnoverTitleView.setText("");
                turnoverView.setText(QuoteFormatter.stripSign(entity.wratio()));
                turnoverView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.wratio()));

                amplitudeTitleView.setText("");
                amplitudeView.setText(QuoteFormatter.stripSign(entity.outerVol()));
                amplitudeView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.outerVol()));

                stockTotalValueTitleView.setText("");
                stockTotalValueView.setText(QuoteFormatter.dashIfEmpty(entity.litotalvaluetrade()));

                peTitleView.setText("");
                peValueView.setText(QuoteFormatter.stripSign(entity.qratio()));

                // When isEtf is 1, only the tradable cell is filled, with the circulation value.
                // Otherwise the extra-row cells get the total value, total turnover and
                // circulation, and the type cell is blanked.
                if (1 == entity.isEtf()) {
                    hsTitleView.setText("");
                    hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.turnoverrate()));

                    canTradeTitleView.setText("");
                    canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.getCirculation()));
                } else {

                    canTradeTitleView.setText("");
                    canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.stockTotalValue()));

                    shishangNumTitleView.setText("");
                    shishangNumView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalTurnover()));

                    tradeTypeValueTitleView.setText("");
                    tradeTypeValueView.setText(QuoteFormatter.dashIfEmpty(entity.getCirculation()));

                    callbackDateTitleView.setText("");
                    callbackDateValueView.setText(QuoteFormatter.dashIfEmpty(""));

                    typeValueTitleView.setText("");
                    typeValueView.setText("");
                }

            } else if (stockMark.equals("12") || stockMark.equals("13")) {
                // Marks 12 and 13 show row 4 and hide row 5, and they leave row 3's visibility as
                // it was before this call.
                quoteInfoLayout4.setVisibility(View.VISIBLE);
                quoteInfoLayout5.setVisibility(View.GONE);
                volTitleView.setText("");
                volView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));
                hsTitleView.setText("");
                hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTurnoverRatio()));
                sellTitleView.setText("");
                sellValueView.setText(QuoteFormatter.dashIfEmpty(entity.outerVol()));
                amplitudeTitleView.setText("");
                amplitudeView.setText(QuoteFormatter.stripSign(entity.innerVol()));
                buyTitleView.setText("");

                buyValueView.setText(QuoteFormatter.dashIfEmpty(entity.stockTotalValue()));
                stockTotalValueTitleView.setText("");
                stockTotalValueView.setText(QuoteFormatter.dashIfEmpty(entity.getCirculation()));
                turnoverTitleView.setText("");
                turnoverView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));
                peTitleView.setText("");
                peValueView.setText(QuoteFormatter.stripSign(entity.getTotalTurnover()));
                canTradeTitleView.setText("");
                canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.getPeratio()));

                shishangNumTitleView.setText("");
                shishangNumView.setText("");
                tradeTypeValueTitleView.setText("");
                tradeTypeValueView.setText("");

            }
        } else if (requestId == 21) {
            // Request id 21 handles marks 17/18 and 5/21. Any other mark keeps the default values.
            if (stockMark.equals("17") || stockMark.equals("18")) {

                // Marks 17 and 18 show rows 3 and 4 and hide row 5. The first six cells are filled
                // the same way for both marks.
                quoteInfoLayout3.setVisibility(View.VISIBLE);
                quoteInfoLayout4.setVisibility(View.VISIBLE);
                quoteInfoLayout5.setVisibility(View.GONE);
                volTitleView.setText("");
                volView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalTurnover()));
                hsTitleView.setText("");
                hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));
                sellTitleView.setText("");
                sellValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTurnoverRatio()));
                buyTitleView.setText("");
                buyValueView.setText(QuoteFormatter.dashIfEmpty(entity.outerVol()));
                turnoverTitleView.setText("");
                turnoverView.setText(QuoteFormatter.stripSign(entity.innerVol()));
                amplitudeTitleView.setText("");
                amplitudeView.setText(QuoteFormatter.dashIfEmpty(entity.stockTotalValue()));
                // Mark 18 and mark 17 fill the same last five cells with the same fields in a
                // different order. For example, the amplitude goes to the tradable cell for 18 and
                // to the total value cell for 17.
                if (!stockMark.equals("17")) {
                    stockTotalValueTitleView.setText("");
                    stockTotalValueView.setText(QuoteFormatter.stripSign(entity.getPeratio()));
                    peTitleView.setText("");
                    peValueView.setText(QuoteFormatter.dashIfEmpty(entity.restdaycount()));
                    canTradeTitleView.setText("");
                    canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));
                    shishangNumTitleView.setText("");
                    shishangNumView.setText(QuoteFormatter.dashIfEmpty(entity.callbackdate()));//回拨日期
                    tradeTypeValueTitleView.setText("");
                    tradeTypeValueView.setText(QuoteFormatter.dashIfEmpty(entity.getCirculation()));
                } else {
                    stockTotalValueTitleView.setText("");
                    stockTotalValueView.setText(QuoteFormatter.stripSign(entity.amplitude()));
                    peTitleView.setText("");
                    peValueView.setText(QuoteFormatter.dashIfEmpty(entity.getPeratio()));
                    canTradeTitleView.setText("");
                    canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.getCirculation()));
                    shishangNumTitleView.setText("");
                    shishangNumView.setText(QuoteFormatter.dashIfEmpty(entity.callbackdate()));//回拨日期
                    tradeTypeValueTitleView.setText("");
                    tradeTypeValueView.setText(QuoteFormatter.dashIfEmpty(entity.restdaycount()));
                }
            } else if (stockMark.equals("5") || stockMark.equals("21")) {
                // Marks 5 and 21 share this cell layout. Inner and outer volume and the wratio
                // value carry change colors.
                volTitleView.setText("");
                volView.setText(QuoteFormatter.dashIfEmpty(entity.amplitude()));
                hsTitleView.setText("");
                hsValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTurnoverRatio()));
                sellTitleView.setText("");
                sellValueView.setText(QuoteFormatter.stripSign(entity.innerVol()));
                sellValueView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.innerVol()));
                amplitudeView.setText(QuoteFormatter.stripSign(entity.outerVol()));
                amplitudeView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.outerVol()));

                buyTitleView.setText("");
                buyValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));

                turnoverTitleView.setText("");
                turnoverView.setText(QuoteFormatter.stripSign(entity.wratio()));
                turnoverView.setTextColor(QuoteFormatter.themeStringChangeColor(entity.wratio()));
                amplitudeTitleView.setText("");

                stockTotalValueTitleView.setText("");
                stockTotalValueView.setText(QuoteFormatter.dashIfEmpty(entity.getTotalTurnover()));

                peTitleView.setText("");
                peValueView.setText(QuoteFormatter.stripSign(entity.qratio()));

                canTradeTitleView.setText("");

                quoteInfoLayout4.setVisibility(View.VISIBLE);
                quoteInfoLayout5.setVisibility(View.GONE);

                if (stockMark.equals("5")) {
                    shishangNumTitleView.setText("");
                    // Written without dashIfEmpty, so an empty PE or circulation value is shown as
                    // it is, not through the formatter.
                    shishangNumView.setText(entity.getPeratio());
                    tradeTypeValueTitleView.setText("");
                    tradeTypeValueView.setText(entity.getCirculation());
                    canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.stockTotalValue()));

                } else if (stockMark.equals("21")) {
                    canTradeValueView.setText(QuoteFormatter.dashIfEmpty(entity.stockTotalValue()));
                    shishangNumTitleView.setText("");
                    shishangNumView.setText(entity.getPeratio());
                    tradeTypeValueTitleView.setText("");
                    tradeTypeValueView.setText(entity.getCirculation());
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps on ahLayout do nothing.
     */
    public void setOnAhLayoutOnCLickListener(OnAhLayoutClickListener ahLayoutOnCLickListener) {
        this.ahLayoutClickListener = ahLayoutOnCLickListener;
    }

    /**
     * Callback with no arguments, raised when ahLayout is tapped.
     */
    public interface OnAhLayoutClickListener {
        void onClick();
    }

    /**
     * Replaces any earlier listener; passing null makes taps on the temporary layout do nothing.
     */
    public void setOnTLayoutOnCLickListener(OnTLayoutClickListener tLayoutOnCLickListener) {
        this.tLayoutClickListener = tLayoutOnCLickListener;
    }

    /**
     * Callback with no arguments, raised when the temporary layout is tapped.
     */
    public interface OnTLayoutClickListener {
        void onClick();
    }
}
