/*
 * Displays a futures quote panel with two switchable views: an order-book depth list in a
 * RecyclerView and a paged, pull-to-refresh trade-record list in a ListView, selected by a radio
 * group whose choice is saved in preferences. initMarketDetailFiveView must run first; it stores
 * the codes and the shared paging object buySellInfo, wires both lists and installs the
 * scroll-boundary decider. Data comes in through refreshFiveData (depth, cached while the depth
 * list is hidden), updateDetails (one page of records) and handleDetailPush (pushed trades merged
 * into the first page). Touch dispatch toggles outer-scroll interception and the interceptEnabled
 * flag that the refresh layout checks. Clicking a depth row or a record sends its price, with
 * signs removed, to the attached trade fragment.
 */
package com.priroren.stock.activity.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.futures.bean.TransactionBean;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.FutureBuySellInfoDetailViewData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.MarketTypeChecker;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.futures.trade.quick.TradeFuturesFragment;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.util.AppLogger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * Implements SkinCompatSupportable so a skin change repaints the background through skinSupport;
 * only the two-argument constructor creates that helper, so for the other constructors applySkin
 * does nothing.
 */
public class FutureImageDetailOneLayout extends RelativeLayout implements SkinCompatSupportable {

    private RadioButton fiveRadio;
    private RadioButton tenRadio;
    private RadioGroup radioGroup;

    private ListView listView;
    private TextView emptyView;
    /**
     * Last first-page record set accepted for the "FU" market code; isLatestVolume compares later
     * pages and pushed batches against it.
     */
    private TransactionBean lastTransaction;
    private TradeRecordAdapter detailAdapter;
    private View footerView;
    private PullToRefreshListView refreshListView;

    /**
     * Set by setChangeStock and consumed once by updateDetails when the first page comes back
     * empty, which resets it to false.
     */
    private boolean stockChanged; // 换股标识
    private RecyclerView recyclerView;
    private FutureBuySellInfoDetailViewData buySellInfo;
    private PositionDepthAdapter fiveAdapter;
    /**
     * Allows a single scroll to position 5 the first time the depth list fills with 21 rows;
     * setChangeStock(true) re-arms it.
     */
    private boolean firstScroll = true;
    private TradeFuturesFragment tradeFragment;
    /**
     * Last depth snapshot that was rendered; refreshFiveData drops snapshots whose total volume is
     * lower than this one's.
     */
    private DetailFiveData lastFiveData;
    private ImageView imageView;
    private LinearLayoutManager layoutManager;
    private String marketCode;
    private String stockCode;
    private int marketType = 0;
    private FutureChartHelper stateListener;

    /**
     * Queue of pushed trade batches; entries stay here while buySellInfo.isScrollViewSlideing is
     * true and are drained oldest first on a later push.
     */
    private List<TransactionBean> pendingList = new ArrayList<>();
    /**
     * Number of load-more pages since the last pull-down; each one moves the requested timestamp
     * another minute back.
     */
    private int refreshCount = 0;

    //推送成交明细缓存数据
    private QuoteData pendingData = null;
    /**
     * Together with pendingData, holds the latest depth update received while the depth list was
     * hidden or the transaction was null; showFiveView replays it when the list still has no rows.
     */
    private TransactionBean pendingTransaction = null;

