/*
 * Gathers app-wide helpers: access to the application and day/night mode, skin-aware resource
 * lookups, parsing of rate and money strings, market icons, and timestamp comparisons. The plain
 * time helpers parse through one shared, locked SimpleDateFormat and return false when any input
 * fails to parse. The High variants convert digit strings to Long through a process-wide cache and
 * compare the numbers. Color helpers delegate to StockQuoteFormatter and SkinCompatResources, so
 * results follow the skin active at call time.
 */
package com.priroren.stock.kotlin.ktx

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.priroren.stock.AppConstants
import com.priroren.stock.R
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.image.basic.StockQuoteFormatter
import com.priroren.stock.tool.StockCommonUtils
import com.teldavan.library.AppInfo
import skin.support.content.res.SkinCompatResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * SimpleDateFormat is not thread-safe, so toDate locks this one shared instance while it
 * re-applies its pattern and parses.
 */
private val dateFormat = SimpleDateFormat()
/**
 * Discards the message, so both overloads have no visible effect.
 */
fun warn(message: String) {
    // 警告信息目前不做输出
}
/**
 * A null exception becomes an empty message.
 */
fun warn(e: Exception?) {
    warn(e?.getStackString() ?: "")
}

/**
 * Keyed by the exact string; nothing here removes entries, so it holds one entry per distinct
 * string converted.
 */
private val toLongCache = ConcurrentHashMap<String, Long>()
fun isDayMode(): Boolean {
    return MyApplicationLike.isDayMode()
}

fun isBetaVersion(): Boolean {
    // True whenever AppConstants.defaultValue is non-null.
    return AppConstants.defaultValue != null
}

fun getApplication(): Application {
    return MyApplicationLike.getInstance().application
}
/**
 * Returns the same object as getApplication.
 */
fun getApp(): Application {
    return MyApplicationLike.getInstance().application
}

/**
 * Returns MyApplicationLike's context field, which may differ from the application object above.
 */
fun getApplicationContext(): Context {
    return MyApplicationLike.getInstance().context
}

/**
 * Strips every "%" and "+" and parses the rest: "+1.23%" gives 1.23 and "-0.5%" gives -0.5. Null
 * input, or text that does not parse such as "--", gives 0.0.
 */
fun upDownRateToDouble(rate: String?): Double {
    return try {
        rate?.replace("%", "")?.replace("+", "")?.toDouble() ?: 0.0
    } catch (e: Exception) {
        0.0
    }
}

/**
 * 获取刷新间隔
 */
val refreshDelay: Long
    get() = AppInfo.getTimeout().toLong()

fun upDownColor(num: Double): Int {
    return StockQuoteFormatter.getValueColor(num)
}

fun upDownColor(num: Float): Int {
    return upDownColor(num.toDouble())
}

/**
 * Uses getParsedColor on the raw string rather than parsing it here first.
 */
fun upDownColor(num: String?): Int {
    return StockQuoteFormatter.getParsedColor(num)
}

/**
 * Matches market codes exactly, except the letter codes, which ignore case. "7", "8" and "US" map
 * to the US icon; "17", "18", "21", "6", "5" and "HK" map to the HK icon; "FU" maps to the futures
 * icon. "2", "SZ", an empty code and anything else keep ic_trans_exchange. Only
 * Resources.NotFoundException gives null; other exceptions propagate.
 */
fun marketIconDrawable(market: String): Drawable? {
    return try {
        val resources = getApplicationContext().resources
        var drawable = resources.getDrawable(R.drawable.ic_trans_exchange)
        if (!StockCommonUtils.isEmpty(market)) {
            drawable = when {
                "2".equals(market) || "SZ".equals(market, ignoreCase = true) -> {
                    resources.getDrawable(R.drawable.ic_trans_exchange)
                }
                "7".equals(market) || "8".equals(market) || "US".equals(market, ignoreCase = true) -> {
                    resources.getDrawable(R.drawable.ic_us_market)
                }
                "17".equals(market) || "18".equals(market) || "21".equals(market) || "6".equals(market) || "5".equals(market) || "HK".equals(market, ignoreCase = true) -> {
                    resources.getDrawable(R.drawable.ic_hk_market)
                }
                "FU".equals(market, ignoreCase = true) -> {
                    resources.getDrawable(R.drawable.ic_futures_exchange)
                }
                else -> {
                    resources.getDrawable(R.drawable.ic_trans_exchange)
                }
            }
        }
        drawable
    } catch (e: Resources.NotFoundException) {
        null
    }
}

/**
 * Goes through SkinCompatResources, so the returned drawable comes from the active skin.
 */
fun Context.getSkinDrawable(resId: Int): Drawable {
    return SkinCompatResources.getDrawable(this, resId)
}

fun Context.getSkinColor(resId: Int): Int {
    return SkinCompatResources.getColor(this, resId)
}

