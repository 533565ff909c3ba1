/*
 * Wraps one parsed K-line bar behind the IElementData accessors. Prices go through priceToLong,
 * while volume and turnover pass through unchanged. Accessors that are not overridden, such as
 * getAverage, still throw.
 */
package com.priroren.stock.data.entity

class PlateIndexKLineElement(val data: JsonRespPlateIndexKLine.DataBean.KLineBean) : IElementDataAdapter() {

    /**
     * PlateIndexKLineEntity sorts and deduplicates bars by this string parsed as a Long, so it
     * must stay numeric.
     */
    override fun getTimestamp(): String {
        return data.time.toString()
    }

    override fun getClose(): Long {
        return priceToLong(data.closing)
    }

    override fun getVol(): Long {
        return data.volume
    }

    override fun getHigh(): Long {
        return priceToLong(data.highest)
    }

    override fun getLow(): Long {
        return priceToLong(data.lowest)
    }

    override fun getOpen(): Long {
        return priceToLong(data.opening)
    }

    override fun getPreClose(): Long {
        return priceToLong(data.preClosing)
    }

    /**
     * Scales by 1000 and truncates toward zero, so 12.3456 becomes 12345.
     */
    private fun priceToLong(d: Double): Long {
        return (d * 1000).toLong()
    }

    override fun getSignType(): String {
        return ""
    }

    override fun getTurnover(): Long {
        return data.turnover
    }

}
