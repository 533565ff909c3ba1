/*
 * Wraps a technical-indicator API and maps indicator readings to display colours and labels. The
 * three request methods call the API and treat a nonzero code or null data as failure. They return
 * a RequestResult rather than throwing. getTrendColor and getTrendText apply the same mid/high
 * thresholds, so a reading's colour and label stay in step. Colour lookups resolve skin colours
 * through getContext2 on every call.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.JsonRespEditTechIndex
import com.priroren.stock.data.entity.JsonResultTechIndexConfig
import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.network.api.TechIndexApi
import com.priroren.stock.ui.component.TechIndexViewModel
import com.priroren.stock.di.ServiceLocator as a

class TechIndexService : BaseStockActivity() {
    /**
     * Supplied by delegation to the service locator, and all three request methods go through this
     * instance.
     */
    private val api: TechIndexApi by a.e(TechIndexApi::class.java, null, null)
    val upColor = android.graphics.Color.parseColor("#FF14AF68")
    val downColor = android.graphics.Color.parseColor("#FFFF4D4D")


    /**
     * Picks a colour by bands. For mid 50 and high 80, a value of 90 gives downColor, 60 gives
     * defaultColor, 30 gives upColor, and -5 falls through to defaultColor. Any null argument also
     * yields defaultColor.
     */
    fun getTrendColor(
        value: Int?,
        mid: Float?,
        high: Float?
    ): Int {
        if (value == null) {
            return defaultColor
        }

        if (mid == null) {
            return defaultColor
        }

        if (high == null) {
            return defaultColor
        }

        if (value >= high) {
            return downColor
        } else if (value >= mid) {
            return defaultColor
        } else if (value >= 0) {
            return upColor
        }
        return defaultColor
    }

    /**
     * Uses the same bands as getTrendColor, so label and colour agree. Null arguments and negative
     * values get the same label as the middle band.
     */
    fun getTrendText(
        value: Int?,
        mid: Float?,
        high: Float?
    ): String {
        if (value == null) {
            return "中立"
        }

        if (mid == null) {
            return "中立"
        }

        if (high == null) {
            return "中立"
        }

        if (value >= high) {
            return "看好"
        } else if (value >= mid) {
            return "中立"
        } else if (value >= 0) {
            return "看淡"
        }
        return "中立"
    }

    suspend fun requestTechIndexConfig(): RequestResult<JsonResultTechIndexConfig> {
        return try {
            val config = api.fetchUserTechConfig()
            // A nonzero code turns the server message into an exception, which the catch below
            // converts into a failed result.
            if (config.code != 0) {
                throw RuntimeException(config.message.toString())
            }

            if (config.data == null) {
                throw RuntimeException("request success but data is null")
            }
            RequestResult.success(config)
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    suspend fun requestEditTechIndexConfig(config: JsonResultTechIndexConfig?): RequestResult<JsonRespEditTechIndex> {
        return try {
            // indicator name -> status for both indicator groups
            val list = mutableListOf<JsonResultTechIndexConfig.DataBean.TechIndexItem>().apply {
                // Average indicators are added before oscillator ones, so if a name appears in
                // both, toMap keeps the oscillator status. A null config or null data sends an
                // empty map.
                config?.data?.averageTech?.let { temp -> addAll(temp) }
                config?.data?.oscillatorTech?.let { temp -> addAll(temp) }
            }.map { data -> data.name to data.status }.toMap()

            val resp = api.editUserTechConfig(list)
            if (resp.code != 0) {
                throw RuntimeException(resp.message.toString())
            }

            if (resp.data == null) {
                throw RuntimeException("request success but data is null")
            }

            RequestResult.success(resp)
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    suspend fun requestTechIndexData(
        stockCode: String,
        market: String,
        type: Int
    ): RequestResult<JsonResultTechIndexData> {
        return try {
            // The API takes market before stockCode, the reverse of this method's parameter order.
            val data = api.fetchTechIndex(market, stockCode, type)
            if (data.code != 0) {
                throw RuntimeException(data.message.toString())
            }

            if (data.data == null) {
                throw RuntimeException("request success but data is null")
            }
            RequestResult.success(data)
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }

    /**
     * Resolves the same skin colour as defaultColor.
     */
    fun getPrimaryColor(): Int = getContext2().getSkinColor(com.priroren.stock.R.color.text_color)


    fun getSecondaryColor(): Int =
        getContext2().getSkinColor(com.priroren.stock.R.color.text_light_color)



    /**
     * Declared as a getter rather than a stored value, so each access performs a fresh skin-colour
     * lookup.
     */
    val defaultColor: Int
        get() = getContext2().getSkinColor(com.priroren.stock.R.color.text_color)


    /**
     * Returns the primary colour only when curr equals target, and the secondary colour otherwise.
     * Both colours are resolved before the comparison.
     */
    fun getHighlightColor(
        curr: TechIndexViewModel.Hightlight,
        target: TechIndexViewModel.Hightlight
    ): Int {
        val selected = curr == target
        val primary = getPrimaryColor()
        val secondary = getSecondaryColor()
        return if (selected) primary else secondary
    }

}
