/*
 * Wraps one video response in a single data object holding a replay url, a title and a list of
 * videos. Each video gives an image url, a time span, a title and an id, all Strings read through
 * getters only; missing parts read as null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * PlayVideoData as the server sends it; the fields are named as in its JSON.
 */
public class PlayVideoData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String replayUrl;

        public String getReplayUrl() {
            return replayUrl;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }


        public static class VideoListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
            /**
             * timeSpan is kept as a String, so any duration arithmetic needs to parse it first.
             */
            private String timeSpan;

            public String getTimeSpan() {
                return timeSpan;
            }
            private String title;

            public String getTitle() {
                return title;
            }
            private String videoId;

            public String getVideoId() {
                return videoId;
            }
        }
    }
}
