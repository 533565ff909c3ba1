/*
 * Renders a mixed list of trade rows (entrusts, day entrusts, positions, foreign history and
 * positions, and section headers) in one adapter. The constructor maps each integer item type to a
 * layout. convert uses the same type code to pick a DayTradeOrderViewBinder method, casting the
 * item to the class that method expects. A shared mode value is passed to most binders, and
 * setMode changes it and redraws every row.
 */
package com.priroren.stock.live.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.EntrustDayStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignHistoryDayData;
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.fragment.daytrade.DayTradeOrderViewBinder;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class DayTradeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View mode handed to the binders; it is 0 until setMode is called. The 106 and 1005/1006
     * branches do not use it.
     */
    private int mode = 0;

    /**
     * Some codes share a layout: 1005 and 1006 both use the entrust list title, and 1001 and
     * 11111111 both use the ordinary entrust item. Types 120 and 1004 get a layout here but have
     * no branch in convert, so their views are inflated without binding.
     */
    public DayTradeAdapter(List<MultiItemEntity> data) {
        super(data);
        try {
            addItemType(120, R.layout.layout_trade_list_title_skin);
            addItemType(106, R.layout.trade_day_entrust_item_skin);
            addItemType(107, R.layout.trade_day_position_item_skin);
            addItemType(123, R.layout.trade_day_history_item_skin);
            addItemType(1004, R.layout.layout_trade_position_list_title_skin);
            addItemType(1005, R.layout.layout_trade_position_entrust_list_title_skin);
            addItemType(1006, R.layout.layout_trade_position_entrust_list_title_skin);
            addItemType(1001, R.layout.stock_ordinary_entrust_item);
            addItemType(11111111, R.layout.stock_ordinary_entrust_item);
            addItemType(11111112, R.layout.stock_day_entrust_item);
            addItemType(1003, R.layout.trade_position_history_item_skin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        try {
            // An item whose class does not match its type code throws ClassCastException on the
            // cast; the catch below prints it and the row stays as inflated.
            switch (item.getItemType()) {
                case 106: {
                    DayTradeOrderViewBinder.bindEntrustItemCompact(helper, (EntrustStock) item);
                    break;
                }
                case 107: {
                    DayTradeOrderViewBinder.bindTradeDlpItem(helper, (TradeDlpDataBean) item, true, mode);
                    break;
                }
                case 123: {
                    DayTradeOrderViewBinder.bindForeignHistoryItem(helper, (ForeignHistoryDayData.HisorderlistBean) item, mode);
                    break;
                }
                case 1001: {
                    DayTradeOrderViewBinder.bindPositionItem(helper, (PositionStock) item, mode);
                    break;
                }
                // Both header types share one branch; the title text is set, and the second call
                // receives true only when StringUtil reports the title as non-empty.
                case 1005:
                case 1006: {
                    MultiHeaderEntity headerEntity = (MultiHeaderEntity) item;
                    helper.m(R.id.tv_header_title, headerEntity.getTitle());
                    helper.i(R.id.tv_header_title, !StringUtil.isEmpty(headerEntity.getTitle()));
                    break;
                }
                case 1003:
                    DayTradeOrderViewBinder.bindForeignPositionItem(helper, (ForeignHistoryPositionDetailsData) item, mode);
                    break;
                case 11111111:
                    DayTradeOrderViewBinder.bindEntrustItem(helper, (EntrustStock) item, mode);
                    break;
                case 11111112:
                    DayTradeOrderViewBinder.bindDayEntrustItem(helper, (EntrustDayStock) item, mode);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the mode for all rows and calls notifyDataSetChanged, so every visible row rebinds
     * with the new value; no range check is made.
     */
    public void setMode(int viewMode) {
        this.mode = viewMode;
        notifyDataSetChanged();
    }
}
