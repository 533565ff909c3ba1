/*
 * Groups several profile data shapes as static nested classes under one outer entity. The outer
 * class carries currency, a date range, and product and region breakdowns whose items feed pie
 * charts through BaseProfilePieChartItem. Several types implement MultiItemEntity so a multi-type
 * BaseRecyclerViewAdapterHelper adapter can choose a layout from getItemType: the outer entity
 * reports a settable item_type, MainShareHolderList always reports 4, and BonusListInner defaults
 * to 5. Numeric-looking values stay Strings; only MainShareHolderListInner parses one.
 */
package com.priroren.stock.data.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.quotes.model.BaseProfilePieChartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司简介>主营业务
 */
public class ComBusinessEntity implements MultiItemEntity {

    /**
     * Public and also exposed through getSelectPosition and setSelectPosition, so both paths
     * change the same value. It starts at 0 and is not range-checked against businessList or
     * regionList.
     */
    public int selectPosition = 0;

    private String currency;
    private String startDate;
    private String endDate;
    private List<BusinessList> businessList;
    private List<RegionList> regionList;
    /**
     * getItemType and getItem_type both return this field. It stays 0 after the no-arg
     * constructor, the five-argument constructor sets it to 2, and as a plain field it would also
     * be read from an "item_type" JSON key if one is present.
     */
    private int item_type;

    /**
     * Leaves every field at its default, including item_type at 0, so a caller who needs another
     * type must call setItem_type.
     */
    public ComBusinessEntity() {
    }

