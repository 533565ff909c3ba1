package com.priroren.stock.calc;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.PriceStepList;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MarkSeekBar;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;

/**
 * 止盈止损计算及开户状态校验工具类
 */
public class StopProfitLossHelper {

    /**
     * Tick table chosen for quote code "01" (and for any unknown code). getPriceStep picks a row
     * whose min..max range contains the price. Neighbouring rows share a bound, so a boundary
     * price matches two rows: 0.495 fits both the 0.2475/0.495 row and the 0.495/9.9 row. The
     * ascending scan then returns 0.005 and the descending scan returns 0.01. Prices outside the
     * whole table (for example 0.05) match no row, and the lookup falls back to defaultPriceStep.
     */
    public static final PriceStepList[] priceStepsMarket01 = {
            PriceStepList.getBuilder(0.2475, 0.095, 0.001),
            PriceStepList.getBuilder(0.495, 0.2475, 0.005),
            PriceStepList.getBuilder(9.9, 0.495, 0.01),
            PriceStepList.getBuilder(19.8, 9.9, 0.02),
            PriceStepList.getBuilder(99.0, 19.8, 0.05),
            PriceStepList.getBuilder(198.0, 99.0, 0.1),
            PriceStepList.getBuilder(495.0, 198.0, 0.2),
            PriceStepList.getBuilder(990.0, 495.0, 0.5),
            PriceStepList.getBuilder(1980.0, 990.0, 1.0),
            PriceStepList.getBuilder(4950.0, 1980.0, 2.0),
            PriceStepList.getBuilder(9995.0, 4950.0, 5.0),
    };

    /**
     * Single-row table for quote code "03": one fixed tick of 0.05 across a very wide price range.
     */
    public static final PriceStepList[] priceStepsMarket03 = {
            PriceStepList.getBuilder(9.999999E06, 1e-05, 0.05)
    };

    /**
     * Table for quote code "05". It also shares bounds between rows: a price of 5.0 fits both the
     * 1.0/5.0 row (tick 0.002) and the 5.0/10.0 row (tick 0.005), so which tick is used depends on
     * the scan direction.
     */
    public static final PriceStepList[] priceStepsMarket05 = {
            PriceStepList.getBuilder(1.0, 0.01, 0.001),
            PriceStepList.getBuilder(5.0, 1.0, 0.002),
            PriceStepList.getBuilder(10.0, 5.0, 0.005),
            PriceStepList.getBuilder(20.0, 10.0, 0.01),
            PriceStepList.getBuilder(100.0, 20.0, 0.02),
            PriceStepList.getBuilder(200.0, 100.0, 0.05),
            PriceStepList.getBuilder(500.0, 200.0, 0.1),
            PriceStepList.getBuilder(1000.0, 500.0, 0.2),
            PriceStepList.getBuilder(2000.0, 1000.0, 0.5),
            PriceStepList.getBuilder(9999.0, 2000.0, 1.0),
    };

    private static final String[] currencies = {"HKD", "USD", "CNY"};



