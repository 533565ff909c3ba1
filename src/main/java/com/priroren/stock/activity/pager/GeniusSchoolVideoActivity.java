/*
 * Hosts a play fragment and a content fragment for one video, both found by id in the layout after
 * super.onCreate. Replies to request 425 go to the content fragment. A new intent for a different
 * video resets playback, and an orientation change lays out the player view again. updateUi hides
 * the action button for the video's own user and shows it for others, once both videoEntity and
 * the button exist.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.ui.HKUSVideoAbstractActivity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.all.GeniusSchoolVideoContentFragment;
import com.priroren.stock.fragment.all.GeniusSchoolVideoPlayFragment;
import com.priroren.stock.util.StatusBarUtil;

/**
 * 天才少年学堂视频播放/内容页面
 */

public class GeniusSchoolVideoActivity extends HKUSVideoAbstractActivity {
    private GeniusSchoolVideoPlayFragment playFragment;
    private GeniusSchoolVideoContentFragment contentFragment;
    private Button activity_btn;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_genius_school_play);
    }

    @Override
    protected void refreshData() {
    }

    private void bindActionButton() {
        // Retries every 50 ms on the main handler until findViewById returns the button. Until
        // then updateUi ignores the button.
        this.activity_btn = (Button) findViewById(R.id.activity_btn);
        if (activity_btn == null){
            // the button may not be attached yet; retry shortly
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindActionButton();
                }
            },50);
        }
    }

    @Override
    protected void updateViewData(int requestCode, String content) {
        super.updateViewData(requestCode, content);

        // An empty reply is dropped before any routing.
        if (TextUtils.isEmpty(content))
            return;
        // Only code 425 is forwarded, and only when the content fragment was found.
        if (requestCode == 425) {
            if (contentFragment != null) {
                contentFragment.updateViewData(requestCode, content);
            }
            return;
        }
    }

    @Override
    public void netChanged(boolean conn) {

    }

    @Override
    public void rotateView(View view) {
        int orientation = getResources().getConfiguration().orientation;
        // In portrait the view takes full width, takes its height from its content and is pinned
        // to the top-left. Otherwise it fills the parent on all four sides.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            view.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            view.setLayoutParams(params);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the base class reports the same video, playback continues untouched.
        if (isSameVideo()) {
            return;
        }
        if (playFragment != null) {
            playFragment.resetPlayback();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        StatusBarUtil.applyImmersiveStyle(this);

        playFragment = (GeniusSchoolVideoPlayFragment) getSupportFragmentManager().findFragmentById(R.id.video_play_fragment);
        contentFragment = (GeniusSchoolVideoContentFragment) getSupportFragmentManager().findFragmentById(R.id.video_content_fragment);

        bindActionButton();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Without the play fragment there is nothing to lay out again. Otherwise its root view
        // gets new params for the new orientation before the fragment adjusts its video layout.
        if (playFragment == null) {
            return;
        }
        rotateView(playFragment.getView());
        playFragment.adjustVideoLayout();
    }

    @Override
    protected void initPlayer() {
        // Closes dialog 0, refreshes the play fragment, then applies the button visibility again.
        closeDialog(0);
        if (playFragment != null) {
            playFragment.updateView();
        }
        updateUi();
    }

    @Override
    protected void handleBackNavigation() {
        finish();
    }

    @Override
    protected void updateUi() {
        if (null == videoEntity || null == activity_btn) {
            return;
        }
        // The button is hidden when the video's user id belongs to the current user, and shown
        // otherwise.
        if (UserSession.isCurrentUser(videoEntity.getUserId())) {
            this.activity_btn.setVisibility(View.GONE);
        } else {
            this.activity_btn.setVisibility(View.VISIBLE);
        }
    }
}
