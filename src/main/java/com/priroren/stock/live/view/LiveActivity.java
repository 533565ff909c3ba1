/*
 * Runs a live-stream room screen. It reads the room id, status and type from the launching intent,
 * builds a tab pager of chat, VIP, viewpoint and lecturer fragments, and hands all loading and
 * polling to a presenter that reports back through the LiveView callbacks. On each resume it
 * starts polling and reloads the room: showLiveNew stores the room entity, picks a stream URL and
 * pushes the data to the player, tabs, dialogs and IM chat group, while showLiveExtension, on each
 * poll reply, refreshes the stream URL, marquee, audience count and command banner, and re-lays
 * the player when status or type changes. The fields roomStatus and roomType are shared by
 * playback, orientation, back handling and the floating window; status 1 with type 0 is the one
 * combination that plays video. Share state (image URI, trade entity, cooldown seconds) is held
 * across the share dialog and the presenter replies so that showDryCountNext can post the image
 * into chat.
 */
package com.priroren.stock.live.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chatroom.window.FloatPermissionUtil;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.LiveUserInfo;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.live.entity.DryCountEntity;
import com.priroren.stock.live.entity.LiveCommandEntity;
import com.priroren.stock.live.entity.LiveNewEntity;
import com.priroren.stock.live.entity.LiveSubscribeListBean;
import com.priroren.stock.live.entity.LiveextentionEntity;
import com.priroren.stock.live.entity.SignInEntity;
import com.priroren.stock.live.fragment.ChatLecturerFragment;
import com.priroren.stock.live.fragment.ChatVipFragment;
import com.priroren.stock.live.fragment.callback.ViewPointCallback;
import com.priroren.stock.live.fragment.chat.view.ChatFragment;
import com.priroren.stock.live.fragment.listener.Notifier;
import com.priroren.stock.live.fragment.viewpoint.view.ChatViewpointFragment;
import com.priroren.stock.live.indicator.LiveTabIndicatorAdapter;
import com.priroren.stock.live.indicator.listener.OnTabClickListener;
import com.priroren.stock.live.trade.view.AccountTradeFragment;
import com.priroren.stock.adapter2.LiveFragmentPagerAdapter;
import com.priroren.stock.live.contract.LiveCallback;
import com.priroren.stock.live.contract.LiveRoomView;
import com.priroren.stock.live.contract.LiveView;
import com.priroren.stock.reward.dialog.RedPacketDialog;
import com.priroren.stock.live.presenter.LivePresenter;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.chat.ui.FloatWindowManager;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.ui.component.dialog.TitledCloseDialog;
import com.priroren.stock.ui.component.dialog.share.factory.DialogFactory;
import com.priroren.stock.ui.component.dialog.callback.DialogConfirmListener;
import com.priroren.stock.ui.component.dialog.live.LiveShareDialog;
import com.priroren.stock.ui.component.dialog.factory.ShareDialogs;
import com.priroren.stock.ui.component.dialog.misc.ImageTipDialog;
import com.priroren.stock.ui.component.live.LiveVideoView;
import com.priroren.stock.ui.component.live.callback.LiveVideoListener;
import com.priroren.stock.ui.component.live.floatingwindow.view.LiveFloatWindow;
import com.priroren.stock.ui.component.live.listener.ResultListener;
import com.priroren.stock.ui.component.live.follow.dialog.FollowDialog;
import com.priroren.stock.ui.component.seven24.subscribe.SubscribeButton;
import com.priroren.stock.ui.component.video.orientation.OrientationListener;
import com.priroren.stock.ui.component.video.orientation.callback.OrientationCallback;
import com.priroren.stock.util.ActivityStyleUtils;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TimerManager;
import com.priroren.stock.util.CacheUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bramevan.library.utils.NetworkUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.TIMGroupInfoUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yhao.floatwindow.FloatWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 直播间主界面
 */

public class LiveActivity extends SystemBasicActivity implements LiveView, LiveVideoListener, View.OnClickListener, ResultListener, LiveRoomView, Notifier, OrientationCallback, DayTradeShareListener, ViewPointCallback {

    private static final String TAG = LiveActivity.class.getSimpleName();
    /**
     * Titles for a VIP room, paired by position with the three pages left after applyLiveNewData
     * removes vipFragment: chat, viewpoint, lecturer.
     */
    private static final String[] vipRoomTabs = {"VIP大厅", "观点", "讲师介绍"};
    /**
     * Four titles matching the four pages addFragments adds in order (chat, VIP, viewpoint,
     * lecturer); used at start and for a normal room that has a VIP room.
     */
    private static final String[] chatRoomTabs = {"聊天室", "VIP服务", "观点", "讲师介绍"};
    /**
     * Titles for a normal room with no VIP room, where vipFragment is removed and three pages
     * remain.
     */
    private static final String[] normalRoomTabs = {"聊天室", "观点", "讲师介绍"};

    private LiveVideoView liveVideoView; // 播放器
    private MagicIndicator magicIndicator;// 滑动指示器 tab
    private SubscribeButton subscribeButton;
    private FixHeightViewPager viewPager; // viewpage

    private TextView messageTipText; // 左右滚动文字
    private ImageView closeTipIcon; // 关闭 ICON

    private ConstraintLayout messageTipLayout; // 滚动条布局

    private TextView privateChatTipText;

    private ChatFragment chatFragment;
    private ChatViewpointFragment viewpointFragment;
    private ChatLecturerFragment lecturerFragment; // 老师介绍
    private ChatVipFragment vipFragment;
    /**
     * Set only by showTradeFragment and cleared after an image is sent, so every use checks it for
     * null first.
     */
    private AccountTradeFragment tradeFragment;

    /**
     * Tag under which the trade panel is placed in R.id.frameLayout; showTradeFragment reads it
     * back to avoid adding a second panel.
     */
    private final String tradeFragmentTag = "trade_fragment_tag";
    private List<String> tabTitles = new ArrayList<>(); // tab 内容
    private CommonNavigator navigator;// tab
    private LiveTabIndicatorAdapter tabAdapter; // tab

    private LiveFragmentPagerAdapter pagerAdapter;

    /**
     * Both ChatInfo objects are created once and reused: updateChatInfos rewrites their type and
     * id, and refreshChatInfo hands the same instances to the chat fragment.
     */
    private ChatInfo groupChatInfo = new ChatInfo();    // 群ChatInfo
    private ChatInfo c2cChatInfo = new ChatInfo(); // 客服 C2C ChatInfo

    private FollowDialog followDialog; // 关注提示框
    private boolean toC2CView; // 是否进入会话页面 默认false
    /**
     * Set from the poll reply when it carries a command with content; showStatusTip matches its id
     * against a sent message and showCommandSuccessDialog reads its content and integral.
     */
    private LiveextentionEntity.DataBean.LiveCommandBean commandBean; // 口令数据

    /**
     * Backing list for the pager adapter; its order fixes the tab positions, so position 0 is the
     * chat page that onPageSelected and scrollToChatTab rely on.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ImageTipDialog imageTipDialog;

    /**
     * Default id used by initChatFragments; applyLiveNewData replaces it with the room's own chat
     * room id before the group join.
     */
    private String chatRoomId = "@TGS#3TIN5K2FD";    //聊天室id
    /**
     * Default C2C peer id; applyLiveNewData replaces it with the room's assistant id.
     */
    private String assistantId = "6290822"; //客服id
    /**
     * Empty until a join succeeds or fails with code 10013; joinChatGroup compares against it to
     * skip a second join of the same group.
     */
    private String joinedGroupId = ""; // 已经加入的群id
    private String fundUrl = ""; // 基金地址
    /**
     * Built at field init with this activity as its view, so every presenter reply comes back to
     * the callbacks below.
     */
    private LiveCallback presenter = new LivePresenter(this);

