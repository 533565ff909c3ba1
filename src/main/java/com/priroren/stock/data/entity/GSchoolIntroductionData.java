/*
 * Holds a page of one banner and a list of videos, nested as outer object, then data, then banner
 * and video; every getter returns its field as held, so a missing part reads as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * GSchoolIntroductionData as the server sends it; the fields are named as in its JSON.
 */
public class GSchoolIntroductionData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BannerBean banner;

        public BannerBean getBanner() {
            return banner;
        }
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        /** The page's head: its title text and banner image url. */
        public static class BannerBean {
            private String text;

            public String getText() {
                return text;
            }
            private String banner;

            public String getBanner() {
                return banner;
            }
        }


        /**
         * This VideoBean is its own type, separate from GeniusSchoolData's VideoBean with the same
         * four fields, so one cannot stand for the other.
         */
        public static class VideoBean {
            private String videoId;

            public String getVideoId() {
                return videoId;
            }
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
            /**
             * timeSpan is a String, so no time format is checked here.
             */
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
