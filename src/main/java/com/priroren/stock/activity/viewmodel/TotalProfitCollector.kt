/*
 * Turns each total-account item into a display pair: the signed profit text with its percent, and
 * a color taken from the raw profit string.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import com.priroren.stock.image.basic.ChartDrawUtil
import kotlinx.coroutines.flow.FlowCollector

class TotalProfitCollector(
    private val collector: FlowCollector<Pair<String, Int>>,
    private val outer: TotalProfitFlow,
) : FlowCollector<AllAccountTradeTjzBean.DataBean.TotalAccountBean> {

    override suspend fun emit(value: AllAccountTradeTjzBean.DataBean.TotalAccountBean) {
        // A missing or unparsable profit counts as negative (no "+" sign)
        val totalProfitDouble = try {
            value.totalProfit.toDouble()
        } catch (e: Exception) {
            null
        } ?: -1.0
        // Only a "+" is ever added, so "12.5" becomes "+12.5 (pct)" while "-3" keeps its own minus
        // sign; zero counts as positive.
        val symbol = if (totalProfitDouble>=0) "+" else ""
        collector.emit(
            symbol+value.totalProfit + " ("+value.totalProfitPercent+")" to ChartDrawUtil.getParsedColor(
                value.totalProfit
            )
        )
    }
}
