package com.priroren.stock.strategy.detail;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;

/**
 * Describe: 策略卡片基类
 */
public abstract class BaseStrategyCard {
    protected Context context;
    protected StrategyEntity entity;
    protected int sourceType; // 来源类型
    protected String marketCode; // 5 港股 , 7 美股
    protected String warnText;    // 风险提示

    /**
     * Construction order matters: bindEntity fills sourceType, marketCode and warnText before
     * initViews runs, so subclasses can read them while building views; bindData then binds
     * content.
     */
    public BaseStrategyCard(@NonNull StrategyEntity entity, @NonNull ViewGroup parent) {
        this.context = parent.getContext();
        bindEntity(entity);
        initViews(parent);
        bindData(entity);
    }

    /**
     * 绑定策略数据源数据
     *
     * @param entity 策略数据源类
     */
    private void bindEntity(StrategyEntity entity) {
        warnText = entity.getWarnText();
        sourceType = entity.getSourceType();
        String market = entity.getMarket();
        // marketCode stays null for any market other than "HK" or "US", and keeps its earlier
        // value if the entity is rebound.
        if ("HK".equals(market)) {
            marketCode = "5";
        } else if ("US".equals(market)) {
            marketCode = "7";
        }
    }

    /**
     * 是否有 sourceType
     */
    public boolean isAdvanced() {
        // Zero is read as "no source type"; any other value, negative included, counts as present.
        return sourceType != 0;
    }

    /**
     * 打开个股行情
     *
     * @param innerCode 股票内码
     * @param stockCode 股票代码
     * @param stockName 股票名称
     * @param market    市场代码
     */
    protected void openStock(String innerCode, String stockCode, String stockName, String market) {
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market), innerCode, stockCode, stockName,market);
    }

    public void bindData(StrategyEntity entity) {
        // A null entity is ignored, leaving the previously bound entity and views unchanged.
        if (entity == null) {
            return;
        }
        this.entity = entity;
        onEntityBound(entity);
    }

    protected abstract void initViews(ViewGroup parent);

    protected abstract void onEntityBound(StrategyEntity entity);

    /**
     * Adds no behaviour to Handler; messages fall through to the default handling.
     */
    protected static class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    protected MessageHandler handler;
}
