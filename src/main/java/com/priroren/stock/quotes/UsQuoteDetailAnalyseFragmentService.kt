/*
 * Wraps three short-selling API calls in suspend functions that each return a RequestResult
 * instead of throwing. Each method calls the API, treats code 0 with non-null data as success,
 * treats any other code or null data as empty with the server message, and turns any thrown
 * Exception into fail. The API instance is resolved from the service locator on first access and
 * shared by all three methods.
 */
package com.priroren.stock.quotes

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal
import com.priroren.stock.data.entity.JsonRespUsEverydayShortSell
import com.priroren.stock.data.entity.JsonRespUsNotLiquidationShortSell
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.network.api.UsShortSellApi
import com.priroren.stock.di.ServiceLocator as a

class UsQuoteDetailAnalyseFragmentService : BaseStockActivity() {

    /**
     * 获取服务实例 ByLazy 惰性加载
     */
    private val service: Lazy<UsShortSellApi> = a.f(UsShortSellApi::class.java)

    /**
     * get获取服务 ByInitValue 方法调用则实例化
     */
    private val getService get() = service.value

    /***
     * 获取每日做空数据
     * @param symbol 股票CODE
     */
    suspend fun requestLoadMoreEveryDayShortSellData(symbol: String?, date: String?): RequestResult<JsonRespUsEverydayShortSell> = try {
        // A network or parsing error thrown here skips the code check and is caught below as fail.
        val entity = getService.getUsShortSellingRatio(symbol, date)
        // Both checks are needed, so a code-0 reply with null data is reported as empty, not
        // success.
        if (entity.code == 0 && entity.data != null) {
            RequestResult.success(entity)
        } else {
            RequestResult.empty(entity.message)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    /***
     * 获取未平仓数据
     * @param symbol 股票CODE
     */
    suspend fun requestLoadMoreOpenShortData(symbol: String?, date: String?): RequestResult<JsonRespUsNotLiquidationShortSell> = try {
        // Same success, empty and fail mapping as the daily method; only the endpoint and result
        // type differ.
        val entity = getService.getUsOpenShort(symbol, date)
        if (entity.code == 0 && entity.data != null) {
            RequestResult.success(entity)
        } else {
            RequestResult.empty(entity.message)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }

    /***
     * 获取全部数据
     * @param symbol 股票CODE
     */
    suspend fun requestTotalAnalysisData(symbol: String?): RequestResult<JsonRespUsAnaylysisTotal> = try {
        // Takes no date, unlike the other two requests, and fetches the combined analysis payload.
        val entity = getService.getUsAnalysisTab(symbol)
        if (entity.code == 0 && entity.data != null) {
            RequestResult.success(entity)
        } else {
            RequestResult.empty(entity.message)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }
}
