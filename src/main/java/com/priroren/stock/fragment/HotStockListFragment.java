/*
 * Shows a paged list of popular stocks fetched with request ID 630, and opens a stock's detail
 * page when a row is tapped. The listType argument read in onCreate decides the type that
 * requestData sends. That type also becomes the request tag, so onResponse drops any reply whose
 * tag differs from the current type. A page 0 reply replaces the rows or shows the empty view; a
 * later page appends rows or reports no more data, and a failed later page steps page back by one.
 * The first showing requests directly, and each later showing resets to page 0 and requests again.
 */
package com.priroren.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TradeForeignData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门股票
 */
public class HotStockListFragment extends BaseLazyLoadRecyclerListFragment implements OnRefreshListener {

    @BindView(R.id.dataListView)
    LRecyclerView mRecyclerView; //数据列表View
    private HotStockAdapter adapter;
    private View emptyView;

    /**
     * Current page index: 0 means the reply replaces the rows, and anything higher means it is
     * appended.
     */
    private int page = 0;       //页数
    private int pageSize = 20;  //条数
    /**
     * Read from the "ListType" argument; newInstance puts no such value in its bundle, so an
     * instance built by it reads 0.
     */
    private int listType;
    /**
     * Sent as the type parameter and as the request tag; when listType is outside 1 to 3 it keeps
     * its previous value, 0 at first.
     */
    private int type;
    /**
     * Sort direction sent with each request; nothing here changes it from 0.
     */
    private int dir = 0;

    private List<TradeForeignData.ListBean> dataList = new ArrayList<>();

    public static HotStockListFragment newInstance() {
        Bundle bundle = new Bundle();
        HotStockListFragment f = new HotStockListFragment();
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt("ListType");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_stock_list;
    }

    @Override
    protected void initView(View view) {

        super.initView(view);
        initRecyclerView();
        initEmptyView(view);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first showing requests straight away without resetting, since page is still 0.
        requestData();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Each later return to view restarts from page 0 and clears the load-more state before
        // requesting.
        resetAndRequest();
    }


    @Override
    public void requestData() {
        super.requestData();
        switch (listType) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
        }
        requestHotList();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResponse(int requestId, String resultJson, String tag) {
        // Replies tagged for another type, e.g. a late "1" reply that arrives after a switch to
        // type 2, are dropped before any state changes.
        if(!String.valueOf(type).equals(tag)) return;
        refreshComplete();
        mActivity.stopRefresh("0");
        switch (requestId) {
            case 630:       //热门股票数据
                TradeForeignData result = JsonResolver.parse(resultJson, TradeForeignData.class);
                // An empty or unparsable reply on page 0 clears the rows and shows the empty view;
                // on a later page it only marks the end of data.
                if (result == null || result.hotList == null || result.hotList.size() <= 0) {
                    if(page == 0){
                        adapter.setDataList(new ArrayList<TradeForeignData.ListBean>());
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        showNoMoreData();
                    }
                    return;
                }
                emptyView.setVisibility(View.GONE);
                if (page > 0) {//大于0页,进行加载更多的数据
                    refreshComplete();
                    adapter.addAll(result.hotList);
                } else {//第一页进来的时候,进行的是刷新数据
                    resetLoadMoreState();
                    adapter.setDataList(result.hotList);
                }
                break;
        }

    }

    private void initEmptyView(View view){
        emptyView = view.findViewById(R.id.emptyDataLayout);
    }

    private void initRecyclerView() {

        //禁止首次自动获取焦点
        mRecyclerView.setFocusableInTouchMode(false);

        //设置适配器--设置为自己的
        adapter = new HotStockAdapter(mActivity);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        initAdapterListener(true);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setLoadMoreEnabled(true);

    }

    /**
     * 热门股票数据接口
     */
    private void requestHotList() {

        List<KeyValueData> keyValueDatas = new ArrayList<>();

        keyValueDatas.add(new KeyValueData("type", type));
        keyValueDatas.add(new KeyValueData("dir", dir + ""));
        keyValueDatas.add(new KeyValueData("page", page + ""));
        keyValueDatas.add(new KeyValueData("pagesize", pageSize + ""));
        keyValueDatas.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(630);
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        // The tag records the type this request was built with; onResponse compares it with the
        // type current when the reply arrives.
        activityRequestContext.setTag(String.valueOf(type));
        addRequest(activityRequestContext);
    }

