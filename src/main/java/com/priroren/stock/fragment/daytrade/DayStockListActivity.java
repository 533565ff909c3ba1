/*
 * Shows a day-trading stock page: a header with title, description, banner carousel, "more" link
 * and two market tabs sits above a flat RecyclerView list of hot stocks, topics and selections.
 * onCreate builds the views, wires the header clicks and sends request 722. updateViewData parses
 * the JSON reply into dataBean and calls bindData, which fills the header, settles the tab state
 * and hands the data to fillStockList. fillStockList flattens the chosen market's nested sections
 * into dataList and notifies the adapter. Tab clicks and pull-to-refresh both resend the same
 * request, and currentTab decides which market the next reply shows. Clicks on stocks, sections,
 * banners and the more link also call MarketKeyUtil.clearStoredValue with a key built from what
 * was clicked.
 */
package com.priroren.stock.fragment.daytrade;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.DayStockListData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TradeJumpManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.daytrade.adapter.DayStockAdapter;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh listener itself, so the pull-to-refresh gesture is routed to onRefresh
 * below.
 */
public class DayStockListActivity extends SystemBasicSubActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private ImageView ivTitleBack;
    private LinearLayout llTitleRight;
    private LinearLayout llTitleBar;
    private ImageView ivTitleAction;
    private TextView tvTitleAction;
    private View titleDivider;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DayStockAdapter adapter;
    private View headerView;//头部布局
    private LinearLayout bannerContainer;//广告轮播图
    private FrameLayout moreContainer;//更多点击区域
    private LinearLayout hkTabContainer;//港股tab布局
    private LinearLayout usTabContainer;//美股tab布局
    private View statusBarView;
    private TextView tvTitle;
    private TextView tvMore;
    private TextView tvDesc;
    private TextView tvHkTab;
    private TextView tvHkOpenDesc;
    private TextView tvUsTab;
    private TextView tvUsOpenDesc;
    private CarouselView carouselView;
    private TextView tvHkOpenDesc2;
    /**
     * Section header rows for hot stocks, topics and selections. Each is created on the first list
     * build that has that section and is reused afterwards, so its title stays the name from that
     * first build even after a tab switch or a refresh.
     */
    private MultiHeaderEntity hotHeader;
    private MultiHeaderEntity subjectHeader;
    private MultiHeaderEntity selectionHeader;

    /**
     * Latest parsed reply body; it is replaced on each 722 reply that has data and is read by
     * bindData.
     */
    private DayStockListData.DataBean dataBean;
    /**
     * Starts empty and is replaced only by a non-empty banner list from a reply, so a later reply
     * without banners keeps showing the previous ones.
     */
    private List<ADLinkData> bannerList = new ArrayList<>();
    /**
     * Stays null until a reply carries a non-empty more link; the more area does nothing while it
     * is empty.
     */
    private String moreUrl;

    /**
     * Flat row list given to DayStockAdapter. fillStockList clears and refills this same instance
     * and then notifies the adapter built from it, so it should not be reassigned.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();

    /**
     * Section data for the market being shown. fillStockList points it at the reply's hk part for
     * tab 0 or its us part for tab 1, and leaves it unchanged for any other tab value.
     */
    private DayStockListData.DataBean.HkBean hkBean = new DayStockListData.DataBean.HkBean();
    /**
     * 当前选择的tab
     */
    private int currentTab = -1;
    /**
     * 默认tab
     */
    private int defaultTab = -1;
    /**
     * 单击事件
     */
    private View.OnClickListener headerClickListener = (view) -> {
        // Forwards clicks from the more area and both tab containers, which bindClickListeners
        // registers.
        onHeaderClick(view);
    };
    /**
     * Dispatches list row clicks by item type. Each case casts the row to one bean class, so these
     * type numbers must stay in step with what each bean's getItemType returns.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the activity's adapter field rather than the callback parameter;
            // a null row is ignored.
            MultiItemEntity item = (MultiItemEntity) DayStockListActivity.this.adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (item.getItemType()) {
                case 0:
                    //热门头部 更多
                    MultiHeaderEntity multiHeaderEntity = (MultiHeaderEntity) item;
                    // Only a header whose getType() is 0 opens the hot stock list for the current
                    // tab; other header rows do nothing.
                    if (multiHeaderEntity.getType() == 0) {
                        TradeJumpManager.startHotStock(DayStockListActivity.this,currentTab);
                        MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.hot");
                    }
                    break;
                case 11:
                case 9:
                    //50倍、25倍
                    DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean selectionListBean = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean) item;
                    // Opens the selection by its main id with the current tab and mode 1, where
                    // topics below use 0. The cleared key depends on the row type: type 9 gives
                    // margin.25_times and type 11 gives margin.50_times.
                    TradeJumpManager.startMashup(DayStockListActivity.this,currentTab, selectionListBean.getMainid(), 1);
                    MarketKeyUtil.clearStoredValue(DayStockListActivity.this, 9==selectionListBean.getItemType() ? "margin.25_times" : "margin.50_times");
                    break;
                case 12:
                case 10:
                    //50倍、25倍 stock
                    DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX stock25 = (DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX) item;
                    // The int market is turned into a string both for the market code lookup and
                    // as the last argument. saveDayTradeFlag then stores that same market string.
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stock25.getMarket())), String.valueOf(stock25.getInnerCode()), stock25.getStockCode(),
                            stock25.getStockName(), String.valueOf(stock25.getMarket()));
                    TradeJumpManager.saveDayTradeFlag(DayStockListActivity.this, TradeJumpManager.marketFlag,String.valueOf(stock25.getMarket()));
                    break;
                case 4:
                case 6:
                    //专题股
                    DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean subject = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean) item;
                    TradeJumpManager.startMashup(DayStockListActivity.this,currentTab, subject.getMainid(), 0);
                    // The key uses the topic's one-based slot set by fillStockList: the second
                    // topic has posstion 1 and gives margin.topic_2.
                    MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.topic_"+(subject.getPosstion() + 1));

                    break;
                case 5:
                case 7:
                    //专题 stock
                    DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX stockSub = (DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX) item;
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockSub.getMarket())), String.valueOf(stockSub.getInnerCode()), stockSub.getStockCode(),
                            stockSub.getStockName(), String.valueOf(stockSub.getMarket()));
                    TradeJumpManager.saveDayTradeFlag(DayStockListActivity.this, TradeJumpManager.marketFlag,String.valueOf(stockSub.getMarket()));
                    // The key holds the topic slot and the stock slot, both one-based. For
                    // example, the third stock (parentPosition 2) under the second topic (posstion
                    // 1) gives margin.topic_2_3.
                    MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.topic_"+(stockSub.getPosstion() + 1)+"_"+(stockSub.getParentPosition()+1));

                    break;
                case 2:
                    //热门
                    DayStockListData.DataBean.HkBean.HotStockBean.StockListBean stockListBean = (DayStockListData.DataBean.HkBean.HotStockBean.StockListBean) item;
                    ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(stockListBean.getMarket())), String.valueOf(stockListBean.getInnerCode()), stockListBean.getStockCode(),
                            stockListBean.getStockName(), String.valueOf(stockListBean.getMarket()));
                    TradeJumpManager.saveDayTradeFlag(DayStockListActivity.this, TradeJumpManager.marketFlag,String.valueOf(stockListBean.getMarket()));
                    // Unlike the topic keys, this suffix is the raw click position, not a slot
                    // within the section: position 3 gives margin.hot_3.
                    MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.hot_"+position);
                    break;

            }
        }
    };
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity item = (MultiItemEntity) DayStockListActivity.this.adapter.getItem(position);
            switch (view.getId()) {
                default:
                    break;
            }
        }
    };

    /**
     * Supplies image binding and click handling to carouselView; bindData passes it together with
     * bannerList.
     */
    private CarouselView.CarouselListener bannerListener = new CarouselView.CarouselListener() {
        @Override
        public void bindImage(ADLinkData entity, CarouselView.ItemHolder holder, ImageView ivImage) {
            // Options are rebuilt on every bind. They use a fixed drawable for empty URLs and
            // failures, RGB_565 bitmaps and an in-memory cache, and clear the view before loading.
            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri
                    (2131231244).showImageOnFail(2131231244).bitmapConfig(Bitmap.Config.RGB_565)
                    .resetViewBeforeLoading(true).cacheInMemory(true).displayer(new SimpleBitmapDisplayer())
                    .build();
            try {
                // The image URL comes from the banner's display content; any exception thrown by
                // the loader is printed and ignored.
                ImageLoader.getInstance().displayImage(entity.getDisplayContent(), ivImage, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBannerClick(int pos, View v) {
            if (bannerList == null || bannerList.isEmpty()) {
                return;
            }
            // pos indexes bannerList directly, so it must fall within the list the carousel was
            // given. The key is one-based: pos 0 gives margin.ad_1.
            ADLinkData item = bannerList.get(pos);
            AdLinkNavigator.handleAdLink(item, DayStockListActivity.this);
            MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.ad_"+(pos + 1));
        }
    };

    /**
     * Builds the key from the reply's default tab and the tab being shown: default 0 with tab 1
     * gives margin.hk_us, and default 1 with tab 0 gives margin.us_hk. It runs on every bindData
     * through updateTabState, so refreshes trigger it too. It does nothing while either value is
     * outside 0 and 1.
     */
    private void reportTabClick(int currentTab){
        if(defaultTab==0){
            if(currentTab==0){
                MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.hk_hk");
            }else if(1==currentTab){
                MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.hk_us");
            }
        }else if(1==defaultTab){
            if(currentTab==0){
                MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.us_hk");
            }else if(1==currentTab){
                MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.us_us");
            }
        }
    }

    /**
     * 绑定单击事件
     */
    private void bindClickListeners() {
        // Must run after initView, which looks these containers up from the inflated header;
        // before that they are null.
        moreContainer.setOnClickListener(headerClickListener);
        hkTabContainer.setOnClickListener(headerClickListener);
        usTabContainer.setOnClickListener(headerClickListener);
    }

    /**
     * 头部单击事件
     */
    private void onHeaderClick(View view) {
        switch (view.getId()) {
            // A tab click only changes currentTab and reloads. The tab styling and the list change
            // once the reply reaches bindData, which keeps this value because it is no longer -1.
            case R.id.ll_hk_tab:
                currentTab = 0;
                requestData();
                break;
            case R.id.ll_us_tab:
                currentTab = 1;
                requestData();
                break;
            case R.id.fl_more_container:
                // The more area does nothing until a reply has supplied a link.
                if (!CommonUtils.isEmpty(moreUrl)) {
                    ScreenRouter.openWebUrl(moreUrl);
                    MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "maring.more");
                }
                break;
        }
    }


    /**
     * 刷新数据
     */
    private void bindData() {
        // bindData is called only after updateViewData has stored a non-null body; the guard
        // covers any other caller.
        if (null == dataBean) {
            return;
        }
        tvTitle.setText(dataBean.getTitle());
        tvDesc.setText(dataBean.getDesc());
        // An empty more link or banner list in the reply keeps the previous value rather than
        // clearing it.
        if (!CommonUtils.isEmpty(dataBean.getMore())) {
            moreUrl = dataBean.getMore();
        }
        if (null != dataBean.getBannerList() && dataBean.getBannerList().size() > 0) {
            bannerList = dataBean.getBannerList();
        }

        // The carousel is given the data again on every bind, including refreshes with unchanged
        // banners.
        if (null != bannerList && bannerList.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            carouselView.setData(bannerList, bannerListener);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
        //初次进入且没点击过
        if (-1 == currentTab) {
            // currentTab is -1 only before the first reply, so later replies keep whatever tab the
            // user picked. defaultTab keeps the first reply's value for reportTabClick.
            currentTab = dataBean.getDefaultTab();
            defaultTab = dataBean.getDefaultTab();
        }
        // Runs before the list is filled, so the tab look and the reported key match the tab that
        // fillStockList will use.
        updateTabState();

        tvHkOpenDesc.setText(dataBean.getHkOpenDesc());
        // Both HK labels show the same hkOpenDesc text.
        tvHkOpenDesc2.setText(dataBean.getHkOpenDesc());
        tvUsOpenDesc.setText(dataBean.getUsOpenDesc());


        // The whole body is passed in; fillStockList picks hk or us from currentTab.
        fillStockList(dataBean);
    }

    /**
     * 刷新tab状态，包含大盘状态
     */
    private void updateTabState() {
        // Tabs 0 and 1 swap the same two background drawables and the two color resources between
        // the containers and labels; any other tab value changes no styling. Only the tab 0 branch
        // clears margin.hk.
        if (0 == currentTab) {
            hkTabContainer.setBackgroundResource(2131231185);
            usTabContainer.setBackgroundResource(2131231200);
            tvHkTab.setTextColor(getResColor(R.color.C901));
            tvHkTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvUsTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvHkOpenDesc.setTextColor(getResColor(R.color.C901));
            tvUsTab.setTextColor(getResColor(R.color.C906));
            tvUsOpenDesc.setTextColor(getResColor(R.color.C906));

            MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin.hk");
        } else if (1 == currentTab) {
            hkTabContainer.setBackgroundResource(2131231200);
            usTabContainer.setBackgroundResource(2131231185);
            tvHkTab.setTextColor(getResColor(R.color.C906));
            tvHkTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvUsTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvHkOpenDesc.setTextColor(getResColor(R.color.C906));
            tvUsTab.setTextColor(getResColor(R.color.C901));
            tvUsOpenDesc.setTextColor(getResColor(R.color.C901));
        }
        // Called whichever branch ran, so a refresh on the same tab repeats the same key.
        reportTabClick(currentTab);

    }

    /**
     * 填充列表数据
     */
    private void fillStockList(DayStockListData.DataBean dataRecord) {
        // Any exception, such as a null section, is caught and printed. dataList may by then be
        // cleared or partly filled, and the adapter notify and stopRefresh below are skipped.
        try {
            if (0 == currentTab) {
                hkBean = dataRecord.getHk();
            } else if (1 == currentTab) {
                hkBean = dataRecord.getUs();
            }
            // Row order: the hot header and hot stocks; then the topic header and, for each of the
            // first two topics, its row followed by its stocks; then the selection header and the
            // first two selections laid out the same way. A topic or selection with an empty stock
            // list is left out together with its own row, and any entries past the second are not
            // shown.
            dataList.clear();
            //热门股
            List<DayStockListData.DataBean.HkBean.HotStockBean.StockListBean> stockList = hkBean.getHotStock().getStockList();
            if (!CommonUtils.isListEmpty(stockList)) {
                if (hotHeader == null) {
                    hotHeader = new MultiHeaderEntity(hkBean.getHotStock().getName(), 0);
                }
                dataList.add(hotHeader);
                dataList.addAll(stockList);
            }

            //专题股
            List<DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean> subjectList1 = hkBean.getSubject().getSubjectList();
            if (!CommonUtils.isListEmpty(subjectList1)) {
                if (subjectHeader == null) {
                    subjectHeader = new MultiHeaderEntity(hkBean.getSubject().getName(), 3);
                }
                dataList.add(subjectHeader);
                if (subjectList1.size() >= 1) {
                    List<DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX> stockList1 = subjectList1.get(0).getStockList();
                    if (!CommonUtils.isListEmpty(stockList1)) {
                        // Tags the topic and each of its stocks with the slots used by the click
                        // keys. posstion is the topic slot (0 or 1), parentPosition is the stock's
                        // index, and the last stock also gets lastItem true. For example, a first
                        // topic with 3 stocks yields stocks tagged (0,0), (0,1) and (0,2), with
                        // the third marked last.
                        subjectList1.get(0).setPosstion(0);
                        dataList.add(subjectList1.get(0));
                        for (int i = 0; i < stockList1.size(); i++) {
                            DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX bean = stockList1.get(i);
                            bean.setPosstion(0).setParentPosition(i);
                            //最后一个
                            if (i == stockList1.size() - 1) {
                                bean.setPosstion(0).setLastItem(true);
                            }
                            dataList.add(bean);
                        }
                    }
                }

                if (subjectList1.size() >= 2) {
                    List<DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX> stockList2 = subjectList1.get(1).getStockList();
                    if (!CommonUtils.isListEmpty(stockList2)) {
                        // Same as the first topic, with slot 1.
                        subjectList1.get(1).setPosstion(1);
                        dataList.add(subjectList1.get(1));
                        for (int i = 0; i < stockList2.size(); i++) {
                            DayStockListData.DataBean.HkBean.SubjectBean.SubjectListBean.StockListBeanXX bean = stockList2.get(i);
                            bean.setPosstion(1).setParentPosition(i);
                            //最后一个
                            if (i == stockList2.size() - 1) {
                                bean.setPosstion(1).setLastItem(true);
                            }
                            dataList.add(bean);
                        }
                    }
                }
            }

            //精选股
            List<DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean> selectionList = hkBean.getSelection().getSelectionList();
            if (!CommonUtils.isListEmpty(selectionList)) {
                if (selectionHeader == null) {
                    selectionHeader = new MultiHeaderEntity(hkBean.getSelection().getName(), 8);
                }
                dataList.add(selectionHeader);
                if (selectionList.size() >= 1) {
                    List<DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX> stockList1 = selectionList.get(0).getStockList();
                    if (!CommonUtils.isListEmpty(stockList1)) {
                        // Selections get the same slot tags as topics, although the selection
                        // click cases do not read them.
                        selectionList.get(0).setPosstion(0);
                        dataList.add(selectionList.get(0));
                        for (int i = 0; i < stockList1.size(); i++) {
                            DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX bean = stockList1.get(i);
                            bean.setPosstion(0).setParentPosition(i);
                            //最后一个
                            if (i == stockList1.size() - 1) {
                                bean.setPosstion(0).setLastItem(true);
                            }
                            dataList.add(bean);
                        }
                    }
                }

                if (selectionList.size() >= 2) {
                    List<DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX> stockList2 = selectionList.get(1).getStockList();
                    if (!CommonUtils.isListEmpty(stockList2)) {
                        selectionList.get(1).setPosstion(1);
                        dataList.add(selectionList.get(1));
                        for (int i = 0; i < stockList2.size(); i++) {
                            DayStockListData.DataBean.HkBean.SelectionBean.SelectionListBean.StockListBeanX bean = stockList2.get(i);
                            bean.setPosstion(1).setParentPosition(i);
                            //最后一个
                            if (i == stockList2.size() - 1) {
                                bean.setPosstion(1).setLastItem(true);
                            }
                            dataList.add(bean);
                        }
                    }
                }
            }
            // Rows are changed in place, so the whole list is redrawn rather than tracked item by
            // item. The section's update value then goes to stopRefresh as a string.
            adapter.notifyDataSetChanged();
            //更新时间显示
            stopRefresh(String.valueOf(hkBean.getUpdate()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求数据，722
     */
    private void requestData() {
        // Sends request 722 with the value of UserSession.getUserTokenOrDeviceToken under the key
        // usertoken as its only parameter. The reply comes back through updateViewData with the
        // same number as its flag.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(722);
        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
        KeyValueData keyValueData = new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken());
        keyValueDatas.add(keyValueData);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarMode(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);

        titleNameView.setText("日内融");
        ivTitleBack = (ImageView) findViewById(R.id.ivTitleBack);
        llTitleRight = (LinearLayout) findViewById(R.id.llTitleRight);
        llTitleBar = (LinearLayout) findViewById(R.id.llTitleBar);
        ivTitleAction = (ImageView) findViewById(R.id.ivTitleAction);
        tvTitleAction = (TextView) findViewById(R.id.tvTitleAction);
        titleDivider = findViewById(R.id.titleDivider);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rvRecylerView);

        // Only pull-to-refresh is enabled; load-more is turned off, and onRefresh reissues the
        // single page request.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        //recylerView
        GridLayoutManager layoutManager = new GridLayoutManager(DayStockListActivity.this, 12);
        recyclerView.setLayoutManager(layoutManager);

        // The header is inflated with no parent, and all header fields are looked up from it, not
        // from the activity layout.
        headerView = LayoutInflater.from(DayStockListActivity.this).inflate(R.layout.day_sotck_list_top, null);
        bannerContainer = (LinearLayout) headerView.findViewById(R.id.ll_banner_container);
        moreContainer = (FrameLayout) headerView.findViewById(R.id.fl_more_container);
        hkTabContainer = (LinearLayout) headerView.findViewById(R.id.ll_hk_tab);
        usTabContainer = (LinearLayout) headerView.findViewById(R.id.ll_us_tab);
        tvTitle = (TextView) headerView.findViewById(R.id.title);
        tvMore = (TextView) headerView.findViewById(2131299589);
        tvDesc = (TextView) headerView.findViewById(R.id.tv_desc);
        tvHkTab = (TextView) headerView.findViewById(R.id.tv_hk);
        tvHkOpenDesc = (TextView) headerView.findViewById(R.id.tv_hk_open_desc);
        tvUsTab = (TextView) headerView.findViewById(R.id.tv_us);
        tvHkOpenDesc2 = (TextView) headerView.findViewById(R.id.tv_hk_open_desc_2);
        tvUsOpenDesc = (TextView) headerView.findViewById(R.id.tv_us_open_desc_2);
        carouselView = (CarouselView) headerView.findViewById(R.id.carousel_view);

        //ImgPointsView初始化
        carouselView.setHighLightPointer(2131231834);
        // Pointer drawables and margins are set before initPointers is called.
        carouselView.setLowLightPointer(2131231835);
        carouselView.setPointerMargins(0, 0, 15, 10);
        carouselView.initPointers();
        carouselView.setIsCarouseAutoPlay(true);
        carouselView.setPointerGravity(Gravity.CENTER);

        // The adapter is built on the shared dataList, which is still empty here; rows appear
        // after the first reply.
        adapter = new DayStockAdapter(dataList);
        adapter.l(headerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(itemChildClickListener);


        // Clears the base margin key once each time the page is created.
        MarketKeyUtil.clearStoredValue(DayStockListActivity.this, "margin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView creates the views that bindClickListeners and the reply handling
        // use.
        initView();

        bindClickListeners();
        requestData();

    }


    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        // Reissues the same request. currentTab is kept, so the refreshed list stays on the
        // selected market.
        requestData();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.day_stock_list);
    }

    @Override
    protected void updateViewData(final int flag, final String result) {
        super.updateViewData(flag, result);
        // Only reply 722 is handled. A body that fails to parse or has no data leaves the page
        // unchanged, and finishRefresh is not called for it.
        if (722 == flag) {//数据加载
            DayStockListData dayStockListData = CommonDataParser.fromJson2(result, DayStockListData.class);
            if (null != dayStockListData) {
                if (dayStockListData.getData() != null){
                    // Makes the list visible and ends the refresh before binding the new body.
                    recyclerView.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    dataBean = dayStockListData.getData();
                    bindData();
                }
            }
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean netState) {

    }

}
