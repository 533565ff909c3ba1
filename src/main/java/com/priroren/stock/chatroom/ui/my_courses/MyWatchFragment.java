/*
 * Shows the paged list of followed live rooms and sets the host activity's title. Pull-down
 * reloads page 1, pull-up requests the next page, and responses with code 393 arrive in
 * updateViewData, which merges them into the list shared with the adapter. When the adapter is
 * empty, the layout's empty view appears, with a button that opens recommended lives.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.UserCourse;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.chatroom.adapter.UserCourseAdapter;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class MyWatchFragment extends SystemBasicListFragment {

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private Button emptyButton;
    private View emptyHint;

    private UserCourseAdapter.UserCourseLiveAdapter watchAdapter;

    private TextView titleText;
    /**
     * One-based page. In updateViewData page 1 replaces the list and higher pages append to it.
     */
    private int page = 1;
    /**
     * Shared by reference with watchAdapter through setData, so it is only changed in place.
     */
    private List<UserCourse.Item> watchLives;

    public MyWatchFragment(){
        watchLives = new ArrayList<>();
    }
    /**
     * Only the hint is changed here; the ListView shows the surrounding empty view itself when the
     * adapter is empty, through setEmptyView.
     */
    private void showEmptyHint(){
        emptyHint.setVisibility(View.VISIBLE);
    }

    private void initViews(){
        refreshListView.setBackgroundColor(activity.getResColor(R.color.C17));
        titleText = getActivity().findViewById(R.id.tv_title);
        titleText.setText("我关注的");

        emptyView = getView().findViewById(R.id.stub_no_data);
        emptyImage = emptyView.findViewById(R.id.iv_nodata);
        emptyText = emptyView.findViewById(R.id.tv_nodata_text);
        emptyButton = emptyView.findViewById(R.id.btn_nodata);
        emptyHint = emptyView.findViewById(R.id.tv_nodata_hint);

        emptyImage.setImageResource(R.drawable.no_network_data);
        emptyText.setText("暂无直播");
        emptyImage.setVisibility(View.VISIBLE);
        emptyButton.setText("查看推荐直播");
        emptyButton.setVisibility(View.VISIBLE);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击查看推荐直播
                LiveManager.moveToRmdLive(activity);
            }
        });
        emptyHint.setVisibility(View.INVISIBLE);

        listView.setEmptyView(emptyView);

        listView.setDivider(null);
        listView.setDividerHeight(0);

        watchAdapter = new UserCourseAdapter.UserCourseLiveAdapter();
        watchAdapter.setData(watchLives);

        listView.setAdapter(watchAdapter);
    }


    @Override
    protected void onPullRefresh() {
        page = 1; //页码
        LiveManager.requestMyWatchLives(activity, page);
        // Turns load-more back on after updateViewData turned it off following an empty page.
        endRefreshWithLoadMore();
    }

    @Override
    protected void onPullLoadMore() {
        // Advanced before the request; updateViewData steps it back when the response has no body.
        ++page;
        LiveManager.requestMyWatchLives(activity, page);
    }

    @Override
    protected void onListItemClick(int position) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and the adapter are built before the first request so updateViewData finds them.
        initViews();

        onPullRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_simple_listview, container, false);

        refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_list_view);
        listView = (ListView) refreshListView.getRefreshableView();

        return view;
    }

    public void updateViewData(int requestCode, String message){
        // Ends the refresh state for every response, including those with no body.
        finishRefresh();

        if (TextUtils.isEmpty(message)) {
            // Undo the load-more page advance, so the next load-more asks for the same page.
            if (requestCode == 393 && page > 1) page--;
            return;
        }

        if (requestCode == 393){

            // Cleared before parsing, so a first page that fails to parse leaves the list empty
            // and shows the hint.
            if (page == 1){
                watchLives.clear();
            }

            CommResponse<List<UserCourse.Item>> response = LiveParseUtil.parseMyWatchLives(message);
            // Null, unparseable or empty data turns load-more off. For example, if page 4 comes
            // back empty, pages 1 to 3 stay and load-more stops until the next pull-down.
            if (response != null && response.getData() != null && !response.getData().isEmpty()){
                watchLives.addAll(response.getData());
            }else {
                endRefreshWithoutLoadMore();
            }

            if (watchLives.isEmpty()){
                showEmptyHint();
            }

            watchAdapter.notifyDataSetChanged();
        }

    }
}
