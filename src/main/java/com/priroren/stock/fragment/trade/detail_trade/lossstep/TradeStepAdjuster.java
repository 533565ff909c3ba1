/*
 * Steps the quantity or price field of a trade form every 100 ms in one direction, using the lot
 * size and per-field price steps from a TradeDetailLossStepTJZ. scheduleQuantityAdjust or
 * schedulePriceAdjust posts the first tick on a new Handler. Each adjust method then reschedules
 * itself until skipRepeat is true or it returns early. Nothing here catches exceptions, so a parse
 * failure of the field or step text propagates out of the posted callback.
 */
package com.priroren.stock.fragment.trade.detail_trade.lossstep;

import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.TradeDetailLossStepTJZ;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StringUtil;

import java.math.BigDecimal;

/**
 * 通用交易步长调整器
 * 用于处理交易详情页中的数量/价格步进逻辑
 */
public class TradeStepAdjuster {
    EditText quantityInput;
    EditText priceInput;
    boolean isAdd;
    /**
     * Set by the owner to end the chain, and by adjustQuantity when decrementing from an empty
     * field; nothing here clears it.
     */
    public boolean skipRepeat;

    TradeDetailLossStepTJZ stepConfig;

    TextView lotLabel1;
    TextView lotLabel2;


    public TradeStepAdjuster(EditText priceInput, EditText quantityInput, boolean isAdd, TradeDetailLossStepTJZ stepConfig, TextView lotLabel1, TextView lotLabel2) {
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
        this.isAdd = isAdd;
        this.stepConfig = stepConfig;
        this.lotLabel1 = lotLabel1;
        this.lotLabel2 = lotLabel2;
    }

    /**
     * 数量增减处理
     * - 确保数量不会小于等于0
     */
    private void adjustQuantity() {
        if (quantityInput == null || quantityInput.getText() == null) return;

        //默认从零开始
        String currentQuantity = quantityInput.getText().toString();
        if (StringUtil.isEmpty(currentQuantity)) {
            currentQuantity = "0";
            if (!isAdd) {
                skipRepeat = true; //如果从当前最新取值为空, 减 需要停止
            }
        }

        // Parsed before the stepConfig check, so a non-integer quantity throws even when there is
        // no step data.
        int quantity = Integer.parseInt(currentQuantity);

        if (stepConfig != null) {

            // The lot size is used as is, with no mode override. US markets multiply it by 10 for
            // quantities from 30 to 299 and by 100 from 300 up; for example, lot size 1 takes 350
            // to 450.
            int step = stepConfig.lotSize;

            if (StockMarketUtil.isUsMarket(stepConfig.stockMarket)) { //美股规则不一样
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

            // 增加或减少数量
            int newValue = isAdd ? (quantity + step) : (quantity - step);

            // Results at or below zero clear the field, so decrementing past the last lot leaves
            // it empty rather than showing 0.
            if (newValue > 0) {
                this.quantityInput.setText(String.format("%s", newValue));
            } else {
                this.quantityInput.setText("");
            }
        }

        // 设置光标到末尾
        String quantityChange = quantityInput.getText().toString();
        if (!StringUtil.isEmpty(quantityChange) && quantityChange.length() > 0) {
            quantityInput.setSelection(quantityChange.length());
        }

        // 未停止时继续重复执行
        if (!skipRepeat) {
            scheduleQuantityAdjust();
        }
    }

    /**
     * 价格增减处理
     * - 精确处理小数位数
     * - 确保价格不会小于等于0
     */
    private void adjustPrice() {
        // Missing step data returns before rescheduling, which ends the price chain on its first
        // tick.
        if (priceInput == null || priceInput.getText() == null || stepConfig == null) return;

        String currentPrice = priceInput.getText().toString();
        // An empty field or a lone dot starts from 0.0, so increasing a trigger price from nothing
        // with step 0.01 yields 0.01.
        if (StringUtil.isEmpty(currentPrice) || ".".equals(currentPrice)) {
            currentPrice = "0.0";
        }

        // 移除百分比符号
        String priceValue = currentPrice;
        if (!StringUtil.isEmpty(priceValue)) {
            priceValue = priceValue.replaceAll("%", "");
        }

        // 价格下限为零
        BigDecimal price = new BigDecimal("0");
        BigDecimal currenPrice = new BigDecimal(priceValue); //当前价格


        String lossStepStr = "0.01"; // 默认步长

        if (priceInput.getId() == R.id.trigger_price_input) { //触发价格
            lossStepStr = isAdd ? stepConfig.triggerPriceAddLossStep : stepConfig.triggerPriceMinusLossStep;
        } else if (priceInput.getId() == R.id.order_price_input) { //下单价格
            lossStepStr = isAdd ? stepConfig.orderPriceAddLossStep : stepConfig.orderPriceMinusLossStep;
        } else if (priceInput.getId() == R.id.order_after_price_input) { //跟踪价格
            lossStepStr = isAdd ? stepConfig.tailAfterPriceAddLossStep : stepConfig.tailAfterPriceMinusLossStep;
        } else if (priceInput.getId() == R.id.order_after_ratio_input) { //跟踪比率
            lossStepStr = isAdd ? stepConfig.tailAfterRatioAddLossStep : stepConfig.tailAfterRatioMinusLossStep;
        }

        // 计算小数位数（使用共享工具类）
        int scalePrice = PriceScaleUtil.countDecimalPlaces(lossStepStr);


        if (!StringUtil.isEmpty(lossStepStr)) {
            // 增加或减少价格
            BigDecimal bgVal = new BigDecimal(lossStepStr);
            BigDecimal newPrice = isAdd ? currenPrice.add(bgVal) : currenPrice.subtract(bgVal);

            // Only strictly positive results are shown; reaching exactly zero clears the field.
            if (newPrice.compareTo(price) > 0) {
                this.priceInput.setText(StringUtil.formatDecimal("" + newPrice.toString(), scalePrice));
            } else {
                this.priceInput.setText("");
            }
        }

        // 未停止时继续重复执行
        if (!skipRepeat) {
            schedulePriceAdjust();
        }
    }


    // 100毫秒后执行一次调整
    public void scheduleQuantityAdjust() {
        // The no-argument Handler binds to the calling thread's Looper, so these must be called on
        // a Looper thread; each call starts its own independent chain.
        new Handler().postDelayed(() -> adjustQuantity(), 100);
    }

    public void schedulePriceAdjust() {
        new Handler().postDelayed(() -> adjustPrice(), 100);
    }
}
