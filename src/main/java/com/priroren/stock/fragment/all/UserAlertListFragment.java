/*
 * Shows the user's stock alerts for one market as a paged list of expandable rows, and lets each
 * row open the stock, open its alert settings or delete the alert. requestData maps listType to
 * alertType and queues request 709 with the current pageIndex. updateViewData accepts only
 * responses tagged with the current alertType, and either replaces the adapter's rows (page 0) or
 * appends to them. Pull-to-refresh and each return to the fragment restart at page 0, load-more
 * advances pageIndex, and a failed 709 request rolls it back. A delete (request 77) triggers a
 * reload from page 0.
 */
package com.priroren.stock.fragment.all;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.pager.AlertStockActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UserAlertListData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.StockPushParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户预警提醒列表
 */
public class UserAlertListFragment extends BaseLazyLoadRecyclerListFragment implements View.OnClickListener {
    @BindView(R.id.lrc)
    LRecyclerView mRecyclerView;
    /**
     * Wrapped in the LRecyclerViewAdapter kept in the base class field adapter; rows are replaced,
     * appended and cleared through this inner adapter.
     */
    private AlertListAdapter adapter5;
    private int alertType;
    private int listType;
    private int loadedCount=0;
    /**
     * Zero-based page sent as "page"; a response for page 0 replaces the list, any higher page
     * appends to it.
     */
    private int pageIndex = 0;//默认从0开始
    /**
     * Sent as "size" with every list request.
     */
    private int pageSize = 20;
    private String keyword = "";
    private String sortField = "";
    private String sortOrder = "";
    /**
     * The ll_empty view, shown only when page 0 comes back with no rows.
     */
    private View emptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_alert;
    }

    @Override
    protected void onPullRefresh() {
        // Resetting to 0 makes the next response replace the rows instead of appending.
        pageIndex = 0;
        requestData();
    }

    @Override
    protected void onLoadMoreData() {
        // pageIndex is advanced before the request is made and is rolled back in
        // responseErrorCallBack if the request fails.
        pageIndex++;
        requestData();
    }

    @Override
    protected void onItemClicked(int viewType) {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initRecyclerView();
        initEmptyView(view);
    }

    private void initRecyclerView() {
        //取消RecyclerView焦点
        mRecyclerView.setFocusableInTouchMode(false);
        adapter5 = new AlertListAdapter(baseActivity);
        // The LRecyclerView receives the wrapper, not adapter5 itself.
        adapter = new LRecyclerViewAdapter(adapter5);
        mRecyclerView.setAdapter(adapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(baseActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void initEmptyView(View view) {
        emptyView = view.findViewById(R.id.ll_empty);
    }

    public static UserAlertListFragment newInstance() {
        Bundle args = new Bundle();
        UserAlertListFragment fragment = new UserAlertListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            // Bundle.getInt returns 0 when "ListType" is absent, as with the empty bundle built by
            // newInstance.
            listType = bundle.getInt("ListType");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Data is requested every time the fragment becomes visible again, not only the first
        // time, starting again from the first page.
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Makes the list the target of the tips helper before showing the loading state;
        // updateViewData hides it when a matching response arrives.
        setTipView(mRecyclerView);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true, true);
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // listType 1, 2 and 3 map to alertType 0, 1 and 2, and each clears its own stored value
        // through MarketKeyUtil; any other listType leaves alertType unchanged (0 until first set)
        // and clears nothing.
        switch(listType){
            case 1:
                alertType=0;
                MarketKeyUtil.clearStoredValue(subActivity,"alert_hongkong");
                break;
            case 2:
                alertType=1;
                MarketKeyUtil.clearStoredValue(subActivity,"alert_unitedstates");
                break;
            case 3:
                alertType=2;
                MarketKeyUtil.clearStoredValue(subActivity,"alert_shsz");
                break;
        }
        // alertType must be set before this call, since it is both the "type" parameter and the
        // request tag.
        requestAlertList();
    }

    private void requestAlertList() {
        List<KeyValueData> paramsList1 = new ArrayList<>();
        // type goes in as an int, while page and size are turned into strings.
        paramsList1.add(new KeyValueData("type", alertType));
        paramsList1.add(new KeyValueData("page", "" + pageIndex));
        paramsList1.add(new KeyValueData("size", "" + pageSize));
        paramsList1.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        ActivityRequestContext activityRequestContextOne = new ActivityRequestContext();
        activityRequestContextOne.setRequestID(709);
        activityRequestContextOne.setKeyValueDatas(paramsList1);
        // The tag lets updateViewData drop responses meant for a different alertType; for example,
        // with alertType 1, a response tagged "0" is ignored.
        activityRequestContextOne.setTag(String.valueOf(alertType));
        // Queued through the fragment's own request cache; results come back through
        // updateViewData or responseErrorCallBack.
        addRequestToRequestCache(activityRequestContextOne);
    }

    @Override
    public void updateViewData(int requestId, String content, String tag) {
        // The tag check runs before the loading view is hidden or the refresh is ended, so a stale
        // response leaves those states untouched.
        if(!String.valueOf(alertType).equals(tag)){
            return;
        }

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // Ends the list's refresh state and the host activity's refresh for every matching
        // response, whatever its request id.
        completeRefresh();
        baseActivity.stopRefresh("0");
        // 709 is the list load and 77 is the delete sent by deleteAlert; any other id does nothing
        // past this point.
        if (requestId == 709) {
            UserAlertListData userAlertListData = CommonDataParser.fromJson2(content, UserAlertListData.class);
            // An empty result counts as an empty list only on the first page. On a later page, an
            // empty or null list falls through to the page-append branch below. There a null data
            // or list object, like an empty list, adds nothing.
            if (pageIndex == 0 && (userAlertListData == null || userAlertListData.getData() == null || userAlertListData.getData().getList() == null || userAlertListData.getData().getList().size() <= 0)) {
                completeRefreshWithoutLoadMore();//isempty,屏蔽loadMore
                if (adapter5 != null) {
                    adapter5.clear();
                }
                if (pageIndex==0){
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }else{
                // Any non-empty first page, and any later page, hides the empty view.
                emptyView.setVisibility(View.GONE);
            }

            // Reaching here means either a later page or page 0 with at least one row, so the else
            // branch can read the list without null checks.
            if (pageIndex > 0) {
                completeRefresh();

                if (userAlertListData != null && userAlertListData.getData() != null && userAlertListData.getData().getList() != null && userAlertListData.getData().getList().size() > 0) {
                    adapter5.addAll(userAlertListData.getData().getList());
                }
            } else {
                // On page 0 the rows are replaced wholesale, dropping rows from an earlier load or
                // an earlier alertType, and load-more is enabled again.
                completeRefreshWithLoadMore();
                adapter5.setDataList(userAlertListData.getData().getList());
            }
        }else if(requestId==77){//删除预警
            // After a delete, the list is requested again whether or not the delete succeeded. The
            // next response then replaces the rows with the server's current state. pageIndex is
            // reset, so the reload starts again from the first page.
            pageIndex = 0;
            requestData();
            // Any status code other than 0 counts as a failed delete.
            int resultCode = StockPushParser.parseStatusCode(content);
            if (resultCode != 0) {
                ToastTool.showToast("删除失败");
            }
        }
    }

    @Override
    public void responseErrorCallBack(int requestId, Exception e) {
        super.responseErrorCallBack(requestId, e);
        // Example: load-more moved pageIndex from 1 to 2 and request 709 failed, so pageIndex goes
        // back to 1 and the next load-more asks for page 2 again; page 0 is never decremented.
        if (requestId == 709 && pageIndex > 0) {
            pageIndex--;
        }
    }

    @Override
    public void netChanged(boolean netWorkState) {
        super.netChanged(netWorkState);
    }

    /**
     * Holds every view of one alert row, looked up once per holder; each threshold has a title, a
     * value and a container, and the container's visibility hides or shows the whole line.
     */
    class AlertViewHolder extends RecyclerView.ViewHolder {
        //最高价
        private TextView tvMaxPriceTitle;
        private TextView tvMaxPrice;
        private LinearLayout llMaxPrice;
        //最低价
        private TextView tvMinPriceTitle;
        private TextView tvMinPrice;
        private LinearLayout llMinPrice;
        //最大涨跌幅
        private TextView tvMaxRateTitle;
        private TextView tvMaxRate;
        private LinearLayout llMaxRate;
        //最小涨跌幅
        private TextView tvMinRateTitle;
        private TextView tvMinRate;
        private LinearLayout llMinRate;
        //开启警告
        private TextView tvWarnTitle;
        private TextView tvWarnStatus;
        private LinearLayout llWarn;
        //开启公告
        private TextView tvAnnounceTitle;
        private TextView tvAnnounceStatus;
        private LinearLayout llAnnounce;
        //分割线
        private View divider;

        private LinearLayout llHeader;
        private ExpandableLayout expandableLayout;
        private TextView tvStockName;
        private TextView tvInnerAction;
        private TextView tvStockAction;

        private ImageView ivArrow;

        private View itemView;

        public AlertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ivArrow = itemView.findViewById(R.id.iv_arrow);

            llHeader = itemView.findViewById(R.id.ll_header);
            tvStockName = itemView.findViewById(R.id.tv_stock_name);
            tvInnerAction = itemView.findViewById(R.id.tv_inner_action);
            tvStockAction = itemView.findViewById(R.id.tv_stock_action);

            expandableLayout = itemView.findViewById(R.id.expandable_layout);

            tvMaxPriceTitle = itemView.findViewById(R.id.tv_max_price_title);
            tvMaxPrice = itemView.findViewById(R.id.tv_max_price);
            llMaxPrice = itemView.findViewById(R.id.ll_max_price);

            tvMinPriceTitle = itemView.findViewById(R.id.tv_min_price_title);
            tvMinPrice = itemView.findViewById(R.id.tv_min_price);
            llMinPrice = itemView.findViewById(R.id.ll_min_price);

            tvMaxRateTitle = itemView.findViewById(R.id.tv_max_rate_title);
            tvMaxRate = itemView.findViewById(R.id.tv_max_rate);
            llMaxRate = itemView.findViewById(R.id.ll_max_rate);

            tvMinRateTitle = itemView.findViewById(R.id.tv_min_rate_title);
            tvMinRate = itemView.findViewById(R.id.tv_min_rate);
            llMinRate = itemView.findViewById(R.id.ll_min_rate);

            tvWarnTitle = itemView.findViewById(R.id.tv_warn_title);
            tvWarnStatus = itemView.findViewById(R.id.tv_warn_status);
            llWarn = itemView.findViewById(R.id.ll_warn);

            tvAnnounceTitle = itemView.findViewById(R.id.tv_announce_title);
            tvAnnounceStatus = itemView.findViewById(R.id.tv_announce_status);
            llAnnounce = itemView.findViewById(R.id.ll_announce);

            divider = itemView.findViewById(R.id.view_divider);
        }
    }


    /**
     * Binds the ListBean rows held in the base adapter's mDataList; clicks on the three action
     * views go to the fragment's onClick.
     */
    private class AlertListAdapter extends RecyclerListBaseAdapter {

        public AlertListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlertViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_alert
                    , parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // mDataList holds the ListBean objects placed there by setDataList or addAll in
            // updateViewData.
            final UserAlertListData.DataBean.ListBean dataBean = (UserAlertListData.DataBean.ListBean) mDataList.get(position);
            final AlertViewHolder viewHolder = (AlertViewHolder) holder;
            // Name and code are joined with two tab characters.
            viewHolder.tvStockName.setText(dataBean.getStockName() + "\t\t" + dataBean.getStockCode());

            //最高价
            if (StringUtil.isEmpty(dataBean.getMaxPrice()) || "0".equals(dataBean.getMaxPrice())) {
                viewHolder.llMaxPrice.setVisibility(View.GONE);
            } else {
                viewHolder.tvMaxPrice.setText(dataBean.getMaxPrice());
                viewHolder.llMaxPrice.setVisibility(View.VISIBLE);
            }

            //最低价
            if (StringUtil.isEmpty(dataBean.getMinPrice()) || "0".equals(dataBean.getMinPrice())) {
                viewHolder.llMinPrice.setVisibility(View.GONE);
            } else {
                viewHolder.tvMinPrice.setText(dataBean.getMinPrice());
                viewHolder.llMinPrice.setVisibility(View.VISIBLE);
            }

            //最大涨跌幅
            if (StringUtil.isEmpty(dataBean.getMaxUpdownRate()) || "0".equals(dataBean.getMaxUpdownRate())) {
                viewHolder.llMaxRate.setVisibility(View.GONE);
            } else {
                viewHolder.tvMaxRate.setText(dataBean.getMaxUpdownRate());
                viewHolder.llMaxRate.setVisibility(View.VISIBLE);
            }

            //最小涨跌幅
            if (StringUtil.isEmpty(dataBean.getMinUpdownRate()) || "0".equals(dataBean.getMinUpdownRate())) {
                viewHolder.llMinRate.setVisibility(View.GONE);
            } else {
                viewHolder.tvMinRate.setText(dataBean.getMinUpdownRate());
                viewHolder.llMinRate.setVisibility(View.VISIBLE);
            }

            //开启警报
            viewHolder.llWarn.setVisibility(dataBean.isHasWarn() ? View.VISIBLE : View.GONE);
            //开启消息公告
            viewHolder.llAnnounce.setVisibility(dataBean.isHasAnnounce() ? View.VISIBLE : View.GONE);

            viewHolder.tvWarnStatus.setText(dataBean.isHasWarn() ? "已开启" : "未开启");
            viewHolder.tvAnnounceStatus.setText(dataBean.isHasAnnounce() ? "已开启" : "未开启");

            // Listeners are set on every bind because holders are recycled; each closure captures
            // this holder, so a toggle affects only the row it belongs to.
            viewHolder.llHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.expandableLayout.toggle();
                }
            });

            viewHolder.expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction) {
                    // The arrow points right only when fully collapsed (fraction exactly 0), and
                    // points down at any other fraction, including partway through collapsing.
                    if (0 == expansionFraction) {
                        viewHolder.ivArrow.setImageResource(R.mipmap.ic_arrow_right);
                    } else {
                        viewHolder.ivArrow.setImageResource(R.mipmap.ic_arrow_down);
                    }
                }
            });

            //打开个股
            viewHolder.tvStockName.setOnClickListener(UserAlertListFragment.this);
            viewHolder.tvStockName.setTag(dataBean);
            //删除提醒
            viewHolder.tvInnerAction.setOnClickListener(UserAlertListFragment.this);
            viewHolder.tvInnerAction.setTag(dataBean);
            //修改提醒
            viewHolder.tvStockAction.setOnClickListener(UserAlertListFragment.this);
            viewHolder.tvStockAction.setTag(dataBean);
        }

    }

    /**
     * Opens the stock of the clicked row: the market string is turned into a numeric market id and
     * passed to ScreenRouter with the inner code, stock code, name and market.
     */
    private void addToWatchlist(View v) {
        UserAlertListData.DataBean.ListBean dataBean = (UserAlertListData.DataBean.ListBean) v.getTag();
        int marketId = StockMarketUtil.getMarketCodeId(dataBean.getMarket());
        ScreenRouter.openStockIfValid(marketId, dataBean.getInnerCode(), dataBean.getStockCode(), dataBean.getStockName(), dataBean.getMarket());
    }

    /**
     * 确认后删除该提醒
     */
    private void deleteAlert(View v) {
        // Final so the dialog callback can still read this row after the method returns.
        final UserAlertListData.DataBean.ListBean dataBean = (UserAlertListData.DataBean.ListBean) v.getTag();
        // The delete request is built only inside the dialog callback, not when the dialog opens.
        DialogTool.showInfoDialogWithButtons("确认删除该提醒？", null, new DialogTool.DialogClickCallback() {

            @Override
            public void onDialogClick() {
                ActivityRequestContext activityRequestContextOne;
                activityRequestContextOne = new ActivityRequestContext(77);
                activityRequestContextOne.setInnerCode(dataBean.getInnerCode());
                // Tagged with the current alertType like the list request, but queued through the
                // host activity's request cache instead of the fragment's.
                activityRequestContextOne.setTag(String.valueOf(alertType));
                baseActivity.addRequestToRequestCache(activityRequestContextOne);
            }
        }, true);

    }

    private void moveToAlertSettings(View v) {
        UserAlertListData.DataBean.ListBean dataBean = (UserAlertListData.DataBean.ListBean) v.getTag();
        // Builds the stock context for AlertStockActivity; the row's in and out descriptions
        // travel as buy and sell text.
        ActivityRequestContext activityRequestContext = ActivityRequestFactory.createStockRequest(-1,
                dataBean.getInnerCode(), dataBean.getStockCode(), dataBean.getStockName(), dataBean.getMarket());
        activityRequestContext.setBuyTxt(dataBean.getInDesc());
        activityRequestContext.setSellTxt(dataBean.getOutDesc());

        activityRequestContext.setStockCode(dataBean.getStockCode());
        subActivity.moveNextActivity(AlertStockActivity.class, activityRequestContext);
    }

    @Override
    public void onClick(View v) {
        // The three row views that register this fragment are told apart by id; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_stock_name:
                addToWatchlist(v);
                break;
            case R.id.tv_stock_action:
                moveToAlertSettings(v);
                break;
            case R.id.tv_inner_action:
                deleteAlert(v);
                break;
        }
    }
}
