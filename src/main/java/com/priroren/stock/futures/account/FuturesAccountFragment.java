/*
 * Shows a futures account screen: a header with a risk-level icon and a flashing warning bar, fund
 * figures shown in a chosen currency, a grid of shortcut icons, and four tabbed list pages for
 * intraday holdings, positions, orders and condition orders. onFirstVisible builds the refresh
 * views, pager, icon grid and currency popup, then registers with EventBus. Resume, network
 * recovery, pull-to-refresh and currency choice each call requestData, which queues three tagged
 * requests. updateViewData routes each response by request ID: position data fills the four child
 * list fragments and tab titles and then posts a delayed tab auto-switch, money data stores
 * exchange rates before formatting the fund texts, and icon data updates the grid. initialState
 * and pendingEntrustTab hold a sticky tab-switch event until the first position data has been
 * shown.
 */
package com.priroren.stock.futures.account;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.riskmanage.view.RiskManageActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.EntrustFuturesOrderTitleBean;
import com.priroren.stock.data.entity.FuturesAccessData;
import com.priroren.stock.data.entity.FuturesAccountIconJumpData;
import com.priroren.stock.data.entity.FuturesAccountMoneyData;
import com.priroren.stock.data.entity.FuturesTradePositionLisData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradePlaceholder;
import com.priroren.stock.fragment.daytrade.DaySettingActivity;
import com.priroren.stock.fragment.trade.fragments.TradePlaceholder;
import com.priroren.stock.fragment.trade.fragments.TradePwdActivity;
import com.priroren.stock.futures.account.history.FuturesForeignHistoryPositionActivity;
import com.priroren.stock.futures.account.history.FuturesTriggerConditionsOrderActivity;
import com.priroren.stock.futures.account.history.TradeFuturesRecordActivity;
import com.priroren.stock.futures.data.entity.FuturesTradeDlpDataBean;
import com.priroren.stock.futures.trade.detail.FuturesStockSearchActivity;
import com.priroren.stock.ui.adapter.FuturesAccessAdapter;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.futures.token.StopOrderUtils;
import com.priroren.stock.statement.activity.DailyStatementActivity;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemsClickListener;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * [期货账户页面]
 */
