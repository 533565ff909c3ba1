/*
 * Builds the personal tab: a pull-to-refresh list whose header shows the user's profile, account,
 * points and privilege icons, followed by daily-task, activity-center and menu sections rebuilt
 * from one server response. loadData fetches that response and runs when the tab becomes visible,
 * on resume, on pull-to-refresh, after a skin toggle and after a reward is claimed. showTabData
 * then copies the response into tabBean, userInfo, dailyTask, activityCenter and menuList, and the
 * click handlers later read those fields by adapter position. initView, called from onLazyLoad,
 * inflates the header and creates the adapter that showTabData and the listeners use. Clicks lead
 * to navigation, login checks, statistics events or, for the skin button, a global theme switch
 * posted on EventBus.
 */
package com.priroren.stock.activity.main.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MessageCenterActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.UserAlertListActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.RedDotEntity;
import com.priroren.stock.data.manager.AdClickManager;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.event.EventMessage;
import com.priroren.stock.event.SkinChangeEvent;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.HKTradeActivity;
import com.priroren.stock.mytab.activity.NewSettingsActivity;
import com.priroren.stock.mytab.adapter.MyTabAdapter;
import com.priroren.stock.mytab.bean.ActivityCenterBean;
import com.priroren.stock.mytab.bean.DailyTaskBean;
import com.priroren.stock.mytab.bean.GetInterBean;
import com.priroren.stock.mytab.bean.MenuListBean;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.account.verify.PrivilegePopup;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.PhoneUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.AlertDialogHelper;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.observer.LoadingObserver;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import skin.support.SkinCompatManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的tab；
 */

