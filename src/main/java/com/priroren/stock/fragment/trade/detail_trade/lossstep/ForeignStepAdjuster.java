/*
 * Repeatedly steps a quantity or price EditText for foreign-market orders, using per-field step
 * sizes from a TradeDetailLossStep. A caller starts a chain with scheduleQuantityAdjust or
 * schedulePriceAdjust. After 100 ms the matching adjust method moves the field by one step in the
 * isAdd direction and schedules itself again. The field keeps changing every 100 ms until
 * skipRepeat becomes true, a method returns early, or an exception is caught. Each instance is
 * fixed to one direction and one set of views.
 */
package com.priroren.stock.fragment.trade.detail_trade.lossstep;

import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeDetailLossStep;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StringUtil;

import java.math.BigDecimal;

/**
 * 交易步长调整器，步长取自 TradeDetailLossStep
 */
public class ForeignStepAdjuster {
    EditText quantityInput;
    EditText priceInput;
    boolean isAdd;
    /**
     * Public so the owner can end the repeat chain; adjustQuantity also sets it when decrementing
     * from an empty field. Nothing here resets it, so a stopped instance stays stopped.
     */
    public boolean skipRepeat;
    /**
     * Only the value "3" is tested: it replaces the lot-size step with 1 before any US scaling.
     */
    private String mode = "0";
    ForeignBuyPageData foreignData;
    private TradeDetailLossStep lossStep;

    TextView lotLabel1;
    TextView lotLabel2;

    public ForeignStepAdjuster(EditText priceInput, EditText quantityInput, boolean isAdd, ForeignBuyPageData foreignData, String mode, TradeDetailLossStep lossStep, TextView lotLabel1, TextView lotLabel2) {
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
        this.isAdd = isAdd;
        this.foreignData = foreignData;
        this.mode = mode;
        this.lossStep = lossStep;
        this.lotLabel1 = lotLabel1;
        this.lotLabel2 = lotLabel2;
    }

    /**
     * 数量增减处理
     */
    private void adjustQuantity() {
        try {
            if (quantityInput == null || quantityInput.getText() == null) return;

            String currentQuantity = quantityInput.getText().toString();
            if (lossStep != null) {

                //默认从零开始
                if (StringUtil.isEmpty(currentQuantity)) {
                    currentQuantity = "0";
                    // Decrementing from an empty field sets skipRepeat, so this tick computes 0
                    // minus a step, clears the field, and the chain stops.
                    if (!isAdd) {
                        skipRepeat = true; //如果从当前最新取值为空, 减 需要停止
                    }
                }

                // Non-integer text throws here; the catch below swallows it before rescheduling,
                // so the chain ends.
                int quantity = Integer.parseInt(currentQuantity);

                if (!StringUtil.isEmpty(lossStep.lots)) {

                    int lots = Integer.parseInt(lossStep.lots);
                    // 模式"3"时步长固定为1
                    int step = "3".equals(mode) ? 1 : lots;
                    if (!StringUtil.isEmpty(lossStep.stockMarket)) {
                        // US scaling uses the quantity before the change. With lots 1, 45 steps by
                        // 10 to 55, 300 steps by 100 to 400, and below 30 the step stays 1.
                        if (StockMarketUtil.isUsMarket(lossStep.stockMarket)) { //美股规则不一样
                            if (quantity >= 30 && quantity < 300) {
                                step *= 10;
                            } else if (quantity >= 300) {
                                step *= 100;
                            }

                            if (lotLabel1 != null && lotLabel2 != null) {
                                lotLabel1.setText(String.valueOf(step));
                                lotLabel2.setText(String.valueOf(step));
                            }
                        }
                    }

                    // 增加或减少数量
                    int newValue = isAdd ? (quantity + step) : (quantity - step);

                    // Zero or negative results clear the field rather than showing 0; for example,
                    // 1 minus a step of 1 leaves an empty input.
                    if (newValue > 0) {
                        this.quantityInput.setText(newValue + "");
                    } else if (newValue <= 0) {
                        this.quantityInput.setText("");
                    }
                }

                // 设置光标到末尾
                String quantityChange = quantityInput.getText().toString();
                if (!StringUtil.isEmpty(quantityChange) && quantityChange.length() > 0) {
                    quantityInput.setSelection(quantityChange.length());
                }
            }

            // 未停止时继续重复执行
            if (!skipRepeat) {
                scheduleQuantityAdjust();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 价格增减处理
     */
    private void adjustPrice() {
        try {
            if (priceInput == null || priceInput.getText() == null) return;

            String currentPrice = priceInput.getText().toString();
            // Unlike the quantity path, missing step data returns before rescheduling and ends the
            // chain.
            if (lossStep == null) return;

            if (!StringUtil.isEmpty(currentPrice)) {
                currentPrice = currentPrice.replaceAll("%", "");
            }
            // Text that is empty or a lone dot after dropping % is treated as 0.0, so the
            // BigDecimal parse below has a number to read.
            if (StringUtil.isEmpty(currentPrice) || ".".equals(currentPrice)) {
                currentPrice = "0.0";
            }

            // 价格下限为零
            BigDecimal price = new BigDecimal("0");
            BigDecimal currenPrice = new BigDecimal(currentPrice); //当前价格

            String lossStepStr = "0.01"; // 默认步长
            // The step comes from the field's view id and the direction; a view that matches none
            // of the four ids keeps the 0.01 default.
            if (priceInput.getId() == R.id.trigger_price_input) { //触发价格
                lossStepStr = isAdd ? lossStep.triggerPriceAddLossStep : lossStep.triggerPriceMinusLossStep;
            } else if (priceInput.getId() == R.id.order_price_input) { //下单价格
                lossStepStr = isAdd ? lossStep.orderPriceAddLossStep : lossStep.orderPriceMinusLossStep;
            } else if (priceInput.getId() == R.id.order_after_price_input) { //跟踪价格
                lossStepStr = isAdd ? lossStep.tailAfterPriceAddLossStep : lossStep.tailAfterPriceMinusLossStep;
            } else if (priceInput.getId() == R.id.order_after_ratio_input) { //跟踪比率
                lossStepStr = isAdd ? lossStep.tailAfterRatioAddLossStep : lossStep.tailAfterRatioMinusLossStep;
            }

            if (!StringUtil.isEmpty(lossStepStr)) {
                BigDecimal bgVal = new BigDecimal(lossStepStr);
                BigDecimal newPrice = isAdd ? currenPrice.add(bgVal) : currenPrice.subtract(bgVal);

                // Results must be strictly positive, so 0.01 minus 0.01 gives 0.00 and clears the
                // field. Otherwise the result is formatted to the step's decimal places, so 10.5
                // plus 0.01 shows as 10.51.
                if (newPrice.compareTo(price) > 0) {
                    // 按步长的小数位数格式化
                    int scalePrice = PriceDigitsUtil.countDecimalPlaces(lossStepStr);
                    this.priceInput.setText(StringUtil.formatDecimal(newPrice.toString(), scalePrice));
                } else {
                    this.priceInput.setText("");
                }
            }

            // 未停止时继续重复执行
            if (!skipRepeat) {
                schedulePriceAdjust();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // 100毫秒后执行一次调整
    public void scheduleQuantityAdjust() {
        // The no-argument Handler posts to the calling thread's Looper, so these must be called on
        // a Looper thread such as the main thread; each call starts its own independent chain.
        new Handler().postDelayed(() -> adjustQuantity(), 100);
    }

    public void schedulePriceAdjust() {
        new Handler().postDelayed(() -> adjustPrice(), 100);
    }
}
