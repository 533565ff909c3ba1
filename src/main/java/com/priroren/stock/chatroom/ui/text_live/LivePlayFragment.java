/*
 * Plays a room's live video stream through the Zego SDK and, in landscape, lays a small chat
 * fragment over the video. Playback runs through startPlayer. If the SDK is not ready, it asks
 * ZegoApiManager to initialize and waits for sdkStateObserver. Otherwise it installs the Zego
 * callback once and logs into the live channel, and a successful onLoginChannel calls playStream
 * to start the stream into videoView. The flags playSucceeded, isLoggedIn, isSdkInitialized and
 * isLiveEnded are read and written by the lifecycle methods, the phone-state listener, the Zego
 * callback and the chat-room observer. A "livestate" tip message from the room's chat marks the
 * live as ended, and onDestroy can reopen the live in a floating window when setAutoFinish(true)
 * was called.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.fragment.TFragment;
import com.priroren.stock.chatroom.model.ZegoApiManager;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.chatroom.window.FloatingWindowManager;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.ToastTool;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.HashMap;
import java.util.List;

/**
 * 直播拉流播放页
 */
public class LivePlayFragment extends TFragment implements BaseView<CoursePresenter> {

    /**
     * Supplies the stream id and live channel for every Zego call; read from the arguments in
     * onCreate and replaced by updateRoom.
     */
    private LiveRoomEntity2.Room room;
    /**
     * Presenter handed on to the overlay chat fragment and told via onLiveFinish before the finish
     * button closes the activity.
     */
    private CoursePresenter liveListener;
    private ZegoAVKit zegoAVKit;
    /**
     * Set by onPlaySucc and cleared by onPlayStop, updateRoom and onLiveEnded; playStream returns
     * early while it is true, and leaveChannel stops the stream only when it is true.
     */
    private boolean playSucceeded = false; //拉流成功
    private boolean isSdkInitialized = false;
    /**
     * Set only by a zero errorCode in onLoginChannel and cleared by leaveChannel; startPlayer logs
     * in while it is false and plays directly once it is true.
     */
    private boolean isLoggedIn = false;
    /**
     * Ensures setZegoCallback is installed a single time per fragment instance.
     */
    private boolean isCallbackSet = false;
    /**
     * True once the user dismissed the mobile-network prompt; refreshPlayState then starts
     * playback even on a mobile network.
     */
    private boolean tuHaoClosed = false;
    /**
     * Set by onLiveEnded and never cleared; it blocks playStream and stops onDestroy from opening
     * the floating window.
     */
    private boolean isLiveEnded = false;
    /**
     * On a connectivity change, a lost connection is reported first; otherwise a mobile connection
     * gets a warning, and other connections show nothing.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastTool.showToast("网络连接已断开");
            } else if (NetworkUtil.isMobileNetwork()) {
                ToastTool.showToast("正在使用移动网络");
            }
        }
    };

    /**
     * Calls must come in pairs: one enable in onCreate and one disable in onDestroy, both on the
     * fragment's context.
     */
    private void setNetworkReceiverEnabled(boolean enabled) {
        if (enabled) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(networkReceiver, filter);
        } else {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver not
            // registered on that context, which is why enable and disable must be balanced.
            getContext().unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Registered by startPlayer when the SDK was not ready; a successful init re-enters
     * startPlayer, which then gets past its init check and logs in.
     */
    private ZegoApiManager.StateObserver sdkStateObserver = new ZegoApiManager.StateObserver() {
        @Override
        public void onStateChange(boolean isInited) {
            isSdkInitialized = isInited;
            if (isSdkInitialized) {
                startPlayer();
            } else {
                ToastTool.showToast("视频播放初始化失败");
            }
        }
    };

    /**
     * The room travels as a Serializable under "roomEntity", the key onCreate reads back.
     */
    public static LivePlayFragment newInstance(LiveRoomEntity2.Room room) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomEntity", room);
        LivePlayFragment fragment = new LivePlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private SurfaceView videoView;
    private ImageView fullScreenImage;
    private ImageView loadImage;
    private TextView onlineCountText;
    /**
     * Mobile-network prompt; while it is shown, playback waits for tuHaoButton.
     */
    private View tuHaoLayout;
    private View chatContent;
    /**
     * Belongs to the host activity's layout, not this fragment's view; toggleControls reads its
     * visibility to decide whether to show or hide.
     */
    private View titleLayout;
    private View bottomToolbar;
    private View finishJumpButton;
    /**
     * Loading overlay, hidden by onVideoSizeChanged once video arrives and shown again by onPause.
     */
    private View loadView;
    private View tuHaoButton;
    private View stopLayout;

    private Animation loadingAnimation;
    /**
     * Created lazily by initChatFragment on the first switch to landscape; every chat helper
     * treats null as "no chat shown".
     */
    private ChatSmallFragment chatSmallFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        room = (LiveRoomEntity2.Room) getArguments().getSerializable("roomEntity");
        setNetworkReceiverEnabled(true);
        initPhoneStateListener();
        // Snapshots of the SDK state; if either is not ready, startPlayer triggers initialization
        // later instead of playing.
        isSdkInitialized = ZegoApiManager.getInstance().isInit();
        zegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();
    }

