/*
 * Shows one condition order of a trade account and lets the user cancel it. onCreate resolves
 * AdditionalConditionOrderService, reads the order number from the intent, finds the views, wires
 * the listeners, shows the loading tip and starts loadDetail. A successful reply is parsed into
 * detailBean and drawn by bindDetail, whose status branch decides which view groups are visible.
 * Cancelling posts the conditionId that bindDetail stored and, on code 0, runs loadDetail again.
 * The click handlers do nothing until a first detail has loaded, because they all check
 * detailBean.
 */
package com.priroren.stock.fragment.trade.detail_trade.condition.tjz;

import com.priroren.stock.util.StockUtils;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.fragment.trade.tjzaccount.view.TjzEntrustDetailActivity;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.data.entity.ConditionRecordDetailTJZBean;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.priroren.stock.di.ServiceLocator;

import io.reactivex.Observable;

/**
 * 条件单 -- 详情页
 */

public class ConditionTradeDetailTJZActivity extends SystemBasicSubActivity {

    /**
     * 标准布局
     */
    private TextView stockNameView, marketView, symbolView, bsNameView;
    private TextView statusView, addTimeView, endTimeView, conditionTypeView, triggerTipsView;
    private SuperButton cancelButton;
    private Group groupCancel, groupPending;
    private TextView entrustDetailView;

    /**
     * 已触发
     */
    private Group groupTriggered;
    private TextView triggerTimeView, quantityView, orderPriceView;

    /***
     * 已触发 - 已成交
     */
    private Group groupExecuted;
    /**
     * 成交信息
     */
    private Group groupExecInfo;

    /**
     * 已触发 - 已失效(已取消)
     */
    private Group groupCancelInfo;
    private TextView execQtyView, execPriceView, noteView;

    /**
     * Read from the "orderNo" extra that start puts in, and sent as-is to getConditionRecord; it
     * stays null when the extra is absent.
     */
    private String orderNo;
    /**
     * 条件单id
     * 取消订单使用
     */
    private String conditionId = "";

    private LayoutInflater inflater;
    private SmartRefreshLayout refreshLayout;
    /**
     * Null until a detail reply parses with non-null data, and replaced on each later success; the
     * stock, cancel and entrust handlers check it so taps made before the first load are ignored.
     */
    private ConditionRecordDetailTJZBean.DataBean detailBean;
    /**
     * Used by bindDetail to build the condition type label, so it has to be set before the first
     * reply is bound.
     */
    private AdditionalConditionOrderService orderService;


    @Override
    protected void setLayout() {

        setContentView(R.layout.activity_condition_detail_yl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The one-argument ServiceLocator.get returns the instance at once, not a Lazy, so the
        // cast applies to the service itself.
        orderService = (AdditionalConditionOrderService) ServiceLocator.get(AdditionalConditionOrderService.class);

        // Must run before refreshData, because loadDetail sends orderNo with the request.
        readOrderNo();

        // initView must come first: initData puts listeners on the views it finds, and setTipView
        // below takes the refreshLayout it assigns.
        initView();
        initData();

        setTipView(refreshLayout);
        // 开始加载
        getTipsHelper().showLoading(true, true);

        refreshData();
    }

    @Override
    protected void refreshData() {

        loadDetail();
    }

    /**
     * Ends all three loading indicators: the tips helper's page loading, the pull-to-refresh
     * spinner and the dialog that cancelCondition opens. Both observers call it on success and on
     * error, so whichever indicator was started gets closed.
     */
    private void dismissLoadingState() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        hideLoading();
    }

    /**
     * getIntent is checked for null before the extra is read.
     */
    private void readOrderNo() {

        if (null != getIntent()) {
            // 委托单编号
            orderNo = getIntent().getStringExtra("orderNo");
        }
    }

    /**
     * 查询详情
     */
    private void loadDetail() {

        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {

                // 关闭加载dialog
                dismissLoadingState();
                // When parsing fails or data is null, the earlier detailBean is kept and the views
                // keep what they showed before.
                ConditionRecordDetailTJZBean detailBean = CommonDataParser.fromJson2(data, ConditionRecordDetailTJZBean.class);
                if (null != detailBean && null != detailBean.getData()) {
                    ConditionTradeDetailTJZActivity.this.detailBean = detailBean.getData();
                    bindDetail(ConditionTradeDetailTJZActivity.this.detailBean);

                }
            }

            @Override
            public void handleError(Throwable e) {

                // 关闭加载dialog
                dismissLoadingState();
            }
        };

        // The token sent is the user's token, or the device token when there is none.
        Observable<String> observable = ServiceFactory.getSettingService().getConditionRecord(
                UserSession.getUserTokenOrDeviceToken(),
                orderNo);

