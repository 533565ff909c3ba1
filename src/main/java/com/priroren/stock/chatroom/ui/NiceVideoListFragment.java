/*
 * Shows a paged list of videos for one user. Each pull-refresh or load-more asks LiveManager for a
 * page, and the hosting activity later passes the raw reply into onRequestResult. That method
 * parses the reply with LiveParseUtil and then either replaces or extends videoList. The adapter
 * is bound to this same list object, so changing videoList and calling notifyDataSetChanged is
 * what updates the screen. Tapping a row opens playback for that video.
 */
package com.priroren.stock.chatroom.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.adapter.LiveVideoListAdapter;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;

import java.util.ArrayList;
import java.util.List;

public class NiceVideoListFragment extends SystemBasicListFragment{
    private LiveVideoListAdapter adapter;
    private List<VideoEntity> videoList = new ArrayList<>();

    private String userId;

    /**
     * 请求的页码
     */
    private int pageIndex = 1;

    public static NiceVideoListFragment newInstance(String userId) {
        NiceVideoListFragment fragment = new NiceVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("userId");
        // The first page is requested as soon as the fragment is created.
        onPullRefresh();
    }

    @Override
    protected void onPullRefresh() {
        pageIndex = 1;
        LiveManager.requestNiceList((SystemBasicActivity) getActivity(), userId, pageIndex);
    }

    @Override
    protected void onPullLoadMore() {
        pageIndex += 1;
        LiveManager.requestNiceList((SystemBasicActivity) getActivity(), userId, pageIndex);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    private void initList() {
        // Loading more is triggered by scrolling to the end, not by pulling up.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        adapter = new LiveVideoListAdapter();
        adapter.setData(videoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id < 0) return;
                // Rows that the adapter reports with view type -999 do nothing when clicked.
                if (adapter.getItemViewType((int) id) == -999) {
                    return;
                }

                //点击操作
                VideoEntity current = videoList.get(position);

                // Passes the row's video id, main id and user id to LiveManager to open the
                // player.
                LiveManager.moveToVideoPlay((SystemBasicActivity) getActivity(), current.getVideoid(), current.getMainId(), current.getUserId());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onListItemClick(int result) {

    }

    public void onRequestResult(int function, String data) {
        finishRefresh();
        // Only replies for request id 384 are handled, the same id the hosting activity forwards.
        if (function == 384) {
            List<VideoEntity> dataList = LiveParseUtil.parseLiveRmdData(data);
            // An empty page ends paging, and on page 1 it also empties the list. For example, a
            // refresh that returns nothing clears the old rows.
            if (dataList == null || dataList.size() == 0) {
                if (pageIndex == 1) {
                    videoList.clear();
                    adapter.notifyDataSetChanged();
                }
                endRefreshWithoutLoadMore();
                return;
            }

            // A non-empty first page replaces the list and re-enables load-more. Later pages are
            // appended to the list.
            if (pageIndex == 1) {
                videoList.clear();
                endRefreshWithLoadMore();
            }
            videoList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }
}
