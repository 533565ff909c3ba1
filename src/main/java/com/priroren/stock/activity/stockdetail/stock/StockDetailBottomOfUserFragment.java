/*
 * Shows, under a stock's detail page, a grid of account-related trade shortcuts and lists for one
 * stock: margin and short entries, hot stocks, derivatives, constituent stocks and a button for a
 * comments page. Arguments set in newInstance are read in onCreate; each resume or broker-change
 * event calls requestData, which fetches one StockUserEntity and hands it to bindUserData to
 * rebuild the adapter list. Clicks are routed by item type or child view id to quote pages, trade
 * pages or the hosting activity's trade tabs, mostly after a per-market permission check. The view
 * hides itself when the prediction, the list and the comments are all empty.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.adapter.StockDetailAdapter;
import com.priroren.stock.data.entity.ComponentStockEntity;
import com.priroren.stock.data.entity.DerivativeRankStockEntity;
import com.priroren.stock.data.entity.FutureUserCanEarnEntity;
import com.priroren.stock.data.entity.StockHotUserStockEntity;
import com.priroren.stock.data.entity.StockUserBEntity;
import com.priroren.stock.data.entity.StockUserCanEarnEntity;
import com.priroren.stock.data.entity.StockUserEntity;
import com.priroren.stock.data.entity.StockUserHeaderEntity;
import com.priroren.stock.data.entity.StockUserInteractionListEntity;
import com.priroren.stock.data.entity.StockUserPredictEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.holder.NullHolder;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.activity.RXStockRankActivity;
import com.priroren.stock.quotes.adapter.StockQuotesItemHelper;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.network.StringParams;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A BaseFragment whose identity fields are fixed at creation, and whose content is replaced
 * wholesale on each successful response.
 */
