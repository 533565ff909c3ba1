/*
 * Runs a video screen from three Intent extras (liveId, videoId and userId) by asking LiveManager
 * for video info and for the user's course list. updateViewData dispatches each reply by request
 * id. Reply 387 fills videoEntity and leads to onVideoLoaded, onVideoUnavailable, or an error
 * toast and finish; reply 389 fills courseList. Reply 68 stores a relation value, and reply 46
 * shows its message and asks for 68 again. onNewIntent compares the new extras with the previous
 * ones and re-requests only what changed, sending a leave record for the current entity before
 * switching videos.
 */
package com.priroren.stock.chatroom.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.LiveParseUtil;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.Course;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.FriendData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.UserResponseResolver;
import com.priroren.stock.watchlist.WatchlistUtils;
import com.priroren.stock.tool.ToastTool;

import java.util.List;

public abstract class VideoAbstractActivity extends SystemBasicShareActivity {

	protected VideoEntity videoEntity ;
	/**
	 * Wrapper of the last 387 reply; its code selects the branch in updateViewData.
	 */
	protected CommResponse<VideoEntity> videoResponse ;
	protected String videoId;
	protected String liveId;
	protected String userId;
	protected String prevVideoId;
	protected String prevLiveId;//上一个的liveId
	protected String prevUserId;//上一个的UserId
	/**
	 * Relation from the latest 68 reply, "0" before any arrives; it is passed to the watchlist
	 * toggle and copied into videoEntity.
	 */
	protected String relation = "0";
	/**
	 * Null until a 389 reply parses; a reply that fails to parse leaves the previous list in
	 * place.
	 */
	protected List<Course> courseList;
	private Handler mainHandler;
	/**
	 * Set true after any 387 reply, including the branch that finishes the activity.
	 */
	protected boolean dataLoaded = false;

