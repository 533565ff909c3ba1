/*
 * Holds one response listing rooms: a success flag, a message, an integer result code, a server
 * time string and a list of DataBean rooms, each of which may carry an AuthInfoBean. Both the
 * response and each room implement the recycler adapter library's MultiItemEntity, so a multi-type
 * list can place them by the integer that getItemType returns. The response always reports
 * BIG_V_TYPE. A room works out its type from roomStatus on every call, so changing roomStatus
 * through its setter changes which row type the room is shown as. Every other member is a plain
 * store with no checks, and each field starts at null, zero or false until a setter runs.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BigVNewEntity implements MultiItemEntity {
    /**
     * These are the view type codes handed to the list adapter: 2049 marks the whole response, and
     * room rows get 3002 or 3004 from DataBean.getItemType. Keep any new code distinct from these
     * so the row types can still be told apart.
     */
    public static final int BIG_V_TYPE = 2049;
    public static final int BIG_V_NEW_ITEM_TYPE = 3000;
    public static final int BIG_V_NEW_ITEM_BROADCAST_TYPE = 3002;  //广播状态
    public static final int BIG_V_NEW_ITEM_UNBROADCAST_TYPE = 3004;  //未广播状态

    /**
     * It is set only through setIsSuccess and read through isIsSuccess. It defaults to false, so a
     * response whose flag is never set reads as unsuccessful.
     */
    private boolean isSuccess;
    private String message;
    /**
     * This is the raw result code as given to setRes; nothing here checks it against isSuccess or
     * message.
     */
    private int res;
    /**
     * It is kept as a raw string that nothing in this class parses, so its format is whatever the
     * setter received.
     */
    private String serverTime;
    /**
     * It stays null until setData runs. getData returns this same list, so a caller that edits it
     * changes the stored rooms.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getRes() {
        return res;
    }

    public String getServerTime() {
        return serverTime;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    /**
     * Stores the passed reference as it is, including null, with no copy or check.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the fixed response type whatever data holds, so a null or empty room list still
     * gives 2049.
     */
    @Override
    public int getItemType() {
        return BIG_V_TYPE;
    }

    /**
     * 大V老师课程数据实体
     */
    public static class DataBean implements MultiItemEntity{

        private String chatRoomId;
        private String sessionId;
        /**
         * These int fields, like isSubscribe, signIn and needAudit further down, hold whatever raw
         * numbers the setters receive. getItemType reads only roomStatus and no other DataBean
         * field.
         */
        private int userStatus;
        private int roomVisiable;
        private int assistantId;
        private int roomId;
        private String roomPoster;
        private int roomType;
        private int surplusTimes;
        private int weight;
        private int isSubscribe;
        private int signIn;
        private int signInTimes;
        private String describe;
        private int isTeamVip;
        private String teacherName;
        private int needAudit;
        private String targetUrl;
        private int isAgentCustomer;
        private String videoUrl;
        private String roomTag;
        private String fundUrl;
        private String shareUrl;
        /**
         * This is null until setAuthInfo runs, and getAuthInfo hands back that same object, so
         * edits to it show through.
         */
        private AuthInfoBean authInfo;
        private String playUrls;
        private String teacherDesc;

        private String fundCreateUrl;
        private String vipUrl;
        private String teacherCharater;
        private String shareTitle;
        private String shareContent;
        private String roomDescUrl;
        private String roomDescHFiveUrl;
        private String teacherLogoUrl;
        private int allBanned;
        private int audienceCount;
        /**
         * This is the only field that getItemType reads. A value of 0 gives
         * BIG_V_NEW_ITEM_UNBROADCAST_TYPE (3004), and any other value, for example 1 or 2, gives
         * BIG_V_NEW_ITEM_BROADCAST_TYPE (3002).
         */
        private int roomStatus;//0未开播 1 正在直播
        private String roomName; //课程名称
        private int waitSecond;//距离听课的时间
        private String teacherPoster;//老师头像
        private int teacherID;




        public int getAllBanned() {
            return allBanned;
        }

        public int getAssistantId() {
            return assistantId;
        }

        public int getAudienceCount() {
            return audienceCount;
        }

        public AuthInfoBean getAuthInfo() {
            return authInfo;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getDescribe() {
            return describe;
        }

        public String getFundUrl() {
            return fundUrl;
        }

        public int getIsAgentCustomer() {
            return isAgentCustomer;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public int getIsTeamVip() {
            return isTeamVip;
        }

        public int getNeedAudit() {
            return needAudit;
        }

        public String getPlayUrls() {
            return playUrls;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomPoster() {
            return roomPoster;
        }

        public String getRoomDescUrl() {
            return roomDescUrl;
        }

        public int getRoomType() {
            return roomType;
        }

        public int getRoomVisiable() {
            return roomVisiable;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getSignIn() {
            return signIn;
        }

        public int getSignInTimes() {
            return signInTimes;
        }

        public int getSurplusTimes() {
            return surplusTimes;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTeacherCharater() {
            return teacherCharater;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getWeight() {
            return weight;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public String getRoomTag() {
            return roomTag;
        }

        public String getFundCreateUrl() {
            return fundCreateUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getTeacherLogoUrl() {
            return teacherLogoUrl;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public String getRoomDescHFiveUrl() {
            return roomDescHFiveUrl;
        }

        public String getRoomName() {
            return roomName;
        }

        /**
         * Returns the stored number unchanged; a room that was never set reads 0.
         */
        public int getRoomStatus() {
            return roomStatus;
        }


        public int getWaitSecond() {
            return waitSecond;
        }

        public String getTeacherPoster() {
            return teacherPoster;
        }


        public int getTeacherID() {
            return teacherID;
        }

        public void setAllBanned(int allBanned) {
            this.allBanned = allBanned;
        }

        public void setAssistantId(int assistantId) {
            this.assistantId = assistantId;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        /**
         * Stores the reference without copying it, so later changes to the passed object are seen
         * through getAuthInfo.
         */
        public void setAuthInfo(AuthInfoBean authInfo) {
            this.authInfo = authInfo;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFundUrl(String fundUrl) {
            this.fundUrl = fundUrl;
        }

        public void setIsAgentCustomer(int isAgentCustomer) {
            this.isAgentCustomer = isAgentCustomer;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setIsTeamVip(int isTeamVip) {
            this.isTeamVip = isTeamVip;
        }

        public void setNeedAudit(int needAudit) {
            this.needAudit = needAudit;
        }

        public void setPlayUrls(String playUrls) {
            this.playUrls = playUrls;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomPoster(String roomPoster) {
            this.roomPoster = roomPoster;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setRoomVisiable(int roomVisiable) {
            this.roomVisiable = roomVisiable;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSignIn(int signIn) {
            this.signIn = signIn;
        }

        public void setSignInTimes(int signInTimes) {
            this.signInTimes = signInTimes;
        }

        public void setSurplusTimes(int surplusTimes) {
            this.surplusTimes = surplusTimes;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTeacherCharater(String teacherCharater) {
            this.teacherCharater = teacherCharater;
        }

        public void setTeacherDesc(String teacherDesc) {
            this.teacherDesc = teacherDesc;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setUserStatus(int userStatus) {
            this.userStatus = userStatus;
        }

        public void setRoomTag(String roomTag) {
            this.roomTag = roomTag;
        }

        public void setFundCreateUrl(String fundCreateUrl) {
            this.fundCreateUrl = fundCreateUrl;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setTeacherLogoUrl(String teacherLogoUrl) {
            this.teacherLogoUrl = teacherLogoUrl;
        }

        public void setVipUrl(String vipUrl) {
            this.vipUrl = vipUrl;
        }

        public void setRoomDescUrl(String roomDescUrl) {
            this.roomDescUrl = roomDescUrl;
        }

        public void setRoomDescHFiveUrl(String roomDescHFiveUrl) {
            this.roomDescHFiveUrl = roomDescHFiveUrl;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        /**
         * The item type is computed, not stored, so the next getItemType call reflects the value
         * set here.
         */
        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public void setWaitSecond(int waitSecond) {
            this.waitSecond = waitSecond;
        }

        public void setTeacherPoster(String teacherPoster) {
            this.teacherPoster = teacherPoster;
        }

        /**
         * For example, roomStatus 0 returns 3004, while roomStatus 1 returns 3002. A room whose
         * status was never set has the default 0, so it is typed 3004.
         */
        @Override
        public int getItemType() {
            return (this.roomStatus==0)? BIG_V_NEW_ITEM_UNBROADCAST_TYPE:BIG_V_NEW_ITEM_BROADCAST_TYPE;
        }



        /**
         * Holds three strings and an integer res, each null or zero until set. It has no behaviour
         * beyond its getters and setters.
         */
        public static class AuthInfoBean {

            private String whiteText;
            private String wechat;
            private int res;
            private String blackText;

            public String getBlackText() {
                return blackText;
            }

            public int getRes() {
                return res;
            }

            public String getWechat() {
                return wechat;
            }

            public String getWhiteText() {
                return whiteText;
            }

            public void setBlackText(String blackText) {
                this.blackText = blackText;
            }

            public void setRes(int res) {
                this.res = res;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public void setWhiteText(String whiteText) {
                this.whiteText = whiteText;
            }
        }
    }
}