    @Override
    protected void resetAndRequest() {
        // Page 0 together with a reset load-more state makes the next reply replace the list.
        page = 0;
        resetLoadMoreState();
        requestData();
    }

    @Override
    protected void loadMore() {
        // The next page's reply has page > 0, so onResponse appends it.
        page = page + 1;
        requestData();
    }

    @Override
    protected void onItemClick(int position) {

        jumpToStockDetail((List<TradeForeignData.ListBean>) adapter.getmDataList(), position);
    }


    @Override
    public void onRequestError(int requestId, Exception error) {
        super.onRequestError(requestId, error);
        // Only failed later pages roll back, so a retry asks for the same page: a failure on page
        // 2 leaves page at 1, and the next loadMore requests page 2 again.
        if (requestId == 630 && page > 0) {
            page = page - 1;
        }
        refreshComplete();
    }

    private void jumpToStockDetail(List<TradeForeignData.ListBean> list, int position) {
        TradeForeignData.ListBean hotStock = list.get(position);
        // The market string selects the market type; the other fields are passed on as they are.
        int marketType = MarketTypeResolver.getMarketType(hotStock.market);
        StockNavigator.toStockDetail(marketType, hotStock.innercode, hotStock.stockcode, hotStock.stockname, hotStock.market, hotStock.seltype, hotStock.selid);
    }

    @Override
    public void onLazyLoadVisible(boolean isVisibleToUser) {
        super.onLazyLoadVisible(isVisibleToUser);
    }

    /**
     * Caches the views of one row so binding does not look them up again each time the row is
     * reused.
     */
    class HotStockViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView marketImg;
        private final TextView stockNameTv;
        private final TextView industryTv;
        private final TextView longRecReasonTv;
        private final TextView nowTv;
        private final TextView upDownRateTv;
        private final TextView rangTitleTv;
        private final ImageView hotImage;

        public HotStockViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            marketImg = itemView.findViewById(R.id.tv_hotstock_marketimg);
            stockNameTv = itemView.findViewById(R.id.tv_hotstock_stockname);
            industryTv = itemView.findViewById(R.id.tv_hotstock_industry);
            longRecReasonTv = itemView.findViewById(R.id.tv_hotstock_longrecreason);
            nowTv = itemView.findViewById(R.id.tv_hotstock_now);
            upDownRateTv = itemView.findViewById(R.id.tv_hotstock_updownrate);
            rangTitleTv = itemView.findViewById(R.id.rangtitle);
            hotImage = itemView.findViewById(R.id.hot_image);
        }
    }

    private class HotStockAdapter extends RecyclerListBaseAdapter<TradeForeignData.ListBean> {


        public HotStockAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotStockViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_list_stock, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            TradeForeignData.ListBean data = mDataList.get(position);
            HotStockViewHolder mHolder = (HotStockViewHolder) holder;
            ColorUtil.setMarketTag(data.market, (TextView) mHolder.marketImg);
            mHolder.stockNameTv.setText(data.stockname);
            mHolder.industryTv.setText(data.introinfo);
            mHolder.longRecReasonTv.setText(data.longrecreason);
            mHolder.rangTitleTv.setText(data.rangtitle);
            mHolder.upDownRateTv.setText(data.rangupdownrate);
            mHolder.nowTv.setText(ColorUtil.formatPrice(data.nowv));
            // Price and rate both take the colour derived from rangupdownrate, not from the price
            // itself.
            mHolder.upDownRateTv.setTextColor(ColorUtil.getUpDownColor(data.rangupdownrate));
            mHolder.nowTv.setTextColor(ColorUtil.getUpDownColor(data.rangupdownrate));
            // The image is hidden when topUrl is empty so a reused row does not keep an earlier
            // row's picture; otherwise Glide loads the URL into it.
            if (TextUtils.isEmpty(data.topUrl)) {
                mHolder.hotImage.setVisibility(View.GONE);
            } else {
                mHolder.hotImage.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.topUrl).into(mHolder
                        .hotImage);
            }
        }

    }

}
