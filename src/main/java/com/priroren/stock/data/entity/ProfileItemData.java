package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ProfileItemData as the server sends it; the fields are named as in its JSON.
 */
public class ProfileItemData {
    private String color;
    private String conceptname;
    private String content;
    private String curl;
    private String date;
    private List<ProfileItemData> list;
    private List<ProfileItemData> titlelist;
    private String value;
    private String rise;
    private String currency;
    private String name;
    private String newsTime;
    private String newsTitle;
    private String nid;
    private String row;
    private boolean showAll;
    private String tab;
    private String title;
    private String type;
    private String url;
    private String val;

    public String getColor() {
        return color;
    }

    public String getConceptname() {
        return conceptname;
    }

    public String getContent() {
        return content;
    }

    public String getCurl() {
        return curl;
    }

    public String getDate() {
        return date;
    }

    public List<ProfileItemData> getList() {
        return list;
    }

    public List<ProfileItemData> getTitlelist() {
        return titlelist;
    }

    public String getValue() {
        return value;
    }

    public String getRise() {
        return rise;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public String getNewsTime() {
        return newsTime;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNid() {
        return nid;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public String getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVal() {
        return val;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
    private String titles;

    public String getTitles() {
        return titles;
    }
}
