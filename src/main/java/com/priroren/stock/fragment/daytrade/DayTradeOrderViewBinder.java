/*
 * Static helpers that fill one recycled list row per call, for today's and regular orders, open
 * positions, leveraged positions, Hong Kong and US orders, and historical positions and orders.
 * Each bind method reads getters from its entity and writes text, colours, text sizes and
 * visibility into views it finds by id on the BaseViewHolder, and it also passes some ids to c.
 * The four order binders first reset the row to a default revoke look and then override it for
 * state "6", because a recycled holder still shows what the previous row left in its views. Most
 * binders end by starting the shared coin-fly Lottie animation through playCoinFlyAnimation when
 * coinFlySize is positive.
 */
package com.priroren.stock.fragment.daytrade;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.calc.trade.util.PriceStepCalculator;
import com.priroren.stock.data.entity.EntrustDayStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.ForeignHistoryDayData;
import com.priroren.stock.data.entity.ForeignHistoryPositionDetailsData;
import com.priroren.stock.data.entity.HKUSDayTradeData;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TradeDirectionUtil;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.CommonDialog;

/**
 * Holds no state: every method is static and uses only the holder and item it is given, so rows
 * can be bound in any order and any number of times.
 */
public class DayTradeOrderViewBinder {

    // ---- 当日委托列表 Item ----

    public static void bindDayEntrustItem(BaseViewHolder holder, EntrustDayStock item, int coinFlySize) {
        // Binds one row of today's orders. setMaxEms caps the name at six ems, and the text size
        // comes from getTextSizeByLength on the name, so a long name takes a smaller size rather
        // than widening the row.
        TextView tvName = holder.getView(R.id.name);
        tvName.setMaxEms(6);
        tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
        tvName.setText(item.getStockName());

        // The colour is computed from the unmodified new price, and only the displayed text goes
        // through stripSignOrDash, so the colour does not depend on what the stripping removes.
        holder.n(R.id.day_trade_buy_earn, ChartDrawUtil.getColorForText(item.getNewPrice()));
        holder.m(R.id.day_trade_buy_earn, ChartDrawUtil.stripSignOrDash(item.getNewPrice()));

        TextView textMarket = holder.getView(R.id.market);
        ChartDrawUtil.setMarketTag(item.getStockMarket(), textMarket);
        holder.o(R.id.direction, item.isShort());

        // Opaque black on the day skin and opaque white otherwise; the skin is read on every bind,
        // so a skin switch shows up as rows rebind.
        holder.n(R.id.daySellEarning, MyApplicationLike.isDaySkin() ? 0xFF000000 : 0xFFFFFFFF);
        holder.m(R.id.daySellEarning, item.getDelegateAmount());
        holder.m(R.id.dayEntrutePrice, item.getDelegateUnitPrice());
        holder.m(R.id.dayDealNum, item.getDealAmount());
        holder.m(R.id.actionPrice_tv, item.getExecPrice());
        // The trend colour is chosen from getType while the label text comes from getDelegateType,
        // so the colour and the wording are driven by two different fields.
        holder.n(R.id.tradeType, TradeDirectionUtil.getTrendColor(item.getType()));
        holder.m(R.id.tradeType, item.getDelegateType());
        holder.m(R.id.profitAndLose_tv, item.getDelegateState());

        // Default state: revoke action, status text hidden
        holder.o(R.id.stopRation_tv, false);
        holder.o(R.id.totalEarn_tv, false);
        TextView totalEarnTv = holder.getView(R.id.totalEarn_tv);
        // The revoke icon has to be put back on every bind, because the state "6" branch below
        // removes it and a recycled holder would otherwise keep an icon-less row.
        totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(totalEarnTv.getContext(), R.mipmap.revoke_icon), null);
        holder.m(R.id.positionFloatEarn_tv, "撤单");

