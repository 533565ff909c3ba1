/*
 * Unwraps each banner result into its itemlist. The cast to RequestResult.OK relies on
 * BannerFilter upstream having dropped results that fail isOk(); any other result subtype here
 * throws ClassCastException.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class BannerMapCollector(
    private val downstream: FlowCollector<List<JsonRespBanner2.ItemlistBean>>,
    private val parent: BannerMapper
) : FlowCollector<RequestResult<JsonRespBanner2>> {
    override suspend fun emit(value: RequestResult<JsonRespBanner2>) {
        downstream.emit((value as RequestResult.OK<JsonRespBanner2>).data.itemlist)
    }
}
