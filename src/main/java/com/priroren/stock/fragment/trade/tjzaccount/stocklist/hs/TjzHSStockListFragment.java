/*
 * Shows one of three lists for the account on a single RecyclerView, chosen by the "list_type"
 * argument from newInstance: holdings (0), entrusts (1) or condition orders (2). onFirstVisible
 * reads that argument, sets the column headers, builds only the matching adapter and wires its
 * click listeners. Until then every adapter is null, which is why each later call checks for null
 * before touching one. The presenter is built with this fragment as its TjzHsView, and
 * showPositions, showEntrustList and showConditionRecords store the lists they get into fields and
 * push them into the adapters. Cancelling from either list asks for confirmation, posts the
 * request and reloads that list when the reply reports success.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.service.AdditionalConditionOrderService;
import com.priroren.stock.activity.service.TjzAccountMoreService;
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.data.entity.ConditionRecordTJZBean;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeDetailTJZActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeHistoryTJZActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.ConditionTradeUpdateTJZActivity;
import com.priroren.stock.fragment.trade.detail_trade.condition.tjz.adapter.ConditionRecordTJZAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.TradeHistoryPositionTjzActivity;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.adapter.EntrustListAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.adapter.PositionListAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSCancelOrderBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean.TjzHSPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsCallback;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.contract.TjzHsView;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.presenter.TjzHsPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hs.TjzHSPositionDetailActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.network.BaseApiObserver;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * 持仓/委托/条件单列表
 */