    /**
     * 根据输入的止盈/止损价格计算保证金百分比，并更新提示文字与进度条
     *
     * @param percentText          用户输入的止盈/止损价格
     * @param isProfit             是否止盈
     * @param hint_tv              提示文字控件
     * @param isCallOrder          交易方向
     * @param profitLastRatio      止损允许的最小值
     * @param lossLastRatio        止损允许的最大值
     * @param latestPrice          当前最新价
     * @param leverage             杠杆
     * @param decimalDigit         小数点后几位
     * @param context              上下文
     * @param isPreviewStopPrice   是否显示提示文字
     * @param preview_seekBar      进度条
     * @param instrumentID         证券代码
     * @param quoteName            行情名称
     * @param realtimeQuoteCode    实时行情代码
     * @return 计算后的百分比
     */
    public static int applyStopPercentInput(
            String percentText,
            boolean isProfit,
            TextView hint_tv,
            boolean isCallOrder,
            String profitLastRatio,
            String lossLastRatio,
            String latestPrice,
            String leverage,
            int decimalDigit,
            Context context,
            boolean isPreviewStopPrice,
            MarkSeekBar preview_seekBar,
            String instrumentID,
            String quoteName,
            String realtimeQuoteCode
    ) {
        // Holds the parsed input price. It stays 0 when parsing fails, which feeds into the
        // equality test below.
        double closePrice = 0;
        try {
            // The input price is treated as the current price and latestPrice as the base.
            // Example: latest 100, input 105, leverage 5, direction "0", profit gives
            // (105-100)/100*100*5 = 25, so "25%". On bad input the result is "", and every later
            // Integer.parseInt of it throws into the outer catch, which returns 0.
            String priceText = calcProfitRatePercent(percentText, latestPrice, leverage, isCallOrder ? "1" : "0", isProfit, decimalDigit);

            if (isProfit) {
                double latNum = 0;
                try {
                    latNum = Double.parseDouble(latestPrice);
                    closePrice = Double.parseDouble(percentText);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // latestPrice is parsed first. If that parse fails, closePrice is never parsed,
                // both stay 0, and hasEquals is true, so the method takes the no-stop path.
                boolean hasEquals = latNum == closePrice || latestPrice.equals(percentText);

                // An empty input, a zero input, or an input equal to the latest price means no
                // take-profit, and the method returns 0. A non-numeric, non-empty input throws in
                // parseDouble and lands in the outer catch. With an empty input the hint is still
                // set, but the next step parses an empty percent and throws, so the seek bar is
                // left unchanged.
                if( StringUtil.isEmpty(percentText) || 0 == Double.parseDouble(percentText) || hasEquals){
                    if (isPreviewStopPrice) {
                        hint_tv.setText(SpanTextUtils.newBuilder("当前为不止盈").setForegroundColor(context.getResources().getColor(R.color.C901)).create());
                    }
                    // The seek bar still follows the computed percent. For an input equal to the
                    // latest price that percent is 0.
                    preview_seekBar.setProgress(Integer.parseInt(priceText.replace("%", "")));
                    return 0;
                }
                // Validates against a window from the latest price to the price at a 300% margin
                // gain, aligned to the tick. Example: latest 100, leverage 5 gives 300/5 = 60%.
                // Direction "0" gives a ceiling of 160, so inputs below 100 or above 160 fail.
                // Direction "1" gives 40, so inputs above 100 or below 40 fail.
                String profitRatePercent = getPriceRangeError(percentText, true, isCallOrder, latestPrice,
                        alignPriceToStep(calcRatioText("300", latestPrice, isCallOrder ? "1" : "0", leverage, true, decimalDigit), false, "", instrumentID, quoteName, realtimeQuoteCode),
                        latestPrice, true);
                // An out-of-range take-profit still moves the seek bar and returns its percent,
                // with the error text shown in colour C902.
                if(!StringUtil.isEmpty(profitRatePercent)){
                    if (isPreviewStopPrice) {
                        hint_tv.setText(SpanTextUtils.newBuilder(profitRatePercent).setForegroundColor(context.getResources().getColor(R.color.C902)).create());
                    }
                    preview_seekBar.setProgress(Integer.parseInt(priceText.replace("%", "")));
                    return Integer.parseInt(priceText.replace("%", ""));
                }
            } else {
                double latNum = 0;
                try {
                    latNum = Double.parseDouble(latestPrice);
                    closePrice = Double.parseDouble(percentText);
                }catch (Exception e){
                    e.printStackTrace();
                }
                boolean hasEquals = latNum == closePrice || latestPrice.equals(percentText);
                // Unlike the profit path, a zero input is not special here; only an empty input or
                // one equal to the latest price prompts for a ratio.
                if(StringUtil.isEmpty(percentText) || hasEquals){
                    if (isPreviewStopPrice) {
                        // The percent signs are passed as format arguments rather than written
                        // into the pattern. With "10" and "90" the prompt reads 请输入10%~90%的止损比例.
                        hint_tv.setText(SpanTextUtils.newBuilder(String.format("请输入%1$s%2$s~%3$s%4$s的止损比例",profitLastRatio,"%",lossLastRatio,"%")).setForegroundColor(context.getResources().getColor(R.color.C902)).create());
                    }
                    preview_seekBar.setProgress(Integer.parseInt(priceText.replace("%", "")));
                    return 0;
                }
                // With isRightPrice false, the input is compared directly with profitLastRatio as
                // the minimum and lossLastRatio as the maximum; synPrice plays no part in that
                // branch.
                String profitRatePercent = getPriceRangeError(percentText, false, isCallOrder, profitLastRatio, lossLastRatio, latestPrice, true);
                // An out-of-range stop-loss returns 0 and leaves the seek bar where it was, unlike
                // the profit path above.
                if(!StringUtil.isEmpty(profitRatePercent)){
                    if (isPreviewStopPrice) {
                        hint_tv.setText(SpanTextUtils.newBuilder(profitRatePercent).setForegroundColor(context.getResources().getColor(R.color.C902)).create());
                    }
                    return 0;
                }
            }

            if(isProfit) {
                preview_seekBar.setProgress(Integer.parseInt(priceText.replace("%", "")));
            }else {
                // The loss bar is offset by 10. A 35% loss sets progress 25, and the next line
                // adds 10 back when reporting.
                preview_seekBar.setProgress(Integer.parseInt(priceText.replace("%", ""))-10);
            }
            // The reported figure is read back from the bar, so it reflects whatever value the bar
            // kept after setProgress, plus 10 for losses.
            String progress = isProfit ? String.valueOf(preview_seekBar.getProgress()) : String.valueOf(preview_seekBar.getProgress()+10);
            String TP = isProfit ? "盈利" : "亏损";
            if (isPreviewStopPrice) {
                hint_tv.setText(SpanTextUtils.newBuilder("此时该订单约").append(TP).append("保证金的").append(progress+"%").setForegroundColor(context.getResources().getColor(R.color.C901)).create());
            }
            // progress never contains "%", so the replace is a no-op. The returned number matches
            // the one shown in the hint.
            return Integer.parseInt(progress.replace("%", ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception, so any parse failure in the flow yields 0.
        return 0;
    }

    /**
     * 获取小数点后长度
     */
    public static int getDecimalPlaces(String lastPrice) {
        // An empty string or one without a dot has no decimals, so integer ticks give 0.
        if(StringUtil.isEmpty(lastPrice) || !lastPrice.contains(".")){
            return 0;
        }

        // Counts the characters after the last dot: "0.005" gives 3, and "12." gives 0 because the
        // tail is empty.
        int i = lastPrice.lastIndexOf(".");
        if (i > -1) {
            int length = lastPrice.substring(i + 1).length();
            if (length > 0) {
                return length;
            }
        }
        return 0;
    }


    /**
     * 显示价格提示
     *
     * @param text 止盈止损百分比
     * @param synPrice 基准价格
     * @param direction 交易方向
     * @param leverage 杠杆
     * @param currencyText 货币单位文本
     * @param placeholder 提示文字控件
     * @param type 交易类型
     * @param isProfit 是否止盈
     * @param decimalDigit 小数点后几位
     */
    public static void showPriceHint(String text, String synPrice, String direction, String leverage, String currencyText, TextView placeholder, int type, boolean isProfit, int decimalDigit) {
        // With an empty percent the placeholder keeps its current text.
        if(StringUtil.isEmpty(text)){
            return ;
        }

        // The percent is turned back into a price. Example: text "20", synPrice 50, leverage "10",
        // direction "1", profit gives 1 - 20/10*0.01 = 0.98, so 49.00. Direction "0" gives 51.00.
        // A calculation failure yields "", and the hint then shows only the currency text.
        String price = calcRatioText(text, synPrice, direction, leverage, isProfit, decimalDigit);

        String leftText;
        String rightText;
        if (isProfit) {
            leftText = "当盈利达到保证金的";
            rightText = "止盈";
        } else {
            leftText = "当保证金亏损";
            rightText = "止损";
        }

        // A type of 1 reads as a market order (市价); any other value reads as a limit order (限价).
        placeholder.setText(SpanTextUtils.newBuilder(leftText)
                .append(text + "%").setForegroundColor(placeholder.getContext().getResources().getColor(R.color.C901))
                .append("时以")
                .append(1 == type ? "市价" : "限价").setForegroundColor(placeholder.getContext().getResources().getColor(R.color.C901))
                .append("订单进行").append(rightText).append("，价格约为").append(price + currencyText).setForegroundColor(placeholder.getContext().getResources().getColor(R.color.C901))
                .create());
    }

    /**
     * 更新开户按钮状态
     *
     * @return 开户状态类型
     */
    public static int updateOpenAccountButton(boolean jump, String code, TextView openAccountBtn, View cannotBuyLl) {
        // Status value "2" counts as ready. Values "0" and "1" are handled below as needing a
        // trade password and a first deposit.
        boolean isAccountReady = "2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue);
        boolean isCN = StockMarketUtil.isMainlandMarket(code);
        boolean isHK = StockMarketUtil.isHongKongMarket(code);
        boolean isUS = StockMarketUtil.isUsMarket(code);
        boolean isUsFundAccountId = StockUtils.hasUsFundAccountId();
        boolean isFundAccount = StockUtils.hasFundAccount();
        boolean isFundAccount4A = StockUtils.hasFundAccount4A();

        boolean isCanBuy = true;
        String text = "开户";
        int r = 0;

        // Session flag 0 relies only on the ready status. Flag 1 needs a fund account plus, for US
        // or mainland codes, the matching market account; a Hong Kong code needs only the fund
        // account. The same condition appears in checkTradingPermission, so both must change
        // together.
        boolean canIn =  (isAccountReady && UserSession.getSessionFlag() == 0) ||
                (isFundAccount && isHK && UserSession.getSessionFlag() == 1) ||
                (isFundAccount && isUsFundAccountId && isUS && UserSession.getSessionFlag() == 1) ||
                (isFundAccount && isFundAccount4A && isCN && UserSession.getSessionFlag() == 1);
        // r is only ever 0 or 2, and 2 means the user can trade. Every early navigation return
        // yields 0.
        if (canIn) {
            r = 2;
            isCanBuy = true;
        }else if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            OpenAccountData openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;
            if (0 == UserSession.getSessionFlag()) {
                // Audit status 5 with a non-ready account maps status "0" to set-password and "1"
                // to deposit. Any other status value keeps the default 开户 text. With jump set, the
                // method navigates and returns before any view is touched.
                if (5 == openAccountData.getKhAuditStatus() && !isAccountReady) {
                    if("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)){
                        if(jump){
                            ScreenRouter.openTradePwdSetPage();
                            return 0;
                        }
                        text = "设置交易密码";
                    }else if("1".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)){
                        if(jump){
                            ScreenRouter.openDepositPage();
                            return 0;
                        }
                        text = "立即入金";
                    }
                } else {
                    // For other audit statuses, the button's enabled state comes from
                    // StockUtils.isRestrictedType and its text from the server data. Navigation
                    // happens only when the button would be enabled.
                    isCanBuy = StockUtils.isRestrictedType(openAccountData.getKhAuditStatus());
                    text = openAccountData.getButtonText();
                    if (jump && isCanBuy) {
                        ScreenRouter.openOpenAccountPage();
                        return 0;
                    }
                }
            } else if (1 == UserSession.getSessionFlag()) {
                if (!StockUtils.hasFundAccount()) {
                    int fundKhType = openAccountData.getTaojinKhAuditStatus();
                    text = openAccountData.getTaojinButtonText();
                    isCanBuy = StockUtils.isOtherAccountType(fundKhType);
                    if (jump && isCanBuy) {
                        // Fund-account audit codes 31 and 51 lead to the securities page; every
                        // other enabled code opens the fund-account form.
                        if (31 == fundKhType || 51 == fundKhType) {
                            ScreenRouter.openSecuritiesPage();
                        } else {
                            ScreenRouter.openFundAccountOpenPage();
                        }

                        return 0;
                    }
                } else if (!StockUtils.hasFundAccount()) {
                    isCanBuy = true;
                }else if(StockMarketUtil.isMainlandMarket(code)){
                    int fundKhType4A = openAccountData.getTaojinKhAuditStatus4A();
                    text = -1 == fundKhType4A? "开通A股账户" : openAccountData.getTaojinButtonText4A();
                    isCanBuy = StockUtils.isOtherAccountType(fundKhType4A);
                    if (jump && isCanBuy) {
                        ScreenRouter.openFundAccountOpen4APage();
                        return 0;
                    }
                }else if(StockMarketUtil.isUsMarket(code)){
                    // Same handling for US codes using the US-specific status and text. Hong Kong
                    // codes with a fund account never reach here, because they already passed the
                    // can-trade test.
                    int fundKhTypeUS = openAccountData.getTaojinKhAuditStatus4US();
                    text = -1 == fundKhTypeUS? "开通美股账户" : openAccountData.getTaojinButtonText4US();
                    isCanBuy = StockUtils.isOtherAccountType(fundKhTypeUS);
                    if (jump && isCanBuy) {
                        ScreenRouter.openFundAccountOpenUsPage();
                        return 0;
                    }
                }
            }
        }
        // The enabled state is applied whenever the button exists. Visibility and text change only
        // when both views are supplied.
        if(openAccountBtn != null){
            openAccountBtn.setEnabled(isCanBuy);
        }
        if(openAccountBtn != null && cannotBuyLl != null){
            // When trading is allowed, the button is hidden and cannotBuyLl is shown; otherwise
            // the reverse.
            if(2 == r){
                openAccountBtn.setVisibility(View.GONE);
                cannotBuyLl.setVisibility(View.VISIBLE);
            }else if(0 == r){
                openAccountBtn.setVisibility(View.VISIBLE);
                cannotBuyLl.setVisibility(View.GONE);
            }

            openAccountBtn.setText(text);
        }

        return r;
    }

    /**
     * 检查交易权限
     *
     * @return true=有权限，false=无权限
     */
    public static boolean checkTradingPermission(Context context, String code) {
        int khType;

        // When UserSession.logout(context) returns true, the method denies access before any
        // account check.
        if (UserSession.logout(context)) {
            return false;
        }

        boolean isAccountReady = "2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue);
        boolean isCN = StockMarketUtil.isMainlandMarket(code);
        boolean isHK = StockMarketUtil.isHongKongMarket(code);
        boolean isUS = StockMarketUtil.isUsMarket(code);
        boolean isUsFundAccountId = StockUtils.hasUsFundAccountId();
        boolean isFundAccount = StockUtils.hasFundAccount();
        boolean isFundAccount4A = StockUtils.hasFundAccount4A();

        // This mirrors the can-trade condition in updateOpenAccountButton.
        if ((isAccountReady && UserSession.getSessionFlag() == 0) ||
                (isFundAccount && isHK && UserSession.getSessionFlag() == 1) ||
                (isFundAccount && isUsFundAccountId && isUS && UserSession.getSessionFlag() == 1) ||
                (isFundAccount && isFundAccount4A && isCN && UserSession.getSessionFlag() == 1)) {
            return true;
        }

        // With null open-account info, no branch runs and the method falls through to return true.
        if (MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            OpenAccountData openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;
            if (0 == UserSession.getSessionFlag()) {
                khType = openAccountData.getKhAuditStatus();
                // An account audited (status 5) but not ready routes by status value ("0" to
                // password setup, "1" to deposit) and always denies.
                if (5 == khType && !isAccountReady) {
                    if("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)){
                        ScreenRouter.openTradePwdSetPage();
                    }else if("1".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)){
                        ScreenRouter.openDepositPage();
                    }
                    return false;
                }
                // Codes -1, 0, 3 and 6 open the account form; 1, 2 and 4 toast "under review"; 9
                // toasts "closed". Any other code denies silently.
                if (-1 == khType || 0 == khType || 3 == khType || 6 == khType){
                    ScreenRouter.openOpenAccountPage();
                } else if(1 == khType || 2 == khType || 4 == khType){
                    ToastTool.showToast("开户审核中");
                } else if (9 == khType){
                    ToastTool.showToast("开户关闭，不可交易");
                }
                return false;
            } else if (UserSession.getSessionFlag() == 1) {
                // Without a fund account, the code sets decide among the fund-account form, the
                // securities page (31 or 51), the review toast and the closed toast (99). The
                // result is false in every case.
                if (!StockUtils.hasFundAccount()) {
                    khType = openAccountData.getTaojinKhAuditStatus();
                    if (-1 == khType || 0 == khType || 3 == khType || 5 == khType || 7 == khType || 10 == khType) {
                        ScreenRouter.openFundAccountOpenPage();
                    } else if (31 == khType || 51 == khType) {
                        ScreenRouter.openSecuritiesPage();
                    } else if (1 == khType || 2 == khType || 4 == khType || 6 == khType || 8 == khType){
                        ToastTool.showToast("开户审核中");
                    } else if (99 == khType){
                        ToastTool.showToast("开户关闭，不可交易");
                    }
                    return false;
                }
                if (StockUtils.hasFundAccount()) {
                    // A mainland code reaching here lacks the A-share account, because the
                    // can-trade test already covered the case where it exists. The method always
                    // returns false after routing.
                    if(StockMarketUtil.isMainlandMarket(code)){
                        khType = openAccountData.getTaojinKhAuditStatus4A();
                        if (-1 == khType || 0 == khType || 3 == khType || 5 == khType || 7 == khType || 10 == khType) {
                            ScreenRouter.openFundAccountOpen4APage();
                        } else if (31 == khType || 51 == khType) {
                            ScreenRouter.openSecuritiesPage();
                        } else if (1 == khType || 2 == khType || 4 == khType || 6 == khType || 8 == khType){
                            ToastTool.showToast("开户审核中");
                        } else if (99 == khType){
                            ToastTool.showToast("开户关闭，不可交易");
                        }
                        return false;
                    }
                    // US codes follow the same code sets with the US status. Hong Kong or other
                    // codes with a fund account, and session flags other than 0 or 1, fall through
                    // to true.
                    if(StockMarketUtil.isUsMarket(code)){
                        khType = openAccountData.getTaojinKhAuditStatus4US();
                        if (-1 == khType || 0 == khType || 3 == khType || 5 == khType || 7 == khType || 10 == khType) {
                            ScreenRouter.openFundAccountOpenUsPage();
                        } else if (31 == khType || 51 == khType) {
                            ScreenRouter.openSecuritiesPage();
                        } else if (1 == khType || 2 == khType || 4 == khType || 6 == khType || 8 == khType){
                            ToastTool.showToast("开户审核中");
                        } else if (99 == khType){
                            ToastTool.showToast("开户关闭，不可交易");
                        }
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 将价格按档位变动价对齐
     */
    public static String alignPriceToStep(
            String price,
            boolean isCallOrder,
            String entrustPrice,
            String instrumentID,
            String quoteName,
            String realtimeQuoteCode
    ) {
        // An empty price is returned unchanged, so callers can pass blank input straight through.
        if (StringUtil.isEmpty(price)){
            return price;
        }

        // Market types other than 1 and 2 keep this default tick. Both known types take the tick
        // from getPriceStep with the same arguments.
        String priceStep = "0.001";

        if(1 == StockMarketUtil.getMarketType(instrumentID)){
            priceStep = getPriceStep(price, instrumentID, realtimeQuoteCode);// 档位变动价
        }else if(2 == StockMarketUtil.getMarketType(instrumentID)){
            priceStep = getPriceStep(price, instrumentID, realtimeQuoteCode);// 档位变动价
        }

        int decimalPlaces = getDecimalPlaces(priceStep);

        Double conPrice = Double.parseDouble(price);// 输入的价格
        Double psprice = Double.parseDouble(priceStep);// 档位变动价
        Double junPrice = 0d;

        // The multiplier turns prices into whole tick units. It is 10^decimals for 0–4 decimals
        // and 1 otherwise.
        int decimalMultiplier = getDecimalMultiplier(decimalPlaces);

        // 如果价格不在档位上，则自动校正到下一档
        int junPriceInt = (int) Math.round(conPrice * decimalMultiplier) % (int) Math.round(psprice * decimalMultiplier);
        if (junPriceInt != 0) {
            // The remainder is converted back to a price, here 0.003, and rounded to the tick's
            // decimals.
            junPrice = Double.parseDouble(StringUtil.formatDecimal(String.valueOf(junPriceInt / (double) decimalMultiplier), decimalPlaces));
        }

        // A price off the tick moves up to the next tick: 10.013 - 0.003 + 0.005 = 10.015. A price
        // already on a tick is kept as is.
        Double returnValue = (0d == junPrice)? conPrice : conPrice - junPrice + psprice;

        // The output always carries the tick's number of decimals, so "10" with tick 0.01 becomes
        // a two-decimal string.
        return StringUtil.formatDecimal(String.valueOf(returnValue), decimalPlaces);
    }

    /**
     * 获取价格（范围）错误信息
     *
     * 用于校验价格是否在允许范围内，并返回具体的错误提示文本（若价格合法则返回空字符串）。
     *
     * @param price        用户输入的价格
     * @param isRightPrice 是否为右侧价格;true 右侧价格; false 左侧价格
     * @param orderType    交易方向
     * @param lowerPrice   下限价格
     * @param upperPrice   上限价格
     * @param synPrice     同步价格(用于校验价格逻辑)
     * @param strictCheck  未使用
     * @return 错误提示语
     */
    public static String getPriceRangeError(
            String price,
            boolean isRightPrice,
            boolean orderType,
            String lowerPrice,
            String upperPrice,
            String synPrice,
            boolean strictCheck
    ){

        // An empty message means the price passed.
        String errorMessage = "";

        try {
            if(isRightPrice){
                StringUtil.isEmpty(price);
            }

            // An unparseable price or lower bound lands in the catch and returns the empty
            // message, so such input reports no error.
            double livePrice = Double.parseDouble(price);// 输入的价格

            double minPrice = Double.parseDouble(lowerPrice);// 允许输入的最小价格

            // An empty upper bound leaves the maximum at 0.
            double maxPriceInt = 0d;// 允许输入的最大价格
            if(!StringUtil.isEmpty(upperPrice)) {
                maxPriceInt = Double.parseDouble(upperPrice);
            }

            // For the right-side price, the allowed window runs from synPrice up to upperPrice
            // when orderType is false, and from upperPrice up to synPrice when it is true.
            // lowerPrice must still parse but does not bound the check.
            if( isRightPrice) {
                Double synPriceInt = Double.parseDouble(synPrice);

                if (!orderType && livePrice < synPriceInt){
                    errorMessage = "价格超出最小范围";
                } else if (!orderType && livePrice > maxPriceInt){
                    errorMessage = "价格超出最大范围";
                }

                // For orderType true, each failed check returns immediately; for false, the
                // message is collected and returned at the end.
                if (orderType && livePrice > synPriceInt){
                    return "价格超出最大范围";
                }
                if (orderType && livePrice < maxPriceInt){
                    return "价格超出最小范围";
                }
                return errorMessage;
            }

            // For the left-side price, the window is lowerPrice..upperPrice. A value above the
            // maximum returns its message even after a below-minimum message was set, and with an
            // empty upper bound any positive price exceeds the maximum of 0.
            if (livePrice < minPrice){
                errorMessage = "价格超出最小范围";
            }
            if (livePrice > maxPriceInt){
                return "价格超出最大范围";
            }
            return errorMessage;

        } catch (Exception e) {
            e.printStackTrace();
            return errorMessage;
        }
    }

    /**
     * 判断价格是否在允许范围内
     *
     * @param price        用户输入的价格
     * @param isRightPrice 是否为右侧价格;true 右侧价格; false 左侧价格
     * @param orderType    交易方向
     * @param lowerPrice   下限价格
     * @param upperPrice   上限价格
     * @param synPrice     同步价格(用于校验价格逻辑)
     * @return true 价格合法，false 价格不合法
     */
    public static boolean isPriceInRange(
            String price,
            boolean isRightPrice,
            boolean orderType,
            String lowerPrice,
            String upperPrice,
            String synPrice) {

        try {
            // An empty right-side price counts as valid.
            if(isRightPrice && StringUtil.isEmpty(price)){
                return true;
            }

            double livePrice = Double.parseDouble(price);// 输入的价格
            double minPrice = Double.parseDouble(lowerPrice);// 允许输入的最小价格

            double maxPriceInt = 0d;// 允许输入的最大价格
            if(!StringUtil.isEmpty(upperPrice)) {
                maxPriceInt = Double.parseDouble(upperPrice);
            }

            if( isRightPrice) {
                Double synPriceInt = Double.parseDouble(synPrice);

                // A zero price or one equal to synPrice is always valid. Otherwise only the
                // synPrice side is checked: orderType false rejects prices below it, and true
                // rejects prices above it.
                if(0 != livePrice) {
                    if (livePrice != synPriceInt){
                        if (!orderType && livePrice < synPriceInt){
                            return false;
                        } else if (orderType && livePrice > synPriceInt){
                            return false;
                        }
                    }
                }

            }else {
                // For the left-side price, the window is lowerPrice..upperPrice, and an empty
                // upper bound means a maximum of 0.
                if (livePrice < minPrice){// 不能低于最小值
                    return false;
                }
                if (livePrice > maxPriceInt){// 不能大于最大值
                    return false;
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();

            // Unlike getPriceRangeError, which reports no error on bad input, this returns false
            // for any parse failure.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 判断是否为空字符串转为"不止盈"
     */
    public static String emptyToNoStop(String text) {
        return StringUtil.isEmpty(text) ? "不止盈" : text;
    }

    /**
     * 直接返回传入的第二个文本
     */
    public static String passThroughText(String quoteName, String currentText, double lastPrice, double preClosePrice) {
        return currentText;
    }

    /**
     * 获取价格变动步长
     */
    public static String getPriceStep(String price, String instrumentID, String realtimeQuoteCode) {
        try {
            // An empty price takes the market default: 0.001 for type 1 and for unknown types,
            // 0.0001 for type 2.
            if (StringUtil.isEmpty(price)) {
                return defaultPriceStep("", instrumentID);
            }

            // Sign characters are stripped, so "-12.5" and "+12.5" both look up 12.5.
            double priceDouble = Double.parseDouble(price.replace("+", "").replace("-", ""));

            if(1 == StockMarketUtil.getMarketType(instrumentID)){
                PriceStepList[] table = getPriceStepTable(realtimeQuoteCode);
                // The ascending scan makes a shared boundary price take the lower row's tick. A
                // price outside every row falls through to the default.
                for (int i = 0; i < table.length; i++) {
                    PriceStepList item = table[i];
                    if (priceDouble >= item.min && priceDouble <= item.max) {
                        return String.valueOf(item.priceStep);
                    }
                }
            }else if(2 == StockMarketUtil.getMarketType(instrumentID)){
                // Type 2 uses 0.01 above 1.0 and 0.0001 at or below it. Exactly 1.0 therefore gets
                // 0.0001 here but 0.01 in getPriceStepDescending.
                if (priceDouble > 1.0d) {
                    return "0.01";
                }

                return "0.0001";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultPriceStep("", instrumentID);
    }

    /**
     * 获取价格变动步长,从档位表末尾倒序查找
     */
    public static String getPriceStepDescending(String price, String instrumentID, String realtimeQuoteCode) {
        try {
            if (StringUtil.isEmpty(price)) {
                return defaultPriceStep("", instrumentID);
            }

            double priceDouble = Double.parseDouble(price.replace("+", "").replace("-", ""));

            if(1 == StockMarketUtil.getMarketType(instrumentID)){
                PriceStepList[] table = getPriceStepTable(realtimeQuoteCode);
                // The descending scan makes a shared boundary take the higher row's tick: 5.0 in
                // the "05" table gives 0.005 here and 0.002 in getPriceStep.
                for (int i = table.length - 1; i >= 0; i--) {
                    PriceStepList item = table[i];
                    if (priceDouble >= item.min && priceDouble <= item.max) {
                        return String.valueOf(item.priceStep);
                    }
                }
            }else if(2 == StockMarketUtil.getMarketType(instrumentID)){
                if (priceDouble > 1.0d) {
                    return "0.01";
                }else if (priceDouble == 1.0d) {
                    return "0.01";
                }

                return "0.0001";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultPriceStep("", instrumentID);
    }


    /**
     * 计算止盈止损比例
     *
     * @param currentPrice 输入的价格
     * @param avePrice 基准价格
     * @param ratio 杠杆
     * @param isSymbol 交易方向
     * @param isProfit 是否止盈
     * @param decimalDigit 小数点（保留位数）
     * @return 百分比文本，参数为空时返回空字符串
     */
    @SuppressLint("DefaultLocale")
    public static String calcProfitRatePercent(String currentPrice, String avePrice, String ratio, String isSymbol, boolean isProfit, int decimalDigit) {
        try {
            // Any empty argument gives "", and callers that parse the result then throw.
            if(StringUtil.isEmpty(currentPrice) || StringUtil.isEmpty(avePrice) ||StringUtil.isEmpty(ratio) ||StringUtil.isEmpty(isSymbol)){
                return "";
            }

            boolean isNext = "1".equals(isSymbol);// 交易方向

            Double nextMoney = Double.parseDouble(currentPrice);
            // Only the base price has its sign stripped, and the leverage has its X or x suffix
            // removed, so "10X" gives 10.
            Double bPrice = Double.parseDouble(avePrice.replace("+", "").replace("-", ""));
            Double margin = Double.parseDouble(ratio.replace("X", "").replace("x", ""));// 杠杆倍数
            // For direction "0" with profit, or direction "1" with loss, the gain is measured as
            // the price moving above the base. Example: base 100, current 95, leverage 10,
            // direction "1", profit takes the other branch: (100-95)/100*100*10 = 50, so "50%". A
            // zero base gives a non-numeric percent.
            if (( !isNext && isProfit )
                    || ( isNext && !isProfit )) {
                // "%.0f" rounds to a whole percent, so 12.5 becomes "13%" and the seek bar always
                // receives an integer.
                return String.format("%.0f", ((((nextMoney - bPrice) / bPrice) * 100)* margin))+"%";
            } else {
                return String.format("%.0f", ((((bPrice - nextMoney) / bPrice) * 100)* margin))+"%";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 根据小数位数获取对应的乘数（10的幂）
     *
     * @param decimalPlaces 小数位数
     * @return 乘数
     */
    public static int getDecimalMultiplier(int decimalPlaces) {
        int multiplier;
        // Only 0–4 decimals map to powers of ten; 5 or more, or a negative count, fall back to 1.
        if (0 == decimalPlaces) {
            multiplier = 1;
        } else if (1 == decimalPlaces) {
            multiplier = 10;
        } else if (2 == decimalPlaces) {
            multiplier = 100;
        } else if (3 == decimalPlaces) {
            multiplier = 1000;
        } else if (4 == decimalPlaces) {
            multiplier = 10000;
        } else {
            multiplier = 1;
        }
        return multiplier;
    }

    /**
     * 默认的最小变动价
     */
    public static String defaultPriceStep(String priceStep, String instrumentID) {
        // Only an empty string is replaced, and every call in this class passes "". Type 2 gets
        // 0.0001, and every other type gets 0.001.
        if ("".equals(priceStep)) {
            if(1 == StockMarketUtil.getMarketType(instrumentID)){
                priceStep = "0.001";
            }else if(2 == StockMarketUtil.getMarketType(instrumentID)){
                priceStep = "0.0001";
            }else {
                priceStep = "0.001";
            }
        }
        return priceStep;
    }

    /**
     * 根据行情代码返回对应的档位表
     */
    private static PriceStepList[] getPriceStepTable(String realtimeQuoteCode) {
        // Matching ignores case. A null or unrecognised code falls back to the "01" table, because
        // equalsIgnoreCase(null) is false.
        if ("01".equalsIgnoreCase(realtimeQuoteCode)) {
            return priceStepsMarket01;
        } else if ("03".equalsIgnoreCase(realtimeQuoteCode)) {
            return priceStepsMarket03;
        } else if ("05".equalsIgnoreCase(realtimeQuoteCode)) {
            return priceStepsMarket05;
        } else {
            return priceStepsMarket01;
        }
    }

    /**
     * 根据百分比计算止盈/止损价格
     *
     * @param ratio 止盈止损百分比
     * @param isSymbol 基准价格
     * @param latPrice 交易方向
     * @param closePrice 杠杆
     * @param isProfit 是否止盈
     * @param decimalDigit 保留的小数位数
     * @return 格式化后的价格
     */
    public static String calcRatioText(String ratio, String isSymbol, String latPrice, String closePrice, boolean isProfit, int decimalDigit) {
        try {
            // isSymbol is used as the base price, latPrice as the direction ("1" or other), and
            // closePrice as the leverage.
            String preClose = isSymbol.replace("+", "").replace("-", "");
            String ratioStr = ratio.replace("%", "");
            String isMargin = closePrice.replace("X", "").replace("x", "");
            double ratioDouble = Double.parseDouble(ratioStr);
            double marginDouble = Double.parseDouble(isMargin);

            // The margin percent is divided by the leverage to get the price move in percent, then
            // scaled by 0.01 to a fraction.
            double baseRatio = ratioDouble / marginDouble;
            double ratioValue = StringUtil.multiply2(baseRatio, 0.01);

            boolean isBuy = "1".equals(latPrice);

            // This uses the same direction rule as calcProfitRatePercent, so the two invert each
            // other. Ratio 50, base 100, leverage 10, direction "1", profit gives 1-0.05 = 0.95,
            // so 95.00, and calcProfitRatePercent("95", "100", "10", "1", true) gives "50%".
            if (( !isBuy && isProfit )
                    || ( isBuy && !isProfit )) {
                double multiplier = 1 + ratioValue;
                return StringUtil.formatDecimal(String.valueOf(StringUtil.multiply2(multiplier, Double.parseDouble(preClose))), decimalDigit);
            } else {
                double multiplier = 1 - ratioValue;
                return StringUtil.formatDecimal(String.valueOf(StringUtil.multiply2(multiplier, Double.parseDouble(preClose))), decimalDigit);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    // ===================== 跳转/弹窗相关 =====================

    /**
     * 确保账户已开户
     *
     * @param context          上下文（用于显示对话框）
     * @param checkFundAccount true=检查资金账户，false=检查开户状态
     * @return true=已开户可以继续，false=未开户已显示提示对话框
     */
    public static boolean ensureAccountOpened(Context context, boolean checkFundAccount) {
        // With checkFundAccount set, only the fund account is checked; the status value is
        // ignored.
        if (checkFundAccount) {
            if (!StockUtils.hasFundAccount()) {
                new CommonDialog.Builder(context)
                        .setMessage("您的星河账户尚未开通，请先开通星河账户。")
                        .setCornerRadius(8.0F)
                        .setNegativeButton("取消")
                        .setPositiveButton("去开户", () -> { ScreenRouter.openSecuritiesPage(); return true; })
                        .create()
                        .show();
                return false;
            }
        } else {
            // Otherwise, any non-empty status counts as opened, including "0" and "1", which
            // ensureAccountStatusReady treats as not ready.
            String status = MyApplicationLike.getInstance().userOpenAccountStatusValue;
            if (StringUtil.isEmpty(status)) {
                new CommonDialog.Builder(context)
                        .setMessage("您的远航账户尚未开通，请先开通星河账户。")
                        .setCornerRadius(8.0F)
                        .setNegativeButton("取消")
                        .setPositiveButton("去开户", () -> { ScreenRouter.openSecuritiesPage(); return true; })
                        .create()
                        .show();
                return false;
            }
        }
        return true;
    }

    /**
     * 检查交易权限：资金账户 + 对应市场专户
     *
     * @param market 交易代码
     * @return true=有权限，false=已显示提示对话框
     */
    public static boolean ensureTradeAccountForMarket(String market, Context context) {
        // 是否开通资金账户
        if (!StockUtils.hasFundAccount()) {
            // Checks run in order (fund account, then A-share for mainland codes, then US for US
            // codes), and only the first missing account shows a dialog. A Hong Kong code needs
            // only the fund account.
            new CommonDialog.Builder(context)
                    .setMessage("您的星河账户尚未开通，开通后即可交易。")
                    .setCornerRadius(8.0F)
                    .setNegativeButton("取消")
                    .setPositiveButton("去开户", () -> {ScreenRouter.openSecuritiesPage(); return true;})
                    .create()
                    .show();
            return false;
        }

        if(StockMarketUtil.isMainlandMarket(market)){
            if (!StockUtils.hasFundAccount4A()) {
                new CommonDialog.Builder(context)
                        .setMessage("您的星河A股账户尚未开通，开通后即可进行A股交易。")
                        .setCornerRadius(8.0F)
                        .setNegativeButton("取消")
                        .setPositiveButton("去开户", () -> {ScreenRouter.openFundAccountOpen4APage(); return true;})
                        .create()
                        .show();
                return false;
            }
        }

        if(StockMarketUtil.isUsMarket(market)){
            if (!StockUtils.hasUsFundAccountId()) {
                new CommonDialog.Builder(context)
                        .setMessage("您的星河美股账户尚未开通，开通后即可进行美股交易。")
                        .setCornerRadius(8.0F)
                        .setNegativeButton("取消")
                        .setPositiveButton("去开户", () -> { ScreenRouter.openFundAccountOpenUsPage(); return true;})
                        .create()
                        .show();
                return false;
            }
        }

        return true;
    }

    // ===================== 账户校验工具 =====================

    /**
     * 检查账户状态是否已完成开户、已设密码、已入金
     *
     * @return true=可继续交易，false=已显示提示对话框
     */
    public static boolean ensureAccountStatusReady(Context context) {
        // Checks run in order (empty, then "0", then "1"), and any other non-empty value, such as
        // "2", lets trading continue.
        String status = MyApplicationLike.getInstance().userOpenAccountStatusValue;
        if (StringUtil.isEmpty(status)) {
            new CommonDialog.Builder(context)
                    .setMessage("您的远航账户尚未开通，开通后即可交易。")
                    .setCornerRadius(8.0F)
                    .setNegativeButton("取消")
                    .setPositiveButton("去开户", () -> { ScreenRouter.openSecuritiesPage(); return true; })
                    .create()
                    .show();
            return false;
        }

        if ("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            new CommonDialog.Builder(context)
                    .setMessage("您的远航账户仍未设置交易密码，设置密码后即可交易。")
                    .setCornerRadius(8.0F)
                    .setNegativeButton("取消")
                    .setPositiveButton("去设置密码", () -> { ScreenRouter.openTradePwdSetPage(); return true; })
                    .create()
                    .show();
            return false;
        }

        if ("1".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            new CommonDialog.Builder(context)
                    .setMessage("您的远航账户仍未入金，首次入金后即可交易。")
                    .setCornerRadius(8.0F)
                    .setNegativeButton("取消")
                    .setPositiveButton("去入金", () -> { ScreenRouter.openDepositPage(); return true; })
                    .create()
                    .show();
            return false;
        }

        return true;
    }

    /**
     * 检查A股账户是否已开通
     *
     * @return true=未开通且已显示提示对话框，false=无需提示
     */
    public static boolean ensureAStockAccount(String instrumentID, Context context) {
        // The return sense is inverted compared with the other ensure methods: true means the
        // A-share dialog was shown and the caller should stop.
        if(StockMarketUtil.isMainlandMarket(instrumentID)){
            if (!StockUtils.hasFundAccount4A()) {
                new CommonDialog.Builder(context)
                        .setMessage("您的A股账户尚未开通，开通后，即可交易。")
                        .setCornerRadius(8.0F)
                        .setNegativeButton("取消")
                        .setPositiveButton("去开户", () -> { ScreenRouter.openFundAccountOpen4APage(); return true;})
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * 检查美股账户是否已开通
     *
     * @return true=未开通且已显示提示对话框，false=无需提示
     */
    public static boolean ensureUsStockAccount(String instrumentID, Context context) {
        // Same inverted sense for US codes: true means the dialog was shown. Non-US codes always
        // give false.
        if(StockMarketUtil.isUsMarket(instrumentID)){
            if (!StockUtils.hasUsFundAccountId()) {
                new CommonDialog.Builder(context)
                        .setMessage("您的美股账户尚未开通，开通后，即可交易。")
                        .setCornerRadius(8.0F)
                        .setNegativeButton("取消")
                        .setPositiveButton("去开户", () -> { ScreenRouter.openFundAccountOpenUsPage(); return true;})
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }



    // ---- The same helpers under the names their callers use ----

    public static boolean checkMarketPermission(Context context, String code) {
        // Same result and side effects as checkTradingPermission, including navigation and toasts.
        return checkTradingPermission(context, code);
    }

    /**
     * Same as updateOpenAccountButton: it returns 2 when trading is allowed, otherwise 0.
     */
    public static int checkTradeState(boolean jump, String code, TextView openAccountBtn, View cannotBuyLl) {
        return updateOpenAccountButton(jump, code, openAccountBtn, cannotBuyLl);
    }

    /**
     * Uses the ascending table scan, so a shared boundary gets the lower row's tick.
     */
    public static String getUpPriceStep(String price, String instrumentID, String realtimeQuoteCode) {
        return getPriceStep(price, instrumentID, realtimeQuoteCode);
    }

    /**
     * Uses the descending scan, so a shared boundary gets the higher row's tick, and exactly 1.0
     * in market type 2 gets 0.01.
     */
    public static String getDownPriceStep(String price, String instrumentID, String realtimeQuoteCode) {
        return getPriceStepDescending(price, instrumentID, realtimeQuoteCode);
    }
}
