package com.priroren.stock.chatroom.model.entity;

import java.util.List;

/**
 * A room's notice page (request 492): a head title, the notices and the live schedule.
 */
public class HKUSNotice {
    private String headTitle;
    private List<DataEntity> data;
    private List<DataEntity2> scheduleData;

    public String getHeadTitle() {
        return headTitle;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public List<DataEntity2> getScheduleData() {
        return scheduleData;
    }

    /** A notice: its title, description, introduction and picture. */
    public static class DataEntity {
        private String title;
        private String description;
        private String intro;
        private String picUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public String getIntro() {
            return intro;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    /** A schedule entry: when the live runs and its title. */
    public static class DataEntity2 {
        private String liveTime;
        private String title;

        public String getLiveTime() {
            return liveTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
