/*
 * Hosts a live room's chat as two stacked chat layouts, a group chat and a one-to-one chat, of
 * which only one is visible at a time, plus a draggable check-in countdown badge and a closable ad
 * banner. onCreateView reads the chat infos from the arguments, inflates the layout, then initView
 * and setupChatLayouts wire both layouts, their input buttons, the keyboard listener and the
 * new-message cross-notifications. The host pushes state in through public setters (chat infos,
 * countdown, VIP state, command, callbacks). The shared TimerManager calls back onTick and
 * onFinish, and AdPresenter answers the ad request made in onResume through showAd or
 * showErrorView. On destroy it leaves the group unless the login user is an admin, then closes
 * both chats.
 */
package com.priroren.stock.live.fragment.chat.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.live.contract.LiveRoomView;
import com.priroren.stock.chat.ui.CustomMessageDrawer;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.live.entity.LiveextentionEntity;
import com.priroren.stock.live.fragment.ad.contract.AdLoadListener;
import com.priroren.stock.live.fragment.ad.contract.AdView;
import com.priroren.stock.live.fragment.ad.presenter.AdPresenter;
import com.priroren.stock.live.fragment.callback.ViewPointCallback;
import com.priroren.stock.live.fragment.chat.bean.LiveAdBean;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.DragHelpLayout;
import com.priroren.stock.ui.component.QuoteDetailsTopInfoView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.KeyboardUtils;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.TimerManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.priroren.stock.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ChatManagerNewMsg;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardListener;
import com.tencent.qcloud.tim.uikit.utils.TIMGroupInfoUtils;

/**
 * Video live chat fragment.
 */
public class ChatFragment extends BaseFragment implements TimerManager.TimerListener,AdView,View.OnClickListener {

    /**
     * Both set by setVipState and read only by showUpgradeVipTip; the tip shows when vipState is 1
     * and vipTipShown is false.
     */
    private boolean vipTipShown;
    private int vipState;
    /**
     * Length of the check-in window; a value of zero or less hides the badge in both
     * updateCountdownVisibility and setCountdown.
     */
    private int countdownSeconds;
    /**
     * Remaining countdown in milliseconds, with -1 meaning not yet seeded: setCountdown,
     * initCountdown and onCountdownUpdate only overwrite it while it is -1, onTick keeps it
     * current, onFinish clamps it to at most 0, and onCheckinClick puts it back to -1 so the next
     * update can seed a fresh time.
     */
    private long countdownTime = -1;
    /**
     * Created with this fragment as its AdView, so its results come back through showAd and
     * showErrorView.
     */
    private AdLoadListener presenter = new AdPresenter(this);
    /**
     * A process-wide timer instance; onCreate registers this fragment as its listener and
     * onDestroy clears it.
     */
    private TimerManager countdownManager = TimerManager.getInstance();
    /**
     * Last ad shown, used by onClick to open its link.
     */
    private LiveAdBean.DataBean adBean;
    /**
     * 交易状态:0,未开户；1,已开户（证券）；2已开户（期货）
     */
    private int tradeStatus = 0;
    /**
     * Page opened when the user has no account; it is set only when account info exists, so it may
     * stay empty.
     */
    private String securitiesUrl = "";
    /**
     * Group tag from setGroupChatInfo, later handed to ScreenRouter.openWebUrl as a URL in
     * handleTradeAction.
     */
    private String groupTag = "";
    private LiveRoomView tradeCallback;
    private ConstraintLayout.LayoutParams countdownLayoutParams;

    /**
     * Static, so the shown-tab flag is shared by every ChatFragment instance; initView resets it
     * to the group tab.
     */
    public static boolean isC2CShown = false;

    private DragHelpLayout dragHelpLayout;
    private LottieAnimationView checkinAnimationView;

    private LottieComposition checkinComposition;
    private TextView countdownText;
    private Group adGroup;
    private ImageView adCloseIcon,adImage;
    /**
     * Passed to the ad presenter on each resume; set by setLiveId.
     */
    private long liveId;

    private ViewPointCallback liveCallback;

