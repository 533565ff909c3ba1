/*
 * Static entry points for the live and course screens, in two groups. The navigation methods start
 * activities, either with a direct Intent or through the launch helpers of RoomActivity,
 * VideoAbstractActivity and MyCourseActivity. The request methods build an ActivityRequestContext
 * with a request ID and optional paging or identifier fields, then queue it with the calling
 * activity's addRequestToRequestCache. Those request methods send nothing themselves and return at
 * once. No state is held between calls.
 */
package com.priroren.stock.chatroom.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.ui.VideoAbstractActivity;
import com.priroren.stock.chatroom.ui.live_recommend.LiveRecommendActivity;
import com.priroren.stock.chatroom.ui.my_courses.MyCourseActivity;
import com.priroren.stock.chatroom.ui.my_courses.MyWatchLiveActivity;
import com.priroren.stock.chatroom.ui.text_live.RoomActivity;
import com.priroren.stock.chatroom.ui.video.TapedActivity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;

public class LiveManager {

    /**
     * If tryOpenTradePage returns true, the method stops there and the friend page is not opened.
     */
    public static void moveToMyWatch(SystemBasicActivity context) {
        if (UserSession.tryOpenTradePage(context, 1)) {
            return;
        }
        // Opens the friend page for the logged-in user's id; the numeric arguments are passed
        // through unchanged.
        ScreenRouter.openFriendPage(180, UserSession.getUserId(), 2, 1, true);
    }

    public static void moveToRmdLive(SystemBasicActivity context, int tabIndex) {
        MyCourseActivity.start(context, 0);
    }

    public static void moveToRmdLive(SystemBasicActivity context) {
        moveToRmdLive(context, 0);
    }

    /**
     * Every moveToTextLive overload ends in RoomActivity.launchFromActivity. Overloads without a
     * roomId pass null, and those without openType pass 0.
     */
    public static void moveToTextLive(Activity activity, String liveId, int openType) {
        RoomActivity.launchFromActivity(activity, null, liveId, openType);
    }

    public static void moveToTextLive(Activity activity, String liveId) {
        moveToTextLive(activity, liveId, 0);
    }

    public static void moveToTextLive(Activity activity, String roomId, String liveId) {
        moveToTextLive(activity, roomId, liveId, 0);
    }

    public static void moveToTextLive(Activity activity, String roomId, String liveId, int openType) {
        RoomActivity.launchFromActivity(activity, roomId, liveId, openType);
    }

    /**
     * Takes a plain Context and goes through launchFromContext, so it can be used where no
     * Activity is at hand. roomId is always null, and openType defaults to 0 in the two-argument
     * form.
     */
    public static void moveToTextLiveOnNewTask(Context context, String liveId, int openType){
        RoomActivity.launchFromContext(context, null, liveId, openType);
    }

    public static void moveToTextLiveOnNewTask(Context context, String liveId){
        moveToTextLiveOnNewTask(context, liveId, 0);
    }

    /**
     * A null context is ignored. MyCourseActivity is started with 1 here, while moveToRmdLive
     * passes 0.
     */
    public static void moveToUserCourse(SystemBasicActivity context) {
        if (context == null) {
            return;
        }
        MyCourseActivity.start(context, 1);
    }

    public static void moveToUserZone(String liveUserId1, String liveUserId2) {

    }

    /**
     * Only the exact string "1" picks the text-live branch, which opens the room by liveId alone.
     * TextUtils.equals accepts null, so a null or any other liveType launches TapedActivity
     * through VideoAbstractActivity with all three ids.
     */
    public static void moveToVideo(Activity activity, String roomId, String liveId, String videoId, String liveType) {
        if(TextUtils.equals("1", liveType)){
            moveToTextLive(activity, liveId);
        }else{
            VideoAbstractActivity.launchVideo(activity, roomId, liveId, videoId, TapedActivity.class);
        }
    }

