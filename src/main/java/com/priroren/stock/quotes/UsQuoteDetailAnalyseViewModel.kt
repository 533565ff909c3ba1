/*
 * Holds the LiveData for the US stock analysis screen. Three holders carry whole RequestResult
 * wrappers, matching the three service calls. The others carry either sub-beans nested inside the
 * total analysis response or a plain String. This class only declares the holders and sets none of
 * their values.
 */
package com.priroren.stock.quotes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal
import com.priroren.stock.data.entity.JsonRespUsEverydayShortSell
import com.priroren.stock.data.entity.JsonRespUsNotLiquidationShortSell
import com.priroren.stock.kotlin.ktx.RequestResult

/**
 * 美股行情详细股票分析 ->
 */
class UsQuoteDetailAnalyseViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * 获取所有数据
     */
    val totalAnalysisLiveData = MutableLiveData<RequestResult<JsonRespUsAnaylysisTotal>>()
    // 空头仓数据
    val openShortLiveData = MutableLiveData<JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.OpenShortBean>()
    // 未平仓数据
    val notLiquidationShortSellLiveData = MutableLiveData<RequestResult<JsonRespUsNotLiquidationShortSell>>()
    // 做空比
    val shortSellingRatioLiveData = MutableLiveData<JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.ShortSellingRatioBean>()
    // 每日做空数据
    val everydayShortSellLiveData = MutableLiveData<RequestResult<JsonRespUsEverydayShortSell>>()


    /**
     * Holds a bare String, with no RequestResult wrapper and no nested bean type, unlike the
     * holders around it.
     */
    val messageLiveData = MutableLiveData<String>()
    // 股价预测
    val stockPriceForecastLiveData = MutableLiveData<JsonRespUsAnaylysisTotal.DataBean.StockAnalysisBean.StockPriceForecastBean>()
    // 分析师预测
    val analystForecastLiveData = MutableLiveData<JsonRespUsAnaylysisTotal.DataBean.StockAnalysisBean.AnalystForecastBean>()

}
