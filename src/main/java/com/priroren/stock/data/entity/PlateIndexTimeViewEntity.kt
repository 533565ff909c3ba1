/*
 * Turns one time-line response, a quotation plus a list of points, into the entity interface a
 * chart reads. Construction computes the whole-series mean price and the highest-volume point. It
 * also builds elements whose average is the running mean up to that point. Prices leave as Long
 * values scaled by 1000, matching getPoint's 3. Capacity depends on the market and on whether the
 * view is one day or five days, and isOneDayFirst uses element timestamps to find where each day
 * begins.
 */
package com.priroren.stock.data.entity

import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.ui.component.calendar.CalendarDateUtil

class PlateIndexTimeViewEntity(
    val quotation: JsonRespPlateIndexTimeLine.DataBean.QuotationBean,
    val timeDatas: List<JsonRespPlateIndexTimeLine.DataBean.TimeLineBean>?,
    val market: PlateIndexService.PlateIndexMarket,
    val timeLineType: PlateIndexService.TimeLineType
) : IEntityDataAdapter() {


    private val averData: Double

    private val volumeMaxTimeLine: JsonRespPlateIndexTimeLine.DataBean.TimeLineBean?


    init {
        var aver = 0.0
        // A null or empty list gives 0.0 instead of dividing by zero; prices 10.0, 11.0 and 12.0
        // give 33.0 / 3 = 11.0.
        aver = if (!timeDatas.isNullOrEmpty()) {
            timeDatas.fold(0.0) { p, c ->
                p + c.price
            } / timeDatas.size
        } else {
            0.0
        }

        // 最大成交量
        volumeMaxTimeLine = timeDatas?.maxByOrNull { it.volume }

        // Whole-series mean; each element carries its own running average, computed below.
        averData = aver

    }


    /**
     * Each element carries the running average of prices up to its point; a null timeDatas
     * leaves elements null and elementAt/isOneDayFirst then throw.
     */
    private val elements = timeDatas?.let { list ->
        var sum = 0.0
        // With prices 10, 12 and 14, sum becomes 10, 22 and 36, so the averages are 10, 11 and 12.
        list.mapIndexed { i, d ->
            sum += d.price
            // Every element receives the quotation's preClosing, so each one reports the same
            // getPreClose.
            PlateIndexTimeViewEntityElement(
                d.price,
                sum / (i + 1), d.volume, d.turnover, d.time,
                quotation.preClosing
            )
        }
    }


    override fun capability(): Int {
        // Gives points per day, 332 for HK and 390 for other markets; the five-day view multiplies
        // by 5, for example 1950 outside HK.
        return when (timeLineType) {
            PlateIndexService.TimeLineType.RealTime -> {
                when (market) {
                    PlateIndexService.PlateIndexMarket.HK -> {
                        332
                    }
                    else -> {
                        390
                    }
                }
            }
            PlateIndexService.TimeLineType.FiveDay -> {
                when (market) {
                    PlateIndexService.PlateIndexMarket.HK -> {
                        332 * 5
                    }
                    else -> {
                        390 * 5
                    }
                }
            }
        }
    }

    override fun elementAt(index: Int): IElementData {
        // get throws for any index outside 0 until size().
        return elements?.get(index) ?: throw RuntimeException("elements is null")
    }


    override fun isOneDayFirst(prePosition: Int, nextPosition: Int): Boolean {
        val elements = elements ?: throw IllegalStateException("call isOneDayFirst() when element is null")

        // Position 0 always starts a day, and returning here keeps prePosition - 1 from reading
        // index -1.
        if (prePosition == 0)
            return true

        val preEle = elements[prePosition]
        // Compares the element at prePosition with the one before it, and reports a day start when
        // CalendarDateUtil says their timestamps fall on different dates.
        val nextEle = elements[prePosition - 1]

        val preTimeData = preEle.timestamp
        val nextTimeData = nextEle.timestamp
        return !CalendarDateUtil.isSameDate(preTimeData, nextTimeData)
    }


    override fun lastClosePrice(): Long {
        // Uses the same ×1000 truncation as the element prices so the reference line shares their
        // units.
        return (quotation.preClosing * 1000).toLong()

    }

    override fun maxPrice(): Long {
        // A null or empty series gives 0, and a top price of 12.345 gives 12345.
        return ((timeDatas?.map { it.price }?.maxOrNull() ?: 0.0) * 1000).toLong()
    }

    override fun maxVol(): Long {
        return timeDatas?.map { it.volume }?.maxOrNull() ?: 0L
    }

    override fun minPrice(): Long {
        return ((timeDatas?.map { it.price }?.minOrNull() ?: 0.0) * 1000).toLong()
    }

    override fun newPrice(): String {

        // An empty list maps to no last element, so this falls back to the quotation's last value.
        return timeDatas?.map { it.price }?.lastOrNull()?.toString() ?: quotation.last.toString()
    }

    override fun oneDaySize(): Int {
        // Uses the same per-day counts as capability, so the five-day capability is 5 ×
        // oneDaySize.
        return when (market) {
            PlateIndexService.PlateIndexMarket.HK -> {
                332
            }
            else -> {
                390
            }
        }

    }

    override fun size(): Int {
        return elements?.size ?: 0
    }

    override fun stockMarkt(): String {
        return super.stockMarkt()
    }

    override fun getPoint(): Int {
        return 3
    }


    /**
     * Scales close, average and pre-close by 1000 and passes volume, turnover and time through.
     * High, low and open still throw, so these points support only the line and volume views.
     */
    class PlateIndexTimeViewEntityElement(
        private val closeData: Double,
        val aver: Double,
        val volData: Long,
        val turnOverData: Long,
        val timeData: Long,
        val preCloseData: Double
    ) : IElementDataAdapter() {

        override fun getAverage(): Long {
            return (aver * 1000).toLong()
        }

        override fun getClose(): Long {
            return (closeData * 1000).toLong()
        }

        /**
         * Returns the raw Double price, without the ×1000 scaling that getClose applies.
         */
        val close_2: Double
            get() {
                return closeData
            }

        override fun getHigh(): Long {
            return super.getHigh()
        }

        override fun getLow(): Long {
            return super.getLow()
        }

        override fun getOpen(): Long {
            return super.getOpen()
        }

        override fun getPreClose(): Long {
            return (preCloseData * 1000).toLong()
        }

        override fun getTimestamp(): String {
            return timeData.toString()
        }

        override fun getTurnover(): Long {
            return turnOverData
        }

        override fun getVol(): Long {
            return volData
        }
    }
}
