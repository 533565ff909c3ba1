/*
 * Builds the discovery home feed as one RecyclerView adapter. The constructor registers fifteen
 * item types, each with its own layout, and convert switches on the same numbers, casting each
 * item to its entity class before binding it. getSpanSize sets grid widths so that type-3 items
 * are a quarter as wide as every other type. Types 1028 and 1030 hold nested lists that get new
 * adapters on every bind, and their clicks open stock details or the IPO purchase flow. For a user
 * with no account, the IPO path may load open-account info through OpenAccountForwarder, which
 * then calls refreshData to run tryOpenSecurities again.
 */
package com.priroren.stock.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.strategy.detail.InteractionItemBinder;
import com.priroren.stock.data.entity.BigVNewEntity;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ipo.newstock.activity.ToBuyIPOActivity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.MarkLineChart;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;
import com.priroren.stock.ui.component.seven24.bigv.BigVNewLayout;
import com.priroren.stock.util.DayNightIcons;

import java.util.List;

public class DiscoveryHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Outer-edge padding for type-1 IPO cells in convert; the inner edge of each cell gets 4dp
     * instead.
     */
    private int sidePadding = DensityUtils.dp(8);
    /**
     * Top padding for the type-7 strategy header root when isTopPadding() is true; otherwise the
     * top is set to 0, so a recycled view never keeps an earlier item's spacing.
     */
    private int topPadding = DensityUtils.dp(20);

    /**
     * The type numbers here must match what the entities return from getItemType, because convert
     * switches on the same values; a registered type with no case there, such as -1, is inflated
     * but left as its layout defines it.
     */
    public DiscoveryHomeAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(-10, R.layout.item_discovery_home_activity);
        addItemType(3, R.layout.item_discovery_home_icon);
        addItemType(0, R.layout.item_discovery_home_header);
        addItemType(1030, R.layout.item_discovery_ipo_stock);
        addItemType(4, R.layout.item_discovery_home_today_stock);
        addItemType(1028, R.layout.item_discovery_today_hot_stock);
        addItemType(7, R.layout.item_discovery_home_strategy_pick_stock_header);
        addItemType(5, R.layout.item_discovery_home_strategy_pick_stock);
        addItemType(6, R.layout.item_discovery_home_strategy_pick_stock_footer);
        addItemType(8, R.layout.item_discovery_home_theme_pick_stock_header);
        addItemType(9, R.layout.item_discovery_home_theme_pick_stock_content);
        addItemType(-1, R.layout.item_discovery_home_theme_pick_stock_footer);
        addItemType(20, R.layout.item_discovery_trading_dynamics);
        addItemType(11, R.layout.item_discovery_trading_dynamics_first);
        addItemType(2049, R.layout.item_discovery_big_v_new);

        // Span sizes are computed per adapter position by getSpanSize.
        X0((manager, position) -> getSpanSize(manager, position));
    }

    /**
     * Handles child clicks from the nested IPO list; only the fy_item_ipo_list view reacts. The
     * outcome depends on three checks in order: whether the user is logged in, whether an account
     * status value exists, and whether a securities page URL is configured. The adapter parameter
     * is not read; the item is looked up through ipoStockAdapter.
     */
    private void onIpoChildClick(final IpoStockAdapter ipoStockAdapter, BaseQuickAdapter adapter, View view, int position) {
        //点击打新
        MultiItemEntity newIpo = ipoStockAdapter.getItem(position);
        if (view.getId() == R.id.fy_item_ipo_list) {
            // Goes on only when openFirstPreIfLoggedOut returns false; otherwise nothing more
            // happens on this click.
            if (!(UserSession.openFirstPreIfLoggedOut(mContext))) {
                //已登录
                if (StockCommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                    //未开户
                    if (!tryOpenSecurities()) {
                        // Reached only when tryOpenSecurities found no URL. The forwarder's
                        // onDataLoaded later calls refreshData, which checks again, so the
                        // securities page opens then if a URL is configured by that time.
                        ScreenRouter.loadOpenAccountInfo(new OpenAccountForwarder(this));
                    }
                } else {
                    //已开户
                    DiscoveryHomeEntity.DiscoveryIpoStock mIpoListEntity = (DiscoveryHomeEntity.DiscoveryIpoStock) newIpo;
                    ToBuyIPOActivity.start(mContext, mIpoListEntity.getMarket(), mIpoListEntity.getStockCode(), mIpoListEntity.getStockName());
                    MarketKeyUtil.storeValue(mContext, "xuangu.hkipo", "选股页_今日热股");
                }
            }
        }

    }

    /**
     * Gives type 3 a span of 3 and every other type 12. For example, an icon is a quarter as wide
     * as a header, so four icons take the width of one header. mData is indexed directly, so
     * position must be within the data list.
     */
    private int getSpanSize(GridLayoutManager manager, int position) {
        int type = mData.get(position).getItemType();
        if (type != 3) {
            return 12;
        } else {
            return 3;
        }
    }

    /**
     * Runs the securities-page check again and ignores its result, so nothing happens when no URL
     * is configured.
     */
    private void reloadAccountStatus() {
        tryOpenSecurities();
    }

    /**
     * Opens the securities page and returns true only when accountH5ConfigData is non-null and its
     * securities page URL is non-empty. In any other case it returns false without navigating,
     * which tells onIpoChildClick to fall back to loading open-account info.
     */
    private boolean tryOpenSecurities() {
        if (MyApplicationLike.getInstance().accountH5ConfigData != null
                && !TextUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            ScreenRouter.openSecuritiesPage();
            return true;
        }
        return false;
    }

    /**
     * Binds one item by its type. An item whose class does not match its type throws
     * ClassCastException at the cast. Rows are recycled within each type, so most branches set
     * both outcomes of any visibility, padding or image state they change.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case -10:
                DiscoveryHomeEntity.DiscoveryNovice discoveryNovice = (DiscoveryHomeEntity.DiscoveryNovice) item;
                Glide.with(mContext)
                        .load(discoveryNovice.getGiveTitle())
                        .into((ImageView) helper.getView(R.id.activity_image));
                // Only a getIsPick of exactly 1 takes the branch that also passes close_btn to
                // helper.c; every other value takes the else branch.
                if (discoveryNovice.getIsPick() == 1) {
                    helper.o(R.id.close_btn, true);
                    helper.c(R.id.close_btn);
                } else {
                    helper.o(R.id.close_btn, false);
                }
                break;
            case 3:
                DiscoveryHomeEntity.DiscoveryIcon discoveryIcon = (DiscoveryHomeEntity.DiscoveryIcon) item;
                Glide.with(mContext)
                        .applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptionsA())
                        .load(discoveryIcon.getLogourl())
                        .into((ImageView) helper.getView(2131298847));
                helper.m(2131298853, discoveryIcon.getItemname());
                break;
            case 0:
                MultiHeaderEntity multiHeaderEntity = (MultiHeaderEntity) item;
                helper.m(2131303427, multiHeaderEntity.getTitle());
                // Header types 3 and 4 take the first branch and every other type takes the
                // second, with the two views' flags swapped between them.
                if (multiHeaderEntity.getType() == 3 || multiHeaderEntity.getType() == 4) {
                    helper.o(2131299723, false);
                    helper.o(2131299724, true);
                } else {
                    helper.o(2131299723, true);
                    helper.o(2131299724, false);
                }
                helper.o(2131300203, multiHeaderEntity.getType() != 4);
                // This runs after the branch above, so for header types 1, 2, 5 and 6 the first of
                // the two views ends up GONE whatever that branch passed for it.
                if (multiHeaderEntity.getType() == 1 || multiHeaderEntity.getType() == 5 || multiHeaderEntity.getType() == 2 || multiHeaderEntity.getType() == 6) {
                    helper.getView(2131299723).setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
                // Types 1 and 2 bind the same IPO fields; only type 1 also gets the
                // position-dependent padding below.
                DiscoveryHomeEntity.DiscoveryIpoStock mIpoListEntity = (DiscoveryHomeEntity.DiscoveryIpoStock) item;
                helper.m(2131301859, mIpoListEntity.getStockName() );
                helper.m(R.id.tv_status, mIpoListEntity.getEndDate());
                helper.c(R.id.fy_item_ipo_list);
                if (item.getItemType() == 1) {
                    LinearLayout linearLayout = (LinearLayout) helper.getView(2131300330);
                    // Padding is chosen by getParentPosition. 0 gets 8dp at the start and 4dp at
                    // the end, 1 gets 4dp at the start and 8dp at the end, and any other value
                    // gets 4dp on both sides. Top and bottom stay fixed at 20dp and 23dp, and
                    // setPaddingRelative makes start and end follow the layout direction.
                    int startPadding = mIpoListEntity.getParentPosition() == 0 ? sidePadding : DensityUtils.dp(4);
                    int endPadding = mIpoListEntity.getParentPosition() == 1 ? sidePadding : DensityUtils.dp(4);
                    linearLayout.setPaddingRelative(startPadding, DensityUtils.dp(20), endPadding, DensityUtils.dp(23));
                }
                break;
            case 4:
                // For type 4 the cast is the only work; it throws ClassCastException if the item
                // is not a DiscoveryTodayStock.
                DiscoveryHomeEntity.DiscoveryTodayStock discoveryTodayStock = (DiscoveryHomeEntity.DiscoveryTodayStock) item;
                break;
            case 5:
            case 6:
                StrategyStock hotStock = (StrategyStock) item;
                helper.m(2131301859, hotStock.getStockName());
                helper.m(2131301837, hotStock.getStockCode());
                helper.m(2131301876, hotStock.getPickPrice());
                // The text and the color of this view are both derived from getTotalUpDownRate, so
                // they always describe the same value.
                helper.m(2131301880, StockMarketUtil.formatPercentChange(hotStock.getTotalUpDownRate()));
                helper.n(2131301880, StockQuoteFormatter.getThemeChangeColor(hotStock.getTotalUpDownRate()));
                helper.i(2131302606, true);
                helper.i(2131301831, false);
                helper.c(2131302606);
                break;
            case 7:
                StrategyEntity strategyEntity = (StrategyEntity) item;
                helper.m(R.id.strategy_name, strategyEntity.getStrategyName());
                helper.m(2131301937, strategyEntity.getStrategyType());
                helper.m(2131301938, strategyEntity.getMarket());
                helper.m(R.id.strategy_description, strategyEntity.getMemo());
                helper.m(2131301933, StockMarketUtil.formatPercentChange(strategyEntity.getDayReturnRate()));
                helper.n(2131301933, StockQuoteFormatter.getColorForText(strategyEntity.getDayReturnRate()));
                helper.o(2131301847, !StockCommonUtils.isListEmpty(strategyEntity.getStatsList()));

                View rootDiscoveryStrategy = helper.getView(2131299091);
                // Only the top padding varies; left, right and bottom are forced to 0 on every
                // bind.
                rootDiscoveryStrategy.setPadding(0, strategyEntity.isTopPadding() ? topPadding : 0, 0, 0);
                break;
            case 8:
                DiscoveryHomeEntity.ThemeEntity themeEntity = (DiscoveryHomeEntity.ThemeEntity) item;
                ImageView discoveryThemeLevel = helper.getView(2131302200);
                // getParentPosition selects the rank badge: 1, 2 and 3 each get their own
                // drawable. Any other value makes the badge INVISIBLE, so it keeps its space in
                // the row instead of collapsing as GONE would.
                int order = themeEntity.getParentPosition();
                // Set VISIBLE first, because a recycled row may still be INVISIBLE from an earlier
                // theme ranked below 3.
                discoveryThemeLevel.setVisibility(View.VISIBLE);
                switch (order) {
                    case 1:
                        discoveryThemeLevel.setImageDrawable(ContextCompat.getDrawable(mContext, 2131231298));
                        break;
                    case 2:
                        discoveryThemeLevel.setImageDrawable(ContextCompat.getDrawable(mContext, 2131231299));
                        break;
                    case 3:
                        discoveryThemeLevel.setImageDrawable(ContextCompat.getDrawable(mContext, 2131231300));
                        break;
                    default:
                        discoveryThemeLevel.setVisibility(View.INVISIBLE);
                        break;
                }
                helper.m(2131302205, themeEntity.getThemeTitle());
                helper.m(2131302199, themeEntity.getThemeMemo());
                List<DiscoveryHomeEntity.ThemeStock> mPlateList = themeEntity.getStockList();
                // Binds at most two leading stocks. An empty list takes the false branch for both
                // slots; one stock binds only slot one; with two or more, only indexes 0 and 1 are
                // read. Each slot's name and rate colors and its arrow icon all come from the same
                // getRate value.
                if (StockCommonUtils.isListEmpty(mPlateList)) {
                    helper.o(2131296989, false);
                    helper.o(2131296990, false);
                } else {
                    helper.o(2131296989, true);
                    helper.m(2131302201, mPlateList.get(0).getStockName());
                    helper.m(2131302203, mPlateList.get(0).getRate());
                    helper.n(2131302201, StockQuoteFormatter.getThemeChangeColor(mPlateList.get(0).getRate()));
                    helper.n(2131302203, StockQuoteFormatter.getThemeChangeColor(mPlateList.get(0).getRate()));
                    helper.h(2131296989, StockQuoteFormatter.getArrowIconRes(mPlateList.get(0).getRate()));
                    helper.c(2131296989);
                    if (mPlateList.size() >= 2) {
                        helper.o(2131296990, true);
                        helper.m(2131302202, mPlateList.get(1).getStockName());
                        helper.m(2131302204, mPlateList.get(1).getRate());
                        helper.n(2131302202, StockQuoteFormatter.getThemeChangeColor(mPlateList.get(1).getRate()));
                        helper.n(2131302204, StockQuoteFormatter.getThemeChangeColor(mPlateList.get(1).getRate()));
                        helper.h(2131296990, StockQuoteFormatter.getArrowIconRes(mPlateList.get(1).getRate()));
                        helper.c(2131296990);
                    } else {
                        helper.o(2131296990, false);
                    }
                }

                helper.o(2131302465, themeEntity.getParentPosition() != 1);
                helper.o(2131300348, !StockCommonUtils.isListEmpty(themeEntity.getArticleList()));
                break;
            case 9:
                DiscoveryHomeEntity.ThemeNews themeNews = (DiscoveryHomeEntity.ThemeNews) item;
                // With an empty icon URL the image view becomes GONE, so an image left over from a
                // recycled row is hidden. Otherwise the view is made VISIBLE again before Glide
                // loads the new image.
                if (TextUtils.isEmpty(themeNews.getIcon())) {
                    helper.getView(2131300342).setVisibility(View.GONE);
                } else {
                    helper.getView(2131300342).setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(themeNews.getIcon())
                            .into((ImageView) helper.getView(2131300342));
                }
                helper.m(2131300346, themeNews.getTitle());
                helper.m(2131300344, themeNews.getAddTime());
                break;
            case 2049:
                ((BigVNewLayout) helper.getView(2131297030)).bindData((BigVNewEntity) item);
                break;
            case 11:
            case 20:
                // Types 11 and 20 share the interaction binding. Type 20 also sets the content
                // layout's margins to 16dp, 8dp, 16dp and 4dp, and type 11 also binds the line
                // chart below.
                StockUserInteractionListEntity stockInteraction = (StockUserInteractionListEntity) item;
                InteractionItemBinder.bindInteractionItem(mContext, helper, stockInteraction, true);

                ConstraintLayout contentLayout = (ConstraintLayout) helper.getView(R.id.content_layout);
                // The margins are set only when the layout params support margins; any other param
                // type is left as it is.
                if (contentLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    if (item.getItemType() == 20) {
                        //分割线的间距
                        ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).setMargins(
                                DensityUtils.dp(16), DensityUtils.dp(8), DensityUtils.dp(16), DensityUtils.dp(4)
                        );
                    }

                }

                if (item.getItemType() == 11) {
                    // One of two chart views receives the line data and the other is set GONE. A
                    // getIsDlp of 1 together with a getBsType of "K" always selects the first view
                    // (2131305106). Otherwise getIsShort decides between the two.
                    MarkLineChart realMarkChart;
                    MarkLineChart hiddenChart;
                    if (stockInteraction.getIsDlp() == 1 && "K".equals(stockInteraction.getBsType())){
                        //实盘
                        realMarkChart = helper.getView(2131305106);
                        hiddenChart = helper.getView(2131305107);
                    } else {
                        // isShort 为 1 时使用实盘图表，否则使用模拟图表
                        realMarkChart = (MarkLineChart) (stockInteraction.getIsShort() == 1 ? helper.getView(2131305106) : helper.getView(2131305107));
                        hiddenChart = (MarkLineChart) (stockInteraction.getIsShort() == 1 ? helper.getView(2131305107) : helper.getView(2131305106));
                    }
                    hiddenChart.setVisibility(View.GONE);

                    // With no line data the chosen chart is also GONE, so neither chart shows.
                    // Otherwise it gets the data, and refresh redraws it.
                    if (StockCommonUtils.isListEmpty(stockInteraction.getLineData())) {
                        realMarkChart.setVisibility(View.GONE);
                    } else {
                        realMarkChart.setVisibility(View.VISIBLE);
                        realMarkChart.setData(stockInteraction.getLineData());
                        realMarkChart.refresh();
                    }
                }


                break;
            case 1028:
                DiscoveryHomeEntity.HotStockWrapper hotStockWrapper = (DiscoveryHomeEntity.HotStockWrapper) item;
                RecyclerView hotStockRecyclerView = helper.getView(2131301357);
                // The nested adapter and its horizontal layout manager are created again on every
                // bind, so the row always shows the wrapper's current getLists.
                final DiscoveryTodayStockAdapter hotStockAdapter = new DiscoveryTodayStockAdapter(hotStockWrapper.getLists());
                LinearLayoutManager hotStockLayoutManager = new LinearLayoutManager(mContext);
                hotStockLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                hotStockRecyclerView.setLayoutManager(hotStockLayoutManager);
                hotStockRecyclerView.setAdapter(hotStockAdapter);
                hotStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DiscoveryHomeEntity.DiscoveryTodayStock todayStock = (DiscoveryHomeEntity.DiscoveryTodayStock) hotStockAdapter.getItem(position);
                        // The click goes through openStockDetail and records a key that ends in
                        // the inner position; for example, the third stock stores
                        // xuangu.hotstock_2.
                        openStockDetail(todayStock.getMarket(), todayStock.getInnercode(), todayStock.getStockcode(), todayStock.getStockname());
                        // The key suffix is the position in the inner list, which starts at 0.
                        MarketKeyUtil.storeKey(mContext, "xuangu.hotstock_" + position);
                    }
                });
                break;
            case 1030:
                DiscoveryHomeEntity.IpoStockWrapper ipoStockWrapper = (DiscoveryHomeEntity.IpoStockWrapper) item;
                RecyclerView ipoRecyclerView = helper.getView(2131301358);
                // A null list clears the adapter, so no IPO list from an earlier bind stays shown.
                if (ipoStockWrapper.getLists() == null) {
                    ipoRecyclerView.setAdapter(null);
                } else {
                    // 多于一只新股时横向滑动展示
                    boolean horizontal;
                    // Sets the span size on each IPO entry and chooses the layout. One entry gets
                    // 12 and a one-column grid. More than one gets 13 each and a horizontal list;
                    // for example, three IPOs become 13, 13, 13 and scroll sideways. An empty list
                    // changes no spans and uses the grid.
                    if (ipoStockWrapper.getLists().size() == 1) {
                        ((DiscoveryHomeEntity.DiscoveryIpoStock) ipoStockWrapper.getLists().get(0)).setSpanSize(12);
                        horizontal = false;
                    } else if (ipoStockWrapper.getLists().size() > 1) {
                        for (int index = 0; index < ipoStockWrapper.getLists().size(); index++) {
                            ((DiscoveryHomeEntity.DiscoveryIpoStock) ipoStockWrapper.getLists().get(index)).setSpanSize(13);
                        }
                        horizontal = true;
                    } else {
                        horizontal = false;
                    }
                    final IpoStockAdapter ipoStockAdapter = new IpoStockAdapter(ipoStockWrapper.getLists());
                    // Both managers are created on every bind, but only the one matching
                    // horizontal is attached.
                    LinearLayoutManager ipoLinearLayoutManager = new LinearLayoutManager(mContext);
                    ipoLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    GridLayoutManager ipoGridLayoutManager = new GridLayoutManager(mContext, 1);
                    if (horizontal) {
                        ipoRecyclerView.setLayoutManager(ipoLinearLayoutManager);
                    } else {
                        ipoRecyclerView.setLayoutManager(ipoGridLayoutManager);
                    }
                    ipoRecyclerView.setAdapter(ipoStockAdapter);
                    ipoStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Any Exception from the cast, formatting or routing is printed
                            // instead of being thrown out of the click. String.format with "%s"
                            // turns the market and inner code into strings and writes "null" for a
                            // null value.
                            try {
                                DiscoveryHomeEntity.DiscoveryIpoStock ipoStock = (DiscoveryHomeEntity.DiscoveryIpoStock) ipoStockAdapter.getItem(position);
                                ScreenRouter.openStockDetail(StockMarketUtil.getMarketCodeId(String.format("%s", ipoStock.getMarket())),
                                        String.format("%s", ipoStock.getInnerCode()), ipoStock.getStockCode(),
                                        ipoStock.getStockName(), String.format("%s", ipoStock.getMarket()), "0");
                                // The key suffix is the position in the inner list, which starts
                                // at 0.
                                MarketKeyUtil.storeKey(mContext, "xuangu.hkipo_" + position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // onIpoChildClick receives this nested adapter because it looks up the clicked
                    // IPO there, not in the home list.
                    ipoStockAdapter.setOnItemChildClickListener((adapter, view, position) -> onIpoChildClick(ipoStockAdapter, adapter, view, position));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the market string twice: once as the id from StockMarketUtil.getMarketCodeId and once
     * unchanged. It is protected, so a subclass can override it, and the hot-stock click listener
     * reaches any override through dynamic dispatch.
     */
    protected void openStockDetail(String market, String innerCode, String stockCode, String stockName) {

        //开股票详情页
        ScreenRouter.openStockIfValid(
                StockMarketUtil.getMarketCodeId(
                        market),
                innerCode,stockCode, stockName,
                market
        );

    }

    /**
     * 外部调用刷新方法
     */
    public void refreshData() {
        // Called by OpenAccountForwarder.onDataLoaded. It only runs the securities-page check
        // again and does not notify the adapter that data has changed.
        reloadAccountStatus();
    }

}
