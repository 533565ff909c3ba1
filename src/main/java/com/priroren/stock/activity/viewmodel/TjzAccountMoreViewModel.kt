/*
 * Fetches trading-account data for three account types (Hk, Us, Hs) and exposes it two ways: a
 * MutableStateFlow per type holding Loading or Success, and accountData, which pairs the requested
 * type with its built sections. requestData clears accountData for the type first. It fetches only
 * when that type is not yet Success and trading is enabled for it, then publishes sections built
 * from whatever Success is held. requestDatas refreshes every enabled type and overwrites any
 * Success. Both set LiveData.value, so they must run on the main thread.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.priroren.stock.activity.service.TjzAccountMoreService
import com.priroren.stock.activity.service.TjzAccountMoreService.AccountType
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.di.ServiceLocator as a
import kotlinx.coroutines.flow.MutableStateFlow

class TjzAccountMoreViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Lazy, so the service is looked up only when tjzService is first read.
     */
    private val tjzAccountMoreService: Lazy<TjzAccountMoreService> =
        a.e(TjzAccountMoreService::class.java, null, null)

    private val tjzService: TjzAccountMoreService
        get() = tjzAccountMoreService.value

    /**
     * There are only two states, and failures are stored as Loading with the error text. Because
     * message is private, outside code can tell only Success from not-Success.
     */
    sealed class ResultState {

        class Loading(private val message: String) : ResultState()

        class Success(val data: TjzMoreBean) : ResultState()
    }

    /**
     * Each state starts as Loading("loading") and becomes Success after the first OK reply. Once a
     * type holds Success, requestData stops requesting it.
     */
    val hkState = MutableStateFlow<ResultState>(ResultState.Loading("loading"))

    val usState = MutableStateFlow<ResultState>(ResultState.Loading("loading"))

    val hsState = MutableStateFlow<ResultState>(ResultState.Loading("loading"))

    /**
     * The second part is null right after a reset or when no Success exists for the type.
     * Otherwise it is a list of string-keyed groups of items from buildSections.
     */
    val accountData = MutableLiveData<Pair<AccountType, List<Pair<String, List<TjzMoreBean.ItemListBean>>>?>>()

    /**
     * 加载数据
     */
    suspend fun requestData(accountType: AccountType) {

        // 重置
        accountData.value = accountType to null

        // For example, asking for Us while usState holds Success makes no request. Asking for Hk
        // with trading disabled leaves hkState unchanged. Any RequestResult other than OK or Fail
        // also changes nothing.
        when (accountType) {
            AccountType.Hk -> {
                if (hkState.value !is ResultState.Success) {
                    if (tjzService.isTradeEnabled(AccountType.Hk)) {
                        when (val r = tjzService.requestAccount(AccountType.Hk)) {
                            is RequestResult.OK -> {
                                hkState.value = ResultState.Success(r.data)
                            }
                            is RequestResult.Fail -> {
                                hkState.value = ResultState.Loading(r.message)
                            }
                            else -> Unit
                        }
                    }
                }
            }
            AccountType.Us -> {
                if (usState.value !is ResultState.Success) {
                    if (tjzService.isTradeEnabled(AccountType.Us)) {
                        when (val r = tjzService.requestAccount(AccountType.Us)) {
                            is RequestResult.OK -> {
                                usState.value = ResultState.Success(r.data)
                            }
                            is RequestResult.Fail -> {
                                usState.value = ResultState.Loading(r.message)
                            }
                            else -> Unit
                        }
                    }
                }
            }
            AccountType.Hs -> {
                if (hsState.value !is ResultState.Success) {
                    if (tjzService.isTradeEnabled(AccountType.Hs)) {
                        when (val r = tjzService.requestAccount(AccountType.Hs)) {
                            is RequestResult.OK -> {
                                hsState.value = ResultState.Success(r.data)
                            }
                            is RequestResult.Fail -> {
                                hsState.value = ResultState.Loading(r.message)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }

        // Reads the state back after the fetch step. It may be a Success cached by an earlier
        // requestData or by requestDatas.
        val r = when (accountType) {
            AccountType.Hk -> hkState
            AccountType.Us -> usState
            AccountType.Hs -> hsState
        }.value


        // Only Success publishes sections. Loading leaves accountData at the type-with-null value
        // set at the start, so observers still see the reset when a fetch fails.
        when (r) {
            is ResultState.Success -> {
                val data = r.data
                val sections = tjzService.buildSections(data)
                accountData.value = accountType to sections
            }
            else -> {
            }
        }
    }

    /**
     * Requests Hk, Us and Hs one after another. Unlike requestData, it requests even when a
     * Success is already held, and it never writes accountData.
     */
    suspend fun requestDatas() {

        if (tjzService.isTradeEnabled(AccountType.Hk)) {
            when (val r = tjzService.requestAccount(AccountType.Hk)) {
                is RequestResult.OK -> {
                    hkState.value = ResultState.Success(r.data)
                }
                is RequestResult.Fail -> {
                    // A failed refresh replaces an earlier Success with Loading, so the next
                    // requestData for that type requests again.
                    hkState.value = ResultState.Loading(r.message)
                }
                else -> Unit
            }
        }

        if (tjzService.isTradeEnabled(AccountType.Us)) {
            when (val r = tjzService.requestAccount(AccountType.Us)) {
                is RequestResult.OK -> {
                    usState.value = ResultState.Success(r.data)
                }
                is RequestResult.Fail -> {
                    usState.value = ResultState.Loading(r.message)
                }
                else -> Unit
            }
        }

        if (tjzService.isTradeEnabled(AccountType.Hs)) {
            when (val r = tjzService.requestAccount(AccountType.Hs)) {
                is RequestResult.OK -> {
                    hsState.value = ResultState.Success(r.data)
                }
                is RequestResult.Fail -> {
                    hsState.value = ResultState.Loading(r.message)
                }
                else -> Unit
            }
        }
    }
}
