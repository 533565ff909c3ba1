/*
 * Loads one page of an index plate's constituent stocks from PlateApi for the US or HK market.
 * loadConstituentStocks turns the number of rows the caller already holds into a page number,
 * based on pages of 20. It then hands off to a market helper that makes the request with the
 * helpers' default page size of 20. Both helpers map a non-zero code, or a zero code without data,
 * to a failure. Only the US helper also sets a delay flag on the data before success.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.JsonRespConstituentStock
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.network.api.PlateApi

class PlateIndexConstituentStockService : BaseStockActivity(){
    val api: PlateApi by com.priroren.stock.di.ServiceLocator.e(PlateApi::class.java, null, null)
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    private val dataSource: StockValueFormatter by com.priroren.stock.di.ServiceLocator.e(StockValueFormatter::class.java, null, null)

    suspend fun loadConstituentStocks(market: PlateIndexService.PlateIndexMarket, extraPage: Boolean, plateCode: String,
                                      count: Int, dir: PlateIndexService.Dir): RequestResult<JsonRespConstituentStock>{

        // With 20 rows per page, count = 45 gives recordPages 2 and remainder 5, so allPage = 3
        // and iPage = 4 when extraPage is true. For count = 40 the result is allPage = 2 and iPage
        // = 3. For count = 0 it is 0, or 1 with extraPage.
        var recordPages: Int = count / 20
        val hasSurPage = count % 20
        var allPage = 0
        if (hasSurPage > 0) {
            allPage = recordPages + 1
        } else {
            allPage = recordPages
        }
        // iPage是我需要获取第几页这样来实现点加载,第二页 20-40条
        val iPage: Int = if(extraPage){
            allPage + 1
        }else{
            allPage
        }
        return when(market){
            PlateIndexService.PlateIndexMarket.US ->{
                // pageSize is left at its default of 20, which matches the divisor above.
                usConstituentStock(plateCode,PlateIndexService.NeedDistData.Need, iPage, dir = dir)
            }
            PlateIndexService.PlateIndexMarket.HK ->{
                hkConstituentStock(plateCode,PlateIndexService.NeedDistData.Need, iPage, dir = dir)
            }
        }
    }

    private suspend fun hkConstituentStock(
        plateCode: String, data: PlateIndexService.NeedDistData, page: Int = 1,
        pageSize: Int = 20, dir: PlateIndexService.Dir = PlateIndexService.Dir.PositiveOrder
    ): RequestResult<JsonRespConstituentStock> {
     return try {
         // Errors here are wrapped without logging, unlike in HotPlateService.
         val stock = api.fetchHkPlateConstituents(userToken, plateCode, data.value, page, pageSize,dir.value)
        when {
            stock.code != 0 -> RequestResult.fail(stock.message)
            stock.code == 0 && stock.data == null -> RequestResult.fail("system error:code = 0,but data is null")
            else -> RequestResult.success(stock)
        }
    } catch (e: Exception) {
        RequestResult.fail(e)
    }
    }

    private suspend fun usConstituentStock(
        plateCode: String, data: PlateIndexService.NeedDistData, page: Int = 1,
        pageSize: Int = 20, dir: PlateIndexService.Dir = PlateIndexService.Dir.PositiveOrder
    ): RequestResult<JsonRespConstituentStock> {
        return try {
            val stock = api.fetchUsPlateConstituents(userToken, plateCode, data.value, page, pageSize,dir.value)
            when {
                stock.code != 0 -> RequestResult.fail(stock.message)
                stock.code == 0 && stock.data == null -> RequestResult.fail("system error:code = 0,but data is null")
                else -> {
                    // 判断行情状态
                    stock.data?.apply {
                        // isDelay becomes 1 when isBasic is 0 and 0 for any other value. The HK
                        // helper never sets it.
                        setIsDelay(if (isBasic == 0) 1 else 0)
                    }
                    RequestResult.success(stock)
                }
            }
        } catch (e: Exception) {
            RequestResult.fail(e)
        }
    }
}
