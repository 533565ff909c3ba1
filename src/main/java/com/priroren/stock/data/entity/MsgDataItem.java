package com.priroren.stock.data.entity;

import java.util.List;

/**
 * MsgDataItem as the server sends it; the fields are named as in its JSON.
 */
public class MsgDataItem {
    private String addTime;
    private String bbsID;
    private int bbsType;
    private List<TopicContentData> contentFormat;
    private String title;
    private String userLogoUrl;

    public String getAddTime() {
        return addTime;
    }

    public String getBbsID() {
        return bbsID;
    }

    public int getBbsType() {
        return bbsType;
    }

    public List<TopicContentData> getContentFormat() {
        return contentFormat;
    }

    public String getTitle() {
        return title;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

}
