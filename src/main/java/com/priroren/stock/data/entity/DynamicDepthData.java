/*
 * Models a paged article reply nested three deep: data holds a banner list and a list object whose
 * items are the articles. Each Banner and each Items row carries a title, an image, tags and a
 * link, and Items adds an int id and a publish date.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DynamicDepthData as the server sends it; the fields are named as in its JSON.
 */
public class DynamicDepthData {
    /**
     * Readers walk getData().getList().getItems(); any level may be null when the reply leaves it
     * out, so each step needs a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class Banner {
        private String url;

        public String getUrl() {
            return url;
        }
        private String img;

        public String getImg() {
            return img;
        }
        private String tags;

        public String getTags() {
            return tags;
        }
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /** The reply: the banners and one page of articles. */
    public static class DataBean {
        private List<Banner> banner;
        private ListBean list;

        public List<Banner> getBanner() {
            return banner;
        }

        public ListBean getList() {
            return list;
        }
    }

    public static class ListBean {
        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }
    }

    public static class Items {
        /**
         * tid is an int, so an absent id reads 0.
         */
        private int tid;

        public int getTid() {
            return tid;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private String image;

        public String getImage() {
            return image;
        }
        private String pubdate;

        public String getPubdate() {
            return pubdate;
        }
        private String tags;

        public String getTags() {
            return tags;
        }
        private String link;

        public String getLink() {
            return link;
        }
    }
}
