/*
 * Maps a flow of tech-index results to their notice strings, and every collect starts a fresh
 * collection of source through a NoticeMapperCollector.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoticeMapper(private val source: Flow<JsonResultTechIndexData>)
    : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(NoticeMapperCollector(collector, this))
    }
}
