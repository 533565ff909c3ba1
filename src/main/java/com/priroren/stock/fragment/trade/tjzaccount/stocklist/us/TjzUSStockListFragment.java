/*
 * Shows one of three lists for a US trading account in a RecyclerView, chosen by the "list_type"
 * argument: positions (0), entrust orders (1) or condition orders (2). onFirstVisible sets the
 * header columns and one adapter to match the type, then shows a loading view that stays up until
 * a data or error callback hides it. UsTradePresenter gets this fragment as its view and sends
 * results back through showEntrustList, showConditionRecords and onError; showPositionList is
 * public and fills the position list. Row clicks open quote, trade, detail or history screens.
 * Cancel actions go through AccountActions, and on a zero result code the matching list is
 * requested again through the presenter.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us;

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
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.adapter.TjzUSEntrustAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.adapter.TjzUSPositionAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSCancelOrderBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean.TjzUSPositionBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeListener;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.contract.UsTradeView;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.presenter.UsTradePresenter;
import com.priroren.stock.fragment.trade.tjzaccount.tjzpositiondetail.us.view.TjzUSPositionDetailActivity;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.ShareDialogHelper;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * Implements UsTradeView so the presenter built below can push entrust and condition results and
 * error codes back into this fragment.
 */
public class TjzUSStockListFragment extends BaseLazyLoadFragment implements UsTradeView {
    /**
     * Header texts for tvTop1 to tvTop4, index i going to tvTop(i+1); the position set is used
     * when listType is 0 and the entrust set when it is 1.
     */
    private static final String[] positionTitles = new String[]{"名称/市值", "现价/成本", "持仓/可交易", "盈亏"};
    private static final String[] entrustTitles = new String[]{"名称/价格", "委托量/价", "成交量/价", "方向/状态"};
    private static final String[] conditionTitles = new String[]{"名称/方向", "订单价/数量", "类型/有效时间"};

    /**
     * Created only when the position empty view or footer is inflated, so both stay null until
     * then; updatePositionCount checks each for null before writing.
     */
    private TextView positionEmptyHistoryText;
    private TextView positionFooterHistoryText;
    /**
     * Last history count passed to updatePositionCount, kept so an empty view or footer inflated
     * later can show it at once.
     */
    private int positionCount;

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
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private TjzUSPositionAdapter positionAdapter;
    private TjzUSEntrustAdapter entrustAdapter;

    /**
     * Both are set in the constructor; viewModel is a Kotlin Lazy from shareViewModel(this) and is
     * only resolved through getValue in onFirstVisible.
     */
    TjzAccountMoreService accountMoreService;

    Lazy<TjzAccountViewModel> viewModel;

    /**
     * Built during field initialisation with this fragment as its view, so its callbacks can
     * arrive as soon as a request has been made.
     */
    private UsTradeListener presenter = new UsTradePresenter(this);
    private AdditionalConditionOrderService additionalConditionOrderService = ServiceLocator.get(AdditionalConditionOrderService.class);
    /**
     * 0 = positions, 1 = entrusts, 2 = condition orders; stays 0 when the fragment has no
     * arguments.
     */
    private int listType = 0;
    /**
     * Replaced as a whole by showPositionList; the adapter starts with this empty instance.
     */
    private List<TjzUSPositionBean.DataBean> positionList = new ArrayList<>();
    /**
     * Replaced as a whole by showEntrustList; handleEntrustClick and handleEntrustChildClick index
     * into it directly, so it must hold the same rows in the same order as the entrust adapter.
     */
    private List<TjzUSEntrustBean.DataBean> entrustList = new ArrayList<>();
    private double ratio = 1;

    /**
     * The same instance is given to conditionAdapter and is refilled in place by
     * showConditionRecords: a header entity first, then the orders. Adapter positions therefore
     * include the header at index 0.
     */
    private List<MultiItemEntity> conditionList = new ArrayList<>();
    private ConditionRecordTJZAdapter conditionAdapter;
    /**
     * Created once when the first non-empty condition result arrives, then added again at the top
     * of the list on every later refresh.
     */
    private MultiHeaderEntity headerEntity;
    private TextView conditionEmptyHistoryText;
    private TextView conditionFooterHistoryText;
    private int conditionCount;

