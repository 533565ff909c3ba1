package com.priroren.stock.chatroom.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.adapter.VideoListAdapter;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;

import java.util.ArrayList;
import java.util.List;

public class NiceVideoListFragment extends SystemBasicListFragment{
    private VideoListAdapter adapter;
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
        loadFirstPage();
    }

    @Override
    protected void loadFirstPage() {
        pageIndex = 1;
        LiveManager.requestNiceList((SystemBasicActivity) getActivity(), userId, pageIndex);
    }

    @Override
    protected void loadNextPage() {
        pageIndex += 1;
        LiveManager.requestNiceList((SystemBasicActivity) getActivity(), userId, pageIndex);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    private void initList() {
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        adapter = new VideoListAdapter();
        adapter.setEditMode(false);
        adapter.setDataList(videoList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (id < 0) return;
                if (adapter.getItemViewType((int) id) == -999) {
                    return;
                }

                //点击操作
                VideoEntity current = videoList.get(position);

                LiveManager.moveToVideoPlay((SystemBasicActivity) getActivity(), current.getVideoid(), current.getMainId(), current.getUserId());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRequestStateChanged(int result) {

    }

    public void onRequestResult(int function, String data) {
        onLoadFinished();
        if (function == 384) {
            List<VideoEntity> dataList = LiveParseUtil.parseLiveRmdData(data);
            if (dataList == null || dataList.size() == 0) {
                showNoData();
                return;
            }

            if (pageIndex == 1) {
                videoList.clear();
                hideNoData();
            }
            videoList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }
}
