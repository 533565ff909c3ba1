/*
 * Routes clicks on a multi-type discovery list to the matching stock, IPO, strategy, theme, news
 * and web screens, and keeps the home data those routes read. Subclasses supply stockAdapter, call
 * bindHomeData when home data arrives, and attach itemClickListener and childClickListener to the
 * adapter. Each listener looks up the clicked entity by adapter position. The item listener
 * branches on the item type and the child listener on the clicked view id. Most branches also
 * clear a "xuangu.*" key through MarketKeyUtil. Login checks through UserSession and open-account
 * checks on MyApplicationLike gate the buy, IPO and novice routes.
 */
package com.priroren.stock.discovery.base;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.stockdetail.stock.StockFragmentActivity;
import com.priroren.stock.adapter.DiscoveryHomeAdapter;
import com.priroren.stock.data.entity.DiscoveryHomeEntity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.entity.StrategyStock;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.discovery.activity.FinancialCalendarActivity;
import com.priroren.stock.discovery.activity.IntelligentStareActivity;
import com.priroren.stock.discovery.activity.StrategyChooseStockActivity;
import com.priroren.stock.discovery.activity.StrategyDetailActivity;
import com.priroren.stock.discovery.activity.ThemeDetailActivity;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.ipo.newstock.activity.ToBuyIPOActivity;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.bramevan.library.utils.ConfigUtils;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.rx.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 发现页通用基类
 *
 * <p>缓存发现页首页数据（{@link #homeEntity}、{@link #ipoUrl}、{@link #hasLevel}），
 * 并统一处理列表条目与子控件的点击（{@link #itemClickListener}、{@link #childClickListener}）。
 */
public abstract class BaseDiscoveryFragment extends BaseLazyLoadFragment {

    /** 发现页首页数据。 */
    protected DiscoveryHomeEntity homeEntity;
    /** 新股认购页 URL。 */
    protected String ipoUrl;
    /** 页面标识，由 {@link #setPageTag} 设置。 */
    protected String pageTag;
    /** 题材详情页使用的层级标识，由 {@link DiscoveryHomeEntity#getHasLevel()} 注入。 */
    protected int hasLevel = 0;
    /**
     * Both listeners read items from this adapter by position, so a subclass must assign it before
     * either listener can fire; neither checks it for null.
     */
    protected DiscoveryHomeAdapter stockAdapter;

    /**
     * 列表条目点击
     */
    protected BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Each case below casts the entity to the class it expects for that item type, so the
            // adapter must hold the matching entity class for every type it reports, or a
            // ClassCastException is thrown.
            MultiItemEntity entity = stockAdapter.getItem(position);
            switch (entity.getItemType()) {
                //模块标题的更多
                case 0:
                    // The header's own type picks the "more" destination; header types not listed
                    // reach the break below and do nothing.
                    switch (((MultiHeaderEntity) entity).getType()) {
                        case 1://热股
                            ForeignTradeManager.startHotStockList((SystemBasicActivity) getActivity());
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.hotstock_more");
                            break;
                        case 2:
                            NewStockCenterActivity.startActivity(baseActivity);
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.hkipo_more");
                            break;
                        case 3://策略
                            // The key is cleared even when login is required and the strategy
                            // screen is not opened.
                            if (!UserSession.needLogin(getContext())) {
                                StrategyChooseStockActivity.startActivity(getContext());
                            }
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.celuexuangu_more");
                            break;
                        case 5://交易动态
                            // The key is cleared first, so it is cleared even when a later check
                            // returns early.
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.trading dynamics_more");
                            if (UserSession.needLogin(getContext())) {
                                return;
                            }
                            if (homeEntity == null) {
                                return;
                            }
                            // An isOpen of 0 opens the H5 open URL from the cached home data; any
                            // other value opens the native screen of type 3. Both paths return
                            // instead of breaking.
                            if (homeEntity.getIsOpen() == 0) {
                                //未开通时打开H5页面
                                ActivityRequestContext context = new ActivityRequestContext();
                                context.setRequestID(-1);
                                context.setUrl(homeEntity.getOpenUrl());
                                context.setType(0);
                                moveNextActivity(WebActivity.class, context);
                                return;
                            }
                            StockFragmentActivity.startByType(getContext(), 3);
                            return;
                    }
                    break;
                //热门热股
                case 4:
                    DiscoveryHomeEntity.DiscoveryTodayStock model = (DiscoveryHomeEntity.DiscoveryTodayStock) entity;
                    openStockDetail(model.getMarket(), model.getInnercode(), model.getStockcode(), model.getStockname());
                    // The key index is the adapter position minus 4; for example, a hot stock at
                    // position 6 clears "xuangu.hotstock_2".
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.hotstock_"+(position-4));
                    break;
                //港股ipo
                case 1:
                case 2:
                    // Types 1 and 2 share this path. It opens the stock's description URL in
                    // WebActivity and clears a key indexed by position minus 8, so position 10
                    // clears "xuangu.hkipo_2".
                    DiscoveryHomeEntity.DiscoveryIpoStock ipoStock = (DiscoveryHomeEntity.DiscoveryIpoStock) entity;
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setUrl(ipoStock.getDescUrl());
                    context.setType(0);
                    moveNextActivity(WebActivity.class, context);
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.hkipo_"+(position-8));
                    break;
                //策略股票
                case 5:
                // Strategy stock rows only open stock detail; no stored key is cleared for them.
                case 6: {
                    StrategyStock stock = (StrategyStock) entity;
                    openStockDetail(stock.getMarket(), stock.getInnerCode(), stock.getStockCode(), stock.getStockName());
                }
                break;
                //策略
                case 7:
                    StrategyEntity entity1 = (StrategyEntity) entity;
                    StrategyDetailActivity.launch(getContext(), entity1.getStrategyId());
                    // This key uses the strategy's parent position, not the adapter position.
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.celuexuangu_"+((StrategyEntity)entity).getParentPosition());
                    break;
                    //入口
                case 3:
                    DiscoveryHomeEntity.DiscoveryIcon iconEntity = (DiscoveryHomeEntity.DiscoveryIcon) entity;
                    // A jumptype of "0" opens a web page. The one exception is an item named
                    // exactly 新股认购, which opens the native IPO center instead. The return keeps
                    // the native switch below from running.
                    if( "0".equals(iconEntity.getJumptype())){//入口点击跳转类型，0 表示H5，其他表示原生
                        if("新股认购".equals(iconEntity.getItemname())){
                            NewStockCenterActivity.startActivity(baseActivity);
                        }else {
                            ScreenRouter.openWebPage(iconEntity.getItemurl(), iconEntity.getItemname());
                        }
                        return;
                    }
                    //跳到原生页面或者功能
                    switch (iconEntity.getNativetype()){
                        case "1"://我的选股
                            StrategyChooseStockActivity.launch(getContext(), 2);
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.myxuangu");
                            break;
                        case "2"://盯盘
                            // Here the key is cleared only after the login check passes, unlike
                            // the strategy header above.
                            if (!UserSession.needLogin(getContext())) {
                                IntelligentStareActivity.launch(getActivity());
                                MarketKeyUtil.clearStoredValue(getContext(), "xuangu.dingpan");
                            }
                            break;
                        case "3"://财经日历
                            FinancialCalendarActivity.start(getActivity());
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.financialcalendar");
                            break;
                        case "4"://日内融
                            ForeignTradeManager.startDayTrade(baseActivity);
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.rineirong");
                            break;

                        case "5":
                            // Type "5" clears its key before opening the native screen of type 4.
                            MarketKeyUtil.clearStoredValue(getContext(), "xuangu.caijingcalendar");
                            StockFragmentActivity.startByType(getContext(), 4);
                            break;
                    }
                    break;
                //题材
                case 8:
                    DiscoveryHomeEntity.ThemeEntity themeEntity = (DiscoveryHomeEntity.ThemeEntity) entity;
                    // hasLevel comes from bindHomeData; until that runs, the theme detail opens
                    // with the default 0.
                    ThemeDetailActivity.start(getActivity(),hasLevel,themeEntity.getThemeId(),0);
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.ticai_"+((DiscoveryHomeEntity.ThemeEntity)entity).getParentPosition());
                    break;
                //资讯
                case 9:
                    DiscoveryHomeEntity.ThemeNews themeNews = (DiscoveryHomeEntity.ThemeNews) entity;
                    // An articleType of 1 opens the article URL with its title in WebActivity. Any
                    // other value opens the article by id through ScreenRouter.openArticle.
                    if(themeNews.getArticleType() == 1){//1为h5，否则为文章
                        ActivityRequestContext context2 = new ActivityRequestContext();
                        context2.setUrl(themeNews.getArticleUrl());
                        context2.setTitle(themeNews.getTitle());
                        context2.setType(0);
                        moveNextActivity(WebActivity.class, context2);
                    }else {
                        ScreenRouter.openArticle(120,themeNews.getArticleId(), 1, 0);
                    }
                    // The key combines the parent and item positions; parent 1 and position 3 give
                    // "xuangu.ticai_1.news_3".
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.ticai_"+themeNews.getParentPosition() + ".news_"+themeNews.getPosition());
                    break;

                case 11:
                // Types 11 and 20 open stock detail with the detailed market and clear no key.
                case 20:
                    //交易动态
                    StockUserInteractionListEntity listEntity = (StockUserInteractionListEntity) entity;
                    openStockDetail(listEntity.getDetailedMarket(), listEntity.getInnerCode(), listEntity.getStockCode(), listEntity.getStockName());
                    break;
                case -10://新人有礼
                    // The key is cleared before the login check, so a blocked click still clears
                    // it.
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.xinshou");
                    DiscoveryHomeEntity.DiscoveryNovice novice = (DiscoveryHomeEntity.DiscoveryNovice) entity;
                    if (UserSession.needLogin(getContext())) {
                        return;
                    }
                    handleNoviceClick(novice);
                    break;
            }
        }
    };
    /**
     * A skipType of 0 posts IntHolder(11) on the default EventBus for any subscriber. Any other
     * skipType opens the entity's skip value as a web page.
     */
    private void handleNoviceClick(DiscoveryHomeEntity.DiscoveryNovice entity){
        if (entity.getSkipType() == 0) {
            EventBus.getDefault().post(new IntHolder(11));
        } else {
            //跳转活动或h5
            ActivityRequestContext context = new ActivityRequestContext();
            context.setRequestID(-1);
            context.setUrl(entity.getsKipValue());
            context.setType(0);
            moveNextActivity(WebActivity.class, context);
        }
    }

    /**
     * The dismissal flag is stored under "novice_status" followed by the novice id and the current
     * user id, so it is kept separately for each novice entry and user. The row at this position
     * is then removed from the adapter.
     */
    private void onCloseNoviceClick(DiscoveryHomeEntity.DiscoveryNovice item, int position) {
        String noviceID = item.getNoviceID();
        ConfigUtils.putBoolean(getContext(), "novice_status" + noviceID + UserSession.getUserId(), true);
        stockAdapter.remove(position);
    }

    /**
     * Dispatches on the id of the tapped child view rather than on the item type; the entity is
     * still cast to whatever class each view id implies.
     */
    protected BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = stockAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.add_stock://自选
                    StrategyStock model = (StrategyStock) entity;
                    // The callback receives the new optional state and writes it back into the
                    // model as isSelf 1 or 0 before the row is redrawn.
                    OptionalStockManager.toggleOptionalWithListener(model.getInnerCode(), model.getMarket(), baseActivity,
                            optional -> {
                                model.setIsSelf(optional ? 1 : 0);
                                stockAdapter.notifyItemChanged(position+1);
                            }, null);
                    break;
                case R.id.buy://买入
                    // Buy is handled for trading-dynamics rows (types 20 and 11) and strategy
                    // stock rows (types 5 and 6); other types do nothing.
                    if (entity.getItemType() == 20 || entity.getItemType() == 11) {
                        StockUserInteractionListEntity entityM = (StockUserInteractionListEntity) entity;
                        //埋点
                        String tradedirection = "";
                        // tradedirection is derived for the event. When isDlp is 1, a bsType of B
                        // or S gives rineishort or rineibuy by isShort, and K gives rineiyingli.
                        // When isDlp is not 1, the value is short or buy. An empty or unknown
                        // bsType leaves "". Example: isDlp 1, bsType "S", isShort 0 gives
                        // "rineibuy".
                        if (entityM.getIsDlp() == 1) {
                            if (!TextUtils.isEmpty(entityM.getBsType())) {
                                switch (entityM.getBsType()) {
                                    case "B":
                                    case "S":
                                        tradedirection = entityM.getIsShort() == 1 ? "rineishort" : "rineibuy";
                                        break;
                                    case "K":
                                        tradedirection = "rineiyingli";
                                        break;
                                }
                            }
                        } else {
                            tradedirection = entityM.getIsShort() == 1 ? "short" : "buy";
                        }
                        // The event is recorded before the login checks, so it is logged even when
                        // the click goes no further.
                        MarketKeyUtil.storeValueWithParams(getContext(), "xuangu.trading.dynamics","label", new ObjectParams("tradingcode",entityM.getStockCode()).addString("tradedirection",tradedirection).getParams());
                        if (UserSession.needLogin(getContext())) {
                            return;
                        }
                        if (UserSession.needLogin(getContext())) {
                            return;
                        }
                        // With no account status value, the securities page opens if its URL is
                        // configured. Otherwise the account info is loaded and the same attempt
                        // runs in its callback. Both paths return without opening trading.
                        if (CommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                            boolean isOpenSuccess = openSecuritiesPageIfReady();
                            if (!isOpenSuccess) {
                                ScreenRouter.loadOpenAccountInfo(() -> openSecuritiesPageIfReady());
                            }
                            return;
                        } else {
                            // The flag passed is true when isDlp is not 1, the direction is 1 for
                            // short and 0 otherwise, and the row's quantity is passed through.
                            StockQuotesItemHelper.navigateToTradeWithDirection(
                                    entityM.getDetailedMarket(),
                                    entityM.getInnerCode(),
                                    entityM.getStockCode(),
                                    entityM.getStockName(),
                                    entityM.getIsDlp() != 1,
                                    entityM.getIsShort() == 1 ? 1 : 0,
                                    entityM.getQty());
                        }
                    } else if (entity.getItemType() == 5
                            || entity.getItemType() == 6) {
                        StrategyStock strategyStock = (StrategyStock) entity;
                        // Strategy stocks open trading without a direction or quantity.
                        StockQuotesItemHelper.navigateToTrade(strategyStock.getMarket(), strategyStock.getInnerCode(),
                                strategyStock.getStockCode(), strategyStock.getStockName());
                    }

                    break;
                case R.id.bail://打新
                    // The same login and open-account gate as buy, applied before the cast; the
                    // null check after it only guards a null entity.
                    if(UserSession.needLogin(getContext())){
                        return;
                    }
                    if (CommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                        boolean isOpenSuccess = openSecuritiesPageIfReady();
                        if (!isOpenSuccess){
                            ScreenRouter.loadOpenAccountInfo(() -> openSecuritiesPageIfReady());
                        }
                        return;
                    }
                    DiscoveryHomeEntity.DiscoveryIpoStock stock = (DiscoveryHomeEntity.DiscoveryIpoStock) entity;
                    if (stock != null) {
                        ToBuyIPOActivity.start(baseActivity, stock.getMarket(), stock.getStockCode(), stock.getStockName());
                    }
                    break;
                case R.id.trading_close:
                    onCloseNoviceClick((DiscoveryHomeEntity.DiscoveryNovice) entity, position);
                    break;
                case R.id.theme_stock_1:
                case R.id.theme_stock_2:
                    DiscoveryHomeEntity.ThemeEntity themeEntity = (DiscoveryHomeEntity.ThemeEntity) entity;
                    List<DiscoveryHomeEntity.ThemeStock> stockList = themeEntity.getStockList();
                    // theme_stock_1 takes the first stock and theme_stock_2 the second, so
                    // stockList needs two entries for the second button or get(1) throws
                    // IndexOutOfBoundsException.
                    DiscoveryHomeEntity.ThemeStock themeStock = view.getId() == R.id.theme_stock_1 ?
                            stockList.get(0)
                            : stockList.get(1);
                    openStockDetail(themeStock.getMarket(), themeStock.getInnerCode(),
                            themeStock.getStockCode(), themeStock.getStockName());
                    // Unlike the theme item click, which uses the parent position, this key uses
                    // the adapter position.
                    MarketKeyUtil.clearStoredValue(getContext(), "xuangu.ticai_"+position+"_stock");
                    break;
            }
        }
    };


    /**
     * 已配置开户页地址时直接打开开户页并返回 true，否则返回 false
     */
    private boolean openSecuritiesPageIfReady() {
        // Both the config object and a non-empty page URL are required; a false result makes
        // callers load account info and retry.
        if ((MyApplicationLike.getInstance().accountH5ConfigData != null) && !TextUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            ScreenRouter.openSecuritiesPage();
            return true;
        }

        return false;
    }
    /**
     * 打开股票详情
     */
    protected void openStockDetail(String market, String code, String stockCode, String name) {
        // The market string is turned into a market code id, and the raw market is still passed
        // alongside it.
        ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market), code, stockCode, name, market);

    }
    /**
     * 设置页面标识
     */
    protected void setPageTag(String str) {
        pageTag = str;
    }

    /**
     * 保存发现页首页数据，并取出新股认购 URL 与层级标识。
     *
     * @param entity 首页数据
     */
    protected void bindHomeData(DiscoveryHomeEntity entity) {
        // entity must be non-null because its getters are called directly; homeEntity is later
        // read by the trading-dynamics header branch.
        homeEntity = entity;
        ipoUrl = entity.getIpourl();
        hasLevel = entity.getHasLevel();
    }

    /**
     * Receives the two actions of the open-account prompt (see DiscoveryPrimaryListener and
     * DiscoverySecondaryListener).
     */
    public interface DiscoveryCallbacks {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
