/*
 * Binds stock notice sections into two row layouts. Content rows show a notice's title, message
 * text and time, and header rows show the section header. The time has every
 * digits-dash-digits-whitespace run removed, so "03-15 09:30" shows as "09:30".
 */
package com.priroren.stock.activity.pager

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priroren.stock.R
import com.priroren.stock.tool.StringUtil
import com.talrevel.stock.data.entity.kotlinData.StockNoticeSection

class StockNoticeAdapter(layoutId: Int, headerId: Int, noticeList: ArrayList<StockNoticeSection>?
): BaseSectionQuickAdapter<StockNoticeSection, BaseViewHolder>(layoutId, headerId, noticeList) {
    override fun convert(helper: BaseViewHolder, item: StockNoticeSection) {
        val notice = item.t
        helper.setText(R.id.content, notice.title)
        helper.setText(R.id.timeTxt, notice.msgContent)
        // The helper call for the divider id gets false only at adapter position 1 and true at
        // every other position.
        if (1 == helper.adapterPosition) {
            helper.i(R.id.view_divider, false)
        } else {
            helper.i(R.id.view_divider, true)
        }
        //                  先取消把日期放在时间前面的展示形式
        if (!notice.isShowTime) {
            if (!StringUtil.isEmpty(notice.getTime)) {
                val time = notice.getTime
                helper.setText(R.id.tv_section_time, time.replace("\\d+-\\d+\\s".toRegex(), ""))
            }
        } else {
            val time = notice.getTime
            helper.setText(R.id.tv_section_time, time.replace("\\d+-\\d+\\s".toRegex(), ""))
        }
    }

    override fun convertHead(helper: BaseViewHolder, item: StockNoticeSection) {
        helper.setText(R.id.tv_nmcbt_date, item.header)
    }
}