    public List<BusinessList> getBusinessList() {
        return businessList;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public int getItemType() {
        return item_type;
    }

    public int getItem_type() {
        return item_type;
    }

    public List<RegionList> getRegionList() {
        return regionList;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBusinessList(List<BusinessList> businessList) {
        this.businessList = businessList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns this so the call can be chained; for example, new
     * ComBusinessEntity().setItem_type(3) yields an entity that reports type 3.
     */
    public ComBusinessEntity setItem_type(int item_type) {
        this.item_type = item_type;
        return this;
    }

    public void setRegionList(List<RegionList> regionList) {
        this.regionList = regionList;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Unlike the no-arg constructor, this one fixes item_type at 2. The lists are stored by
     * reference, so later changes the caller makes to them show through.
     */
    public ComBusinessEntity(String currency, String startDate, String endDate, List<BusinessList> businessList, List<RegionList> regionList) {
        this.currency = currency;
        this.startDate = startDate;
        this.endDate = endDate;
        this.businessList = businessList;
        this.regionList = regionList;
        item_type = 2;
    }

    /**
     * A product slice: only the slice name is overridden, returning productName, and every other
     * pie value is inherited from BaseProfilePieChartItem.
     */
    public static class BusinessList extends BaseProfilePieChartItem {
        private String productName;

        @Override
        public String getPieChartName() {
            return productName;
        }
        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * A region slice with the same shape as BusinessList, but named by regionName.
     */
    public static class RegionList extends BaseProfilePieChartItem {
        private String regionName;

        @Override
        public String getPieChartName() {
            return regionName;
        }
        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }


    /**
     * 公司简介>高管履历
     */

    public static class DirectorList {

        /**
         * HolderList uses this one type for both directorList and managerList, so a field added
         * here appears in both.
         */
        private String name;
        private String position;
        private String age;
        private String sex;
        private String holdingNum;
        private String salary;
        private String date;

        public String getAge() {
            return age;
        }

        public String getDate() {
            return date;
        }

        public String getHoldingNum() {
            return holdingNum;
        }

        public String getName() {
            return name;
        }

        public String getPosition() {
            return position;
        }

        public String getSalary() {
            return salary;
        }

        public String getSex() {
            return sex;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHoldingNum(String holdingNum) {
            this.holdingNum = holdingNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * 公司简介>主要股东
     */

    public static class MainShareHolderList implements MultiItemEntity {

        /**
         * totalShare is a String held beside the holder list; nothing here checks it against the
         * holders' equityShares.
         */
        private String totalShare;
        private List<MainShareHolderListInner> list;


        public List<MainShareHolderListInner> getList() {
            return list;
        }

        public String getTotalShare() {
            return totalShare;
        }

        public void setList(List<MainShareHolderListInner> list) {
            this.list = list;
        }

        public void setTotalShare(String totalShare) {
            this.totalShare = totalShare;
        }

        /**
         * Always 4 whatever the content, so every instance shares one adapter view type; there is
         * no setter for it.
         */
        @Override
        public int getItemType() {
            return 4;
        }
    }

    /**
     * Unlike BusinessList and RegionList, this slice overrides the rate, rate text and value as
     * well as the name.
     */
    public static class MainShareHolderListInner extends BaseProfilePieChartItem {

        private String name;
        private String equityRatio;
        private String equityShares;
        private String changeRatio;
        private String reporterType;
        private String shareType;

        /**
         * Leaves all fields null, in which case getPieChartRate returns 0.
         */
        public MainShareHolderListInner() {
        }

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getEquityRatio() {
            return equityRatio;
        }

        public String getEquityShares() {
            return equityShares;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPieChartName() {
            return name;
        }

        /**
         * Derives the slice size from the equityRatio text. Null or empty gives 0; otherwise every
         * "%" is stripped and the rest is parsed, so "12.5%" becomes "12.5" and returns 12.5f, and
         * "30" returns 30.0f. Text that still fails to parse, such as "n/a", throws inside the
         * try; the stack trace is printed and the method falls through to 0 instead of propagating
         * the exception.
         */
        @Override
        public float getPieChartRate() {
            try {
                if (TextUtils.isEmpty(equityRatio))
                    return 0;
                if (equityRatio.contains("%")){
                    return Float.parseFloat(equityRatio.replace("%",""));
                }else {
                    return Float.parseFloat(equityRatio);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Returns the raw equityRatio, with the percent sign when present, so the label can differ
         * from the parsed rate: "12.5%" as text against 12.5f as the rate.
         */
        @Override
        public String getPieChartRateText() {
            return equityRatio;
        }

        /**
         * Always null, so callers of getPieChartValue on a shareholder slice must handle null.
         */
        @Override
        public String getPieChartValue() {
            return null;
        }

        public String getReporterType() {
            return reporterType;
        }

        public String getShareType() {
            return shareType;
        }

        public void setChangeRatio(String changeRatio) {
            this.changeRatio = changeRatio;
        }

        public void setEquityRatio(String equityRatio) {
            this.equityRatio = equityRatio;
        }

        public void setEquityShares(String equityShares) {
            this.equityShares = equityShares;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReporterType(String reporterType) {
            this.reporterType = reporterType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        /**
         * An all-field constructor for building slices in code. It does not validate equityRatio,
         * so a bad value only shows up later as a rate of 0.
         */
        public MainShareHolderListInner(String name, String equityRatio, String equityShares, String changeRatio, String reporterType, String shareType) {
            this.name = name;
            this.equityRatio = equityRatio;
            this.equityShares = equityShares;
            this.changeRatio = changeRatio;
            this.reporterType = reporterType;
            this.shareType = shareType;
        }
    }

    /**
     * Bundles five independent lists. None has a default, so any list whose key is absent or that
     * is never set stays null.
     */
    public static class HolderList {

        private List<OrgHolderProfileList> orgHolderProfileList;
        private List<OrgHolderDetailList> orgHolderDetailList;

        private List<DirectorList> directorList;
        private List<DirectorList> managerList;
        private List<FundHolderList> fundHolderList;

        public List<DirectorList> getDirectorList() {
            return directorList;
        }

        public List<FundHolderList> getFundHolderList() {
            return fundHolderList;
        }

        public List<DirectorList> getManagerList() {
            return managerList;
        }

        public List<OrgHolderDetailList> getOrgHolderDetailList() {
            return orgHolderDetailList;
        }

        public List<OrgHolderProfileList> getOrgHolderProfileList() {
            return orgHolderProfileList;
        }

        public void setDirectorList(List<DirectorList> directorList) {
            this.directorList = directorList;
        }

        public void setFundHolderList(List<FundHolderList> fundHolderList) {
            this.fundHolderList = fundHolderList;
        }

        public void setManagerList(List<DirectorList> managerList) {
            this.managerList = managerList;
        }

        public void setOrgHolderDetailList(List<OrgHolderDetailList> orgHolderDetailList) {
            this.orgHolderDetailList = orgHolderDetailList;
        }

        public void setOrgHolderProfileList(List<OrgHolderProfileList> orgHolderProfileList) {
            this.orgHolderProfileList = orgHolderProfileList;
        }
    }

    /**
     * One institution's holding for a report date. Counts, ratios and market value stay Strings,
     * and currency is stored beside marketValue rather than applied to it.
     */
    public static class OrgHolderDetailList {
        private String reportDate;
        private String orgName;
        private String holdingNum;
        private String holdingRatio;
        private String changeNum;
        private String changeRatio;
        private String marketValue;
        private String currency;

        public String getChangeNum() {
            return changeNum;
        }

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getCurrency() {
            return currency;
        }

        public String getHoldingNum() {
            return holdingNum;
        }

        public String getHoldingRatio() {
            return holdingRatio;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setChangeNum(String changeNum) {
            this.changeNum = changeNum;
        }

        public void setChangeRatio(String changeRatio) {
            this.changeRatio = changeRatio;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setHoldingNum(String holdingNum) {
            this.holdingNum = holdingNum;
        }

        public void setHoldingRatio(String holdingRatio) {
            this.holdingRatio = holdingRatio;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }
    }

    /**
     * Per report date, it holds orgNum, newOrgNum, longOrgNum and shortOrgNum plus holdingNumSum
     * and holdingRatioSum, all as unparsed Strings; none is checked against the others.
     */
    public static class OrgHolderProfileList {
        private String reportDate;
        private String orgNum;
        private String holdingRatioSum;
        private String newOrgNum;
        private String longOrgNum;
        private String shortOrgNum;
        private String holdingNumSum;

        public String getHoldingNumSum() {
            return holdingNumSum;
        }

        public String getHoldingRatioSum() {
            return holdingRatioSum;
        }

        public String getLongOrgNum() {
            return longOrgNum;
        }

        public String getNewOrgNum() {
            return newOrgNum;
        }

        public String getOrgNum() {
            return orgNum;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getShortOrgNum() {
            return shortOrgNum;
        }

        public void setHoldingNumSum(String holdingNumSum) {
            this.holdingNumSum = holdingNumSum;
        }

        public void setHoldingRatioSum(String holdingRatioSum) {
            this.holdingRatioSum = holdingRatioSum;
        }

        public void setLongOrgNum(String longOrgNum) {
            this.longOrgNum = longOrgNum;
        }

        public void setNewOrgNum(String newOrgNum) {
            this.newOrgNum = newOrgNum;
        }

        public void setOrgNum(String orgNum) {
            this.orgNum = orgNum;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setShortOrgNum(String shortOrgNum) {
            this.shortOrgNum = shortOrgNum;
        }
    }

    /**
     * The same shape as OrgHolderDetailList without marketValue and currency, and named by
     * fundName instead of orgName.
     */
    public static class FundHolderList {
        private String reportDate;
        private String fundName;
        private String holdingNum;
        private String holdingRatio;
        private String changeNum;
        private String changeRatio;

        public String getChangeNum() {
            return changeNum;
        }

        public String getChangeRatio() {
            return changeRatio;
        }

        public String getFundName() {
            return fundName;
        }

        public String getHoldingNum() {
            return holdingNum;
        }

        public String getHoldingRatio() {
            return holdingRatio;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setChangeNum(String changeNum) {
            this.changeNum = changeNum;
        }

        public void setChangeRatio(String changeRatio) {
            this.changeRatio = changeRatio;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public void setHoldingNum(String holdingNum) {
            this.holdingNum = holdingNum;
        }

        public void setHoldingRatio(String holdingRatio) {
            this.holdingRatio = holdingRatio;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }
    }

    /**
     * 股权变动；totalShare 也接受 "val" 字段
     */
    public static class EquityChange {

        private String date;
        private String reason;
        /**
         * If both keys appear in one JSON object, Gson keeps the one it reads last; when writing
         * JSON it always uses "totalShare".
         */
        @SerializedName(value = "totalShare", alternate = "val")
        private String totalShare;
        /**
         * totalVal is a separate key, not an alias of totalShare, so the two can hold different
         * values.
         */
        private String totalVal;

        public String getDate() {
            return date;
        }

        public String getReason() {
            return reason;
        }


        public String getTotalShare() {
            return totalShare;
        }

        public String getTotalVal() {
            return totalVal;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }


        public void setTotalShare(String totalShare) {
            this.totalShare = totalShare;
        }

        public void setTotalVal(String totalVal) {
            this.totalVal = totalVal;
        }
    }

    /**
     * Wraps a list of BonusListInner rows; the list has no default and stays null when absent.
     */
    public static class BonusList {

        private List<BonusListInner> list;

        public List<BonusListInner> getList() {
            return list;
        }

        public void setList(List<BonusListInner> list) {
            this.list = list;
        }
    }

    /**
     * Each row is itself a list of Strings, read from a JSON array of strings, and the no-arg
     * constructor sets its type to 5. Because it extends ArrayList, equals and hashCode compare
     * only the string elements and ignore item_type, so two rows with the same cells but different
     * types count as equal.
     */
    public static class BonusListInner extends ArrayList<String> implements MultiItemEntity {
        private int item_type;
        /**
         * Returns this for chaining; new BonusListInner().setItem_type(6) reports 6 instead of the
         * default 5.
         */
        public BonusListInner setItem_type(int item_type) {
            this.item_type = item_type;
            return this;
        }

        public BonusListInner() {
            this.item_type = 5;
        }

        @Override
        public int getItemType() {
            return item_type;
        }

        public int getItem_type() {
            return item_type;
        }
    }
}
