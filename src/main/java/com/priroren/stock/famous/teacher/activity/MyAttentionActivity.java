/*
 * Shows a horizontal strip of followed (or recommended) columns above a paged vertical news feed,
 * and fills both from requests queued on the base activity's request cache. Responses come back
 * through updateViewData, which routes them by request ID. requestNewsList always queues the
 * attention-list request (839) and then the news request (837). The news request pages backwards
 * using the endTimestamp from the previous response, and the refreshing flag decides whether a
 * news response replaces the feed or extends it. Pull-to-refresh, network recovery, returning to
 * the screen and a successful follow (842) reset refreshing and endTimestamp to reload from the
 * first page; load-more clears refreshing so the next page is appended.
 */
package com.priroren.stock.famous.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.priroren.stock.data.entity.FamousTeacherDynamicData;
import com.priroren.stock.data.entity.FollowTeacherData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.MyAttentionHorizontalData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.FamousTeacherDynamicAdapter;
import com.priroren.stock.famous.adapter.MyAttentionHorizontalAdapter;
import com.priroren.stock.live.view.LiveActivity;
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

public class MyAttentionActivity extends SystemBasicSubActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    private RecyclerView listRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private FamousTeacherDynamicAdapter dynamicAdapter;
    private MyAttentionHorizontalAdapter horizontalAdapter;
    private View statusBarView;
    private NetworkOutageView networkOutageView;
    private RecyclerView categoryRecyclerView;
    private TextView firstTabText;
    private TextView secondTabText;
    private View headerLayout;
    /**
     * Set from every attention response (and may be null if parsing failed); onResume reloads only
     * when this is non-null.
     */
    private MyAttentionHorizontalData attentionData;
    /**
     * Backing list handed to horizontalAdapter in initView; it is cleared and refilled in place so
     * the adapter keeps the same list instance.
     */
    private List<MultiItemEntity> horizontalItems = new ArrayList<>();
    /**
     * Backing list of dynamicAdapter, refilled in place from newsList by refreshDynamicList.
     */
    private List<MultiItemEntity> newsItems = new ArrayList<>();
    private ImageView backButton;
    private TextView titleView;
    private TextView floatingTitleText;
    private long beginTimestamp;
    /**
     * Paging cursor for the news request: 0 means start from the first page and is left out of the
     * request; otherwise it holds the endTimestamp of the last news response.
     */
    private long endTimestamp;
    /**
     * Sent as "count" in every news request.
     */
    private int pageSize = 20;
    /**
     * True when any entry of the latest attention list reports isIsFollow; it picks the tab texts
     * and typeface.
     */
    private boolean hasFollowed;
    /**
     * True makes the next news response replace newsList; false makes it append. It starts true so
     * the first load replaces.
     */
    private boolean refreshing = true;
    /**
     * News beans accumulated across pages; refreshDynamicList copies them into newsItems.
     */
    private List<FamousTeacherDynamicData.DataBean.NewsListBean> newsList = new ArrayList<>();
    /**
     * Entries of the latest attention response, with a synthetic "more" entry appended in
     * updateViewData.
     */
    private List<MyAttentionHorizontalData.DataBean> attentionBeans;
    private TextView emptyHintText;

    /**
     * 请求关注某个老师
     */
    private void requestFollow(int currentID,int teamId) {
        // When tryOpenAccountPage returns true, no follow request is sent.
        if (UserSession.tryOpenAccountPage(this)) {
            return;
        }
        ActivityRequestContext reqContext = new ActivityRequestContext();
        // updateViewData matches ID 842 to show the follow result and reload both lists.
        reqContext.setRequestID(842);
        List<KeyValueData> lstKVData = new ArrayList<>();
        lstKVData.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        lstKVData.add(new KeyValueData("columnID", currentID));
        lstKVData.add(new KeyValueData("teamID", teamId));
        reqContext.setKeyValueDatas(lstKVData);
        // Only queues the request; the result arrives later in updateViewData.
        addRequestToRequestCache(reqContext);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onHorizontalChildClick(BaseQuickAdapter adapter, View childView, int position) {
        MultiItemEntity itemEntity = horizontalAdapter.getItem(position);
        int viewId = childView.getId();
        // Only taps on the child view with this fixed ID send a follow; other child clicks in the
        // strip are ignored.
        if (2131296540 == viewId) {
            MyAttentionHorizontalData.DataBean dataBean = (MyAttentionHorizontalData.DataBean) itemEntity;
            if (dataBean == null) {
                return;
            }
            // A columnID of 0 is treated as having no column, so no follow is requested.
            if (dataBean.getColumnID() == 0) {
                return;
            }
            requestFollow(dataBean.getColumnID(),dataBean.getTeamId());
        }
    }

    private BaseQuickAdapter.OnItemClickListener horizontalItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity itemEntity = horizontalAdapter.getItem(position);
            if (itemEntity == null) {
                return;
            }
            // Only items of type 1000 are cast to DataBean; any other item type is ignored.
            if (itemEntity.getItemType() == 1000) {
                MyAttentionHorizontalData.DataBean dataBean = (MyAttentionHorizontalData.DataBean) itemEntity;
                // isLastPosition is set only on the synthetic entry appended after the real ones
                // in updateViewData.
                if (dataBean.isLastPosition()) {
                    //更多的名家专栏
                    MyFocusColumnsActivity.startActivity(MyAttentionActivity.this);
                } else {
                    // 某个名家专栏或团队
                    if (dataBean.getTeamId() > 0) {
                        // A positive teamId routes to the team's live room using the bean's room
                        // fields; otherwise the teacher page opens with columnID and teamId.
                        LiveActivity.startLiveRoom(MyAttentionActivity.this,
                                dataBean.getRoomId(),
                                dataBean.getRoomStatus(),
                                dataBean.getRoomType());
                    }else {
                        TeacherIndividualActivity.launch(MyAttentionActivity.this,
                                dataBean.getColumnID(), dataBean.getTeamId());
                    }
                }
            }
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener horizontalChildClickListener = (adapter, view, position) -> onHorizontalChildClick(adapter, view, position);

    /**
     * 请求动态新闻数据
     */
    private void requestDynamicNews() {
        ActivityRequestContext reqContext = new ActivityRequestContext();
        // updateViewData handles ID 837 as a news page.
        reqContext.setRequestID(837);
        List<KeyValueData> lstKVData = new ArrayList<>();
        lstKVData.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        lstKVData.add(new KeyValueData("count", pageSize));
        lstKVData.add(new KeyValueData("type", 1));
        // beginTimestamp is always sent as 0; paging depends only on endTimestamp.
        lstKVData.add(new KeyValueData("beginTimestamp", 0));
        // On the first page endTimestamp is 0 and is omitted. If that response returns
        // endTimestamp E, the next load-more sends endTimestamp=E and gets the following page.
        if (0 != endTimestamp) {
            lstKVData.add(new KeyValueData("endTimestamp", endTimestamp));
        }
        reqContext.setKeyValueDatas(lstKVData);
        addRequestToRequestCache(reqContext);
    }

    /**
     * 请求我的关注列表，随后请求名家动态
     */
    private void requestNewsList() {
        ActivityRequestContext reqContext = new ActivityRequestContext();
        // The attention list (839) is fetched again on every reload and load-more, not only the
        // first time.
        reqContext.setRequestID(839);
        List<KeyValueData> lstKVData = new ArrayList<>();
        lstKVData.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        lstKVData.add(new KeyValueData("type", 1));
        reqContext.setKeyValueDatas(lstKVData);
        addRequestToRequestCache(reqContext);
        //请求新闻列表数据
        requestDynamicNews();
    }

    private BaseQuickAdapter.OnItemClickListener dynamicItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            MultiItemEntity itemEntity = dynamicAdapter.getItem(position);
            if (itemEntity == null) {
                return;
            }
            if (itemEntity.getItemType() == 1000) {
                FamousTeacherDynamicData.DataBean.NewsListBean newsListBean = (FamousTeacherDynamicData.DataBean.NewsListBean) itemEntity;
                //VIP 内容且用户不可见时弹出提示框，点击确定进入直播间
                if (newsListBean.isIsVip() && newsListBean.getUserVisible() == 0
                        && newsListBean.getLiveRoomInfo() != null) {
                    TitledCloseDialog titledCloseDialog = new TitledCloseDialog(MyAttentionActivity.this);
                    // The live room is opened from the dialog's listener rather than directly on
                    // the tap.
                    titledCloseDialog.setListener(() -> startLiveRoom(newsListBean));
                    titledCloseDialog.show();
                } else {
                    ScreenRouter.openWebUrl(newsListBean.getH5Url());
                }
            }
        }

        private void startLiveRoom(FamousTeacherDynamicData.DataBean.NewsListBean newsListBean) {
            // Passes the room fields from the news item's live room info along with a true flag.
            LiveActivity.startLiveRoomToC2C(MyAttentionActivity.this,
                    newsListBean.getLiveRoomInfo().roomId,
                    newsListBean.getLiveRoomInfo().roomStatus,
                    newsListBean.getLiveRoomInfo().roomType,
                    true);
        }
    };

    private void refreshDynamicList() {
        // An empty newsList leaves the adapter untouched; clearing the feed for an empty first
        // page is done in updateViewData.
        if (!CommonUtils.isListEmpty(newsList)) {
            // Clearing and refilling the same newsItems instance, with a notify after each step,
            // keeps the adapter bound to the list it was given.
            newsItems.clear();
            dynamicAdapter.notifyDataSetChanged();
            newsItems.addAll(newsList);
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    private void onDynamicChildClick(BaseQuickAdapter adapter, View childView, int position) {
        MultiItemEntity itemEntity = dynamicAdapter.getItem(position);
        int viewId = childView.getId();
        // Tapping the avatar opens the team's live room when teamId is positive and room info
        // exists, or otherwise the teacher page by specialColumnID.
        if (R.id.circleImageView == viewId) {
            FamousTeacherDynamicData.DataBean.NewsListBean newsListBean = (FamousTeacherDynamicData.DataBean.NewsListBean) itemEntity;
            if (newsListBean == null) {
                return;
            }
            if (newsListBean.getTeamId() > 0) {
                //团队
                if (newsListBean.getLiveRoomInfo() != null) {
                    LiveActivity.startLiveRoom(this, newsListBean.getLiveRoomInfo().roomId, newsListBean.getLiveRoomInfo().roomStatus, newsListBean.getLiveRoomInfo().roomType);
                }

            } else {
                //名家
                TeacherIndividualActivity.launch(this,
                        newsListBean.getSpecialColumnID(), newsListBean.getTeamId());
            }
        } else if (R.id.attentionButton == viewId) {

            //关注事件
            FamousTeacherDynamicData.DataBean.NewsListBean newsListBean = (FamousTeacherDynamicData.DataBean.NewsListBean) itemEntity;
            if (newsListBean == null) {
                return;
            }

            // No follow is sent for items without a column or for items already followed.
            if (newsListBean.getSpecialColumnID() == 0) {
                return;
            }
            if (newsListBean.isFollow()) {
                return;
            }
            requestFollow(newsListBean.getSpecialColumnID(),newsListBean.getTeamId());
        }
    }

    private BaseQuickAdapter.OnItemChildClickListener dynamicChildClickListener = (adapter, view, position) -> onDynamicChildClick(adapter, view, position);

    /**
     * Running sum of vertical scroll deltas, used to decide whether the floating title is visible.
     */
    int scrollOffset = 0;

    private void updateFloatingTitle(int distance) {
        // Below 500 px the floating title is hidden. For example, scrolls summing to 600 show it.
        if (distance < 500) {
            floatingTitleText.setVisibility(View.GONE);
        } else {
            floatingTitleText.setVisibility(View.VISIBLE);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false at the top of the list, which hides the title
            // whatever the running offset.
            if (!recyclerView.canScrollVertically(-1)) {
                //已到顶部
                updateFloatingTitle(0);
            } else {
                AppLogger.debug("onScrolled: dy = " + dy);
                scrollOffset += dy;
                // Dividing by 255 and multiplying by 255 leaves about scrollOffset. For example,
                // 520 stays 520 and the title becomes visible.
                updateFloatingTitle((int) (scrollOffset * 1.0f / 255 * 255));
            }
        }
    };

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_my_attention_layout);
    }

    private View headerView;

    private void initView() {
        statusBarView = findViewById(R.id.status_bar_view);
        networkOutageView = findViewById(R.id.network_error_view);
        //设置状态栏为透明
        translatedStatusBar();
        // 设置状态栏样式
        StatusBarUtil.setStatusBarStyle(this);
        //设置状态栏占位视图的内边距和高度
        setStatusBarPaddingAndHeightInsertView(statusBarView);

        emptyHintText = findViewById(R.id.empty_hint_tv);
        // Inflated without a parent, so its tab texts and horizontal list are looked up in
        // headerLayout, not in the activity layout.
        headerLayout = LayoutInflater.from(this).inflate(R.layout.my_attention_header_layout, null);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.attention_title_tv);
        floatingTitleText = findViewById(R.id.attention_floating_title);
        refreshLayout = findViewById(R.id.attention_refresh_layout);
        listRecyclerView = findViewById(R.id.attention_list_recycler_view);
        headerView = findViewById(R.id.header_cl);
        firstTabText = headerLayout.findViewById(R.id.tab_left_tv);
        categoryRecyclerView = headerLayout.findViewById(R.id.header_category_recycler_view);
        secondTabText = headerLayout.findViewById(R.id.tab_right_tv);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps the horizontalItems reference, so later updates must mutate that list
        // rather than replace it.
        horizontalAdapter = new MyAttentionHorizontalAdapter(horizontalItems);
        categoryRecyclerView.setAdapter(horizontalAdapter);
        horizontalAdapter.setOnItemClickListener(horizontalItemClickListener);
        horizontalAdapter.setOnItemChildClickListener(horizontalChildClickListener);

        //初始化RecyclerView
        listRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dynamicAdapter = new FamousTeacherDynamicAdapter(newsItems);
        listRecyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(dynamicItemClickListener);
        dynamicAdapter.setOnItemChildClickListener(dynamicChildClickListener);
        dynamicAdapter.l(headerLayout);

        setTipView(refreshLayout);
        // The loading state stays until a response arrives in updateViewData or an 839/837 error
        // arrives in onRequestErrorCallBack.
        getTipsHelper().showLoading(true, true);
        backButton.setOnClickListener(this::onBackClicked);
        listRecyclerView.addOnScrollListener(scrollListener);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyAttentionActivity.class));
    }

    @Override
    protected void updateViewData(int requestId, String value) {
        // Every response, whatever its ID, first hides loading and ends both the refresh and
        // load-more animations.
        super.updateViewData(requestId, value);
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (839 == requestId) {
            //我的关注列表
            attentionData = CommonDataParser.fromJson2(value, MyAttentionHorizontalData.class);
            // An empty or unparsable attention list shows a toast and returns, so the tabs and the
            // strip keep their previous content.
            if (attentionData == null || CommonUtils.isListEmpty(attentionData.getData())) {
                ToastTool.showToast("暂无数据");
                return;
            }
            attentionBeans = attentionData.getData();
            hasFollowed = false;
            // Stops at the first followed entry. If none is followed, the header text reads as a
            // recommendation instead.
            for (MyAttentionHorizontalData.DataBean dataBean : attentionBeans) {
                if (dataBean.isIsFollow()) {
                    hasFollowed = true;
                    break;
                }
            }
            firstTabText.setText(hasFollowed ? "关注名家" : "暂无关注名家，为您推荐以下内容");
            firstTabText.setTypeface(Typeface.defaultFromStyle(hasFollowed ? Typeface.BOLD : Typeface.NORMAL));
            floatingTitleText.setText(hasFollowed ? "关注更新" : "名家动态");
            secondTabText.setText(hasFollowed ? "关注更新" : "名家动态");

            if (!CommonUtils.isListEmpty(attentionBeans)) {
                //在末尾添加一个“更多”入口项
                MyAttentionHorizontalData.DataBean dataItemData = new MyAttentionHorizontalData.DataBean();
                // The sentinel is appended to the parsed list itself. For example, 3 columns
                // become 4 items, and the last one opens MyFocusColumnsActivity.
                dataItemData.setLastPosition(true);
                attentionBeans.add(dataItemData);
                horizontalItems.clear();
                horizontalAdapter.notifyDataSetChanged();
                horizontalItems.addAll(attentionBeans);
                horizontalAdapter.notifyDataSetChanged();
            }
        } else if (requestId == 837) {
            //名家动态新闻列表请求成功
            FamousTeacherDynamicData dynamicData = CommonDataParser.fromJson2(value, FamousTeacherDynamicData.class);
            if (dynamicData == null || dynamicData.getData() == null || CommonUtils.isListEmpty(dynamicData.getData().getNewsList())) {
                // An empty page clears the feed and shows the hint only on refresh; on load-more
                // the existing items stay and refreshing remains false.
                if (refreshing) {
                    newsItems.clear();
                    dynamicAdapter.notifyDataSetChanged();
                    emptyHintText.setVisibility(View.VISIBLE);
                }
                return;
            } else {
                emptyHintText.setVisibility(View.GONE);
            }
            if (refreshing) {
                // On refresh, the list reference is replaced with the new page.
                newsList = dynamicData.getData().getNewsList();
            } else {
                // After appending a page, refreshing returns to true.
                refreshing = true;
                newsList.addAll(dynamicData.getData().getNewsList());
            }
            beginTimestamp = dynamicData.getData().getBeginTimestamp();
            // Saved as the cursor for the next load-more request.
            endTimestamp = dynamicData.getData().getEndTimestamp();
            refreshDynamicList();
        } else if(requestId == 842 || requestId == 843){
            //关注
            FollowTeacherData messageResult = CommonDataParser.fromJson2(value, FollowTeacherData.class);
            if (messageResult == null) {
                return;
            }
            // Success requires both isIsOk and code 0. The feed then reloads from the first page
            // so that follow states update.
            if (messageResult.isIsOk() && messageResult.getCode() == 0) {
                showSuccessDialog(messageResult.getMessage(),this);
                refreshing = true;
                endTimestamp = 0;
                requestNewsList();
            }
        }
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //上拉加载
        refreshing = false;
        // Keeps the current endTimestamp, so the news request fetches the next page.
        requestNewsList();
    }

    @Override
    public void netChanged(boolean isNetUse) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isNetUse);
        }
        // The dynamicAdapter check skips the reload if initView has not run yet.
        if (isNetUse && dynamicAdapter != null) {
            refreshing = true;
            endTimestamp = 0;
            requestNewsList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        findViews = false;
        super.onCreate(savedInstanceState);
        initView();
        // initView runs first so the adapters and views exist before any response arrives.
        requestNewsList();
    }

    @Override
    public void onRequestErrorCallBack(int requestId, Exception e) {
        super.onRequestErrorCallBack(requestId, e);
        // Only errors from the attention and news requests hide the loading state here.
        if (839 == requestId || 837 == requestId) {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 关注数据已加载过时，从其他页面返回后从头刷新数据
        if (attentionData != null) {
            // attentionData is still null on the first resume after onCreate, which avoids
            // repeating the request onCreate already queued.
            refreshing = true;
            endTimestamp = 0;
            requestNewsList();
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        //下拉刷新
        refreshing = true;
        // Resetting the cursor to 0 makes the news request start from the first page again.
        endTimestamp = 0;
        requestNewsList();
    }

}
