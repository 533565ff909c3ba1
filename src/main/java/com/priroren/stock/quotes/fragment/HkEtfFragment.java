/*
 * Shows a paged ETF list for the list type passed in the "type" argument, with a header holding a
 * collapsible notice and a filter toggle. initView reads the type and builds the adapter, sends
 * the first request, wires pull-to-refresh, load-more and row clicks, and inflates the header. The
 * fields pageIndex, isRefresh and filterMode are shared state. requestHkEtfData reads them to
 * build each request, and its callbacks read them again. Refresh goes back to page 0, load-more
 * moves one page ahead, and a filter tap flips filterMode and then refreshes. A response fills the
 * rows, the reserved title and the notice for the matching list type.
 */
package com.priroren.stock.quotes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.model.HKETFBean;
import com.priroren.stock.quotes.adapter.HKETFAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.network.ServiceFactory;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HkEtfFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_smart_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays 0 when no arguments are set; sent as the first request argument and compared with each
     * titlelist entry's listtype.
     */
    private int type; // 列表类型，由参数传入
    private HKETFAdapter hkEtfAdapter;

    private int pageIndex = 0; // 页数
    /**
     * Starts true, so the first response takes the refresh branch and a failed first request
     * leaves pageIndex at 0.
     */
    private boolean isRefresh = true; // 是否刷新

    @BindView(R.id.ll_hk_etf_alert)
    LinearLayout llAlert;
    @BindView(R.id.tv_hk_et_alert_title)
    TextView tvAlertTitle; // 标题
    @BindView(R.id.iv_hk_et_alert_arrow)
    ImageView ivAlertArrow;
    @BindView(R.id.tv_hke_tf_alert_content)
    TextView tvAlertContent; // 文字内容
    /**
     * These header views are found in initHeaderView rather than bound by annotation.
     */
    private RelativeLayout rlAlertContainer;
    private TextView tvReservedTitle; // 标题
    private TextView tvAlertSubtitle; // 提示标题
    private RelativeLayout rlAlertToggle;
    private ImageView ivAlertToggle; // 箭头
    private ImageView ivFilterToggle; // 筛选按钮
    private boolean alertExpanded = false; // 标识Alert是否展开
    /**
     * Sent as the second request argument; flipped only in onClick.
     */
    private int filterMode = 0; // 筛选开关，0 或 1
    private int sortType; // 标题为涨跌幅时为1

    /**
     * The type travels in the fragment's arguments under "type" and is read back in initAdapter.
     */
    public static Fragment newInstanceWithType(int type) {
        Fragment fragment = new HkEtfFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // initAdapter must run first: it sets type for the request and creates hkEtfAdapter, which
        // the listeners and the header both use.
        initAdapter();
        requestHkEtfData(); // 更新数据
        initListeners(); // 初始化Listeners
        initHeaderView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hk_etf;
    }

    @Override
    public void netChanged(boolean netStatus) {
        super.netChanged(netStatus);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void updateViewData(int hqType, String stockcode, String market) {

    }

    private void initAdapter() {
        if (getArguments() != null) {
            // getInt returns 0 if the key is absent.
            type = getArguments().getInt("type");
        }
        hkEtfAdapter = new HKETFAdapter(new ArrayList<>());
        recyclerView.setAdapter(hkEtfAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void requestHkEtfData() {
        ApiObserver h = new ApiObserver<HKETFBean>() {
            @Override
            public void onSuccess(HKETFBean data) {
                // Both spinners are stopped before the null check, so a null response still ends
                // whichever of refresh or load-more was running.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (data == null) {
                    return;
                }
                // sortType is set to 1 only when the reserved title is exactly "涨跌幅"; no other
                // branch in this class assigns it.
                if (data.getReservedtitle().equals("涨跌幅")) {
                    sortType = 1;
                }
                tvReservedTitle.setText(data.getReservedtitle());
                List<HKETFBean.ListsBean> lists = data.getLists();
                List<HKETFBean.TitlelistBean> titlelist = data.getTitlelist();
                // A refresh replaces the rows and load-more appends them; a filter change resets
                // isRefresh, so it replaces the rows too.
                if (isRefresh) {
                    hkEtfAdapter.R0(lists);
                } else {
                    hkEtfAdapter.i(lists);
                }

                // 找到与当前类型匹配的标题信息
                for (int i = 0; i < titlelist.size(); i++) {
                    // Only the first entry whose listtype equals type is used, because of the
                    // break; if none matches, the notice keeps its earlier visibility. Example:
                    // with type 2 and entries of listtype 1 and 2, the second entry drives the
                    // notice.
                    HKETFBean.TitlelistBean titleListBean = titlelist.get(i);
                    int listtype = titleListBean.getListtype();
                    if (type != listtype) {
                        continue;
                    }
                    // A null or empty infodetail hides the notice container; otherwise the detail
                    // text and infotitle fill the header and the expanded notice.
                    if (titleListBean.getInfodetail() != null && !titleListBean.getInfodetail().equals("")) {
                        rlAlertContainer.setVisibility(View.VISIBLE);
                        tvAlertContent.setText(titleListBean.getInfodetail());
                        tvAlertSubtitle.setText(titleListBean.getInfotitle());
                        tvAlertTitle.setText(titleListBean.getInfotitle());
                        // The question icon is added to both titles only when the title text
                        // contains that phrase.
                        if (tvAlertTitle.getText().toString().contains("什么是杠杆ETF")) {
                            tvAlertTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.question, 0, 0, 0);
                            tvAlertSubtitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.question, 0, 0, 0);
                        }
                    } else {
                        rlAlertContainer.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            @Override
            public void onError(ApiException e) {
                // Example: at page 2 a load-more sends page 3; on failure pageIndex drops back to
                // 2, so the next load-more asks for page 3 again. A failed refresh keeps page 0.
                if (!isRefresh) {
                    pageIndex -= 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        };
        // The arguments are read from the fields when the request is built, so the callers set
        // isRefresh and pageIndex before calling.
        ServiceFactory.getNewsService().requestHkEtfList(type, filterMode, pageIndex, 100)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(h);
        mDisposables.add(h);

    }

    private void initHeaderView() {
        // Inflated with no parent view; its views are kept in fields so later responses and clicks
        // can reach them.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_hk_etf_fra, null);
        tvAlertSubtitle = header.findViewById(R.id.tv_hk_et_alert_subtitle);
        rlAlertToggle = header.findViewById(R.id.rl_alert_toggle);
        ivAlertToggle = header.findViewById(R.id.arrowImg);
        ivFilterToggle = header.findViewById(R.id.ivSore);
        // The toggle arrow starts selected even though alertExpanded starts false.
        ivAlertToggle.setSelected(true);
        rlAlertContainer = header.findViewById(R.id.rl_alert);
        tvReservedTitle = header.findViewById(R.id.tv_reserved_title);
        // The header title, the toggle row, the filter icon, the subtitle and the bound notice
        // panel all route to onClick.
        tvReservedTitle.setOnClickListener(this);
        rlAlertToggle.setOnClickListener(this);
        ivFilterToggle.setOnClickListener(this);
        tvAlertSubtitle.setOnClickListener(this);
        llAlert.setOnClickListener(this);
        hkEtfAdapter.l(header);
        // The background color follows MyApplicationLike.isDaySkin(), picking the day or night
        // variant.
        refreshLayout.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDaySkin() ? R.color.color_F5F6FA_day : R.color.color_F5F6FA_night));
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        hkEtfAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row at position is cast to ListsBean; detailmarket is turned into a string once
            // for the market-code lookup and again as the market argument.
            HKETFBean.ListsBean listsBean = (HKETFBean.ListsBean) hkEtfAdapter.G().get(position);
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(listsBean.getDetailmarket())), listsBean.getInnercode(),
                    listsBean.getStockcode(), listsBean.getStockname(), String.valueOf(listsBean.getDetailmarket()));
        });
    }

    // 刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        // Sets both flags so the response uses the refresh branch from page 0.
        isRefresh = true;
        pageIndex = 0;
        requestHkEtfData();
    }

    // 加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // pageIndex goes up before the request and is rolled back if the request fails.
        pageIndex += 1;
        requestHkEtfData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_alert_toggle:
            case R.id.tv_hk_et_alert_subtitle:
            case R.id.ll_hk_etf_alert:
                // Example: alertExpanded starts false, so the first tap shows llAlert and marks
                // the arrow selected, and the next tap hides it. Tapping the shown panel itself
                // also closes it.
                if (alertExpanded) { // 要收起
                    alertExpanded = false;
                    ivAlertToggle.setSelected(false);
                    llAlert.setVisibility(View.GONE);
                } else { // 要展开
                    alertExpanded = true;
                    ivAlertToggle.setSelected(true);
                    llAlert.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivSore: // 过滤按钮
            case R.id.tv_reserved_title:
                // When offline, a toast is shown and the method returns, so filterMode, the icon
                // and the list stay as they were.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastTool.showToast("网络异常");
                    return;
                }
                // filterMode alternates between 0 and 1, and the icon's selected state follows it.
                if (filterMode == 0) {
                    filterMode = 1;
                    ivFilterToggle.setSelected(true);
                } else {
                    filterMode = 0;
                    ivFilterToggle.setSelected(false);
                }
                // A filter change goes back to page 0 and replaces the rows.
                onRefresh(refreshLayout);
                break;
        }
    }
}