    /**
     * Passed to fiveAdapter when it is created; the build methods clear and refill this same list
     * in place and then notify the adapter.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * The build methods tag ask rows 1001 and bid rows 1003; a click on either sends that side's
     * price to the trade fragment, while type 1002 does nothing.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity multiItemEntity = (MultiItemEntity) fiveAdapter.getItem(position);
            if (multiItemEntity != null) {
                switch (multiItemEntity.getItemType()) {
                    case 1001:
                        TradePositionData item = (TradePositionData) multiItemEntity;
                        setFragmentPrice(item.getAskp());
                        break;
                    case 1002:
                        DetailFiveData detailFiveData = (DetailFiveData) multiItemEntity;
                        break;
                    case 1003:
                        TradePositionData item1 = (TradePositionData) multiItemEntity;
                        setFragmentPrice(item1.getBidp());
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private View pageView;

    public FutureImageDetailOneLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Only this constructor creates skinSupport and loads the background from the XML attributes,
     * so only an inflated instance reacts to applySkin.
     */
    public FutureImageDetailOneLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        skinSupport = new SkinCompatBackgroundHelper(this);
        skinSupport.loadFromAttributes(attrs, 0);
        initViews(context);
    }

    public FutureImageDetailOneLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // 设置文字大小
    private void setTextSizes(View pageView, int size) {
        TextView orderPriceTv = pageView.findViewById(R.id.order_price_tv);
        TextView orderCountTv = pageView.findViewById(R.id.order_count_tv);
        TextView detailTimeTv = pageView.findViewById(R.id.detail_time_tv);
        orderPriceTv.setTextSize(size);
        orderCountTv.setTextSize(size);
        detailTimeTv.setTextSize(size);
    }

    /**
     * Picks the layout by the market type of code: type 0 splits one combined list into ask and
     * bid halves, any other type pairs each entry with its mirror from the end.
     */
    private void applyDepthData(TransactionBean transaction, String code) {
        if (MarketTypeChecker.getMarketType(code) == 0) {
            buildSplitDepthList(transaction, code);
        } else {
            buildFiveSideList(transaction, code);
        }
    }

    private ViewGroup scrollView;

    /**
     * Keeps the outer scroll container for dispatchTouchEvent and lets the SmartRefreshLayout pull
     * down only while no gesture is active inside this view and the container is scrolled to the
     * top; load-more is never allowed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindScrollControl(@NonNull ViewGroup scroll, @NonNull SmartRefreshLayout view) {
        scrollView = scroll;
        //需要包含 Listview  的焦点 劫持逻辑
        view.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (interceptEnabled && scroll.getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
    }


    /**
     * True while no finger is down inside this view; dispatchTouchEvent clears it for every action
     * except up and cancel, and onPullRefresh sets it again.
     */
    private boolean interceptEnabled = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * While a gesture is in progress, asks the outer container not to intercept so the inner lists
     * can scroll, and blocks the outer refresh; up or cancel releases both. Requires
     * initMarketDetailFiveView to have set scrollView first.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppLogger.error("MotionEvent.motionEvent" + ev.getAction());
        //处理手拿起
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            scrollView.requestDisallowInterceptTouchEvent(false);
            interceptEnabled = true;
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
            interceptEnabled = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called from bindMarket only when the panel is shown; the market-type test uses the
     * marketType field from initMarketDetailFiveView, not the type passed to bindMarket.
     */
    private void updateRadioVisibility(String stockCode) {
        boolean isSpotCode = "13".equals(stockCode) || "12".equals(stockCode);
        if (isSpotCode || marketType == 22 || "FU".equals(stockCode)) {
            radioGroup.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
        }
    }

    //隐藏逻辑
    private void updateLayoutByType(String stockCode, int type) {
        boolean supportedType;
        if ("FU".equals(stockCode)) {
            supportedType = false;
        } else if (type != 0 && type != 18) {
            supportedType = false;
        } else {
            supportedType = true;
        }
        if (supportedType) {
            setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
            // A missing preference defaults to 0, which restores the depth view; any other stored
            // value restores the record list.
            int checkType = PreferenceStore.getInitValueOrDefault(getContext(), "DETAIL_FIVE_RADIO_GROUP_CHECK", 0);
            if (checkType == 0) {
                radioGroup.check(R.id.radio_five);
            } else {
                radioGroup.check(R.id.radio_ten);
            }
        } else {
            setVisibility(View.GONE);
            radioGroup.check(R.id.radio_ten);
            radioGroup.setVisibility(View.GONE);
        }


        boolean isFiveSide = MarketTypeChecker.getMarketType(stockCode) == 0;
        if (isFiveSide) {
            fiveRadio.setText("五档");
        } else {
            fiveRadio.setText("十档");
        }

    }


    /**
     * 显示成交明细列表
     */
    private void showDetailList() {
        if (marketType != 22) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if ("FU".equals(marketCode)) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        refreshListView.setVisibility(View.VISIBLE);
        PreferenceStore.saveInitValue(
                MyApplicationLike.getInstance().getContext(),
                "DETAIL_FIVE_RADIO_GROUP_CHECK",
                1);
        if (MarketTypeChecker.getMarketType(marketCode) == 0) {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + MarketTypeChecker.getMarketTag(marketCode) + ".5");
        } else {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + MarketTypeChecker.getMarketTag(marketCode) + ".data10");
        }
    }

    /**
     * Needs recyclerView and footerView from initViews; builds the adapter over items, passes
     * footerView to the adapter's j method and installs the row click listener.
     */
    private void initFiveAdapter() {
        layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setVerticalFadingEdgeEnabled(false);
        fiveAdapter = new PositionDepthAdapter(items);
        recyclerView.setAdapter(fiveAdapter);
        fiveAdapter.j(footerView);
        fiveAdapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * 初始化成交明细列表控件
     */
    private void initDetailList() {
        refreshListView.initRefreshView();
        refreshListView.postInvalidate();
        listView = refreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setFooterDividersEnabled(false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onPullLoadMore();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView position includes header rows, so they are subtracted before the
                // record is looked up.
                int index = position - listView.getHeaderViewsCount();
                // Clicks on the empty-state header or outside the record range are ignored.
                if (null != detailAdapter && index >= 0 && index < detailAdapter.getRecords().size()) {
                    // 期货点击
                    setFragmentPrice(detailAdapter.getRecords().get(index).getPrice());
                }
            }

        });
        refreshListView.setPullLoadEnabled(true);
        refreshListView.setScrollLoadEnabled(true);

        refreshListView.setLastUpdatedLabel("");
    }

    /**
     * Builds the "no data" header once and reuses it afterwards. Its text color is chosen from
     * MyApplicationLike.SKIN_MODE when this runs, and the height is then fixed at 400 pixels,
     * replacing the MATCH_PARENT given to the constructor.
     */
    private void initEmptyView() {
        if (null == emptyView) {
            emptyView = new TextView(getContext());
        }
        if (MyApplicationLike.SKIN_MODE == 1) {
            emptyView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            emptyView.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_text_sub_color));
        }
        emptyView.setText("暂无数据");

        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        layoutParams.height = 400;
        emptyView.setLayoutParams(layoutParams);
        emptyView.setGravity(Gravity.CENTER);
    }

    @Override
    public void applySkin() {
        if (skinSupport != null) {
            skinSupport.applySkin();
        }
    }

    private SkinCompatBackgroundHelper skinSupport;

    /**
     * Runs from every constructor. footerView is inflated without a parent so the depth adapter
     * can attach it later.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_board_five_depth_list_new, this, true);
        radioGroup = view.findViewById(R.id.radio_group);
        fiveRadio = view.findViewById(R.id.radio_five);
        tenRadio = view.findViewById(R.id.radio_ten);

        refreshListView = view.findViewById(R.id.five_detail_list);
        recyclerView = (RecyclerView) view.findViewById(R.id.xw_five_deep);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.five_deep_footer_item, null);
    }

    /**
     * Both switches return true, so isSupported in shouldShowFive is always true.
     */
    private boolean isFiveEnabled() {
        return true;
    }

    private boolean isTenEnabled() {
        return true;
    }

    /**
     * 检查成交量是否不小于上次数据
     *
     * @param fiveData
     * @param lastFiveData
     * @return
     */
    private boolean isLatestVolume(DetailFiveData fiveData, DetailFiveData lastFiveData) {
        try {
            if (null != lastFiveData && !StringUtil.isEmpty(lastFiveData.getLitotalvolumetrade())) {
                if (Long.parseLong(fiveData.getLitotalvolumetrade()) >= Long.parseLong(lastFiveData.getLitotalvolumetrade())) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        return true;
    }

    /**
     * 点击"五档/十档/成交明细"switch按钮
     *
     * @param group
     * @param checkedId
     */
    private void onRadioChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_five) {
            //切换五档
            showFiveView();
        } else if (checkedId == R.id.radio_ten) {
            // 切换成交明细
            showDetailList();
        }
    }


    /**
     * Strips every '+' and '-', so "+3521.5" becomes "3521.5". Does nothing without an attached
     * fragment or with an empty price, and rechecks after stripping because a lone "-" becomes
     * empty.
     */
    private void setFragmentPrice(String price) {
        if (null != tradeFragment && tradeFragment.isAdded() && !StringUtil.isEmpty(price)) {
            price = price.replace("+", "").replace("-", "");
            if (!TextUtils.isEmpty(price) && tradeFragment.isAdded()) {
                tradeFragment.updatePrice(price);
            }
        }
    }


    /**
     * Shows depth and hides records. A cached update is replayed only when the depth list has no
     * rows yet, so it is never drawn over current data. Saves choice 0 and clears the value under
     * the market-tag key ending ".5details" for market type 0 or ".details" otherwise.
     */
    private void showFiveView() {
        recyclerView.setVisibility(View.VISIBLE);
        refreshListView.setVisibility(View.GONE);
        if (null != pendingTransaction && items.size() == 0) {
            refreshFiveData(pendingTransaction, tradeFragment, pendingData);
            AppLogger.error("checkARadioFive");
        }
        PreferenceStore.saveInitValue(
                MyApplicationLike.getInstance().getContext(),
                "DETAIL_FIVE_RADIO_GROUP_CHECK",
                0);
        if (MarketTypeChecker.getMarketType(marketCode) == 0) {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + MarketTypeChecker.getMarketTag(marketCode) + ".5details");
        } else {
            MarketKeyUtil.clearStoredValue(getContext(), "hq.market.fenshi." + MarketTypeChecker.getMarketTag(marketCode) + ".details");
        }
    }

    /**
     * 结束刷新, 可继续加载
     */
    private void finishRefreshLoad() {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        refreshListView.setLastUpdatedLabel("");
        refreshListView.setScrollLoadEnabled(true);
    }


    /**
     * 结束上拉加载更多, 不再加载
     */
    private void finishRefreshLoadNoMore() {
        refreshListView.onPullDownRefreshComplete();
        refreshListView.onPullUpRefreshComplete();
        refreshListView.setLastUpdatedLabel("");
        refreshListView.setScrollLoadEnabled(false);
    }

    /**
     * 下拉刷新时调用这个请求
     */
    private void onPullRefresh() {
        interceptEnabled = true;
        if (null == buySellInfo) {
            throw new RuntimeException("请调用 initMarketDetailFiveView 初始化本 View ");
        }
        buySellInfo.detailsStartIndex = 0;
        buySellInfo.detailsEndIndex = 24;
        refreshCount = 0;
        ScreenRouter.requestTimestamp(stockCode, System.currentTimeMillis(), 25);
    }

    /**
     * 上拉加载更多时调用这个请求
     */
    private void onPullLoadMore() {
        if (null == buySellInfo) {
            throw new RuntimeException("请调用 initMarketDetailFiveView 初始化本 View ");
        }
        buySellInfo.detailsStartIndex += 20; //上拉加载更多, 起始位置 + 20
        buySellInfo.detailsEndIndex += 20; //上拉加载更多, 结束位置 + 20
        refreshListView.setScrollLoadEnabled(false);
        refreshCount++;
        ScreenRouter.requestTimestamp(stockCode, System.currentTimeMillis() - refreshCount * 60 * 1000, 60);
    }


    /**
     * Treats the list as asks followed by bids in equal halves. With 10 entries, half is 5:
     * entries 0–4 become ask rows indexed 4 down to 0, entry 4 flagged last; entries 5–9 become
     * bid rows indexed 0–4, entry 5 flagged first. Entries are changed in place; with an odd size
     * the middle entry is skipped, and an empty list leaves items untouched.
     */
    private void buildSplitDepthList(DetailFiveData transaction, String code) {

        if (!StringUtil.isListEmpty(transaction.getFiveList())) {
            List<MultiItemEntity> askListData = new ArrayList<>();
            List<MultiItemEntity> bidListData = new ArrayList<>();
            items.clear();
            for (int i = 0; i < transaction.getFiveList().size() / 2; i++) {
                TradePositionData tradePositionData = transaction.getFiveList().get(i);
                tradePositionData.setIndex(transaction.getFiveList().size() / 2 - 1 - i);
                //卖盘
                tradePositionData.setAskp(tradePositionData.getPrice());
                tradePositionData.setAskv(tradePositionData.getVol());
                tradePositionData.setItemType(1001);
                if ((transaction.getFiveList().size() / 2 - 1) == i) {
                    tradePositionData.setLastPosition(true);
                }
                askListData.add(tradePositionData);
                //买盘
                TradePositionData bidTradePositionData = transaction.getFiveList().get(transaction.getFiveList().size() - transaction.getFiveList().size() / 2 + i);
                bidTradePositionData.setIndex(i);

                bidTradePositionData.setBidp(bidTradePositionData.getPrice());
                bidTradePositionData.setBidv(bidTradePositionData.getVol());
                bidTradePositionData.setItemType(1003);
                if (i == 0) {
                    bidTradePositionData.setFirstPosition(true);
                }
                bidListData.add(bidTradePositionData);
            }
            items.addAll(askListData);
            items.addAll(bidListData);
            fiveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 按买卖两侧构建档位列表
     *
     * @param transaction
     */
    private void buildFiveSideList(TransactionBean transaction, String code) {
        if (StringUtil.isListEmpty(transaction.getFiveList())) {
            return;
        }
        List<MultiItemEntity> askListData = new ArrayList<>();
        List<MultiItemEntity> bidListData = new ArrayList<>();
        items.clear();
        for (int i = 0; i < transaction.getFiveList().size(); i++) {
            TradePositionData deepBeanRight = transaction.getFiveList().get(transaction.getFiveList().size() - 1 - i); //卖盘倒序获取
            TradePositionData deepBeanLeft = transaction.getFiveList().get(i); //买直接获取
            //卖盘
            TradePositionData tradePositionData = new TradePositionData();
            tradePositionData.setPrice(deepBeanRight.getPrice());
            tradePositionData.setVol(deepBeanRight.getVol());
            tradePositionData.setDayvolume(deepBeanRight.getDayvolume());
            tradePositionData.setTime(deepBeanRight.getTime());
            tradePositionData.setBs(deepBeanRight.getBs());
            tradePositionData.setIndex(deepBeanRight.getIndex());
            tradePositionData.setBidp(deepBeanRight.getBidp());
            tradePositionData.setBidv(deepBeanRight.getBidv());
            tradePositionData.setAskp(deepBeanRight.getAskp());
            tradePositionData.setAskv(deepBeanRight.getAskv());

            tradePositionData.setItemType(1001);
            if (i == 0) {
                tradePositionData.setFirstPosition(true);
                deepBeanLeft.setFirstPosition(true);
            }
            if (i == (transaction.getFiveList().size() - 1)) {
                tradePositionData.setLastPosition(true);
                deepBeanLeft.setLastPosition(true);
            }
            askListData.add(tradePositionData);
            //买盘
            deepBeanLeft.setItemType(1003);
            bidListData.add(deepBeanLeft);
        }
        items.addAll(askListData);

        //塞入买卖比例
        DetailFiveData ratioModel = new DetailFiveData();
        ratioModel.setBuyratio(transaction.getBuyratio());
        ratioModel.setSellratio(transaction.getSellratio());
        if (!StringUtil.isEmpty(transaction.getBuyratio())) {
            items.add(ratioModel);
        }

        items.addAll(bidListData);
        fiveAdapter.notifyDataSetChanged();
        // 21 rows means 10 asks, the ratio row and 10 bids; the jump to position 5 happens once
        // per stock.
        if (items.size() == 21 && firstScroll) { //首次展示时滚动到第5项
            recyclerView.scrollToPosition(5);
            firstScroll = false;
        }

        // Replaces the ten-level label that updateLayoutByType sets for these markets when only
        // five entries arrive.
        if (5 == transaction.getFiveList().size()) { // 五档情况下
            fiveRadio.setText("五档");
        }
    }


    /**
     * 验证是否进行五档展示
     *
     * @param code
     * @return
     */
    private boolean shouldShowFive(String code, int type) {
        boolean shouldShow = true;
        boolean isFutureStock = type == 0 || type==18|| type == 22;
        boolean supportedCode = MarketTypeChecker.isChartSupportedType(code);
        boolean isOFMarket = MarketTypeChecker.isDisplayableType(code);
        boolean isFiveEnabled = isFiveEnabled();
        boolean isTenEnabled = isTenEnabled();
        boolean isSupported = isFiveEnabled || isTenEnabled;


        if (isOFMarket) {
            shouldShow = false;
        } else if (supportedCode) {
            shouldShow = isFutureStock;
        } else {
            if (isFutureStock && isSupported) {
                shouldShow = true;
            } else {
                shouldShow = false;
            }
        }
        return shouldShow;
    }


    /**
     * Updates marketCode only, not stockCode or marketType, then passes the new type to
     * stateListener if one was given.
     */
    public void bindMarket(String code, int type) {
        this.marketCode = code;
        boolean shouldShow = shouldShowFive(code, type);
        if (shouldShow) {
            setVisibility(View.VISIBLE);
            updateRadioVisibility(code);
        } else {
            setVisibility(View.GONE);
        }
        if (null != stateListener) {
            stateListener.refresh(type);
        }
    }


    /**
     * Handles one page reply; buySellInfo and listView must already be set. The adapter is created
     * on the first reply and again after setChangeStock discards it. An empty first page shows the
     * empty header and stops loading, unless a stock change is pending, in which case the header
     * is removed, records cleared and the flag consumed.
     */
    public void updateDetails(TransactionBean transaction, String marketCode) {
        if (detailAdapter == null) {
            detailAdapter = new TradeRecordAdapter(getContext());
            listView.setAdapter(detailAdapter);
        }
        if (StringUtil.isListEmpty(transaction.getDetailsList())) { //空数据
            if (buySellInfo.detailsStartIndex == 0) {
                // Adding only when no header exists keeps the empty view from being added twice;
                // the removals check for exactly one header.
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(emptyView);
                }
                if (stockChanged) { //换股时
                    if (listView.getHeaderViewsCount() == 1) {
                        listView.removeHeaderView(emptyView);
                    }
                    stockChanged = false;
                    detailAdapter.setRecords(null);
                    finishRefreshLoadNoMore();
                    return;
                }
            }
            finishRefreshLoadNoMore();
        } else {
            if ("FU".equals(marketCode)) {
                // For "FU", a first page whose volume is below lastTransaction is ignored and the
                // list keeps its current records.
                if (!isLatestVolume(transaction, lastTransaction) && buySellInfo.detailsStartIndex == 0) {
                    return;
                }
            }
            if (null != emptyView && listView.getHeaderViewsCount() == 1) {
                listView.removeHeaderView(emptyView);
            }
            AppLogger.error("detail: " + GsonHelper.getInstance().toJson(transaction.getDetailsList()));
            detailAdapter.setRecords(transaction.getDetailsList());
            finishRefreshLoad();
            // Only first pages become the volume baseline that later pages and pushed batches are
            // compared with.
            if ("FU".equals(marketCode) && buySellInfo.detailsStartIndex == 0) {
                lastTransaction = transaction;
            }
        }
    }

    /**
     * 设置是否换股
     */
    public void setChangeStock(boolean changeStock) {
        stockChanged = changeStock;
        //换股时清空成交明细数据
        if (detailAdapter != null) {
            detailAdapter.setRecords(null);
            detailAdapter = null;
            buySellInfo.detailsStartIndex = 0;
            buySellInfo.detailsEndIndex = 24;
        }
        if (stockChanged) {
            firstScroll = true;
            lastFiveData = null;
        }
    }

    /**
     * Must be called once before any data arrives. initDetailList creates listView,
     * initFiveAdapter the adapter the build methods notify, initEmptyView the header, and
     * updateLayoutByType runs last because checking a radio button can call showFiveView or
     * showDetailList, which need marketCode and both lists.
     */
    public void initMarketDetailFiveView(String stockCode, String marketCode, ViewGroup scrollView,
                                         SmartRefreshLayout refreshLayout, ImageView imageView,
                                         FutureBuySellInfoDetailViewData buySellInfo,
                                         FutureChartHelper stateListener, int marketType) {
        this.marketCode = marketCode;
        this.stockCode = stockCode;
        this.buySellInfo = buySellInfo;
        this.imageView = imageView;
        this.stateListener = stateListener;
        this.marketType = marketType;
        initDetailList();
        initFiveAdapter();
        initEmptyView();
        bindScrollControl(scrollView, refreshLayout);
        updateLayoutByType(marketCode, marketType);
    }

    /**
     * 根据推送刷新成交明细接口数据
     */

    public void handleDetailPush(TransactionBean detailData, QuoteData quoteData, String marketCode) {
        if (refreshListView.getVisibility() == GONE) {
            return;
        }
        if (buySellInfo.detailsStartIndex != 0) {
            return;
        }
        if (null == detailAdapter) {
            return;
        }
        if (detailData == null ||
                quoteData == null ||
                detailData.getDetailsList() == null ||
                detailData.getDetailsList().size() == 0 ||
                quoteData.getTrades() == null ||
                quoteData.getTrades().size() == 0) {
            return;
        }
        TransactionBean data = new TransactionBean();
        data.setDetailsList(quoteData.getTrades());
        data.setTime(quoteData.getName());
        data.setLitotalvolumetrade(quoteData.getUpdateTime());
        data.setUpdate(quoteData.getHigh());
        pendingList.add(data);

        if (buySellInfo.isScrollViewSlideing) {
            return;
        }
        while (pendingList.size() != 0) {
            TransactionBean fiveData = pendingList.get(0);
            // For "FU", a batch whose stored volume is below lastTransaction is discarded without
            // touching the list.
            if ("FU".equals(marketCode)) {
                if (!isLatestVolume(fiveData, lastTransaction)) {
                    pendingList.remove(0);
                    continue;
                }
            }
            // Each record is prepended and the last one removed, so the list keeps its length and
            // the batch lands reversed at the top. Example: 25 records r0–r24 and a batch a, b, c
            // give c, b, a, r0–r21.
            for (TradePositionData dataIndex : fiveData.getDetailsList()) {
                detailData.getDetailsList().add(0, dataIndex);
                int index = detailData.getDetailsList().size() - 1;
                detailData.getDetailsList().remove(index);
            }
            AppLogger.error("detail: " + GsonHelper.getInstance().toJson(detailData.getDetailsList()));
            detailAdapter.setRecords(detailData.getDetailsList());
            pendingList.remove(0);
            // Draining stops as soon as sliding starts; remaining batches wait for the next push.
            if (buySellInfo.isScrollViewSlideing) {
                return;
            }
        }


    }


    /**
     * 刷新五档数据, 列表不可见时先缓存
     */
    public void refreshFiveData(TransactionBean transaction, TradeFuturesFragment tf, QuoteData quoteData) {
        if (recyclerView.getVisibility() != View.VISIBLE || transaction == null) {
            //推送成交明细缓存数据
            pendingData = quoteData;
            pendingTransaction = transaction;
        } else {
            if (quoteData != null) {
                transaction.setFiveList(quoteData.getDepth());
                transaction.setLitotalvolumetrade(quoteData.getUpdateTime());
                transaction.setSellratio(quoteData.getIndicatorValue());
                transaction.setBuyratio(quoteData.getIndicatorKey());
                transaction.setTime(quoteData.getName());
            }
            if (!isLatestVolume(transaction, lastFiveData)) {
                return;
            }
            if (transaction.getFiveList() != null && transaction.getFiveList().size() > 0) {
                lastFiveData = transaction;
                applyDepthData(transaction, marketCode);
            }
        }
        // The first non-null fragment passed in is kept for price clicks; later arguments never
        // replace it.
        if (tradeFragment == null
                && tf != null) {
            tradeFragment = tf;
        }
    }

    /**
     * Level 2 selects size 11 and every other level selects 10, applied to the record adapter and
     * the page labels only when they exist.
     */
    public void applyTextSizeLevel(int level) {
        if (level == 2) { //大文字模式
            if (detailAdapter != null) {
                detailAdapter.setItemTextSize(11);
            }
            if (pageView != null) {
                setTextSizes(pageView, 11);
            }
        } else {
            if (detailAdapter != null) {
                detailAdapter.setItemTextSize(10);
            }
            if (pageView != null) {
                setTextSizes(pageView, 10);
            }
        }
    }


}
