/*
 * Shows every column grouped by category, with a horizontal strip of category names above a
 * vertical list. In that list each category's header row is followed by its columns. Request 838
 * loads the data, and updateViewData rebuilds both lists from each non-empty response.
 * categoryNames and categoryPositions are built in parallel, so entry i of each describes the same
 * category. Tapping a category scrolls the list to its header, and when the list stops scrolling,
 * the category owning the top row is highlighted. Follow and unfollow requests (843, 842) succeed
 * into a full reload, as do pull-to-refresh, network recovery and returning to the screen after a
 * first load.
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
import com.priroren.stock.data.entity.AllColumnsData;
import com.priroren.stock.data.entity.AllColumnsNameData;
import com.priroren.stock.data.entity.FollowTeacherData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.AllColumnsAdapter;
import com.priroren.stock.famous.adapter.AllColumnsNameAdapter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtils;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专栏全部 页面
 */
public class AllColumnsActivity extends SystemBasicSubActivity implements OnRefreshListener {

    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private ImageView backButton;
    private TextView titleView;
    private TextView myFocusView;
    private SmartRefreshLayout refreshLayout;

    private RecyclerView categoryRecyclerView;
    private RecyclerView columnRecyclerView;
    private LinearLayoutManager categoryLayoutManager;
    private LinearLayoutManager columnLayoutManager;
    private AllColumnsNameAdapter categoryAdapter;
    private AllColumnsAdapter columnAdapter;

    /**
     * Backing list of categoryAdapter. It is refilled from categoryNames rather than edited on its
     * own, so the adapter shows the same objects whose isSelected flags the listeners change.
     */
    private List<MultiItemEntity> categoryItems = new ArrayList<>();
    /**
     * Backing list of columnAdapter. It mixes header rows of item type 1000 with column rows, and
     * the row click listener treats type 1001 as a column.
     */
    private List<MultiItemEntity> columnItems = new ArrayList<>();

    private List<AllColumnsNameData> categoryNames = new ArrayList<>();
    private List<AllColumnsData.DataBean.ListBean> columnBeans = new ArrayList<>();
    /**
     * Index in columnItems of each category's header row, one entry per category in categoryNames
     * order. For two categories holding 3 and 2 columns it is [0, 4]: header at 0, columns at 1 to
     * 3, header at 4, columns at 5 and 6.
     */
    private List<Integer> categoryPositions = new ArrayList<>();
    private AllColumnsData allColumnsData;
    private View headerView;
    /**
     * Index into categoryNames of the highlighted category. It is -1 only before the first
     * successful load, which then selects category 0. It is kept across reloads, so a refreshed
     * list highlights the same position.
     */
    private int selectedCategoryIndex = -1;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Closes this screen after opening the followed-columns screen, so going back from there does
     * not land here.
     */
    private void onMyFocusClicked(View view) {
        MyFocusColumnsActivity.startActivity(this);
        finish();
    }

    /**
     * 列表数据 子控件 点击 事件
     */
    private BaseQuickAdapter.OnItemChildClickListener columnChildClickListener=(adapter1, view1, position) -> {
        onColumnChildClicked(adapter1,view1,position);
    } ;

    /**
     * 子控件 点击 事件
     */
    private void onColumnChildClicked(BaseQuickAdapter adapter1, View view1, int position) {
        // The cast below assumes the attention button sits on a column row; on a header row the
        // cast would throw ClassCastException.
        MultiItemEntity entity = (MultiItemEntity) columnAdapter.getItem(position);
        switch (view1.getId()) {
            case R.id.attentionButton:
                AllColumnsData.DataBean.ListBean listBean = (AllColumnsData.DataBean.ListBean) entity;
                if (null == listBean) {
                    return;
                }
                //按钮状态
                if (listBean.isIsFollow()) {
                    checkLoginAndFollow(listBean.getColumnID(), listBean.getTeamId());
                } else {
                    requestUnfollow(listBean.getColumnID(), listBean.getTeamId());
                }
                break;
        }
    }

