/*
 * Binds a history list of StrategyStock picks: an optional date, the stock's name, code and pick
 * price, and a direction tag. The tag's text and color come from the item's type. A return rate is
 * bound only when the type is 3.
 */
package com.priroren.stock.discovery.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.image.basic.ColorUtil;

public class StrategyHistoryAdapter extends BaseQuickAdapter<StrategyStock, BaseViewHolder> {
    public StrategyHistoryAdapter() {
        super(R.layout.item_strategy_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyStock item) {
        // A null or empty date passes false for history_date and sets no text, so only rows that
        // carry a date get one.
        if (!TextUtils.isEmpty(item.getDate())) {
            helper.b(R.id.history_date, true);
            helper.a(R.id.history_date, item.getDate());
        } else {
            helper.b(R.id.history_date, false);
        }
        helper.b(R.id.bottom_line, item.isFooter());
        helper.a(R.id.stock_name, item.getStockName());
        helper.a(R.id.stock_code, item.getStockCode());
        helper.a(R.id.stock_price, item.getPickPrice());

        SuperButton superButtonView = helper.a(R.id.direction_tag);

        // Type 1 gives 入 in #FF4D4D; type 2 gives 持, and type 3 or any other value gives 出, both
        // in #4C8BFF.
        int type = item.getType();
        superButtonView.setText(getDirectionText(type));
        superButtonView.b(getDirectionColor(type)).a();

        helper.a(R.id.income_rate, type == 3);
        // Rate text and color are bound only for type 3; for every other type income_rate receives
        // only the false flag from the line above.
        if (type == 3) {
            helper.a(R.id.income_rate, item.getReturnRate());
            helper.d(R.id.income_rate, ColorUtil.getRateColor(item.getReturnRate()));
        }
    }

    public int getDirectionColor(int type) {
        if (type == 1) {
            return Color.parseColor("#FF4D4D");
        } else {
            return Color.parseColor("#4C8BFF");
        }
    }


    public String getDirectionText(int type) {
        if (type == 1) {
            return "入";
        } else if (type == 2) {
            return "持";
        } else {
            return "出";
        }
    }


}
