package com.priroren.stock.activity.viewmodel

import androidx.arch.core.util.Function
import com.priroren.stock.data.entity.ConditionRecordDetailYLBean
import com.priroren.stock.data.entity.DetailFiveData
import com.priroren.stock.data.entity.ForeignBuyPageData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.isOk
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.toDate
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateAdditionalOrderYlViewModel {

    /**
     * Each collect call starts a fresh collection of the upstream flow, so the filter keeps no
     * state between collectors.
     */
    class ConditionRecordDataFilter1(
        private val upstream: Flow<ConditionRecordDetailYLBean>
    ) : Flow<ConditionRecordDetailYLBean> {
        override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
            // The parent is passed to the collector but is not read in emit.
            upstream.collect(ConditionRecordDataCollector1(collector, this@ConditionRecordDataFilter1))
        }
    }

    class ConditionRecordDataCollector1(
        private val collector: FlowCollector<ConditionRecordDetailYLBean>,
        private val parent: UpdateAdditionalOrderYlViewModel.ConditionRecordDataFilter1
    ) : FlowCollector<ConditionRecordDetailYLBean> {
        override suspend fun emit(value: ConditionRecordDetailYLBean) {
            // Records without data are dropped silently, so the collector never receives a value
            // with null data.
            if (value.data == null) return
            collector.emit(value)
            return
        }
    }

    class DetailFiveOkFilter(
        private val upstream: Flow<RequestResult<DetailFiveData>>
    ) : Flow<RequestResult<DetailFiveData>> {
        override suspend fun collect(collector: FlowCollector<RequestResult<DetailFiveData>>) {
            upstream.collect(DetailFiveOkCollector(collector, this@DetailFiveOkFilter))
        }
    }

    class DetailFiveOkCollector(
        private val collector: FlowCollector<RequestResult<DetailFiveData>>,
        private val parent: UpdateAdditionalOrderYlViewModel.DetailFiveOkFilter
    ) : FlowCollector<RequestResult<DetailFiveData>> {
        override suspend fun emit(value: RequestResult<DetailFiveData>) {
            // Any result that is not OK is dropped here, so failed requests produce no emission
            // and raise no error.
            if (!value.isOk) return
            collector.emit(value)
            return
        }
    }

    class ConditionRecordDataFilter2(
        private val upstream: Flow<ConditionRecordDetailYLBean>
    ) : Flow<ConditionRecordDetailYLBean> {
        override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
            upstream.collect(ConditionRecordDataCollector2(collector, this@ConditionRecordDataFilter2))
        }
    }

    class ConditionRecordDataCollector2(
        private val collector: FlowCollector<ConditionRecordDetailYLBean>,
        private val parent: UpdateAdditionalOrderYlViewModel.ConditionRecordDataFilter2
    ) : FlowCollector<ConditionRecordDetailYLBean> {
        override suspend fun emit(value: ConditionRecordDetailYLBean) {
            if (value.data == null) return
            collector.emit(value)
            return
        }
    }

    /**
     * Changes the element type from RequestResult to its payload, so downstream code never sees
     * the wrapper.
     */
    class ForeignBuyOkFilter(
        private val upstream: Flow<RequestResult<ForeignBuyPageData>>
    ) : Flow<ForeignBuyPageData> {
        override suspend fun collect(collector: FlowCollector<ForeignBuyPageData>) {
            upstream.collect(ForeignBuyOkCollector(collector, this@ForeignBuyOkFilter))
        }
    }

    class ForeignBuyOkCollector(
        private val collector: FlowCollector<ForeignBuyPageData>,
        private val parent: UpdateAdditionalOrderYlViewModel.ForeignBuyOkFilter
    ) : FlowCollector<RequestResult<ForeignBuyPageData>> {
        // Unwraps the payload of a successful result and passes it on
        override suspend fun emit(value: RequestResult<ForeignBuyPageData>) {
            // The upstream must deliver only OK results, since any other RequestResult fails this
            // cast with ClassCastException.
            val data = (value as RequestResult.OK<ForeignBuyPageData>).data
            collector.emit(data)
            return
        }
    }

    class ConditionRecordDataFilter3(
        private val upstream: Flow<ConditionRecordDetailYLBean>
    ) : Flow<ConditionRecordDetailYLBean> {
        override suspend fun collect(collector: FlowCollector<ConditionRecordDetailYLBean>) {
            upstream.collect(ConditionRecordDataCollector3(collector, this@ConditionRecordDataFilter3))
        }
    }

    class ConditionRecordDataCollector3(
        private val collector: FlowCollector<ConditionRecordDetailYLBean>,
        private val parent: UpdateAdditionalOrderYlViewModel.ConditionRecordDataFilter3
    ) : FlowCollector<ConditionRecordDetailYLBean> {
        override suspend fun emit(value: ConditionRecordDetailYLBean) {
            if (value.data == null) return
            collector.emit(value)
            return
        }
    }

    /**
     * Turns an ExpireTime into the validity line shown to the user, with the last valid day
     * formatted as yyyy/MM/dd.
     */
    class ExpireTimeText : Function<ExpireTime, String> {
        override fun apply(input: ExpireTime?): String {
            val expireDay = when (input) {
                ExpireTime.TODAY -> 0
                // Today counts as the first of the thirty days, so only 29 are added; an order
                // placed on the 1st shows the 30th.
                ExpireTime.THIRTY -> 30 - 1
                // A null ExpireTime has no day offset, so it is rejected with an exception rather
                // than given a default.
                null -> throw NoWhenBranchMatchedException()
            }
            // The date is built from now on every call, so the same input gives a different text
            // on a later day.
            val calendar = Calendar.getInstance().also { it.time = now }
            return "订单将于${calendar.plusDay(expireDay).toDate().format("yyyy/MM/dd")}收市前有效"
        }
    }
}
