/*
 * Fetches one page of plate news through NewsApi2 and wraps the outcome in a RequestResult. An
 * exception from the call is logged with its stack and returned as a failure. A response counts as
 * success only when its code is 0 and its data is non-null. Any other code fails with the server's
 * message.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.JsonRespPlateIndexNews
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.network.api.NewsApi2
import com.priroren.stock.di.ServiceLocator as a

class PlateIndexNewsTabService : BaseStockActivity() {
    val newsApi: NewsApi2 by a.e(NewsApi2::class.java, null, null)
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    private val repository: StockValueFormatter by a.e(StockValueFormatter::class.java, null, null)
    suspend fun requestNewsData(plateId:String, lastTime:Long?) : RequestResult<JsonRespPlateIndexNews>{
        val respNews = try {
            newsApi.fetchPlateNews(plateId,0,null,lastTime,10)
        }catch (e : Exception){
            logMessage(e.getStackString().toString())
            return RequestResult.fail(e)
        }
        return try {
            // Code 0 with null data is still reported as a failure, so callers can rely on data
            // being present on success.
            if(respNews.code==0)
                if(respNews.data==null)
                    RequestResult.fail("system error:code = 0,but data is null")
                else{
                    RequestResult.success(respNews)
                }
            else
                RequestResult.fail(respNews.message)
        }catch (e : Exception){
            logMessage(e.getStackString().toString())
            RequestResult.fail(e)
        }
    }
}
