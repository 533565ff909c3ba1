/*
 * Wraps one call to the stock analysis API in a RequestResult, so callers get a success only when
 * the server answers with code 0 and a non-null data field. Every other outcome becomes a failure
 * carrying an exception.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.network.api.StockAnalysisApi
import com.priroren.stock.di.ServiceLocator as a

/**
 * A股分析
 */
class AStockAnalysisService : BaseStockActivity() {

    private val api: StockAnalysisApi by a.e(StockAnalysisApi::class.java, null, null)

    suspend fun requestAnalysysData(code: String?): RequestResult<JsonRespAStockAnalysis> {
        return try {
            val resp = api.getShareProduct(code, 60)

            if (resp.code == 0) {
                // 请求成功，再检查一下数据是否为空
                if (resp.data != null) {
                    RequestResult.success(resp)
                } else {
                    // A zero code alone is not enough; a missing payload is reported as a failure
                    // too.
                    RequestResult.fail(IllegalStateException("request success but data is null"))
                }
            } else {
                // 请求到了服务器，但是服务器拒绝了请求，并且告诉了我们原因。
                RequestResult.fail(
                    IllegalStateException(resp.message.toString())
                )
            }
        } catch (e: Exception) {
            // Thrown exceptions are turned into failures instead of escaping the suspend call.
            RequestResult.fail(e)
        }
    }
}