    /**
     * inputLayout 交易状态判断
     */
    private void refreshTradeStatus() {
        // Worked cases: either status value "2" gives 2; otherwise an audit status of 5 gives 1,
        // and that 1 is raised to 2 when the future deposit status is 1. tradeStatus is not
        // cleared first, so when no branch applies it keeps its previous value.
        if ("2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue) || "2".equals(MyApplicationLike.getInstance().userOpenAccountFuturesValue)) { //期货已开户
            tradeStatus = 2;
        } else {
            OpenAccountData openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;
            if (openAccountData != null) {// 证券
                securitiesUrl = MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl();
                if(5 == openAccountData.getKhAuditStatus()){
                    tradeStatus = 1;
                }
            }
            OpenAccountData openAccountData1 = MyApplicationLike.getInstance().userOpenAccountInfo;
            if (openAccountData1 != null) {// 期货 期货刷新 需要考虑证券已开户场景
                if(1 == openAccountData1.getFutureDepositStatus() && tradeStatus == 1){
                    tradeStatus = 2;
                }
            }
        }
        updateTradeIcon();
    }

    /**
     * @param info c2c或群聊信息
     */
    public static ChatFragment newInstance(ChatInfo info) {
        // The arguments carry only chatInfo, so onCreateView reads a null chatC2CInfo from them
        // and the one-to-one tab cannot open until setC2CChatInfo supplies one.
        ChatFragment fragment = new ChatFragment();
        Intent intent = new Intent();
        intent.putExtra("chatInfo", info);
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    private ChatLayout chatLayout;
    private ChatLayout c2cChatLayout;
    private ChatInfo chatInfo;
    private ChatInfo c2cChatInfo;
    private TitleBarLayout titleBarLayout;
    private InputLayout inputLayout;
    private InputLayout c2cInputLayout;
    private MessageLayout messageLayout;
    private MessageLayout c2cMessageLayout;
    private View rootView;

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        chatLayout = rootView.findViewById(R.id.chat_layout);
        //拖拽帮助类
        dragHelpLayout = rootView.findViewById(R.id.countdownIcon);
        checkinAnimationView = rootView.findViewById(R.id.countDownView);
        countdownText = rootView.findViewById(R.id.countdownText);
        c2cChatLayout = rootView.findViewById(R.id.chat_layout_c2c);
        // The flag is static, so it is reset here to match the group layout being the visible one
        // after inflation.
        isC2CShown = false;
        adGroup = rootView.findViewById(R.id.adGroup);
        adCloseIcon = rootView.findViewById(R.id.adCloseIcon);
        adImage = rootView.findViewById(R.id.adImage);
        //右边距为84
        countdownLayoutParams = (ConstraintLayout.LayoutParams) dragHelpLayout.getLayoutParams();
        if (countdownLayoutParams != null) {
            // Places the badge 84dp from the right edge: on a 1080px-wide screen at density 3,
            // 84dp is 252px, giving a left margin of 828.
            countdownLayoutParams.leftMargin = ScreenUtils.getScreenWidth() - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(84f);
            dragHelpLayout.setLayoutParams(countdownLayoutParams);
        }

        // Badge clicks go to onCheckinClick; the badge is made non-clickable while a countdown
        // runs and clickable again in onFinish.
        dragHelpLayout.setOnClickListener(this::onCheckinClick);
        adCloseIcon.setOnClickListener(this);
        adImage.setOnClickListener(this);

        // Loads the animation synchronously; its images are looked up in the folder set next, and
        // it loops until paused.
        checkinComposition = LottieComposition.Factory.fromFileSync(getActivity(), "lottie/live_checkin/live_checkin.json");
        checkinAnimationView.setImageAssetsFolder("lottie/live_checkin/images");
        checkinAnimationView.setComposition(checkinComposition);
        checkinAnimationView.setRepeatCount(LottieDrawable.INFINITE);

        chatLayout.setIsShowFootView(true);
        c2cChatLayout.setIsShowFootView(true);
        chatLayout.initDefault();
        c2cChatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        c2cChatLayout.setChatInfo(c2cChatInfo);
        titleBarLayout = chatLayout.getTitleBar();
        inputLayout = chatLayout.getInputLayout();
        c2cInputLayout = c2cChatLayout.getInputLayout();
        // Runs after inputLayout is assigned, so updateTradeIcon can set the trade icon on it.
        refreshTradeStatus();
        // Only the group input reacts to the trade, command and switch-to-one-to-one buttons; the
        // one-to-one input handles only switching back.
        inputLayout.setBtnHandler(new InputLayout.BtnHandler() {
            @Override
            public void openTradePosition() {
                handleTradePositionClick();
            }

            @Override
            public void sendCommand() {
                // tradeCallback is not null-checked here, so setTradeCallback must have been
                // called before the user can press this button.
                tradeCallback.sendCommand();
            }

            @Override
            public void toGroupView() {

            }

            @Override
            public void toC2CView() {
                switchToC2CView();
            }
        });
        c2cInputLayout.setBtnHandler(new InputLayout.BtnHandler() {
            @Override
            public void openTradePosition() {

            }

            @Override
            public void sendCommand() {

            }

            @Override
            public void toGroupView() {
                switchToGroupView();
            }

            @Override
            public void toC2CView() {

            }
        });
        // Keyboard state is pushed to both inputs whichever tab shows; on hide both message lists
        // scroll to their last message.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                AppLogger.debug("键盘显示 高度" + height);
                inputLayout.showKeyboard(true);
                c2cInputLayout.showKeyboardC2C(true);
            }

