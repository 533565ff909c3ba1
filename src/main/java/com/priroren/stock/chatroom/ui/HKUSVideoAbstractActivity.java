/*
 * Drives a section video screen by reading a section id and a video id from its Intent and posting
 * request 425 with those ids and paging values. onCreate keeps the screen on, builds a main-thread
 * Handler, reads the extras and calls loadData; onNewIntent repeats the read and the request from
 * page 1. updateViewData parses the reply into a PlayVideoData bean, calls the subclass's
 * initPlayer until dataLoaded is set true, and then calls updateUi. Back presses first leave
 * landscape fullscreen and only then reach the subclass's handleBackNavigation.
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
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.PlayVideoData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.watchlist.WatchlistUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class HKUSVideoAbstractActivity extends  SystemBasicSubActivity{

	protected VideoEntity videoEntity ;
	/**
	 * Last parsed reply to request 425, kept even when its bean is not adopted.
	 */
	PlayVideoData playVideoResponse;
	/**
	 * Bean handed to subclasses through getVideoData; updateViewData replaces it only under the
	 * rule stated there.
	 */
	PlayVideoData.DataBean videoDataBean;
	protected String sectionId;
	protected String videoId;
	//上一个的sectionId和videoId
	protected String prevSectionId;
	protected String prevVideoId;
	/**
	 * Relation value passed to the watchlist toggle; it starts as "0" and nothing in this class
	 * changes it.
	 */
	protected String sectionFilter = "0";

	protected String courseId;
	protected String liveId;
	protected String prevCourseId;
	protected String prevLiveId;
	protected String hostUserId;

	/**
	 * Paging sent with request 425 as index and size; setPageIndex moves to later pages and
	 * onNewIntent resets the index to 1.
	 */
	int pageIndex = 1;
	int pageSize = 20;

	private Handler mainHandler;
	/**
	 * Stays false here until setDataLoaded(true) is called, and while it is false every 425 reply
	 * runs initPlayer again.
	 */
	boolean dataLoaded;
	protected boolean dataReceived = false;

	private boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * The extra keys "section" and "videoid" must match readIntentExtras. With
	 * FLAG_ACTIVITY_SINGLE_TOP, an instance already on top receives onNewIntent instead of a
	 * second copy being created.
	 */
	public static void startSectionVideo(
			Context context,
			String sectionId,
			String videoId,
			Class<? extends Activity> clazz
	) {
		Intent intent = new Intent(context, clazz);
		intent.putExtra("section", sectionId);
		intent.putExtra("videoid", videoId);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	/**
	 * Returns true when it rotated back to portrait, so onBackPressed treats the press as
	 * consumed.
	 */
	public boolean tryExitFullscreen() {
		boolean isLandscape = isLandscape();
		if(isLandscape) {
			toggleOrientation();
		}
		return isLandscape;
	}


	public void requestPlayVideo() {
		List<KeyValueData> params = new ArrayList<>();

		// A null or "0" section leaves the parameter out entirely, so the request is keyed by the
		// video id alone.
		if (!"0".equals(sectionId) && sectionId != null) {
			params.add(new KeyValueData("section", sectionId + ""));
		}

		// String concatenation sends the text "null" when videoId is null, rather than dropping
		// the parameter.
		params.add(new KeyValueData("videoid", videoId + ""));
		params.add(new KeyValueData("index", pageIndex + ""));
		params.add(new KeyValueData("size", pageSize + ""));
		ActivityRequestContext request = new ActivityRequestContext();
		request.setRequestID(425);
		request.setKeyValueDatas(params);
		// updateViewData handles replies under 425, the same id set on this request.
		addRequestToRequestCache(request);
	}

	public Handler getMainHandler()
	{
		return mainHandler;
	}

	public String getSectionId() {
		return sectionId;
	}

	public PlayVideoData.DataBean getVideoData() {
		return videoDataBean;
	}

	public String getLiveId() {
		return liveId;
	}

	public boolean isDataLoaded() {
		return dataLoaded;
	}

	protected boolean isSameVideo()
	{
		// TextUtils.equals treats two nulls as equal, so both ids unset counts as the same video.
		return TextUtils.equals(prevCourseId, courseId) && TextUtils.equals(prevLiveId, liveId);
	}

	protected abstract void handleBackNavigation();

	protected void loadData() {
		requestPlayVideo();
	}

	protected abstract void updateUi();

	protected abstract void initPlayer();

	/**
	 * Decides from the current configuration, not from what was last requested. Portrait switches
	 * to landscape with fullscreen and no layout limits; anything else restores portrait and
	 * clears both flags.
	 */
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
		// The current ids become the previous ones before the Intent is read. On the first call
		// from onCreate, prevSectionId is null and prevVideoId is the text "null".
		prevSectionId = sectionId;
		prevVideoId = videoId + "";
		sectionId = getIntent().getStringExtra("section");
		videoId = getIntent().getStringExtra("videoid");
	}

	public void setPageIndex(int pageIndex)
	{
		this.pageIndex = pageIndex;
	}

	public void setDataLoaded(boolean dataLoaded)
	{
		this.dataLoaded = dataLoaded;
	}

	@Override
	public void onBackPressed() {
		// Rotating out of landscape consumes the press, so the subclass sees back only in
		// portrait.
		if (tryExitFullscreen()) {
			return;
		}
		handleBackNavigation();
	}

	public void onClick(View v) {
		switch (v.getId()){
			case R.id.btn_question:
				// Ignored until videoEntity is set; after that it toggles the watchlist using
				// sectionFilter and the entity's user id.
				if(videoEntity == null){
					return;
				}
				WatchlistUtils.toggleWatchlist(sectionFilter,videoEntity.getUserId());
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mainHandler = new Handler(getMainLooper());
		// The extras must be read before loadData, because requestPlayVideo sends sectionId and
		// videoId.
		readIntentExtras();
		loadData();
	}

	@Override
	protected void onDestroy() {
		if (videoEntity != null) {
			LiveManager.requestRecordLogLeave(this, videoEntity.getStreamId(), videoEntity.getMainId(), "2");
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is routed through onBackPressed and reported as handled, so the default key
		// handling never finishes the activity here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new Intent, which readIntentExtras relies on.
		setIntent(intent);

		readIntentExtras();

		// A new video starts its paging over, and page 1 also guarantees that updateViewData
		// adopts the new bean.
		pageIndex = 1;
		requestPlayVideo();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ScreenRouter.requestOperate(68, "", this.hostUserId);
	}

	public void rotateView(View videoView) {
		// Portrait height is 230 dp converted to pixels, e.g. density 3.0 gives 690 px; landscape
		// fills the whole parent.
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

		// Null or empty reply text is dropped before any id check.
		if (TextUtils.isEmpty(result)) {
			return;
		}

		if (requestId == 425) {
			playVideoResponse = CommonDataParser.fromJson2(result, PlayVideoData.class);
			//表示接口调用成功
			if(playVideoResponse == null || playVideoResponse.getData() == null){
				return ;
			}
			// The stored bean is replaced when the new data carries a replay URL or is a first page.
			// Otherwise the previous bean is kept, but updateUi still runs.
			if (playVideoResponse.getData().getReplayUrl() != null || pageIndex == 1) {
				videoDataBean = playVideoResponse.getData();
			}
			if (!dataLoaded) {
				initPlayer();
			}
			// updateUi always runs, even when the bean was kept from an earlier page.
			updateUi();
			dataReceived = true;
		}
	}
}
