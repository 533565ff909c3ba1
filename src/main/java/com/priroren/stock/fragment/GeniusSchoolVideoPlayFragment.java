/*
 * Plays the video chosen in GeniusSchoolVideoActivity inside an NGWVideoBox. On a mobile network
 * it holds playback behind a confirmation layout until the user taps its button, and that consent
 * then lasts for the fragment's life. The position and playing state are saved in wasPlaying and
 * position both when the fragment pauses and when a call rings, and restored on resume or when the
 * call ends. The connectivity receiver is registered in onResume and removed in onPause. The
 * phone-state listener is registered in onAttach and removed in onDestroy.
 */
package com.priroren.stock.fragment;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.GeniusSchoolVideoActivity;
import com.priroren.stock.chatroom.view.NGWVideoBox;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.ToastTool;

/**
 * 视频播放界面
 */
public class GeniusSchoolVideoPlayFragment extends Fragment {


    private NGWVideoBox videoBox;
    private GeniusSchoolVideoActivity activity;
    /**
     * Playback position in milliseconds, shared by the pause/resume and incoming-call paths.
     * resetPlayback sets it back to 0.
     */
    private int position = 0;
    /**
     * Whether the video was playing at the last save. It decides whether resume or the end of a
     * call restarts playback.
     */
    private boolean wasPlaying = false;
    /** 用户已确认在移动网络下播放 */
    private boolean tuHaoPlaying = false;

