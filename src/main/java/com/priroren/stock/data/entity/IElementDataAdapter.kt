/*
 * A default IElementData implementation in which each accessor writes a method name, read from the
 * current thread's stack trace, to the log and then throws a RuntimeException carrying that name.
 * Element classes extend it and override only the values their data source has. Any accessor left
 * alone fails at its first call instead of quietly returning zero or an empty string. Callers must
 * therefore ask a concrete element only for the fields that element overrides.
 */
package com.priroren.stock.data.entity

import com.priroren.stock.kotlin.ktx.log

/**
 * Declared open so the K-line and time-line element classes can inherit these throwing defaults.
 */
open class IElementDataAdapter : IElementData {

    /**
     * Only the time-line element overrides this, so asking a K-line element for its average lands
     * here and throws.
     */
    override fun getAverage(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        // The name is handed to log before the throw, so it is recorded even if the caller catches
        // the exception.
        log(parentMethodName)
        // Throwing here means a missing override shows up on the first read instead of drawing
        // wrong values.
        throw RuntimeException(parentMethodName)
    }

    /**
     * The String accessors follow the same pattern and have no fallback text.
     */
    override fun getAverageStr(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getClose(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getHigh(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getLow(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    /**
     * PlateIndexTimeViewEntityElement overrides getOpen, getHigh and getLow only to call these
     * bodies, so they still throw for time-line points.
     */
    override fun getOpen(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getOpenStr(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getPreClose(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    /**
     * PlateIndexKLineElement returns an empty string here, but the time-line element does not
     * override this, so calling it there throws.
     */
    override fun getSignType(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getTimestamp(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getTurnover(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getUpDownRate(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getUpDownRate1(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    override fun getUpDownRate2(): String {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

    /**
     * Both element classes override getVol, so volume reads never reach this body for them.
     */
    override fun getVol(): Long {
        // 获取当前方法名称
        val stackTraceElement = Thread.currentThread().stackTrace
        val parentMethodName = stackTraceElement[1].methodName
        log(parentMethodName)
        throw RuntimeException(parentMethodName)
    }

}
