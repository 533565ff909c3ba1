/*
 * Shows the user's followed columns grouped by category: a horizontal strip of category names sits
 * above a vertical list in which each category's header row is followed by its columns. Request
 * 840 loads the groups. updateViewData flattens them into listItems, records each header's index
 * in categoryPositions and rebuilds the strip from categoryNames. Tapping a category scrolls the
 * list to its header. When the list stops scrolling, the category that holds the first fully
 * visible row is highlighted, so both views share selectedCategoryIndex and the isSelected flags.
 * Follow (842) and unfollow (843, after a confirm dialog) reload the list half a second after a
 * successful reply.
 */
package com.priroren.stock.famous.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.FollowTeacherData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.entity.MyFocusColumnsData;
import com.priroren.stock.data.entity.MyFocusColumnsNameData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.MyFocusColumnsAdapter;
import com.priroren.stock.famous.adapter.MyFocusColumnsNameAdapter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.tool.TradeNavigator;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reloads the list from five places: onCreate, pull-to-refresh through onRefresh, network
 * reconnection, onResume once a non-empty load has arrived, and 500 ms after a successful follow
 * or unfollow reply.
 */
public class MyFocusColumnsActivity extends SystemBasicSubActivity implements OnRefreshListener {

    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private TextView allColumnsButton;
    private TextView noFollowHint;
    private View headerView;
    private ImageView backButton;
    private TextView titleView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView categoryRecyclerView;
    private RecyclerView listRecyclerView;
    private MyFocusColumnsNameAdapter categoryAdapter;
    private MyFocusColumnsAdapter listAdapter;
    /**
     * Holds the last non-empty 840 result and stays null until one arrives, which onResume relies
     * on.
     */
    private MyFocusColumnsData columnsData;
    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager listLayoutManager;
    /**
     * Backing list of the category strip's adapter, refilled from categoryNames, so both hold the
     * same MyFocusColumnsNameData objects in the same order.
     */
    private List<MultiItemEntity> categoryItems = new ArrayList<>();
    /**
     * Backing list of the column list's adapter: for each category, a MultiHeaderEntity of type
     * 1000 followed by that category's columns.
     */
    private List<MultiItemEntity> listItems = new ArrayList<>();
    /**
     * Holds one entry per category in server order. Index i here matches index i in
     * categoryPositions, and the isSelected flags drive the strip's highlight.
     */
    private List<MyFocusColumnsNameData> categoryNames = new ArrayList<>();
    private List<MyFocusColumnsData.DataBean.ListBean> columnBeans = new ArrayList<>();
    // 每个分类标题在专栏列表中的位置
    private List<Integer> categoryPositions = new ArrayList<>();
    /**
     * Index into categoryNames of the highlighted category, or -1 for none. It is kept across
     * reloads, so a refresh keeps the user's choice while that index still exists.
     */
    private int selectedCategoryIndex = -1;
    /**
     * 分类栏数据点击监听
     */
    private BaseQuickAdapter.OnItemClickListener categoryClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = (MultiItemEntity) categoryAdapter.getItem(position);
            if (entity == null) {
                return;
            }
            int itemType = entity.getItemType();
            // Only type 1000 entries are category names; taps on anything else are ignored.
            if (itemType == 1000) {

                MyFocusColumnsNameData data = (MyFocusColumnsNameData) entity;

                // Exactly the tapped index ends up selected. Position indexes categoryNames
                // directly because the strip's items are copied from that list in the same order.
                for (int i = 0; i < categoryNames.size(); i++) {
                    if (i != position) {
                        categoryNames.get(i).isSelected = false;
                    } else {
                        categoryNames.get(i).isSelected = true;
                    }
                }
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
                if (!CommonUtils.isListEmpty(categoryItems)) {

                    if (listAdapter != null) {
                        // Posted to the list, so the jump runs on a later pass of the main loop
                        // rather than inside the click callback.
                        listRecyclerView.post(() -> scrollToPosition(position));

                    }

                }
                // Recorded so the scroll listener can clear this entry's flag when another
                // category becomes current.
                selectedCategoryIndex = position;
            }
        }

        /**
         * 移动列表栏目数据到指定位置
         */
        private void scrollToPosition(int position) {
            // These guards keep the jump inside both lists: a tap on a category whose header index
            // is unknown, or lies beyond the adapter's item count, does nothing.
            if (!CommonUtils.isListEmpty(categoryPositions)) {

                if (position >= categoryPositions.size()) {
                    return;
                }
                if (listAdapter == null || categoryPositions.get(position) >= listAdapter.getItemCount()) {
                    return;
                }
                MyFocusColumnsActivity.scrollToPosition(listLayoutManager, categoryPositions.get(position));
            }
        }
    };

    /**
     * Offset 0 puts the target row flush with the start of the list rather than just bringing it
     * into view. A null manager is ignored.
     */
    public static void scrollToPosition(LinearLayoutManager layoutManager, int position) {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Routes taps on views inside a column row, such as the attention button, to onChildClick.
     */
    private BaseQuickAdapter.OnItemChildClickListener listChildClickListener = (baseQuickAdapter, v, i) -> MyFocusColumnsActivity.this.onChildClick(baseQuickAdapter, v, i);


    /**
     * 专栏列表表进行滑动监听，主要在列表滑动时更新 category的选中状态
     */
    RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only react once scrolling has come to rest, not on every frame of a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                try {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int currentFirstPosition = 0;
                    // Rows shown only in part are skipped, so the current category follows the
                    // first row fully on screen. A value of -1, when no row is fully visible,
                    // matches no category.
                    currentFirstPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    for (int i = 0; i < categoryPositions.size(); i++) {

                        // Category i owns the rows from its header up to the next header; the last
                        // category is open-ended through the large bound. With headers at [0, 4],
                        // a first visible row of 5 fails 5 < 4 for i = 0 and matches i = 1.
                        if ((currentFirstPosition >= categoryPositions.get(i)) &
                                (currentFirstPosition < ((i < categoryPositions.size() - 1) ? categoryPositions.get(i + 1) : 999999999))) {
                            // Clears the previous highlight before setting the new one. It then
                            // rebuilds the strip's items from categoryNames and scrolls the strip
                            // so the current category sits at its start.
                            categoryNames.get(selectedCategoryIndex).isSelected = false;
                            categoryNames.get(i).isSelected = true;
                            selectedCategoryIndex = i;
                            categoryItems.clear();
                            categoryItems.addAll(categoryNames);
                            categoryAdapter.R0(categoryItems);
                            scrollToPosition(categoryLayoutManager, i);
                        }
                    }
                } catch (Exception error) {
                    // Any exception here, such as a layout manager that is not linear, only skips
                    // this highlight update.
                    error.printStackTrace();
                }
            }
        }
    };

    /**
     * 主数据列表的点击监听器
     */
    private BaseQuickAdapter.OnItemClickListener columnClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = (MultiItemEntity) listAdapter.getItem(position);
            if (entity == null) {
                return;
            }
            int itemType = entity.getItemType();
            // Type 1001 rows are columns; header rows are ignored. A positive team id opens the
            // live room with the row's room id, status and type; otherwise the teacher page opens
            // with the column and team ids.
            if (itemType == 1001) {
                MyFocusColumnsData.DataBean.ListBean dataBean = (MyFocusColumnsData.DataBean.ListBean) entity;
                if (dataBean.getTeamId() > 0) {
                    LiveActivity.startLiveRoom(MyFocusColumnsActivity.this, dataBean.getRoomId(), dataBean.getRoomStatus(), dataBean.getRoomType());
                } else {
                    TeacherIndividualActivity.launch(MyFocusColumnsActivity.this, dataBean.getColumnID(), dataBean.getTeamId());
                }
            }
        }
    };


    private void requestColumnList() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // 840 is the id that updateViewData and onRequestErrorCallBack match to handle this list's
        // reply.
        requestContext.setRequestID(840);
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        requestContext.setKeyValueDatas(keyValueDataList);
        addRequestToRequestCache(requestContext);
    }

    private void requestUnfollow(int columnId, int teamId) {
        // When tryOpenAccountPage returns true, nothing is sent; the same check guards
        // requestFollow.
        if (UserSession.tryOpenAccountPage(this)) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        // 843 removes the follow. Its reply is handled together with 842's in updateViewData, and
        // the column and team ids identify the target.
        requestContext.setRequestID(843);
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDataList.add(new KeyValueData("columnID", columnId));
        keyValueDataList.add(new KeyValueData("teamID", teamId));
        requestContext.setKeyValueDatas(keyValueDataList);
        addRequestToRequestCache(requestContext);
    }

    private void requestFollow(int columnId, int teamId) {
        if (UserSession.tryOpenAccountPage(this)) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        // 842 adds the follow, with the same parameters as the unfollow request.
        requestContext.setRequestID(842);
        List<KeyValueData> keyValueDataList = new ArrayList<>();
        keyValueDataList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueDataList.add(new KeyValueData("columnID", columnId));
        keyValueDataList.add(new KeyValueData("teamID", teamId));
        requestContext.setKeyValueDatas(keyValueDataList);
        addRequestToRequestCache(requestContext);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAllColumnsClick(View view) {
        // Finishes this screen after starting the all-columns screen, so it is no longer on the
        // back stack.
        AllColumnsActivity.startActivity(this);
        finish();
    }

    private void onChildClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {
        int id = v.getId();
        MultiItemEntity entity = listAdapter.getItem(i);
        // Only the attention button reacts. A followed column goes through a confirm dialog before
        // unfollowing, while an unfollowed one is followed at once. A null entry is ignored.
        if (R.id.attentionButton == id) {
            MyFocusColumnsData.DataBean.ListBean listBean = (MyFocusColumnsData.DataBean.ListBean) entity;

            if (listBean != null && listBean.isIsFollow()) {
                unfollowColumn(listBean.getColumnID(), listBean.getTeamId());
            } else if (listBean != null && !listBean.isIsFollow()) {
                requestFollow(listBean.getColumnID(), listBean.getTeamId());
            }
        }
    }


    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        networkOutageView = (NetworkOutageView) findViewById(R.id.network_outage_view);

        // The status bar setup uses statusBarView, so that view is found first.
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);


        allColumnsButton = (TextView) findViewById(R.id.tv_button_all_columns);
        noFollowHint = (TextView) findViewById(R.id.tv_no_follow_hint);
        headerView = findViewById(R.id.cl_header);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_my_columns);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.rv_category);
        listRecyclerView = (RecyclerView) findViewById(R.id.rv_list);

        // Pull-to-refresh calls onRefresh on this activity. Load-more is off, since the list
        // request carries no paging parameters.
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        // The category strip scrolls horizontally. Its adapter wraps categoryItems, so later
        // changes to that list show after a notify call.
        categoryLayoutManager = new LinearLayoutManager(this);
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new MyFocusColumnsNameAdapter(categoryItems);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(categoryClickListener);


        listLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listRecyclerView.setLayoutManager(listLayoutManager);
        // The vertical list adapter wraps listItems in the same way, so updateViewData edits that
        // list and then notifies.
        listAdapter = new MyFocusColumnsAdapter(listItems);
        listRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(columnClickListener);
        listAdapter.setOnItemChildClickListener(listChildClickListener);
        // The loading tip shown here stays until updateViewData, or an error on request 840, hides
        // it.
        setTipView(refreshLayout);
        getTipsHelper().showLoading(true, true);


        backButton.setOnClickListener((view1) -> {
            MyFocusColumnsActivity.this.onBackClick(view1);
        });


        allColumnsButton.setOnClickListener((view1) -> {
            MyFocusColumnsActivity.this.onAllColumnsClick(view1);
        });

        // Keeps the strip's highlight in step with the list as the user scrolls.
        listRecyclerView.setOnScrollListener(listScrollListener);

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MyFocusColumnsActivity.class);
        context.startActivity(intent);
    }

    public void unfollowColumn(int columnId, int teamId) {
        // The unfollow request is sent only from the dialog's confirm callback.
        TradeNavigator.showSimpleConfirmDialog(this, () -> performUnfollow(columnId, teamId));
    }

    private void performUnfollow(int columnId, int teamId) {
        requestUnfollow(columnId, teamId);
    }

    @Override
    public void netChanged(boolean isConnect) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnect);
        }
        // Reloads only on reconnection, and only once initView has built the adapter.
        if (isConnect && listAdapter != null) {
            requestColumnList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        super.onCreate(savedInstanceState);
        // initView runs before the first request, so the adapters and tip view exist when the
        // reply arrives.
        initView();
        requestColumnList();
    }

    @Override
    public void onRequestErrorCallBack(int requestID, Exception ex) {
        super.onRequestErrorCallBack(requestID, ex);
        // Only a failed list request hides the loading tip; follow errors go to the base class
        // alone.
        if (840 == requestID) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // columnsData is set only by a non-empty 840 reply, so resuming causes no reload until
        // such a reply has arrived, including the resume right after onCreate.
        if (columnsData != null) {
            requestColumnList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestColumnList();
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_my_focus_columns);
    }

    @Override
    protected void updateViewData(int requestId, String resultString) {
        super.updateViewData(requestId, resultString);
        // Every reply, whatever its id, hides the loading tip and ends any running refresh.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (840 == requestId) {
            MyFocusColumnsData data = CommonDataParser.fromJson2(resultString, MyFocusColumnsData.class);

            // The reply counts as empty when parsing fails, there are no groups, or the first
            // group has no columns; the strip and the list are then cleared.
            if (data == null || CommonUtils.isListEmpty(data.getData()) || CommonUtils.isListEmpty(data.getData().get(0).getList())) {

                if (categoryItems != null) {
                    categoryItems.clear();
                }
                if (categoryItems != null) {
                    categoryNames.clear();
                }
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
                if (listItems != null) {
                    listItems.clear();
                }
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            } else {

                // The hint depends on the server's total follow count, not on how many groups came
                // back.
                noFollowHint.setVisibility(data.getTotalFollowCount() == 0 ? View.VISIBLE : View.GONE);

                columnsData = data;
                categoryNames.clear();
                categoryItems.clear();
                columnBeans.clear();
                listItems.clear();
                categoryPositions.clear();
                // Notified right after clearing, so the adapter never holds stale rows while the
                // list is rebuilt below.
                listAdapter.notifyDataSetChanged();

                List<MyFocusColumnsData.DataBean> list_left = data.getData();
                // A saved index beyond the new group count falls back to -1, and the loop below
                // then selects the first group.
                if (selectedCategoryIndex >= list_left.size()) {
                    selectedCategoryIndex = -1;
                }
                for (int i = 0; i < list_left.size(); i++) {
                    MyFocusColumnsData.DataBean group = list_left.get(i);
                    MyFocusColumnsNameData leftData = new MyFocusColumnsNameData();
                    leftData.name = group.getCategoryName();
                    leftData.categoryId = group.getCategoryId();
                    // With no saved choice, the first category is selected; otherwise the saved
                    // index keeps its highlight.
                    if (-1 == selectedCategoryIndex) {
                        if (i == 0) {
                            leftData.isSelected = true;
                            selectedCategoryIndex = 0;
                        }
                    } else {
                        if (selectedCategoryIndex == i) {
                            leftData.isSelected = true;
                        }
                    }
                    categoryNames.add(leftData);
                    listItems.add(new MultiHeaderEntity(group.getCategoryName(), 0, 1000));
                    // Records the header's index before its columns are appended. Groups of 3 and
                    // 2 columns give listItems [h0, c, c, c, h1, c, c] and positions [0, 4].
                    categoryPositions.add(listItems.size() - 1);
                    listItems.addAll(group.getList());
                }
                if (!CommonUtils.isListEmpty(categoryNames)) {
                    categoryItems.clear();
                    // Cleared and notified, then refilled and notified, so the strip redraws from
                    // the new names.
                    categoryAdapter.notifyDataSetChanged();
                    categoryItems.addAll(categoryNames);
                    categoryAdapter.notifyDataSetChanged();
                }
                if (!CommonUtils.isListEmpty(listItems)) {
                    listAdapter.notifyDataSetChanged();
                }
            }


        } else if (842 == requestId || 843 == requestId) {
            FollowTeacherData followData = CommonDataParser.fromJson2(resultString, FollowTeacherData.class);
            // Success needs both isOk and code 0; a failure gets no toast here.
            if (followData != null && followData.isIsOk() && followData.getCode() == 0) {
                // After 500 ms on the main thread, the server message is shown and the list is
                // reloaded, so the follow buttons show the new state.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        KotlinBridgeKt.toastCenter(followData.getMessage());
                        requestColumnList();
                    }
                }, 500);

            }
        }
    }
}
