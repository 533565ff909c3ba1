/*
 * Shows one of three account lists in a RecyclerView, picked by the list_type argument: 0 for
 * positions, 1 for entrust orders, 2 for condition orders. Positions are pushed in from outside
 * through setPositions, while entrust and condition data arrive from the presenter through the
 * EntrustView callbacks showEntrustList and showConditionRecords, which the resume hooks trigger.
 * Row taps open stock, trade, detail or update screens; cancel buttons ask for confirmation, send
 * a cancel request and, on a success code, ask the presenter for a fresh list. onFirstVisible must
 * run before data can reach the screen, because it creates the adapter; setPositions stores
 * earlier data in the field the adapter is later built from. Footer and empty views are inflated
 * on demand and read the cached counts so their history links match the latest totals.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.view;

import android.os.Bundle;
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
import com.priroren.stock.fragment.trade.tjzaccount.hkrecord.list.adapter.EntrustListAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.hkrecord.list.adapter.PositionListAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.contract.EntrustView;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.contract.IEntrustPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.entrust.mvp.presenter.EntrustPresenter;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzCancelOrderBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.hk.view.TjzPositionDetailActivity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * Implements EntrustView so that EntrustPresenter, built with this fragment, can report results
 * back through showEntrustList, showConditionRecords, showError and updateViewData.
 */
