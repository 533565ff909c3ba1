/*
 * Serves as one recursive node for many profile sections: a single class carries news, concept,
 * table and chart fields along with lists of itself, so any one object may have most of its fields
 * null. Nesting comes through list, titlelist and infolist, which hold further ProfileItemData, so
 * one tree can describe a tab, its rows and their sub-rows. Besides the getters, only row and
 * showAll have setters, so those two alone can be changed after parsing.
 */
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
    /**
     * list and titlelist, like infolist below, refer back to this class, so the data can nest to
     * any depth; code walking it has to stop at null lists.
     */
    private List<ProfileItemData> list;
    private List<ProfileItemData> titlelist;
    /**
     * value and val are separate fields with their own getters, and reading one never falls back
     * to the other.
     */
    private String value;
    private String rise;
    private String currency;
    private String name;
    private String newsTime;
    private String newsTitle;
    private String nid;
    /**
     * setRow replaces the list reference without copying it, so later changes to the passed list
     * show through getRow.
     */
    private List<String> row;
    /**
     * showAll is the only boolean and reads false when unset; setShowAll lets it be flipped after
     * parsing.
     */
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

    public List<String> getRow() {
        return row;
    }

    public void setRow(List<String> row) {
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
    private List<String> titles;

    public List<String> getTitles() {
        return titles;
    }

    private String smallname;

    /** The short name of an industry tab. */
    public String getSmallname() {
        return smallname;
    }
    private List<String[]> ranklist;

    /** Rows of the industry ranking, one String[] of cells per row. */
    public List<String[]> getRanklist() {
        return ranklist;
    }
    private List<ProfileItemData> infolist;

    /** The periods of the operation data, each with its table and chart. */
    public List<ProfileItemData> getInfolist() {
        return infolist;
    }
    /**
     * tabletitle is one array of header cells, while each tablelist row is its own String[];
     * nothing here makes a row as long as the header, so indexing into a row needs a length check.
     */
    private String[] tabletitle;

    public String[] getTabletitle() {
        return tabletitle;
    }
    private List<String[]> tablelist;

    public List<String[]> getTablelist() {
        return tablelist;
    }
    /**
     * Chart rows are String[] too, so chart values arrive as text and have to be parsed into
     * numbers, which fails on null or non-numeric cells; chartunit is a single string for the
     * whole list.
     */
    private List<String[]> chartlist;

    public List<String[]> getChartlist() {
        return chartlist;
    }
    private String chartunit;

    public String getChartunit() {
        return chartunit;
    }
}
