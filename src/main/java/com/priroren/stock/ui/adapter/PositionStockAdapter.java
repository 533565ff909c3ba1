/*
 * Drives a holdings list with three row kinds: a column header, a stock position row and a
 * single-title row. Position rows show the name, market value, price, cost, quantity, tradable
 * quantity, profit or loss, and yield. Every amount is replaced by "****" and a neutral color
 * while hideAmounts is set. Button labels switch between long and short wording based on isShort
 * and canShort. The list is owned by BaseMultiItemQuickAdapter, which calls convert once per item.
 */
package com.priroren.stock.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.image.basic.ChartDrawUtil;

import com.priroren.stock.di.ServiceLocator;

import java.util.List;

public class PositionStockAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Provides only the neutral color used while amounts are hidden.
     */
    private PercentColorHelper tradeService = (PercentColorHelper) ServiceLocator.getService(PercentColorHelper.class);
    /**
     * Toggled through setHideAmounts, which also rebinds every row.
     */
    private boolean hideAmounts = false;

    public PositionStockAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 is the column header, 1 is a position row and 2 is a single title row. Items of
        // any other type match no case in convert.
        addItemType(0, R.layout.item_position_stock_title);
        addItemType(1,R.layout.item_position_stock);
        addItemType(2,R.layout.item_position_singlestock);
    }

    public void setHideAmounts(boolean hide) {
        this.hideAmounts = hide;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 0:
                // The header labels read: name/market value, current price/cost, holding/tradable,
                // and profit/loss.
                helper.m(R.id.industry_name_tv,"名称/市值");
                helper.m(R.id.marketrate_tv,"现价/成本");
                helper.m(R.id.holdamount_tv,"持仓/可交易");
                helper.m(R.id.updownratevalue_tv,"盈亏");
                break;
            case 1:
                // Items of type 1 must be PositionStock instances, or this cast throws.
                PositionStock positionStock = (PositionStock) item;

                TextView market =(TextView) helper.getView(R.id.marketType);
                // The market text is set first, and setMarketTag is then applied to the same view.
                market.setText(positionStock.getMarketType());
                ChartDrawUtil.setMarketTag(positionStock.getStockMarket(),market);
                // The short flag of the position is passed to the view with id 2131300066.
                helper.o(2131300066,positionStock.isShort());
                ((TextView)helper.getView(R.id.stock_name_tv)).setTextSize(ChartDrawUtil.getTextSizeByLength(positionStock.getStockName(), 16));
                //股票的名称
                helper.m(R.id.stock_name_tv,positionStock.getStockName());
                //市值
                helper.m(R.id.money_tv,hideAmounts?"****":positionStock.getMarketTotalPrice());
                //新价
                helper.n(R.id.lastprice_tv, hideAmounts ? tradeService.getNeutralColor() : ChartDrawUtil.getColorForText(positionStock.getNewPrice()));
                // While amounts are hidden, both the text and the color branch give neutral
                // output, so no sign or direction is shown.
                helper.m(R.id.lastprice_tv,hideAmounts?"****":ChartDrawUtil.stripSignOrDash(positionStock.getNewPrice()));
                //成本
                helper.m(R.id.cost_tv,hideAmounts?"****":positionStock.getPerStockCost());
                //持仓数
                helper.m(2131301874,hideAmounts?"****":positionStock.getActionAmount());
                ((TextView) helper.getView(2131301874)).setTextSize(ChartDrawUtil.pickSizeByLength(positionStock.getActionAmount(), 14, 16, 5));
                //可交易
                helper.m(2131300743,hideAmounts?"****":positionStock.getTodaySellAmount());
                //盈亏
                helper.n(R.id.updown_tv, hideAmounts ? tradeService.getNeutralColor() : ChartDrawUtil.getColorForText(positionStock.getFloatIncome()));
                ((TextView) helper.getView(R.id.updown_tv)).setTextSize(ChartDrawUtil.pickSizeByLength(positionStock.getFloatIncome(), 14, 16, 5));
                // When shown, the profit or loss passes through stripPlusSign, and its color comes
                // from getColorForText on the raw value.
                helper.m(R.id.updown_tv,hideAmounts?"****":ChartDrawUtil.stripPlusSign(positionStock.getFloatIncome()));
                //盈亏比
                helper.n(R.id.updown_rate_tv, hideAmounts ? tradeService.getNeutralColor() : ChartDrawUtil.getColorForText(positionStock.getFloatYield()));
                helper.m(R.id.updown_rate_tv, hideAmounts ? "****" : ChartDrawUtil.stripPlusSign(positionStock.getFloatYield()));

                //买入or平仓
                if (positionStock.isShort()){
                    // Short positions label this button "平仓" (close); all others get "买入" (buy).
                    helper.m(2131296977,"平仓");
                }else{
                    helper.m(2131296977,"买入");
                }
                //卖出or沽空
                if ("1".equals(positionStock.getCanShort())){
                    // The label is "沽空" (short sell) only when canShort is "1" and the position is
                    // short. Every other combination gets "卖出" (sell).
                    if (positionStock.isShort()){
                        helper.m(R.id.sell_tv,"沽空");
                    }else{
                        helper.m(R.id.sell_tv,"卖出");
                    }
                }else{
                    helper.m(R.id.sell_tv,"卖出");
                }

                if(positionStock.isShort()){
                    //空仓
                    if ("1".equals(positionStock.getCanShort())){
                        // cover_tv gets true for every long position and for short positions whose
                        // canShort is "1". It gets false only for a short position with any other
                        // canShort value.
                        helper.o(R.id.cover_tv,true);
                    }else{
                        helper.o(R.id.cover_tv,false);
                    }
                }else{
                    //多仓
                    helper.o(R.id.cover_tv,true);
                }
                helper.c(R.id.position_item);
                helper.c(2131300746);
                helper.c(2131296978);
                helper.c(R.id.cover_tv);
                helper.c(2131301584);
                helper.o(2131301584,true);
                //设置点击事件
                break;
            case 2:
                // Items of type 2 must be MultiHeaderEntity instances, or this cast throws.
                helper.m(2131302393, ((MultiHeaderEntity) item).getTitle());
                break;
        }
    }

}
