/*
 * Lists promotional activities in a pull-to-refresh list provided by SystemBasicListFragment. Each
 * row shows an image, a description, an end time and a state badge taken from an ADLinkData. Pages
 * of 20 are requested through the host activity's request cache, and tapping a row hands its data
 * to AdClickManager. The adapter reads the public activities list on every call, so whatever fills
 * that list decides which rows appear.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.manager.AdClickManager;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.image.download.SmartImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动模块
 */
public class ActivityFragment extends SystemBasicListFragment {
    public List<ADLinkData> activities = new ArrayList<ADLinkData>();
    /**
     * Page number for the next request; it starts at 1 and returns to 1 on pull refresh.
     */
    public int pageIndex = 1;
    private LayoutInflater inflater;
    private ActivityAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Runs from onActivityCreated because it needs the base class's activity, refreshListView and
     * listView; the list height is fixed to 133 dp converted to pixels.
     */
    private void initView() {
        inflater = LayoutInflater.from(activity);
        refreshListView.getLayoutParams().height = ScreenUtil.dpToPx(133, activity);
        adapter = new ActivityAdapter();
        listView.setAdapter(adapter);
    }

    class ViewHolder {
        SmartImageView image; // 图片
        TextView description; // 描述
        TextView endTime;
        TextView state;
        RelativeLayout stateLayout;
    }

    class ActivityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (activities != null) {
                return activities.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for an empty list; otherwise position must lie within the list.
            if (activities != null && activities.size() > 0) {
                return activities.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored as the view's tag, so the row is
         * inflated and its child views looked up only for new rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_bbs_activity, null);
                holder.image = (SmartImageView) convertView.findViewById(R.id.bbs_activityImage);
                holder.description = (TextView) convertView.findViewById(R.id.bbs_activity_description);
                holder.endTime = (TextView) convertView.findViewById(R.id.bbs_activity_endtime);
                holder.state = (TextView) convertView.findViewById(R.id.bbs_activity_state);
                holder.stateLayout = (RelativeLayout) convertView.findViewById(R.id.stateLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Fields that are absent are reset, so recycled rows do not keep old image and text.
            if (activities != null && activities.size() > 0) {
                ADLinkData activityLink = activities.get(position);
                String img = activityLink.getDisplayContent();
                if (img != null && !img.equals(""))
                    holder.image.setImageUrl(img, R.drawable.bbs_img_default);
                else
                    holder.image.setImageResource(R.drawable.bbs_img_default);
                if (activityLink.getDescription() != null)
                    holder.description.setText(activityLink.getDescription());
                else
                    holder.description.setText("");
                String actState = activityLink.getActivityState();

                // Visibility is reset before the state check because rows are recycled. A state of
                // -1 hides the whole state area, and 2 shows the ended label. Any other state, or
                // null, shows the area with the label hidden.
                holder.stateLayout.setVisibility(View.VISIBLE);
                holder.state.setVisibility(View.GONE);
                if (actState != null) {
                    if (actState.equals("-1"))//未生效
                    {
                        holder.stateLayout.setVisibility(View.GONE);

                    } else if (actState.equals("2"))//已失效
                    {
                        holder.state.setVisibility(View.VISIBLE);
                        holder.state.setText("已结束");
                    }
                }
                if (activityLink.getEndTime() != null)
                    holder.endTime.setText(activityLink.getEndTime());
                else
                    holder.endTime.setText("");
            }
            return convertView;
        }
    }

    /**
     * Refresh restarts at the first page.
     */
    @Override
    protected void onPullRefresh() {
        pageIndex = 1;
        requestData();
    }

    /**
     * Requests one page of circle activities (request 119, bbsgetactivity), 20 rows a page.
     */
    public void requestData() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(119);
        requestContext.setIndex(pageIndex);
        requestContext.setSize(20);
        // Queued on the host activity; the reply is handled outside this class.
        activity.addRequestToRequestCache(requestContext);
    }

    @Override
    protected void onPullLoadMore() {
        // Bumps the page number and requests the next page.
        pageIndex++;
        requestData();
    }

    @Override
    protected void onListItemClick(int position) {
        if (activities != null && activities.size() > 0) {
            AdClickManager.onAdClick(activities.get(position), activity);
        }
    }
}
