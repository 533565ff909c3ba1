/*
 * Provides the "more" menu helpers for the Hk, Us and Hs trading accounts. requestAccount loads a
 * TjzMoreBean for an account type, buildSections splits it into titled item groups, and
 * handleItemClick turns a tapped item into navigation plus a stored-value update keyed by the
 * item's md field. The other methods map an AccountType to account checks, cache clearing and fund
 * account type lookups. No state is kept between calls except the lazily injected request service.
 */
package com.priroren.stock.activity.service

import androidx.fragment.app.Fragment
import com.priroren.stock.activity.basic.ActivityRequestContext
import com.priroren.stock.activity.basic.BaseStockActivity
import com.priroren.stock.activity.basic.SystemBasicActivity
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.activity.pager.TradeStockSearchTJZActivity
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel
import com.priroren.stock.data.manager.MarketKeyUtil
import com.priroren.stock.data.manager.ScreenRouter
import com.priroren.stock.fragment.daytrade.DaySettingActivity
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeTJZActivity
import com.priroren.stock.fragment.trade.device_verify.view.DeviceVerifyActivity
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeEntrustRecordListTjzActivity
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeHistoryPositionTjzActivity
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.DailyStatementTJZActivity
import com.priroren.stock.fragment.trade.tjzaccount.device.view.CommonlyUsedDeviceActivity
import com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean.TjzMoreBean
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view.TjzPwdEntranceActivity
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isBlank
import com.priroren.stock.network.api.TjzFunctionApi
import com.priroren.stock.ui.component.CommonDialog
import com.priroren.stock.ui.component.dialog.DialogFactory
import com.priroren.stock.util.StockUtils
import com.priroren.stock.di.ServiceLocator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Has no fields of its own beyond the injected API; every method takes the account type or
 * activity it needs as a parameter.
 */
class TjzAccountMoreService : BaseStockActivity(){
    /**
     * value is the integer passed to the history, daily statement and entrust record screens as
     * their account/market argument.
     */
    enum class AccountType(val value:Int){
        Hk(0),Us(1),Hs(2)
    }

