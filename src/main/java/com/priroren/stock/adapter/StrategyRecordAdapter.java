/*
 * Binds stock pick records into item_strategy_record. Each record shows an optional date, the
 * stock, its pick price and a one-character badge whose text and color come from the record type.
 * Only type 3 records also bind a return rate with its own color.
 */
package com.priroren.stock.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.image.basic.StockQuoteFormatter;

/**
 * Description:选股记录adapter
 */
public class StrategyRecordAdapter extends BaseQuickAdapter<StrategyStock,BaseViewHolder> {
    public StrategyRecordAdapter() {
        super(R.layout.item_strategy_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, StrategyStock item) {
        // TextUtils.isEmpty treats null and empty alike, so both pass false for tv_record_date and
        // skip setting the text.
        if (!TextUtils.isEmpty(item.getDate())){
            helper.o(R.id.tv_record_date,true);
            helper.m(R.id.tv_record_date,item.getDate());
        }else {
            helper.o(R.id.tv_record_date,false);
        }
        // The footer state is passed straight to v_view_line for every record.
        helper.o(R.id.v_view_line,item.isFooter());
        helper.m(R.id.tv_stock_title,item.getStockName());
        helper.m(R.id.tv_stock_desc,item.getStockCode());
        helper.m(R.id.tv_col_1,item.getPickPrice());
        SuperButton tvType = helper.getView(R.id.tv_pick_price_type);
        int type = item.getType();
        tvType.setText(typeText(type));
        tvType.n(typeColor(type)).q();
        // The flag and the binding below use the same type == 3 test, so the return rate is bound
        // only when the flag passed is true.
        helper.i(R.id.tv_strategy_record_profit,type == 3);
        if (type == 3){
            helper.m(R.id.tv_strategy_record_profit,item.getReturnRate());
            helper.n(R.id.tv_strategy_record_profit, StockQuoteFormatter.getThemeChangeColor(item.getReturnRate()));
        }
    }

    /**
     * Type 1 gets one color, and every other value, including 2, 3 and unknown codes, gets the
     * second.
     */
    public int typeColor(int type/*1入场2持仓3出场*/){
        if (type == 1){
            return Color.parseColor("#FF4D4D");
        }else {
            return Color.parseColor("#4C8BFF");
        }
    }

    /**
     * Anything that is neither 1 nor 2, including 0 or an unknown code, falls to 出.
     */
    public String typeText(int type/*1入场2持仓3出场*/){
        if (type == 1){
            return "入";
        }else if (type == 2){
           return "持";
        }else {
            return "出";
        }
    }
}
