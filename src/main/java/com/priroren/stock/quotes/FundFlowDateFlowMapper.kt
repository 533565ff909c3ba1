/*
 * Emits one display string for each upstream analysis response, holding the update date read from
 * zjlx.timetext, or an empty string.
 */
package com.priroren.stock.quotes

import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.toDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FundFlowDateFlowMapper(
    private val upstream: Flow<JsonRespAStockAnalysis?>
        ) :Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
         upstream.collect(object : FlowCollector<JsonRespAStockAnalysis?> {
            override suspend fun emit(value: JsonRespAStockAnalysis?) {
               // Stays empty when the response, any nested field or the parsed date is null, so a
               // value is still emitted.
               var updateText=""
                value?.data?.zjlx?.timetext?.let {
                  // Removes the fixed prefix, then reformats the rest from pattern MM-dd HH:mm to
                  // MM-dd.
                  it.replace("更新至", "").toDate("MM-dd HH:mm")?.format("MM-dd")
                      ?.let { it ->
                          updateText= "更新日期: $it"
                      }
                }
                collector.emit(updateText)
            }
        })
    }
}