    public static void moveToVideoLive(SystemBasicActivity context, String roomId, String liveId, String videoId) {
        moveToTextLive(context, liveId);
    }

    /**
     * Always takes the video path, with no liveType check, unlike moveToVideo.
     */
    public static void moveToVideoPlay(Activity activity, String roomId, String liveId, String videoId) {
        VideoAbstractActivity.launchVideo(activity, roomId, liveId, videoId, TapedActivity.class);
    }

    /**
     * activity must be non-null here, because there is no guard as in moveToWatchLives.
     */
    public static void moveToVideos(Activity activity) {
        activity.startActivity(new Intent(activity, LiveRecommendActivity.class));
    }

    /**
     * A null activity is ignored.
     */
    public static void moveToWatchLives(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, MyWatchLiveActivity.class));
    }

    /**
     * Pattern shared by the paged request methods: build a context with the request ID, copy
     * curPage unchanged, and queue it on the given activity. context must be non-null.
     */
    public static void requestAllTextCourses(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(394);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestBanner(SystemBasicActivity context) {
        // The ID is given to the constructor, and the type value 15 is passed through as is.
        ActivityRequestContext requestContext = new ActivityRequestContext(366);
        requestContext.setType(15);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestCourseList(SystemBasicActivity context, String userId) {
        // Sets the ID through setRequestID instead of the constructor, then carries the target
        // user in userId.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(389);
        requestContext.setUserId(userId);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestFollowTextList(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(383);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestMyCourseList(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(385);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestMyPublicVideoList(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(386);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestMyWatchLives(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(393);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestNiceList(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(382);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    /**
     * This overload uses a different request ID from the page-only requestNiceList (384 against
     * 382), so adding userId also changes which request is queued.
     */
    public static void requestNiceList(SystemBasicActivity context, String userId, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(384);
        requestContext.setCurPage(curPage);
        requestContext.setUserId(userId);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestRecordLogLeave(SystemBasicActivity context, String bsType, String liveId, String streamId) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(388);
        requestContext.setId(bsType);
        requestContext.setCardID(liveId);
        requestContext.setBsType(streamId);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestRmdList(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(391);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestRmdTextList(SystemBasicActivity context, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(392);
        requestContext.setCurPage(curPage);
        context.addRequestToRequestCache(requestContext);
    }

    /**
     * liveId travels in the cardID field and videoId in the id field, the same mapping
     * requestVideoInfo uses.
     */
    public static void requestRoomVideos(SystemBasicActivity context, String liveId, String videoId, int curPage) {
        ActivityRequestContext requestContext = new ActivityRequestContext(396);
        requestContext.setCurPage(curPage);
        requestContext.setCardID(liveId);
        requestContext.setId(videoId);
        context.addRequestToRequestCache(requestContext);
    }

    /**
     * roomId travels in the newsId field; content is passed through unchanged.
     */
    public static void requestSendChatRoomMsg(SystemBasicActivity context, String roomId, String content) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(390);
        requestContext.setNewsId(roomId);
        requestContext.setContent(content);
        context.addRequestToRequestCache(requestContext);
    }

    /**
     * Sets no paging or id fields; only the request ID is queued.
     */
    public static void requestUserCourses(SystemBasicActivity context) {
        ActivityRequestContext requestContext = new ActivityRequestContext(406);
        context.addRequestToRequestCache(requestContext);
    }

    public static void requestUserVideos(SystemBasicActivity context, int curPage, String liveId) {
        ActivityRequestContext requestContext = new ActivityRequestContext(409);
        requestContext.setCurPage(curPage);
        requestContext.setUserId(liveId);
        context.addRequestToRequestCache(requestContext);
    }

    /**
     * videoId goes in id and liveId in cardID, matching requestRoomVideos.
     */
    public static void requestVideoInfo(SystemBasicActivity context, String videoId, String liveId) {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(387);
        requestContext.setId(videoId);
        requestContext.setCardID(liveId);
        context.addRequestToRequestCache(requestContext);
    }
}
