/*
 * A custom ConstraintLayout that plays an FLV live stream through a TXLivePlayer rendering into a
 * TXCloudVideoView, and manages an overlay on top of it. The overlay is made of a top bar, middle
 * layout, control bar, definition picker, bottom panel, blur layer, error layout and loading
 * indicator. The host calls setLiveState with a room mode and a play mode, which picks the status
 * badge and which controls show, and drives playback with startPlay, pausePlay and resumePlay. The
 * player's state is cached in `playing` and mirrored by the play/pause icon. A nested Handler
 * collapses the overlay 5000 ms after it is shown unless a picker or panel is open, NetworkMonitor
 * pushes connectivity changes through update(), and user actions are forwarded to the
 * LiveVideoPlayerListener.
 */
package com.priroren.stock.ui.component.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priroren.stock.R;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.blur.BlurLayout;
import com.priroren.stock.ui.component.live.listener.LiveChildListener;
import com.priroren.stock.ui.component.live.listener.LiveErrListener;
import com.priroren.stock.ui.component.live.listener.LiveVideoPlayerListener;
import com.priroren.stock.ui.component.live.share.ShareDialog;
import com.priroren.stock.ui.component.lrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.utils.NetworkUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;
import jp.wasabeef.blurry.Blurry;

/**
 * Every listener registered in bindListeners, plus the NetworkMonitor observer, points back to
 * this one instance, so every callback lands in the methods below.
 */