/**
 * The default pattern expects a 14-digit stamp. Any parse failure returns null instead of
 * throwing, and parse reads from the start without requiring the whole string to be used.
 */
fun String.toDate(pattern: String = "yyyyMMddHHmmss"): Date? {
    return try {
        // The pattern is reapplied under the same lock as the parse, so another thread cannot
        // switch it between the two steps.
        synchronized(dateFormat) {
            dateFormat.applyPattern(pattern)
            dateFormat.parse(this)
        }
    } catch (e: Exception) {
        null
    }
}

/**
 * Both arguments are evaluated before the choice, even the one not returned.
 */
fun <T> selectOnSkin(dayValue: T, nightValue: T): T {
    return if (isDayMode()) dayValue else nightValue
}

/**
 * 提高缓存效率
 */
fun String.toLongCache(): Long {
    // Two threads may both convert and store the same key, which only writes the same value twice.
    // A non-numeric string makes toLong throw, and nothing is cached for it.
    return toLongCache[this] ?: toLong().also { toLongCache[this] = it }
}

/**
 * Handles an optional sign and a unit suffix. For example, "-1.5万" drops "-", picks 10000 for "万",
 * parses 1.5 and returns -15000, and "2k" returns 2000. Empty or unparsable input prints the
 * exception message and returns 0.
 */
fun String.moneyStringToInt(): Int {
    return try {
        if (isEmpty()) throw RuntimeException("moneyString is empty")
        var string = this
        val oo: Int = 1000
        val ooo: Int = 10000
        val oooo: Int = 100000000
        val oooooo: Int = 1000000
        var unit: Int
        val isNegative: Boolean = if (string.startsWith("-")) {
            string = string.substring(1, string.length)
            true
        } else if (string.startsWith("+")) {
            string = string.substring(1, string.length)
            false
        } else {
            false
        }

        when {
            // Only a trailing k or K counts; a k elsewhere leaves text that fails to parse.
            string.endsWith("k") || string.endsWith("K") -> {
                unit = oo
                string = string.substring(0, string.length - 1)
            }
            // This branch must stay before the "万" check: "百万" also ends with "万", and testing "万"
            // first would leave "百" in the number and make the parse fail.
            string.endsWith("百万") -> {
                unit = oooooo
                string = string.substring(0, string.length - 2)
            }
            string.endsWith("万") -> {
                unit = ooo
                string = string.substring(0, string.length - 1)
            }
            string.endsWith("亿") -> {
                unit = oooo
                string = string.substring(0, string.length - 1)
            }
            else -> {
                unit = 1
            }
        }
        // toInt clamps: "30亿" gives 3,000,000,000, which exceeds Int, so the result is
        // Int.MAX_VALUE.
        val value = string.toDouble()
        (value * unit * if (isNegative) -1 else 1).toInt()
    } catch (e: Exception) {
        println(e.message)
        0
    }
}

/**
 * Compares timestamp strings. The plain functions parse with the default pattern and return false
 * if any input fails. The High variants compare numeric values, which matches time order only when
 * both strings use the same fixed-width digit layout, and they throw on non-numeric input instead
 * of returning false.
 */
object TaoJinZheKtx {

    /**
     * Rewrites text in yyyy-MM-dd HH:mm:ss format to keep only month, day, hour and minute. Input
     * that does not parse is returned unchanged.
     */
    fun dateReformat(date: String): String {
        return try {
            var result = date
            date.toDate("yyyy-MM-dd HH:mm:ss")?.let { x ->
                result = x.format("MM-dd HH:mm") ?: date
            }
            result
        } catch (e: Exception) {
            date
        }
    }

    fun isBefore(t1: String, t2: String): Boolean {
        // A failed parse of either side gives false, so isBefore(a, b) and isBefore(b, a) can both
        // be false.
        val a = t1.toDate() ?: return false
        val b = t2.toDate() ?: return false
        return a.before(b)
    }

    fun isBeforeHigh(t1: String, t2: String): Boolean {
        // Numeric comparison: "20" vs "100" gives true, whereas comparing the strings themselves
        // would order "100" first.
        return t1.toLongCache() < t2.toLongCache()
    }

    fun isBeforeOrEquals(t1: String, t2: String): Boolean {
        val a = t1.toDate() ?: return false
        val b = t2.toDate() ?: return false
        // Equal means the same millisecond value.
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
        // The range excludes minTime and includes maxTime: a target equal to min gives false, and
        // one equal to max gives true.
        val target = targetTime.toDate() ?: return false
        val min = minTime.toDate() ?: return false
        val max = maxTime.toDate() ?: return false
        return min.before(target) &&
                (target.before(max) || target.time == max.time)
    }

    fun isInTimeRangeHigh(targetTime: String, minTime: String, maxTime: String): Boolean {
        val target = targetTime.toLongCache()
        val min = minTime.toLongCache()
        val max = maxTime.toLongCache()
        // Same bounds as isInTimeRange, but applied to the cached Long values.
        return min < target && target <= max
    }

}