    /**
     * Set through setAutoFinish; when true, onDestroy opens the floating window unless the live
     * has ended.
     */
    private boolean finishOnDestroy = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fragment, container, false);
        bottomToolbar = view.findViewById(R.id.bottomToolbar);
        stopLayout = view.findViewById(R.id.stopLayout);
        finishJumpButton = view.findViewById(R.id.live_finish_jump_btn);
        videoView = (SurfaceView) view.findViewById(R.id.textureView);
        fullScreenImage = (ImageView) view.findViewById(R.id.fullScreenImg);
        loadImage = (ImageView) view.findViewById(R.id.loadImg);
        onlineCountText = (TextView) view.findViewById(R.id.onlineCountTv);
        loadView = view.findViewById(R.id.loadView);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
        // The spinner runs from view creation until onVideoSizeChanged reports the first video
        // size.
        loadImage.startAnimation(loadingAnimation);
        tuHaoLayout = view.findViewById(R.id.tuHaoLayout);
        tuHaoButton = view.findViewById(R.id.tuHaoBtn);

        // setZOrderOnTop puts the video surface above its window, so the video is drawn over the
        // fragment's other views.
        videoView.setZOrderOnTop(true);
        fullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientation();
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleControls();
            }
        });
        tuHaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording the dismissal lets later refreshPlayState calls skip the prompt and
                // start playback straight away.
                tuHaoClosed = true;
                setTuHaoVisible(false);
                startPlayer();
            }
        });

        chatContent = view.findViewById(R.id.chatContent); //聊天Fragment
        titleLayout = getActivity().findViewById(R.id.titleLayout); //直播页标题

        finishJumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveListener != null) {
                    liveListener.onLiveFinish(getActivity());
                }
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The chat-room observer is registered here and removed in onDestroy; it watches for the
        // live-ended tip.
        observeChatMessages(true);
        // Returns without playing when the room lacks a stream id or live channel, so nothing
        // plays until updateRoom supplies them.
        refreshPlayState();  //播放状态

    }

    @Override
    public void onStart() {
        super.onStart();
        //2秒后隐藏界面的一些组件
        getHandler().removeCallbacks(hideControlsTask);
        // Removing first keeps repeated onStart calls from queueing duplicate hide tasks.
        getHandler().postDelayed(hideControlsTask, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays only after an earlier login, such as after onPause stopped the stream; first
        // playback comes through login and playStream instead. This path uses aspect-fit scaling,
        // while playStream uses aspect-fill.
        if (!playSucceeded && isSdkInitialized && isLoggedIn && zegoAVKit != null) {
            zegoAVKit.setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex.First, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFit);
            zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, videoView);
            zegoAVKit.startPlayStream(room.getStreamId(), ZegoAVKitCommon.ZegoRemoteViewIndex.First);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the stream and detaches the view but stays logged in, so onResume can replay
        // without a new login; playSucceeded is left for onPlayStop to clear.
        if (zegoAVKit != null) {
            loadView.setVisibility(View.VISIBLE);
            if(loadingAnimation==null){
                loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.loading_anim);
            }
            loadImage.startAnimation(loadingAnimation);
            zegoAVKit.stopPlayStream(room.getStreamId());
            zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, null);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate and onActivityCreated: chat observer, pending hide task,
        // network receiver, phone-state listener (via LISTEN_NONE) and SDK observer.
        observeChatMessages(false);
        getHandler().removeCallbacks(hideControlsTask);
        setNetworkReceiverEnabled(false);
        ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        ZegoApiManager.getInstance().unRegisterObserver(sdkStateObserver);
        super.onDestroy();
        // Runs after super.onDestroy, and uses the current room's live id, channel and stream id.
        if (finishOnDestroy && !isLiveEnded) {
            openLiveWindow();
        }
    }

    /**
     * When resumed, the old channel is left and playSucceeded cleared before the room is swapped,
     * then refreshPlayState logs into the new room; when not resumed, only the room reference
     * changes.
     */
    public void updateRoom(LiveRoomEntity2.Room room) {
        if (isResumed()) {
            leaveChannel();
            playSucceeded = false;
        }
        this.room = room;
        if (isResumed()) {
            refreshPlayState();
        }
    }

    public void refreshPlayState() {
        if (!isAdded()) {
            return;
        }

        // Both ids are required, because playback logs into the live channel and then plays the
        // stream id.
        if (TextUtils.isEmpty(room.getStreamId()) || TextUtils.isEmpty(room.getLiveChannel())) {
            return;
        }

        // On a mobile network the prompt is shown and playback waits for tuHaoButton, unless the
        // user already dismissed the prompt.
        if (NetworkUtil.isMobileNetwork() && tuHaoClosed == false) {
            setTuHaoVisible(true);
        } else {
            setTuHaoVisible(false);
            startPlayer();
        }
    }


    private void setTuHaoVisible(boolean isVisible) {
        // Also guards calls that arrive before onCreateView has set tuHaoLayout.
        if(!isAdded() || tuHaoLayout == null) return;
        tuHaoLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 自动隐藏播放控件
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            // Hides only when the overlay chat is hidden, which includes portrait; otherwise it
            // does nothing and is not reposted, so the controls stay up.
            if (!isAdded()) {
                return;
            }
            if(!isChatHidden())
                return;
            updateControls(false);
        }
    };

    /**
     * When showing, a hide is scheduled after 5000 ms. toggleControls also posts one after 2000
     * ms, so showing controls tries to hide at 2 s and again at 5 s.
     */
    private void updateControls(boolean show) {
        if (playerListener != null) {
            playerListener.onControlsVisibilityChanged(show);
        }
        updateChatVisibility(show);
        if (show) {
            getHandler().postDelayed(hideControlsTask, 5000);
        }
    }

    /**
     * Marks that ringing left the channel, so the idle state logs back in only in that case.
     */
    private boolean isPausedByCall = false;
    private PhoneStateListener phoneStateListener;

    /**
     * Acts only in landscape with a chat fragment; the keyboard is closed before the comments are
     * hidden.
     */
    private void updateChatVisibility(boolean isShow) {
        if (!isAdded()) {
            return;
        }
        if (!isLandscape())
            return;
        if (chatSmallFragment == null)
            return;
        if (!isShow) {
            chatSmallFragment.hideKeyboard();
        }
        chatSmallFragment.setCommentVisible(isShow);
    }

    private void startPlayer() {
        // The SDK is not ready, so it is initialized and this method returns; sdkStateObserver
        // calls back into startPlayer when init completes.
        if (zegoAVKit == null || isSdkInitialized == false) {
            ZegoApiManager.getInstance().initSDK(getContext().getApplicationContext());
            ZegoApiManager.getInstance().registerObserver(sdkStateObserver);
            return;
        }

        if (!isCallbackSet) {
            isCallbackSet = true;
            setZegoCallback();
        }

        // The login result arrives in onLoginChannel, which calls playStream on success; an
        // existing login plays at once.
        if (!isLoggedIn) {
            ZegoUser user = new ZegoUser(UserManager.getUserId(true), UserManager.getUserName());
            zegoAVKit.loginChannel(user, room.getLiveChannel());
        } else {
            playStream();
        }
    }

    /**
     * Guards in order: already playing, SDK not ready, live ended. Success is reported later
     * through onPlaySucc.
     */
    private void playStream() {
        if (playSucceeded)
            return;

        if (!isSdkInitialized) {
            return;
        }

        if (isLiveEnded) {//直播已结束
            return;
        }

        zegoAVKit.setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex.First, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
        zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, videoView);
        zegoAVKit.startPlayStream(room.getStreamId(), ZegoAVKitCommon.ZegoRemoteViewIndex.First);
    }

    /**
     * Installs one callback on the kit. Only login, play stop, play success and video size act;
     * the other callbacks are empty, and onAuxCallback returns null.
     */
    protected void setZegoCallback() {
        zegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {
            @Override
            public void onLoginChannel(String roomId, int errorCode) {
                // A non-zero errorCode leaves isLoggedIn false and nothing retries here; the next
                // startPlayer call logs in again.
                if (errorCode == 0) {
                    isLoggedIn = true;
                    playStream();
                } else {
                    isLoggedIn = false;
                }
            }

            @Override
            public void onPlayStop(int i, String s, String s1) {
                Log.d("live", "onPlayStop --------------- \nretCode = " + i);
                if (!isAdded())
                    return;
                playSucceeded = false;
            }

            @Override
            public void onPlaySucc(String s, String s1) {
                playSucceeded = true;
            }

            @Override
            public void onVideoSizeChanged(String s, int videoWidth, int videoHeight) {
                // The first size report means frames are arriving, so the loading overlay and its
                // spinner are removed.
                loadView.setVisibility(View.GONE);
                loadImage.clearAnimation();
            }

            @Override
            public AuxData onAuxCallback(int i) {
                return null;
            }

            @Override
            public void onCaptureVideoSize(int width, int height) {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onPlayQualityUpdate(String s, int i, double v, double v1) {

            }

            @Override
            public void onPublishQulityUpdate(String s, int i, double v, double v1) {

            }

            @Override
            public void onPublishStop(int i, String s, String s1) {

            }

            @Override
            public void onPublishSucc(String s, String s1, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex) {

            }
        });
    }

    protected void initPhoneStateListener() {
        // Ringing leaves the channel. A later return to idle logs in again, and onLoginChannel
        // then restarts the stream through playStream. Off-hook is not handled, so during a call
        // the channel stays left until idle.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE: {
                        if (isPausedByCall) {
                            isPausedByCall = false;
                            if (zegoAVKit != null) {
                                ZegoUser user = new ZegoUser(UserManager.getUserId(true), UserManager.getNickName());
                                zegoAVKit.loginChannel(user, room.getLiveChannel());
                            }
                        }
                        break;
                    }
                    case TelephonyManager.CALL_STATE_RINGING: {
                        isPausedByCall = true;
                        leaveChannel();
                        break;
                    }
                }
            }
        };

        ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Stops and detaches the stream only when playSucceeded is true, always logs out and clears
     * isLoggedIn, and leaves playSucceeded unchanged.
     */
    private void leaveChannel() {
        if (zegoAVKit == null)
            return;
        if (playSucceeded) {
            zegoAVKit.stopPlayStream(room.getStreamId());
            zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, null);
        }
        zegoAVKit.logoutChannel();
        isLoggedIn = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape swaps the bottom toolbar for the chat container and creates the chat fragment
        // on first use; portrait restores the toolbar. onOrientationChanged also calls this.
        if (isLandscape()) {
            bottomToolbar.setVisibility(View.GONE);
            chatContent.setVisibility(View.VISIBLE);
            initChatFragment();
        } else {
            bottomToolbar.setVisibility(View.VISIBLE);
            chatContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        this.liveListener = presenter;
    }

    /**
     * The chat's full-screen button rotates the screen; sends go to playerListener, and false is
     * returned when no listener is set.
     */
    private ChatSmallFragment.ActionListener chatSmallListener = new ChatSmallFragment.ActionListener() {
        @Override
        public void onFullScreen() {
            toggleOrientation();
        }

        @Override
        public boolean onSend(String message, String source) {
            if (playerListener != null) {
                return playerListener.onChatMessage(message, source);
            }
            return false;
        }
    };

    private void initChatFragment() {
        if (chatSmallFragment == null) {
            chatSmallFragment = ChatSmallFragment.newInstance(room.getChatRoomId());
            chatSmallFragment.setActionListener(chatSmallListener);
            chatSmallFragment.setPresenter(liveListener);
            // Uses the activity's fragment manager to fill chatContent; commitAllowingStateLoss
            // avoids the exception a plain commit throws after the state is saved.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.chatContent, chatSmallFragment).commitAllowingStateLoss();
        }
    }

    private boolean isLandscape() {
        return getActivity().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    public void hideChatKeyboard() {
        if (!isAdded()) {
            return;
        }
        if (!isLandscape())
            return;
        if (chatSmallFragment != null) {
            chatSmallFragment.hideEditPanel();
        }
    }

    public boolean isChatInputShowing() {
        if (!isAdded() || !isLandscape())
            return false;
        if (chatSmallFragment == null)
            return false;
        return chatSmallFragment.isEditVisible();
    }

    /**
     * True whenever the overlay chat cannot be showing: not added, portrait, or no chat fragment
     * yet.
     */
    public boolean isChatHidden() {
        if (!isAdded()) {
            return true;
        }
        if (!isLandscape())
            return true;
        if (chatSmallFragment == null)
            return true;
        return !chatSmallFragment.isChatShowing();
    }

    /**
     * 开关控制面板
     */
    public boolean toggleControls() {
        //不可见
        if (!isAdded()) {
            return false;
        }
        // The new state: a title bar not visible means the controls are hidden now, so this call
        // shows them. Every path returns false.
        boolean controlsVisible = titleLayout.getVisibility() != View.VISIBLE;
        //先取消自动隐藏功能
        getHandler().removeCallbacks(hideControlsTask);
        updateControls(controlsVisible);
        //设置两秒后自动隐藏界面的一些组件
        if (controlsVisible) {
            getHandler().postDelayed(hideControlsTask, 2000);
        }
        return false;
    }

    /**
     * 暂停播放
     */
    public void stopPlayback() {
        // Stops only a running stream and keeps the channel login; playSucceeded is cleared later
        // by onPlayStop.
        if (!playSucceeded)
            return;
        zegoAVKit.stopPlayStream(room.getStreamId());
        zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, null);
    }

    /**
     * 取消自动隐藏
     */
    public void cancelHideControls() {
        getHandler().removeCallbacks(hideControlsTask);
    }

    /**
     * 设置屏幕旋转
     */
    public void toggleOrientation() {
        if (!isAdded()) {
            return;
        }

        // Any orientation other than portrait switches to portrait.
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Host callback for control visibility and chat sends; may be null, and each use checks.
     */
    private PlayerListener playerListener;

    public interface PlayerListener {
        void onControlsVisibilityChanged(boolean isShow);

        boolean onChatMessage(String message, String source);
    }

    public void setLiveListener(PlayerListener listener) {
        playerListener = listener;
    }

    /**
     * 观察聊天室消息
     */
    private Observer<List<ChatRoomMessage>> chatRoomObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            handleMessages(messages);
        }

        // Scans for the first tip message carrying a "livestate" extension. Non-tip messages and
        // tips without the key are skipped.
        public void handleMessages(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            for (ChatRoomMessage message : messages) {
                if (message.getMsgType() != MsgTypeEnum.tip)
                    continue;

                if (message.getRemoteExtension() == null
                        || !message.getRemoteExtension().containsKey("livestate"))
                    continue;

                /**
                 * 直播关闭通知
                 */
                if (TextUtils.equals((String) message.getRemoteExtension().get("livestate"), "1")
                        && message.getSessionId() != null
                        && message.getSessionId().equals(room.chatRoomId)) {
                    onLiveEnded();
                }
                // Only the first livestate tip in a batch is considered, whatever its value.
                break;
            }
        }
    };


    /**
     * Dropped when no overlay chat exists, such as in portrait before the first landscape switch.
     */
    public void showMessage(String message, MessageWrap messageWrap) {
        if (chatSmallFragment != null) {
            chatSmallFragment.appendWrap(message, messageWrap);
        }
    }

    /** The room page turned: the player lays out its toolbar and overlay chat for the new orientation. */
    public void onOrientationChanged() {
        if (!isAdded()) {
            return;
        }
        onConfigurationChanged(getResources().getConfiguration());
    }

    /** Leaves the live channel, so the next playback starts from a fresh login. */
    public void resetPlayer() {
        leaveChannel();
    }

    /** Back closes the overlay chat's panels first; true when it took the press. */
    public boolean onBackPressed() {
        return chatSmallFragment != null && chatSmallFragment.isAdded() && chatSmallFragment.handleBackPressed();
    }

    public void setAutoFinish(boolean isFinish) {
        finishOnDestroy = isFinish;
    }


    private void openLiveWindow() {
        // The application context outlives this fragment, which is being destroyed when this runs.
        FloatingWindowManager.show(getContext().getApplicationContext(), room.getLiveId(), room.getLiveChannel(), room.getStreamId());
    }

    /**
     * 观察聊天室的消息
     *
     * @param register 是否注册
     */
    private void observeChatMessages(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(chatRoomObserver, register);
    }


    /**
     * Marks the live ended so playStream and the floating window stay off, leaves the channel, and
     * shows stopLayout with its finish button.
     */
    private void onLiveEnded() {
        playSucceeded = false;
        isLiveEnded = true;
        leaveChannel();
        stopLayout.setVisibility(View.VISIBLE);
    }
}
