/*
 * Fetches the Hong Kong submitted-listing data from the injected API and reports the outcome as a
 * RequestResult. It also remembers, per URL, whether a prospectus PDF is fully cached on disk,
 * keyed by the URL's MD5 in the shared DataCache. prospectusExist and removeCache use the same
 * key, so removing an entry forces the next check to look at the file again.
 */
package com.priroren.stock.activity.service

import org.koin.java.KoinJavaComponent.inject
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.HKSubmitted
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.async
import com.priroren.stock.kotlin.ktx.getMd5
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.network.api.HkSubmittedApi
import com.priroren.stock.util.MapUtil
import com.bramevan.library.cache.DataCache

class NewStockService : BaseStockActivity() {

    enum class Board(val value: Int, val boardName: String) {
        All(0, "全部板块"),
        MainBoard(1, "主板"),
        GEM(2, "创业板")
    }

    enum class Order(val value: Int){
        Positive(0),
        Reverse(1)
    }

    enum class Status(val value: Int, val statusName: String) {
        ListenOver(1, "通过聆讯"),
        Processing(0, "正在处理")
    }

    private val submittedApi:HkSubmittedApi by inject(HkSubmittedApi::class.java)
    private val cache:DataCache by inject(DataCache::class.java)

    suspend fun requestSubmittedData(
        board: Board,
        status: Status,
        order: Order
    ): RequestResult<HKSubmitted> {
        return try {
            // Always asks for page 1 with 200 rows and sends the enum int values; for example GEM,
            // Processing and Reverse send 2, 0 and 1.
            val result = submittedApi.getHkSubmitted(1, 200, board.value, status.value, order.value)
            //按code = 0 和 data == null 处理
            if (result.code != 0) {
                RequestResult.fail(result.message)
            } else {
                // This branch is only reached when code is 0, so a missing payload is the only
                // remaining failure case.
                if (result.code == 0 && result.data == null)
                    RequestResult.fail("system error:code = 0,but data is null")
                else
                    RequestResult.success(result)
            }
        } catch (e: Exception) {
            // Any exception becomes a failure that carries the stack text and the exception
            // itself.
            RequestResult.fail(e.getStackString(), e)
        }
    }

    /**
     * 检查url的MD5是否有为true的缓存记录，没有则检查本地pdf文件，并缓存检查结果
     */
    suspend fun prospectusExist(url:String):Boolean{
        val cacheResult = cache.get(url.getMd5(),Boolean::class.java)
        // Only a cached true skips the file check; a missing entry or a cached false both check
        // again.
        return if(cacheResult == true){
            true
        }else {
            val b = async {
                MapUtil.isCachedFileComplete(url, "pdf")
            }
            // The result is stored even when false, but since false never short-circuits, such an
            // entry is simply overwritten on the next call.
            cache.put(url.getMd5(),b)
            b
        }
    }

    fun removeCache(url:String){
        cache.remove(url.getMd5())
    }

}
