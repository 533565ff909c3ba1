/*
 * Holds the state of the local search screen as MutableStateFlows and exposes LiveData built from
 * chains of the filter and mapper flows in this package. Request methods write loading and then
 * the service's result into a state flow. Each chain drops results failing isOk(), unwraps the
 * payload and filters again before observers see it. requestDatas fills history, hot search, hot
 * news and banner state together, while the other methods refresh a single state.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.activity.service.LocalSearchService
import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LocalSearchViewModel(app: Application) : AndroidViewModel(app) {
    private val service: LocalSearchService by a.e(LocalSearchService::class.java, null, null)

    /**
     * Each result flow starts at loading; the filter stages in its chain decide whether observers
     * ever see that value.
     */
    val hotSearchResult =
        MutableStateFlow<RequestResult<HotSearchResponse>>(RequestResult.loading())
    val hotNewsResult =
        MutableStateFlow<RequestResult<JsonRespHotNews>>(RequestResult.loading())
    val bannerResult =
        MutableStateFlow<RequestResult<JsonRespBanner2>>(RequestResult.loading())
    val searchResult =
        MutableStateFlow<RequestResult<JsonRespSearch>>(RequestResult.loading())
    val keyword = MutableStateFlow("")
    val searchListState = MutableStateFlow<List<JsonRespSearch.ListBean>>(emptyList())
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val searchListLive = searchListState.asLiveData()

    //热门股票
    val hotSearchLive =
        HotSearchMapper(HotSearchFilter(hotSearchResult)).asLiveData()

    //热门新闻
    val hotNewsDataLive =
        HotNewsDataFilter(HotNewsMapper(HotNewsFilter(hotNewsResult))).asLiveData()

    // Banner 轮播图
    val bannerItemsLive =
        BannerItemsFilter(BannerMapper(BannerFilter(bannerResult))).asLiveData()

    /**
     * Example: an OK result with an empty list maps to [] and is dropped by SearchListFilter, so
     * the shown list stays the previous one; an equal list arriving twice in a row is emitted
     * once.
     */
    val searchResultLive: LiveData<List<JsonRespSearch.ListBean>> =
        SearchListFilter(SearchMapper(SearchFilter(searchResult))).distinctUntilChanged().asLiveData()

    // 关键词是否非空
    val hasKeywordLive: LiveData<Boolean> = KeywordMapper(keyword).distinctUntilChanged().asLiveData()

    suspend fun requestDatas() {
        // The four async children start concurrently; coroutineScope returns only after all of
        // them finish, and a failure in one cancels the others and is rethrown here.
        coroutineScope {
            async {
                // tryEmit on a MutableStateFlow always succeeds and acts like setting value.
                searchListState.tryEmit(service.requestSearchHistory())
            }
            async {

                // Resetting to loading first means the flow holds loading while the request
                // suspends.
                hotSearchResult.value = RequestResult.loading()
                hotSearchResult.tryEmit(
                    service.requestHotStock())

            }
            async {
                hotNewsResult.value = RequestResult.loading()
                hotNewsResult.tryEmit(
                    service.requestHotNews())
            }
            async {
                bannerResult.value = RequestResult.loading()
                bannerResult.tryEmit(
                    service.requestBanner())
            }
        } }

    /**
     * 请求热门股票
     */
    suspend fun requestHotStockData() {
                hotSearchResult.value = RequestResult.loading()
                hotSearchResult.value =
                    service.requestHotStock()
    }

    suspend fun requestSearchData(query: String) {
        searchResult.value = RequestResult.loading()
        // The result reaches observers through searchResultLive, not searchListState; a result
        // holding an empty list changes nothing that observers see.
        searchResult.value =
            service.requestSearch(query)
    }

    /**
     * 请求历史记录
     */
    suspend fun requestSearchHistory() {
        searchListState.value = service.requestSearchHistory()
    }
}
