/*
 * A leaner stocks-only variant of StockDetailTitleDisposeView, with a title and a status line but
 * no market tag and no futures path. Data arrives the same way, through setStockInfo or
 * setStockData, and the realtime mode is remembered for refreshStockData and refreshQuote. When
 * editing, keep in mind that the title is always 16 sp and carries only the name, and that the
 * trading-state text is prefixed with the stock code.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 描述： 用于处理详情页头部样式
 */
public class StockDetailTitleDisposeViewV2 extends RelativeLayout implements SkinCompatSupportable {

    TextView titleView;
    TextView priceView;

    protected String stockName;
    protected String stockMarket;
    protected String stockCode;

    private Context context;
    /**
     * Set by setStockData; refreshQuote updates the status line only while it is true.
     */
    private boolean isRealtime = false;
    private SkinCompatBackgroundHelper skinHelper;

    public StockDetailTitleDisposeViewV2(@NonNull Context context) {
        this(context, null, -1);
    }

    public StockDetailTitleDisposeViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StockDetailTitleDisposeViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        LayoutInflater.from(context).inflate(R.layout.layout_stockdetail_title_v2, this, true);
        titleView = findViewById(R.id.tv_title);
        priceView = findViewById(R.id.tv_stock_price);
    }


    @SuppressLint("SetTextI18n")
    private void refreshTitle() {
        if (StockCommonUtils.isEmpty(stockName) || StockCommonUtils.isEmpty(stockCode)) {
            return;
        }
        StockQuoteFormatter.pickSizeByLength(stockName, 10, 16, 7);
        StringBuilder stockName = new StringBuilder(this.stockName);
        // Truncates by measured width but cuts at character indexes: a width of 20 keeps 19
        // characters plus "...", and a width of 25 keeps 22. If the cut index is past the name's
        // length, the exception is printed and the full name stays.
        try {
            int range = StockQuoteFormatter.countTextWidth(this.stockName);
            if (range > 19) {
                if (22 < range) {
                    stockName.replace(22, this.stockName.length(), "...");
                } else {
                    stockName.replace(19, this.stockName.length(), "...");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The size is fixed at 16 sp whatever the name's width, and no code is appended to the
        // title.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleView.setText(stockName.toString());
    }

    private void setStatusText(String status) {
        priceView.setText(status);
        // The state color comes from the skin library's resources, so it follows the active skin
        // rather than SKIN_MODE.
        priceView.setTextColor(SkinCompatResources.getColor(getContext(), R.color.custom_text_04));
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
     * Updates only the title; the market is stored but not shown.
     */
    public void setStockInfo(String stockName, String stockMarket, String stockCode) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.stockMarket = stockMarket;
        refreshTitle();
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

        this.isRealtime = realtime;
        // In live mode the visibility of the status line is not touched, so a line hidden by an
        // earlier state call stays hidden until a state call with text shows it.
        if (realtime) {
            SpannableStringBuilder statusStr = buildQuoteText(stockData.newPrice(), stockData.rise(), stockData.markUp());
            setStatusSpan(statusStr,
                    StockQuoteFormatter.getColorForText(stockData.rise()));
        } else {
            if (StockCommonUtils.isEmpty(stockData.openStateText()) && StockCommonUtils.isEmpty(stockData.suspend())) {
                priceView.setVisibility(GONE);
            } else {
                priceView.setVisibility(VISIBLE);
            }
            // The code appears here because the title leaves it out, and a suspension text takes
            // precedence over the open-state text.
            setStatusText(stockCode + " " + (!StockCommonUtils.isEmpty(stockData.suspend()) ? stockData.suspend() : stockData.openStateText()));
        }
    }


    /**
     * 刷新行情数据
     */
    public void refreshStockData(IEntityData stockData) {
        // Reuses the remembered mode, which is false until setStockData has been called.
        setStockData(isRealtime, stockData);
    }


    /**
     * 刷新实时行情
     */
    public void refreshQuote(QuoteData quoteData) {
        if (quoteData == null) {
            return;
        }

        // In trading-state mode quotes are dropped, so the code and state text are never replaced
        // by a price.
        if (isRealtime) {
            SpannableStringBuilder statusStr = buildQuoteText(quoteData.getLastPrice(), quoteData.getUpDown(), quoteData.getUpDownRate());
            setStatusSpan(statusStr,
                    StockQuoteFormatter.getColorForText(quoteData.getUpDown()));
        }
    }

    /**
     * Stores the name only; the title changes at the next setStockInfo or setStockData call.
     */
    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

}
