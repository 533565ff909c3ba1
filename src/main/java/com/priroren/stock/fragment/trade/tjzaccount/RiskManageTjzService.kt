/*
 * Fetches the risk rate of the US, HK or HS funding account and turns a rate into a gauge progress
 * and a risk label for display. Each request method calls the API with userToken and the matching
 * account id, and wraps the outcome in RequestResult. Any thrown exception becomes a Fail,
 * including a nonzero code or missing data.
 */
package com.priroren.stock.fragment.trade.tjzaccount

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.roundToInt
import com.priroren.stock.network.api.RiskRateApi

import com.priroren.stock.di.ServiceLocator as a

class RiskManageTjzService : BaseStockActivity(){
    private val apiService: RiskRateApi by a.e(RiskRateApi::class.java, null, null)

    // 获取风险率
    suspend fun requestUsRiskRate() = try {
         val res = apiService.fetchUsRiskRate(userToken, getTjzUsFullFundAccountId())
        // A nonzero code counts as failure; a null message becomes the text "null" through
        // toString.
        if (res.code != 0) throw RuntimeException(res.message.toString())

        if (res.data == null) throw RuntimeException("request success but data is null")
        RequestResult.success(res)
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    suspend fun requestHkRiskRate() = try {
        // HK and HS share fetchRiskRate and differ only in the account id passed.
        val res = apiService.fetchRiskRate(userToken, getTjzFullFundAccountId())
        if (res.code != 0) throw RuntimeException(res.message.toString())

        if (res.data == null) throw RuntimeException("request success but data is null")
        RequestResult.success(res)
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    suspend fun requestHsRiskRate() = try {
        val res = apiService.fetchRiskRate(userToken, getTjzHsFullFundAccountId())
        if (res.code != 0) throw RuntimeException(res.message.toString())

        if (res.data == null) throw RuntimeException("request success but data is null")
        RequestResult.success(res)
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    // 风险率转换为仪表盘进度
    fun getProgressFromRate(dataStr: Double): Int {
        // Negative rates and rates above 1 pin the gauge at its full 180.
        if (dataStr < 0 || dataStr > 1) {
            return 180
        }

        // The gauge is piecewise: 0.35 maps to 45 and 0.7 to 90; above that, 0.85 gives 0.15 * 300
        // + 90 = 135 and 1.0 gives 180.
        if (dataStr <= 0.7) {
            // 第一阶段：0~0.7 映射到 0~90
            return (dataStr * 128.57142857142858).roundToInt()
        } else {
            // 第二阶段：0.7~1 映射到 90~180
            return ((dataStr - 0.7) * 300.0).roundToInt() + 90
        }
    }

    /**
     * Bands: exactly 0 is absolutely safe, negative is pending close, up to and including 0.7 is
     * safe, up to and including 0.8 is watch, and anything higher is pending close.
     */
    fun getRiskLevelText(riskRate: Double): String {
        return if (riskRate == 0.0) {
            "绝对安全"
        } else if (riskRate.compareTo(0.0) == -1) {
            // 待平仓账户
            "待平仓账户"
        } else if (riskRate.compareTo(0.7) == -1
            || riskRate.compareTo(0.7) == 0
        ) {
            "安全账户"
        } else if (riskRate.compareTo(0.8) == -1
            || riskRate.compareTo(0.8) == 0
        ) {
            "关注账户"
        } else {
            "待平仓账户"
        }
    }
}
