/*
 * Lists Hong Kong current orders (list type 0) or today's condition orders (list type 2) inside a
 * parent HKTradeFragment, and handles cancel, modify, status and detail actions on the rows. The
 * list type comes from the arguments and sets the column titles, the empty text and, for type 2
 * only, a footer with the triggered condition count. The parent loads the data and pushes it in
 * through setTradeList and updateTriggerCount, while requestData only asks the parent to reload.
 * Row actions send requests tagged with the list type, and their replies return to updateViewData,
 * which ignores any other tag.
 */
package com.priroren.stock.fragment.trade;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.activity.pager.TradeForeignHistoryPositionDetailsActivity;
import com.priroren.stock.activity.pager.TradeForeignTriggerOrderActivity;
import com.priroren.stock.data.entity.ConditionStock;
import com.priroren.stock.data.entity.EntrustStock;
import com.priroren.stock.data.entity.PositionStock;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradeStock;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.adapter.HKTradeFragmentListAdapter;
import com.priroren.stock.fragment.trade.adapter.TradeDetailOpener;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.LogUtil;

import java.util.List;

/**
 * 港股，委托条件单
 */
public class HKEntrustAConditionFragment extends BaseLazyLoadFragment implements HKTradeFragmentListAdapter.TradeActionListener, DialogTool.DialogClickListener {

    private LRecyclerView listView;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Inner adapter holding the rows. wrapperAdapter wraps it to add the title header and, for
     * type 2, the triggered count footer.
     */
    private HKTradeFragmentListAdapter adapter;
    private TextView triggeredCountView;//已触发条件单数
    /**
     * Copy of the triggered count in the empty view's footer, shown while there are no rows.
     * updateTriggerCount writes the same text here as in triggeredCountView.
     */
    private TextView emptyTriggeredCountView;
    private View emptyFooterView;
    /**
     * Holds 0 or 2 from the arguments. Its string form is also the request tag, so replies meant
     * for the other list type are dropped.
     */
    private int listType;
    /**
     * Context of the last cancel request sent, stays null until a cancel is sent. The 232 branch
     * of updateViewData hands it to OrderManager.handleTransactionResult.
     */
    private ActivityRequestContext requestContext;

