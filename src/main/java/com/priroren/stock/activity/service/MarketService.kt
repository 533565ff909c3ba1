/*
 * Wraps the market screen's network requests and maps price-change strings to drawable resources.
 * Each request method calls one injected API. Exceptions become a failure result or null, and for
 * the plate and icon calls so do a nonzero code or missing data; otherwise the response is passed
 * through. The HK plate request also copies the delay flag onto each board item. Index timeline
 * codes are built by adding a market prefix from toMarketCode to each code.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.R
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.HKVIPTipVIewData
import com.priroren.stock.data.entity.JsonRespMarketPlate
import com.priroren.stock.data.entity.JsonRespMarketUsFunction
import com.priroren.stock.data.entity.MarketIndexTimeData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.network.api.BrokerApi
import com.priroren.stock.network.api.PlateApi
import com.priroren.stock.network.api.QuoteApi
import com.priroren.stock.network.api.ScrollbarApi
import com.priroren.stock.network.api.TimelineApi
import com.priroren.stock.quotes.model.MarketAEntity
import com.priroren.stock.di.ServiceLocator as a

class MarketService : BaseStockActivity() {

    private val marketDataApi by a.e(PlateApi::class.java, null, null)
    private val aMarketApi by a.e(QuoteApi::class.java, null, null)
    private val usFunctionApi by a.e(ScrollbarApi::class.java, null, null)
    private val vipTipApi by a.e(BrokerApi::class.java, null, null)
    private val indexTimeApi by a.e(TimelineApi::class.java, null, null)

    enum class MainBoardDir(val value: Int) {
        //0正序，1反序
        PostiveOrder(0), NagetiveOrder(1);
    }

    enum class GemBoardDir(val value: Int) {
        //0正序，1反序
        PostiveOrder(0), NagetiveOrder(1);
    }

    suspend fun getHKVIPTipStatus(fid: Int): HKVIPTipVIewData? {
        return try {
            vipTipApi.fetchVipTip(fid)
        } catch (e: Exception) {
            null
        }
    }

    fun getPriceChangeIcon(price: String?): Int {
        val i = price?.toDouble() ?: 0.0
        return if (i > 0) R.drawable.market_rate_up else if (i < 0) R.drawable.market_rate_down else R.drawable.market_rate_normal
    }

    fun getPriceChangeArrow(price: String?): Int {
        val i = price?.toDouble() ?: 0.0
        return if (i > 0) R.drawable.market_rate_up_arrow else if (i < 0) R.drawable.market_rate_down_arrow else R.drawable.market_rate_normal_arrow
    }


    fun getPriceChangeBackground(price: String?): Int {
        val i = price?.toDouble() ?: 0.0
        // Applies the same sign rules as getPriceChangeArrow and returns the same three drawables.
        return if (i > 0) R.drawable.market_rate_up_arrow else if (i < 0) R.drawable.market_rate_down_arrow else R.drawable.market_rate_normal_arrow
    }

    suspend fun requestAMarketData(): RequestResult<MarketAEntity> {
        return try {
            val result = aMarketApi.getQuoteHomeList(5)
            RequestResult.success(result)
        } catch (e: Exception) {
            // The failure is logged with its stack text, then wrapped together with the exception
            // itself.
            logMessage(e.getStackString().toString())
            RequestResult.fail(e)
        }
    }

    /**
     * 获取港股的数据
     * @param mainDir 主版，
     * @param gemDir 创业版
     */
    suspend fun requestHkMarketData(
        mainDir: MainBoardDir,
        gemDir: GemBoardDir
    ): RequestResult<JsonRespMarketPlate> {
        return try {
            val respData =
                marketDataApi.fetchHkBoardUpDownList(userToken, mainDir.value, gemDir.value)
            // A nonzero server code fails with the server's message, before the data is looked at.
            if (respData.code != 0) return RequestResult.fail<JsonRespMarketPlate>(
                respData.message
            )
            // Reached only when the code is 0, so success is never returned with null data.
            if (respData.code == 0 && respData.data == null) return RequestResult.fail<JsonRespMarketPlate>(
                "system error:code = 0,but data is null"
            )
            // The plate-level delay flag, or 0 when absent, is copied onto every main-board and
            // GEM item so each row carries it. For example, isDelay 1 marks every row as delayed.
            val isDelay = respData.data?.isDelay ?: 0
            respData.data?.mainBoardList?.forEach { it.isDelay = isDelay }
            respData.data?.gemList?.forEach { it.isDelay = isDelay }
            RequestResult.success(respData)
        } catch (e: Exception) {
            logMessage(e.getStackString().toString())
            RequestResult.fail(e)
        }
    }

    suspend fun requestMarketIndexTimeData(indexCodes: List<Pair<String, String>>): MarketIndexTimeData? {
        return try {
            // Each pair becomes prefix plus code: ("1", "000001") gives "SH000001". An unmapped id
            // such as "9" is kept as is, giving "9" followed by the code. Any exception makes the
            // method return null.
            return indexTimeApi.fetchIndexTimeline(indexCodes.map<Pair<String, String>, String> {
                "${it.first.toMarketCode()}${it.second}"
            })
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestUsMarketData(): RequestResult<JsonRespMarketPlate> {
        return try {
            val respData = marketDataApi.fetchUsPlateUpDownList(userToken)
            if (respData.code != 0) return RequestResult.fail<JsonRespMarketPlate>(
                respData.message
            )
            if (respData.code == 0 && respData.data == null) return RequestResult.fail<JsonRespMarketPlate>(
                "system error:code = 0,but data is null"
            )
            // Unlike the HK request, no delay flag is copied onto the items here.
            RequestResult.success(respData)
        } catch (e: Exception) {
            logMessage(e.getStackString().toString())
            RequestResult.fail(e)
        }
    }

    suspend fun requestUsMarketFunctionIcons(): RequestResult<JsonRespMarketUsFunction> {
        return try {
            val respData = usFunctionApi.fetchUsIconList()
            if (respData.code != 0) return RequestResult.fail<JsonRespMarketUsFunction>(
                respData.message
            )
            if (respData.code == 0 && respData.data == null) return RequestResult.fail<JsonRespMarketUsFunction>(
                "system error:code = 0,but data is null"
            )
            RequestResult.success(respData)
        } catch (e: Exception) {
            // Nothing is logged here; the stack text becomes the failure message, passed along
            // with the exception.
            RequestResult.fail(e.getStackString(), e)
        }
    }

    // Maps an exchange id to its market prefix; unknown ids are returned unchanged
    fun String.toMarketCode(): String {
        // Each pair of ids shares one prefix; for example, "4" gives "SZ".
        return when (this) {
            "1", "3" -> {
                "SH"
            }
            "2", "4" -> {
                "SZ"
            }
            "5", "6" -> {
                "HK"
            }
            "7", "8" -> {
                "US"
            }
            else -> {
                this
            }
        }
    }
}