    /**
     * Stores the list type under "list_type"; onFirstVisible reads it back with the same key.
     */
    public static TjzUSStockListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("list_type", type);
        TjzUSStockListFragment fragment = new TjzUSStockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gets the account service from ServiceLocator and a lazily resolved view model shared through
     * this fragment.
     */
    public TjzUSStockListFragment() {
        accountMoreService = ServiceLocator.get(TjzAccountMoreService.class);
        viewModel = accountMoreService.shareViewModel(this);
    }

    @Override
    public void updateViewData(int page, String currentAccount, String accountType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tjz_us_stock_list;
    }

    /**
     * Runs once when the fragment first becomes visible. It reads the list type, builds that
     * type's adapter and click listeners, starts the loading view and subscribes to the privacy
     * mask. The request itself comes from the resume callbacks.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        if (getArguments() != null) {
            listType = getArguments().getInt("list_type");
        }
        // All four header texts are hidden first, so only types 0 and 1 show them again below; the
        // condition list has no column header.
        rvContent.setLayoutManager(new LinearLayoutManager(baseActivity));
        tvTop1.setVisibility(View.GONE);
        tvTop2.setVisibility(View.GONE);
        tvTop3.setVisibility(View.GONE);
        tvTop4.setVisibility(View.GONE);
        // Example: listType 1 makes all four headers visible with "名称/价格", "委托量/价", "成交量/价",
        // "方向/状态" and puts entrustAdapter on rvContent, leaving positionAdapter and
        // conditionAdapter null.
        if (listType == 0) {
            tvTop1.setVisibility(View.VISIBLE);
            tvTop2.setVisibility(View.VISIBLE);
            tvTop3.setVisibility(View.VISIBLE);
            tvTop4.setVisibility(View.VISIBLE);

            tvTop1.setText(positionTitles[0]);
            tvTop2.setText(positionTitles[1]);
            tvTop3.setText(positionTitles[2]);
            tvTop4.setText(positionTitles[3]);

            positionAdapter = new TjzUSPositionAdapter(positionList);
            rvContent.setAdapter(positionAdapter);
            positionAdapter.setOnItemClickListener(positionClickListener);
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
            entrustAdapter = new TjzUSEntrustAdapter(entrustList);
            rvContent.setAdapter(entrustAdapter);
            entrustAdapter.setOnItemClickListener(entrustClickListener);
            entrustAdapter.setOnItemChildClickListener(entrustChildClickListener);
        } else if (listType == 2) {
            conditionAdapter = new ConditionRecordTJZAdapter(conditionList);
            rvContent.setAdapter(conditionAdapter);
            conditionAdapter.setOnItemClickListener(conditionClickListener);
            conditionAdapter.setOnItemChildClickListener(conditionChildClickListener);

        }

        // Loading stays visible until the first show* or onError callback calls hideLoading.
        getTipsHelper(loadFlayout).showLoading(true, true);

        // Observed with the view lifecycle owner so updates stop when the view is destroyed; for
        // types 1 and 2 positionAdapter is null and the callback does nothing.
        viewModel.getValue().getUsMaskLive().observe(getViewLifecycleOwner(), this::setPositionAdapterMaskState);
    }


    @Override
    public void onFragmentPause() {
        super.onFragmentPause();

    }

    /**
     * Every list type other than positions asks the presenter for the entrust list on this resume
     * callback.
     */
    @Override
    public void onFragmentResume(boolean isFirst) {
        super.onFragmentResume(isFirst);
        if (listType != 0) {
            requestEntrustList();
        }
    }


