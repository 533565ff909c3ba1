/*
 * Builds the requests for the live and chat-room endpoints, with every behavior chosen by
 * requestID. The constructors store the ID and, for some IDs, place their positional string
 * arguments in different fields. getRequestData then writes the parameters that ID needs, and
 * getRequestMethod picks the HTTP method. After ApiUrlRouter.sendRequest, getData decodes the raw
 * reply bytes in the inherited tempData as UTF-8, which is how CourseService reads the result. The
 * fields are used only for the ID they were set for.
 */
package com.priroren.stock.chatroom.model;

import android.util.Log;

import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

public class LivePackage extends BaseRequest2 {

    /**
     * The fields are filled only by the constructors and never changed later. Unset Strings stay
     * null, and StringBuffer.append writes them out as the text "null".
     */
    private String videoId;
    private String liveId;
    private int curPage;
    private String userId;
    private String roomId;
    private String msgContent;
    private String streamId;
    private String liveType;

    /**
     * Stores only the ID. That is enough for 406, whose parameters come from UserSession alone.
     */
    public LivePackage(int requestID) {
        this.requestID = requestID;
    }

    @Override
    public Object getData() throws Exception {
        return StringUtil.bytesToUtf8(tempData);
    }

    @Override
    public int headerSize() {
        return 0;
    }

