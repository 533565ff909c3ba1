/*
 * Fetches hot plate rankings and single plate detail pages from PlateApi, picking one of four
 * endpoints from the market and plate type. Both methods request page 1 with the caller's page
 * size, send the order's value as a string, and pass the inherited userToken. Results go back as
 * RequestResult: a non-zero code fails with the server message, a zero code without data fails
 * with a fixed message, and a thrown exception is logged and returned as a failure.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.pager.HotPlateActivity
import com.priroren.stock.data.entity.JsonRespHotPlate
import com.priroren.stock.data.entity.JsonRespPlateDetail
import com.priroren.stock.data.entity.RequestOrder
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.network.api.PlateApi

class HotPlateService:BaseStockActivity(){

    /**
     * Obtained through the ServiceLocator property delegate and shared by both request methods.
     */
    val api: PlateApi by com.priroren.stock.di.ServiceLocator.e(PlateApi::class.java, null, null)

    suspend fun requestHotPlateData(
        market: HotPlateActivity.Market, plate: HotPlateActivity.Plate, pageSize: Int,
        order: RequestOrder
    ): RequestResult<JsonRespHotPlate> {
        return try {
            // Both `when` levels are exhaustive over the enums and used as expressions, so a new
            // Market or Plate constant will not compile until it gets a branch here and in
            // requestPlateDetailData.
            val resp = when (market) {
                HotPlateActivity.Market.HK -> when (plate) {
                    HotPlateActivity.Plate.Concept -> api.fetchHkPlateConceptList(
                        userToken,
                        1,
                        pageSize,
                        order.value.toString()
                    )
                    HotPlateActivity.Plate.Industry -> api.fetchHkPlateIndustryList(userToken, 1, pageSize, order.value.toString())
                }
                HotPlateActivity.Market.US -> when (plate) {
                    HotPlateActivity.Plate.Concept -> api.fetchUsPlateConceptList(userToken, 1, pageSize, order.value.toString())
                    HotPlateActivity.Plate.Industry -> api.fetchUsPlateIndustryList(userToken, 1, pageSize, order.value.toString())
                }
            }
            when {
                // The checks run in order, so a non-zero code fails before data is looked at, and
                // only a zero code with non-null data counts as success.
                resp.code != 0 -> RequestResult.fail(resp.message)
                resp.code == 0 && resp.data == null -> RequestResult.fail("system error:code = 0,but data is null")
                else -> RequestResult.success(resp)
            }
        } catch (e: Exception) {
            // The stack trace is logged before the exception is wrapped, so the failure result
            // carries the exception and not the logged text.
            logMessage(e.getStackString().toString())
            RequestResult.fail(e)
        }
    }

    suspend fun requestPlateDetailData(
        market: HotPlateActivity.Market, plate: HotPlateActivity.Plate, plateCode: String,
        pageSize: Int, order: RequestOrder
    ): RequestResult<JsonRespPlateDetail> {
        return try {
            // Detail requests add the plate code after the token and, like the list calls, ask for
            // page 1.
            val resp = when (market) {
                HotPlateActivity.Market.HK -> when (plate) {
                    HotPlateActivity.Plate.Concept -> api.fetchHkPlateConceptDetail(
                        userToken,
                        plateCode,
                        1,
                        pageSize,
                        order.value.toString()
                    )
                   // The industry detail endpoints take an extra NeedDistData argument, always
                   // DontNeed here, while the concept detail endpoints have no such parameter.
                   HotPlateActivity.Plate.Industry -> api.fetchHkPlateDetail(userToken, plateCode, PlateIndexService.NeedDistData.DontNeed.value, 1, pageSize, order.value.toString())
                }
                HotPlateActivity.Market.US -> when (plate) {
                    HotPlateActivity.Plate.Concept -> api.fetchUsPlateConceptDetail(userToken, plateCode, 1, pageSize, order.value.toString())
                    HotPlateActivity.Plate.Industry -> api.fetchUsPlateDetail(userToken,plateCode,PlateIndexService.NeedDistData.DontNeed.value,1,pageSize, order.value.toString())
                }
            }
            when {
                resp.code != 0 -> RequestResult.fail(resp.message)
                resp.code == 0 && resp.data == null -> RequestResult.fail("system error:code = 0,but data is null")
                else -> RequestResult.success(resp)
            }
        } catch (e: Exception) {
            logMessage(e.getStackString().toString())
            RequestResult.fail(e)
        }
    }
}
