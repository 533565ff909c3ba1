/*
 * Shows a single, unpaged list of US IPO stocks that request 598 returns with fixed sort
 * parameters. A pull-to-refresh or requestData sends the request again, and each accepted reply
 * replaces every row in IpoStockAdapter. A reply is accepted only when its url equals this class's
 * tag, and after every reply the empty view is shown or hidden according to the adapter's row
 * count. Tapping a row opens the stock's detail screen when the item has market data and an inner
 * code.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.UsStockIPOData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.LazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnRefreshListener;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UsNewStockListFragment extends LazyLoadFragment implements OnRefreshListener {
    /**
     * Set on the outgoing request and compared with the url in updateViewData, so only replies
     * whose url equals this name fill the list.
     */
    private static final String tag = UsNewStockListFragment.class.getSimpleName();
    /**
     * Filled in by UsNewStockListFragment_ViewBinding, which must run before initView uses the
     * list.
     */
    @BindView(R.id.rv_stock_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.title_column)
    LinearLayout titleColumn;
    private IpoStockAdapter ipoAdapter;
    private View emptyView;

    /**
     * The IPO adapter is wrapped in LRecyclerViewAdapter, so the list component can add its own
     * refresh parts around the rows.
     */
    private void initAdapter() {
        ipoAdapter = new UsNewStockListFragment.IpoStockAdapter();
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(ipoAdapter);
        mRecyclerView.setAdapter(adapter);
    }

    private void initEmptyView(View mainView) {
        emptyView = mainView.findViewById(R.id.empty_view);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        int currentapiVersion = StringUtil.getSdkVersion();
        // Overscroll glow is turned off only on SDK level 9 and above.
        if (currentapiVersion >= 9) {
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        mRecyclerView.getDrawingCache(false);
        mRecyclerView.setVerticalFadingEdgeEnabled(false);
        // A pull gesture calls onRefresh, which goes through requestData to send the request
        // again.
        mRecyclerView.setOnRefreshListener(this);
    }

    public static UsNewStockListFragment newInstance() {
        Bundle bundle = new Bundle();
        UsNewStockListFragment fragment = new UsNewStockListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The parameters are fixed and there is no page number, so each reply carries the whole list.
     */
    private void requestIpoList() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(598);
        List<KeyValueData> postValues = new ArrayList<>();
        postValues.add(new KeyValueData("type", 0));
        postValues.add(new KeyValueData("sortType", 1));
        postValues.add(new KeyValueData("sortName", "Data"));
        activityRequestContext.setKeyValueDatas(postValues);
        activityRequestContext.setTag(tag);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_us_newstock;
    }

    /**
     * The list must be set up before the adapter is attached, and both rely on the bound
     * mRecyclerView.
     */
    @Override
    protected void initView(View mainView) {
        initRecyclerView();
        initAdapter();
        initEmptyView(mainView);
    }

    @Override
    protected void netChanged(boolean status) {
        super.netChanged(status);
    }

    /**
     * Does nothing when the inner code is empty; any exception while opening the detail screen is
     * printed and the tap is dropped.
     */
    public void openStockDetail(UsStockIPOData.StockInfoBean mData) {
        try {
            String name = mData.getName();
            String code = mData.getSymbol();
            String innerCode = mData.getInnerCode();
            String market = mData.getMarket();
            if (StringUtil.isEmpty(innerCode)) {
                return;
            }
            ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market),
                    innerCode, code, name, market);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void requestData() {
        super.requestData();
        requestIpoList();
    }

    @Override
    public void updateViewData(int requestId, String result, String url) {
        // Called for every reply, including ignored ones, so the pull indicator always stops.
        mRecyclerView.refreshComplete();
        switch (requestId) {
            case 598:
                if (tag.equals(url)) {
                    UsStockIPOData ipoData = CommonDataParser.fromJson2(result, UsStockIPOData.class);
                    if (ipoData != null) {
                        List<UsStockIPOData.StockInfoBean> ipoList = ipoData.getStockInfo();
                        if (null != ipoList) {
                            // A null list keeps the previous rows; a non-null list, even an empty
                            // one, replaces them.
                            ipoAdapter.replaceData(ipoList);
                            mRecyclerView.refreshComplete();
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Runs for every request id, so an ignored reply still updates the empty view from the
        // rows already shown.
        emptyView.setVisibility(ipoAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class IpoStockAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private ArrayList<UsStockIPOData.StockInfoBean> stockList = new ArrayList<>();

        public UsStockIPOData.StockInfoBean getItem(int position) {
            return stockList.get(position);
        }

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, final int position) {
            UsStockIPOData.StockInfoBean model = stockList.get(position);
            TextView tvMarket = (TextView) holder.getView(R.id.tv_market);
            StockQuoteFormatter.setMarketTag(model.getMarket(), tvMarket);
            holder.setText(R.id.tv_stock_name, model.getName());
            holder.setText(R.id.tv_stock_code, model.getSymbol());
            holder.setText(R.id.tv_wish_price_num, model.getPrice());
            holder.setText(R.id.tv_quote_num, model.getShares());
            holder.setText(R.id.tv_submit_time, model.getDate());
            // On a tap the item at the bound position is read again; items without a market only
            // get a toast.
            holder.setOnClickListener(R.id.ll_row, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UsStockIPOData.StockInfoBean model = ipoAdapter.getItem(position);
                    if (model.hasMarket()) {
                        openStockDetail(model);
                    } else {
                        ToastTool.showToast("暂无股票相关数据");
                    }
                }
            });
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_us_stock_ipo,
                    parent, false);
            return new BaseViewHolder(view);
        }

        /**
         * Copies the given items into the adapter's own list after clearing it, then redraws every
         * row.
         */
        public void replaceData(List<UsStockIPOData.StockInfoBean> mData2) {
            stockList.clear();
            stockList.addAll(mData2);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stockList.size();
        }
    }
}
