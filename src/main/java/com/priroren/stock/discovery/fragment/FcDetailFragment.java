/*
 * Shows one market's financial-report calendar, either announced or pending reports, as a paged
 * list with pull-to-refresh and load-more, and lets the user add or remove a system calendar
 * reminder for each row. initView reads market and type from the arguments, builds the adapter and
 * starts the first loadData. Refresh, load-more, a regained connection, a retry click and a
 * FCanlendarEvent all set page and isFirstPage and then call loadData. The success and error
 * callbacks read those two shared fields, so they must be set before each call. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.priroren.stock.discovery.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.OnToggleListener;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.discovery.bean.FCanlendarEvent;
import com.priroren.stock.discovery.bean.FcDetailBean;
import com.priroren.stock.adapter.FinanceReportAdapter;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.ReminderUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.ObjectParams;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FcDetailFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FinanceReportAdapter adapter;

    /**
     * Market code from the arguments; only "HK" is told apart, and every other value, null
     * included, maps to the "us" segment of the stored-value keys.
     */
    private String market;
    private int type;
    /**
     * Holds only the most recently loaded page, not every row shown; markShowTime and the
     * cross-page date check both work on it.
     */
    private List<FcDetailBean.DataBean> dataList;
    // 是否是第一页
    private boolean isFirstPage = true;
    // 页码
    private int page = 0;
    // 每页数据量
    private int pageSize = 20;
    /**
     * Sent to the server as 0 when true and 1 when false; only changeShowAllDataStatus changes it.
     */
    private boolean showAllData = true;

    @Override
    public void requestData() {

    }

    @Override
    public void updateViewData(int marketId, String innerCode, String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_detail;
    }

    @Override
    protected void initView(View parentView) {
        // Order matters: type must be read before the adapter is built, because the adapter takes
        // it. initListeners needs both the adapter and refreshLayout to exist. Without arguments,
        // market stays null and type stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            market = bundle.getString("key_market");
            type = bundle.getInt("KEY_TYPE"); // 0 已公布 , 1 待公布
        }

        adapter = new FinanceReportAdapter(type);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        /* 初始化监听 */
        initListeners();

        /* 初始化下拉刷新 */
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        /* 设置隐藏显示页面 */
        setTipView(refreshLayout);
        // The loading tip stays until finishRefreshing hides it from either network callback.
        getTipsHelper().showLoading(true, true);

        loadData();

        // The key is built from market and type. For example, "HK" with type 0 gives
        // "xuangu.financialcalendar.hkannounced", and any other market with type 1 gives
        // "xuangu.financialcalendar.ustobeannounced".
        MarketKeyUtil.clearStoredValue(getContext(),"xuangu.financialcalendar."+("HK".equals(market)?"hk":"us")+(type==0?"announced":"tobeannounced"));
        // Paired with the unregister in onDestroy, so changeShowAllDataStatus stops receiving
        // events once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void netChanged(boolean isConnected) {
        super.netChanged(isConnected);
        // Only a regained connection reloads; autoRefresh runs the refresh listener, so onRefresh
        // resets to page 0.
        if (refreshLayout != null && isConnected) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Clicking the stock's block opens the stock. Any other child view toggles a calendar reminder, and the
     * view's selected state is taken as the reminder's current on/off state.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FcDetailBean.DataBean dataBean = (FcDetailBean.DataBean) adapter.G().get(position);
        if(view.getId() == R.id.rl_stock_layout_fc){
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(dataBean.getMarket())),
                    String.valueOf(dataBean.getInnerCode()), dataBean.getStockCode(),
                    dataBean.getStockName(), String.valueOf(dataBean.getMarket()));
        } else {
            // Reminders work only in a SystemBasicActivity host; in any other host, tapping these
            // child views does nothing.
            if(getActivity() != null && getActivity() instanceof SystemBasicActivity) {
                ((SystemBasicActivity)getActivity()).checkPermission(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},  new OnToggleListener() {
                    @Override
                    public void onToggled(boolean isSuccess) {
                        if(isSuccess){
                            // Runs after permission is granted but before the calendar change.
                            // "close" (view selected, reminder being removed) or "open" reflects
                            // the action attempted, not whether it worked. The key always uses the
                            // tobeannounced segment, whatever type is.
                            MarketKeyUtil.storeValueWithParams(getContext(),"xuangu.financialcalendar."+("HK".equals(market)?"hk":"us")+".tobeannounced.add", "lable",new ObjectParams("lable", view.isSelected()?"close":"open").getParams());

                            if (view.isSelected()) {
                                // Delete and add pass the same title and the same time from
                                // parseDateTimeMillis(reportDate, remindTime), so both describe
                                // the event identically.
                                if (ReminderUtils.deleteCalendarEvent(getContext(), dataBean.getTitle(),
                                        StringUtil.parseDateTimeMillis(dataBean.getReportDate(), dataBean.getRemindTime()))) {
                                    ToastTool.showToast("已取消日历提醒");
                                    // The selected state flips only on success, so a failed delete
                                    // leaves the row marked as reminded.
                                    view.setSelected(false);
                                } else {
                                    ToastTool.showToast("取消日历提醒失败");
                                }
                            } else {
                                if (ReminderUtils.addCalendarEvent(getContext(), dataBean.getTitle(), dataBean.getTitle(),
                                        StringUtil.parseDateTimeMillis(dataBean.getReportDate(), dataBean.getRemindTime()), 0)) {
                                    ToastTool.showToast("已添加到系统日历");
                                    // On success the view becomes selected; a failed add leaves it
                                    // unselected, so the next tap tries to add again.
                                    view.setSelected(true);
                                } else {
                                    ToastTool.showToast("添加系统日历失败");
                                }
                            }
                        }else{
                            ToastTool.showToast("拒绝权限无法使用此功能");
                        }
                    }
                });
            }

        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request. If this load-more fails, onError steps it back so
        // the next attempt asks for the same page.
        page += 1;
        isFirstPage = false;
        loadData();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both fields makes the success callback replace the rows instead of appending.
        page = 0;
        isFirstPage = true;
        loadData();
    }

    private void loadData() {
        // A new observer is made per request. Its callbacks read page, isFirstPage and showAllData
        // when they run, not when the request starts, so changing them mid-request changes how the
        // result is applied.
        ApiObserver<FcDetailBean> apiObserver = new ApiObserver<FcDetailBean>() {
            @Override
            public void onSuccess(FcDetailBean data) {
                finishRefreshing();
                if (data != null && data.getData() != null) {
                    dataList = data.getData();

                    // 第一项显示时间，日期与前一项相同的不显示时间
                    markShowTime(dataList);
                    // With pageSize 20, a first page of 13 rows turns load-more off, while a full
                    // 20 leaves it on.
                    if (isFirstPage) {
                        // createEmptyView inflates a new view on every call, so each null check
                        // and the use after it inflate two separate views.
                        if (createEmptyView() != null) {
                            adapter.J0(createEmptyView());
                        }
                        adapter.R0(dataList);
                        refreshLayout.setNoMoreData(dataList.size() < pageSize);

                        if (createEmptyView() != null) {
                            adapter.J0(createEmptyView());
                        }
                    } else {
                        // 注意, 如果是加载下一页的数据, 需要进行对比
                        List previousList = adapter.G();
                        int count = previousList.size();
                        // Continues the date grouping across pages. If the last row of
                        // previousList is dated D and the new first row is also D, that row's time
                        // is hidden. A different date leaves the true that markShowTime set.
                        if (count > 0 && dataList.size() > 0 &&
                                ((FcDetailBean.DataBean)previousList.get(count - 1)).getReportDate() != null &&
                                dataList.get(0).getReportDate().equals(((FcDetailBean.DataBean)previousList.get(count - 1)).getReportDate())) {
                            dataList.get(0).setShowTime(false);
                        }
                        if (dataList != null && dataList.size() > 0) {
                            if (page > 0) {
                                adapter.i(dataList);
                            }
                        } else {
                            if (createEmptyView() != null) {
                                adapter.J0(createEmptyView());
                            }
                        }
                        // Load-more stays on only for a full page: 20 of 20 keeps it, 19 ends it.
                        if(dataList != null && dataList.size() >= pageSize){
                            refreshLayout.setNoMoreData(false);
                        }else {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                }else {
                    // A null body or null list takes this path and leaves page as it is, even
                    // after a load-more.
                    if (createEmptyView() != null) {
                        adapter.J0(createEmptyView());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                finishRefreshing();
                // The error view is shown only when no rows are shown and page is 0, so a failed
                // refresh over existing rows keeps them visible.
                if (adapter.G().size() == 0 && page == 0 &&createErrorView() != null) {
                    adapter.J0(createErrorView());
                }
                // Undoes the increment from onLoadMore: a failed request for page 3 sets page back
                // to 2, so the next load-more asks for 3 again.
                if (!isFirstPage && page > 0) {
                    page -= 1;
                }
            }
        };
        // market, type, the current page and pageSize 20 go with a last argument of 0 for all data
        // or 1 otherwise.
        ServiceFactory.getQuoteService().getFinanceCalendar(market, type, page, pageSize, showAllData ? 0 : 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(apiObserver);
        // 记得管理生命周期，放到管理类中进行管理
        mDisposables.add(apiObserver);
    }

    // 第一项显示时间，日期与前一项相同的不显示时间
    private void markShowTime(List<FcDetailBean.DataBean> dataList) {
        // Only the first row is forced to show its time. A later row is set to hide it when its
        // reportDate equals the previous row's; otherwise it is left as received. For example,
        // dates A, A, B give row 0 true, row 1 false and row 2 untouched.
        for (int i = 0; i < dataList.size(); i ++) {
            if (i > 0) {
                FcDetailBean.DataBean item = dataList.get(i);
                FcDetailBean.DataBean pre = dataList.get(i - 1);
                if (item.getReportDate().equals(pre.getReportDate())) {
                    item.setShowTime(false);
                }
            } else {
                dataList.get(0).setShowTime(true);
            }
        }
    }

    private void finishRefreshing() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (refreshLayout != null) {
            // isRefreshing tells which animation to close. A pull-to-refresh is finished as a
            // refresh; anything else, including the first load and event-driven reloads, is
            // finished as a load-more.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

    }

    private View createEmptyView() {
        // Returns null once the fragment has no context, which is why every caller checks for
        // null.
        if (getContext() != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, null, false);
            TextView tvEmpty = view.findViewById(R.id.tv_empty_content);
            tvEmpty.setText("暂无财报消息");
            return view;
        } else {
            return null;
        }
    }

    private View createErrorView() {
        if (getContext() != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_network_error, null, false);
            // The retry button goes through autoRefresh, so a retry always restarts at page 0.
            view.findViewById(R.id.btn_refresh).setOnClickListener(this::onRetryClick);
            return view;
        } else {
            return null;
        }
    }

    private void onRetryClick(View view) {
        refreshLayout.autoRefresh();
    }

    public static Fragment newInstance(String market, int type) {
        Fragment fragment = new FcDetailFragment();
        Bundle bundle = new Bundle();
        // These keys must stay identical to those read in initView; otherwise the fragment falls
        // back to a null market and type 0.
        bundle.putString("key_market", market);
        bundle.putInt("KEY_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    // 显示全部数据状态改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShowAllDataStatus(FCanlendarEvent event) {
        // Delivered on the main thread. A filter change reloads from page 0 with the new
        // showAllData, so a successful reply replaces the rows.
        if (event == null) {
            return;
        }
        page = 0;
        isFirstPage = true;
        showAllData = event.isShowAllData();
        loadData();
    }
}