	private boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * The extra keys "liveId", "videoId" and "userId" must match readIntentExtras.
	 * FLAG_ACTIVITY_SINGLE_TOP sends a repeat launch to onNewIntent of an instance already on top.
	 */
	public static void launchVideo(
			Context context,
			String videoId,
			String liveId,
			String userId,
			Class<? extends Activity> clazz
	) {
		Intent intent = new Intent(context, clazz);
		intent.putExtra("liveId", liveId);
		intent.putExtra("videoId", videoId);
		intent.putExtra("userId", userId);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	public boolean exitFullscreenIfLandscape() {
		boolean isLandscape = isLandscape();
		if(isLandscape) {
			toggleOrientation();
		}
		return isLandscape;
	}


	public List<Course> getCourseList() {
		return courseList;
	}

	public Handler getMainHandler()
	{
		return mainHandler;
	}

	public String getLiveId() {
		return liveId;
	}

	public String getLiveUserId() {
		return userId;
	}

	public VideoEntity getVideoEntity() {
		return videoEntity;
	}

	public String getVideoId() {
		return videoId;
	}

	protected boolean isSameUser()
	{
		// Null-safe comparison: two null user ids count as the same user, so no course reload
		// happens.
		return TextUtils.equals(prevUserId, userId);
	}

	protected boolean isSameVideo()
	{
		// Both ids must match, so a changed liveId alone is enough to reload the video info.
		return TextUtils.equals(prevLiveId, liveId) && TextUtils.equals(prevVideoId, videoId);
	}

	/**
	 * Requires videoEntity to be non-null because it reads the message from it; a null message
	 * shows as the text "null".
	 */
	protected void showErrorAndFinish() {
		ToastTool.showToast("" + videoEntity.getMessage());
		finish();
	}

	protected void requestVideoData() {
		// Issues both requests together at start; onNewIntent issues each one separately, only
		// when its input changed.
		LiveManager.requestVideoInfo(this, videoId, liveId);
		LiveManager.requestCourseList(this, userId);
	}

	public void toggleOrientation() {
		// 判断当前屏幕方向
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			// 全屏
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(params);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// 取消全屏
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(params);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	protected void readIntentExtras()
	{
		// Old values are saved before reading so that isSameUser and isSameVideo can compare old
		// with new; on the first call the saved values are all null.
		prevLiveId = liveId;
		prevUserId = userId;
		prevVideoId = videoId;

		liveId = getIntent().getStringExtra("liveId");
		userId = getIntent().getStringExtra("userId");
		videoId = getIntent().getStringExtra("videoId");
	}

	@Override
	public void onBackPressed() {
		if (exitFullscreenIfLandscape()) {
			return;
		}
		// onBackAction is reached only when the screen is already in portrait.
		onBackAction();
	}

	protected abstract void onVideoLoaded();

	protected abstract void onCourseListLoaded();

	protected abstract void onBackAction();

	protected abstract void onVideoUnavailable();

	protected abstract void refreshViews();

	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_question:
				if(videoEntity == null){
					return;
				}
                WatchlistUtils.toggleWatchlist(relation,videoEntity.getUserId());
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mainHandler = new Handler(getMainLooper());
		// The extras are read before requestVideoData uses them.
		readIntentExtras();
		requestVideoData();
	}

	@Override
	protected void onDestroy() {
		if (videoEntity != null) {
			// Leave record for the video being shown; the same call runs in onNewIntent before the
			// screen switches videos.
			LiveManager.requestRecordLogLeave(this, videoEntity.getStreamId(), videoEntity.getMainId(), "2");
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new Intent, which readIntentExtras reads from.
		setIntent(intent);
		readIntentExtras();
		// Example: the same userId with a new videoId skips the course request, then logs leave
		// for the old entity and requests the new video info.
		if (!isSameUser()) {
			LiveManager.requestCourseList(this, userId);
		}

		if (!isSameVideo()) {
			if (videoEntity != null) {
				LiveManager.requestRecordLogLeave(this, videoEntity.getStreamId(), videoEntity.getMainId(), "2");
			}
			LiveManager.requestVideoInfo(this, videoId, liveId);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests relation 68 for the current user on every resume, so the 68 branch refreshes
		// the relation each time the screen returns.
		ScreenRouter.requestOperate(68, "", this.userId);
	}

	public void rotateView(View videoView) {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					(int) (230 * getResources().getDisplayMetrics().density));
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			videoView.setLayoutParams(params);
		} else {
			RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			p2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			p2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			p2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			videoView.setLayoutParams(p2);
		}
	}

	@Override
	protected void updateViewData(int requestId, String result) {

		if (TextUtils.isEmpty(result)) {
			return;
		}

		if (requestId == 387) {
			videoResponse = LiveParseUtil.parseVideoInfo(result);
			// videoEntity is taken from the reply before the code check, so on the error branch it
			// holds the data that showErrorAndFinish reads its message from.
			videoEntity = videoResponse.getData();
			// Codes 0 and -1 both refresh the views; any other code shows the message and closes
			// the screen.
			if (videoResponse.getCode() == 0) {
				onVideoLoaded();
				refreshViews();
			} else if (videoResponse.getCode() == -1) {
				onVideoUnavailable();
				refreshViews();
			} else {
				showErrorAndFinish();
			}
			dataLoaded = true;
		} else if(requestId == 46){
            UserData data = UserResponseResolver.parseLoginResponse(result);
            if(data == null){
                return ;
            }
            ToastTool.showToast(data.getMessage());
            // Requests the relation again after the message, so the 68 branch stores the updated
            // relation.
            ScreenRouter.requestOperate(68, "", this.userId);
        }else if(requestId == 68){
            FriendData data = UserResponseResolver.parseFriendRelation(result);
            if (data == null) {
                return;
            }
            this.relation = data.getRelation();
            if (videoEntity != null) {
                // Copies the relation into the entity's isWatcher field, so views reading the
                // entity see the same value.
                videoEntity.setIsWatcher(relation);
            }
            refreshViews();
        }else if (requestId == 389) {
			CommResponse<List<Course>> response = LiveParseUtil.parseCourses(result);
			if (response != null) {
				courseList = response.getData();
			}
			// Called even when parsing failed, in which case courseList is left unchanged.
			onCourseListLoaded();
		}
	}
}
