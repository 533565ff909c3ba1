/*
 * Binds MarketStock rows for a list built on DualListAdapter, with two hooks for callers. An
 * optional StockItemCallback can take over a row entirely through tryConvert, and its afterConvert
 * runs after either path. An optional StockNameFormatter replaces the up/down text.
 * setRightColumnProvider installs both hooks at once and colors the up/down column by whether the
 * primary list is shown; tag styling comes from a StockTypeService fetched from ServiceLocator
 * when the adapter is created.
 */
package com.priroren.stock.quotes.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.priroren.stock.di.ServiceLocator;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.model.MarketStock;

public class MarketStockAdapter extends DualListAdapter<MarketStock, BaseViewHolder> {
    private StockTypeService stockTypeService = ServiceLocator.get(StockTypeService.class);
    private boolean showDelay;

    public MarketStockAdapter() {
        this(true);
    }

    public MarketStockAdapter(boolean showDelay) {
        super(R.layout.item_market_stock);
        this.showDelay = showDelay;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketStock item) {
        // 0. 回调已处理时跳过标准转换
        StockItemCallback callback = itemCallback;
        // When tryConvert returns true, none of the standard binding runs, so any view the
        // callback leaves alone keeps its contents from a previous bind.
        if (callback != null && callback.tryConvert(helper, item)) {
            itemCallback.afterConvert(helper, item);
            return;
        }

        // 1. 标签样式 - 通过服务设置
        stockTypeService.styleDelayTag(helper.getView(R.id.tvDelayTag));
        stockTypeService.styleTradableTag(helper.getView(R.id.tvTradableTag));
        stockTypeService.styleMarginTag(helper.getView(R.id.tvMarginTag));

        // 2. 基础字段
        StockQuoteFormatter.setMarketTag(item.getMarket(), (TextView) helper.getView(R.id.marketnametv));
        helper.setText(R.id.name, item.getStockname());
        helper.setText(R.id.code, item.getStockcode());
        helper.setText(R.id.curPrice, StockQuoteFormatter.stripSignOrDash(item.getNowv()));

        // 3. 涨跌数据 - 设置了 nameFormatter 时由其格式化
        final int colorForText = StockQuoteFormatter.getColorForText(item.getUpdatedownrate());
        String upDown = item.getUpdatedownrate();

        // The formatter changes only the text; the color still comes from the raw
        // getUpdatedownrate() value.
        if (nameFormatter != null) {
            upDown = nameFormatter.format(item);
        }
        helper.setText(R.id.upDown, upDown);
        helper.n(R.id.curPrice, colorForText);
        helper.n(R.id.upDown, StockQuoteFormatter.getColorForText(item.getUpdatedownrate()));
        final TextView upDownTv = helper.getView(R.id.upDown);
        // The text size is picked from the displayed text, which may be formatted, rather than
        // from the raw rate.
        upDownTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.pickSizeByWidth(upDown, 10, 14, 16, 8, 7, 6));

        // 4. 默认标签可见性
        int detailedMarketFlag = StockMarketUtil.getMarketType(item.getMarket());
        // The tradable and margin tags can only be set for market type 0, and then only when the
        // field is exactly the string "1".
        boolean isHS = detailedMarketFlag == 0;
        boolean canTrade = isHS && "1".equals(item.getCanTrade());
        boolean canMargin = isHS && "1".equals(item.getCanMargin());
        helper.i(R.id.tvTradableTag, canTrade);
        helper.i(R.id.tvMarginTag, canMargin);
        // The delay tag shows if showDelay is set and either delay field is set.
        helper.i(R.id.tvDelayTag, showDelay && ("1".equals(item.getDelay()) || 1 == item.getIsDelay()));

        // 5. 标准转换完成后通知回调
        StockItemCallback cb = this.itemCallback;
        if (cb != null) {
            cb.afterConvert(helper, item);
        }
    }

    // ==================== Configuration ====================
    private StockItemCallback itemCallback;
    /**
     * Both hooks start null, which leaves standard binding and the raw rate text in place.
     */
    private StockNameFormatter nameFormatter;

    /**
     * 设置转换回调（用于定制字段）
     */
    public void setItemCallback(StockItemCallback callback) {
        this.itemCallback = callback;
    }

    /**
     * 设置涨跌字段格式化器
     */
    public void setNameFormatter(StockNameFormatter formatter) {
        this.nameFormatter = formatter;
    }

    /**
     * 设置右列（涨跌列）的文字和颜色：文字经 nameFormatter，颜色在标准转换后按所显示的列表
     * （主列表或次列表）设置
     */
    public void setRightColumnProvider(final RightColumnProvider provider) {
        // Replaces any formatter and callback set earlier; a later call to setNameFormatter or
        // setItemCallback in turn undoes that part of this provider.
        setNameFormatter(provider::getRightText);
        setItemCallback(new StockItemCallback() {
            @Override
            public boolean tryConvert(BaseViewHolder helper, MarketStock item) {
                // Returning false keeps standard binding for every row.
                return false;
            }

            @Override
            public void afterConvert(BaseViewHolder helper, MarketStock item) {
                // Runs after the standard color is passed, so this color comes last.
                // isShowPrimary() is read at bind time, so switching lists recolors rows only when
                // they are rebound.
                helper.n(R.id.upDown, provider.getRightColor(item, isShowPrimary()));
            }
        });
    }

    // ==================== Public Interfaces ====================
    /**
     * 股票列表条目转换回调
     */
    public interface StockItemCallback {
        /**
         * 拦截转换
         *
         * @param helper ViewHolder
         * @param item   数据对象
         * @return true 表示已处理，跳过标准转换；false 表示继续标准转换
         */
        boolean tryConvert(BaseViewHolder helper, MarketStock item);

        /**
         * 转换结束后调用
         */
        void afterConvert(BaseViewHolder helper, MarketStock item);
    }

    /**
     * 右列的文字和颜色；isMainNumber 为显示主列表时
     */
    public interface RightColumnProvider {
        int getRightColor(MarketStock item, boolean isMainNumber);

        String getRightText(MarketStock item);
    }

    /**
     * 股票涨跌字段格式化器
     */
    public interface StockNameFormatter {
        String format(MarketStock item);
    }
}
