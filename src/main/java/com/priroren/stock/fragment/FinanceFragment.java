/*
 * Shows a finance summary for one security as a list of sections, each with a title, an optional
 * "more" marker and nested name/value rows. initAdapter, called from onActivityCreated, reads
 * innerCode from the fragment arguments and attaches the adapter. onPullRefresh calls requestData,
 * which queues request 422 with innerCode as the "code" parameter on the host activity. The
 * adapter renders from the items field and reports zero rows while it is null.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FinanceHomeData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FinanceFragment extends SystemBasicListFragment {
   
    /**
     * Used by getView to inflate both section rows and the nested rows inside each section.
     */
    private LayoutInflater inflater;
    private FinanceAdapter adapter;
    private List<FinanceHomeData.FinanceItem> items;
    /**
     * Security code taken from the "innerCode" argument and sent as the request's "code"
     * parameter.
     */
    private String innerCode;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initAdapter runs after the base class setup because it uses activity and listView.
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }
    
    private void initAdapter() {
        inflater = activity.getLayoutInflater();
        inflater = LayoutInflater.from(activity);

        // Without arguments, innerCode stays null and is sent that way.
        if (getArguments() != null) innerCode = getArguments().getString("innerCode");

        adapter = new FinanceAdapter();
        listView.setAdapter(adapter);
    }
    
    @Override
    protected void onPullRefresh() {
        requestData();
    }
    
    public void requestData() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(422);
        List<KeyValueData> datas = new ArrayList<KeyValueData>();
        datas.add(new KeyValueData("code", innerCode));
        activityRequestContext.setKeyValueDatas(datas);
        // The request is queued on the host activity.
        activity.addRequestToRequestCache(activityRequestContext);
    }
    
    /**
     * 适配器
     */
    private class FinanceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null items list shows no rows.
            if(items != null) return items.size();
            else return 0;
        }

        @Override
        public Object getItem(int position) {
            return (items != null && items.size() > 0) ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A new view gets an ItemHolder stored as its tag; a recycled view reuses the one it
            // already has.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = inflater.inflate(R.layout.item_finance, null);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);// 查看更多的箭头
                holder.dividerLine = (View) convertView.findViewById(R.id.dividerLine);//更多下面的线
                holder.dataLayout = (RelativeLayout) convertView.findViewById(R.id.rl_data_layout);
                holder.moreLayout = (RelativeLayout) convertView.findViewById(R.id.rl_more_layout);
                holder.moreTextView = (TextView) convertView.findViewById(R.id.tv_more);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.dataListLayout = (LinearLayout) convertView.findViewById(R.id.dataListLayout);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            if (items != null && items.size() > 0) {

                FinanceHomeData.FinanceItem item = items.get(position);
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.dividerLine.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.getName());
                // A more value of 1 shows the "more" text and arrow; any other value hides them.
                if(item.getMore() == 1){
                    holder.moreTextView.setVisibility(View.VISIBLE);
                    holder.arrowView.setVisibility(View.VISIBLE);
                }else{
                    holder.moreTextView.setVisibility(View.GONE);
                    holder.arrowView.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getList())) {
                    holder.dataListLayout.setVisibility(View.VISIBLE);
                    // A recycled convertView still holds the nested rows of its previous section,
                    // so they are removed before this section's rows are added.
                    holder.dataListLayout.removeAllViews();
                    for (int itemIndex = 0; itemIndex < item.getList().size(); itemIndex++) {
                        // Each name/value pair inflates another item_finance layout and makes only
                        // its data row visible.
                        View more_view = inflater.inflate(R.layout.item_finance, null);
                        FinanceHomeData.KeyValue valueItem = item.getList().get(itemIndex);
                        RelativeLayout dataLayout = (RelativeLayout) more_view.findViewById(R.id.rl_data_layout);
                        TextView nameView = (TextView) more_view.findViewById(R.id.tv_name);
                        TextView valueView = (TextView) more_view.findViewById(R.id.tv_value);
                        dataLayout.setVisibility(View.VISIBLE);
                        nameView.setText(valueItem.getName());
                        valueView.setText(valueItem.getVal());
                        
                        holder.dataListLayout.addView(more_view);
                    }
                } else {
                    // A section with an empty list hides the nested container.
                    holder.dataListLayout.setVisibility(View.GONE);
                }
               
            }
            return convertView;
        }

    }

    /**
     * 分类布局
     */
    private class ItemHolder {
        RelativeLayout moreLayout;
        TextView titleView;
        ImageView arrowView;
        TextView moreTextView;
        RelativeLayout dataLayout;
        TextView nameView;
        TextView valueView;
        View dividerLine;
        LinearLayout dataListLayout;
    }
    
    @Override
    protected void onPullLoadMore() {}

    @Override
    protected void onListItemClick(int position) {
        
    }

}
