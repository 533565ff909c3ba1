/*
 * Wraps remote lookups for stock search, hot stocks, hot news and ads into RequestResult values,
 * and keeps a search history stored through SharePrefenceKtx. Each request method calls one API
 * and checks that response's own success marker and a non-null payload. It returns success with
 * the whole response, or fail with a message. A thrown exception becomes a failure that carries
 * the stack string and the exception. The history methods share one stored JsonLocalSearchHistory
 * entity: loadSearchHistory reads it, and the add and clear paths load it, change its list and
 * write it back through saveSearchHistory.
 */
package com.priroren.stock.activity.service

import com.google.gson.Gson
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.data.entity.HotSearchResponse
import com.priroren.stock.data.entity.JsonLocalSearchHistory
import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.data.entity.JsonRespSearch
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.SharePrefenceKtx
import com.priroren.stock.kotlin.ktx.async
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.network.api.AdsApi
import com.priroren.stock.network.api.NewsApi2
import com.priroren.stock.network.api.PromoteBannerApi
import com.priroren.stock.network.api.SearchApi
import com.priroren.stock.di.ServiceLocator as a

class LocalSearchService : BaseStockActivity() {

    private val searchApi by a.e(SearchApi::class.java, null, null)
    private val hotNewsApi by a.e(NewsApi2::class.java, null, null)
    private val commonApi by a.e(PromoteBannerApi::class.java, null, null)
    private val bannerApi by a.e(AdsApi::class.java, null, null)
    private val sharePrefs = SharePrefenceKtx

    enum class BannerType constructor(val value: Int) {
        Active(1), LastTwoMonth(2);
    }

    /**
     * Success needs both a status of exactly "success" and a non-null list. A response that
     * reports success but has no list still fails, with a fixed message. Any other status is
     * passed back as the failure message.
     */
    suspend fun requestSearch(keyword: String): RequestResult<JsonRespSearch> {
        return try {
            searchApi.searchStocks(keyword).let {
                Gson().toJson(it)
                if(it.status=="success"){
                    if(it.list!=null){
                        RequestResult.success(it)
                    }else{
                        RequestResult.fail("system error:code = 0,but data is null")
                    }
                }else{
                    RequestResult.fail(it.status.toString())
                }
            }
        } catch (e: Exception) {
            // Network and parsing exceptions do not propagate from here; the caller gets them
            // inside the failed RequestResult.
            RequestResult.fail(e.getStackString(), e)
        }

    }

    /**
     * Follows the same pattern as requestSearch, except that the payload checked is hotstocks.
     */
    suspend fun requestHotStock(): RequestResult<HotSearchResponse> {
        return try {
            searchApi.fetchHotStocks().let {
                if(it.status=="success"){
                    if(it.hotstocks!=null){
                        RequestResult.success(it)
                    }else{
                        RequestResult.fail("data is null")
                    }
                }else{
                    RequestResult.fail(it.status.toString())
                }
            }
        } catch (e: Exception) {
            RequestResult.fail(e.getStackString(), e)
        }
    }

    suspend fun requestHotNews(): RequestResult<JsonRespHotNews> {
        return try {
            hotNewsApi.fetchHotNews().let {
                // This API marks success with the integer code 0 and supplies its own message on
                // failure.
                if(it.code == 0){
                    if(it.data!=null){
                        RequestResult.success(it)
                    }else{
                        RequestResult.fail("system error:code = 0,but data is null")
                    }
                }else{
                    RequestResult.fail(it.message)
                }
            }
        } catch (e: Exception) {
            RequestResult.fail(e.getStackString(), e)
        }
    }

    suspend fun requestBanner(type: BannerType = BannerType.Active): RequestResult<JsonRespBanner2> {
        return try {
           bannerApi.getAds(80).let {
                // This API marks success with the string "1", not a number, and needs a non-null
                // itemlist.
                if(it.code == "1"){
                    if(it.itemlist!=null){
                        RequestResult.success(it)
                    }else{
                        RequestResult.fail("system error:code = 0,but data is null")
                    }
                }else{
                    RequestResult.fail(it.message)
                }
            }
        } catch (e: Exception) {
            RequestResult.fail(e.getStackString(), e)
        }
    }

    /**
     * The list returned is never null, because loadSearchHistory replaces a missing list before
     * returning.
     */
    suspend fun requestSearchHistory(): List<JsonRespSearch.ListBean> = async {
        loadSearchHistory().list
    }

    /**
     * Reading can also write. When nothing is stored, or the stored list is null, a fresh empty
     * history is stored first, so every caller gets a non-null list.
     */
    fun loadSearchHistory(): JsonLocalSearchHistory {
        sharePrefs.getJsonEntity(JsonLocalSearchHistory::class.java).let {
            if (it == null || it.list == null) {
                val history = JsonLocalSearchHistory()
                history.list = arrayListOf()
                sharePrefs.putJsonEntity(JsonLocalSearchHistory::class.java, history)
                return history
            } else {
                return it
            }
        }
    }

    /**
     * Mutates the passed object, replacing a null list with an empty one, so a null list is never
     * stored.
     */
    fun saveSearchHistory(value: JsonLocalSearchHistory) {
        value.let {
            if (it.list == null) {
                it.list = arrayListOf()
            }
            sharePrefs.putJsonEntity(JsonLocalSearchHistory::class.java, it)
        }
    }


    // Moves the bean to the front of the history and keeps at most 10 entries.
    suspend fun addSearchHistory(bean: JsonRespSearch.ListBean) {
        async {
            loadSearchHistory().let {
                // An entry is dropped only when both innercode and stockcode match the bean. For
                // example, with ten stored entries that do not include the bean, the result is the
                // bean followed by the first nine old entries. If the bean already sits at index
                // 5, that copy is removed and the bean moves to the front, so the size stays the
                // same.
                it.list.filter { ite ->
                    ite.innercode != bean.innercode || ite.stockcode != bean.stockcode
                }.toMutableList().also { filter ->
                    filter.add(0, bean)
                }.filterIndexed { index, _ ->
                    index < 10
                }.also { take ->
                    it.list = take
                }
                // Saves the same entity whose list was just replaced, so the new order is what
                // gets stored.
                saveSearchHistory(it)
            }
        }
    }


    fun clearSearchHistory() {
        // loadSearchHistory guarantees a non-null list, so clear cannot hit null. The list is
        // emptied in place and then stored.
        loadSearchHistory().let {
            it.list.clear()
            saveSearchHistory(it)
        }
    }
}