            @Override
            public void keyBoardHide(int height) {
                AppLogger.debug("键盘隐藏 高度" + height);
                inputLayout.showKeyboard(false);
                c2cInputLayout.showKeyboardC2C(false);
                if (messageLayout != null) {
                    messageLayout.scrollToEnd();
                }
                if (c2cMessageLayout != null) {
                    c2cMessageLayout.scrollToEnd();
                }
            }
        });


        // Cross-notification: a new message reported by the group layout while the one-to-one tab
        // is shown is flagged on the one-to-one layout, and the listener below does the reverse,
        // so the visible layout can mark that the hidden chat has news. Send results from the
        // group chat go to the host.
        chatLayout.setChatManagerNewMsg(new ChatManagerNewMsg() {
            @Override
            public void newC2COrGroupMsg(boolean isNew) {
                if (isC2CShown && c2cChatLayout != null) {
                    c2cChatLayout.setOtherCHatMsg(isNew);
                }
            }

            @Override
            public void onSendMessageIsSuccess(boolean isSuccess, String msg, int isAllBan) {
                if (tradeCallback != null) {
                    tradeCallback.showStatusTip(isSuccess, msg, isAllBan);
                }
            }
        });
        c2cChatLayout.setChatManagerNewMsg(new ChatManagerNewMsg() {
            @Override
            public void newC2COrGroupMsg(boolean isNew) {
                if (!isC2CShown && chatLayout != null) {
                    chatLayout.setOtherCHatMsg(isNew);
                }
            }

            @Override
            public void onSendMessageIsSuccess(boolean isSuccess, String msg, int isAllBan) {

            }
        });
    }

    private void updateTradeIcon() {
        // A status outside 0 to 2 leaves res at 0.
        int res = 0;
        if (tradeStatus == 0) {// 未开户
            res = R.drawable.chat_pw_icon;
        } else if (1 == tradeStatus) {// 已开户（证券）设置交易密码
            res = R.drawable.pw_done_icon;
        } else if (2 == tradeStatus) {// 已开户（期货）
            res = R.drawable.pw_done_2_icon;
        }

        if (inputLayout != null) {
            inputLayout.settradePositionImg(res);
        }
    }

    /**
     * 点击交易持仓
     */
    private void handleTradePositionClick() {
        // 0 opens the account page, 1 checks the trade password, 2 asks the host to show its trade
        // screen.
        if (tradeStatus == 0) {
            ScreenRouter.openWebUrl(securitiesUrl);
        } else if (1 == tradeStatus) {
            handleTradeAction();
        } else if (2 == tradeStatus) {
            if (tradeCallback != null) {
                tradeCallback.showTradeFragment();
            }
        }
    }

    private void handleTradeAction() {
        try {
            // With account info present and the password flag not 1, opens the password reset
            // screen with index 1; otherwise, including when account info is null, the group tag
            // is opened as a URL. The cast assumes the host activity is a SystemBasicActivity; any
            // exception is only printed.
            if (MyApplicationLike.getInstance().userOpenAccountInfo != null && 1 != MyApplicationLike.getInstance().userOpenAccountInfo.getIsSetTradePwd()) {
                ActivityRequestContext context = new ActivityRequestContext(-1);
                context.setIndex(1);  //重置交易密码
                context.setBoo(true);
                ((SystemBasicActivity) getActivity()).moveNextActivity(TradePwdSetResetActivity.class, context);
            } else {
                ScreenRouter.openWebUrl(groupTag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCheckinClick(View view) {
        // The reset happens before the debounce check, so even a debounced click lets the next
        // countdown update seed a new time.
        countdownTime = -1;
        if (!DialogTool.checkClickDebounce()) {
            return;
        }
        if (liveCallback != null) {
            liveCallback.refresh();
        }
    }

    public void setCommandView(LiveextentionEntity.DataBean.LiveCommandBean data1) {
        if (inputLayout != null) {
            if (data1 != null) {
                AppLogger.debug("CommandView tag: true");
                // A null command hides the command view with empty text and zero values.
                inputLayout.setCommandIsShow(true, data1.getContent(), data1.getIntegral(), data1.getLeftSeconds(), data1.getCommandId());
            } else {
                inputLayout.setCommandIsShow(false, "", 0, 0, 0);
                AppLogger.debug("CommandView tag: false");
            }
        }

    }

    public void setGroupChatInfo(ChatInfo chatInfo, String group_tag) {
        // Ignored until onCreateView has built the layouts, and when chatInfo is null; the tag is
        // only stored together with a non-null chatInfo.
        if (chatInfo != null && chatLayout != null) {
            this.groupTag = group_tag;
            this.chatInfo = chatInfo;
            chatLayout.setChatInfo(this.chatInfo);
        }
    }

    //切换聊天区tab view
    private void switchToGroupView() {
        // Also hides the host's private-chat tip.
        chatLayout.setVisibility(View.VISIBLE);
        c2cChatLayout.setVisibility(View.GONE);
        isC2CShown = false;
        if (tradeCallback != null) {
            tradeCallback.isShowPrivateChatTipView(false);
        }
    }

    private void playCheckinAnimation() {
        checkinAnimationView.playAnimation();
    }

    @Override
    public void onTick(String second, long millisUntilFinished) {
        if (countdownText != null) {
            // Kept so that updateCountdownVisibility can restart the timer from this point when
            // the badge is shown again.
            countdownTime = millisUntilFinished;
            countdownText.setText(String.format("还剩%s", second));
        }
    }

    @Override
    public void onFinish() {
        // Clamps to at most 0 so later checks for -1 fail and the finished state sticks: 1500
        // becomes 0, while -1 stays -1.
        countdownTime = Math.min(countdownTime, 0);
        if (dragHelpLayout != null) {
            // Only dragHelpLayout is checked; the other views are assigned in the same initView
            // call.
            dragHelpLayout.setClickable(true);
            countdownText.setTextColor(StockUtils.getColorById(R.color.white));
            countdownText.setText("签到送积分");
            checkinAnimationView.playAnimation();
        }
    }

    private void updateCountdownVisibility(boolean showCountdown) {
        // Example: with 60 seconds and 30000 ms kept, the timer restarts from 30000; with 0 ms
        // kept, onFinish shows the finished state; with 0 seconds or showCountdown false, the
        // badge hides.
        if (!showCountdown || countdownSeconds <= 0) {
            dragHelpLayout.setVisibility(View.GONE);
            return;
        }
        dragHelpLayout.setVisibility(View.VISIBLE);
        playCheckinAnimation();
        if (countdownTime > 0) {
            setCountdown(countdownTime, countdownSeconds);
        } else {
            onFinish();
        }
    }

    @Override
    public void isFragmentHidden() {
        super.isFragmentHidden();
        if (inputLayout != null) {
            // Hides the keyboard from both inputs whenever the fragment is reported hidden.
            KeyboardUtils.hideKeyboard(inputLayout);
        }
        if (c2cInputLayout != null) {
            KeyboardUtils.hideKeyboard(c2cInputLayout);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (inputLayout != null) {
            KeyboardUtils.hideKeyboard(inputLayout);
        }
        if (c2cInputLayout != null) {
            KeyboardUtils.hideKeyboard(c2cInputLayout);
        }
        // Only the group list is scrolled here.
        if (messageLayout != null) {
            messageLayout.scrollToEnd();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onTick and onFinish null-check their views, so ticks that arrive before onCreateView
        // change no view.
        countdownManager.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflaer, @Nullable ViewGroup container, Bundle savedInstatnce) {
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created with
        // arguments such as those from newInstance.
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        c2cChatInfo = (ChatInfo) bundle.getSerializable("chatC2CInfo");

        // Without a group chat info no view is created and initView never runs, leaving the view
        // fields null.
        if (chatInfo == null) {
            return null;
        }

        rootView = inflaer.inflate(R.layout.fragment_chat, container, false);
        initView();
        setupChatLayouts();
        return rootView;
    }

    private void setupChatLayouts() {
        chatLayout.getTitleBar().setVisibility(View.GONE);
        c2cChatLayout.getTitleBar().setVisibility(View.GONE);

        messageLayout = chatLayout.getMessageLayout();
        c2cMessageLayout = c2cChatLayout.getMessageLayout();
        messageLayout.setBackgroundResource(R.color.im_markdown_bg);
        c2cMessageLayout.setBackgroundResource(R.color.im_markdown_bg);

        messageLayout.setAvatarRadius(50);
        c2cMessageLayout.setAvatarRadius(50);

        messageLayout.setAvatarSize(new int[]{40, 40});
        c2cMessageLayout.setAvatarSize(new int[]{40, 40});

        messageLayout.setNameFontSize(12);
        c2cMessageLayout.setNameFontSize(12);

        // The group input loses audio and the more panel; the one-to-one input keeps the more
        // panel but loses audio, file sending and video recording.
        InputLayout groupInputLayout = chatLayout.getInputLayout();
        groupInputLayout.disableAudioInput(true);
        groupInputLayout.disableMoreInput(true);

        InputLayout privateInputLayout = c2cChatLayout.getInputLayout();
        privateInputLayout.disableAudioInput(true);
        privateInputLayout.disableSendFileAction(true);
        privateInputLayout.disableVideoRecordAction(true);

        // Each list gets its own drawer instance for custom messages.
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDrawer());
        c2cMessageLayout.setOnCustomMessageDrawListener(new CustomMessageDrawer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first so the shared timer no longer calls into this destroyed fragment.
        countdownManager.setListener(null);
        exitGroup();
        // Runs after exitGroup, which first asks TIMGroupInfoUtils.isAdmin about the login user.
        TIMGroupInfoUtils.logout();//退出管理员权限
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
        if (c2cChatLayout != null) {
            c2cChatLayout.exitChat();
        }
        if (chatLayout != null) {
            chatLayout.countDownTimerCancel();
        }
    }

    //退出群聊
    public  void exitGroup(){
        try {
            // Skipped when there is no group or no logged-in user. Admins (isAdmin returning "1")
            // stay in the group; everyone else quits asynchronously, and only on success is the
            // local conversation deleted and the force-exit notice sent; failures are only logged.
            if (chatInfo != null && !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
                String isAdmin = TIMGroupInfoUtils.isAdmin(TIMManager.getInstance().getLoginUser());
                if ("1".equals(isAdmin)){ //管理员 不走退群流程
                    return;
                }

                TIMGroupManager.getInstance().quitGroup(chatInfo.getId(), new TIMCallBack() {
                    @Override
                    public void onSuccess() {
                        ConversationManagerKit.getInstance().deleteConversation(chatInfo.getId(), true);
                        GroupChatManagerKit.getInstance().onGroupForceExit();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        AppLogger.debug("quitGroup failed, code: " + code + "|desc: " + desc);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The trade status is recalculated only once the view exists. The ad is requested on every
        // resume once the view exists.
        if (inputLayout != null) {
            refreshTradeStatus();
        }
        if (adGroup != null) {
            presenter.onLoading(liveId);
        }
    }

    public void sendImageMessage(Object uri) {
        // Accepts an Object but casts it to Uri; a wrong type throws inside the try and is only
        // printed.
        if (uri == null) {
            return;
        }

        try {
            MessageInfo info = MessageInfoUtil.buildImageMessage((Uri) uri, true);
            // The message is built and flagged "1" before the layout and group checks, and is sent
            // only to the group chat.
            info.setIsSendImgIntegralValue("1");

            if (chatLayout == null || chatInfo == null || StringUtil.isEmpty(chatInfo.getId())) {
                return;
            }
            chatLayout.sendMessage(info, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCountdown(long countdownTime, int countdownSeconds) {
        // Only seeds the time while it is -1; an existing value, even 0 from a finished countdown,
        // wins: after onFinish, setCountdown(60000, 60) keeps 0 and hides the badge.
        if(this.countdownTime == -1){
            this.countdownTime = countdownTime;
        }
        this.countdownSeconds = countdownSeconds;

        if(dragHelpLayout != null){
            //签到有效时间
            if (this.countdownSeconds > 0 && this.countdownTime > 0) {
                dragHelpLayout.setVisibility(View.VISIBLE);
                dragHelpLayout.setClickable(false);
                countdownText.setTextColor(Color.parseColor("#80ffffff"));
                checkinAnimationView.pauseAnimation();
                countdownManager.startFrom(this.countdownTime);
            } else {
                dragHelpLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setCountdownTime(long time){
        // Overwrites unconditionally, unlike setCountdown and initCountdown.
        this.countdownTime = time;
    }

    public void setCountdownSeconds(int secondes){
        this.countdownSeconds = secondes;
    }

    public void setTradeCallback(LiveRoomView liveRoomView) {
        this.tradeCallback = liveRoomView;
    }

    @Override
    public void showAd(LiveAdBean.DataBean data){
        // adGroup is used without a null check, so this needs the view to exist; visibility is set
        // before the activity check, so a detached fragment shows the banner without loading a new
        // picture.
        if(data != null){
            adBean = data;
            adGroup.setVisibility(View.VISIBLE);
            if(getActivity() == null){
                return;
            }
            Glide.with(getActivity())
                    .load(data.getAdPicUrl())
                    .into(adImage);
        }else {
            adGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Closing only hides the banner until the next resume, when onResume requests the ad
            // again.
            case R.id.adCloseIcon:
                adGroup.setVisibility(View.GONE);
                break;
            case R.id.adImage:
                if(adBean != null){
                    openAdWebPage(adBean.getLink());
                }
                break;
            default:
                break;
        }
    }

    private void openAdWebPage(String url) {
        // Opened with type 0 through QuoteDetailsTopInfoView, not through this fragment's
        // activity.
        ActivityRequestContext context = new ActivityRequestContext();
        context.setUrl(url);
        context.setType(0);
        QuoteDetailsTopInfoView.openActivity(WebActivity.class, context);
    }

    @Override
    public void showErrorView(int code) {
        // Any error code hides the banner.
        adGroup.setVisibility(View.GONE);
    }

    public void setVipState(boolean vipTipShown, int vipState){
        this.vipTipShown = vipTipShown;
        this.vipState = vipState;
        showUpgradeVipTip();
    }

    public void setLiveId(long liveId){
        this.liveId = liveId;
    }

    public void showUpgradeVipTip(){
        if (1 == vipState && !vipTipShown){
            if (chatLayout != null){
                chatLayout.setUpgradeVIPTipShow();
            }
        }
    }

    /**
     * 切换聊天窗口到C2C
     */
    public void switchToC2CView() {
        // Switches only when the group tab is showing, both layouts exist and a one-to-one chat
        // with a non-empty id is known; otherwise the call does nothing.
        if (!isC2CShown && chatLayout != null && c2cChatLayout != null &&
                c2cChatInfo != null && !StringUtil.isEmpty(c2cChatInfo.getId())) {
            chatLayout.setVisibility(View.GONE);
            c2cChatLayout.setVisibility(View.VISIBLE);
            isC2CShown = true;
            if (tradeCallback != null) {
                tradeCallback.isShowPrivateChatTipView(true);
            }
        }
    }

    public void setC2CChatInfo(ChatInfo c2cChatInfo) {
        // Ignored until onCreateView has built the layouts, and when the argument is null.
        if (c2cChatInfo != null && c2cChatLayout != null) {
            this.c2cChatInfo = c2cChatInfo;
            c2cChatLayout.setChatInfo(c2cChatInfo);
        }
    }

    public void initCountdown(long countdownTime){
        if(this.countdownTime == -1){ //等于-1 则说明没有颠爆 倒计时
            this.countdownTime = countdownTime;
        }
    }

    public void onCountdownUpdate(boolean showCountdown, int countdownSeconds, long countdownTime) {
        // Seconds are always stored and the time only while it is -1, even when views are missing;
        // the visibility update is posted to the view's message queue so it runs on the UI thread.
        this.countdownSeconds = countdownSeconds;
        if(this.countdownTime == -1){
            this.countdownTime =countdownTime;
        }
        if (checkinAnimationView == null || countdownText == null) return;

        checkinAnimationView.post(() -> {
            updateCountdownVisibility(showCountdown);
        });
    }

    public void setLiveCallback(ViewPointCallback liveCallback){
        // Asked to refresh when the check-in badge is clicked.
        this.liveCallback = liveCallback;
    }
}
