package com.priroren.stock.data.entity;

import java.util.List;

/**
 * MsgDataItem, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class MsgDataItem {
    private String addTime;
    private String bbsID;
    private String bbsType;
    private List<Object> contentFormat;
    private String title;
    private String userLogoUrl;

    public String getAddTime() {
        return addTime;
    }

    public String getBbsID() {
        return bbsID;
    }

    public String getBbsType() {
        return bbsType;
    }

    public List<Object> getContentFormat() {
        return contentFormat;
    }

    public String getTitle() {
        return title;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

}
