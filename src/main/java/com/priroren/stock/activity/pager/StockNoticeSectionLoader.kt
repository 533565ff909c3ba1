/*
 * Fetches one page of a stock's notice messages and turns it into a flat list in which header rows
 * mark each new day. fetchStockMessages requests the page, parses it into StockNoticeSection rows
 * and passes them to buildSections. buildSections adds a header whenever a row's day differs from
 * the day of the row before it, and on later pages it takes that day from the rows already cached.
 * getPageCount counts the cached non-header rows to give the page index to request next, so the
 * caller must keep the cache and the page number in step.
 */
package com.priroren.stock.activity.pager

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.MessageData
import com.priroren.stock.data.resolver.impl.MessageParser
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.network.api.NoticeApi
import com.priroren.stock.tool.StringUtil
import com.talrevel.stock.data.entity.kotlinData.StockNoticeSection
import com.priroren.stock.di.ServiceLocator as a

class StockNoticeSectionLoader : BaseStockActivity() {

    val noticeApi: NoticeApi by a.e(NoticeApi::class.java, null, null)
    /**
     * Page size sent with every request, and used by getPageCount to turn the cached rows into a
     * page count.
     */
    val PAGE_COUNT = 20

    /**
     * 加载行情消息
     * @param code 股票id
     * @param pageIndex 页码
     */
    suspend fun fetchStockMessages(code: String, pageIndex: Int, cacheSelections: ArrayList<StockNoticeSection>? = null): RequestResult<ArrayList<StockNoticeSection>> {
        return try {
            // The trailing 13 is passed through unchanged, along with the page index, the page
            // size and the stock code.
            val result = noticeApi.fetchNoticeDetail(pageIndex, PAGE_COUNT, code, 13)
            val list = MessageParser.parseLinkifyMessageList(result)
            val selections = list.map { dt ->
                StockNoticeSection(dt)
            }
            val buildList = ArrayList(selections)
            val sectionList = buildSections(buildList, pageIndex, cacheSelections)
            RequestResult.success(sectionList)
        } catch (e: Exception) {
            // Any exception from the request, the parsing or the sectioning becomes a failed
            // result instead of propagating, including a null cache on a page after the first.
            RequestResult.fail(e)
        }
    }

    /**
     * Returns the next page index from the non-header rows only: no cache gives 1, 25 cached rows
     * give 25 / 20 = 1, plus 1 for the partial page, plus 1, so 3, and 40 rows give 2 + 0 + 1 = 3.
     */
    fun getPageCount(cacheSelections:List<StockNoticeSection>?):Int{
        return if(cacheSelections.isNullOrEmpty()){
            1
        } else {
            val selections = ArrayList<StockNoticeSection>()
            cacheSelections.forEach {
                if (it.isHeader.not()) {
                    selections.add(it)
                }
            }
            selections.size / PAGE_COUNT + (if (selections.size % PAGE_COUNT == 0) 0 else 1) + 1
        }
    }

    private fun buildSections(
        list: ArrayList<StockNoticeSection>,
        pageIndex: Int,
        cacheSelections: ArrayList<StockNoticeSection>?
    ): ArrayList<StockNoticeSection> {
        // An empty page is returned as it is, without any header row.
        if (list.isEmpty()) return list
        val sectionList = ArrayList<StockNoticeSection>()
        // 上一个控件的日期
        val date = if (pageIndex == 1) {
            // On the first page the list opens with a header: either the row's own header, or a
            // new header for the first row's day, so the loop below does not give that row a
            // second header.
            if (list[0].isHeader) {
                val str = list[0].header
                sectionList.add(list[0])
                str
            } else {
                val date =
                    if (StringUtil.isEmpty(list[0].t.getTime)) "" else "${list[0].t.getTime.replace(Regex("\\s+\\d+:\\d+"), "")}"
                sectionList.add(StockNoticeSection(true, date))
                date
            }
        } else {
            // Pages after the first rely on a non-null, non-empty cache; the last cached row with
            // a date supplies the date to continue from.
            val last = cacheSelections!!.last { it.isHeader || StringUtil.isEmpty(it.t.getTime).not() }
            if (last.isHeader) {
                last.header
            } else {
                (last.t as MessageData).getTime.replace(Regex("\\s+\\d+:\\d+"), "")
            }
        }
        // d holds the day of the most recent header; only header rows and dated rows change it.
        var d = date
        list.forEachIndexed { index, t ->
            if (t.isHeader) {
                sectionList.add(t)
                d = list[index].t.getTime.replace(Regex("\\s+\\d+:\\d+"), "")
            } else if (StringUtil.isEmpty(t.t.getTime).not()) {
                // Days are compared after a run of whitespace followed by an H:MM time is removed,
                // so two rows that differ only in the time share one header, while a different
                // remaining part starts a new header.
                if (d == t.t.getTime.replace(Regex("\\s+\\d+:\\d+"), "")) {
                    sectionList.add(t)
                } else {
                    d = list[index].t.getTime.replace(Regex("\\s+\\d+:\\d+"), "")
                    sectionList.add(StockNoticeSection(true, d))
                    sectionList.add(t)
                }
            } else {
                // A row with no time stays in place without changing d or adding a header.
                sectionList.add(t)
            }
        }
        return sectionList
    }
}
