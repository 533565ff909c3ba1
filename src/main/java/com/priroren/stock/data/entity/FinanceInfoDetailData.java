/*
 * Carries one section of financial information: identifying strings, paging integers, target and
 * value strings kept as text without parsing, and several list forms of table rows.
 * FinanceInfoData holds ten slots of this type, so one class carries the fields any section may
 * need and a given instance can leave many of them null. A Gson annotation binds the JSON key list
 * to the nested string-list field. equals and hashCode both cover the same thirty fields declared
 * here, keeping equal instances' hashes equal, and neither calls the superclass's equals or
 * hashCode.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends QuotesDetailsFinanceData.GroupBean, so an instance can be passed wherever that nested
 * type is expected.
 */
public class FinanceInfoDetailData extends QuotesDetailsFinanceData.GroupBean {

    /**
     * All non-paging scalar values are held as strings, so comparisons in equals are textual:
     * "1.0" and "1.00" count as different.
     */
    private String tradingcode;
    private String stockname;
    private String title;
    /**
     * page, pagesize and type default to 0 and are compared numerically.
     */
    private int page;
    private int pagesize;
    private int type;
    private String subtitle;
    private String rateitem;
    private String targetavg;
    private String targethigh;
    private String targetlow;
    private String nowv;
    private String num;
    /**
     * targetNowv and targetNum have setters but no getters.
     */
    private String targetNowv;
    private String targetNum;
    private String totalshare;
    private String mainholder;
    /**
     * Typed rows; List.equals compares these element by element in order, so equality also depends
     * on FinanceF10TableData's own equals.
     */
    private List<FinanceF10TableData> list;
    /**
     * The annotation binds the JSON key list to this nested string-list field rather than to a key
     * named listString.
     */
    @SerializedName("list")
    private List<List<String>> listString;
    private List<String> optionlist;

    private String currency;
    private String perval;
    private String nowval;
    private String hightargetval;
    private String lowtargetval;
    private String message;
    private String score;
    private String unit;
    /**
     * The field name starts with a capital letter while its accessors use the usual
     * getMainHolderList form; under Gson's default naming the JSON key is the field name,
     * MainHolderList.
     */
    private List<List<String>> MainHolderList;
    /**
     * 机构评级
     */
    private List<FinanceInstitutionalRating> institutionalRating;

