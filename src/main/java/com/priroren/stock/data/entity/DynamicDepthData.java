package com.priroren.stock.data.entity;

/**
 * DynamicDepthData as the server sends it; the fields are named as in its JSON.
 */
public class DynamicDepthData {
    private String data;

    public String getData() {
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

    public static class Items {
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
