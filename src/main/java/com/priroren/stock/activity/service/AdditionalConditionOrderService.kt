/*
 * Estimates trading fees by market type, uses them to find the largest quantity the available
 * funds can buy, and maps numeric condition and order type codes to Chinese labels.
 * calculateMaxQuantity calls calculateFee once at quantity 0 to make a first guess, then calls it
 * again for each candidate quantity. openUpdateActivity starts one of two edit screens, chosen by
 * SecuritiesType. The fee rates are fixed private fields that only calculateFee reads.
 */
package com.priroren.stock.activity.service

import android.content.Context
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.UpdateAdditionalOrderTjzActivity
import com.priroren.stock.activity.pager.UpdateAdditionalOrderYlActivity
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.kotlin.ktx.multiply
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class AdditionalConditionOrderService : BaseStockActivity() {
    //交易费率
    private val commissionRate = 0.01                       //委托佣金费率
    private val minCommission = 2.99                 //委托佣金最低金额
    private val perShareFee = 0.003                       //每股收费
    private val stampDutyRate = 0.0001             //印花费率
    private val minStampDuty = 5.0                    //印花税最小值
    private val maxStampDuty = 300.0                    //印花税最大值
    private val transactionFeeRate = 0.0005        //交易费费率
    private val minTransactionFee = 50.0               //交易费最小值

    enum class SecuritiesType {
        YingLu,
        TaoJinZhe
    }

    enum class ExpireTime(val value: String) {
        Today("0"),
        Day30("1")
        ;

        companion object {
            /**
             * Returns the entry whose code equals type; any other code throws
             * IllegalStateException through error.
             */
            fun findByValue(type: String): ExpireTime {
                return values()
                    .filter {
                        it.value == type
                    }
                    .getOrNull(0) ?: error("error expire time type")
            }
        }
    }

    //计算交易费用
    fun calculateFee(quantity: String, price: String?, marketType: String?): Double {
        // Starts at 0.0, so a null or non-numeric price or quantity throws before any fee is added
        // and the method returns 0.0.
        var totalFee = 0.0
        try {
            val price = price!!.toDouble()
            val quantity = quantity.toDouble()
            when {
                // Market type 2: the commission is the smaller of 1% of the trade value and 0.01
                // per share, raised to at least 2.99, plus 0.003 per share; price 10 and 100
                // shares give min(10, 1) = 1, raised to 2.99, plus 0.3, so 3.29.
                2 == StockMarketUtil.getMarketType(marketType) -> {
                    //佣金
                    val commission = min(price * quantity * commissionRate, commissionRate * quantity)
                    totalFee += max(commission, minCommission)

                    //收费
                    totalFee += quantity * perShareFee
                }
                // Market type 1: stamp duty is 0.01% of the value, kept between 5 and 300, plus a
                // transaction fee of 0.05% of the value with a floor of 50; price 10 and 1000
                // shares give 5 + 50 = 55.
                1 == StockMarketUtil.getMarketType(marketType) -> {
                    var stampDuty = price * quantity * stampDutyRate
                    stampDuty = when {
                        stampDuty < minStampDuty -> minStampDuty
                        stampDuty > maxStampDuty -> maxStampDuty
                        else -> stampDuty
                    }

                    //交易费
                    var transactionFee = transactionFeeRate * (quantity * price)
                    transactionFee = if (transactionFee > minTransactionFee) transactionFee else minTransactionFee
                    totalFee = stampDuty + transactionFee
                }
                else -> {
                    // Every other market type pays only the transaction fee with its floor, so at
                    // least 50.
                    totalFee = transactionFeeRate * (quantity * price)
                    totalFee = if (totalFee > minTransactionFee) totalFee else minTransactionFee
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totalFee
    }

    //最大可买 = （全部流动现金 - 预估委托费用） / 最新成交价
    //费用不够时按差额减少数量重试，最多10次
    fun calculateMaxQuantity(price: String?, market: String?, funds: String?, typeCode: String?): Int {
        // A missing or non-numeric price, funds or typeCode returns 0 before any fee is
        // calculated.
        if (price == null) return 0
        val curPrice = price.toDoubleOrNull() ?: return 0
        val currentFund = funds?.toDoubleOrNull() ?: return 0
        val minUnit = typeCode?.toIntOrNull() ?: return 0
        return try {
            // At quantity 0 the fee is each market's minimum, which is 2.99 for type 2, 55 for
            // type 1 and 50 otherwise, and it sizes the first guess.
            val fee = calculateFee("0", price, market)
            // First guess: funds 1000, price 10 and market type 2 give (1000 - 2.99) / 10 = 99.7,
            // truncated to 99; the loop then finds that 990 plus a fee of about 3.29 fits within
            // 1000 and returns 99.
            var quantity = ((currentFund - fee) / curPrice).toInt().toDouble()
            var i = 0
            // Lowers the quantity up to 10 times until cost plus the real fee fits the funds: by
            // the shares (at least one) whose price and average fee cover the shortfall. The
            // average fee per share does not rise as the quantity falls, so no step passes the
            // largest quantity that fits. Otherwise 0 is returned through the caught error.
            // minUnit is parsed but does not take part in the result.
            while (i < 10) {
                val realTxFee = calculateFee(quantity.toString(), price, market)
                val cost = quantity.multiply(curPrice) + realTxFee
                // A quantity that has gone negative, as when the funds are below the minimum fee,
                // is clamped to 0.
                if (cost <= currentFund) return max(quantity.toInt(), 0)
                quantity -= max(ceil((cost - currentFund) / (curPrice + realTxFee / quantity)), 1.0)
                i++
            }
            error("error when calcute max quantity")
        } catch (e: Exception) {
            0
        }
    }

    //订单名称
    fun buildOrderLabel(conditionType: Int, orderType: Int): String {
        // Unknown codes map to empty strings, so a label may hold only one part or be empty; for
        // example, 3 and 0 give 附加止损限价单.
        return getConditionTypeName(conditionType) + getOrderTypeName(orderType)
    }

    //判断是否为附加止盈止损类型
    fun isStopLossType(conditionType: Int): Boolean {
        // Codes 2 to 4 are the three attached take-profit and stop-loss types named in
        // getConditionTypeName.
        return conditionType == 2 || conditionType == 3 || conditionType == 4
    }

    //附加条件名称
    fun getConditionTypeName(conditionType: Int): String {
        return when (conditionType) {
            0 -> "定点触发"
            1 -> "跟踪止损"

            2 -> "附加止盈"
            3 -> "附加止损"
            4 -> "附加止盈止损"
            else -> ""
        }
    }

    //订单名称
    fun getOrderTypeName(type: Int): String {
        // Converts the int code to the string key that getOrderTypeLabel matches, so 0 and 1 give
        // the limit order and market order labels.
        return getOrderTypeLabel(type.toString())
    }

    //订单名称
    fun getOrderTypeLabel(orderType: String): String {
        return when (orderType) {
            "0" -> "限价单"
            "1" -> "市价单"
            else -> ""
        }
    }

    //打开修改页面
    fun openUpdateActivity(
        securitiesType: SecuritiesType,
        context: Context,
        symbol: String,
        market: String,
        stockName: String,
        innerCode: String,
        price: Int
    ) {
        // Both SecuritiesType values pass the same six arguments; only the target screen and its
        // launch method differ.
        when (securitiesType) {
            SecuritiesType.YingLu -> {
                UpdateAdditionalOrderYlActivity.launchBySymbol(
                        context,
                        symbol,
                        market,
                        stockName,
                        innerCode,
                        price
                    )
            }
            SecuritiesType.TaoJinZhe -> {
                UpdateAdditionalOrderTjzActivity.startBySymbol(
                    context,
                    symbol,
                    market,
                    stockName,
                    innerCode,
                    price
                )
            }
        }
    }
}
