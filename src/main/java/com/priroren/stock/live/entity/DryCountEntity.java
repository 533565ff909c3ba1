package com.priroren.stock.live.entity;

/**
 * Response of the share-count calls of a live room (how often the user may still share a trade, and the wait before the next), with the same data, message and res layout as the other live entities.
 */
public class DryCountEntity {
    private DataBean data;
    private String message;
    private int res;

    public DataBean getData() {
        return data;
    }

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

    public static class DataBean {
        private int surplusTimes;
        private int needwait;
        private long intervalTime;

        public int getSurplusTimes() {
            return surplusTimes;
        }

        public void setSurplusTimes(int surplusTimes) {
            this.surplusTimes = surplusTimes;
        }

        public int getNeedwait() {
            return needwait;
        }

        public void setNeedwait(int needwait) {
            this.needwait = needwait;
        }

        public long getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(long intervalTime) {
            this.intervalTime = intervalTime;
        }
    }
}