    /**
     * Resolved through ServiceLocator on first use, so no request service is looked up until
     * requestAccount runs.
     */
    private val requestService: TjzFunctionApi by ServiceLocator.inject(TjzFunctionApi::class.java, null, null)
    /**
     * Navigation runs first and the md update second, both inside one try, so an exception from a
     * launch also skips the md step and is only printed.
     */
    fun handleItemClick(act: SystemBasicActivity, data: TjzMoreBean.ItemListBean, accountType: AccountType){
        try {
            val type = data.type
            val url = data.url
            val md = data.md ?: ""
            when(type) {
                0 -> ScreenRouter.openWebUrl(url)
                1 -> {
                }
                2 -> TradeHistoryPositionTjzActivity.launch(
                        act,
                        accountType.value
                    )
                3 -> {
                }
                4 -> //日结单
                    DailyStatementTJZActivity.launch(
                        act,
                        accountType.value
                    )
                5 -> TjzPwdEntranceActivity.launch(act)
                6 -> DaySettingActivity.startActivity(
                        act
                    )
                7 -> {
                }
                // Both 8 and 9 open the same new stock center with the flag set to true.
                8, 9 -> //新股中心
                    NewStockCenterActivity.launchWithBrokerType(
                        act,
                        true
                    )
                10 -> {
                }
                11 -> TradeEntrustRecordListTjzActivity.startByMarketType(
                        act,
                        accountType.value
                    )
                12 -> {
                    // The search screen receives a fresh request context whose type is set to 0
                    // before the move.
                    val context = ActivityRequestContext()
                    context.type = 0
                    act.moveNextActivity(TradeStockSearchTJZActivity::class.java, context)
                }
                13 -> DialogFactory.CopyEmailDialog(act).show()
                14 -> DeviceVerifyActivity.start(act)
                15 -> {
                    //退出
                    val d = CommonDialog.Builder(act).hideTitle().setMessage(
                        "是否要退出"
                    )
                        .setNegativeButton("取消") {
                                // The cancel button only closes the dialog, so the account stays
                                // logged in.
                                dialog,which ->
                                    dialog.dismiss()
                        }
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                            // The dialog is dismissed before the logout call, and logout happens
                            // only when the user confirms.
                            AccountActions.logoutAndNavigate(act,2,false)
                        }
                        .build()
                    d.show()
                }
                16 -> CommonlyUsedDeviceActivity.start(
                    act
                )
                17 -> ConditionTradeTJZActivity.startActivity(act)
                else -> {
                }
            }
            //md 为单个标识，或以逗号分隔的两个值
            if (!md.contains(",")) {
                MarketKeyUtil.clearStoredValue(act, md)
            } else {
                val mds = md.split(Regex(",")).toTypedArray()
                if (mds.size == 1) {
                    MarketKeyUtil.clearStoredValue(act, mds[0])
                } else if (mds.size == 2) {
                    MarketKeyUtil.storeValue(
                        act,
                        mds[0],
                        mds[1]
                    )
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each account type is tied to its own StockUtils fund account check.
     */
    fun isTradeEnabled(type:AccountType)=when(type){
        AccountType.Hk-> StockUtils.hasFundAccount()
        AccountType.Us-> StockUtils.hasUsFundAccountId()
        AccountType.Hs-> StockUtils.hasFundAccount4A()
    }

    /**
     * A bean with code 1 is a success; any other code fails with the bean's message, and a thrown
     * exception fails with the exception itself, so the caller always gets a RequestResult.
     */
    suspend fun requestAccount(type:AccountType)=try{
        val bean = when(type){
            AccountType.Hk->requestService.fetchTjzFuncList()
            AccountType.Us->requestService.fetchTjzFuncListA()
            // Us and Hs both call the same fetchTjzFuncListA endpoint; only Hk uses
            // fetchTjzFuncList.
            AccountType.Hs->requestService.fetchTjzFuncListA()
        }
        if(bean.code==1){
            RequestResult.success(bean)
        }else{
            RequestResult.fail<TjzMoreBean>(bean.message)
        }
    }catch (e:Exception){
        RequestResult.fail<TjzMoreBean>(e)
    }

    /**
     * The Koin sharedViewModel is tied to the fragment's host activity, so fragments of one
     * activity get the same TjzAccountViewModel, created on first access.
     */
    fun shareViewModel(fragment: Fragment):Lazy<TjzAccountViewModel> = fragment.sharedViewModel()

    fun clearAccountCache(type: AccountType){
        when(type){
            AccountType.Hk->ScreenRouter.clearHkAccountCache()
            AccountType.Us->ScreenRouter.clearUsAccountCache()
            AccountType.Hs->ScreenRouter.clearHsAccountCache()
        }
    }

    /**
     * Sections are always ordered trade, funds, fees, security, and each list for which isBlank is
     * true is left out. If all four are blank, the result is an empty list.
     */
    fun buildSections(data:TjzMoreBean):List<Pair<String,List<TjzMoreBean.ItemListBean>>>{
        val list = ArrayList<Pair<String,List<TjzMoreBean.ItemListBean>>>()
        if(!data.tradeList.isBlank()){
            list.add("交易" to data.tradeList)
        }
        if(!data.fundList.isBlank()){
            list.add("资金" to data.fundList)
        }
        if(!data.feeList.isBlank()){
            list.add("收费" to data.feeList)
        }
        if(!data.securityList.isBlank()){
            list.add("安全" to data.securityList)
        }
        return list
    }

    /**
     * Returns null when there is no user open account info, or when the chosen field is null or
     * blank; otherwise it returns that field unchanged.
     */
    fun getFundAccountType(accountType: AccountType)= MyApplicationLike.getInstance().userOpenAccountInfo?.let {
        when(accountType){
            AccountType.Hk->it.taojinFundAccountType
            AccountType.Us->it.taojinFundAccountType4US
            AccountType.Hs->it.taojinFundAccountType4A
        }?.takeIf { !it.isNullOrBlank() }

    }
}