public class LiveVideoView extends ConstraintLayout implements View.OnClickListener, ITXLivePlayListener,
        LiveChildListener, LiveErrListener, Observer {
    private static final String TAG = LiveVideoView.class.getSimpleName();
    /**
     * Static, so the confirmation is shared by every instance in the process: once it is set by
     * noWifiPlay, handleNetworkType on any later view requests play for network types 2, 3 and 4
     * without showing the error prompt again.
     */
    private static boolean noWifiPlayed = false; // 是否已在非 wifi 网络下确认播放
    private TXLivePlayer livePlayer;
    private TXCloudVideoView videoView;
    private ImageView fullHalfButton; // 全半屏
    private TextView shareOption1;
    private TextView shareOption2;
    private TextView shareOption3;
    private TextView shareOption4;
    private ImageView backButton;
    private TextView roomNameView;
    private TextView definitionView;
    private TextView numberView;
    private ConstraintLayout statusLayout;
    private ImageView playPauseButton;
    private ImageView refreshButton;
    private ConstraintLayout bottomPanel;
    private LiveRadioGroup definitionGroup;
    private TextView describeView;
    private CircleImageView teacherAvatar;
    private TextView teacherNameView;
    private ImageView blurBgView;
    private ImageView micIcon;
    private BlurLayout blurLayout;
    /**
     * Only 0 and 1 are tested: setLiveState shows the pending badge for 0 and the broadcasting
     * badge otherwise, while updateControls takes its live branch only for 1.
     */
    private int roomMode = 0; // 直播间状态
    private int playMode = 0; // 播放态
    /**
     * Reapplied to iv_micro_btn at the end of every loop that resets control-bar children, so the
     * mic button's visibility survives the blanket VISIBLE resets.
     */
    private boolean isMicOn;
    private ConstraintLayout controlBar;
    private ConstraintLayout topBar;
    private RelativeLayout middleLayout;
    private LiveErrLayout errLayout;
    private AVLoadingIndicatorView loadingView;
    private NetworkOutageView networkOutageView;
    /**
     * Recorded in onFinishInflate and onVisibilityChanged; handleNetworkType only asks the host to
     * play on network type 1 when this was VISIBLE.
     */
    private int lastVisibility;
    /**
     * Set only in onFinishInflate, so only instances inflated from XML re-register with
     * NetworkMonitor in onAttachedToWindow.
     */
    private boolean observingNetwork = false;
    private String targetUrl = "";
    private ShareDialog shareDialog;
    /***
     * 播放自适应配置
     */
    private TXLivePlayConfig playConfig = new TXLivePlayConfig();
    /**
     * Cache of livePlayer.isPlaying(), re-read after each player call; it picks the play/pause
     * icon.
     */
    private boolean playing = false;
    /**
     * Static, so a queued delayed message holds no implicit reference to the outer view. The views
     * it hides are handed in by findViews through the setters and must be set before message 36 is
     * handled.
     */
    private static class ControlHandler extends Handler {
        private ConstraintLayout topBar;
        private ConstraintLayout bottomBar;
        private LiveRadioGroup radioGroup;
        private RelativeLayout middleLayout;
        private String shareUrl = "";
        private final WeakReference<Context> contextRef;

        public ControlHandler(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * Needs all four views set; handleMessage checks only topBar and bottomBar before calling
         * this.
         */
        public void hideAll() {
            topBar.setVisibility(GONE);
            bottomBar.setVisibility(GONE);
            radioGroup.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
        }

        public void setBottomBar(ConstraintLayout bottomBar) {
            this.bottomBar = bottomBar;
        }

        public void setRadioGroup(LiveRadioGroup liveRadioGroup) {
            this.radioGroup = liveRadioGroup;
        }

        public void setMiddleLayout(RelativeLayout middleLayout) {
            this.middleLayout = middleLayout;
        }

        public void setTopBar(ConstraintLayout topBar) {
            this.topBar = topBar;
        }

        /**
         * Each call starts from the argument, not the previous value. For example, "/live/room"
         * becomes "/live/room?isShare=1" and "/live/room?id=3" becomes
         * "/live/room?id=3&isShare=1". A null argument fails at contains.
         */
        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
            if (shareUrl.contains("?")) {
                this.shareUrl = String.format("%s&isShare=1", this.shareUrl);
            } else {
                this.shareUrl = String.format("%s?isShare=1", this.shareUrl);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 38 shows a centered toast with fixed text, message 36 collapses the overlay,
            // and any other code is ignored.
            switch (msg.what) {
                case 38:
                    KotlinBridgeKt.toastCenter("\u5206\u4eab\u5931\u8d25,SDK\u5df2\u5931\u6548");
                    break;
                case 36:
                    // Guards against a message 36 handled before the setters have run.
                    if (topBar != null && bottomBar != null) {
                        hideAll();
                    }
                    break;
            }
        }
    }

    /**
     * Created in init before findViews, because findViews passes views into it and gives it to
     * ShareDialog.
     */
    private ControlHandler handler;
    //全半屏
    private boolean halfScreen = false;
    private int liveState = 1;
    private Animation clickAnimation;
    private Context context;
    private LiveVideoPlayerListener liveVideoListener;
    private LottieAnimationView liveAnimView;
    private TextView statusText;

    public LiveVideoView(Context context) {
        this(context, null, -1);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Showing schedules the auto-hide 5000 ms later. Hiding removes any pending message 36, so a
     * stale one can't fire against controls the user reopens. Only reached from a video tap while
     * playMode is 0 and roomMode is 1.
     */
    private void toggleControls() {
        if (!isControlsVisible()) {
            showControlsForMode();
            handler.sendEmptyMessageDelayed(36, 5000L);
        } else {
            hideControlBar();
            handler.removeMessages(36);
        }
    }

    private boolean isBottomPanelVisible() {
        if (bottomPanel == null)
            return false;
        return bottomPanel.getVisibility() == VISIBLE;
    }

    private boolean isRadioGroupVisible() {
        if (definitionGroup == null)
            return false;
        return definitionGroup.getVisibility() == VISIBLE;
    }

    /**
     * Leaves `playing` unchanged when there is no player.
     */
    private void refreshPlayingState() {
        if (livePlayer != null) {
            playing = livePlayer.isPlaying();
        }
    }

    /**
     * The order is required. The handler must exist before findViews hands it views, and findViews
     * creates livePlayer, which setupPlayer and bindListeners dereference. hideControlBar makes
     * the overlay start collapsed.
     */
    private void init(Context context) {
        this.context = context;
        this.handler = new ControlHandler(this.context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_video_view, this);
        findViews();
        hideControlBar();
        setupPlayer();
        bindListeners();
    }

    /**
     * Lets the player tune its cache between 1 and 5 seconds; the render mode value is passed as
     * given.
     */
    private void setupPlayer() {
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMinAutoAdjustCacheTime(1f); // 缓存配置，最小缓存值1秒
        playConfig.setMaxAutoAdjustCacheTime(5f); // 缓存配置，最大缓存值5秒
        livePlayer.setConfig(playConfig);
        livePlayer.setPlayerView(videoView);
        livePlayer.setRenderMode(0);
    }

    /**
     * Every view click is routed to the id switch in onClick; picker and error-layout callbacks
     * also come back here.
     */
    private void bindListeners() {
        roomNameView.setOnClickListener(this);
        definitionView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        fullHalfButton.setOnClickListener(this);
        teacherAvatar.setOnClickListener(this);
        videoView.setOnClickListener(this);
        livePlayer.setPlayListener(this);
        definitionGroup.setOnLiveChildListener(this);
        errLayout.setOnLiveErrListener(this);

        shareOption1.setOnClickListener(this);
        shareOption2.setOnClickListener(this);
        shareOption3.setOnClickListener(this);
        shareOption4.setOnClickListener(this);
    }

    /**
     * Reads only the cached flag, so callers refresh `playing` first.
     */
    private void updatePlayIcon() {
        if (playPauseButton != null) {
            playPauseButton.setImageResource(playing ? R.drawable.manikin_poses_icon : R.drawable.pake3);
        }
    }

    private void syncPlayState() {
        refreshPlayingState();
        updatePlayIcon();
    }

    /**
     * Also creates the player. ShareDialog is only built when the context is an Activity, so
     * otherwise showShareDialog does nothing. bottomPanel is not given to the handler, so message
     * 36 leaves it as it is.
     */
    private void findViews() {
        this.blurBgView = (ImageView) findViewById(R.id.iv_blur_bg);
        this.topBar = (ConstraintLayout) findViewById(R.id.top_bar);
        this.middleLayout = (RelativeLayout) findViewById(R.id.play_middle_layout);
        this.controlBar = (ConstraintLayout) findViewById(R.id.cl_control_wrap);
        this.statusLayout = (ConstraintLayout) findViewById(R.id.live_status_group);

        this.videoView = (TXCloudVideoView) findViewById(R.id.main_video_view);
        this.roomNameView = (TextView) findViewById(R.id.tv_room_name);
        this.definitionView = (TextView) findViewById(R.id.tv_definition);
        this.numberView = (TextView) findViewById(R.id.tv_describe_number);
        this.backButton = (ImageView) findViewById(R.id.iv_back_btn);
        this.teacherAvatar = (CircleImageView) findViewById(R.id.default_teacher_head);
        this.teacherNameView = (TextView) findViewById(R.id.play_nick_name);
        this.statusText = (TextView) findViewById(R.id.play_live_status_text);
        this.liveAnimView = (LottieAnimationView) findViewById(R.id.play_live_border);
        this.describeView = (TextView) findViewById(R.id.tv_describe);
        this.playPauseButton = (ImageView) findViewById(R.id.iv_play_pause);
        this.refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        this.fullHalfButton = (ImageView) findViewById(R.id.iv_half_screen);
        this.micIcon = (ImageView) findViewById(R.id.iv_micro_btn);
        this.definitionGroup = (LiveRadioGroup) findViewById(R.id.rg_definition_select);
        this.errLayout = (LiveErrLayout) findViewById(R.id.layout_net_warning);
        this.loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        this.blurLayout = (BlurLayout) findViewById(R.id.blur_layout);
        this.networkOutageView = (NetworkOutageView) findViewById(R.id.network_outage_view);
        this.livePlayer = new TXLivePlayer(context);
        handler.setTopBar(topBar);
        handler.setBottomBar(controlBar);
        handler.setRadioGroup(definitionGroup);
        handler.setMiddleLayout(middleLayout);
        if (context instanceof Activity) {
            shareDialog = new ShareDialog(context, handler);
        }

        this.bottomPanel = (ConstraintLayout) findViewById(R.id.cl_choose_group);
        this.shareOption1 = (TextView) findViewById(R.id.share_option_1);
        this.shareOption2 = (TextView) findViewById(R.id.share_option_2);
        this.shareOption3 = (TextView) findViewById(R.id.share_option_3);
        this.shareOption4 = (TextView) findViewById(R.id.share_option_4);
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click_rotate);
    }

    /**
     * Requires both bars to be VISIBLE; the middle layout is not checked.
     */
    private boolean isControlsVisible() {
        return topBar.getVisibility() == VISIBLE && controlBar.getVisibility() == VISIBLE;
    }

    /**
     * True only when NetworkUtils reports type 1.
     */
    private boolean isWifiNetwork() {
        return NetworkUtils.getNetworkType() == 1;
    }

    private void showShareDialog() {
        if (null != shareDialog) {
            shareDialog.show();
        }
    }

    /**
     * pausePlay is called and the pending auto-hide is removed so the end screen stays up.
     * hideOverlays resets every bar child to VISIBLE, so the GONE calls must come after it. The
     * room name stays visible but with empty text.
     */
    public void showEndState() {
        networkOutageView.setVisible(false);
        pausePlay();
        handler.removeMessages(36);
        if (errLayout != null) {
            errLayout.setVisibility(VISIBLE);
            errLayout.showError();
        }
        if (topBar == null || controlBar == null) {
            return;
        }
        hideOverlays();
        topBar.setVisibility(VISIBLE);
        middleLayout.setVisibility(VISIBLE);
        controlBar.setVisibility(VISIBLE);
        playPauseButton.setVisibility(GONE);
        refreshButton.setVisibility(GONE);
        teacherAvatar.setVisibility(GONE);
        describeView.setVisibility(GONE);
        teacherNameView.setVisibility(GONE);
        statusLayout.setVisibility(GONE);

        definitionView.setVisibility(GONE);
        numberView.setVisibility(GONE);
        roomNameView.setVisibility(VISIBLE);
        roomNameView.setText("");

        fullHalfButton.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
    }

    /**
     * Shows loading, which also hides the error layout, then asks the host to replay;
     * setLiveVideoListener must have been called first.
     */
    public void retryPlay() {
        showLoading();
        liveVideoListener.onReplayClicked();
    }

    /**
     * Called from update() with NetworkMonitor's Boolean. A reconnect triggers a retry, and in
     * both cases updateControls rebuilds the overlay for the current modes.
     */
    public void onNetworkChanged(boolean isConnected) {
        if (networkOutageView != null) {
            networkOutageView.onNetworkChanged(isConnected);
        }
        if (isConnected) {
            retryPlay();
        }
        updateControls();
    }

    /**
     * Type 1 asks the host to play and hides the error layout, but only if the view was last
     * VISIBLE. Types 2 to 4 request play if the static confirmation is set, otherwise they show
     * the error prompt. Types -1 and 5 show the end state. Any other type only hides the outage
     * view.
     */
    public void handleNetworkType() {
        networkOutageView.setVisible(false);
        int networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case 1:
                if (lastVisibility == VISIBLE) {
                    liveVideoListener.play();
                    errLayout.setVisibility(GONE);
                }
                break;
            case 2:
            case 3:
            case 4:
                if (noWifiPlayed) {
                    liveVideoListener.onPlayRequest();
                } else {
                    showErrorState();
                }
                break;
            case -1:
            case 5:
                showEndState();
                break;
        }
    }

    /**
     * Does nothing if any of the three badge views is missing.
     */
    public void showPendingState() {
        if (statusLayout == null || liveAnimView == null || statusText == null)
            return;
        statusLayout.setBackgroundResource(R.drawable.live_broadcast_un_logo_bg);
        liveAnimView.setImageResource(R.drawable.live_broadcast_end);
        statusText.setText(StockUtils.getResString(R.string.live_pending_msg));
    }

    /**
     * Same layout steps as showEndState, but it neither removes a pending auto-hide nor hides the
     * outage view, and it leaves the teacher, description and status views as hideOverlays set
     * them.
     */
    public void showErrorState() {
        pausePlay();
        if (errLayout != null) {
            errLayout.setVisibility(VISIBLE);
            errLayout.showError();
        }
        if (topBar == null || controlBar == null)
            return;
        hideOverlays();
        topBar.setVisibility(VISIBLE);
        middleLayout.setVisibility(VISIBLE);
        controlBar.setVisibility(VISIBLE);
        playPauseButton.setVisibility(GONE);
        refreshButton.setVisibility(GONE);
    }

    /**
     * Used for rooms not in mode 1. It hides the definition and viewer-number labels in the top
     * bar, hides half-screen, play/pause and refresh in the control bar, and shows the mic button
     * per isMicOn.
     */
    public void showControls() {
        if (topBar == null || controlBar == null)
            return;
        topBar.setVisibility(VISIBLE);
        middleLayout.setVisibility(VISIBLE);
        controlBar.setVisibility(VISIBLE);
        for (int i = 0; i < topBar.getChildCount(); i++) {
            View view = topBar.getChildAt(i);
            if (view.getId() == R.id.tv_definition || view.getId() == R.id.tv_describe_number)
                view.setVisibility(GONE);
            else
                view.setVisibility(VISIBLE);
        }
        for (int i = 0; i < controlBar.getChildCount(); i++) {
            View view = controlBar.getChildAt(i);
            if (view.getId() == R.id.iv_half_screen || view.getId() == R.id.iv_play_pause
                    || view.getId() == R.id.iv_refresh)
                view.setVisibility(GONE);
            else
                view.setVisibility(VISIBLE);
            // Runs after the if/else, so it overrides the VISIBLE just set for the mic button.
            if (view.getId() == R.id.iv_micro_btn)
                view.setVisibility(isMicOn ? VISIBLE : GONE);
        }
    }

    /**
     * isPlaying is read straight after the call, so the icon shows whatever the player reports at
     * that moment.
     */
    public void pausePlay() {
        if (livePlayer != null) {
            livePlayer.pause();
            playing = livePlayer.isPlaying();
            updatePlayIcon();
        }
    }

    /**
     * The URL is passed unchanged as an FLV live stream.
     */
    public void startPlay(String url) {
        if (livePlayer != null) {
            livePlayer.startPlay(url, TXLivePlayer.PLAY_TYPE_LIVE_FLV);
            playing = livePlayer.isPlaying();
            updatePlayIcon();
        }
    }

    public void resumePlay() {
        if (livePlayer != null) {
            livePlayer.resume();
            playing = livePlayer.isPlaying();
            updatePlayIcon();
        }
    }

    /**
     * Despite hiding the pickers, it first resets every top-bar and control-bar child to VISIBLE
     * (the mic follows isMicOn). It then closes the bottom panel, the definition picker and the
     * blur. Needs topBar, controlBar, bottomPanel and definitionGroup to be non-null.
     */
    public void hideOverlays() {
        for (int i = 0; i < topBar.getChildCount(); i++) {
            View view = topBar.getChildAt(i);
            view.setVisibility(VISIBLE);
        }

        for (int i = 0; i < controlBar.getChildCount(); i++) {
            View view = controlBar.getChildAt(i);
            view.setVisibility(VISIBLE);
            if (view.getId() == R.id.iv_micro_btn) {
                view.setVisibility(isMicOn ? VISIBLE : GONE);
            }
        }
        bottomPanel.setVisibility(GONE);
        definitionGroup.setVisibility(GONE);
        resetBlur();
    }

    /**
     * roomMode 1 with playMode 0 shows the controls, applies the network rules and schedules the
     * auto-hide unless the error layout is showing, so a prompt is not collapsed. roomMode 1 with
     * any other playMode cancels the auto-hide and shows the outage view. Any other roomMode
     * cancels the auto-hide, hides the outage view and uses showControls.
     */
    public void updateControls() {
        if (roomMode == 1) {
            showControlsForMode();
            if (this.playMode == 0) {
                handleNetworkType();
                if (errLayout.getVisibility() != VISIBLE) {
                    handler.sendEmptyMessageDelayed(36, 5000L);
                }
            } else {
                handler.removeMessages(36);
                networkOutageView.setVisible(true);
            }
        } else {
            handler.removeMessages(36);
            networkOutageView.setVisible(false);
            showControls();
        }
    }

    /**
     * The badge is set before the controls. For example, (1, 1) gives the broadcasting badge with
     * playback text and then the updateControls branch for roomMode 1 and playMode 1.
     */
    public void setLiveState(int roomMode, int playMode) {
        this.roomMode = roomMode;
        this.playMode = playMode;
        if (roomMode == 0) {
            showPendingState();
        } else {
            showLiveBroadcasting();
        }
        updateControls();
    }

    public void loadCover(String url, Activity activity) {
        if (teacherAvatar == null || activity == null) {
            return;
        }
        // Glide refuses to start a load for a destroyed activity, so this returns before calling
        // it.
        if (activity.isDestroyed()) {
            return;
        }
        // The same drawable serves as placeholder and error image.
        Glide.with(activity)
                .applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.live_teacher_default)
                        .error(R.drawable.live_teacher_default))
                .load(url)
                .into(teacherAvatar);
    }

    /**
     * Sets blur FPS to 60 and shows the layout.
     */
    public void setBlurHighFps() {
        // Paired with resetBlur, which drops the FPS to 0 and hides the layout when a picker or
        // panel closes.
        if (blurLayout != null) {
            blurLayout.setFPS(60);
            blurLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * With playMode 1, it hides the definition label and the half-screen, play/pause and refresh
     * buttons; any other playMode shows every child. The mic button always follows isMicOn.
     */
    public void showControlsForMode() {
        if (topBar == null || controlBar == null) {
            return;
        }
        topBar.setVisibility(VISIBLE);
        middleLayout.setVisibility(VISIBLE);
        controlBar.setVisibility(VISIBLE);
        for (int i = 0; i < topBar.getChildCount(); i++) {
            View view = topBar.getChildAt(i);
            if (playMode == 1) {
                if (view.getId() == R.id.tv_definition) {
                    view.setVisibility(GONE);
                } else {
                    view.setVisibility(VISIBLE);
                }
            } else {
                view.setVisibility(VISIBLE);
            }
        }
        for (int i = 0; i < controlBar.getChildCount(); i++) {
            View view = controlBar.getChildAt(i);
            if (playMode == 1) {
                if (view.getId() == R.id.iv_half_screen || view.getId() == R.id.iv_play_pause
                        || view.getId() == R.id.iv_refresh) {
                    view.setVisibility(GONE);
                } else {
                    view.setVisibility(VISIBLE);
                }
            } else {
                view.setVisibility(VISIBLE);
            }
            if (view.getId() == R.id.iv_micro_btn) {
                view.setVisibility(isMicOn ? VISIBLE : GONE);
            }
        }
    }

    /**
     * The error layout is hidden only when a loading view exists.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
            if (errLayout != null) {
                errLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Turns the mic on and sets the viewer-number icon with true; resetIcons below does the
     * reverse.
     */
    public void enableIcons() {
        setMicState(true);
        setDescribeIcon(true);
        invalidate();
    }

    public void resetIcons() {
        setMicState(false);
        setDescribeIcon(false);
        invalidate();
    }

    /**
     * Stops with stopPlay(true) and destroys the render view, the same release that
     * onDetachedFromWindow does.
     */
    public void stopPlayback() {
        if (livePlayer != null) {
            livePlayer.stopPlay(true);
            playing = livePlayer.isPlaying();
            videoView.onDestroy();
            updatePlayIcon();
        }
    }

    /**
     * Called by the error layout when the user confirms playback. The static flag it sets makes
     * later types 2 to 4 request play directly in handleNetworkType.
     */
    @Override
    public void noWifiPlay() {
        noWifiPlayed = true;
        if (controlBar != null && topBar != null) {
            hideOverlays();
        }
        errLayout.setVisibility(GONE);
        liveVideoListener.onPlayRequest();
        Log.e(TAG, "noWifiPlay: " + errLayout.getPlayText());
    }

    /**
     * Schedules the auto-hide, closes the picker and its blur, notifies the host, and sets the
     * label. onClick later reads that label text to decide which radio button is checked.
     */
    @Override
    public void onLowDefinitionSelected() {
        handler.sendEmptyMessageDelayed(36, 5000L);
        definitionGroup.setVisibility(GONE);
        resetBlur();
        if (liveVideoListener != null) {
            liveVideoListener.onStreamStopped();
        }
        if (definitionView != null) {
            definitionView.setText(R.string.liv_low_definition_video);
        }
    }

    /**
     * Plays the bundled Lottie asset; the text depends on playMode, 0 for live and any other value
     * for playback.
     */
    public void showLiveBroadcasting() {
        if (statusLayout == null || liveAnimView == null || statusText == null) {
            return;
        }
        statusLayout.setBackgroundResource(R.drawable.live_broadcast_logo_bg);
        liveAnimView.setAnimation("live_broadcasting.json");
        liveAnimView.playAnimation();
        if (playMode == 0) {
            statusText.setText(StockUtils.getResString(R.string.live_state_broadcast));
        } else {
            statusText.setText(StockUtils.getResString(R.string.live_state_playback));
        }
    }

    /**
     * Unlike the low-definition path, this does not schedule the auto-hide.
     */
    @Override
    public void onHighDefinitionSelected() {
        definitionGroup.setVisibility(GONE);
        resetBlur();
        if (liveVideoListener != null) {
            liveVideoListener.onStreamStarted();
        }
        if (definitionView != null) {
            definitionView.setText(R.string.liv_high_definition_video);
        }
    }

    public void resetBlur() {
        if (blurLayout != null) {
            blurLayout.setFPS(0);
            blurLayout.setVisibility(GONE);
        }
    }

    public void hideBlurBg() {
        if (blurBgView != null) {
            blurBgView.setVisibility(GONE);
        }
    }

    /**
     * Returns early if any of the three views is missing; init calls this so the overlay starts
     * collapsed.
     */
    public void hideControlBar() {
        if (topBar == null || controlBar == null || definitionGroup == null)
            return;
        topBar.setVisibility(GONE);
        middleLayout.setVisibility(GONE);
        controlBar.setVisibility(GONE);
        definitionGroup.setVisibility(GONE);
        bottomPanel.setVisibility(GONE);
        resetBlur();
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * The definition label is set from the current network type on every attach. Re-adding the
     * observer after onFinishInflate already added it is harmless, because java.util.Observable
     * ignores an observer that is already registered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isWifiNetwork()) {
            definitionView.setText(StockUtils.getResString(R.string.liv_high_definition_video));
        } else {
            definitionView.setText(StockUtils.getResString(R.string.liv_low_definition_video));
        }
        if (observingNetwork) {
            NetworkMonitor.getInstance().addObserver(this);
        }
        syncPlayState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_room_name:
                liveVideoListener.onBackClicked();
                break;
            case R.id.iv_back_btn:
                // In half-screen, the back button opens the bottom panel with blur; since the
                // panel was just made visible, the auto-hide is cancelled unless bottomPanel is
                // null. In full screen, the share dialog opens only after the privacy-agreement
                // callback runs.
                if (halfScreen) {
                    if (bottomPanel != null) {
                        bottomPanel.setVisibility(VISIBLE);
                        setBlurHighFps();
                    }

                    if (isBottomPanelVisible()) {
                        handler.removeMessages(36);
                    } else {
                        handler.sendEmptyMessageDelayed(36, 5000L);
                    }
                } else {
                    PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> showShareDialog());
                }
                break;
            case R.id.share_option_1:
            case R.id.share_option_2:
            case R.id.share_option_3:
            case R.id.share_option_4:
                // All four share options show the same fixed toast.
                KotlinBridgeKt.toastCenter("\u5206\u4eab\u5931\u8d25,SDK\u5df2\u5931\u6548");
                break;
            case R.id.iv_refresh:
                // The rotation starts on every tap and is cleared 300 ms after the host is asked
                // to refresh.
                refreshButton.startAnimation(clickAnimation);
                if (liveVideoListener != null) {
                    liveVideoListener.refresh();
                    refreshButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshButton.clearAnimation();
                        }
                    }, 300);
                }
                break;
            case R.id.iv_half_screen:
                if (liveVideoListener != null) {
                    liveVideoListener.onRotateClicked();
                }
                break;   
            case R.id.iv_play_pause:
                // Only acts in room mode 1, and reads the player first so the toggle follows its
                // real state, not the cached flag.
                if (roomMode == 1) {
                    refreshPlayingState();
                    if (playing) {
                        pausePlay();
                    } else {
                        resumePlay();
                    }
                }
                break;

            case R.id.tv_definition:
                if (definitionGroup != null) {
                    // Opening the picker turns on the blur and cancels the auto-hide; closing it
                    // removes the blur and reschedules the auto-hide.
                    definitionGroup.setVisibility(definitionGroup.getVisibility() == GONE? VISIBLE: GONE);
                    if (isRadioGroupVisible()) {
                        setBlurHighFps();
                        handler.removeMessages(36);
                    } else {
                        resetBlur();
                        handler.sendEmptyMessageDelayed(36, 5000L);
                    }
                    if (definitionGroup != null && definitionView != null) {
                        // The checked option follows the current label text: the high-definition
                        // string selects rb_sec (the high-definition button), any other text rb_fr.
                        definitionGroup.setCheck(
                                TextUtils.equals(definitionView.getText().toString(), StockUtils.getResString(R.string.liv_high_definition_video))
                                        ? R.id.rb_sec
                                        : R.id.rb_fr);
                    }
                }
                break;
            case R.id.main_video_view:
                // Tapping the video toggles the overlay only in live mode: playMode 0 with
                // roomMode 1.
                if (playMode == 0 && roomMode == 1) {
                    toggleControls();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Playback and the render view are released on detach. The NetworkMonitor observer added in
     * onFinishInflate is removed here and added again on attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NetworkMonitor.getInstance().deleteObserver(this);
        // Playback is stopped before the render view it draws into is destroyed.
        livePlayer.stopPlay(true);
        videoView.onDestroy();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The initial visibility that handleNetworkType checks before playing on type 1.
        lastVisibility = getVisibility();
        observingNetwork = true;
        NetworkMonitor.getInstance().addObserver(this);
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * Any player event hides the loading indicator; the event code is only logged.
     */
    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        hideLoading();
        Log.e(TAG, "onPlayEvent: " + i);
    }

    /**
     * Reacts to visibility changes of this view or an ancestor: the new visibility VISIBLE
     * resumes, and INVISIBLE or GONE pauses.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            resumePlay();
        } else {
            pausePlay();
        }

        lastVisibility = visibility;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.e(TAG, "onWindowVisibilityChanged: " + (visibility == View.VISIBLE));
    }

    @Override
    public void reload() {
        retryPlay();
    }

    public void setDefinition(String title) {
        if (definitionView == null) {
            return;
        }
        definitionView.setText(StockUtils.formatText(title));
    }

    public void setDescribe(String desc) {
        if (describeView != null) {
            describeView.setText(StockUtils.formatText(desc));
        }
    }

    /**
     * An argument of 1 clears halfScreen and shows half_close_selector; any other value, for
     * example 0, sets halfScreen and shows ali_play_full_selector.
     */
    public void setFullHalfState(int i) {
        halfScreen = i != 1;
        if (fullHalfButton != null && videoView != null) {
            fullHalfButton.setImageResource(i == 1 ? R.drawable.half_close_selector : R.drawable.ali_play_full_selector);
        }
    }

    public void setLiveVideoListener(LiveVideoPlayerListener listener) {
        liveVideoListener = listener;
    }

    public void setMute(boolean mute) {
        if (livePlayer != null) {
            livePlayer.setMute(mute);
        }
    }

    public void setNumber(int number) {
        if (numberView != null) {
            numberView.setText(StockUtils.formatNumber(number));
        }
    }

    public void setRoomName(String roomName) {
        if (roomNameView == null) {
            return;
        }
        roomNameView.setText(StockUtils.formatText(roomName));
    }

    /**
     * targetUrl keeps the raw value, while the handler stores it with the isShare parameter added.
     */
    public void setTargetUrl(String url) {
        targetUrl = url;
        if (handler != null) {
            handler.setShareUrl(url);
        }
    }

    public void setTeacherName(String name) {
        if (teacherNameView == null) {
            return;
        }
        teacherNameView.setText(StockUtils.formatText(name));
    }

    /**
     * The view is shown straight away. Once Glide delivers the bitmap, Blurry draws it with radius
     * 15 into the same view.
     */
    public void setTextPicBlurBg(String bgUrl) {
        if (blurBgView == null || context == null) {
            return;
        }
        blurBgView.setVisibility(VISIBLE);
        Glide.with(context)
                .asBitmap()
                .load(bgUrl)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bm, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Blurry.with(context).radius(15).from(bm).into(blurBgView);
                    }
                });
    }

    public void setTitleBarMargin(int margin) {
        if (topBar != null) {
            // The cast requires topBar's parent to be a ConstraintLayout; the params are
            // reassigned so the new margin takes effect.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) topBar.getLayoutParams();
            marginLayoutParams.topMargin = margin;
            topBar.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o instanceof Boolean) {
            onNetworkChanged((Boolean) o);
        }
    }

    /**
     * true sets the live_bulb icon and false sets icon_dark_tips on the viewer-number label.
     */
    public void setDescribeIcon(boolean isHide) {
        if (numberView != null) {
            numberView.setCompoundDrawablesRelativeWithIntrinsicBounds(isHide ? R.drawable.live_bulb : R.drawable.icon_dark_tips, 0, 0, 0);
        }
        this.invalidate();
    }

    /**
     * The flag is stored even without a control bar, so later control resets still apply it; the
     * loop stops at the first mic button.
     */
    public void setMicState(boolean micOn) {
        isMicOn = micOn;
        if (controlBar != null) {
            for (int i = 0; i < controlBar.getChildCount(); i++) {
                View view = controlBar.getChildAt(i);
                if (view.getId() == R.id.iv_micro_btn) {
                    view.setVisibility(isMicOn ? VISIBLE : GONE);
                    break;
                }
            }
        }
        this.invalidate();
    }
}
