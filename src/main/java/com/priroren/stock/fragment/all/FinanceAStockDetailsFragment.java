/*
 * Shows one column of a financial statement as a two-part list of row names and values.
 * handleResponse parses the JSON payload into a list of row names (profiles) and a list of value
 * columns, then takes the column at pageIndex as the values. DetailAdapter pairs each name with
 * the value at the same index. profiles and values are shared fields that the adapter reads while
 * drawing, so handleResponse replaces them before it calls notifyDataSetChanged. onStart installs
 * a new adapter and then feeds the constructor's arguments to handleResponse.
 */
package com.priroren.stock.fragment.all;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.FinanceAStockDetailsResponse;
import com.priroren.stock.data.entity.FinanceProfileData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A股的资产负债，现金流量和利润明细
 */
public class FinanceAStockDetailsFragment extends SystemBasicListFragment {

    /**
     * Index into the response's value columns that picks which column is shown; it is set only by
     * the argument constructor.
     */
    private int pageIndex;
    String innerCode;
    private DetailAdapter detailAdapter;

    /**
     * Row names in display order; index 0 is the header row, and every later index lines up with
     * the same index in values.
     */
    private List<FinanceProfileData> profiles = new ArrayList<FinanceProfileData>();
    /**
     * Values for the selected column, aligned by index with profiles.
     */
    private List<String> values = new ArrayList<String>();
    LinearLayout emptyView;
    /**
     * Given to handleResponse as its indexType in onStart.
     */
    int listType;

    public FinanceAStockDetailsFragment() {
    }

    @Override
    protected void onListItemClick(int position) {

    }

    /**
     * There is no paging here, so both pull gestures only stop the refresh indicator and do not
     * enable load more.
     */
    @Override
    protected void onPullRefresh() {
        endRefreshWithoutLoadMore();
    }

    @Override
    protected void onPullLoadMore() {
        endRefreshWithoutLoadMore();
    }

    /**
     * Ends the refresh first, so the indicator stops on every path: ignored types, a null parse
     * result and exceptions alike.
     */
    public void handleResponse(int pageIndex, int indexType, String data) {
        endRefreshWithoutLoadMore();

        //indexType是数据类型
        if (indexType == 426 || indexType == 427 || indexType == 428) {
            FinanceAStockDetailsResponse result = null;
            try {
                result = CommonDataParser.fromJson2(data, FinanceAStockDetailsResponse.class);
                // A payload that parses to null switches to the empty view and hides the list.
                if (result == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                    return;
                }
                profiles = result.getNamelist();
                // This indexing runs before the emptiness checks below. Any exception from parsing
                // or indexing lands in the catch block, which only prints the trace and leaves the
                // views as they were.
                FinanceProfileData vallist = result.getVallist().get(pageIndex);
                values = vallist.getList();
                // The list is shown only when the names, the value columns and the chosen column's
                // values are all non-empty; otherwise the empty view is shown.
                if (!StockCommonUtils.isListEmpty(profiles) && !StockCommonUtils.isListEmpty(result.getVallist()) && !StockCommonUtils.isListEmpty(values)) {
                    emptyView.setVisibility(View.GONE);
                    refreshListView.setVisibility(View.VISIBLE);

                    // The adapter reads profiles and values directly, so an existing adapter only
                    // needs a notify to pick up the new lists.
                    if (detailAdapter != null) {
                        detailAdapter.notifyDataSetChanged();
                    } else {
                        detailAdapter = new DetailAdapter(activity);
                        listView.setAdapter(detailAdapter);
                        detailAdapter.notifyDataSetChanged();
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the column index, the data type and the string that onStart later passes to
     * handleResponse as its data argument.
     */
    @SuppressLint("ValidFragment")
    public FinanceAStockDetailsFragment(Context context, int pageIndex, int dataType, String innerCode) {
        this.pageIndex = pageIndex;
        this.listType = dataType;
        this.innerCode = innerCode;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the pull-to-refresh list and the empty view are taken from
        // this layout.
        View view = inflater.inflate(R.layout.fragment_common_pull_to_refresh_listview, null, false);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.refresh_listview);
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dividers are removed because title rows draw their own divider view.
        listView.setDivider(null);
        // A fresh adapter is installed on every start before the data is applied.
        detailAdapter = new DetailAdapter(activity);
        listView.setAdapter(detailAdapter);
        handleResponse(pageIndex, listType, innerCode);
    }

    /**
     * Shows profiles.size() - 1 rows. Row p shows the name and value at index p + 1, and row 0
     * also shows the header built from index 0.
     */
    private class DetailAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public DetailAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // With 5 names there are 4 rows, since the first name is drawn as the header of row 0;
            // with 0 or 1 names there are none.
            if (profiles == null || profiles.size() <= 1) {
                return 0;
            } else {
                return profiles.size() - 1;
            }
        }

        @Override
        public Object getItem(int position) {
            if (profiles == null || profiles.size() <= 0) {
                return null;
            } else {
                return profiles.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(R.layout.financial_details_item, null);
                holder.headerView = convertView.findViewById(R.id.header);
                holder.dividerView = convertView.findViewById(R.id.divider);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.header_title);
                holder.valueView = (TextView) convertView
                        .findViewById(R.id.header_value);
                holder.nameView2 = (TextView) convertView
                        .findViewById(R.id.name2);
                holder.valueView2 = (TextView) convertView
                        .findViewById(R.id.value2);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            // The header only appears on the first row. Because views are recycled, every other
            // row hides it explicitly.
            if (position == 0) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.nameView.setText(profiles.get(0).getName());
                holder.valueView.setText(values.get(0));
            } else {
                holder.headerView.setVisibility(View.GONE);
            }
            if (!StockCommonUtils.isListEmpty(profiles) && !StockCommonUtils.isListEmpty(values)) {
                // Requires values to have at least as many entries as profiles, because both lists
                // are read at position + 1.
                FinanceProfileData finManageData = profiles.get(position + 1);

                String value = values.get(position + 1);

                // Rows flagged "1" are drawn as section titles with a divider and bold text,
                // except the first row. Both branches set the typeface so that recycled views do
                // not keep the bold style.
                if ("1".equals(finManageData.getIstitle()) && position > 0) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.nameView2.setTypeface(null, Typeface.BOLD);
                    holder.valueView2.setTypeface(null, Typeface.BOLD);
                } else {
                    holder.dividerView.setVisibility(View.GONE);
                    holder.nameView2.setTypeface(null, Typeface.NORMAL);

                    holder.valueView2.setTypeface(null, Typeface.NORMAL);
                }

                holder.nameView2.setText(finManageData.getName());
                // Names longer than 13 characters are split onto two lines. For example, a
                // 20-character name shows 13 characters, then a line break, then the remaining 7.
                if (finManageData.getName().length() > 13) {
                    holder.nameView2.setText(finManageData.getName().substring(0, 13) + "\n" + finManageData.getName().substring(13));
                }
                holder.valueView2.setText(value);
            }

            return convertView;
        }
    }

    /**
     * Caches the looked-up views on each recycled row so getView does not call findViewById again.
     */
    private class ItemViewHolder {
        View headerView, dividerView;
        TextView nameView, valueView, nameView2, valueView2;

    }
}