public class StockDetailBottomOfUserFragment extends BaseFragment {
    /**
     * Multi-type adapter; its item type decides which click branch runs in both listeners set up
     * in initView.
     */
    private StockDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Most recent response; bindUserData stores it before reading every section from it.
     */
    private StockUserEntity userEntity;
    private ConstraintLayout moreButton;
    private LinearLayout tipLayout;
    /**
     * The in-flight request observer; cancelRequest disposes it before each new request and on
     * pause, so at most one response is pending.
     */
    private io.reactivex.observers.DisposableObserver disposable;
    private String stockCode;
    private String innerCode;
    /**
     * Market code string, compared to literals such as "6" and "8" and passed to StockMarketUtil
     * and MarketKeyUtil to pick branches and event keys.
     */
    private String market;
    private String stockName;
    private boolean hasPendingUpdate = false;
    private boolean hasLoaded = false;
    /**
     * When true and a prediction is present, bindUserData returns before building the list;
     * handlePredict sets it back to false.
     */
    private boolean predictShown = false;
    /**
     * Starts empty and is replaced only by a non-empty date from the prediction section.
     */
    private String hqDate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_user;
    }

    @Override
    protected void initView(View view) {
        // The more button is looked up before the activity check, but all other views, the adapter
        // and both listeners are only set up while the fragment has an activity.
        moreButton = view.findViewById(R.id.more_button);
        if (getActivity() == null) {
            return;
        }
        tipLayout = view.findViewById(R.id.tip_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The more button opens the full-page stock fragment activity on tab index 1 for the same
        // stock.
        moreButton.setOnClickListener(this::onMoreClick);
        adapter = new StockDetailAdapter();
        // Three-column grid; headers, blank and spacer items share it with the stock cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // Disabling nested scrolling lets the list move with an enclosing scroll container instead
        // of scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Item type picks the branch; every branch casts to the entity class that
                // bindUserData added with that type, so a type and its class must stay matched.
                MultiItemEntity item = adapter.getItem(position);
                switch (item.getItemType()) {
                    case 0:
                        // Header of type 2 or 5 (the derivative headers) opens the derivatives
                        // list, and only type 2 also logs the more-derivatives event; a type 9
                        // header (constituent stocks) opens a rank page instead.
                        if (((StockUserHeaderEntity) item).getItem_type() == 2 || ((StockUserHeaderEntity) item).getItem_type() == 5) {
                            if (((StockUserHeaderEntity) item).getItem_type() == 2) {
                                MarketKeyUtil.onEventWithParams(getContext(), "hq.market.fenshi.hk.morederivative", "lable", new ObjectParams("tradingcode", stockCode).getParams());
                            }
                            HotspotDerivativesActivity.start(getContext(), stockCode, innerCode, market, stockName);
                        } else if (((StockUserHeaderEntity) item).getItem_type() == 9) {
                            int marketId = StockMarketUtil.getMarketType(market);
                            int type = 0;
                            // Rank page params: the title is the stock name plus a fixed suffix,
                            // type "0", and the stock's inner code.
                            HashMap<String, String> param = new StringParams("stock_rank_title", stockName + "成分股")
                                    .addString("type", type + "")
                                    .addString("code", innerCode)
                                    .getParams();
                            // Market type 1 opens rank screen 4, type 2 opens screen 5, type 0
                            // opens screen 7; any other market type opens nothing.
                            if (marketId == 1) {
                                RXStockRankActivity.start(getContext(), 4, param);
                            } else if (marketId == 2) {
                                RXStockRankActivity.start(getContext(), 5, param);
                            } else if (marketId == 0) {
                                RXStockRankActivity.start(getContext(), 7, param);
                            }
                        }
                        break;
                    case 1:
                        // Margin items from the bullish/bearish entries; the click is dropped when
                        // checkMarketPermission fails for the item's market.
                        StockUserBEntity x = (StockUserBEntity) item;
                        if (!StopProfitLossHelper.checkMarketPermission(baseActivity, x.getDetailedMarket())) {
                            return;
                        }
                        StockQuotesItemHelper.navigateToStock(x.getDetailedMarket(), x.getInnerCode(), x.getStockCode(), x.getStockName());

                        break;
                    // Hot-stock rows (types 3 and 8) open their own stock's quote page after the
                    // same permission check.
                    case 3: //热门股票
                    case 8:
                        StockHotUserStockEntity hotUserStockEntity = (StockHotUserStockEntity) item;
                        if (!StopProfitLossHelper.checkMarketPermission(baseActivity, hotUserStockEntity.getDetailedMarket())) {
                            return;
                        }
                        StockQuotesItemHelper.navigateToStock(hotUserStockEntity.getDetailedMarket(), hotUserStockEntity.getInnerCode(), hotUserStockEntity.getStockCode(), hotUserStockEntity.getStockName());

                        break;
                    case 2: //衍生品
                        DerivativeRankStockEntity derivativeRankStockEntity = (DerivativeRankStockEntity) item;
                        // Futures derivatives open the future detail without a permission check;
                        // other derivatives need it before the quote page opens.
                        if (derivativeRankStockEntity.getIsFuture() == 1) { //是期货
                            ScreenRouter.openFutureDetail(derivativeRankStockEntity.getContractCode(), derivativeRankStockEntity.getContractName());
                        } else {
                            if (!StopProfitLossHelper.checkMarketPermission(baseActivity, derivativeRankStockEntity.getMarket())) {
                                return;
                            }
                            StockQuotesItemHelper.navigateToStock(derivativeRankStockEntity.getMarket(), derivativeRankStockEntity.getInnerCode(), derivativeRankStockEntity.getStockCode(), derivativeRankStockEntity.getStockName());
                        }
                        break;
                    // Type 5 derivatives always go to the stock quote page, gated by the
                    // permission check.
                    case 5:
                        DerivativeRankStockEntity derivativeRank = (DerivativeRankStockEntity) item;
                        if (!StopProfitLossHelper.checkMarketPermission(baseActivity, derivativeRank.getMarket())) {
                            return;
                        }
                        StockQuotesItemHelper.navigateToStock(derivativeRank.getMarket(), derivativeRank.getInnerCode(), derivativeRank.getStockCode(), derivativeRank.getStockName());
                        break;
                    // Constituent stocks open their quote page directly, with no permission check.
                    case 9:
                        ComponentStockEntity item1 = ((ComponentStockEntity) item);
                        StockQuotesItemHelper.navigateToStock(item1.getDetailedMarket(), item1.getInnerCode(), item1.getStockCode(), item1.getStockName());
                        break;
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's own adapter parameter shadows the field, so the field is reached
                // through the outer class reference.
                MultiItemEntity item = StockDetailBottomOfUserFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Long (direction 0) and short (direction 1) buttons of the futures can-earn
                    // row open future trading for the contract; a failed cast to
                    // FutureUserCanEarnEntity is caught and printed, so the tap does nothing.
                    case R.id.allow_long:
                        FutureUserCanEarnEntity futureUserCanEarnEntity = null;
                        try {
                            futureUserCanEarnEntity = (FutureUserCanEarnEntity) item;
                            if (futureUserCanEarnEntity != null) {
                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, futureUserCanEarnEntity.getMarket())) {
                                    return;
                                }
                                ScreenRouter.openFutureTrade(futureUserCanEarnEntity.getContractCode(), futureUserCanEarnEntity.getContractName(), futureUserCanEarnEntity.getMarket(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.allow_short:
                        try {
                            FutureUserCanEarnEntity futureUserCanEarnEntity2 = (FutureUserCanEarnEntity) item;
                            if (futureUserCanEarnEntity2 != null) {
                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, futureUserCanEarnEntity2.getMarket())) {
                                    return;
                                }
                                ScreenRouter.openFutureTrade(futureUserCanEarnEntity2.getContractCode(), futureUserCanEarnEntity2.getContractName(), futureUserCanEarnEntity2.getMarket(), 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Can-buy/margin-long and short buttons of a can-earn row switch the host's
                    // trade tab rather than opening a new page.
                    case R.id.share_long:
                    case R.id.canbuy:
                    case R.id.share_short:
                        //可融和可做空
                        StockUserCanEarnEntity canearn = (StockUserCanEarnEntity) item;
                        if (!StopProfitLossHelper.checkMarketPermission(baseActivity, canearn.getMarket())) {
                            return;
                        }
                        // Event suffix: share_long logs ".marginlong"; canbuy and share_short both
                        // log ".marginshort".
                        MarketKeyUtil.onEvent(getContext(), "hq.market.fenshi." + MarketKeyUtil.getMarketKey(canearn.getMarket()) + (view.getId() == R.id.share_long ? ".marginlong" : ".marginshort"));
                        // Direction 0 for share_long or canbuy, 1 for share_short; e.g.
                        // share_short gives notifyTradeAction(true, 1, 0), so the host shows tab 1
                        // with quantity 0.
                        notifyTradeAction(true, view.getId() == R.id.share_long || view.getId() == R.id.canbuy ? 0 : 1, 0);
                        break;
                    // The trade button in a row dispatches again on item type, because several row
                    // types reuse the same view id.
                    case R.id.tv_trade:
                        switch (item.getItemType()) {
                            // Can-earn row: logs the account-trade event and switches the host to
                            // the buy tab with no quantity.
                            case 7:
                                StockUserCanEarnEntity canEarnEntity = (StockUserCanEarnEntity) item;
                                MarketKeyUtil.onEventWithParams(getContext(), "hq.market.fenshi." + MarketKeyUtil.getMarketKey(canEarnEntity.getMarket()) + ".accounttrade", "lable",
                                        new ObjectParams("tradingcode", stockCode).getParams());

                                notifyTradeAction(true,0, 0);
                                break;
                            case 8: //热门股票
                                StockHotUserStockEntity hotUserStockEntity = (StockHotUserStockEntity) item;
                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, hotUserStockEntity.getDetailedMarket())) {
                                    return;
                                }
                                MarketKeyUtil.onEventWithParams(getContext(), hotUserStockEntity.getEventTag(), "lable", new ObjectParams("tradingcode", hotUserStockEntity.getStockCode()).getParams());
                                StockQuotesItemHelper.navigateToTradeWithDirection(hotUserStockEntity.getDetailedMarket(), hotUserStockEntity.getInnerCode(), hotUserStockEntity.getStockCode(), hotUserStockEntity.getStockName(), true, 0, 0);
                                break;
                            // Bullish/bearish margin entries: isKong, set during binding (false
                            // for bullish, true for bearish), picks the marginshort or marginlong
                            // event key.
                            case 1:

                                StockUserBEntity canShort = (StockUserBEntity) item;
                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, canShort.getDetailedMarket())) {
                                    return;
                                }
                                MarketKeyUtil.onEvent(getContext(), "hq.market.fenshi.hk." + (canShort.isKong() ? "marginshort" : "marginlong"));

                                StockQuotesItemHelper.navigateToTradeWithDirection(canShort.getDetailedMarket(), canShort.getInnerCode(), canShort.getStockCode(), canShort.getStockName(), false, 0, 0);

                                break;
                            // Derivative rows: the buy event is logged before any check; futures
                            // open the future order screen at direction 0, others open the trade
                            // page after the permission check.
                            case 2: //衍生品
                                DerivativeRankStockEntity derivativeRankStockEntity = (DerivativeRankStockEntity) item;
                                MarketKeyUtil.onEventWithParams(getContext(), "hq.market.fenshi.hk.buyderivative", "lable",
                                        new ObjectParams("tradingcode", derivativeRankStockEntity.getStockCode()).getParams());
                                if (derivativeRankStockEntity.getIsFuture() == 1) { //是期货
                                    ScreenRouter.openFutureOrder(derivativeRankStockEntity.getContractCode(), derivativeRankStockEntity.getContractName(), derivativeRankStockEntity.getMarket(), 0);
                                } else {
                                    if (!StopProfitLossHelper.checkMarketPermission(baseActivity, derivativeRankStockEntity.getMarket())) {
                                        return;
                                    }
                                    StockQuotesItemHelper.navigateToTradeWithDirection(derivativeRankStockEntity.getMarket(), derivativeRankStockEntity.getInnerCode(), derivativeRankStockEntity.getStockCode(), derivativeRankStockEntity.getStockName(), true, 0, 0);
                                }
                                break;
                            case 5: //衍生品
                                // The hot-ETF event is logged only when the derivative's market
                                // type is not 1; the permission check comes after the event.
                                DerivativeRankStockEntity shortStockEntity = (DerivativeRankStockEntity) item;
                                if (StockMarketUtil.getMarketType(shortStockEntity.getMarket()) != 1) {
                                    MarketKeyUtil.onEventWithParams(getContext(), "hq.market.fenshi.us.hotETF", "lable", new ObjectParams("tradingcode", shortStockEntity.getStockCode()).getParams());
                                }

                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, shortStockEntity.getMarket())) {
                                    return;
                                }
                                StockQuotesItemHelper.navigateToTradeWithDirection(shortStockEntity.getMarket(), shortStockEntity.getInnerCode(), shortStockEntity.getStockCode(), shortStockEntity.getStockName(), true, 0, 0);
                                break;
                            case 3: //热门股票
                                // Hot-stock rows of type 3 open trading through openTradeByType,
                                // while type 8 rows use navigateToTradeWithDirection.
                                StockHotUserStockEntity hotUserStockEntity1 = (StockHotUserStockEntity) item;
                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, hotUserStockEntity1.getDetailedMarket())) {
                                    return;
                                }
                                MarketKeyUtil.onEventWithParams(getContext(), hotUserStockEntity1.getEventTag(), "lable", new ObjectParams("tradingcode", hotUserStockEntity1.getStockCode()).getParams());
                                StockQuotesItemHelper.openTradeByType(hotUserStockEntity1.getDetailedMarket(), hotUserStockEntity1.getInnerCode(), hotUserStockEntity1.getStockCode(), hotUserStockEntity1.getStockName(), 0);
                                break;
                            case 20: //互动交易
                                // Interaction rows carry their own direction, quantity and dlp
                                // flag from the response.
                                StockUserInteractionListEntity stockUserInteractionListEntity = (StockUserInteractionListEntity) item;
                                if (!StopProfitLossHelper.checkMarketPermission(baseActivity, stockUserInteractionListEntity.getDetailedMarket())) {
                                    return;
                                }
                                MarketKeyUtil.onEventWithParams(getContext(), "hq.market.fenshi." + MarketKeyUtil.getMarketKey(stockUserInteractionListEntity.getDetailedMarket()) + ".orderstrade", "lable",
                                        new ObjectParams("tradingcode", stockUserInteractionListEntity.getStockCode()).getParams());
                                // For market codes "6", "3" and "4" a trade page is opened with
                                // direction 1 when isShort is 1, else 0, and the row's quantity;
                                // other markets switch the host's trade tab instead.
                                if ("6".equals(market) || "3".equals(market) || "4".equals(market)) {
                                    StockQuotesItemHelper.navigateToTradeWithDirection(stockUserInteractionListEntity.getDetailedMarket(), stockUserInteractionListEntity.getStockCode(), stockUserInteractionListEntity.getStockCode(), stockUserInteractionListEntity.getStockName(), stockUserInteractionListEntity.getIsDlp() != 1, stockUserInteractionListEntity.getIsShort() == 1 ? 1 : 0, stockUserInteractionListEntity.getQty());
                                } else {
                                    // Both branches pass the same direction and quantity; only the
                                    // isDlp flag given to the host differs, true when getIsDlp()
                                    // is 1.
                                    if (stockUserInteractionListEntity.getIsDlp() == 1) {
                                        notifyTradeAction(true,stockUserInteractionListEntity.getIsShort() == 1 ? 1 : 0, stockUserInteractionListEntity.getQty());
                                    } else {
                                        notifyTradeAction(false,stockUserInteractionListEntity.getIsShort() == 1 ? 1 : 0, stockUserInteractionListEntity.getQty());
                                    }
                                }
                                break;
                        }

                        break;
                }
            }
        });
        // The loading tip shows until requestData's observer hides it on success or error.
        setTipView(tipLayout);
        if (getTipsHelper() != null)
            getTipsHelper().showLoading(true, true);
    }

    /**
     * Disposing a finished or already-disposed observer is skipped; a disposed observer drops any
     * late response, so no bind happens after pause.
     */
    private void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    private void onMoreClick(View view) {
        StockFragmentActivity.startWithStock(getContext(), stockCode, innerCode, market, stockName, 1);
    }

    /**
     * Reloads on each NullHolder event, but only while the fragment is attached and its activity
     * is neither destroyed nor finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrokerChange(NullHolder event) {
        if (isAdded()) {
            if (baseActivity != null) {
                if (!baseActivity.isDestroyed()) {
                    if (!baseActivity.isFinishing()) {
                        requestData();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments written by newInstance; they are copied into the fields only when
        // isHasChangeStock() returns false, otherwise the fields keep their current values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!isHasChangeStock()) {
                stockCode = bundle.getString("EXTRA_STOCK_CODE");
                innerCode = bundle.getString("EXTRA_INNER_CODE");
                market = bundle.getString("EXTRA_STOCK_MARKET");
                stockName = bundle.getString("EXTRA_STOCK_NAME");
            }
        }
        // Registration here is paired with unregistering in onDestroy, so broker-change events
        // reach the fragment for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here, together with the request in onResume, means each return to the
        // foreground starts a fresh load.
        cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any exception while starting the request is swallowed, leaving the loading tip as it
        // was.
        try {
            requestData();
        } catch (Exception e) {
        }
    }

    @Override
    public void requestData() {
        // Drops any earlier request so only the latest response binds.
        cancelRequest();

        // The ApiObserver is stored in the DisposableObserver field, which is what lets
        // cancelRequest dispose it.
        disposable = new ApiObserver<StockUserEntity>() {
            @Override
            public void onSuccess(StockUserEntity result) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                bindUserData(result);
            }

            @Override
            public void onError(ApiException t) {
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
            }
        };

        // Account type 1 sends source 1; every other account type sends source 2.
        int source;
        if (1 == UserSession.getAccountType()) {
            source = 1;
        } else {
            source = 2;
        }
        // The call passes through the library's retry transformer with 5 and its scheduler
        // transformer before the stored observer subscribes.
        ServiceFactory.getAuthService().getStockUserInfo(stockCode, innerCode, market, source)
                .compose(RxSchedulers.retry(5L))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(disposable);
    }


    /**
     * Hides the whole fragment view; bindUserData shows it again when a later response has
     * content.
     */
    void hideView() {
        View view = getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定用户账户信息
     */
    private void bindUserData(StockUserEntity result) {
        this.userEntity = result;
        // 预测、列表、评论各为空时计一次，三者都为空时隐藏整个视图
        int emptyCount;
        // A prediction counts as present only when it exists and isShow is non-zero; without a
        // prediction emptyCount starts at 1, otherwise at 0.
        StockUserPredictEntity predict = userEntity.getPredict();
        if (predict != null && predict.getIsShow() != 0) {
            // With hasPredict 0, only the quote date is taken, and only when non-empty.
            if (predict.getHasPredict() == 0) {
                int market_id = StockMarketUtil.getMarketId(market);
                if (MyApplicationLike.isDayMode()) {
                    StockUtils.getColor(R.color.red_F84242);
                } else {
                    StockUtils.getColor(R.color.color_red_night);
                }
                if (!TextUtils.isEmpty(predict.getHqDate())) {
                    hqDate = predict.getHqDate();
                }
            } else {
                // When predictShown is set, the whole bind stops here, leaving the list, the more
                // button and visibility as they were.
                if (predictShown) return;
                handlePredict(predict);
            }
            emptyCount = 0;
        } else {
            emptyCount = 1;
        }

        // Items are added in display order: market-specific entries, futures can-earn row, US
        // up/down lists, derivatives, hot list, constituents.
        List<MultiItemEntity> data = new ArrayList<>();
        // Market type 1 uses bullish/bearish entries or the HK can-earn value, type 2 the US
        // can-earn value, and any other type the A-share hot list.
        int marketId = StockMarketUtil.getMarketType(market);
        if (marketId == 1) {
            //香港市场可融
            if ("6".equals(market)) {
                // For market "6", both margin entries are skipped when the inner code is "2000";
                // setKong returns the entity so it is added directly.
                if (userEntity.getBullish() != null && !TextUtils.equals("2000", innerCode)) {
                    data.add(userEntity.getBullish().setKong(false));
                }
                if (userEntity.getBearish() != null && !TextUtils.equals("2000", innerCode)) {
                    data.add(userEntity.getBearish().setKong(true));
                }
            } else {
                // A can-earn row is added only for a non-empty value other than "0"; e.g. "0" or
                // "" adds nothing.
                if (!TextUtils.isEmpty(userEntity.getHKCanEarn()) && !"0".equals(userEntity.getHKCanEarn())) {
                    data.add(new StockUserCanEarnEntity(market, userEntity.getHKCanEarn(), userEntity.getCanShort()));
                }
            }
        } else if (marketId == 2) {
            //美国市场可融
            if (!TextUtils.isEmpty(userEntity.getUSCanEarn()) && !"0".equals(userEntity.getUSCanEarn())) {
                data.add(new StockUserCanEarnEntity(market, userEntity.getUSCanEarn(), userEntity.getCanShort()));
            }
        } else {
            // Header type 8 precedes the rows; each row gets its 0-based position and the
            // hot-trade event tag, and a blank item closes the section.
            List<StockHotUserStockEntity> aList = userEntity.getAList();
            if (!CommonUtils.isListEmpty(aList)) {
                data.add(new StockUserHeaderEntity(userEntity.getAStockTitle(), false, 8, false));
                int i = 0;
                for (StockHotUserStockEntity b : aList) {
                    b.setPosition(i);
                    b.setEventTag("hq.market.fenshi.hushen.hottrade");
                    i++;
                }
                data.addAll(aList);
                data.add(new StockDetailAdapter.BlankItem());
            }
        }
        //衍生品

        try {
            // Only the first derivative is checked; a null or empty list throws inside the try, is
            // printed, and no futures can-earn row is added.
            List<DerivativeRankStockEntity> derivativeRank1 = userEntity.getDerivativeRank();
            DerivativeRankStockEntity derivativeRankStockEntity = derivativeRank1.get(0);
            if (derivativeRankStockEntity != null && !TextUtils.isEmpty(derivativeRankStockEntity.getCanEarn())) {
                data.add(new FutureUserCanEarnEntity(derivativeRankStockEntity.getInnerCode(),
                        derivativeRankStockEntity.getContractName(), derivativeRankStockEntity.getContractCode(), market,
                        derivativeRankStockEntity.getCanEarn(), userEntity.getCanShort(),
                        derivativeRankStockEntity.getCurrency(), derivativeRankStockEntity.getUpDownRate()));
            }
        }catch (Exception e){
            e.printStackTrace();;
        }

        //美股
        if ("8".equals(market)) {
            List<StockHotUserStockEntity> usUpList = userEntity.getUsUpList();
            if (!CommonUtils.isListEmpty(usUpList)) {
                data.add(new StockUserHeaderEntity(userEntity.getUsUpTitle(), false, 3, false));
                int i = 0;
                for (StockHotUserStockEntity b : usUpList) {
                    b.setPosition(i);
                    b.setEventTag("hq.market.fenshi.us.hotlong");
                    i++;
                }
                data.addAll(usUpList);
                data.add(new StockDetailAdapter.BlankItem());
            }
            List<StockHotUserStockEntity> usDownList = userEntity.getUsDownList();
            if (!CommonUtils.isListEmpty(usDownList)) {
                data.add(new StockUserHeaderEntity(userEntity.getUsDownTitle(), false, 3, false));
                int i = 0;
                for (StockHotUserStockEntity b : usDownList) {
                    b.setPosition(i);
                    b.setEventTag("hq.market.fenshi.us.hotshort");
                    i++;
                }
                data.addAll(usDownList);
                data.add(new StockDetailAdapter.BlankItem());
            }
        }
        // This reads the same derivative list as the futures row above, so one entry can appear
        // both as a can-earn row and as a rank row.
        List<DerivativeRankStockEntity> derivativeRank = userEntity.getDerivativeRank();
        if (!CommonUtils.isListEmpty(derivativeRank)) {
            // Type 2 for market type 1, else 5; header and every row get the same type, so clicks
            // on the rows reach case 2 or case 5 and the header reaches the derivatives page.
            int emStockDetailDerivativeType = 2;
            if (StockMarketUtil.getMarketType(market) != 1) {
                emStockDetailDerivativeType = 5;
            }
            data.add(new StockUserHeaderEntity(userEntity.getDerivativeRankTitle(), true, emStockDetailDerivativeType, false));
            for (DerivativeRankStockEntity d : derivativeRank) {
                d.setItem_type(emStockDetailDerivativeType);
            }
            data.addAll(derivativeRank);
            // A spacer then a blank item close the derivatives section.
            data.add(new StockDetailAdapter.SpacerItem());
            data.add(new StockDetailAdapter.BlankItem());
        }

        //港股
        List<StockHotUserStockEntity> hkList = userEntity.getHkList();
        // Hot list rows are tagged and numbered like the others but get no closing blank item.
        if (!CommonUtils.isListEmpty(hkList)) {
            data.add(new StockUserHeaderEntity(userEntity.getHkStockTitle(), false, 3, false));
            int i = 0;
            for (StockHotUserStockEntity b : hkList) {
                b.setPosition(i);
                b.setEventTag("hq.market.fenshi.hk.hotbuy");
                i++;
            }
            data.addAll(hkList);
        }

        //成分股列表
        if (!CommonUtils.isListEmpty(userEntity.getComponentStocks())) {
            // Header type 9 makes its click open the rank page; each row gets a position and an
            // event tag built from the market key.
            data.add(new StockUserHeaderEntity(userEntity.getComponentStocksTitle(), true, 9, true));
            List<ComponentStockEntity> componentStocks = userEntity.getComponentStocks();
            String marketType = MarketKeyUtil.getMarketKey(market);
            int i = 0;
            for (ComponentStockEntity b : componentStocks) {
                b.setPosition(i);
                b.setEventTag("hq.market.fenshi." + marketType + ".componentstock");
                i++;
            }
            data.addAll(componentStocks);
        }



        // An empty item list adds one to emptyCount.
        if (CommonUtils.isListEmpty(data)) {
            emptyCount++;
        }

        // The newly built list replaces the adapter's content on every bind, including with an
        // empty list.
        adapter.R0(data);

        // Comments arrive as JSON and are parsed with TopicJsonParser; a non-empty result shows
        // the more button, an empty one hides it and adds one to emptyCount. Example: no
        // prediction (1), no items (2), no comments (3) shows the empty tip and hides the view;
        // with a shown prediction and comments present the count stays at most 1 and the view is
        // made visible.
        if (!CommonUtils.isListEmpty(TopicJsonParser.parseList(userEntity.getBBSComment()))) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            emptyCount++;
            moreButton.setVisibility(View.GONE);
        }


        // The view is hidden when all three are empty and shown again when a later response has
        // content.
        if (emptyCount == 3 && getTipsHelper() != null) {
            getTipsHelper().showEmpty();
            hideView();
        } else if (emptyCount < 3 && getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Stores a non-empty quote date, then parses upRate as a double; a null or non-numeric upRate
     * throws out of bindUserData.
     */
    private void handlePredict(StockUserPredictEntity predict) {
        int market_id = StockMarketUtil.getMarketId(market);
        if (MyApplicationLike.isDayMode()) {
            StockUtils.getColor(R.color.red_F84242);
        } else {
            StockUtils.getColor(R.color.color_red_night);
        }
        if (!TextUtils.isEmpty(predict.getHqDate())) {
            hqDate = predict.getHqDate();
        }
        double upRate = Double.parseDouble(predict.getUpRate());
        predictShown = false;
    }


    /**
     * 交易页面交易行为回调
     */
    public void notifyTradeAction(boolean isDlp,int entrustType, int quantity) {
        // Does nothing unless the host activity implements StockDetailCallback; entrustType 0 maps
        // to tab 0 and any other value to tab 1, with quantity and isDlp passed through.
        if (getActivity() != null) {
            if (getActivity() instanceof StockDetailCallback) {
                ((StockDetailCallback)getActivity()).showTabIndex(entrustType == 0 ? 0 : 1, quantity, isDlp);
            }
        }
    }



    /**
     * Left empty, so calls from the base class change nothing here; content only changes through
     * requestData.
     */
    @Override
    public void updateViewData(int index, String key, String c) {

    }


    /**
     * Stores the four identity values under the keys onCreate reads; any of them may be null and
     * is passed as is to the request and the routes.
     */
    public static StockDetailBottomOfUserFragment newInstance(@Nullable String stockCode, @Nullable String innerCode, @Nullable String stockMarket, @Nullable String stockName) {
        StockDetailBottomOfUserFragment f = new StockDetailBottomOfUserFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_NAME", stockName);
        f.setArguments(args);
        return f;
    }
}
