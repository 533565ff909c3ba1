/*
 * Shows a paged list of likes the user has received. onCreate runs initView to find the header and
 * empty views, then initData to build the adapter and an empty likeList, then refreshData to
 * request page 1. Each request 429 sends the page as "index" with a fixed size of "20" and the
 * user or device token. updateViewData replaces likeList on page 1, appends on later pages and
 * switches between the list and the empty view. Tapping a row opens its bbs target through
 * TopicTextHelper.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MsgDataItem;
import com.priroren.stock.data.entity.MsgLikeListResponse;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MsgLikeListActivity extends SystemBasicListActivity implements View.OnClickListener {
    private LayoutInflater inflater;
    private LikeListAdapter adapter;
    private TextView emptyText4;
    private View emptyView;
    private int page = 1;
    /**
     * Created in initData and replaced by the response list on a non-empty first page, so clear()
     * on an empty first page always has a list to act on.
     */
    private List<MsgDataItem> likeList;

    private View backButton;
    private View secondHeaderButton;
    private View headerRightView;
    private TextView headerTitle;

    private void refreshListView() {
        setList();
        adapter.notifyDataSetChanged();
    }

    /**
     * The page number goes out as "index" with a fixed size of "20", which matches the 20-item
     * threshold in updateViewData.
     */
    private void requestLikeList() {
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("index", page));
        params.add(new KeyValueData("size", "20"));
        params.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));

        ActivityRequestContext request = new ActivityRequestContext();
        request.setRequestID(429);
        request.setKeyValueDatas(params);
        addRequestToRequestCache(request);
    }

    /**
     * Must run after initView, since it uses the header and empty views found there.
     */
    private void initData() {
        headerTitle.setText("赞我的");
        secondHeaderButton.setVisibility(View.GONE);
        headerRightView.setVisibility(View.GONE);
        emptyText4.setText("暂时没有赞我的记录");
        listView.setDivider(null);
        likeList = new ArrayList<MsgDataItem>();
        adapter = new LikeListAdapter();
        pullListView.setPullRefreshEnabled(true);
        listView.setAdapter(adapter);
    }

    /**
     * Both header buttons get this activity as their listener, but onClick only acts on the back
     * button, which finishes the screen.
     */
    private void initView() {
        backButton = findViewById(R.id.header_back_btn);
        secondHeaderButton = findViewById(R.id.second_header_btn);
        headerRightView = findViewById(R.id.next_header_btn);
        headerTitle = (TextView) findViewById(R.id.header_text_id);
        inflater = LayoutInflater.from(this);
        emptyText4 = (TextView) findViewById(R.id.empty_text4);
        emptyView = findViewById(R.id.empty_like_layout);

        backButton.setOnClickListener(this);
        secondHeaderButton.setOnClickListener(this);
    }

    class LikeViewHolder{
        RoundImageView avatar;
        TextView titleText;
        TextView contentText;
        TextView timeText;
    }

    class LikeListAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return likeList == null?0:likeList.size();
        }

        @Override
        public Object getItem(int i) {
            return likeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Fresh click listeners are attached on every bind so that a recycled view opens the
         * target of the item it now shows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View view;
            LikeViewHolder holder;
            if(convertView == null){
                holder = new LikeViewHolder();
                view = inflater.inflate(R.layout.activity_msg_info_like_list_item, null);
                holder.avatar = (RoundImageView)view.findViewById(R.id.msg_like_item_avatar);
                holder.titleText = (TextView)view.findViewById(R.id.msg_like_item_title);
                holder.contentText = (TextView)view.findViewById(R.id.msg_like_item_content);
                holder.timeText = (TextView)view.findViewById(R.id.msg_like_item_time);
                view.setTag(holder);
            }else{
                view = convertView;
                holder = (LikeViewHolder)view.getTag();
            }

            MsgDataItem item = likeList.get(position);
            StockCommonUtils.loadImage(item.getUserLogoUrl(), holder.avatar, R.drawable.default_logo);
            holder.titleText.setText(item.getTitle());
            List<TopicContentData> contentFormat = item.getContentFormat();
            // Shows the first formatted content entry's text, or an empty string when there is
            // none.
            holder.contentText.setText(StockCommonUtils.isListEmpty(contentFormat) ? "" : contentFormat.get(0).getText());
            holder.timeText.setText(item.getAddTime());

            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicTextHelper.handleTopicTarget(item.getBbsID(), item.getBbsType());
                }
            });

            return view;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_btn) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Runs on every start, resetting the background colours and hiding the footer loading layout.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pullListView.setBackgroundColor(getResColor(R.color.global_bg_color));
        listView.setBackgroundColor(getResColor(R.color.global_bg_color));
        pullListView.getHeaderLoadingLayout().setBackgroundColor(getResColor(R.color.global_bg_color));
        pullListView.getFooterLoadingLayout().setBackgroundColor(getResColor(R.color.global_bg_color));
        pullListView.getFooterLoadingLayout().setVisibility(View.GONE);
    }

    @Override
    protected void itemClick(int position) {

    }

    @Override
    protected void pullDownRefresh() {
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        // The footer stays visible until onStart runs again or a non-empty first page arrives.
        pullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        page++;
        requestLikeList();
    }

    @Override
    protected void refreshData() {
        // Pull-down also comes through here, so every refresh restarts from page 1.
        page = 1;
        requestLikeList();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_msg_like_layout);
    }

    @Override
    protected void updateViewData(int requestId, String jsonData) {
        switch (requestId) {
            case 429:
                // A null parse result returns without touching the list, the views or the paging
                // state.
                MsgLikeListResponse res = CommonDataParser.fromJson2(jsonData, MsgLikeListResponse.class);
                if(res == null){
                    return;
                }
                if (res.getData() != null && res.getData().size() > 0) {
                    if (page == 1) {
                        pullListView.getFooterLoadingLayout().setVisibility(View.GONE);
                        pullListView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        likeList = res.getData();
                        // A full first page of 20 calls setStart so more pages can be pulled;
                        // fewer, e.g. 12, calls setEnd. Later pages are appended without a count
                        // check, so paging ends only when an empty page arrives.
                        if (!StockCommonUtils.isListEmpty(likeList) && likeList.size() >= 20) {
                            setStart();
                        } else {
                            setEnd();
                        }
                    } else {
                        if (res.getData() != null && res.getData().size() > 0) {
                            likeList.addAll(res.getData());
                        }
                    }
                    refreshListView();
                } else {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page only ends paging, and page keeps its incremented value.
                    if (page == 1) {
                        likeList.clear();
                        pullListView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);

                    }
                    setEnd();
                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void netChanged(boolean isNetAvailable) {

    }
}
