/*
 * Binds the mixed rows of a discovery home list. Each integer item type is paired with a layout in
 * the constructor, and convert casts the item to the entity class for that type before filling the
 * row. Some rows hold nested RecyclerViews whose adapters and layout managers are rebuilt on every
 * bind; taps in them open stock details or WebActivity pages and track a statistics event. Child
 * views registered with addOnClickListener report to the outer adapter's child-click listener,
 * which is set by whoever owns this adapter. The buy button on new-listing stocks checks login and
 * account-opening state held in MyApplication before it opens a subscription page or an
 * account-opening page.
 */
package com.priroren.stock.discovery.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.ocr.ui.util.DimensionUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.strategy.detail.InteractionItemBinder;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.MarkLineChart;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.teldavan.library.utils.OpenAccountUtils;

import java.util.List;

/**
 * An item's getItemType value picks both the layout inflated for it and the entity class convert
 * casts it to. A type paired with the wrong entity class makes convert throw ClassCastException.
 */
public class DiscoveryHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 8dp converted to pixels once at construction. It is the outer padding of a new-stock cell at
     * the start or end edge.
     */
    private int spacingSmall;
    /**
     * 20dp in pixels, used as the top padding of strategy headers flagged by isTopPadding.
     */
    private int spacingLarge;

    /**
     * The list passed in becomes mData, which the span lookup reads by adapter position. A type
     * that reaches convert needs a layout registered here to be inflated.
     */
    public DiscoveryHomeAdapter(List<MultiItemEntity> data) {
        super(data);
        this.spacingSmall = DimensionUtil.dpToPx(8);
        this.spacingLarge = DimensionUtil.dpToPx(20);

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

        // Icon rows (type 3) take 3 grid spans. Every other type, type 4 included, takes 12.
        setSpanSizeLookup((gridLayoutManager, position) -> {
            int itemType = mData.get(position).getItemType();
            switch (itemType) {
                case 3:
                    return 3;
                case 4:
                    return 12;
                default:
                    return 12;
            }
        });
    }

    /**
     * Most branches set both states of their optional views, shown and hidden, so a recycled row
     * doesn't keep the visibility of the item it showed before. Type 4 only casts the item and
     * binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 0:
                MultiHeaderEntity entity = (MultiHeaderEntity) item;
                helper.setText(R.id.tv_header_title, entity.getTitle());
                // Header types 3 and 4 show line_2 and make line_1 INVISIBLE; every other type
                // does the reverse. The "more" control is hidden only for type 4.
                if (entity.getType() == 3 || entity.getType() == 4) {
                    helper.setVisible(R.id.line_1, false);
                    helper.setVisible(R.id.line_2, true);
                } else {
                    helper.setVisible(R.id.line_1, true);
                    helper.setVisible(R.id.line_2, false);
                }
                helper.setVisible(R.id.more_header, entity.getType() != 4);
                // Types 1, 2 and 5 then set line_1 to GONE, overriding the step above. For
                // example, a type 2 header ends with neither line shown and line_1 taking no
                // space.
                if (entity.getType() == 1 || entity.getType() == 5 || entity.getType() == 2){
                    helper.getView(R.id.line_1).setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
                // Types 1 and 2 share this binding, and the buy button's taps go to the outer
                // child-click listener. Only type 1 gets the edge padding below.
                DiscoveryHomeEntity.DiscoveryIpoStock ipoStock = (DiscoveryHomeEntity.DiscoveryIpoStock) item;
                helper.setText(R.id.stock_name, ipoStock.getStockName());
                helper.setText(R.id.stock_buy_last_day, ipoStock.getEndDate());
                helper.addOnClickListener(R.id.stock_go_buy_btn);
                if (item.getItemType() == 1) {
                    LinearLayout newStockLayout = helper.getView(R.id.new_stock_layout);
                    // Padding depends on the cell's parent position. Position 0 gets 8dp at the
                    // start and 4dp at the end, position 1 gets 4dp at the start and 8dp at the
                    // end, and any other position gets 4dp on both sides. Top and bottom are 20dp
                    // and 23dp.
                    int startPadding = ipoStock.getParentPosition() == 0 ? spacingSmall : DimensionUtil.dpToPx(4);
                    int endPadding = ipoStock.getParentPosition() == 1 ? spacingSmall : DimensionUtil.dpToPx(4);
                    newStockLayout.setPaddingRelative(startPadding, DimensionUtil.dpToPx(20), endPadding,
                            DimensionUtil.dpToPx(23));
                }
                break;
            case -10:
                DiscoveryHomeEntity.DiscoveryNovice itemBean = (DiscoveryHomeEntity.DiscoveryNovice) item;
                // Glide loads the banner into activity_image, using the string from getGiveTitle
                // as the image source.
                Glide.with(mContext)
                        .load(itemBean.getGiveTitle())
                        .into((ImageView) helper.getView(R.id.activity_image));
                // The close button is shown and clickable only when isPick is 1. Otherwise it is
                // INVISIBLE, so it still takes its space.
                if (itemBean.getIsPick() == 1) {
                    helper.setVisible(R.id.close_btn, true);
                    helper.addOnClickListener(R.id.close_btn);
                } else {
                    helper.setVisible(R.id.close_btn, false);
                }
                break;
            case 3:
                DiscoveryHomeEntity.DiscoveryIcon iconBean = (DiscoveryHomeEntity.DiscoveryIcon) item;
                Glide.with(mContext)
                        .load(iconBean.getLogourl())
                        .into((ImageView) helper.getView(R.id.icon_image));
                helper.setText(R.id.icon_name, iconBean.getItemname());
                break;
            case 1028:
                // Each bind sets a new ItemHotStockAdapter and a new horizontal
                // LinearLayoutManager, replacing whatever the recycled row held before.
                final DiscoveryHomeEntity.HotStockWrapper hotStockWrapper = (DiscoveryHomeEntity.HotStockWrapper) item;
                RecyclerView rvHot = helper.getView(R.id.rv_discovery_hot_stock);
                final ItemHotStockAdapter itemHotStockAdapter = new ItemHotStockAdapter(hotStockWrapper.getLists());
                LinearLayoutManager hotStockManager = new LinearLayoutManager(mContext);
                hotStockManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvHot.setLayoutManager(hotStockManager);
                rvHot.setAdapter(itemHotStockAdapter);
                itemHotStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped entry opens through openStockDetail. The event name ends with
                        // the tapped position, so the third card tracks "xuangu.hotstock_2".
                        DiscoveryHomeEntity.DiscoveryTodayStock bean = (DiscoveryHomeEntity.DiscoveryTodayStock) itemHotStockAdapter.getItem(position);
                        openStockDetail(bean.getMarket(), bean.getInnercode(), bean.getStockcode(), bean.getStockname());
                        StatisticsManager.trackEvent(mContext, "xuangu.hotstock_" + position);
                    }
                });
                break;
            case 1030:
                final DiscoveryHomeEntity.IpoStockWrapper ipoStockWrapper = (DiscoveryHomeEntity.IpoStockWrapper) item;
                RecyclerView rvIpo = helper.getView(R.id.rv_discovery_ipo_stock);
                // With a null list, the adapter is cleared and the method returns before any new
                // adapter or layout manager is set on this RecyclerView.
                if (ipoStockWrapper.getLists() == null) {
                    rvIpo.setAdapter(null);
                    return;
                }
                // The layout depends on list size. One entry gets span size 12 and a one-column
                // GridLayoutManager. Two or more entries each get span size 13 and a horizontal
                // LinearLayoutManager. An empty list changes no span size and also gets the grid
                // manager.
                boolean linearLayoutManager = false;
                if (ipoStockWrapper.getLists().size() == 1) {
                    ipoStockWrapper.getLists().get(0).setSpanSize(12);
                } else if (ipoStockWrapper.getLists().size() > 1) {

                    for (int i = 0; i < ipoStockWrapper.getLists().size(); i++) {
                        ipoStockWrapper.getLists().get(i).setSpanSize(13);
                    }
                    linearLayoutManager = true;
                }
                final ItemIpoStockAdapter ipoStockAdapter = new ItemIpoStockAdapter(ipoStockWrapper.getLists());

                // Both managers are built on every bind, but only the one picked by the flag above
                // is attached.
                LinearLayoutManager ipoStockManager = new LinearLayoutManager(mContext);
                ipoStockManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
                if (linearLayoutManager) {
                    rvIpo.setLayoutManager(ipoStockManager);
                } else {
                    rvIpo.setLayoutManager(gridLayoutManager);
                }
                rvIpo.setAdapter(ipoStockAdapter);
                ipoStockAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DiscoveryHomeEntity.DiscoveryIpoStock bean = (DiscoveryHomeEntity.DiscoveryIpoStock) ipoStockAdapter.getItem(position);
                        ActivityRequestContext context = new ActivityRequestContext();
                        String descUrl = "";
                        // If getDescUrl throws, the exception is swallowed and descUrl keeps its
                        // initial value, so WebActivity still opens. Type 0 is used here, while
                        // the subscribe page below uses type 1.
                        try {
                            descUrl = bean.getDescUrl();
                        } catch (Exception ignored) {

                        }
                        context.setUrl(descUrl);
                        context.setType(0);
                        QuoteDetailsTopInfoView.openActivity(WebActivity.class, context);
                        // As with hot stocks, the event name carries the tapped position, so the
                        // first card tracks "xuangu.hkipo_0".
                        StatisticsManager.trackEvent(mContext, "xuangu.hkipo_" + position);
                    }
                });
                // Child clicks inside the nested list are handled here, not by the outer adapter.
                // Only stock_go_buy_btn is acted on; clicks on any other id fall through the
                // switch.
                ipoStockAdapter.setOnItemChildClickListener((adapter, view, innerPosition) -> {
                    MultiItemEntity innerItem = (MultiItemEntity) ipoStockAdapter.getItem(innerPosition);
                    switch (view.getId()) {
                        case R.id.stock_go_buy_btn:
                            // When checkLogin returns true, the tap ends here and no page is
                            // opened.
                            if (UserManager.checkLogin(mContext)) {
                                return;
                            }
                            // When needOpenAccount holds for the stored status value, the
                            // account-opening page is tried first. If it can't open because the
                            // status or its URL is missing, navigateAfterLogin gets a callback
                            // that retries the same page.
                            if (OpenAccountUtils.needOpenAccount(MyApplication.getInstance().userOpenAccountStatusValue)) {
                                boolean isOpenSuccess = openWaipanAccountPage();
                                if (!isOpenSuccess) {
                                    StockNavigator.navigateAfterLogin(() -> openWaipanAccountPage());
                                }
                            } else {
                                // With no account to open, the entry's subscribe URL opens in
                                // WebActivity with type 1 and a fixed event is tracked.
                                DiscoveryHomeEntity.DiscoveryIpoStock bean = (DiscoveryHomeEntity.DiscoveryIpoStock) innerItem;
                                ActivityRequestContext context = new ActivityRequestContext();
                                context.setUrl(bean.getSubscribeUrl());
                                context.setType(1);
                                QuoteDetailsTopInfoView.openActivity(WebActivity.class, context);
                                StatisticsManager.trackEvent(mContext, "xuangu.hkipo", "选股页_今日热股");
                            }
                            break;
                    }
                });
                break;
            case 4:
                DiscoveryHomeEntity.DiscoveryTodayStock stockBean = (DiscoveryHomeEntity.DiscoveryTodayStock) item;
                break;
            case 7:
                // The daily return rate is formatted by MarketTypeResolver and coloured by
                // ColorUtil from the same value.
                StrategyEntity strategyBean = (StrategyEntity) item;
                helper.setText(R.id.strategy_name, strategyBean.getStrategyName());
                helper.setText(R.id.strategy_tag_1, strategyBean.getStrategyType());
                helper.setText(R.id.strategy_tag_2, strategyBean.getMarket());
                helper.setText(R.id.strategy_description, strategyBean.getMemo());
                helper.setText(R.id.strategy_rate, MarketTypeResolver.formatRate(strategyBean.getDayReturnRate()));
                helper.setTextColor(R.id.strategy_rate, ColorUtil.getReturnRateColor(strategyBean.getDayReturnRate()));

                // stock_header is shown only when the stats list is not empty by
                // StringUtils.isEmpty. Top padding is set to 20dp or back to 0 every time, so a
                // recycled header doesn't keep the padding of the one before it.
                helper.setVisible(R.id.stock_header, !StringUtils.isEmpty(strategyBean.getStatsList()));
                View itemView = helper.getView(R.id.item_strategy_view);
                itemView.setPadding(0, strategyBean.isTopPadding() ? spacingLarge : 0, 0, 0);
                break;
            case 5:
            case 6:
                // Types 5 and 6 share this binding. setGone(true) shows the trade button and
                // setGone(false) takes the add button to GONE, and only the trade button reports
                // taps to the outer listener.
                StrategyStock stockStrategyBean = (StrategyStock) item;
                helper.setText(R.id.stock_name, stockStrategyBean.getStockName());
                helper.setText(R.id.stock_code, stockStrategyBean.getStockCode());
                helper.setText(R.id.stock_price, stockStrategyBean.getPickPrice());
                helper.setText(R.id.stock_rate, MarketTypeResolver.formatRate(stockStrategyBean.getTotalUpDownRate()));
                helper.setTextColor(R.id.stock_rate, ColorUtil.getRateColor(stockStrategyBean.getTotalUpDownRate()));

                helper.setGone(R.id.trade_btn, true);
                helper.setGone(R.id.stock_add_btn, false);
                helper.addOnClickListener(R.id.trade_btn);
                break;
            case 8:
                DiscoveryHomeEntity.ThemeEntity themeCombo = (DiscoveryHomeEntity.ThemeEntity) item;
                // The image is made visible first so a reused row can show a badge again. Parent
                // positions 1, 2 and 3 get their own rank badge; any other position makes the
                // image INVISIBLE, so it keeps its space.
                ImageView imageView = helper.getView(R.id.theme_image);
                int parentPosition = themeCombo.getParentPosition();
                imageView.setVisibility(View.VISIBLE);
                switch (parentPosition) {
                    case 1:
                        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.discover_icon_no1));
                        break;
                    case 2:
                        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.discover_icon_no2));
                        break;
                    case 3:
                        imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.discover_icon_no3));
                        break;
                    default:
                        imageView.setVisibility(View.INVISIBLE);
                        break;
                }

                helper.setText(R.id.theme_title, themeCombo.getThemeTitle());
                helper.setText(R.id.theme_content, themeCombo.getThemeMemo());

                List<DiscoveryHomeEntity.ThemeStock> themeStocks = themeCombo.getStockList();
                // At most two stock buttons are filled from the first two list entries, and any
                // further entries are ignored. Each shown button is hidden again (INVISIBLE) when
                // isRateAvailable is false for its rate. For example, a one-stock list whose rate
                // is unavailable shows neither button.
                if (StringUtils.isEmpty(themeStocks)) {
                    helper.setVisible(R.id.btn_stock_1, false);
                    helper.setVisible(R.id.btn_stock_2, false);

                } else {
                    helper.setVisible(R.id.btn_stock_1, true);
                    helper.setText(R.id.theme_stock_name_1, themeStocks.get(0).getStockName());
                    helper.setText(R.id.theme_stock_rate_1, themeStocks.get(0).getRate());
                    helper.setTextColor(R.id.theme_stock_name_1, ColorUtil.getRateColor(themeStocks.get(0).getRate()));
                    helper.setTextColor(R.id.theme_stock_rate_1, ColorUtil.getRateColor(themeStocks.get(0).getRate()));
                    helper.setVisible(R.id.btn_stock_1, ColorUtil.isRateAvailable(themeStocks.get(0).getRate()));
                    helper.addOnClickListener(R.id.btn_stock_1);
                    if (themeStocks.size() >= 2) {
                        helper.setVisible(R.id.btn_stock_2, true);
                        helper.setText(R.id.theme_stock_name_2, themeStocks.get(1).getStockName());
                        helper.setText(R.id.theme_stock_rate_2, themeStocks.get(1).getRate());
                        helper.setTextColor(R.id.theme_stock_name_2, ColorUtil.getRateColor(themeStocks.get(1).getRate()));
                        helper.setTextColor(R.id.theme_stock_rate_2, ColorUtil.getRateColor(themeStocks.get(1).getRate()));
                        helper.setVisible(R.id.btn_stock_2, ColorUtil.isRateAvailable(themeStocks.get(1).getRate()));
                        helper.addOnClickListener(R.id.btn_stock_2);
                    } else {
                        helper.setVisible(R.id.btn_stock_2, false);
                    }
                }

                // The top line is hidden only for the theme at parent position 1. The news header
                // is shown only when the article list is not empty.
                helper.setVisible(R.id.top_line, themeCombo.getParentPosition() != 1);
                helper.setVisible(R.id.news_top_layout, !StringUtils.isEmpty(themeCombo.getArticleList()));
                break;
            case 9:
                DiscoveryHomeEntity.ThemeNews themeNews = (DiscoveryHomeEntity.ThemeNews) item;
                // With an empty icon, the image is GONE and Glide isn't called. Otherwise it is
                // made visible again before loading, because a recycled row may have hidden it.
                if (TextUtils.isEmpty(themeNews.getIcon())) {
                    helper.getView(R.id.news_image).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.news_image).setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(themeNews.getIcon())
                            .into((ImageView) helper.getView(R.id.news_image));
                }
                helper.setText(R.id.news_title, themeNews.getTitle());
                helper.setText(R.id.news_time, themeNews.getAddTime());
                break;
            case 20:
            case 11: {
                // Both types go through InteractionItemBinder with true as the last argument. Only
                // type 20 overrides its margins, to 16, 8, 16 and 4dp, and only when the layout
                // params are MarginLayoutParams; type 11 keeps the margins from its layout.
                StockUserInteractionListEntity data = (StockUserInteractionListEntity) item;
                InteractionItemBinder.bindInteractionItem(mContext, helper, data, true);
                ConstraintLayout contentLayout = helper.getView(R.id.content_layout);
                if (contentLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    if (item.getItemType() == 20) {
                        ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams()).setMargins(
                                DimensionUtil.dpToPx(16),
                                DimensionUtil.dpToPx(8),
                                DimensionUtil.dpToPx(16),
                                DimensionUtil.dpToPx(4));
                    }
                }

                // Only the first trading dynamics item shows a line chart
                if (item.getItemType() == 11) {
                    MarkLineChart lineChart;
                    MarkLineChart otherLineChart;
                    // An item with isDlp 1 and bsType "K" draws on the green chart. Otherwise
                    // isShort 1 picks green and any other value picks red, and the chart not
                    // picked is set to GONE.
                    if (data.getIsDlp() == 1 && "K".equals(data.getBsType())) {
                        lineChart = (MarkLineChart) helper.getView(
                                R.id.xlineChart_green);
                        otherLineChart = (MarkLineChart) helper.getView(
                                R.id.xlineChart_red);
                    } else {
                        lineChart = (MarkLineChart) (data.getIsShort() == 1 ?
                                helper.getView(R.id.xlineChart_green) : helper.getView(R.id.xlineChart_red));
                        otherLineChart = (MarkLineChart) (data.getIsShort() == 1 ?
                                helper.getView(R.id.xlineChart_red) : helper.getView(R.id.xlineChart_green));
                    }

                    otherLineChart.setVisibility(View.GONE);
                    // The picked chart is hidden as well when its line data is empty. Otherwise
                    // the data is set first and refresh is called after it.
                    if (StringUtils.isEmpty(data.getLineData())) {
                        lineChart.setVisibility(View.GONE);
                    } else {
                        lineChart.setVisibility(View.VISIBLE);
                        lineChart.setData(data.getLineData());
                        lineChart.refresh();
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens the URL from getWaipanOpenUrl in WebActivity with request ID -1 and type 1. It returns
     * true only when the status object exists and that URL is not empty; in every other case
     * nothing opens and it returns false, which lets the buy tap fall back to navigateAfterLogin.
     */
    private boolean openWaipanAccountPage() {
        if (MyApplication.getInstance().userOpenAccountStatus != null
                && !TextUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatus.getWaipanOpenUrl())) {
            ActivityRequestContext context = new ActivityRequestContext();
            context.setRequestID(-1);
            context.setUrl(MyApplication.getInstance().userOpenAccountStatus.getWaipanOpenUrl());
            context.setTitle("港美股开户");
            context.setType(1);

            QuoteDetailsTopInfoView.openActivity(WebActivity.class, context);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the market type that MarketTypeResolver derives from the market string to
     * StockNavigator, along with the codes, the name and the raw market string.
     */
    protected void openStockDetail(String market, String innerCode, String stockCode, String stockName) {
        StockNavigator.navigateToStockDetail(MarketTypeResolver.resolveMarketType(market), innerCode, stockCode, stockName, market);
    }
}
