/*
 * Hosts an NGWVideoBox player for the current video of GeniusSchoolVideoActivity and keeps its
 * playback position across pauses and phone calls. onPause saves whether the video was playing and
 * where it was, then pauses; onResume seeks back and restarts only if it had been playing. A
 * call-state listener does the same on ringing and on return to idle, and wasInterrupted stops
 * onPause from overwriting the snapshot taken at ringing. A connectivity receiver is registered on
 * resume and removed on pause, and shows toasts on disconnect or on mobile data. updateView loads
 * the replay URL straight away except on mobile data, where a replay overlay waits for the user's
 * tap.
 */
package com.priroren.stock.fragment.all;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.GeniusSchoolVideoActivity;
import com.priroren.stock.chatroom.view.NGWVideoBox;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.tool.ToastTool;

/***
 * 视频播放fragmetn
 */

public class GeniusSchoolVideoPlayFragment extends Fragment {

    /**
     * Host activity, cast in onAttach; it supplies the video data and handles close and
     * orientation changes.
     */
    private GeniusSchoolVideoActivity activity;
    private NGWVideoBox videoBox;
    private PhoneStateListener phoneListener;
    /**
     * Snapshot taken at ringing or on pause, and restored with seekTo when playback resumes.
     */
    private int savedPosition = 0;
    private boolean wasPlaying = false;
    private View replayView, tipView;
    private View replayButton;
    /**
     * Once the replay button has been tapped, updateView loads the URL even on mobile data instead
     * of showing the overlay again.
     */
    private boolean replayClicked = false;

    //网络连接情况广播
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the current network state rather than the intent's extras, so each
            // connectivity broadcast reports the state at the moment it is received.
            boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
            if (!isNetworkAvailable) {
                ToastTool.showToast("网络连接已断开");
            } else {
                if (NetworkUtils.isMobileNetwork()) {
                    ToastTool.showToast("正在使用移动网络");
                }
            }
        }
    };


    /**
     * Set at ringing and cleared at idle; while it is set, onPause keeps the ringing snapshot,
     * because the paused player would otherwise report not playing and the video would not resume.
     */
    private boolean wasInterrupted = false;

    /***
     * 监听手机状态
     */
    protected void listenPhoneState() {
        // Needs getActivity to be non-null, hence it is called from onAttach. OFFHOOK does
        // nothing, so an answered call leaves the video paused until idle. An outgoing call goes
        // from idle to offhook without ringing, so playback is not touched.
        phoneListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (wasInterrupted) {
                            wasInterrupted = false;
                            if (videoBox != null && wasPlaying) {
                                // Example: ringing while playing at position X pauses the video;
                                // on hang-up it seeks to X and starts again. If the video was
                                // already paused at ringing, it stays paused.
                                videoBox.getVideoView().seekTo(savedPosition);
                                videoBox.getVideoView().start();
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        wasInterrupted = true;
                        if (videoBox != null) {
                            wasPlaying = videoBox.getVideoView().isPlaying();
                            savedPosition = videoBox.getVideoView().getCurrentPosition();
                            videoBox.getVideoView().pause();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        break;
                }
            }
        };
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // This listener is removed in onDestroy with LISTEN_NONE.
        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Clearing wasPlaying keeps onResume from restarting the stopped video.
     */
    public void resetPlayback() {
        stopVideo();
        savedPosition = 0;
        wasPlaying = false;
    }

    /**
     * Does nothing until the view exists. In any orientation other than portrait, the video fills
     * the parent on all four sides; in portrait it is full width and wraps its height, anchored
     * top-left. The orientation is read from the current configuration, so this should be called
     * after a rotation.
     */
    public void adjustVideoLayout() {
        if (videoBox == null || videoBox.getVideoView() == null) {
            return;
        }

        RelativeLayout.LayoutParams params;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            videoBox.getVideoView().setLayoutParams(params);
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            videoBox.getVideoView().setLayoutParams(params);
        }
    }

    /**
     * Calls must alternate, as in onResume and onPause; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private void registerNetworkReceiver(boolean isRegister) {
        if (isRegister) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(networkReceiver, filter);
        } else {
            getContext().unregisterReceiver(networkReceiver);
        }
    }

    private void setReplayVisible(boolean isVisible) {
        // Does nothing if the fragment is detached or its view has not been created.
        if (isAdded() && replayView != null) {
            replayView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void stopVideo() {
        if (videoBox != null) {
            videoBox.stopVideo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GeniusSchoolVideoActivity) getActivity();
        listenPhoneState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tips layout is hidden from the start; the replay overlay and its button both live
        // inside the video box.
        View view = inflater.inflate(R.layout.view_youke_video, container, false);
        videoBox = (NGWVideoBox) view.findViewById(R.id.video_box);
        replayView = videoBox.findViewById(R.id.layout_replay_tips);
        tipView = videoBox.findViewById(R.id.tips_layout);
        tipView.setVisibility(View.GONE);
        replayButton = videoBox.findViewById(R.id.btn_play_replay);

        // Share does nothing, close acts as a back press, and the box's back button toggles the
        // host's orientation.
        videoBox.setVideoBoxListener(new NGWVideoBox.VideoBoxListener() {
            @Override
            public void onShareClick() {
            }

            @Override
            public void onCloseClick() {
                activity.onBackPressed();
            }

            @Override
            public void onBackClick() {
                activity.toggleOrientation();
            }
        });

        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag first means a later updateView skips the mobile-data overlay.
                replayClicked = true;
                setReplayVisible(false);
                videoBox.setVideoPath(activity.getVideoData().getReplayUrl());
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and unregisters the call listener so it no longer acts on this fragment
        // after destruction.
        if (videoBox != null && videoBox.getVideoView() != null) {
            videoBox.getVideoView().stopPlayback();
        }
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        registerNetworkReceiver(false);
        if (videoBox != null) {
            // During a call the snapshot from ringing is kept; otherwise the player's current
            // state is saved before pausing.
            if (!wasInterrupted) {
                wasPlaying = videoBox.getVideoView().isPlaying();
                savedPosition = videoBox.getVideoView().getCurrentPosition();
            }

            videoBox.getVideoView().pause();
            videoBox.showLoading(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver(true);
        // Resumes only if the video was playing when saved; postInvalidate asks for the box to be
        // redrawn.
        if (videoBox != null && wasPlaying) {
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
     * Returns early when the fragment is not attached or there is no video data yet. On mobile
     * data, before any replay tap, only the overlay is shown; on any other network the replay URL
     * is loaded at once.
     */
    public void updateView() {
        if (!isAdded()) {
            return;
        }
        if (activity.getVideoData() == null) {
            return;
        }
        videoBox.setVideoTitle(activity.getVideoData().getTitle());
        if (NetworkUtils.isMobileNetwork() && !replayClicked) {
            //显示移动网络提示
            setReplayVisible(true);
        } else {
            videoBox.setVideoPath(activity.getVideoData().getReplayUrl());
        }
    }
}
