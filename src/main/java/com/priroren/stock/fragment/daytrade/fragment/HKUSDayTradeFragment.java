/*
 * Shows an intraday margin-trading account screen: it loads the account data with request 747,
 * fills a header (available margin, position profit and loss, market countdown) and a mixed-type
 * list whose sections depend on the display mode "1" to "6" in the response. Taps on list items
 * open stock pages, trade screens, share dialogs or web pages. Other taps send cancel-order,
 * close-position or stop-change requests. Every response comes back through updateViewData, keyed
 * by request id, and most trade responses end by reloading the screen. The selected currency (HKD,
 * USD or CNY) is stored and used to convert the amounts in the header. State shared across these
 * paths is tradeData, the tradeItems list the adapter is built on, cached header entities, and the
 * inherited initRequest that the token callback replays.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.pager.TradeDayHistoryPositionActivity;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.HKUSDayTradeData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.ForeignJsonParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.adapter.DayTradeRecommendAdapter;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.countdown.CountdownView;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.dialog.BaseDialogFragment;
import com.priroren.stock.ui.component.dialog.listener.ShareRequestListener;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.TradeConfirmDialog;
import com.teldavan.library.rx.ToolbarInsetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One fragment acts as its own pull-to-refresh, item-click, child-click and view-click listener.
 * All taps therefore arrive in onClick (switched on view id), onItemClick (switched on item type)
 * or onItemChildClick (switched on item type, then view id).
 */
