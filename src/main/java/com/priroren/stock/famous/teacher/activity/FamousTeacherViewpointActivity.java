/*
 * The activity shows a horizontal strip of teacher columns above a vertical news list, and the
 * list has two modes chosen by two mirrored tab groups: one inside the list header, and one pinned
 * at the top that appears only after scrolling. onCreate builds the views and calls
 * requestViewpointData, which queues request 836 for the column strip and request 837 for the
 * current page of the list. Every response comes back through updateViewData by request id, which
 * rebuilds headerItems or listItems in place and notifies the matching adapter. Paging uses
 * isRefreshing together with a per-mode end timestamp: 0 asks for the first page, and any other
 * value is the previous response's end timestamp, sent back as a cursor. Follow and unfollow
 * (842/843) reset the current cursor and reload both requests after a 500 ms delay.
 */
package com.priroren.stock.famous.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.entity.FamousTeacherListData;
import com.priroren.stock.data.entity.FamousTeacherViewpointData;
import com.priroren.stock.data.entity.FollowTeacherData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.FamousTeacherNewsAdapter;
import com.priroren.stock.famous.adapter.FamousTeacherViewpointAdapter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.TitledCloseDialog;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

// 老师观点页
public class FamousTeacherViewpointActivity extends SystemBasicSubActivity
        implements com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private FrameLayout tipContainer;
    private View placeholderView;
    private ImageView backImage;
    private TextView headerTitle;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView viewpointRecycler;
    private View dividerLine;
    private RadioGroup tabGroup;
    private RadioButton firstTabButton;
    private RadioButton secondTabButton;
    private TextView emptyHint;


    /**
     * Backing list of columnAdapter. It is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<MultiItemEntity> headerItems = new ArrayList<>();
    /**
     * Backing list of viewpointAdapter. In follow mode it holds the header entity (item type 1000)
     * followed by news items; in recommend mode it holds news items only.
     */
    private List<MultiItemEntity> listItems = new ArrayList<>();

    private RecyclerView columnRecycler;
    private View headerView;
    private RadioGroup headerTabGroup;
    private RadioButton headerFirstButton;
    private RadioButton headerSecondButton;

    private FamousTeacherViewpointAdapter columnAdapter;
    private FamousTeacherNewsAdapter viewpointAdapter;
    private LinearLayoutManager viewpointLayoutManager;
    /**
     * Sent as "count" on every list request.
     */
    private int pageSize = 20;


    /**
     * When true, the next 837 response replaces the cached list. Only onLoadMore sets it to false,
     * which makes the next response append; the append path then sets it back to true.
     */
    private boolean isRefreshing = true;
    /**
     * Also decides which cursor and which cached list an 837 response updates.
     */
    private int listType = 1;               // 1: 我的关注; 2: 推荐
    private boolean skipTabCheck = false;   //跳过 标签页checkchanged 回调


    /**
     * Taken from follow-mode responses. The header row shows this number when it is non-zero.
     */
    private int totalFollowCount;

    /**
     * Also serves as a loaded-once flag: onResume reloads only after the first 836 response has
     * been parsed.
     */
    private FamousTeacherViewpointData viewpointData; //观点数据
    private List<FamousTeacherViewpointData.DataBean> viewpointList;
    private List<FamousTeacherListData.DataBean.NewsListBean> followedNewsList;
    /**
     * Starts as an empty list, so a load-more append has a list to add to even before a recommend
     * page has been stored.
     */
    private List<FamousTeacherListData.DataBean.NewsListBean> recommendedNewsList = new ArrayList<>();

    private long recommendBeginTimestamp; //推荐列表开始时间戳
    private long recommendEndTimestamp; //推荐列表结束时间戳
    private long followBeginTimestamp;
    /**
     * Like recommendEndTimestamp, this is the cursor for the next follow-mode page. A value of 0
     * means the first page, and no endTimestamp is sent.
     */
    private long followEndTimestamp;
    /**
     * A single header row that is reused. It is created on first need and then only retitled and
     * retyped.
     */
    private MultiHeaderEntity headerEntity;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FamousTeacherViewpointActivity.class));
    }

    @Override
    protected void refreshData() {

    }


    /**
     * The reload runs only after initView has created viewpointAdapter. On reconnect both cursors
     * are reset, so each mode starts again from its first page.
     */
    @Override
    public void netChanged(boolean netState) {
        if (null != networkOutageView) {
            networkOutageView.onNetworkChanged(netState);
        }
        if (netState && viewpointAdapter != null) {
            isRefreshing = true;
            followEndTimestamp = 0;
            recommendEndTimestamp = 0;
            requestViewpointData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        super.onCreate(savedInstanceState);
        initView();
        // First load. The loading skin shown in initView is hidden later by updateViewData or by
        // the error callback.
        requestViewpointData();
    }

    private void initView() {
        statusBarView = findViewById(R.id.v_stub_bar);
        networkOutageView = findViewById(R.id.networkOutage);
        translatedStatusBar();
        StatusBarUtil.applyStatusBarStyle(this);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        tipContainer = findViewById(R.id.fl_chart_tips);
        placeholderView = findViewById(R.id.v_placeholder_header);
        backImage = findViewById(R.id.ivHeaderBack);
        headerTitle = findViewById(R.id.tvHeaderTitle);
        refreshLayout = findViewById(R.id.mRefreshLayout);
        viewpointRecycler = findViewById(R.id.rv_viewpoint);
        dividerLine = findViewById(R.id.line1);
        tabGroup = findViewById(R.id.rg_viewpoint_tab);
        firstTabButton = findViewById(R.id.rb_viewpoint_tab_my_follow);
        secondTabButton = findViewById(R.id.rb_viewpoint_tab_recommend);
        emptyHint = findViewById(R.id.tv_empty_hint);


        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);


        //recycler view header layout
        headerView = LayoutInflater.from(this).inflate(R.layout.header_famous_teacher_second, null);
        columnRecycler = headerView.findViewById(R.id.rv_famous_teacher_columns);
        headerTabGroup = headerView.findViewById(R.id.rg_viewpoint_tab_header);
        headerFirstButton = headerView.findViewById(R.id.rb_viewpoint_tab_my_follow_header);
        headerSecondButton = headerView.findViewById(R.id.rb_viewpoint_tab_recommend_header);

        //for header columns
        LinearLayoutManager columnLayoutManager = new LinearLayoutManager(FamousTeacherViewpointActivity.this);
        columnLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        columnRecycler.setLayoutManager(columnLayoutManager);
        // Shares headerItems, which updateViewData fills from request 836.
        this.columnAdapter = new FamousTeacherViewpointAdapter(headerItems);
        columnRecycler.setAdapter(columnAdapter);
        columnAdapter.setOnItemClickListener(headerItemClickListener);
        columnAdapter.setOnItemChildClickListener(headerChildClickListener);

        //for viewpoint recycler
        viewpointLayoutManager = new LinearLayoutManager(FamousTeacherViewpointActivity.this, LinearLayoutManager.VERTICAL, false);
        viewpointRecycler.setLayoutManager(viewpointLayoutManager);
        this.viewpointAdapter = new FamousTeacherNewsAdapter(listItems);
        viewpointRecycler.setAdapter(viewpointAdapter);
        viewpointAdapter.setOnItemClickListener(viewpointItemClickListener);
        viewpointAdapter.setOnItemChildClickListener(viewpointChildClickListener);
        viewpointAdapter.l(headerView);

        // The first load shows its loading skin over tipContainer. Later tab switches move the tip
        // view to the recycler instead.
        setTipView(tipContainer);
        getTipsHelper().showLoadingSkin(true, true);


        //back 按钮
        backImage.setOnClickListener(v -> onBackClicked(v));

        tabGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onColumnTabChecked(radioGroup, checkedId));

        headerTabGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onHeaderTabChecked(radioGroup, checkedId));

        viewpointRecycler.addOnScrollListener(scrollListener);

    }

    /**
     * Running sum of the vertical deltas seen while the list is not at its top.
     * updateTopBarVisibility compares it with 550.
     */
    int scrollOffset = 0;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //检查recyclerView是否还能在指定的方向上滚动，为true表示可以滚动。参数传负值检查的是是否顶部
            if (!recyclerView.canScrollVertically(-1)) {
                // At the top of the list the pinned tab bar and its divider are hidden.
                updateTopBarVisibility(0);
            } else {
                AppLogger.debug("onScrolled: dy = " + dy);
                scrollOffset += dy;
                // Example: with scrollOffset 600, per is about 2.353 and currentOffset comes back
                // as about 600. That is at least 550, so the pinned tabs are shown.
                float per = scrollOffset * 1.0f / 255;
                int currentOffset = (int) (per * 255);
                updateTopBarVisibility(currentOffset);
            }
        }
    };

    private BaseQuickAdapter.OnItemClickListener headerItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = columnAdapter.getItem(position);
            // Only items of type 1000 are column beans; clicks on anything else are ignored.
            if (null == entity || entity.getItemType() != 1000) return;
            FamousTeacherViewpointData.DataBean dataBean = (FamousTeacherViewpointData.DataBean) entity;
            // The marker bean that updateViewData appends after the real columns opens the
            // all-columns page.
            if (dataBean.isLastPosition()) {
                AllColumnsActivity.startActivity(FamousTeacherViewpointActivity.this);
                return;
            }

            if (dataBean.getTeamId() > 0) {
                //跳转直播间
                LiveActivity.startLiveRoom(FamousTeacherViewpointActivity.this, dataBean.getRoomId(), dataBean.getRoomStatus(), dataBean.getRoomType());
            } else {
                //跳转个人栏目页
                TeacherIndividualActivity.launch(FamousTeacherViewpointActivity.this, dataBean.getColumnID(), dataBean.getTeamId());
            }
        }
    };


    private BaseQuickAdapter.OnItemChildClickListener headerChildClickListener = (adapter, view, position) -> onHeaderChildClick(adapter, view, position);


    /**
     * Click on a news list row. The header row and the news items are told apart by item type.
     */
    private BaseQuickAdapter.OnItemClickListener viewpointItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity entity = viewpointAdapter.getItem(position);
            if (null == entity) return;
            switch (entity.getItemType()) {
                case 1000: //来自所有栏目header
                    AllColumnsActivity.startActivity(FamousTeacherViewpointActivity.this);
                    break;
                case 1001: //观点列表item
                    FamousTeacherListData.DataBean.NewsListBean newsListBean = (FamousTeacherListData.DataBean.NewsListBean) entity;
                    // Applies to VIP items that the user cannot view and that carry live room
                    // info. These show a dialog whose confirm opens the live room in C2C mode. All
                    // other items open their H5 URL.
                    if (newsListBean.isIsVip() && 0 == newsListBean.getUserVisible() && newsListBean.getLiveRoomInfo() != null) {
                        TitledCloseDialog dialog = new TitledCloseDialog(FamousTeacherViewpointActivity.this);
                        dialog.setListener(() -> startWithC2CView(newsListBean));
                        dialog.show();
                    } else {
                        ScreenRouter.openWebUrl(newsListBean.getH5Url());
                    }
                    break;
            }

        }

        // Called only from the dialog at 258, which is shown only when getLiveRoomInfo() was
        // non-null.
        private void startWithC2CView(FamousTeacherListData.DataBean.NewsListBean newsListBean) {
            LiveActivity.startLiveRoomToC2C(FamousTeacherViewpointActivity.this,
                    newsListBean.getLiveRoomInfo().roomId, newsListBean.getLiveRoomInfo().roomStatus,
                    newsListBean.getLiveRoomInfo().roomType, true);
        }



    };

    private BaseQuickAdapter.OnItemChildClickListener viewpointChildClickListener = (adapter, view, position) -> onViewpointChildClick(adapter, view, position);


    /*
                click listener
     */
    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Top tab changed. It switches the mode, resets only that mode's cursor and loads page one of
     * the list (837 only, not 836). It then mirrors the choice onto the header tab group.
     */
    private void onColumnTabChecked(RadioGroup radioGroup, int checkedId) {

        if (R.id.rb_viewpoint_tab_my_follow == checkedId) {
            listType = 1;
            isRefreshing = true;

            // The loading skin moves over the list, because the first-load container is no longer
            // in use.
            setTipView(viewpointRecycler);
            getTipsHelper().showLoadingSkin(false, true);
            followEndTimestamp = 0;
            requestNewsList();

            // Set before mirroring, so that onHeaderTabChecked, if it fires from this call, does
            // not check the top tab again.
            skipTabCheck = true;
            headerFirstButton.setChecked(true);

        } else if (R.id.rb_viewpoint_tab_recommend == checkedId) {
            listType = 2;
            isRefreshing = true;

            setTipView(viewpointRecycler);
            getTipsHelper().showLoadingSkin(false, true);
            recommendEndTimestamp = 0;
            requestNewsList();

            skipTabCheck = true;
            headerSecondButton.setChecked(true);
        }

        // Only the checked button is bold. This runs on every change, including the mirrored one.
        KotlinBridgeKt.setTextStyleBold(firstTabButton, firstTabButton.getId() == checkedId);
        KotlinBridgeKt.setTextStyleBold(secondTabButton, secondTabButton.getId() == checkedId);

    }


    /**
     * Header tab changed. A user click forwards the choice to the top tab group, whose listener
     * does the loading. A mirrored change only clears skipTabCheck.
     */
    private void onHeaderTabChecked(RadioGroup radioGroup, int checkedId) {

        if (R.id.rb_viewpoint_tab_my_follow_header == checkedId) {

            if (!skipTabCheck) {
                firstTabButton.setChecked(true);
            }
            skipTabCheck = false;
        } else if (R.id.rb_viewpoint_tab_recommend_header == checkedId) {

            if (!skipTabCheck) {
                secondTabButton.setChecked(true);
            }
            skipTabCheck = false;
        }

        KotlinBridgeKt.setTextStyleBold(headerFirstButton, headerFirstButton.getId() == checkedId);
        KotlinBridgeKt.setTextStyleBold(headerSecondButton, headerSecondButton.getId() == checkedId);
    }

    /**
     * Clicks on children of the column strip can only follow a column. An already followed column
     * is ignored here, and unfollowing is possible only from the news list.
     */
    private void onHeaderChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = columnAdapter.getItem(position);

        // Only the child view with this id acts; other child clicks on the strip do nothing.
        if (2131296540 == view.getId()) {
            FamousTeacherViewpointData.DataBean viewpointBean = (FamousTeacherViewpointData.DataBean) entity;
            if (null != viewpointBean && !viewpointBean.isIsFollow()) {
                //关注观点人员
                requestFollow(viewpointBean.getColumnID(), viewpointBean.getTeamId());
            }
        }
    }


    private void onViewpointChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiItemEntity entity = viewpointAdapter.getItem(position);

        switch (view.getId()) {
            case R.id.news_feed_icon:
                FamousTeacherListData.DataBean.NewsListBean newsListBean = (FamousTeacherListData.DataBean.NewsListBean) entity;
                if (null != newsListBean) {
                    // A positive team id leads to the live room, but only when the item has live
                    // room info; otherwise the click does nothing.
                    if (newsListBean.getTeamId() > 0) {
                        //跳转直播间
                        if (newsListBean.getLiveRoomInfo() != null) {
                            LiveActivity.startLiveRoom(FamousTeacherViewpointActivity.this, newsListBean.getLiveRoomInfo().roomId, newsListBean.getLiveRoomInfo().roomStatus, newsListBean.getLiveRoomInfo().roomType);
                        }
                    } else {
                        //跳转个人栏目页
                        TeacherIndividualActivity.launch(FamousTeacherViewpointActivity.this, newsListBean.getSpecialColumnID(), newsListBean.getTeamId());
                    }
                }
                break;
            case R.id.follow_btn:
                newsListBean = (FamousTeacherListData.DataBean.NewsListBean) entity;
                // Works as a toggle. A followed item asks for confirmation and then unfollows; an
                // unfollowed item is followed at once.
                if (null != newsListBean && newsListBean.isFollow()) {
                    //取消关注
                    unfollowColumn(newsListBean.getSpecialColumnID(), newsListBean.getTeamId());
                } else if (null != newsListBean && !newsListBean.isFollow()) {
                    //请求关注
                    requestFollow(newsListBean.getSpecialColumnID(), newsListBean.getTeamId());
                }
                break;
        }
    }


    /**
     * Runs after the confirmation dialog is accepted. The login check happens inside
     * requestUnfollow.
     */
    private void unfollowAfterLogin(int columnId, int teamId) {
        requestUnfollow(columnId, teamId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false makes the next 837 response append. The cursor stays as the last response left it.
        // Request 836 is sent again too, so the column strip is rebuilt as well.
        isRefreshing = false;
        requestViewpointData();
    }

    /*
                网络请求
     */
    //请求 观点数据
    private void requestViewpointData() {
        // The request is queued through the base class. Its response returns to updateViewData
        // under the same id.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(836);
        List<KeyValueData> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        requestContext.setKeyValueDatas(keyValueList);
        addRequestToRequestCache(requestContext);

        //请求列表
        requestNewsList();
    }


    // 请求观点列表
    private void requestNewsList() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(837);
        List<KeyValueData> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));

        keyValueList.add(new KeyValueData("count", pageSize)); //限制每页多少条
        keyValueList.add(new KeyValueData("type", listType)); //1-我的关注，2-推荐

        // beginTimestamp is always sent as 0; only endTimestamp moves between pages.
        keyValueList.add(new KeyValueData("beginTimestamp", 0));

        // Example: if a follow page returned endTimestamp T, load-more sends endTimestamp=T. After
        // a refresh or tab switch the cursor is 0, so the key is left out and the first page comes
        // back.
        long endTimestamp = 1 == listType ? followEndTimestamp : recommendEndTimestamp; //结束时间
        if (0 != endTimestamp) {
            keyValueList.add(new KeyValueData("endTimestamp", endTimestamp));
        }
        requestContext.setKeyValueDatas(keyValueList);
        addRequestToRequestCache(requestContext);
    }



    /**
     * Shows a confirmation dialog first. The unfollow request is sent only when it is confirmed.
     */
    public void unfollowColumn(int columnId, int teamId) {
        DialogTool.showSimpleConfirmDialog(FamousTeacherViewpointActivity.this,
                () -> unfollowAfterLogin(columnId, teamId));
    }

    private void requestFollow(int columnId, int teamId) {
        // When this returns true, no follow request is sent.
        if (UserSession.tryOpenAccountPage(FamousTeacherViewpointActivity.this)) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(842);
        List<KeyValueData> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueList.add(new KeyValueData("columnID", columnId));
        keyValueList.add(new KeyValueData("teamID", teamId));
        requestContext.setKeyValueDatas(keyValueList);
        addRequestToRequestCache(requestContext);

    }

    private void requestUnfollow(int columnId, int teamId) {
        if (UserSession.tryOpenAccountPage(FamousTeacherViewpointActivity.this)) {
            return;
        }

        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(843);
        List<KeyValueData> keyValueList = new ArrayList<>();
        keyValueList.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValueList.add(new KeyValueData("columnID", columnId));
        keyValueList.add(new KeyValueData("teamID", teamId));
        requestContext.setKeyValueDatas(keyValueList);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void onRequestErrorCallBack(int requestId, Exception e) {
        super.onRequestErrorCallBack(requestId, e);
        // Only the two page-load requests hide the loading skin on error; follow and unfollow
        // errors leave it as it is.
        if ((836 == requestId || 837 == requestId) && getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate does nothing, because viewpointData is still null
        // until request 836 succeeds. Later resumes reload both modes from their first page.
        if (null != viewpointData) {
            isRefreshing = true;
            followEndTimestamp = 0;
            recommendEndTimestamp = 0;
            requestViewpointData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Pull-to-refresh resets only the cursor of the visible mode. The other mode keeps its
        // position.
        isRefreshing = true;
        if (1 == listType) {
            followEndTimestamp = 0;
        } else if (2 == listType) {
            recommendEndTimestamp = 0;
        }
        requestViewpointData();
    }


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_viewpoint);
    }

    @Override
    protected void updateViewData(int requestId, String result) {
        // For every response the loading skin is hidden and both the refresh and load-more
        // indicators are finished, even if parsing then fails.
        super.updateViewData(requestId, result);

        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        //观点数据处理
        if (836 == requestId) {
            viewpointData = CommonDataParser.parse(result, FamousTeacherViewpointData.class);
            // When there is no column data, a toast is shown and the method returns, leaving the
            // strip and the news list unchanged.
            if (null == viewpointData || CommonUtils.isListEmpty(viewpointData.getData())) {
                ToastTool.showToast("");
                return;
            }

            viewpointList = viewpointData.getData();

            if (!CommonUtils.isListEmpty(viewpointList)) {
                // The marker bean is added to the parsed list itself. The strip click handler
                // sends it to the all-columns page.
                FamousTeacherViewpointData.DataBean bean = new FamousTeacherViewpointData.DataBean();
                bean.setLastPosition(true);
                viewpointList.add(bean);

                // The strip is rebuilt from scratch on every 836 response, so repeated loads do
                // not duplicate columns.
                headerItems.clear();
                columnAdapter.notifyDataSetChanged();
                headerItems.addAll(viewpointList);
                columnAdapter.notifyDataSetChanged();

            }



        } else if (837 == requestId) {
            FamousTeacherListData ftData = CommonDataParser.parse(result, FamousTeacherListData.class);
            // Handles an empty or missing page. It takes effect only when replacing. On an empty
            // load-more page nothing changes, and isRefreshing stays false.
            if (null == ftData || null == ftData.getData() || CommonUtils.isListEmpty(ftData.getData().getNewsList())) {
                if (isRefreshing) {

                    // In follow mode the list is reduced to the header row. Its title is the
                    // follow count when non-zero; otherwise it is fixed text with type -1.
                    if (1 == listType) {
                        if (null != ftData && null != ftData.getData()) {
                            totalFollowCount = ftData.getData().getTotalFollowCount();
                        }

                        listItems.clear();
                        viewpointAdapter.notifyDataSetChanged();
                        String headerTitle;
                        int headerType;
                        if (totalFollowCount != 0) {
                            headerTitle = totalFollowCount + "";
                            headerType = 0;
                        } else {
                            headerTitle = "暂无关注名家，为您推荐以下内容";
                            headerType = -1;
                        }

                        if (null == headerEntity) {
                            headerEntity = new MultiHeaderEntity(headerTitle,headerType, 1000);
                        } else {
                            headerEntity.setTitle(headerTitle);
                            headerEntity.setType(headerType);
                        }
                        listItems.add(headerEntity);
                        viewpointAdapter.notifyDataSetChanged();
                    } else {
                        // In recommend mode the list is simply emptied, with no header row.
                        listItems.clear();
                        viewpointAdapter.notifyDataSetChanged();
                    }
                    //有无数据提示
                    emptyHint.setVisibility(View.VISIBLE);

                }
                return;
            }


            emptyHint.setVisibility(View.GONE);

            // Follow mode: the cached list is replaced on refresh, or grown on load-more.
            // Load-more then sets isRefreshing back to true.
            if (1 == listType) {
                totalFollowCount = ftData.getData().getTotalFollowCount();

                if (isRefreshing) {
                    followedNewsList = ftData.getData().getNewsList();
                } else {
                    isRefreshing = true;
                    if (null != followedNewsList) {
                        followedNewsList.addAll(ftData.getData().getNewsList());
                    }
                }
                // The end timestamp becomes the cursor for the next load-more in this mode.
                followBeginTimestamp = ftData.getData().getBeginTimestamp();
                followEndTimestamp = ftData.getData().getEndTimestamp();

                updateFollowedList();
            } else {


                // Recommend mode follows the same replace-or-append rule with its own cache and
                // cursor.
                if (isRefreshing) {
                    recommendedNewsList = ftData.getData().getNewsList();
                } else {
                    isRefreshing = true;
                    recommendedNewsList.addAll(ftData.getData().getNewsList());
                }
                recommendBeginTimestamp = ftData.getData().getBeginTimestamp();
                recommendEndTimestamp = ftData.getData().getEndTimestamp();

                updateRecommendedList();
            }

        } else if (842 == requestId || 843 == requestId) {
            FollowTeacherData followResult = CommonDataParser.parse(result, FollowTeacherData.class);

            // Success requires both isOk and code 0; any other result changes nothing. On success
            // the current cursor is reset. After 500 ms the server message is shown and both
            // requests are reloaded.
            if (null != followResult && followResult.isIsOk() && 0 == followResult.getCode()) {
                isRefreshing = true;
                if (1 == listType) {
                    followEndTimestamp = 0;
                } else if (2 == listType) {
                    recommendEndTimestamp = 0;
                }

                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KotlinBridgeKt.toastCenter(followResult.getMessage());
                        requestViewpointData();
                    }
                }, 500);

            }
        }
    }

    /**
     * Rebuilds the whole list as the header row plus the full cached followedNewsList. Appended
     * pages are already in the cache, so they are included. An empty cache leaves the list as it
     * is.
     */
    private void updateFollowedList() {

        if (CommonUtils.isListEmpty(followedNewsList)) {
            return;
        }

        listItems.clear();
        viewpointAdapter.notifyDataSetChanged();

        String headerTitle;
        int headerType;
        if (totalFollowCount != 0) {
            headerTitle = totalFollowCount + "";
            headerType = 0;
        } else {
            headerTitle = "";
            headerType = -1;
        }

        if (null == headerEntity) {
            headerEntity = new MultiHeaderEntity(headerTitle,headerType, 1000);
        } else {
            headerEntity.setTitle(headerTitle);
            headerEntity.setType(headerType);
        }

        listItems.add(headerEntity);
        listItems.addAll(followedNewsList);

        viewpointAdapter.notifyDataSetChanged();
    }

    /**
     * When called from updateViewData, isRefreshing is already true. So the list is cleared and
     * refilled with the whole accumulated recommendedNewsList, with no header row.
     */
    private void updateRecommendedList() {

        if (CommonUtils.isListEmpty(recommendedNewsList)) {
            return;
        }

        if (isRefreshing) {
            listItems.clear();
            viewpointAdapter.notifyDataSetChanged();
        }
        listItems.addAll(recommendedNewsList);
        viewpointAdapter.notifyDataSetChanged();

    }

    /**
     * 550 is the scroll offset at which the pinned tab bar and divider appear; below it they are
     * hidden.
     */
    private void updateTopBarVisibility(int currentOffset) {
        if (currentOffset < 550) {
            tabGroup.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            tabGroup.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        }
    }


}
