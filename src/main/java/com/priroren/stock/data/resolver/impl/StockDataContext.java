/*
 * Holds one quote or list row as a flat set of String and int fields, which Gson can fill from
 * JSON and screens can pass on through Java serialization. The accessors copy values in and out
 * with no checks or conversion, so each value keeps the text form the JSON carried. Identity
 * depends only on stock code and stock name, and equals and hashCode agree so rows behave in sets
 * and maps. getItemType reports one fixed view type to the list adapter library. isPlate asks a
 * StockTypeService, fetched from ServiceLocator, about the two market fields.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.di.ServiceLocator;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.activity.service.StockTypeService;

import java.io.Serializable;

/**
 * Serializable requires every field to be serializable as well; all fields here are String or int,
 * so a new field of another type must be serializable or marked transient.
 */
public class StockDataContext implements Serializable, MultiItemEntity {
    private String contractname;
    private String beforetradingstatus;
    /**
     * Int fields such as this one default to 0 when the JSON lacks the key, so a caller cannot
     * tell an absent value from an explicit 0.
     */
    private int hsListType;

    /**
     * dir and block are plain ints like hsListType and are set only through their setters or by
     * Gson from keys of the same name.
     */
    private int dir;
    private int block;
    private String alertlevel;

    /**
     * 振幅
     */
    private String amplitude;

    /**
     * 时间
     */
    private String date;
    /**
     * 时间
     */
    private String update;

    /**
     * 股票代码
     */
    @SerializedName(value = "stockCode", alternate = "stockcode")
    private String stockCode;

    /**
     * 股票名称
     */
    @SerializedName(value = "stockName", alternate = "stockname")
    private String stockName;

    /**
     * 最新价
     */
    @SerializedName(value = "stockLastPrice", alternate = "stocklastpx")
    private String stockLastPrice;
    /**
     * Gson fills this field from either "stockMarket" or "market" and writes it back as
     * "stockMarket"; stockCode, stockName, stockLastPrice and innerCode use the same two-key
     * scheme.
     */
    @SerializedName(value = "stockMarket", alternate = "market")
    private String stockMarket;
    /**
     * isPlate checks detailMarket before stockMarket and stops at the first one the service
     * accepts.
     */
    private String detailMarket;
    private String selid;

    /**
     * type and value are generic text slots with no meaning enforced here; whatever the JSON holds
     * is returned unchanged.
     */
    private String type;
    private String value;

    private String premiumpx;


    /**
     * 股票类型
     */
    private int stocktype;

    private String fid;

    private String desc;

    private String url;

    /**
     * rankmarket and sorttype are ints, while most other fields are text; a non-numeric JSON value
     * for an int field makes Gson's parse fail as a whole.
     */
    private int rankmarket;
    /**
     * 排序方式
     */
    private int sorttype;

    private String updown;

    private String title;

    /**
     * 显示文本
     */
    private String showName;

    private String showData;

    private String exchangecode;

    /**
     * 合约交易代码
     */
    private String contractcode;

    private String reason;

    /**
     * The same field is reached through two accessor spellings, getSelType/setSelType and
     * getSeltype/setSeltype. Gson still uses the key "seltype".
     */
    private String seltype;

    private String nowprice;

    private String updownrate;

    private String nowpxtxt;

    private String hnowv;

    /**
     * 昨收
     */
    private String preClose;

    private String hupdownrate;

    private String updownratetxt;

    /**
     * changeRate and changeRateShow, like the other raw-and-display pairs here, are set
     * separately; nothing in the class derives one from the other or keeps them in step.
     */
    private String changeRate;

    private String changeRateShow;

    private String fundtype;

    private String riseFall;

    private String tradingCode;

    //换手率
    private String turnoverRate;
    //总市值
    private String totalValue;
    //流动总股本、总市值
    private String liTotalValueTrade;
    private String liTotalVolumeTrade;
    private String conceptIndex;
    private String industryIndex;
    //概念名称
    private String conceptName;
    //行业名
    private String industryName;
    private String industryId;

