/*
 * Shows one watchlist group as a sortable list with live quotes. Data arrives through the
 * presenter callbacks (plain group detail, sign data, banner data), or in auto-rank mode as
 * response 32 in updateViewData, which parses it on a background task and comes back through
 * onStockDataLoaded. Both paths fill stockList through showStockList, which sorts it, pushes it to
 * the adapter and subscribes its codes on two quote sockets whose pushes, via onMessage, update
 * matching rows in place. Visibility drives the lifecycle: onFragmentResume creates the adapter
 * and requests data, onFragmentPause disconnects the sockets and disposes the shared observers,
 * and replies for another group or arriving while hidden are dropped. Row popup actions come back
 * as messages to OptionalHandler.
 */
package com.priroren.stock.fragment.optional.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.priroren.stock.di.ServiceLocator;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.group.presenter.GroupJsonUtils;
import com.priroren.stock.activity.main.fragment.groupselect.controller.GroupSelectController;
import com.priroren.stock.activity.main.fragment.optional.bean.ProductData;
import com.priroren.stock.activity.main.fragment.optional.bean.RelationData;
import com.priroren.stock.activity.main.fragment.optional_group.bean.CacheOptionalBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;
import com.priroren.stock.activity.main.fragment.optional_group.view.OptionalGroupActivity;
import com.priroren.stock.activity.pager.LocalSearchActivity2;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.service.OptionService;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.GetUserStockSign;
import com.priroren.stock.data.entity.QuoteDetailsStockSourceList;
import com.priroren.stock.data.entity.StockComparator;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.RequestSender;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockJsonParser;
import com.priroren.stock.databinding.DialogPickStockTagIntroBinding;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.optionalstock.bean.OptionalStockBean;
import com.priroren.stock.fragment.trade.fragments.UserChangeEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.greendao.entity.GroupItemBean;
import com.priroren.stock.greendao.entity.MyStockEventCache;
import com.priroren.stock.holder.IntWriteOnlyHolder;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.watchlist.adapter.WatchlistAdapter;
import com.priroren.stock.module.optional.contract.OptionalView;
import com.priroren.stock.optional.contract.OptionalPresenter;
import com.priroren.stock.optional.modify.OptionalModifyPresenter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.StockItemPopup;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockSortUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.AppInfo;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment registers itself as the adapter's click and long-click listener, the
 * pull-to-refresh listener and the SocketCallback of both quote clients, so every one of these
 * events works on the list state held in the fields below.
 */
