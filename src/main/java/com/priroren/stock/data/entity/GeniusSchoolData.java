/*
 * Holds a page of a banner url string and three lists, mustLearn, compulsory and video, under one
 * data object; getters hand back the held lists themselves, and an absent part reads as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * GeniusSchoolData as the server sends it; the fields are named as in its JSON.
 */
public class GeniusSchoolData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike GSchoolIntroductionData, banner here is a single String, not an object with text.
         */
        private String banner;

        public String getBanner() {
            return banner;
        }
        private List<MustLearnBean> mustLearn;

        public List<MustLearnBean> getMustLearn() {
            return mustLearn;
        }
        private List<CompulsoryBean> compulsory;

        public List<CompulsoryBean> getCompulsory() {
            return compulsory;
        }
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }


        /**
         * CompulsoryBean and MustLearnBean share text and iocn but differ in the third field, url
         * here against section there, so the two lists hold different types.
         */
        public static class CompulsoryBean {
            private String text;

            public String getText() {
                return text;
            }
            /**
             * The field name iocn stands as its JSON key, so a rename must keep that key.
             */
            private String iocn;

            public String getIocn() {
                return iocn;
            }
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class MustLearnBean {
            private String text;

            public String getText() {
                return text;
            }
            private String iocn;

            public String getIocn() {
                return iocn;
            }
            private String section;

            public String getSection() {
                return section;
            }
        }

        /**
         * This VideoBean has the same four fields as the VideoBean of GSchoolIntroductionData, yet
         * it is a separate type.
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