public class TjzHSStockListFragment extends BaseLazyLoadFragment implements TjzHsView {
    /**
     * Column headers, applied by onFirstVisible to tvTop1..tvTop4 by index. Only the holding and
     * entrust arrays are read there; for the condition list all four headers stay hidden.
     */
    private static final String[] positionTitles = {"名称/市值", "现价/成本", "持仓/可交易", "盈亏"};
    private static final String[] entrustTitles = {"名称/价格", "委托量/价", "成交量/价", "方向/状态"};
    private static final String[] conditionTitles = {"名称/方向", "订单价/数量", "类型/有效时间"};
    private PositionListAdapter positionAdapter;
    private EntrustListAdapter entrustAdapter;
    private ConditionRecordTJZAdapter conditionAdapter;
    private TextView positionHistoryView;
    private TextView emptyPositionHistoryView;
    private TextView conditionHistoryView;
    private TextView emptyConditionHistoryView;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_top_1)
    TextView tvTop1;
    @BindView(R.id.tv_top_2)
    TextView tvTop2;
    @BindView(R.id.tv_top_3)
    TextView tvTop3;
    @BindView(R.id.tv_top_4)
    TextView tvTop4;
    @BindView(R.id.loadFlayout)
    FrameLayout loadFlayout;

    /**
     * Created as soon as the fragment is built, with the fragment passed in as the view. Each load
     * and reload goes through this one instance.
     */
    private TjzHsCallback presenter = new TjzHsPresenter(this);
    /**
     * Stays 0 until onFirstVisible copies "list_type" from the arguments. Anything that runs
     * earlier sees the holding type.
     */
    private int listType = 0;// 0-持仓 1-委托 2-条件单
    /**
     * These lists are handed to the adapter constructors in onFirstVisible, so data stored before
     * that still shows once the adapter is built. showPositions and showEntrustList replace the
     * reference, but conditionItems is cleared and refilled in place.
     */
    private List<TjzHSPositionBean.DataBean> positionList = new ArrayList<>();
    private List<TjzHSEntrustBean.DataBean> entrustList = new ArrayList<>();
    private List<MultiItemEntity> conditionItems = new ArrayList<>();
    private double ratio = 1;

    /**
     * The account service is resolved when the fragment is built. viewModel is a Lazy shared
     * through it, and it is first read in onFirstVisible to observe the amount-mask flag.
     */
    TjzAccountMoreService accountService = ServiceLocator.resolve(TjzAccountMoreService.class);
    Lazy<TjzAccountViewModel> viewModel = accountService.shareViewModel(this);
    private AdditionalConditionOrderService additionalOrderService = ServiceLocator.resolve(AdditionalConditionOrderService.class);

    private int positionCount;// 历史持仓数量
    private int conditionCount;// 历史条件单数量
    /**
     * One header row, created the first time condition orders arrive and reused by every refresh.
     * It is always put at index 0 of conditionItems, ahead of the orders.
     */
    private MultiHeaderEntity headerEntity;

    /**
     * 持仓列表点击事件
     */
    private BaseQuickAdapter.OnItemClickListener positionItemClickListener = (adapter, view, position) -> {
        // Taps on an empty list are ignored. Otherwise only rows holding a
        // TjzHSPositionBean.DataBean open a quote; any other row type does nothing.
        if (StringUtil.isListEmpty(adapter.G())) {
            return;
        }
        if (adapter.G().get(position) instanceof TjzHSPositionBean.DataBean) {
            // 股票详情
            TjzHSPositionBean.DataBean positionData = (TjzHSPositionBean.DataBean) adapter.G().get(position);
            // The market string becomes a market code id, and the numeric inner code is passed as
            // text. The trailing argument is an empty string here and in the other list clicks.
            ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(positionData.getMarket()),
                    String.valueOf(positionData.getInnerCode()),
                    positionData.getSymbol(), positionData.getStockName(), positionData.getDetailMarket(), "");
        }
    };

    /**
     * 持仓列表中子项点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener positionChildClickListener = (adapter, view, position) -> {
        onPositionChildClick(adapter, view, position);
    };

    /**
     * 委托列表点击事件
     */
    private BaseQuickAdapter.OnItemClickListener entrustItemClickListener = (adapter, view, position) -> {
        onEntrustItemClick(adapter, view, position);
    };

    /**
     * 委托列表中子项点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener entrustChildClickListener = (adapter, view, position) -> {
        onEntrustChildClick(adapter, view, position);

    };

    /**
     * 条件单列表点击事件
     */
    private BaseQuickAdapter.OnItemClickListener conditionItemClickListener = (adapter, view, position) -> {
        onConditionItemClick(adapter, view, position);
    };

    /**
     * 条件单列表中子项点击事件
     */
    private BaseQuickAdapter.OnItemChildClickListener conditionChildClickListener = (adapter, view, position) -> {
        onConditionChildClick(adapter, view, position);
    };

    /**
     * 撤单
     */
    private void cancelConditionOrder(ConditionRecordTJZBean.DataBean.OrderBean orderBean) {
        // The loading overlay goes up before the request. Both callbacks take it down first, so no
        // outcome leaves it showing.
        showLoading();
        // The request is keyed by the order's conditionId, and its reply is parsed as a
        // ConditionRecordTJZBean.
        AccountActions.requestAccountList(orderBean.getConditionId(), new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                hideLoading();
                ToastTool.showToast("撤单失败，请重试或联系客服");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                // 0-撤单成功
                ConditionRecordTJZBean conditionRecordBean = CommonDataParser.fromJson2(data, ConditionRecordTJZBean.class);
                if (conditionRecordBean != null) {
                    // Only code 0 reloads the condition list, using the same account id that
                    // loadPositions uses. Any parsed reply, success or not, shows the server
                    // message as a toast.
                    if (conditionRecordBean.getCode() == 0) {
                        // 撤单成功, 刷新一次
                        presenter.loadCondition(StockUtils.getFullFundAccountId2());
                    }
                    ToastTool.showToast(conditionRecordBean.getMessage());
                } else {
                    // A reply that fails to parse gets the same generic failure toast as a
                    // transport error.
                    ToastTool.showToast("撤单失败，请重试或联系客服");
                }
            }
        });
    }

    /**
     * 撤单
     */
    private void cancelEntrust(TjzHSEntrustBean.DataBean entrustData) {
        showLoading();
        // The cancel request sends the entrust's order number, the value from getIsAnPan and the
        // getFullFundAccountId4A account id. The reload after success uses that same account id.
        AccountActions.requestOrderList(entrustData.getOrderNo(), entrustData.getIsAnPan(),
                StockUtils.getFullFundAccountId4A(), new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        hideLoading();
                        ToastTool.showToast("撤单失败，请重试或联系客服");
                    }

                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        TjzHSCancelOrderBean cancelOrderBean = CommonDataParser.fromJson2(data, TjzHSCancelOrderBean.class);
                        if (cancelOrderBean != null) {
                            // A cancel counts as done only when three checks pass: the code is 0,
                            // data is present and data.status is "0". With code 0 and data present
                            // but another status, the list is not reloaded, yet data.information
                            // is still shown.
                            if (cancelOrderBean.getCode() == 0 && cancelOrderBean.getData() != null) {
                                if ("0".equals(cancelOrderBean.getData().getStatus())) {
                                    // 撤单成功, 刷新一次
                                    presenter.loadEntrust(StockUtils
                                            .getFullFundAccountId4A());
                                }
                                ToastTool.showToast(cancelOrderBean.getData().getInformation());
                            } else {
                                // A non-zero code or missing data shows the top-level message
                                // instead of data.information.
                                ToastTool.showToast(cancelOrderBean.getMessage());
                            }
                        } else {
                            ToastTool.showToast("撤单失败，请重试或联系客服");
                        }
                    }
                });
    }

    private void hideStatusView(CustomStatusView statusView) {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        // Runs 600 ms after a refresh tap (see onEntrustChildClick). It reloads entrusts for every
        // type except holdings, which includes the condition type.
        if (listType != 0) {
            loadEntrusts();
        }
    }

    private void onAccountRefresh(Boolean hide) {
        // Called by the hsMaskLive observer. Only the holding adapter takes the mask flag, so for
        // the other types this does nothing.
        if (positionAdapter != null) {
            positionAdapter.setHideAmounts(hide);
        }
    }

    /**
     * @param type 0-持仓 1-委托 2-条件单
     */
    public static TjzHSStockListFragment newInstance(int type) {
        // The type travels in the arguments Bundle rather than a field. onFirstVisible reads it
        // back later.
        Bundle bundle = new Bundle();
        bundle.putInt("list_type", type);
        TjzHSStockListFragment t1StockListFragment = new TjzHSStockListFragment();
        t1StockListFragment.setArguments(bundle);
        return t1StockListFragment;
    }

    /**
     * 创建条件单列表尾部
     *
     * @return 尾部视图
     */
    private View createConditionFooter() {
        // Each call inflates a new footer and points conditionHistoryView at it. Callers add one
        // only when the adapter reports no footer views, so refreshes do not stack footers.
        View footer = LayoutInflater.from(baseActivity).inflate(R.layout.item_trade_history, null);
        conditionHistoryView = footer.findViewById(R.id.tv_all_entrust);
        conditionHistoryView.setOnClickListener(this::onConditionHistoryClick);
        // Applies the stored count right away, so a footer built after the count arrived still
        // shows the right text and visibility.
        updateConditionCount(conditionCount);
        return footer;
    }

    /**
     * 创建条件单列表空视图
     *
     * @return 空视图
     */
    private View createEmptyConditionView() {
        // Inflated again on each empty refresh. emptyConditionHistoryView is pointed at the newest
        // copy, which later count updates then reach.
        View footer = LayoutInflater.from(baseActivity).inflate(R.layout.layout_trade_condition_empty, null);
        TextView tvNoData = footer.findViewById(R.id.tv_no_data);
        emptyConditionHistoryView = footer.findViewById(R.id.tv_empty_all_entrust);
        emptyConditionHistoryView.setOnClickListener(this::onEmptyConditionHistoryClick);
        updateConditionCount(conditionCount);
        tvNoData.setText("暂无条件单数据");
        return footer;
    }

    /**
     * 创建委托列表空视图
     *
     * @return 空视图
     */
    private View createEmptyEntrustView() {
        // Unlike the holding and condition empty views, this one has no history link. It only sets
        // its no-data text.
        View footer = LayoutInflater.from(baseActivity).inflate(R.layout.layout_empty_ctredit_cash, null);
        TextView tvNoData = footer.findViewById(R.id.tv_no_data);
        tvNoData.setText("暂无委托数据");
        return footer;
    }

    /**
     * 创建持仓列表空视图
     *
     * @return 空视图
     */
    private View createEmptyPositionView() {
        View footer = LayoutInflater.from(baseActivity).inflate(R.layout.layout_trade_position_empty, null);
        TextView tvNoData = footer.findViewById(R.id.tv_no_data);
        emptyPositionHistoryView = footer.findViewById(R.id.tv_empty_all_entrust);
        emptyPositionHistoryView.setOnClickListener(this::onEmptyPositionHistoryClick);
        // Sets the stored count on the new link, so that with no history (count 0) the link starts
        // hidden.
        updatePositionCount(positionCount);
        tvNoData.setText("暂无持仓数据");
        return footer;
    }

    /**
     * 创建持仓列表尾部
     *
     * @return 尾部视图
     */
    private View createPositionFooter() {
        View footer = LayoutInflater.from(baseActivity).inflate(R.layout.item_trade_history, null);
        positionHistoryView = footer.findViewById(R.id.tv_all_entrust);
        positionHistoryView.setOnClickListener(this::onPositionHistoryClick);
        updatePositionCount(positionCount);
        return footer;
    }

    /**
     * 条件单历史点击事件
     */
    private void onConditionHistoryClick(View view) {
        // 查看历史条件单
        ConditionTradeHistoryTJZActivity.startActivity(baseActivity);
    }

    /**
     * 条件单历史点击事件
     */
    private void onEmptyConditionHistoryClick(View view) {
        // 查看历史条件单
        ConditionTradeHistoryTJZActivity.startActivity(baseActivity);
    }

    /**
     * 持仓历史点击事件
     */
    private void onEmptyPositionHistoryClick(View view) {
        // Both holding-history links, in the footer and in the empty view, open the same screen
        // with the same argument 2.
        TradeHistoryPositionTjzActivity.launch(baseActivity, 2);
    }

    /**
     * 持仓历史点击事件
     */
    private void onPositionHistoryClick(View view) {
        TradeHistoryPositionTjzActivity.launch(baseActivity, 2);
    }

    /**
     * 委托列表中子项点击事件
     */
    private void onEntrustChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_btn_detail:
                // The adapter position indexes entrustList directly. That assumes the entrust rows
                // line up one-to-one with the stored list.
                TjzHSEntrustBean.DataBean entrustData = entrustList.get(position);
                if (entrustData != null) {
                    // Nothing is cancelled until the user confirms in the dialog. The lambda keeps
                    // the entrust it was built for, even if the list is refreshed while the dialog
                    // is open.
                    TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, () -> {
                        cancelEntrust(entrustData);
                    }, true);
                }
                break;
            case R.id.refresh:
                // The status view is looked up inside the tapped view, so a refresh tap must come
                // from a view that contains R.id.status_view.
                CustomStatusView statusView = view.findViewById(R.id.status_view);
                statusView.setVisibility(View.VISIBLE);
                statusView.startLoading();
                // The loading spinner shows for a fixed 600 ms. After that the status view is
                // hidden and, for non-holding types, the entrusts are requested again.
                new Handler().postDelayed(() -> {
                    hideStatusView(statusView);
                }, 600);
                break;
        }
    }

    /**
     * 条件单列表点击事件
     */
    private void onConditionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // conditionItems begins with the header when it holds any orders. For two orders the list
        // is [header, order1, order2], so position 1 opens order1 and a tap on position 0 fails
        // the check and does nothing.
        if (conditionItems.get(position) instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
            ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) conditionItems
                    .get(position);
            ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(orderBean.getMarket()),
                    String.valueOf(orderBean.getInnerCode()),
                    orderBean.getSymbol(), orderBean.getStockName(), orderBean.getDetailMarket(), "");
        }
    }

    /**
     * 条件单列表中子项点击事件
     */
    private void onConditionChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_item_cancel:
                // 撤单
                if (conditionItems.get(position) instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) conditionItems
                            .get(position);
                    if (orderBean != null) {
                        TradeNavigator.showInfoDialogWithButtons("确认撤单吗?", null, () -> {
                            cancelConditionOrder(orderBean);
                        }, true);
                    }
                }
                break;
            case R.id.tv_item_details:
                // 详情
                MultiItemEntity item = conditionAdapter.getItem(position);
                // A row opens detail or update screens only when its item type is 1 and it is an
                // OrderBean. The header row passes neither check.
                if (item != null && item.getItemType() == 1) {
                    if (item instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                        ConditionRecordTJZBean.DataBean.OrderBean data = (ConditionRecordTJZBean.DataBean.OrderBean) item;
                        ConditionTradeDetailTJZActivity.start(baseActivity, String.valueOf(data.getConditionId()));
                    }
                }
                break;
            case R.id.tv_item_update:
                // 修改
                MultiItemEntity item1 = conditionAdapter.getItem(position);
                if (item1 != null && item1.getItemType() == 1) {
                    if (item1 instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                        ConditionRecordTJZBean.DataBean.OrderBean data1 = (ConditionRecordTJZBean.DataBean.OrderBean) item1;
                        // Stop-loss condition types go to the shared update flow of
                        // AdditionalConditionOrderService with the TaoJinZhe securities type. All
                        // other types open ConditionTradeUpdateTJZActivity with the buy/sell type
                        // and detail market.
                        if (additionalOrderService.isStopLossType(data1.getConditionType())) {
                            additionalOrderService.openUpdateActivity(AdditionalConditionOrderService.SecuritiesType.TaoJinZhe,
                                    baseActivity, data1.getSymbol(), data1.getMarket(), data1.getStockName(),
                                    data1.getInnerCode(), data1.getConditionId());
                        } else {
                            ConditionTradeUpdateTJZActivity.launch(baseActivity, data1.getBsType(), data1.getDetailMarket(),
                                    data1.getSymbol(), data1.getInnerCode(), String.valueOf(data1.getConditionId()));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 持仓列表中子项点击事件
     */
    private void onPositionChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The same empty-list and type checks as a row tap, so the buttons on a non-holding row do
        // nothing.
        if (StringUtil.isListEmpty(adapter.G())) {
            return;
        }
        if (adapter.G().get(position) instanceof TjzHSPositionBean.DataBean) {
            TjzHSPositionBean.DataBean positionData = (TjzHSPositionBean.DataBean) adapter.G().get(position);
            if (positionData == null) {
                return;
            }
            switch (view.getId()) {
                // Buy and sell open the same trade screen with the same stock fields. The only
                // difference is the second argument, 1 for the buy button and 0 for the sell
                // button.
                case R.id.tv_btnBuyExit:
                    // 买
                    ForeignTradeManager.startForeignBuy(baseActivity, 1,
                            positionData.getStockName(), positionData.getSymbol(), String.valueOf(positionData.getInnerCode()), positionData.getMarket()
                            , false, "", "", false, "");
                    break;
                case R.id.tv_btn_sellBuy:
                    // 卖
                    ForeignTradeManager.startForeignBuy(baseActivity, 0,
                            positionData.getStockName(), positionData.getSymbol(), String.valueOf(positionData.getInnerCode()), positionData.getMarket()
                            , false, "", "", false, "");
                    break;
                case R.id.tv_item_brief_more:
                    // 查看更多
                    if (positionData != null) {
                        // The detail screen is keyed by detail market and symbol only.
                        TjzHSPositionDetailActivity.launch(baseActivity, positionData.getDetailMarket(), positionData.getSymbol());
                    }
                    break;
                case R.id.tv_item_brief_share:
                    // 分享
                    ShareDialogs.showShareDialog(baseActivity, positionData);
                    break;
            }
        }
    }

    /**
     * 委托列表点击事件
     */
    private void onEntrustItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike the holding tap, this does no empty or type check before reading entrustList at
        // the tapped position.
        TjzHSEntrustBean.DataBean entrustData = entrustList.get(position);
        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(entrustData.getMarket()),
                String.valueOf(entrustData.getInnerCode()),
                entrustData.getSymbol(), entrustData.getStockName(), entrustData.getDetailMarket(), "");
    }

    /**
     * 加载条件单
     */
    public void loadPositions() {
        // 查询条件单
        presenter.loadCondition(StockUtils.getFullFundAccountId2());
    }

    /**
     * 加载委托
     */
    public void loadEntrusts() {
        // 查询委托
        presenter.loadEntrust(StockUtils.getFullFundAccountId4A());
    }

    /**
     * 更新历史条件单数量
     */
    public void updateConditionCount(int count) {
        // The count is saved before the views are touched. Views built later by the create*
        // methods read it from here through this same method.
        this.conditionCount = count;
        if (emptyConditionHistoryView != null) {
            emptyConditionHistoryView.setText(String.format("查看历史条件单(%s)", count));
            // Both the empty-view link and the footer link are updated whenever they exist. A
            // count of 3 shows "查看历史条件单(3)", and a count of 0 hides the link entirely.
            emptyConditionHistoryView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        if (conditionHistoryView != null) {
            conditionHistoryView.setText(String.format("查看历史条件单(%s)", count));
            conditionHistoryView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 更新历史持仓数量
     */
    public void updatePositionCount(int count) {
        // Same pattern as updateConditionCount: store the count, then update whichever history
        // links exist, hiding them at 0.
        this.positionCount = count;
        if (emptyPositionHistoryView != null) {
            emptyPositionHistoryView.setText(String.format("查看历史持仓(%s)", count));
            emptyPositionHistoryView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        if (positionHistoryView != null) {
            positionHistoryView.setText(String.format("查看历史持仓(%s)", count));
            positionHistoryView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * 显示持仓列表
     *
     * @param positionList 持仓列表
     */
    public void showPositions(List<TjzHSPositionBean.DataBean> positionList) {
        // Unlike the entrust and condition callbacks, this runs whether or not the fragment is
        // visible. The list is therefore stored even before the adapter exists.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        this.positionList = positionList;
        if (positionAdapter != null) {
            // A non-empty list is passed to R0. A footer is built only when getFooterViewsCount
            // reports none, so repeated refreshes keep a single history link.
            if (this.positionList.size() > 0) {
                positionAdapter.R0(this.positionList);
                if (positionAdapter.getFooterViewsCount() == 0) {
                    positionAdapter.j(createPositionFooter());
                }
            } else {
                // For an empty list, D0 is called and then R0 with that empty list. After that a
                // fresh empty view from createEmptyPositionView is passed to J0.
                positionAdapter.D0();
                positionAdapter.R0(this.positionList);
                positionAdapter.J0(createEmptyPositionView());
                // When I() returns a view, its height is set to WRAP_CONTENT.
                if (positionAdapter.I() != null) {
                    positionAdapter.I().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
    }

    @Override
    public void showStatus(int status) {
        // The loading overlay is hidden for every status. Only status 0 then shows the tips; every
        // other status ends the method with no further view change.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        switch (status) {
            case 0:
                if (getTipsHelper() != null) {
                    getTipsHelper().showTips();
                }
                break;
            // Statuses 1, 2 and 5 are checked against the holding adapter, and 3, 4 and 6 against
            // the entrust adapter. Either way nothing else is done after the switch.
            case 1:
            case 2:
            case 5:
                // 持仓状态视图
                if (positionAdapter != null && positionAdapter.getItemCount() > 0) {
                    return;
                }
                break;
            case 3:
            case 4:
            case 6:
                // 委托状态视图
                if (entrustAdapter != null && entrustAdapter.getItemCount() > 0) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showConditionRecords(List<ConditionRecordTJZBean.DataBean.OrderBean> conditionList, int conditionCount) {
        // Results that arrive while the fragment is not visible are dropped, count included. The
        // onFragmentResume reloads then fetch them again.
        if (!ismIsVisible()) {
            AppLogger.error("条件单：不不不不可见");
            return;
        }
        AppLogger.error("条件单：可可可可可见");
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // The count is stored and shown on any existing history views, so that createConditionFooter
        // and createEmptyConditionView, built later, can also read it through updateConditionCount.
        updateConditionCount(conditionCount);
        // 更新条件单列表
        this.conditionItems.clear();
        // The header goes in only when there is at least one order. An empty or null reply leaves
        // conditionItems empty, which selects the empty-view branch below.
        if (!StringUtil.isListEmpty(conditionList)) {
            if (headerEntity == null) {
                headerEntity = new MultiHeaderEntity("", 0, 0);
            }
            // Putting the header first shifts every order down by one position. The click handlers
            // read positions from this same list, so the offset is already counted for.
            this.conditionItems.add(headerEntity);
            this.conditionItems.addAll(conditionList);
        }
        if (conditionAdapter != null) {
            if (this.conditionItems.size() > 0) {
                conditionAdapter.R0(this.conditionItems);
                // The footer guard works as in showPositions: a footer is built only when
                // getFooterViewsCount reports none.
                if (conditionAdapter.getFooterViewsCount() == 0) {
                    conditionAdapter.j(createConditionFooter());
                }
            } else {
                // When there are no orders, D0 is called, a new empty view with the history link
                // is passed to J0, and the view returned by I() gets WRAP_CONTENT height when
                // present.
                conditionAdapter.D0();
                conditionAdapter.J0(createEmptyConditionView());
                if (conditionAdapter.I() != null) {
                    conditionAdapter.I().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
    }

    public EntrustListAdapter getEntrustAdapter() {
        return entrustAdapter;
    }

    @Override
    public void updateViewData(int type, String json, String extend) {

    }

    @Override
    public void showEntrustList(List<TjzHSEntrustBean.DataBean> list) {
        // Like the condition callback, hidden-time results are dropped here and are not stored.
        if (!ismIsVisible()) {
            AppLogger.error("委托：不不不不可见");
            return;
        }
        AppLogger.error("委托：可可可可可见");
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // The reference is replaced, including with an empty list. Child and row clicks read this
        // field, so they follow the latest result.
        this.entrustList = list;

        // An empty result builds a new empty view first. R0 below is still called with the list
        // whether it is empty or not.
        if (StringUtil.isListEmpty(entrustList)) {
            if (entrustAdapter != null) {
                entrustAdapter.J0(createEmptyEntrustView());
                if (entrustAdapter.I() != null) {
                    entrustAdapter.I().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }

        if (entrustAdapter != null) {
            entrustAdapter.R0(entrustList);
        }
    }

    public List<TjzHSEntrustBean.DataBean> getEntrustList() {
        return entrustList;
    }

    public PositionListAdapter getPositionAdapter() {
        return positionAdapter;
    }

    public List<TjzHSPositionBean.DataBean> getPositionList() {
        return positionList;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (getArguments() != null) {
            // Without arguments listType keeps its default 0, and the holding list is built.
            listType = getArguments().getInt("list_type");
        }

        rvContent.setLayoutManager(new LinearLayoutManager(baseActivity));

        // All four headers are hidden first. Only the holding and entrust types show them again,
        // so the condition list has none.
        tvTop1.setVisibility(View.GONE);
        tvTop2.setVisibility(View.GONE);
        tvTop3.setVisibility(View.GONE);
        tvTop4.setVisibility(View.GONE);
        if (listType == 0) {
            tvTop1.setVisibility(View.VISIBLE);
            tvTop2.setVisibility(View.VISIBLE);
            tvTop3.setVisibility(View.VISIBLE);
            tvTop4.setVisibility(View.VISIBLE);
            tvTop1.setText(positionTitles[0]);
            tvTop2.setText(positionTitles[1]);
            tvTop3.setText(positionTitles[2]);
            tvTop4.setText(positionTitles[3]);
            // Only the adapter for the chosen type is created. The other two stay null, so their
            // show* updates and click code paths skip them.
            positionAdapter = new PositionListAdapter(positionList);
            rvContent.setAdapter(positionAdapter);
            positionAdapter.setOnItemClickListener(positionItemClickListener);
            positionAdapter.setOnItemChildClickListener(positionChildClickListener);
        } else if (listType == 1) {
            tvTop1.setVisibility(View.VISIBLE);
            tvTop2.setVisibility(View.VISIBLE);
            tvTop3.setVisibility(View.VISIBLE);
            tvTop4.setVisibility(View.VISIBLE);
            tvTop1.setText(entrustTitles[0]);
            tvTop2.setText(entrustTitles[1]);
            tvTop3.setText(entrustTitles[2]);
            tvTop4.setText(entrustTitles[3]);
            entrustAdapter = new EntrustListAdapter(entrustList);
            rvContent.setAdapter(entrustAdapter);
            entrustAdapter.setOnItemClickListener(entrustItemClickListener);
            entrustAdapter.setOnItemChildClickListener(entrustChildClickListener);
        } else if (listType == 2) {
            // The adapter is built on conditionItems itself. Later refreshes change that list in
            // place, which keeps position lookups in the click handlers in step with the adapter.
            conditionAdapter = new ConditionRecordTJZAdapter(conditionItems);
            rvContent.setAdapter(conditionAdapter);
            conditionAdapter.setOnItemClickListener(conditionItemClickListener);
            conditionAdapter.setOnItemChildClickListener(conditionChildClickListener);
        }

        // The loading overlay is tied to loadFlayout here. The show* callbacks hide it later
        // through getTipsHelper().
        getTipsHelper(loadFlayout).showLoading(true, true);

        // The observer is bound to the view lifecycle owner, so it stops with the view. Each mask
        // change goes to onAccountRefresh.
        viewModel.getValue().getHsMaskLive().observe(getViewLifecycleOwner(), hide -> {
            onAccountRefresh(hide);
        });
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume(boolean bHidden) {
        super.onFragmentResume(bHidden);
        // Entrusts are reloaded for both the entrust and the condition types, but never for
        // holdings.
        if (listType != 0) {
            loadEntrusts();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Only the condition type reloads here, through loadPositions, which queries condition
        // orders with the getFullFundAccountId2 account id.
        if (listType == 2) {
            // 刷新一次
            loadPositions();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tjz_hs_stock_list;
    }
}