public class FuturesAccountFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    /**
     * Tag set on every request sent here; updateViewData only handles a response whose cache tag
     * equals this value, so responses for other requesters are ignored.
     */
    final String requestTag = this.getClass().getSimpleName();

    ////////////////////头部栏///////////////////////////////
    private ImageView backIcon;
    private TextView headerTitle;
    private ImageView safeLevelIcon;

    /**
     * The four list pages in tab order, built in setupPagerAdapter and served by
     * FuturesPagerAdapter; an index here is the same as the tab index and the tabTitles index.
     */
    private ArrayList<Fragment> pageFragments;

    private NetworkOutageView networkOutageView;

    ///////////////// 货币切换////////////////////
    private String[] currencyNames = {"港币", "美元", "人民币"};
    /**
     * Parallel to currencyNames: currencyIndex picks both the label shown and the code sent with
     * the money request and used for conversion. Indexes 0, 1 and 2 match the HKD, USD and CNY
     * popup options handled in onClick.
     */
    private String[] currencyCodes = {"HKD", "USD", "CNY"};
    /**
     * Overwritten from the saved preference in initCurrencyPopup; selectCurrency saves it again on
     * every change.
     */
    private int currencyIndex = 0;
    private TextView currencyText;
    private PopupWindow currencyPopup;
    private TextView hkdOption;
    private TextView usdOption;
    private TextView cnyOption;
    /**
     * Both rates are copied from each successful money response before updateMoneyTexts reads
     * them, and stay 0.0 until the first such response.
     */
    private double usdToCnyRate;        //当前美元兑换人民币汇率
    private double usdToHkdRate;        //当前美元兑换港币汇率
    private TextView equityText;
    private TextView availableFundText;
    private TextView profitText;

    /////////////////风控警告/////////////////////////
    private TextView safeWarnText;
    /**
     * Loaded on the first non-empty warning text and reused for every later response.
     */
    private Animation warnAnimation;
    /**
     * Makes the flash start at most once per fragment instance, even though each money response
     * rewrites the warning text.
     */
    private boolean warnPlayed = false;
    /**
     * Read from the arguments in onCreate; decides what the close-header click does.
     */
    private boolean fromHkTrade;

    /////////////////Icons/////////////////////////
    private RecyclerView recyclerView;
    private FuturesAccessAdapter iconAdapter;

    private SmartRefreshLayout refreshLayout;

    /////////////////TabPager/////////////////////////
    private FixHeightViewPager pager;
    private TabSegment tabSegment;
    /**
     * bindPositionData replaces entries 0 to 3 with set, so it relies on setupPagerAdapter having
     * added the four placeholder titles first.
     */
    private ArrayList<String> tabTitles = new ArrayList<String>();

    /**
     * Header rows are created on first need and then reused for every later response, so a history
     * header keeps its last title and is passed on again in later calls.
     */
    private MultiHeaderEntity positionHeader;
    private MultiHeaderEntity conditionHeader;
    private MultiHeaderEntity dlpHeader;
    private MultiHeaderEntity hisPositionHeader;
    private MultiHeaderEntity hisConditionHeader;

    /**
     * Kept so the bind methods can push data straight into each page; they are null until
     * setupPagerAdapter runs, which is why each bind method checks for null.
     */
    private AccountFuturesListFragment dlpListFragment;          //日内融列表页面
    private AccountFuturesListFragment positionListFragment;     //当前持仓列表页面
    private AccountFuturesListFragment orderListFragment;        //当前委托列表页面
    private AccountFuturesListFragment conditionListFragment;    //当前条件单列表页面

    private LinearLayout safeWarnContainer;

    /**
     * Stays true until autoSelectPositionTab first runs; while true, the sticky tab event only
     * records pendingEntrustTab instead of moving the pager.
     */
    private boolean initialState = true;
    //需要切换到持仓列表
    private boolean pendingEntrustTab;
    //切换到当前持仓列表
    private boolean autoSwitchPending = true;
    //ICONS选择时数据
    private FuturesAccountIconJumpData iconJumpData;
    //////////////账户资金数据////////////////////
    private FuturesAccountMoneyData moneyData;
    //////////////持仓数据////////////////////
    private FuturesTradePositionLisData positionData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_futures_account_layout;
    }

    /**
     * Binds only the header and warning views; the currency, refresh, pager and icon views are
     * bound later from onFirstVisible.
     */
    @Override
    protected void initView(View view) {
        backIcon = view.findViewById(R.id.icon_back);
        headerTitle = view.findViewById(R.id.tv_title);
        safeLevelIcon = view.findViewById(R.id.icon_safe_level);
        backIcon.setOnClickListener(this);

        availableFundText = view.findViewById(R.id.tv_available_funds);
        safeWarnText = view.findViewById(R.id.tv_safe_account_warn);
        safeWarnContainer = view.findViewById(R.id.ll_safe_account_warn);
        safeWarnContainer.setOnClickListener(this);
        //顶部状态栏处理
        initStatusBar(view.findViewById(R.id.head_view));
    }

    private void initStatusBar(View headView) {
        StatusBarUtil.enableImmersive(baseActivity);
        StatusBarUtil.applyStatusBarPadding(headView, baseActivity);
    }

    /**
     * Passes the new state to the outage view and reloads all three requests when the network
     * comes back; nothing is requested when it is lost.
     */
    @Override
    public void netChanged(boolean netWorkAvail) {
        super.netChanged(netWorkAvail);
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(netWorkAvail);
        }
        if (netWorkAvail) {
            requestData();
        }
    }

    /**
     * One handler for the header, the popup options and the warning bar, chosen by view ID. The
     * popup's x offset is the label width minus AppEnvironment.dpToPx(102); for example, if that
     * call returns 306 for a 300-wide label, the offset is −6, which moves the popup slightly left
     * of the label's start.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_currency) {
            if (currencyPopup != null && currencyPopup.isShowing()) {
                currencyPopup.dismiss();
            } else {
                int offset = currencyText.getWidth() - AppEnvironment.dpToPx(102.0F, getActivity());
                currencyPopup.showAsDropDown(currencyText, offset, 0);
            }
        } else if (view.getId() == R.id.tv_hkd_option) {
            // Each option first runs selectCurrency (colours, label, saved index, popup dismissed)
            // and then reloads, so the money request goes out with the new currency code.
            selectCurrency(0);
            requestData();
        } else if (view.getId() == R.id.tv_usd_option) {
            selectCurrency(1);
            requestData();
        } else if (view.getId() == R.id.tv_cny_option) {
            selectCurrency(2);
            requestData();
        } else if (view.getId() == R.id.tv_close_header) {
            // When opened from the HK trade screen, this opens the trade entry with type 2 and
            // finishes the host activity; otherwise it posts a DayTradePlaceholder event for a
            // subscriber to handle.
            if (fromHkTrade) {
                ForeignTradeManager.openTradeEntryWithType(baseActivity, false, 2);
                baseActivity.finish();
            } else {
                EventBus.getDefault().post(new DayTradePlaceholder());
            }
        } else if (view.getId() == R.id.ll_safe_account_warn) {
            // 保证金详情
            RiskManageActivity.start(baseActivity, 0, currencyCodes[currencyIndex]);
        } else if (view.getId() == R.id.icon_back) {
            closePage();
        }
    }

    @Override
    public void responseErrorCallBack(final int requestId, Exception exception) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
        }
        // 项目独自的请求错误逻辑
        if (getTipsHelper() != null) getTipsHelper().hideLoading();
    }


    /****************************核心方法区域****************************/
    // 创建一个静态方法
    public static FuturesAccountFragment newInstance() {
        Bundle args = new Bundle();
        FuturesAccountFragment fragment = new FuturesAccountFragment();
        // Only "tag" is put here, so an instance made by newInstance has no fromHkTradeActivity
        // flag and onCreate leaves fromHkTrade false.
        args.putString("tag", "HKTradeFragment");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to false when the key is missing; when there are no arguments at all, the
            // field keeps its default value of false.
            fromHkTrade = bundle.getBoolean("fromHkTradeActivity",false);
        }
    }

    /**
     * Highlights the chosen option with t_7 and gives the other two t_4 in day mode or t_6
     * otherwise. The "!isDayMode() ? t_6 : t_4" form makes the same choice as "isDayMode() ? t_4 :
     * t_6". The option views must already be bound by initCurrencyPopup. An index outside 0–2
     * skips the colouring, but currencyNames[index] then throws.
     */
    private void selectCurrency(int index) {
        currencyIndex = index;
        if (index == 0) {
            hkdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.t_7));
            usdOption.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.t_4 : R.color.t_6));
            cnyOption.setTextColor(ContextCompat.getColor(getContext(), !MyApplicationLike.isDayMode() ? R.color.t_6 : R.color.t_4));
        } else if (index == 1) {
            hkdOption.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.t_4 : R.color.t_6));
            usdOption.setTextColor(ContextCompat.getColor(getContext(), R.color.t_7));
            cnyOption.setTextColor(ContextCompat.getColor(getContext(), !MyApplicationLike.isDayMode() ? R.color.t_6 : R.color.t_4));
        } else if (index == 2) {
            hkdOption.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.t_4 : R.color.t_6));
            usdOption.setTextColor(ContextCompat.getColor(getContext(), !MyApplicationLike.isDayMode() ? R.color.t_6 : R.color.t_4));
            cnyOption.setTextColor(ContextCompat.getColor(getContext(), R.color.t_7));
        }
        if (currencyText != null) {
            currencyText.setText(currencyNames[index]);
        }
        if (currencyPopup != null) {
            currencyPopup.dismiss();
        }
        // Saves the index so initCurrencyPopup restores the same currency the next time the
        // fragment is created.
        ForeignTradeManager.saveTradeCurrency(getContext(), index);
    }

    private void refreshTabTitles() {
        // Pushes each title into tabSegment by position and then refreshes it, so tabSegment must
        // already have a tab for every entry in tabTitles.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabSegment.setTabText(i, tabTitles.get(i));
        }
        tabSegment.notifyDataSetChanged();
    }

    /**
     * Fills the four list pages first, then rebuilds the tab titles, hides loading and schedules
     * the tab auto-switch. A null list leaves its tab title at the previous value, except the
     * order tab, which is always rebuilt.
     */
    private void bindPositionData(FuturesTradePositionLisData.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // Any exception is only printed, so a failure in one list stops the later steps, including
        // the title refresh and the scheduled tab switch.
        try {
            //日内融列表
            bindDlpList(dataBean);
            bindPositionList(dataBean);
            bindOrderList(dataBean);
            bindConditionList(dataBean);
            if (dataBean.getDlpList() != null) {
                // For example, three intraday items give "日内持仓(3)".
                tabTitles.set(0, String.format("日内持仓(%s)", String.valueOf(dataBean.getDlpList().size())));
            }
            if (dataBean.getPositionList() != null) {
                tabTitles.set(1, String.format("当前持仓(%s)", String.valueOf(dataBean.getPositionList().size())));
            }
            // Ongoing and finished orders are counted together; 2 ongoing and 3 finished give
            // "当日委托(5)", and two null lists give "当日委托(0)".
            int orderCount = 0;
            if (dataBean.getFinishOrderList() != null) {
                orderCount += dataBean.getFinishOrderList().size();
            }
            if (dataBean.getOrderList() != null) {
                orderCount += dataBean.getOrderList().size();
            }
            tabTitles.set(2, String.format("当日委托(%s)", String.valueOf(orderCount)));
            if (dataBean.getConditionList() != null) {
                tabTitles.set(3, String.format("条件单(%s)", String.valueOf(dataBean.getConditionList().size())));
            }
            refreshTabTitles();
            hideLoading();
            // Scheduled last so the switch sees the lists and titles that were just set.
            scheduleTabSwitch(dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after each position response. The automatic move to tab 1 happens only while
     * autoSwitchPending is true and only when the intraday list is empty and the position list is
     * not; after it happens once, it never happens again. If intraday items exist, the switch
     * stays pending for later responses. Clearing initialState here makes later sticky events
     * switch the tab at once, and a recorded pendingEntrustTab also selects tab 1.
     */
    private void autoSelectPositionTab(FuturesTradePositionLisData.DataBean dataBean) {
        if (autoSwitchPending) {
            if (StringUtil.isListEmpty(dataBean.getDlpList()) && !StringUtil.isListEmpty(dataBean.getPositionList())) {
                setPagerItem(1);
                autoSwitchPending = false;
            }
        }
        initialState = false;
        if (pendingEntrustTab) {
            pendingEntrustTab = false;
            setPagerItem(1);
        }
    }

    /**
     * 待成交和已成交队列
     *
     * @param dataBean
     */
    private void bindOrderList(FuturesTradePositionLisData.DataBean dataBean) {
        // Builds up to two expandable sections: ongoing orders first, then finished orders. A null
        // or empty list adds no section. No history header is passed, and the count is 0.
        List orderArray = new ArrayList<>();
        if (!StringUtil.isListEmpty(dataBean.getOrderList())) {
            AbstractExpandableItem<FuturesTradePositionLisData.DataBean.OrderListtBean> orderSection =
                    new EntrustFuturesOrderTitleBean(String.format("进行中的委托(%s)", dataBean.getOrderList().size()), 1006);
            for (FuturesTradePositionLisData.DataBean.OrderListtBean orderListtBean : dataBean.getOrderList()) {
                // Each child gets its section's item type so the list adapter can tell rows of the
                // two sections apart.
                orderListtBean.setItemType(1002);
            }
            //标识队列follow状态
            (dataBean.getOrderList().get(0)).isFirstPosition = true;
            (dataBean.getOrderList().get(dataBean.getOrderList().size() - 1)).isLastPosition = true;
            // The response's own list becomes the section's children, so the first/last flags set
            // above are carried on those same beans; with a single order, both flags land on the
            // one bean.
            orderSection.setSubItems(dataBean.getOrderList());
            orderArray.add(orderSection);
        }
        if (!StringUtil.isListEmpty(dataBean.getFinishOrderList())) {
            AbstractExpandableItem<FuturesTradePositionLisData.DataBean.OrderListtBean> orderSection =
                    new EntrustFuturesOrderTitleBean(String.format("已完成的委托(%s)", dataBean.getFinishOrderList().size()), 1007);
            for (FuturesTradePositionLisData.DataBean.OrderListtBean orderListtBean : dataBean.getFinishOrderList()) {
                orderListtBean.setItemType(1003);
            }
            //标识队列follow状态
            (dataBean.getFinishOrderList().get(0)).isFirstPosition = true;
            (dataBean.getFinishOrderList().get(dataBean.getFinishOrderList().size() - 1)).isLastPosition = true;
            orderSection.setSubItems(dataBean.getFinishOrderList());
            orderArray.add(orderSection);
        }
        // Null until setupPagerAdapter has run; the section list built above is then discarded.
        if (orderListFragment != null) {
            orderListFragment.onListDataLoaded(orderArray, null, 0);
        }
    }

    /**
     * 持仓列表
     *
     * @param dataBean
     */
    private void bindPositionList(FuturesTradePositionLisData.DataBean dataBean) {
        // Produces a header row followed by the positions. The history header is only created or
        // retitled when the position list is non-empty and the history count is not zero, but it
        // is passed on every call together with the current count.
        List<MultiItemEntity> positionArray = new ArrayList<>();
        if (!StringUtil.isListEmpty(dataBean.getPositionList())) {
            if (positionHeader == null) {
                positionHeader = new MultiHeaderEntity("", 0, 1005);
            }
            positionArray.add(positionHeader);

            (dataBean.getPositionList().get(0)).setFirstPosition(true);
            (dataBean.getPositionList().get(dataBean.getPositionList().size() - 1)).setLastPosition(true);
            positionArray.addAll(dataBean.getPositionList());

            // For example, a count of 4 sets the title to "查看历史持仓(4)".
            if (dataBean.getHisPositionCount() != 0) {
                if (hisPositionHeader == null) {
                    hisPositionHeader = new MultiHeaderEntity("", 0, 10010);
                }
                hisPositionHeader.setTitle(String.format("查看历史持仓(%s)", dataBean.getHisPositionCount()));
            }
        }

        if (positionListFragment != null) {
            positionListFragment.onListDataLoaded(positionArray, hisPositionHeader, dataBean.getHisPositionCount());
        }
    }

    /**
     * Unlike positions and conditions, the intraday list has no leading header row; dlpHeader is
     * only the history header, retitled when the history count is not zero.
     */
    private void bindDlpList(FuturesTradePositionLisData.DataBean dataBean) {
        List dlpArray = new ArrayList<>();
        if (dataBean != null) {
            if (!StringUtil.isListEmpty(dataBean.getDlpList())) {
                List<FuturesTradeDlpDataBean> dlpListBeans = dataBean.getDlpList();

                dlpListBeans.get(0).setFirstPosition(true);
                dlpListBeans.get(dlpListBeans.size() - 1).setLastPosition(true);

                dlpArray.addAll(dlpListBeans);
                if (dataBean.getHisDlpCount() != 0) {
                    if (dlpHeader == null) {
                        dlpHeader = new MultiHeaderEntity("", 0, 1009);
                    }
                    dlpHeader.setTitle(String.format("查看历史日内融(%s)", dataBean.getHisDlpCount()));
                }
            }
        }

        if (dlpListFragment != null) {
            dlpListFragment.onListDataLoaded(dlpArray, dlpHeader, dataBean.getHisDlpCount());
            // The raw intraday list is passed as well, but only when it has items; an empty
            // response does not call setDlpData.
            if (!StringUtil.isListEmpty(dataBean.getDlpList())) {
                dlpListFragment.setDlpData(dataBean.getDlpList());
            }
        }
    }

    /**
     * Same shape as bindPositionList: a header row, then the conditions with first/last flags set,
     * plus a triggered-conditions header retitled only when there are conditions and the history
     * count is not zero.
     */
    private void bindConditionList(FuturesTradePositionLisData.DataBean dataBean) {
        List<MultiItemEntity> conditionArray = new ArrayList<>();
        if (!StringUtil.isListEmpty(dataBean.getConditionList())) {
            if (conditionHeader == null) {
                conditionHeader = new MultiHeaderEntity("", 0, 1008);
            }

            conditionArray.add(conditionHeader);
            (dataBean.getConditionList().get(0)).isFirstPosition = true;
            (dataBean.getConditionList().get(dataBean.getConditionList().size() - 1)).isLastPosition = true;
            conditionArray.addAll(dataBean.getConditionList());

            if (dataBean.getHisConditionCount() != 0) {
                if (hisConditionHeader == null) {
                    hisConditionHeader = new MultiHeaderEntity("", 0, 1011);
                }
                hisConditionHeader.setTitle(String.format("已触发条件单(%s)", dataBean.getHisConditionCount()));
            }
        }

        if (conditionListFragment != null) {
            conditionListFragment.onListDataLoaded(conditionArray, hisConditionHeader, dataBean.getHisConditionCount());
        }
    }


    /****************************数据处理方法区域****************************/


    /**
     * [显示对应的风控等级与警告]
     */
    private void updateSafeLevel(FuturesAccountMoneyData.DataBean dataBean) {
        //风控等级设置
        if (dataBean != null) {
            // Posting to the container's message queue runs the update on the UI thread after the
            // work already queued; null data changes nothing.
            safeWarnContainer.post(() ->
                    updateSafeWarn(dataBean)
            );
        }
    }


    /**
     * The risk-level icon is refreshed in both branches. A non-empty warning sets the text, shows
     * it, and starts the flash only the first time. An empty warning hides only the text view, not
     * its container.
     */
    private void updateSafeWarn(FuturesAccountMoneyData.DataBean dataBean) {
        if (!StringUtil.isEmpty(dataBean.getSafeAccountWarnText())) {
            if (warnAnimation == null) {
                //闪烁动画开启
                warnAnimation = AnimationUtils.loadAnimation(baseActivity, R.anim.strong_alpha_color_anim);
                // setFillAfter(true) keeps the animation's end state on the container after it
                // finishes.
                warnAnimation.setFillAfter(true);
            }
            safeWarnText.setText(dataBean.getSafeAccountWarnText());
            StopOrderUtils.showAccountTag(baseActivity, dataBean.getSafeAccountLevel(), null, safeLevelIcon);
            if (!warnPlayed) {
                safeWarnContainer.startAnimation(warnAnimation);
                warnPlayed = true;
            }
            safeWarnText.setVisibility(View.VISIBLE);
        } else {
            StopOrderUtils.showAccountTag(baseActivity, dataBean.getSafeAccountLevel(), null, safeLevelIcon);
            safeWarnText.setVisibility(View.GONE);
        }
    }

    private void setPagerItem(int pagerIndex) {
        // The null check covers calls made before initViewPager has bound the pager.
        if (pager != null) {
            pager.setCurrentItem(pagerIndex);
        }
    }

    private void scheduleTabSwitch(FuturesTradePositionLisData.DataBean dataBean) {
        // The 1 ms post moves the switch into a later message, after the current binding work has
        // finished. This relies on pager having been set by initViewPager.
        pager.postDelayed(() -> autoSelectPositionTab(dataBean), 1L);
    }

    /**
     * Stores the response even when it failed and hides both loading views; the grid is only
     * updated when the code is 0 and data is present.
     */
    private void handleIconJumpData(FuturesAccountIconJumpData dataBean) {
        iconJumpData = dataBean;
        hideLoading();
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (dataBean != null) {
            if (dataBean.getCode() == 0 && dataBean.getData() != null) {
                updateIconGrid(dataBean.getData().getItemListBeans());
            }
        }
    }

    /**
     * Stores the response first; binding and stopRefresh run only when both the response and its
     * data are non-null.
     */
    private void handlePositionData(FuturesTradePositionLisData dataBean) {
        positionData = dataBean;
        if(dataBean != null && dataBean.getData()!= null){
            bindPositionData(dataBean.getData());
            baseActivity.stopRefresh(String.valueOf(dataBean.getData().getUpdate()));
        }
    }

    /**
     * 更新资金信息显示在UI
     *
     * @param dataBean
     */
    private void updateMoneyTexts(FuturesAccountMoneyData.DataBean dataBean) {
        // Each amount goes through StopProfitLossHelper.passThroughText with the current currency
        // code and both stored rates. Profit is only rewritten when both the profit and the
        // percentage are non-empty; otherwise the old text stays. Any exception stops the
        // remaining updates and is only printed.
        try {
            //净资产
            equityText.setText(StopProfitLossHelper.passThroughText(currencyCodes[currencyIndex], dataBean.getElv(), usdToCnyRate, usdToHkdRate));
            //可用资金
            availableFundText.setText(StopProfitLossHelper.passThroughText(currencyCodes[currencyIndex], dataBean.getAf(), usdToCnyRate, usdToHkdRate));
            //收益额
            if(!StringUtil.isEmpty(dataBean.getProfit()) && !StringUtil.isEmpty(dataBean.getProfitPercent())){
                profitText.setText(String.format("%s  (%s)",
                        StopProfitLossHelper.passThroughText(currencyCodes[currencyIndex], dataBean.getProfit(), usdToCnyRate, usdToHkdRate),
                        dataBean.getProfitPercent()));
            }
            // 当净资产总值位数较长时候，资金高度减小，避免显示不下
            equityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataBean.getElv().length() > 10 ? 24 : 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****************************初始化方法****************************/
    /**
     * 初始化货币选择弹出框
     */
    private void initCurrencyPopup() {
        // Inflated without a parent. A focusable popup with a background drawable closes on an
        // outside touch or the back key.
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_currency_popup, null);
        currencyPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currencyPopup.setFocusable(true);
        currencyPopup.setBackgroundDrawable(new BitmapDrawable());
        hkdOption = popupView.findViewById(R.id.tv_hkd_option);
        usdOption = popupView.findViewById(R.id.tv_usd_option);
        cnyOption = popupView.findViewById(R.id.tv_cny_option);
        hkdOption.setOnClickListener(this);
        usdOption.setOnClickListener(this);
        cnyOption.setOnClickListener(this);
        currencyIndex = ForeignTradeManager.getTradeCurrency(getContext());
        // Must come after the three option views are bound, because selectCurrency colours them;
        // the label is set here too if initRefreshViews has already bound it.
        selectCurrency(ForeignTradeManager.getTradeCurrency(getContext()));
    }

    /**
     * [初始化页面内pager]
     * @param pager
     */
    private void initViewPager(View pager) {
        // The parameter is the root view, not the pager. setupPagerAdapter later sets the
        // offscreen limit to 4, and that value stays. The adapter is set before the tab segment so
        // setupWithViewPager finds the pages.
        if (pager == null) return;
        this.pager = pager.findViewById(R.id.statement_pager);
        this.pager.setOffscreenPageLimit(3);  // 对pager进行设置
        setupPagerAdapter(this.pager);
        initTabSegment(pager, this.pager);    // 对tablist设置
    }

    /**
     * [tab segment]
     * @param pager
     * @param viewPager
     */
    private void initTabSegment(View pager, ViewPager viewPager) {
        // Selecting a tab clears one stored MarketKeyUtil value per tab index; indexes other than
        // 0–3 clear nothing.
        this.tabSegment = pager.findViewById(R.id.tab_segment);
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int tabIndex) {
                if (tabIndex == 0) {
                    //日内持仓
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.marginholds");
                } else if (tabIndex == 1) {
                    //当前持仓
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.holds");
                } else if (tabIndex == 2) {
                    //当前委托
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.order");
                } else if (tabIndex == 3) {
                    //条件单
                    MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.condition");
                }
            }
        });
        tabSegment.setupWithViewPager(viewPager, true);
        // Styled after linking to the pager; styleTabSegment runs again on every resume so a skin
        // change is picked up.
        styleTabSegment(tabSegment);
    }

    /**
     * [设置tab栏样式]
     * @param tabSegment
     */
    private void styleTabSegment(@NonNull TabSegment tabSegment) {
        if (baseActivity == null || tabSegment == null) return;
        // SKIN_MODE 1 selects the black background colour; any other value selects the default
        // one.
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.new_BG_8_black));
        } else {
            tabSegment.setDefaultNormalColor(baseActivity.getResColor(R.color.new_BG_8));
        }
        tabSegment.setIndicatorPadding(0, 0);
    }

    /**
     * [设置pager]
     * @param viewPager
     */
    private void setupPagerAdapter(FixHeightViewPager viewPager) {
        // Fragment order sets the tab order: 0 intraday, 1 positions, 2 orders, 3 conditions, and
        // each page gets its own index through newInstance. The child fragment manager makes the
        // pages children of this fragment. tabTitles receives its four placeholders here, which
        // bindPositionData later overwrites.
        pageFragments = new ArrayList<>();
        dlpListFragment = AccountFuturesListFragment.newInstance(0);
        positionListFragment = AccountFuturesListFragment.newInstance(1);
        orderListFragment = AccountFuturesListFragment.newInstance(2);
        conditionListFragment = AccountFuturesListFragment.newInstance(3);
        pageFragments.add(dlpListFragment);
        pageFragments.add(positionListFragment);
        pageFragments.add(orderListFragment);
        pageFragments.add(conditionListFragment);
        //tab栏
        tabTitles.add("日内持仓(0)");
        tabTitles.add("当前持仓(0)");
        tabTitles.add("当前委托(0)");
        tabTitles.add("条件单(0)");
        FuturesPagerAdapter pagerAdapter = new FuturesPagerAdapter(this.getChildFragmentManager());
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 更新Icon栏
     */
    private void updateIconGrid(List<FuturesAccessData> items) {
        try {
            // The decoration is only re-checked when the adapter has no items yet or the count
            // changes. Six or more icons get it, and fewer lose it; removing before adding keeps
            // it from being attached twice.
            if (iconAdapter.getItems() == null || items.size() != iconAdapter.getItems().size()) {
                if (items.size() >= 6) {
                    recyclerView.removeItemDecoration(itemDecoration);
                    recyclerView.addItemDecoration(itemDecoration);
                } else {
                    recyclerView.removeItemDecoration(itemDecoration);
                }
            }
            // The diff compares the new list with the adapter's current list before setItems
            // replaces it; on the first load the old list is null, so it counts as size 0 and
            // every item is reported as inserted. A null items list throws at size() and is only
            // printed.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new IconDiffCallback(items, iconAdapter.getItems()));
            diffResult.dispatchUpdatesTo(iconAdapter);
            iconAdapter.setItems(items, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Icon选择栏
     *
     * @param parentView
     */
    private void initIconGrid(View parentView) {
        // Five-column grid. A click dispatches on the item's jumpType; types not listed below do
        // nothing, and any exception is only printed.
        if (parentView == null) return;
        recyclerView = parentView.findViewById(R.id.rv_covers);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        iconAdapter = new FuturesAccessAdapter();
        recyclerView.setAdapter(iconAdapter);
        iconAdapter.setOnItemsClickListener(new OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    FuturesAccessData item = iconAdapter.getItem(position);
                    switch (item.getJumpType()) {
                        case 0:
                            //网页地址
                            ScreenRouter.openWebUrl(item.getItemUrl());
                            // Only the item named "入金" also stores the value "fuaccount" under the
                            // key "deposit" after opening its URL.
                            if ("入金".equals(item.getItemName())) {
                                MarketKeyUtil.storeValue(baseActivity, "deposit", "fuaccount");
                            }
                            break;
                        case 1:
                            //交易记录
                            TradeFuturesRecordActivity.launch(baseActivity, ForeignTradeManager.fundAccountId);
                            break;
                        case 2:
                            //历史持仓
                            FuturesForeignHistoryPositionActivity.start(baseActivity, 0, ForeignTradeManager.fundAccountId, "");
                            break;
                        case 3:
                            //条件单查询
                            FuturesTriggerConditionsOrderActivity.launch(baseActivity, ForeignTradeManager.fundAccountId);
                            break;
                        case 4:
                            //日结单
                            DailyStatementActivity.open(getActivity());
                            break;
                        case 5:
                            //交易密码修改
                            TradePwdActivity.start(baseActivity);
                            break;
                        case 6:
                            DaySettingActivity.startActivity(baseActivity);
                            break;
                        case 7:
                            //切换日内账户
                            ForeignTradeManager.startDayTrade(baseActivity);
                            MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.dailymargin");
                            break;
                        case 8:
                            ScreenRouter.openWebUrl(item.getItemUrl());
                            MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.transcation");
                            break;
                        case 9:
                            ScreenRouter.openWebUrl(item.getItemUrl());
                            MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.ipo");
                            break;
                        case 10:
                            //更多
                            AccountFuturesMoreActivity.startActivity(getContext());
                            MarketKeyUtil.clearStoredValue(baseActivity, "fuaccount.more");
                            break;
                        case 11:
                            TradeFuturesRecordActivity.launch(baseActivity, ForeignTradeManager.fundAccountId);
                            break;
                        case 12:
                            FuturesStockSearchActivity.startActivity(baseActivity);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the views that selectCurrency, updateMoneyTexts and the refresh handling write to, so
     * onFirstVisible calls it before the popup is set up and before any response can arrive.
     */
    private void initRefreshViews(View rootView) {
        if (rootView == null) return;
        networkOutageView = rootView.findViewById(R.id.nov_tip);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        currencyText = rootView.findViewById(R.id.tv_currency);
        currencyText.setOnClickListener(this);
        equityText = rootView.findViewById(R.id.tv_day_trading_assets);
        profitText = rootView.findViewById(R.id.tv_day_trading);
    }

    /**
     * The layout argument is not used; the refresh is ended when the position response arrives (ID
     * 762) or in responseErrorCallBack.
     */
    private void onPullRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        requestData();
    }



    /**
     * [刷新数据]
     */
    public void reloadData(){
        // Public entry point that reloads all three requests, the same as requestData.
        requestData();
    }

    /**
     * Icon数据请求
     */
    public void requestIconJump() {
        ActivityRequestContext request = new ActivityRequestContext();
        // Request ID 761 is how updateViewData recognises the icon response; the tag ties the
        // response to this fragment.
        request.setRequestID(761);
        List<KeyValueData> list = new ArrayList<KeyValueData>();
        list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        list.add(new KeyValueData("type", "2"));
        request.setTag(requestTag);
        request.setKeyValueDatas(list);
        addRequestToRequestCache(request);
    }

    /**
     * 账户资金请求
     */
    public void requestMoneyData() {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(760);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken",UserSession.getUserTokenOrDeviceToken()));
        // The currency code is read from currencyIndex when the request is built, so a currency
        // change must happen before requestData, as onClick does.
        list.add(new KeyValueData("currency", currencyCodes[currencyIndex]));
        request.setTag(requestTag);
        request.setKeyValueDatas(list);
        request.setNeedRefresh(true);
        addRequestToRequestCache(request);
    }

    /**
     * 账户持仓请求
     */
    public void requestPositionData() {
        ActivityRequestContext request = new ActivityRequestContext();
        // Unlike the money request, this one carries only the user token and no currency.
        request.setRequestID(762);
        List<KeyValueData> list = new ArrayList<>();
        list.add(new KeyValueData("userToken",UserSession.getUserTokenOrDeviceToken()));
        request.setTag(requestTag);
        request.setKeyValueDatas(list);
        request.setNeedRefresh(true);
        addRequestToRequestCache(request);
    }


    /****************************其他方法****************************/

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ToToTradeTabEntrustEvent(TradePlaceholder tradeRefreshPlaceholder) {
        // Sticky delivery means an event posted before register still arrives. With no pager, the
        // event is dropped but still removed.
        if (pager != null) {
            // Before the first position data is shown, the request is recorded in
            // pendingEntrustTab and applied once the lists are loaded.
            if (initialState) {
                pendingEntrustTab = true;
            } else {
                pager.setCurrentItem(1);
            }
        }
        // Removing the sticky event keeps it from being delivered again at the next register.
        EventBus.getDefault().removeStickyEvent(tradeRefreshPlaceholder);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in onFirstVisible.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onFirstVisible() {
        // Order matters: refresh views, then pager, icons and currency popup, and register last so
        // a sticky tab event finds the pager already built.
        super.onFirstVisible();
        initRefreshViews(rootView);
        initViewPager(rootView);
        initIconGrid(rootView);
        initCurrencyPopup();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if(baseActivity != null){
            // Calls stopRefresh for both request IDs and for "0"; TCAgent.onPageEnd pairs with
            // onPageStart in onFragmentResume.
            baseActivity.stopRefresh(762);
            baseActivity.stopRefresh(760);
            baseActivity.stopRefresh(String.valueOf("0"));
        }
        TCAgent.onPageEnd(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads all data every time the fragment is resumed and reapplies the tab colours.
        requestData();
        styleTabSegment(tabSegment);
        TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
    }

    @Override
    public void onNetWorkChange(boolean isOK) {
        super.onNetWorkChange(isOK);
    }

    public void closePage() {
        // Any exception from finishing the host activity is only printed.
        try {
            baseActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData() {
        // Queues the money, icon and position requests; each response is handled on its own in
        // updateViewData.
        super.requestData();
        requestMoneyData();
        requestIconJump();
        requestPositionData();
    }

    @Override
    public void updateViewData(int requestID, String jsonResult, String fromCache) {
        AppLogger.logWithClassTag(this,"tag " + fromCache);
        // The third parameter carries the cache tag, so only this fragment's requests pass.
        // Request IDs other than 760, 761 and 762 are ignored.
        if (requestTag.equals(fromCache)) {
            if(requestID == 762){
                // Only the position response ends a running pull-to-refresh.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                FuturesTradePositionLisData dataBean = CommonDataParser.fromJson2(jsonResult, FuturesTradePositionLisData.class);
                parseData(dataBean, (data) -> handlePositionData(data));
            }else if(requestID == 760){
                FuturesAccountMoneyData dataBean = CommonDataParser.fromJson2(jsonResult, FuturesAccountMoneyData.class);
                if (dataBean == null) return;
                moneyData = dataBean;
                hideLoading();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // The rates are stored before updateSafeLevel and updateMoneyTexts, because the
                // money texts are converted with them; a non-zero code keeps the earlier rates and
                // texts.
                if (dataBean.getCode() == 0 && dataBean.getData() != null) {
                    usdToCnyRate = dataBean.getData().getUsdToCny();
                    usdToHkdRate = dataBean.getData().getUsdToHkd();
                    updateSafeLevel(dataBean.getData());
                    updateMoneyTexts(dataBean.getData());
                    baseActivity.stopRefresh(String.valueOf(dataBean.getData().getUpdate()));
                }
            } else if(requestID == 761){
                FuturesAccountIconJumpData dataBean = CommonDataParser.fromJson2(jsonResult, FuturesAccountIconJumpData.class);
                parseData(dataBean, (data) -> handleIconJumpData(data));
            }
        }
    }


    /**
     * Pager适配器
     */
    private class FuturesPagerAdapter extends FragmentStatePagerAdapter {

        FuturesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * A non-static inner class, so it reads the fragment's current pageFragments and
         * tabTitles.
         */
        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * [Icon列表差异比较]
     * @param <T>
     */
    private static class IconDiffCallback<T> extends DiffUtil.Callback {
        private List<T> newList;
        private List<T> oldList;

        public IconDiffCallback(List<T> newList, List<T> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        /**
         * Identity and contents both use equals, so an unequal item is reported as a removal plus
         * an insertion rather than a change. A null list counts as size 0, so get is never called
         * on it.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * Adds a 10dp left inset to the first icon and a 10dp right inset to the last; with seven
     * icons, position 0 gets the left inset and position 6 the right. With a single icon only the
     * left inset applies, though the decoration is attached only when there are six or more.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DensityUtils.dpToPx(view.getContext(), 10F);
            } else if (parent.getChildAdapterPosition(view) == iconAdapter.getItemCount() - 1) {
                outRect.right = DensityUtils.dpToPx(view.getContext(), 10F);
            }
        }
    };
}