public class MyTabFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    /**
     * Container given to setTipView in onLazyLoad, so the first loading tip is drawn over it.
     */
    @BindView(R.id.allRlayout)
    RelativeLayout allRlayout;
    @BindView(R.id.iv_message_my_tab)
    ImageView ivMessage;
    @BindView(R.id.rl_message_my_tab)
    RelativeLayout rlMessage;
    /**
     * Unread-message badge: setMessageCount shows it with the count capped at "99+", and
     * loadUnreadMessageCount hides it when the count is zero or less.
     */
    @BindView(R.id.tv_message_count_my_tab)
    TextView tvMessageCount;
    /**
     * Pull-to-refresh wrapper. loadData switches its height between MATCH_PARENT on success and
     * WRAP_CONTENT on error so vNoNetwork has room below it. initView disables load-more.
     */
    @BindView(R.id.refresh_my_tab)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_my_tab)
    RecyclerView recyclerView;
    /**
     * Offline placeholder. Only the error path of loadData shows it, and the success path hides it
     * again.
     */
    @BindView(R.id.icl_my_tab_no_network)
    View vNoNetwork;
    /**
     * initView sizes this view to the status bar height so content starts below it.
     */
    @BindView(R.id.statusBarInsert)
    View statusBarInsert;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    /**
     * List header inflated in initView. The views below are looked up inside it rather than bound
     * with ButterKnife, because it is inflated apart from the fragment layout.
     */
    private View headerView;
    private TextView sloganText;
    private TextView nameText;
    private TextView integrationText;
    private RelativeLayout integrationLayout;
    private TextView fundAccountText;
    private CircleImageView iconImage;
    private ImageView blueLightImage;

    /**
     * Progress dialog for a skin switch. The loader's onStart creates it, and onSuccess or
     * onFailed dismisses it.
     */
    private AlertDialog skinDialog;


    private ImageView hkLv2Image;
    private ImageView usLv1Image;
    private ImageView hkFreeImage;
    private ImageView usFreeImage;
    private ImageView shFreeImage;
    /**
     * Anchor view passed with rlRoot to PrivilegePopup when the privilege row is tapped.
     */
    private View popView;

    @BindView(R.id.nov_my_tab)
    NetworkOutageView novTips;

    @BindView(R.id.iv_skin_my_tab)
    ImageView ivSkinChange;
    @BindView(R.id.rl_root_my_tab)
    LinearLayout rlRoot;

    private MyTabAdapter tabAdapter;
    /**
     * Section list handed to the adapter. showTabData clears and refills it on each non-null
     * response, always in the order daily task, activity center, menu, leaving out any section
     * whose data is absent.
     */
    private List<MultiItemEntity> items = new ArrayList<>();

    private LinearLayout wechatLayout;
    private TextView wechatText;
    /**
     * 关闭页面加载提醒
     */
    private boolean showLoading = true;

    /**
     * Last response and the section beans built from it. The click listeners index into these by
     * adapter position, so they must stay in step with the items last given to the adapter. The
     * section beans are created once and reused on later loads.
     */
    private MyTabBean tabBean;
    private DailyTaskBean dailyTask;
    private MyTabBean.UserInfoBean userInfo;
    private ActivityCenterBean activityCenter;
    private MenuListBean menuList;
    private LinearLayoutManager layoutManager;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MyTabFragment newInstance() {
        Bundle args = new Bundle();
        MyTabFragment fragment = new MyTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * On lazy load, builds the views and shows the full loading tip over allRlayout. showTabData
     * or the error path of loadData hides the tip later.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        initView(rootView);
        setTipView(allRlayout);
        getTipsHelper().showLoading(true, true);
    }

    /**
     * Forwards visibility to the outage banner. It reloads each time the tab becomes visible;
     * becoming hidden sends no request.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (novTips != null) {
            novTips.update(isVisible);
        }
        if (isVisible) {
            loadData();
        }
    }

    @Override
    protected void initView(View rootView) {

        // Status bar icon mode follows the current skin before the list is set up.
        updateStatusBarMode();

        StatusBarUtil.setStatusBarHeight(statusBarInsert, baseActivity);
        tabAdapter = new MyTabAdapter(baseActivity, items);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tabAdapter);
        tabAdapter.q(recyclerView);
        // The list only refreshes by pulling down; there is no paging.
        refreshLayout.setEnableLoadMore(false);

        // Inflated with a null parent, so no container supplies layout params for the header's
        // root.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_user_info, null);
        LinearLayout layout = headerView.findViewById(R.id.ll_privilege_level);
        RelativeLayout infoItem = headerView.findViewById(R.id.rl_item_my_info);
        integrationLayout = headerView.findViewById(R.id.rl_integration_my_tab);
        wechatLayout = headerView.findViewById(R.id.wechat_layout);
        wechatText = headerView.findViewById(R.id.wechat_content);
        integrationText = headerView.findViewById(R.id.tv_integration_my_tab);
        nameText = headerView.findViewById(R.id.tv_name_my_tab);
        sloganText = headerView.findViewById(R.id.tv_slogan_my_tab);
        fundAccountText = headerView.findViewById(R.id.tv_fund_account_id);
        iconImage = headerView.findViewById(R.id.iv_icon_my_tab);
        blueLightImage = headerView.findViewById(R.id.iv_blue_my_tab);
        hkLv2Image = headerView.findViewById(R.id.iv_hk_level_2_my_tab);
        usLv1Image = headerView.findViewById(R.id.iv_us_level_1_my_tab);
        hkFreeImage = headerView.findViewById(R.id.iv_hk_free_tab);
        usFreeImage = headerView.findViewById(R.id.iv_us_free_my_tab);
        shFreeImage = headerView.findViewById(R.id.iv_sh_free_my_tab);
        popView = headerView.findViewById(R.id.view_up_pop);

        // This fragment's onClick handles clicks on the four header areas by view id.
        wechatLayout.setOnClickListener(this);
        infoItem.setOnClickListener(this);
        integrationLayout.setOnClickListener(this);
        layout.setOnClickListener(this);
        tabAdapter.e(createNoNetworkView());

        tabAdapter.b(headerView);

        // Stored skin mode 0 is the light skin, as toggleSkin writes it. Any other stored value
        // shows the skin button as selected.
        if (PreferenceHelper.getSkinMode(getContext()) == 0) {
            ivSkinChange.setSelected(false);
        } else {
            ivSkinChange.setSelected(true);
        }

        // Listeners are bound last, once the adapter and layoutManager they use exist.
        bindListeners();
    }


    /**
     * Builds the offline view with 60dp of top padding, converted to pixels. Its retry button
     * calls autoRefresh, which fires the refresh listener from bindListeners and so runs loadData.
     */
    private View createNoNetworkView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_network, null);
        headerView.setPadding(0, com.baidu.ocr.ui.util.DimensionUtil.dpToPx(60), 0, 0);
        headerView.findViewById(R.id.retry_request).setOnClickListener(view -> {
            refreshLayout.autoRefresh();
        });
        return headerView;
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception e) {
        super.responseErrorCallBack(requestID, e);
    }

    /**
     * SKIN_MODE 1 is the mode toggleSkin sets for the dark skin and selects setDarkMode. Every
     * other value selects setLightMode.
     */
    private void updateStatusBarMode() {
        if (MyApplication.SKIN_MODE == 1) {
            StatusBarUtil.setDarkMode(baseActivity);
        } else {
            StatusBarUtil.setLightMode(baseActivity);
        }
    }

    private void bindListeners() {
        // Each pull runs loadData. showTabData or the error path stops the refresh animation.
        refreshLayout.setOnRefreshListener(view -> loadData());

        tabAdapter.setOnItemChildClickListener(itemChildClickListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null) {
                    return;
                }

            }
        });

        // Positions from the adapter index straight into the lists held by menuList, dailyTask and
        // activityCenter. Each listener does nothing until its bean exists, which needs a response
        // that had that section.
        tabAdapter.setMenuClickListener(position -> {
            if (menuList != null) {
                MyTabBean.ItemlistBean bean = menuList.getItemListBeans().get(position);
                handleMenuItem(bean);
            }
        });

        tabAdapter.setTaskClickListener(position -> {
            if (dailyTask != null) {
                MyTabBean.TodayTaskBean bean = dailyTask.getTaskBeans().get(position);
                handleTodayTask(bean);
            }
        });

        tabAdapter.setActivityClickListener(position -> {
            if (activityCenter != null) {
                ADLinkData adLinkData = activityCenter.getBeans().get(position);
                handleAdLink(adLinkData);
                // The position is sent as the event label; for example, the third activity card
                // sends "2".
                StatisticsManager.trackEventWithLabel(getContext(), "me.activity", "" + position);
            }
        });
    }

    private void loadData() {
        // Requests tab info with argument 2. Success goes to showTabData, and failure switches the
        // screen to its offline layout.
        ServiceFactory.getAuthService().getMyTabInfo(2).subscribe(new LoadingObserver<MyTabBean>(showLoading) {
            @Override
            public void onSuccess(MyTabBean entity) {
                // Undoes the error-state layout before rendering. A failure here is only logged,
                // so the data is still shown.
                try {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                    params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    refreshLayout.setLayoutParams(params);
                    vNoNetwork.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showTabData(entity);
            }

            @Override
            public void onError(ApiException e) {
                // Hides the first-load tip from onLazyLoad so it does not stay over the error
                // view.
                try {
                    if (getTipsHelper() != null) {
                        getTipsHelper().hide();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Stops the refresh animation here because showTabData, which normally stops it,
                // is not reached on error.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                // WRAP_CONTENT shrinks the list to its content so vNoNetwork below it becomes
                // visible. Both changes are reversed in onSuccess.
                try {
                    assert (refreshLayout != null);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                    params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    refreshLayout.setLayoutParams(params);
                    vNoNetwork.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Cleared right after the first request is issued, so reloads on resume, on visibility, on
        // refresh and after claiming a reward all pass false to LoadingObserver.
        showLoading = false;
    }

    /**
     * 设置UI显示
     */
    public void showTabData(MyTabBean myTabBean) {

        // The refresh animation stops and the header is shown even for a null response.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        headerView.setVisibility(View.VISIBLE);
        // A null response leaves tabBean, the section beans and items as they were.
        if (myTabBean == null) {
            return;
        }
        tabBean = myTabBean;

        // The WeChat row appears only when a user is logged in and the server sent a WeChat id.
        // Its text is the title, two spaces, then the id, for example "Service  abc123".
        if (!TextUtils.isEmpty(myTabBean.getCallCenterWeChat()) && UserManager.isLoggedIn()) {
            wechatLayout.setVisibility(View.VISIBLE);
            wechatText.setText(myTabBean.getCallCenterTitle() + "  " + myTabBean.getCallCenterWeChat());
        } else {
            wechatLayout.setVisibility(View.GONE);
        }
        // items is cleared before rebuilding so sections do not pile up across reloads.
        items.clear();

        // A missing user info is replaced with a new empty bean, so showUserInfo and the privilege
        // popup get a non-null object.
        userInfo = myTabBean.getUserInfo();
        if (userInfo == null) {
            userInfo = new MyTabBean.UserInfoBean();
        }
        showUserInfo(userInfo);

        // Daily tasks appear only while the app-wide getIsShowTradeView flag is true and the task
        // list is non-null. Item type 102 tells the adapter which section this is.
        if (MyApplication.getInstance().getIsShowTradeView()) { //屏蔽每日任务
            List<MyTabBean.TodayTaskBean> dailyList = myTabBean.getTodayTask();
            if (dailyList != null) {
                if (dailyTask == null) {
                    dailyTask = new DailyTaskBean();
                }
                dailyTask.setTaskDesc(myTabBean.getTaskDesc());
                dailyTask.setTaskBeans(dailyList);
                dailyTask.setItemType(102);
                items.add(dailyTask);
            }
        }

        // The activity center needs the same flag and a non-empty list, and it is typed 103.
        if (MyApplication.getInstance().getIsShowTradeView() && !StringUtils.isEmptyList(myTabBean.getActivityCenter())) { //屏蔽活动中心
            if (activityCenter == null) {
                activityCenter = new ActivityCenterBean();
            }
            activityCenter.setBeans(myTabBean.getActivityCenter());
            activityCenter.setItemType(103);
            items.add(activityCenter);
        }

        // The menu is added whenever its list is non-null, even when empty, and it is typed 104.
        List<MyTabBean.ItemlistBean> menuLists = myTabBean.getItemlist();
        if (menuLists != null) {
            if (menuList == null) {
                menuList = new MenuListBean();
            }
            menuList.setItemType(104);

            menuList.setItemListBeans(menuLists);
            items.add(menuList);
        }
        tabAdapter.a(items);

        // Hides the loading tip shown by onLazyLoad once the sections are in place.
        if (getTipsHelper() != null) {
            getTipsHelper().hide();
        }

    }

    /**
     * 展示用户数据
     */
    private void showUserInfo(MyTabBean.UserInfoBean userInfo) {
        // A logged-out user gets default icons, a "not logged in" name and a greeting. The slogan,
        // points and account rows are hidden, and the method returns before reading userInfo.
        if (!UserManager.isLoggedIn()) {
            //未登录
            int nomalImg = R.drawable.myhome_privilege_small_default1;
            blueLightImage.setImageResource(nomalImg);
            hkLv2Image.setImageResource(R.drawable.myhome_privilege_small_default2);
            usLv1Image.setImageResource(R.drawable.myhome_privilege_small_default3);
            hkFreeImage.setImageResource(R.drawable.myhome_privilege_small_default4);
            usFreeImage.setImageResource(R.drawable.myhome_privilege_small_default5);
            shFreeImage.setImageResource(R.drawable.myhome_privilege_small_default6);

            iconImage.setImageResource(R.drawable.myhome_head_default);
            nameText.setText("未登录");
            tvWelcome.setText("Hi,你好");
            sloganText.setVisibility(View.GONE);
            integrationLayout.setVisibility(View.GONE);
            fundAccountText.setVisibility(View.GONE);
            return;
        }

        //已经登陆
        if (userInfo.getUserLogoUrl() != null && getContext() != null) {
            Glide.with(getContext()).load(userInfo.getUserLogoUrl()).into(iconImage);
        }
        // Any account id other than "0" shows the account row and hides the slogan; for example,
        // id 123 shows the broker label followed by "(123)". Id "0" shows the slogan instead when
        // one exists. A null id changes neither view.
        if (userInfo.getFundAccountId() != null) {
            if (!userInfo.getFundAccountId().equals("0")) {
                fundAccountText.setVisibility(View.VISIBLE);
                sloganText.setVisibility(View.GONE);
                fundAccountText.setText("示范券商(" + userInfo.getFundAccountId() + ")");
            } else if (userInfo.getSlogan() != null) {
                sloganText.setVisibility(View.VISIBLE);
                fundAccountText.setVisibility(View.GONE);
                sloganText.setText(userInfo.getSlogan());
            }
        }

        // The name and the welcome text change only when a name is present; otherwise the earlier
        // texts stay.
        if (userInfo.getUserName() != null) {
            nameText.setText(userInfo.getUserName());
            tvWelcome.setText("欢迎您");
        }
        integrationLayout.setVisibility(View.VISIBLE);
        integrationText.setText("" + userInfo.getUserIntegral());

        // Each privilege icon lights up when its flag is non-zero. For example, getHkLv2Light() of
        // 1 selects lightup2 and 0 selects default2.
        blueLightImage.setImageResource(userInfo.getBuleLight() != 0 ? R.drawable.myhome_privilege_small_lightup1 : R.drawable.myhome_privilege_small_default1);
        hkLv2Image.setImageResource(userInfo.getHkLv2Light() != 0 ? R.drawable.myhome_privilege_small_lightup2 : R.drawable.myhome_privilege_small_default2);
        usLv1Image.setImageResource(userInfo.getUsLv1Light() != 0 ? R.drawable.myhome_privilege_small_lightup3 : R.drawable.myhome_privilege_small_default3);
        hkFreeImage.setImageResource(userInfo.getHkfreeLight() != 0 ? R.drawable.myhome_privilege_small_lightup4 : R.drawable.myhome_privilege_small_default4);
        usFreeImage.setImageResource(userInfo.getUsfreeLight() != 0 ? R.drawable.myhome_privilege_small_lightup5 : R.drawable.myhome_privilege_small_default5);
        shFreeImage.setImageResource(userInfo.getShfreeLight() != 0 ? R.drawable.myhome_privilege_small_lightup6 : R.drawable.myhome_privilege_small_default6);
    }

    @OnClick({R.id.iv_skin_my_tab, R.id.rl_message_my_tab})
    public void onViewClicked(View view) {


        // The skin button is rate-limited by DialogTool.isClickAllowed. The message entry stops
        // early when checkLoginOrRegister returns true.
        switch (view.getId()) {
            case R.id.iv_skin_my_tab:
                //点击切换皮肤;
                if (DialogTool.isClickAllowed()) {
                    toggleSkin();
                } else {
                    ToastTool.showToast("请勿频繁切换");
                }
                break;
            case R.id.rl_message_my_tab:
                if (UserManager.checkLoginOrRegister(getContext())) {
                    return;
                }
                // MessageCenterActivity is opened with a null request context, so no extra data is
                // passed.
                ActivityRequestContext rc = null;
                moveNextActivity(MessageCenterActivity.class, rc);
                StatisticsManager.trackEvent(getContext(), "me.message");
                break;
        }
    }

    private void handleTodayTask(MyTabBean.TodayTaskBean bean) {
        // Every task tap first passes the login check. Then order sort 3 claims the reward through
        // the task URL, 1 does nothing, and any other value opens a confirm dialog.
        if (UserManager.checkLoginOrRegister(getContext())) {
            return;
        }
        int status = bean.getOrderSort();
        if (status == 3) {
            //领取
            if (bean.getUrl() != null) {
                receiveTaskReward(bean.getUrl());
                StatisticsManager.trackEventWithLabel(getContext(), "me.task", "连续签到_领取");
            }
        } else if (status != 1) {
            final int jumpType = bean.getJumpType();
            StatisticsManager.trackEventWithLabel(getContext(), "me.task", "连续签到_去完成");
            new AlertDialogHelper.Builder(getContext())
                    .init()
                    .setCancelable(true)
                    .setMessage(bean.getAlertDesc())
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    })
                    .setPositiveButton("去完成", (dialog, which) -> {
                        // Tasks with id above 1 first check the account state. With no
                        // open-account status it opens the account page, or falls back to identity
                        // verification and retries afterwards. With any status other than "2" it
                        // opens the deposit page when h5Url is known.
                        if (bean.getTaskid() > 1) {
                            if (UserManager.checkLoginOrRegister(getContext())) {
                                return;
                            }

                            if (CommonUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
                                if (!openWaipanAccount()) {
                                    StockNavigator.verifyIdentity(new StockNavigator.ActionAfterVerifyIdentity() {
                                        @Override
                                        public void action() {
                                            openWaipanAccount();
                                        }
                                    });
                                }
                                return;
                            }
                            if (!"2".equals(MyApplication.getInstance().userOpenAccountStatusValue)) {
                                // h5Url is filled once, from the first task with id 3, and reused
                                // on later taps.
                                if (TextUtils.isEmpty(h5Url)) {
                                    if (dailyTask != null && !StringUtils.isEmptyList(dailyTask.getTaskBeans())) {
                                        for (MyTabBean.TodayTaskBean taskBean : dailyTask.getTaskBeans()) {
                                            if (taskBean.getTaskid() == 3) {
                                                h5Url = taskBean.getH5Url();
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(h5Url)) {
                                    ActivityRequestContext rc = new ActivityRequestContext();
                                    rc.setRequestID(-1);
                                    rc.setUrl(h5Url);
                                    rc.setTitle("港美股入金");
                                    rc.setType(1);
                                    moveNextActivity(WebActivity.class, rc);
                                    return;
                                }
                            }
                        }

                        // jumpType 4 opens the task's web page and 11 opens the trade page. 8 and
                        // 9 post EventMessage with 0 and 1 on the default EventBus. Other values
                        // only dismiss the dialog.
                        if (jumpType == 4) {
                            StockNavigator.openWebPage(bean.getH5Url(), bean.getTaskName());
                        } else if (jumpType == 11) {
                            OrderManager.openTradePage(baseActivity);
                        } else if (jumpType == 8) {
                            EventMessage eventMessage = new EventMessage(0);
                            org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                        } else if (jumpType == 9) {
                            EventMessage eventMessage = new EventMessage(1);
                            org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                        }
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Deposit page URL, filled by handleTodayTask on first need and then kept for the fragment's
     * lifetime.
     */
    private String h5Url;

    /**
     * Opens the account-opening web page and returns true when the app-wide status holds a
     * non-empty URL. It returns false otherwise, and the caller then falls back to identity
     * verification.
     */
    private boolean openWaipanAccount() {
        if (MyApplication.getInstance().userOpenAccountStatus != null) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatus.getWaipanOpenUrl())) {
                ActivityRequestContext rc = new ActivityRequestContext();
                rc.setRequestID(-1);
                rc.setUrl(MyApplication.getInstance().userOpenAccountStatus.getWaipanOpenUrl());
                rc.setTitle("港美股开户");
                rc.setType(1);
                moveNextActivity(WebActivity.class, rc);
                return true;
            }

        }
        return false;
    }

    private void handleMenuItem(MyTabBean.ItemlistBean bean) {
        // Dispatches on the string type sent by the server, and types not listed do nothing. The
        // login-gated cases return early when the check method returns true.
        String type = bean.getType();
        switch (type) {
            case "1":
                //提醒服务 1；
                if (UserManager.checkLogin(getContext(), 1)) {
                    return;
                }
                moveNextActivity(UserAlertListActivity.class, (ActivityRequestContext) null);
                StatisticsManager.trackEvent(getContext(), "me.alert");
                break;
            case "2":
                //自选股  2；
                if (UserManager.checkLogin(getContext(), 1)) {
                    return;
                }
                StockNavigator.moveToPage(74, 1, true);
                StatisticsManager.trackEvent(getContext(), "me.favorite");
                break;
            case "3":
                //电话 3；
                if (!StringUtils.isEmpty(bean.getTel())) {
                    PhoneUtil.call(getContext(), bean.getTel());
                }
                StatisticsManager.trackEvent(getContext(), "me.contact_phone");
                break;
            case "6":
                //港股模拟：6；
                if (UserManager.checkTradeLogin(baseActivity)) {
                    return;
                }
                // OrderManager.tradeType is set after prepareSimulateTrade and before
                // HKTradeActivity starts, so it is in place when the activity opens.
                StatisticsManager.trackEvent(getContext(), "me.simulate");
                StockNavigator.prepareSimulateTrade();
                OrderManager.tradeType = 1;
                moveNextActivity(HKTradeActivity.class, (ActivityRequestContext) null);
                break;

            // The settings screen gets the red-dot state through the context's block field and the
            // tip text through its tick field.
            case "7":
                //设置 7；
                int state = bean.getRedToShow();
                String tip = bean.getTips();
                ActivityRequestContext rc = new ActivityRequestContext();
                rc.setBlock(state);
                rc.setTick(tip);
                moveNextActivity(NewSettingsActivity.class, rc);
                StatisticsManager.trackEvent(getContext(), "me.setting");
                break;
            case "10":
                //分享应用 10；
                ((MainActivity) getActivity()).openShare(bean.getSlogan(), bean.getContent(), bean.getValue(), 1, UserManager.getUserId());
                StatisticsManager.trackEvent(getContext(), "me.shareapp");
                break;
            case "4":
                // Login is enforced only when isNeedLogin is "1", and an empty value stops the
                // handler. The online-consultation title opens the feedback screen with the nick
                // set to "name-id"; every other title opens the value as a web page.
                if (!StringUtils.isEmpty(bean.getIsNeedLogin()) && "1".equals(bean.getIsNeedLogin()) && UserManager.checkLogin(getContext(), 1)) {
                    return;
                }
                if (StringUtils.isEmpty(bean.getValue())) {
                    return;
                }
                if ("在线咨询".equals(bean.getTitle())) {
                    FeedbackAPI.openFeedbackActivity();
                    FeedbackAPI.setUserNick(UserManager.getUserName() + "-" + UserManager.getUserId());
                    FeedbackAPI.setTranslucent(false);
                } else {
                    StockNavigator.openWebPage(bean.getValue(), bean.getTitle());
                }

                // The title also selects the statistics event. Titles not listed here record
                // nothing.
                switch (bean.getTitle()) {
                    case "高级行情":
                        StatisticsManager.trackEvent(getContext(), "me.advancedhq");
                        break;
                    case "帮助中心":
                        StatisticsManager.trackEvent(getContext(), "me.help");

                        break;
                    case "在线咨询":
                        StatisticsManager.trackEvent(getContext(), "me.contact_online");
                        break;
                }

                break;

        }
    }

    /**
     * Hands the ad link to AdClickManager with the host cast to SystemBasicActivity.
     */
    private void handleAdLink(ADLinkData adLinkData) {
        AdClickManager.handleClick(adLinkData, (SystemBasicActivity) getActivity());
    }

    /**
     * Only the more-tasks button is handled. After the login check it opens the today-task URL,
     * titled with the task description, when the response has one.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {

        switch (view.getId()) {
            case R.id.tv_more_task:
                //更多任务
                if (UserManager.checkLogin(getContext(), 1)) {
                    return;
                }
                if (tabBean != null && !StringUtils.isEmpty(tabBean.getTodayTaskUrl())) {
                    StockNavigator.openWebPage(tabBean.getTodayTaskUrl(), tabBean.getTaskDesc());
                    StatisticsManager.trackEvent(getContext(), "me.task.more");
                }

                break;
        }

    };

    private void toggleSkin() {
        // Flips the stored skin between 0 and 1, updating the button, the static SKIN_MODE and the
        // preference together. It then loads the dark skin or restores the default theme.
        if (PreferenceHelper.getSkinMode(getContext()) == 0) {
            //0 表示为白；
            ivSkinChange.setSelected(true);
            //设置为灰色；
            MyApplication.SKIN_MODE = 1;
            PreferenceHelper.saveSkinMode(getContext(), 1);

            // The listener opens a progress dialog at start and closes it on success or failure. A
            // failure also shows a toast, but the saved mode stays switched.
            SkinCompatManager.getInstance().loadSkin("niuguskin.skin", new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                    skinDialog = new AlertDialog.Builder(getContext())
                            .setMessage("正在切换皮肤").create();
                    skinDialog.show();
                }

                @Override
                public void onSuccess() {
                    if (skinDialog != null) {
                        skinDialog.dismiss();
                    }
                }

                @Override
                public void onFailed(String s) {
                    if (skinDialog != null) {
                        skinDialog.dismiss();
                    }
                    Toast.makeText(getContext(), "换肤失败", Toast.LENGTH_SHORT).show();
                }
            }, 0);

            StatisticsManager.trackEventWithLabel(getContext(), "me.skin", "black");
        } else {
            ivSkinChange.setSelected(false);
            //设置为白色；
            MyApplication.SKIN_MODE = 0;
            PreferenceHelper.saveSkinMode(getContext(), 0);
            SkinCompatManager.getInstance().restoreDefaultTheme();
            StatisticsManager.trackEventWithLabel(getContext(), "me.skin", "white");
        }

        // After either branch it reloads the data, asks MainActivity to redo its status bar, and
        // posts SkinChangeEvent carrying the new SKIN_MODE.
        loadData();
        ((MainActivity) getActivity()).translatedStatusBar();
        org.greenrobot.eventbus.EventBus.getDefault().post(new SkinChangeEvent(MyApplication.SKIN_MODE));
    }

    /**
     * 签到领奖；
     */
    private void receiveTaskReward(String url1) {
        // Claims the reward with an async Retrofit call. Only a body with code "1" counts as
        // success and reloads the tab. A null body, any other code or a network failure shows the
        // failure toast.
        ServiceFactory.getAuthService()
                .receiveIntegral(url1)
                .enqueue(new Callback<GetInterBean>() {
                    @Override
                    public void onResponse(Call<GetInterBean> call, Response<GetInterBean> response) {
                        GetInterBean bean = response.body();
                        if (bean != null && bean.getCode() != null && bean.getCode().equals("1")) {
                            ToastTool.showToast("领取成功");
                            loadData();
                        } else {
                            ToastTool.showToast("领取失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<GetInterBean> call, Throwable t) {
                        ToastTool.showToast("领取失败");
                    }
                });
    }


    /**
     * 加载未读消息数量；
     */
    private void loadUnreadMessageCount() {
        // Fetches the unread count on resume. Errors are ignored, so the badge keeps its last
        // state.
        ServiceFactory.getAuthService().getRedDot()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<RedDotEntity>() {
                    @Override
                    public void onSuccess(RedDotEntity entity) {
                        // Assumes the ApiObserver passes a non-null entity to onSuccess.
                        int unReadCount = entity.getUnreadtotal();
                        // A count of zero or less hides the badge.
                        if (unReadCount > 0) {
                            setMessageCount(tvMessageCount, unReadCount);
                        } else {
                            tvMessageCount.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        //no op;
                    }
                });
    }

    /**
     * Shows the badge text, capping counts above 99: 42 shows "42", 150 shows "99+".
     */
    private void setMessageCount(TextView countTextView, int unReadCount) {
        countTextView.setVisibility(View.VISIBLE);
        String count = String.valueOf(unReadCount);
        if (unReadCount > 99) {
            count = "99+";
        }
        countTextView.setText(count);
    }

    /**
     * Each resume reloads the tab data and the unread count, and starts page tracking under the
     * class name. onFragmentPause ends it under the same name.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        loadData();
        loadUnreadMessageCount();
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // userInfo is null until the first successful load, and it is passed to the popup as
            // it stands.
            case R.id.ll_privilege_level:
                PrivilegePopup.getInstance().show(getContext(), rlRoot, popView, userInfo);
                StatisticsManager.trackEvent(getContext(), "me.privilege.entrance");

                break;
            case R.id.wechat_layout:
                //服务微信复制；
                StatisticsManager.trackEvent(getContext(), "me.servicewechat.copy");
                // The WeChat id is copied only after a response is loaded; before that the tap is
                // only tracked.
                if (tabBean != null) {
                    StringUtils.copyToClipboard(getContext(), tabBean.getCallCenterWeChat());
                    ToastTool.showToast("复制成功，请到微信添加专属客服微信哦");
                }
                break;
            case R.id.rl_integration_my_tab:
                //积分商城；
                if (UserManager.checkLogin(getContext(), 1)) {
                    return;
                }
                // The points area opens the same today-task URL and title as the more-tasks
                // button.
                if (tabBean != null && !StringUtils.isEmpty(tabBean.getTodayTaskUrl())) {
                    StockNavigator.openWebPage(tabBean.getTodayTaskUrl(), tabBean.getTaskDesc());
                    StatisticsManager.trackEvent(getContext(), "me.pointsmall");
                }
                break;
            case R.id.rl_item_my_info:
                //查看用户详情；
                if (UserManager.checkLoginOrRegister(getContext())) {
                    StatisticsManager.trackEvent(getContext(), "me.register");
                    return;
                }
                // The profile page opens only when a user id is known, but the profile event is
                // tracked either way.
                if (userInfo != null && userInfo.getUserId() != null) {
                    StockNavigator.moveToUserPage(67, userInfo.getUserId(), true);
                }
                StatisticsManager.trackEvent(getContext(), "me.profile");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared PrivilegePopup instance used by the privilege row.
        PrivilegePopup.getInstance().release();
    }

    /**
     * Left empty; the next loadData rebuilds items and the section fields.
     */
    public void onLazyReset() {

    }

    /**
     * Left empty; data reaches this fragment through the observers in loadData and
     * loadUnreadMessageCount.
     */
    @Override
    public void updateViewData(int requestID, String result, String msg) {

    }

    /**
     * Layout whose views ButterKnife binds to the annotated fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_tab;
    }
}
