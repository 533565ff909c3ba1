/*
 * Shows a paged list of replay videos. onCreate builds the views and requests page 1. Pull
 * gestures change the page number and request again, and the host delivers each response to
 * updateViewData, which parses it, merges it into the videos list and redraws. The adapter holds
 * that same list object, so every update changes it in place and then calls notifyDataSetChanged.
 */
package com.priroren.stock.chatroom.ui.live_recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.chatroom.adapter.LiveVideoListAdapter;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendActivity extends SystemBasicListActivity {

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Shared with the adapter by reference through setData in initViews; assigning a new list here
     * would detach it from the adapter.
     */
    private List<VideoEntity> videos;
    private LiveVideoListAdapter adapter;
    /**
     * One-based page sent with each request; updateViewData treats page 1 as a fresh load that
     * replaces the list, and any other page as an append.
     */
    private int page = 1; //页码

    public LiveRecommendActivity(){
        // Both exist from construction, so initViews only has to wire the adapter to the list and
        // the ListView.
        videos = new ArrayList<>();
        adapter = new LiveVideoListAdapter();
    }

    private void showEmptyState(){
        emptyImage.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
    }

    private void initViews(){
        pullListView.setBackgroundColor(getResColor(R.color.white));
        emptyView = findViewById(R.id.stub_no_data);
        emptyImage = emptyView.findViewById(R.id.img_nodata);
        emptyText = emptyView.findViewById(R.id.tv_nodata);
        emptyImage.setImageResource(R.drawable.no_network_data);
        emptyText.setText("暂无精彩回放");

        // Hidden until a response leaves the merged list empty; INVISIBLE keeps their layout
        // space.
        emptyImage.setVisibility(View.INVISIBLE);
        emptyText.setVisibility(View.INVISIBLE);


        listView.setHeaderDividersEnabled(false);
        listView.setDivider(null);

        titleNameView.setText("精彩回放");

        adapter.setShowEmptyView(false);
        adapter.setData(videos);
        listView.setAdapter(adapter);
    }


    protected void loadVideos(){
        LiveManager.requestNiceList(this, page);
    }


    @Override
    protected void pullDownRefresh() {
        page = 1; //页码
        loadVideos();
        // Paired with setEnd in updateViewData: a refresh starts a new run of pages after an
        // earlier empty page ended the last one.
        setStart();
    }

    @Override
    protected void pullUpRefresh() {
        // Advanced before the request, so the response for this page is appended rather than
        // replacing the list.
        page++;
        loadVideos();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void updateViewData(int requestCode, String message) {
        // Runs before the empty-message return, so it happens for every response, including those
        // with no body.
        setList();
        if (TextUtils.isEmpty(message)) return;

        if (requestCode == 382){

            List<VideoEntity> videoEntities = LiveParseUtil.parseLiveRmdData(message);

            // An empty or unparseable page ends paging. For example, if page 3 returns no items,
            // setEnd is called and the items from pages 1 and 2 stay on screen.
            if (videoEntities == null || videoEntities.isEmpty()){
                setEnd();
            }

            if (page == 1){ //该列表在页码为1时，一般为新数据，需清空原数据
                videos.clear();
            }

            if (videoEntities != null){
                videos.addAll(videoEntities);
            }

            // The empty state follows the merged list, not the latest page, so an empty later page
            // does not hide videos already loaded.
            if (videos.isEmpty()){
                showEmptyState();
            } else {
                emptyImage.setVisibility(View.INVISIBLE);
                emptyText.setVisibility(View.INVISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_simple_list);
    }


    @Override
    public void netChanged(boolean isConnect) {

    }

    @Override
    protected void itemClick(int position) {
        VideoEntity videoEntity = videos.get(position);

        // 点击回放
        LiveManager.moveToVideoPlay(this, videoEntity.getVideoid(), videoEntity.getMainId(), videoEntity.getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadVideos, because updateViewData uses the empty-state views that
        // initViews looks up.
        initViews();

        loadVideos();
    }

}
