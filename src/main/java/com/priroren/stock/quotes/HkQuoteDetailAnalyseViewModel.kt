/*
 * Holds one MutableLiveData per section of the Hong Kong quote analysis screen for the UI to
 * observe. Four fields carry a whole RequestResult, so observers can tell success, empty and fail
 * apart. The other four hold plain beans nested in the total analysis response's data, so they
 * carry no request state and are null until something posts to them.
 */
package com.priroren.stock.quotes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingTopTen
import com.priroren.stock.data.entity.JsonRespHkAnalysisTotal
import com.priroren.stock.data.entity.JsonRespHkEveryDayShortSell
import com.priroren.stock.data.entity.JsonRespHkGangGuTong
import com.priroren.stock.kotlin.ktx.RequestResult

/**
 * Takes the Application only to satisfy AndroidViewModel, and it exposes that Application as app.
 * All fields start empty, and nothing in this class fills them.
 */
class HkQuoteDetailAnalyseViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * 全部分析数据
     */
    val totalAnalysisLiveData: MutableLiveData<RequestResult<JsonRespHkAnalysisTotal>> =
        MutableLiveData<RequestResult<JsonRespHkAnalysisTotal>>()

    /**
     * 券商持股前十
     */
    val topTenLiveData: MutableLiveData<Pair<RequestResult<JsonRespHKBrokerShareHoldingTopTen>, String>> =
        MutableLiveData<Pair<RequestResult<JsonRespHKBrokerShareHoldingTopTen>, String>>()

    /**
     * 持股数据
     */
    val shareHoldingLiveData: MutableLiveData<JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean> =
        MutableLiveData<JsonRespHkAnalysisTotal.DataBean.ShareHoldingBean>()

    /**
     * 港股通
     */
    val gangGuTongLiveData: MutableLiveData<RequestResult<JsonRespHkGangGuTong>> =
        MutableLiveData<RequestResult<JsonRespHkGangGuTong>>()

    /**
     * 沽空/卖空 简要数据
     */
    val shortSellLiveData: MutableLiveData<JsonRespHkAnalysisTotal.DataBean.ShortSellBean> =
        MutableLiveData<JsonRespHkAnalysisTotal.DataBean.ShortSellBean>()

    /**
     * 每日沽空/卖空
     */
    val everyDayShortSellLiveData: MutableLiveData<RequestResult<JsonRespHkEveryDayShortSell>> =
        MutableLiveData<RequestResult<JsonRespHkEveryDayShortSell>>()

    /**
     * 股价预测
     */
    val stockPriceForecastLiveData: MutableLiveData<JsonRespHkAnalysisTotal.DataBean.StockAnalysisBean.StockPriceForecastBean> =
        MutableLiveData<JsonRespHkAnalysisTotal.DataBean.StockAnalysisBean.StockPriceForecastBean>()

    /**
     * 分析师预测
     */
    val analystForecastLiveData: MutableLiveData<JsonRespHkAnalysisTotal.DataBean.StockAnalysisBean.AnalystForecastBean> =
        MutableLiveData<JsonRespHkAnalysisTotal.DataBean.StockAnalysisBean.AnalystForecastBean>()
}