    private View addButton;
    private View tuHaoLayout;
    private View tuHaoButton;
    private PhoneStateListener phoneListener;
    /** 注册/注销网络监听 */
    private void registerNetworkReceiver(boolean isRegister){
        if (isRegister){
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Connectivity changes only show toasts. They neither pause nor start the video.
            getContext().registerReceiver(networkReceiver,filter);
        } else {
            // Unregistering a receiver that is not registered throws, so calls must alternate as
            // they do in onResume and onPause.
            getContext().unregisterReceiver(networkReceiver);
        }
    }
    /** 网络监听 */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!NetworkUtil.isNetworkAvailable()){
                //没有网络
                ToastTool.showToast("网络连接已断开");
            } else {
                if (NetworkUtil.isMobileNetwork()){
                    ToastTool.showToast("正在使用移动网络");
                }
            }
        }
    };
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast right away, so the host must be GeniusSchoolVideoActivity. The phone listener is
        // also registered here because it needs the activity's TelephonyManager.
        activity = (GeniusSchoolVideoActivity)getActivity();

        registerPhoneListener();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_play_fragment,container,false);
        videoBox = (NGWVideoBox) view.findViewById(R.id.videoBox);
        //移动网络播放提示view
        tuHaoLayout = videoBox.findViewById(R.id.tuHaoLayout);
        addButton = videoBox.findViewById(R.id.addButton);
        addButton.setVisibility(View.GONE);
        tuHaoButton = videoBox.findViewById(R.id.tuHaoBtn);
        videoBox.setVideoBoxListener(new NGWVideoBox.VideoBoxListener() {
            @Override
            public void onBackClick() {//返回
                // Back and rank buttons in the player are passed on to the activity. Close does
                // nothing.
                activity.onBackPressed();
            }

            @Override
            public void onCloseClick() {

            }

            @Override
            public void onRankClick() {
                activity.showRankList();
            }
        });
        tuHaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击播放
                // Records consent before playing, so later refreshVideo calls on a mobile network
                // play straight away without showing the prompt again.
                tuHaoPlaying = true;
                setTuHaoLayoutVisible(false);
                // Plays the replay URL of whatever video the activity currently holds.
                videoBox.play(activity.getVideoInfo().getReplayUrl());
            }
        });
        return view;
    }

    /** 设置移动网络播放提示layout可见性 */
    private void setTuHaoLayoutVisible(boolean isVisible){
        // Guards against calls before onCreateView or after the fragment is detached.
        if (!isAdded() || tuHaoLayout == null) return;
        tuHaoLayout.setVisibility(isVisible? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the activity when its video info changes. It does nothing until the fragment is
     * added and the activity has video info.
     */
    public void refreshVideo(){
        if (!isAdded()) return;
        if (activity.getVideoInfo() == null) return;
        //刷新视频
        videoBox.setVideoTitle(activity.getVideoInfo().getTitle());
            //移动网络下需用户确认后才播放
            if (!NetworkUtil.isMobileNetwork()||tuHaoPlaying) {
                // Plays at once on a non-mobile network or after consent. Otherwise it only shows
                // the prompt, and playback waits for tuHaoButton.
                videoBox.play(activity.getVideoInfo().getReplayUrl());
            } else {
                setTuHaoLayoutVisible(true);
            }
    }

    private void releaseVideoBox(){
        if (videoBox != null){
            videoBox.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver(true);
        // Restarts only if the video was playing when onPause saved the state. A video the user
        // had paused stays paused.
        if(videoBox != null&&wasPlaying){
            videoBox.getVideoView().seekTo(position);
            videoBox.getVideoView().start();
            videoBox.postInvalidate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver first so no network toasts appear while the fragment is in the
        // background.
        registerNetworkReceiver(false);

        if(videoBox != null){
            //记录状态
            wasPlaying = videoBox.getVideoView().isPlaying();
            position = videoBox.getVideoView().getCurrentPosition();
            videoBox.getVideoView().pause();
            // Marks the box as paused as well as the VideoView, so the box's own paused state
            // matches the stopped video.
            videoBox.setPaused(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(videoBox != null&&videoBox.getVideoView() != null){
            // Stops the VideoView's playback before the fragment goes away.
            videoBox.getVideoView().stopPlayback();
        }
        TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Service.TELEPHONY_SERVICE);
        // LISTEN_NONE removes the listener added in registerPhoneListener, so call events stop
        // reaching this destroyed fragment.
        tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Releases the video box and forgets the saved position and playing state, so a later resume
     * will not try to continue the old video.
     */
    public void resetPlayback() {
        releaseVideoBox();
        position = 0;
        wasPlaying = false;
    }


    //////////////////////////////////////////
    //phoneListener
    private boolean pausedByCall = false;

    protected void registerPhoneListener() {

        phoneListener = new PhoneStateListener() {

            @Override

            public void onCallStateChanged(int state, String incomingNumber) {

                super.onCallStateChanged(state, incomingNumber);

                switch (state) {

                    case TelephonyManager.CALL_STATE_IDLE://空闲

                        if (pausedByCall) {
                            pausedByCall = false;
                            // 恢复来电前的播放
                            if (videoBox != null && wasPlaying) {
                                // Seeks back to the position saved on ringing before starting, so
                                // playback continues where the call interrupted it.
                                videoBox.getVideoView().seekTo(position);
                                videoBox.getVideoView().start();
                            }

                        }

                        break;

                    case TelephonyManager.CALL_STATE_RINGING://响铃

                        pausedByCall = true;
                        // 来电时暂停
                        if (videoBox != null) {
                            //记录状态
                            wasPlaying = videoBox.getVideoView().isPlaying();
                            position = videoBox.getVideoView().getCurrentPosition();
                            videoBox.getVideoView().pause();
                        }
                        break;

                    // Other states, such as off-hook, leave the video as it is. It stays paused
                    // through the call until the phone returns to idle.
                    default:

                        break;

                }

            }

        };

        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Service.TELEPHONY_SERVICE);

        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Resizes the VideoView for the current orientation. Portrait uses full width and wrapped
     * height pinned to the top left. Landscape fills the parent and is pinned to all four edges.
     */
    public void updateLayoutForOrientation() {
        if(videoBox != null&&videoBox.getVideoView() != null){
            int currentOrientation=this.getResources().getConfiguration().orientation;
            //竖屏
            if(currentOrientation==Configuration.ORIENTATION_PORTRAIT){
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                videoBox.getVideoView().setLayoutParams(params);
            }else{
                //横屏
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                videoBox.getVideoView().setLayoutParams(params);
            }
        }
    }

}
