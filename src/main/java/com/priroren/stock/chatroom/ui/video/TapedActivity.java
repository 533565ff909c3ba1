/*
 * Runs the on-demand video detail screen. It takes the callbacks from VideoAbstractActivity (video
 * loaded, video unavailable, course list loaded) and passes the results to the two fragments
 * declared in the layout: the player and the content list. Both video callbacks copy the watcher
 * relation from videoEntity, refresh the content header, request the related videos and then
 * redraw the follow button. Responses with tag 396 go to the content fragment. On orientation
 * changes, both the player's root view and its inner video view are resized.
 */
package com.priroren.stock.chatroom.ui.video;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.priroren.stock.chatroom.ui.VideoAbstractActivity;
import com.priroren.stock.chatroom.window.FloatWindowManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.R;

/**
 * 点播详情
 */
public class TapedActivity extends VideoAbstractActivity {


    private VideoPlayFragment videoPlayFragment;
    private TapedContentFragment contentFragment;
    //关注按钮
    private Button followButton;

    /**
     * Looks up the follow button. If it is not yet in the view hierarchy, the lookup is retried
     * every 50 ms on the main handler until findViewById finds it; until then refreshViews does
     * nothing.
     */
    private void bindFollowButton() {
        followButton = (Button) findViewById(R.id.btn_follow);
        if (followButton == null) {
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindFollowButton();
                }
            }, 50);
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_courses_play_back);
    }

    @Override
    protected void updateViewData(int tag, String jsonData) {
        super.updateViewData(tag, jsonData);
        // Null or empty payloads are dropped before dispatch, so the content fragment never parses
        // an empty response.
        if (TextUtils.isEmpty(jsonData)) return;
        switch (tag) {
            case 396:
                if (contentFragment != null) {
                    contentFragment.updateViewData(tag, jsonData);
                }
                break;
        }
    }

    @Override
    protected void onVideoLoaded() {
        closeDialog(0);
        // refreshViews reads relation, so it must be set before refreshViews runs at the end of
        // this method.
        this.relation = videoEntity.getIsWatcher();

        // 加载视频地址
        if (videoPlayFragment != null) {
            videoPlayFragment.updateView();
        }

        if (contentFragment != null) {
            contentFragment.updateRoomHeader();
        }
        if (contentFragment != null) {
            contentFragment.requestVideos();
        }

        // 显示 关注
        refreshViews();

    }

    @Override
    protected void onCourseListLoaded() {
        if (contentFragment != null) {
            contentFragment.updateVideoList();
        }
    }

    @Override
    protected void onBackAction() {
        finish();
    }

    @Override
    protected void onVideoUnavailable() {
        // Same steps as onVideoLoaded, except the player only shows a no-permission toast and does
        // not load a URL.
        closeDialog(0);
        this.relation = videoEntity.getIsWatcher();
        if (videoPlayFragment != null) {
            videoPlayFragment.showNoPermissionToast();
        }

        if (contentFragment != null) {
            contentFragment.updateRoomHeader();
        }
        if (contentFragment != null) {
            contentFragment.requestVideos();
        }

        // 显示 关注
        refreshViews();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This instance is reused for the new intent. The player is reset only when isSameVideo
        // returns false, so reopening the current video keeps its saved position.
        if (!isSameVideo()) {
            if (videoPlayFragment != null) {
                videoPlayFragment.resetPlayback();
            }
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void netChanged(boolean isNetConnected) {
    }

    @Override
    protected void refreshViews() {
        // 显示 关注

        if (videoEntity == null) return;
        if (followButton == null) return;


        // The button is hidden when the video's owner is the logged-in user.
        if (!UserSession.isCurrentUser(videoEntity.getUserId())) {
            followButton.setVisibility(View.VISIBLE);
            // Relation values "1" and "2" both count as already followed. Any other value,
            // including null, shows the follow prompt.
            if ("1".equals(relation) || "2".equals(relation)) {
                followButton.setText("已经关注");
                followButton.setTextColor(getResources().getColor(R.color.color_cccccc));
                followButton.setBackgroundResource(R.drawable.bg_60_height_50);
            } else {
                followButton.setText("关注播主");
                followButton.setTextColor(getResources().getColor(R.color.white));
                followButton.setBackgroundResource(R.drawable.follow_bt);
            }
        } else {
            followButton.setVisibility(View.GONE);

        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayFragment == null) return;
        // rotateView resizes the fragment's root view, then applyLayout resizes the video view
        // inside it, so both match the new orientation.
        rotateView(videoPlayFragment.getView());
        videoPlayFragment.applyLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatWindowManager.prepareFloatWindow(getApplicationContext());
        // The fragments come from the layout rather than being created here, so these casts fail
        // if the layout ids point to fragments of other types.
        videoPlayFragment = (VideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.video_holder_fragment);
        contentFragment = (TapedContentFragment) getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        bindFollowButton();
    }


    @Override
    public void rotateView(View view) {
        // Portrait: full width, height wraps the content, pinned top-left. Any other orientation:
        // fills the parent on all four sides.
        int ogi = getResources().getConfiguration().orientation;
        RelativeLayout.LayoutParams params;
        //竖屏
        if (ogi == Configuration.ORIENTATION_PORTRAIT) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            view.setLayoutParams(params);
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            view.setLayoutParams(params);
        }
    }
}