    /**
     * Only the condition list type requests condition records on this no-argument resume callback.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        if (listType == 2) {
            requestConditionList();
        }
    }

    /**
     * 取消条件单
     */
    private void cancelConditionOrder(ConditionRecordTJZBean.DataBean.OrderBean order) {
        showLoading();
        AccountActions.requestAccountList(order.getConditionId(), new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable ex) {
                        hideLoading();
                        ToastTool.showToast("撤单失败，请重试或联系客服");
                    }

                    @Override
                    public void onSuccess(String result) {

                        hideLoading();

                        ConditionRecordTJZBean cancelTjzUSOrder = CommonDataParser.fromJson2(result, ConditionRecordTJZBean.class);
                        if (cancelTjzUSOrder != null) {

                            if (cancelTjzUSOrder.getCode() == 0) {
                                presenter.requestCondition(StockUtils.getFullFundAccountId2());
                            }

                            ToastTool.showToast(cancelTjzUSOrder.getMessage());
                        } else {
                            ToastTool.showToast("撤单失败，请重试或联系客服");
                        }
                    }
                }
        );

    }

    /**
     * 取消委托单
     */
    private void cancelEntrustOrder(TjzUSEntrustBean.DataBean entrust) {
        // Sends the order number together with the isAnPan flag. On success the body is parsed as
        // TjzUSCancelOrderBean. Code 0 reloads entrusts for the US fund account, and the server
        // message is toasted on both branches. A null parse or a request error toasts the generic
        // failure text.
        showLoading();
        AccountActions.requestEntrustRecords(entrust.getOrderNo(), entrust.getIsAnPan(), new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable ex) {
                        hideLoading();
                        ToastTool.showToast("撤单失败，请重试或联系客服");
                    }

                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        TjzUSCancelOrderBean cancelTjzUSOrder = CommonDataParser.fromJson2(result, TjzUSCancelOrderBean.class);
                        if (cancelTjzUSOrder != null) {
                            int code = cancelTjzUSOrder.getCode();
                            if (code == 0) {
                                presenter.requestEntrust(StockUtils.getUsFullFundAccountId());
                                ToastTool.showToast(cancelTjzUSOrder.getMessage());
                            } else {
                                ToastTool.showToast(cancelTjzUSOrder.getMessage());
                            }
                        } else {
                            ToastTool.showToast("撤单失败，请重试或联系客服");
                        }
                    }
                }
        );

    }

    /**
     * Runs 600 ms after the status tip is tapped; it hides the animated status view, then reloads
     * entrusts for any non-position list type.
     */
    private void dismissStatusView(CustomStatusView statusView) {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if (this.listType != 0) {
            requestEntrustList();
        }
    }

    /**
     * Applies the shared mask flag to the position adapter only, since that is the only adapter
     * with a privacy mode here.
     */
    private void setPositionAdapterMaskState(Boolean isMask) {
        if (positionAdapter != null) {
            positionAdapter.setPrivacyMode(isMask);
        }
    }

    /**
     * Inflated with no parent. The text view is kept in a field so updateConditionCount can
     * refresh it later, and the current count is applied right away.
     */
    private View createConditionFooterView() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.layout_condition_trade_footer_record, null);
        conditionFooterHistoryText = view.findViewById(R.id.footer_history_text);
        conditionFooterHistoryText.setOnClickListener(this::onConditionHistoryClick);
        updateConditionCount(conditionCount);
        return view;
    }

    /**
     * Stores the history link for updateConditionCount and applies the cached count, which hides
     * the link when the count is 0.
     */
    private View createConditionEmptyView() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.layout_condition_trade_empty_record, null);
        TextView emptyTextView = view.findViewById(R.id.empty_text);
        conditionEmptyHistoryText = view.findViewById(R.id.item_history_text);
        conditionEmptyHistoryText.setOnClickListener(this::onConditionEmptyHistoryClick);
        updateConditionCount(conditionCount);
        emptyTextView.setText("暂无条件单数据");
        return view;
    }


    /**
     * The entrust empty view only sets its message; unlike the position and condition empty views
     * it has no history link or count.
     */
    private View createEntrustEmptyView() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.layout_universal_empty, null);
        TextView emptyTextView = view.findViewById(R.id.empty_text);
        emptyTextView.setText("暂无委托数据");
        return view;
    }

    /**
     * Same pattern as the condition empty view, but using the position layout, the position
     * history link and positionCount.
     */
    private View createPositionEmptyView() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.layout_position_trade_empty_record, null);
        TextView emptyTextView = view.findViewById(R.id.empty_text);
        positionEmptyHistoryText = view.findViewById(R.id.item_history_text);
        positionEmptyHistoryText.setOnClickListener(this::onPositionEmptyHistoryClick);
        updatePositionCount(positionCount);
        emptyTextView.setText("暂无持仓数据");
        return view;
    }

    /**
     * Reuses the condition footer layout; the footer text is kept for updatePositionCount and
     * opens position history.
     */
    private View createPositionFooterView() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.layout_condition_trade_footer_record, null);
        positionFooterHistoryText = view.findViewById(R.id.footer_history_text);
        positionFooterHistoryText.setOnClickListener(this::onPositionFooterHistoryClick);
        updatePositionCount(positionCount);
        return view;
    }

    //条件单footer -> 历史条件单点击
    private void onConditionHistoryClick(View view) {
        ConditionTradeHistoryTJZActivity.startActivity(baseActivity);
    }

    //条件单空-> 历史条件单点击
    private void onConditionEmptyHistoryClick(View view) {
        ConditionTradeHistoryTJZActivity.startActivity(baseActivity);
    }


    //持仓空 -> 历史持仓点击
    private void onPositionEmptyHistoryClick(View view) {
        TradeHistoryPositionTjzActivity.launch(baseActivity, 1);
    }

    //持仓footer -> 历史持仓点击
    private void onPositionFooterHistoryClick(View view) {
        TradeHistoryPositionTjzActivity.launch(baseActivity, 1);
    }

    /**
     * 处理委托列表子项点击事件的方法。
     *
     * @param adapter  触发点击事件的适配器对象
     * @param view     被点击的视图对象
     * @param position 被点击项在列表中的位置索引
     */
    private void handleEntrustChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Switches on the id of the tapped child view. The status tip case finds the row's
        // CustomStatusView through the adapter, shows and starts it, then posts dismissStatusView
        // 600 ms later on a Handler bound to the current thread's looper.
        switch (view.getId()) {
            case R.id.img_status_tip: //显示委托状态提示
                CustomStatusView statusView = (CustomStatusView) adapter.getViewByPosition(rvContent, position, R.id.status_view);
                statusView.setVisibility(View.VISIBLE);
                statusView.start();
                new Handler().postDelayed(() -> {
                    dismissStatusView(statusView);
                }, 600);
                break;
            case R.id.tv_item_tjz_entrust_cancel_order: // 获取委托项，并在确认弹窗中取消委托

                // Reads the row from entrustList by adapter position; the entrust list has no
                // header, so the position maps directly to the list index.
                TjzUSEntrustBean.DataBean entrust = entrustList.get(position);
                if (entrust != null) {
                    DialogTool.showInfoDialogWithButtons("确认撤单吗?", null,
                            () -> cancelEntrustOrder(entrust), true);
                }
                break;
        }
    }

    /**
     * 处理条件单列表项点击事件的方法。
     */
    private void handleConditionClick(BaseQuickAdapter adapter, View view, int position) {
        // The instanceof check skips the header entity at index 0, so only real orders open the
        // stock quote screen.
        if (conditionList.get(position) instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
            ConditionRecordTJZBean.DataBean.OrderBean item = (ConditionRecordTJZBean.DataBean.OrderBean) conditionList.get(position); //获取点击的条件单 bean
            if (item != null) {
                ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(item.getMarket()),
                        String.valueOf(item.getInnerCode()),
                        item.getSymbol(),
                        item.getStockName(),
                        item.getDetailMarket(), ""
                );
            }
        }
    }

    /**
     * 处理条件单列表子项点击事件的方法。
     *
     * @param adapter  触发点击事件的适配器对象
     * @param view     被点击的视图对象
     * @param position 被点击项在列表中的位置索引
     */
    private void handleConditionChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cancel case reads conditionList, while the modify and detail cases read
        // conditionAdapter.getItem. Each case acts only on OrderBean rows, so taps on the header
        // do nothing.
        switch (view.getId()) {
            case R.id.cancel_order_text: // 获取条件单项，并在确认弹窗中取消条件单
                if (conditionList.get(position) instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean bean = (ConditionRecordTJZBean.DataBean.OrderBean) conditionList.get(position);
                    if (bean != null) {
                        DialogTool.showInfoDialogWithButtons("确认撤单吗?", null,
                                () -> cancelConditionOrder(bean), true);
                    }
                }
                break;
            // For an order row of item type 1, stop-loss condition types open the update screen
            // through AdditionalConditionOrderService. Every other type opens
            // ConditionTradeUpdateTJZActivity with the buy/sell type and the condition id as a
            // string.
            case R.id.modify_order_text:
                MultiItemEntity item = conditionAdapter.getItem(position);
                if (item == null) {
                    return;
                } else if (item.getItemType() == 1 && item instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean order = (ConditionRecordTJZBean.DataBean.OrderBean) item;
                    if (additionalConditionOrderService.isStopLossType(order.getConditionType())) {
                        additionalConditionOrderService.openUpdateActivity(AdditionalConditionOrderService.SecuritiesType.TaoJinZhe,
                                baseActivity,
                                order.getSymbol(),
                                order.getMarket(),
                                order.getStockName(),
                                order.getInnerCode(),
                                order.getConditionId()
                        );
                    } else {
                        ConditionTradeUpdateTJZActivity.launch(baseActivity,
                                order.getBsType(),
                                order.getDetailMarket(),
                                order.getSymbol(),
                                order.getInnerCode(),
                                String.valueOf(order.getConditionId()));
                    }
                }
                break;
            // Opens the detail screen for order rows of type 1, passing the condition id as a
            // string.
            case R.id.condition_detail_view:
                MultiItemEntity entity = conditionAdapter.getItem(position);
                if (entity == null) {
                    return;
                } else if (entity.getItemType() == 1 && entity instanceof ConditionRecordTJZBean.DataBean.OrderBean) {
                    ConditionRecordTJZBean.DataBean.OrderBean bean = (ConditionRecordTJZBean.DataBean.OrderBean) entity;
                    ConditionTradeDetailTJZActivity.start(baseActivity, String.valueOf(bean.getConditionId()));
                }

                break;
        }
    }


    /**
     * 处理委托列表项点击事件
     */
    private void handleEntrustClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the quote screen for the tapped entrust's stock, passing the market code id, the
        // inner code as text, symbol, name and detail market, with an empty last argument.
        TjzUSEntrustBean.DataBean usEntrustBean = entrustList.get(position);
        ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(usEntrustBean.getMarket()), //获取当前点击项的市场代码id
                String.valueOf(usEntrustBean.getInnerCode()), //获取当前点击项的内码
                usEntrustBean.getSymbol(),
                usEntrustBean.getStockName(), usEntrustBean.getDetailMarket(), "");
    }


    // 持仓列表项点击
    private BaseQuickAdapter.OnItemClickListener positionClickListener = (adapter, view, position) -> {
        if (StockCommonUtils.isListEmpty(adapter.getData())) {
            return;
        }
        if (adapter.getData().get(position) instanceof TjzUSPositionBean.DataBean) {
            TjzUSPositionBean.DataBean detailBean = (TjzUSPositionBean.DataBean) adapter.getData().get(position);
            ScreenRouter.openStockQuiet(StockMarketUtil.getMarketCodeId(detailBean.getMarket()), //获取当前点击项的市场代码id
                    String.valueOf(detailBean.getInnerCode()), //获取当前点击项的内码
                    detailBean.getSymbol(),
                    detailBean.getStockName(),
                    detailBean.getDetailMarket(), "");
        }
    };

    /**
     * These listener fields are built when the fragment is constructed and attached to the adapter
     * for the current type in onFirstVisible. Each one forwards to its handler method.
     */
    private BaseQuickAdapter.OnItemChildClickListener positionChildClickListener = (adapter, view, position) ->
            handlePositionChildClick(adapter, view, position);

    private BaseQuickAdapter.OnItemClickListener entrustClickListener = (adapter, view, position) ->
            handleEntrustClick(adapter, view, position);

    private BaseQuickAdapter.OnItemChildClickListener entrustChildClickListener = (adapter, view, position) ->
            handleEntrustChildClick(adapter, view, position);


    private BaseQuickAdapter.OnItemClickListener conditionClickListener = (adapter, view, position) ->
            handleConditionClick(adapter, view, position);

    private BaseQuickAdapter.OnItemChildClickListener conditionChildClickListener = (adapter, view, position) ->
            handleConditionChildClick(adapter, view, position);


    /**
     * Guards against an empty adapter and against rows that are not position beans, then switches
     * on the tapped child: share, sell, buy or position detail.
     */
    private void handlePositionChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (StockCommonUtils.isListEmpty(adapter.getData())) {
            return;
        }
        if (adapter.getData().get(position) instanceof TjzUSPositionBean.DataBean) {
            TjzUSPositionBean.DataBean getPositionBean = (TjzUSPositionBean.DataBean) adapter.getData().get(position);
            if (getPositionBean == null) {
                return;
            }
            switch (view.getId()) {

                case R.id.img_share: //分享弹窗
                    ShareDialogHelper.showShareDialog(baseActivity, getPositionBean);
                    break;
                case R.id.tv_item_us_btn_sell: //卖出
                    // Sell and buy differ only in the second argument to startForeignBuy, 1 here
                    // and 0 for buy; the stock's name, symbol, inner code and market are passed
                    // the same way.
                    ForeignTradeManager.startForeignBuy(baseActivity, 1, getPositionBean.getStockName(),
                            getPositionBean.getSymbol(),
                            String.valueOf(getPositionBean.getInnerCode()),
                            getPositionBean.getMarket(),
                            false,
                            "",
                            "",
                            false,
                            "");
                    break;
                case R.id.tv_item_us_buy: //买入
                    ForeignTradeManager.startForeignBuy(baseActivity, 0, getPositionBean.getStockName(),
                            getPositionBean.getSymbol(),
                            String.valueOf(getPositionBean.getInnerCode()),
                            getPositionBean.getMarket(),
                            false,
                            "",
                            "",
                            false,
                            "");
                    break;
                case R.id.txt_view_position_details: //查看持仓详情
                    if (getPositionBean != null) {
                        // Position details are looked up by detail market and symbol, not by inner
                        // code.
                        TjzUSPositionDetailActivity.launch(baseActivity, getPositionBean.getDetailMarket(), getPositionBean.getSymbol());
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 请求条件单数据
     */
    public void requestConditionList() {
        // Condition records are requested with getFullFundAccountId2, while entrusts below use
        // getUsFullFundAccountId.
        presenter.requestCondition(StockUtils.getFullFundAccountId2());
    }

    /**
     * 请求委托数据
     */
    public void requestEntrustList() {
        presenter.requestEntrust(StockUtils.getUsFullFundAccountId());
    }

    /**
     * Caches the count, then updates whichever condition history links exist. Example: count 3
     * sets "查看历史条件单(3)" and shows them; count 0 hides them.
     */
    public void updateConditionCount(int count) {
        conditionCount = count;
        if (conditionEmptyHistoryText != null) {
            conditionEmptyHistoryText.setText(String.format("查看历史条件单(%s)", count));
            conditionEmptyHistoryText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        if (conditionFooterHistoryText != null) {
            conditionFooterHistoryText.setText(String.format("查看历史条件单(%s)", count));
            conditionFooterHistoryText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The position version of updateConditionCount: it caches positionCount and shows or hides
     * both history links. Example: count 0 hides them, count 5 shows "查看历史持仓(5)".
     */
    public void updatePositionCount(int count) {
        positionCount = count;
        if (positionEmptyHistoryText != null) {
            positionEmptyHistoryText.setText(String.format("查看历史持仓(%s)", count));
            positionEmptyHistoryText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
        if (positionFooterHistoryText != null) {
            positionFooterHistoryText.setText(String.format("查看历史持仓(%s)", count));
            positionFooterHistoryText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Hides loading and takes the new list as positionList. With rows it sets the data and adds a
     * footer only when none exists, so repeated refreshes do not stack footers. With no rows it
     * removes the footer, installs a fresh empty view sized to wrap its content, and then sets the
     * empty data.
     */
    public void showPositionList(List<TjzUSPositionBean.DataBean> usPositionBeans) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        positionList = usPositionBeans;
        if (positionAdapter != null) {
            if (usPositionBeans.size() > 0) {
                positionAdapter.setNewData(positionList);
                if (positionAdapter.getFooterViewsCount() == 0) {
                    positionAdapter.addFooterView(createPositionFooterView());
                }
            } else {
                positionAdapter.removeAllFooterView();
                positionAdapter.setEmptyView(createPositionEmptyView());
                if (positionAdapter.getEmptyView() != null) {
                    positionAdapter.getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                positionAdapter.setNewData(positionList);
            }
        }

    }


    /**
     * Always hides loading first, and only state code 0 shows the error view. For codes 1, 2, 5
     * and 3, 4, 6 the adapter checks end the method on both paths, so the current rows or empty
     * state stay as they are.
     */
    @Override
    public void onError(int stateCode) {

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        switch (stateCode) {
            case 3:
            case 4:
            case 6: {
                if (entrustAdapter != null && entrustAdapter.getItemCount() > 0) {
                    return;
                }

                break;
            }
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
        }
    }

    /**
     * Results that arrive while the fragment is not visible are dropped, so loading and the old
     * rows stay in place until a later resume requests them again.
     */
    @Override
    public void showConditionRecords(List<ConditionRecordTJZBean.DataBean.OrderBean> list, int totalCount) {

        if (!ismIsVisible()) {
            AppLogger.error("条件单：不不不不可见");
            return;
        } else {
            AppLogger.error("条件单：可可可可可见");
        }

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        // The count is stored before the views are rebuilt, so a footer or empty view created
        // below reads it from conditionCount.
        updateConditionCount(totalCount);
        // The shared list is cleared in place, and the adapter is told at once so it does not keep
        // drawing rows that are gone.
        conditionList.clear();

        if (conditionAdapter != null) {
            conditionAdapter.notifyDataSetChanged();
        }

        // The header goes in only when there are orders. Example: 2 orders give 3 entries, the
        // header at 0 and the orders at 1 and 2.
        if (!StockCommonUtils.isListEmpty(list)) {
            if (headerEntity == null) {
                headerEntity = new MultiHeaderEntity("",0, 0);
            }
            conditionList.add(headerEntity);
            conditionList.addAll(list);
        }

        // A non-empty list gets its data set and a footer once. An empty one loses its footer and
        // gets a new empty view, and the final notifyDataSetChanged redraws either state.
        if (conditionAdapter != null) {
            if (conditionList.size() > 0) {
                conditionAdapter.setNewData(conditionList);
                if (conditionAdapter.getFooterViewsCount() == 0) {
                    conditionAdapter.addFooterView(createConditionFooterView());
                }
            } else {
                conditionAdapter.removeAllFooterView();
                conditionAdapter.setEmptyView(createConditionEmptyView());
                if (conditionAdapter.getEmptyView() != null) {
                    conditionAdapter.getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            conditionAdapter.notifyDataSetChanged();
        }

    }

    public TjzUSEntrustAdapter getEntrustAdapter() {
        return entrustAdapter;
    }

    /**
     * Dropped when not visible, like condition records. Otherwise it hides loading and replaces
     * entrustList, so click handlers index the same rows the adapter shows.
     */
    @Override
    public void showEntrustList(List<TjzUSEntrustBean.DataBean> dataBeans) {

        if (!ismIsVisible()) {
            AppLogger.error("委托：不不不不可见");
            return;
        } else {
            AppLogger.error("委托：可可可可可见");
        }

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        entrustList = dataBeans;
        // The empty view is set before the data, so an empty result shows the "暂无委托数据" view sized
        // to wrap its content.
        if (StockCommonUtils.isListEmpty(dataBeans)) { //没有数据的展示
            if (entrustAdapter != null) {
                entrustAdapter.setEmptyView(createEntrustEmptyView());
                if (entrustAdapter.getEmptyView() != null) {
                    entrustAdapter.getEmptyView().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }

        if (entrustAdapter != null) {
            entrustAdapter.setNewData(entrustList);
        }


    }

    /**
     * Returns the field itself, which is the list most recently passed to showEntrustList.
     */
    public List<TjzUSEntrustBean.DataBean> getEntrustList() {
        return entrustList;
    }

    public TjzUSPositionAdapter getPositionAdapter() {
        return positionAdapter;
    }

    /**
     * Returns the list most recently given to showPositionList, or the initial empty list.
     */
    public List<TjzUSPositionBean.DataBean> getPositionList() {
        return positionList;
    }

}
