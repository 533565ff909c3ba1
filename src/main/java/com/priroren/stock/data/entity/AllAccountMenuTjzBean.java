/*
 * Wraps an int code, a message string and a list of HomeListBean entries, each holding icon, name,
 * url and similar text values plus two int fields. Both levels are plain JavaBeans with no logic,
 * so unset references read null and unset ints read 0.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class AllAccountMenuTjzBean {
    private int code;
    /**
     * Null, not empty, when never set; getHomeList returns the stored list itself, so edits made
     * through it change this object.
     */
    private List<HomeListBean> homeList;
    private String message;

    public int getCode() {
        return this.code;
    }

    public List<HomeListBean> getHomeList() {
        return this.homeList;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setHomeList(List<HomeListBean> list) {
        this.homeList = list;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class HomeListBean {
        /**
         * An int rather than a boolean; the class stores any value unchanged and gives no meaning
         * to 0 or 1.
         */
        private int hasHot;
        private String iconUrl;
        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String lastUpdateTime;
        private String md;
        private String name;
        private int type;
        private String url;

        public int getHasHot() {
            return this.hasHot;
        }

        public String getIconUrl() {
            return this.iconUrl;
        }

        public String getLastUpdateTime() {
            return this.lastUpdateTime;
        }

        public String getMd() {
            return this.md;
        }

        public String getName() {
            return this.name;
        }

        public int getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public void setHasHot(int hasHot) {
            this.hasHot = hasHot;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setMd(String md) {
            this.md = md;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
