/*
 * A stock-detail header view that shows the stock name with its code, a market icon, and one extra
 * text line. The extra line holds either a formatted price/change/percent string or an open-state
 * text, depending on riseMode. setStockInfo and setDataWithMode both store name, code and market
 * and then rebuild the title. setQuote only changes anything after setDataWithMode has switched
 * riseMode on. Background skinning is handed to a SkinCompatBackgroundHelper.
 */
package com.priroren.stock.activity.stockdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.tool.StringUtils;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * Any skin change reaches the background through applySkin.
 */
public class StockDetailTitleDisposeView extends RelativeLayout implements SkinCompatSupportable {
    TextView stockNameView;
    TextView marketImgView;
    TextView stickyStateView;
    protected String stockCode;
    protected String stockName;
    protected String stockMarket;
    /**
     * mode true: 涨幅模式， mode false: 状态模式
     **/
    private boolean riseMode = false;
    /**
     * Kept from initView. The colour lookups in setStateText call getContext() instead.
     */
    private Context context;
    private SkinCompatBackgroundHelper skinHelper;

    public StockDetailTitleDisposeView(@NonNull Context context) {
        this(context, null, -1);
    }

    public StockDetailTitleDisposeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflation and the lookups in initView run before the skin helper exists. The helper then
     * reads background attributes from the same attrs and defStyle. The shorter constructors pass
     * -1 as defStyle.
     */
    public StockDetailTitleDisposeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyle);
    }

    /**
     * The layout is inflated with attachToRoot true, so its children sit directly inside this
     * RelativeLayout and findViewById can resolve them at once.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.stock_detail_title_view,
                this, true);
        stockNameView = findViewById(R.id.stockName);
        marketImgView = findViewById(R.id.marketImg);
        stickyStateView = findViewById(R.id.stickyMarketState);
    }

    /**
     * Null quotes are ignored. In state mode the call does nothing, so live prices never overwrite
     * the open-state text.
     */
    public void setQuote(QuoteData quoteData) {
        if (quoteData == null) return;
        if (riseMode) {
            setPriceText(buildPriceText(quoteData.getLastPrice(), quoteData.getUpDown(), quoteData.getUpDownRate()),
                    ColorUtil.getRiseColor(quoteData.getUpDown()));
        }
    }

    /**
     * Reuses whatever mode the last setDataWithMode call chose. Before any such call this means
     * state mode.
     */
    public void setData(IEntityData data) {
        setDataWithMode(riseMode, data);
    }

    /**
     * Only updates the title and market icon. riseMode and the extra text line are left as they
     * are.
     */
    public void setStockInfo(String name, String markt, String wranCode) {
        this.stockCode = wranCode;
        this.stockName = name;
        this.stockMarket = markt;
        updateTitleText();
        ColorUtil.setMarketIcon(markt, marketImgView);
    }

    @SuppressLint("")
    public void setDataWithMode(boolean riseMode, IEntityData data) {
        if (data == null) return;
        //设置标题信息

        this.stockCode = data.stockCode();
        this.stockName = data.stockName();
        this.stockMarket = data.stockMarkt();
        updateTitleText();
        ColorUtil.setMarketIcon(stockMarket, marketImgView);

        // The mode is stored after the title is updated. Later setData and setQuote calls follow
        // it.
        this.riseMode = riseMode;
        if (riseMode) {
            stickyStateView.setVisibility(View.VISIBLE);
            setPriceText(buildPriceText(data.newPrice(), data.rise(), data.markUp()),
                    ColorUtil.getRiseColor(data.rise()));
        } else {
            // In state mode the extra line is hidden when there is no state text, so no blank row
            // is left.
            if (StringUtils.isEmpty(data.openStateText())) {
                stickyStateView.setVisibility(View.GONE);
            } else {
                stickyStateView.setVisibility(View.VISIBLE);
            }
            setStateText(data.openStateText());
        }

    }

    /**
     * Does nothing until both name and code are non-empty. The name is then kept to about 19 to 22
     * measured units and followed by a space and the code.
     */
    @SuppressLint("")
    private void updateTitleText() {

        //设置标题
        if (StringUtils.isEmpty(stockName) || StringUtils.isEmpty(stockCode)) return;
        // Gives a size in the 10 to 16 range from the name. It is replaced by 8 when the measured
        // length passes 19.
        int textSize = ColorUtil.calcTextSize(stockName, 10, 16, 7);
        StringBuilder builder = new StringBuilder(stockName);
        try {
            int oLen = ColorUtil.getTextLength(stockName);
            // Example: a measured length of 21 keeps the first 19 characters plus "...". A length
            // of 25 keeps 22. If ColorUtil counts more units than the string has characters,
            // replace throws. The catch then leaves the full name at size 8.
            if (oLen > 19) {
                textSize = 8;
                if (22 < oLen) {
                    builder.replace(22, stockName.length(), "...");
                } else {
                    builder.replace(19, stockName.length(), "...");
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        // The code is appended after truncation, so it is never cut off.
        builder.append(" ").append(stockCode);
        stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        stockNameView.setText(builder.toString());

    }

    private void setStateText(String state) {
        stickyStateView.setText(state);
        // State text is white when SKIN_MODE is 1 and colour C4 otherwise. Price text instead
        // takes its colour from the sign of the change.
        if (MyApplication.SKIN_MODE == 1) {
            stickyStateView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            stickyStateView.setTextColor(ContextCompat.getColor(getContext(), R.color.C4));
        }
    }

    private void setPriceText(SpannableStringBuilder builder, @ColorInt int color) {
        stickyStateView.setText(builder);
        stickyStateView.setTextColor(color);
    }

    @NonNull
    private SpannableStringBuilder buildPriceText(String price, String rise, String markUp) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ColorUtil.formatPrice(price)).append(" ").append(" ");
        builder.append("\t").append("  ").append(ColorUtil.formatChange(rise))
                .append("\t").append("  ")
                .append(ColorUtil.formatChange(markUp));
        return builder;
    }

    @Override
    public void applySkin() {
        // Guarded so a skin callback does nothing if the helper has not been assigned.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