public class OptionalFragment extends BaseLazyLoadFragment implements OptionalView, com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener, OnRefreshListener, SocketCallback, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    private OptionalPresenter presenter;
    private ImageView commonHeaderIcon;
    private View listHeaderView;
    private TextView rateHintView;
    private TextView tagIntroView;
    private LinearLayout autoRankLayout;
    private ImageView autoRankIcon;
    private ImageView checkStateIcon;
    private LinearLayout sortPriceLayout;
    private LinearLayout sortChangeLayout;
    private ImageView sortPriceUpIcon;
    private ImageView sortPriceDownIcon;
    private ImageView sortChangeUpIcon;
    private ImageView sortChangeDownIcon;
    private GroupSelectController groupSelectController;
    /**
     * Stocks grouped by rank market for auto-rank mode. updateViewData replaces it with an empty
     * map before each parse, the parser in StockListLoadTask fills it, parseAutoRank keeps only
     * ranks present as keys here, and onStockDataLoaded joins the groups in autoRankOrder order.
     */
    SparseArray<List<StockDataContext>> autoRankGroups;
    ImageView otherHeaderClose;
    TextView otherHeaderTitle;
    ImageView otherHeaderIcon;
    TextView otherHeaderLink;

    @BindView(R.id.include_common_header)
    View commonHeader;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.v_header)
    View vHeader;

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty_bg)
    View vEmptyBG;

    @BindView(R.id.include_other_header)
    View otherHeader;

    /**
     * Client A receives the non-futures codes under command 106 and client B the futures codes
     * under command 109; both report to this fragment through SocketCallback, so messages from
     * both land in onMessage.
     */
    private QuoteSocketClient quoteClientA;
    private QuoteSocketClient quoteClientB;

    private int groupId;

    private WatchlistAdapter watchlistAdapter;
    private GroupChangeListener groupListener;
    private TextView emptySearchText;
    private io.reactivex.disposables.Disposable quoteDisposable;

    /**
     * Cleared after the first onFragmentPause; only the pauses after that dispose the shared
     * observer list.
     */
    private boolean firstPause = true;
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);
    private OptionService optionService = (OptionService) ServiceLocator.get(OptionService.class);
    /**
     * Created in onFirstVisible and handed to StockItemPopup; the popup's row actions come back as
     * messages with the row position in arg1.
     */
    private OptionalHandler uiHandler;

    /**
     * Observer list shared through newInstance. requestData adds presenter calls to it and fetches
     * nothing while it is null; disposeAll empties it.
     */
    private List<io.reactivex.observers.DisposableObserver> disposables;

    /**
     * True only while onFragmentResume replays two auto-rank clicks, so the auto-rank icon keeps
     * its look during the replay.
     */
    private boolean  suppressIconChange = false;
    private List<OptionalBean> optionalBeans;
    List<StockDataContext> stockList;
    /**
     * Deep copy of the first non-empty list shown, handed to the adapter through setStockList.
     * Because it is a serialization copy, later quote edits to stockList items do not reach it.
     */
    private List<StockDataContext> stockBackup;
    /**
     * Per-stock sign entries from the sign reply; onItemClick matches them to the tapped row by
     * inner code to record an event as seen.
     */
    private List<GetUserStockSign.ListBean> userSignList;
    private List<OptionalStockBean.DataBean> dataList;
    private GroupItemBean groupItem = null;
    String groupName;
    /**
     * 1 when auto-rank is on and -1 when off. It is seeded in setGroupItem, flipped by the
     * auto-rank header, saved as the "auto_rank" preference and read back from it in
     * onStockDataLoaded.
     */
    private int autoRankMode;
    /**
     * sortOrder 0 or 1 picks the direction; sortType 1 sorts by price and 0 by change rate. -1 in
     * both keeps the order the server sent.
     */
    private int sortOrder;
    private int sortType;
    private boolean needsLoad = true;
    private boolean refreshing = false;
    /**
     * Set by the scroll listener whenever the list is not idle; onStockDataLoaded discards a
     * result that arrives while this is true.
     */
    private boolean scrolling = false;
    /**
     * When true, the next StockListLoadTask result is applied at once instead of after the 300 ms
     * delay, and the task clears the flag.
     */
    boolean skipNextPost = false;
    /**
     * True between onFragmentResume and onFragmentPause; it gates presenter replies, socket
     * connection and group fetches.
     */
    private boolean visible = false;
    /**
     * Records that the account banner was chosen to show, so handleSignData can show it again when
     * a sign reply carries no entries.
     */
    private boolean otherHeaderShown = false;
    /**
     * Keeps onFirstVisible from rebuilding stockList out of the cached group more than once.
     */
    private boolean initialized = false;

    /**
     * Group and observer list are stored through setters before the fragment is attached; the
     * bundle set as arguments carries no values.
     */
    public static OptionalFragment newInstance(GroupItemBean bean, List<io.reactivex.observers.DisposableObserver> disposableList) {
        OptionalFragment fragment = new OptionalFragment();
        Bundle bundle = new Bundle();
        fragment.setGroupItem(bean);
        fragment.setArguments(bundle);
        fragment.setDisposables(disposableList);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optional;
    }

    /**
     * Ranked lists filled by the parser in StockListLoadTask, keyed by cache slot.
     * onStockDataLoaded reads a slot chosen from the group name, or the entry at position
     * cacheIndex.
     */
    SparseArray<List<StockDataContext>> autoRankCache;
    private List<Integer> autoRankOrder;
    /**
     * Position into autoRankCache used by onStockDataLoaded, -1 for none; resetCacheIndex puts it
     * back to -1 once it reaches the cache size.
     */
    private int cacheIndex;
    private List<OptionalBean> selectedOptionals;
    /**
     * Quote requests for the listed codes. Null means setHeaderStocks must build it again from the
     * current stocks, which happens after every pause, onPause and release.
     */
    private ArrayList<QuoteData> pendingQuotes;
    /**
     * Scratch lists split from pendingQuotes for one send; both send methods set them to null
     * afterwards and recreate them on the next call.
     */
    private ArrayList<QuoteData> subscribeQuotes;
    private ArrayList<QuoteData> unsubscribeQuotes;

    /**
     * Each -1 set here means none or off: groupId no group, autoRankMode off, sortOrder and
     * sortType unsorted, cacheIndex no cached rank slot.
     */
    public OptionalFragment() {
        presenter = new OptionalModifyPresenter(this);
        selectedOptionals = new ArrayList<>();
        autoRankCache = new SparseArray<>();
        cacheIndex = -1;
        autoRankOrder = null;
        selectedOptionals = new ArrayList<>();
        pendingQuotes = null;
        subscribeQuotes = new ArrayList<>();
        unsubscribeQuotes = new ArrayList<>();
        groupId = -1;
        optionalBeans = new ArrayList<>();
        stockList = new ArrayList<>();
        stockBackup = new ArrayList<>();
        userSignList = new ArrayList<>();
        dataList = new ArrayList<>();
        groupName = "";
        autoRankMode = -1;
        sortOrder = -1;
        sortType = -1;
    }
    @Override
    public void onDisconnected() {

    }

    @Override
    public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        showItemPopup(view, position);
        return true;
    }

    @Override
    public void showMessage(String message, int type) {
        finishRefresh();
        requestData();
    }

    @Override
    public void showError4(int type, Throwable throwable) {
        finishRefresh();
        if (vLoading != null) {
            if (3 == type) {
                vLoading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showStatus(String message, int id) {
        finishRefresh();
        if (groupId != id || !visible) {
            return;
        }
        handleSignData(message);
    }

    @Override
    public void showStock(OptionalStockBean stockBean, int id) {
        finishRefresh();
        if (groupId != id || !visible) {
            return;
        }
        handleStockData(stockBean);
    }

    @Override
    public void showGroupDetail(OptionalGroupDetailBean.DataBean dataBean, int id) {
        finishRefresh();
        if (groupId != id || !visible || autoRankMode != -1) {
            return;
        }
        handleGroupDetail(dataBean.getUserOptional());
    }

    @Override
    public void showGroupChange(int groupSize, int id) {
        finishRefresh();
        if (groupSize == 3 && id == 1) {
            stockList.clear();
            notifyStockAdapter();
            showEmptyState();
        }
    }

    @Override
    public void updateViewData(int interfaceNumber, String data,String moreType) {
        switch (interfaceNumber) {
            case 32:
                if ((moreType == null || moreType.equals(String.valueOf(groupId))) && visible) {
                    if (autoRankMode == -1) {
                        return;
                    }
                    autoRankGroups = new SparseArray<>();
                    new StockListLoadTask(this, interfaceNumber, data).execute();
                }
                break;
        }
    }

    /**
     * Applies a parsed ranked list on the UI thread, reached from StockListLoadTask directly or
     * through DelayedLoadTask and UiPostRunnable. The parsed list can be replaced by a cached
     * ranked list, joined from the per-market groups in auto-rank mode, sorted by the current sort
     * state, then registered with OptionalStockManager and shown through showStockList.
     */
    final void onStockDataLoaded(int requestId, String data, List<StockDataContext> list) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // A result arriving during a scroll is discarded whole: the rank order, the cached
        // response and the list are all left as they were.
        if (scrolling) {
            return;
        }
        // Runs before the list is used so autoRankOrder matches the groups the parser just filled.
        parseAutoRank(data);
        if (requestId == 32) {
            baseActivity.stopRefresh(StockJsonParser.update);
        }
        // The raw response is cached under 32 before the null check, so even a failed parse leaves
        // the latest response stored.
        ActivityHelper.getRequestCache().save(32, getClass().getName(), data);
        if (list == null) {
            finishRefresh();
            return;
        }
        if (!StringUtil.isListEmpty(stockList)) {
            // Snapshot of the list that is about to be replaced.
            stockBackup = deepCopyList(stockList);
        }
        // Picks a cache slot from the group name. When one is picked, its cached list replaces the
        // parsed one; if the slot is empty the parsed list is cleared, which sends the flow into
        // the empty branch below.
        int dataIndex = -1;
        if (TextUtils.equals("", groupName)) {
            dataIndex = 0;
        } else if (TextUtils.equals("", groupName)) {
            dataIndex = 1;
        } else if (TextUtils.equals("", groupName)) {
            dataIndex = 2;
        } else if (TextUtils.equals("", groupName)) {
            dataIndex = 6;
        }
        if (dataIndex >= 0) {
            List<StockDataContext> cachedList = autoRankCache.get(dataIndex);
            if (cachedList != null) {
                list = cachedList;
            } else {
                list.clear();
                resetCacheIndex();
            }
        }
        // An empty result shows the empty state and stops here, without touching the hint header
        // or the sort state.
        if (list.size() <= 0) {
            showStockList(list);
            if (watchlistAdapter != null) {
                watchlistAdapter.D0();
            }
            resetCacheIndex();
            return;
        }
        // Tells other EventBus subscribers, with holder value 2, that a non-empty list is ready.
        EventBus.getDefault().post(new IntWriteOnlyHolder(2));
        // The hint header is filled from the static fields set by handleGroupDetail; hint and hUrl
        // are nulled right after, so a given hint is shown only once.
        if (!StringUtil.isEmpty(StockJsonParser.hint) && (TextUtils.equals("", groupName) || TextUtils.equals("", groupName))) {
            Drawable drawable = baseActivity.getResources().getDrawable(R.drawable.app_ico_rate_blue_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rateHintView.setCompoundDrawables(null, null, drawable, null);
            rateHintView.setText(StockJsonParser.hint);
            String hUrl = StockJsonParser.hUrl;
            if (TextUtils.equals("", groupName) && !StringUtil.isEmpty(StockJsonParser.hkHint)) {
                rateHintView.setText(StockJsonParser.hkHint);
                hUrl = StockJsonParser.hkUrl;
            }
            if (watchlistAdapter != null && watchlistAdapter.M() == 0) {
                watchlistAdapter.L0(listHeaderView);
            }
            final String finalUrl = hUrl;
            rateHintView.setOnClickListener(v -> openWebUrlFromList(finalUrl, v));
        }
        StockJsonParser.hint = null;
        StockJsonParser.hUrl = null;
        baseActivity.showSuccessToast(true, requestId);
        // With cacheIndex set, the list comes from the cache entry at that position; a missing
        // entry goes through resetCacheIndex.
        if (cacheIndex >= 0) {
            List<StockDataContext> cachedList = autoRankCache.get(autoRankCache.keyAt(cacheIndex));
            if (cachedList != null) {
                list = cachedList;
            } else {
                resetCacheIndex();
            }
        } else {
            // Otherwise the saved auto-rank preference decides. In auto-rank mode the per-market
            // groups are joined in autoRankOrder, e.g. order [2, 1] gives every market-2 stock
            // followed by every market-1 stock.
            autoRankMode = PreferenceStore.getInitValue(baseActivity, "auto_rank");
            if (autoRankMode == 1 && TextUtils.equals("", groupName)) {
                if (autoRankGroups != null && autoRankGroups.size() > 0 && autoRankOrder != null) {
                    list = new ArrayList<>();
                    for (int i = 0; i < autoRankOrder.size(); i++) {
                        // autoRankOrder holds only keys that were in autoRankGroups when
                        // parseAutoRank ran, so each lookup here finds a list.
                        list.addAll(autoRankGroups.get(autoRankOrder.get(i)));
                    }
                }
            }
        }
        // In auto-rank mode with the auto-rank header shown, each market group is sorted on its
        // own so the grouping survives and the server gets "check"; otherwise the whole list is
        // sorted as one and the server gets "cancel".
        if (sortType >= 0) {
            if (TextUtils.equals("", groupName) && autoRankMode == 1 && autoRankLayout.getVisibility() == View.VISIBLE) {
                if (autoRankGroups != null && autoRankGroups.size() > 0) {
                    list.clear();
                    for (int i = 0; i < autoRankOrder.size(); i++) {
                        List<StockDataContext> currentList = autoRankGroups.get(autoRankOrder.get(i));
                        Collections.sort(currentList, new StockComparator(sortType, sortOrder));
                        list.addAll(currentList);
                    }
                    RequestSender.sendKeyValueRequest("autorank", "check");
                }
            } else {
                Collections.sort(list, new StockComparator(sortType, sortOrder));
                RequestSender.sendKeyValueRequest("autorank", "cancel");
            }
        }
        OptionalStockManager.addOptionalStocks(list);
        showStockList(list);
    }

    private void hideEmptyBg() {
        if (vEmptyBG != null) {
            vEmptyBG.setVisibility(View.GONE);
        }
    }

    /**
     * In auto-rank mode the row moves to the front of its own market block, not to the list top.
     * findRankIndex runs before the removal and finds at worst the item itself, so the index is
     * valid and never past the removed slot; e.g. markets [H, H, U, U] moving index 3 finds 2 and
     * yields [H, H, U3, U2].
     */
    private void moveStockToTop(int index) {
        if (StringUtil.isListEmpty(stockList)) {
            return;
        }
        StockDataContext item = stockList.get(index);
        if (autoRankMode == 1) {
            int etRankIndex = findRankIndex(item.getRankmarket());
            stockList.remove(index);
            stockList.add(etRankIndex, item);
        } else {
            stockList.remove(index);
            stockList.add(0, item);
        }
        notifyStockAdapter();
        ToastTool.showToast("");
    }

    /**
     * Central path for putting a list on screen: it stores the list, takes the first backup, sorts
     * by the current sort state, pushes the result to the adapter and subscribes the codes on the
     * quote sockets. An empty or null list switches to the empty state instead.
     */
    public void showStockList(List<StockDataContext> list) {
        stockList = list;
        // The backup is taken only while it is empty, so it keeps the first list shown until
        // something clears it.
        if (stockBackup == null || stockBackup.size() == 0) {
            stockBackup = deepCopyList(stockList);
            if (watchlistAdapter != null) {
                watchlistAdapter.setStockList(stockBackup);
            }
        }
        if (!StringUtil.isListEmpty(stockList)) {
            sortStockList();
            try {
                vHeader.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
            }
            applyStockList(watchlistAdapter, stockList);
            hideLoadingView();
            hideEmptyBg();
        } else {
            showEmptyState();
        }
        refreshing = false;
        // Receives the list as passed in; the subscription needs only the codes, not their sorted
        // order.
        setHeaderStocks(list);
    }

    private void showEmptyState() {
        if (vHeader != null) {
            vHeader.setVisibility(View.GONE);
        }
        if (vEmptyBG != null) {
            vEmptyBG.setVisibility(View.VISIBLE);
        }
        hideLoadingView();
    }

    /**
     * Disposes every observer in the shared list and empties it, cancelling the presenter calls
     * still pending.
     */
    public void disposeAll() {
        if (!StringUtil.isListEmpty(disposables)) {
            for (int i = 0, size = disposables.size(); i < size; i++) {
                io.reactivex.observers.DisposableObserver disposable = disposables.get(i);
                disposable.dispose();
            }
            disposables.clear();
        }
    }

    private void hideLoadingView() {
        if (vLoading != null) {
            vLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Decides the account banner from the banner-data reply. Unless the banner was dismissed
     * (preference "my_stock_ad" at 1), a logged-out user, or one with neither an opened account
     * nor a fund account, gets a banner. Non-system groups return early, which also skips
     * refreshOtherHeaderAccount. For special groups an opened account hides both headers.
     */
    private void handleStockData(OptionalStockBean bean) {
        if (bean.getData().size() > 0) {
            dataList = bean.getData();
            if (watchlistAdapter != null) {
                otherHeaderShown = false;
                // 检查是否显示广告横幅
                if (PreferenceStore.getInitValue(baseActivity, "my_stock_ad") != 1) {
                    // 检查用户是否已开户且有资金账号
                    boolean isNotOpened = !"2".equalsIgnoreCase(MyApplicationLike.getInstance().userOpenAccountStatusValue);
                    boolean isFundAccountEmpty = StringUtil.isEmpty(StockUtils.getFundAccountId2());

                    if (!UserSession.isLoggedIn() || (isNotOpened && isFundAccountEmpty)) {
                        otherHeaderShown = true;
                        if (groupItem != null && !groupItem.getIsSystemGroup()) {
                            return;
                        }
                        updateHeaderVisibility();
                    } else if (groupItem != null && !groupItem.getIsSystemGroup()) {
                        return;
                    } else if (isSpecialGroup(groupName)) {
                        if (isNotOpened) {
                            otherHeaderShown = true;
                            showOtherHeader();
                        } else {
                            hideCommonHeader();
                            hideOtherHeader();
                        }
                    } else {
                        hideCommonHeader();
                        hideOtherHeader();
                    }
                }
            }
        }

        refreshOtherHeaderAccount();
    }

    /**
     * Special groups get the other header and the rest the common one; each show method also hides
     * the other header, so only one is visible.
     */
    private void updateHeaderVisibility() {
        if (isSpecialGroup(groupName)) {
            showOtherHeader();
        } else {
            showCommonHeader();
        }
    }

    /**
     * Matches the group name against a fixed set of names; the result picks which banner a group
     * gets here and in the two banner decisions.
     */
    private boolean isSpecialGroup(String currentGroupName) {
        return TextUtils.equals(currentGroupName, "")
                || TextUtils.equals(currentGroupName, "")
                || TextUtils.equals(currentGroupName, "")
                || TextUtils.equals(currentGroupName, "");
    }

    private void showCommonHeader() {
        if (commonHeader != null) {
            commonHeader.setVisibility(View.VISIBLE);
        }
        if (otherHeader != null) {
            otherHeader.setVisibility(View.GONE);
        }
    }

    private void hideCommonHeader() {
        if (commonHeader != null) {
            commonHeader.setVisibility(View.GONE);
        }
    }

    private void showOtherHeader() {
        if (commonHeader != null) {
            commonHeader.setVisibility(View.GONE);
        }
        if (otherHeader != null) {
            otherHeader.setVisibility(View.VISIBLE);
        }
    }

    private void hideOtherHeader() {
        if (otherHeader != null) {
            otherHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the banner title and link from the first data item whose open-account title contains
     * the group name. If none matches, both texts are set empty. Which items are scanned depends
     * on whether the account status is "2".
     */
    private void refreshOtherHeaderAccount() {
        if (StringUtil.isListEmpty(dataList)) {
            return;
        }

        int size = dataList.size();
        String title = "";
        String link = "";

        if ("2".equalsIgnoreCase(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            for (int i = 0; i < size; i++) {
                OptionalStockBean.DataBean dataBean = dataList.get(i);
                if (dataBean != null && dataBean.getDeposit() != null) {
                    OptionalStockBean.HKDataBean openAccount = dataBean.getOpenAccount();
                    if (openAccount.getTitle().contains(groupName)) {
                        title = openAccount.getTitle();
                        link = openAccount.getLinkname();
                        break;
                    }
                }
            }

            otherHeaderTitle.setText(title);
            otherHeaderLink.setText(link);
        } else {
            for (int i = 0; i < size; i++) {
                OptionalStockBean.DataBean dataBean = dataList.get(i);
                if (dataBean != null && dataBean.getOpenAccount() != null) {
                    OptionalStockBean.HKDataBean openAccount = dataBean.getOpenAccount();
                    if (!TextUtils.equals(groupName, "")) {
                        if (openAccount.getTitle().contains(groupName)) {
                            title = openAccount.getTitle();
                            link = openAccount.getLinkname();
                            break;
                        }
                    } else if (openAccount.getTitle().contains("")) {
                        title = openAccount.getTitle();
                        link = openAccount.getLinkname();
                        break;
                    }
                }
            }

            otherHeaderTitle.setText(title);
            otherHeaderLink.setText(link);
        }
    }

    /**
     * Applies the plain group list. Hint texts are stored in StockJsonParser's static fields and
     * shown in the rate hint header, then the rows are saved to the group cache as OptionalBeans,
     * so onFirstVisible can show them before the next reply, and finally shown through
     * showStockList. A null bean shows the empty state.
     */
    private void handleGroupDetail(OptionalGroupDetailBean.DataBean.UserOptionalBean bean) {
        if (bean == null) {
            showEmptyState();
            return;
        }
        // These static fields are shared with onStockDataLoaded; hint and hUrl are cleared below
        // while hkHint and hkUrl stay set.
        StockJsonParser.hkHint = bean.getHkhint();
        StockJsonParser.hint = bean.getHint();
        StockJsonParser.hUrl = bean.getHurl();
        StockJsonParser.hkUrl = bean.getHkhurl();
        if (!StringUtil.isEmpty(StockJsonParser.hint)) {
            Drawable drawable = baseActivity.getResources().getDrawable(R.drawable.app_ico_rate_blue_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            String hUrl = "";
            if (TextUtils.equals("", groupName)) {
                rateHintView.setCompoundDrawables(null, null, drawable, null);
                rateHintView.setText(StockJsonParser.hint);
                hUrl = StockJsonParser.hUrl;
            } else if (TextUtils.equals("", groupName) && !TextUtils.isEmpty(StockJsonParser.hkHint)) {
                rateHintView.setCompoundDrawables(null, null, drawable, null);
                rateHintView.setText(StockJsonParser.hkHint);
                hUrl = StockJsonParser.hkUrl;
            }
            if (watchlistAdapter != null && watchlistAdapter.M() == 0) {
                watchlistAdapter.L0(listHeaderView);
            }

            final String finalHUrl = hUrl;
            if (rateHintView != null) {
                rateHintView.setOnClickListener(v -> {
                    openWebUrl(finalHUrl, v);
                });
            }
        }
        StockJsonParser.hint = null;
        StockJsonParser.hUrl = null;
        List<StockDataContext> stockDataList = bean.getList();
        stockList = stockDataList;
        if (!StringUtil.isListEmpty(stockList)) {
            if (watchlistAdapter != null) {
                try {
                    vHeader.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                }
                hideLoadingView();
            }
            if (groupItem != null) {
                int count = stockList.size();
                optionalBeans.clear();
                for (int i = 0; i < count; i++) {
                    OptionalBean optionalBean = new OptionalBean();
                    StockDataContext stockDataBean = stockList.get(i);
                    // Futures rows store the contract code as both symbol and inner code and get
                    // isFuture 1; other rows get isFuture 2, which onFirstVisible maps back to
                    // IsFutures 0.
                    if (stockDataBean.getIsFutures() == 1) {
                        optionalBean.setSymbol(stockDataBean.getContractcode());
                        optionalBean.setStockName(stockDataBean.getContractname());
                        optionalBean.setMarket("");
                        optionalBean.setInnerCode(stockDataBean.getContractcode());
                        optionalBean.setIsFuture(1);
                    } else {
                        optionalBean.setSymbol(stockDataBean.getStockCode());
                        optionalBean.setStockName(stockDataBean.getStockName());
                        optionalBean.setMarket(stockDataBean.getStockMarket());
                        optionalBean.setInnerCode(stockDataBean.getInnerCode());
                        optionalBean.setIsFuture(2);
                    }
                    optionalBean.setDetailMarket(stockDataBean.getDetailMarket());
                    optionalBean.setBeforeTradingStatus(stockDataBean.getBeforetradingstatus() + "");
                    optionalBean.setNowprice(stockDataBean.getNowprice());
                    optionalBean.setUpdown(stockDataBean.getUpdown());
                    optionalBean.setUpdownrate(stockDataBean.getUpdownrate());
                    optionalBean.setUpdownrateshow(stockDataBean.getUpdownrateshow());

                    optionalBean.setUspx(stockDataBean.getUspx());
                    optionalBean.setUsupdownrate(stockDataBean.getUsupdownrate());

                    optionalBeans.add(optionalBean);
                }

                // The cache entry keeps the group's position, name, count and flags next to the
                // converted rows, so the whole group can be rebuilt from it.
                ActivityHelper.getGroupCache().saveGroup(groupId, groupItem.getPosition(), groupItem.getName(), groupItem.getCount(), groupItem.getIsVisible(), groupItem.getIsSystemGroup(), optionalBeans);
            }
            showStockList(bean.getList());
        } else {
            // An empty reply also overwrites the cached group with an empty list, so a later
            // onFirstVisible shows no stale rows.
            optionalBeans.clear();
            ActivityHelper.getGroupCache().saveGroup(groupId, groupItem.getPosition(), groupItem.getName(), groupItem.getCount(), groupItem.getIsVisible(), groupItem.getIsSystemGroup(), optionalBeans);
            showEmptyState();
        }
    }

    /**
     * Same banner decision as handleStockData, plus the click handlers: tapping the banner opens
     * the securities page and the close icon dismisses it through the preference. With the
     * preference at 1 both headers are hidden.
     */
    private void updateOtherHeader() {
        if (PreferenceStore.getInitValue(baseActivity, "my_stock_ad") != 1) {
            otherHeader.setOnClickListener(v -> ScreenRouter.openSecuritiesPage());
            otherHeaderClose.setOnClickListener(v -> dismissAdBanner(v));
            boolean isNotOpened = !"2".equalsIgnoreCase(MyApplicationLike.getInstance().userOpenAccountStatusValue);
            boolean isFundAccountEmpty = StringUtil.isEmpty(StockUtils.getFundAccountId2());
            if (!UserSession.isLoggedIn() || (isNotOpened && isFundAccountEmpty)) {
                otherHeaderShown = true;
                if (groupItem != null && !groupItem.getIsSystemGroup()) {
                    return;
                }
                updateHeaderVisibility();
            } else if (groupItem != null && !groupItem.getIsSystemGroup()) {
                return;
            } else if (isSpecialGroup(groupName)) {
                if (isNotOpened) {
                    otherHeaderShown = true;
                    showOtherHeader();
                } else {
                    hideCommonHeader();
                    hideOtherHeader();
                }
            } else {
                hideCommonHeader();
                hideOtherHeader();
            }
        } else {
            hideCommonHeader();
            hideOtherHeader();
        }
    }

    /**
     * When the open-account info is not loaded and the trade view is enabled, a logged-in user
     * triggers loadOpenAccountInfo and the header is left as it is, while a logged-out user gets
     * the banner decision at once. Once the info is loaded, updateTradeHeader decides.
     */
    private void checkTradeHeader() {
        if (MyApplicationLike.getInstance().userOpenAccountInfo == null && MyApplicationLike.getInstance().getIsShowTradeView()) {
            if (UserSession.isLoggedIn()) {
                ScreenRouter.loadOpenAccountInfo(null);
            } else {
                updateOtherHeader();
            }
        } else {
            updateTradeHeader();
        }
    }

    /**
     * Account status "2", or a disabled trade view, hides both headers; any other status runs the
     * full banner decision.
     */
    private void updateTradeHeader() {
        if (!"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue) && MyApplicationLike.getInstance().getIsShowTradeView()) {
            updateOtherHeader();
        } else {
            hideCommonHeader();
            hideOtherHeader();
        }
    }

    /**
     * Tracks the scroll state that onStockDataLoaded checks, and wires pull-to-refresh to
     * onRefresh with load-more turned off.
     */
    private void setupRecyclerListeners() {
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = true;
                } else {
                    scrolling = false;
                }
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    private void bindOtherHeaderViews() {
        otherHeaderIcon = otherHeader.findViewById(R.id.iv_icon);
        otherHeaderTitle = otherHeader.findViewById(R.id.tv_title);
        otherHeaderLink = otherHeader.findViewById(R.id.tv_link);
        otherHeaderClose = otherHeader.findViewById(R.id.image_close);
    }

    /**
     * Persists the dismissal; a LoginEvent puts the preference back to 0, so the banner can come
     * back after a login.
     */
    private void dismissAdBanner(View v) {
        hideOtherHeader();
        PreferenceStore.saveInitValue(baseActivity, "my_stock_ad", 1);
    }

    /**
     * Must run before bindSortListeners, which sets click handlers on the views found here.
     */
    private void bindHeaderViews() {
        tagIntroView = vHeader.findViewById(R.id.tv_tag_intro);
        autoRankLayout = vHeader.findViewById(R.id.layout_automatic_ranking);
        checkStateLayout = vHeader.findViewById(R.id.layout_check);
        try {
            checkStateLayout.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
        checkStateIcon = vHeader.findViewById(R.id.check_icon);
        autoRankIcon = vHeader.findViewById(R.id.automatic_ranking_icon);

        if (TextUtils.equals("", groupName) && optionService.isAutoRank()) {
            autoRankIcon.setImageResource(R.drawable.app_ico_rate_select);
        }

        sortPriceLayout = vHeader.findViewById(R.id.layout_sort_price);
        sortChangeLayout = vHeader.findViewById(R.id.layout_sort_change);
        sortPriceUpIcon = vHeader.findViewById(R.id.iv_price_up);
        sortPriceDownIcon = vHeader.findViewById(R.id.iv_price_down);
        sortChangeUpIcon = vHeader.findViewById(R.id.iv_change_up);
        sortChangeDownIcon = vHeader.findViewById(R.id.iv_change_down);
        updateCheckStateIcon();
        checkStateLayout.setOnClickListener(v -> toggleCheckState(v));
    }

    private LinearLayout checkStateLayout;

    /**
     * Flips the adapter's optional mode and mirrors it in the icon; it needs the adapter created
     * in onFragmentResume.
     */
    private void toggleCheckState(View v) {
        boolean newState = !watchlistAdapter.getOptionalMode();
        watchlistAdapter.setOptionalMode(newState);
        checkStateIcon.setImageResource(newState ? R.drawable.app_ico_rate_select : R.drawable.app_ico_rate_not_selected);
    }

    /**
     * Exceptions are swallowed so the method can be called before the header icons are bound.
     */
    public void updateCheckStateIcon() {
        try {
            if (watchlistAdapter == null) {
                return;
            }
            boolean checked = watchlistAdapter.getOptionalMode();
            checkStateIcon.setImageResource(checked ? R.drawable.app_ico_rate_select : R.drawable.app_ico_rate_not_selected);
        } catch (Exception ex) {
        }
    }

    private boolean isDefaultGroup() {
        return TextUtils.equals("", groupName);
    }

    /**
     * Builds a legend dialog: the sample tag views are styled through StockTypeService and set to
     * 12 sp text on a rounded gray background.
     */
    private void showTagIntroDialog() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pick_stock_tag_intro, null);
        dialogView.setBackground(KotlinBridgeKt.rectangleDrawable(KotlinBridgeKt.skinColor(R.color.gray3), KotlinBridgeKt.dp(4)));
        DialogPickStockTagIntroBinding dialogBinding = DialogPickStockTagIntroBinding.bind(dialogView);
        stockTypeService.setIndicatorIcon(dialogBinding.ivBigEvent);
        stockTypeService.styleMarginTag(dialogBinding.tvIconFinancing);
        stockTypeService.styleDelayTag(dialogBinding.tvIconDelay);
        stockTypeService.styleShortTag(dialogBinding.tvIconShortSell);
        dialogBinding.tvIconFinancing.setTextSize(12F);
        dialogBinding.tvIconDelay.setTextSize(12F);
        dialogBinding.tvIconShortSell.setTextSize(12F);
        CommonDialog dialog = new CommonDialog.Builder(getContext())
                .setContentView(dialogView)
                .create();
        dialog.show();
        if (!this.baseActivity.isFinishing() && !this.baseActivity.isDestroyed()) {
            dialog.show();
        }
    }

    private void bindSortListeners() {
        tagIntroView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagIntroDialog();
            }
        });

        // Until the explanation dialog has been confirmed once, each tap shows it; confirming sets
        // the intelligent-sort flag. Turning auto-rank off refetches the plain group list, and
        // turning it on asks for the ranked data through requestUserTag. The new mode is saved to
        // "auto_rank", which onStockDataLoaded reads.
        autoRankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TjzCache.isIntelligentSort()) {
                    String message = "智能排序选中后，将自动根据当前交易市场的时段，白天将港股前置，晚上将美股前置；取消选中后将记录当前自选排序。  ";
                    CommonDialog dialog = new CommonDialog.Builder(baseActivity)
                            .setMessage(message)
                            .hideTitle()
                            .hideCancel()
                            .setConfirmButton("", (dialog1, which) -> {
                                dialog1.dismiss();
                                TjzCache.setIntelligentSort(true);
                            })
                            .create();
                    dialog.show();
                }

                if (autoRankMode == 1) {
                    autoRankMode = -1;
                    if (!suppressIconChange) {
                        autoRankIcon.setImageResource(R.drawable.app_ico_rate_not_selected);
                    }
                    optionService.setAutoRank(false);
                    if (groupId != -1 && disposables != null) {
                        disposables.add(presenter.fetchGroup(groupId));
                    }
                } else {
                    autoRankMode = 1;
                    if (!suppressIconChange) {
                        autoRankIcon.setImageResource(R.drawable.app_ico_rate_select);
                    }
                    ScreenRouter.requestUserTag(UserSession.getUserId(), 0, groupId);
                    optionService.setAutoRank(true);
                }
                PreferenceStore.saveInitValue(baseActivity, "auto_rank", autoRankMode);
            }

        });

        // Cycles price sorting: the first tap gives order 1, the second order 0, and the third
        // clears both fields back to -1.
        sortPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOrder == 0 && sortType == 1) {
                    sortOrder = -1;
                    sortType = -1;
                } else {
                    sortOrder = nextSortOrder(sortOrder, 1);
                }
                applySortState();
            }
        });

        // Same cycle as the price header, for change rate (sortType 0).
        sortChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortOrder == 0 && sortType == 0) {
                    sortOrder = -1;
                    sortType = -1;
                } else {
                    sortOrder = nextSortOrder(sortOrder, 0);
                }
                applySortState();
            }
        });
    }

    /**
     * Switching type restarts the cycle at 1; otherwise 1 becomes 0 and any other value becomes 1.
     * E.g. sortType 0, sortOrder 1, then a tap on price: the type becomes 1 and the order 1; the
     * next price tap gives 0; the tap after that is caught by the caller and clears both.
     */
    private int nextSortOrder(int currentOrder, int newType) {
        if (sortType != newType) {
            currentOrder = -1;
            sortType = newType;
        }
        return currentOrder == 1 ? 0 : 1;
    }

    /**
     * Sorts stockList for the chosen type and order and pushes it to the adapter; in auto-rank
     * mode the InRank variants sort inside the autoRankOrder blocks. In flat mode order 1 is order
     * 0 reversed. The unsorted state asks for the user tag data again to restore the server order,
     * and an order outside 0 and 1 refetches the group. Exceptions from unbound icons are
     * swallowed.
     */
    private void applySortState() {
        try {
            if (sortType < 0) {
                sortPriceUpIcon.setVisibility(View.VISIBLE);
                sortPriceDownIcon.setVisibility(View.VISIBLE);
                sortChangeUpIcon.setVisibility(View.GONE);
                sortChangeDownIcon.setVisibility(View.GONE);
                ScreenRouter.requestUserTag(UserSession.getUserId(), 0, groupId);
            } else {
                if (sortType == 1) {
                    sortChangeUpIcon.setVisibility(View.VISIBLE);
                    sortChangeDownIcon.setVisibility(View.GONE);
                    sortPriceUpIcon.setVisibility(View.VISIBLE);
                    sortPriceDownIcon.setVisibility(View.GONE);
                    if (sortOrder == 0) {
                        if (autoRankMode == -1) {
                            StockSortUtils.sortByPrice(stockList);
                        } else {
                            stockList = StockSortUtils.sortByPriceInRank(stockList, autoRankOrder, false);
                        }
                        applyStockList(watchlistAdapter, stockList);
                    } else if (sortOrder == 1) {
                        if (autoRankMode == -1) {
                            StockSortUtils.sortByPrice(stockList);
                            Collections.reverse(stockList);
                        } else {
                            stockList = StockSortUtils.sortByPriceInRank(stockList, autoRankOrder, true);
                        }
                        applyStockList(watchlistAdapter, stockList);
                    } else if (groupId != -1 && visible && disposables != null) {
                        disposables.add(presenter.fetchGroup(groupId));
                    }
                } else if (sortType == 0) {
                    sortChangeUpIcon.setVisibility(View.GONE);
                    sortChangeDownIcon.setVisibility(View.VISIBLE);
                    sortPriceDownIcon.setVisibility(View.VISIBLE);
                    sortPriceUpIcon.setVisibility(View.GONE);
                    if (sortOrder == 0) {
                        if (autoRankMode == -1) {
                            StockSortUtils.sortByChangeRate(stockList);
                        } else {
                            stockList = StockSortUtils.sortByChangeRateInRank(stockList, autoRankOrder, false);
                        }
                        applyStockList(watchlistAdapter, stockList);
                    } else if (sortOrder == 1) {
                        if (autoRankMode == -1) {
                            StockSortUtils.sortByChangeRate(stockList);
                            Collections.reverse(stockList);
                        } else {
                            stockList = StockSortUtils.sortByChangeRateInRank(stockList, autoRankOrder, true);
                        }
                        applyStockList(watchlistAdapter, stockList);
                    } else if (groupId != -1 && visible && disposables != null) {
                        disposables.add(presenter.fetchGroup(groupId));
                    }
                }
                int icnUp = getSortIcon(sortOrder);
                int icnDown = getSortIcon(sortOrder);
                sortChangeUpIcon.setImageResource(icnUp);
                sortChangeDownIcon.setImageResource(icnDown);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 0 maps to the descending icon and any other value to the ascending one.
     */
    private int getSortIcon(int order) {
        return order == 0 ? R.drawable.app_ico_sort_desc : R.drawable.app_ico_sort_asc;
    }

    /**
     * Clears the cache position and sort state and restores the header icons. The data request
     * goes out only once all four sort icons are bound.
     */
    public void resetSortState() {
        cacheIndex = -1;
        this.sortType = -1;
        this.sortOrder = -1;
        if (sortPriceUpIcon != null && sortPriceDownIcon != null && sortChangeUpIcon != null && sortChangeDownIcon != null) {
            try {
                sortPriceUpIcon.setVisibility(View.VISIBLE);
                sortPriceDownIcon.setVisibility(View.VISIBLE);
                sortChangeUpIcon.setVisibility(View.GONE);
                sortChangeDownIcon.setVisibility(View.GONE);
                if (TextUtils.equals("", groupName)) {
                    autoRankLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignored) {
            }
            ScreenRouter.requestUserFragment(UserSession.getUserId(), groupId, false);
        }
    }

    /**
     * Builds the stored key: a prefix chosen by sort type, followed by a registered or
     * unregistered suffix by login state.
     */
    private String userSuffix(int sortType) {
        String str;
        switch (sortType) {
            case 0:
                str = "";
                break;
            case 1:
                str = "";
                break;
            case 2:
                str = "";
                break;
            case 3:
                str = "";
                break;
            default:
                str = "";
                break;
        }
        return UserSession.isLoggedIn() ? str + "_registereduser" : str + "_unregistereduser ";
    }

    /**
     * First index whose rankmarket equals rank, or -1 when nothing matches or the list is empty.
     */
    private int findRankIndex(int rank) {
        if (StringUtil.isListEmpty(stockList)) {
            return -1;
        }
        for (int i = 0; i < stockList.size(); i++) {
            if (rank == stockList.get(i).getRankmarket()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Popup actions reach OptionalHandler through uiHandler; position -1 opens no popup.
     */
    private void showItemPopup(View anchorView, int position) {
        int offset = StringUtil.measureViewWidth(anchorView);
        if (-1 != position) {
            new StockItemPopup(baseActivity, anchorView, position, offset, uiHandler, groupName).show();
        }
    }

    private void openWebUrl(String webUrl, View view) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(webUrl);
        baseActivity.moveNextActivity(WebActivity.class, request);
    }

    /**
     * Same request as openWebUrl; used by the hint click set in onStockDataLoaded.
     */
    private void openWebUrlFromList(String finalUrl, View view) {
        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(-1);
        request.setUrl(finalUrl);
        baseActivity.moveNextActivity(WebActivity.class, request);
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        MarketKeyUtil.clearStoredValue(getContext(), "");
        int count = stockList.size();
        if (count > 0) {
            if (position >= count) {
                return;
            }
            StockDataContext item = stockList.get(position);
            QuoteDetailsStockSourceList.setStockSourceList(stockList);
            notifyStockAdapter();
            // Only the first sign with a matching inner code and a non-empty event id is cached.
            for (GetUserStockSign.ListBean sign : userSignList) {
                if (TextUtils.equals(item.getInnerCode(), sign.getInnercode()) && !StringUtil.isEmpty(sign.getEventid())) {
                    MyStockEventCache eventCache = new MyStockEventCache(item.getInnerCode(), sign.getEventid(), 1);
                    ActivityHelper.getEventCache().insert(eventCache);
                    if (watchlistAdapter != null) {
                        watchlistAdapter.notifyItemChanged(position);
                    }
                    break;
                }
            }
            if (item.getIsFutures() == 1) {
                StockMarketUtil.addContractToWatchlist(item);
            } else {
                StockMarketUtil.openStockDetailFromContext(item);
                MarketKeyUtil.clearStoredValue(baseActivity, userSuffix(sortType));
            }
        }
    }

    @Override
    public void requestData() {
        if (visible) {
            notifyStockAdapter();
        }

        if (!UserSession.isLoggedIn() && StringUtil.isEmpty(UserSession.getDeviceToken())) {
            UserSession.registerDevice(baseActivity, true);
            return;
        }

        ((OptionalModifyPresenter) presenter).setPosition(groupId);
        if (disposables == null) {
            return;
        }
        if (groupId != -1 && visible) {
            if (autoRankMode == 1) {
                ScreenRouter.requestUserFragment(UserSession.getUserId(), groupId, false);
            } else {
                disposables.add(presenter.fetchGroup(groupId));
            }
        }
        disposables.add(presenter.fetchOthers());
        disposables.add(presenter.fetchAll());
    }

    /**
     * A null adapter or list does nothing; for the default group the list's rank markets are saved
     * before it is passed to R0.
     */
    private void applyStockList(WatchlistAdapter adapter, List<StockDataContext> stocks) {
        if (adapter == null) {
            return;
        }
        if (stocks == null) {
            return;
        }
        if (isDefaultGroup()) {
            optionService.saveRankMarkets(stocks);
        }
        adapter.R0(stocks);
    }

    /**
     * Called at the start of each presenter callback, so the spinner stops even when the reply is
     * then dropped.
     */
    private void finishRefresh() {
        refreshing = false;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    private void notifyStockAdapter() {
        if (watchlistAdapter != null && stockList != null) {
            watchlistAdapter.R0(stockList);
        }
    }

    public void setGroupChangeListener(GroupChangeListener listener) {
        this.groupListener = listener;
    }

    /**
     * Derives groupName and groupId from the item and, for the matching groups, seeds
     * optionalBeans and the auto-rank mode from OptionService. A null item leaves the constructor
     * defaults.
     */
    public void setGroupItem(GroupItemBean groupItem) {
        this.groupItem = groupItem;
        if (this.groupItem != null) {
            groupName = this.groupItem.getName();
            groupId = this.groupItem.getGroupId();
            if (!TextUtils.equals("", groupName) && !StringUtil.isListEmpty(this.groupItem.getOptionalList())) {
                optionalBeans.clear();
                optionalBeans.addAll(this.groupItem.getOptionalList());
            }
            if (TextUtils.equals("", groupName)) {
                autoRankMode = optionService.isAutoRank() ? 1 : -1;
            }
        }
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isFragmentVisible() {
        return visible;
    }

    /**
     * True once the view is made, so requestData can fill it.
     */
    public boolean isReady() {
        // Quote refresh also includes the delayed time-data call scheduled in onFragmentResume.
        return isAdded() && getView() != null;
    }

    /**
     * Stops the quote refresh while the tab page is hidden; requestData on resume starts it again.
     */
    public void pauseRefresh() {
        baseActivity.stopRefresh(32);
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
    }

    public void setDisposables(List<io.reactivex.observers.DisposableObserver> disposables) {
        this.disposables = disposables;
    }

    /**
     * 生成行情订阅列表并连接行情推送
     *
     * @param stocks
     */
    public void setHeaderStocks(List<StockDataContext> stocks) {
        // pendingQuotes is built only when null, so after the first call the subscribed codes stay
        // fixed until a pause or release clears it. Delayed stocks (delay "1") are left out.
        if (pendingQuotes == null) {
            pendingQuotes = new ArrayList<>();
            for (StockDataContext stock : stocks) {
                QuoteData item = new QuoteData();
                item.setSymbol(stock.getStockCode());
                item.setMarket(stock.getStockMarket());
                item.setContractCode(stock.getContractcode());
                item.setIsFutures(stock.getIsFutures());
                if (!"1".equals(stock.getDelay())) {
                    pendingQuotes.add(item);
                }
            }
        }
        subscribeSockets();
    }

    /**
     * Only while visible: each client that is missing or disconnected is closed and replaced by a
     * new one on its own port, then connected; a connected client is kept. Subscriptions are sent
     * later, from onConnected.
     */
    private void subscribeSockets() {
        boolean needSubscribeA = true;
        boolean needSubscribeB = true;
        if (quoteClientA != null && quoteClientA.isConnected()) {
            needSubscribeA = false;
        }
        if (quoteClientB != null && quoteClientB.isConnected()) {
            needSubscribeB = false;
        }
        if (visible) {
            if (needSubscribeA) {
                if (quoteClientA != null) {
                    quoteClientA.close();
                }
                quoteClientA = new QuoteSocketClient();
                quoteClientA.init("", 8991, QuotePacketCodec.newCodec());
                quoteClientA.setListener(this);
                quoteClientA.connect();
            }
            if (needSubscribeB) {
                if (quoteClientB != null) {
                    quoteClientB.close();
                }
                quoteClientB = new QuoteSocketClient();
                quoteClientB.init("", 8992, QuotePacketCodec.newCodec());
                quoteClientB.setListener(this);
                quoteClientB.connect();
            }
        }
    }

    /**
     * Stores the raw reply in TjzCache and in the request cache under 458, so onFragmentResume can
     * replay it. A non-empty list replaces userSignList; an empty one keeps the old list for
     * logged-in users, while logged-out users are reset to empty first. With no entries and the
     * banner flagged, the banner is shown again.
     */
    private void handleSignData(String data) {
        if (!UserSession.isLoggedIn()) {
            userSignList = new ArrayList<>();
        }
        TjzCache.setOptionalSign(data);
        ActivityHelper.getRequestCache().save(458, getClass().getName(), data);
        GetUserStockSign userStockSign = CommonDataParser.fromJson2(data, GetUserStockSign.class);
        if (userStockSign != null) {
            int size = userStockSign.getList() == null ? 0 : userStockSign.getList().size();
            if (size > 0) {
                userSignList = userStockSign.getList();
            }
            if (watchlistAdapter != null) {
                if (size > 0) {
                    notifyStockAdapter();
                } else if (otherHeaderShown) {
                    updateHeaderVisibility();
                }
            }
        }
        if (watchlistAdapter != null) {
            watchlistAdapter.setSignList(userSignList);
        }
    }

    /**
     * Applies a pushed quote to every row with the same inner code, skipping suspended rows; the
     * price and rate go into both field pairs the row carries, and only that row is redrawn.
     */
    private void updateQuotePrice(QuoteData quoteData) {
        if (stockList != null && stockList.size() > 0) {
            if (quoteData == null) {
                return;
            }
            for (int j = 0; j < stockList.size(); j++) {
                if (TextUtils.equals(stockList.get(j).getInnerCode(), quoteData.getInnerCode())) {
                    if (TextUtils.equals("1", stockList.get(j).getSuspend())) {
                        continue;
                    }
                    StockDataContext item = stockList.get(j);
                    item.setNewPrice(quoteData.getNewPrice());
                    item.setNowprice(quoteData.getNewPrice());
                    item.setChangeRate(quoteData.getChangeRate());
                    item.setChangeRateShow(quoteData.getChangeRateShow());
                    item.setUpdownrate(quoteData.getChangeRate());
                    item.setUpdownrateshow(quoteData.getChangeRateShow());
                    item.setUspqphshow(quoteData.getUspqphshow());
                    item.setUspx(quoteData.getUspx());
                    item.setUsupdownrate(quoteData.getUsupdownrate());
                    stockList.set(j, item);
                    watchlistAdapter.notifyItemChanged(j);
                }
            }
        }
    }

    /**
     * Matches rows by contract code and refreshes the whole adapter for each match; an exception
     * on one row is printed and the scan goes on.
     */
    private void updateFuturesQuote(QuoteData quoteData) {
        if (stockList != null && stockList.size() > 0) {
            if (quoteData == null) {
                return;
            }
            for (int j = 0; j < stockList.size(); j++) {
                try {
                    if (stockList.get(j).getContractcode() != null && TextUtils.equals(stockList.get(j).getContractcode(), quoteData.getContractCode())) {
                        StockDataContext item = stockList.get(j);
                        item.setNewPrice(quoteData.getNewPrice());
                        item.setChangeRate(quoteData.getChangeRate());
                        item.setChangeRateShow(quoteData.getChangeRateShow());
                        stockList.set(j, item);
                        notifyStockAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogIn(UserChangeEvent userEvent) {
        EventBus.getDefault().removeStickyEvent(userEvent);
        requestData();
        AppLogger.error("自选加载+UserDeviceLoginEvent");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogIn(LoginEvent loginEvent) {
        PreferenceStore.saveInitValue(baseActivity, "my_stock_ad", 0);
        checkTradeHeader();
        EventBus.getDefault().removeStickyEvent(loginEvent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout2) {
        refreshing = true;
        requestData();
        optionService.clearCache();
    }

    /**
     * Reads the "autorank" array of numeric strings into autoRankOrder in server order, dropping
     * ranks that have no group; e.g. ["2", "1", "5"] with groups {1, 2} gives [2, 1]. The default
     * group also saves the order. A missing key leaves the old order; an error is printed and
     * keeps the order built so far.
     */
    private void parseAutoRank(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (!jsonObject.isNull("autorank")) {
                if (jsonObject.opt("autorank").equals("")) {
                    return;
                }
                JSONArray array = jsonObject.getJSONArray("autorank");
                autoRankOrder = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    int rank = Integer.parseInt((String) array.get(i));
                    boolean contains = false;
                    for (int j = 0; j < autoRankGroups.size(); j++) {
                        int aKey = autoRankGroups.keyAt(j);
                        if (aKey == rank) {
                            contains = true;
                        }
                    }
                    if (contains) {
                        autoRankOrder.add(rank);
                    }
                }
                if (isDefaultGroup()) {
                    optionService.saveRankOrder(autoRankOrder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sort as applySortState without touching icons or refetching; the unsorted state leaves
     * the list as received.
     */
    private void sortStockList() {
        if (sortType == 1) {
            if (sortOrder == 0) {
                if (autoRankMode == -1) {
                    StockSortUtils.sortByPrice(stockList);
                } else {
                    stockList = StockSortUtils.sortByPriceInRank(stockList, autoRankOrder, false);
                }
                applyStockList(watchlistAdapter, stockList);
            } else if (sortOrder == 1) {
                if (autoRankMode == -1) {
                    StockSortUtils.sortByPrice(stockList);
                    Collections.reverse(stockList);
                } else {
                    stockList = StockSortUtils.sortByPriceInRank(stockList, autoRankOrder, true);
                }
                applyStockList(watchlistAdapter, stockList);
            }
        } else if (sortType == 0) {
            if (sortOrder == 0) {
                if (autoRankMode == -1) {
                    StockSortUtils.sortByChangeRate(stockList);
                } else {
                    stockList = StockSortUtils.sortByChangeRateInRank(stockList, autoRankOrder, false);
                }
                applyStockList(watchlistAdapter, stockList);
            } else if (sortOrder == 1) {
                if (autoRankMode == -1) {
                    StockSortUtils.sortByChangeRate(stockList);
                    Collections.reverse(stockList);
                } else {
                    stockList = StockSortUtils.sortByChangeRateInRank(stockList, autoRankOrder, true);
                }
                applyStockList(watchlistAdapter, stockList);
            }
        }
    }

    /**
     * Resets only once cacheIndex has run past the last cache entry, e.g. index 3 with 3 entries;
     * -1 is never reset here.
     */
    private void resetCacheIndex() {
        if (cacheIndex >= autoRankCache.size()) {
            cacheIndex = -1;
            resetSortState();
        }
    }

    /**
     * 投放自选的数据
     */
    private void sendPendingQuotes() {
        if (pendingQuotes != null && pendingQuotes.size() > 0) {
            if (subscribeQuotes == null) {
                subscribeQuotes = new ArrayList<>();
            }
            if (unsubscribeQuotes == null) {
                unsubscribeQuotes = new ArrayList<>();
            }
            for (QuoteData data : pendingQuotes) {
                if (data.getIsFutures() == 1) {
                    data.setMarket("");
                    unsubscribeQuotes.add(data);
                } else {
                    subscribeQuotes.add(data);
                }
            }
            if (quoteClientA != null) {
                quoteClientA.send(QuotePacketCodec.buildSubscribe(106, subscribeQuotes));
            }
            if (quoteClientB != null) {
                quoteClientB.send(QuotePacketCodec.buildSubscribe(109, unsubscribeQuotes));
            }
            subscribeQuotes = null;
            unsubscribeQuotes = null;
        }
    }

    // 通过序列化深拷贝列表
    public static <E> List<E> deepCopyList(List<E> list) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(list);

            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return (List<E>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void onMessage(String message) {
        QuoteData quoteData = QuotePacketCodec.parse(message);
        AppLogger.error("groupName: " + groupName + " data: " + message);
        if (quoteData.getCommand() == 106) {
            updateQuotePrice(quoteData);
        } else if (quoteData.getCommand() == 2 || quoteData.getCommand() == -1) {
            // ignore
        } else if (quoteData.getCommand() == 109) {
            updateFuturesQuote(quoteData);
        }
    }

    @Override
    public void onConnected() {
        sendPendingQuotes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        releaseSockets();
        AppLogger.error("OptionalFragmentTag：" + "onDestroy");
    }

    /**
     * Sends unsubscribe packets for the pending codes first, while the clients still exist, then
     * disconnects and clears both clients and pendingQuotes.
     */
    private void releaseSockets() {
        sendPendingQuotesAll();
        if (quoteClientA != null) {
            quoteClientA.disconnect();
            quoteClientA = null;
        }
        if (quoteClientB != null) {
            quoteClientB.disconnect();
            quoteClientB = null;
        }
        pendingQuotes = null;
    }

    /**
     * Same split as sendPendingQuotes, but builds unsubscribe packets.
     */
    private void sendPendingQuotesAll() {
        if (pendingQuotes != null && pendingQuotes.size() > 0) {
            if (subscribeQuotes == null) {
                subscribeQuotes = new ArrayList<>();
            }
            if (unsubscribeQuotes == null) {
                unsubscribeQuotes = new ArrayList<>();
            }
            for (QuoteData data : pendingQuotes) {
                if (data.getIsFutures() == 1) {
                    unsubscribeQuotes.add(data);
                } else {
                    subscribeQuotes.add(data);
                }
            }
            if (quoteClientA != null) {
                quoteClientA.send(QuotePacketCodec.buildUnsubscribe(106, subscribeQuotes));
            }
            if (quoteClientB != null) {
                quoteClientB.send(QuotePacketCodec.buildUnsubscribe(109, unsubscribeQuotes));
            }
            subscribeQuotes = null;
            unsubscribeQuotes = null;
        }
    }


    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        AppLogger.error("OptionalFragmentTag：" + "onActivityCreated");
        emptySearchText = vEmptyBG.findViewById(R.id.tv_empty);
        emptySearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveNextActivity(LocalSearchActivity2.class, null);
            }
        });
        try {
            emptySearchText.setVisibility(TextUtils.equals(groupName, "") ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
        }
        uiHandler = new OptionalHandler(this);
        if (groupId != -1) {
            groupSelectController = new GroupSelectController(baseActivity, groupId);
            groupSelectController.setListener(new GroupSelectController.GroupSelectListener() {
                @Override
                public void onDismiss() {
                    if (groupListener != null) {
                        groupListener.onGroupChanged();
                    }
                }

                @Override
                public void onConfirm(List<RelationData> selectedList) {
                    ScreenRouter.requestRelationInfo(selectedList, new BaseApiObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            int code = GroupJsonUtils.getCode(s);
                            if (groupListener != null) {
                                groupListener.onGroupChanged();
                            }
                            if (code == 0) {
                                ToastTool.showToast("");
                                requestData();
                            } else {
                                ToastTool.showToast("添加自选股失败");
                            }
                        }

                        @Override
                        public void handleError(Throwable t) {
                            ToastTool.showToast("添加自选股失败");
                        }
                    });
                }
            });
        }
        // Order matters: bindSortListeners uses the views that bindHeaderViews finds.
        bindHeaderViews();
        bindSortListeners();
        commonHeaderIcon = commonHeader.findViewById(R.id.iv_close);
        commonHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenRouter.openSecuritiesPage();

            }
        });
        commonHeaderIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommonHeader();
                PreferenceStore.saveInitValue(baseActivity, "my_stock_ad", 1);
            }
        });
        bindOtherHeaderViews();

        // Inflated without a parent; it is attached to the adapter only when a hint text is
        // present.
        listHeaderView = LayoutInflater.from(baseActivity).inflate(R.layout.optional_list_header, null);
        rateHintView = listHeaderView.findViewById(R.id.rightAdd);
        try {
            autoRankLayout.setVisibility("".equals(groupName) ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
        }
        rvContent.setLayoutManager(new LinearLayoutManager(baseActivity));
        // Cached rows are turned back into StockDataContext; isFuture 1 becomes IsFutures 1 and
        // any other value 0.
        if (groupItem != null) {
            if (!StringUtil.isListEmpty(groupItem.getOptionalList())) {
                if (!initialized) {
                    stockList.clear();
                    notifyStockAdapter();
                    List<OptionalBean> stocks = groupItem.getOptionalList();
                    int count = stocks.size();
                    for (int i = 0; i < count; i++) {
                        OptionalBean bean = stocks.get(i);
                        StockDataContext dataBean = new StockDataContext();
                        dataBean.setStockCode(bean.getSymbol());
                        dataBean.setStockMarket(bean.getMarket());
                        dataBean.setDetailMarket(bean.getDetailMarket());
                        dataBean.setStockName(bean.getStockName());
                        dataBean.setIsFutures(bean.getIsFuture() == 1 ? 1 : 0);
                        dataBean.setInnerCode(bean.getInnerCode());
                        dataBean.setNowprice(bean.getNowprice());
                        dataBean.setBeforetradingstatus(bean.getBeforeTradingStatus());
                        dataBean.setUpdown(bean.getUpdown());
                        dataBean.setUpdownrate(bean.getUpdownrate());
                        dataBean.setUpdownrateshow(bean.getUpdownrateshow());
                        dataBean.setUspx(bean.getUspx());
                        dataBean.setUsupdownrate(bean.getUsupdownrate());
                        stockList.add(dataBean);
                        notifyStockAdapter();
                    }
                    // In auto-rank mode the saved rank order groups the cached rows by market
                    // before the first reply arrives.
                    if (isDefaultGroup() && autoRankMode == 1) {
                        List<Integer> order = optionService.getRankOrder();
                        if (order != null) {
                            optionService.fillRankMarket(stockList);
                            stockList = optionService.sortByMarketRank(stockList, order);
                            notifyStockAdapter();
                        }
                    }

                    initialized = true;
                }
            } else {
                if (vLoading != null) {
                    vLoading.setVisibility(View.VISIBLE);
                }
            }
        }

        // The loading view stays until a list or the empty state replaces it.
        if (StringUtil.isListEmpty(stockList)) {
            if (vLoading != null) {
                vLoading.setVisibility(View.VISIBLE);
            }
        } else {
            hideLoadingView();
        }
        setupRecyclerListeners();
        checkTradeHeader();
        needsLoad = false;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        visible = false;
        if (quoteClientA != null && quoteClientA.isConnected()) {
            quoteClientA.disconnect();
        }
        if (quoteClientB != null && quoteClientB.isConnected()) {
            quoteClientB.disconnect();
        }
        // The first pause leaves the shared observers running; later pauses dispose them.
        if (!firstPause) {
            disposeAll();
        }
        firstPause = false;
        pendingQuotes = null;
        baseActivity.stopRefresh(32);
        if (quoteDisposable != null && !quoteDisposable.isDisposed()) {
            quoteDisposable.dispose();
        }
    }

    @Override
    public void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        if (!first) {
            AppLogger.error("not first resume");
        }
        // Two clicks 100 ms apart turn auto-rank off and back on; the mode ends at 1 with a fresh
        // ranked request, and suppressIconChange keeps the icon steady in between.
        if (!first && autoRankMode == 1 && TextUtils.equals("", groupName)) {
            suppressIconChange = true;
            autoRankLayout.performClick();
            autoRankLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRankLayout.performClick();
                    suppressIconChange = false;
                }
            }, 100);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (quoteClientA != null) {
            quoteClientA.disconnect();
        }
        if (quoteClientB != null) {
            quoteClientB.disconnect();
        }
        pendingQuotes = null;
        AppLogger.error("");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        visible = true;
        try {
            vHeader.setVisibility(!StringUtil.isListEmpty(stockList) ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
        }

        // The adapter is created on the first resume; later resumes push the kept lists back into
        // it.
        if (watchlistAdapter == null) {
            watchlistAdapter = new WatchlistAdapter(requireContext(), null);
            rvContent.setAdapter(watchlistAdapter);
            watchlistAdapter.setOnItemLongClickListener(this);
            watchlistAdapter.setOnItemClickListener(this);
            // Change animations are turned off so a quote push that redraws one row through
            // notifyItemChanged does not cross-fade it.
            if (rvContent.getItemAnimator() instanceof SimpleItemAnimator) {
                if (rvContent.getItemAnimator() != null) {
                    ((SimpleItemAnimator) rvContent.getItemAnimator()).setSupportsChangeAnimations(false);
                }
            }
            try {
                // Replays the cached sign reply so signs show before the network answers.
                String sign = TjzCache.getOptionalSign();
                if (!TextUtils.isEmpty(sign)) {
                    handleSignData(sign);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (!StringUtil.isListEmpty(stockList)) {
                applyStockList(watchlistAdapter, stockList);
            }
            if (!StringUtil.isListEmpty(userSignList)) {
                watchlistAdapter.setSignList(userSignList);
            }
            if (!StringUtil.isListEmpty(stockBackup)) {
                watchlistAdapter.setStockList(stockBackup);
            }
        }
        checkTradeHeader();
        requestData();
        if (quoteClientA != null) {
            quoteClientA.resume();
        }
        if (quoteClientB != null) {
            quoteClientB.resume();
        }
        updateCheckStateIcon();
        AppLogger.error("OptionalFragmentTag：" + "onFragmentResume");
        // In auto-rank mode a one-off delayed call passes the adapter's G() result to
        // refreshTimeData; pauseRefresh and onFragmentPause dispose it.
        if (autoRankMode == 1) {
            quoteDisposable = io.reactivex.Flowable.just(1).compose(
                    RxSchedulers.delay(5L)).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer tabIndex) throws Exception {
                    if (watchlistAdapter != null) {
                        optionService.refreshTimeData(watchlistAdapter.G());
                    }
                }
            });
        }
    }

    /**
     * Runs popup actions on the main thread. The fragment is held weakly so queued messages do not
     * keep it alive, and a cleared reference drops the message; arg1 carries the row position.
     */
    static class OptionalHandler extends Handler {
        private WeakReference<OptionalFragment> reference;

        public OptionalHandler(OptionalFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final OptionalFragment fragment = reference.get();
            if (fragment == null) return;
            int what = msg.what;
            int arg1 = msg.arg1;
            switch (what) {
                // Removes the row locally and from OptionalStockManager, then reports it through
                // submitStock with the futures contract code, the plate inner code or the stock
                // inner code in its matching argument slot.
                case 0:
                    final StockDataContext beanStock = fragment.stockList.get(arg1);
                    fragment.stockList.remove(arg1);
                    fragment.notifyStockAdapter();
                    OptionalStockManager.removeOptionalCode(beanStock.getInnerCode());
                    if (beanStock.getIsFutures() == 1) {
                        fragment.presenter.submitStock("", beanStock.getContractcode(), "", 1);
                    } else if (beanStock.isPlate()) {
                        fragment.presenter.submitStock("", "", beanStock.getInnerCode(), 1);
                    } else {
                        fragment.presenter.submitStock(beanStock.getInnerCode(), "", "", 1);
                    }
                    ToastTool.showToast("");
                    break;
                // Moves the row up, then posts the new order to the server as comma-joined codes,
                // each row giving its inner code, else its stock code, else its contract code.
                case 1:
                    if (StringUtil.isListEmpty(fragment.stockList)) {
                        return;
                    }
                    fragment.moveStockToTop(arg1);
                    String stockInnerCode = "";

                    StringBuilder symbolBuilder = new StringBuilder();
                    // Three paths: the system group matched here posts its own full list and
                    // reloads; other system groups reorder the group found by name in
                    // loadAllGroups, putting the top row first; non-system groups post their own
                    // list and reload.
                    if (fragment.groupItem.getIsSystemGroup()) {
                        if (TextUtils.equals("", fragment.groupName)) {
                            int size = fragment.stockList.size();
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < size; i++) {
                                StockDataContext bean = fragment.stockList.get(i);
                                if (!TextUtils.isEmpty(bean.getInnerCode())) {
                                    sb.append(bean.getInnerCode());
                                    sb.append(",");
                                } else if (!TextUtils.isEmpty(bean.getStockCode())) {
                                    sb.append(bean.getStockCode());
                                    sb.append(",");
                                } else {
                                    sb.append(bean.getContractcode());
                                    sb.append(",");
                                }
                            }
                            String s = sb.toString();
                            try {
                                // Drops the trailing comma: "A,B," becomes "A,B". With an empty
                                // list, substring throws and the code string is left empty.
                                String s2 = s.substring(0, s.length() - 1);
                                stockInnerCode = s2;

                            } catch (Exception e) {
                                e.printStackTrace();
                                stockInnerCode = "";
                            }
                            ScreenRouter.requestGroupInfoPost(fragment.groupId, stockInnerCode, new BaseApiObserver<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    if (GroupJsonUtils.getCode(result) == 0) {
                                        fragment.requestData();
                                    }
                                }

                                @Override
                                public void handleError(Throwable t) {

                                }

                            });
                            return;
                        } else {
                            List<GroupItemBean> defaultGroups = StockUtils.loadAllGroups();
                            String pullToTopCode = "";
                            GroupItemBean selectedGroup = null;
                            OptionalBean draggedBean;
                            List<OptionalBean> groups = null;
                            if (!StringUtil.isListEmpty(defaultGroups)) {
                                int groupSize = defaultGroups.size();
                                for (int i = 0; i < groupSize; i++) {
                                    GroupItemBean selectedGroupTarget = defaultGroups.get(i);
                                    if (TextUtils.equals(selectedGroupTarget.getName(), "")) {
                                        selectedGroup = selectedGroupTarget;
                                        groups = selectedGroupTarget.getOptionalList();
                                        break;
                                    }
                                }
                                // The new top row's code is written first; the rest follow in that
                                // group's cached order, skipping it.
                                StockDataContext bean = fragment.stockList.get(0);
                                if (!TextUtils.isEmpty(bean.getInnerCode())) {
                                    pullToTopCode = bean.getInnerCode();
                                } else if (!TextUtils.isEmpty(bean.getStockCode())) {
                                    pullToTopCode = bean.getStockCode();
                                } else {
                                    pullToTopCode = bean.getContractcode();
                                }
                                if (!StringUtil.isListEmpty(groups)) {
                                    draggedBean = null;
                                    int optionalSize = groups.size();
                                    symbolBuilder.append(pullToTopCode);
                                    symbolBuilder.append(",");
                                    int indexTarget2 = 0;
                                    for (int i = 0; i < optionalSize; i++) {
                                        OptionalBean optionalBean = groups.get(i);
                                        if (TextUtils.equals(optionalBean.getInnerCode(), pullToTopCode)) {
                                            draggedBean = optionalBean;
                                            indexTarget2 = i;
                                        } else {
                                            symbolBuilder.append(optionalBean.getInnerCode());
                                            symbolBuilder.append(",");
                                        }
                                    }
                                    try {
                                        String s = symbolBuilder.toString();
                                        String s2 = s.substring(0, s.toString().length() - 1);
                                        stockInnerCode = s2;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        stockInnerCode = "";
                                    }
                                    // Moves the dragged bean to the front: adding at 0 shifts its
                                    // old copy to indexTarget2 + 1, which is then removed; e.g.
                                    // [A, B, C] with C at 2 gives [C, A, B, C] and then [C, A, B].
                                    if (draggedBean != null) {
                                        groups.add(0, draggedBean);
                                        groups.remove(indexTarget2 + 1);
                                    }
                                    ScreenRouter.requestGroupInfoPost(selectedGroup.getGroupId(), stockInnerCode, new BaseApiObserver<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            if (GroupJsonUtils.getCode(result) == 0) {
                                                if (fragment.groupListener != null) {
                                                    fragment.groupListener.onGroupChanged();
                                                }
                                            }
                                        }

                                        @Override
                                        public void handleError(Throwable t) {

                                        }
                                    });
                                    ActivityHelper.getGroupCache().saveGroup(selectedGroup.getGroupId(), selectedGroup.getPosition(), selectedGroup.getName(), selectedGroup.getCount(), selectedGroup.getIsVisible(), selectedGroup.getIsSystemGroup(), groups);
                                    return;
                                }
                                // With no cached rows for that group, the server's optional list
                                // is fetched, OptionalStockManager's global code map and list are
                                // rebuilt from it, and the order is posted with the top code
                                // first.
                                String pullToTopCodeTemp = pullToTopCode;
                                GroupItemBean selectedGroupTemp = selectedGroup;
                                ServiceFactory.getLiveService().getOptionalList(AppInfo.getUserToken()).compose(RxSchedulers.<String>applySchedulers()).subscribe(new BaseApiObserver<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        try {
                                            CacheOptionalBean optionalBean = CommonDataParser.fromJson2(response, CacheOptionalBean.class);
                                            if (optionalBean != null && optionalBean.getData() != null) {
                                                List<ProductData> list = optionalBean.getData().getOptionals();
                                                if (!StringUtil.isListEmpty(list)) {
                                                    int optionalSize = list.size();
                                                    symbolBuilder.append(pullToTopCodeTemp).append(",");
                                                    OptionalStockManager.optionalCodeMap.clear();
                                                    OptionalStockManager.optionalCodeList.clear();
                                                    for (int i = 0; i < optionalSize; i++) {
                                                        ProductData productData = list.get(i);
                                                        OptionalStockManager.optionalCodeMap.put(productData.getProductCode(), "");
                                                        OptionalStockManager.optionalCodeList.add(productData.getProductCode());

                                                        if(!TextUtils.equals(pullToTopCodeTemp,productData.getProductCode())) {
                                                            symbolBuilder.append(productData.getProductCode()).append(",");
                                                        }
                                                    }
                                                    String joined = "";
                                                    try {
                                                        String s = symbolBuilder.toString();
                                                        joined = s.substring(0, s.toString().length() - 1);
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                    ScreenRouter.requestGroupInfoPost(selectedGroupTemp.getGroupId(), joined, new BaseApiObserver<String>() {
                                                        @Override
                                                        public void onSuccess(String result) {
                                                            if (GroupJsonUtils.getCode(result) == 0) {
                                                                if (fragment.groupListener != null) {
                                                                    fragment.groupListener.onGroupChanged();
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void handleError(Throwable t) {

                                                        }

                                                    });
                                                }

                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void handleError(Throwable t) {

                                    }
                                });
                            }
                        }
                    } else {
                        int size = fragment.stockList.size();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < size; i++) {
                            StockDataContext bean = fragment.stockList.get(i);
                            if (!TextUtils.isEmpty(bean.getInnerCode())) {
                                sb.append(bean.getInnerCode());
                                sb.append(",");
                            } else if (!TextUtils.isEmpty(bean.getStockCode())) {
                                sb.append(bean.getStockCode());
                                sb.append(",");
                            } else {
                                sb.append(bean.getContractcode());
                                sb.append(",");
                            }
                        }
                        String s = sb.toString();
                        try {
                            String s2 = s.substring(0, s.length() - 1);
                            stockInnerCode = s2;
                        } catch (Exception e) {
                            e.printStackTrace();
                            stockInnerCode = "";
                        }

                        ScreenRouter.requestGroupInfoPost(fragment.groupId, stockInnerCode, new BaseApiObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                if (GroupJsonUtils.getCode(result) == 0) {
                                    fragment.requestData();
                                }
                            }

                            @Override
                            public void handleError(Throwable t) {

                            }
                        });
                    }
                    break;
                // Wraps the row as one checked OptionalBean and opens the group picker with it;
                // futures use the contract code as inner code and isFuture 1.
                case 2:
                    StockDataContext stock = fragment.stockList.get(arg1);
                    if (stock == null) {
                        return;
                    }
                    fragment.selectedOptionals.clear();
                    OptionalBean optionalBean = new OptionalBean();
                    optionalBean.setIsCheck(true);
                    optionalBean.setIsFuture(stock.getIsFutures() == 1 ? 1 : 2);
                    optionalBean.setInnerCode(stock.getIsFutures() == 1 ? stock.getContractcode() : stock.getInnerCode());
                    optionalBean.setBeforeTradingStatus(stock.getBeforetradingstatus());
                    optionalBean.setMarket(stock.getStockMarket());
                    optionalBean.setDetailMarket(stock.getDetailMarket());
                    optionalBean.setStockName(stock.getStockName());
                    optionalBean.setSymbol(stock.getStockCode());
                    optionalBean.setNowprice(stock.getNowprice());
                    optionalBean.setUpdown(stock.getUpdown());
                    optionalBean.setUpdownrate(stock.getUpdownrate());
                    optionalBean.setUpdownrateshow(stock.getUpdownrateshow());

                    optionalBean.setUspx(stock.getUspx());
                    optionalBean.setUsupdownrate(stock.getUsupdownrate());
                    fragment.selectedOptionals.add(optionalBean);
                    if (fragment.groupSelectController != null) {
                        fragment.groupSelectController.getGroupDialog();
                        fragment.groupSelectController.setSelectedStocks(fragment.selectedOptionals);
                        fragment.groupSelectController.showGroupDialog();
                    }
                    break;
                case 3:
                    // Opens the group editing screen for this fragment's group.
                    OptionalGroupActivity.start(fragment.baseActivity, fragment.groupId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called after group picker actions and after a successful reorder of another group.
     */
    public interface GroupChangeListener {
        void onGroupChanged();
    }

}