public class TjzStockListFragment extends BaseLazyLoadFragment implements EntrustView {
    /**
     * Column titles for the four header labels of the positions list, in tvTop1 to tvTop4 order;
     * entrustHeaders plays the same role for list type 1.
     */
    private static final String[] positionTitles = new String[]{"名称/市值", "现价/成本", "持仓/可交易", "盈亏"};
    private static final String[] entrustHeaders = new String[]{"名称/价格", "委托量/价", "成交量/价", "方向/状态"};
    private static final String[] conditionHeaders = new String[]{"名称/方向", "订单价/数量", "类型/有效时间"};

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.load_flayout)
    FrameLayout loadFlayout;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    @BindView(R.id.tv_top4)
    TextView tvTop4;
    /**
     * Links inside the position empty view and footer; null until those views are first inflated,
     * which is why updatePositionCount checks them before use.
     */
    private TextView historyPositionText;
    private TextView historyPositionFooterText;
    /**
     * Last count passed to updatePositionCount, kept so an empty or footer view inflated later
     * shows it right away.
     */
    private int positionCount;
    private TextView historyConditionText;
    private TextView historyConditionFooterText;
    /**
     * Last count passed to updateConditionCount, read the same way by the condition footer and
     * empty view when they are inflated.
     */
    private int conditionCount;

    private PositionListAdapter positionAdapter;
    private EntrustListAdapter entrustAdapter;
    private ConditionRecordTJZAdapter conditionAdapter;

    /**
     * Single header entry placed at index 0 of conditionList whenever there are conditions;
     * created once and reused across refreshes.
     */
    private MultiHeaderEntity headerEntity;
    TjzAccountMoreService accountMoreService;
    /**
     * The assignment inside the initializer stores the service in accountMoreService and then asks
     * it for a view model shared with this fragment; Lazy defers creating it until getValue is
     * called in onFirstVisible.
     */
    Lazy<TjzAccountViewModel> accountViewModelLazy = (accountMoreService = ServiceLocator.get(TjzAccountMoreService.class)).shareViewModel(this);

    /**
     * Built with this fragment as its view, so its request methods answer through the EntrustView
     * callbacks below.
     */
    private IEntrustPresenter presenter = new EntrustPresenter(this);
    private AdditionalConditionOrderService additionalConditionOrderService = ServiceLocator.get(AdditionalConditionOrderService.class);

    /**
     * Selects which list this fragment shows; read from the arguments in onFirstVisible, staying 0
     * if none are set.
     */
    private int listType = 0;
    /**
     * Backing lists: conditionList is handed to its adapter once and then cleared and refilled in
     * place, while positions and entrusts are replaced by reference on each update.
     */
    private List<TjzPositionBean.DataBean> positions = new ArrayList<>();
    private List<TjzEntrustBean.DataBean> entrusts = new ArrayList<>();
    private List<MultiItemEntity> conditionList = new ArrayList<>();

    private double ratio = 1d;

    /**
     * Stores the type under the key list_type, which onFirstVisible reads back, so the key must
     * match in both places.
     */
    public static TjzStockListFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        TjzStockListFragment fragment = new TjzStockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tjz_stock_list;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (getArguments() != null) {
            listType = getArguments().getInt("list_type");
        }
        rvContent.setLayoutManager(new LinearLayoutManager(baseActivity));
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
            positionAdapter = new PositionListAdapter(positions);
            rvContent.setAdapter(positionAdapter);
            positionAdapter.setOnItemClickListener(onPositionItemClick);
            positionAdapter.setOnItemChildClickListener(onPositionChildClick);
        } else if (listType == 1) {
            tvTop1.setVisibility(View.VISIBLE);
            tvTop2.setVisibility(View.VISIBLE);
            tvTop3.setVisibility(View.VISIBLE);
            tvTop4.setVisibility(View.VISIBLE);
            tvTop1.setText(entrustHeaders[0]);
            tvTop2.setText(entrustHeaders[1]);
            tvTop3.setText(entrustHeaders[2]);
            tvTop4.setText(entrustHeaders[3]);
            entrustAdapter = new EntrustListAdapter(entrusts);
            rvContent.setAdapter(entrustAdapter);
            entrustAdapter.setOnItemClickListener(onEntrustItemClick);
            entrustAdapter.setOnItemChildClickListener(onEntrustChildClick);
        } else if (listType == 2) {
            conditionAdapter = new ConditionRecordTJZAdapter(conditionList);
            rvContent.setAdapter(conditionAdapter);
            conditionAdapter.setOnItemClickListener(onConditionItemClick);
            conditionAdapter.setOnItemChildClickListener(onConditionChildClick);
        }
        // The loading state stays until a data callback or showError calls hideLoading.
        getTipsHelper(loadFlayout).showLoading(true, true);

        // Observed with the view lifecycle so updates stop when the view is destroyed; the value
        // only reaches the positions adapter, through setPositionLoading.
        accountViewModelLazy.getValue().getHkHideLive().observe(getViewLifecycleOwner(), this::setPositionLoading);
    }

    /**
     * Forwards the hide flag to the positions adapter so amounts can be masked; does nothing for
     * the other list types, whose positionAdapter is null.
     */
    private void setPositionLoading(Boolean isHide) {
        if (positionAdapter != null) {
            positionAdapter.setHideAmounts(isHide);
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume(boolean isFirst) {
        super.onFragmentResume(isFirst);
        if (listType != 0) {
            refreshEntrusts();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (listType == 2) {
            refreshConditions();
        }
    }

    /**
     * Both refresh methods pass the full fund account id to the presenter; results come back
     * asynchronously through showConditionRecords or showEntrustList.
     */
    public void refreshConditions() {
        presenter.requestConditionRecord(StockUtils.getFullFundAccountId2());
    }

    public void refreshEntrusts() {
        presenter.requestEntrust(StockUtils.getFullFundAccountId2());
    }

    /**
     * Inflated with no parent; calling the count update right after binding the link makes the new
     * footer show the cached count at once.
     */
    private View createConditionFooterView() {
        View footerView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_tjz_position_footer, null);
        historyConditionFooterText = footerView.findViewById(R.id.tv_footer_history);
        historyConditionFooterText.setOnClickListener(this::onConditionFooterClick);
        updateConditionCount(conditionCount);
        return footerView;
    }

    private View createConditionEmptyView() {
        View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.tjz_condition_empty_view, null);
        TextView tvText = emptyView.findViewById(R.id.tv_tjz_empty_tip);
        historyConditionText = emptyView.findViewById(R.id.tv_history_position);
        historyConditionText.setOnClickListener(this::onConditionEmptyClick);
        updateConditionCount(conditionCount);
        tvText.setText("暂无条件单数据");
        return emptyView;
    }

    /**
     * Unlike the position and condition empty views, this one has no link and needs no count.
     */
    private View createEntrustEmptyView() {
        View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.trade_record_empty_text, null);
        TextView tvText = emptyView.findViewById(R.id.tv_tjz_empty_tip);
        tvText.setText("暂无委托数据");
        return emptyView;
    }

    private View createPositionEmptyView() {
        View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.tjz_empty_view, null);
        TextView tvText = emptyView.findViewById(R.id.tv_tjz_empty_tip);
        historyPositionText = emptyView.findViewById(R.id.tv_history_position);
        historyPositionText.setOnClickListener(this::onPositionEmptyClick);
        updatePositionCount(positionCount);
        tvText.setText("暂无持仓数据");
        return emptyView;
    }

    /**
     * Same pattern as the condition footer: bind the link, then apply the cached position count so
     * text and visibility are correct from the start.
     */
    private View createPositionFooterView() {
        View footerView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_tjz_position_footer, null);
        historyPositionFooterText = footerView.findViewById(R.id.tv_footer_history);
        historyPositionFooterText.setOnClickListener(this::onPositionFooterClick);
        updatePositionCount(positionCount);
        return footerView;
    }

    /**
     * Footer link and empty-view link lead to the same condition screen.
     */
    private void onConditionFooterClick(View view) {
        ConditionTradeHistoryTJZActivity.startActivity(baseActivity);
    }

    private void onConditionEmptyClick(View view) {
        ConditionTradeHistoryTJZActivity.startActivity(baseActivity);
    }

    /**
     * Both position links open the same screen with 0 as the second argument.
     */
    private void onPositionEmptyClick(View view) {
        TradeHistoryPositionTjzActivity.launch(baseActivity, 0);
    }

    private void onPositionFooterClick(View view) {
        TradeHistoryPositionTjzActivity.launch(baseActivity, 0);
    }

    /**
     * Index 0 holds headerEntity when the list is non-empty, and the instanceof check makes taps
     * on it do nothing. Example: with 3 conditions the list has 4 entries, and p=1 to 3 open the
     * stock screen through ScreenRouter with the market code id derived from the order's market.
     */
    private void onConditionItemTap(BaseQuickAdapter a, View v, int p) {
        if (conditionList.get(p) instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
            ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) conditionList.get(p);
            ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(orderBean.getMarket()), String.valueOf(orderBean.getInnerCode()),
                    orderBean.getSymbol(), orderBean.getStockName(), orderBean.getDetailMarket(),"");
        }
    }

    /**
     * Dispatches on the tapped child view id: cancel asks for confirmation before
     * cancelConditionOrder runs, update opens an update screen, and the item layout opens the
     * detail screen.
     */
    private void onConditionChildTap(BaseQuickAdapter a, View v, int p) {
        switch (v.getId()) {
            case R.id.btn_cancel_order:
                if (conditionList.get(p) instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) conditionList.get(p);
                    if (null == orderBean) {
                        return;
                    }
                    DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, () -> cancelConditionOrder(orderBean), true);
                }
                break;
            case R.id.mtv_update:
                MultiItemEntity entity = conditionAdapter.getItem(p);
                if (entity == null) {
                    return;
                }
                // Only item type 1 orders are editable here; stop-loss condition types go to the
                // additional-order update flow, all others to ConditionTradeUpdateTJZActivity with
                // the condition id as a string.
                if (entity.getItemType() == 1 && entity instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) entity;
                    if (additionalConditionOrderService.isStopLossType(orderBean.getConditionType())) {
                        additionalConditionOrderService.openUpdateActivity(AdditionalConditionOrderService.SecuritiesType.TaoJinZhe,
                                baseActivity, orderBean.getSymbol(), orderBean.getMarket(),
                                orderBean.getStockName(), orderBean.getInnerCode(), orderBean.getConditionId());
                    } else {
                        ConditionTradeUpdateTJZActivity.launch(baseActivity, orderBean.getBsType(), orderBean.getDetailMarket(),
                                orderBean.getSymbol(), orderBean.getInnerCode(), String.valueOf(orderBean.getConditionId()));
                    }

                }
                break;
            case R.id.layout_item:
                MultiItemEntity item = conditionAdapter.getItem(p);
                if (item == null) {
                    return;
                }
                // Same type check as the update branch, so the header row never opens a detail
                // screen.
                if (item.getItemType() == 1 && item instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean orderBean = (ConditionRecordTJZBean.DataBean.OrderBean) item;
                    ConditionTradeDetailTJZActivity.start(baseActivity, String.valueOf(orderBean.getConditionId()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Guards against an empty list and non-position entries before reading the tapped item.
     */
    private void onPositionChildTap(BaseQuickAdapter a, View v, int p) {

        if (StockCommonUtils.isListEmpty(a.getData())) {
            return;
        }

        if (!(a.getData().get(p) instanceof TjzPositionBean.DataBean)) {
            return;
        }
        TjzPositionBean.DataBean dataBean = (TjzPositionBean.DataBean) a.getData().get(p);
        if (dataBean == null) {
            return;
        }
        switch (v.getId()) {
            // Both trade shortcuts open the same screen with the same stock fields and differ only
            // in the second argument, 0 here and 1 for tv_now_name.
            case R.id.tv_now_direction:
                ForeignTradeManager.startForeignBuy(baseActivity, 0, dataBean.getStockName(), dataBean.getSymbol(),
                        String.valueOf(dataBean.getInnerCode()), dataBean.getMarket(), false, "", "", false,"");
                break;
            case R.id.tv_now_name:
                ForeignTradeManager.startForeignBuy(baseActivity, 1, dataBean.getStockName(), dataBean.getSymbol(),
                        String.valueOf(dataBean.getInnerCode()), dataBean.getMarket(), false, "", "", false,"");
                break;
            case R.id.tv_fxall:
                if (dataBean != null) {
                    TjzPositionDetailActivity.openPositionDetail(baseActivity, dataBean.getDetailMarket(), dataBean.getSymbol());
                }
                break;
            case R.id.tv_share:
                ShareDialogs.showShareDialog(baseActivity, dataBean);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the stock screen for the tapped position, using the same guards as the child handler.
     */
    private void onPositionItemTap(BaseQuickAdapter a, View v, int p) {
        if (StockCommonUtils.isListEmpty(a.getData())) {
            return;
        }

        if (!(a.getData().get(p) instanceof TjzPositionBean.DataBean)) {
            return;
        }
        TjzPositionBean.DataBean dataBean = (TjzPositionBean.DataBean) a.getData().get(p);

        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(dataBean.getMarket()), String.valueOf(dataBean.getInnerCode()),
                dataBean.getSymbol(), dataBean.getStockName(), dataBean.getDetailMarket(),"");
    }

    /**
     * Reads from entrusts by adapter position, which matches because showEntrustList passes that
     * same list to the adapter.
     */
    private void onEntrustItemTap(BaseQuickAdapter a, View v, int p) {
        TjzEntrustBean.DataBean entrustBean = entrusts.get(p);
        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(entrustBean.getMarket()), String.valueOf(entrustBean.getInnerCode()),
                entrustBean.getSymbol(), entrustBean.getStockName(), entrustBean.getDetailMarket(),"");

    }

    /**
     * Only the state column reacts; it asks for confirmation and cancels the order on OK.
     */
    private void onEntrustChildTap(BaseQuickAdapter a, View v, int p) {
        if (v.getId() == R.id.tv_state) {
            TjzEntrustBean.DataBean entrustBean = entrusts.get(p);
            if (null == entrustBean) {
                return;
            }
            DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, () -> cancelEntrust(entrustBean), true);
        }
    }

    /**
     * Listener fields are set when the fragment is constructed, so they exist when onFirstVisible
     * attaches them; each forwards to the matching handler.
     */
    private BaseQuickAdapter.OnItemClickListener onPositionItemClick = (a, v, p) -> {
        onPositionItemTap(a, v, p);
    };

    private BaseQuickAdapter.OnItemChildClickListener onPositionChildClick = (a, v, p) -> {
        onPositionChildTap(a, v, p);
    };

    private BaseQuickAdapter.OnItemClickListener onEntrustItemClick = (a, v, p) -> {
        onEntrustItemTap(a, v, p);
    };

    private BaseQuickAdapter.OnItemChildClickListener onEntrustChildClick = (a, v, p) -> {
        onEntrustChildTap(a, v, p);
    };

    private BaseQuickAdapter.OnItemClickListener onConditionItemClick = (a, v, p) -> {
        onConditionItemTap(a, v, p);
    };

    private BaseQuickAdapter.OnItemChildClickListener onConditionChildClick = (a, v, p) -> {
        onConditionChildTap(a, v, p);
    };

    /**
     * Shows loading, sends the cancel with the order number, the order's isAnPan flag and the fund
     * account id, and hides loading on both outcomes. A reply is parsed as TjzCancelOrderBean:
     * code 0 with data shows its information text, other codes show the server message, and a
     * reply that does not parse shows the generic failure toast.
     */
    private void cancelEntrust(TjzEntrustBean.DataBean dataBean) {
        showLoading();
        AccountActions.requestOrderList(dataBean.getOrderNo(), dataBean.getIsAnPan(), StockUtils.getFullFundAccountId2(), new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                hideLoading();
                ToastTool.showToast("撤单失败，请重试或联系客服");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                TjzCancelOrderBean cancelOrderBean = CommonDataParser.fromJson2(s, TjzCancelOrderBean.class);
                if (cancelOrderBean != null) {
                    if (cancelOrderBean.getCode() == 0 && cancelOrderBean.getData() != null) {
                        // Only status "0" triggers a reload of the entrust list; other statuses
                        // still show the server's information text.
                        if ("0".equals(cancelOrderBean.getData().getStatus())) {
                            presenter.requestEntrust(StockUtils.getFullFundAccountId2());
                        }
                        ToastTool.showToast(cancelOrderBean.getData().getInformation());
                    } else {
                        ToastTool.showToast(cancelOrderBean.getMessage());
                    }
                } else {
                    ToastTool.showToast("撤单失败，请重试或联系客服");
                }
            }
        });
    }

    /**
     * Sends the condition id through AccountActions.requestAccountList and reads the reply as
     * ConditionRecordTJZBean; code 0 reloads the condition list, and the server message is shown
     * for any parsed reply.
     */
    private void cancelConditionOrder(ConditionRecordTJZBean.DataBean.OrderBean dataBean) {
        showLoading();
        AccountActions.requestAccountList(dataBean.getConditionId(), new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                hideLoading();
                ToastTool.showToast("撤单失败，请重试或联系客服");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                ConditionRecordTJZBean conditionRecordBean = CommonDataParser.fromJson2(s, ConditionRecordTJZBean.class);
                if (conditionRecordBean != null) {
                    if (conditionRecordBean.getCode() == 0) {
                        presenter.requestConditionRecord(StockUtils.getFullFundAccountId2());
                    }
                    ToastTool.showToast(conditionRecordBean.getMessage());
                } else {
                    ToastTool.showToast("撤单失败，请重试或联系客服");
                }
            }
        });
    }

    @Override
    public void updateViewData(int i, String msg, String str) {

    }

    /**
     * Caches the count and updates whichever of the two condition links exist; zero hides them.
     * Example: count 4 puts (4) into both texts and makes both links visible.
     */
    public void updateConditionCount(int count) {
        conditionCount = count;
        if (historyConditionText != null) {
            historyConditionText.setText(String.format("查看历史条件单(%s)", count));
            historyConditionText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        if (historyConditionFooterText != null) {
            historyConditionFooterText.setText(String.format("查看历史条件单(%s)", count));
            historyConditionFooterText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same as updateConditionCount, for the two position links.
     */
    public void updatePositionCount(int count) {
        positionCount = count;
        if (historyPositionText != null) {
            historyPositionText.setText(String.format("查看历史持仓(%s)", count));
            historyPositionText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        if (historyPositionFooterText != null) {
            historyPositionFooterText.setText(String.format("查看历史持仓(%s)", count));
            historyPositionFooterText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setRatio(double doubleExtra) {
        this.ratio = doubleExtra;
    }

    /**
     * Hides loading and replaces the list. With items, the adapter gets the new data and a footer,
     * added only if none exists, so repeated calls do not stack footers. With none, footers are
     * removed and a fresh empty view sized to its content is set. When the adapter is null the
     * list is only stored, and onFirstVisible later builds the position adapter from it.
     */
    public void setPositions(List<TjzPositionBean.DataBean> positions) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        this.positions = positions;
        if (positionAdapter != null) {
            if (positions.size() > 0) {
                positionAdapter.setNewData(this.positions);
                if (positionAdapter.getFooterViewsCount() == 0) {
                    positionAdapter.addFooterView(createPositionFooterView());
                }
            } else {
                positionAdapter.removeAllFooterView();
                positionAdapter.setNewData(this.positions);
                positionAdapter.setEmptyView(createPositionEmptyView());
                if (positionAdapter.getEmptyView() != null) {
                    positionAdapter.getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
    }

    @Override
    public void showError(int i) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        switch (i) {
            case 0:
                if (getTipsHelper() != null) {
                    getTipsHelper().showError();
                }
                break;
            case 1:
            case 2:
            case 5:
                if (positionAdapter != null && positionAdapter.getItemCount() > 0) {
                    return;
                }
                break;
            case 3:
            case 4:
            case 6:
                if (entrustAdapter != null && entrustAdapter.getItemCount() > 0) {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showConditionRecords(List<ConditionRecordTJZBean.DataBean.OrderBean> conditions, int totalCount) {
        if (!ismIsVisible()) {
            AppLogger.error("条件单：不不不不可见");
            return;
        }
        AppLogger.error("条件单：可可可可可见");
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        updateConditionCount(totalCount);
        conditionList.clear();
        if (!StockCommonUtils.isListEmpty(conditions)) {
            if (headerEntity == null) {
                headerEntity = new MultiHeaderEntity("", 0, 0);
            }
            conditionList.add(headerEntity);
            conditionList.addAll(conditions);
        }
        // The adapter was built on conditionList itself, so clearing and refilling that list is
        // what it displays; in the empty branch the cleared list already shows as empty without
        // setNewData.
        if (conditionAdapter != null) {
            conditionAdapter.notifyDataSetChanged();
            if (conditionList.size() > 0) {
                conditionAdapter.setNewData(conditionList);
                // The footer is added once; later refreshes reuse it, and updateConditionCount
                // keeps its text current.
                if (conditionAdapter.getFooterViewsCount() == 0) {
                    conditionAdapter.addFooterView(createConditionFooterView());
                }
            } else {
                conditionAdapter.removeAllFooterView();
                conditionAdapter.setEmptyView(createConditionEmptyView());
                if (conditionAdapter.getEmptyView() != null) {
                    // The empty view sizes to its
                    // content instead of filling the list.
                    conditionAdapter.getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
    }

    /**
     * Null unless this fragment is list type 1 and onFirstVisible has run.
     */
    public EntrustListAdapter getEntrustAdapter() {
        return entrustAdapter;
    }

    @Override
    public void showEntrustList(List<TjzEntrustBean.DataBean> entrustList) {
        if (!ismIsVisible()) {
            AppLogger.error("委托：不不不不可见");
            return;
        }
        AppLogger.error("委托：可可可可可见");
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        this.entrusts = entrustList;
        if (StockCommonUtils.isListEmpty(entrusts)) {
            if (entrustAdapter != null) {
                entrustAdapter.setEmptyView(createEntrustEmptyView());
                if (entrustAdapter.getEmptyView() != null) {
                    entrustAdapter.getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        if (entrustAdapter != null) {
            entrustAdapter.setNewData(entrusts);
        }
    }


    /**
     * Returns the stored list itself, the one the entrust adapter was last given.
     */
    public List<TjzEntrustBean.DataBean> getEntrusts() {
        return entrusts;
    }

    /**
     * Null unless this fragment is list type 0 and onFirstVisible has run.
     */
    public PositionListAdapter getPositionAdapter() {
        return positionAdapter;
    }

    /**
     * Returns the stored list itself, as last passed to setPositions.
     */
    public List<TjzPositionBean.DataBean> getPositions() {
        return positions;
    }
}