    /**
     * These four fields are independent of nowprice, updownrate and the other domestic price
     * fields; no accessor copies between the two groups.
     */
    private String uspx;
    private String uspqphshow;
    private String updownrateshow;
    private String usupdownrate;
    //标题
    private String itemTitle;
    //标题1
    private String itemTitle1;
    //标题2
    private String itemTitle2;
    //标题1和标题2数据
    private String title10;
    private String title11;
    private String title20;
    private String title21;
    private String newPrice;
    private String raiseRate;
    private String stockUpDownRate;

    private int iszb;
    /**
     * The accessors are spelled getqRatio and setqRatio with a lowercase q. Gson reads the field
     * name, so the JSON key is "qRatio".
     */
    private String qRatio;
    private String iconUrl;
    private String delay;

    private int isFutures;
    /**
     * Starts at -1 rather than 0. The class has an implicit no-arg constructor, so Gson and new
     * instances both keep -1 until the key or setFutureCanNotTrade supplies a value.
     */
    private int futureCanNotTrade=-1;

    private String note;

    private String industrySubstockName;//股票名
    private String industrySubNewPrice;//最新价
    private String industrySubriseFallRate;//涨跌幅

    /**
     * Gson reads this field from "innerCode" or "innercode"; StockPushParser fills the same
     * concept on AlertData from its "code" key.
     */
    @SerializedName(value = "innerCode", alternate = "innercode")
    private String innerCode;

    /**
     * openStatus, canTrade and suspend are kept as text rather than booleans, so callers must
     * compare the string values themselves.
     */
    private String openStatus;

    private String canTrade;
    private String suspend;

