/*
 * Shows a paged, pull-to-refresh timeline of news entries, loaded with request 522 and grouped by
 * day, with a date header only on the first entry of each day. requestNews queues a request that
 * carries the cursor lastId. The reply arrives in updateViewData, which parses it, ends the
 * refresh or load-more state and passes the day groups to appendHours. appendHours flattens each
 * group's dataList into the shared hours list, blanks repeated dates and moves lastId to the last
 * entry's id. HoursAdapter and bindHourItem render hours, and a lastId of "0" marks a fresh load
 * that clears the list first.
 */
package com.priroren.stock.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.ui.component.CopyWeChatDialog;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.NewsHoursDataResponse;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 *  7X24
 */
public class Dynamic24HFragment extends BaseRecyclerLazyFragment {

    private View rootView;
    private HoursAdapter adapter;
    /**
     * Flattened entries from all loaded pages; only appendHours clears or extends it, and the
     * adapter reads it directly for both count and binding.
     */
    private List<NewsHoursDataResponse.Hours> hours = new ArrayList<>(); //记录一个新闻集合
    /**
     * Paging cursor sent as the id parameter; the exact string "0" means start from the top, and
     * both updateViewData and appendHours test for it.
     */
    private String lastId = "0";//取完数据之后最后一个行情的id
    /**
     * Assigned by the HoursAdapter constructor and used to inflate every row.
     */
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.recyclerview_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests only while nothing is held, so returning to the fragment keeps the loaded
        // entries and cursor instead of fetching again.
        if (StringUtils.isEmptyList(hours)) {
            requestNews();
        }
    }

    //初始化新闻界面
    private void initRecyclerView() {
        // HoursAdapter is wrapped in LRecyclerViewAdapter, stored in the base class's adapter
        // field; the recycler sees the wrapper, while HoursAdapter supplies and binds the rows.
        adapter = new HoursAdapter();
        recyclerView.setFocusableInTouchMode(false);
        super.adapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(super.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
    }

    @Override
    protected void onRefreshData() {
        // Resetting the cursor first makes updateViewData treat the reply as a first load and
        // makes appendHours clear the old entries.
        lastId = "0";
        requestNews();

    }

    /**
     * 每次请求完需要吧lastId赋值，即为当前集合最后一个id
     */
    @Override
    protected void onLoadMoreData() {
        // Reuses the cursor that appendHours left at the last appended entry, so the next page
        // continues from there.
        requestNews();
    }


    /**
     * Sends the cursor and user token as request 522; while baseActivity is null nothing is
     * queued, so no reply arrives.
     */
    public void requestNews() {
        List<KeyValueData> data = new ArrayList<>();
        data.add(new KeyValueData("id", lastId));
        data.add(new KeyValueData("userToken", UserManager.getUserToken()));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(522);
        activityRequestContext.setKeyValueDatas(data);
        if (baseActivity != null) {
            baseActivity.addRequestToRequestCache(activityRequestContext);
        }
    }

    @Override
    public void updateViewData(int requestId, String resultJson) {
        switch (requestId) {
            case 522:
                // The reply is a JSON array of day groups; null or an empty array stops paging and
                // leaves hours unchanged.
                List<NewsHoursDataResponse> hoursList = new Gson().fromJson(resultJson, new TypeToken<List<NewsHoursDataResponse>>() {
                }.getType());
                if (hoursList == null || hoursList.size() == 0) {//无数据
                    endRefreshWithoutLoadMore();
                    return;
                }
                // Checked before appendHours, while lastId still holds the cursor that was sent:
                // an empty list or "0" means a first load or refresh, and anything else means a
                // further page.
                if (StringUtils.isEmptyList(hours) || "0".equals(lastId)) {//首次加载或刷新
                    endRefreshWithLoadMore();
                } else {//加载更多
                    finishLoading();
                }
                appendHours(hoursList);
                break;
        }
    }

    protected void onVisibleChanged(boolean isVisibleToUser) {
    }

    /***
     * 加载数据
     * @param hoursList
     */
    private void appendHours(List<NewsHoursDataResponse> hoursList) {

        // A "0" cursor means this reply replaces the list, so earlier entries are dropped before
        // merging.
        if ("0".equals(lastId)) {
            hours.clear();
        }
        // Fixed before the loop: on a fresh load no group is compared with earlier entries, while
        // on later pages each group's first entry is compared with whatever is last in hours at
        // that moment, including entries added by earlier groups of this reply.
        boolean hasLastItems = hours.size() > 0;
        List<NewsHoursDataResponse.Hours> detailList;
        for (int i = 0; i < hoursList.size(); i++) {
            NewsHoursDataResponse data = hoursList.get(i);
            detailList = new ArrayList<>();
            for (int j = 0; j < data.getDataList().size(); j++) {
                NewsHoursDataResponse.Hours model = data.getDataList().get(j);
                // Only the first entry of a group gets the group's date; the rest get "" so that
                // bindHourItem hides their date view.
                if (j == 0) {
                    model.setDate(data.getDate());
                    if (hasLastItems) {
                        NewsHoursDataResponse.Hours lastModel = hours.get(hours.size() - 1);
                        // If the held last entry and the new first entry share the same d1, the
                        // date is blanked so a day split across two pages shows one header; the
                        // held entry's d1 is dereferenced, so it must be non-null.
                        if (lastModel.getD1().equals(model.getD1())) {
                            model.setDate("");
                        }
                    }
                } else {
                    model.setDate("");
                }

                // Only the final entry of the final group sets lastId; if that group's dataList is
                // empty, the cursor stays where it was.
                if (i == hoursList.size() - 1 && j == data.getDataList().size() - 1) {
                    lastId = model.getId();
                }
                detailList.add(model);

            }
            hours.addAll(detailList);
        }

        // Whole-set notification, since entries may have been cleared, added or re-dated.
        adapter.notifyDataSetChanged();
    }

    protected void onScrollToItem(int firstVisibleItem) {

    }

    @Override
    protected void onItemClicked(int position) {
    }


    @Override
    protected void lazyLoad2() {

    }


    /**
     * 适配器
     */
    private class HoursAdapter extends RecyclerView.Adapter {

        /**
         * Also sets the fragment's inflater, so the adapter must exist before any row is created;
         * initRecyclerView constructs it first.
         */
        public HoursAdapter() {
            inflater = LayoutInflater.from(baseActivity);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new HoursViewHolder(inflater.inflate(R.layout.item_dynamic_7x24, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHourItem((HoursViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return hours == null ? 0 : hours.size();
        }
    }

    /***
     * 绑定数据
     * @param holder
     * @param position
     */
    private void bindHourItem(HoursViewHolder holder, int position) {
        final NewsHoursDataResponse.Hours item = hours.get(position);
        // The first row hides the upper timeline segment, so the line starts at the first entry.
        if (position == 0) {
            holder.topTimeLineView.setVisibility(View.GONE);
        } else {
            holder.topTimeLineView.setVisibility(View.VISIBLE);
        }
        // Dates blanked by appendHours hide the header; only the first entry of each shown day
        // keeps it.
        if (StringUtils.isEmptyText(item.getDate())) {
            holder.dateView.setVisibility(View.GONE);
        } else {

            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(item.getDate());
        }

        if (StringUtils.isEmptyText(item.getSummary())) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionLayout.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(item.getSummary());
        }

        // The description block stays visible when there is either a summary or link text, so it
        // can still hold the link row and its click handler.
        if (StringUtils.isEmptyText(item.getSummary())
                && (item.getLink() == null || StringUtils.isEmptyText(item.getLink().getLinktext()))) {
            holder.descriptionLayout.setVisibility(View.GONE);
        } else {
            holder.descriptionLayout.setVisibility(View.VISIBLE);
        }

        // An isRed value of 1 gives the highlighted point icon and title color; any other value
        // gets the default look.
        if (item.getIsRed() == 1) {
            holder.pointView.setImageResource(R.drawable.dynamic_24h_point1);
            holder.contentView.setTextColor(baseActivity.getResColor(R.color.C17));
        } else {
            holder.pointView.setImageResource(R.drawable.shape_circle_c13);
            holder.contentView.setTextColor(Color.parseColor("#2f4157"));
        }
        holder.timeView.setText(item.getT1());
        holder.contentView.setText(item.getTitle());
        if (item.getLink() != null) {
            // The link row is shown only when there is link text, and hidden otherwise.
            if (!StringUtils.isEmptyText(item.getLinktext())) {
                holder.linkView.setVisibility(View.VISIBLE);
                holder.linkView.setText(item.getLinktext());
            } else {
                holder.linkView.setVisibility(View.GONE);
            }
            // Reads the link's category at click time: 2 opens WebActivity with the link's url and
            // the title "7X24", 3 shows a copy dialog with the link's getWeixin value, and 1 or
            // any other value does nothing.
            holder.descriptionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = item.getLink().getCategy();
                    switch (type) {
                        case 1:
                            break;
                        case 2:
                            ActivityRequestContext context = new ActivityRequestContext();
                            context.setRequestID(-1);
                            context.setUrl(item.getLink().getUrl());
                            context.setTitle("7X24");
                            context.setType(type);
                            baseActivity.moveNextActivity(WebActivity.class, context);

                            break;
                        case 3:
                            new CopyWeChatDialog(baseActivity, item.getLink().getWeixin()).show();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            holder.linkView.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled; otherwise a row without
            // a link would keep the previous item's handler.
            holder.descriptionLayout.setOnClickListener(null);
        }

    }

    /**
     * ViewHolder
     */
    class HoursViewHolder extends RecyclerView.ViewHolder {


        TextView dateView;//日期
        TextView timeView;//时间
        ImageView pointView;//图标
        TextView contentView;//标题
        TextView descriptionView;//描述
        View topTimeLineView;//上面的虚线
        View timeLineView;//下面的实线
        TextView linkView;//文字链接
        LinearLayout descriptionLayout;

        /**
         * Finds each child view once per inflated row, so binding does not search the hierarchy
         * again.
         */
        public HoursViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.tv_24_date);
            timeView = (TextView) itemView.findViewById(R.id.tv_24_time);
            pointView = (ImageView) itemView.findViewById(R.id.iv_time_point);
            contentView = (TextView) itemView.findViewById(R.id.tv_24h_content);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_24h_description);
            topTimeLineView = itemView.findViewById(R.id.topTimeLine);
            timeLineView = itemView.findViewById(R.id.timeLine);
            linkView = (TextView) itemView.findViewById(R.id.tv_24h_link);
            descriptionLayout = (LinearLayout) itemView.findViewById(R.id.descriptionLayout);

        }
    }
}
