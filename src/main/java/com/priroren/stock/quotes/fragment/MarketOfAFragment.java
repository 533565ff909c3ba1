/*
 * Shows a market screen with three index cards, a two-page sector grid and a three-page stock
 * ranking list, all filled from one MarketAEntity supplied by createObservable. initView builds
 * the pagers and, through createRankPages, the adapters. onDataLoaded later writes the fetched
 * data into those adapters and cards, so the views must exist before data arrives. Each tab layout
 * and its view pager follow each other in both directions. Taps on cards, grid items, list rows
 * and the two header texts open detail or ranking screens, and sort headers report back through
 * onSortBy, which stores per-list sort state that the second header's tap reads.
 */
package com.priroren.stock.quotes.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.pager.ConceptStockListActivity;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.data.entity.TabEntity;
import com.priroren.stock.data.manager.AppUrlRouter;
import com.priroren.stock.data.manager.StatisticsTracker;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.activity.RXStockRankActivity;
import com.priroren.stock.quotes.adapter.BaseViewPagerAdapter;
import com.priroren.stock.quotes.adapter.ConceptStockAdapter;
import com.priroren.stock.quotes.adapter.MarketStockAdapter;
import com.priroren.stock.quotes.model.MarketAEntity;
import com.priroren.stock.quotes.model.MarketIndexInfo;
import com.priroren.stock.quotes.model.MarketInnerStockEntity;
import com.priroren.stock.quotes.model.MarketStock;
import com.priroren.stock.quotes.model.OnSortByListener;
import com.priroren.stock.quotes.model.SortHeaderViewHolder;
import com.priroren.stock.ui.component.AutofitViewPager;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtil;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.utils.StockFormatUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MarketOfAFragment extends BaseMarketFragment<MarketAEntity> implements View.OnClickListener, OnSortByListener {
    /**
     * The three index cards. onDataLoaded binds entries 0, 1 and 2 of indexInfoList to them in
     * that order, and onClick maps each card back to the same index.
     */
    private View indexCardOne;
    private View indexCardTwo;
    private View indexCardThree;
    private CommonTabLayout conceptTabLayout;
    private AutofitViewPager conceptViewPager;
    private CommonTabLayout stockRankTabLayout;
    private AutofitViewPager stockRankViewPager;

    /**
     * Index entries from the latest load, kept so a card tap can look up the entry it shows; null
     * until the first non-null entity arrives.
     */
    private List<MarketIndexInfo> indexInfoList;
    
    /**
     * Assigned in createRankPages, not here. onDataLoaded and the click handlers dereference them
     * without null checks, so they rely on initView having run first.
     */
    private ConceptStockAdapter conceptAdapter;
    private ConceptStockAdapter industryAdapter;
    private MarketStockAdapter upDownAdapter;
    private MarketStockAdapter turnoverAdapter;
    private MarketStockAdapter fiveMinAdapter;
    /**
     * Last sort direction per ranking list: 0 when its header last reported isDown true, 1
     * otherwise, starting at 0. onClick reads them to choose the direction passed to
     * RXStockRankActivity.
     */
    private int upDownSortState = 0;
    private int turnoverSortState = 0;
    private int fiveMinSortState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_a;
    }

    @Override
    protected void initView(View root) {

        // Both header texts and all three cards share this fragment as listener; onClick tells
        // them apart by view id.
        root.findViewById(R.id.tv_market1).setOnClickListener(this);
        root.findViewById(R.id.tv_market2).setOnClickListener(this);

        indexCardOne = root.findViewById(R.id.includ_index_one);
        indexCardTwo = root.findViewById(R.id.includ_index_second);
        indexCardThree = root.findViewById(R.id.includ_index_third);
        indexCardOne.setOnClickListener(this);
        indexCardTwo.setOnClickListener(this);
        indexCardThree.setOnClickListener(this);

        conceptTabLayout = (CommonTabLayout) root.findViewById(R.id.tl_concept);
        conceptViewPager = (AutofitViewPager) root.findViewById(R.id.vp_screening_concept);

        stockRankTabLayout = (CommonTabLayout) root.findViewById(R.id.tl_stock);
        stockRankViewPager = (AutofitViewPager) root.findViewById(R.id.vp_screening_stock);

        // createRankPages(0) builds the two grid pages and, as a side effect, assigns
        // conceptAdapter and industryAdapter. The page titles are in the same order as the tabs
        // added below.
        conceptViewPager.setAdapter(new BaseViewPagerAdapter(createRankPages(0), new String[] {"概念板块", "行业板块"}));
        // Swipes move the tab indicator while the tab listener below moves the pager, so either
        // control keeps the other in step.
        conceptViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (conceptTabLayout != null) {
                    conceptTabLayout.setCurrentTab(position);
                }
                StatisticsTracker.onEvent(baseActivity, position == 0 ? "hq.market.hushen.gainian" : "hq.market.hushen.hangye");
            }
        });

        // Tab order must match the page order from createRankPages(0), because positions are
        // passed straight across between tab and pager.
        ArrayList<CustomTabEntity> conceptTabs = new ArrayList<>();
        conceptTabs.add(new TabEntity("概念板块"));
        conceptTabs.add(new TabEntity("行业板块"));
        conceptTabLayout.setTabData(conceptTabs);
        conceptTabLayout.setCurrentTab(0);
        conceptTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (conceptViewPager != null) {
                    conceptViewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // createRankPages(1) builds the three list pages and assigns the up/down, turnover and
        // five-minute adapters.
        stockRankViewPager.setAdapter(new BaseViewPagerAdapter(createRankPages(1), new String[] {"A股通", "换手率榜", "涨速榜"}));
        stockRankViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (stockRankTabLayout != null) {
                    stockRankTabLayout.setCurrentTab(position);
                }
                // Only page 0 logs the first event name; pages 1 and 2 both log the second.
                StatisticsTracker.onEvent(baseActivity, position == 0 ? "hq.market.hushen.zhangfu" : "hq.market.hushen.diefu");
            }
        });
        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // rebuild the lists or their sort headers.
        stockRankViewPager.setOffscreenPageLimit(3);

        // Same order as the pages: position 0 is the up/down list, 1 turnover, 2 five-minute.
        ArrayList<CustomTabEntity> stockTabs = new ArrayList<>();
        stockTabs.add(new TabEntity("A股通"));
        stockTabs.add(new TabEntity("换手率榜"));
        stockTabs.add(new TabEntity("涨速榜"));
        stockRankTabLayout.setTabData(stockTabs);
        stockRankTabLayout.setCurrentTab(0);
        stockRankTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (stockRankViewPager != null) {
                    stockRankViewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * index is 0, 1 or 2 from the three index cards. The list can be shorter than three, and a
     * tap on a card with no entry then does nothing.
     */
    private void openIndexDetail(int index) {
        // Returns when no data has loaded yet or the load returned fewer than index + 1 entries.
        // For example, with two entries a tap on the third card (index 2) stops here.
        if (StringUtil.isListEmpty(indexInfoList) || index >= indexInfoList.size()) {
            return;
        }
        MarketIndexInfo indexInfo = indexInfoList.get(index);
        // The first argument is a fixed value and the rest come from the tapped entry; the event
        // name below is built from the entry's stock code.
        AppUrlRouter.openStock(
                6,
                indexInfo.getInnercode(),
                indexInfo.getStockcode(),
                indexInfo.getIndexname(),
                indexInfo.getMarket()
        );
        StatisticsTracker.onEvent(getContext(), "hq.market.hushen." + indexInfo.getStockcode());
    }

    /**
     * Reads the row from conceptAdapter by position, skips rows whose plate id is null or empty,
     * and opens the concept stock list for that plate, titled with the plate name. A non-numeric
     * plate id makes Integer.parseInt throw.
     */
    private void onConceptItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketStock stock = conceptAdapter.getItem(position);
        if (TextUtils.isEmpty(stock.getPlateid())) {
            return;
        }
        ActivityRequestContext requestContext = ActivityRequestFactory.createRankingRequest(135, Integer.parseInt(stock.getPlateid()), 0, 45, 1, 15);
        requestContext.setMainTitleName(stock.getPlatename());
        requestContext.setRankingIndex(1);
        requestContext.setCanTrade(1);
        this.moveNextActivity(ConceptStockListActivity.class, requestContext);
    }

    /**
     * Same flow as onConceptItemClick, but with industryAdapter, a different first request
     * argument, and StockRankingActivity as the target.
     */
    private void onIndustryItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketStock stock = industryAdapter.getItem(position);
        if (TextUtils.isEmpty(stock.getPlateid())) {
            return;
        }

        ActivityRequestContext requestContext = ActivityRequestFactory.createRankingRequest(4, Integer.parseInt(stock.getPlateid()), 0, 45, 1, 15);
        requestContext.setMainTitleName(stock.getPlatename());
        requestContext.setRankingIndex(1);
        requestContext.setCanTrade(1);
        this.moveNextActivity(StockRankingActivity.class, requestContext);
    }

    /**
     * The three list handlers differ only in which adapter they read; each opens the detail screen
     * for the tapped row's stock.
     */
    private void onUpDownItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketStock stock = upDownAdapter.getItem(position);
        this.openStockDetail(stock.getMarket(), stock.getInnercode(), stock.getStockcode(), stock.getStockname());
    }

    private void onTurnoverItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketStock stock = turnoverAdapter.getItem(position);
        this.openStockDetail(stock.getMarket(), stock.getInnercode(), stock.getStockcode(), stock.getStockname());
    }

    private void onFiveMinItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketStock stock = fiveMinAdapter.getItem(position);
        this.openStockDetail(stock.getMarket(), stock.getInnercode(), stock.getStockcode(), stock.getStockname());
    }

    /**
     * pageType 0 yields two four-column grid pages for concepts and industries; any other value
     * yields three vertical list pages for up/down, turnover and five-minute rankings. Besides
     * returning the pages, it assigns the matching adapter fields, so each call replaces the
     * adapters that the handlers and onDataLoaded use.
     */
    private List<View> createRankPages(int pageType) {
        List<View> pages = new ArrayList<>();
        if (pageType == 0) {
            // Grid pages get 13dp padding on all four sides; the list pages below get 16dp on left
            // and right only.
            int rowDecoration = DensityUtil.dpToPx(13);
            conceptAdapter = new ConceptStockAdapter();
            conceptAdapter.setOnItemClickListener((adapter, view, position) -> {
                onConceptItemClick(adapter, view, position);
            });
            View pageOne = this.createRecyclerView(conceptAdapter, createGridLayoutManager(4));
            pageOne.setPadding(rowDecoration, rowDecoration, rowDecoration, rowDecoration);
            pages.add(pageOne);

            industryAdapter = new ConceptStockAdapter();
            industryAdapter.setOnItemClickListener((adapter, view, position) -> {
                onIndustryItemClick(adapter, view, position);
            });
            View pageTwo = this.createRecyclerView(industryAdapter, createGridLayoutManager(4));
            pageTwo.setPadding(rowDecoration, rowDecoration, rowDecoration, rowDecoration);
            pages.add(pageTwo);
        } else {
            // This adapter gets no right-column provider, unlike the two that follow.
            upDownAdapter = new MarketStockAdapter();
            upDownAdapter.setOnItemClickListener((adapter, view, position) -> {
                onUpDownItemClick(adapter, view, position);
            });
            View pageOne = this.createRecyclerView(upDownAdapter, createLinearLayoutManager());
            int padding = DensityUtil.dpToPx(16);
            pageOne.setPadding(padding, 0, padding, 0);
            pages.add(pageOne);
            // Header index 0 is the value onSortBy maps to this adapter and to upDownSortState.
            upDownAdapter.l(new SortHeaderViewHolder(getContext(), this::onSortBy, 0, true, true).initView());

            turnoverAdapter = new MarketStockAdapter();
            // Turnover rows take their right-hand text from the turnover rate, formatted as a
            // percent. The color depends only on isMainNumber, not on the value.
            turnoverAdapter.setRightColumnProvider(new MarketStockAdapter.RightColumnProvider() {
                @Override
                public int getRightColor(MarketStock item, boolean isMainNumber) {
                    return ContextCompat.getColor(MarketOfAFragment.this.getContext(), isMainNumber ? R.color.sh_ffeb334d : R.color.green_29C077);
                }

                @Override
                public String getRightText(MarketStock item) {
                    return StockFormatUtils.formatPercent(item.getTurnoverrate());
                }
            });
            turnoverAdapter.setOnItemClickListener((adapter, view, position) -> {
                onTurnoverItemClick(adapter, view, position);
            });
            View pageTwo = this.createRecyclerView(turnoverAdapter, createLinearLayoutManager());
            pageTwo.setPadding(padding, 0, padding, 0);
            pages.add(pageTwo);
            // Index 1 routes this header's sort callbacks to the turnover branch of onSortBy.
            SortHeaderViewHolder turnoverSort = new SortHeaderViewHolder(getContext(), this::onSortBy, 1, true, true);
            turnoverSort.setRightLable("换手率");
            turnoverAdapter.l(turnoverSort.initView());

            fiveMinAdapter = new MarketStockAdapter();
            // Five-minute rows show the rate string as it is and pick its color from that same
            // string via StockFormatUtils.getRiseColor.
            fiveMinAdapter.setRightColumnProvider(new MarketStockAdapter.RightColumnProvider() {
                @Override
                public int getRightColor(MarketStock item, boolean isMainNumber) {
                    String fiveraiserate = item.getFiveraiserate();
                    return StockFormatUtils.getRiseColor(fiveraiserate);
                }

                @Override
                public String getRightText(MarketStock item) {
                    return item.getFiveraiserate();
                }
            });
            fiveMinAdapter.setOnItemClickListener((adapter, view, position) -> {
                onFiveMinItemClick(adapter, view, position);
            });
            View pageThree = this.createRecyclerView(fiveMinAdapter, createLinearLayoutManager());
            pageThree.setPadding(padding, 0, padding, 0);
            pages.add(pageThree);
            // Index 2 falls into the final else branch of onSortBy.
            SortHeaderViewHolder fiveSort = new SortHeaderViewHolder(getContext(), this::onSortBy, 2, true, true);
            fiveSort.setRightLable("涨速");
            fiveMinAdapter.l(fiveSort.initView());
        }
        return pages;
    }

    @Override
    protected void onDataLoaded(MarketAEntity entity) {
        // A null entity is ignored and nothing on screen changes. Otherwise the index list
        // replaces the stored one, and each bound entry first goes through setMarketType(2), whose
        // return value is what bindIndexView receives.
        if (entity == null) {
            return;
        }
        indexInfoList = entity.getIndexinfo();
        // Entries beyond the third are stored but never shown. With a list of two, only the first
        // two cards are bound and the third is not touched here.
        if (!StringUtil.isListEmpty(indexInfoList)) {
            if (indexInfoList.size() >= 1) {
                bindIndexView(indexInfoList.get(0).setMarketType(2), indexCardOne);
            }
            if (indexInfoList.size() >= 2) {
                bindIndexView(indexInfoList.get(1).setMarketType(2), indexCardTwo);
            }
            if (indexInfoList.size() >= 3) {
                bindIndexView(indexInfoList.get(2).setMarketType(2), indexCardThree);
            }
        }
        // These calls dereference the adapters without a check, so data must not arrive before
        // initView has built them.
        conceptAdapter.R0(entity.getHotconcepts());
        industryAdapter.R0(entity.getHotindustries());

        // Each ranking list has separate up and down data fed to the same adapter, true for the up
        // list and false for the down list. A missing inner entity skips only its own call.
        MarketInnerStockEntity ahUpList = entity.getAhuplist();
        if (ahUpList != null) {
            upDownAdapter.setListData(true, ahUpList.getList());
        }
        MarketInnerStockEntity ahDownList = entity.getAhdownlist();
        if (ahDownList != null) {
            upDownAdapter.setListData(false, ahDownList.getList());
        }

        MarketInnerStockEntity turnOverUpList = entity.getTurnOverUpList();
        if (turnOverUpList != null) {
            turnoverAdapter.setListData(true, turnOverUpList.getList());
        }
        MarketInnerStockEntity turnOverDownList = entity.getTurnOverDownList();
        if (turnOverDownList != null) {
            turnoverAdapter.setListData(false, turnOverDownList.getList());
        }

        MarketInnerStockEntity fiveMinUpList = entity.getFiveMinUpList();
        if (fiveMinUpList != null) {
            fiveMinAdapter.setListData(true, fiveMinUpList.getList());
        }
        MarketInnerStockEntity fiveMinDownList = entity.getFiveMinDownList();
        if (fiveMinDownList != null) {
            fiveMinAdapter.setListData(false, fiveMinDownList.getList());
        }
    }

    @Override
    protected Observable<MarketAEntity> createObservable() {
        // Supplies the single MarketAEntity stream, the same type onDataLoaded consumes.
        return ServiceFactory.getProfileService().getMarketAData(10);
    }

    @Override
    protected void netChanged(boolean wIfNetAvailable) {
        // Adds nothing beyond the base behaviour.
        super.netChanged(wIfNetAvailable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_market1: {
                ActivityRequestContext requestContext;
                // The target follows the concept pager's page at tap time: page 0 opens the
                // concept ranking and page 1 the industry ranking, each with its own title.
                if (conceptViewPager.getCurrentItem() == 0) {
                    requestContext = ActivityRequestFactory.createRankingRequest(134, -1, 0, 45, 1, 0);
                    requestContext.setMainTitleName("热门概念");
                    requestContext.setRankingIndex(0);
                } else {
                    requestContext = ActivityRequestFactory.createRankingRequest(2, -1, 0, 45, 1, 0);
                    requestContext.setMainTitleName("热门行业");
                    requestContext.setRankingIndex(0);
                }
                moveNextActivity(StockRankingActivity.class, requestContext);
                // The event reads the current page again, so it matches the branch taken above.
                StatisticsTracker.onEvent(baseActivity, conceptViewPager.getCurrentItem() == 0 ? "hq.market.hushen.gainian" : "hq.market.hushen.hangye");
                break;
            }
            case R.id.tv_market2: {
                // Maps the visible list page to a type and its stored sort state: page 0 gives
                // type 3, page 1 type 2 and page 2 type 1, and any other page falls back to page
                // 0's values.
                int currentItem = stockRankViewPager.getCurrentItem();
                int type;
                int isDOwn;
                if (currentItem == 0) {
                    isDOwn = upDownSortState;
                    type = 3;
                } else if (currentItem == 1) {
                    isDOwn = turnoverSortState;
                    type = 2;
                } else if (currentItem == 2) {
                    isDOwn = fiveMinSortState;
                    type = 1;
                } else {
                    isDOwn = upDownSortState;
                    type = 3;
                }
                // The direction is inverted from the stored state: a list whose header last
                // reported isDown true holds 0 and passes 1. For example, the turnover page sorted
                // down starts the ranking with type 2 and direction 1.
                RXStockRankActivity.start37(getContext(), type, isDOwn == 0 ? 1 : 0);
                break;
            }
            case R.id.includ_index_one: {
                openIndexDetail(0);
                break;
            }
            case R.id.includ_index_second: {
                openIndexDetail(1);
                break;
            }
            case R.id.includ_index_third: {
                openIndexDetail(2);
                break;
            }
        }
    }

    /**
     * Stores the header's direction for the list chosen by adapterIndex and passes isDown to that
     * adapter's setShowPrimary. Any index other than 0 or 1 lands in the five-minute branch, and
     * indexes 1 and 2 log the same event name.
     */
    @Override
    public void onSortBy(int adapterIndex, boolean isDown) {
        //0 涨跌幅； 1 换手率; 2 涨速
        if (adapterIndex == 0) {
            upDownSortState = isDown ? 0 : 1;
            upDownAdapter.setShowPrimary(isDown);
            StatisticsTracker.onEvent(getContext(), "hq.market.hs.zhangdiefu.paixu");
        } else if (adapterIndex == 1) {
            turnoverSortState = isDown ? 0 : 1;
            turnoverAdapter.setShowPrimary(isDown);
            StatisticsTracker.onEvent(getContext(), "hq.market.hs.agutong.paixu");
        } else {
            fiveMinSortState = isDown ? 0 : 1;
            fiveMinAdapter.setShowPrimary(isDown);
            StatisticsTracker.onEvent(getContext(), "hq.market.hs.agutong.paixu");
        }
    }
}
