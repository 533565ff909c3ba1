/*
 * Wraps an NGWVideoBox player and keeps playback going across interruptions. onPause saves the
 * position and the playing flag, onResume seeks back and restarts if it was playing, and a
 * phone-state listener does the same around a ringing call. The host TapedActivity calls
 * updateView once the video is known. On a non-mobile network this loads the replay URL; on a
 * mobile network it shows an overlay until the user taps replay. A connectivity receiver,
 * registered from onResume to onPause, shows a toast on disconnects and on switching to mobile
 * data.
 */
package com.priroren.stock.chatroom.ui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.view.NGWVideoBox;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.ToastTool;

/**
 * 视频播放器
 */
public class VideoPlayFragment extends Fragment {

    private TapedActivity activity;
    private NGWVideoBox videoBox;
    //保存播放器的当前播放进度
    private int savedPosition = 0;
    //保存播放器的当前播放状态
    private boolean wasPlaying = false;
    // 移动网络请求过播放
    private boolean replayRequested = false;

    // 移动网络提示
    private View noPermissionView;
    // 重新播放
    private View replayButton;

    // 网络变化时的广播
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        // A lost connection takes precedence; only a connected mobile network gets the second
        // toast.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtils.isNetworkConnected()) {
                ToastTool.showToast("网络连接已断开");
            } else if (NetworkUtils.isMobileNetwork()) {
                ToastTool.showToast("正在使用移动网络");
            }
        }
    };


    // 广播listener
    private void registerNetworkReceiver(boolean registered) {
        // Must be called in matched pairs, register in onResume and unregister in onPause, since
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        if (registered) {
            IntentFilter intentFilter = new IntentFilter();
            // Registered on the context, so the system's connectivity broadcasts are received.
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            getContext().registerReceiver(networkReceiver, intentFilter);

        } else {
            getContext().unregisterReceiver(networkReceiver);
        }

    }

    /**
     * Created by listenPhoneState from onAttach and removed in onDestroy with LISTEN_NONE.
     */
    private PhoneStateListener phoneStateListener; //电话来时中断的播放监听器

    /**
     * Set when the phone rings and cleared on the next idle state. onPause also reads it, so a
     * video paused by a call still counts as playing.
     */
    private boolean interruptedByCall = false; // 播放视频时是否被电话暂停过



    /**
     * Skipped once the fragment is detached, so late callbacks do not touch its views.
     */
    private void setNoPermissionVisible(boolean visible) {
        if (!isAdded()) return;
        if (noPermissionView != null) {
            noPermissionView.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    /**
     * 停止播放
     */
    private void stopVideo() {
        if (videoBox != null) {
            videoBox.stopVideo();

        }
    }

    /**
     * 监听电话状态，做中断播放或继续播放
     */
    protected void listenPhoneState() {
        // Only the idle and ringing states are handled, so an answered call leaves the video
        // paused until the state returns to idle.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE: //正常状态
                        //可以播放的时候
                        if (interruptedByCall) {
                            // Cleared first, so a second idle event does not seek again.
                            interruptedByCall = false;
                            //说明之前正在播放
                            if (videoBox != null && wasPlaying) {
                                //恢复之前的进度
                                videoBox.getVideoView().seekTo(savedPosition);
                                videoBox.getVideoView().start();
                            }
                        }

                        break;
                    case TelephonyManager.CALL_STATE_RINGING://响铃
                        //不能播放
                        interruptedByCall = true;
                        if (videoBox != null) {
                            // wasPlaying and savedPosition are overwritten here, so a ring while
                            // paused records not-playing and the next idle state will not restart
                            // the video.
                            wasPlaying = videoBox.getVideoView().isPlaying();
                            //保存播放器的当前的进度
                            savedPosition = videoBox.getVideoView().getCurrentPosition();
                            videoBox.getVideoView().pause();
                        }

                        break;
                }
            }
        };


        /**获取系统服务。TELEPHONY_SERVICE电话服务*/
        //获取电话的管理者
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (TapedActivity) getActivity();
        // The listener is registered as soon as the fragment attaches, before any view exists,
        // which is why it checks videoBox for null.
        listenPhoneState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ngw_video_play_fragment, container, false);
        videoBox = (NGWVideoBox) view.findViewById(R.id.videoBox);

        noPermissionView = videoBox.findViewById(R.id.noPermission);
        replayButton = videoBox.findViewById(R.id.replay);


        videoBox.setVideoBoxListener(new NGWVideoBox.VideoBoxListener() {
            @Override
            public void onShareClick() {
                boolean canShare = activity.getVideoEntity().getShare() != null && activity.getVideoEntity().getShare().size() > 0
                        && activity.getVideoEntity().getShare().get(0) != null;
                if (!canShare) return;
            }

            @Override
            public void onBackClick() {
                // The player's back icon toggles the orientation; leaving the screen goes through
                // onCloseClick.
                activity.toggleOrientation();
            }

            @Override
            public void onCloseClick() {
                activity.onBackPressed();
            }
        });

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the mobile-network prompt as accepted, so later updateView calls load the
                // URL instead of showing the overlay again.
                replayRequested = true;
                setNoPermissionVisible(false);
                videoBox.setVideoPath(activity.getVideoEntity().getReplayurl());
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped only when the player view exists, but the call listener is always
        // unregistered.
        if(videoBox!=null&&videoBox.getVideoView()!=null)
        videoBox.getVideoView().stopPlayback();
        //取消电话状态监听
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The receiver is removed first so no network toasts appear while the screen is in the
        // background.
        registerNetworkReceiver(false);
        // Example: a call rang while playing at position 42000, so wasPlaying is true and the
        // video is already paused. isPlaying is now false, but the call term keeps wasPlaying
        // true, so onResume restarts playback from 42000.
        if (videoBox != null) {
            // Saves playing state and position so onResume can continue; if it wasn't playing
            // (and wasn't paused by a ringing call), onResume leaves it paused.
            wasPlaying = videoBox.getVideoView().isPlaying() || (interruptedByCall && wasPlaying);
            //保存播放器的当前的进度
            savedPosition = videoBox.getVideoView().getCurrentPosition();
            videoBox.getVideoView().pause();
            //显示Loading
            videoBox.showLoading(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver(true);
        // Restarts only if the last save recorded playing, so a video the user paused stays
        // paused.
        if (videoBox != null && wasPlaying) {
            //恢复之前的进度
            videoBox.getVideoView().seekTo(savedPosition);
            videoBox.getVideoView().start();
            videoBox.postInvalidate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 跟随配置
     */
    public void applyLayout() {
        // Does nothing before onCreateView has bound the player.
        if (videoBox == null || videoBox.getVideoView() == null) return;
        // Uses the same sizing rules as TapedActivity.rotateView, applied to the inner video view.
        int ogi = getResources().getConfiguration().orientation;
        RelativeLayout.LayoutParams params;
        //竖屏
        if (ogi == Configuration.ORIENTATION_PORTRAIT) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            videoBox.getVideoView().setLayoutParams(params);
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoBox.getVideoView().setLayoutParams(params);
        }
    }

    /**
     * 更新 视频状态
     */
    public void updateView() {
        if (!isAdded()) return;
        if (activity.getVideoEntity() == null) return;
        videoBox.setVideoTitle(activity.getVideoEntity().getTitle());
        // On mobile data the URL is not loaded until the replay button sets replayRequested, and
        // the share button is set only on the loading path.
        if (NetworkUtils.isMobileNetwork() && !replayRequested) {
            // 当前移动网络
            setNoPermissionVisible(true);
        } else {
            videoBox.setVideoPath(activity.getVideoEntity().getReplayurl());


            // Sharing is enabled only when the share list has a non-null first entry.
            boolean canShare = activity.getVideoEntity().getShare() != null && activity.getVideoEntity().getShare().size() > 0
                    && activity.getVideoEntity().getShare().get(0) != null;
            videoBox.setShareButton(canShare);

        }
    }

    /**
     * Called when a new intent opens a different video. Clearing the position and the playing flag
     * means onResume does not restart the previous video or jump to its position.
     */
    public void resetPlayback() {
        stopVideo();
        savedPosition = 0;
        wasPlaying = false;
    }

    public void showNoPermissionToast() {
        ToastTool.showToast("您没有权限查看此视频内容");
    }
}
