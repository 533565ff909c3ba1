/*
 * Holds the text of a prompt as a Serializable bean with plain getters and setters. The text
 * covers a title, subtitle, title tips, bottom tips, three button labels and a logo URL, alongside
 * an int type and a FundTableData list.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;
import java.util.List;

public class FundShowTipsData implements Serializable {

    private String bottomTips;
    private String btnRight;
    private String btnSubmit;
    private String title;
    private String titleTips;
    private String subTitle;
    private String btnLeft;
    private String logoUrl;
    /**
     * type is an int, so an instance whose type was never set reads 0. This class attaches no
     * meaning to its values.
     */
    private int type;
    /**
     * Java serialization of an instance with a non-null tableList also needs the list
     * implementation and FundTableData to be serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<FundTableData> tableList;

    public String getBottomTips() {
        return bottomTips;
    }

    public String getBtnLeft() {
        return btnLeft;
    }

    public String getBtnRight() {
        return btnRight;
    }

    public String getBtnSubmit() {
        return btnSubmit;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<FundTableData> getTableList() {
        return tableList;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTips() {
        return titleTips;
    }

    public int getType() {
        return type;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setBtnLeft(String btnLeft) {
        this.btnLeft = btnLeft;
    }

    public void setBtnRight(String btnRight) {
        this.btnRight = btnRight;
    }

    public void setBtnSubmit(String btnSubmit) {
        this.btnSubmit = btnSubmit;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTableList(List<FundTableData> tableList) {
        this.tableList = tableList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTips(String titleTips) {
        this.titleTips = titleTips;
    }

    public void setType(int type) {
        this.type = type;
    }
}
