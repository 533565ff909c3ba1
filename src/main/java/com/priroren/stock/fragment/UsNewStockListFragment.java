/*
 * Lists US IPO stocks in a pull-to-refresh RecyclerView. Both the lazy first load and a
 * pull-refresh send request 598 with fixed type and sort parameters, tagged with TAG. onResponse
 * accepts only replies with that id and tag, replaces the adapter's data, and shows the empty view
 * whenever the adapter ends up with no rows. Tapping a row opens the stock detail screen when the
 * item has a market, and otherwise shows a toast.
 */
package com.priroren.stock.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UsStockIPOData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.LazyLoadFragment;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股新股列表fragment
 */
public class UsNewStockListFragment extends LazyLoadFragment implements OnRefreshListener {

    /**
     * Also used as the request tag, so onResponse can ignore replies to other requests with the
     * same id.
     */
    private static final String TAG = "UsNewStockListFragment";

    @BindView(R.id.dataListView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.title_column)
    LinearLayout titleColumn;
    private IpoAdapter adapter;
    private View emptyView;

    public static UsNewStockListFragment newInstance() {
        Bundle args = new Bundle();
        UsNewStockListFragment fragment = new UsNewStockListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // emptyView is looked up here and used unconditionally in onResponse, so this must run
        // before any reply arrives.
        setupRecyclerView();
        setupAdapter();
        findEmptyView(rootView);
    }

    private void findEmptyView(View rootView) {
        emptyView = rootView.findViewById(R.id.emptyDataLayout);
    }

    private void setupAdapter() {
        adapter = new IpoAdapter();
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapper);
    }

    private void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(lm);
        // Turns off over-scroll effects on SDK levels from GINGERBREAD up.
        if (StringUtils.getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        mRecyclerView.getDrawingCache(false);

        mRecyclerView.setVerticalFadingEdgeEnabled(false);
        // A pull-refresh calls onRefresh, which reruns lazyLoadData and with it the base class's
        // lazy-load step.
        mRecyclerView.setOnRefreshListener(this);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        requestIpoList();
    }

    private void requestIpoList() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(598);

        List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
        // Every request sends the same type, sort order and sort field, so a refresh always
        // fetches the full list again.
        keyValueDatas.add(new KeyValueData("type", 0));
        keyValueDatas.add(new KeyValueData("sortType", 1));
        keyValueDatas.add(new KeyValueData("sortName", "Data"));
        requestContext.setKeyValueDatas(keyValueDatas);
        requestContext.setTag(TAG);
        sendRequest(requestContext);
    }


    @Override
    public void onResponse(int requestID, String responseString, String responseTag) {
        // Called before any filtering, so the refresh indicator stops for every reply, including
        // those with other ids or tags.
        mRecyclerView.refreshComplete();
        if (requestID == 598 && TAG.equals(responseTag)) {
            UsStockIPOData usStockIPOData = JsonResolver.fromJson(responseString, UsStockIPOData.class);
            // A missing or unparseable body or stock list leaves the current rows in place.
            if (usStockIPOData != null) {
                List<UsStockIPOData.StockInfoBean> stockList = usStockIPOData.getStockInfo();
                if (stockList != null) {
                    adapter.setData(stockList);
                    mRecyclerView.refreshComplete();
                }
            }
        }
        // Runs for every reply: the empty view depends only on the adapter's row count, so earlier
        // rows stay visible after a failed parse.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        super.onVisibleChanged(isVisibleToUser);
    }

    /**
     * Keeps its own list of IPO items, which setData fills.
     */
    private class IpoAdapter extends RecyclerView.Adapter {

        private ArrayList<UsStockIPOData.StockInfoBean> stockList;

        IpoAdapter() {
            stockList = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * Copies into the adapter's own list and redraws everything, so the caller's list can
         * change afterwards without affecting the rows.
         */
        void setData(List<UsStockIPOData.StockInfoBean> data) {
            stockList.clear();
            stockList.addAll(data);
            notifyDataSetChanged();
        }

        public UsStockIPOData.StockInfoBean getItem(int position) {
            return stockList.get(position);
        }

        public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_us_stock_ipo_item, parent, false);
            return new BaseViewHolder(view);
        }

        public void bindItemHolder(BaseViewHolder holder, final int position) {
            UsStockIPOData.StockInfoBean item = stockList.get(position);
            holder.setText(R.id.tv_stock_name, item.getName());
            holder.setText(R.id.tv_stock_symbol,item.getSymbol());
            holder.setText(R.id.tv_stock_price,item.getPrice());
            holder.setText(R.id.tv_stock_amount, item.getShares());
            holder.setText(R.id.tv_ipo_date,item.getDate());

            // The listener is attached to the title_column child of the row, not to the whole row
            // view.
            holder.setOnClickListener(R.id.title_column, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the item at the bound position when the click happens, from the
                    // list as it is at that moment.
                    UsStockIPOData.StockInfoBean item = adapter.getItem(position);

                    if(item.hasMarket()){
                        openStockDetail(item);
                    }else {
                        // The toast helper is initialised with the activity before each message is
                        // shown.
                        ToastTool.initToast(getActivity());
                        ToastTool.showToast("暂无股票相关数据");
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return stockList.size();
        }

    }


    public void openStockDetail(UsStockIPOData.StockInfoBean item) {
        try {
            String stockName = item.getName();
            String stockCode = item.getSymbol();
            String innerCode = item.getInnerCode();
            String marketCode = item.getMarket();
            // Items without an inner code return without navigating or any message, and any
            // exception during navigation is only logged.
            if (StringUtils.isEmpty(innerCode)) {
                return;
            }
            StockNavigator.moveToStockDetail(MarketTypeResolver.getMarketCodeId(marketCode),
                    innerCode, stockCode, stockName, marketCode);
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void onRefresh() {
        lazyLoadData();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_us_new_stock_list;
    }
}
