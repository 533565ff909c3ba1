/*
 * Shows the detail screen for one futures contract. It places a quote fragment, a trade fragment
 * and a contract-info fragment into fixed containers and wires the back, search and share buttons.
 * As OrderActionView and ContractInfoView, the activity receives callbacks and forwards each one
 * to the fragment that shows that data. The contract code from initRequest drives the screen: it
 * seeds the contract fragment, goes to the presenter on every resume and network recovery, and is
 * stored when the user opens search. initData must create the fragments before the show methods
 * attach them, and onDestroy cancels the presenter's request.
 */
package com.priroren.stock.activity.stockdetail.futures.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.stockdetail.futures.bean.ContractInfoBean;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.FuturesDetailTradeFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.ContractFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.detailquote.view.FuturesDetailQuoteFragment;
import com.priroren.stock.activity.stockdetail.presenter.ContractInfoPresenterImpl;
import com.priroren.stock.activity.stockdetail.view.ContractInfoView;
import com.priroren.stock.activity.stockdetail.view.EntrustCallback;
import com.priroren.stock.activity.stockdetail.view.OrderActionView;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.priroren.stock.util.ActivityStyleUtils;
import com.priroren.stock.util.EmptyEvent;
import com.priroren.stock.util.LiveEventBus;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuturesActivity extends SystemBasicShareActivity implements OrderActionView, ContractInfoView {


    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    @BindView(com.tencent.qcloud.tim.uikit.R.id.topView)
    View topView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.titleBack)
    ImageButton titleBack;
    @BindView(2131302329)
    ImageButton titleSearchBtnImg;
    @BindView(2131301580)
    ImageButton shareBottomImg;

    @BindView(R.id.fastReplyLayout)
    StockFastReplyView fastReplyLayout;

    /**
     * The three fragment fields are created once in initData; the callback methods null-check them
     * so a callback that arrives before initData has run does nothing instead of throwing.
     */
    FuturesDetailQuoteFragment quoteFragment;

    FuturesDetailTradeFragment tradeFragment;

    ContractFragment contractFragment;
    @BindView(2131300416)
    NetworkOutageView novTips;

    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate and can be used from onResume and netChanged without further setup.
     */
    private EntrustCallback presenter = new ContractInfoPresenterImpl(this);

    /**
     * On recovery it retries the base request, triggers a pull refresh and sends the contract code
     * to the presenter again; the outage banner is told about every change, up or down.
     */
    @Override
    public void netChanged(boolean isAvailable) {
        if (isAvailable) {
            networkRetryRequest();
            presenter.showSuccess(initRequest.getContractCode());
        }
        if (novTips != null)
            novTips.onNetworkChanged(isAvailable);
    }

    /**
     * After the base retry, autoRefresh shows the refresh animation; onRequestErrorCallBack later
     * ends it with a failed state if the request errors.
     */
    @Override
    public void networkRetryRequest() {
        super.networkRetryRequest();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_futures);
    }

    @Override
    public void showData(IEntityData data) {

    }

    /**
     * An empty result makes the trade fragment reload its own data instead of showing a blank
     * state here.
     */
    @Override
    public void showEmpty() {
        if (tradeFragment != null) {
            tradeFragment.reloadData();
        }
    }

    @Override
    public void showErrorView(int resultCode) {

    }

    @Override
    protected void refreshData() {

    }


    private void refreshQuote() {
        refreshQuoteFragment();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    /**
     * Runs only after the privacy agreement is accepted; the callback ends in
     * refreshQuoteFragment, which asks the quote fragment to capture its share image.
     */
    private void onShareClick(View view) {
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
            refreshQuote();
        });
    }

    /**
     * Posts an EmptyEvent, opens the search screen, records the contract code under the
     * "hq.future.search" key, then finishes, so Back from search does not return here.
     */
    private void openSearch() {
        LiveEventBus.INSTANCE.postEvent(new EmptyEvent());
        moveNextActivity(LocalSearchActivity2.class, false);
        MarketKeyUtil.storeValue(this, "hq.future.search", initRequest.getContractCode());
        finish();
    }


    private void refreshQuoteFragment() {
        if (quoteFragment != null) {
            quoteFragment.captureShareImage();
        }
    }


    /**
     * Replaces the container content only when it is empty or holds a fragment with a different
     * tag, so a fragment already tagged "detail_info" is not added twice. commitAllowingStateLoss
     * lets the commit go through even after state has been saved, without throwing.
     */
    private void showDetailInfoFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(2131298343);
        if (fragment == null || !"detail_info".equals(fragment.getTag())) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(2131298343, contractFragment, "detail_info");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Same tag check as showDetailInfoFragment, using the "detail_top" tag and the quote fragment.
     */
    private void showTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(2131298300);
        if (fragment == null || !"detail_top".equals(fragment.getTag())) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(2131298300, quoteFragment, "detail_top");
            transaction.commitAllowingStateLoss();
        }
    }



    /**
     * Must run before the three show methods, which pass these instances to replace. The contract
     * fragment gets the contract code at creation, before any contract info arrives.
     */
    private void initData() {
        quoteFragment = FuturesDetailQuoteFragment.newInstance();
        tradeFragment = FuturesDetailTradeFragment.newInstance();
        contractFragment = ContractFragment.newInstance();
        contractFragment.setContractCode(initRequest.getContractCode()); // 初始化

    }

    /**
     * Same tag check as the other show methods, using "detail_trade"; this container is one of
     * those hidden in landscape.
     */
    private void showTradeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(2131298301);
        if (fragment == null || !"detail_trade".equals(fragment.getTag())) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(2131298301, tradeFragment, "detail_trade");
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Adds the toolbar's measured height to topView's laid-out height. For example, a 56px toolbar
     * and a 24px top view give 80px; topView reports 0 until it has been laid out.
     */
    public int getTopOffset() {
        return StockCommonUtils.measureViewHeight(toolbar) + topView.getHeight();
    }

    /**
     * Hiding the toolbar and turning on fullscreen are done together; showToolbarNormal reverses
     * both steps.
     */
    public void hideToolbarFullscreen() {
        toolbar.setVisibility(View.GONE);
        StatusBarUtil.setFullscreen(getWindow(), true);
    }

    public void showToolbarNormal() {
        toolbar.setVisibility(View.VISIBLE);
        StatusBarUtil.setFullscreen(getWindow(), false);
    }

    public void requestContractData() {
        presenter.showSuccess(initRequest.getContractCode());
    }


    @Override
    public void showOrderResult(String buyResult, String sellResult) {
        if (quoteFragment != null)
            quoteFragment.setTradeTexts(buyResult, sellResult);
    }

    @Override
    public void showToast(String toast) {
        if (tradeFragment != null)
            tradeFragment.applyInputText(toast);
    }

    /**
     * The quote fragment takes the page and tab as strings, so showPage 2 and tabIndex 0 become
     * "2" and "0".
     */
    @Override
    public void setPageState(int showPage, int tabIndex, boolean isBuyUp) {
        if (quoteFragment != null) {
            quoteFragment.startFollowBuy(String.valueOf(showPage), String.valueOf(tabIndex), isBuyUp);
        }
    }


    /**
     * The three flags are set before super.onCreate, so they are already in place while the base
     * class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        autoRequestFlag = false;
        networkUnavailableTag = true;
        super.onCreate(savedInstanceState);
        // Binding must come before anything below that touches topView or the title buttons.
        ButterKnife.bind(this);
        translatedStatusBar();
        setStatusBarPaddingAndHeightInsertView(topView);
        ActivityStyleUtils.applyStyle(this);
        // Fragment creation comes before the show calls, which would otherwise pass null fragments
        // to replace.
        initData();
        showTopFragment();
        showTradeFragment();
        showDetailInfoFragment();
        titleBack.setOnClickListener(v -> onBackClick(v));
        titleSearchBtnImg.setOnClickListener(v -> onSearchClick(v));
        shareBottomImg.setOnClickListener(v -> onShareClick(v));
    }

    /**
     * Cancelling the presenter's request stops a late response from calling back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelRequest();
    }


    @Override
    public void onRequestErrorCallBack(int request_code, Exception error) {
        super.onRequestErrorCallBack(request_code, error);
        if (refreshLayout != null)
            refreshLayout.finishRefresh(false);
    }


    /**
     * Contract data is requested on every resume, including the first, so it is refreshed whenever
     * the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestContractData();
        ScreenRouter.loadOpenAccountInfo(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void showConfirmDialog(String drawUpParam, String drawDownParam, boolean isShowUpResult) {
        if (tradeFragment != null)
            tradeFragment.setQuoteParams(drawUpParam, drawDownParam, isShowUpResult);
    }

    /**
     * One ContractInfoBean feeds two fragments; each is skipped if not yet created.
     */
    @Override
    public void showContractInfo(ContractInfoBean contractInfoBean) {
        if (contractFragment != null) {
            contractFragment.setContractInfo(contractInfoBean);
        }
        if (quoteFragment != null) {
            quoteFragment.showContractInfo(contractInfoBean);
        }
    }

    /**
     * The end of progress is used as a signal for the quote fragment to rerun its resume logic.
     */
    @Override
    public void hideProgress() {
        if (quoteFragment != null) {
            quoteFragment.reOnFragmentResume();
        }
    }


    /**
     * Landscape hides the header, title and several containers, including the trade and
     * detail-info containers filled by showTradeFragment and showDetailInfoFragment; the quote
     * container is left visible. Portrait shows them all again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换到横向 隐藏大部分内容
            findViewById(com.tencent.qcloud.tim.uikit.R.id.topView).setVisibility(View.GONE);
            findViewById(2131301659).setVisibility(View.GONE);
            findViewById(R.id.detailTitle).setVisibility(View.GONE);
            findViewById(2131298299).setVisibility(View.GONE);
            findViewById(2131298301).setVisibility(View.GONE);
            findViewById(2131298343).setVisibility(View.GONE);
        } else {
            findViewById(com.tencent.qcloud.tim.uikit.R.id.topView).setVisibility(View.VISIBLE);
            findViewById(2131301659).setVisibility(View.VISIBLE);
            findViewById(R.id.detailTitle).setVisibility(View.VISIBLE);
            findViewById(2131298299).setVisibility(View.VISIBLE);
            findViewById(2131298301).setVisibility(View.VISIBLE);
            findViewById(2131298343).setVisibility(View.VISIBLE);
        }
        // Runs after the visibility changes in both orientations so topView's status-bar padding
        // and height are recalculated for the new layout.
        setStatusBarPaddingAndHeightInsertView(topView);
    }


}