    public void checkLoginAndFollow(int columnId, int teamId) {
        // Nothing is sent until the user confirms the dialog. The confirm action goes through
        // followColumn to requestFollow, which still stops if a login is needed.
        DialogTool.showSimpleConfirmDialog(this, () -> followColumn(columnId, teamId));
    }


    //点击行数据回调
    private BaseQuickAdapter.OnItemClickListener columnClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = (MultiItemEntity) columnAdapter.getItem(position);

            if (null == entity) {
                return;
            }
            switch (entity.getItemType()) {
                case 1001:
                    AllColumnsData.DataBean.ListBean listBean = (AllColumnsData.DataBean.ListBean) entity;
                    int teamId = listBean.getTeamId();
                    // A positive teamId opens the live room described by the bean's room id,
                    // status and type. Zero or negative opens the teacher page keyed by column and
                    // team id.
                    if (teamId > 0) {
                        LiveActivity.startLiveRoom(AllColumnsActivity.this,listBean.getRoomId(),listBean.getRoomStatus(),listBean.getRoomType());
                    } else {
                        TeacherIndividualActivity.launch(AllColumnsActivity.this, listBean.getColumnID(), listBean.getTeamId());
                    }
                    break;
            }
        }
    };

    private BaseQuickAdapter.OnItemClickListener categoryClickListener = new BaseQuickAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            MultiItemEntity entity = (MultiItemEntity) categoryAdapter.getItem(position);
            if (null == entity) {
                return;
            }
            switch (entity.getItemType()) {
                case 1000:

                    AllColumnsNameData data = (AllColumnsNameData) entity;
                    // Sets only the tapped position as selected and clears every other entry. The
                    // adapter position matches the categoryNames index because categoryItems is
                    // filled from categoryNames in the same order.
                    for (int i = 0; i < categoryNames.size(); i++) {
                        if (i != position) {
                            categoryNames.get(i).isSelected = false;
                        } else {
                            categoryNames.get(i).isSelected = true;
                        }
                    }

                    if (null != categoryAdapter) {
                        categoryAdapter.notifyDataSetChanged();
                    }

                    if (!CommonUtils.isListEmpty(categoryItems) && null != columnAdapter) {

                        // The scroll is posted to the list's message queue so it runs after
                        // pending layout. It uses the same position as an index into
                        // categoryPositions.
                        columnRecyclerView.post(() -> scrollToCategory(position));

                    }
                    // Recorded so that the scroll listener can clear this entry when it picks a
                    // new category.
                    selectedCategoryIndex = position;
                    break;
            }
        }

        private void scrollToCategory(int position) {
            // Skips the scroll when no header positions exist, when position has no header entry,
            // or when the header index is past the adapter's current item count.
            if (!CommonUtils.isListEmpty(categoryPositions) && position < categoryPositions.size() && null != columnAdapter && categoryPositions.get(position) < columnAdapter.getItemCount()) {
                scrollToPosition(columnLayoutManager, categoryPositions.get(position));
            }
        }
    };

    /**
     * Keeps the category strip in step with the column list. It is attached only to
     * columnRecyclerView, in initView.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only recomputes the highlighted category once scrolling comes to rest, so
            // the tab strip is not rebuilt on every frame.
            if (newState ==RecyclerView.SCROLL_STATE_IDLE){
                // Any exception in this block, such as a layout manager that is not a
                // LinearLayoutManager, is printed and otherwise ignored.
                try {
                    // When no row is completely visible this is RecyclerView.NO_POSITION (-1). No
                    // range matches then, and the highlight stays as it was.
                    int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // 判断第一个完整可见项在哪个分类的数据范围内
                    for (int i = 0; i < categoryPositions.size(); i++) {
                        int headerItemPosition = categoryPositions.get(i); // 分类标题在专栏列表中的position
                        // The last category has no following header, so 999999999 acts as an upper
                        // bound past any row index.
                        int nextHeaderItemPosition = i < categoryPositions.size() - 1 ? categoryPositions.get(i + 1) : 999999999;
                        // With categoryPositions [0, 4] and first visible row 5, i = 0 tests 5 in
                        // [0, 4) and fails. i = 1 tests 5 in [4, 999999999) and matches, so
                        // category 1 becomes highlighted.
                        boolean inRange = firstCompletelyVisibleItemPosition >= headerItemPosition & firstCompletelyVisibleItemPosition < nextHeaderItemPosition;
                        if (inRange) {
                            // Clears the previous selection by index, only when
                            // selectedCategoryIndex still points inside categoryNames.
                            if (selectedCategoryIndex >= 0 && selectedCategoryIndex < categoryNames.size()) {
                                categoryNames.get(selectedCategoryIndex).isSelected =false;
                            }
                            categoryNames.get(i).isSelected =true;
                            selectedCategoryIndex=i;

                            // The strip is rebuilt from categoryNames, then scrolled so the
                            // highlighted category sits at its leading edge.
                            categoryItems.clear();
                            categoryItems.addAll(categoryNames);
                            categoryAdapter.R0(categoryItems);

                            scrollToPosition(categoryLayoutManager,i);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Sends the session token only. The answer comes back to updateViewData under id 838, and
     * failures come back to onRequestErrorCallBack.
     */
    private void requestAllColumns() {
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(838);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserToken()));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    private void requestFollow(int columnId, int teamId) {
        // When needLogin returns true, the method ends without sending anything.
        if (UserSession.needLogin(this)) {
            return;
        }
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(843);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserToken()));
        keyValueDatas.add(new KeyValueData("columnID", columnId));
        keyValueDatas.add(new KeyValueData("teamID", teamId));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Same payload as requestFollow; only the request id, 842, differs.
     */
    private void requestUnfollow(int columnId, int teamId) {
        if (UserSession.needLogin(this)) {
            return;
        }
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(842);
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserToken()));
        keyValueDatas.add(new KeyValueData("columnID", columnId));
        keyValueDatas.add(new KeyValueData("teamID", teamId));
        activityRequestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(activityRequestContext);
    }

    private void followColumn(int columnId, int teamId) {
        requestFollow(columnId, teamId);
    }

    /**
     * Places pos at the leading edge of the list with zero offset. A null manager is ignored.
     */
    public static void scrollToPosition(LinearLayoutManager linearLayoutManager, int pos) {
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(pos, 0);
        }
    }


    @Override
    public void netChanged(boolean isNetConnect) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isNetConnect);
        }
        //网络恢复时执行的操作
        if (isNetConnect) {
            // columnAdapter is assigned in initView, so a network callback that arrives before the
            // views exist sends no request.
            if (null != columnAdapter) {
                requestAllColumns();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the base class's onCreate reads the false value.
        findViews = false;
        super.onCreate(savedInstanceState);
        initView();
        // Runs after initView because the response handler fills the adapters created there.
        requestAllColumns();

    }

    @Override
    public void onRequestErrorCallBack(int tableID, Exception exception) {
        super.onRequestErrorCallBack(tableID, exception);
        switch (tableID) {
            // Only list-load failures hide the loading view here; follow failures get only the
            // base class handling.
            case 838:
                //刷新结束
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // allColumnsData is set only by a non-empty 838 response, so the first onResume after
        // onCreate does not repeat the initial request.
        if (null != allColumnsData) {
            requestAllColumns();
        }
    }

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);

        networkOutageView = (NetworkOutageView) findViewById(R.id.monitor_netWork_view);

        translatedStatusBar();
        StatusBarUtils.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);

        //所有专栏
        myFocusView = (TextView) findViewById(R.id.tv_my_focus);
        headerView = (View) findViewById(R.id.header_view);

        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title_name_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        categoryRecyclerView = (RecyclerView) findViewById(R.id.category_rv);
        columnRecyclerView = (RecyclerView) findViewById(R.id.column_rv);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        //设置头部下拉刷新
        refreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh only; the whole list comes in one response, so there is no load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        //分类 导航控件
        categoryLayoutManager = new LinearLayoutManager(this);
        categoryLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new AllColumnsNameAdapter(categoryItems);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(categoryClickListener);


        //专栏 内容控件
        columnLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        columnRecyclerView.setLayoutManager(columnLayoutManager);

        columnAdapter = new AllColumnsAdapter(columnItems);

        columnRecyclerView.setAdapter(columnAdapter);
        columnAdapter.setOnItemClickListener(columnClickListener);
        columnAdapter.setOnItemChildClickListener(columnChildClickListener);

        setTipView(refreshLayout);
        //显示加载
        getTipsHelper().showLoading(true, true);

        backButton.setOnClickListener(view -> onBackClicked(view));

        myFocusView.setOnClickListener(view -> onMyFocusClicked(view));

        columnRecyclerView.setOnScrollListener(scrollListener);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AllColumnsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.all_columns_layout);
    }

    @Override
    protected void updateViewData(int tableID, String result) {
        super.updateViewData(tableID, result);
        // The loading and refresh indicators stop for every response id, before the payload is
        // checked, so an empty or unparsable answer still ends the spinner.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (tableID) {
            case 838:
                AllColumnsData allColumnsData = CommonDataParser.fromJson2(result, AllColumnsData.class);

                // A null result, no categories, or an empty first category returns early and
                // leaves the previous lists on screen. Later categories are not checked here.
                if (null == allColumnsData || CommonUtils.isListEmpty(allColumnsData.getData()) || CommonUtils.isListEmpty(allColumnsData.getData().get(0).getList())) {
                    return;
                }
                this.allColumnsData = allColumnsData;
                categoryNames.clear();
                categoryItems.clear();
                columnBeans.clear();
                columnItems.clear();
                categoryPositions.clear();
                // Notifying right after the clear keeps the adapter's count matched to the
                // now-empty columnItems before they are refilled.
                columnAdapter.notifyDataSetChanged();

                List<AllColumnsData.DataBean> dataBeans = allColumnsData.getData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    AllColumnsData.DataBean dataBean = dataBeans.get(i);

                    AllColumnsNameData data = new AllColumnsNameData();
                    data.name = dataBean.getCategoryName();
                    data.categoryId = dataBean.getCategoryId();
                    // The first load selects category 0. Later loads re-select the stored index,
                    // and an index past the new category count leaves nothing selected.
                    if (-1 == selectedCategoryIndex && i == 0) {
                        data.isSelected = true;
                        selectedCategoryIndex = 0;
                    } else if (selectedCategoryIndex == i) {
                        data.isSelected = true;
                    }
                    categoryNames.add(data);

                    columnItems.add(new MultiHeaderEntity(dataBean.getCategoryName(), 0, 1000));
                    // Records the header's index just after adding it and before its columns.
                    // After a first category with 3 columns, the second header is recorded at 4.
                    categoryPositions.add(columnItems.size() - 1);
                    List<AllColumnsData.DataBean.ListBean> dataBeanList = dataBean.getList();
                    columnItems.addAll(dataBeanList);
                }

                if (!CommonUtils.isListEmpty(categoryNames)) {
                    categoryItems.clear();
                    categoryAdapter.notifyDataSetChanged();
                    categoryItems.addAll(categoryNames);
                    categoryAdapter.notifyDataSetChanged();
                }
                if (!CommonUtils.isListEmpty(columnItems)) {

                    columnAdapter.notifyDataSetChanged();

                }

                break;
            case 842:
            case 843:
                FollowTeacherData followTeacherData = CommonDataParser.fromJson2(result, FollowTeacherData.class);
                // Success needs a parsed body, isOk true and code 0; any other answer changes
                // nothing on screen.
                if (null != followTeacherData && followTeacherData.isIsOk() && followTeacherData.getCode() == 0) {

                    // After 500 ms the server message is shown as a toast and the list reloads, so
                    // the displayed follow state comes from the fresh 838 response.
                    refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KotlinBridgeKt.toastCenter(followTeacherData.getMessage());
                            requestAllColumns();
                        }
                    }, 500);

                }

                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshes the full list; refreshLayout is stopped again in updateViewData or stays until
        // the base class handles the error.
        requestAllColumns();
    }
}
