package com.priroren.stock.kotlin.ktx

import java.util.Date

object TaoJinZheKtx {

    /**
     * Input not matching the pattern, or any error, returns the input unchanged.
     */
    fun dateReformat(date: String): String {
        return try {
            var result = date
            toDate(date, "yyyy-MM-dd HH:mm:ss")?.let { x ->
                result = x.format("MM-dd mm:ss") ?: date
            }
            result
        } catch (e: Exception) {
            date
        }
    }

    fun isBefore(t1: String, t2: String): Boolean {
        // An unparsable time makes the result false, never an exception.
        val a = t1.toDate() ?: return false
        val b = t2.toDate() ?: return false
        return a.before(b)
    }

    fun isBeforeHigh(t1: String, t2: String): Boolean {
        // The High variants compare cached long values instead of Date objects.
        return t1.toLongCache() < t2.toLongCache()
    }

    fun isBeforeOrEquals(t1: String, t2: String): Boolean {
        val a = t1.toDate() ?: return false
        val b = t2.toDate() ?: return false
        return (a.before(b) || a.time == b.time)
    }

    fun isBeforeOrEqualsHigh(t1: String, t2: String): Boolean {
        return t1.toLongCache() <= t2.toLongCache()
    }

    /**
     * @param  targetTime 目标时间
     * @param  minTime 最小时间
     * @param  maxTime 最大时间
     */
    fun isInTimeRange(targetTime: String, minTime: String, maxTime: String): Boolean {
        val target = targetTime.toDate() ?: return false
        val min = minTime.toDate() ?: return false
        val max = maxTime.toDate() ?: return false
        // The range excludes minTime and includes maxTime: target equal to min is false, equal to
        // max true.
        return min.before(target) &&
                (target.before(max) || target.time == max.time)
    }

    fun isInTimeRangeHigh(targetTime: String, minTime: String, maxTime: String): Boolean {
        val target = targetTime.toLongCache()
        val min = minTime.toLongCache()
        val max = maxTime.toLongCache()
        // Same half-open range as isInTimeRange, on cached longs.
        return min < target && target <= max
    }

}