    public List<List<String>> getMainHolderList() {
        return MainHolderList;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment still targets the
     * field.
     */
    public void setMainHolderList(List<List<String>> mainHolderList) {
        MainHolderList = mainHolderList;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPerval() {
        return perval;
    }

    public void setPerval(String perval) {
        this.perval = perval;
    }

    public String getNowval() {
        return nowval;
    }

    public void setNowval(String nowval) {
        this.nowval = nowval;
    }

    public String getHightargetval() {
        return hightargetval;
    }

    public void setHightargetval(String hightargetval) {
        this.hightargetval = hightargetval;
    }

    public String getLowtargetval() {
        return lowtargetval;
    }

    public void setLowtargetval(String lowtargetval) {
        this.lowtargetval = lowtargetval;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Requires the same runtime class, then checks the three ints, then each reference field
     * null-safely; it returns false at the first mismatch and otherwise returns the
     * institutionalRating comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps a subclass instance from ever equalling a
        // FinanceInfoDetailData.
        if (o == null || getClass() != o.getClass()) return false;

        FinanceInfoDetailData data = (FinanceInfoDetailData) o;

        if (getPage() != data.getPage()) return false;
        if (getPagesize() != data.getPagesize()) return false;
        if (getType() != data.getType()) return false;
        // A null field matches only another null; a non-null field defers to String.equals, which
        // is case-sensitive, so "Abc" and "abc" differ.
        if (getTradingcode() != null ? !getTradingcode().equals(data.getTradingcode()) : data.getTradingcode() != null)
            return false;
        if (getStockname() != null ? !getStockname().equals(data.getStockname()) : data.getStockname() != null)
            return false;
        if (getTitle() != null ? !getTitle().equals(data.getTitle()) : data.getTitle() != null) return false;
        if (getSubtitle() != null ? !getSubtitle().equals(data.getSubtitle()) : data.getSubtitle() != null)
            return false;
        if (getRateitem() != null ? !getRateitem().equals(data.getRateitem()) : data.getRateitem() != null)
            return false;
        if (getTargetavg() != null ? !getTargetavg().equals(data.getTargetavg()) : data.getTargetavg() != null)
            return false;
        if (getTargethigh() != null ? !getTargethigh().equals(data.getTargethigh()) : data.getTargethigh() != null)
            return false;
        if (getTargetlow() != null ? !getTargetlow().equals(data.getTargetlow()) : data.getTargetlow() != null)
            return false;
        if (getNowv() != null ? !getNowv().equals(data.getNowv()) : data.getNowv() != null) return false;
        if (getNum() != null ? !getNum().equals(data.getNum()) : data.getNum() != null) return false;
        // These two are read as fields because no getters exist; reading the other object's
        // private fields works since both are the same class.
        if (targetNowv != null ? !targetNowv.equals(data.targetNowv) : data.targetNowv != null) return false;
        if (targetNum != null ? !targetNum.equals(data.targetNum) : data.targetNum != null) return false;
        if (getCurrency() != null ? !getCurrency().equals(data.getCurrency()) : data.getCurrency() != null)
            return false;
        if (getPerval() != null ? !getPerval().equals(data.getPerval()) : data.getPerval() != null) return false;
        if (getNowval() != null ? !getNowval().equals(data.getNowval()) : data.getNowval() != null) return false;
        if (getHightargetval() != null ? !getHightargetval().equals(data.getHightargetval()) : data.getHightargetval() != null)
            return false;
        if (getLowtargetval() != null ? !getLowtargetval().equals(data.getLowtargetval()) : data.getLowtargetval() != null)
            return false;
        if (getMessage() != null ? !getMessage().equals(data.getMessage()) : data.getMessage() != null) return false;
        if (getScore() != null ? !getScore().equals(data.getScore()) : data.getScore() != null) return false;
        if (getUnit() != null ? !getUnit().equals(data.getUnit()) : data.getUnit() != null) return false;
        if (getTotalshare() != null ? !getTotalshare().equals(data.getTotalshare()) : data.getTotalshare() != null)
            return false;
        if (getMainholder() != null ? !getMainholder().equals(data.getMainholder()) : data.getMainholder() != null)
            return false;
        // Nested lists compare by size, order and element, so the same rows in a different order
        // make the two objects unequal.
        if (getList() != null ? !getList().equals(data.getList()) : data.getList() != null) return false;
        // Compares the nested string lists with List.equals at both levels, so inner list lengths
        // and every string must match.
        if (getMainHolderList() != null ? !getMainHolderList().equals(data.getMainHolderList()) : data.getMainHolderList() != null)
            return false;
        if (getListString() != null ? !getListString().equals(data.getListString()) : data.getListString() != null)
            return false;
        if (getOptionlist() != null ? !getOptionlist().equals(data.getOptionlist()) : data.getOptionlist() != null)
            return false;
        return getInstitutionalRating() != null ? getInstitutionalRating().equals(data.getInstitutionalRating()) : data.getInstitutionalRating() == null;
    }

    public List<FinanceF10TableData> getList() {
        return list;
    }

    public List<List<String>> getListString() {
        return listString;
    }

    /**
     * Accepts null, which equals matches only against another null and hashCode counts as 0.
     */
    public void setListString(List<List<String>> listString) {
        this.listString = listString;
    }

    public String getMainholder() {
        return mainholder;
    }

    public List<String> getOptionlist() {
        return optionlist;
    }

    public int getPage() {
        return page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public String getRateitem() {
        return rateitem;
    }

    public String getStockname() {
        return stockname;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTargetavg() {
        return targetavg;
    }

    public String getTargethigh() {
        return targethigh;
    }

    public String getTargetlow() {
        return targetlow;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalshare() {
        return totalshare;
    }

    public String getTradingcode() {
        return tradingcode;
    }

    public int getType() {
        return type;
    }

    public String getNowv() {
        return nowv;
    }

    public String getNum() {
        return num;
    }

    /**
     * Within this class, only equals and hashCode read this value back.
     */
    public void setTargetNowv(String targetNowv) {
        this.targetNowv = targetNowv;
    }

    public void setTargetNum(String targetNum) {
        this.targetNum = targetNum;
    }


    /**
     * Returns the stored list itself, so callers that modify it change this object's equality and
     * hash too.
     */
    public List<FinanceInstitutionalRating> getInstitutionalRating() {
        return institutionalRating;
    }

    public void setInstitutionalRating(List<FinanceInstitutionalRating> institutionalRating) {
        this.institutionalRating = institutionalRating;
    }

    /**
     * Seeds with the hash of tradingcode, or 0 if null, then for each remaining field multiplies
     * by 31 and adds that field's hash. Example: with page 1 and every other field null or 0, the
     * steps run 0, 0, 0, 1 after page, 31 after pagesize, 961 after type, and each later null step
     * multiplies by 31 again, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        int result = getTradingcode() != null ? getTradingcode().hashCode() : 0;
        result = 31 * result + (getStockname() != null ? getStockname().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // Integer fields are added as their own value, so page 3 contributes exactly 3 before the
        // next multiply.
        result = 31 * result + getPage();
        result = 31 * result + getPagesize();
        result = 31 * result + getType();
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getRateitem() != null ? getRateitem().hashCode() : 0);
        result = 31 * result + (getTargetavg() != null ? getTargetavg().hashCode() : 0);
        result = 31 * result + (getTargethigh() != null ? getTargethigh().hashCode() : 0);
        result = 31 * result + (getTargetlow() != null ? getTargetlow().hashCode() : 0);
        result = 31 * result + (getNowv() != null ? getNowv().hashCode() : 0);
        result = 31 * result + (getNum() != null ? getNum().hashCode() : 0);
        result = 31 * result + (targetNowv != null ? targetNowv.hashCode() : 0);
        result = 31 * result + (targetNum != null ? targetNum.hashCode() : 0);
        result = 31 * result + (getCurrency() != null ? getCurrency().hashCode() : 0);
        result = 31 * result + (getPerval() != null ? getPerval().hashCode() : 0);
        result = 31 * result + (getNowval() != null ? getNowval().hashCode() : 0);
        result = 31 * result + (getHightargetval() != null ? getHightargetval().hashCode() : 0);
        result = 31 * result + (getLowtargetval() != null ? getLowtargetval().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getScore() != null ? getScore().hashCode() : 0);
        result = 31 * result + (getUnit() != null ? getUnit().hashCode() : 0);
        result = 31 * result + (getTotalshare() != null ? getTotalshare().hashCode() : 0);
        result = 31 * result + (getMainholder() != null ? getMainholder().hashCode() : 0);
        // List hashes come from List.hashCode, which combines each element's hash, so changing a
        // list's contents after the object is stored in a hashed collection changes this value.
        result = 31 * result + (getList() != null ? getList().hashCode() : 0);
        result = 31 * result + (getMainHolderList() != null ? getMainHolderList().hashCode() : 0);
        result = 31 * result + (getListString() != null ? getListString().hashCode() : 0);
        result = 31 * result + (getOptionlist() != null ? getOptionlist().hashCode() : 0);
        result = 31 * result + (getInstitutionalRating() != null ? getInstitutionalRating().hashCode() : 0);
        return result;
    }

    /**
     * Stores the given list reference as is, so later changes by the caller show through getList,
     * equals and hashCode.
     */
    public void setList(List<FinanceF10TableData> list) {
        this.list = list;
    }

    public void setMainholder(String mainholder) {
        this.mainholder = mainholder;
    }

    public void setOptionlist(List<String> optionlist) {
        this.optionlist = optionlist;
    }

    /**
     * No range check is made; zero or negative page values are stored and compared as given.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setRateitem(String rateitem) {
        this.rateitem = rateitem;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTargetavg(String targetavg) {
        this.targetavg = targetavg;
    }

    public void setTargethigh(String targethigh) {
        this.targethigh = targethigh;
    }

    public void setTargetlow(String targetlow) {
        this.targetlow = targetlow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalshare(String totalshare) {
        this.totalshare = totalshare;
    }

    public void setTradingcode(String tradingcode) {
        this.tradingcode = tradingcode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNowv(String nowv) {
        this.nowv = nowv;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Strings are wrapped in single quotes even when null, so a missing tradingcode prints as
     * tradingcode='null'; lists print through their own toString.
     */
    @Override
    public String toString() {
        return "FinanceInfoDetailData{" +
                "tradingcode='" + tradingcode + '\'' +
                ", stockname='" + stockname + '\'' +
                ", title='" + title + '\'' +
                ", page=" + page +
                ", pagesize=" + pagesize +
                ", type=" + type +
                ", subtitle='" + subtitle + '\'' +
                ", rateitem='" + rateitem + '\'' +
                ", targetavg='" + targetavg + '\'' +
                ", targethigh='" + targethigh + '\'' +
                ", targetlow='" + targetlow + '\'' +
                ", nowv='" + nowv + '\'' +
                ", num='" + num + '\'' +
                ", totalshare='" + totalshare + '\'' +
                ", mainholder='" + mainholder + '\'' +
                ", list=" + list +
                ", listString=" + listString +
                ", optionlist=" + optionlist +
                '}';
    }
}