    /**
     * @param type 0：当前委托，2：当日条件单
     */
    public static HKEntrustAConditionFragment newInstance(int type) {
        Bundle args = new Bundle();
        HKEntrustAConditionFragment fragment = new HKEntrustAConditionFragment();
        args.putInt("ListType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance. A missing ListType key reads as 0, the current
        // order list.
        listType = getArguments().getInt("ListType");
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    protected void initView(View v) {
        initRecyclerView(v);
        TextView noDataText = v.findViewById(R.id.noDataText);
        // Any list type other than 0 or 2 keeps the empty text from the layout.
        if (listType == 2) {
            noDataText.setText("暂无条件单~");
        } else {
            if (listType == 0) {
                noDataText.setText("暂无当前委托~");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hktrade;
    }

    public void scrollToTop() {
        if (listView == null) {
            return;
        }
        // The cast holds because initRecyclerView installs a LinearLayoutManager. Offset 0 puts
        // row 0 flush with the top.
        LinearLayoutManager manager = (LinearLayoutManager) listView.getLayoutManager();
        manager.scrollToPositionWithOffset(0, 0);
        // After the jump to the top, any scroll still in progress is stopped so the list stays there.
        listView.stopScroll();
    }

    /**
     * The list neither pull-refreshes nor loads more by itself, because reloads go through the
     * parent. initAdapter must run before addHistoryFooter, which adds the footer to
     * wrapperAdapter. The header and footer are both attached before wrapperAdapter is set on the
     * list.
     */
    private void initRecyclerView(View v) {
        listView = v.findViewById(R.id.dataListView);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listView.getDrawingCache(false);
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setNestedScrollingEnabled(false);
        listView.setPullRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);
        initAdapter();
        initEmptyView(v);
        addHistoryFooter();
        listView.setAdapter(wrapperAdapter);
        // Registers this fragment for the TradeActionListener callbacks that the row actions below
        // implement.
        adapter.setListener(this);
    }

    private void initAdapter() {
        adapter = new HKTradeFragmentListAdapter();
        // The header is inflated with listView as parent but not attached, so it gets list layout
        // params and is added only once, through addHeaderView.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_trade_list_title, listView, false);
        setTitleTexts(header, listType);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        wrapperAdapter.addHeaderView(header);
    }

    private void setTitleTexts(View title, int type) {
        TextView tv1 = title.findViewById(R.id.title1);
        TextView tv2 = title.findViewById(R.id.title2);
        TextView tv3 = title.findViewById(R.id.title3);
        TextView tv4 = title.findViewById(R.id.title4);
        // Column titles depend on the list type; for any other type the texts from the layout
        // stay.
        if (type == 0) {
            tv1.setText("名称/价格");
            tv2.setText("委托量/价");
            tv3.setText("成交量/价");
            tv4.setText("状态");
        } else if (type == 2) {
            tv1.setText("名称/价格");
            tv2.setText("数量/触发价格");
            tv3.setText("触发类型");
            tv4.setText("状态");
        }
    }

    private void initEmptyView(View v) {
        View view = v.findViewById(R.id.positionNoData);
        initEmptyFooter(view);
        listView.setEmptyView(view);
    }

    /**
     * 已触发条件单数
     */
    private void addHistoryFooter() {
        // Only the condition list gets this footer, so for type 0 this method adds nothing to
        // wrapperAdapter.
        if (listType != 2) {
            return;
        }
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_trade_history_footer, listView, false);
        // Only tv_trade_real is used. The other text and the spacer are INVISIBLE, so they are
        // hidden but still take their space.
        footer.findViewById(R.id.tv_trade_virtual).setVisibility(View.INVISIBLE);
        footer.findViewById(R.id.space).setVisibility(View.INVISIBLE);
        triggeredCountView = footer.findViewById(R.id.tv_trade_real);
        triggeredCountView.setVisibility(View.VISIBLE);
        if (listType == 2) {
            triggeredCountView.setText("已触发条件单(0)");
        }
        // Tapping the footer opens the triggered order screen and logs the conditions history
        // event.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType == 2) {
                    baseActivity.moveNextActivity(TradeForeignTriggerOrderActivity.class, null);
                    StatisticsManager.onEvent(baseActivity, "accountdetails_conditionshistory");
                }
            }
        });
        wrapperAdapter.addFooterView(footer);
    }

    /**
     * The empty view has its own copy of the footer, so the triggered count is still shown when
     * there are no rows. It starts visible only for type 2. Tapping it opens the same triggered
     * order screen but logs no statistics event.
     */
    private void initEmptyFooter(View parent) {
        emptyFooterView = parent.findViewById(R.id.rl_empty_footer);
        emptyTriggeredCountView = parent.findViewById(R.id.tv_trade_real);
        if (listType == 2) {
            emptyFooterView.setVisibility(View.VISIBLE);
            emptyTriggeredCountView.setText("已触发条件单(0)");
        } else {
            emptyFooterView.setVisibility(View.INVISIBLE);
        }
        emptyFooterView.setOnClickListener(v -> {
            if (listType == 2) {
                baseActivity.moveNextActivity(TradeForeignTriggerOrderActivity.class, null);
            }
        });
    }

    /**
     * 更新已触发的条件单
     *
     * @param count 已触发条件单数
     */
    public void updateTriggerCount(int count) {
        // Both footers become INVISIBLE when count is 0 and VISIBLE otherwise. For example, count
        // 3 on the condition list shows both and sets both texts to 已触发条件单(3). On the current
        // order list only the visibility changes.
        if (wrapperAdapter != null) {
            wrapperAdapter.getFooterView().setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        if (emptyFooterView != null) {
            emptyFooterView.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        if (listType == 2 && triggeredCountView != null) {
            triggeredCountView.setText(String.format("已触发条件单(%s)", count));
            emptyTriggeredCountView.setText(String.format("已触发条件单(%s)", count));
        }
    }

    @Override
    public void requestData() {
        // The parent loads the data, so this only forwards to HKTradeFragment.requestData. Under
        // any other parent, nothing is reloaded; the instanceof check also covers a null parent.
        if (getParentFragment() != null && getParentFragment() instanceof HKTradeFragment) {
            HKTradeFragment fragment = (HKTradeFragment) getParentFragment();
            fragment.requestData();
        }
    }

    public void setTradeList(List<? extends TradeStock> list) {
        // adapter is null until initView has run, and a list pushed before then is not kept.
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    @Override
    public void updateViewData(int requestID, String result, String tag) {
        LogUtil.debug(this, "tag " + tag);
        // For example, a reply tagged "2" is handled only by the condition list instance and
        // ignored by the type 0 instance.
        if (!String.valueOf(listType).equals(tag)) {
            return;
        }
        // 231 cancels an order and 530 cancels a condition order. handleTradeResult returning true
        // ends handling early, which skips requestData and hideKeyboard.
        if (requestID == 231
                || requestID == 530) {// 撤单
            hideLoading();
            TradeForeignBasicData data = TradeDataParser.parse(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(String.valueOf(listType));
            if (OrderManager.handleTradeResult(data, baseActivity, context)) {
                return;
            }
            ToastTool.showToast(data.getErrorInfo());
            requestData();
        } else if (requestID == 240) {
            TradeForeignBasicData data = TradeDataParser.parse(result);
            ActivityRequestContext context = new ActivityRequestContext();
            context.setTag(String.valueOf(listType));
            if (OrderManager.handleTradeResult(data, baseActivity, context)) {
                return;
            } else {
                ToastTool.showToast(data.getErrorInfo());
            }
            requestData();
        } else if (requestID == 232) {
            if (OrderManager.handleTransactionResult(result, requestContext, baseActivity)) {
                showLoading("处理中", true);
            }
            requestData();
        }
        // Reached after every reply that did not return early, including request IDs that match no
        // branch.
        hideKeyboard();
    }

    @Override
    public void onBuy(TradeStock item) {
        // Only condition rows (item type 2) react. They open the buy screen with the condition ID,
        // order type and list tag, so that screen works on that condition. Other rows do nothing.
        if (item.getItemType() == 2) {
            ConditionStock conditionStock = (ConditionStock) item;
            //修改条件单
            ActivityRequestContext context = new ActivityRequestContext();
            context.setConditionId(conditionStock.getConditionId());
            context.setTypeOrder(conditionStock.getTypeOrder());
            context.setTag(String.valueOf(listType));
            baseActivity.moveNextActivity(TradeForeignBuyActivity.class, context);
            StatisticsManager.onEvent(baseActivity, "accountdetails_conditionsmodify");
        }
    }

    @Override
    public void onCancel(TradeStock item) {
        // A current order whose state is "6" gets a status query (request 240) in place of the
        // confirmation dialog. Other current orders and all condition rows go through
        // confirmCancel with reqCode 1 or 2. Other item types do nothing and log no event.
        if (item.getItemType() == 0) {
            EntrustStock entrustStock = (EntrustStock) item;
            if ("6".equals(entrustStock.getState())) {
                requestOrderStatus(entrustStock.getDelegateID());
            } else {
                confirmCancel(entrustStock.getDelegateID(), 1);
            }
            StatisticsManager.onEvent(baseActivity, "accountdetails_entrustcancel");
        } else if (item.getItemType() == 2) {
            ConditionStock conditionStock = (ConditionStock) item;
            confirmCancel(conditionStock.getConditionId(), 2);
            StatisticsManager.onEvent(baseActivity, "accountdetails_conditionscancel");
        }
    }


    /**
     * The second argument is the reqCode 1 or 2. sendCancelRequest is called only from the
     * dialog's confirm callback.
     */
    private void confirmCancel(String orderId, int requestID) {
        DialogTool.showConfirmDialog("确认撤单吗?", null,
                () -> sendCancelRequest(orderId, requestID), true);
    }

    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard is closed for the whole activity
        // window.
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(baseActivity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 发送撤单请求
     *
     * @param orderId  委托单ID或条件单ID
     * @param reqCode  1 委托撤单，2 条件撤单
     */
    private void sendCancelRequest(String orderId, int reqCode) {
        // With reqCode 1 the order ID goes out as the order number of request 231; with reqCode 2
        // it goes out as the condition ID of request 530. Any other reqCode sends a context with
        // neither set. Each context is tagged with the list type and kept in requestContext for a
        // later 232 reply.
        ActivityRequestContext context = new ActivityRequestContext();
        if (reqCode == 1) {
            context.setRequestID(231);
            context.setFragmentRequest(true);
            context.setOrderNO(orderId);
        } else if (reqCode == 2) {
            context.setRequestID(530);
            context.setFragmentRequest(true);
            context.setConditionId(orderId);
        }
        context.setTag(String.valueOf(this.listType));
        requestContext = context;
        addRequestToRequestCache(context);
    }

    /**
     * 触发查询委托状态
     */
    private void requestOrderStatus(String orderId) {
        // Sends request 240 with the order number and list tag. Its reply is handled by the 240
        // branch of updateViewData, and this context is not stored in requestContext.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setRequestID(240);
        context.setOrderNO(orderId);
        context.setTag(String.valueOf(HKEntrustAConditionFragment.this.listType));
        addRequestToRequestCache(context);
    }

    @Override
    public void onDetail(TradeStock item) {
        // Treats the row as a PositionStock and opens the history position details for its list
        // ID, with type 0 and trade type "0".
        String listId = ((PositionStock) item).getListId();
        ActivityRequestContext context = new ActivityRequestContext();
        context.setId(listId);
        context.setType(0);
        context.setTradeType("0");
        baseActivity.moveNextActivity(TradeForeignHistoryPositionDetailsActivity.class, context);

    }

    @Override
    public void onItemClick2(TradeStock item) {
        // Opens the quote for a tapped current order (item type 0) or condition row (item type 2);
        // market holds the inner code and marketName the market. A current order flagged isdlp
        // with a non-empty inner code opens through openDlpStock and returns. Otherwise the quote
        // opens through openStockQuiet when the inner code is non-empty. Only condition rows pass
        // a trading status, and current orders pass an empty state. For any other type the inner
        // code stays empty, so nothing opens. Exceptions are only printed.
        try {
            String stockName = "";
            String stockCode = "";
            String market = "";
            String marketName = "";
            String state = "";
            if (item.getItemType() == 0) {
                EntrustStock entrustStock = (EntrustStock) item;
                stockName = entrustStock.getStockName();
                stockCode = entrustStock.getStockCode();
                market = entrustStock.getInnerCode();
                marketName = entrustStock.getStockMarket();
                boolean isdlp = entrustStock.getIsdlp();
                if (!StringUtils.isEmpty(market) && isdlp) {
                    StockNavigator.openDlpStock(market, stockCode, stockName, 0, MarketTypeResolver.getDlpType(marketName));
                    return;
                }
            } else if (item.getItemType() == 2) {
                ConditionStock conditionStock = (ConditionStock) item;
                stockName = conditionStock.getStockName();
                stockCode = conditionStock.getStockCode();
                market = conditionStock.getInnerCode();
                marketName = conditionStock.geStockMarket();
                state = conditionStock.getBeforetradingstatus();
            }
            if (!StringUtils.isEmpty(market)) {
                StockNavigator.openStockQuiet(MarketTypeResolver.getMarketCodeId(marketName),
                        market, stockCode, stockName, marketName, state);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onDialogClick() {
        hideKeyboard();
    }

    @Override
    public void onShareDayTradeClick(final AbsShareDayTradeEntity entity) {
        TradeDetailOpener.open(this, entity);
    }

}
