/*
 * Holds one set of fund-manager values as plain strings, plus a list of StockDataContext entries
 * in topThreeList. Each field has a getter and setter with no checks or conversion, so whatever a
 * caller stores is returned unchanged.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 基金经理信息实体类
 */

public class FundManageData {

    /**
     * Every String field has no default, so each getter returns null until its setter runs.
     */
    private String manager;
    private String managercount;
    private String company;
    private String shengoustatus;
    private String shengourateoriginal;
    private String shengouratediscount;
    private String adviseTips;
    private String title;
    private String doc;
    private String shuhuistatus;
    private String tipsUrl;
    /**
     * Starts as an empty ArrayList, so getTopThreeList never returns null on a fresh instance;
     * only setTopThreeList(null) can make it null.
     */
    private List<StockDataContext> topThreeList = new ArrayList<>();


    public String getManager() {
        return manager;
    }

    public String getManagercount() {
        return managercount;
    }

    public String getCompany() {
        return company;
    }

    public String getShengoustatus() {
        return shengoustatus;
    }

    public String getShengourateoriginal() {
        return shengourateoriginal;
    }

    public String getShengouratediscount() {
        return shengouratediscount;
    }

    public String getAdviseTips() {
        return adviseTips;
    }

    public String getTitle() {
        return title;
    }

    public String getDoc() {
        return doc;
    }


    public String getShuhuistatus() {
        return shuhuistatus;
    }

    public String getTipsUrl() {
        return tipsUrl;
    }

    /**
     * Returns the held list itself rather than a copy, so adding to or clearing the returned list
     * changes this object's contents.
     */
    public List<StockDataContext> getTopThreeList() {
        return topThreeList;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setManagercount(String managercount) {
        this.managercount = managercount;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setShengoustatus(String shengoustatus) {
        this.shengoustatus = shengoustatus;
    }

    public void setShengourateoriginal(String shengourateoriginal) {
        this.shengourateoriginal = shengourateoriginal;
    }

    public void setShengouratediscount(String shengouratediscount) {
        this.shengouratediscount = shengouratediscount;
    }

    public void setAdviseTips(String adviseTips) {
        this.adviseTips = adviseTips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }

    /**
     * Stores the given reference as is and replaces the default empty list; passing null makes
     * later getTopThreeList calls return null.
     */
    public void setTopThreeList(List<StockDataContext> topThreeList) {
        this.topThreeList = topThreeList;
    }

    public void setShuhuistatus(String shuhuistatus) {
        this.shuhuistatus = shuhuistatus;
    }

    public void setTipsUrl(String tipsUrl) {
        this.tipsUrl = tipsUrl;
    }
}