        // For state "6" the row shows getStateText, drops the revoke icon and relabels the action
        // 删除 (delete) instead of 撤单 (cancel order); any other state keeps the defaults above.
        // getState() must not return null here, since equals is called on it and this binder has
        // no try/catch.
        if (item.getState().equals("6")) {
            holder.o(R.id.totalEarn_tv, true);
            holder.m(R.id.totalEarn_tv, item.getStateText());
            totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.m(R.id.positionFloatEarn_tv, "删除");
        }
        // revokeLayout is passed to c in both cases, whichever of the two labels was set above.
        holder.c(R.id.revokeLayout);

        LottieAnimationView lottieView = holder.getView(R.id.entrust_coinfly_lottie);
        // Clearing the background stops the static coin image from sitting under the animation.
        // The images folder is set before the composition loads so that Lottie can find the image
        // assets the JSON refers to. With coinFlySize 0 or below, the yellow coin drawable is
        // shown instead.
        if (coinFlySize > 0) {
            lottieView.setBackgroundResource(0);
            lottieView.setImageAssetsFolder("lottie/live_coinfly/images");
            playCoinFlyAnimation(lottieView);
        } else {
            lottieView.setBackgroundResource(R.drawable.icon_coinfly_yellow);
        }
    }

    // ---- 委托列表 Item ----

    public static void bindEntrustItem(BaseViewHolder holder, EntrustStock item, int coinFlySize) {
        // Performs the same steps as bindDayEntrustItem on an EntrustStock, so a change to one of
        // these order binders usually has to be repeated in the others.
        TextView tvName = holder.getView(R.id.name);
        tvName.setMaxEms(6);
        tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
        tvName.setText(item.getStockName());

        holder.n(R.id.day_trade_buy_earn, ChartDrawUtil.getColorForText(item.getNewPrice()));
        holder.m(R.id.day_trade_buy_earn, ChartDrawUtil.stripSignOrDash(item.getNewPrice()));

        TextView textMarket = holder.getView(R.id.market);
        ChartDrawUtil.setMarketTag(item.getStockMarket(), textMarket);
        holder.o(R.id.direction, item.isShort());

        holder.n(R.id.daySellEarning, MyApplicationLike.isDaySkin() ? 0xFF000000 : 0xFFFFFFFF);
        holder.m(R.id.daySellEarning, item.getDelegateAmount());
        holder.m(R.id.dayEntrutePrice, item.getDelegateUnitPrice());
        holder.m(R.id.dayDealNum, item.getDealAmount());
        holder.m(R.id.actionPrice_tv, item.getExecPrice());
        holder.n(R.id.tradeType, TradeDirectionUtil.getTrendColor(item.getType()));
        holder.m(R.id.tradeType, item.getDelegateType());
        holder.m(R.id.profitAndLose_tv, item.getDelegateState());

        // Default state: revoke action, status text hidden
        holder.o(R.id.stopRation_tv, false);
        holder.o(R.id.totalEarn_tv, false);
        TextView totalEarnTv = holder.getView(R.id.totalEarn_tv);
        totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(totalEarnTv.getContext(), R.mipmap.revoke_icon), null);
        holder.m(R.id.positionFloatEarn_tv, "撤单");

        // State "6" switches the row to the delete layout exactly as in bindDayEntrustItem.
        if (item.getState().equals("6")) {
            holder.o(R.id.totalEarn_tv, true);
            holder.m(R.id.totalEarn_tv, item.getStateText());
            totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.m(R.id.positionFloatEarn_tv, "删除");
        }
        holder.c(R.id.revokeLayout);

        LottieAnimationView lottieView = holder.getView(R.id.entrust_coinfly_lottie);
        if (coinFlySize > 0) {
            lottieView.setBackgroundResource(0);
            lottieView.setImageAssetsFolder("lottie/live_coinfly/images");
            playCoinFlyAnimation(lottieView);
        } else {
            lottieView.setBackgroundResource(R.drawable.icon_coinfly_yellow);
        }
    }

    // ---- 持仓列表 Item ----

    public static void bindPositionItem(BaseViewHolder holder, PositionStock item, int coinFlySize) {
        // Binds one open-position row. Unlike the order binders there is no default-then-override
        // step: every field is rewritten from the item, and the action labels and revokeLayout
        // depend only on isShort and getCanShort.
        TextView tvMarket = holder.getView(R.id.market);
        tvMarket.setText(item.getMarketType());
        ChartDrawUtil.setMarketTag(item.getStockMarket(), tvMarket);
        holder.i(R.id.direction, item.isShort());

        TextView tvName = holder.getView(R.id.name);
        tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
        holder.m(R.id.name, item.getStockName());

        // In this row the ids carry other content than in the order rows: day_trade_buy_earn gets
        // getMarketTotalPrice, daySellEarning the new price, dayEntrutePrice getPerStockCost,
        // dayDealNum getActionAmount and actionPrice_tv getTodaySellAmount.
        holder.m(R.id.day_trade_buy_earn, item.getMarketTotalPrice());
        holder.n(R.id.daySellEarning, ChartDrawUtil.getColorForText(item.getNewPrice()));
        holder.m(R.id.daySellEarning, ChartDrawUtil.stripSignOrDash(item.getNewPrice()));

        holder.m(R.id.dayEntrutePrice, item.getPerStockCost());

        holder.m(R.id.dayDealNum, item.getActionAmount());
        TextView dayDealNumTv = holder.getView(R.id.dayDealNum);
        dayDealNumTv.setTextSize(ChartDrawUtil.pickSizeByLength(item.getActionAmount(), 14, 16, 5));

        holder.m(R.id.actionPrice_tv, item.getTodaySellAmount());

        // Float income is coloured from its raw value and displayed through stripPlusSign. Its
        // text size, like that of dayDealNum, comes from pickSizeByLength with the same arguments
        // 14, 16 and 5.
        holder.n(R.id.tradeType, ChartDrawUtil.getColorForText(item.getFloatIncome()));
        TextView tradeTypeTv = holder.getView(R.id.tradeType);
        tradeTypeTv.setTextSize(ChartDrawUtil.pickSizeByLength(item.getFloatIncome(), 14, 16, 5));
        holder.m(R.id.tradeType, ChartDrawUtil.stripPlusSign(item.getFloatIncome()));

        holder.i(R.id.entrust_coinfly_lottie, true);

        // The float yield follows the same raw-colour, stripped-text pattern as the float income.
        holder.n(R.id.profitAndLose_tv, ChartDrawUtil.getColorForText(item.getFloatYield()));
        holder.m(R.id.profitAndLose_tv, ChartDrawUtil.stripPlusSign(item.getFloatYield()));

        // The first action label reads 平仓 (close position) for a short position and 买入 (buy) for a
        // long one.
        holder.m(2131296977, item.isShort() ? "平仓" : "买入");

        // The second label reads 沽空 (short sell) only when the position is short and getCanShort
        // is "1". A long position, or any position whose getCanShort is not "1", reads 卖出 (sell).
        // Because the comparison is "1".equals, a null getCanShort takes the else branch.
        if ("1".equals(item.getCanShort())) {
            holder.m(R.id.positionFloatEarn_tv, item.isShort() ? "沽空" : "卖出");
        } else {
            holder.m(R.id.positionFloatEarn_tv, "卖出");
        }

        // revokeLayout receives true for every long position, but for a short one only when
        // getCanShort is "1"; for example, isShort true with getCanShort "0" passes false.
        if (item.isShort()) {
            holder.i(R.id.revokeLayout, "1".equals(item.getCanShort()));
        } else {
            holder.i(R.id.revokeLayout, true);
        }

        holder.c(R.id.totalEarn_tv);
        holder.c(R.id.stopRation_tv);
        holder.c(R.id.revokeLayout);
        holder.c(R.id.entrust_coinfly_lottie);
        // 详情: the position's 当前持仓明细 (AccountListTradeFragment opens it by the row's transID)
        holder.i(R.id.btn_trade_history_position_right_info, true);
        holder.c(R.id.btn_trade_history_position_right_info);

        LottieAnimationView lottieView = holder.getView(R.id.entrust_coinfly_lottie);
        if (coinFlySize > 0) {
            lottieView.setBackgroundResource(0);
            lottieView.setImageAssetsFolder("lottie/live_coinfly/images");
            playCoinFlyAnimation(lottieView);
        } else {
            lottieView.setBackgroundResource(R.drawable.icon_coinfly_yellow);
        }
    }

    // ---- Entrust item with last-position handling ----

    public static void bindEntrustItemCompact(BaseViewHolder holder, EntrustStock item) {
        // Binds an order row like bindEntrustItem, without the coin-fly animation but with the
        // bottom divider toggled. Any exception, such as one from a null field, is printed and
        // swallowed, and every step after the failing one is skipped, so those views keep what the
        // previous bind left.
        try {
            TextView tvName = holder.getView(R.id.name);
            tvName.setMaxEms(6);
            tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
            tvName.setText(item.getStockName());

            holder.n(R.id.day_trade_buy_earn, ChartDrawUtil.getColorForText(item.getNewPrice()));
            holder.m(R.id.day_trade_buy_earn, ChartDrawUtil.stripSignOrDash(item.getNewPrice()));

            TextView textMarket = holder.getView(R.id.market);
            ChartDrawUtil.setMarketTag(item.getStockMarket(), textMarket);
            holder.o(R.id.direction, item.isShort());

            holder.n(R.id.daySellEarning, MyApplicationLike.isDaySkin() ? 0xFF000000 : 0xFFFFFFFF);
            holder.m(R.id.daySellEarning, item.getDelegateAmount());
            holder.m(R.id.dayEntrutePrice, item.getDelegateUnitPrice());
            holder.m(R.id.dayDealNum, item.getDealAmount());
            holder.m(R.id.actionPrice_tv, item.getExecPrice());
            holder.n(R.id.tradeType, TradeDirectionUtil.getTrendColor(item.getType()));
            holder.m(R.id.tradeType, item.getDelegateType());
            holder.m(R.id.profitAndLose_tv, item.getDelegateState());

            // Default state: revoke action, status text hidden
            holder.o(R.id.stopRation_tv, false);
            holder.o(R.id.totalEarn_tv, false);
            TextView totalEarnTv = holder.getView(R.id.totalEarn_tv);
            totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(totalEarnTv.getContext(), R.mipmap.revoke_icon), null);
            holder.m(R.id.positionFloatEarn_tv, "撤单");

            if (item.getState().equals("6")) {
                holder.o(R.id.totalEarn_tv, true);
                holder.m(R.id.totalEarn_tv, item.getStateText());
                totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.m(R.id.positionFloatEarn_tv, "删除");
            }
            holder.c(R.id.revokeLayout);

            // The divider gets false on the row flagged isLastPosition and true on all others. The
            // flag is read straight from the item field, so it must already be set when the row
            // binds.
            if (item.isLastPosition) {
                holder.i(R.id.day_trade_eoder_line, false);
            } else {
                holder.i(R.id.day_trade_eoder_line, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- 港美股订单项 ----

    public static void bindHkUsOrderItem(BaseViewHolder holder, HKUSDayTradeData.OrderListBean item) {
        // Binds a Hong Kong or US order row. The action area has three cases here instead of two:
        // order status "6" gives delete, getCanCancel "1" gives cancel, and neither hides
        // revokeLayout.
        try {
            TextView tvName = holder.getView(R.id.name);
            tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
            holder.m(R.id.name, item.getStockName());

            holder.n(R.id.day_trade_buy_earn, ChartDrawUtil.getColorForText(item.getLastPrice()));
            holder.m(R.id.day_trade_buy_earn, ChartDrawUtil.stripSignOrDash(item.getLastPrice()));

            TextView textMarket = holder.getView(R.id.market);
            ChartDrawUtil.setMarketTag(item.getMarket(), textMarket);

            holder.m(R.id.daySellEarning, item.getQuantity());
            holder.m(R.id.dayEntrutePrice, item.getPrice());
            holder.m(R.id.dayDealNum, item.getFilled());
            holder.m(R.id.actionPrice_tv, item.getExecPrice());

            // getIsshort is mapped to a direction code for getTrendColor: "0" becomes "B" and "1"
            // becomes "S", while any other value, including null, is passed on unchanged.
            String orderSide = item.getIsshort();
            if ("0".equals(item.getIsshort())) {
                orderSide = "B";
            } else if ("1".equals(item.getIsshort())) {
                orderSide = "S";
            }
            holder.n(R.id.tradeType, TradeDirectionUtil.getTrendColor(orderSide));
            holder.m(R.id.tradeType, item.getDlpbsName());
            holder.m(R.id.profitAndLose_tv, item.getStatusName());

            // Reset default visibility
            holder.i(R.id.stopRation_tv, false);
            holder.i(R.id.totalEarn_tv, false);
            TextView totalEarnTv = holder.getView(R.id.totalEarn_tv);
            // The icon is restored on every bind because the status "6" branch removes it from
            // this recycled view.
            totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(totalEarnTv.getContext(), R.mipmap.revoke_icon), null);

            // Status "6" is checked before getCanCancel, so a row that matches both shows the
            // delete label with getNote as its text; for example, status "6" with canCancel "1"
            // still reads 删除.
            if ("6".equals(item.getOrderStatus())) {
                holder.i(R.id.totalEarn_tv, true);
                holder.i(R.id.revokeLayout, true);
                holder.m(R.id.totalEarn_tv, item.getNote());
                totalEarnTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.m(R.id.positionFloatEarn_tv, "删除");
                holder.c(R.id.revokeLayout);
            } else if ("1".equals(item.getCanCancel())) {
                holder.i(R.id.revokeLayout, true);
                holder.m(R.id.positionFloatEarn_tv, "撤单");
                holder.c(R.id.revokeLayout);
            } else {
                // In the hidden case neither the label nor c is touched, so positionFloatEarn_tv
                // keeps the text from the last bind of this holder.
                holder.i(R.id.revokeLayout, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- TradeDlpDataBean item ----

    public static void bindTradeDlpItem(BaseViewHolder holder, TradeDlpDataBean item, boolean showCoinFly, int coinFlySize) {
        // Binds one row that has leverage, take-profit and stop-loss prices, a countdown to the
        // nearest close and a dialog that shows getDeadPriceTxt. The whole body is inside
        // try/catch, so a failure partway through leaves the remaining views as the previous bind
        // set them.
        try {
            TextView tvMarket = holder.getView(R.id.market);
            tvMarket.setText(item.getMarket());
            ChartDrawUtil.setMarketTag(item.getMarket(), tvMarket);

            TextView directionTv = holder.getView(R.id.direction);
            // The short tag is shown only when getIsshort is the string "1". Null or any other
            // value sets GONE, so the tag takes no space.
            directionTv.setVisibility("1".equals(item.getIsshort()) ? View.VISIBLE : View.GONE);

            holder.m(R.id.dayLever_tv, item.getLeverage());

            TextView tvName = holder.getView(R.id.name);
            tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
            holder.m(R.id.name, item.getStockName());
            holder.m(R.id.code, item.getStockCode());

            // Here day_trade_buy_earn shows getSureMoney, and daySellEarning shows the last price,
            // coloured from its raw value.
            holder.m(R.id.day_trade_buy_earn, item.getSureMoney());

            holder.n(R.id.daySellEarning, ChartDrawUtil.getColorForText(item.getLastPrice()));
            holder.m(R.id.daySellEarning, ChartDrawUtil.stripSignOrDash(item.getLastPrice()));

            holder.m(R.id.dayEntrutePrice, item.getCost());
            holder.m(R.id.dayDealNum, PriceStepCalculator.emptyToNoStop(item.getEarnprice()));
            holder.m(R.id.actionPrice_tv, ChartDrawUtil.dashIfEmpty(item.getLossprice()));

            // The earn-price order-type label is cleared when no earn price exists; the loss
            // label is always written.
            if (!StringUtil.isEmpty(item.getEarnprice())) {
                // An earn close order type of "1" gives 市价 (market); anything else, null included,
                // gives 限价 (limit). For example, "2" shows "(限价)".
                String earnLabel = "1".equals(item.getEarnCloseOrdType()) ? "市价" : "限价";
                holder.m(R.id.earnPriceTypeTxt, "(" + earnLabel + ")");
            } else {
                holder.m(R.id.earnPriceTypeTxt, "");
            }
            // The loss label uses the same "1" rule on getLossCloseOrdType and is written even
            // when the row has no loss price.
            String lossLabel = "1".equals(item.getLossCloseOrdType()) ? "市价" : "限价";
            holder.m(2131300010, "(" + lossLabel + ")");

            holder.n(R.id.tradeType, ChartDrawUtil.getColorForText(item.getUpdown()));
            holder.m(R.id.tradeType, ChartDrawUtil.stripPlusSign(item.getUpdown()));
            TextView tradeTypeTv = holder.getView(R.id.tradeType);
            // The text size here comes from pickSizeByLength with 14, 18 and 9, not the 14, 16 and
            // 5 used for the position row.
            tradeTypeTv.setTextSize(ChartDrawUtil.pickSizeByLength(item.getUpdown(), 14, 18, 9));

            holder.n(R.id.profitAndLose_tv, ChartDrawUtil.getColorForText(item.getUpdownrate()));
            holder.m(R.id.profitAndLose_tv, ChartDrawUtil.stripPlusSign(item.getUpdownrate()));

            holder.m(R.id.stopProfit_tv, item.getDeadPrice());

            // The two action labels read 修改止盈止损 (edit take-profit and stop-loss) and 快速平仓 (quick
            // close).
            holder.m(2131296977, "修改止盈止损");
            holder.m(R.id.positionFloatEarn_tv, "快速平仓");
            holder.m(R.id.totalEarn_tv, item.getNearestCloseTxt());

            CountdownView countdownView = holder.getView(R.id.countdownView);
            // The value is turned into its string form and every "-" is removed, so a negative
            // count is read as its magnitude; for example, -90 becomes 90. A string that is not a
            // whole number makes parseLong throw, and the catch then skips every later step for
            // this row.
            long closeSeconds = Long.parseLong(String.valueOf(item.getNearestCloseSeconds()).replace("-", ""));
            countdownView.start(closeSeconds);

            holder.c(R.id.stopRationLayout);
            holder.c(R.id.quickBtnFlayout);
            holder.c(R.id.entrust_coinfly_lottie);

            holder.setOnClickListener(R.id.constraintOrderImg, v -> {
                if (!StringUtil.isEmpty(item.getDeadPriceTxt())) {
                    new CommonDialog.Builder(holder.getView(R.id.constraintOrderImg).getContext())
                            .init().setMessage(item.getDeadPriceTxt())
                            .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                            .setupLayout().create().show();
                }
            });

            // Handle coin fly animation
            if (showCoinFly) {
                // When showCoinFly is false the Lottie view is not touched at all, so it keeps
                // whatever background or animation an earlier bind gave this holder.
                LottieAnimationView lottieView = holder.getView(R.id.entrust_coinfly_lottie);
                if (coinFlySize > 0) {
                    lottieView.setBackgroundResource(0);
                    lottieView.setImageAssetsFolder("lottie/live_coinfly/images");
                    playCoinFlyAnimation(lottieView);
                } else {
                    lottieView.setBackgroundResource(R.drawable.icon_coinfly_yellow);
                }
            }

            // The divider follows the same isLastPosition rule as in bindEntrustItemCompact.
            if (item.isLastPosition) {
                holder.i(R.id.day_trade_eoder_line, false);
            } else {
                holder.i(R.id.day_trade_eoder_line, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- 历史持仓项 ----

    public static void bindForeignPositionItem(BaseViewHolder holder, ForeignHistoryPositionDetailsData item, int coinFlySize) {
        // Binds one historical position row. The profit text size is picked here from the string
        // length, and the average buy and sell prices swap columns for short positions.
        try {
            TextView tvMarket = holder.getView(R.id.market);
            tvMarket.setText(item.getMarket());
            ChartDrawUtil.setMarketTag(item.getMarket(), tvMarket);

            TextView directionTv = holder.getView(R.id.direction);
            directionTv.setVisibility(item.isShort() ? View.VISIBLE : View.GONE);

            // The leverage view receives true only when getIsdlp is "1", but its text is written
            // in every case.
            holder.i(R.id.dayLever_tv, "1".equals(item.getIsdlp()));
            holder.m(R.id.dayLever_tv, item.getLeverage());

            TextView tvName = holder.getView(R.id.name);
            tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
            holder.m(R.id.name, item.getStockName());

            holder.m(R.id.code, item.getSymbol());

            String profit = item.getProfit();
            String profitPercent = item.getProfitPercent();

            // The text size depends on the length of profit including any "+": 9 or more
            // characters give 15sp, 7 or 8 give 16sp, and fewer give 17sp. For example, "+1234.56"
            // has 8 characters and gets 16sp. The colour comes from the unstripped profit, and an
            // empty profit clears the text.
            if (!StringUtil.isEmpty(profit)) {
                TextView tradeTypeTv = holder.getView(R.id.tradeType);
                tradeTypeTv.setText(profit);
                tradeTypeTv.setText(profit.replace("+", ""));
                if (!StringUtil.isEmpty(profit)) {
                    if (profit.length() >= 7) {
                        if (profit.length() >= 9) {
                            tradeTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                        } else {
                            tradeTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        }
                    } else {
                        tradeTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                    }
                }
                tradeTypeTv.setTextColor(ChartDrawUtil.getColorForText(profit));
            } else {
                holder.m(R.id.tradeType, "");
            }

            String profitLabel;
            // A market type of 1 labels the profit in 港币 (HKD), 2 in 美元 (USD), and any other value
            // in 人民币 (CNY).
            if (1 == StockMarketUtil.getMarketType(item.getMarket())) {
                profitLabel = "盈亏" + "(港币)";
            } else if (2 == StockMarketUtil.getMarketType(item.getMarket())) {
                profitLabel = "盈亏" + "(美元)";
            } else {
                profitLabel = "盈亏" + "(人民币)";
            }
            holder.m(R.id.profitLabel_tv, profitLabel);

            holder.m(R.id.holdDay_tv, item.getPosDay());
            holder.m(R.id.earningsTxt, profitPercent.replace("+", ""));
            holder.m(R.id.historyWaveType_tv, item.isShort() ? "沽空" : "买入");
            holder.m(R.id.buyWaveType_tv, item.isShort() ? "平仓" : "卖出");

            // A short position opens by selling, so its opening column (labelled 沽空) shows
            // getAvgSellPrice and its closing column (平仓) shows getAvgBuyPrice. A long position
            // shows them the other way round.
            holder.m(R.id.dayBuyPrice_tv, item.isShort() ? item.getAvgSellPrice() : item.getAvgBuyPrice());
            holder.m(R.id.daySellPrice_tv, item.isShort() ? item.getAvgBuyPrice() : item.getAvgSellPrice());

            holder.m(R.id.historyHoldStartEnd_tv, item.getOpenDate());
            holder.m(R.id.buyDayCount_tv, item.getCleanDate());

            holder.c(R.id.totalEarn_tv);
            holder.c(R.id.directionLayout);

            LottieAnimationView lottieView = holder.getView(R.id.directionLayout);
            if (coinFlySize > 0) {
                lottieView.setBackgroundResource(0);
                lottieView.setImageAssetsFolder("lottie/live_coinfly/images");
                playCoinFlyAnimation(lottieView);
            } else {
                lottieView.setBackgroundResource(R.drawable.icon_coinfly_yellow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- 历史订单项 ----

    public static void bindForeignHistoryItem(BaseViewHolder holder, ForeignHistoryDayData.HisorderlistBean item, int coinFlySize) {
        // Binds one historical order row. Here getIsshort is compared as a number, and 1 shows the
        // short tag and the 沽空 and 平仓 labels. The currency label follows the same market-type rule
        // as bindForeignPositionItem.
        try {
            TextView tvMarket = holder.getView(R.id.market);
            tvMarket.setText(item.getMarket());
            ChartDrawUtil.setMarketTag(item.getMarket(), tvMarket);

            TextView directionTv = holder.getView(R.id.direction);
            directionTv.setVisibility(1 == item.getIsshort() ? View.VISIBLE : View.GONE);

            holder.m(R.id.dayLever_tv, item.getLeverage());

            TextView tvName = holder.getView(R.id.name);
            tvName.setTextSize(ChartDrawUtil.getTextSizeByLength(item.getStockName(), 16));
            holder.m(R.id.name, item.getStockName());
            holder.m(R.id.code, item.getStockCode());

            holder.m(R.id.day_trade_buy_earn, item.getSureMoney());

            holder.n(R.id.tradeType, ChartDrawUtil.getColorForText(item.getUpdown()));
            holder.m(R.id.tradeType, ChartDrawUtil.stripPlusSign(item.getUpdown()));
            TextView tradeTypeTv = holder.getView(R.id.tradeType);
            tradeTypeTv.setTextSize(ChartDrawUtil.pickSizeByLength(item.getUpdown(), 14, 18, 9));

            holder.n(R.id.profitAndLose_tv, ChartDrawUtil.getColorForText(item.getUpdownrate()));
            holder.m(R.id.profitAndLose_tv, ChartDrawUtil.stripPlusSign(item.getUpdownrate()));

            String profitLabel;
            if (1 == StockMarketUtil.getMarketType(item.getMarket())) {
                profitLabel = "盈亏" + "(港币)";
            } else if (2 == StockMarketUtil.getMarketType(item.getMarket())) {
                profitLabel = "盈亏" + "(美元)";
            } else {
                profitLabel = "盈亏" + "(人民币)";
            }
            holder.m(R.id.profitLabel_tv, profitLabel);

            holder.m(R.id.day_trade_buy_earn, item.getSureMoney());
            // earningsTxt shows the rate with every "+" removed, while its colour is computed from
            // the unstripped rate.
            holder.m(R.id.earningsTxt, item.getUpdownrate().replace("+", ""));
            holder.n(R.id.earningsTxt, ChartDrawUtil.getColorForText(item.getUpdownrate()));

            holder.m(R.id.historyWaveType_tv, 1 == item.getIsshort() ? "沽空" : "买入");
            holder.m(R.id.buyWaveType_tv, 1 == item.getIsshort() ? "平仓" : "卖出");

            holder.m(R.id.dayBuyPrice_tv, item.getOpenPrice());
            holder.m(R.id.daySellPrice_tv, item.getClosePrice());
            holder.m(R.id.dateTxt, item.getTradeDate());
            holder.m(R.id.holdDay_tv, item.getKeeptime());

            holder.c(R.id.day_detail);
            holder.c(R.id.dayShareImg);

            LottieAnimationView lottieView = holder.getView(R.id.dayShareImg);
            if (coinFlySize > 0) {
                lottieView.setBackgroundResource(0);
                lottieView.setImageAssetsFolder("lottie/live_coinfly/images");
                playCoinFlyAnimation(lottieView);
            } else {
                lottieView.setBackgroundResource(R.drawable.icon_coinfly_yellow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- Shared coin fly animation helper ----

    private static void playCoinFlyAnimation(LottieAnimationView lottieView) {
        // Loads the coin-fly JSON from assets synchronously on the calling thread on every call,
        // that is, once per bound row. With a repeat count of 3 the animation plays four times in
        // all. When the composition is null, playback is skipped, and because every caller clears
        // the background first, the view then shows neither the static coin nor the animation.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(
                lottieView.getContext(), "lottie/live_coinfly/live_coinfly.json");
        if (composition != null) {
            lottieView.setComposition(composition);
            lottieView.setRepeatCount(3);
            lottieView.playAnimation();
        }
    }
}