    /**
     * Player sizes: full screen for landscape, 210dp for a live stream in portrait, and 134dp when
     * no video plays; updateLayoutForRoomState, updateVideoLayout and exitFullScreen choose among
     * them.
     */
    private RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);//填充满

    private RelativeLayout.LayoutParams halfParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(210.0f));//半屏

    private RelativeLayout.LayoutParams smallParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(134.0f));//缩小

    private TitledCloseDialog titledCloseDialog;
    private long roomId; // 房间号
    private int roomStatus = 0; //房间状态
    private int roomType = 0; // 房间类型
    /**
     * Starts as an empty entity, so code that can run before the first showLiveNew checks
     * getData() for null, as updateLayoutForRoomState and showLiveExtension do.
     */
    private LiveNewEntity liveNewEntity = new LiveNewEntity(); // 新直播间Bean,用于聚合数据存储
    /**
     * Filled from room data; refresh needs it non-empty to request the share count, and shows a
     * toast while it is still "".
     */
    private String sessionId; // 视频播放属性

    //用于提交口令和晒单的参数
    private boolean hasVipRoom; // 有VIP直播间
    /**
     * True when the room's visibility code is 3; hasVipRoom is true when the room's VIP flag is 1.
     */
    private boolean vipRoom; // vip直播间
    /**
     * Holds 1 or 0 from isIsFollow; callers read it through SubscribeButton.isSubscribed.
     */
    private int followState; // 关注状态
    /**
     * Current stream URL, taken from the play URL list at index 0, 3 or 6; showLiveExtension uses
     * its "_sd" or "_hd" substring to know which index to refresh from.
     */
    private String playUrl; // 播放地址
    private String roomDescUrl; // 一般直播间老师介绍的Url
    private String vipUrl; // vip直播间的vip权益Url
    /**
     * Last marquee text; the marquee is only restarted when a poll brings different text.
     */
    private String lastNewMessage = ""; // 直播间最新消息
    /**
     * Passed to the follow dialog and viewpoint fragment; applyLiveNewData sets it from room data.
     */
    private int specialColumnId; // 特殊专栏标识
    private RedPacketDialog rewardDialog; // 积分Dialog
    private OrientationListener orientationListener; // 方向监听

    private Uri shareImageUri; // 分享图片
    private AbsShareDayTradeEntity shareTradeEntity; // 每日晒单实体类

    /**
     * Sign-in state from room data; onCountdownUpdate gets true only when it equals 1.
     */
    private int signInState;

    /**
     * Remembered so onPageSelected can restore the private chat tip when the user returns to page
     * 0.
     */
    private boolean privateChatTipShown;

    /**
     * Share attempts left, from the dry-count replies; showStatusTip submits a share only while it
     * is above 0.
     */
    private int surplusTimes = 0;
    /**
     * Remaining chat count from room data and from a successful sign-in.
     */
    private int chatSurplusTimes = 0;
    /**
     * Countdown in milliseconds, from the room's wait seconds times 1000; reset to 0 when the room
     * status or type changes.
     */
    private long countdownMillis = 0;

    /**
     * Last selected page, restored by applyLiveNewData after the tab set changes.
     */
    private int currentPageIndex;
    /**
     * 构造函数
     */

    public LiveActivity() {
        // roomType starts at -1, outside the 0 and 1 the other methods test; initData overwrites
        // it from the intent, where the default is 0.
        roomType = -1;
        sessionId = "";
        playUrl = "";
        roomDescUrl = "";
        vipUrl = "";
        roomStatus = 0;
        followState = 0;
        specialColumnId = 0;
        currentPageIndex = 0;
    }

    // 绑定视图资源
    private void initView() {
        liveVideoView = findViewById(R.id.liveVideoView);

        magicIndicator = findViewById(R.id.magicIndicator);

        subscribeButton = findViewById(R.id.btn_follow);
        subscribeButton.setUnSupportSkin(true);

        viewPager = findViewById(R.id.vp_pager);

        messageTipText = findViewById(R.id.tv_info);

        closeTipIcon = findViewById(R.id.iv_close);

        messageTipLayout = findViewById(R.id.fl_notification);

        privateChatTipText = findViewById(R.id.tv_chat_area_status);

        // This activity is the dialog's result listener, so its outcome returns through onResult2
        // and onCancel2.
        followDialog = new FollowDialog(this);
        followDialog.applyTheme();
        followDialog.setResultListener(this);

        titledCloseDialog = new TitledCloseDialog(this);
        // Confirming this dialog, which notifyChange shows, moves to the chat page and opens its
        // C2C view.
        titledCloseDialog.setListener(new DialogConfirmListener() {
            @Override
            public void onAction() {
                scrollToChatTab();
            }
        });

        imageTipDialog = DialogFactory.createDialog(this);
        // The tip's button subscribes to the column, puts the button into state 0 (the state
        // onResult2 uses for not subscribed), and closes the tip.
        imageTipDialog.setListener(new ImageTipDialog.Listener() {
            @Override
            public void onButtonClick() {
                subscribeSpecialColumn();
                subscribeButton.setState(0);
                imageTipDialog.dismiss();
            }
        });

        // 展示的tab
        tabTitles = Arrays.asList(chatRoomTabs);

        // 初始化floatview
        if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
            FloatWindow.get().c();
        }

    }

    /**
     * Does nothing for this screen; data arrives through the presenter callbacks instead.
     */
    @Override
    protected void updateViewData(int flag, String msg) {
    }

    // 初始化fragment
    private void initChatFragments() {

        // The group info gets the default chatRoomId here; updateChatInfos later rewrites it with
        // the room's id.
        groupChatInfo.setType(TIMConversationType.Group);
        groupChatInfo.setId(chatRoomId);

        //聊天
        chatFragment = ChatFragment.newInstance(groupChatInfo);
        chatFragment.setTradeCallback(this);
        chatFragment.setLiveCallback(this);
        // roomId must already be read from the intent, which is why initData calls this only after
        // reading the extras.
        chatFragment.setLiveId(roomId);

        //观点直播
        viewpointFragment = new ChatViewpointFragment();

        lecturerFragment = new ChatLecturerFragment();

        vipFragment = new ChatVipFragment();
        // The viewpoint fragment reports back through ViewPointCallback, implemented by this
        // activity.
        viewpointFragment.setVipCallback(this);

        // 添加Fragment 到集合中
        addFragments();

        // With at most four pages, a limit of 3 keeps every page alive from any position, so
        // switching tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(3); // 预加载3页

        // The adapter works on the shared fragments list; applyLiveNewData later adds or removes
        // vipFragment through it.
        pagerAdapter = new LiveFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    // 绑定点击事件
    private void bindClickListeners() {
        subscribeButton.setOnClickListener(this);
        closeTipIcon.setOnClickListener(this);
    }

    // 初始化tab指示器
    private void setupIndicator() {
        // Built with the initial four titles; applyLiveNewData swaps them with setTitles once the
        // room kind is known.
        tabAdapter = new LiveTabIndicatorAdapter(this, tabTitles);
        tabAdapter.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Exceptions from the page switch are printed and swallowed, so a tab tap cannot
                // crash the screen.
                try {
                    viewPager.setCurrentItem(index);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        navigator = new CommonNavigator(this);
        navigator.setAdapter(tabAdapter);
        // Adjust mode makes the tabs share the indicator's width evenly.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The private chat tip is shown only on page 0 and only when privateChatTipShown
                // is set; any other page hides it.
                currentPageIndex = position;
                if (position == 0) {//聊天室
                    if (privateChatTipShown) {
                        privateChatTipText.setVisibility(View.VISIBLE);
                    } else {
                        privateChatTipText.setVisibility(View.GONE);
                    }
                } else {
                    privateChatTipText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    // 播放器需要设置顶部margin 适配全面屏
    private void updateTitleBarMargin() {
        // Only on API 23 and up. In portrait the margin is the status bar height minus 6dp, e.g. a
        // 72px status bar at density 3 gives 72 - 18 = 54px; landscape uses 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int margin = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                    StatusBarUtil.getStatusBarHeight(this) - DensityUtil.dp2px(6.0f) : 0;
            liveVideoView.setTitleBarMargin(margin);
        }
    }

    // 口令发送成功展示
    private void showCommandSuccessDialog() {
        // 口令发送成功 口令不为空
        if (commandBean != null && !StringUtil.isEmpty(commandBean.getContent())) {
            // Shown only when the command has content; when the reward dialog finishes,
            // tryAutoSubscribe may prompt for a subscription.
            rewardDialog = new RedPacketDialog(this, "口令发送成功", commandBean.getIntegral(), "");
            if (!rewardDialog.isShowing()) {
                rewardDialog.show();
                rewardDialog.setOnFinishListener(() -> tryAutoSubscribe());
            }
        }
    }


    /**
     * 根据直播状态启用或禁用方向监听
     */
    private void updateOrientationListener() {
        if (orientationListener != null) {
            // Sensor rotation is enabled only for a live video room (status 1, type 0). onCreate
            // calls this before the intent is read, while roomStatus is 0, so the listener starts
            // disabled.
            if (roomStatus == 1 && roomType == 0) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    /**
     * Retry path for joinChatGroup after user info is fetched, with an empty reason.
     */
    private void joinChatGroupById(String groupId) {
        joinChatGroup(groupId, "");
    }

    // 晒单分享弹框
    private void showShareDialog(AbsShareDayTradeEntity tradeEntity) {
        LiveShareDialog shareDialog = ShareDialogs.createLiveShareDialog(this, tradeEntity);
        shareDialog.setUriListener(new LiveShareDialog.UriListener() {

            @Override
            public void onUriReady(Uri uri) {
                // TimerManager.elapsedSeconds is shared static state; 0 means no cooldown. With 30
                // left the toast reads "不要频繁分享,请30s后再试" and nothing is stored.
                long elapsedSeconds = TimerManager.elapsedSeconds;
                if (elapsedSeconds == 0) {
                    // A null URI keeps any earlier image; the trade entity is always replaced,
                    // then sign-in is requested and the presenter's replies continue the flow.
                    if (uri != null) {
                        shareImageUri = uri;
                    }
                    shareTradeEntity = tradeEntity;
                    presenter.loadSignIn();
                    shareDialog.dismiss();
                } else {
                    ToastTool.showToast(String.format("不要频繁分享,请%ss后再试", elapsedSeconds));
                }
            }

        });
        shareDialog.show();
    }

    private void initData() {
        updateTitleBarMargin();

        // 设置监听,收发liveVideo的一些操作
        liveVideoView.setLiveVideoListener(this);
        // Missing extras fall back to room 0, status 0, type 0 and no C2C jump.
        if (getIntent() != null) {
            roomId = getIntent().getLongExtra("room_id", 0);
            roomStatus = getIntent().getIntExtra("room_status", 0);
            roomType = getIntent().getIntExtra("room_type", 0);
            toC2CView = getIntent().getBooleanExtra("room_isToC2CView", false);
        }

        // 设置liveview 状态
        liveVideoView.setLiveState(roomStatus, roomType);

        // Needs roomId, so it runs after the extras are read.
        initChatFragments();

        //关注 初始化
        onResult2(SubscribeButton.isSubscribed(followState));

        // Lays out the player from the intent's state before any server data arrives.
        updateLayoutForRoomState();
    }

    // 添加viewPager的fragment
    private void addFragments() {
        // Order must match chatRoomTabs: chat, VIP, viewpoint, lecturer.
        fragments.add(chatFragment);
        fragments.add(vipFragment);
        fragments.add(viewpointFragment); // 观点直播

        fragments.add(lecturerFragment);//老师介绍

    }

    public static void startLiveRoom(Context context, long id, int roomStatus, int roomType) {
        // When openFirstPreIfLoggedOut returns true, no room is started.
        if (UserSession.openFirstPreIfLoggedOut(context)) {
            return;
        }

        Intent intent = new Intent(context, LiveActivity.class);
        // NEW_TASK lets a non-activity context start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("room_id", id);
        intent.putExtra("room_status", roomStatus);
        intent.putExtra("room_type", roomType);
        context.startActivity(intent);
    }

    /**
     * Same as startLiveRoom, plus the flag that makes refreshChatInfo jump once to the chat page's
     * C2C view when the group join completes.
     */
    public static void startLiveRoomToC2C(Context context, long id, int roomStatus, int roomType, boolean isToC2CView) {
        if (UserSession.openFirstPreIfLoggedOut(context)) {
            return;
        }

        Intent intent = new Intent(context, LiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("room_id", id);
        intent.putExtra("room_status", roomStatus);
        intent.putExtra("room_type", roomType);
        intent.putExtra("room_isToC2CView", isToC2CView);
        context.startActivity(intent);
    }

    // 退出全屏
    private void exitFullScreen() {
        if (liveVideoView != null) {
            // Returns the player to 210dp, requests portrait and tells the player its new state.
            liveVideoView.setLayoutParams(halfParams);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            liveVideoView.setFullHalfState(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // 缓存关注需要直播数据
    private void saveLiveSubscribe(LiveSubscribeListBean.LiveSubscribeBean liveSubscribeBean) {
        // The cache holds a JSON list of room id and date pairs; an entry for this room is
        // replaced, e.g. saving room 5 for D2 over [5, D1] leaves [5, D2].
        String liveSubscribe = CacheUtils.getLiveSubscribeData();
        LiveSubscribeListBean liveSubscribeListBean;
        List<LiveSubscribeListBean.LiveSubscribeBean> liveSubscribes;
        try {
            if (!TextUtils.isEmpty(liveSubscribe)) {
                liveSubscribeListBean = GsonHelper.getInstance().fromJson(liveSubscribe, LiveSubscribeListBean.class);
                liveSubscribes = liveSubscribeListBean.getLiveSubscribe();
                for (LiveSubscribeListBean.LiveSubscribeBean savedBean : liveSubscribes) {
                    if (savedBean.getRoomId() == roomId) {
                        // Removing during the for-each loop is followed at once by break, so the
                        // loop never advances after the list changed.
                        liveSubscribes.remove(savedBean);
                        break;
                    }
                }
                liveSubscribes.add(liveSubscribeBean);
            } else {
                //  第一次进入存储
                liveSubscribeListBean = new LiveSubscribeListBean();
                liveSubscribes = new ArrayList<>();
                liveSubscribes.add(liveSubscribeBean);
                liveSubscribeListBean.setLiveSubscribe(liveSubscribes);
            }
            // Written back as JSON; a parse error is printed and the cache stays as it was.
            CacheUtils.setLiveSubscribeData(GsonHelper.getInstance().toJson(liveSubscribeListBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通知chat 更新群消息内容
    private void refreshChatInfo() {
        // Runs from the IM join callback; it passes both chat infos and the fund URL to the chat
        // fragment.
        if (null != chatFragment) {
            chatFragment.setGroupChatInfo(groupChatInfo, fundUrl);
            chatFragment.setC2CChatInfo(c2cChatInfo);
            // One-shot jump: toC2CView is cleared so later refreshes stay on the user's tab.
            if (c2cChatInfo != null && !StringUtil.isEmpty(c2cChatInfo.getId()) && toC2CView) {
                scrollToChatTab();
                toC2CView = false;
            }

        }
    }

    // 资讯聊天监听
    private void setupImListener() {
        //设置事件监听
        TUIKit.setIMEventListener(new IMEventListener() {

            @Override
            public void onForceOffline() {
                // Playback stops before the finishing check, so the stream ends even when no
                // dialog can be shown.
                if (null != liveVideoView) {
                    liveVideoView.stopPlayback();
                }
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Not cancelable, so the only way out is the button, which closes the screen.
                CommonDialog forcedialog = new CommonDialog.Builder(LiveActivity.this)
                        .hideTitle().setCancelable(false)
                        .setMessage("您的IM帐号已在其它终端登录")
                        .setPositiveButton("我知道了", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }
                        )
                        .hideNegativeButton().create();
                forcedialog.setCancelable(false);
                forcedialog.show();
            }

            @Override
            public void onDisconnected(int code, String desc) {
            }

            @Override
            public void onChangeVIP() {
                // Shows a dialog whose button closes the screen so the room is entered again.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                new CommonDialog.Builder(LiveActivity.this)
                        .hideTitle()
                        .setMessage("您的直播间权限发生改变，请重新进入")
                        .setPositiveButton("我知道了", (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }
                        )
                        .hideNegativeButton().create().show();
            }
        });
    }

    // 订阅并保存结果
    private void showSubscribeAndSave() {
        // When the tip dialog exists and the screen is alive, shows the subscribe tip and records
        // today's date for this room so tryAutoSubscribe does not prompt again today.
        if (null != imageTipDialog) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            imageTipDialog.show();
            // 订阅记录情况
            LiveSubscribeListBean.LiveSubscribeBean liveSubscribeBean = new LiveSubscribeListBean.LiveSubscribeBean();
            liveSubscribeBean.setDate(CalendarDateUtil.getCurrentDateString());
            liveSubscribeBean.setRoomId(roomId);
            saveLiveSubscribe(liveSubscribeBean);
        }
    }

    // TAB 滚到第一个TAB
    private void scrollToChatTab() {
        // Moves to page 0 and tells the chat fragment to open its C2C view.
        if (null != chatFragment && null != viewPager) {
            viewPager.setCurrentItem(0);
            chatFragment.switchToC2CView();
        }
    }

    // 手动关注
    public void subscribeSpecialColumn() {
        // Passes specialColumnId to the follow dialog; both the tip's button and the follow
        // button's cancel path use this call.
        if (null != followDialog && !isDestroyed() && !isFinishing()) {
            followDialog.subscribe(specialColumnId);
        }
    }

    // 自动关注直播
    private void tryAutoSubscribe() {
        // Prompts only when not subscribed and the cache is empty, holds no entry for this room,
        // or holds one with a date other than today. Example: room 12 stored yesterday prompts;
        // stored today does nothing.
        if (!SubscribeButton.isSubscribed(followState)) {
            String liveSubscribe = CacheUtils.getLiveSubscribeData();
            try {
                if (!TextUtils.isEmpty(liveSubscribe)) {
                    LiveSubscribeListBean liveSubscribeListBean = GsonHelper.getInstance().fromJson(liveSubscribe, LiveSubscribeListBean.class);
                    List<LiveSubscribeListBean.LiveSubscribeBean> liveSubscribes = liveSubscribeListBean.getLiveSubscribe();
                    // The text check on the raw JSON only narrows the case; the loop still
                    // compares room ids exactly, and found == false leads to the prompt.
                    if (liveSubscribe.contains(String.valueOf(roomId))) {
                        boolean found = false;
                        for (LiveSubscribeListBean.LiveSubscribeBean liveSubscribeBean : liveSubscribes) {
                            if (liveSubscribeBean.getRoomId() == roomId) {
                                found = true;
                                if (!CalendarDateUtil.getCurrentDateString().equals(liveSubscribeBean.getDate())) {
                                    showSubscribeAndSave();
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            showSubscribeAndSave();
                        }
                    } else {
                        showSubscribeAndSave();
                    }
                } else {
                    showSubscribeAndSave();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateChatInfos() {
        // Group and C2C infos get the ids from the room data; must run after chatRoomId and
        // assistantId are set.
        groupChatInfo.setType(TIMConversationType.Group);
        groupChatInfo.setId(chatRoomId);

        c2cChatInfo.setType(TIMConversationType.C2C);
        c2cChatInfo.setId(assistantId);

        // Viewpoint gets the VIP flag and column id; the lecturer and VIP pages load their URLs.
        viewpointFragment.setVip(vipRoom);
        viewpointFragment.setSpecialColumnId(specialColumnId);

        lecturerFragment.loadUrl(roomDescUrl);

        vipFragment.loadUrl(vipUrl);

    }

    // 绑定直播间数据
    private void applyLiveNewData(LiveNewEntity liveNewEntity) {
        // Room visibility 3 means a VIP room; the VIP-room flag 1 means this room has a VIP room
        // to link to.
        vipRoom = liveNewEntity.getData().getRoomVisiable() == 3; //是否是VIP直播间
        hasVipRoom = liveNewEntity.getData().getHasVipRoom() == 1; // 是否有VIP直播间
        subscribeButton.setVip(vipRoom);
        roomType = liveNewEntity.getData().getRoomType(); // 直播类型
        roomStatus = liveNewEntity.getData().getRoomStatus(); // 直播状态
        roomDescUrl = StockUtils.nonNullString(liveNewEntity.getData().getRoomDescHFiveUrl()); // 老师介绍页
        vipUrl = StockUtils.nonNullString(liveNewEntity.getData().getVipUrl()); // vip 介绍页
        followState = liveNewEntity.getData().isIsFollow() ? 1 : 0; //是否订阅直播
        signInState = liveNewEntity.getData().getSignIn();
        sessionId = StockUtils.nonNullString(liveNewEntity.getData().getSessionId()); // sessionid
        chatSurplusTimes = liveNewEntity.getData().getSurplusTimes();
        // Wait seconds become milliseconds, e.g. 45 gives 45000.
        countdownMillis = liveNewEntity.getData().getWaitSecond() * 1000; // 倒计时毫秒数
        chatFragment.setCountdownSeconds(chatSurplusTimes);
        chatFragment.initCountdown(countdownMillis); // 初始化倒计时
        // Normal rooms get a white tab bar and reset player icons; VIP rooms get the dark bar and
        // enabled icons.
        if (!vipRoom) { // 不是VIP 普通直播间
            if (null != magicIndicator) {
                magicIndicator.setBackgroundColor(StockUtils.getColorById(R.color.white));
            }
            liveVideoView.resetIcons();
            if (!hasVipRoom) { // 没有VIP 直播间
                // 普通直播间  聊天室 观点 讲师介绍
                tabTitles = Arrays.asList(normalRoomTabs);
                // With no VIP room the pager drops vipFragment, leaving three pages for the three
                // normal titles.
                pagerAdapter.removeFragment(vipFragment);
            } else { // 有VIP 直播间

                tabTitles = Arrays.asList(chatRoomTabs);
                pagerAdapter.addFragment(vipFragment);
                if (null != chatFragment) {
                    // The chat fragment learns whether VIP is opened (flag 1) and the follow
                    // state.
                    chatFragment.setVipState(1 == liveNewEntity.getData().getIsOpenVip(), followState);
                }
            }
        } else { // VIP 直播间

            liveVideoView.enableIcons();
            if (null != magicIndicator) {
                magicIndicator.setBackgroundColor(StockUtils.getColorById(R.color.color_050B1C));
            }
            // vip直播间 VIP大厅 观点 讲师介绍
            tabTitles = Arrays.asList(vipRoomTabs);
            // A VIP room also drops vipFragment, leaving chat, viewpoint and lecturer for the
            // three VIP titles.
            pagerAdapter.removeFragment(vipFragment);
        }
        if (null != chatFragment) {
            // Passes signed-in (state 1), remaining chats and the countdown in milliseconds.
            chatFragment.onCountdownUpdate(signInState == 1, chatSurplusTimes, countdownMillis);
        }

        // Titles must line up by position with the pages left in the adapter.
        tabAdapter.setTitles(tabTitles);
        tabAdapter.setVipStyle(vipRoom);

        // Restores the page the user was on before the tab set changed.
        viewPager.setCurrentItem(currentPageIndex);

        // Re-evaluated now that roomStatus and roomType hold server values.
        updateOrientationListener();

        specialColumnId = liveNewEntity.getData().getSpecialColumnID(); // 特殊专栏标识
        liveVideoView.hideOverlays();
        // Button state follows followState: 1 when subscribed, 0 otherwise.
        onResult2(SubscribeButton.isSubscribed(followState));

        liveVideoView.setRoomName(StockUtils.nonNullString(liveNewEntity.getData().getRoomName())); // 直播间标题
        roomType = liveNewEntity.getData().getRoomType();
        liveVideoView.setLiveState(roomStatus, roomType);
        liveVideoView.setTeacherName(StockUtils.nonNullString(liveNewEntity.getData().getTeacherName())); // 老师名字
        liveVideoView.setDescribe(StockUtils.nonNullString(liveNewEntity.getData().getDescribe())); // 描述
        liveVideoView.loadCover(StockUtils.nonNullString(liveNewEntity.getData().getTeacherLogoUrl()), this);
        liveVideoView.setTargetUrl(StockUtils.nonNullString(liveNewEntity.getData().getShareUrl()));


        imageTipDialog.setHighlighted(vipRoom);
        imageTipDialog.setContent(StockUtils.nonNullString(liveNewEntity.getData().getTeacherLogoUrl()),
                StockUtils.nonNullString(liveNewEntity.getData().getTeacherName()),
                "订阅直播间，投资不迷路～");
        // Room ids from the server replace the defaults; the assistant id is turned into text for
        // the C2C info.
        chatRoomId = liveNewEntity.getData().getChatRoomId();
        assistantId = String.valueOf(liveNewEntity.getData().getAssistantId());
        fundUrl = StockUtils.nonNullString(liveNewEntity.getData().getFundUrl());


        // Must come after the ids above so the chat infos carry the room's values.
        updateChatInfos();

        // joinChatGroup ignores an empty id and a group already joined.
        joinChatGroup(chatRoomId, "");

        updateLayoutForRoomState();
    }

    // 直播间状态 更改页面布局
    private void updateLayoutForRoomState() {
        // Viewpoint rooms (type 1) and rooms not live (status 0) get the 134dp player, stop
        // playback, show the teacher logo as a blurred background and leave landscape.
        if (roomType == 1 || roomStatus == 0) {//观点直播间 或者不在直播中
            liveVideoView.setLayoutParams(smallParams);
            liveVideoView.stopPlayback();
            if (liveNewEntity.getData() != null) {
                liveVideoView.setTextPicBlurBg(StockUtils.nonNullString(liveNewEntity.getData().getTeacherLogoUrl()));
            }
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (roomType == 0) {//直播中
            liveVideoView.handleNetworkType();
            liveVideoView.hideBlurBg();
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                liveVideoView.setLayoutParams(halfParams);
            } else {
                liveVideoView.setLayoutParams(fullParams);
            }
        }
    }

    @Override
    public void showSignIn(SignInEntity dataEntity) {
        // res 1 means success; any other value only shows the server message.
        if (dataEntity.getRes() == 1) { // 签到成功
            // Stored before the lifecycle check, so the count updates even when no dialog can be
            // shown.
            chatSurplusTimes = dataEntity.getData().getSurplusTimes();
            if (isDestroyed() || isFinishing()) return;

            RedPacketDialog rewardDialog = new RedPacketDialog(this,
                    String.format("第%s次签到成功", dataEntity.getData().getSignInTimes()),
                    dataEntity.getData().getIntegralValue(), "");
            rewardDialog.setOnFinishListener(new RedPacketDialog.OnFinishListener() {
                @Override
                public void onFinish() {
                    // After the reward dialog, the subscription prompt may appear.
                    tryAutoSubscribe();
                }
            });
            if (!rewardDialog.isShowing()) {
                rewardDialog.show();
            }

            if (chatFragment != null) {
                // Countdown gets wait seconds times 1000 and the sign-in count.
                chatFragment.setCountdown(dataEntity.getData().getWaitSecond() * 1000, dataEntity.getData().getSignInTimes());
            }
        } else {
            ToastTool.showToast(StockUtils.nonNullString(dataEntity.getMessage()));
        }

    }

    @Override
    public void showDryCountEmpty() {
        // No shares left; the open trade panel, if any, is told 0.
        surplusTimes = 0;
        AccountTradeFragment tradeFragment = this.tradeFragment;
        if (tradeFragment != null) {
            tradeFragment.setSurplusTimes(0);
        }
    }

    @Override
    public void showDryCountFailed() {
        // Clears the pending share and resets the cooldown to 0, so the next share passes the
        // check in showShareDialog.
        shareTradeEntity = null;
        shareImageUri = null;
        TimerManager.elapsedSeconds = 0;
    }

    @Override
    public void showLiveError() {
        // Same effect as showDryCountEmpty: no shares left.
        surplusTimes = 0;
        AccountTradeFragment tradeFragment = this.tradeFragment;
        if (tradeFragment != null) {
            tradeFragment.setSurplusTimes(0);
        }
    }

    @Override
    public void onCancel2() {
        // The dialog's cancel path also calls subscribe with specialColumnId, the same call
        // subscribeSpecialColumn makes.
        if (null != followDialog && !isDestroyed() && !isFinishing()) {
            followDialog.subscribe(specialColumnId);
        }
    }

    @Override
    public void onBackClicked() {
        // Same order as onKeyDown: landscape leaves full screen, a live video room starts the
        // floating window flow, any other room closes.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//全屏下

            exitFullScreen();
        } else if (roomType == 0 && roomStatus == 1) {
            checkFloatPermission();
        } else {
            finish();
        }
    }

    // 回放点击
    @Override
    public void onReplayClicked() {
        // Replays the current playUrl; nothing happens while it is empty.
        if (liveVideoView != null && !TextUtils.isEmpty(playUrl)) {
            liveVideoView.startPlay(playUrl);
        }
    }

    @Override
    public void showSubmitting() {
        if (liveVideoView != null) {
            liveVideoView.showLoading();
        }
    }

    @Override
    public void showDryCountDetail(DryCountEntity dataEntity) {
        // Stores remaining shares, wait flag and cooldown seconds, then resumes the shared timer.
        surplusTimes = dataEntity.getData().getSurplusTimes(); // 分享次数
        needWait = dataEntity.getData().getNeedwait();
        TimerManager.elapsedSeconds = dataEntity.getData().getIntervalTime();
        TimerManager.getInstance().resume();

        AccountTradeFragment tradeFragment = this.tradeFragment;
        if (tradeFragment != null) {
            tradeFragment.setSurplusTimes(surplusTimes);
        }

        // The subscription prompt may appear; the pending share is then dropped without being
        // sent.
        tryAutoSubscribe();

        shareTradeEntity = null;
        shareImageUri = null;
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastTool.showToast(msg);
    }

    @Override
    public void showLiveNewEmpty() {

        hideLoading();
        if (null != liveVideoView) {
            // A room that was live shows its end state; any other room shows the pending state.
            if (roomType == 0 && roomStatus == 1) {
                liveVideoView.showEndState();
            } else {
                liveVideoView.showPendingState();

            }
        }

    }

    @Override
    public void refresh() {
        // sessionId comes from room data, so before showLiveNew this only shows a toast.
        if (!TextUtils.isEmpty(sessionId)) {
            presenter.requestDryCount(sessionId, roomId);
        } else {
            ToastTool.showToast("sessionId为空");
        }
    }

    // 横屏
    @Override
    public void onRotateClicked() {
        // Any orientation other than portrait, including unspecified, switches to portrait.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        updateVideoLayout();
    }

    public void joinChatGroup(String chatGroupId, String reason) {
        // An empty id is ignored.
        if (TextUtils.isEmpty(chatGroupId)) {
            return;
        }
        // Joins only when the cached live user id equals the IM login user; otherwise user info is
        // fetched and joinChatGroupById retries.
        final LiveUserInfo userInfo = MyApplicationLike.getInstance().liveUserInfo;
        if (null != userInfo && null != userInfo.getData() && !StringUtil.isEmpty(userInfo.getData().getUserId())
                && userInfo.getData().getUserId().equals(TIMManager.getInstance().getLoginUser())) {

            // The same group is never joined twice.
            if (joinedGroupId.equals(chatGroupId)) { // 已加入该群聊
                return;
            }
            GroupChatManagerKit.getInstance();
            TIMGroupManager.getInstance().applyJoinGroup(chatGroupId, reason, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    AppLogger.error("TIM:addGroup err code = " + code + ", desc = " + desc);
                    // Error code 10013 is handled like success: chat info refreshes and the id is
                    // recorded.
                    if (10013 == code) {
                        refreshChatInfo();//拉取群成员内容 群信息
                        // Recorded only inside the callback, so a second call before the reply can
                        // still send a request.
                        joinedGroupId = chatGroupId;
                    }
                }

                @Override
                public void onSuccess() {
                    AppLogger.info("TIM:addGroup success");
                    refreshChatInfo();//拉取群成员内容 群信息
                    joinedGroupId = chatGroupId;
                }
            });
        } else {
            // 获取数据,加入群聊
            ScreenRouter.fetchLiveUserInfo(() -> joinChatGroupById(chatGroupId));
        }

    }

    public void checkFloatPermission() {
        // The rationale asks the user only when CacheUtils.shouldShowPermissionDialog() is true;
        // otherwise the request is cancelled and the screen closes.
        AndPermission.with(this)
                .a()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, final RequestExecutor executor) {
                        if (CacheUtils.shouldShowPermissionDialog()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示")
                                    .setMessage("直播小窗功能上线，小窗播放一键返回，打开悬浮窗权限即可享受!")
                                    .setNegativeButton("开启", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The button labelled 开启 continues the request and
                                            // records that the permission was asked.
                                            executor.execute();
                                            FloatPermissionUtil.setPermissionRequested(LiveActivity.this, true);
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The button labelled 取消 closes the screen without a
                                            // floating window.
                                            dialogInterface.dismiss();
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        } else {
                            executor.cancel();
                            finish();
                        }
                    }
                })
                .b(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        // When FloatWindow.get() is null a new window is built by showFloatWindow;
                        // either way the activity then finishes.
                        if (FloatWindow.get() == null) {
                            showFloatWindow();
                        } else {
                            FloatWindow.get().e();
                        }
                        finish();
                    }
                })
                .d(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        // This action closes the screen only when overlay permission is present;
                        // otherwise the user stays in the room.
                        if (FloatPermissionUtil.hasOverlayPermission(LiveActivity.this)) {
                            finish();
                        }
                    }
                })
                .start();
    }

    public void updateVideoLayout() {
        // Portrait gets the 210dp player, any other requested orientation full size; the player is
        // told the requested orientation.
        if (liveVideoView != null) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                liveVideoView.setLayoutParams(halfParams);
            } else {
                liveVideoView.setLayoutParams(fullParams);
            }
            liveVideoView.setFullHalfState(getRequestedOrientation());
        }
    }

    // 口令发送成功回调
    @Override
    public void showLiveCommand(LiveCommandEntity dataEntity) {
        if (null != dataEntity) {
            // res 1 shows the reward dialog and clears the chat's command banner; any other value
            // shows the server message.
            if (1 == dataEntity.getRes()) {
                showCommandSuccessDialog();
                if (null != chatFragment) {
                    chatFragment.setCommandView(null);
                    AppLogger.error("CommandView tag: 发送口令后，隐藏View");
                }

            } else {
                ToastTool.showToast(dataEntity.getMessage());
            }
        }
    }

    //视频播放监听
    @Override
    public void play() {
        if (liveVideoView != null) {
            // Plays only a live video room (status 1, type 0).
            if (roomStatus == 1 && roomType == 0) {
                liveVideoView.startPlay(playUrl);
            }
        }
    }

    // 播放监听
    @Override
    public void onPlayRequest() {
        play();
    }

    // 切换屏幕方向
    @Override
    public void onRotationChanged(int requestedOrientation) {
        setRequestedOrientation(requestedOrientation);
        updateVideoLayout();
    }

    // 切换到标清流播放
    @Override
    public void onStreamStopped() {
        if (liveVideoView != null && liveNewEntity != null) {
            // Switches to the URL at index 3 of the room's play URL list.
            playUrl = liveNewEntity.getData().getPlayUrls().get(3);
            liveVideoView.startPlay(playUrl);
        }
    }

    public void pollOnce() {
        // One immediate poll, used after a room state change.
        presenter.onPollingTick(roomId);
    }

    @Override
    public void hideLoading() {
        if (liveVideoView != null) {
            liveVideoView.hideLoading();
        }
    }

    // 启动轮询
    public void startPolling() {
        // Starts the presenter's repeating poll for this room; onPause cancels it.
        presenter.startPollingTimer(roomId);
    }


    // 私密聊天是否展示
    @Override
    public void isShowPrivateChatTipView(boolean visible) {
        // Stored so onPageSelected can restore it; the tip is shown or hidden at once, whatever
        // page is current.
        privateChatTipShown = visible;
        if (visible) {//聊天室
            privateChatTipText.setVisibility(View.VISIBLE);
        } else {
            privateChatTipText.setVisibility(View.GONE);
        }
    }

    // 切换到高清流播放
    @Override
    public void onStreamStarted() {
        if (liveVideoView != null && liveNewEntity != null) {
            // Switches to the URL at index 6 of the room's play URL list.
            playUrl = liveNewEntity.getData().getPlayUrls().get(6);
            liveVideoView.startPlay(playUrl);
        }
    }

    /**
     * Wait flag from the dry-count replies; showDryCountNext sends the pending image only when it
     * is 0.
     */
    private int needWait = 0;

    // 直播数据获取成功
    @Override
    public void showLiveNew(LiveNewEntity liveNewEntity) {
        // A reply without data is ignored and the earlier entity stays.
        if (liveVideoView != null && liveNewEntity.getData() != null) {
            this.liveNewEntity = liveNewEntity;//拿到数据，处理播放
            // Network type 1 picks index 6 of the play URL list, any other type index 0.
            if (NetworkUtils.getNetworkType() == 1) {
                playUrl = liveNewEntity.getData().getPlayUrls().get(6);
            } else {
                playUrl = liveNewEntity.getData().getPlayUrls().get(0);
            }
            applyLiveNewData(liveNewEntity); // 绑定新直播间数据
        }
    }

    // 消息发送结果: 晒单或口令
    @Override
    public void showStatusTip(boolean isNormal, String cmd, int msgType) {
        // cmd "1" is a share result; any other value is compared with the current command id, e.g.
        // command 27 with cmd "27" and a normal send requests the subscription data.
        if (StringUtil.isEmpty(cmd)) {
            return;
        }
        if ("1".equalsIgnoreCase(cmd)) {
            if (isNormal) {
                if (surplusTimes > 0) {
                    if (shareTradeEntity != null) {
                        presenter.submitCommand(shareTradeEntity.marketASDT(),
                                shareTradeEntity.stockCodeASDT(),
                                roomId, shareTradeEntity.shareTitle());
                    }
                }
            } else {
                // A banned send is only logged.
                if (TIMGroupInfoUtils.MSG_TYPE_BANNED == msgType) {
                    AppLogger.error("禁言中，请晚点再晒单哦");
                }
            }
        } else {
            if (commandBean != null && cmd.equalsIgnoreCase(String.valueOf(commandBean.getCommandId()))) {
                if (isNormal) {
                    if (commandBean != null) {
                        presenter.requestSubData(UserSession.getUserTokenOrDeviceToken(), commandBean.getCommandId());
                    }
                } else {
                    if (TIMGroupInfoUtils.MSG_TYPE_BANNED == msgType) {
                        AppLogger.error("禁言中，请晚点再发送口令哦");
                    }

                }
            }
        }
    }

    // 晒单分享
    @Override
    public void onDayTradeShare(AbsShareDayTradeEntity dayTradeEntity) {
        // The share dialog opens only from the privacy agreement callback.
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> showShareDialog(dayTradeEntity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with code 4136 and data carries an image URI, which is sent into the chat; the
        // trade panel then closes.
        if (resultCode == 4136 && data != null && chatFragment != null) {
            chatFragment.sendImageMessage(data.getData());
            if (tradeFragment != null && !tradeFragment.isDetached()) {
                tradeFragment.closeFragment();
                tradeFragment = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The close icon hides the marquee until a poll brings a new message.
        if (view.getId() == R.id.iv_close) {
            if (messageTipLayout != null) {
                messageTipLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.btn_follow) {
            // 关注直播间
            if (null != followDialog) {
                // Button text equal to the cancel string marks the subscribed state, so a tap
                // unsubscribes; otherwise the follow dialog opens.
                if (TextUtils.equals(subscribeButton.getText().toString(), StockUtils.getStringById(R.string.str_cancel_subscribe))) {
                    // 手动取消关注直播间
                    subscribeSpecialColumn();// 取消订阅
                    subscribeButton.setState(0);
                } else {//未关注
                    followDialog.setTitleText(StockUtils.getStringById(R.string.str_withPrefix_subscribe));
                    followDialog.setCancelText(StockUtils.getStringById(R.string.str_cancel));
                    followDialog.show();

                }
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the status bar and portrait shows it; the flags are set before super so
        // the new layout already uses them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏 隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏 显示状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onConfigurationChanged(newConfig);
        // The margin and player state are recomputed for the new orientation.
        updateTitleBarMargin();
        if (liveVideoView != null) {
            liveVideoView.setFullHalfState(getRequestedOrientation());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen stays on while the room is open; set before super.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live2);
        StatusBarUtil.setImmersive(this);
        ActivityStyleUtils.applyStyle(this);
        // Created before initData, so updateOrientationListener sees status 0 and leaves it off
        // until room data arrives.
        orientationListener = new OrientationListener(this);
        orientationListener.setCallback(this);
        updateOrientationListener();

        // Order matters: views first, then indicator, then data (which builds the pager adapter
        // and reads the intent), then click handlers.
        initView(); // 绑定布局
        setupIndicator(); //设置标签指示器
        initData();
        bindClickListeners();
        FileUtil.initPath(); // 初始化文件路径,发送图片使用
        setupImListener();
        ChatFragment.isC2CShown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending presenter work is cancelled and the player stopped and dropped.
        presenter.cancelAll();
        if (liveVideoView != null) {
            liveVideoView.stopPlayback();
            liveVideoView = null;
        }
        if (null != followDialog) {
            followDialog = null;
        }
        orientationListener.disable();
        TimerManager.getInstance().start();

    }

    // 返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both landscape orientations leave full screen and consume the key.
        if (KeyEvent.KEYCODE_BACK == keyCode && (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
            exitFullScreen();
            return true;
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {// 点击返回键
            // For a live video room, the floating window permission flow starts and the key is
            // consumed, so the flow decides when the activity finishes.
            if (roomType == 0 && roomStatus == 1) {
                checkFloatPermission();
                return true;
            }
        }
        // Any other key, or back outside a live video room, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }


    // 关闭页面 停止播放 停止轮询
    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while hidden; onResume resumes it.
        if (null != liveVideoView) {
            // 停止播放
            liveVideoView.pausePlay();
        }
        if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
            FloatWindow.get().c();
        }
        // Polling stops while hidden; onResume starts it again.
        presenter.cancelAll();
    }

    // 轮询更新liveview状态
    @Override
    protected void onResume() {
        super.onResume();

        // Every resume restarts polling and reloads the room, then retries and resumes playback.
        startPolling();
        presenter.loadLiveInfo();
        if (liveVideoView != null) {
            liveVideoView.retryPlay();
            liveVideoView.resumePlay();
        }
        if (viewPager != null && magicIndicator != null) {
            magicIndicator.c(currentPageIndex);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void netChanged(boolean status) {

    }

    @Override
    public void sendCommand() {

    }

    @Override
    public void showLiveExtension(LiveextentionEntity liveExtensionEntity) {
        // A reply without data is ignored.
        if (liveExtensionEntity == null || liveExtensionEntity.getData() == null) return;
        if (liveVideoView != null && liveExtensionEntity.getData().getPlayUrls() != null) {
            // Keeps the current quality: a URL with "_sd" refreshes from index 3, "_hd" from index
            // 6, others from index 0. Playback restarts only when the URL changed.
            if (playUrl.contains("_sd")) {//标清
                if (!playUrl.equals(liveExtensionEntity.getData().getPlayUrls().get(3))) {
                    playUrl = liveExtensionEntity.getData().getPlayUrls().get(3);
                    liveVideoView.startPlay(playUrl);
                }
            } else if (playUrl.contains("_hd")) {//高清
                if (!playUrl.equals(liveExtensionEntity.getData().getPlayUrls().get(6))) {
                    playUrl = liveExtensionEntity.getData().getPlayUrls().get(6);
                    liveVideoView.startPlay(playUrl);
                }
            } else {//流畅
                if (!playUrl.equals(liveExtensionEntity.getData().getPlayUrls().get(0))) {
                    playUrl = liveExtensionEntity.getData().getPlayUrls().get(0);
                    liveVideoView.startPlay(playUrl);
                }
            }
            // 1.滚动播放最新消息,消息为空消息隐藏
            if (TextUtils.isEmpty(liveExtensionEntity.getData().getLastNewMessage())) {
                messageTipLayout.setVisibility(View.GONE);
            } else {
                if (!lastNewMessage.equals(liveExtensionEntity.getData().getLastNewMessage())) {
                    messageTipLayout.setVisibility(View.VISIBLE);
                    lastNewMessage = liveExtensionEntity.getData().getLastNewMessage();
                    messageTipText.setSelected(true);
                    messageTipText.setText(lastNewMessage);
                    // -1 makes the marquee repeat without end.
                    messageTipText.setMarqueeRepeatLimit(-1);
                }
            }

            // 2. 显示最新人数
            liveVideoView.setNumber(liveExtensionEntity.getData().getAudienceCount());

            // 3. 更新直播间状态
            if (liveNewEntity.getData() != null && roomType == liveExtensionEntity.getData().getRoomType() && roomStatus == liveExtensionEntity.getData().getRoomStatus()) {
                //无需再更改
            } else {
                TimerManager.getInstance().start();
                countdownMillis = 0;
                chatFragment.setCountdownTime(0);
                roomType = liveExtensionEntity.getData().getRoomType();
                roomStatus = liveExtensionEntity.getData().getRoomStatus();
                updateLayoutForRoomState();
                pollOnce();
            }

            // 4. 更新聊天室口令信息
            if (liveExtensionEntity.getData().getLiveCommand() != null && !StringUtil.isEmpty(liveExtensionEntity.getData().getLiveCommand().getContent())) {
                commandBean = liveExtensionEntity.getData().getLiveCommand();
                if (null != chatFragment) {
                    chatFragment.setCommandView(commandBean);
                    AppLogger.error("CommandView tag: 更新数据");
                }
            }
            if (liveExtensionEntity.getData().getLiveCommand() == null) {
                if (null != chatFragment) {
                    chatFragment.setCommandView(null);
                    AppLogger.error("CommandView tag: 更新数据:给了null数据");
                }
            }
        }

    }

    // 展示 floatview
    public void showFloatWindow() {
        LiveFloatWindow floatWindow = new LiveFloatWindow(this);
        floatWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the window reopens this room.
                floatWindow.openRoom();
            }
        });
        floatWindow.setRoomId(roomId);
        // The window is shown only for a live video room; otherwise it is built but never shown.
        if (roomType == 0 && roomStatus == 1) {
            floatWindow.setPlayUrl(playUrl);
            floatWindow.show();
            FloatWindowManager.getInstance().showView(floatWindow).showWindow();

        }
    }

    @Override
    public void showTradeFragment() {
        // A new panel is built on each call with the current share count.
        tradeFragment = AccountTradeFragment.newInstance();
        tradeFragment.setListener(this);
        tradeFragment.setSurplusTimes(surplusTimes);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment tempFragment = fragmentManager.findFragmentById(R.id.frameLayout);
        // Replace only when the container does not already hold a fragment with the trade tag, so
        // the same panel is not stacked twice. When the panel is already shown, the field points
        // to that panel instead.
        if (tempFragment == null ||
                tempFragment.getTag() == null ||
                !tempFragment.getTag().equals(tradeFragmentTag)
        ) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frameLayout, tradeFragment, tradeFragmentTag);
            // Commits even after state was saved, so the panel can appear while the activity is
            // pausing.
            transaction.commitAllowingStateLoss();
        } else {
            tradeFragment = (AccountTradeFragment) tempFragment;
            tradeFragment.setSurplusTimes(surplusTimes);
        }

    }

    // 订阅按钮回调,控制
    @Override
    public void onResult2(boolean isSubData) {
        // true sets the subscribed state 1, false the unsubscribed state 0.
        if (isSubData) {
            subscribeButton.setState(1);
        } else {
            subscribeButton.setState(0);
        }
    }

    // 处理晒单结果,成功失败,走不同逻辑
    @Override
    public void showDryCountNext(DryCountEntity dryCountEntity) {
        // A reply without data is ignored.
        if (dryCountEntity == null || dryCountEntity.getData() == null) return;
        surplusTimes = dryCountEntity.getData().getSurplusTimes(); // 分享次数
        needWait = dryCountEntity.getData().getNeedwait();
        // Starts the cooldown that showShareDialog checks.
        TimerManager.elapsedSeconds = dryCountEntity.getData().getIntervalTime();
        TimerManager.getInstance().resume();

        if (tradeFragment != null) {
            tradeFragment.setSurplusTimes(surplusTimes);
        }

        // Sends the image only when a share is pending from the share dialog and needWait is 0;
        // otherwise the server message is shown.
        if (shareImageUri != null && shareTradeEntity != null && chatFragment != null) {
            if (needWait == 0) {
                chatFragment.sendImageMessage(shareImageUri);
                if (tradeFragment != null && !tradeFragment.isDetached()) {
                    tradeFragment.closeFragment();
                    tradeFragment = null;
                }
            } else {
                ToastTool.showToast(StockUtils.nonNullString(dryCountEntity.getMessage()));
            }
        }


    }

    @Override
    public void notifyChange() {
        // Shown only while the screen is alive.
        if (null != titledCloseDialog && !isDestroyed() && !isFinishing()) {
            titledCloseDialog.show();
        }
    }


    @Override
    public void showDryCount(DryCountEntity dryCountEntity) {
        // Updates counts only; the cooldown and pending share are not touched.
        surplusTimes = dryCountEntity.getData().getSurplusTimes(); // 分享次数
        needWait = dryCountEntity.getData().getNeedwait();
        if (tradeFragment != null) {//每次接口回来都去更新
            tradeFragment.setSurplusTimes(surplusTimes);
        }
    }
}
