package com.priroren.stock.live.entity;

import java.util.List;

/**
 * The cached follow prompts of live rooms: one entry per room with the day it was shown.
 */
public class LiveSubscribeListBean {
    private List<LiveSubscribeBean> liveSubscribe;

    public List<LiveSubscribeBean> getLiveSubscribe() {
        return liveSubscribe;
    }

    public void setLiveSubscribe(List<LiveSubscribeBean> liveSubscribe) {
        this.liveSubscribe = liveSubscribe;
    }

    public static class LiveSubscribeBean {
        private String date;
        private long roomId;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }
    }
}
