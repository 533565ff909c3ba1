/*
 * Holds the reply of the chat-tab advertisement call: res and message give the outcome, and the
 * nested DataBean carries the picture address and the link target. Every field has a plain getter
 * and setter with no checks, so a field never set stays null, or 0 for res.
 */
package com.priroren.stock.live.fragment.chat.bean;

/**
 * The advertisement of a live room's chat tab: its picture and the page it links to.
 */
public class LiveAdBean {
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
        private String adPicUrl;
        private String link;

        public String getAdPicUrl() {
            return adPicUrl;
        }

        public void setAdPicUrl(String adPicUrl) {
            this.adPicUrl = adPicUrl;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