    @Override
    public String getRequestData() {
        final StringBuffer buffer = new StringBuffer();
        // Stacked case labels have no break, so each group of IDs shares the parameter block that
        // follows it.
        switch (requestID) {
            case 391:
                // 推荐直播列表
            case 382:
                // 优质直播间列表
            case 385:
                // 我的课程
            case 386:
                // 我的公开课
            case 393:
                // 我看过的直播
            case 394:
                // 全部图文直播
                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                buffer.append("&");

                buffer.append("currentpage");
                buffer.append("=");
                buffer.append(curPage);
                buffer.append("&");

                buffer.append("pagesize");
                buffer.append("=");
                // The page size is fixed at 20 for every paged ID; the caller controls only the
                // page number.
                buffer.append(20);
                break;
            case 392:
                // 图文直播推荐
            case 383:
                // 关注的图文直播
                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                buffer.append("&");

                // This group uses index and size as keys, where the other paged groups use
                // currentpage and pagesize.
                buffer.append("index");
                buffer.append("=");
                buffer.append(curPage);
                buffer.append("&");

                buffer.append("size");
                buffer.append("=");
                buffer.append(20);
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 384:
                // 指定用户的优质直播间
            case 409:
                // 用户的视频
                buffer.append("userid");
                buffer.append("=");
                buffer.append(userId);
                buffer.append("&");

                buffer.append("currentpage");
                buffer.append("=");
                buffer.append(curPage);
                buffer.append("&");

                buffer.append("pagesize");
                buffer.append("=");
                buffer.append(20);
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 387:
                // 视频详情
                buffer.append("videoid");
                buffer.append("=");
                buffer.append(videoId);
                buffer.append("&");

                buffer.append("liveid");
                buffer.append("=");
                buffer.append(liveId);
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 388:
                // 记录离开直播的日志
                buffer.append("streamId");
                buffer.append("=");
                buffer.append(streamId);
                buffer.append("&");

                buffer.append("liveId");
                buffer.append("=");
                buffer.append(liveId);
                buffer.append("&");

                buffer.append("liveType");
                buffer.append("=");
                buffer.append(liveType);
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 389:
                // 直播员的课程列表
                buffer.append("liveuserid");
                buffer.append("=");
                buffer.append(userId);
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 421:
                // 获取课程列表
                buffer.append("nrid");
                buffer.append("=");
                buffer.append(userId);
                buffer.append("&");

                buffer.append("action");
                buffer.append("=");
                buffer.append("getnrcourselist");
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 390:
                // 向直播间发表评论
                {
                    // 390 sends a JSON object and returns from inside the case, skipping the
                    // shared return. If building the JSON throws, it returns the still-empty
                    // buffer, which is an empty string.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("usertoken", UserSession.getUserTokenOrDeviceToken());
                        jsonObject.put("roomId", roomId);
                        jsonObject.put("content", msgContent);
                        return jsonObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return buffer.toString();
                }

            case 396:
                // 直播间相关视频
                buffer.append("liveid");
                buffer.append("=");
                buffer.append(liveId);
                buffer.append("&");

                buffer.append("excludevideoid");
                buffer.append("=");
                buffer.append(videoId);
                buffer.append("&");

                buffer.append("currentpage");
                buffer.append("=");
                buffer.append(curPage);
                buffer.append("&");

                buffer.append("pagesize");
                buffer.append("=");
                buffer.append(20);
                buffer.append("&");

                buffer.append("usertoken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 415:
                // 获取直播间详情
                buffer.append("liveId");
                buffer.append("=");
                buffer.append(liveId);
                buffer.append("&");

                buffer.append("userToken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 406:
                // 用户课程列表
                buffer.append("userToken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                break;
            case 403:
                // 进入直播间接口
                buffer.append("liveId");
                buffer.append("=");
                buffer.append(liveId);
                buffer.append("&");

                buffer.append("masterId");
                buffer.append("=");
                buffer.append(userId);
                buffer.append("&");

                buffer.append("userToken");
                buffer.append("=");
                buffer.append(UserSession.getUserTokenOrDeviceToken());
                buffer.append("&");

                buffer.append("source");
                buffer.append("=");
                buffer.append(liveType);
                break;
        }

        return buffer.toString();
    }

    @Override
    public String getRequestMethod() {
        // Only 390, the ID with a JSON body, uses POST; every other ID, including unlisted ones,
        // uses GET.
        switch (requestID) {
            case 390:
                return "POST";
            default:
                return "GET";
        }
    }

    /**
     * Used for IDs that need only a page number, such as the list requests in the first
     * getRequestData group.
     */
    public LivePackage(int requestID, int curPage) {
        this.requestID = requestID;
        this.curPage = curPage;
    }

    /**
     * For 384 and 409, which send userid together with the page.
     */
    public LivePackage(int requestID, String userId, int curPage) {
        Log.e("livepackage", requestID + " " + userId + " " + curPage);
        this.requestID = requestID;
        this.curPage = curPage;
        this.userId = userId;
    }

    /**
     * Matches 396, which sends liveid, excludevideoid and currentpage.
     */
    public LivePackage(int requestID, String videoId, String liveId, int curPage) {
        this.requestID = requestID;
        this.videoId = videoId;
        this.liveId = liveId;
        this.curPage = curPage;
    }

    /**
     * Where the single argument goes depends on the ID: 389 and 421 put it in userId, and 415 puts
     * it in liveId. Any other ID drops it.
     */
    public LivePackage(int requestID, String param) {
        this.requestID = requestID;
        switch (requestID) {
            case 389:
            case 421:
                this.userId = param;
                break;
            case 415:
                this.liveId = param;
                break;
        }

    }

    /**
     * Argument order depends on the ID. For 390, param1 is the message and param2 the room; for
     * 403, param1 is liveType and param2 liveId; any other ID reads them as videoId and liveId, as
     * in (387, videoId, liveId).
     */
    public LivePackage(int requestID, String param1, String param2) {
        this.requestID = requestID;
        switch (requestID) {
            case 390:
                this.roomId = param2;
                this.msgContent = param1;
                break;
            case 403:
                this.liveId = param2;
                this.liveType = param1;
                break;
            default:
                this.videoId = param1;
                this.liveId = param2;
                break;
        }


    }

    /**
     * For 388, the arguments are (streamId, liveId, liveType); for 403, they are (masterId as
     * userId, liveId, liveType). Other IDs leave every field unset.
     */
    public LivePackage(int requestID, String param1, String param2, String param3) {
        this.requestID = requestID;
        switch (requestID) {
            case 388:
                this.streamId = param1;
                this.liveType = param3;
                this.liveId = param2;
                break;
            case 403:
                this.liveId = param2;
                this.userId = param1;
                this.liveType = param3;
                break;
        }
    }
}
