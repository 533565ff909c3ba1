/*
 * Shows the current orders for one market and lets the user cancel one of them. A list arrives
 * through showPagedList, and is held in dataList when it comes before initView has built the
 * adapter. Tapping a row's cancel button opens a confirmation dialog. cancelOrderAt then picks the
 * request from the item's runtime type: entrust beans go through DepositNavigator.queryInfo, and
 * position orders go through DepositNavigator.deleteInfo. Each request calls showLoading first,
 * and both the result path and the error path hide it. On success, hideStatusDelayed asks a
 * StockDetailTradeFragment parent to reload.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.tjz_quote;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.order.EntrustOrderAdapter;
import com.priroren.stock.activity.stockdetail.stock.QuoteTradeViewHelper;
import com.priroren.stock.activity.stockdetail.stock.QuoteTradeView;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTradeFragment;
import com.priroren.stock.data.entity.QuoteTradeData;
import com.priroren.stock.data.manager.DepositNavigator;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.daytrade.DayTradeView;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzCancelOrderBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzEntrustBean;
import com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean.TjzPositionEntrustBean;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.requestbody.TradeRequestBodies;

import java.util.List;

/**
 * 当前委托
 */
public class QuoteCurrentEntrustTJZFragment<T> extends BaseLazyLoadFragment implements QuoteTradeView<T> {
    public final static String TAG = QuoteCurrentEntrustTJZFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Pending list from a showPagedList call made before the adapter existed; initView passes it
     * to the adapter and may pass null if nothing has arrived yet.
     */
    private List<T> dataList;
    /**
     * Null until the first showPagedList call, so a cancel before any list has arrived picks the
     * account from a null market.
     */
    private String tradeType;

    private EntrustOrderAdapter<T> adapter;

    /**
     * The last entrust chosen for cancelling; it is overwritten on each cancel of that type.
     */
    private TjzEntrustBean.DataBean selectedEntrust;
    private TjzPositionEntrustBean.DataBean.OrderBean selectedPositionOrder;

    /**
     * The spinner is looked up with findViewById on the clicked view, which searches only that
     * view's subtree, so pb_sp must sit inside the cancel_loading view.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.txtCancelOrder) {
            // The position is captured now and resolved against the adapter only if the user
            // confirms, so it indexes whatever item is at that position at confirm time.
            DialogTool.showInfoDialogWithButtons("确认撤单吗?", null, () -> cancelOrderAt(position), true);
        } else if (id == R.id.cancel_loading) {
            CustomStatusView loadingView = view.findViewById(R.id.pb_sp);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();     // 开启加载动画
            hideStatusDelayed(loadingView);
        }
    }

    /**
     * Items of any type other than the two bean types are ignored. The order number goes through
     * StockUtils.nonNullString before it is put in the request body.
     */
    private void cancelOrderAt(int position) {
        if (adapter.getItem(position) instanceof TjzEntrustBean.DataBean) {
            selectedEntrust = (TjzEntrustBean.DataBean) adapter.getItem(position);
            if (selectedEntrust != null) {
                cancelEntrust(StockUtils.nonNullString(selectedEntrust.getOrderNo()), selectedEntrust.getIsAnPan());
            }
        } else if (adapter.getItem(position) instanceof TjzPositionEntrustBean.DataBean.OrderBean) {
            selectedPositionOrder = (TjzPositionEntrustBean.DataBean.OrderBean) adapter.getItem(position);
            if (selectedPositionOrder != null) {
                cancelPositionOrder(StockUtils.nonNullString(selectedPositionOrder.getOrderNo()));
            }
        }
    }

    public static QuoteCurrentEntrustTJZFragment newInstance() {
        return new QuoteCurrentEntrustTJZFragment();
    }

    /**
     * The account id depends on tradeType. It is the Hong Kong fund account when tradeType is a
     * Hong Kong market, and the other full account otherwise. tradeType is the market of the
     * latest list that showPagedList received.
     */
    private void cancelEntrust(String orderNo, int isAnPan) {
        showLoading();
        String account = StockMarketUtil.isHongKongMarket(tradeType) ? StockUtils.getFullFundAccountId2() : StockUtils.getFullFundAccountId4A();
        // Success and error are both reported through DayTradeView. The response text goes to
        // handleCancelEntrustResult, while an error only hides the loading view and shows no
        // toast.
        DepositNavigator.queryInfo(TradeRequestBodies.buildOrderSwitchBody(account, orderNo, isAnPan), new DayTradeView() {
            @Override
            public void showMessage(String message) {
                handleCancelEntrustResult(message);
            }

            @Override
            public void showError(Throwable t) {
                QuoteCurrentEntrustTJZFragment.this.hideLoading();
            }
        });
    }

