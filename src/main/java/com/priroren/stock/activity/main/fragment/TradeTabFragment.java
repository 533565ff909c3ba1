/*
 * Hosts four child pages in the child FragmentManager and keeps exactly one visible by hiding and
 * showing them. The page is picked from the account-open status, the session flag, the trade-token
 * state and the index cached in CacheUtils.TjzCache. onFirstVisible builds the pages, sends
 * request 401 and then registers for sticky EventBus events. Login, logout and tab-change events,
 * and the pages' own callbacks, flow through selectTabWithCheck and switchTab, which may redirect
 * the requested index, and then into showFragment. The redirects depend on shared flags:
 * needAccountCheck, skipNextTabSwitch and dataLoaded. Each flag is set by one path and consumed by
 * the next tab selection.
 */
package com.priroren.stock.activity.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.TradeTabResponse;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.mystock.AccountCallbackHelper;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.brokerlogin.view.BrokerLoginFragment;
import com.priroren.stock.fragment.trade.brokerselect.view.BrokerSelectFragment;
import com.priroren.stock.fragment.trade.fragments.AllAccountPageYLFragment;
import com.priroren.stock.fragment.trade.fragments.CountBadgeState;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.UserLoginCancelEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.fragment.trade.fragments.TjzLoginEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.AllAccountPageTjzFragment;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.callback.AccountPageCallback;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.CacheUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusChecker;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易主 Tab 页
 *
 * 子页：
 * - 0：AllAccountPageYLFragment
 * - 1：开户路径选择（BrokerSelectFragment）
 * - 2：登录（BrokerLoginFragment）
 * - 3：AllAccountPageTjzFragment
 */
public class TradeTabFragment extends BaseLazyLoadFragment implements StatusChecker {

    /**
     * Positions in this list are the page indices used by showFragment, switchTab and
     * CountBadgeState counts, so they must stay 0 to 3 in add order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;
    private FragmentManager fragmentManager;


    /**
     * Mirrors the last index passed to showFragment, which also stores it in TjzCache.
     * onFragmentResume reloads it from there.
     */
    private int currentTab = 0;

    /**
     * Set by a login event so that the next switchTab ignores its argument and picks page 0 or 1
     * from the cached index. It is cleared after that one use, or when the account fetch fails or
     * returns no data.
     */
    private boolean skipNextTabSwitch = false;

    private BrokerSelectFragment brokerSelectFragment;

    private BrokerLoginFragment brokerLoginFragment;

    private AllAccountPageTjzFragment accountTjzFragment;

    private AllAccountPageYLFragment accountYlFragment;

    /**
     * True only from onFirstVisible until the next resume or tab-change event. Only the first
     * resume after creation reselects a tab.
     */
    private boolean dataLoaded = false;

    private boolean isResumed;

    /**
     * Listeners below read brokerLoginFragment and brokerSelectFragment when the callback fires,
     * not when the listener is created. So the login page being created later in this method is
     * fine, as long as no callback fires before this method returns.
     */
    private void initFragments() {
        fragmentManager = getChildFragmentManager();
        fragments.clear();
        accountYlFragment = AllAccountPageYLFragment.newInstance();
        accountYlFragment.setBrokerChangeListener(new AllAccountPageYLFragment.BrokerChangeListener() {
            @Override
            public void onTradeAccountClick() {
                UserSession.setUnreadState(1, true);
                selectTabWithCheck(3);
            }

            @Override
            public void onDemoAccountClick() {
                brokerLoginFragment.setVerifyMode(false);
                showFragment(2);
            }

            @Override
            public void onLoginClick() {
                showFragment(1);
            }
        });
        brokerSelectFragment = BrokerSelectFragment.newInstance();
        brokerSelectFragment.setOperationListener(new BrokerSelectFragment.AccountOperationListener() {
            @Override
            public void onOpenAccountClick() {
                UserSession.setUnreadState(0, true);
                selectTabWithCheck(0);
            }

            @Override
            public void onLoginClick() {
                UserSession.setUnreadState(1, true);
                selectTabWithCheck(3);
            }
        });
        brokerSelectFragment.setOnAccountClickListener(new BrokerSelectFragment.AccountClickListener() {
            @Override
            public void onAccountSelected(int type) {
                brokerLoginFragment.setVerifyMode(false);
                // Type 0 selects account type "2001" and type 1 selects "2002". Any other type
                // keeps the login page's previous account type but still shows page 2.
                switch (type) {
                    case 0:
                        brokerLoginFragment.setAccountType("2001");
                        break;
                    case 1:
                        brokerLoginFragment.setAccountType("2002");
                        break;
                }
                showFragment(2);
            }
        });
        brokerLoginFragment = BrokerLoginFragment.newInstance();
        brokerLoginFragment.setListener(new BrokerLoginFragment.LoginActionListener() {
            @Override
            public void onSwitchAccount() {
                UserSession.setUnreadState(0, true);
                selectTabWithCheck(0);
            }

            @Override
            public void onLoginSuccess() {
                showFragment(3);
            }

            @Override
            public void onOpenAccount() {
                showFragment(1);
            }
        });
        accountTjzFragment = AllAccountPageTjzFragment.newInstance();
        accountTjzFragment.setActionHandler(new AccountPageCallback() {
            @Override
            public void onRefresh() {
                // The two account callbacks differ only in the label they set on the broker-select
                // page's open button after showing page 1.
                showFragment(1);
                brokerSelectFragment.updateOpenButtonText("未入金");
            }

            @Override
            public void onLoadMore() {
                UserSession.setUnreadState(0, true);
                selectTabWithCheck(0);
            }

            @Override
            public void onEmpty() {
                showFragment(1);
                brokerSelectFragment.updateOpenButtonText("立即开户");
            }
        });


        // The add order fixes the indices: YL page 0, broker select 1, broker login 2, Tjz page 3.
        fragments.add(accountYlFragment);
        fragments.add(brokerSelectFragment);
        fragments.add(brokerLoginFragment);
        fragments.add(accountTjzFragment);
    }

