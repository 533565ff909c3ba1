/*
 * Holds one live room's reply: res and message at the top level, and a DataBean with the room's
 * flags, lecturer fields, the viewer's counters and the URLs the room links to. Each field has a
 * plain getter and setter with no checks or conversion, so whatever the reply or a caller stores
 * is returned as is. Most flags are ints rather than booleans, isFollow being the one exception,
 * so callers test them against numbers.
 */
package com.priroren.stock.live.entity;

import java.util.List;

/**
 * A live room's details (the room, its lecturer, the viewer's state in it and the play addresses), with the same data, message and res layout as the other live entities.
 */
public class LiveNewEntity {
    /**
     * data stays null until set, so a reply without it leaves getData returning null; check it
     * before reading room fields.
     */
    private DataBean data;
    private String message;
    private int res;

    public DataBean getData() {
        return data;
    }

    /**
     * getData hands back this same object, so edits made through it change this entity too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * Unset fields keep Java defaults: 0 for the ints and longs, false for isFollow, null for the
     * strings and the list.
     */
    public static class DataBean {
        private int roomVisiable;
        private int hasVipRoom;
        private int roomType;
        private int roomStatus;
        private String roomDescHFiveUrl;
        private String vipUrl;
        /**
         * The getter is named isIsFollow, the bean form for a boolean property called isFollow; a
         * getter renamed to isFollow would describe a property named follow instead.
         */
        private boolean isFollow;
        private int signIn;
        private String sessionId;
        /**
         * surplusTimes also appears in DryCountEntity.DataBean; here the wait sits in waitSecond,
         * a long, instead of that class's needwait and intervalTime.
         */
        private int surplusTimes;
        private long waitSecond;
        private int isOpenVip;
        private int specialColumnID;
        private String roomName;
        private String teacherName;
        private String describe;
        private String teacherLogoUrl;
        private String shareUrl;
        /**
         * Identifiers differ in type: sessionId and chatRoomId are text, assistantId is a long and
         * specialColumnID an int, so comparing them across fields needs a conversion.
         */
        private String chatRoomId;
        private long assistantId;
        private String fundUrl;
        /**
         * Can be null or empty; nothing here ensures a play address exists, so check before taking
         * one.
         */
        private List<String> playUrls;

        public int getRoomVisiable() {
            return roomVisiable;
        }

        public void setRoomVisiable(int roomVisiable) {
            this.roomVisiable = roomVisiable;
        }

        public int getHasVipRoom() {
            return hasVipRoom;
        }

        public void setHasVipRoom(int hasVipRoom) {
            this.hasVipRoom = hasVipRoom;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getRoomDescHFiveUrl() {
            return roomDescHFiveUrl;
        }

        public void setRoomDescHFiveUrl(String roomDescHFiveUrl) {
            this.roomDescHFiveUrl = roomDescHFiveUrl;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public void setVipUrl(String vipUrl) {
            this.vipUrl = vipUrl;
        }

        /**
         * Returns the stored flag unchanged; false also results when the reply left it out.
         */
        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public int getSignIn() {
            return signIn;
        }

        public void setSignIn(int signIn) {
            this.signIn = signIn;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getSurplusTimes() {
            return surplusTimes;
        }

        public void setSurplusTimes(int surplusTimes) {
            this.surplusTimes = surplusTimes;
        }

        public long getWaitSecond() {
            return waitSecond;
        }

        public void setWaitSecond(long waitSecond) {
            this.waitSecond = waitSecond;
        }

        public int getIsOpenVip() {
            return isOpenVip;
        }

        public void setIsOpenVip(int isOpenVip) {
            this.isOpenVip = isOpenVip;
        }

        public int getSpecialColumnID() {
            return specialColumnID;
        }

        public void setSpecialColumnID(int specialColumnID) {
            this.specialColumnID = specialColumnID;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getTeacherLogoUrl() {
            return teacherLogoUrl;
        }

        public void setTeacherLogoUrl(String teacherLogoUrl) {
            this.teacherLogoUrl = teacherLogoUrl;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public long getAssistantId() {
            return assistantId;
        }

        public void setAssistantId(long assistantId) {
            this.assistantId = assistantId;
        }

        public String getFundUrl() {
            return fundUrl;
        }

        public void setFundUrl(String fundUrl) {
            this.fundUrl = fundUrl;
        }

        public List<String> getPlayUrls() {
            return playUrls;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show through
         * getPlayUrls.
         */
        public void setPlayUrls(List<String> playUrls) {
            this.playUrls = playUrls;
        }
    }
}
