/*
 * Binds the rows of a stock detail list in which each item reports an integer type, and the
 * constructor maps each type to its own layout. The constructor also sets a span lookup for a grid
 * three spans wide. Types 3, 8 and 9 take one span each, so three of them fit in a row, while
 * every other type takes the whole row. convert casts each item to the entity class expected for
 * its type, fills its views and registers click listeners for the host screen. Grid cells use the
 * entity's own position modulo 3 to pick wider outer margins on the left or right.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.priroren.stock.R;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.ComponentStockEntity;
import com.priroren.stock.data.entity.DerivativeRankStockEntity;
import com.priroren.stock.data.entity.FutureUserCanEarnEntity;
import com.priroren.stock.data.entity.StockHotUserStockEntity;
import com.priroren.stock.data.entity.StockUserBEntity;
import com.priroren.stock.data.entity.StockUserCanEarnEntity;
import com.priroren.stock.data.entity.StockUserHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.strategy.detail.InteractionItemBinder;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;

/**
 * 资料明细适配类
 */
public class StockDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public StockDetailAdapter() {
        // Starts with no data; items are supplied later through the base adapter's data methods.
        super(null);
        addItemType(0, R.layout.rv_item_stock_user_header);
        addItemType(1, R.layout.rv_item_stock_user_b);
        addItemType(2, R.layout.rv_item_hot_stock);
        addItemType(3, R.layout.rv_item_stock_user_reserve);
        // Types 4 and 11 to 19 are not registered, so the item lists must only hold the types
        // added here.
        addItemType(20, R.layout.rv_item_stock_detail_user_interaction);
        addItemType(5,R.layout.rv_item_stock_user_option);
        addItemType(6, R.layout.rv_item_stock_user_hk_money);
        addItemType(7, R.layout.rv_item_stock_user_gangzhong);
        addItemType(10, R.layout.rv_item_stock_user_money_chart);
        addItemType(8, R.layout.item_component_stock);
        addItemType(9, R.layout.item_space_blank_10dp);
        addItemType(83, R.layout.item_space);
        addItemType(84, R.layout.item_space_blank_5dp);
        // Assumes a GridLayoutManager with a span count of 3; the full-row value of 3 relies on
        // that count.
        setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Reads mData directly at the given position, so this lookup indexes the data list
                // as if no header rows were present.
                int itemType = mData.get(position).getItemType();
                // 网格类型每行三个，其余占满一行
                switch (itemType) {
                    case 3:
                    case 8:
                    case 9:
                        return 1;
                    default:
                        return 3;
                }
            }
        });
    }

    /**
     * 支持类型的空白item
     */
    public static class BlankItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 84;
        }
    }

    /**
     * 支持类型的空间分隔item
     */
    public static class SpacerItem implements MultiItemEntity {
        @Override
        public int getItemType() {
            return 83;
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MultiItemEntity item) {
        // Every case casts the item to a fixed entity class, so an item whose getItemType
        // disagrees with its class fails with a ClassCastException here.
        switch (item.getItemType()) {
            case 0: {
                final StockUserHeaderEntity entity = (StockUserHeaderEntity) item;

                baseViewHolder.i(R.id.iv_history_more, false);
                baseViewHolder.setText(R.id.title, entity.getTitle());
                baseViewHolder.o(R.id.tv_check_all, entity.isHasMore());
                TextView tvTitle = baseViewHolder.getView(R.id.title);
                // Both branches set a text size of 16.
                if (entity.isHasSeperateLine()) {
                    tvTitle.setTextSize(16);
                } else {
                    tvTitle.setTextSize(16);
                }

                break;
            }
            case 1: {
                final StockUserBEntity entity = (StockUserBEntity) item;
                // The isKong flag drives the background image, the hint text, the button color and
                // the button label together, so all four must flip as a set.
                baseViewHolder.setBackgroundRes(R.id.layout_bg, entity.isKong() ? R.mipmap.icon_kong : R.mipmap.icon_duo);
                // A view identified by a raw resource id is given one of two hint strings, chosen
                // by the same flag.
                baseViewHolder.setText(2131304619,entity.isKong() ? "若看空港股，可交易" : "若看涨港股，可交易");
                baseViewHolder.setText(R.id.tv_name, entity.getStockCode());
                baseViewHolder.setText(R.id.tv_stock_name, entity.getStockName());
                // The profit text is followed by a currency suffix drawn at 75% of the base text
                // size.
                baseViewHolder.setText(R.id.tv_price, SpanTextUtils.newBuilder(entity.getProfit()).append("港币").setProportion(0.75f).create());

                SuperButton view = baseViewHolder.getView(R.id.sbtn_buy);
                view.n(ContextCompat.getColor(mContext, entity.isKong() ? R.color.red_main_transparent : R.color.red_main)).q();
                view.setText(entity.isKong() ? "做空港股" : "做多港股");
                // The buy-button click is reported through the adapter's child-click callback, so
                // the host handles the trade action.
                baseViewHolder.addOnClickListener(R.id.sbtn_buy);
                break;
            }
            case 3: {//热门追踪股
                final StockHotUserStockEntity entity = (StockHotUserStockEntity) item;

                baseViewHolder.setText(R.id.tv_stock_name, entity.getStockName());
                baseViewHolder.setText(R.id.tv_in_day, entity.getMaxInDayStr());
                // The color comes from the sign of the day-change string and is applied to the
                // same view that shows it.
                int changeColor = StockQuoteFormatter.getChangeColor(entity.getMaxInDayStr());
                baseViewHolder.setTextColor(R.id.tv_in_day, changeColor);
                baseViewHolder.setText(R.id.tv_fund, entity.getLeverage()+"X");

                ConstraintLayout rootView = baseViewHolder.getView(R.id.layout_bg);
                ConstraintLayout.MarginLayoutParams marginLayoutParams =
                        (ConstraintLayout.MarginLayoutParams) rootView.getLayoutParams();
                // Position modulo 3 picks the grid column's margins. Example: position 3 gives
                // rank 0, which yields a 16dp left and 6dp right margin; 4 gives rank 1, with 6dp
                // on both sides; 5 gives rank 2, with 16dp on the right. The margins only line up
                // with the columns if the entity's position counts from 0 at the first cell of the
                // grid group.
                int rank = entity.getPosition() % 3;
                if (rank == 1) {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), DensityUtils.dpToPx(6),
                            DensityUtils.dpToPx(20));
                } else if (rank == 0) {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(16), DensityUtils.dpToPx(8), DensityUtils.dpToPx(6),
                            DensityUtils.dpToPx(20));
                } else {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), DensityUtils.dpToPx(16),
                            DensityUtils.dpToPx(20));
                }
                baseViewHolder.addOnClickListener(R.id.sbtn_buy);
                break;
            }
            case 8: {
                final StockHotUserStockEntity entity = (StockHotUserStockEntity) item;

                baseViewHolder.setText(R.id.tv_stock_name, entity.getStockName());
                baseViewHolder.setText(R.id.tv_price, entity.getPrice());
                // A view identified by a raw resource id shows the formatted absolute change, and
                // below it takes the same color as the price and rate.
                baseViewHolder.setText(2131301895, StockQuoteFormatter.formatUpDown(entity.getUpDown()));
                baseViewHolder.setText(R.id.tv_in_day, entity.getUpDownRate());
                int changeColor = StockQuoteFormatter.getChangeColor(entity.getUpDownRate());
                baseViewHolder.setTextColor(R.id.tv_price, changeColor);
                baseViewHolder.setTextColor(2131301895, changeColor);
                baseViewHolder.setTextColor(R.id.tv_in_day, changeColor);
                ConstraintLayout rootView = baseViewHolder.getView(R.id.layout_bg);
                // The computed color is compared against two fixed color ints to pick the down or
                // up background. Any other color, including a flat or unparsed rate, falls to the
                // flat background.
                if (changeColor == -14007975) {
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_down);
                } else if (changeColor == -48566) {
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_up);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_flat);
                }

                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                int rank = entity.getPosition() % 3;
                if (rank == 1) {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(20));
                } else if (rank == 0) {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(16), DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(20));
                } else {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), DensityUtils.dpToPx(16), DensityUtils.dpToPx(20));
                }
                baseViewHolder.addOnClickListener(R.id.sbtn_buy);
                break;
            }
            case 9: {
                final ComponentStockEntity entity = (ComponentStockEntity) item;

                baseViewHolder.setText(R.id.tv_stock_name, entity.getStockName())
                        .setText(R.id.tv_stock_price, entity.getPrice())
                        .setText(R.id.tv_stock_fudu, entity.getUpDownRate());
                // This case takes its color from getRateColor, whereas case 8 uses getChangeColor.
                // The background test below still compares against the same two fixed ints.
                int changeColor = StockQuoteFormatter.getRateColor(entity.getUpDownRate());
                baseViewHolder.setTextColor(R.id.tv_stock_fudu, changeColor);
                LinearLayout rootView = baseViewHolder.getView(R.id.layout_bg);
                if (changeColor == -14007975) {
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_down);
                } else if (changeColor == -48566) {
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_up);
                } else {
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_flat);
                }

                // The margin edits change the existing layout params object in place and are not
                // followed by setLayoutParams.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                int rank = entity.getPosition() % 3;
                if (rank == 1) {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(20));
                } else if (rank == 0) {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(16), DensityUtils.dpToPx(8), DensityUtils.dpToPx(6), DensityUtils.dpToPx(20));
                } else {
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(6), DensityUtils.dpToPx(8), DensityUtils.dpToPx(16), DensityUtils.dpToPx(20));
                }
                break;
            }
            case 5: {
                final DerivativeRankStockEntity entity = (DerivativeRankStockEntity) item;
                baseViewHolder.setText(R.id.title, entity.getStockName());
                // A view identified by a raw resource id shows the current price and is colored
                // with the rate color below.
                baseViewHolder.setText(2131300775, entity.getNowPx());
                baseViewHolder.setText(R.id.rate, entity.getUpDownRate());
                int changeColor = StockQuoteFormatter.getChangeColor(entity.getUpDownRate());
                baseViewHolder.setTextColor(2131300775, changeColor);
                baseViewHolder.setTextColor(R.id.rate, changeColor);
                baseViewHolder.addOnClickListener(R.id.sbtn_buy);
                break;
            }
            case 7: {
                final StockUserCanEarnEntity entity = (StockUserCanEarnEntity) item;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) baseViewHolder.getView(R.id.content_layout).getLayoutParams();
                // Only this market type keeps a 16dp bottom margin; every other market gets a
                // bottom margin of 0.
                if(StockMarketUtil.getMarketType(entity.getMarket()) == 2){//港股
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16));
                }else{
                    marginLayoutParams.setMargins(DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), DensityUtils.dpToPx(16), 0);
                }
                baseViewHolder.setText(R.id.content, SpanTextUtils.newBuilder("该个股支持日内融交易，每涨1%，最低盈利约")
                        .append(entity.getProfit() + "港币").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_main)).append(" 。").create());
                baseViewHolder.addOnClickListener(R.id.sbtn_buy);
                break;
            }
            case 6:{
                final StockUserCanEarnEntity entity = (StockUserCanEarnEntity) item;
                baseViewHolder.setText(R.id.txt_tip, SpanTextUtils.newBuilder("该个股支持日内融交易，选对多空方向，每波动1%，最低盈利约")
                        .append(entity.getProfit() + "美元").setForegroundColor(ContextCompat.getColor(mContext, R.color.red_main)).append(" 。").create());
                // Listeners are registered on all three buttons whatever their visibility; the
                // canShort check below decides which of them can be seen and tapped.
                baseViewHolder.addOnClickListener(2131302619);
                baseViewHolder.addOnClickListener(R.id.btn_cancel);
                baseViewHolder.addOnClickListener(R.id.btn_sure);

                // A canShort value of exactly 1 shows the pair of direction buttons and hides the
                // single button; any other value shows only the single button.
                if(1 == entity.getCanShort()){
                    baseViewHolder.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.btn_sure).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(2131302619).setVisibility(View.GONE);
                }else{
                    baseViewHolder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.btn_sure).setVisibility(View.GONE);
                    baseViewHolder.getView(2131302619).setVisibility(View.VISIBLE);
                }
                break;
            }
            case 20: {
                final StockUserInteractionListEntity entity = (StockUserInteractionListEntity) item;
                // Binding for this type is left to the shared interaction binder, and the final
                // true is passed through to it unchanged.
                InteractionItemBinder.bindInteractionItem(
                        mContext,
                        baseViewHolder,
                        entity,
                        true
                );
                break;
            }
            case 2: {//支持的期权
                final DerivativeRankStockEntity entity = (DerivativeRankStockEntity) item;
                SuperButton view = baseViewHolder.getView(R.id.sbtn_direction);
                // The ETF check runs first and wins over direction. Only the exact string "0"
                // counts as the first direction, and every other value, including null, takes the
                // red gradient and the up background.
                if("1".equals(entity.getIsETF())){
                    view.m(Color.parseColor("#FF8D4F"))
                            .l(Color.parseColor("#FFD54D"))
                            .q();
                    baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_etf);
                }else {
                    if ("0".equals(entity.getDirection())) {
                        view.m(Color.parseColor("#4C8BFF"))
                                .l(Color.parseColor("#4CC2FF"))
                                .q();
                        baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_flat);
                    } else {
                        view.m(Color.parseColor("#FF4D4D"))
                                .l(Color.parseColor("#FF8D4F"))
                                .q();
                        baseViewHolder.setBackgroundRes(R.id.layout_bg, R.mipmap.bg_stock_detail_up);
                    }
                }
                // setText returns the holder, so the calls are chained; both price and rate use
                // the change color computed from the rate string.
                baseViewHolder.setText(R.id.sbtn_direction, entity.getText())
                        .setText(R.id.tv_stock_price, entity.getNowPx())
                        .setText(R.id.current_rate, entity.getUpDownRate());
                int changeColor = StockQuoteFormatter.getChangeColor(entity.getUpDownRate());
                baseViewHolder.setTextColor(R.id.tv_stock_price, changeColor)
                        .setTextColor(R.id.current_rate, changeColor);
                baseViewHolder.addOnClickListener(R.id.sbtn_buy);

                // Runs after the ETF and direction branch, so a future replaces that branch's
                // button gradient but keeps the background chosen there. For a future the contract
                // name is shown instead of the stock name.
                if(entity.getIsFuture() == 1){//期货
                    view.m(Color.parseColor("#967EFF"))
                            .l(Color.parseColor("#C04CFF"))
                            .q();
                    baseViewHolder.setText(R.id.tv_stock_name, entity.getContractName());
                }else{
                    baseViewHolder.setText(R.id.tv_stock_name, entity.getStockName());
                }
                break;
            }
            case 10: {
                final FutureUserCanEarnEntity entity = (FutureUserCanEarnEntity) item;

                baseViewHolder.setText(R.id.tv_content, SpanTextUtils.newBuilder(
                        String.format("恒生指数支持期货日内融，选对涨跌方向，每波动%s，最低盈利约", "1%")).
                        append(entity.getProfit() + entity.getCurrency()).setForegroundColor(StockUtils.getColor(R.color.red_main)).append(" 。").create());
                // addOnClickListener returns the holder, so both child views are registered in one
                // chain.
                baseViewHolder.addOnClickListener(R.id.tv_trade).addOnClickListener(R.id.day_buy_out_btn);
                break;
            }
            // Types 83 and 84, from SpacerItem and BlankItem, land here and need no binding; any
            // other unhandled type is also left unbound.
            default: {
                break;
            }
        }
    }
}
