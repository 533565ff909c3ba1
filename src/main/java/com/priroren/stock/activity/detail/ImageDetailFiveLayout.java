/*
 * Shows a stock's order book in a RecyclerView and its trade ticks in a pull-to-refresh ListView,
 * with a radio group that switches between them and saves the choice in preferences. setup must
 * run before any data arrives: it stores the codes, the paging window held in
 * BuySellInfoDetailViewData and the outer scroll view, then builds both lists in order. The host
 * then pushes data through updateDetailList, appendDetailsWithType, appendRealtimeDetails and
 * setFiveData; these compare incoming DetailFiveData with a kept baseline through isNewerDetail
 * (for some market types only) and drop older data. The two append paths queue pushes while the
 * host reports scrolling, and the book setters stash data while the book is hidden. Tapping a book
 * row or a tick hands its unsigned price to the hosting trade fragment, and pull gestures move the
 * paging window and request data through ScreenRouter.
 */
package com.priroren.stock.activity.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.TradePositionIndexer;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.JsonRespWsOrderBroker;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.trade.quick_trade.TradeHKUSFragment;
import com.priroren.stock.futures.trade.quick.TradeFuturesFragment;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.JsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 五档/十档盘口与成交明细视图
 */
public class ImageDetailFiveLayout extends RelativeLayout implements SkinCompatSupportable {

    /** 五档十档tab */
    private RadioGroup radioGroup;
    /**
     * The five button's label switches between 五档 and 十档 in updateLayoutVisibility and the bind
     * methods; the ten button's label never changes here.
     */
    private RadioButton fiveLevelButton;
    private RadioButton tenLevelButton;

    /**
     * Holds the trade-tick ListView; its inner ListView is kept in listView once initPullRefresh
     * runs.
     */
    private PullToRefreshListView pullToRefreshList;
    private RecyclerView recyclerView;

    private String marketCode;
    private String stockCode;
    /**
     * Shared paging state: detailsStartIndex and detailsEndIndex form a 20-row window (0..19 for
     * the first page), and isScrollViewSlideing pauses the append queues. Set only in setup, and
     * nearly every data method dereferences it.
     */
    private BuySellInfoDetailViewData detailViewData;
    /**
     * Told about page-type changes in setMarketAndType.
     */
    private DetailChartPresenter listener;

    private LinearLayoutManager layoutManager;
    /**
     * Built in initLayoutManager on top of listItems, so the bind methods change listItems and
     * then notify this adapter.
     */
    private PositionDepthAdapter detailAdapter;

    private ImageView logoImage;
    // 明细
    private ListView listView;
    /**
     * Created lazily on the first updateDetailList; setChangeStock sets it to null so the next
     * stock gets a new adapter.
     */
    private TradePositionAdapter tradeDetailAdapter;
    /**
     * Header placeholder that is added to the tick list only when the first page comes back empty,
     * and removed as soon as records arrive.
     */
    private TextView emptyView;

    /** 上一笔交易，用来比较判断是否是旧数据 */
    private DetailFiveData lastDetailData, previousDetailData;
    /**
     * FIFO queue for appendDetailsWithType: pushes are added at the tail and consumed from index
     * 0, so when scrolling pauses the drain they survive until the next push.
     */
    private List<DetailFiveData> pendingDetailsList = new ArrayList<DetailFiveData>();// 存储新数据

    /** 上一笔交易，用来比较判断是否是旧数据 */
    private DetailFiveData lastFiveData;
    /**
     * Separate FIFO queue for appendRealtimeDetails, whose staleness baseline is
     * previousDetailData rather than lastDetailData.
     */
    private List<DetailFiveData> pendingFiveDetails = new ArrayList<DetailFiveData>();// 存储新数据
    /** 换股票的时候为true */
    private boolean changeStock;

    /**
     * Default 0 counts as a visible page type in shouldShowLayout and updateLayoutVisibility;
     * setup overwrites it.
     */
    private int pageType = 0;

    /** 等待中的五档 */
    private QuoteData pendingQuote = null;
    /** 等待中的五档 */
    private DetailFiveData pendingFiveData = null;

    /**
     * Notified before each refresh or load-more request goes out through ScreenRouter.
     */
    private DetailFiveCallback detailCallback;

    private View rootView;

    /**
     * Rows shown by detailAdapter: the ask rows, an optional buy/sell ratio row, then the bid
     * rows. Rebuilt from scratch on each bind.
     */
    private List<MultiItemEntity> listItems = new ArrayList<>();

    /**
     * 所在界面的fragment
     */
    private Fragment fragment;

    /**
     * 是否有报价权限
     */
    private boolean canQuoteFlag;
    /**
     * 是否有交易权限
     */
    private boolean canTradeFlag;

    /**
     * Allows one automatic jump to the middle of a 21-row book; it is cleared after the jump and
     * set again by setChangeStock.
     */
    private boolean scrollToTop = true;


