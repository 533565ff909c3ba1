package com.priroren.stock.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.priroren.stock.data.entity.JsonRespBannerV2
import com.priroren.stock.data.entity.JsonRespMyFragment
import com.priroren.stock.data.entity.JsonRespSignInfo
import com.priroren.stock.data.entity.RedDotEntity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.asMutableLiveData
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.filterOk
import com.priroren.stock.mvs.service.MyFragmentService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent.inject

/**
 * Model of the "my" tab: one page request feeds the user card, the broker accounts, the float ad
 * and the two item areas; sign-in, banner and unread messages have requests of their own.
 */
class MyFragmentViewModel(app: Application) : AndroidViewModel(app) {
    val service: MyFragmentService by inject(MyFragmentService::class.java)

    // Whether the float ad was hidden for today
    var isSigned: Boolean = false

    private val myFragmentState =
        MutableStateFlow<RequestResult<JsonRespMyFragment>>(RequestResult.loading())
    val myFragmentResult: LiveData<RequestResult<JsonRespMyFragment>> = myFragmentState.asLiveData()

    // 浮层广告
    val adMessage: MutableLiveData<JsonRespMyFragment.DataBean.AdMessageBean> =
        AdMessageFlow(AdMessageFilter(AdMessageResponseFlow(AdMessageResultFilter(myFragmentState))))
            .asLiveData().asMutableLiveData()

    // 盈陆 - 淘金者 账户
    val securitiesTypeSaved = MutableStateFlow<SecuritiesType?>(SecuritiesType.TaoJinZhe)
    val securitiesBrokers: MutableLiveData<Pair<SecuritiesType, List<JsonRespMyFragment.DataBean.BrokerInfosBean>>> =
        combine(
            securitiesTypeSaved.filterNotNull(),
            BrokerInfosFlow(MyFragmentBrokerFilter(BrokersResponseFlow(BrokersResultFilter(myFragmentState))))
        ) { type, brokers -> type to brokers }
            .map { SecuritiesBrokerPairIdentity(it) }
            .asLiveData().asMutableLiveData()

    // 用户信息
    val userInfo: MutableLiveData<JsonRespMyFragment.DataBean.UserInfoBean> =
        UserInfoFlow(UserInfoResponseFlow(UserInfoResultFilter(myFragmentState)))
            .filterNotNull().asLiveData().asMutableLiveData()

    // 个人专区
    val serviceItemsList: LiveData<List<JsonRespMyFragment.DataBean.ServiceItemsBean>> =
        PersonalItemFilterFlow(PersonalItemResponseFlow(PersonalItemResultFilter(myFragmentState)))
            .map { it.data.personalItem }.asLiveData()

    // 服务中心
    val serviceItemsData: LiveData<List<JsonRespMyFragment.DataBean.ServiceItemsBean>> =
        ServiceItemsMapFlow(ServiceItemsFilterFlow(ServiceItemsResponseFlow(ServiceItemsResultFilter(myFragmentState))))
            .asLiveData()

    // 签到状态
    private val signInfoState =
        MutableStateFlow<RequestResult<JsonRespSignInfo>>(RequestResult.loading())
    val signInState: LiveData<Boolean> =
        TodaySignInFlow(SignInInfoMapFlow(SignInInfoFilter(signInfoState))).asLiveData()

    // banner轮播图
    private val bannerState =
        MutableStateFlow<RequestResult<JsonRespBannerV2>>(RequestResult.loading())
    val bannerInfo: LiveData<JsonRespBannerV2.DataBean> =
        BannerDataFlow(BannerDataFilter(bannerState.filterOk())).asLiveData()

    // 通知
    private val redDotState =
        MutableStateFlow<RequestResult<RedDotEntity>>(RequestResult.loading())
    val redDotMessage: LiveData<Pair<Boolean, String>> =
        RedDotMessageFlow(RedDotResultFilter(redDotState), this).asLiveData()

    /**
     * Shows the cached page at once, then asks for the page, sign-in state, banner and unread
     * count together.
     */
    fun requestDatas() {
        coroutine {
            if (!myFragmentState.value.let { it is RequestResult.OK }) {
                myFragmentState.value = service.getCachedMyFragment()
            }
            coroutineScope {
                async { myFragmentState.value = service.requestMyFragmentData() }
                async { signInfoState.value = service.requestSignInfo() }
                async { bannerState.value = service.requestBanner() }
                async { redDotState.value = service.requestUnreadedMessageCountData() }
            }
        }
    }

    fun refreshMyFragment() {
        coroutine {
            myFragmentState.value = service.requestMyFragmentData()
        }
    }

    /**
     * Signs in, then reads the sign-in state again so the button follows.
     */
    suspend fun signIn() {
        if (service.requestSignIn()) {
            signInfoState.value = service.requestSignInfo()
        }
    }

    enum class SecuritiesType {
        TaoJinZhe, YingLu
    }
}
