/*
 * Loads one strategy by id, shows it in one of two card layouts, and lets the user subscribe or
 * unsubscribe. refreshData fetches the detail, and bindStrategy inflates a basic or advanced
 * layout from a ViewStub on the first result, then rebinds on later ones. Advanced strategies also
 * page through a history list in loadHistory. The shared page counter is raised by load-more,
 * reset by refresh, and rolled back on failure. Replies carrying a page number that no longer
 * matches the counter are dropped. Empty and offline states swap the content for an empty layout,
 * and subscribedState gates the subscribe button.
 */
package com.priroren.stock.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.NetworkUnAvailableActivity;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.StrategyEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.discovery.bean.StrategyHistoryEntity;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.strategy.detail.BaseStrategyCard;
import com.priroren.stock.strategy.detail.StrategyDetailView;
import com.priroren.stock.strategy.detail.StrategyStockCard;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class StrategyDetailActivity extends SystemBasicSubActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private TextView subscribeButton;
    private ImageButton backButton;
    private SmartRefreshLayout refreshLayout;
    private FrameLayout tipContainer;
    private ViewStub advancedStub;
    private ViewStub basicStub;
    private NetworkOutageView networkOutageView;
    private ViewGroup contentContainer;
    /**
     * Null until the first successful detail load. It is then fixed for the activity's life as
     * either a basic or an advanced card, because each ViewStub can be inflated only once.
     */
    private BaseStrategyCard presenter;

    // 空界面
    private View emptyLayout;
    private TextView emptyText;
    private View noNetBar;

    private String strategyId;
    /**
     * -1 means no detail has loaded yet, and subscribe taps are ignored until then. Afterwards it
     * holds the server's isSubscribed value, where 1 means subscribed.
     */
    private int subscribedState = -1;
    /**
     * One-based history page. It is shared by load-more, refresh and the history callbacks, and
     * all of them run on the main thread.
     */
    private int page = 1;

    public static void launch(Context context, String strategyId) {
        Intent intent = new Intent(context, StrategyDetailActivity.class);
        intent.putExtra("bundle_strategy_id", strategyId);
        context.startActivity(intent);
    }

    /**
     * Load-more starts disabled and is enabled only when an advanced strategy is bound.
     * Pull-to-refresh is on from the start.
     */
    private void initView() {
        tipContainer = findViewById(R.id.tip_parent);
        advancedStub = findViewById(R.id.stub_advanced_strategy_detail);
        basicStub = findViewById(R.id.stub_basic_strategy_detail);
        networkOutageView = findViewById(R.id.nov_strategy_detail);
        noNetBar = findViewById(R.id.ll_no_net_bar);
        noNetBar.setOnClickListener(this);

        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.tv_empty_text);

        backButton = findViewById(R.id.setting_btn);
        backButton.setOnClickListener(this);

        findViewById(R.id.tv_retry).setOnClickListener(this::onRetryClick);

        refreshLayout = findViewById(R.id.strategy_refresh_layout);
        subscribeButton = findViewById(R.id.tv_subscribe);
        subscribeButton.setOnClickListener(this);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setRefreshHeader(getRefreshHeader());

        setTipView(refreshLayout);

        advancedStub.setOnInflateListener(inflateListener);
        basicStub.setOnInflateListener(inflateListener);

        // The loading tip is shown before the first request, and both detail callbacks hide it.
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true);
        }

        refreshData();
    }

    private void onRetryClick(View v) {
        refreshLayout.autoRefresh();
    }

    /**
     * A null entity leaves the screen unchanged. Example: the first reply with sourceType 0
     * inflates the basic stub, and any other sourceType inflates the advanced one, enables
     * load-more and requests history page 1. Later replies only rebind the existing presenter,
     * even if the sourceType has changed.
     */
    private void bindStrategy(StrategyEntity entity) {
        if (entity == null) {
            return;
        }
        subscribedState = entity.getIsSubscribed();
        setSubscribeState(subscribedState == 1);

        if (presenter == null) {
            if (entity.getSourceType() == 0) {
                contentContainer = (ViewGroup) basicStub.inflate();
                presenter = new StrategyStockCard(entity, contentContainer);
            } else {
                refreshLayout.setEnableLoadMore(true);
                contentContainer = (ViewGroup) advancedStub.inflate();
                StrategyDetailView detailView = new StrategyDetailView(entity, contentContainer);
                detailView.setRefreshLayout(refreshLayout);
                presenter = detailView;

                //高级策略请求历史列表
                loadHistory();
            }
        } else {
            presenter.bindData(entity);
        }
    }

    private void loadHistory() {
        // The page is captured at request time so the callbacks can tell whether it is still
        // current.
        final int requestPage = page;
        ApiObserver<BaseRequest<List<StrategyHistoryEntity>>> observer =
                new ApiObserver<BaseRequest<List<StrategyHistoryEntity>>>() {
                    @Override
                    public void onSuccess(BaseRequest<List<StrategyHistoryEntity>> listBaseRequest) {
                        // Load-more is finished before any early return, so the footer never stays
                        // spinning.
                        refreshLayout.finishLoadMore();

                        if (listBaseRequest == null) {
                            return;
                        }
                        // History is applied only to an advanced presenter, which makes the cast
                        // below valid.
                        if (presenter == null || !presenter.isAdvanced()) {
                            return;
                        }
                        // Example: load-more asks for page 3, then a pull-to-refresh resets page
                        // to 1. The late page-3 reply sees 3 != 1 and is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        ((StrategyDetailView) presenter).setHistoryData(requestPage, listBaseRequest.getData());
                    }

                    @Override
                    public void onError(ApiException exception) {
                        refreshLayout.finishLoadMore();
                        // This undoes the increment made by onLoadMore. A failed page 3 while page
                        // is still 3 sets it back to 2. Page 1 is never decremented, and a stale
                        // failure leaves the counter alone.
                        if (requestPage > 1 && requestPage == page) {
                            page--;
                        }
                    }
                };
        // Requests 20 entries for the current page; the page number is captured here.
        ServiceFactory.getAuthService().getHoldStockRecord(strategyId, 1, requestPage, 20)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        // The observer is registered so the base activity can dispose the request.
        addDispose(observer);
    }

    /**
     * When shown, the message depends on the network state at call time: with no network the
     * offline bar also appears. The content container may still be null before the first bind, so
     * it is skipped then.
     */
    protected void showEmptyState(boolean is) {
        if (is) {
            if (NetworkUtils.isNetworkAvailable()) {
                emptyText.setText("暂无数据");
                noNetBar.setVisibility(View.GONE);
            } else {
                emptyText.setText("网络不给力哦");
                noNetBar.setVisibility(View.VISIBLE);
            }

            emptyLayout.setVisibility(View.VISIBLE);
            if (contentContainer != null) {
                contentContainer.setVisibility(View.GONE);
            }

        } else {
            emptyLayout.setVisibility(View.GONE);
            noNetBar.setVisibility(View.GONE);
            if (contentContainer != null) {
                contentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before initView, because initView ends by calling refreshData, which
        // sends it to the server.
        strategyId = getIntent().getStringExtra("bundle_strategy_id");
        initView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request and rolled back if that load-more fails.
        page++;
        loadHistory();
    }

    @Override
    public void netChanged(boolean netAvaiable) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(netAvaiable);
        }
        // A reconnect triggers an automatic refresh. A disconnect only updates the outage view.
        if (refreshLayout != null && netAvaiable) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * On the first load the presenter is null, so bindStrategy requests history. On later
     * refreshes of an advanced strategy, page is reset to 1 and history is reloaded here. The
     * detail and history requests run in parallel.
     */
    @Override
    protected void refreshData() {
        ApiObserver<BaseRequest<StrategyEntity>> observer = new ApiObserver<BaseRequest<StrategyEntity>>() {
            @Override
            public void onSuccess(BaseRequest<StrategyEntity> strategyEntityBaseRequest) {
                // The empty state is cleared first and shown again below only if the reply has no
                // data.
                showEmptyState(false);
                refreshLayout.finishRefresh();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                if (strategyEntityBaseRequest == null || strategyEntityBaseRequest.getData() == null) {
                    showEmptyState(true);
                    return;
                }
                bindStrategy(strategyEntityBaseRequest.getData());
            }

            @Override
            public void onError(ApiException exception) {
                // Any error replaces the content with the empty layout, worded for offline or no
                // data by showEmptyState.
                showEmptyState(true);
                refreshLayout.finishRefresh();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }

            }
        };
        ServiceFactory.getAuthService().getStrategyDetail(strategyId, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
        addDispose(observer);
        if (presenter != null && presenter.isAdvanced()) {
            page = 1;
            //高级策略请求历史详情
            loadHistory();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_choose_stock_detail);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_btn:
                StrategyDetailActivity.this.finish();
                break;
            case R.id.tv_subscribe:
                // The stored key is cleared before the login and state checks, so it is cleared
                // even when the tap does nothing further.
                MarketKeyUtil.clearStoredValue(StrategyDetailActivity.this, "xuangu.celuexiangqing.dingyue");
                // If the account page was opened instead, the subscription request is skipped.
                if (UserSession.tryOpenAccountPage(this)) return;
                if (subscribedState == -1) return;
                showLoadingDialog();
                ApiObserver<BaseRequest<StrategyEntity>> subscribeObserver =
                        new ApiObserver<BaseRequest<StrategyEntity>>() {
                            @Override
                            public void onSuccess(BaseRequest<StrategyEntity> strategyEntityBaseRequest) {
                                StrategyDetailActivity.this.dismiss();
                                // A reply without data keeps the old state and shows a failure
                                // toast.
                                if (strategyEntityBaseRequest.getData() != null) {
                                    subscribedState = strategyEntityBaseRequest.getData().getIsSubscribed();
                                    setSubscribeState(subscribedState == 1);
                                } else {
                                    ToastTool.showToast("订阅失败");
                                }
                            }

                            @Override
                            public void onError(ApiException exception) {
                                StrategyDetailActivity.this.dismiss();
                                ToastTool.showToast(exception.getMessage());
                            }
                        };
                // Sends 2 when the current state is 1 and 1 otherwise. The button then follows the
                // isSubscribed value in the reply rather than flipping locally.
                ServiceFactory.getAuthService()
                        .subscribeStrategy(UserSession.getUserTokenOrDeviceToken(), strategyId,subscribedState == 1 ? 2 : 1)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(subscribeObserver);
                addDispose(subscribeObserver);
                break;
            case R.id.ll_no_net_bar:
                // The offline bar opens the network help screen.
                moveNextActivity(NetworkUnAvailableActivity.class, new ActivityRequestContext());
                break;
        }
    }

    /**
     * A subscribed state shows the SC13 color with no icon. An unsubscribed state shows SC5 with
     * the red subscribe icon on the left.
     */
    private void setSubscribeState(boolean isSubscribed) {
        subscribeButton.setTextColor(ContextCompat.getColor(this,
                isSubscribed ? R.color.SC13 : R.color.SC5));
        subscribeButton.setCompoundDrawablesWithIntrinsicBounds(
                isSubscribed ? null : ContextCompat.getDrawable(this,
                        R.drawable.subscribe_strategy_red), null, null, null);
        subscribeButton.setText(isSubscribed ? "已订阅" : "订阅");
    }

    /**
     * Whichever stub inflates, the refresh layout's content becomes the tip container that holds
     * it, so pull-to-refresh wraps the new layout.
     */
    private ViewStub.OnInflateListener inflateListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshContent(tipContainer);
            }
        }
    };
}
