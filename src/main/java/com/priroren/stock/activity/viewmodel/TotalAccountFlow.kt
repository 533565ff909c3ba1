/*
 * Two flows map a stream of trade beans to their total-account part. TotalAccountFlow takes
 * nullable beans and unwraps them in a lambda, while TotalAccountBeanFlow takes non-null beans and
 * hands the unwrapping to TotalAccountBeanCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.AllAccountTradeTjzBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TotalAccountFlow(private val source: Flow<AllAccountTradeTjzBean?>) : Flow<AllAccountTradeTjzBean.DataBean.TotalAccountBean?> {
    override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.TotalAccountBean?>) {
        source.collect { value: AllAccountTradeTjzBean? ->
            collector.emit(value?.getData()?.getTotalAccount())
        }
    }
}

class TotalAccountBeanFlow(
    private val source: Flow<AllAccountTradeTjzBean>,
) : Flow<AllAccountTradeTjzBean.DataBean.TotalAccountBean?> {
    override suspend fun collect(collector: FlowCollector<AllAccountTradeTjzBean.DataBean.TotalAccountBean?>) {
        source.collect(TotalAccountBeanCollector(collector, this))
    }

}
