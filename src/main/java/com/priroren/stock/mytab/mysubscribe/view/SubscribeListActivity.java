/*
 * Screen listing the user's subscriptions in one RecyclerView backed by dataList, in this order: a
 * header, the subscribed teams, a second header, then the dynamic entries. A request goes to the
 * presenter with a time cursor, and the reply comes back through showSubscribeList or showError.
 * pageIndex decides whether renderList rebuilds the list or appends to it. Taps record
 * clickedPosition, and the later callbacks (subscribeTeam, onCancel2, showPermission) read
 * dataList at that index. Those callbacks therefore assume the list has not changed since the tap.
 * Live-room taps go through roomPresenter, which answers in showPermission, where isList selects
 * whether the row is a team or a dynamic entry.
 */
package com.priroren.stock.mytab.mysubscribe.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.subscribe.adapter.SubscribeAdapter;
import com.priroren.stock.module.subscribe.contract.ISubscribePresenter;
import com.priroren.stock.subscribe.contract.SubscribeView;
import com.priroren.stock.subscribe.presenter.SubscribePresenter;
import com.priroren.stock.mytab.mysubscribe.entity.ListSubscribeEntity;
import com.priroren.stock.ui.component.dialog.CopyWeChatDialog;
import com.priroren.stock.ui.component.dialog.TitledCloseDialog;
import com.priroren.stock.ui.component.dialog.callback.DialogConfirmListener;
import com.priroren.stock.ui.component.live.listener.ResultListener;
import com.priroren.stock.ui.component.live.follow.dialog.FollowDialog;
import com.priroren.stock.ui.component.live.follow.subscribe.listener.SubscribeCallback;
import com.priroren.stock.ui.component.seven24.bigv.contract.IPermissionPresenter;
import com.priroren.stock.ui.component.seven24.bigv.contract.PermissionView;
import com.priroren.stock.ui.component.seven24.bigv.presenter.PermissionPresenter;
import com.priroren.stock.ui.component.seven24.subscribe.SubscribeButton;
import com.priroren.stock.ui.component.whole.ExNormalTitle;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListActivity extends SystemBasicActivity implements SubscribeView, BaseQuickAdapter.OnItemChildClickListener, ResultListener, SubscribeCallback,
        OnRefreshListener, OnLoadMoreListener, PermissionView, BaseQuickAdapter.OnItemClickListener {

    private ExNormalTitle titleBar;
    private RecyclerView recyclerView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    private TextView loadingView;
    /**
     * Both presenters are built at field setup with this activity as their view, so they exist
     * before onCreate sends the first request.
     */
    private ISubscribePresenter presenter = new SubscribePresenter(this);
    private IPermissionPresenter roomPresenter = new PermissionPresenter(this);
    private SubscribeAdapter adapter;
    private FollowDialog teamDialog;
    /**
     * The one list the adapter is built on and that renderList rebuilds or extends. Cast-based
     * lookups by position read from it.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();
    private SubscribeButton subscribeButton;
    /**
     * Adapter position of the last row or child tapped. Asynchronous callbacks use it later as an
     * index into dataList.
     */
    private int clickedPosition;
    /**
     * 0 means the next reply replaces the whole list. Any higher value means the reply's dynamic
     * entries are appended.
     */
    private int pageIndex;
    /**
     * The same two header objects are reused on every full rebuild, each placed in front of its
     * section.
     */
    private MultiHeaderEntity subListHeader = new MultiHeaderEntity("订阅列表", 550);
    private MultiHeaderEntity dynamicHeader = new MultiHeaderEntity("订阅动态", 552);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_list);
        initView();
        // The loading text stays visible until showSubscribeList or showError hides it. An empty
        // cursor together with pageIndex 0 asks for the first page and a full rebuild.
        loadingView.setVisibility(View.VISIBLE);
        pageIndex = 0;
        requestList("");
        initData();
    }

    private void initData(){
        titleBar.setTitleText("我的订阅");
        adapter = new SubscribeAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initView(){
        titleBar = findViewById(R.id.exBar);
        recyclerView = findViewById(R.id.list_subscribe);
        emptyView = findViewById(R.id.empty_layout);
        refreshLayout = findViewById(R.id.refresh_layout);
        loadingView = (TextView) findViewById(R.id.loadingText);
        // Created once and reused: showWechat puts the contact into it, and showPermission shows
        // it when access is denied.
        tipDialog = new CopyWeChatDialog(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The dialog reports results and subscribe events back to this activity: onResult2,
        // onSubscribed, onCancel2 and onUnsubscribed.
        teamDialog = new FollowDialog(this);
        teamDialog.setResultListener(this);
        teamDialog.setSubscribeCallback(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Saved before branching because subscribeTeam and onCancel2 look up the team through this
        // index.
        clickedPosition = position;
        switch (view.getId()){
            case R.id.sub_button:
                // The clicked view is the button itself, and findViewById on a view matches that
                // view, so this stores the button for onResult2 to update.
                subscribeButton = view.findViewById(R.id.sub_button);
                // The button's label picks the action. If it reads the subscribe text, the team is
                // subscribed at once. Otherwise a confirmation dialog opens, and the unsubscribe
                // itself happens in onCancel2.
                if (TextUtils.equals(subscribeButton.getText().toString(), StockUtils.getStringById(R.string.subscribe))){
                    subscribeTeam();
                    subscribeButton.setState(0);
                }else {
                    teamDialog.setTitleText(StockUtils.getStringById(R.string.unsubscribe_text));
                    teamDialog.setCancelText(StockUtils.getStringById(R.string.think_it_over));
                    teamDialog.show();
                }
                break;

            case R.id.content:
                // Only dynamic rows are expected to have this child. A tap on any other row type
                // would throw ClassCastException here.
                ListSubscribeEntity.DataBean.DynamicListBean dynamicBean
                        = (ListSubscribeEntity.DataBean.DynamicListBean) baseQuickAdapter.getItem(position);
                if (dynamicBean.getDynamicType() == 12 || dynamicBean.getDynamicType() == 11){
                    // An entry whose front text contains this fixed phrase is skipped. A null
                    // front becomes a non-null string first, so it does not throw.
                    if (!StockUtils.nonNullString(dynamicBean.getFront()).contains("结束了直播")){
                        try {
                            // A null extDic or a non-numeric roomId throws here. The exception is
                            // caught and printed, so the tap does nothing.
                            roomPresenter.subscribe(Long.parseLong(dynamicBean.getExtDic().getRoomId()), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else if (dynamicBean.getDynamicType() == 3){
                    // -1 marks a value that is missing or unparseable. For example, isVip "1" with
                    // isTeamVip "0" shows the notice dialog. isVip "0" with isTeamVip "0" opens
                    // the article. An unparseable isVip with isTeamVip "1" also opens the article.
                    int isVip = -1;
                    try {
                        isVip = Integer.parseInt(dynamicBean.getExtDic().getIsVip());
                    } catch (Exception e) {

                    }
                    int isTeamVip = -1;
                    try {
                        isTeamVip = Integer.parseInt(dynamicBean.getExtDic().getIsTeamVip());
                    } catch (Exception e) {

                    }

                    if (isVip == 1 && isTeamVip == 0) {
                        //显示不允许弹框
                        TitledCloseDialog dialog = new TitledCloseDialog(this);
                        dialog.setTitle("我知道了");
                        dialog.setListener(new DialogConfirmListener() {
                            @Override
                            public void onAction() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else if (isTeamVip == -1 || (isTeamVip == 0 && isVip == -1)) {
                        return;
                    } else {
                        //文章
                        openArticle(StockUtils.nonNullString(dynamicBean.getUrl()));
                    }
                }
                break;

        }
    }

    /**
     * Assumes the tapped row is a team, because only team rows carry the subscribe button. The
     * cast fails for any other row type.
     */
    public void subscribeTeam(){
        ListSubscribeEntity.DataBean.SubListBean teamBean = null;
        if (dataList != null) {
            teamBean = (ListSubscribeEntity.DataBean.SubListBean) dataList.get(clickedPosition);
            teamDialog.subscribe(teamBean.getTeamId());
        }
    }

    @Override
    public void onResult2(boolean isSub) {
        if (isSub){
            subscribeButton.setState(0);
        }else {
            subscribeButton.setState(1);
        }
    }

    @Override
    public void onSubscribed() {

    }

    /**
     * Unsubscribes the team at the saved position. The dialog's outcome then arrives in
     * onUnsubscribed.
     */
    @Override
    public void onCancel2() {
        ListSubscribeEntity.DataBean.SubListBean teamBean = null;
        if (dataList != null) {
            teamBean = (ListSubscribeEntity.DataBean.SubListBean) dataList.get(clickedPosition);
            teamDialog.unsubscribe(teamBean.getTeamId());
        }

    }

    @Override
    public void onUnsubscribed() {
        pageIndex = 0;
        requestList("");
    }

    @Override
    public void showWechat(String wechat) {
        lastTip = wechat;
        tipDialog.setWeChatNumber(wechat);
    }

    private CopyWeChatDialog tipDialog;
    private String lastTip = "";

    @Override
    public void showSubscribeList(ListSubscribeEntity subBean) {
        // Both the refresh and the load-more indicators are finished, since this reply can answer
        // either kind of request.
        loadingView.setVisibility(View.GONE);
        renderList(subBean);
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * An empty string asks for the first page. Otherwise it is the addTime of the last loaded
     * dynamic entry.
     */
    private void requestList(String dynamicTime){
        presenter.loadSubscribe(dynamicTime);
    }

    @Override
    protected void updateViewData(int tag, String result) {

    }

    /**
     * With pageIndex 0 and a reply of 2 teams and 3 dynamics, dataList becomes 7 entries: header
     * at 0, teams at 1–2, header at 3, dynamics at 4–6. On later pages only dynamic entries are
     * appended after index 6.
     */
    private void renderList(ListSubscribeEntity subBean){
        boolean isSuccess = subBean.isIsSuccess();
        if (isSuccess){
            emptyView.setVisibility(View.GONE);
            if (pageIndex == 0){
                dataList.clear();
                dataList.add(subListHeader);
                dataList.addAll(subBean.getData().getSubList());
                dataList.add(dynamicHeader);
                dataList.addAll(subBean.getData().getDynamicList());
                adapter.R0(dataList);
            }else {
                // An append is skipped when the list is empty, so a later page never arrives
                // without the headers in front of it.
                if (dataList != null && dataList.size() > 0){
                    dataList.addAll(subBean.getData().getDynamicList());
                }
                adapter.R0(dataList);
            }
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so the reply replaces the list, and sends an empty cursor for the first
        // page.
        pageIndex = 0;
        requestList("");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request is sent, so the response is treated as an append. If the
        // cast below fails, nothing is requested and the footer is finished right away.
        pageIndex ++;
        if (dataList != null && dataList.size() > 0){
            try {
                // With 2 teams and no dynamic entries, the last entry is a SubListBean, so this
                // cast throws and no request is sent.
                ListSubscribeEntity.DataBean.DynamicListBean dynamicBean =
                        (ListSubscribeEntity.DataBean.DynamicListBean)dataList.get(dataList.size() -1);
                requestList(dynamicBean.getAddTime());
            } catch (Exception e) {
                e.printStackTrace();
                this.refreshLayout.finishRefresh();
            }

        }
    }

    @Override
    public void showError() {
        // Shows the empty view but keeps any rows already loaded. Both indicators are finished, as
        // in showSubscribeList.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (refreshLayout != null){
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showPermission(boolean permission, String title, String desc, boolean isList) {
        hasPermission = permission;
        if (permission){
            if (!isList){
                int type = ((ListSubscribeEntity.DataBean.DynamicListBean) dataList.get(clickedPosition)).getDynamicType();
                int livingStatus = 1;
                int roomType = 0;
                if (type == 11) {
                    roomType = 1;
                } else if (((ListSubscribeEntity.DataBean.DynamicListBean) dataList.get(clickedPosition)).getDynamicType() != 12) {
                    livingStatus = 0;
                }
                try {
                    LiveActivity.startLiveRoom(this,
                            Long.parseLong(((ListSubscribeEntity.DataBean.DynamicListBean) dataList.get(clickedPosition)).getExtDic().getRoomId()),
                            livingStatus, roomType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                ListSubscribeEntity.DataBean.SubListBean listBean =
                        (ListSubscribeEntity.DataBean.SubListBean) dataList.get(clickedPosition);
                LiveActivity.startLiveRoom(this, listBean.getLivingRoomId(), listBean.getLivingStatus(), listBean.getRoomType());
            }

        }else {
            tipDialog.setMode(50);
            // An empty title or desc from the caller falls back to the fixed texts here.
            tipDialog.setTitleText(TextUtils.isEmpty(title) ? "您暂无权限进入该直播间" : title);
            tipDialog.setSecondText(TextUtils.isEmpty(desc) ? "请联系管理员开通权限。\n 管理员微信：" : desc);
            tipDialog.show();
        }
    }

    private boolean hasPermission = false;
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        clickedPosition = position;
        if (baseQuickAdapter.getItem(position) instanceof ListSubscribeEntity.DataBean.SubListBean) {
            ListSubscribeEntity.DataBean.SubListBean liveBean =
                    (ListSubscribeEntity.DataBean.SubListBean) baseQuickAdapter.getItem(position);
            roomPresenter.subscribe(liveBean != null ? liveBean.getLivingRoomId() : 0L, true);
        }
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    /**
     * Opens the article in the web screen with a fixed title and type 0. The caller has already
     * turned a null URL into a non-null string.
     */
    private void openArticle(String articleUrl){
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setUrl(articleUrl);
        requestContext.setTitle("文章详情");
        requestContext.setType(0);
        moveNextActivity(WebActivity.class, requestContext);
    }
}
