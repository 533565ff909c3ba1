/*
 * Shows one column's profile header and its paged news list, and lets the user follow or unfollow
 * the column. Each network call is a numbered ActivityRequestContext queued with
 * addRequestToRequestCache, and replies are handled in updateViewData, which branches on the
 * request ID: 835 fills the header, 834 fills the list, and 842 and 843 confirm follow and
 * unfollow. requestTeacherInfo queues both 835 and 834, so creation, pull-to-refresh, load-more,
 * network recovery and a successful follow change each reload the header along with the list.
 * Paging state lives in endTimestamp and isRefreshing, which decide whether a list reply replaces
 * items or extends them. A scroll listener fades the title bar in as the list moves away from its
 * top.
 */
package com.priroren.stock.famous.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.service.SystemUiService;
import com.priroren.stock.data.entity.FollowTeacherData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TeacherIndividualDetailData;
import com.priroren.stock.data.entity.TeacherIndividualListData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.famous.adapter.TeacherIndividualListAdapter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.TitledCloseDialog;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import jp.wasabeef.blurry.Blurry;

/**
 * Serves as both the refresh and the load-more listener for the SmartRefreshLayout. The two
 * callbacks differ only in whether endTimestamp is reset and how isRefreshing is set.
 */
public class TeacherIndividualActivity extends SystemBasicSubActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private TeacherIndividualListAdapter adapter;
    private NetworkOutageView networkOutageView;
    /**
     * Number of news items asked for per page, sent as the count parameter of request 834.
     */
    private int pageSize = 20;
    /**
     * Paging cursor for request 834. A value of 0 asks for the newest page. After each non-empty
     * list reply it holds the end timestamp the server returned, so the next load-more continues
     * from there. Refresh, network recovery and a successful follow or unfollow reset it to 0.
     */
    private long endTimestamp;
    private long beginTimestamp;
    private int teamId;
    private int columnId;
    private boolean isFollowed;
    /**
     * Decides how the next non-empty list reply is applied: true clears items first, false appends
     * to them. onLoadMore sets it to false, and the reply handler sets it back to true after
     * appending once.
     */
    private boolean isRefreshing = true;
    private List<TeacherIndividualListData.DataBean.NewsListBean> newsList;
    /**
     * This is the same list instance handed to the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private View headerView;
    private Group headerGroup;
    private TeacherIndividualDetailData teacherDetail;
    private View statusBarView;
    private CircleImageView headerAvatar, avatarView;
    private TextView headerTitleText, categoryText, summaryText, subtitleText, titleText;
    private SuperButton headerFollowButton, topFollowButton;
    private ImageView blurImage;
    private ImageView backgroundImage;
    private ImageView backButton;
    private View titleBar;
    private SystemUiService systemUiService = ServiceLocator.get(SystemUiService.class);

    /**
     * Queues request 843 with the column and team IDs. When tryOpenAccountPage returns true
     * because the user must sign in first, nothing is sent. The reply is handled by the 842/843
     * branch of updateViewData.
     */
    private void requestUnfollowColumn() {
        // 判断是否登录，如果未登陆则跳转到登录界面
        if (UserSession.tryOpenAccountPage(this)) {
            return;
        }

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(843);
        List<KeyValueData> keyValue = new ArrayList<>();
        keyValue.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValue.add(new KeyValueData("columnID", columnId));
        keyValue.add(new KeyValueData("teamID", teamId));

        activityRequestContext.setKeyValueDatas(keyValue);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of the given size by drawing it onto a Canvas
     * backed by that bitmap, and content beyond that size is clipped. Bitmap.createBitmap throws
     * IllegalArgumentException when width or height is zero or less.
     */
    public static Bitmap captureViewBitmap(View v, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    // 关注栏目
    private void requestFollowColumn() {
        // 判断是否登录，如果未登陆则跳转到登录界面
        if (UserSession.tryOpenAccountPage(this)) {
            return;
        }

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // Carries the same parameters as request 843; the request ID is the only difference
        // between follow and unfollow.
        activityRequestContext.setRequestID(842);
        List<KeyValueData> keyValue = new ArrayList<>();
        keyValue.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValue.add(new KeyValueData("columnID", columnId));
        keyValue.add(new KeyValueData("teamID", teamId));

        activityRequestContext.setKeyValueDatas(keyValue);
        addRequestToRequestCache(activityRequestContext);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onFollowButtonClicked(View view) {
        // isFollowed comes from the last 835 reply. Unfollow goes through a confirm dialog first,
        // while follow is sent at once.
        if(isFollowed) {
            ensureLoggedInThenUnfollow();
        }else {
            requestFollowColumn();
        }
    }

    // 获取机构及高手信息
    private void requestTeacherInfo() {

        // Parameter names differ per request ID: columnId here, columnID for 842/843 and
        // specialColumnID for 834. Copy keys with care.
        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(835);
        List<KeyValueData> keyValue = new ArrayList<>();
        keyValue.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValue.add(new KeyValueData("columnId", columnId));

        activityRequestContext.setKeyValueDatas(keyValue);
        addRequestToRequestCache(activityRequestContext);

        // Because the list request is chained here, every caller of requestTeacherInfo reloads
        // both the header and the list, load-more included.
        requestNewsList();
    }

    /**
     * Same toggle as the header button, for the compact copy shown in the title bar.
     */
    private void onTopFollowButtonClicked(View view) {
        if(isFollowed) {
            ensureLoggedInThenUnfollow();
        }else {
            requestFollowColumn();
        }
    }

    /**
     * Runs as the confirm callback of ensureLoggedInThenUnfollow; the login check happens inside
     * requestUnfollowColumn.
     */
    private void unfollowColumn() {
        requestUnfollowColumn();
    }

    private void requestNewsList() {

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(834);
        List<KeyValueData> keyValue = new ArrayList<>();
        keyValue.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        keyValue.add(new KeyValueData("specialColumnID", columnId));
        keyValue.add(new KeyValueData("count", pageSize));
        // beginTimestamp is always sent as 0, so paging is driven by endTimestamp alone.
        keyValue.add(new KeyValueData("beginTimestamp", 0));
        // 0 on the first page; otherwise the end timestamp from the previous reply.
        keyValue.add(new KeyValueData("endTimestamp", endTimestamp));

        activityRequestContext.setKeyValueDatas(keyValue);
        addRequestToRequestCache(activityRequestContext);
    }

    /**
     * Takes the scroll offset in pixels and uses it as a 0–255 alpha, clamping values above 255,
     * so an offset of 300 gives a fully opaque bar. At 0 or below, the header group is hidden, the
     * status bar text switches to light and the back icon to white. Any positive value switches to
     * dark text and the gray icon.
     */
    private void updateTitleAlpha(int percent){
        if (percent>=255) {
            percent = 255;
        }

        if(percent <= 0){
            headerGroup.setVisibility(View.GONE);
        }else {
            headerGroup.setVisibility(View.VISIBLE);
        }

        try {
            // mutate() gives this view its own drawable state, so the alpha change does not spread
            // to other views sharing the same background. A missing background throws here and the
            // exception is swallowed, so the rest of the update still runs.
            titleBar.getBackground().mutate().setAlpha(percent);
        } catch (Exception e) {

        }

        systemUiService.setStatusBarTextMode(percent <= 0 ? SystemUiService.StatusBarTextMode.Light : SystemUiService.StatusBarTextMode.Dark, this);
        backButton.setImageResource(percent <= 0 ? R.drawable.ic_back_white : R.drawable.ic_back_gray);
    }

    /**
     * Copies the 835 payload into both the large header and the compact title bar, and records
     * isFollowed, which the follow buttons read on their next click.
     */
    private void bindTeacherDetail(TeacherIndividualDetailData.DataBean data) {
        isFollowed = data.isIsFollow();

        headerTitleText.setText(data.getColumnName());
        titleText.setText(data.getColumnName());
        categoryText.setText(data.getCategoryName());

        // Both buttons get the same text, color and background for a given state; the ternaries
        // are only written in opposite order. Followed shows 已关注 in blue on btn_rectangle_blue2,
        // and not followed shows + 关注 in white on shape_btn_followed.
        headerFollowButton.setText(isFollowed ? "已关注" : "+ 关注");
        topFollowButton.setText(!isFollowed ? "+ 关注" : "已关注");
        headerFollowButton.setTextColor(Color.parseColor(isFollowed ? "#4c8bff" : "#ffffff"));
        topFollowButton.setTextColor(Color.parseColor(!isFollowed ? "#ffffff" : "#4c8bff"));
        headerFollowButton.setBackgroundResource(isFollowed ? R.drawable.btn_rectangle_blue2 : R.drawable.shape_btn_followed);
        topFollowButton.setBackgroundResource(!isFollowed ? R.drawable.shape_btn_followed : R.drawable.btn_rectangle_blue2);

        summaryText.setText(data.getSummary());

        // The image URL is loaded as the sharp background. That view is then rendered to a bitmap
        // and blurred with radius 50 into blurImage. The capture uses the screen width and the
        // background's current height. If the view has not been laid out, its height is 0,
        // createBitmap throws, and the catch only prints the trace, leaving blurImage unchanged.
        Glide.with(this)
                .load(data.getImgUrl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        try {
                            backgroundImage.setImageDrawable(resource);

                            Blurry.with(TeacherIndividualActivity.this)
                                    .radius(50)
                                    .from(captureViewBitmap(backgroundImage, ScreenUtils.getScreenWidth(), backgroundImage.getHeight()))
                                    .into(blurImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        backgroundImage.post(() -> {

        });

        // The same URL also feeds both avatars, with the default stock icon as placeholder and
        // error image.
        loadImage(data.getImgUrl(), headerAvatar);
        loadImage(data.getImgUrl(), avatarView);
    }

    // 加载图片
    private void loadImage(String logo, ImageView imageView) {
        // A null URL or view skips loading, so the view keeps whatever it already shows.
        if (logo != null && imageView != null) {

            Glide.with(this).applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.default_stock_icon).error(R.drawable.default_stock_icon))
                    .load(StockUtils.nonNullString(logo)).into(imageView);
        }
    }

    /**
     * The extra keys columnId and teamID must match the ones read in onCreate, where missing
     * extras come back as 0.
     */
    public static void launch(Context context, int columnId, int teamId){
        Intent intent = new Intent(context, TeacherIndividualActivity.class);
        intent.putExtra("columnId", columnId);
        intent.putExtra("teamID", teamId);
        context.startActivity(intent);
    }

    private void initView() {
        headerGroup = findViewById(R.id.head_content_view);
        statusBarView = findViewById(R.id.status_bar_view);
        networkOutageView = findViewById(R.id.network_outage_view);
        titleBar = findViewById(R.id.title_bar_layout);
        backButton = findViewById(R.id.back_button);
        avatarView = findViewById(R.id.image_view_top);
        titleText = findViewById(R.id.title_text_top);
        topFollowButton = findViewById(R.id.follow_button_top);
        refreshLayout = findViewById(R.id.news_list_refresh_layout);
        recyclerView = findViewById(R.id.news_list_recycler_view);
        // Inflated without a parent and later given to the adapter. Its child views are therefore
        // looked up on headerView, not on the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_view_teacher_individual, null);

        backgroundImage = headerView.findViewById(R.id.background_image);
        blurImage = headerView.findViewById(R.id.blur_image);
        headerAvatar = headerView.findViewById(R.id.image_view);
        headerTitleText = headerView.findViewById(R.id.title_text);
        categoryText = headerView.findViewById(R.id.category_text);
        headerFollowButton = headerView.findViewById(R.id.follow_button);
        summaryText = headerView.findViewById(R.id.summary_text);
        subtitleText = headerView.findViewById(R.id.subtitle_text);

        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new TeacherIndividualListAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.l(headerView);

        setTipView(refreshLayout);
        // The loading skin covers refreshLayout until the first reply reaches updateViewData,
        // which hides it.
        getTipsHelper().showLoadingSkin(true, true);

        backButton.setOnClickListener(this::onBackClicked);
        headerFollowButton.setOnClickListener(this::onFollowButtonClicked);
        topFollowButton.setOnClickListener(this::onTopFollowButtonClicked);

        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Running sum of vertical scroll deltas since the list was last at its top, used as the title
     * bar alpha.
     */
    int scrollOffset = 0;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(-1) is false only at the very top of the list. Resetting there
            // corrects the offset even if some scroll events were missed.
            boolean ret = recyclerView.canScrollVertically(-1);
            if(!ret){
                scrollOffset = 0;
                updateTitleAlpha(0);
                return;
            }

            AppLogger.debug("onScrolled: dy = " + dy);
            // scrollOffset accumulates dy, so it tracks the distance scrolled from the top as long
            // as every scroll event is seen; at the top it is reset to 0 and the alpha is forced
            // to 0.
            scrollOffset += dy;
            // The expression reduces to scrollOffset itself: an offset of 120 px gives alpha 120,
            // and 255 px or more gives a fully opaque title bar.
            updateTitleAlpha((int) (scrollOffset * 1.0f / 255.0f * 255.0f));
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Reads from the activity's adapter field rather than the callback parameter; a null
            // entity is ignored.
            MultiItemEntity entity = TeacherIndividualActivity.this.adapter.getItem(position);

            if(entity == null){
                return;
            }

            // Item type 1000 marks news entries, and other types do nothing on click.
            if(entity.getItemType() == 1000){
                TeacherIndividualListData.DataBean.NewsListBean item = (TeacherIndividualListData.DataBean.NewsListBean) entity;
                // A VIP item that the user cannot see (userVisible 0) and that has live room info
                // shows a dialog whose listener opens the live room. Every other news item opens
                // its H5 URL, including VIP ones without room info.
                if (item.isIsVip() && item.getUserVisible() == 0 && item.getLiveRoomInfo() != null) {
                    TitledCloseDialog titledCloseDialog = new TitledCloseDialog(TeacherIndividualActivity.this);
                    titledCloseDialog.setListener(() -> openLiveRoom(item));
                    titledCloseDialog.show();
                }else {
                   ScreenRouter.openWebUrl(item.getH5Url());
                }
            }
        }

        private void openLiveRoom(TeacherIndividualListData.DataBean.NewsListBean item) {
            // Room ID, status and type come from the item's live room info, which was checked for
            // null before the dialog was shown.
            LiveActivity.startLiveRoomToC2C(TeacherIndividualActivity.this, item.getLiveRoomInfo().roomId,
                    item.getLiveRoomInfo().roomStatus,
                    item.getLiveRoomInfo().roomType, true);
        }
    };

    // 上拉加载更多，数据追加到列表末尾
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Keeps endTimestamp from the previous reply so the next page starts where the last one
        // ended, and marks the reply to be appended.
        isRefreshing = false;
        requestTeacherInfo();
    }

    // 下拉刷新，从头重新加载列表
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Resetting endTimestamp to 0 asks for the newest page, and isRefreshing true makes the
        // reply replace the list.
        isRefreshing = true;
        endTimestamp = 0;
        requestTeacherInfo();
    }

    public void ensureLoggedInThenUnfollow(){
        // Shows a confirm dialog; only confirming calls unfollowColumn.
        DialogTool.showSimpleConfirmDialog(this, () -> unfollowColumn());
    }

    @Override
    public void netChanged(boolean netIsOk) {
        if(networkOutageView != null) {
            networkOutageView.onNetworkChanged(netIsOk);
        }
        // adapter is set during initView, so a network change before that sends no request. On
        // recovery the screen reloads from the first page.
        if (netIsOk && adapter != null) {
            isRefreshing = true;
            endTimestamp = 0;
            requestTeacherInfo();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        findViews = false;
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Without an intent the method returns before initView, so no views are bound and no
        // request is sent.
        if(intent == null){
            return;
        }
        columnId = intent.getIntExtra("columnId", 0);
        teamId = intent.getIntExtra("teamID", 0);
        setStatusBarPaddingAndHeightInsertView(findViewById(R.id.status_bar_view));
        initView();
        // First load; its replies hide the loading skin shown in initView.
        requestTeacherInfo();
    }

    @Override
    public void onRequestErrorCallBack(int requestCode, Exception exception) {
        super.onRequestErrorCallBack(requestCode, exception);
        // Hides the loading skin only for request code 738; any other error code is left to the
        // base class.
        if (738 == requestCode && getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_teacher_individual);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    protected void updateViewData(int requestCode, final String valueStr) {

        super.updateViewData(requestCode, valueStr);

        // Every reply, whatever its ID, ends the loading skin and both the refresh and load-more
        // animations, so an empty or unparsable reply below still stops the spinners.
        if(getTipsHelper() != null){
            getTipsHelper().hideLoading();
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (835 == requestCode) {
            teacherDetail = CommonDataParser.fromJson2(valueStr, TeacherIndividualDetailData.class);
            // A reply without a category name counts as empty: a toast is shown and the header
            // keeps its previous content.
            if (teacherDetail == null || teacherDetail.getData() == null || teacherDetail.getData().getCategoryName() == null) {
                ToastTool.showToast("暂无数据");
                return;
            }
            bindTeacherDetail(teacherDetail.getData());
        } else if (834 == requestCode) {
            TeacherIndividualListData listData = CommonDataParser.fromJson2(valueStr, TeacherIndividualListData.class);
            // An empty page returns early without touching items or endTimestamp. So a load-more
            // past the end leaves the list and cursor unchanged, and isRefreshing stays false
            // until a non-empty reply arrives.
            if (listData == null || listData.getData() == null || CommonUtils.isListEmpty(listData.getData().getNewsList())) {
                return;
            }

            newsList = listData.getData().getNewsList();
            beginTimestamp = listData.getData().getBeginTimestamp();
            endTimestamp = listData.getData().getEndTimestamp();

            if (!CommonUtils.isListEmpty(newsList)) {
                // Example: after a refresh the list holds 20 items. A load-more reply with 20 more
                // is appended to give 40, and isRefreshing flips back to true, so the next reply
                // replaces the list unless onLoadMore sets it to false first.
                if (isRefreshing) {
                    items.clear();
                } else {
                    isRefreshing = true;
                }

                items.addAll(newsList);
                adapter.notifyDataSetChanged();
            }
        } else if (842 == requestCode || 843 == requestCode) {
            FollowTeacherData followTeacherData = CommonDataParser.fromJson2(valueStr, FollowTeacherData.class);
            // Success needs both isOk and code 0; otherwise nothing changes and isFollowed keeps
            // its old value.
            if (followTeacherData != null && followTeacherData.isIsOk() && followTeacherData.getCode() == 0) {
                // Clearing the cursor makes the reload start from the newest page.
                beginTimestamp = 0;
                endTimestamp = 0;
                // After 500 ms the server message is shown and the header and list are requested
                // again. The button state then comes from the new 835 reply rather than being
                // flipped locally.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KotlinBridgeKt.toastCenter(followTeacherData.getMessage());
                        requestTeacherInfo();
                    }
                }, 500);
            }
        }
    }
}
