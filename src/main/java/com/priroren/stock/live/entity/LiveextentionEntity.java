/*
 * Holds one live room response: an outer envelope with a success flag, a message and a res code,
 * wrapping a DataBean with the room's audience count, status, type, sign-in value, synced room id,
 * play URLs and an optional LiveCommandBean. The types hold no logic. Every member is a private
 * field with a plain getter and setter, so whatever fills an instance decides which values are
 * present, and any field never set keeps the Java default of 0, false or null.
 */
package com.priroren.stock.live.entity;

import java.util.List;

/**
 * The envelope fields sit beside data, not inside it, so a caller can still read isSuccess,
 * message and res when data is null.
 */
public class LiveextentionEntity {

    private DataBean data;
    private boolean isSuccess;
    private String message;
    private int res;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getter is named isIsSuccess, the is prefix followed by the field name isSuccess, and
     * callers must use that exact name.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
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
     * This is a static nested class, so it can be created without an outer LiveextentionEntity
     * instance; the same holds for LiveCommandBean inside it.
     */
    public static class DataBean {

        private int audienceCount;
        private String lastNewMessage;
        private LiveCommandBean liveCommand;
        private int roomStatus;
        private int roomType;
        private int signIn;
        /**
         * syncRoomId is a long, wider than the int roomId held by LiveCommandBean.
         */
        private long syncRoomId;
        /**
         * The setter stores the given list reference and the getter returns it as is, so a
         * caller's changes through getPlayUrls show up in this bean; it is null until set.
         */
        private List<String> playUrls;

        public int getAudienceCount() {
            return audienceCount;
        }

        public void setAudienceCount(int audienceCount) {
            this.audienceCount = audienceCount;
        }

        public String getLastNewMessage() {
            return lastNewMessage;
        }

        public void setLastNewMessage(String lastNewMessage) {
            this.lastNewMessage = lastNewMessage;
        }

        public LiveCommandBean getLiveCommand() {
            return liveCommand;
        }

        public void setLiveCommand(LiveCommandBean liveCommand) {
            this.liveCommand = liveCommand;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public int getSignIn() {
            return signIn;
        }

        public void setSignIn(int signIn) {
            this.signIn = signIn;
        }

        public long getSyncRoomId() {
            return syncRoomId;
        }

        public void setSyncRoomId(long syncRoomId) {
            this.syncRoomId = syncRoomId;
        }

        public List<String> getPlayUrls() {
            return playUrls;
        }

        public void setPlayUrls(List<String> playUrls) {
            this.playUrls = playUrls;
        }

        /**
         * Describes one command attached to the room: an id, text content, start, end and server
         * times as longs, an integral amount, the seconds left, the room id and a session id.
         * Nothing here checks that startTime comes before endTime or that leftSeconds agrees with
         * them.
         */
        public static class LiveCommandBean {

            private int commandId;
            private String content;
            private long endTime;
            private int integral;
            private int leftSeconds;
            private int roomId;
            private long serverTime;
            private String sessionId;
            private long startTime;

            public int getCommandId() {
                return commandId;
            }

            public void setCommandId(int commandId) {
                this.commandId = commandId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getLeftSeconds() {
                return leftSeconds;
            }

            public void setLeftSeconds(int leftSeconds) {
                this.leftSeconds = leftSeconds;
            }

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public long getServerTime() {
                return serverTime;
            }

            public void setServerTime(long serverTime) {
                this.serverTime = serverTime;
            }

            public String getSessionId() {
                return sessionId;
            }

            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
        }
    }
}
