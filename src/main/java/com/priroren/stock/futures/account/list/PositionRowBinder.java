/*
 * Static helpers that fill a row's BaseViewHolder from one futures bean: a pending order, a
 * cancelable order, a condition order, a closed (history) position, a DLP position or an ordinary
 * position. Each method reads the bean's getters and hands derived strings, colors and flags to
 * the holder, using ChartDrawUtil and PriceStepCalculator to format prices and profit. The
 * history, DLP and ordinary position binders share playCoinAnimation, which plays a Lottie coin
 * animation when the caller's coinAnimationCount is positive and otherwise shows a static
 * drawable. Every binder except bindHistoryPosition wraps its work in a try block that prints and
 * swallows any exception.
 */
package com.priroren.stock.futures.account.list;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.FuturesTradePositionLisData;
import com.priroren.stock.data.manager.TradeDirectionUtil;
import com.priroren.stock.futures.data.entity.FuturesForeignHistoryPositionData;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.logic.price.calc.PriceStepCalculator;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.CommonDialog;

/**
 * PositionRowBinder — 把委托单、条件单、持仓及历史持仓数据绑定到列表行的 ViewHolder 上。
 */
public class PositionRowBinder {

    /* ================================================================== */
    /* 委托 / 条件单行                                                     */
    /* ================================================================== */
    /**
     * Binds a single order row.
     */
    public static void bindOrder(BaseViewHolder h,
                                 FuturesTradePositionLisData.DataBean.OrderListtBean b) {
        // An exception in any step below is printed and swallowed. Views handled before the
        // failure keep their new values, while later views keep whatever this recycled holder
        // showed before.
        try {
            h.m(R.id.tv_commodity_name_code, "FU");
            // The leverage is concatenated as-is, so 5 gives "5X" and 0 gives "0X". The flag
            // computed next is passed separately for the same view.
            String orderBuLevel = b.getLeverage() + "X";
            h.m(R.id.tv_commodity_value, orderBuLevel);
            // The flag is true only when leverage is non-zero and getIsDlp() is 1. For example,
            // leverage 3 with isDlp 0 gives false, and leverage 0 with isDlp 1 also gives false.
            h.i(R.id.tv_commodity_value,
                    b.getLeverage() != 0 && 1 == b.getIsDlp());
            h.i(R.id.tv_commodity_dlp, 1 == b.getIsDlp());
            // The trend color comes from the buy/sell type via TradeDirectionUtil, while the text
            // comes separately from getBsName.
            h.n(R.id.tv_trans_name,
                    TradeDirectionUtil.getTrendColor(b.getBsType()));
            h.m(R.id.tv_trans_name, b.getBsName());
            h.m(R.id.tv_status_name, b.getStatusName());
            h.m(R.id.tv_money_text, b.getSureMoney());
            h.m(R.id.tv_nowPrice, b.getNowPrice());
            // The now-price color is derived from the same string that is written as its text.
            h.n(R.id.tv_nowPrice,
                    ChartDrawUtil.getColorForText(b.getNowPrice()));
            h.m(R.id.tv_price, b.getPrice());
            // Quantities go through String.valueOf, so a quantity of 0 is written as "0".
            h.m(R.id.tv_qty, String.valueOf(b.getQuantity()));
            h.m(R.id.tv_deal_qty, String.valueOf(b.getFilledQty()));
            h.m(R.id.tv_order_notes, b.getNote());
            h.m(R.id.tv_commodity_name, b.getContractName());

            h.c(R.id.tv_commodity_full_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewHolder helper for cancelable order rows.
     * <p>
     * 按 {@code bean.getIsCanceling()} 互斥显示 tv_delete_order_true 与 tv_delete_order_false。
     */
    public static void bindCancelableOrder(BaseViewHolder h,
                                           FuturesTradePositionLisData.DataBean.OrderListtBean b) {
        // Fills the same fields as bindOrder except the order note, and adds a pair of delete
        // views that take opposite flags.
        try {
            h.m(R.id.tv_commodity_name_code, "FU");
            String orderBuLevel = b.getLeverage() + "X";
            h.m(R.id.tv_commodity_value, orderBuLevel);
            h.i(R.id.tv_commodity_value,
                    b.getLeverage() != 0 && 1 == b.getIsDlp());
            h.i(R.id.tv_commodity_dlp, 1 == b.getIsDlp());
            h.n(R.id.tv_trans_name,
                    TradeDirectionUtil.getTrendColor(b.getBsType()));
            h.m(R.id.tv_trans_name, b.getBsName());
            h.m(R.id.tv_status_name, b.getStatusName());
            h.m(R.id.tv_money_text, b.getSureMoney());
            h.m(R.id.tv_nowPrice, b.getNowPrice());
            h.n(R.id.tv_nowPrice,
                    ChartDrawUtil.getColorForText(b.getNowPrice()));
            h.m(R.id.tv_price, b.getPrice());
            h.m(R.id.tv_qty, String.valueOf(b.getQuantity()));
            h.m(R.id.tv_deal_qty, String.valueOf(b.getFilledQty()));
            h.m(R.id.tv_commodity_name, b.getContractName());

            // "1" sits on the left of equals, so a null getIsCanceling() falls to the else branch
            // like any other value that is not "1".
            if ("1".equals(b.getIsCanceling())) {
                // 正在撤单中 → 显示 tv_delete_order_true，隐藏 tv_delete_order_false
                h.i(R.id.tv_delete_order_true,  true);
                h.i(R.id.tv_delete_order_false, false);
            } else {
                // 其他状态 → 隐藏 tv_delete_order_true，显示 tv_delete_order_false
                h.i(R.id.tv_delete_order_true,  false);
                h.i(R.id.tv_delete_order_false, true);
            }
            // Both delete views are passed to h.c, whichever of the two received the true flag
            // above.
            h.c(R.id.tv_delete_order_true);
            h.c(R.id.tv_delete_order_false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewHolder helper for conditional-trigger rows.
     */
    public static void bindConditionOrder(BaseViewHolder h,
                                          FuturesTradePositionLisData.DataBean.ConditionListBean b) {
        try {
            ((TextView) h.getView(R.id.hkfutures_item_orderdelete_conditiontitle_bottom_tv_tag))
                    .setText("FU");
            // The flag is true only when getIsShort() equals 1.
            h.o(R.id.tv_trans_type, 1 == b.getIsShort());
            ((TextView) h.getView(R.id.tv_name))
                    .setTextSize(ChartDrawUtil.getTextSizeByLength(
                            b.getContractName(), 16));
            h.m(R.id.tv_name, b.getContractName());
            // Both the color and the text of tv_surplus_number come from getNowPrice, and the text
            // passes through stripSignOrDash.
            h.n(R.id.tv_surplus_number,
                    ChartDrawUtil.getColorForText(b.getNowPrice()));
            h.m(R.id.tv_surplus_number,
                    ChartDrawUtil.stripSignOrDash(b.getNowPrice()));
            h.m(R.id.tv_order_type, b.getTriggerOrderTypeName());
            h.m(R.id.tv_qty_name, String.valueOf(b.getQuantity()));
            h.m(R.id.tv_trigger_price, b.getTriggerPrice());
            // The color comes from the buy/sell type and the text from getBsName, and both go to
            // the same view.
            h.n(R.id.tv_optional_tigger_condition,
                    TradeDirectionUtil.getTrendColor(b.getBsType()));
            h.m(R.id.tv_optional_tigger_condition, b.getBsName());
            h.m(R.id.tv_optional_status_name, b.getStatusName());
            h.o(R.id.hkfuture_item_condition_status_btn, false);
            h.m(R.id.tv_modify, "\u4fee\u6539");
            h.c(R.id.ll_modify);
            h.c(R.id.ll_delete);
            h.m(R.id.tv_delete, "\u64a4\u5355");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 填充持仓历史(已平仓)列表的一行。
     */
    public static void bindHistoryPosition(BaseViewHolder h,
                                           FuturesForeignHistoryPositionData.DataBean b,
                                           int coinAnimationCount) {
        // This method has no try block, so an exception from a getter or cast propagates to the
        // caller. The flag here is false when getLeverage() is empty, but the text below is still
        // written, so an empty leverage yields "X".
        h.i(R.id.futures_flag_leverage, !StringUtil.isEmpty(b.getLeverage()));
        ((TextView) h.getView(R.id.hkfutures_item_orderdelete_conditiontitle_bottom_tv_tag))
                .setText("FU");
        ((TextView) h.getView(R.id.tv_trans_type))
                .setVisibility(b.isShort() ? View.VISIBLE : View.GONE);
        h.m(R.id.futures_flag_leverage, b.getLeverage() + "X");
        ((TextView) h.getView(R.id.tv_name))
                .setTextSize(ChartDrawUtil.getTextSizeByLength(b.getContractName(), 16));
        h.m(R.id.tv_name, b.getContractName());
        h.m(R.id.futures_code_tv, b.getContractCode());
        // getProfit may be empty. In that case the profit text is cleared.
        String sortPriceStr = b.getProfit();
        String growthRateStr = b.getProfitRate();
        if (!StringUtil.isEmpty(sortPriceStr)) {
            TextView tv = (TextView) h.getView(R.id.tv_optional_tigger_condition);
            tv.setText(sortPriceStr);
            // The plus sign is removed only from the displayed text. The sizing and the color
            // below still read the original string, plus sign included.
            tv.setText(sortPriceStr.replace("+", ""));
            if (!StringUtil.isEmpty(sortPriceStr)) {
                // 盈亏文字越长，字号越小
                int fontSizeOffset = sortPriceStr.length();
                // Sizing uses the original length including any plus sign: 9 or more characters
                // give 15sp, 7 or 8 give 16sp, and fewer give 17sp. For example, "+1234.56" has 8
                // characters and gets 16sp.
                if (fontSizeOffset >= 7) {
                    if (fontSizeOffset >= 9) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    } else {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
            }
            // Color comes from the profit string itself, whereas the DLP and ordinary binders
            // color profit from the profit percent.
            tv.setTextColor(ChartDrawUtil.getColorForText(sortPriceStr));
        } else {
            // An empty profit clears the text but leaves the size and color from the holder's
            // previous bind.
            h.m(R.id.tv_optional_tigger_condition, "");
        }
        h.m(R.id.tv_currency, "\u76c8\u4e8f");
        h.m(R.id.futures_hold_time_tv, b.getPositionsSecondsFormat());
        // replace is called on the rate string directly, and nothing catches an exception here, so
        // a null getProfitRate() propagates to the caller.
        h.m(R.id.futures_profit_rate_tv, growthRateStr.replace("+", ""));
        h.m(R.id.tv_buy, b.isShort() ? "\u6cbd\u7a7a" : "\u4e70\u5165");
        h.m(R.id.tv_sell, b.isShort() ? "\u5e73\u4ed3" : "\u5356\u51fa");
        h.m(R.id.tv_open_price, b.getPositionPoint());
        h.m(R.id.futures_close_price_tv, b.getClosePositionPoint());
        h.m(R.id.futures_buy_day_tv, b.getOpenPositonDate());
        h.m(R.id.futures_sell_day_tv, b.getClosePositionDate());
        h.c(R.id.hkfuture_item_condition_status_btn);
        h.c(R.id.futures_coin_lottie);
        LottieAnimationView coinAnimationView = (LottieAnimationView) h.getView(R.id.futures_coin_lottie);
        // A positive count plays the animation. Zero or a negative count shows the static
        // coinanimation_3 drawable as the background instead.
        if (coinAnimationCount > 0) {
            // Background resource 0 removes any static drawable left on this recycled view by an
            // earlier bind with a zero count.
            coinAnimationView.setBackgroundResource(0);
            // The image assets folder is set before playCoinAnimation attaches the composition.
            coinAnimationView.setImageAssetsFolder("lottie/live_coinfly/images");
            playCoinAnimation(coinAnimationView);
        } else {
            coinAnimationView.setBackgroundResource(R.drawable.coinanimation_3);
        }
        // end_line gets the negation of isLastPosition, read here as a field, while
        // bindDlpPosition reads it through a getter.
        if (b.isLastPosition) {
            h.i(R.id.end_line, false);
        } else {
            h.i(R.id.end_line, true);
        }
    }
    /* ------------------------------------------------------------------ */
    /* DLP 持仓单条                                                        */
    /* ------------------------------------------------------------------ */

    /**
     * ViewHolder helper for DLP position rows.
     */
    public static void bindDlpPosition(BaseViewHolder h,
                                       FuturesTradeDlpDataBean b,
                                       int coinAnimationCount) {
        try {
            ((TextView) h.getView(R.id.hkfutures_item_orderdelete_conditiontitle_bottom_tv_tag))
                    .setText("FU");
            ((TextView) h.getView(R.id.tv_trans_type)).setVisibility(
                    1 == b.getIsShort() ? View.VISIBLE : View.GONE);
            // Leverage text is written with no emptiness check or flag, unlike the history binder.
            h.m(R.id.futures_flag_leverage,
                    b.getLeverage() + "X");
            ((TextView) h.getView(R.id.tv_name)).setTextSize(
                    ChartDrawUtil.getTextSizeByLength(b.getContractName(), 16));
            h.m(R.id.tv_name, b.getContractName());
            h.m(R.id.futures_code_tv, b.getContractCode());
            h.m(R.id.tv_surplus_number, b.getSureMoney());
            h.n(R.id.tv_qty_name,
                    ChartDrawUtil.getColorForText(b.getNowPrice()));
            h.m(R.id.tv_qty_name,
                    ChartDrawUtil.stripSignOrDash(b.getNowPrice()));
            h.m(R.id.tv_trigger_price, b.getCost());
            // An empty earn price is formatted by PriceStepCalculator.emptyToNoStop and an empty
            // loss price by ChartDrawUtil.dashIfEmpty, so each stop uses its own helper.
            h.m(R.id.tv_order_type,
                    PriceStepCalculator.emptyToNoStop(b.getEarnPrice()));
            h.m(R.id.futures_hold_total_lossprice_tv,
                    ChartDrawUtil.dashIfEmpty(b.getlossPrice()));
            // The earn order-type label is written only when an earn price exists. Otherwise
            // tv_everyone is cleared.
            if (!StringUtil.isEmpty(b.getEarnPrice())) {
                // Earn close type 1 picks the first escaped label and any other value picks the
                // second, wrapped in parentheses.
                h.m(R.id.tv_everyone,
                        "("
                                + (1 == b.getEarnCloseOrdType() ? "\u5e02\u4ef7" : "\u9650\u4ef7")
                                + ")");
            } else {
                h.m(R.id.tv_everyone, "");
            }
            // The loss label is written on every bind, with the same 1-versus-other mapping as the
            // earn label but an inverted test.
            h.m(R.id.futures_hold_total_everylossndex_tv,
                    "("
                            + (1 != b.getLossCloseOrdType() ? "\u9650\u4ef7" : "\u5e02\u4ef7")
                            + ")");
            // The profit amount's color comes from getProfitPercent, so the amount and the rate
            // share a color.
            h.n(R.id.tv_optional_tigger_condition,
                    ChartDrawUtil.getColorForText(b.getProfitPercent()));
            h.m(R.id.tv_optional_tigger_condition,
                    ChartDrawUtil.stripPlusSign(b.getProfit()));
            ((TextView) h.getView(R.id.tv_optional_tigger_condition)).setTextSize(
                    ChartDrawUtil.pickSizeByLength(b.getProfit(), 14, 18, 9));
            h.n(R.id.tv_optional_status_name,
                    ChartDrawUtil.getColorForText(b.getProfitPercent()));
            h.m(R.id.tv_optional_status_name,
                    ChartDrawUtil.stripPlusSign(b.getProfitPercent()));
            h.m(R.id.futures_loss_forceprice_tv, b.getDeadPrice());
            h.m(R.id.tv_modify,
                    "\u4fee\u6539\u6b62\u76c8\u6b62\u635f");
            h.m(R.id.tv_delete, "\u5feb\u901f\u5e73\u4ed3");
            // The status button shows the nearest-close text, and the countdown below uses the
            // matching seconds value.
            h.m(R.id.hkfuture_item_condition_status_btn, b.getNearestCloseTxt());

            CountdownView cv = (CountdownView) h.getView(R.id.futures_loss_price_timer);
            // The countdown starts from the absolute value of getNearestCloseSeconds, found by
            // deleting "-" from its decimal string, so -90 becomes 90. A string that does not
            // parse as a long throws NumberFormatException, and the outer catch skips every later
            // step.
            cv.start(Long.parseLong(
                    String.valueOf(b.getNearestCloseSeconds())
                            .replace("-", "")));

            h.c(R.id.tv_commit_justify_margin);
            h.c(R.id.ll_mortgage);
            h.c(R.id.tv_number);
            // Here the coin animation lives in the tv_number view, cast to LottieAnimationView,
            // whereas the history binder uses futures_coin_lottie.
            LottieAnimationView coinAnimationView = (LottieAnimationView) h.getView(R.id.tv_number);
            if (coinAnimationCount > 0) {
                coinAnimationView.setBackgroundResource(0);
                coinAnimationView.setImageAssetsFolder("lottie/live_coinfly/images");
                playCoinAnimation(coinAnimationView);
            } else {
                coinAnimationView.setBackgroundResource(R.drawable.coinanimation_3);
            }

            // 点击问号图标弹窗显示 deadPriceTxt 说明
            h.l(R.id.futures_loss_forceprice_qusetion_iv, view -> {
                // An empty deadPriceTxt makes the tap do nothing; otherwise the dialog is built
                // from the icon view's context.
                if (!StringUtil.isEmpty(b.getDeadPriceTxt())) {
                    new CommonDialog.Builder(h.getView(R.id.futures_loss_forceprice_qusetion_iv).getContext())
                            .hideTitle()
                            .setMessage(b.getDeadPriceTxt())
                            .setPositiveButton("我知道了",
                                    (dialog, which) -> dialog.dismiss())
                            .setSingleButton()
                            .create()
                            .show();
                }
            });
            // end_line gets false on the last position and true on every other row.
            if (b.isLastPosition()) {
                h.i(R.id.end_line, false);
            } else {
                h.i(R.id.end_line, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ------------------------------------------------------------------ */
    /* 普通持仓单条                                                        */
    /* ------------------------------------------------------------------ */

    /**
     * ViewHolder helper for ordinary position rows.
     */
    public static void bindPosition(BaseViewHolder h,
                                    FuturesTradePositionLisData.DataBean.PositionListBean b,
                                    int coinAnimationCount) {
        try {
            ((TextView) h.getView(R.id.hkfutures_item_orderdelete_conditiontitle_bottom_tv_tag))
                    .setText("FU");
            // The short flag is true only when getIsShort() equals 1.
            h.i(R.id.tv_trans_type, 1 == b.getIsShort());
            ((TextView) h.getView(R.id.tv_name)).setTextSize(
                    ChartDrawUtil.getTextSizeByLength(b.getContractName(), 16));
            h.m(R.id.tv_name, b.getContractName());
            h.n(R.id.tv_qty_name,
                    ChartDrawUtil.getColorForText(b.getNowPrice()));
            h.m(R.id.tv_qty_name,
                    ChartDrawUtil.stripSignOrDash(b.getNowPrice()));
            h.m(R.id.tv_trigger_price, b.getCost());
            // Quantity is written as text, and its string length drives the size chosen next; for
            // example, 12 becomes "12".
            h.m(R.id.tv_order_type, String.valueOf(b.getQuantity()));
            ((TextView) h.getView(R.id.tv_order_type)).setTextSize(
                    ChartDrawUtil.pickSizeByLength(
                            String.valueOf(b.getQuantity()), 14, 16, 5));
            // In this binder the loss-price view shows getAvailable rather than a loss price.
            h.m(R.id.futures_hold_total_lossprice_tv,
                    String.valueOf(b.getAvailable()));
            // Profit color comes from getProfitPercent while the size and text come from
            // getProfit, so the amount and the rate share a color.
            h.n(R.id.tv_optional_tigger_condition,
                    ChartDrawUtil.getColorForText(b.getProfitPercent()));
            ((TextView) h.getView(R.id.tv_optional_tigger_condition)).setTextSize(
                    ChartDrawUtil.pickSizeByLength(b.getProfit(), 14, 16, 5));
            h.m(R.id.tv_optional_tigger_condition,
                    ChartDrawUtil.stripPlusSign(b.getProfit()));
            h.i(R.id.tv_number, true);
            h.n(R.id.tv_optional_status_name,
                    ChartDrawUtil.getColorForText(b.getProfitPercent()));
            h.m(R.id.tv_optional_status_name,
                    ChartDrawUtil.stripPlusSign(b.getProfitPercent()));
            // Both captions switch on getIsShort() == 1, and each view gets one of two escaped
            // strings.
            h.m(R.id.tv_modify,
                    1 == b.getIsShort() ? "\u5e73\u4ed3" : "\u4e70\u5165");
            h.m(R.id.tv_delete,
                    1 == b.getIsShort() ? "\u6cbd\u7a7a" : "\u5356\u51fa");
            // ll_delete is passed true on every bind of an ordinary position.
            h.i(R.id.ll_delete, true);
            h.c(R.id.hkfuture_item_condition_status_btn);
            h.c(R.id.ll_modify);
            h.c(R.id.ll_delete);
            h.c(R.id.tv_number);
            // The coin animation reuses tv_number, the same view just passed to h.c, cast to
            // LottieAnimationView.
            LottieAnimationView coinAnimationView = (LottieAnimationView) h.getView(R.id.tv_number);
            if (coinAnimationCount > 0) {
                coinAnimationView.setBackgroundResource(0);
                coinAnimationView.setImageAssetsFolder("lottie/live_coinfly/images");
                playCoinAnimation(coinAnimationView);
            } else {
                coinAnimationView.setBackgroundResource(R.drawable.coinanimation_3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 金币动画公共方法。
     */
    private static void playCoinAnimation(LottieAnimationView view) {
        // The composition is loaded synchronously from the bundled asset path. A null result
        // leaves the view's composition and playback unchanged.
        LottieComposition composition = LottieComposition.Factory
                .fromFileSync(view.getContext(), "lottie/live_coinfly/live_coinfly.json");
        if (composition != null) {
            view.setComposition(composition);
            // A repeat count of 3 means three repeats after the first run, four plays in all. It
            // is set before playAnimation so this run uses it.
            view.setRepeatCount(3);
            view.playAnimation();
        }
    }
}
