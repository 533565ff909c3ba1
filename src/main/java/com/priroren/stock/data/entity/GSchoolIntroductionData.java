package com.priroren.stock.data.entity;

/**
 * GSchoolIntroductionData as the server sends it; the fields are named as in its JSON.
 */
public class GSchoolIntroductionData {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        public static class VideoBean {
            private String videoId;

            public String getVideoId() {
                return videoId;
            }
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
            private String timeSpan;

            public String getTimeSpan() {
                return timeSpan;
            }
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
