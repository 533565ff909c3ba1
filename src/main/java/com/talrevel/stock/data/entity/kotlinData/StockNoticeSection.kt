/*
 * Section list entry that is either a MessageData row or a header row with optional title text.
 */
package com.talrevel.stock.data.entity.kotlinData

import com.chad.library.adapter.base.entity.SectionEntity
import com.priroren.stock.data.entity.MessageData

class StockNoticeSection : SectionEntity<MessageData> {
    constructor(data : MessageData) : super(data)

    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)
}
