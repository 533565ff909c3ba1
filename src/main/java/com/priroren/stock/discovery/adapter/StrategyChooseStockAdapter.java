/*
 * Renders a flat list that mixes strategy headers with their picked stocks. Items of type 7 must
 * be StrategyEntity objects and items of types 5 and 6 must be StrategyStock objects, because
 * convert casts by type code. Types 5 and 6 share the same binding and differ only in the layout
 * registered for them. In both branches the rate text and its color come from the same value, so
 * the rate's sign drives both. Items of any other type are left unbound.
 */
package com.priroren.stock.discovery.adapter;

import android.view.View;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.List;

public class StrategyChooseStockAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private int topPadding;

    public StrategyChooseStockAdapter(List<MultiItemEntity> data) {
        super(data);
        // Computed once here and reused on every header bind, so the 20 dp value follows the
        // screen density at construction time.
        topPadding = DimensionUtil.dpToPx(20);
        addItemType(7, R.layout.item_discovery_home_strategy_pick_stock_header);
        addItemType(5, R.layout.item_discovery_home_strategy_pick_stock);
        addItemType(6, R.layout.item_discovery_home_strategy_pick_stock_footer);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 7:
                StrategyEntity headerEntity = (StrategyEntity) item;
                helper.a(R.id.strategy_name, headerEntity.getStrategyName());
                helper.a(R.id.strategy_tag_1, headerEntity.getStrategyType());
                helper.a(R.id.strategy_tag_2, headerEntity.getMarket());
                helper.a(R.id.strategy_description, headerEntity.getMemo());
                helper.a(R.id.strategy_rate, MarketTypeResolver.formatRate(headerEntity.getDayReturnRate()));
                helper.d(R.id.strategy_rate, ColorUtil.getRateColor(headerEntity.getDayReturnRate()));
                // The flag is true when StringUtils.isEmpty reports the stats list as not empty.
                helper.b(R.id.stock_header, !StringUtils.isEmpty(headerEntity.getStatsList()));
                View itemStrategyView = helper.a(R.id.item_strategy_view);
                // Both branches set padding because header views are reused across rows; without
                // the else, a header that needs no top padding could keep the 20 dp left by an
                // earlier header.
                if (headerEntity.isTopPadding()) {
                    itemStrategyView.setPadding(0, topPadding, 0, 0);
                } else {
                    itemStrategyView.setPadding(0, 0, 0, 0);
                }
                break;
            case 5:
            case 6:
                StrategyStock commonEntity = (StrategyStock) item;

                // Name, code and pick price are passed exactly as returned; only the total up/down
                // rate goes through formatRate.
                helper.a(R.id.stock_name, commonEntity.getStockName());
                helper.a(R.id.stock_code, commonEntity.getStockCode());
                helper.a(R.id.stock_price, commonEntity.getPickPrice());
                helper.a(R.id.stock_rate, MarketTypeResolver.formatRate(commonEntity.getTotalUpDownRate()));
                helper.d(R.id.stock_rate, ColorUtil.getRateColor(commonEntity.getTotalUpDownRate()));
                helper.a(R.id.trade_btn, true);
                helper.a(R.id.stock_add_btn, false);

                helper.a(new int[]{R.id.trade_btn});
                break;
        }
    }
}
