/*
 * Draws the detail-page header for a stock or futures contract: a title of name plus code, a
 * market tag and a status line. setStockInfo, setStockData and setFutureData store the identifiers
 * and rebuild the title. The two data setters also record whether the status line shows a live
 * quote or a trading-state text, and refreshStockData, refreshFutureData and refreshQuote reuse
 * that remembered mode. Live quotes are colored by their change value, and state texts by the
 * current skin mode. Background skinning is handed to a SkinCompatBackgroundHelper loaded from the
 * XML attributes.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractShareBean;
import com.priroren.stock.activity.stockdetail.futures.bean.QuotationBean;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 描述： 用于处理详情页头部样式
 * 包括股票和期货
 */
public class StockDetailTitleDisposeView extends RelativeLayout implements SkinCompatSupportable {

    TextView titleView;
    TextView marketView;
    TextView priceView;

    protected String stockName;
    protected String stockMarket;
    protected String stockCode;

    private Context context;
    /**
     * Holds the mode chosen by the last setStockData or setFutureData call. The refresh methods
     * reuse it, and refreshQuote applies quotes only while it is true.
     */
    private boolean isRealtime = false;
    private SkinCompatBackgroundHelper skinHelper;

    public StockDetailTitleDisposeView(@NonNull Context context) {
        this(context, null, -1);
    }

