/*
 * Holds the profile data of one stock: lists and blocks for basics, brief, company brief and
 * business, bonus, equity change, holders, main shareholders, managers and shareholder changes,
 * plus symbol, title, dates and restDays. The SerializedName annotations let Gson read two fields
 * under a second key spelling. The outer class and its three nested types implement the adapter
 * library's MultiItemEntity, so they can share one multi-type list in which getItemType tells rows
 * apart. The entity itself reports 7, a manager row 13, a holder-change row 11, and
 * JustListHeaderEntity whatever type it is built with.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.quotes.model.FinanceF10BasicData;
import com.priroren.stock.quotes.model.FinanceF10BrifeData;
import com.priroren.stock.quotes.model.StockIntroListEntity;

import java.util.List;

/**
 * 港股档案页面实体数据
 */
public class StockFinanceInfoEntity implements MultiItemEntity {
    private List<FinanceF10BasicData> basicList;
    /**
     * Gson writes and normally reads the key bonusList and also reads bonuslist; if a payload
     * carries both keys, the later one wins.
     */
    @SerializedName(alternate = "bonuslist", value = "bonusList")
    private ComBusinessEntity.BonusList bonusList;
    /**
     * basicList and briefList are plain lists and stay null when their keys are absent.
     */
    private List<FinanceF10BrifeData> briefList;
    /**
     * The same rule applies to comBrief: combrief is accepted on read only.
     */
    @SerializedName(alternate = "combrief", value = "comBrief")
    private ComBriefEntity comBrief;
    private ComBusinessEntity comBusiness;
    private ComBusinessEntity.EquityChange equityChange;
    private ComBusinessEntity.HolderList holderList;
    /**
     * Dates are kept as text in whatever form the source sent, and nothing here parses or orders
     * them.
     */
    private String lastTradeDate;
    private String listingDate;
    private ComBusinessEntity.MainShareHolderList mainShareHolderList;
    /**
     * The list wrappers hold the nested row types below, so each element already reports its own
     * item type.
     */
    private StockIntroListEntity<HKManagerEntity> managerList;
    private String matureDate;
    /**
     * restDays is an int, so an absent value reads as 0, the same as a real 0.
     */
    private int restDays;
    private StockIntroListEntity<HKShareHolderChange> shareholderChangeList;
    private String symbol;
    private String title;

    public List<FinanceF10BasicData> getBasicList() {
        return basicList;
    }

    public ComBusinessEntity.BonusList getBonusList() {
        return bonusList;
    }

    public List<FinanceF10BrifeData> getBriefList() {
        return briefList;
    }

    public ComBriefEntity getComBrief() {
        return comBrief;
    }

    public ComBusinessEntity getComBusiness() {
        return comBusiness;
    }

    public ComBusinessEntity.EquityChange getEquityChange() {
        return equityChange;
    }

    public ComBusinessEntity.HolderList getHolderList() {
        return holderList;
    }

    public String getLastTradeDate() {
        return lastTradeDate;
    }

    public String getListingDate() {
        return listingDate;
    }

    public ComBusinessEntity.MainShareHolderList getMainShareHolderList() {
        return mainShareHolderList;
    }

    public StockIntroListEntity<HKManagerEntity> getManagerList() {
        return managerList;
    }

    public String getMatureDate() {
        return matureDate;
    }

    public int getRestDays() {
        return restDays;
    }

    public StockIntroListEntity<HKShareHolderChange> getShareholderChangeList() {
        return shareholderChangeList;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTitle() {
        return title;
    }

    public void setBasicList(List<FinanceF10BasicData> basicList) {
        this.basicList = basicList;
    }

    public void setBonusList(ComBusinessEntity.BonusList bonusList) {
        this.bonusList = bonusList;
    }

    public void setBriefList(List<FinanceF10BrifeData> briefList) {
        this.briefList = briefList;
    }

    public void setComBrief(ComBriefEntity comBrief) {
        this.comBrief = comBrief;
    }

    public void setComBusiness(ComBusinessEntity comBusiness) {
        this.comBusiness = comBusiness;
    }

    public void setEquityChange(ComBusinessEntity.EquityChange equityChange) {
        this.equityChange = equityChange;
    }

    public void setHolderList(ComBusinessEntity.HolderList holderList) {
        this.holderList = holderList;
    }

    public void setLastTradeDate(String lastTradeDate) {
        this.lastTradeDate = lastTradeDate;
    }

    public void setListingDate(String listingDate) {
        this.listingDate = listingDate;
    }

    public void setMainShareHolderList(ComBusinessEntity.MainShareHolderList mainShareHolderList) {
        this.mainShareHolderList = mainShareHolderList;
    }

    public void setManagerList(StockIntroListEntity<HKManagerEntity> managerList) {
        this.managerList = managerList;
    }

    public void setMatureDate(String matureDate) {
        this.matureDate = matureDate;
    }

    public void setRestDays(int restDays) {
        this.restDays = restDays;
    }

    public void setShareholderChangeList(StockIntroListEntity<HKShareHolderChange> shareholderChangeList) {
        this.shareholderChangeList = shareholderChangeList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fixed at 7 for the whole entity. It must stay distinct from 11 and 13 and from any type
     * given to JustListHeaderEntity, because the type is what separates the rows.
     */
    @Override
    public int getItemType() {
        return 7;
    }

    /**
     * Header row with no data of its own. The type is set once in the constructor, and with no
     * setter it stays fixed.
     */
    public static class JustListHeaderEntity implements MultiItemEntity {
        private int item_type;

        /**
         * Any int is accepted, so a value of 7, 11 or 13 would be treated as that kind of row.
         */
        public JustListHeaderEntity(int item_type) {
            this.item_type = item_type;
        }

        @Override
        public int getItemType() {
            return item_type;
        }
    }

    /**
     * One manager row: salary stays text next to its currency, with no conversion. It reports type
     * 13.
     */
    public static class HKManagerEntity implements MultiItemEntity {
        private String currency;
        private String name;
        private String position;
        private String salary;

        public String getCurrency() {
            return currency;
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

        public void setCurrency(String currency) {
            this.currency = currency;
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

        @Override
        public int getItemType() {
            return 13;
        }
    }

    /**
     * One shareholder-change row of three strings; changeNum is not parsed. It reports type 11.
     */
    public static class HKShareHolderChange implements MultiItemEntity {
        private String changeNum;
        private String date;
        private String name;

        public String getChangeNum() {
            return changeNum;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public void setChangeNum(String changeNum) {
            this.changeNum = changeNum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getItemType() {
            return 11;
        }
    }
}
