/*
 * Gives IEntityData a base implementation in which two members return fixed values and every other
 * member fails at once with a RuntimeException. Because the class is open, a subclass can override
 * only the members it actually backs, and a read of anything else surfaces immediately instead of
 * yielding a made-up value. Each failing member builds a message from the current thread's stack
 * trace, passes that same string to log, and then throws it. The class keeps no state, and its
 * members neither call nor depend on one another, so no call order is required.
 */
package com.priroren.stock.data.entity

import com.priroren.stock.kotlin.ktx.log

/**
 * Stub [IEntityData]: apart from [isDlp] and [stockMarkt], every member logs the
 * current stack frame's method name and throws a [RuntimeException] carrying it.
 */
open class IEntityDataAdapter : IEntityData {
    /**
     * Returns a fixed string without logging or throwing. A subclass that leaves this member alone
     * gets this constant, so reading the market never fails on the bare adapter, unlike almost
     * every other member here.
     */
    override fun stockMarkt(): String {
        return "testMarket"
    }

    /**
     * This body is the pattern every throwing member shares. Thread.currentThread().stackTrace
     * builds an array of frames, and the methodName of element 0 is taken. Then also hands that
     * string to log and returns it unchanged, and it becomes the exception message. The logged
     * text and the message therefore always match, and the log call happens before the exception
     * exists, so it is written even if the caller catches the exception.
     */
    override fun delayText(): String {
        // A throw expression has the type Nothing, which is why it satisfies the String result
        // here. It equally satisfies the Int, Long, Boolean, Unit and List results further down,
        // with no cast or dummy return value.
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Identity members such as the code have no default at all. A subclass that describes a real
     * security must override each one it expects callers to read, or the first read ends the call
     * with this exception.
     */
    override fun stockCode(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun newPrice(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun markUp(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun signType(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Int-returning members throw the same way instead of returning 0, so a missing override can
     * never be mistaken for a genuine zero value.
     */
    override fun listingstatecode(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun capability(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun imageType(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun innerVol(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun outerVol(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun openPrice(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Counts and volumes in this interface are typed String, so a subclass supplies them as text.
     * The base adapter supplies no string at all, not even an empty one, only the exception.
     */
    override fun totalcount(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun circulation(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun closeSettlement(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun highPrice(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun lowPrice(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun priceWeight(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun transactiontype(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * The plate members are independent. platetype returns Int while its neighbours return String,
     * but all of them throw identically whatever their declared type.
     */
    override fun plateid(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun platename(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun platetype(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun plateupdownrate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun restdaycount(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun totalstocknum(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun hugangtong(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun shengangtong(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Each call builds a fresh stack-trace array and a fresh exception, and nothing is cached or
     * shared between calls. Calls from different threads therefore do not interfere with one
     * another.
     */
    override fun level2warning(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun flowsharevalue(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun totalfloatshareval(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * The ah-prefixed members that follow do not delegate to each other. Overriding ahStockCode
     * alone, for example, still leaves ahStockName, ahNewPrice and the rest throwing, so each one
     * a caller reads needs its own override.
     */
    override fun ahType(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahStockCode(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahInnerCode(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahStockName(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahMarket(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahNewPrice(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahUpDown(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahUpDownRate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahPremium(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun ahTime(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * The index members mirror the ah members above. Overriding indexcode does not give indexname
     * or indexupdownrate a value, and each still throws on its own.
     */
    override fun indexcode(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun indexinnercode(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun indexname(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun indexmarket(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun indexupdownrate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Flag-like members such as this one return String rather than Boolean. The base supplies
     * neither a true nor a false text, only the exception, so callers cannot read a default state
     * from it.
     */
    override fun isKlineShow(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun limitdown(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun lowlimit(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun maxRate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun minRate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * From here the members use expression bodies. Writing `= throw ...` behaves exactly like the
     * block bodies above, with the Nothing-typed throw standing in for the declared result.
     */
    override fun getHqVisable(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun myQuoteLevel(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun myQuoteurl(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun exvisible(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchstockname(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchshowtitle(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchnowv(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchupdownrate(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchupdown(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * switchmarket is one of several Int members among String switch members; switchtype,
     * switchinncode and switchhastempcode are the others. They all throw alike, so the declared
     * type makes no difference on the base class.
     */
    override fun switchmarket(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchsymbol(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchtype(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchinncode(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchhastempcode(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchsuspend(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun switchtitle(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * The list result is never an empty list here. A caller iterating the icons on the bare
     * adapter gets an exception before it can iterate at all, unless a subclass overrides this
     * member.
     */
    override fun getStockImageIcon(): List<MarketImageBean> = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun noticeContent(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun noticeJumpAddr(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun noticeJumpType(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun getPoint(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * Every throwing call captures a stack trace twice: once for the stackTrace array read for the
     * message, and once when the RuntimeException fills in its own trace. Reaching these members
     * repeatedly is costly as well as fatal.
     */
    override fun dateTime(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun isDelay(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun qratio(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun wratio(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun wb(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun totalTurnover(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun totalVol(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun stockTotalValue(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun innerCode(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * openStateText is not derived from openState just below. A subclass has to supply both if
     * both are read, since overriding one leaves the other throwing.
     */
    override fun openStateText(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun openState(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun timeStatus(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun vol(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun turnover(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun rasinglimit(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun turnoverrate(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun peratio(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun dataSource(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun IPOdate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun IPOdelayText(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun isIPO(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun discountText(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun strikeMode(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Long-returning price and volume members throw rather than return 0L. These are
     * lastClosePrice, maxVol, minPrice and maxPrice, so arithmetic built on them cannot run
     * against the bare adapter.
     */
    override fun lastClosePrice(): Long {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * size throws too, so even asking how many entries the data holds fails unless it is
     * overridden. A loop bounded by size() never gets to its first iteration on the base class.
     */
    override fun size(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun amplitude(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun lastClosePriceStr(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun maxVol(): Long {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * stockName has no fallback to stockCode or to any other member. Each of them throws on its
     * own.
     */
    override fun stockName(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun upLimit(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun minPrice(): Long {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun rise(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun unchange(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * callAuction and callAuctionRV further down are separate overrides. Supplying one does not
     * give the other a value.
     */
    override fun callAuction(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun discount(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * The IPO-prefixed date and time members are spread through the class rather than grouped
     * together. Each one still throws until it is overridden individually.
     */
    override fun IPOAnpanDate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun advertiseTip(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun totalstockvalue(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun delistingtext(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * This is the second constant member. It returns false, so isDlp never throws on the base
     * adapter, while dlpleverage just below and dlpurl later still do.
     */
    override fun isDlp(): Boolean {
        return false
    }

    override fun dlpleverage(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun epsttm(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun litotalvaluetrade(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun pefy(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun peh5(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun callAuctionRV(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun maxPrice(): Long {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun canShort(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun IPOEndDate(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * Unlike isDlp, this Boolean member has no default. It throws, so code that checks it must run
     * on a subclass that overrides it.
     */
    override fun showMyQuote(): Boolean {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun anpanStartTime(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun catips(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun IPOEndTime(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun IPOAnpanTime(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun turnoverRatio(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * The delay-quotation and classification flags are Int, not Boolean. Like every other Int
     * member here, they throw instead of returning a neutral number.
     */
    override fun isUSDelayQuotation(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun isEtf(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun isHKDelayQuotation(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun isfinancial(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun openInterestVol(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun stocktype(): String {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * securitiesType is independent of stocktype above. Both throw, and neither is computed from
     * the other.
     */
    override fun securitiesType():String{
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    override fun hasuserdefwarning(): Int {
        throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
    }

    /**
     * The advertise members below do not share a backing value. Title, icon, skip value and skip
     * type each throw separately.
     */
    override fun advertiseTitle(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun advertiseIcon(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun advertiseSkipValue(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun advertiseSkipType(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun lvoneadvertising(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun lvoneadvertisingjumpurl(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun lvtwoadvertising(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun lvtwoadvertisingjumpurl(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * isshortsell returns Int while canShort above returns String. The two are unrelated
     * overrides, and both throw on the base class.
     */
    override fun isshortsell(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun suspendclue(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun unlogshowtxt(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun reminderid(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun suspend(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun delayReason(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun IPOStartDate(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun IPOPublishDate(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun anpanEndTime(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * exist has no default either, so even a presence check on the bare adapter ends in an
     * exception rather than a negative answer.
     */
    override fun exist(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun dlpurl(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun flowsharenum(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun callbackdate(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun isAnPan(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * Both parameters are ignored. The exception is thrown for any positionCount and dayIndex,
     * including negative values, before either is looked at.
     */
    override fun isOneDayFirst(positionCount: Int, dayIndex: Int): Boolean = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * Every positionCount, whether negative, zero or far past the end, gives this same
     * RuntimeException. The base class never produces an index-out-of-range error or an element.
     */
    override fun elementAt(positionCount: Int): IElementData = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * oneDaySize throws just as size does. A caller cannot size per-day data from the base class
     * any more than it can size the whole set.
     */
    override fun oneDaySize(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * Although it is declared Unit, clear still throws, so it is not a no-op. Calling it on an
     * adapter without an override fails even though the adapter holds nothing to clear.
     */
    override fun clear(): Unit = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun bearish(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun bullish(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * isShowDetail is an Int flag with no default. Display logic that reads it needs a subclass
     * override.
     */
    override fun isShowDetail(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun publicfloatshareqty(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun pernetValue(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun perunitincome(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun pbr(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun pettm(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * totalImageCount is not computed from the size of getStockImageIcon's list. Both throw
     * separately, and overriding the list does not give this count a value.
     */
    override fun totalImageCount(): Int = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    override fun volumeRate(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * The nested list result is never supplied as empty here. Reading it throws unless a subclass
     * provides the rows.
     */
    override fun wanlist(): List<List<String>> = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })

    /**
     * The last member behaves like every other one here except stockMarkt and isDlp: it gives no
     * fallback value, logs its message and throws.
     */
    override fun zuoshishangnum(): String = throw RuntimeException(Thread.currentThread().stackTrace[0].methodName.also { log(it) })
}