    public String getAlertlevel() {
        return alertlevel;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public String getHnowv() {
        return hnowv;
    }

    public String getNowpxtxt() {
        return nowpxtxt;
    }

    public String getDate() {
        return date;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getStockLastPrice() {
        return stockLastPrice;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getPremiumpx() {
        return premiumpx;
    }

    public String getFid() {
        return fid;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public int getSorttype() {
        return sorttype;
    }

    public String getUpdown() {
        return updown;
    }

    public String getTitle() {
        return title;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowData() {
        return showData;
    }

    public String getExchangecode() {
        return exchangecode;
    }

    public String getContractcode() {
        return contractcode;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Reads the same seltype field as getSeltype.
     */
    public String getSelType() {
        return seltype;
    }

    public String getSeltype() {
        return seltype;
    }

    public String getSelid() {
        return selid;
    }

    public String getUpdate() {
        return update;
    }

    // 股票代码和股票名称都相同时视为相等
    @Override
    public boolean equals(Object obj) {
        // Returns false for null or for any object that is not a StockDataContext.
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof StockDataContext)) {
            return false;
        }
        StockDataContext temp = (StockDataContext) obj;
        // Both the code and the name must be non-null on both sides and equal under case-sensitive
        // String.equals. If either field is null on either side, the result is false.
        if (getStockCode() != null && temp.getStockCode() != null) {
            if (getStockCode().equals(temp.getStockCode())) {
                if (getStockName() != null && temp.getStockName() != null) {
                    if (getStockName().equals(temp.getStockName())) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    /**
     * Uses the same two fields as equals, with null counting as 0, so rows that are equal get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = stockCode != null ? stockCode.hashCode() : 0;
        // Example: code "A" (hash 65) and a null name give 31 * 65 + 0 = 2015.
        return 31 * result + (stockName != null ? stockName.hashCode() : 0);
    }

    public String getNowprice() {
        return nowprice;
    }

    public String getUpdownrate() {
        return updownrate;
    }

    public String getUpdownratetxt() {
        return updownratetxt;
    }

    public String getHupdownrate() {
        return hupdownrate;
    }

    public String getChangeRate() {
        return changeRate;
    }

    public String getChangeRateShow() {
        return changeRateShow;
    }

    public String getFundtype() {
        return fundtype;
    }

    public String getRiseFall() {
        return riseFall;
    }

    public String getContractname() {
        return contractname;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public String getTradingCode() {
        return tradingCode;
    }

    public String getTurnoverRate() {
        return turnoverRate;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getLiTotalValueTrade() {
        return liTotalValueTrade;
    }

    public String getLiTotalVolumeTrade() {
        return liTotalVolumeTrade;
    }

    public String getConceptIndex() {
        return conceptIndex;
    }

    public String getIndustryIndex() {
        return industryIndex;
    }

    public String getConceptName() {
        return conceptName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getDetailMarket() {
        return detailMarket;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getUspx() {
        return uspx;
    }

    public String getUspqphshow() {
        return uspqphshow;
    }

    public String getUpdownrateshow() {
        return updownrateshow;
    }

    public String getUsupdownrate() {
        return usupdownrate;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemTitle1() {
        return itemTitle1;
    }

    public String getItemTitle2() {
        return itemTitle2;
    }

    public String getTitle10() {
        return title10;
    }

    public String getTitle11() {
        return title11;
    }

    public String getTitle20() {
        return title20;
    }

    public String getTitle21() {
        return title21;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getRaiseRate() {
        return raiseRate;
    }

    public String getStockUpDownRate() {
        return stockUpDownRate;
    }

    public int getIszb() {
        return iszb;
    }

    public String getqRatio() {
        return qRatio;
    }

    public String getDelay() {
        return delay;
    }

    public int getStocktype() {
        return stocktype;
    }

    public int getIsFutures() {
        return isFutures;
    }

    /**
     * Returns -1 until a value has been set; see the field initializer.
     */
    public int getFutureCanNotTrade() {
        return futureCanNotTrade;
    }

    public String getFutureTradeTips() {
        return futureTradeTips;
    }

    /**
     * This field and the int flags further down are declared among the accessors. Java does not
     * care where fields are declared, so they are still fields like any other.
     */
    private String futureTradeTips;

    public String getNote() {
        return note;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * isDelay is an int separate from the String field delay returned by getDelay; the two are
     * never synchronized.
     */
    public int getIsDelay() {
        return isDelay;
    }

    public int getIsggt() {
        return isggt;
    }

    public String getIndustrySubstockName() {
        return industrySubstockName;
    }

    public int getIsNewsStock() {
        return isNewsStock;
    }

    public String getIndustrySubNewPrice() {
        return industrySubNewPrice;
    }

    public String getIndustrySubriseFallRate() {
        return industrySubriseFallRate;
    }

    public int getBlock() {
        return block;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public int getHsListType() {
        return hsListType;
    }

    public int getDir() {
        return dir;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getCanTrade() {
        return canTrade;
    }

    public String getPeRatio() {
        return peRatio;
    }

    public String getCanMargin() {
        return canMargin;
    }

    public String getPreClose() {
        return preClose;
    }

    public String getSuspend() {
        return suspend;
    }

    public String getFiveraiserate() {
        return fiveraiserate;
    }

    public int getRankmarket() {
        return rankmarket;
    }

    /**
     * isDelay, isggt and isNewsStock default to 0 when the JSON lacks them.
     */
    private int isDelay;

    private int isggt;

    private int isNewsStock;

    private String peRatio;
    private String canMargin;
    private String fiveraiserate;

    public void setAlertlevel(String alertlevel) {
        this.alertlevel = alertlevel;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public void setHnowv(String hnowv) {
        this.hnowv = hnowv;
    }

    public void setNowpxtxt(String nowpxtxt) {
        this.nowpxtxt = nowpxtxt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setStockLastPrice(String stockLastPrice) {
        this.stockLastPrice = stockLastPrice;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setDetailMarket(String detailMarket) {
        this.detailMarket = detailMarket;
    }

    public void setSelid(String selid) {
        this.selid = selid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPremiumpx(String premiumpx) {
        this.premiumpx = premiumpx;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRankmarket(int rankmarket) {
        this.rankmarket = rankmarket;
    }

    public void setSorttype(int sorttype) {
        this.sorttype = sorttype;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    public void setExchangecode(String exchangecode) {
        this.exchangecode = exchangecode;
    }

    public void setContractcode(String contractcode) {
        this.contractcode = contractcode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Writes the same seltype field as setSeltype, so the last call through either name wins.
     */
    public void setSelType(String seltype) {
        this.seltype = seltype;
    }

    public void setSeltype(String seltype) {
        this.seltype = seltype;
    }

    public void setNowprice(String nowprice) {
        this.nowprice = nowprice;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }

    public void setUpdownratetxt(String updownratetxt) {
        this.updownratetxt = updownratetxt;
    }

    public void setHupdownrate(String hupdownrate) {
        this.hupdownrate = hupdownrate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public void setChangeRateShow(String changeRateShow) {
        this.changeRateShow = changeRateShow;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public void setRiseFall(String riseFall) {
        this.riseFall = riseFall;
    }

    public void setContractname(String contractname) {
        this.contractname = contractname;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public void setTradingCode(String tradingCode) {
        this.tradingCode = tradingCode;
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setLiTotalValueTrade(String liTotalValueTrade) {
        this.liTotalValueTrade = liTotalValueTrade;
    }

    public void setLiTotalVolumeTrade(String liTotalVolumeTrade) {
        this.liTotalVolumeTrade = liTotalVolumeTrade;
    }

    public void setConceptIndex(String conceptIndex) {
        this.conceptIndex = conceptIndex;
    }

    public void setIndustryIndex(String industryIndex) {
        this.industryIndex = industryIndex;
    }

    public void setConceptName(String conceptName) {
        this.conceptName = conceptName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setUspx(String uspx) {
        this.uspx = uspx;
    }

    public void setUspqphshow(String uspqphshow) {
        this.uspqphshow = uspqphshow;
    }

    public void setUpdownrateshow(String updownrateshow) {
        this.updownrateshow = updownrateshow;
    }

    public void setUsupdownrate(String usupdownrate) {
        this.usupdownrate = usupdownrate;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setItemTitle1(String itemTitle1) {
        this.itemTitle1 = itemTitle1;
    }

    public void setItemTitle2(String itemTitle2) {
        this.itemTitle2 = itemTitle2;
    }

    public void setTitle10(String title10) {
        this.title10 = title10;
    }

    public void setTitle11(String title11) {
        this.title11 = title11;
    }

    public void setTitle20(String title20) {
        this.title20 = title20;
    }

    public void setTitle21(String title21) {
        this.title21 = title21;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setRaiseRate(String raiseRate) {
        this.raiseRate = raiseRate;
    }

    public void setStockUpDownRate(String stockUpDownRate) {
        this.stockUpDownRate = stockUpDownRate;
    }

    public void setIszb(int iszb) {
        this.iszb = iszb;
    }

    public void setqRatio(String qRatio) {
        this.qRatio = qRatio;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }


    public void setStocktype(int stocktype) {
        this.stocktype = stocktype;
    }

    public void setIsFutures(int isFutures) {
        this.isFutures = isFutures;
    }

    /**
     * Overwrites the -1 default; passing -1 again restores the unset state.
     */
    public void setFutureCanNotTrade(int futureCanNotTrade) {
        this.futureCanNotTrade = futureCanNotTrade;
    }

    public void setFutureTradeTips(String futureTradeTips) {
        this.futureTradeTips = futureTradeTips;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setIsDelay(int isDelay) {
        this.isDelay = isDelay;
    }

    public void setIsggt(int isggt) {
        this.isggt = isggt;
    }

    public void setIsNewsStock(int isNewsStock) {
        this.isNewsStock = isNewsStock;
    }

    public void setIndustrySubstockName(String industrySubstockName) {
        this.industrySubstockName = industrySubstockName;
    }

    public void setIndustrySubNewPrice(String industrySubNewPrice) {
        this.industrySubNewPrice = industrySubNewPrice;
    }

    public void setIndustrySubriseFallRate(String industrySubriseFallRate) {
        this.industrySubriseFallRate = industrySubriseFallRate;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setHsListType(int hsListType) {
        this.hsListType = hsListType;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public void setCanTrade(String canTrade) {
        this.canTrade = canTrade;
    }

    public void setPeRatio(String peRatio) {
        this.peRatio = peRatio;
    }

    public void setCanMargin(String canMargin) {
        this.canMargin = canMargin;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    public void setSuspend(String suspend) {
        this.suspend = suspend;
    }

    public void setFiveraiserate(String fiveraiserate) {
        this.fiveraiserate = fiveraiserate;
    }

    // 详细市场或所属市场为板块时返回 true
    public boolean isPlate() {
        // The service is looked up on every call, and the || stops after detailMarket if that code
        // already matches.
        StockTypeService service = (StockTypeService) ServiceLocator.get(StockTypeService.class);
        return service.isPlateCode(detailMarket) || service.isPlateCode(stockMarket);
    }


    /**
     * Always returns 0, so an adapter that picks layouts by item type shows every row of this type
     * with the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