    // 点击盘口，把卖价/买价带到下单界面
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        // Row types match those set in the bind methods: 1001 rows carry the ask price and 1003
        // rows carry the bid price. The ratio row (1002) sends nothing.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Uses detailAdapter.getItem rather than the adapter passed to the callback. When that
            // returns null the tap is ignored.
            MultiItemEntity multiItemEntity = detailAdapter.getItem(position);
            if (null != multiItemEntity) {
                switch (multiItemEntity.getItemType()) {
                    case 1001: {
                        TradePositionData positionData = (TradePositionData) multiItemEntity;
                        setFragmentPrice(positionData.getAskp());
                        break;
                    }
                    case 1002: {
                        DetailFiveData detailFiveData = (DetailFiveData) multiItemEntity;
                        break;
                    }
                    case 1003: {
                        TradePositionData positionData = (TradePositionData) multiItemEntity;
                        setFragmentPrice(positionData.getBidp());
                        break;
                    }
                }
            }

        }
    };

    /**
     * The host implements this to react before the view itself requests the next page or the
     * refreshed first page.
     */
    public interface DetailFiveCallback {
        void onRefresh();

        void loadMore();
    }

    /**
     * Unlike the attribute constructor, this one creates no skin helper, so applySkin does nothing
     * for views built with it.
     */
    public ImageDetailFiveLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ImageDetailFiveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the skin helper and reads background attributes from XML.
        skinSupportHelper = new SkinCompatBackgroundHelper(this);
        skinSupportHelper.loadFromAttributes(attrs, 0);
        initViews(context);
    }

    public ImageDetailFiveLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaches the inflated children to this layout, so findViewById on the returned view
        // finds the tab and both lists.
        View view = LayoutInflater.from(context).inflate(2131494290, this, true);

        radioGroup = view.findViewById(R.id.market_detail_five_radio_group);
        fiveLevelButton = view.findViewById(R.id.detail_five_level_btn);
        tenLevelButton = view.findViewById(R.id.detail_ten_level_btn);
        pullToRefreshList = view.findViewById(R.id.market_detail_five_fragment_list);
        recyclerView = view.findViewById(R.id.five_list);

        // 设置tab监听器
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
    }

    /**
     * Stops both refresh indicators and turns scroll loading back on after a page with records
     * arrives; requestMoreData turned it off.
     */
    private void resetPullRefresh() {
        pullToRefreshList.onPullDownRefreshComplete();
        pullToRefreshList.onPullUpRefreshComplete();
        pullToRefreshList.setLastUpdatedLabel("");
        pullToRefreshList.setScrollLoadEnabled(true);
    }

    /**
     * Same as resetPullRefresh but leaves scroll loading off, so an empty page stops further
     * automatic paging.
     */
    private void resetRefreshDisabled() {
        pullToRefreshList.onPullDownRefreshComplete();
        pullToRefreshList.onPullUpRefreshComplete();
        pullToRefreshList.setLastUpdatedLabel("");
        pullToRefreshList.setScrollLoadEnabled(false);
    }

    /**
     * Data counts as newer when both its total volume and its time are no lower than the
     * baseline's. With no baseline, a baseline missing either field, or any value that fails
     * Long.parseLong, it returns true. Example: baseline 1000/93000 and new 1200/93005 gives true;
     * new 900/93005 gives false because the volume fell.
     */
    private boolean isNewerDetail(DetailFiveData data, DetailFiveData previousData) {
        try {
            if (previousData == null || StringUtil.isEmpty(previousData.getLitotalvolumetrade()) || StringUtil.isEmpty(previousData.getTime())) {
                return true;

            }
            long litotal = Long.parseLong(data.getLitotalvolumetrade());
            long preLitotal = Long.parseLong(previousData.getLitotalvolumetrade());
            long time = Long.parseLong(data.getTime());
            long preTime = Long.parseLong(previousData.getTime());
            // Equal values pass, so a repeat of the same snapshot is accepted again.
            if (litotal >= preLitotal && time >= preTime) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached only after a NumberFormatException, so bad numbers never block an update.
        return true;
    }

    /** 更新成交明细 */
    public void updateDetailList(DetailFiveData detailData, String marketType) {
        // setup must already have created listView. The adapter is rebuilt here after
        // setChangeStock has dropped it.
        if (tradeDetailAdapter == null) {
            tradeDetailAdapter = new TradePositionAdapter(getContext());
            listView.setAdapter(tradeDetailAdapter);
        }
        // An empty page ends paging. Only on the first page (start index 0) is the empty
        // placeholder shown.
        if (StringUtil.isListEmpty(detailData.getDetailsList())) {
            if (detailViewData.detailsStartIndex == 0) {
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(emptyView);
                }
                // On a stock switch, the header just added is taken off again and the records are
                // cleared, so the old stock's ticks disappear. changeStock is reset so this runs
                // once per switch.
                if (changeStock) {
                    if (listView.getHeaderViewsCount() > 0) {
                        listView.removeHeaderView(emptyView);
                        tradeDetailAdapter.notifyDataSetChanged();
                    }

                    changeStock = false;
                    tradeDetailAdapter.setRecords(null);
                    resetRefreshDisabled();
                    return;
                }
            }
            // An empty later page keeps the current records and only stops the load-more
            // indicator.
            resetRefreshDisabled();
            return;
        }

        // 旧数据判断
        if (StockMarketUtil.getMarketType(marketType) == 0) {
            // For market type 0, an older first page is dropped. Later pages skip this check
            // because they hold older trades on purpose.
            if (!isNewerDetail(detailData, lastDetailData) && detailViewData.detailsStartIndex == 0) {
                return;
            }
        }
        if (emptyView != null && listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(emptyView);
            tradeDetailAdapter.notifyDataSetChanged();
        }
        // Replaces the whole list with this page, so load-more pages replace earlier rows rather
        // than add to them.
        tradeDetailAdapter.setRecords(detailData.getDetailsList());

        resetPullRefresh();

        if (StockMarketUtil.getMarketType(marketType) == 0) {
            // Only a first-page reply (window 0..19) becomes the baseline that later pushes in
            // appendDetailsWithType are compared against.
            if (19 == detailViewData.detailsEndIndex) {


                lastDetailData = detailData;
            }
        }
    }

    /**
     * 切换五档/明细，选中项文字加粗
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        // Changing the checked id, whether by a tap or by radioGroup.check in
        // updateLayoutVisibility, calls this method.
        if (checkedId == R.id.detail_five_level_btn) {
            selectFiveLevel();
            KotlinBridgeKt.setTextStyleBold(fiveLevelButton, true);
            KotlinBridgeKt.setTextStyleBold(tenLevelButton, false);
        } else if (checkedId == R.id.detail_ten_level_btn) {
            selectTenLevel();
            KotlinBridgeKt.setTextStyleBold(fiveLevelButton, false);
            KotlinBridgeKt.setTextStyleBold(tenLevelButton, true);
        }
    }

    private void selectFiveLevel() {
            // Shows the book in place of the tick list. The book must be visible before the
            // stashed data is replayed, because setFiveData checks recyclerView.isShown().
            recyclerView.setVisibility(VISIBLE);
            pullToRefreshList.setVisibility(GONE);

            // 五档
            if (pendingFiveData != null) {
                // Replays the data that setFiveData stashed while the book was hidden, but only
                // when the book is still empty, so newer rows already shown are not overwritten.
                if (recyclerView.getAdapter().getItemCount() == 0) {
                    setFiveData(pendingFiveData, fragment, pendingQuote);
                }
            }
        // 记住选择的tab
        PreferenceStore.saveInitValue(MyApplicationLike.getInstance().getContext(), "DETAIL_FIVE_RADIO_GROUP_CHECK", 0);
        // Clears a stored value whose key is built from the market slug; the key suffix depends on
        // the market type.
        if (StockMarketUtil.getMarketType(marketCode) == 0) {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + StockMarketUtil.getMarketSlug(marketCode) + ".5details");
        } else {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + StockMarketUtil.getMarketSlug(marketCode) + ".details");
        }
    }

    private void selectTenLevel() {
        // Page type 22 keeps the book visible alongside the tick list; every other page type shows
        // only the ticks.
        if (pageType != 22) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
        }
        pullToRefreshList.setVisibility(VISIBLE);
        // Stores 1 so updateLayoutVisibility selects the ten tab next time; selectFiveLevel stores
        // 0.
        PreferenceStore.saveInitValue(MyApplicationLike.getInstance().getContext(), "DETAIL_FIVE_RADIO_GROUP_CHECK", 1);
        if (StockMarketUtil.getMarketType(marketCode) == 0) {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + StockMarketUtil.getMarketSlug(marketCode) + ".5");
        } else {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + StockMarketUtil.getMarketSlug(marketCode) + ".data10");
        }
    }

    /**
     * Sends a price to the hosting fragment only while it is attached, and only if the fragment is
     * one of the two trade fragment types; any other fragment ignores it.
     */
    private void setFragmentPrice(String price) {
        if (null != fragment && fragment.isAdded() && !StringUtil.isEmpty(price)) {
            // Removes every plus and minus sign, so "+12.30" becomes "12.30" and "-0.5" becomes
            // "0.5".
            price = price.replace("+", "").replace("-", "");
            if (!TextUtils.isEmpty(price) && fragment.isAdded()) {
                if (fragment instanceof TradeHKUSFragment) {
                    ((TradeHKUSFragment) fragment).updateLatestPrice(price);
                } else if (fragment instanceof TradeFuturesFragment) {
                    ((TradeFuturesFragment) fragment).updatePrice(price);
                }
            }
        }
    }

    private boolean isQuoteEnabled() {
        return canQuoteFlag;
    }

    private boolean isTradeEnabled() {
        return canTradeFlag;
    }

    /** 是否显示 */
    private boolean shouldShowLayout(String marketCode, int pageType) {
        // Only page types 0, 18 and 22 can show the layout.
        boolean flag = pageType == 0
                || pageType == 18
                || pageType == 22;
        boolean supportType = StockMarketUtil.isChartSupportedType(marketCode);
        boolean notDisplayType = StockMarketUtil.isDisplayableType(marketCode);
        boolean permissionFlag = isQuoteEnabled() || isTradeEnabled();
        // When isDisplayableType returns true the layout is hidden, whatever the page type or
        // permissions.
        if (notDisplayType) {
            return false;
        }
        // Market types that pass isChartSupportedType need no permission, only a matching page
        // type.
        if (supportType) {
            return flag;
        }
        // Every other market also needs a quote or trade permission from setTradeFlags, so call
        // setTradeFlags before setMarketAndType.
        return flag && permissionFlag;
    }

    /** 是否显示五档/明细切换tab */
    private void updateRadioVisibility(String marketCode) {
        // Market codes "13" and "12", and page type 22, never show the tabs.
        boolean tenLevelFlag = ("13".equals(marketCode) || "12".equals(marketCode));
        if (tenLevelFlag || pageType == 22) {
            radioGroup.setVisibility(GONE);
        } else {
            radioGroup.setVisibility(VISIBLE);
        }

    }

    /** 是否显示，初始化布局 */
    private void updateLayoutVisibility(String marketCode, int pageType, String tradeCodeHkUsFLag) {
        // Page types 0 and 18 restore the saved tab (0 selects five, 1 selects ten); any other
        // page type is hidden and forced onto the ten tab.
        if (pageType == 0 || pageType == 18) {
            setVisibility(VISIBLE);
            radioGroup.setVisibility(VISIBLE);
            radioGroup.check(PreferenceStore.getInitValueOrDefault(getContext(), "DETAIL_FIVE_RADIO_GROUP_CHECK", 0) == 0 ?
                    R.id.detail_five_level_btn : R.id.detail_ten_level_btn);
        } else {
            setVisibility(GONE);
            radioGroup.check(R.id.detail_ten_level_btn);
            radioGroup.setVisibility(GONE);
        }

        // Markets other than type 0 get the 十档 label unless tradeCodeHkUsFLag is "1". The bind
        // methods set 五档 again whenever exactly five levels arrive.
        if (StockMarketUtil.getMarketType(marketCode) != 0 && !"1".equals(tradeCodeHkUsFLag)) {
            fiveLevelButton.setText("十档");
        } else {
            fiveLevelButton.setText("五档");
        }

    }

    private void initLayoutManager() {
        // Vertical, not reversed: row 0 is the top ask row that the bind methods put first.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);

        // The adapter keeps listItems, so later changes to that list show after
        // notifyDataSetChanged.
        detailAdapter = new PositionDepthAdapter(listItems);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(itemClickListener);
    }

    private void initEmptyView() {
        // Reused across setup calls; only its color, text and size are set again.
        if (emptyView == null) {
            emptyView = new TextView(getContext());
        }
        // Picks the day or night text color once, at setup; a later mode change does not recolor
        // it.
        emptyView.setTextColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDayMode() ? R.color.C906
                : R.color.C906_night));
        emptyView.setText("暂无数据");
        // Uses AbsListView layout params because the view is added as a ListView header, with a
        // fixed height of 203 dp.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(203.0F));


        emptyView.setLayoutParams(lp);
        emptyView.setGravity(Gravity.CENTER);
    }

    /** 初始化 成交明细 */
    private void initPullRefresh() {
        // Resets the pull-to-refresh widget before the ListView and listeners are configured again
        // on a repeated setup.
        pullToRefreshList.resetLayout();

        pullToRefreshList.postInvalidate();
        listView = pullToRefreshList.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setFooterDividersEnabled(false);

        // Pull down reloads the first page and pull up loads the next; both go through the shared
        // paging window.
        pullToRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestRefreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestMoreData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position includes header views, so they are subtracted before the record is
                // looked up.
                int index = position - listView.getHeaderViewsCount();
                // Header rows and taps beyond the records give an index outside the list and are
                // ignored.
                if (null != tradeDetailAdapter && index >= 0 && index < tradeDetailAdapter.getRecords().size()) {
                    setFragmentPrice(tradeDetailAdapter.getRecords().get(index).getPrice());
                }
            }
        });
        // Turns on both pull-up loading and automatic loading at the end of the list;
        // resetRefreshDisabled later turns off only the automatic loading.
        pullToRefreshList.setPullLoadEnabled(true);
        pullToRefreshList.setScrollLoadEnabled(true);
        pullToRefreshList.setLastUpdatedLabel("");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScrollRefresh(@NonNull final ViewGroup scrollView, @NonNull SmartRefreshLayout refreshLayout) {
        // Stored before the null check so dispatchTouchEvent can still reach the scroll view when
        // no refresh layout is given.
        this.scrollView = scrollView;
        if (refreshLayout == null) {
            // Logs where this method was called from and prints a stack, then returns without
            // setting up the refresh decider.
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "refreshLayout is null");

            KotlinBridgeKt.printStack(false);
            return;
        }
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // The outer layout may refresh only when its scroll view is at the top and no
                // touch is in progress inside this view; dispatchTouchEvent clears touchEnabled
                // during a gesture.
                return touchEnabled && scrollView.getScrollY() == 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                // The outer layout never loads more; paging happens only in the tick list.
                return false;
            }
        });
    }

    private void requestMoreData() {
        // setup must have supplied the paging window first.
        if (detailViewData == null) {
            String msg = "请调用 initMarketDetailFiveView 初始化本 View ";
            throw new RuntimeException(msg);
        }
        // Moves the window forward one page: 0..19 becomes 20..39.
        detailViewData.detailsStartIndex = detailViewData.detailsStartIndex + 20;
        detailViewData.detailsEndIndex = detailViewData.detailsEndIndex + 20;
        // Stops further automatic loading until updateDetailList re-enables it through
        // resetPullRefresh, so a second request cannot start while one is pending.
        pullToRefreshList.setScrollLoadEnabled(false);

        if (detailCallback != null) {
            detailCallback.loadMore();
        }
        // Requests the ticks for the new window; the reply comes back through updateDetailList.
        ScreenRouter.requestKLine(stockCode, marketCode, detailViewData.step, detailViewData.detailsStartIndex, detailViewData.detailsEndIndex);
    }

    private void requestRefreshData() {
        // Resets the touch flag so a stale false value from an unfinished gesture cannot block the
        // outer refresh.
        touchEnabled = true;
        if (detailViewData == null) {
            String msg = "请调用 initMarketDetailFiveView 初始化本 View ";
            throw new RuntimeException(msg);
        }
        // Returns to the first page and sets isUpdate, which the host reads.
        detailViewData.detailsStartIndex = 0;
        detailViewData.isUpdate = true;
        detailViewData.detailsEndIndex = 19;

        if (detailCallback != null) {
            detailCallback.onRefresh();
        }
        ScreenRouter.requestKLine(stockCode, marketCode, detailViewData.step, detailViewData.detailsStartIndex, detailViewData.detailsEndIndex);
    }

    /**
     * 有新的数据更新
     * @param detailData            当前明细数据
     * @param quote                 推送的新数据
     * @param marketCode            marketCode
     */
    public void appendDetailsWithType(DetailFiveData detailData, QuoteData quote, String marketCode) {
        // Runs only while the tick list is visible, on the first page, with an adapter, and when
        // both the current ticks and the pushed trades are non-empty. Paged-back lists never
        // receive live trades.
        if (pullToRefreshList.isShown() && detailViewData.detailsStartIndex == 0 && tradeDetailAdapter != null &&// 加载更多的时候不加入新数据
                detailData != null && quote != null && detailData.getDetailsList() != null &&
                detailData.getDetailsList().size() != 0 && quote.getTrades() != null && quote.getTrades().size() != 0) {
            // 1.生成 newDetailData
            DetailFiveData newDetailData = new DetailFiveData();
            // 2.列表
            newDetailData.setDetailsList(quote.getTrades());
            // 3.时间
            newDetailData.setTime(quote.getName());
            // 4.总成交量
            newDetailData.setLitotalvolumetrade(quote.getUpdateTime());

            // 添加到 新数据列表的尾部
            pendingDetailsList.add(newDetailData);

            // 滑动中不处理数据
            if (detailViewData.isScrollViewSlideing) {
                // The push stays queued until a later push arrives after scrolling has stopped.
                return;
            }

            // 逐个取出新数据处理
            while (!(pendingDetailsList.size() == 0)) {
                // 取出第一个数据
                DetailFiveData pendingDetail = pendingDetailsList.get(0);

                // Markets other than type 0 accept every push; type 0 checks it against the
                // first-page baseline.
                boolean isNewer = (StockMarketUtil.getMarketType(marketCode) != 0) || isNewerDetail(pendingDetail, lastDetailData);

                // A stale push is thrown away and the next queued one is checked.
                if (!isNewer) {
                    pendingDetailsList.remove(0);
                    continue;
                }

                // 增加明细
                for (TradePositionData gptInfo : pendingDetail.getDetailsList()) {
                    // Each trade goes to the head and the oldest is dropped, so the list keeps its
                    // size. Trades [a, b, c] end up as [c, b, a, ...] because each insert lands at
                    // index 0.
                    detailData.getDetailsList().add(0, gptInfo);
                    // 删除一个最老交易
                    detailData.getDetailsList().remove(detailData.getDetailsList().size() - 1);
                }

                // 加入新的 detailData
                if (emptyView != null && listView.getHeaderViewsCount() > 0) {
                    // The first real records replace the empty placeholder.
                    listView.removeHeaderView(emptyView);
                    tradeDetailAdapter.notifyDataSetChanged();
                }

                // Passes the same list object again after changing it in place, so the adapter
                // shows the merged rows.
                tradeDetailAdapter.setRecords(detailData.getDetailsList());

                // 删除该对象
                pendingDetailsList.remove(0);

                // Only market type 0 updates the baseline, matching the check above.
                if (StockMarketUtil.getMarketType(marketCode) == 0) {
                    // 历史判断
                    lastDetailData = pendingDetail;
                    lastDetailData.setTime(pendingDetail.getTime());
                    lastDetailData.setLitotalvolumetrade(pendingDetail.getLitotalvolumetrade());
                }

                // Checked after each item, so scrolling that starts while the queue drains leaves
                // the rest for later.
                if (detailViewData.isScrollViewSlideing)
                    return;

            }
        }
    }

    /**
     * 有新的数据更新
     * @param detailData            当前明细数据
     * @param quote                 推送的新数据
     * @param marketCode            marketCode
     */
    public void appendRealtimeDetails(DetailFiveData detailData, QuoteData quote, String marketCode) {
        // Same gate as appendDetailsWithType, except the current tick list may be empty. In that
        // case each insert is removed again at once, so the list stays empty.
        if (pullToRefreshList.isShown() && detailViewData.detailsStartIndex == 0 && tradeDetailAdapter != null &&// 加载更多的时候不加入新数据
                detailData != null && quote != null && detailData.getDetailsList() != null && quote.getTrades() != null && quote.getTrades().size() != 0) {
            // 1.生成 newDetailData
            DetailFiveData newDetailData = new DetailFiveData();
            // 2.列表
            newDetailData.setDetailsList(quote.getTrades());
            // 3.时间
            newDetailData.setTime(quote.getName());
            // 4.总成交量
            newDetailData.setLitotalvolumetrade(quote.getUpdateTime());

            // 添加到 新数据列表的尾部
            pendingFiveDetails.add(newDetailData);

            // 滑动中不处理数据
            if (detailViewData.isScrollViewSlideing) {
                // Queued pushes wait for a push that arrives after scrolling has stopped.
                return;
            }

            // 逐个取出新数据处理
            while (!(pendingFiveDetails.size() == 0)) {
                // 取出第一个数据
                DetailFiveData pendingDetail = pendingFiveDetails.get(0);

                // Checked against previousDetailData for every market type, unlike
                // appendDetailsWithType.
                boolean isNewer = isNewerDetail(pendingDetail, previousDetailData);

                // Stale pushes are dropped and the next queued one is checked.
                if (!isNewer) {
                    pendingFiveDetails.remove(0);
                    continue;
                }

                // 增加明细
                for (TradePositionData gptInfo : pendingDetail.getDetailsList()) {
                    // Head insert plus tail removal keeps the list size fixed; the last pushed
                    // trade ends up on top.
                    detailData.getDetailsList().add(0, gptInfo);
                    // 删除一个最老交易
                    detailData.getDetailsList().remove(detailData.getDetailsList().size() - 1);
                }

                // 加入新的 detailData
                if (emptyView != null && listView.getHeaderViewsCount() > 0) {
                    // Removes the empty placeholder once records exist.
                    listView.removeHeaderView(emptyView);
                    tradeDetailAdapter.notifyDataSetChanged();
                }

                // Refreshes the adapter with the merged list.
                tradeDetailAdapter.setRecords(detailData.getDetailsList());

                // 删除该对象
                pendingFiveDetails.remove(0);

                // 历史判断
                previousDetailData = pendingDetail;
                // Becomes the baseline for the next push in this path.
                previousDetailData.setTime(pendingDetail.getTime());
                previousDetailData.setLitotalvolumetrade(pendingDetail.getLitotalvolumetrade());

                // Stops draining if scrolling began; the remaining items wait for the next push.
                if (detailViewData.isScrollViewSlideing)
                    return;

            }
        }
    }

    /**
     * 更新五档数据
     */
    public void setFiveData(DetailFiveData fiveData, Fragment fragment, QuoteData quote) {
        JsonUtil.toJson(fiveData);
        if (fiveData != null) {
            // Posted before the visibility and staleness checks, so subscribers get every
            // snapshot, including stale ones and those arriving while the book is hidden.
            EventBus.getDefault().post(fiveData);
        }
        // Only a visible book is merged and drawn; otherwise the data is stashed for
        // selectFiveLevel.
        if (recyclerView.isShown() && fiveData != null) {
            // Copies the depth, total volume and both ratios from the pushed quote into the
            // snapshot before the staleness check reads the volume.
            if (quote != null) {
                fiveData.setFiveList(quote.getDepth());
                fiveData.setLitotalvolumetrade(quote.getUpdateTime());
                fiveData.setSellratio(quote.getIndicatorValue());
                fiveData.setBuyratio(quote.getIndicatorKey());
            }
            // Compared with lastFiveData, which setChangeStock clears so the first snapshot for a
            // new stock always passes.
            if (!isNewerDetail(fiveData, lastFiveData)) {
                return;
            }
            // A snapshot without levels neither becomes the baseline nor clears the rows already
            // shown.
            if (fiveData.getFiveList() != null && fiveData.getFiveList().size() > 0) {
                lastFiveData = fiveData;
                bindLevelData(fiveData, marketCode);
            }
        } else {
            // 五档不可见时先保存，切换到五档时再显示
            pendingQuote = quote;
            // Only the latest hidden snapshot is kept; earlier ones are overwritten.
            pendingFiveData = fiveData;
        }
        // Keeps the first fragment it is given; later fragments do not replace it.
        if (this.fragment == null && fragment != null) {
            this.fragment = fragment;
        }
    }

    /**
     * 更新五档数据，并附带经纪商数据
     */
    public void setFiveDataWithBroker(DetailFiveData fiveData, Fragment fragment, QuoteData quote, String brokerJson) {
        // Same merge, stash and staleness rules as setFiveData. A stale snapshot returns before
        // the event is posted, so unlike setFiveData it is never posted.
        if (recyclerView.isShown() && fiveData != null) {
            if (quote != null) {
                fiveData.setFiveList(quote.getDepth());
                fiveData.setLitotalvolumetrade(quote.getUpdateTime());
                fiveData.setSellratio(quote.getIndicatorValue());
                fiveData.setBuyratio(quote.getIndicatorKey());
            }
            // A stale snapshot ends the call here, before the broker data is parsed.
            if (!isNewerDetail(fiveData, lastFiveData)) {
                return;
            }
            // Rows are redrawn only when the merged snapshot has levels.
            if (!StringUtil.isListEmpty(fiveData.getFiveList())) {
                lastFiveData = fiveData;
                bindLevelData(fiveData, marketCode);
            }
        } else {
            // While the book is hidden the snapshot is stashed and, further down, still posted
            // with its broker data.
            pendingQuote = quote;
            pendingFiveData = fiveData;
        }
        // The first non-null fragment is kept, as in setFiveData.
        if (this.fragment == null && fragment != null) {
            this.fragment = fragment;
        }
        if (fiveData != null) {
            try {
                // Any exception while parsing or reading the entity is caught, so the snapshot is
                // still posted, just without extra.
                JsonRespWsOrderBroker entity = JsonUtil.fromJson(brokerJson, JsonRespWsOrderBroker.class);
                if (entity.getData() != null && entity.getData().getSymbol() != null) {
                    // Attaches the entity only when it carries data and a symbol.
                    fiveData.extra = entity;
                }
            } catch (Exception e) {
                // 解析失败时不附带经纪商数据
            }
            // Posted after extra is set, so subscribers see the broker data with the book.
            EventBus.getDefault().post(fiveData);
        }
    }

    /**
     * Read by shouldShowLayout; the flags take effect on the next setMarketAndType.
     */
    public void setTradeFlags(boolean canQuoteFlag, boolean canTradeFlag) {
        this.canTradeFlag = canTradeFlag;
        this.canQuoteFlag = canQuoteFlag;
    }

    /**
     * Exists only when the attribute constructor ran.
     */
    private SkinCompatBackgroundHelper skinSupportHelper;

    @Override
    public void applySkin() {
        // Does nothing for views built without attributes.
        if (skinSupportHelper != null) {
            skinSupportHelper.applySkin();
        }
    }

    private ViewGroup scrollView;
    /**
     * Cleared while a finger is down inside this view, set again on release or cancel and by
     * requestRefreshData; the outer refresh decider reads it.
     */
    private boolean touchEnabled = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Logs every touch action passing through this view.
        AppLogger.error("MotionEvent.motionEvent" + motionEvent.getAction());

        // Any gesture inside this view stops the outer scroll view from intercepting and blocks
        // the outer pull refresh until ACTION_UP or ACTION_CANCEL. scrollView is set in setup, so
        // touches before setup would fail.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollView.requestDisallowInterceptTouchEvent(false);
            touchEnabled = true;
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
            touchEnabled = false;
        }
        // Always passes the event on, so the children still get the gesture after the intercept
        // flags change.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * The parameter named limitUp receives the market code; market type 0 uses the split layout
     * and every other type uses the mirrored one.
     */
    private void bindLevelData(DetailFiveData data, String limitUp) {
        if (StockMarketUtil.getMarketType(limitUp) == 0) {
            // 半档数据
            bindHalfLevelData(data, limitUp);
        } else {
            // 全档数据
            bindFullLevelData(data, limitUp);
        }
    }

    /**
     * Treats the first half of the level list as asks and the second half as bids. Ten entries
     * give five ask rows from items 0..4 and five bid rows from items 5..9.
     */
    private void bindHalfLevelData(DetailFiveData data, String limitUp) {
        if (!StringUtil.isListEmpty(data.getFiveList())) {
            List<TradePositionData> trades = new ArrayList<>();
            List<TradePositionData> buyTrades = new ArrayList<>();
            // 添加盘口
            listItems.clear();
            // Integer division: with an odd count such as 11, half is 5, the bids start at item 6
            // and the middle item is left out.
            for (int i = 0; i < data.getFiveList().size() / 2; i++) {
                //卖盘
                TradePositionData bVo = data.getFiveList().get(i);
                // Ask rows count down, so with 5 per side item 0 gets index 4 and item 4 gets
                // index 0, marking the row nearest the spread.
                bVo.setIndex(data.getFiveList().size() / 2 - 1 - i);
                bVo.setAskp(bVo.getPrice());
                bVo.setAskv(bVo.getVol());
                bVo.setItemType(1001);
                // The last ask row is flagged so the adapter can draw the edge between asks and
                // bids.
                if (data.getFiveList().size() / 2 - 1 == i) {
                    bVo.setLastPosition(true);
                }
                trades.add(bVo);

                //买盘
                TradePositionData sVo = data.getFiveList().get(data.getFiveList().size() - data.getFiveList().size() / 2 + i);
                // Bid rows count up from the spread, and the first one is flagged as the first
                // position.
                sVo.setIndex(i);
                sVo.setBidp(sVo.getPrice());
                sVo.setBidv(sVo.getVol());
                sVo.setItemType(1003);
                if (0 == i) {
                    sVo.setFirstPosition(true);
                }
                buyTrades.add(sVo);
            }
            // All asks come before all bids; this layout has no ratio row.
            listItems.addAll(trades);
            listItems.addAll(buyTrades);

            // The adapter holds listItems itself, so a full notify is enough.
            detailAdapter.notifyDataSetChanged();

            // Exactly five entries produce only two rows per side plus a skipped middle item. The
            // label still returns to 五档.
            if (data.getFiveList().size() == 5) {
                fiveLevelButton.setText("五档");
            }
        }
    }

    /**
     * Every level appears twice: as an ask row built from the list read back to front, and as a
     * bid row read front to back. Ten entries give ten ask rows ordered from item 9 to item 0,
     * then ten bid rows from item 0 to item 9.
     */
    private void bindFullLevelData(DetailFiveData data, String limitUp) {
        if (!StringUtil.isListEmpty(data.getFiveList())) {
            List<TradePositionData> trades = new ArrayList<>();
            List<TradePositionData> buyTrades = new ArrayList<>();
            // 添加盘口
            listItems.clear();
            // The same item serves as an ask at one step and a bid at another, so the ask row is a
            // copy; otherwise the ask's type and flags would overwrite the bid row's.
            for (int i = 0; i < data.getFiveList().size(); i++) {
                //卖盘
                TradePositionData bVo = data.getFiveList().get(data.getFiveList().size() - 1 - i);
                //买盘
                TradePositionData sVo = data.getFiveList().get(i);

                //卖盘
                TradePositionData sellPositionData = new TradePositionData();
                // Copies every price and volume field so the ask row shows the same values as the
                // source item.
                sellPositionData.setPrice(bVo.getPrice());
                sellPositionData.setVol(bVo.getVol());
                sellPositionData.setDayvolume(bVo.getDayvolume());
                sellPositionData.setTime(bVo.getTime());
                sellPositionData.setBs(bVo.getBs());
                sellPositionData.setIndex(bVo.getIndex());
                sellPositionData.setBidp(bVo.getBidp());
                sellPositionData.setBidv(bVo.getBidv());
                sellPositionData.setAskp(bVo.getAskp());
                sellPositionData.setAskv(bVo.getAskv());
                sellPositionData.setItemType(1001);
                // The first step marks the top ask row and the first bid row; the last step marks
                // the bottom of each side.
                if (0 == i) {
                    sellPositionData.setFirstPosition(true);
                    sVo.setFirstPosition(true);
                }
                if (i == data.getFiveList().size() - 1) {
                    sellPositionData.setLastPosition(true);
                    sVo.setLastPosition(true);

                }
                // Collects asks and bids separately so each side is reindexed before it is added.
                trades.add(sellPositionData);

                //买盘
                sVo.setItemType(1003);
                // The bid row is the original item, so its flags and type stay on the list
                // returned by getFiveList.
                buyTrades.add(sVo);
            }

            // Reindexes the ask side with true and the bid side, further down, with false, before
            // each goes into listItems.
            positionService.reindex(trades, true);
            listItems.addAll(trades);

            //处理买卖量对比
            if (!StockMarketUtil.isMainlandMarket(limitUp)) {
                // Markets other than mainland ones get a ratio row between asks and bids, built
                // from the merged buy and sell ratios.
                DetailFiveData detailFiveData = new DetailFiveData();
                detailFiveData.setBuyratio(data.getBuyratio());
                detailFiveData.setSellratio(data.getSellratio());
                listItems.add(detailFiveData);

            }


            // Bids go in after the optional ratio row, so they always form the bottom block.
            positionService.reindex(buyTrades, false);
            listItems.addAll(buyTrades);

            // Refreshes the whole book at once because the row count can change between snapshots.
            detailAdapter.notifyDataSetChanged();
            // 十档+买卖量比共21项时，第一次进入定位到中间位置
            if (listItems.size() == 21) {
                if (scrollToTop) {
                    recyclerView.scrollToPosition(5);
                    scrollToTop = false;
                }
            }

            // Five entries restore the 五档 label even where updateLayoutVisibility set 十档.
            if (data.getFiveList().size() == 5) {
                fiveLevelButton.setText("五档");
            }
        }
    }

    /**
     * Looked up from the service locator when the view is constructed; the bind methods use it.
     */
    private TradePositionIndexer positionService = ServiceLocator.get(TradePositionIndexer.class);

    /**
     * @param marketCode
     * @param pageType
     */
    public void setMarketAndType(String marketCode, int pageType) {
        // Stores the market code but not the page type: shouldShowLayout uses the parameter, while
        // updateRadioVisibility uses the pageType field from setup.
        this.marketCode = marketCode;
        // This visibility can override the one that updateLayoutVisibility set during setup.
        if (shouldShowLayout(marketCode, pageType)) {
            setVisibility(View.VISIBLE);
            // The tabs are updated only when the layout is shown.
            updateRadioVisibility(marketCode);
        } else {
            setVisibility(View.GONE);
        }

        //设置五档相关业务是否显示
        if (this.listener != null) {
            // Tells the presenter which page type it has, whether this view is shown or not.
            this.listener.refreshLayout(pageType);
        }
    }

    /**
     * 初始化五档 view
     * @param stockCode         stockCode
     * @param marketCode        marketCode
     * @param nestedScrollView  nestedScrollView
     * @param refreshLayout
     * @param logoImage         logoImage
     * @param detailData        detailData
     * @param listener          listener
     * @param pageType          pageType
     */
    public void setup(String stockCode, String marketCode, ViewGroup nestedScrollView, SmartRefreshLayout refreshLayout,
                      ImageView logoImage, BuySellInfoDetailViewData detailData,
                      DetailChartPresenter listener, int pageType, String tradeCodeHkUsFLag) {
        // Fields are set before the init calls because the tab selection at the end reads
        // marketCode and pageType.
        this.marketCode = marketCode;
        this.stockCode = stockCode;
        this.detailViewData = detailData;
        this.logoImage = logoImage;
        this.listener = listener;
        this.pageType = pageType;
        // Order matters: the ListView and RecyclerView must exist before the empty view, and
        // radioGroup.check in updateLayoutVisibility can call selectFiveLevel, which reads the
        // RecyclerView's adapter.
        initPullRefresh();//处理listView
        initLayoutManager();//处理RecyclerView
        initEmptyView();
        // Must run before any touch reaches this view, since dispatchTouchEvent uses the stored
        // scroll view.
        initScrollRefresh(nestedScrollView, refreshLayout);
        // Runs last because checking a tab can replay stashed book data into the lists built
        // above.
        updateLayoutVisibility(marketCode, pageType, tradeCodeHkUsFLag);
    }

    /**
     * 换股票时重置明细列表
     */
    public void setChangeStock(boolean switcher) {
        // Stores the flag so that updateDetailList can clear the list on the next empty first
        // page.
        this.changeStock = switcher;
        // When an adapter exists it is dropped and the window returns to 0..19, so the next reply
        // starts a new list for the new stock.
        if (tradeDetailAdapter != null) {
            tradeDetailAdapter.setRecords(null);
            tradeDetailAdapter = null;
            this.detailViewData.detailsStartIndex = 0;
            this.detailViewData.detailsEndIndex = 19;
        }
        // Clears every baseline, queue and stash so that nothing from the previous stock is merged
        // and isNewerDetail accepts the first snapshot.
        if (changeStock) {
            scrollToTop = true;
            lastDetailData = null;
            previousDetailData = null;
            lastFiveData = null;
            pendingDetailsList.clear();
            pendingFiveDetails.clear();
            pendingFiveData = null;
            pendingQuote = null;
        }
    }

    /**
     * Replaces any earlier callback; null stops the notifications.
     */
    public void setDetailFiveCallback(DetailFiveCallback callback) {
        detailCallback = callback;
    }

    /**
     * 升级提示: the title and button that the five-level data carries (DetailFiveData upgradeTitle,
     * upgradeBtn, upgradeUrl); the button opens the url. Without a title neither shows.
     */
    public void setUpgradeInfo(String title, String url, String buttonText) {
        // Both views must exist in the inflated children; findViewById returns null otherwise.
        TextView titleView = findViewById(R.id.upgrade_title);
        TextView buttonView = findViewById(R.id.upgrade_btn);
        boolean shown = !TextUtils.isEmpty(title);
        titleView.setVisibility(shown ? View.VISIBLE : View.GONE);
        buttonView.setVisibility(shown ? View.VISIBLE : View.GONE);
        titleView.setText(title);
        buttonView.setText(buttonText);
        // Replaces the previous click listener and opens the url from this call even when the
        // button is hidden.
        buttonView.setOnClickListener(v -> ScreenRouter.openWebUrl(url));
    }

    public void onOrientationChanged(int level) {

        // Sizes go to TextView.setTextSize, which treats them as scaled sp units.
        final int textSize = 11;
        final int secondaryTextSize = 10;

        // Landscape uses size 11 and any other level uses size 10. rootView is never assigned
        // here, so only the adapter text changes.
        if (level == Configuration.ORIENTATION_LANDSCAPE) {
            if (tradeDetailAdapter != null) {
                tradeDetailAdapter.setItemTextSize(textSize);//文字大小
            }
            if (rootView != null) {
                setTextSizes(rootView, textSize);//文字大小
            }
        } else {
            if (tradeDetailAdapter != null) {
                tradeDetailAdapter.setItemTextSize(secondaryTextSize);//文字大小
            }
            if (rootView != null) {
                setTextSizes(rootView, secondaryTextSize);//文字大小
            }

        }
    }

    /**
     * All three ids must exist under root, because each result is used without a null check.
     */
    private void setTextSizes(View root, int size) {
        TextView v = root.findViewById(R.id.market_detail_five_within_price);
        TextView v2 = root.findViewById(R.id.market_detail_five_price);
        TextView v3 = root.findViewById(R.id.market_detail_five_num);

        v.setTextSize(size);
        v2.setTextSize(size);
        v3.setTextSize(size);
    }
}