    private void cancelPositionOrder(String orderNo) {
        showLoading();

        // Position orders always use the US full fund account, whatever tradeType holds.
        String account = StockUtils.getUsFullFundAccountId();
        DepositNavigator.deleteInfo(TradeRequestBodies.buildOrderNoBody(account, orderNo), new DayTradeView() {
            @Override
            public void showMessage(String message) {
                handleCancelPositionResult(message);
            }

            @Override
            public void showError(Throwable t) {
                QuoteCurrentEntrustTJZFragment.this.hideLoading();
            }
        });
    }

    /**
     * 处理撤单结果
     */
    private void handleCancelEntrustResult(String result) {
        // Loading is hidden before parsing, so every outcome clears it, including a parse that
        // returns null.
        hideLoading();
        TjzCancelOrderBean bean = CommonDataParser.fromJson2(result, TjzCancelOrderBean.class);
        if (bean != null) {
            // Success needs code 0 and a data object, and only data status "0" triggers the
            // reload. For example, code 0 with status "1" shows the information toast but does not
            // reload; code 1 shows the bean's message.
            if (bean.getCode() == 0 && bean.getData() != null) {
                if ("0".equals(bean.getData().getStatus())) {
                    hideStatusDelayed(null);
                }
                ToastTool.showToast(bean.getData().getInformation());
            } else {
                ToastTool.showToast(bean.getMessage());
            }
        } else {
            ToastTool.showToast("撤单失败，请重试或联系客服");
        }
    }

    /**
     * 处理持仓委托撤单结果
     */
    private void handleCancelPositionResult(String result) {
        hideLoading();
        TjzCancelOrderBean bean = CommonDataParser.fromJson2(result, TjzCancelOrderBean.class);
        if (bean != null) {
            // Only the code is checked here. Code 0 reloads and then toasts the message, and any
            // other code just toasts the message.
            if (bean.getCode() == 0) {
                hideStatusDelayed(null);
                ToastTool.showToast(bean.getMessage());
            } else {
                ToastTool.showToast(bean.getMessage());
            }
        } else {
            ToastTool.showToast("撤单失败，请重试或联系客服");
        }
    }

    @Override
    public void showLoading2() {
        // 滑动到顶部
        if (recyclerView != null) {
            // This cast relies on the LinearLayoutManager that initView sets. The list jumps to
            // the top, then scrolls smoothly by 400 pixels.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            recyclerView.smoothScrollBy(0, 400);
        }
    }

    /**
     * 刷新父页面，并延迟隐藏加载视图
     */
    public void hideStatusDelayed(CustomStatusView loadingView) {
        // The instanceof test is already false for a null parent. The loading view is hidden 600
        // ms later in both branches. The result handlers pass null, so for them only the reload
        // has any effect.
        if (getParentFragment() != null && getParentFragment() instanceof StockDetailTradeFragment) {
            ((StockDetailTradeFragment) getParentFragment()).reload();
            // A no-argument Handler binds to the looper of the calling thread, so this method must
            // run on a thread that has one.
            new Handler().postDelayed(() -> {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }, 600);
        } else {
            new Handler().postDelayed(() -> {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }, 600);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_current_entrust_tjz;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is created here, so showPagedList calls made before this point only store
        // their list.
        adapter = new EntrustOrderAdapter<>();
        adapter.q(recyclerView);
        adapter.H0(getPageCount());
        adapter.R0(dataList);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            onChildClick(adapter, view1, position);
        });
    }

    /**
     * Data can arrive before initView. In that case it is stored for initView to pick up. After
     * the adapter exists, the list is refreshed in place. Either way tradeType takes the list's
     * market.
     */
    @Override
    public void showPagedList(List<T> dataList, String mShareType) {
        // The market is stored before the adapter check, so the next cancel uses the latest list's
        // market even while that list is only pending.
        this.tradeType = mShareType;
        if (adapter == null) {
            // 保存数据，待适配器初始化后使用
            this.dataList = dataList;
            return;
        }
        adapter.R0(dataList);
    }

    @Override
    protected void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
    }

    @Override
    public void updateViewData(int operationType, String data, String tag) {
        // The tag is dropped; only the operation type and data reach the base class.
        super.updateViewData(operationType, data);
    }

    @Override
    public void showTradeData(QuoteTradeData dealData, String mShareType) {
        QuoteTradeViewHelper.bindTradeData(this, dealData, mShareType);
    }

    /**
     * Messages are ignored by this view.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showTradeList(List data, String service, String mShareType) {
        QuoteTradeViewHelper.bindTradeListWithTitle(this, data, service, mShareType);
    }

    @Override
    public int getPageCount() {
        // The value passed to the adapter in initView comes from this helper call.
        return QuoteTradeViewHelper.getLayoutId(this);
    }
}