public class HKUSDayTradeFragment
    extends BaseLazyLoadFragment
    implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Pull-to-refresh container; pulling calls onRefresh, and updateViewData or
     * responseErrorCallBack end the refresh once request 747 succeeds or fails.
     */
    @BindView(R.id.smart_refresh_ui_componentlayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * List of tradeItems laid out by a 12-span GridLayoutManager set in initView.
     */
    @BindView(R.id.com_ui_componentrv_list)
    RecyclerView dayRecyclerView;

    /**
     * Banner that receives every network state change passed to netChanged.
     */
    @BindView(R.id.nov_tips)
    NetworkOutageView novTips;

    /**
     * Available margin, converted to the selected currency and formatted with two decimals in
     * updateSureMoneyView.
     */
    @BindView(R.id.ds_available_margin)
    TextView availableMargin;

    @BindView(R.id.availableMarginTxt)
    TextView availableMarginTxt;

    /**
     * Minimum margin text; it is visible only while the latest sureMoney data carries a non-empty
     * minSureMoney.
     */
    @BindView(R.id.tv_minimum_threshold)
    TextView minimumThreshold;

    @BindView(R.id.fl_bg)
    ConstraintLayout flBg;

    /**
     * Deposit button; onClick opens depositUrl only after a response has supplied one.
     */
    @BindView(R.id.immediately_into_gold)
    TextView immediatelyIntoGold;

    /**
     * Countdown banner. updateFloatView decides its visibility first, then updateDisplayMode hides
     * it again for modes "1", "2" and "3".
     */
    @BindView(R.id.float_view)
    RelativeLayout floatView;

    /**
     * Currency label; it also serves as the anchor for currencyPopup.
     */
    @BindView(R.id.ds_country_currency)
    TextView tradeCurrency;

    @BindView(R.id.opening_pre_title)
    TextView openingPreText;

    @BindView(R.id.opening_type_img)
    ImageView openingTypeImage;

    @BindView(R.id.ds_available_margin_tip)
    ImageView availableMarginImg;

    /**
     * Counts toward either the open time or the close stamp, chosen in updateFloatView.
     */
    @BindView(R.id.count_down_view)
    CountdownView countDownView;

    @BindView(R.id.open_time)
    TextView opentimeText;

    @BindView(R.id.day_top_space)
    View topSpace;

    @BindView(R.id.refresh_header)
    ClassicsHeader refreshHeader;

    @BindView(R.id.bottom_round_view)
    View bottomRoundView;

    /**
     * Position profit-and-loss line, filled by updateSureMoneyView; it is shown only in mode "3"
     * when positions exist.
     */
    @BindView(R.id.ds_position_earn_loss)
    TextView positionEarnLoss;

    /**
     * Latest parsed response for request 747; it stays null until the first successful load. Click
     * handlers that read market or mode values from it rely on the list having been built from it.
     */
    private HKUSDayTradeData tradeData;

    /**
     * Doubles as the tag on every request built here and as the filter updateViewData checks
     * httpUrl against. A subclass would get its own simple name, so tags and the filter stay in
     * step.
     */
    public final String simpleName = getClass().getSimpleName();

    /**
     * The one list instance the adapter is built on. Each build method clears and refills it in
     * place instead of replacing it.
     */
    private List<MultiItemEntity> tradeItems = new ArrayList<>();
    private DayTradeRecommendAdapter adapter;

    FrameLayout frameLayout;

    //持仓标题
    private MultiHeaderEntity positionHeader;

    /**
     * Text for the margin tip dialog; it is overwritten only by non-empty values, so an empty
     * value in a later response keeps the previous text.
     */
    private String tipsText;

    /**
     * Deposit page address; like tipsText it is only replaced by a non-empty value.
     */
    private String depositUrl;

    /**
     * Header and spacer entities are created once on first use and reused on later builds. The
     * type and span values passed to their constructors therefore stay whatever the first creation
     * used.
     */
    private MultiHeaderEntity firstOrderHeader;
    private MultiHeaderEntity dividerEntity;
    private MultiHeaderEntity positionTopHeader;

    private MultiHeaderEntity orderHeader;

    private MultiHeaderEntity earlyReportHeader;

    private MultiHeaderEntity historyHeader;

    private MultiHeaderEntity marginListEntry;

    private MultiHeaderEntity orderSubHeader;

    /**
     * Reset and set again on each build of the matching list; they record whether that section was
     * added.
     */
    boolean hasOrders;
    boolean hasFirstOrder;
    boolean hasRecommend;

    //保证金总额
    private String dlpTotalSureMoney;

    //浮动盈亏    盈亏比例
    private String earnLossAmount, earnLossRate;

    private MultiHeaderEntity recommendHeader;
    private MultiHeaderEntity tipsHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hkday_trade_layout;
    }

    /**
     * Wires the refresh layout, list and click targets. The currency popup is not created here but
     * in onFirstVisible, so currency handling must wait for it.
     */
    @Override
    protected void initView(View rootView) {
        // Applies the status bar inset to the top spacer so the content starts below the status
        // bar.
        ToolbarInsetUtil.applyStatusBarInset(rootView.findViewById(R.id.day_top_space));

        // Taken from the host activity, not from this fragment's own view tree.
        frameLayout = baseActivity.findViewById(R.id.global_fab_frame);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the list always holds the whole response, so load-more
        // stays off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(baseActivity, 12);

        dayRecyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is disabled on the list.
        dayRecyclerView.setNestedScrollingEnabled(false);

        // The adapter receives tradeItems itself, so later clear and add calls act on the same
        // list the adapter holds.
        adapter = new DayTradeRecommendAdapter(tradeItems);

        dayRecyclerView.setAdapter(adapter);

        tradeCurrency.setOnClickListener(this);

        availableMarginImg.setOnClickListener(this);

        immediatelyIntoGold.setOnClickListener(this);

        adapter.setOnItemClickListener(this);

        adapter.setOnItemChildClickListener(this);

    }

    /**
     * Forwards the network state to the banner, and reloads the data when the state change flag is
     * true.
     */
    @Override
    protected void netChanged(boolean isChange) {
        super.netChanged(isChange);
        if (novTips != null){
            novTips.onNetworkChanged(isChange);
        }
        if (isChange) {
            requestDataByCurrency();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.immediately_into_gold:

                // Acts only when a response has set depositUrl. That can only happen in
                // updateSureMoneyInfo after tradeData is assigned, so tradeData is non-null here.
                if(!StockCommonUtils.isEmpty(depositUrl)){
                    ScreenRouter.openWebUrl(depositUrl);
                    MarketKeyUtil.storeValue(baseActivity,"deposite", StockUtils.toSessionState(tradeData.getDlpDisplayMode()));
                }
                break;
            case R.id.ds_available_margin_tip: {
                // The tip dialog has no title and a single dismiss button; nothing is shown until
                // a response has supplied tipsText.
                if(!StockCommonUtils.isEmpty(tipsText)){
                    CommonDialog commonDialog
                        = new CommonDialog.Builder(baseActivity)
                        .hideTitle()
                        .setMessage(tipsText)
                        .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                        .setSingleButton()
                        .create();
                    commonDialog.show();
                }
            }
            break;
            case R.id.ds_country_currency: {

                // Toggles the currency popup. currencyPopup is created in onFirstVisible, so this
                // tap path depends on the fragment having become visible once.
                if (currencyPopup.isShowing()) {
                    currencyPopup.dismiss();
                }else{
                    int width = tradeCurrency.getWidth();
                    // The horizontal offset is the label width minus 102dp. For example, a 300px
                    // label at density 3 gives 300 - 306 = -6, so the popup is shifted 6px left of
                    // the label's left edge.
                    int dx = width- AppEnvironment.dpToPx(102.0F,getActivity());
                    currencyPopup.showAsDropDown(tradeCurrency,dx,0);
                }
            }
            break;

            // Each currency option first stores and recolors the choice through setCurrencyType
            // (which also closes the popup), then reloads. The header amounts are converted again
            // when the reply reaches updateSureMoneyView.
            case R.id.currency_hkd: {
                setCurrencyType(0);
                requestDataByCurrency();
            }
            break;
            case R.id.currency_usd: {
                setCurrencyType(1);
                requestDataByCurrency();
            }
            break;
            case R.id.currency_cny: {
                setCurrencyType(2);
                requestDataByCurrency();
            }
            break;
            //查看历史日融仓位
            case R.id.history_position_entry: {

                // Opens the history screen and clears the stored value under this key. The same
                // pair of actions runs for item type 115 in onItemClick, which also clears a
                // second key.
                baseActivity.moveNextActivity(TradeDayHistoryPositionActivity.class, null);
                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.position.history");
            }
            break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Builds the currency popup before anything can call setCurrencyType, because that method
     * writes to the popup's option views. Loading is shown according to whether a fresh request is
     * still pending.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        initCurrencyPopup();
        setTipView(mSmartRefreshLayout);
        getTipsHelper().showLoading(needRequest, true);
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {
        // Every refresh path (pull, child actions, trade responses) goes through here to
        // requestDataByCurrency, which also clears needRequest.
        super.requestData();
        requestDataByCurrency();
    }

    /**
     * Mirrors onFragmentResume: this stopRefresh pair is also called in onTradeDataLoaded for
     * display modes other than "1" to "3", and TCAgent's page end matches the page start on
     * resume.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if(null!= baseActivity){
            // Both a string key and the request id 747 are passed to stopRefresh.
            baseActivity.stopRefresh("0");
            baseActivity.stopRefresh(747);
        }
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    /**
     * Each time the fragment comes back it marks tab 0 on the parent, restores the saved currency
     * and reloads the data.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        //更新tab栏显示
        notifyParentTab(0);
        // setCurrencyType needs the option views from initCurrencyPopup, so the saved currency is
        // applied only once the popup exists.
        if (currencyPopup != null) {
            setCurrencyType(ForeignTradeManager.getTradeCurrency(baseActivity));
        }
        requestDataByCurrency();
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onNetWorkChange(boolean charge) {
        super.onNetWorkChange(charge);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so events are received only while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscribers are sticky. By EventBus rules, registering delivers the most recent
        // posted LoginEvent and LogoutEvent again, so needRequest is set back to true on each
        // resume after a login or logout has been posted.
        EventBus.getDefault().register(this);
    }

    //登陆事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent loginEvent) {

        AppLogger.error("onUserLogIn is"+needRequest);
        // Only flags that a fresh request is needed; the reload itself happens through the normal
        // resume or visible paths.
        needRequest = true;
    }

    //退出事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogOut(LogoutEvent logoutEvent) {

        AppLogger.error("onUserLogOut is"+needRequest);
        needRequest = true;
        // On logout the shown list is emptied, so account data does not stay on screen. The header
        // views are left as they were.
        if (adapter != null) {
            tradeItems.clear();
            adapter.R0(tradeItems);
        }


    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh takes the same path as any other reload.
        requestData();
    }

    /**
     * 交易校验回调
     */
    TokenCallback dataHandler = new TokenCallback() {
        @Override
        public void onToken(String data) {

            // Called when the token check finishes; the token is passed on to onCheckResult, which
            // feeds it back in as request 232.
            HKUSDayTradeFragment.this.onCheckResult(data);

        }
    };

    /**
     * For request 747 a failure ends the refresh with a failure state and hides the loading view.
     * For 596 only a toast is shown. Failures of any other request id are ignored here.
     */
    @Override
    public void responseErrorCallBack(int reqType, Exception e) {

        if(747==reqType) {

            if(mSmartRefreshLayout!=null) {
                mSmartRefreshLayout.finishRefresh(false);
            }

            if(getTipsHelper()!=null) {
                getTipsHelper().hideLoading();
            }

        }else if(596 == reqType){

            ToastTool.showToast("修改止盈止损接口错误，请重试");;

        }
    }

    @Override
    public void updateViewData(int reqType, String result, String httpUrl) {
        // Drops any response whose httpUrl is not this fragment's simple name; that is the same
        // value set as the tag on each request built here.
        if (!simpleName.equals(httpUrl)) {
            return;
        }

        // The loading dialog is hidden before the request id is checked, so every matched response
        // clears it.
        hideLoading();

        if(747 == reqType){

            if(getTipsHelper()!=null) {
                getTipsHelper().hideLoading();
            }

            if(mSmartRefreshLayout!=null) {
                mSmartRefreshLayout.finishRefresh();
            }

            // The response is parsed into HKUSDayTradeData and handed to onTradeDataLoaded, which
            // stores it and rebuilds both the header and the list.
            parseData(CommonDataParser.fromJson2(result,
                HKUSDayTradeData.class), loadedData -> HKUSDayTradeFragment.this.onTradeDataLoaded(loadedData));

        }else if (reqType == 240){

            TradeForeignBasicData parseTradeBasic = ForeignJsonParser.parseTradeBasic(result);
            // When handleTradeError returns true it has taken over the response (passing
            // dataHandler for a token check), so no toast and no reload happen. Otherwise the
            // reply text is shown and the data reloaded.
            if (ForeignTradeManager.handleTradeError(parseTradeBasic,
                baseActivity, null, dataHandler)) {
                return;
            }
            ToastTool.showToast(parseTradeBasic.getErrorInfo());
            requestDataByCurrency();

        }else if (reqType == 231) {

            hideLoading();
            TradeForeignBasicData data = ForeignJsonParser.parseTradeBasic(result);
            ActivityRequestContext reqCtx = new ActivityRequestContext();
            reqCtx.setTag(simpleName);
            // Same handling as 240, except that a request context tagged with simpleName is
            // passed, and the reload goes through requestData.
            if (ForeignTradeManager.handleTradeError(data, baseActivity, reqCtx, dataHandler)) {
                return;
            }

            ToastTool.showToast(data.getErrorInfo());
            requestData();

        }else if (reqType == 596) {

            TradeForeignBasicData data = ForeignJsonParser.parseTradeBasic(result);

            ActivityRequestContext reqCtx = new ActivityRequestContext();
            reqCtx.setTag(simpleName);

            if (ForeignTradeManager.handleTradeError(data, baseActivity, reqCtx, dataHandler)) {
                return;
            }

            // The stop-change dialog is dismissed only when it exists and is currently showing, so
            // a reply that arrives after the user closed it changes nothing.
            if (updateLossEarnFragment != null && updateLossEarnFragment.getDialog() != null && updateLossEarnFragment.getDialog().isShowing()) {
                updateLossEarnFragment.dismiss();
            }


            ToastTool.showToast(data.getErrorInfo());
            requestData();

        }else if (reqType == 720) {

            TradeForeignBasicData data = ForeignJsonParser.parseTradeBasic(result);
            ActivityRequestContext reqCtx = new ActivityRequestContext();
            reqCtx.setTag(simpleName);
            if (ForeignTradeManager.handleTradeError(data, baseActivity, reqCtx, dataHandler)) {
                return;
            }

            ToastTool.showToast(data.getErrorInfo());

            requestData();

            // After a close-position reply the data is reloaded, then a biometric guide dialog is
            // shown. Both of its buttons finish the host activity.
            DialogTool.showBiometricGuideDialog(baseActivity, new DialogTool.DialogActionCallback(){
                @Override
                public void onCancel() {

                    baseActivity.finish();
                }

                @Override
                public void onDialogClick() {

                    baseActivity.finish();
                }
            });

        }else if (reqType == 232) {

            // Request 232 is the one onCheckResult makes up after a token check. The stored
            // initRequest is passed along with the token result, and the processing dialog is
            // shown only when handleTradeResponse returns true.
            if (ForeignTradeManager.handleTradeResponse(result, initRequest, baseActivity)) {


                showLoading("处理中", true);

            }
        }
    }

    /**
     * Routes a row tap by the item's type. Each branch casts to the bean class the list builders
     * put under that type, so a new item type needs a matching builder entry and a case here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final MultiItemEntity item = this.adapter.getItem(position);

        // A position outside the adapter's data ends the tap here.
        if (item == null) {
            return;
        }

        switch (item.getItemType()) {

            //早间报告
            case 109: {
                // Rows of types 109, 106, 107, 110 and 118 all open the stock page in the same
                // way: the market id and market type code are both derived from the bean's
                // detailed market, and the inner code is turned into a string.
                HKUSDayTradeData.EarlyReportBean earlyReportBean =(HKUSDayTradeData.EarlyReportBean) item;

                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(earlyReportBean.getDetailedMarket()),
                    String.valueOf(earlyReportBean.getInnerCode()),
                    earlyReportBean.getSymbol(),
                    earlyReportBean.getStockName(),StockMarketUtil.toMarketTypeCode(earlyReportBean.getDetailedMarket()));

                // Records the display market of the current data under the early report key.
                MarketKeyUtil.storeValue(baseActivity, "marginaccount.earlybird", MarketKeyUtil.getMarketName(tradeData.getDlpDisplayMarket()));

            }
            break;

            //当前委托
            case 106: {

                final HKUSDayTradeData.OrderListBean orderListBean =(HKUSDayTradeData.OrderListBean) item;
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(orderListBean.getDetailedMarket()),
                    String.valueOf(orderListBean.getInnerCode()),
                    orderListBean.getSymbol(),
                    orderListBean.getStockName(),StockMarketUtil.toMarketTypeCode(orderListBean.getDetailedMarket()));

            }
            break;

            //当前持仓
            case 107: {

                TradeDlpDataBean tradeDlpDataBean =(TradeDlpDataBean) item;
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(tradeDlpDataBean.getDetailedMarket()),
                    String.valueOf(tradeDlpDataBean.getInnerCode()),
                    tradeDlpDataBean.getSymbol(),
                    tradeDlpDataBean.getStockName(),StockMarketUtil.toMarketTypeCode(tradeDlpDataBean.getDetailedMarket()));

            }
            break;

            //其他推荐
            case 110: {

                HKUSDayTradeData.OtherRecommendBean otherRecommendBean =(HKUSDayTradeData.OtherRecommendBean) item;
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(otherRecommendBean.getDetailedMarket()),
                    String.valueOf(otherRecommendBean.getInnerCode()),
                    otherRecommendBean.getSymbol(),
                    otherRecommendBean.getStockName(),StockMarketUtil.toMarketTypeCode(otherRecommendBean.getDetailedMarket()));

            }
            break;

            //风险提示
            case 112: {
                HKUSDayTradeData.DlpTipsBean dlpTipsBean =(HKUSDayTradeData.DlpTipsBean) item;
                if (!StockCommonUtils.isEmpty(dlpTipsBean.getJumpUrl())){
                    ScreenRouter.openWebUrl(dlpTipsBean.getJumpUrl());
                }

                // The tip is matched by title against the first three tips of the current data.
                // The size check keeps getDlpTip(0..2) inside the list; with three or fewer tips
                // no key is cleared, but the jump link above still opens.
                if(tradeData.getDlpTips().size()>2){
                    if(TextUtils.equals(dlpTipsBean.getTitle(),getDlpTip(0).getTitle())){

                        MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.summary");

                    }else if(TextUtils.equals(dlpTipsBean.getTitle(),getDlpTip(1).getTitle())){

                        MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.fee");

                    }else if(TextUtils.equals(dlpTipsBean.getTitle(),getDlpTip(2).getTitle())){

                        MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.depositehelp");
                    }
                }
            }
            break;

            //历史交易
            case 115:{

                // The history row (type 115) opens the same screen as the history_position_entry
                // view and clears two keys instead of one.
                baseActivity.moveNextActivity(TradeDayHistoryPositionActivity.class, null);

                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.position.history");
                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.historyposition");

            }
            break;

            case 114:{

                // The margin list entry row (type 114) starts the day trade flow and clears two
                // keys.
                ForeignTradeManager.startDayTrade(baseActivity);

                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.list");
                MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.margin");

            }

            break;

            case 118:{

                HKUSDayTradeData.TradeReportBean.ListBean listBean = (HKUSDayTradeData.TradeReportBean.ListBean) item;
                ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(listBean.getDetailedMarket()),
                    String.valueOf(listBean.getInnerCode()),
                    listBean.getSymbol(),
                    listBean.getStockName(),StockMarketUtil.toMarketTypeCode(listBean.getDetailedMarket()));

            }
            break;
        }

    }


    /**
     * Routes taps on buttons inside a row: first by item type, then by the id of the tapped child
     * view. Views not matched in a branch do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final MultiItemEntity item = this.adapter.getItem(position);

        if (item == null) {
            return;
        }


        switch (item.getItemType()) {
            //推荐
            case 100:{

                // In a recommendation card (type 100), buyBtn and toTrade both open the trade
                // screen with direction 0, and sellBtn opens it with direction 1. The quantity
                // string is parsed as an int, and only the sell path records an event.
                HKUSDayTradeData.RecommendDlpBean recommendDlpBean = (HKUSDayTradeData.RecommendDlpBean) item;
                int id = view.getId();
                if (id == R.id.buyBtn) {

                    StockQuotesItemHelper.navigateToTradeWithDirection(recommendDlpBean.getDetailedMarket(),
                        recommendDlpBean.getInnerCode(),
                        recommendDlpBean.getSymbol(),
                        recommendDlpBean.getStockName(), false, 0, Integer.parseInt(recommendDlpBean.getQty()));

                } else if (id == R.id.sellBtn) {

                    StockQuotesItemHelper.navigateToTradeWithDirection(recommendDlpBean.getDetailedMarket(),
                        recommendDlpBean.getInnerCode(),
                        recommendDlpBean.getSymbol(),
                        recommendDlpBean.getStockName(), false, 1, Integer.parseInt(recommendDlpBean.getQty()));
                    MarketKeyUtil.storeValue(baseActivity,"marginaccount.recommendation",StockUtils.toSessionState(tradeData.getDlpDisplayMode()));

                } else if (id == R.id.toTrade) {

                    StockQuotesItemHelper.navigateToTradeWithDirection(recommendDlpBean.getDetailedMarket(),
                        recommendDlpBean.getInnerCode(),
                        recommendDlpBean.getSymbol(),
                        recommendDlpBean.getStockName(), false, 0, Integer.parseInt(recommendDlpBean.getQty()));
                }
            }
            break;
            //推荐股票
            case 105:{

                // TradeRecommendBean is also tagged 101 by buildRecommendList, so the type check
                // guards the cast for rows built as type 105.
                if (item instanceof HKUSDayTradeData.TradeRecommendBean) {
                    HKUSDayTradeData.TradeRecommendBean recommend = (HKUSDayTradeData.TradeRecommendBean) item;
                    if(R.id.ds_recommend_buy==view.getId()){

                        StockQuotesItemHelper.navigateToTradeWithType(recommend.getDetailedMarket(),
                            recommend.getInnerCode(),
                            recommend.getSymbol(),
                            recommend.getStockName(),recommend.getIsShort());
                        MarketKeyUtil.storeValue(baseActivity,"marginaccount.ranking",MarketKeyUtil.getMarketName(tradeData.getDlpDisplayMarket()));
                    }
                }
            }
            break;

            //首单优选
            case 101:{

                // Opens trading with the bean's short flag instead of a fixed direction, then
                // records the display market under the first order key.
                HKUSDayTradeData.TradeRecommendBean recommend = (HKUSDayTradeData.TradeRecommendBean) item;
                if(R.id.toTradeBtn==view.getId()){

                    StockQuotesItemHelper.navigateToTradeWithType(recommend.getDetailedMarket(),
                        recommend.getInnerCode(),
                        recommend.getSymbol(),
                        recommend.getStockName(),recommend.getIsShort()
                        );
                    MarketKeyUtil.storeValue(baseActivity,"marginaccount.firstorder",MarketKeyUtil.getMarketName(tradeData.getDlpDisplayMarket()));
                }
            }
            break;

            //交易报告
            case 118: {
                if (item instanceof HKUSDayTradeData.TradeReportBean.ListBean) {
                    final HKUSDayTradeData.TradeReportBean.ListBean reportsBean =(HKUSDayTradeData.TradeReportBean.ListBean) item;
                    if(R.id.report_share_entery==view.getId()){

                        // The report row is itself the share entity, so it is cast and passed
                        // straight to the share dialog.
                        AbsShareDayTradeEntity info = (AbsShareDayTradeEntity) item;
                        ShareDialogs.showShareDialog(baseActivity,info);

                        // The event key depends on whether the display market equals "us" ignoring
                        // case; any other value falls into the hk key.
                        String event = tradeData.getDlpDisplayMarket()
                            .equalsIgnoreCase("us") ? "marginaccount.us.reportshare" : "marginaccount.hk.reportshare";

                        String currentTag="";

                        boolean storeEvent = true;
                        // Report types 1, 2 and 3 map to tags written under that key; any other
                        // type shares the report but records nothing.
                        switch (reportsBean.getType()) {
                            //最佳
                            case 1:
                                currentTag = "best";
                                break;
                                //最差
                            case 2:
                                currentTag = "worst";
                                break;

                            case 3:
                                currentTag = "favorite";
                                break;

                            default:
                                storeEvent = false;
                                break;

                        }
                        if (storeEvent){
                            MarketKeyUtil.storeValue(baseActivity,event,currentTag);
                        }
                    }
                }

            }
            break;

            //当前委托
            case 106:{

                final HKUSDayTradeData.OrderListBean orderListBean =(HKUSDayTradeData.OrderListBean) item;
                if(R.id.revokeLayout==view.getId()){

                    // An order with status "6" is cancelled at once with request 240 and no
                    // confirmation. Other orders go to the confirmation below only when canCancel
                    // is "1".
                    if("6".equals(orderListBean.getOrderStatus())){
                        requestCancelOrder(orderListBean.getOrderNo());
						MarketKeyUtil.clearStoredValue(baseActivity, "marginaccount.order.cancell");
                        return;
                    }



                    // Confirming sends request 231; declining sends nothing.
                    if ("1".equals(orderListBean.getCanCancel())){

                        DialogTool.showInfoDialogWithButtons("确认撤单吗?",
                            null,
                            new DialogTool.DialogClickCallback() {
                                @Override
                                public void onDialogClick() {

                                    requestConfirmCancel(orderListBean.getOrderNo());
                                }
                            }, true);

                    }
                }
            }
            break;

            //当前持仓
            case 107: {

                final TradeDlpDataBean tradeDlpDataBean =(TradeDlpDataBean) item;

                // The default key covers the stop-change button. The close and share buttons
                // replace it, and any other view turns the clear step off.
                String event = "marginaccount.position.edit";

                boolean storeEvent = true;
                switch (view.getId()) {

                    //平仓
                    case R.id.quickBtnFlayout: {

                        // The confirm dialog shows the position's short flag, name, quantity and
                        // price text; the close request is sent only from its confirm callback.
                        TradeConfirmDialog tradeConfirmDialog
                            = new TradeConfirmDialog(baseActivity,
                            tradeDlpDataBean.getIsshort(),
                            tradeDlpDataBean.getStockName(),
                            tradeDlpDataBean.getQuantity(),
                            tradeDlpDataBean.getDeadPriceTxt());
                        tradeConfirmDialog.setOnOrderConfirmListener(new TradeConfirmDialog.OrderConfirmListener() {

                            @Override
                            public void onConfirm(int orderType, String price) {
                                // The order type and price chosen in the dialog are passed on;
                                // closePosition falls back to the last price when the price is
                                // empty.
                                HKUSDayTradeFragment.this.closePosition(tradeDlpDataBean, orderType, price);
                            }
                        });
                        tradeConfirmDialog.show();

                        event = "marginaccount.position.closepositon";
                    }
                    break;

                    //分享
                    case R.id.entrust_coinfly_lottie: {

                        AbsShareDayTradeEntity info = (AbsShareDayTradeEntity) item;
                        ShareDialogs.showShareDialog(baseActivity,info);
                        event = "marginaccount.holding.share";
                        break;
                    }

                    //调整止盈和止损
                    case R.id.stopRationLayout: {

                        // Opens the stop-change dialog for this position's day order id. Its
                        // callback builds request 596.
                        showModifyLossEarnDialog(tradeDlpDataBean.getDayOrderID());
                        break;
                    }

                    default:
                        storeEvent = false;
                }

                if (storeEvent){
                    MarketKeyUtil.clearStoredValue(baseActivity, event);
                }



            }
            break;

            //历史日内融收益
            case 108:{

                // Only the share child of the profit row (type 108) reacts. The key is chosen by
                // market as for reports, and the value is fixed.
                if(R.id.ds_recommend_share == view.getId()){

                    AbsShareDayTradeEntity info = (AbsShareDayTradeEntity) item;

                    ShareDialogs.showShareDialog(baseActivity,info);

                    String event = tradeData.getDlpDisplayMarket().equalsIgnoreCase("us") ?"marginaccount.us.reportshare":"marginaccount.hk.reportshare";
                    MarketKeyUtil.storeValue(baseActivity,event,"profitking");
                }

            }
            break;

            //最近交易
            case 104:{

                if (item instanceof HKUSDayTradeData.RecentTradeBean) {
                    final HKUSDayTradeData.RecentTradeBean recentTransactionBean =(HKUSDayTradeData.RecentTradeBean) item;


                    // The buy button opens trading with the bean's short flag and records the
                    // market. The share button only opens the share dialog.
                    if(R.id.ds_recent_buy_buy == view.getId()){

                        StockQuotesItemHelper.navigateToTradeWithType(recentTransactionBean.getDetailedMarket(), recentTransactionBean.getInnerCode(),
                            recentTransactionBean.getSymbol(), recentTransactionBean.getStockName(),
                            recentTransactionBean.getIsShort());

                        MarketKeyUtil.storeValue(baseActivity,"marginaccount.recentbuy",MarketKeyUtil.getMarketName(tradeData.getDlpDisplayMarket()));

                    }else if(R.id.ds_recent_buy_share == view.getId()){

                        ShareDialogs.showShareDialog(baseActivity,recentTransactionBean);

                    }
                }

            }
            break;
        }


    }

    /**
     * 校验结果交由232请求处理
     */
    private void onCheckResult(String data) {
        // Feeds the token result back as a 232 response. Passing simpleName as the URL makes it
        // pass the filter at the top of updateViewData.
        updateViewData(232, TokenJsonBuilder.encodeToken(data), simpleName);
    }




    /**
     * 查询对应的风险提示说明
     *
     * @param position 下标
     */
    private HKUSDayTradeData.DlpTipsBean getDlpTip(int position) {
        // Callers must check the tip list size first, because an index outside the list throws.
        return tradeData.getDlpTips().get(position);
    }

    /**
     * 远程请求加载数据
     */
    private void requestDataByCurrency() {
        // The currency index picks the code passed to requestDayTradeData. Clearing needRequest
        // marks the pending reload as done.
        requestDayTradeData(currencyCodes[currencyType]);
        needRequest = false;

    }

    /**
     * Builds request 596 with both stop prices and order types for one position. An empty order id
     * sends nothing.
     */
    private void requestModifyLossEarn(String orderId, String lossPrice, String earnPrice, int earnOrdType, int lossOrdType) {
        if (StockCommonUtils.isEmpty(orderId)) {
            return;
        }

        ActivityRequestContext initRequest = new ActivityRequestContext();
        initRequest.setLossPrice(lossPrice);
        initRequest.setEarnPrice(earnPrice);
        initRequest.setEarnCloseOrdType(earnOrdType);
        initRequest.setLossCloseOrdType(lossOrdType);
        initRequest.setDayOrderID(orderId);
        initRequest.setIsdlp(true);
        initRequest.setTag(simpleName);
        initRequest.setRequestID(596);
        addRequestToRequestCache(initRequest);
        // Stored as initRequest so that a later token-check reply (232) is handled with this
        // request.
        this.initRequest = initRequest;

    }


    /**
     * 是否需要远程请求加载数据，默认需要
     */
    private boolean needRequest = true;

    /**
     * 请求数据币种:0港币，1美元，2人民币
     */
    private String[] currencyCodes = new String[]{"HKD", "USD", "CNY"};

    /**
     * 默认港币
     */
    private int currencyType = 0;


    /**
     * The three option views are set only in initCurrencyPopup, and setCurrencyType writes to them
     * without null checks.
     */
    private TextView hkdOption;

    private TextView usdOption;

    private TextView cnyOption;

    /**
     * 币种对应的描述
     */
    private String[] currencyLabels
        = new String[]{"    港币", "    美元", "人民币"};

    /**
     * Null until onFirstVisible. onFragmentResume checks it before touching currency state.
     */
    private PopupWindow currencyPopup;

    //修改止盈止损弹窗
    private HKUSDayUpdateLossEarnFragment updateLossEarnFragment;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HKUSDayTradeFragment newInstance() {
        Bundle args = new Bundle();
        HKUSDayTradeFragment fragment = new HKUSDayTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the HKD, USD and CNY option popup, with this fragment as the click listener for each
     * option. It then applies the stored currency so the label, the option colors and currencyType
     * agree.
     */
    private void initCurrencyPopup() {

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_currency_popup, null);
        currencyPopup = new PopupWindow(popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a non-null background drawable closes when the user touches
        // outside it or presses back.
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());
        hkdOption = (TextView) popupView.findViewById(R.id.currency_hkd);
        usdOption = (TextView) popupView.findViewById(R.id.currency_usd);
        cnyOption = (TextView) popupView.findViewById(R.id.currency_cny);
        hkdOption.setOnClickListener(this);
        usdOption.setOnClickListener(this);
        cnyOption.setOnClickListener(this);

        // currencyType is assigned here and again inside setCurrencyType with the same stored
        // value.
        currencyType = ForeignTradeManager.getTradeCurrency(getContext());
        setCurrencyType(ForeignTradeManager.getTradeCurrency(getContext()));
    }

    /**
     * Shows a full-size stop-change dialog whose submit callback sends request 596. It then hands
     * the dialog all positions and the index of the tapped one.
     */
    private void showModifyLossEarnDialog(String orderId) {


        updateLossEarnFragment = HKUSDayUpdateLossEarnFragment.newInstance(false, false);
        updateLossEarnFragment.setMatchWidth(true);
        updateLossEarnFragment.setMatchHeight(true);
        updateLossEarnFragment.setTradeListener(
            new ShareRequestListener() {
                @Override
                public void onShareRequest(String tradeId, String loss, String earn, int earnOrdType, int lossOrdType) {
                    HKUSDayTradeFragment.this.requestModifyLossEarn(tradeId, loss, earn, earnOrdType, lossOrdType);
                }
            });
        updateLossEarnFragment.showInActivity(baseActivity);
        // Runs after the dialog is shown; updateLossEarnPositions does nothing while tradeData is
        // still null.
        updateLossEarnPositions(orderId);
    }

    private void showUpdateGuideIfNeeded() {
        // The guide is shown once: after the first display the flag is saved as 1, and any other
        // stored value shows it again.
        int value = PreferenceStore.getInitValue(baseActivity, "is_day_trade_update_guide");
        if ( value != 1) {
            BaseDialogFragment updateGuideDialog = new UpdateLossEarnGuideFragment();
            // The width is five sixths of the screen; for a 1080px screen, 1080 - 180 = 900px.
            updateGuideDialog.setWidth(DensityUtils.getScreenWidth(baseActivity) -DensityUtils.getScreenWidth(baseActivity) / 6);
            updateGuideDialog.showInActivity(baseActivity);
            PreferenceStore.saveInitValue(baseActivity, "is_day_trade_update_guide", 1);
        }
    }

    /**
     * Only a TradeTabFragment parent is told about the tab change; any exception from the call is
     * printed and swallowed.
     */
    private void notifyParentTab(int index) {
        try {
            if (getParentFragment() instanceof TradeTabFragment) {
                ((TradeTabFragment) getParentFragment()).notifyTabChanged(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selected option gets color c1 and the others c4. The index also picks the label from
     * currencyLabels, so only 0, 1 and 2 are valid: any other index leaves the colors unchanged
     * and then fails on the array lookup.
     */
    private void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
        if (currencyType == 0) {
            hkdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c1));
            usdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c4));
            cnyOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c4));

        } else if (currencyType == 1) {
            hkdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c4));
            usdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c1));
            cnyOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c4));

        } else if (currencyType == 2) {
            hkdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c4));
            usdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c4));
            cnyOption.setTextColor(ContextCompat.getColor(getContext(), R.color.c1));

        }

        tradeCurrency.setText(currencyLabels[currencyType]);
        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }
        // The choice is persisted, so initCurrencyPopup and onFragmentResume restore it later.
        ForeignTradeManager.saveTradeCurrency(getContext(), currencyType);
    }


    /**
     * 刷新修改止盈止损弹窗的持仓数据
     */
    private void updateLossEarnPositions(String orderId) {

        // Does nothing until a response has been loaded and the dialog created. Called with "-1"
        // from buildOrderAndPositionList, so the index there is normally -1.
        if (updateLossEarnFragment != null && tradeData != null) {

            updateLossEarnFragment.setDataList(tradeData.getPositionList());
            // The dialog receives the full position list plus the index of the matching day order
            // id, or -1 when none matches.
            int position=findPositionIndex(tradeData.getPositionList(),orderId);
            updateLossEarnFragment.setCurrentPosition(position);

        }

    }


    /**
     * Linear scan comparing orderId with each position's day order id, returning the first match.
     * A null orderId throws on the first comparison.
     */
    private int findPositionIndex(List<TradeDlpDataBean> datas,String orderId){

        for (int i=0;i<datas.size();i++){
            if(orderId.equals(datas.get(i).getDayOrderID())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Converts one amount into the base unit, where market type 1 is used unchanged. For example,
     * a US amount of 10 with usRate 0.128 gives 1 / 0.128 * 10 = 78.125.
     */
    private Double convertPriceToBase(Double usRate,Double cnyRate,Double value,String market){

        Double total = 0d;

        try {

            //港币
            if(1 == StockMarketUtil.getMarketType(market)){
                total = value;
            }else if(2 == StockMarketUtil.getMarketType(market)){
                //美元
                total = 1 / usRate * value;
            }else{
                // Any market type other than 1 or 2 is converted with the CNY rate.
                total = 1 / cnyRate * value;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception is thrown, such as a null rate being unboxed, the result stays 0, so
        // that position adds nothing to the total.
        return total;
    }

    private void onTradeDataLoaded(HKUSDayTradeData tradeData1) {

        tradeData = tradeData1;

        // For modes other than "1", "2" and "3" the same stopRefresh pair used on pause is called.
        // The header is then filled before the list, so updateDisplayMode can override the banner
        // visibility that updateFloatView set.
        if (!"1".equals(tradeData.getDlpDisplayMode())
            && !"2".equals(tradeData.getDlpDisplayMode()) && !"3".equals(tradeData.getDlpDisplayMode())) {
            baseActivity.stopRefresh("0");
            baseActivity.stopRefresh(747);
        }

        //头部数据刷新
        updateSureMoneyInfo();

        //主体数据刷新
        updateDisplayMode();

    }

    /**
     * 请求中进中出数据
     */
    private void requestDayTradeData(String currency) {

        // Only the user token, or the device token when there is none, is sent. The reply arrives
        // as request 747.
        List<KeyValueData> datas = new ArrayList<>();
        datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        ActivityRequestContext initRequest = new ActivityRequestContext(747);
        initRequest.setTag(simpleName);
        initRequest.setFragmentRequest(true);
        initRequest.setKeyValueDatas(datas);
        addRequestToRequestCache(initRequest);
    }

    /**
     * 操作平仓
     */
    private void closePosition(final TradeDlpDataBean dlpDataBean, int type, String price) {

        // A null position sends nothing.
        if (dlpDataBean == null) {
            return;
        }

        // An empty price from the confirm dialog falls back to the position's last price.
        if (StockCommonUtils.isEmpty(price)) {
            price = dlpDataBean.getLastPrice();
        }
        // Request 720 carries the position's symbol, market, quantity, stop rates, side and day
        // order id, with the flags that mark it as a close of a day position.
        ActivityRequestContext initRequest = new ActivityRequestContext();
        initRequest.setRequestID(720);
        initRequest.setStockCode(dlpDataBean.getSymbol());
        initRequest.setStockMark(dlpDataBean.getMarket());
        initRequest.setQuantity(dlpDataBean.getQuantity());
        initRequest.setNewPrice(dlpDataBean.getLastPrice());
        initRequest.setStopLossRate(dlpDataBean.getLossrate());
        initRequest.setStopEarnRate(dlpDataBean.getEarnrate());
        initRequest.setOrderType(String.valueOf(type));
        initRequest.setPrice(price);
        initRequest.setType(1);
        initRequest.setBsType(dlpDataBean.getBsType());
        initRequest.setIsdlp(true);
        initRequest.setIsdlpclose("1");
        initRequest.setDayOrderID(dlpDataBean.getDayOrderID());
        initRequest.setIsshort(dlpDataBean.getIsshort());
        initRequest.setTag(simpleName);
        // Stored as initRequest before sending, so a token-check reply for it is handled with this
        // request. The request is sent through the activity rather than through the fragment's own
        // cache.
        this.initRequest = initRequest;
        baseActivity.addRequestToRequestCache(initRequest);
    }


    /**
     * 请求确认取消委托
     */
    private void requestConfirmCancel(String cancelId) {
        // Request 231 for a confirmed cancel; it is stored as initRequest for a possible token
        // check.
        ActivityRequestContext initRequest = new ActivityRequestContext();
        initRequest.setRequestID(231);
        initRequest.setFragmentRequest(true);
        initRequest.setOrderNO(cancelId);
        initRequest.setTag(simpleName);
        this.initRequest = initRequest;
        addRequestToRequestCache(initRequest);
    }

    /**
     * 请求取消委托
     */
    private void requestCancelOrder(String cancelId) {
        // Request 240 for orders cancelled without confirmation; it is not stored as initRequest.
        ActivityRequestContext initRequest = new ActivityRequestContext();
        initRequest.setRequestID(240);
        initRequest.setOrderNO(cancelId);
        initRequest.setTag(simpleName);
        addRequestToRequestCache(initRequest);
    }


    /**
     * 更新头部信息
     */
    private void updateSureMoneyInfo() {

        // The whole header update is skipped when the response has no sureMoney value, so the
        // previous header stays on screen.
        if (tradeData != null && tradeData.getSureMoney() != null && !StockCommonUtils.isEmpty(tradeData.getSureMoney().getSureMoney())) {

            HKUSDayTradeData.SureMoneyBean sureMoneyBean = tradeData.getSureMoney();
            updateFloatView(sureMoneyBean);

            // Tip text and deposit address are kept only when non-empty; see the fields.
            if (!StockCommonUtils.isEmpty(sureMoneyBean.getTips())) {
                tipsText = sureMoneyBean.getTips();
            }

            if (!StockCommonUtils.isEmpty(sureMoneyBean.getDepositUrl())){
                depositUrl = sureMoneyBean.getDepositUrl();
            }

            if(!StockCommonUtils.isEmpty(sureMoneyBean.getMinSureMoney())){
                minimumThreshold.setText(sureMoneyBean.getMinSureMoney());
                minimumThreshold.setVisibility(View.VISIBLE);
            }else{
                minimumThreshold.setVisibility(View.GONE);
            }

            updateSureMoneyView(tradeData);


        }
    }

    /**
     * 保证金与持仓浮动盈亏按当前币种换算显示
     */
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void updateSureMoneyView(HKUSDayTradeData tradeData1) {

        // Sums every position's updown after converting it to the base unit, then converts the
        // sum, the available margin and the total margin to the chosen currency. A parse or
        // conversion failure leaves all header values from the previous load unchanged.
        try {

            final HKUSDayTradeData.SureMoneyBean sureMoneyBean = tradeData1.getSureMoney();
            final List<TradeDlpDataBean>positionList= tradeData1.getPositionList();
            // Conversion rates used both for the base conversion and for moving to USD (1) or CNY
            // (2).
            Double hktous = sureMoneyBean.getHktous();
            Double hktocn = sureMoneyBean.getHktocn();

            Double sureTotalPrice = Double.parseDouble(sureMoneyBean.getDlpTotalSureMoney());
            Double suerPrice = Double.parseDouble(sureMoneyBean.getSureMoney());

            Double totalProfit = 0d;
            Double ratio = 0d;

            // An empty or null position list leaves the profit at 0.
            if(!StockCommonUtils.isListEmpty(positionList)){
                for (int i = 0; i < positionList.size(); i++) {

                    TradeDlpDataBean dataBean=positionList.get(i);
                    Double updown = Double.parseDouble(dataBean.getUpdown());
                    totalProfit = totalProfit +convertPriceToBase(hktous,hktocn,updown,dataBean.getMarket());
                }
            }

            // Currency 0 keeps base amounts. For example, a total of 78.125 times hktous 0.128
            // shows 10.00 in USD.
            if(currencyType!=0){

                if(1==currencyType){
                    totalProfit= totalProfit*hktous;
                    suerPrice = suerPrice*hktous;
                    sureTotalPrice = sureTotalPrice*hktous;

                }else if(2==currencyType){

                    totalProfit= totalProfit*hktocn;
                    suerPrice = suerPrice*hktocn;
                    sureTotalPrice = sureTotalPrice*hktocn;

                }
            }

            // The ratio is computed only when both values are nonzero, so an empty account shows
            // 0.00% instead of a division by zero. For example, 78.125 / 1000 * 100 = 7.8125,
            // shown as "7.81%".
            if(0D!=totalProfit&&0D!=sureTotalPrice){
                ratio = 100*(totalProfit/sureTotalPrice);
            }

            // The amounts are formatted with two decimals for display.
            earnLossAmount = StockQuoteFormatter.dashIfEmpty(String.format("%.2f",totalProfit));
            earnLossRate = StockQuoteFormatter.dashIfEmpty(String.format("%.2f",ratio))+"%";
            dlpTotalSureMoney = StockQuoteFormatter.dashIfEmpty(String.format("%.2f",sureTotalPrice));
            availableMargin.setText(StockQuoteFormatter.dashIfEmpty(String.format("%.2f",suerPrice)));
            positionEarnLoss.setText(String.format("持仓浮动盈亏    %1$s(%2$s)",earnLossAmount,earnLossRate));

        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 根据展示模式刷新列表
     */
    private void updateDisplayMode() {

        // A response without a display mode leaves the list and the profit line as they were.
        if (tradeData == null || StockCommonUtils.isEmpty(tradeData.getDlpDisplayMode())) {
            return;
        }

        final String currentMode = tradeData.getDlpDisplayMode();
        // The profit line appears only in mode "3" and only when positions exist.
        if("3".equals(currentMode)){
            if(!StockCommonUtils.isListEmpty(tradeData.getPositionList())){
                positionEarnLoss.setVisibility(View.VISIBLE);
            }else{
                positionEarnLoss.setVisibility(View.GONE);
            }
        }else{
            positionEarnLoss.setVisibility(View.GONE);
        }

        // Modes "1" to "3" never show the countdown banner, whatever updateFloatView decided.
        if ("1".equals(currentMode) || "2".equals(currentMode) || "3".equals(currentMode)) {
            floatView.setVisibility(View.GONE);
        }

        // Modes "1" and "4" share one builder, which checks the mode to decide whether to add the
        // first order section. An unlisted mode leaves the previous list in place.
        switch (currentMode) {
            case "1":
            case "4": {
                buildRecommendList(currentMode);
            }
            break;

            //最近交易
            case "2": {
                buildRecentTradeList();
            }
            break;

            //委托与持仓
            case "3": {
                buildOrderAndPositionList();
            }
            break;

            case "5": {
                buildTradeReportList();
            }
            break;

            case "6": {
                buildOtherRecommendList();
            }
            break;
        }

    }

    /**
     * 交易报告栏
     */
    private void buildTradeReportList(){
        // Order: report summary and its rows, history entry, early report header and reports,
        // divider, tips header and tips, then the margin list entry.
        tradeItems.clear();

        //交易总结
        HKUSDayTradeData.TradeReportBean tradeReportBean =tradeData.getTradeReport();
        if(tradeReportBean!=null){

            // The summary bean is added before its own list rows, which are added as separate
            // items.
            tradeItems.add(tradeReportBean);

            if(tradeReportBean.getList()!=null&&tradeReportBean.getList().size()>0){

                tradeItems.addAll(tradeReportBean.getList());

            }
        }

        // The history entry appears only when the response gives a history count, and its title
        // shows that count.
        if(!StockCommonUtils.isEmpty(tradeData.getDlpHisPosCount())){

            if(historyHeader==null){
                historyHeader = new MultiHeaderEntity("",0,115);
            }
            historyHeader.setTitle(String.format("查看历史日内融(%s)",tradeData.getDlpHisPosCount()));
            tradeItems.add(historyHeader);

        }

        //早间报告
        if(earlyReportHeader==null){

            // The title is refreshed on every load that has reports, so it follows the market
            // of the current data.
            earlyReportHeader = new MultiHeaderEntity("",0,119);
        }
        if(tradeData.getEarlyReport()!=null&&tradeData.getEarlyReport().size()>0){
            // The title uses the hk strings when the first report's market is "hk", ignoring case;
            // otherwise it uses the US strings.
            earlyReportHeader.setTitle((tradeData.getEarlyReport().get(0).getMarket().equalsIgnoreCase("hk")?StockUtils.getStringById(R.string.morning_paper_hk_title)+"/"+StockUtils.getStringById(R.string.morning_paper_hk_subtitle) :StockUtils.getStringById(R.string.morning_paper_us_title) +"/"+StockUtils.getStringById(R.string.morning_paper_us_subtitle)));
        }

        // getEarlyReport may be null here, so its entries are added only when present.
        tradeItems.add(earlyReportHeader);

        List<HKUSDayTradeData.EarlyReportBean> reportsBeans =tradeData.getEarlyReport();
        if(reportsBeans!=null){
            tradeItems.addAll(reportsBeans);
        }

        //分割线
        if(dividerEntity==null){
            // The divider is only created here when no earlier build created it.
            dividerEntity = new MultiHeaderEntity("",0,113);
        }
        tradeItems.add(dividerEntity);

        //风险提醒
        if(tipsHeader==null){
            tipsHeader = new MultiHeaderEntity("",0,121);
        }

        tradeItems.add(tipsHeader);

        // Tips are appended after their header; the header itself is added even with no tips.
        if(tradeData.getDlpTips()!=null&&!StockCommonUtils.isListEmpty(tradeData.getDlpTips())){
            tradeItems.addAll(tradeData.getDlpTips());
        }

        if(marginListEntry==null){
            marginListEntry = new MultiHeaderEntity("",0,114);
        }

        tradeItems.add(marginListEntry);
        // The rebuilt tradeItems list is passed to R0.
        adapter.R0(tradeItems);
    }


    /**
     * 其他推荐栏
     */
    private void buildOtherRecommendList(){
        // Same layout as buildTradeReportList, but it starts with the single other-recommend bean
        // instead of the report summary and its rows.
        tradeItems.clear();


        final HKUSDayTradeData.OtherRecommendBean reportsBeans =tradeData.getOtherRecommend();

        // A missing other-recommend bean simply leaves the list to start with the history entry or
        // the early report header.
        if(reportsBeans!=null){

            tradeItems.add(reportsBeans);
        }


        if(!StockCommonUtils.isEmpty(tradeData.getDlpHisPosCount())){

            if(historyHeader==null){
                historyHeader = new MultiHeaderEntity("",0,115);
            }
            historyHeader.setTitle(String.format("查看历史日内融(%s)",tradeData.getDlpHisPosCount()));
            tradeItems.add(historyHeader);

        }

        //早间报告
        if(earlyReportHeader==null){

            earlyReportHeader = new MultiHeaderEntity("",0,119);
        }
        if(tradeData.getEarlyReport()!=null&&tradeData.getEarlyReport().size()>0){
            earlyReportHeader.setTitle((tradeData.getEarlyReport().get(0).getMarket().equalsIgnoreCase("hk")?StockUtils.getStringById(R.string.morning_paper_hk_title)+"/"+StockUtils.getStringById(R.string.morning_paper_hk_subtitle) :StockUtils.getStringById(R.string.morning_paper_us_title) +"/"+StockUtils.getStringById(R.string.morning_paper_us_subtitle)));
        }

        tradeItems.add(earlyReportHeader);

        List<HKUSDayTradeData.EarlyReportBean> data =tradeData.getEarlyReport();
        if(data!=null){
            tradeItems.addAll(data);
        }

        //分割线
        if(dividerEntity==null){
            dividerEntity = new MultiHeaderEntity("",0,113);
        }
        tradeItems.add(dividerEntity);

        //风险提醒
        if(tipsHeader==null){
            tipsHeader = new MultiHeaderEntity("",0,121);
        }

        tradeItems.add(tipsHeader);

        if(tradeData.getDlpTips()!=null&&!StockCommonUtils.isListEmpty(tradeData.getDlpTips())){
            tradeItems.addAll(tradeData.getDlpTips());
        }

        if(marginListEntry==null){
            marginListEntry = new MultiHeaderEntity("",0,114);
        }

        tradeItems.add(marginListEntry);
        adapter.R0(tradeItems);
    }

    private void updateFloatView(HKUSDayTradeData.SureMoneyBean sureMoneyBean) {
        // No countdown text hides the banner completely. Otherwise the market value picks the icon
        // and background, and markets outside 3 to 7 hide the icon.
        if (TextUtils.isEmpty(sureMoneyBean.getCountDownText())) {
            floatView.setVisibility(View.GONE);
        } else {
            floatView.setVisibility(View.VISIBLE);
            openingTypeImage.setVisibility(View.VISIBLE);
            // Market values 3 and 5 use the same icon and background, and so do 4 and 6.
            switch (sureMoneyBean.getMarket()) {
                case 3:
                    openingTypeImage.setImageResource(2131231699);
                    floatView.setBackgroundResource(R.drawable.shape_blue_gradual_rectangle_bg);
                    break;
                case 4:
                    openingTypeImage.setImageResource(2131231701);
                    floatView.setBackgroundResource(R.drawable.shape_purple_gradual_rectangle_bg);
                    break;
                case 5:
                    openingTypeImage.setImageResource(2131231699);
                    floatView.setBackgroundResource(R.drawable.shape_blue_gradual_rectangle_bg);
                    break;
                case 6:
                    openingTypeImage.setImageResource(2131231701);
                    floatView.setBackgroundResource(R.drawable.shape_purple_gradual_rectangle_bg);
                    break;
                case 7:
                    openingTypeImage.setImageResource(2131231700);
                    floatView.setBackgroundResource(R.drawable.shape_darkpurple_gradual_rectangle_bg);
                    break;
                default:
                    openingTypeImage.setVisibility(View.GONE);
                    break;
            }
            openingPreText.setText(sureMoneyBean.getCountDownText());
            if (TextUtils.isEmpty(sureMoneyBean.getOpenTimeText())) {
                opentimeText.setVisibility(View.GONE);
            } else {
                opentimeText.setVisibility(View.VISIBLE);
                opentimeText.setText(sureMoneyBean.getOpenTimeText());
            }
            // The open time takes priority. The close stamp is used only when the open time is not
            // positive, and with neither the countdown is hidden.
            if (sureMoneyBean.getNowTime() > 0 && sureMoneyBean.getOpenTime() > 0) {//开市时间和关市时间
                countDownView.setVisibility(View.VISIBLE);
                countDownView.start(sureMoneyBean.getNowTime(), sureMoneyBean.getOpenTime());
            } else if (sureMoneyBean.getNowTime() > 0 && sureMoneyBean.getCloseStamp() > 0) {
                countDownView.setVisibility(View.VISIBLE);
                countDownView.start(sureMoneyBean.getNowTime(), sureMoneyBean.getCloseStamp());
            } else {
                countDownView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 委托与持仓列表
     */
    private void buildOrderAndPositionList() {

        // Order: order header, sub header and orders, a spacer only when orders exist, position
        // header and positions, then the history entry.
        tradeItems.clear();

        // Reset before each build so the spacer check below reflects only this response.
        hasOrders = false;
        //委托列表
        if (!StockCommonUtils.isListEmpty(tradeData.getOrderList())) {
            hasOrders = true;
            List<HKUSDayTradeData.OrderListBean> orderList = tradeData.getOrderList();

            if(orderHeader==null){
                //当前委托
                orderHeader = new MultiHeaderEntity("",120,116);
            }
            orderHeader.setTitle(String.format("当前委托(%s)",String.valueOf(orderList.size())));
            tradeItems.add(orderHeader);
            if(orderSubHeader==null){
                orderSubHeader = new MultiHeaderEntity("",0,120);
            }
            tradeItems.add(orderSubHeader);
            tradeItems.addAll(orderList);
        }

        //处理持仓
        if (!StockCommonUtils.isListEmpty(tradeData.getPositionList())) {

            //增加空白位置
            if (hasOrders) {
                // The spacer separates the positions from the orders above, so it is added only
                // when the order section was added.
                if(positionTopHeader==null){
                    positionTopHeader= new MultiHeaderEntity("",107,117);
                }
                tradeItems.add(positionTopHeader);
            }
            //当前持仓
            List<TradeDlpDataBean> positionList = tradeData.getPositionList();
            if(positionHeader==null){
                positionHeader = new MultiHeaderEntity("",107,116);
            }
            positionHeader.setTitle(String.format("当前持仓(%s)",String.valueOf(positionList.size())));
            tradeItems.add(positionHeader);
            tradeItems.addAll(positionList);
            // Passes a stop-change dialog that is still open the new position list.
            updateLossEarnPositions("-1");
            // Reached only when positions exist, so the one-time guide appears the first time a
            // position list is shown.
            showUpdateGuideIfNeeded();
        }

        if(!StockCommonUtils.isEmpty(tradeData.getDlpHisPosCount())){

            if(historyHeader==null){
                historyHeader = new MultiHeaderEntity("",0,115);
            }

            historyHeader.setTitle(String.format("查看历史日内融(%s)",tradeData.getDlpHisPosCount()));
            tradeItems.add(historyHeader);

        }
        adapter.R0(tradeItems);
    }


    /**
     * 推荐列表
     */
    private void buildRecommendList(String currentMode) {

        // Builds the list for modes "1" and "4": the recommendation card, the history entry, the
        // first order section (mode "1" only), then profit, reasons, tips and the margin list
        // entry.
        tradeItems.clear();

        hasRecommend = false;

        //推荐
        if (tradeData.getRecommendDlp() != null && !StockCommonUtils.isEmpty(tradeData.getRecommendDlp().getStockName())) {
            // The card is added only when the recommendation has a stock name.
            hasRecommend = true;
            tradeItems.add(tradeData.getRecommendDlp());

        }

        if(!StockCommonUtils.isEmpty(tradeData.getDlpHisPosCount())){

            if(historyHeader==null){
                // The type passed here depends on whether the card was added, but it is fixed at
                // first creation because the header is cached.
                historyHeader = new MultiHeaderEntity("",hasRecommend?100:0,115);
            }

            historyHeader.setTitle(String.format("查看历史日内融(%s)",tradeData.getDlpHisPosCount()));
            tradeItems.add(historyHeader);
            // After the history entry the flag is true even without a recommendation card.
            hasRecommend = true;
        }
        hasFirstOrder = false;

        //首单优选列表
        if ("1".equals(currentMode) && !StockCommonUtils.isListEmpty(tradeData.getTradeRecommend())) {
            // The first order header is created with the fixed title used here.
            hasFirstOrder = true;
            if(firstOrderHeader==null){
                firstOrderHeader = new MultiHeaderEntity("首单优选",101,116);
            }
            tradeItems.add(firstOrderHeader);
            for (int i = 0; i < tradeData.getTradeRecommend().size(); i++) {

                HKUSDayTradeData.TradeRecommendBean tradeRecommendBean = tradeData.getTradeRecommend().get(i);
                // Each bean is tagged 101 so onItemChildClick routes its buttons to the first
                // order branch; buildRecentTradeList tags the same bean class 105.
                tradeRecommendBean.setItemTYpe(101);

                // Only the first bean in the section is marked with setFirstPosition.
                if (i == 0) {
                    tradeRecommendBean.setFirstPosition();
                }
                tradeItems.add(tradeRecommendBean);
            }

            if(dividerEntity==null){
                dividerEntity = new MultiHeaderEntity("",0,113);
            }
            tradeItems.add(dividerEntity);
        }

        //均值利润率
        if (tradeData.getDlpProfitReport() != null && !StockCommonUtils.isEmpty(tradeData.getDlpProfitReport().getAvgProfit())) {
            tradeItems.add(tradeData.getDlpProfitReport());

        }

        //为什么选择他们
        if (tradeData.getWhyChoose() != null && !StockCommonUtils.isListEmpty(tradeData.getWhyChoose().getList())) {

            tradeItems.add(tradeData.getWhyChoose());
        }


        //风险提醒
        if (tradeData.getDlpTips() != null && !StockCommonUtils.isListEmpty(tradeData.getDlpTips())){
            tradeItems.addAll(tradeData.getDlpTips());
        }


        if(marginListEntry==null){
            marginListEntry = new MultiHeaderEntity("",0,114);
        }

        tradeItems.add(marginListEntry);
        // The rebuilt tradeItems list is passed to R0.
        adapter.R0(tradeItems);

    }


    /**
     * 最近交易与推荐列表
     */
    private void buildRecentTradeList() {

        // Builds the list for mode "2": the rolling list, the recent trade card with the history
        // entry and a divider, the recommendations, the tips, then the margin list entry.
        tradeItems.clear();

        HKUSDayTradeData.RollListInner lastDays = tradeData.getRollDataList();
        // The raw-type cast skips the element type check of tradeItems, so the rolling list goes
        // in as one element.
        if (lastDays != null && lastDays.size() > 0) {
            // 整个列表作为一项加入
            ((List) tradeItems).add(lastDays);
        }

        //最近交易
        if (tradeData.getRecentTrade() != null) {

            final HKUSDayTradeData.RecentTradeBean recentTransactionBean = tradeData.getRecentTrade();
            //保证数据完整显示

            if (!TextUtils.isEmpty(recentTransactionBean.getHoldTime())

                && !TextUtils.isEmpty(recentTransactionBean.getSureMoney())
                && !TextUtils.isEmpty(recentTransactionBean.getLastPrice())) {

                tradeItems.add(recentTransactionBean);

                if(!StockCommonUtils.isEmpty(tradeData.getDlpHisPosCount())){

                    if(historyHeader==null){
                        historyHeader = new MultiHeaderEntity("",0,115);
                    }
                    historyHeader.setTitle(String.format("查看历史日内融(%s)",tradeData.getDlpHisPosCount()));
                    tradeItems.add(historyHeader);


                    if(dividerEntity==null){
                        dividerEntity = new MultiHeaderEntity("",0,117);
                    }
                    tradeItems.add(dividerEntity);

                }
            }
        }


        //推荐
        List<HKUSDayTradeData.TradeRecommendBean> recommends = tradeData.getTradeRecommend();
        // Recommendations get their own header and are tagged 105, which onItemChildClick handles
        // with an instanceof check.
        if (recommends != null && recommends.size() > 0) {

            if(recommendHeader==null){
                recommendHeader = new MultiHeaderEntity("",0,122);
            }
            tradeItems.add(recommendHeader);
            for (int i = 0; i < recommends.size(); i++) {

                HKUSDayTradeData.TradeRecommendBean tradeRecommendBean = recommends.get(i);
                // Changes the bean's item type in place; the type a bean last received decides
                // which child-click branch it reaches.
                tradeRecommendBean.setItemTYpe(105);
                tradeItems.add(tradeRecommendBean);
            }

        }


        //风险提醒
        if(tipsHeader==null){
            tipsHeader = new MultiHeaderEntity("",0,121);
        }

        tradeItems.add(tipsHeader);

        if (tradeData.getDlpTips() != null && !StockCommonUtils.isListEmpty(tradeData.getDlpTips())){
            tradeItems.addAll(tradeData.getDlpTips());
        }


        if(marginListEntry==null){
            marginListEntry = new MultiHeaderEntity("",0,114);
        }

        tradeItems.add(marginListEntry);
        // The rebuilt tradeItems list is passed to R0.
        adapter.R0(tradeItems);
    }
}