        // The request is only subscribed when the service returned an Observable.
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
            // Registered for disposal with the activity, like the cancel request.
            addDispose(observer);
        }
    }

    private void initView() {

        inflater = LayoutInflater.from(this);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);

        // 名称
        stockNameView = (TextView) $(R.id.tv_name);

        // 市场
        marketView = (TextView) $(R.id.mtv_market);

        // 代码
        symbolView = (TextView) $(R.id.tv_code);

        // 买卖类型
        bsNameView = (TextView) $(R.id.tv_bs_name);

        // 状态
        statusView = (TextView) $(R.id.tv_status);

        // 委托时间
        addTimeView = (TextView) $(R.id.tv_order_time);

        // 有效期至
        endTimeView = (TextView) $(R.id.tv_end_time);

        // 条件单类型
        conditionTypeView = (TextView) $(R.id.tv_type);

        // 触发险价
        triggerTipsView = (TextView) $(R.id.tv_trigger_condition);

        // 取消
        cancelButton = (SuperButton) $(R.id.btn_cancel);
        groupCancel = (Group) $(R.id.group_cancel);

        // 待触发
        groupPending = (Group) $(R.id.group_pending);
        entrustDetailView = (TextView) $(R.id.btn_entrust_detail);

        // 已触发
        groupTriggered = (Group) $(R.id.group_triggered);

        groupExecuted = (Group) $(R.id.group_executed);

        // 触发时间
        triggerTimeView = (TextView) $(R.id.tv_trigger_time);

        // 委托数量
        quantityView = (TextView) $(R.id.tv_entrust_num);

        // 委托价格
        orderPriceView = (TextView) $(R.id.tv_entrust_price);

        // 已成交
        groupExecInfo = (Group) $(R.id.group_exec_info);
        // 成交量
        execQtyView = (TextView) $(R.id.tv_success_num);

        // 成交价
        execPriceView = (TextView) $(R.id.tv_success_price);

        // 已失效(已取消)
        groupCancelInfo = (Group) $(R.id.group_cancel_info);

        noteView = (TextView) $(R.id.tv_cancel_info);

    }

    /**
     * 初始状态控制显示view
     */
    private void initData() {

        titleNameView.setText("委托明细");
        mainTitleLine.setVisibility(View.GONE);

        // 下啦刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));
        // 点击股票名称
        stockNameView.setOnClickListener(v -> onAddWatchlistClick(v));

        // 取消
        cancelButton.setOnClickListener(v -> onCancelClick(v));

        entrustDetailView.setOnClickListener(v -> onEntrustDetailClick(v));

    }

    /**
     * Pull-to-refresh goes through refreshData, the same path as the first load.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * 点击股票名称
     */
    private void onAddWatchlistClick(View view) {
        // Every argument comes from the loaded detail; the market code id is derived from
        // detailMarket turned into text, and ScreenRouter decides whether the stock screen opens.
        if (null != detailBean) {
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(detailBean.getDetailMarket())),
                    String.valueOf(detailBean.getInnerCode()), detailBean.getSymbol(), detailBean.getStockName(),
                    String.valueOf(detailBean.getDetailMarket()));
        }
    }

    private void onCancelClick(View view) {
        if (null != detailBean) {
            cancelCondition();
        }
    }

    /**
     * 跳转委托明细
     */
    private void onEntrustDetailClick(View view) {

        // Opens the linked order only when the detail carries a related order number.
        if (null != detailBean && null!=detailBean.getRelatedOrderNo()) {
            // 委托单号
            TjzEntrustDetailActivity.launch(ConditionTradeDetailTJZActivity.this, detailBean.getRelatedOrderNo(), 0, 0);
        }
    }

    /**
     * 数据绑定
     */
    private void bindDetail(ConditionRecordDetailTJZBean.DataBean detail) {

        // Returns before conditionId is set, so a null detail leaves the earlier id in place.
        if (null == detail) {
            return;
        }

        // 订单id
        conditionId = String.valueOf(detail.getConditionId());

        // 股票名称
        stockNameView.setText(detail.getStockName());
        // 市场
        StockQuoteFormatter.setMarketTag(detail.getMarket(), marketView);

        // 代码
        symbolView.setText(detail.getSymbol());

        // 买/卖
        bsNameView.setText(detail.getBsName());
        // Only "B" gets the buy background; any other value, null included, gets the sell
        // background.
        bsNameView.setBackgroundResource("B".equals(detail.getBsType()) ?
                R.drawable.ic_entrust_bs_b_text_bk_yl : R.drawable.ic_entrust_bs_s_text_bk_yl);

        // 状态
        statusView.setText(detail.getStatusName());

        addTimeView.setText(detail.getAddTime());

        // 有效期
        endTimeView.setText(detail.getEndTime());

        // 订单类型
        conditionTypeView.setText(orderService.buildOrderLabel(detail.getConditionType(), detail.getOrderType()));

        // 触发险价
        triggerTipsView.setText(String.valueOf(detail.getTriggerTips()));

        // Every group is hidden first, so after a reload that changed the status the previous
        // status's groups do not stay visible.
        groupPending.setVisibility(View.GONE);
        groupTriggered.setVisibility(View.GONE);
        groupExecInfo.setVisibility(View.GONE);
        groupExecuted.setVisibility(View.GONE);
        groupCancelInfo.setVisibility(View.GONE);

        // Status 0 and 3 show the pending group in the success colour for the skin; 1 shows the
        // triggered, execution-info and executed groups in red; 2 shows the executed and
        // cancel-info groups in green; 4 shows the pending group in the global text colour. Any
        // other status leaves every group hidden and the text colour as it was.
        if (0 == detail.getStatus() ) {
            if (MyApplicationLike.isDayMode()) {
                statusView.setTextColor(getResColor(R.color.colorSuccess));
            } else {
                statusView.setTextColor(getResColor(R.color.colorSuccessDelay));
            }
            groupPending.setVisibility(View.VISIBLE);
        } else if (1 == detail.getStatus()) {
            statusView.setTextColor(getResColor(R.color.redPrimary));
            groupTriggered.setVisibility(View.VISIBLE);
            groupExecInfo.setVisibility(View.VISIBLE);
            groupExecuted.setVisibility(View.VISIBLE);

        } else if (2 == detail.getStatus()) {
            statusView.setTextColor(getResColor(R.color.greenPrimary));
            groupExecuted.setVisibility(View.VISIBLE);
            groupCancelInfo.setVisibility(View.VISIBLE);

        } else if (3 == detail.getStatus()){

            groupPending.setVisibility(View.VISIBLE);
            if (MyApplicationLike.isDayMode()) {
                statusView.setTextColor(getResColor(R.color.colorSuccess));
            } else {
                statusView.setTextColor(getResColor(R.color.colorSuccessDelay));
            }

        } else if (4 == detail.getStatus()){

            if (MyApplicationLike.isDayMode()) {
                statusView.setTextColor(getResColor(R.color.global_text_color));
            } else {
                statusView.setTextColor(getResColor(R.color.global_text_color_night));
            }
            groupPending.setVisibility(View.VISIBLE);
        }


        // 待触发
        triggerTimeView.setText(detail.getTriggerTime());
        // These texts are set whatever the status; the groups hidden above keep them out of sight.
        quantityView.setText(detail.getQuantity());
        orderPriceView.setText(detail.getOrderPriceName());
        // 已成交
        execQtyView.setText(detail.getExecQty());
        execPriceView.setText(detail.getExecPrice());

        // 取消描述
        noteView.setText(detail.getNote());
    }

    /**
     * The extra key must stay "orderNo" to match readOrderNo.
     */
    public static void start(Context activity, String orderNo) {

        Intent intent = new Intent(activity, ConditionTradeDetailTJZActivity.class);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * 取消条件单
     */
    private void cancelCondition() {

        // Closed by dismissLoadingState in either callback of the request below.
        showLoadingDialog("取消中", ConditionTradeDetailTJZActivity.this);

        BaseApiObserver<String> observer = new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                dismissLoadingState();

                // A reply with code 0 triggers loadDetail, so the screen shows the new status. The
                // message is toasted for any reply that parses, success or not.
                ConditionRecordTJZBean recordTJZBean = CommonDataParser.fromJson2(data, ConditionRecordTJZBean.class);
                if (null != recordTJZBean) {
                    if (0 == recordTJZBean.getCode()) {
                        // 取消成功 更新订单信息
                        loadDetail();
                    }
                    ToastTool.showToast(recordTJZBean.getMessage());
                }
            }

            @Override
            public void handleError(Throwable e) {
                // A network error gives a fixed toast, and the detail is not reloaded.
                ToastTool.showToast("网络发生错误，请重试，或者联系客服");
                dismissLoadingState();
            }
        };


        // conditionId is set by bindDetail right after detailBean is assigned, and onCancelClick
        // needs detailBean, so by the time a cancel is sent the id is that of the shown order. For
        // example, a detail with conditionId 42 sends "42".
        Observable<String> observable = ServiceFactory.getSettingService().cancelConditionOrder(
                TradeRequestBodies.buildConditionIdBody(StockUtils.getFullFundAccountId2(), conditionId));

        // Like loadDetail, this subscription is added to the dispose list.
        if (null != observable) {
            observable.compose(RxSchedulers.applySchedulers()).subscribe(observer);
            // Added to the dispose list like the detail request.
            addDispose(observer);
        }
    }
}
