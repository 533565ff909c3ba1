/*
 * Shows the user's price alerts for one market as a paged, pull-to-refresh list whose rows can be
 * expanded, edited, deleted or opened as a stock page. The market comes from the "ListType"
 * argument, which loadData maps to alertType before sending request 709 with type, page, size and
 * user token, tagged with alertType. onResponse drops any reply whose tag differs from the current
 * alertType. A list reply replaces the rows on page 0 and appends them on later pages. A confirmed
 * delete queues request 77, and its reply resets to page 0 and reloads. pageIndex is shared state
 * that visibility, pull-refresh, load-more and the delete reply set before each loadData call.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.RequestContextFactory;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UserAlertListData;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.ResponseCodeParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserAlertListFragment extends BaseLazyLoadRecyclerListFragment implements View.OnClickListener, OnRefreshListener {
    /**
     * Sent as "page". At 0 a reply replaces the list, and above 0 a reply is appended.
     * onUserVisible, onPullRefresh and the delete reply reset it to 0, and onLoadMore increments
     * it.
     */
    private int pageIndex = 0;                  //当前页码
    /**
     * Sent as "size" on every list request.
     */
    private int pageSize = 20;                   //每页大小
    private int spareCount = 0;
    /**
     * Read from "ListType" in onCreate. It stays 0 when that key is absent, and then the switch in
     * loadData leaves alertType unchanged.
     */
    private int listType;                       //列表页面的类型(1->港股,2->美股,3->沪深)
    /**
     * Also used as the request tag, so onResponse can tell whether a reply belongs to the market
     * currently shown.
     */
    private int alertType;                      //预警股票类型(0->港股,1->美股,2->沪深)
    private String filterText = "";
    private String keyword = "";
    private String sortOrder= "";
    /**
     * Shown only when page 0 comes back with no rows, and hidden whenever rows arrive.
     */
    private View emptyView;

    @BindView(R.id.dataListView)
    LRecyclerView mRecyclerView;

    private AlertListAdapter adapter;

    public static UserAlertListFragment newInstance() {
        // The bundle is empty, so getInt("ListType") in onCreate returns 0 unless a caller adds
        // that key.
        Bundle args = new Bundle();
        UserAlertListFragment fragment = new UserAlertListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_user_alert;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null) {
            listType = bundle.getInt("ListType");
        }

    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Both steps must run before any reply arrives, because onResponse uses adapter and
        // emptyView without null checks.
        initRecyclerView();
        bindEmptyView(rootView);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        // Every time the page becomes visible it refetches from the first page, so the reply
        // replaces earlier rows rather than appending to them.
        pageIndex = 0;
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();

        // For example, listType 2 sets alertType 1 and logs "alert_unitedstates", so the request
        // goes out with type 1 and tag "1". Any other listType logs nothing and keeps the previous
        // alertType, which is 0 at first.
        switch (listType) {
            case 1:
                alertType = 0;
                StatisticsManager.recordEvent(baseActivity, "alert_hongkong");
                break;

            case 2:
                alertType = 1;
                StatisticsManager.recordEvent(baseActivity, "alert_unitedstates");
                break;

            case 3:
                alertType = 2;
                StatisticsManager.recordEvent(baseActivity, "alert_shsz");
                break;

            default:break;
        }

        requestAlertList();
    }

    @Override
    public void onResponse(int requestId, String response, String tag) {
        // A reply tagged for another market is ignored entirely, including the loading and refresh
        // cleanup below. For example, tag "0" is dropped after the list has switched to alertType
        // 1.
        if(!String.valueOf(alertType).equals(tag)) {
            return;
        }

        hideLoading();
        recyclerHost.stopRefresh("0");

        // Request 709 is the list fetch. It counts as data only when every level down to the list
        // is non-null and the list holds at least one row.
        if (requestId == 709) {
            UserAlertListData data = JsonResolver.parse(response, UserAlertListData.class);
            if (data != null && data.getData() != null && data.getData().getList() != null
                    && data.getData().getList().size() > 0) {

                emptyView.setVisibility(View.GONE);

                // Later pages are appended. Page 0 clears the list first, so a refresh or revisit
                // replaces the rows instead of duplicating them.
                if (pageIndex > 0) {
                    hideLoading();
                    adapter.addAll(data.getData().getList());
                } else {
                    clearList();
                    adapter.setDataList(data.getData().getList());
                }
            } else {
                // When a later page comes back empty, showEmpty runs but the empty view stays
                // hidden, so the rows already loaded stay on screen.
                showEmpty();
                if (pageIndex == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else if(requestId == 77) {
            // The reload starts again from page 0, so the list is rebuilt rather than appended.
            pageIndex = 0;
            loadData();
            // The result code is checked only after the reload has been sent, so the list is
            // refetched whether or not the delete succeeded. Any nonzero code shows a
            // delete-failed toast.
            int result = ResponseCodeParser.parseResultCode(response);
            if(result != 0) {
                ToastTool.showToast("删除失败");
            }
        }
    }

    private void bindEmptyView(View rootView) {
        emptyView = rootView.findViewById(R.id.emptyDataLayout);
    }

    private void initRecyclerView() {
        mRecyclerView.setFocusableInTouchMode(false);
        // recyclerHost supplies the context for both the adapter's inflater and the layout
        // manager.
        adapter = new AlertListAdapter(recyclerHost);

        // The LRecyclerView receives the LRecyclerViewAdapter wrapper, not the row adapter itself.
        // lRecyclerAdapter is a field inherited from the base fragment.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        mRecyclerView.setAdapter(lRecyclerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(recyclerHost));
    }

    /**
     * Reads alertType and pageIndex at call time, so loadData sets alertType first and callers set
     * pageIndex before calling loadData. type is passed as an int, while page and size are
     * converted to strings.
     */
    private void requestAlertList() {
        List<KeyValueData> datas = new ArrayList<>();
        datas.add(new KeyValueData("type", alertType));
        datas.add(new KeyValueData("page", pageIndex + ""));
        datas.add(new KeyValueData("size", pageSize + ""));
        datas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(709);
        requestContext.setKeyValueDatas(datas);
        // onResponse compares the reply's tag with this value.
        requestContext.setTag(String.valueOf(alertType));
        sendRequest(requestContext);
    }

    /**
     * Left empty. Pull-to-refresh goes through onPullRefresh instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    protected void onPageSelected(int selectedPageIndex) {

    }

    @Override
    protected void onPullRefresh() {
        pageIndex = 0;
        loadData();
    }

    @Override
    protected void onLoadMore() {
        // The increment happens before the request, so it asks for the next page, and onResponse
        // appends the result because pageIndex is now above 0.
        pageIndex++;
        loadData();
    }

    @Override
    public void onError(int requestId, Exception ex) {
        super.onError(requestId, ex);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * mContext and mDataList belong to RecyclerListBaseAdapter. Each entry in mDataList is read as
     * a UserAlertListData ListBean.
     */
    private class AlertListAdapter extends RecyclerListBaseAdapter {
        public AlertListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            return new AlertItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.user_alert_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final UserAlertListData.DataBean.ListBean data = mDataList.get(position);
            final AlertItemViewHolder viewHolder = (AlertItemViewHolder) holder;

            // Name and code are joined by two tab characters.
            viewHolder.stockNameText.setText(data.getStockName() + "\t\t" + data.getStockCode());

            // Each of the four threshold rows is hidden when its value is empty or exactly the
            // string "0". A value such as "0.0" does not equal "0", so it is shown.
            if(StringUtils.isEmpty(data.getMaxPrice()) || "0".equals(data.getMaxPrice())) {
                viewHolder.maxPriceLayout.setVisibility(View.GONE);
            } else {
                viewHolder.maxPriceValue.setText(data.getMaxPrice());
                viewHolder.maxPriceLayout.setVisibility(View.VISIBLE);
            }

            if(StringUtils.isEmpty(data.getMinPrice()) || "0".equals(data.getMinPrice())) {
                viewHolder.minPriceLayout.setVisibility(View.GONE);
            } else {
                viewHolder.minPriceValue.setText(data.getMinPrice());
                viewHolder.minPriceLayout.setVisibility(View.VISIBLE);
            }

            if(StringUtils.isEmpty(data.getMaxUpdownRate()) || "0".equals(data.getMaxUpdownRate())) {
                viewHolder.maxRateLayout.setVisibility(View.GONE);
            } else {
                viewHolder.maxRateValue.setText(data.getMaxUpdownRate());
                viewHolder.maxRateLayout.setVisibility(View.VISIBLE);
            }

            if(StringUtils.isEmpty(data.getMinUpdownRate()) || "0".equals(data.getMinUpdownRate())) {
                viewHolder.minRateLayout.setVisibility(View.GONE);
            } else {
                viewHolder.minRateValue.setText(data.getMinUpdownRate());
                viewHolder.minRateLayout.setVisibility(View.VISIBLE);
            }

            // The warning and announcement rows are visible only when their flag is set. Whenever
            // one of them is visible, its value reads "已开启".
            viewHolder.warningLayout.setVisibility(data.isHasWarn() ? View.VISIBLE : View.GONE);
            viewHolder.announceLayout.setVisibility(data.isHasAnnounce() ? View.VISIBLE : View.GONE);
            viewHolder.warningValue.setText(data.isHasWarn() ? "已开启" : "未开启");
            viewHolder.announceValue.setText(data.isHasAnnounce() ? "已开启" : "未开启");

            // Listeners are set again on every bind because holders are recycled across rows.
            // Tapping the header toggles the expandable section.
            viewHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.expandLayout.toggle();
                }
            });

            viewHolder.expandLayout.setOnExpansionUpdateListener(new ExpandableLayout.ExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction) {
                    // The right-pointing arrow shows only when the section is fully collapsed, at
                    // a fraction of exactly 0. Any partial or full expansion shows the down arrow.
                    if(0.0f == expansionFraction) {
                        viewHolder.leftImage.setImageResource(R.drawable.yujing_more_right);
                    } else {
                        viewHolder.leftImage.setImageResource(R.drawable.yujing_more_down);
                    }
                }
            });

            // All three clickable views route to the fragment's onClick and carry this row's
            // ListBean in their tag. confirmDelete, openAlertSetting and openStockPage read that
            // bean back.
            viewHolder.stockNameText.setOnClickListener(UserAlertListFragment.this);
            viewHolder.stockNameText.setTag(data);

            viewHolder.deleteButton.setOnClickListener(UserAlertListFragment.this);
            viewHolder.deleteButton.setTag(data);

            viewHolder.editButton.setOnClickListener(UserAlertListFragment.this);
            viewHolder.editButton.setTag(data);
        }
    }

    /**
     * Holds the views of one alert row. The thresholds, warning and announcement rows sit inside
     * the expandable section.
     */
    class AlertItemViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private LinearLayout topLayout;         //顶部布局
        private TextView stockNameText;         //股票名称

        private ImageView leftImage;            //展开/收起图标
        private TextView deleteButton;          //删除按钮
        private TextView editButton;            //编辑按钮

        private ExpandableLayout expandLayout;//可收合的扩展布局

        private View bottomView;

        private TextView maxPriceLabel;         //最高价格页签
        private TextView maxPriceValue;         //最高价格值

        private TextView minPriceLabel;         //最低价格页签
        private TextView minPriceValue;         //最低价格值

        private TextView maxRateLabel;          //最大涨跌幅页签
        private TextView maxRateValue;          //最大涨跌幅值

        private TextView minRateLabel;          //最小涨跌幅页签
        private TextView minRateValue;          //最小涨跌幅值

        private TextView warningLabel;          //量化预警页签
        private TextView warningValue;          //量化预警值

        private TextView announceLabel;         //公告提醒页签
        private TextView announceValue;         //公告提醒值

        private LinearLayout maxPriceLayout;    //最高价格布局
        private LinearLayout minPriceLayout;    //最低价格布局
        private LinearLayout maxRateLayout;     //最大涨跌幅布局
        private LinearLayout minRateLayout;     //最小涨跌幅布局
        private LinearLayout warningLayout;     //量化预警布局
        private LinearLayout announceLayout;    //公告提醒布局

        /**
         * Every child view is looked up once per holder, so binding only sets text, visibility and
         * listeners.
         */
        public AlertItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            leftImage = (ImageView) itemView.findViewById(R.id.leftImg);
            topLayout = (LinearLayout) itemView.findViewById(R.id.topViewRlayout);
            stockNameText = (TextView) itemView.findViewById(R.id.stockNmae);
            deleteButton = (TextView) itemView.findViewById(R.id.deleteBtn);
            editButton = (TextView) itemView.findViewById(R.id.editBtn);

            expandLayout = (ExpandableLayout) itemView.findViewById(R.id.expand_layout);

            maxPriceLabel = (TextView) itemView.findViewById(R.id.maxPriceTxt);
            maxPriceValue = (TextView) itemView.findViewById(R.id.maxPriceValueTxt);

            minPriceLabel = (TextView) itemView.findViewById(R.id.minPriceTxt);
            minPriceValue = (TextView) itemView.findViewById(R.id.minPriceValueTxt);

            maxRateLabel = (TextView) itemView.findViewById(R.id.maxUpdownRateTxt);
            maxRateValue = (TextView) itemView.findViewById(R.id.maxUpdownRateValueTxt);

            minRateLabel = (TextView) itemView.findViewById(R.id.minUpdownRateTxt);
            minRateValue = (TextView) itemView.findViewById(R.id.minUpdownRateValueTxt);

            warningLabel = (TextView) itemView.findViewById(R.id.QuantitativeWarningTxt);
            warningValue = (TextView) itemView.findViewById(R.id.QuantitativeWarningValueTxt);

            announceLabel = (TextView) itemView.findViewById(R.id.announcementRemindTxt);
            announceValue = (TextView) itemView.findViewById(R.id.announcementRemindValueTxt);

            maxPriceLayout = (LinearLayout) itemView.findViewById(R.id.maxPriceLlayout);
            minPriceLayout = (LinearLayout) itemView.findViewById(R.id.minPriceLlayout);
            maxRateLayout = (LinearLayout) itemView.findViewById(R.id.maxUpdownRateLlayout);
            minRateLayout = (LinearLayout) itemView.findViewById(R.id.minUpdownRateLlayout);
            warningLayout = (LinearLayout) itemView.findViewById(R.id.QuantitativeWarningLlayout);
            announceLayout = (LinearLayout) itemView.findViewById(R.id.announcementRemindLlayout);

            bottomView = itemView.findViewById(R.id.bottomView);
        }
    }

    /**
     * Dispatches on the view id. The ids are the ones the holder looks up for its delete button,
     * edit button and stock name.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteBtn:
                confirmDelete(v);
                break;

            case R.id.editBtn:
                openAlertSetting(v);
                break;

            case R.id.stockNmae:
                openStockPage(v);
                break;

            default:break;
        }
    }

    /**
     * Deletion happens only after the user confirms the dialog. Request 77 carries the row's
     * innerCode and the current alertType as its tag, and it is queued through recyclerHost's
     * request cache rather than sendRequest. Its reply comes back to onResponse, which reloads the
     * list.
     */
    private void confirmDelete(View v) {
        final UserAlertListData.DataBean.ListBean item = (UserAlertListData.DataBean.ListBean) v.getTag();
        DialogTool.showConfirmDialog("确认删除该提醒？", null, new DialogTool.DialogClickListener() {
            @Override
            public void onDialogClick() {
                ActivityRequestContext requestContext = new ActivityRequestContext(77);
                requestContext.setInnerCode(item.getInnerCode());
                requestContext.setTag(String.valueOf(alertType));
                recyclerHost.addRequestToRequestCache(requestContext);
            }
        }, true);
    }

    /**
     * Builds a request context from the row's inner code, stock code, name and market. It adds the
     * in and out descriptions as buy and sell text, then opens AlertStockActivity with that
     * context.
     */
    private void openAlertSetting(View v) {
        UserAlertListData.DataBean.ListBean item = (UserAlertListData.DataBean.ListBean) v.getTag();
        ActivityRequestContext requestContext =
                RequestContextFactory.create(-1, item.getInnerCode(), item.getStockCode(), item.getStockName(), item.getMarket());
        requestContext.setBuyTxt(item.getInDesc());
        requestContext.setSellTxt(item.getOutDesc());
        requestContext.setStockCode(item.getStockCode());
        baseActivity.moveNextActivity(AlertStockActivity.class, requestContext);
    }

    /**
     * The raw market is passed twice: once converted by MarketTypeResolver and once as is,
     * together with the row's codes and name.
     */
    private void openStockPage(View v) {
        UserAlertListData.DataBean.ListBean item = (UserAlertListData.DataBean.ListBean) v.getTag();
        StockNavigator.openStock(MarketTypeResolver.resolveMarketType(item.getMarket()), item.getInnerCode(), item.getStockCode(), item.getStockName(), item.getMarket());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }
}