    public StockDetailTitleDisposeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StockDetailTitleDisposeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @NonNull
    private SpannableStringBuilder buildQuoteText(String lastPrice, String upDown, String upDownRate) {
        SpannableStringBuilder statusStr = new SpannableStringBuilder();
        statusStr.append(StockQuoteFormatter.stripSignOrDash(lastPrice)).append(" ").append(" ");
        statusStr.append("\t").append("  ").append(StockQuoteFormatter.dashIfEmpty(upDown)).append("\t").append("  ");
        statusStr.append(StockQuoteFormatter.dashIfEmpty(upDownRate));
        return statusStr;
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_stockdetail_title, this, true);
        titleView = findViewById(R.id.tv_title);
        marketView = findViewById(R.id.tv_stock_market_status);
        priceView = findViewById(R.id.tv_stock_price);
    }


    @SuppressLint("SetTextI18n")
    private void refreshTitle() {
        if (StockCommonUtils.isEmpty(stockName) || StockCommonUtils.isEmpty(stockCode)) {
            return;
        }

        int textSize = StockQuoteFormatter.pickSizeByLength(stockName, 10, 16, 7);
        StringBuilder stockName = new StringBuilder(this.stockName);

        try {
            // Width comes from countTextWidth, but replace takes character indexes. A width of 20
            // keeps the first 19 characters and adds "...", and a width of 25 keeps 22. If the cut
            // index is past the name's length, replace throws StringIndexOutOfBoundsException; the
            // catch prints it and the whole name is kept at size 8.
            int range = StockQuoteFormatter.countTextWidth(this.stockName);
            if (range > 19) {
                // long names are shown with the smallest text size
                textSize = 8;
                if (22 < range) {
                    stockName.replace(22, this.stockName.length(), "...");
                } else {
                    stockName.replace(19, this.stockName.length(), "...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The code is appended after any truncation, so it is never cut off.
        stockName.append(" ").append(stockCode);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleView.setText(stockName.toString());
    }

    private void setStatusText(String status) {
        priceView.setText(status);
        // SKIN_MODE 1 uses the white color and any other mode uses text_h4; live quote text takes
        // the color passed to setStatusSpan instead.
        if (MyApplicationLike.SKIN_MODE == 1) {
            priceView.setTextColor(ContextCompat.getColor(getContext(), com.tencent.qcloud.tim.uikit.R.color.white));
        } else {
            priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_h4));
        }
    }

    private void setStatusSpan(SpannableStringBuilder span, @ColorInt int color) {
        priceView.setText(span);
        priceView.setTextColor(color);
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    /**
     * Updates only the title and the market tag; the status line and isRealtime are left
     * unchanged.
     */
    public void setStockInfo(String stockName, String stockMarket, String stockCode) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.stockMarket = stockMarket;
        refreshTitle();
        StockQuoteFormatter.setMarketTag(stockMarket, marketView);
    }

    @SuppressLint("SetTextI18n")
    public void setFutureData(boolean realtime, ContractShareBean contractShareBean, QuotationBean quotationBean, String stockName, String stockCode) {

        // Name and code are replaced only as a pair, so if either one is empty both old values are
        // kept.
        if (!TextUtils.isEmpty(stockCode) && !TextUtils.isEmpty(stockName)) {
            this.stockName = stockName;
            this.stockCode = stockCode;
        }
        if (contractShareBean == null) {
            return;
        }
        // Only a response code of 1 updates the header. Any other code leaves title, tag, status
        // and isRealtime as they were.
        if (contractShareBean.getCode() == 1) {
            // Futures always use the market value "FU" for the market tag, whatever value was
            // stored before.
            stockMarket = "FU";
            refreshTitle();
            StockQuoteFormatter.setMarketTag(stockMarket, marketView);

            this.isRealtime = realtime;
            if (realtime) {
                // Without quotation data the status line keeps its previous text and visibility.
                if (quotationBean != null && quotationBean.getData() != null) {
                    priceView.setVisibility(VISIBLE);
                    SpannableStringBuilder statusStr = buildQuoteText(quotationBean.getData().getLast(), quotationBean.getData().getUpDown(), quotationBean.getData().getUpDownRate());
                    // Futures are colored by change rate through getNightAwareColor, whereas
                    // stocks are colored by the change value.
                    setStatusSpan(statusStr, StockQuoteFormatter.getNightAwareColor(quotationBean.getData().getUpDownRate()));
                }

            } else {
                // The line is hidden when there is no trade status, but its text is still set to a
                // space followed by the local time.
                if (StockCommonUtils.isEmpty(contractShareBean.getData().getTradeStatus())) {
                    priceView.setVisibility(GONE);
                } else {
                    priceView.setVisibility(VISIBLE);
                }
                setStatusText(StockUtils.nonNullString(contractShareBean.getData().getTradeStatus()) + " " + StockUtils.nonNullString(contractShareBean.getData().getLocalTime()));
            }

        }
    }

    @SuppressLint("SetTextI18n")
    public void setStockData(boolean realtime, IEntityData stockData) {
        if (stockData == null) {
            return;
        }
        stockCode = stockData.stockCode();
        stockName = stockData.stockName();
        stockMarket = stockData.stockMarkt();

        refreshTitle();
        StockQuoteFormatter.setMarketTag(stockMarket, marketView);

        this.isRealtime = realtime;
        if (realtime) {
            priceView.setVisibility(VISIBLE);
            SpannableStringBuilder statusStr = buildQuoteText(stockData.newPrice(), stockData.rise(), stockData.markUp());
            setStatusSpan(statusStr,
                    StockQuoteFormatter.getColorForText(stockData.rise()));
        } else {
            // The line is hidden only when both texts are empty, and a suspension text takes
            // precedence over the open-state text.
            if (StockCommonUtils.isEmpty(stockData.openStateText()) && StockCommonUtils.isEmpty(stockData.suspend())) {
                priceView.setVisibility(GONE);
            } else {
                priceView.setVisibility(VISIBLE);
            }
            setStatusText(!StockCommonUtils.isEmpty(stockData.suspend()) ? stockData.suspend() : stockData.openStateText());
        }
    }

    /**
     * 刷新期货行情数据
     */
    public void refreshFutureData(ContractShareBean contractShareBean, QuotationBean quotationBean, String stockName, String stockCode) {
        // Reuses the mode from the last data call. Before any such call the mode is false, so the
        // trading-state path runs.
        setFutureData(isRealtime, contractShareBean, quotationBean, stockName, stockCode);
    }


    /**
     * 刷新行情数据
     */
    public void refreshStockData(IEntityData stockData) {
        setStockData(isRealtime, stockData);
    }


    /**
     * 刷新实时行情
     */
    public void refreshQuote(QuoteData quoteData) {
        if (quoteData == null) {
            return;
        }

        // In trading-state mode incoming quotes are ignored, so a price never overwrites the state
        // text.
        if (isRealtime) {
            SpannableStringBuilder statusStr = buildQuoteText(quoteData.getLastPrice(), quoteData.getUpDown(), quoteData.getUpDownRate());
            setStatusSpan(statusStr,
                    StockQuoteFormatter.getColorForText(quoteData.getUpDown()));
        }
    }

    /**
     * Stores the name without redrawing; the new name appears at the next title rebuild from
     * setStockInfo or a data setter.
     */
    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

}
