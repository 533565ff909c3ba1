package com.priroren.stock.data.entity;

/**
 * ProfileItemData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ProfileItemData {
    private String color;
    private String conceptname;
    private String content;
    private String curl;
    private String date;
    private String list;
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

    public String getList() {
        return list;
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

}
