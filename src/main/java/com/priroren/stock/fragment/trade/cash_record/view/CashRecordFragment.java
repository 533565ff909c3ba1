/*
 * Shows one account's cash records as a paged list with three filters: business type, fund-flow
 * direction and a date range. Setup happens lazily in onFirstVisible. Filter changes, the reset
 * button and the host activity all go through requestData, which re-enables load-more and asks the
 * FundFlowPresenter to refresh. The presenter answers through showFlowList, showNoMoreData or
 * showErrorView. Pulling up at the end of the list calls loadMore, and those results are appended
 * rather than replacing the list. Filter dialogs are built on first tap and then kept; the date
 * dialog reports back through DateRangeHandler.
 */
package com.priroren.stock.fragment.trade.cash_record.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.R;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.cash_record.bean.FundFlowBean;
import com.priroren.stock.fundflow.adapter.FundFlowAdapter;
import com.priroren.stock.fundflow.contract.FundFlowView;
import com.priroren.stock.fundflow.paging.FundFlowPresenter;
import com.priroren.stock.ui.component.DateRangeDialog2;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.ui.component.decoration.ItemSpacingDecoration;
import com.priroren.stock.ui.component.dialog.FundFlowDialog;
import com.priroren.stock.ui.component.dialog.bottom.bean.BottomContentBean;
import com.priroren.stock.ui.component.dialog.bottomcontent.BottomContentDialog;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CashRecordFragment extends BaseLazyLoadFragment implements FundFlowView, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_no_data)
    View vNoData;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_fund_flow)
    TextView tvFundFlow;
    @BindView(R.id.tv_date_filter)
    TextView tvDateFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_cash_record)
    RecyclerView rvCashRecord;
    @BindView(R.id.group_tips)
    Group groupTips;
    @BindView(R.id.tv_result_tips)
    TextView tvResultTips;
    /**
     * Set by the host activity before the fragment is shown. Every method that uses it checks for
     * null first, and resetFilters does nothing at all without it.
     */
    private FundFlowPresenter presenter;
    /**
     * The adapter and the item decoration are given this list. showFlowList may replace the
     * reference on a fresh load, so both are handed the current list again after every result.
     */
    private List<FundFlowBean.DataBean.FundFlowListBean> fundFlowList = new ArrayList<>();
    private FundFlowAdapter adapter;
    private FundFlowDialog detailDialog;
    private DateRangeHandler dateHandler;
    private DateRangeDialog2 dateDialog;
    private View emptyView;
    /**
     * True only from the moment a date range is picked until a reset. It decides whether
     * showFlowList shows the range tip group.
     */
    private boolean hasDateFilter;
    private String startDate;
    private String endDate;
    /**
     * Formats today's date as the default end of the date dialog's range.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ItemSpacingDecoration itemDecoration;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_cash_record;
    }

    @Override
    public void onFragmentResume(boolean isFirstResume) {
        super.onFragmentResume(isFirstResume);
    }

    /**
     * Runs once, on the first time the fragment is shown. Pull-to-refresh is turned off, so only
     * pull-up load-more is active. The first request follows a filter reset, so the page starts
     * with the default options.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.no_data_default_layout, null);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshFooter(getRefreshFooter());

        rvCashRecord.setLayoutManager(new LinearLayoutManager(baseActivity));
        adapter = new FundFlowAdapter(fundFlowList);
        rvCashRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        itemDecoration = new ItemSpacingDecoration(fundFlowList);
        rvCashRecord.addItemDecoration(itemDecoration);
        vNoData.setOnClickListener(this);

        resetFilters();
        //数据请求
        requestData();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_type, R.id.tv_fund_flow, R.id.tv_date_filter, R.id.tv_reset})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Built once, on the first tap, from the options the host set. Later taps reuse it
                // with its remembered selection until resetFilters clears it.
                if (typeDialog == null) {
                    if (typeOptions == null) return;
                    typeDialog = new BottomContentDialog(baseActivity, typeOptions);
                    typeDialog.setTitle("业务类型");
                    typeDialog.setOnConfirmListener(new BottomContentDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(int position, Object item) {
                            tvType.setText(typeOptions.get(position).getName());
                            // Only Integer items change the query. For any other item type the
                            // label still changes but no request is made.
                            if (item instanceof Integer) {
                                int type = (int) item;
                                if (presenter != null) {
                                    presenter.setQueryType(type);
                                }

                                requestData();
                            }

                        }
                    });
                }

                // Skips showing on a finishing or destroyed activity, so no dialog window is
                // attached to an activity that is going away.
                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    if (!typeDialog.isShowing()) {
                        typeDialog.show();
                    }
                }
                break;
            case R.id.tv_fund_flow:
                // Built lazily like the type dialog; if the option list is null, the tap does
                // nothing.
                if (fundFlowDialog == null) {
                    if (fundFlowOptions == null) return;
                    fundFlowDialog = new BottomContentDialog(baseActivity, fundFlowOptions);
                    fundFlowDialog.setTitle("资金流向");
                    fundFlowDialog.setOnConfirmListener(new BottomContentDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(int position, Object item) {
                            tvFundFlow.setText(fundFlowOptions.get(position).getName());
                            if (item instanceof Integer) {
                                int action = (int) item;
                                if (presenter != null) {
                                    presenter.setOffset(action);
                                }

                                requestData();
                            }
                        }
                    });
                }

                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    if (!fundFlowDialog.isShowing()) {
                        fundFlowDialog.show();
                    }
                }
                break;
            case R.id.tv_date_filter:
                // The dialog and its default range are fixed on the first tap. The range runs from
                // CalendarDateUtil's previous-month date to today, and later taps reopen the same
                // dialog.
                if (dateDialog == null) {
                    dateHandler = new DateRangeHandler(this);
                    startDate = CalendarDateUtil.getPreviousMonthDate(new Date(System.currentTimeMillis()));
                    endDate = dateFormat.format(new Date(System.currentTimeMillis()));
                    dateDialog = new DateRangeDialog2(baseActivity, dateHandler, "日期筛选", 1, startDate, endDate);
                    dateDialog.setIconVisible(false);
                }

                if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                    if (!dateDialog.isShowing()) {
                        dateDialog.show();
                    }
                }
                break;
            case R.id.tv_reset:
                // Clears only the date-filter state and then reloads; unlike resetFilters, it
                // keeps the type and direction choices. The reload runs only when a presenter is
                // set.
                hasDateFilter = false;
                groupTips.setVisibility(View.GONE);

                if (presenter != null) {
                    presenter.setStockCode("");
                    presenter.setMarketCode("");
                    requestData();
                }
                break;
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Built once and reused, and a tap while it is already open is ignored. position indexes
        // fundFlowList, which matches what the adapter holds because showFlowList hands the
        // adapter that same list.
        if (detailDialog == null) {
            detailDialog = new FundFlowDialog(baseActivity);
        }

        if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
            if (!detailDialog.isShowing()) {

                detailDialog.bindFundFlow(fundFlowList.get(position));
                detailDialog.show();
            }
        }
    }

    @Override
    public void showNoMoreData() {
        // Ends the load-more spinner and turns load-more off until the next requestData turns it
        // back on.
        stopRefresh2();
        refreshLayout.setEnableLoadMore(false);
        if (adapter != null) {
            adapter.L0(emptyView);
        }
    }

    private void stopRefresh2() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        if (adapter != null) {
            adapter.D0();
        }
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void showFlowList(List<FundFlowBean.DataBean.FundFlowListBean> fundFlowListBeans) {
        // The date tip shows only while a date range is active.
        groupTips.setVisibility(hasDateFilter ? View.VISIBLE : View.GONE);
        vNoData.setVisibility(View.GONE);
        hideLoading();
        stopRefresh2();

        if (presenter != null) {
            // Example: with 20 rows shown and a load-more page of 20, the list grows to 40. A
            // fresh request instead replaces it with the new page and drops the old rows.
            if (presenter.isLoadingMore()) {
                fundFlowList.addAll(fundFlowListBeans);
            } else {
                fundFlowList = fundFlowListBeans;
            }
        } else {
            fundFlowList = fundFlowListBeans;
        }

        if (itemDecoration != null) {
            itemDecoration.updateData(fundFlowList);
        }

        if (adapter != null) {
            adapter.R0(fundFlowList);
        }
    }

    @Override
    public void requestData() {
        // The null checks let the activity call this before onFirstVisible has built the adapter.
        showLoading();
        if (adapter != null) {
            adapter.D0();
        }

        if (refreshLayout != null) {
            // Re-enabled here because showNoMoreData turns it off once a list reaches its end.
            refreshLayout.setEnableLoadMore(true);
        }

        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void showErrorView(int error) {
        stopRefresh2();
        hideLoading();
        if (groupTips != null) {
            groupTips.setVisibility(View.GONE);
        }
        if (vNoData != null) {
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showLoading() {
        super.showLoading();
    }

    /**
     * Puts the presenter's query values back to their empty or zero defaults and sets each label
     * to its option list's first name, falling back to the first StockUtils entry when a list is
     * empty. It makes no request itself; callers follow it with requestData. Any exception is
     * printed and swallowed, so a reset that fails partway skips its remaining steps.
     */
    public void resetFilters() {
        try {
            if (presenter == null) return;
            presenter.setMarketCode("");
            presenter.setStockCode("");
            presenter.setQueryType(0);
            presenter.setOffset(0);
            if (tvType != null) {
                tvType.setText(typeOptions != null && typeOptions.size() > 0 ? typeOptions.get(0).getName() : StockUtils.businessTypes[0]);
            }
            if (tvFundFlow != null) {
                tvFundFlow.setText(fundFlowOptions != null && fundFlowOptions.size() > 0 ? fundFlowOptions.get(0).getName() : StockUtils.fundFlowDirections[0]);
            }
            hasDateFilter = false;
            if (groupTips != null) {
                groupTips.setVisibility(View.GONE);
            }
            if (typeDialog != null) {
                typeDialog.resetSelection();
            }
            if (fundFlowDialog != null) {
                fundFlowDialog.resetSelection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateViewData(int what, String err_info, String netError) {

    }

    public void setPresenter(FundFlowPresenter presenter) {
        this.presenter = presenter;
    }

    private BottomContentDialog typeDialog;
    /**
     * Starts empty rather than null, and setTypeOptions ignores null, so this list is never null.
     * An empty list still lets the type dialog be built.
     */
    private List<BottomContentBean> typeOptions = new ArrayList<>();

    public void setTypeOptions(List<BottomContentBean> typeOptions) {
        if (typeOptions == null) return;
        this.typeOptions = typeOptions;
    }

    private BottomContentDialog fundFlowDialog;
    /**
     * Unlike typeOptions, this setter accepts null, which the tap handler and resetFilters both
     * check for.
     */
    private List<BottomContentBean> fundFlowOptions = new ArrayList<>();

    public void setFundFlowOptions(List<BottomContentBean> fundFlowOptions) {
        this.fundFlowOptions = fundFlowOptions;
    }

    /**
     * Static and holding only a weak reference, so a pending message does not keep the fragment
     * alive; a message that arrives after the fragment is gone is dropped. Only what 1 is handled,
     * and it reads the range from the startDateText and endDateText bundle keys.
     */
    static class DateRangeHandler extends Handler {
        private WeakReference<CashRecordFragment> fragmentRef;

        public DateRangeHandler(CashRecordFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                String startDate = data.getString("startDateText");
                String endDate = data.getString("endDateText");
                CashRecordFragment fragment = fragmentRef.get();
                if (fragment == null) return;
                fragment.startDate = startDate;
                fragment.endDate = endDate;
                fragment.hasDateFilter = true;
                // The tip text joins the start and end dates with a tilde.
                fragment.tvResultTips.setText(String.format("%s~%s", startDate, endDate));

                if (fragment.presenter != null) {
                    fragment.presenter.setStockCode(startDate);
                    fragment.presenter.setMarketCode(endDate);
                }

                // Reloads with the new range and leaves the type and direction filters as they
                // were.
                fragment.requestData();
            }
        }
    }
}
