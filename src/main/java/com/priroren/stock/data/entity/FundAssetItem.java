/*
 * Describes one asset row, extending FundBaseItem. Apart from listType, the fields have only
 * getters, so classes outside this one can read them but never change them.
 */
package com.priroren.stock.data.entity;

public class FundAssetItem extends FundBaseItem {
    /**
     * The field name begins with a capital letter and getInfo returns it; a mapper that matches
     * keys to field names expects the key spelled "Info".
     */
    private String Info;
    private String addincome;
    private String assets;
    private String assetsname;
    private String fundcode;
    private String fundname;
    private String groupid;
    private String income;
    private String incomename;
    private String innercode;
    private String iscantrans;
    /**
     * An int that reads 0 until setListType is called; it is the only field that other classes can
     * change.
     */
    private int listType;
    private String market;
    private String name;
    private String tano;
    private String updatetime;
    private String yestincome;

    public String getAddincome() {
        return this.addincome;
    }

    public String getAssets() {
        return this.assets;
    }

    public String getAssetsname() {
        return this.assetsname;
    }

    public String getFundcode() {
        return this.fundcode;
    }

    public String getFundname() {
        return this.fundname;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public String getIncome() {
        return this.income;
    }

    public String getIncomename() {
        return this.incomename;
    }

    public String getInfo() {
        return this.Info;
    }

    public String getInnercode() {
        return this.innercode;
    }

    public String getIscantrans() {
        return this.iscantrans;
    }

    public int getListType() {
        return this.listType;
    }

    public String getMarket() {
        return this.market;
    }

    public String getName() {
        return this.name;
    }

    public String getTano() {
        return this.tano;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public String getYestincome() {
        return this.yestincome;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