    /**
     * True when either the stock or the futures open status is "2". For example, stock "1" with
     * futures "2" counts as opened.
     */
    private boolean isAccountOpened() {
        return "2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue) ||
                "2".equals(MyApplicationLike.getInstance().userOpenAccountFuturesValue);
    }

    public static TradeTabFragment newInstance() {
        Bundle args = new Bundle();
        TradeTabFragment fragment = new TradeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Acts only while the login page (index 2) is current. If its login group is visible it steps
     * back to page 1, otherwise it refreshes the login view. Both cases report true. Any other tab
     * reports false and changes nothing.
     */
    @Override
    public boolean isAvailable() {
        if (currentTab == 2) {
            if (brokerLoginFragment.isLoginGroupVisible()) {
                showFragment(1);
            } else {
                brokerLoginFragment.refreshLoginView();
            }
            return true;
        }
        return false;
    }

    public void selectTabWithCheck(int position) {
        int result = position;
        // needAccountCheck is cleared before use, so only the first call after a login event is
        // overridden. Session flag 0 maps to page 0 when the stock status is "2" and page 1
        // otherwise. Flag 1 maps to page 3, and other flags keep the requested position. Example:
        // flag 0, status "1", request 3 gives page 1.
        if (needAccountCheck) {
            needAccountCheck = false;
            switch (UserSession.getSessionFlag()) {
                case 0:
                    if (!TextUtils.equals("2", MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                    break;
                case 1:
                    result = 3;
                    break;
            }
        }
        switchTab(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in onFirstVisible; after detach, no sticky event can touch the
        // child pages.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        dataLoaded = true;
        // Pages are built before registering because EventBus delivers matching sticky events
        // during register. Those handlers call showFragment, which does nothing while the list is
        // empty.
        initFragments();
        requestData();
        EventBus.getDefault().register(this);
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        isResumed = false;
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());

        if (baseActivity != null) {
            baseActivity.stopRefresh("0");
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        isResumed = true;
        final int ssindex = currentTab;
        // A negative cached index means no page has been shown yet, so page 1 is used.
        if (CacheUtils.TjzCache.getTabShowIndex() < 0) {
            currentTab = 1;
        } else {
            currentTab = CacheUtils.TjzCache.getTabShowIndex();
        }
        // Consumes dataLoaded: later resumes only reload currentTab from the cache and leave the
        // visible page as it is.
        if (dataLoaded) {
            selectTabWithCheck(currentTab);
        }
        dataLoaded = false;
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onNetWorkChange(boolean isConnect) {
        super.onNetWorkChange(isConnect);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTabChange(CountBadgeState countBadgeState) {
        // Login verify mode follows the Tjz page's tokenExpired flag. If the Tjz page has not been
        // built, verify mode is false.
        if (brokerLoginFragment != null) {
            brokerLoginFragment.setVerifyMode(accountTjzFragment != null && accountTjzFragment.tokenExpired);
        }
        dataLoaded = false;
        // A visible badge shows its count as a page index directly. Otherwise the count goes
        // through the account checks, so the count must be a valid index from 0 to 3.
        if (countBadgeState.isVisible()) {
            showFragment(countBadgeState.getCount());
        } else {
            selectTabWithCheck(countBadgeState.getCount());
        }
    }

    private void refreshYlAccount() {
        if (!StringUtil.isListEmpty(fragments)) {
            // Checks the type at index 0 before casting, so the cast cannot fail even if the list
            // order changes.
            if (fragments.get(0) instanceof AllAccountPageYLFragment) {
                AllAccountPageYLFragment accountPageYLFragment = (AllAccountPageYLFragment) fragments.get(0);
                accountPageYLFragment.removeChildFragments();
            }
        }
    }


    /**
     * 由登录成功回调
     */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent userLoginEvent) {
        // Arms both one-shot flags before the fetch, so any tab selection during the fetch is also
        // redirected.
        needAccountCheck = true;
        dataLoaded = false;
        skipNextTabSwitch = true;
        CacheUtils.TjzCache.setTjzLogin(false);
        showLoading();
        ScreenRouter.fetchOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onNoAccountData() {
                hideLoading();
                needAccountCheck = false;
                skipNextTabSwitch = false;
            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData openAccountBaseData) {
                hideLoading();
                if (openAccountBaseData != null && openAccountBaseData.getData() != null) {
                    AccountActions.saveAccount(openAccountBaseData.getData().getTaojinFundAccountId(),
                            openAccountBaseData.getData().getTaojinFundAccountType(), "",
                            openAccountBaseData.getData().getTaojinFullFundAccountId());
                    // With skipNextTabSwitch still true, switchTab ignores this 1. For example,
                    // cached index 0 with an opened account shows page 0; any other case shows
                    // page 1. The broker-select first-show check can still override this and show
                    // page 1.
                    selectTabWithCheck(1);
                    if (brokerSelectFragment != null) {
                        brokerSelectFragment.showAccountInfo(MyApplicationLike.getInstance().userOpenAccountInfo);
                        brokerSelectFragment.detachPresenter();
                    }
                    // The unread state is set only when the session flag is neither 0 nor 1 and
                    // the stock status is "2".
                    if (UserSession.getSessionFlag() != 0 && UserSession.getSessionFlag() != 1 &&
                            TextUtils.equals("2", MyApplicationLike.getInstance().userOpenAccountStatusValue)) {//有账户
                        UserSession.setUnreadState(0, true);
                    }
                } else {
                    // On missing data or failure both flags are cleared, so later selections
                    // follow the normal mapping.
                    needAccountCheck = false;
                    skipNextTabSwitch = false;
                }

            }

            @Override
            public void onRequestFailed() {
                hideLoading();
                needAccountCheck = false;
                skipNextTabSwitch = false;
            }

            @Override
            public void onDataLoaded() {
            }
        }, false);
    }


    /**
     * A logged-out user always counts as needing an account. For a logged-in user this is the
     * negation of isAccountOpened.
     */
    private boolean needOpenAccount() {
        if (!UserSession.isLoggedIn()) {
            return true;
        }
        return !"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue) &&
                !"2".equals(MyApplicationLike.getInstance().userOpenAccountFuturesValue);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogInCancel(UserLoginCancelEvent userLoginEvent) {
        selectDefaultTab();
        // Removing the sticky event keeps a later register from replaying the cancel.
        EventBus.getDefault().removeStickyEvent(userLoginEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogOut(LogoutEvent userTradeLogoutEvent) {
        // Cached Tjz account data and the Tjz login flag are cleared before choosing the default
        // tab, so the Tjz page cannot be selected from stale state.
        CacheUtils.TjzCache.saveTjzAccountBean(null);
        CacheUtils.TjzCache.setTjzLogin(false);
        refreshYlAccount();
        if (accountTjzFragment != null) {
            accountTjzFragment.clearAccountCache();
        }
        selectDefaultTab();
        EventBus.getDefault().removeStickyEvent(userTradeLogoutEvent);
    }

    private boolean needAccountCheck;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLoginTjzEvent(TjzLoginEvent userTradeLogoutEvent) {
        // Only arms the check; it takes effect in the next selectTabWithCheck call.
        needAccountCheck = true;
    }

    private void clearUserInfo() {
        ScreenRouter.loadOpenAccountInfo(null);
    }

    /**
     * Calls showFragment directly, skipping switchTab's first-show and skip redirects.
     */
    private void selectDefaultTab() {
        if (needOpenAccount()) {
            showFragment(1);//未开户
        } else {
            UserSession.setUnreadState(0, true);
            showFragment(0);
        }
    }

    public void switchTab(int index) {
        // The first switch ever shows broker select regardless of index and records that it was
        // shown. Only later calls reach the index mapping.
        if (!CacheUtils.TjzCache.isShowBrokerSelect()) {
            showFragment(1);
            CacheUtils.TjzCache.setShowBrokerSelect(true);
            return;
        }
        if (skipNextTabSwitch) {
            if (CacheUtils.TjzCache.getTabShowIndex() == 0 && isAccountOpened()) {
                showFragment(0);
            } else {
                showFragment(1);
            }
            skipNextTabSwitch = false;
            return;
        }

        int isOpenedAndLogged = 0;

        // Index 3 needs audit status 9 plus a valid trade token and a Tjz login to show page 3.
        // Audit 9 with an expired token or no Tjz login shows the login page (2). Any other audit
        // status shows page 1. Index 0 falls back to page 1 when no account is opened, and other
        // indices pass through unchanged.
        switch (index) {
            case 3:
                // Stays -2 if reading the audit status throws, for example when
                // userOpenAccountInfo is null, so the request falls through to page 1.
                int auditStatus = -2;
                try {
                    auditStatus = MyApplicationLike.getInstance().userOpenAccountInfo.getTaojinKhAuditStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (auditStatus == 9) {
                    if (StockUtils.isTradeTokenExpired()) {
                        isOpenedAndLogged = 2;
                        brokerLoginFragment.setVerifyMode(false);
                    } else if (!CacheUtils.TjzCache.isTjzLogin()) {
                        isOpenedAndLogged = 2;
                        brokerLoginFragment.setVerifyMode(false);
                    } else {
                        isOpenedAndLogged = 3;
                    }
                } else {
                    isOpenedAndLogged = 1;
                }
                break;
            case 0:
                if (!isAccountOpened()) {
                    isOpenedAndLogged = 1;
                } else {
                    isOpenedAndLogged = 0;
                }
                break;
            default:
                isOpenedAndLogged = index;
                break;
        }
        showFragment(isOpenedAndLogged);
    }

    /**
     * 显示Fragment
     *
     * @param index 子页在列表中的位置
     */
    private void showFragment(int index) {
        if (fragments.size() == 0) {
            return;
        }
        // The index is cached and currentTab updated before the same-page check, so they change
        // even when no transaction runs.
        CacheUtils.TjzCache.setTabShowIndex(index);
        currentTab = index;
        Fragment fragment = fragments.get(index);
        // Pages are compared by simple class name. The four page classes differ, so a match means
        // the requested page is already shown.
        if (currentFragment != null && currentFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // A fragment already registered under that tag, such as one restored by the manager, is
        // shown instead of adding the new instance again.
        Fragment existFragment = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        try {
            if (existFragment != null) {
                ft.show(existFragment);
                TCAgent.onPageStart(baseActivity, existFragment.getClass().getName());
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                    TCAgent.onPageEnd(baseActivity, currentFragment.getClass().getName());
                }
                currentFragment = existFragment;
            } else {
                if (!fragment.isAdded()) {
                    ft.add(R.id.container, fragment, fragment.getClass().getSimpleName());
                }
                TCAgent.onPageStart(baseActivity, fragment.getClass().getName());
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                    TCAgent.onPageEnd(baseActivity, currentFragment.getClass().getName());
                }
                currentFragment = fragment;
            }
            // commitAllowingStateLoss lets this run after the host's state is saved, at the cost
            // that such a switch may be lost if the state is restored.
            ft.commitAllowingStateLoss();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        }
    }

    public void notifyTabChanged(int tab) {
    }

    @Override
    public void netChanged(boolean isConnect) {
    }


    /**
     * 查询账户信息
     */
    @Override
    public void requestData() {
        // Request 401 carries the user token, or the device token when there is none. Its response
        // arrives in updateViewData.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(401);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);

        // Runs right after queueing the request and passes null to loadOpenAccountInfo, without
        // waiting for the response.
        clearUserInfo();
    }

    @Override
    public void updateViewData(int event, String result, String value) {
        // Only a parsed response with a non-empty account id overwrites
        // ForeignTradeManager.fundAccountId. Parse failures and empty ids keep the previous value.
        if (event == 401) {
            TradeTabResponse tradeTabResponse = CommonDataParser.fromJson2(result, TradeTabResponse.class);
            if (tradeTabResponse != null && !StringUtil.isEmpty(tradeTabResponse.getWaipanAccountID())) {
                ForeignTradeManager.fundAccountId = tradeTabResponse.getWaipanAccountID();
            }
        }
    }
}
