/*
 * A pull-to-refresh list of fund entries. loadData and pull-to-refresh both call requestFundList,
 * which puts a request with action linkstocksignlist into the shared request cache. FundAdapter
 * and the click handler both read rows from fundItems, and a null list counts as empty. Tapping a
 * row opens stock details for that fund through StockNavigator. Loading more is turned off, so the
 * whole list comes from one request.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FundSelectItem;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.fragment.basic.BaseLazyFragment;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

// 量化服务
public class QuantServiceHomeFragment extends BaseLazyFragment {
    private FundAdapter adapter;
    /**
     * Shared by FundAdapter and onListItemClick. Both treat null the same as an empty list.
     */
    private List<FundSelectItem> fundItems;
    LinearLayout emptyContainer;

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void getLayoutId() {

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no root. refreshListView, a base-class field, is assigned
        // here before onStart uses it.
        View view = inflater.inflate(R.layout.finance_astock_details_fragment, null, false);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.dataListView);
        emptyContainer = (LinearLayout) view.findViewById(R.id.no_found_container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is built in onStart, so each start makes a new adapter and sets it on the
        // list again.
        adapter = new FundAdapter(activity);
        // The list height is set to 124 dp, converted to pixels for the activity's screen.
        int height = ScreenUtil.dp2px(124, activity);
        refreshListView.getLayoutParams().height = height;
        listView.setAdapter(adapter);
        // Scroll loading is off, which fits the empty onPullLoadMore.
        refreshListView.setScrollLoadEnabled(false);
    }

    @Override
    protected void loadData() {
        requestFundList();
    }

    @Override
    protected void onListItemClick(int index) {
        // This returns early when there is no data. Otherwise index must be smaller than
        // fundItems.size().
        if (fundItems == null || fundItems.size() == 0) return;
        FundSelectItem item = fundItems.get(index);
        StockNavigator.moveToStockDetails(170, item.getInnerCode(), item.getFundCode(),
                item.getFundAbbr(), item.getMarket());
    }

    public void requestFundList() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        // The request body is a single key/value pair giving the action name.
        keyValueDatas.add(new KeyValueData("action", "linkstocksignlist"));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // The request carries ID 486 and is queued in the shared request cache rather than sent
        // directly.
        requestContext.setRequestID(486);
        requestContext.setKeyValueDatas(keyValueDatas);
        StockNavigator.requestHandler.addRequestToRequestCache(requestContext);
    }

    @Override
    protected void onPullRefresh() {
        requestFundList();
    }

    @Override
    protected void onPullLoadMore() {
    }

    private class FundAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public FundAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list shows nothing before data arrives.
            if (fundItems != null) {
                return fundItems.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is null or empty; otherwise position must be in range.
            if (fundItems != null && fundItems.size() > 0) {
                return fundItems.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FundViewHolder holder;
            // A row view is inflated only when there is none to reuse. Reused rows get their
            // holder back from the view tag.
            if (convertView == null) {
                holder = new FundViewHolder();
                convertView = inflater.inflate(R.layout.item_quant_service_home, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_left1);
                holder.codeText = (TextView) convertView.findViewById(R.id.tv_left2);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_right1);
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar_indicator);
                convertView.setTag(holder);
            } else {
                holder = (FundViewHolder) convertView.getTag();
            }
            //TODO:请求数据赋值，暂模拟数据
            holder.ratingBar.setMax(3);
            holder.ratingBar.setStepSize(0.5f);
            holder.ratingBar.setRating(2f);
            return convertView;
        }
    }

    private class FundViewHolder {
        TextView nameText;
        TextView codeText;
        TextView priceText;
        RatingBar ratingBar;
    }

}
