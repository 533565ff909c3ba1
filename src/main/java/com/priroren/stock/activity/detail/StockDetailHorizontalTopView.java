/*
 * Shows a stock's header on the landscape detail screen: name, code, market tag, last price and a
 * grid of quote fields, each coloured from its value's sign. bindQuote and bindQuoteSnapshot fill
 * every field from an IEntityData, and resetViews puts placeholder text back. applyQuoteStyle
 * pushes later values through TextAnimator, but only once a price is already shown. Taps on the
 * name area and the image go to an OnTopViewClickListener set by the host, along with the name
 * view and the two indicator views. setStockNameLayoutView and setStockNameLayoutClickable adjust
 * that name area.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.R;

public class StockDetailHorizontalTopView extends ConstraintLayout implements View.OnClickListener {

    private TextView  stockNameView;
    private ConstraintLayout stockNameLayout;
    private TextView  stockCodeView;
    private View  leftIndicator;
    private View  rightIndicator;
    private TextView  priceView;
    private TextView  riseView;
    private TextView  riseRateView;
    private TextView  openPriceView;
    private TextView  highPriceView;
    private TextView  lastClosePriceView;
    private TextView  lowPriceView;
    private TextView  changeRateView;
    private TextView  volumeView;
    private TextView amplitudeView;
    private TextView turnoverRateView;
    private TextView peRatioView;
    private TextView pbRatioView;
    private TextView marketCapView;
    private TextView floatShareView;
    private ImageView stockImageView;
    private OnTopViewClickListener topViewClickListener;

    public StockDetailHorizontalTopView(Context context) {
        super(context);
        initViews(context);
    }

    public StockDetailHorizontalTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StockDetailHorizontalTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Generic cast helper: the target type is inferred from the field being assigned, so an id
     * bound to a view of another type fails with ClassCastException at that assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <TT> TT findViewTyped(int viewId) {
        return (TT) findViewById(viewId);
    }

    private void initViews(Context context) {
        // Inflates with attachToRoot true so the layout's children become children of this view
        // and the lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.stock_detail_horizontal_top, this, true);

        this.stockNameView = findViewTyped(R.id.stock_name_txt);
        this.stockNameLayout = findViewTyped(R.id.stock_name_top_layout);
        this.stockCodeView = findViewTyped(R.id.stock_code_txt);
        this.leftIndicator = findViewTyped(R.id.reverse_left_img);
        this.rightIndicator = findViewTyped(R.id.reverse_right_img);
        this.priceView = findViewTyped(R.id.stock_price_txt);
        this.riseView = findViewTyped(R.id.value_rise_txt);
        this.riseRateView = findViewTyped(R.id.value_rate_txt);
        this.amplitudeView = findViewTyped(R.id.value_amplitude_txt);
        this.openPriceView = findViewTyped(R.id.value_open_txt);
        this.turnoverRateView = findViewTyped(R.id.value_turnover_rate_txt);
        this.lastClosePriceView = findViewTyped(R.id.value_close_txt);
        this.peRatioView = findViewTyped(R.id.value_pe_txt);
        this.highPriceView = findViewTyped(R.id.value_high_txt);
        this.pbRatioView = findViewTyped(R.id.value_pb_txt);
        this.lowPriceView = findViewTyped(R.id.value_low_txt);
        this.marketCapView = findViewTyped(R.id.value_capitalization_txt);
        this.changeRateView = findViewTyped(R.id.value_rate_txt2);
        this.floatShareView = findViewTyped(R.id.value_circulation_share_txt);
        this.volumeView = findViewTyped(R.id.value_volume_txt);
        this.stockImageView = findViewTyped(R.id.stock_img);

        // Only these two views get this as their click listener, which is why onClick checks just
        // these two ids.
        this.stockNameLayout.setOnClickListener(this);
        this.stockImageView.setOnClickListener(this);
    }




    /**
     * Only calls super; all setup happens in the constructors through initViews.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Each field goes through the same formatting helper that binding uses, given an empty string,
     * so the placeholder matches what an empty value would show. The name gets a literal "--" and
     * the code is cleared. Colours of open, high and low are left as they were.
     */
    public void resetViews() {
        priceView.setTextColor(ChartDrawUtil.getColorForText(""));
        priceView.setText(ChartDrawUtil.stripSignOrDash(""));

        riseView.setTextColor(ChartDrawUtil.getColorForText(""));
        riseView.setText(ChartDrawUtil.dashIfEmpty(""));

        riseRateView.setTextColor(ChartDrawUtil.getColorForText(""));
        riseRateView.setText(ChartDrawUtil.dashIfEmpty(""));

        openPriceView.setText(ChartDrawUtil.stripSignOrDash(""));
        highPriceView.setText(ChartDrawUtil.stripSignOrDash(""));
        lastClosePriceView.setText(ChartDrawUtil.stripSignOrDash(""));
        lowPriceView.setText(ChartDrawUtil.stripSignOrDash(""));

        changeRateView.setText(ChartDrawUtil.dashIfEmpty(""));
        changeRateView.setTextColor(ChartDrawUtil.getColorForText(""));

        volumeView.setText(ChartDrawUtil.dashIfEmpty(""));
        stockNameView.setText("--");
        stockCodeView.setText("");
    }

    public void applyQuoteStyle(IEntityData entityData, QuoteData quoteData) {
        // Runs only when a quote with a non-empty markUp is given and the price view already shows
        // text. quoteData must be non-null whenever this guard passes, since it is read without a
        // check.
        if (entityData != null && !StringUtil.isEmpty(entityData.markUp())
                && !StringUtil.isEmpty(priceView.getText().toString())) {
            priceView.setTextColor(ChartDrawUtil.getColorForText(quoteData.getHigh()));
            this.riseView.setTextColor(ChartDrawUtil.getColorForText(quoteData.getHigh()));
            this.riseRateView.setTextColor(ChartDrawUtil.getColorForText(quoteData.getLow()));
            this.changeRateView.setTextColor(ChartDrawUtil.getColorForText(quoteData.getLow()));
            TextAnimator.setNumericTextAnimated(priceView, ChartDrawUtil.stripSignOrDash(quoteData.getState()));
            TextAnimator.setTextAnimated(this.riseView, ChartDrawUtil.dashIfEmpty(quoteData.getHigh()));
            TextAnimator.setTextDecelerateAnimated(this.riseRateView, ChartDrawUtil.dashIfEmpty(quoteData.getLow()));
            TextAnimator.setTextDecelerateAnimatedAlt(highPriceView, ChartDrawUtil.stripSignOrDash(quoteData.getPrevClose()));
            TextAnimator.setTextDecelerateAnimatedAltB(lowPriceView, ChartDrawUtil.stripSignOrDash(quoteData.getOpen()));
            TextAnimator.setTextDecelerateAnimatedAltC(changeRateView, quoteData.getLow());
        }
    }

    /**
     * 绑定实时报价数据到 UI 组件。
     */
    public void bindQuote(IEntityData quote) {
        // A null quote leaves whatever was bound before in place.
        if (quote == null) {
            return;
        }
        // The price is coloured from markUp, the change rate, rather than from its own text.
        priceView.setTextColor(ChartDrawUtil.getColorForText(quote.markUp()));
        priceView.setText(ChartDrawUtil.stripSignOrDash(quote.newPrice()));

        // 涨跌额
        riseView.setTextColor(ChartDrawUtil.getColorForText(quote.rise()));
        riseView.setText(ChartDrawUtil.dashIfEmpty(quote.rise()));

        // 涨跌幅百分比
        String changeRate = quote.markUp();
        riseRateView.setTextColor(ChartDrawUtil.getColorForText(changeRate));
        riseRateView.setText(ChartDrawUtil.dashIfEmpty(changeRate));
        // Long rates shrink the text to 12 sp so they fit. For example, "+123.4567%" has 10
        // characters and is shrunk, while "-12.3456%" has 9 and keeps its size.
        if (changeRate != null && changeRate.length() > 9) {
            riseRateView.setTextSize(12);
        }

        openPriceView.setText(ChartDrawUtil.stripSignOrDash(quote.openPrice()));
        openPriceView.setTextColor(ChartDrawUtil.getColorForText(quote.openPrice()));

        highPriceView.setText(ChartDrawUtil.stripSignOrDash(quote.highPrice()));
        highPriceView.setTextColor(ChartDrawUtil.getColorForText(quote.highPrice()));

        // The previous close gets no colour of its own, unlike open, high and low.
        lastClosePriceView.setText(ChartDrawUtil.stripSignOrDash(quote.lastClosePriceStr()));

        lowPriceView.setText(ChartDrawUtil.stripSignOrDash(quote.lowPrice()));
        lowPriceView.setTextColor(ChartDrawUtil.getColorForText(quote.lowPrice()));

        changeRateView.setText(ChartDrawUtil.dashIfEmpty(quote.markUp()));
        changeRateView.setTextColor(ChartDrawUtil.getColorForText(quote.markUp()));

        volumeView.setText(ChartDrawUtil.dashIfEmpty(quote.totalVol()));

        MarketTypeChecker.setAutoSizedText(quote.stockName(), stockNameView);
        stockCodeView.setText(quote.stockCode());
    }

    /**
     * 绑定行情快照数据到 UI 组件（与 {@link #bindQuote} 逻辑一致）。
     */
    public void bindQuoteSnapshot(IEntityData snapshot) {
        // Any change here must be mirrored in bindQuote, which fills the same views in the same
        // way; a null snapshot leaves the current values in place.
        if (snapshot == null) {
            return;
        }
        priceView.setTextColor(ChartDrawUtil.getColorForText(snapshot.markUp()));
        priceView.setText(ChartDrawUtil.stripSignOrDash(snapshot.newPrice()));

        // 涨跌额
        riseView.setTextColor(ChartDrawUtil.getColorForText(snapshot.rise()));
        riseView.setText(ChartDrawUtil.dashIfEmpty(snapshot.rise()));

        // 涨跌幅百分比
        String changeRate = snapshot.markUp();
        riseRateView.setTextColor(ChartDrawUtil.getColorForText(changeRate));
        riseRateView.setText(ChartDrawUtil.dashIfEmpty(changeRate));
        // Uses the same 9-character threshold as bindQuote before shrinking the rate text to 12
        // sp.
        if (changeRate != null && changeRate.length() > 9) {
            riseRateView.setTextSize(12);
        }

        openPriceView.setText(ChartDrawUtil.stripSignOrDash(snapshot.openPrice()));
        openPriceView.setTextColor(ChartDrawUtil.getColorForText(snapshot.openPrice()));

        highPriceView.setText(ChartDrawUtil.stripSignOrDash(snapshot.highPrice()));
        highPriceView.setTextColor(ChartDrawUtil.getColorForText(snapshot.highPrice()));

        lastClosePriceView.setText(ChartDrawUtil.stripSignOrDash(snapshot.lastClosePriceStr()));

        lowPriceView.setText(ChartDrawUtil.stripSignOrDash(snapshot.lowPrice()));
        lowPriceView.setTextColor(ChartDrawUtil.getColorForText(snapshot.lowPrice()));

        changeRateView.setText(ChartDrawUtil.dashIfEmpty(snapshot.markUp()));
        changeRateView.setTextColor(ChartDrawUtil.getColorForText(snapshot.markUp()));

        volumeView.setText(ChartDrawUtil.dashIfEmpty(snapshot.totalVol()));

        MarketTypeChecker.setAutoSizedText(snapshot.stockName(), stockNameView);
        stockCodeView.setText(snapshot.stockCode());
    }




    public void setMarket(String market) {
        try {
            // The market tag view is looked up on every call rather than cached. Any exception
            // thrown here, such as a missing view, is swallowed and the header stays as it was.
            ChartDrawUtil.setMarketTag(StockUtils.nonNullString(market), (TextView) findViewById(R.id.stock_market_txt));
        }catch (Exception e){

        }

    }

    /**
     * Disabling the name layout stops taps on it from reaching onClick, so the listener's
     * name-click callback no longer fires.
     */
    public void setStockNameLayoutClickable(boolean isEnable){
        stockNameLayout.setEnabled(isEnable);
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the name view and both indicator views so the listener can change
        // them directly; with no listener set, taps do nothing.
        if(v.getId() == R.id.stock_name_top_layout){
            if(topViewClickListener != null){
                topViewClickListener.onStockNameClick(stockNameView, leftIndicator, rightIndicator);
            }
        }else if(v.getId() == R.id.stock_img){
            if(topViewClickListener != null){
                topViewClickListener.onImageClick(stockNameView, leftIndicator, rightIndicator);
            }
        }
    }

    public void setTopViewClickListener(OnTopViewClickListener l) {
        topViewClickListener = l;
    }
    public void setStockNameLayoutView(HorizontalStockAdapter adapter){
        // Only whether an adapter was given matters here, not its contents; the name view and both
        // indicators are passed on to BitmapLoader.
        BitmapLoader.setStockNameIndicators(1, stockNameView, leftIndicator, rightIndicator, adapter == null);
    }

    /**
     * Implemented by the host. Both callbacks get the same three views: one fires for a tap on the
     * stock image, the other for a tap on the name area.
     */
    public interface OnTopViewClickListener{
        void onImageClick(TextView stockTxt, View leftImg, View rightImg);

        void onStockNameClick(TextView stockTxt, View leftImg, View rightImg);
    }
}
