/*
 * Shows one list of quotes, selected by the "type" argument, through request 198. Each parsed
 * response is saved to a cache so an offline start with an empty list can show the last saved
 * result. requestState acts as an on/off gate: onFragmentResume opens it and onFragmentPause
 * closes it with -1. While it is closed, new requests and replies are ignored. Replies are applied
 * at once when the list is empty; otherwise they are applied 300 ms later on the UI thread. The
 * adapter reads the fragment's dataList field directly, so each parse replaces what every row
 * shows.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockDataResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadRecyclerListFragment;
import com.priroren.stock.greendao.entity.CacheEntity;
import com.priroren.stock.greendao.manager.CacheManager;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GloblaFragment extends BaseLazyLoadRecyclerListFragment {

    private GloblaAdapter adapter;

    LinearLayoutManager layoutManager = null;
    /**
     * 数据
     */
    private List<StockDataContext> dataList = new ArrayList<>();
    /**
     * 当前页面状态，-1 表示隐藏状态，停止请求
     */
    private int requestState = -1;
    /**
     * Read from the "type" argument in onCreate and sent as the request tag, so the server reply
     * depends on it. It stays 0 without arguments.
     */
    private int type = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerfragment;
    }


    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        adapter = new GloblaAdapter();
        recyclerView.setFocusableInTouchMode(false);
        super.adapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(super.adapter);
        layoutManager = new LinearLayoutManager(subActivity);
        recyclerView.setLayoutManager(layoutManager);
        // 禁止上拉加载更多
        recyclerView.setLoadMoreEnabled(false);

    }

    /**
     * 无网络且没有数据时加载缓存数据
     */
    private void loadCachedData() {
        // Falls back to the cache only when offline and nothing is shown yet. With a network, or
        // with rows already listed, the live request alone fills the list.
        if (NetworkUtil.isNetworkAvailable() || !StringUtils.isListEmpty(dataList)) {
            return;
        }
        try {
            // Cache entries are keyed by request ID 198 and this class's name, the same key
            // handleResult saves under.
            final CacheEntity entity = CacheManager.getInstance().query(198, this.getClass().getName());
            if (entity != null) {
                // Cached content goes through the normal reply path with request ID 198, so it is
                // parsed, re-saved and shown exactly like a live reply.
                updateViewData(198, entity.getContent(), "");
            }
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
    }

    //////////////////////requestCallBack//////////////////////////////////////

    @Override
    public void responseErrorCallBack(int requestID, Exception e) {
        super.responseErrorCallBack(requestID, e);
        if (requestID == 198) {
            // Ends the pull-to-refresh indicator when request 198 fails. The list keeps whatever
            // it showed before.
            completeRefresh();

        }
    }

    public void onLoadSuccess() {
        completeRefreshWithLoadMore();

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        //设置不等于-1，恢复刷新
        requestState = 5;
        loadCachedData();
        requestList();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        //设置为-1，停止
        requestState = -1;
    }

    @Override
    public void onLazyLoad() {
        requestList();
    }


    public void requestList() {
        if (requestState == -1) {
            return;
        }
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(198);
        requestContext.setTag(String.valueOf(type));
        // The request is queued through the base class. Its reply comes back in updateViewData or,
        // on failure, in responseErrorCallBack.
        addRequestToRequestCache(requestContext);

    }


    @Override
    public void updateViewData(int requestID, String response, String errMsg) {
        // Replies for a fragment that is not visible or is paused are discarded without touching
        // the list.
        if (!isVisible() || requestState == -1) return;

        if (requestID == 198) {
            completeRefresh();
            try {
                if (StringUtils.isListEmpty(dataList)) {
                    handleResult(requestID, response);
                } else {
                    // When rows are already shown, the new data is applied 300 ms later instead of
                    // at once. For example, a refresh over a full list redraws after a 300 ms
                    // delay, while the first load draws immediately.
                    final Timer timer330 = new Timer();
                    timer330.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The Timer runs a single task, so it cancels itself to end its thread
                            // once the task has fired.
                            timer330.cancel();
                            if (subActivity != null) {
                                // TimerTask runs on the timer's own thread, and adapter changes
                                // must happen on the UI thread. A null subActivity means the
                                // fragment has lost its activity, so the update is skipped.
                                subActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleResult(requestID, response);
                                    }

                                });
                            }
                        }

                    }, 300);
                }
            } catch (Exception ex) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
            }
        }
    }

    private void handleResult(int requestID, String response) {
        completeRefresh();
        // Checked again because the delayed path can run after onFragmentPause closed the gate
        // during the 300 ms wait.
        if (requestState == -1) return;
        dataList = StockDataResolver.parse(requestID, response);
        // Every applied reply overwrites the cache, so the offline fallback always holds the most
        // recent list.
        CacheManager.getInstance().save(198, this.getClass().getName(), response);
        Log.i("test", "return" + requestState);
        if (requestState != -1) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPullRefresh() {
        requestList();
    }

    @Override
    protected void onItemClicked(int position) {

    }

    @Override
    protected void onLoadMoreData() {

    }

    private class GloblaAdapter extends RecyclerListBaseAdapter<StockDataContext> {

        private LayoutInflater inflater = LayoutInflater.from(subActivity);

        public GloblaAdapter() {
        }

        @Override
        public int getItemCount() {
            // Counts the fragment's list directly, so notifyDataSetChanged after a reassignment is
            // enough to show the new data.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_globla_new, parent, false);
            return new GloblaViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GloblaViewHolder) holder, position);
        }

        @Override
        public long getItemId(int position) {
            return position - 1;
        }

        /**
         * 绑定Item数据
         */
        private void bindItem(GloblaViewHolder holder, int position) {

            // Guards against a bind on an empty list.
            if (dataList == null || dataList.size() <= 0) return;

            StockDataContext data = dataList.get(position);

            //设置分组标题
            if (!StringUtils.isEmpty(data.getItemTitle())) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.headerTitle.setText(data.getItemTitle());
            } else {
                holder.titleLayout.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(data.getUrl())) {
                StringUtils.displayImage(data.getUrl(),holder.stockImage,R.drawable.shape_rect_air_gray);
            } else {
                // Clearing the drawable keeps a recycled row from showing the previous stock's
                // image when this item has no URL.
                holder.stockImage.setImageDrawable(null);
            }
            holder.stockImage.setVisibility(View.VISIBLE);
            //设置名称
            holder.nameCodeText.setText(data.getStockName());
            //设置价格
            holder.priceText.setText(ColorUtil.formatPrice(data.getNewPrice()));
            // 设置涨跌幅
            holder.changeRateText.setText(data.getChangeRateShow());
            if (dataList.size() > position + 1) {
                String title = dataList.get(position + 1).getItemTitle();
                if (!StringUtils.isEmpty(title)) {
                } else {
                }
            }
            // Long values switch to the smaller size. For example, a 10-character name uses 14sp,
            // while an 8-character one uses 16sp. Each field is checked on its own, and all three
            // need non-null strings.
            if(data.getStockName().length()>8){
                holder.nameCodeText.setTextSize(14);
            }else{
                holder.nameCodeText.setTextSize(16);
            }

            if(data.getNewPrice().length()>8){
                holder.priceText.setTextSize(14);
            }else{
                holder.priceText.setTextSize(16);

            }

            if(data.getChangeRateShow().length()>8){
                holder.changeRateText.setTextSize(14);
            }else{
                holder.changeRateText.setTextSize(16);

            }
            //设置价格和涨跌幅颜色
            holder.priceText.setTextColor(ColorUtil.getChangeColor(data.getChangeRateShow()));
            holder.changeRateText.setTextColor(ColorUtil.getChangeColor(data.getChangeRateShow()));

        }

        class GloblaViewHolder extends RecyclerView.ViewHolder {
            LinearLayout titleLayout;
            TextView nameCodeText;
            TextView priceText;
            TextView codeValueText;
            TextView changeRateText;
            View dividerLine;
            View dividerView;
            TextView headerTitle;
            ImageView stockImage;

            /**
             * Looks up every child view once when the holder is created, so binding only sets
             * values.
             */
            public GloblaViewHolder(View itemView) {
                super(itemView);
                bindViews(this, itemView);

            }

            private void bindViews(GloblaViewHolder holder, View itemView) {
                holder.nameCodeText = (TextView) itemView.findViewById(R.id.name_code_tv);
                holder.priceText = (TextView) itemView.findViewById(R.id.best_new_price_tv);
                holder.changeRateText = (TextView) itemView.findViewById(R.id.up_down_value_tv);
                holder.codeValueText = (TextView) itemView.findViewById(R.id.code_value_tv);
                holder.dividerLine = itemView.findViewById(R.id.dividerLine);
                holder.dividerView = itemView.findViewById(R.id.dividerView);
                holder.headerTitle = (TextView) itemView.findViewById(R.id.tv_header_title);
                holder.titleLayout = (LinearLayout) itemView.findViewById(R.id.titleItemLayout);
                holder.stockImage = (ImageView) itemView.findViewById(R.id.globlaImg);
            }
        }
    }
}
