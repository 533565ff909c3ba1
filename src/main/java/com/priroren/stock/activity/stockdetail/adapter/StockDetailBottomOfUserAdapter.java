/*
 * Binds the mixed list shown below a stock's detail page, where each entity reports an integer
 * item type that picks one of ten registered layouts. The constructor pairs each type number with
 * a layout and installs a span lookup: types 3, 8 and 9 take one span and every other type takes
 * three, so in a three-span grid the compact stock cells sit three to a row and the other cards
 * fill a row each. convert() casts the entity to the class that belongs to its type and fills that
 * layout, so every type number must come from its matching entity class. Hot-stock and component
 * cells take their side margins from the entity's own position value. The interaction type is
 * bound entirely by InteractionItemBinder.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.priroren.stock.ui.component.pagerIndicator.UIUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.ComponentStockEntity;
import com.priroren.stock.data.entity.DerivativeRankStockEntity;
import com.priroren.stock.data.entity.StockHotUserStockEntity;
import com.priroren.stock.data.entity.StockUserBEntity;
import com.priroren.stock.data.entity.StockUserCanEarnEntity;
import com.priroren.stock.data.entity.StockUserHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.strategy.detail.InteractionItemBinder;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.util.SpanBuilder;

/**
 * 个股也底部用户推荐的
 */
public class StockDetailBottomOfUserAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public StockDetailBottomOfUserAdapter() {
        // Starts with no data; the list is supplied later, and the span lookup below reads it by
        // position.
        super(null);
        // Each type number here must equal getItemType() of the entity that convert() casts for
        // it; the numbers are not contiguous, and 20 is the interaction item.
        addItemType(0, R.layout.item_stock_bottom_of_user_header);//用户推荐Header/谁在看这里
        addItemType(1, R.layout.item_stock_bottom_of_user_day_trade);// (当日)交易
        addItemType(2, R.layout.item_stock_bottom_of_user_hotspot_derivatives);// 热点衍生品
        addItemType(3, R.layout.item_stock_bottom_of_user_hot_stock);// 热股
        addItemType(20, R.layout.item_discovery_trading_dynamics);// 交易动态
        addItemType(5, R.layout.item_stock_bottom_of_user_hot_etf);// 热门ETF
        addItemType(6, R.layout.item_stock_bottom_of_user_us_can_earn);// 美股详情
        addItemType(7, R.layout.item_stock_bottom_of_user_hk_can_earn);// 港股详情
        addItemType(8, R.layout.item_stock_bottom_of_user_hot_stock_a);// 热股A股
        addItemType(9, R.layout.item_stock_bottom_of_user_component_stock);// 成分股
        // Span size decides grid width per type, so this lookup must agree with the margin rule in
        // convert(), which assumes three compact cells per row.
        setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The adapter position is used directly as an index into mData.
                MultiItemEntity multiItemEntity = mData.get(position);
                int itemType = multiItemEntity.getItemType();
                // Example: a type 8 cell returns 1 and a type 1 card returns 3, so with three
                // spans per row three consecutive type 8 cells share one row while the trade card
                // stands alone.
                return itemType == 3 || itemType == 8 || itemType == 9 ? 1 : 3;// 热股、热股A股、成分股：均是占1份宫格
                // 其他都是占三格
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each branch casts item to the entity class its type belongs to; a type produced by any
        // other class throws ClassCastException here.
        switch (item.getItemType()) {
            case 0:
                //用户推荐Header/谁在看这里
                StockUserHeaderEntity headerEntity = (StockUserHeaderEntity) item;
                // The same separator flag also sets the title size below.
                helper.a(R.id.line, headerEntity.isHasSeperateLine());
                helper.a(R.id.title, headerEntity.getTitle());
                helper.b(R.id.more_title, headerEntity.isHasMore());
                ((TextView) helper.a(R.id.title)).setTextSize(headerEntity.isHasSeperateLine() ? 16 : 14);
                break;
            case 1:
                // (当日)交易
                StockUserBEntity userBean = (StockUserBEntity) item;
                // isKong() drives four settings together, the green or red background, the prompt
                // text, the C901 or C902 button colour and the short or long label, so all four
                // always agree for a given item.
                helper.c(R.id.bg_layout, userBean.isKong() ? R.drawable.shape_stock_bottom_of_user_day_trade_green : R.drawable.shape_stock_bottom_of_user_day_trade_red);
                helper.a(R.id.user_think, userBean.isKong() ? "若看空港股，可交易" : "若看涨港股，可交易");
                helper.a(R.id.stock_code, userBean.getStockCode());
                helper.a(R.id.stock_name, userBean.getStockName());
                // The 港币 suffix is appended after the profit with proportion 0.75, set off from
                // the number.
                helper.a(R.id.stock_price, SpanBuilder.create(userBean.getProfit()).append("港币").setProportion(0.75f).build());
                SuperButton tradeBtn = helper.a(R.id.trade_btn);
                tradeBtn.b(ContextCompat.getColor(mContext, userBean.isKong() ? R.color.C901 : R.color.C902)).a();
                tradeBtn.setText(userBean.isKong() ? "做空港股" : "做多港股");
                helper.a(new int[]{R.id.trade_btn});
                break;
            case 2:
                // 热点衍生品
                DerivativeRankStockEntity derivativeRankStockEntity = (DerivativeRankStockEntity) item;
                SuperButton superButton = helper.a(R.id.hotspot_type);
                // The ETF flag wins over direction: a value of "1" gets the orange-yellow style
                // whatever the direction. Otherwise direction "0" gets the blue style with a green
                // background, and any other direction, null included, gets the red style; the
                // literal-first equals calls are null-safe.
                if ("1".equals(derivativeRankStockEntity.getIsETF())) {
                    superButton.d(Color.parseColor("#FF8D4F")).e(Color.parseColor("#FFD54D")).a();
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_yellow);
                } else if ("0".equals(derivativeRankStockEntity.getDirection())) {
                    superButton.d(Color.parseColor("#4C8BFF")).e(Color.parseColor("#4CC2FF")).a();
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_green);
                } else {
                    superButton.d(Color.parseColor("#FF4D4D")).e(Color.parseColor("#FF8D4F")).a();
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_red);
                }

                helper.a(R.id.hotspot_type, derivativeRankStockEntity.getText());
                helper.a(R.id.stock_name, derivativeRankStockEntity.getStockName());
                helper.a(R.id.current_price, derivativeRankStockEntity.getNowPx());
                helper.a(R.id.current_rate, derivativeRankStockEntity.getUpDownRate());
                // One colour computed from the up/down rate string is applied to both price and
                // rate so they always match.
                int price_color = ColorUtil.getRateColor(derivativeRankStockEntity.getUpDownRate());
                helper.d(R.id.current_price, price_color);
                helper.d(R.id.current_rate, price_color);
                helper.a(new int[]{R.id.trade_btn});
                break;
            case 3:
                // 热股
                StockHotUserStockEntity userStockEntity = (StockHotUserStockEntity) item;
                helper.a(R.id.stock_name, userStockEntity.getStockName());
                // The shown rate is getMaxInDayStr(), and its colour is computed from that same
                // string.
                helper.a(R.id.stock_rate, userStockEntity.getMaxInDayStr());
                helper.d(R.id.stock_rate, ColorUtil.getRateColor(userStockEntity.getMaxInDayStr()));
                // Leverage is shown with a trailing X, so a leverage of 5 becomes "5X".
                helper.a(R.id.multi_rate, userStockEntity.getLeverage() + "X");
                ConstraintLayout layout = helper.a(R.id.bg_layout);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
                // The column comes from the entity's own position, not the adapter position, so
                // that value must count cells within this grid run. Remainder 0 is the left column
                // (16dp left, 6dp right), 1 the middle (6dp both sides), 2 the right column (6dp
                // left, 16dp right); e.g. position 4 gives 1, the middle. Top and bottom stay 8dp
                // and 20dp in every case.
                if (userStockEntity.getPosition() % 3 == 1) {
                    marginLayoutParams.setMargins(UIUtil.dp2px(6), UIUtil.dp2px(8), UIUtil.dp2px(6), UIUtil.dp2px(20));
                } else if (userStockEntity.getPosition() % 3 == 0) {
                    marginLayoutParams.setMargins(UIUtil.dp2px(16), UIUtil.dp2px(8), UIUtil.dp2px(6), UIUtil.dp2px(20));
                } else {
                    marginLayoutParams.setMargins(UIUtil.dp2px(6), UIUtil.dp2px(8), UIUtil.dp2px(16), UIUtil.dp2px(20));
                }
                helper.a(new int[]{R.id.trade_btn});
                break;
            case 5:
                // 热门ETF
                DerivativeRankStockEntity entity = (DerivativeRankStockEntity) item;
                // Hot ETF cards use the same rate-colour rule as the derivative card, applied to
                // price and rate.
                helper.a(R.id.title, entity.getStockName());
                helper.a(R.id.price, entity.getNowPx());
                helper.a(R.id.rate, entity.getUpDownRate());
                int color = ColorUtil.getRateColor(entity.getUpDownRate());
                helper.d(R.id.price, color);
                helper.d(R.id.rate, color);
                helper.a(new int[]{R.id.trade_btn});
                break;
            case 6:
                StockUserCanEarnEntity userCanEarnEntity = (StockUserCanEarnEntity) item;
                // The profit is appended with 美元 and coloured C902, between a fixed lead sentence
                // and a closing full stop.
                helper.a(R.id.result_content, SpanBuilder.create("该个股支持日内融交易，选对多空方向，每波动1%，" +
                        "最低盈利约").append(userCanEarnEntity.getProfit() + "美元").setForegroundColor(ContextCompat.getColor(mContext, R.color.C902)).append(" 。").build());
                helper.a(new int[]{R.id.result_buy_in_btn});
                helper.a(new int[]{R.id.result_buy_out_btn});
                // result_buy_out_btn is tied to getCanShort() == 1; any value other than 1 gives
                // false.
                helper.b(R.id.result_buy_out_btn, userCanEarnEntity.getCanShort() == 1);
                break;
            case 7:
                StockUserCanEarnEntity canEarnEntity = (StockUserCanEarnEntity) item;
                // content_layout margins are rewritten on every bind, since both branches set all
                // four: market type 2 gets a 16dp bottom margin, every other type gets none.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) helper.a(R.id.content_layout).getLayoutParams();
                if (MarketTypeResolver.getMarketType(canEarnEntity.getMarket()) == 2) {
                    mlp.setMargins(UIUtil.dp2px(16), UIUtil.dp2px(2), UIUtil.dp2px(16), UIUtil.dp2px(16));
                } else {
                    mlp.setMargins(UIUtil.dp2px(16), UIUtil.dp2px(2), UIUtil.dp2px(16), 0);
                }
                // Same span pattern as type 6, but with a 港币 suffix.
                helper.a(R.id.content, SpanBuilder.create("该个股支持日内融交易，每涨1%，最低盈利" +
                        "约").append(canEarnEntity.getProfit() + "港币").setForegroundColor(ContextCompat.getColor(mContext, R.color.C902)).append(" 。").build());
                helper.a(new int[]{R.id.trade_btn});
                break;
            case 8:
                // 热股
                StockHotUserStockEntity stockEntity = (StockHotUserStockEntity) item;
                // The A-share hot stock shows price, formatted change and rate, all three in the
                // colour derived from the rate.
                helper.a(R.id.stock_name, stockEntity.getStockName());
                helper.a(R.id.stock_price, stockEntity.getPrice());
                helper.a(R.id.stock_updown, ColorUtil.formatUpDown(stockEntity.getUpDown()));
                helper.a(R.id.stock_rate, stockEntity.getUpDownRate());
                int updown_color = ColorUtil.getRateColor(stockEntity.getUpDownRate());
                helper.d(R.id.stock_price, updown_color);
                helper.d(R.id.stock_updown, updown_color);
                helper.d(R.id.stock_rate, updown_color);
                ConstraintLayout a_layout = helper.a(R.id.bg_layout);
                // The background follows the rate colour by comparing it with two literal colour
                // ints: the first gives gray, the second red, and any other value green. If
                // getRateColor returns ints other than these two, every cell falls through to
                // green.
                if (updown_color == -14007975) {
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_gray);
                } else if (updown_color == -48566) {
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_red);
                } else {
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_green);
                }
                // Same three-column margin rule as type 3, keyed on the entity's position
                // remainder.
                ViewGroup.MarginLayoutParams a_marginLP = (ViewGroup.MarginLayoutParams) a_layout.getLayoutParams();
                if (stockEntity.getPosition() % 3 == 1) {
                    a_marginLP.setMargins(UIUtil.dp2px(6), UIUtil.dp2px(8), UIUtil.dp2px(6), UIUtil.dp2px(20));
                } else if (stockEntity.getPosition() % 3 == 0) {
                    a_marginLP.setMargins(UIUtil.dp2px(16), UIUtil.dp2px(8), UIUtil.dp2px(6), UIUtil.dp2px(20));
                } else {
                    a_marginLP.setMargins(UIUtil.dp2px(6), UIUtil.dp2px(8), UIUtil.dp2px(16), UIUtil.dp2px(20));
                }
                helper.a(new int[]{R.id.trade_btn});
                break;
            case 9:
                // 成分股
                ComponentStockEntity componentStockEntity = (ComponentStockEntity) item;
                helper.a(R.id.stock_name, componentStockEntity.getStockName());
                helper.a(R.id.current_price, componentStockEntity.getPrice());
                helper.a(R.id.up_down_rate, componentStockEntity.getUpDownRate());
                int component_color = ColorUtil.getRateColor(componentStockEntity.getUpDownRate());
                // Unlike type 8, the stock name is coloured as well as price and rate.
                helper.d(R.id.stock_name, component_color);
                helper.d(R.id.current_price, component_color);
                helper.d(R.id.up_down_rate, component_color);
                LinearLayout l_layout = helper.a(R.id.bg_layout);
                // Same background rule as type 8, applied here to a LinearLayout root.
                if (component_color == -14007975) {
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_gray);
                } else if (component_color == -48566) {
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_red);
                } else {
                    helper.c(R.id.bg_layout, R.drawable.shape_stock_bottom_of_user_day_hotspot_derivatives_green);
                }
                ViewGroup.MarginLayoutParams l_marginLP = (ViewGroup.MarginLayoutParams) l_layout.getLayoutParams();
                // Same three-column margin rule as types 3 and 8.
                if (componentStockEntity.getPosition() % 3 == 1) {
                    l_marginLP.setMargins(UIUtil.dp2px(6), UIUtil.dp2px(8), UIUtil.dp2px(6), UIUtil.dp2px(20));
                } else if (componentStockEntity.getPosition() % 3 == 0) {
                    l_marginLP.setMargins(UIUtil.dp2px(16), UIUtil.dp2px(8), UIUtil.dp2px(6), UIUtil.dp2px(20));
                } else {
                    l_marginLP.setMargins(UIUtil.dp2px(6), UIUtil.dp2px(8), UIUtil.dp2px(16), UIUtil.dp2px(20));
                }
                break;
            case 20:
                // 交易动态
                StockUserInteractionListEntity entity1 = (StockUserInteractionListEntity) item;

                // All binding for this type is handed to InteractionItemBinder.
                InteractionItemBinder.bindInteractionItem(mContext, helper, entity1, true);

                break;
            // Types without a branch leave the holder as it is.
            default:
                break;
        }
    }
}
