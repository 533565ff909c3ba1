/*
 * Holds a query key and four lists of SearchData items, mapped through Gson's @SerializedName from
 * the JSON keys q, data, list, selflist and poslist. SearchData is both Serializable and a
 * MultiItemEntity, so one item can be written out with Java serialization and shown in a
 * multi-type list. An item can also be flattened to one string by toString and rebuilt by the
 * String constructor, which join and split the same nine fields in the same order around splitStr.
 * getProductType is the one getter with logic: when productType is 0 it asks StockTypeService
 * through ServiceLocator and may return 3.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.activity.service.StockTypeService;

import com.priroren.stock.di.ServiceLocator;

import java.io.Serializable;
import java.util.List;

public class SearchResponse extends FundBaseResponse {


    @SerializedName(value = "q")
    private String searchKey;


    /**
     * Starts null and stays null when the key is absent, so each of the four lists needs a null
     * check as well as an empty check.
     */
    @SerializedName(value = "data")
    private List<SearchData> searchDataList = null;


    @SerializedName(value = "list")
    private List<SearchData> searchList = null;

    //自选
    @SerializedName(value = "selflist")
    private List<SearchData> selfList;
    //持仓
    @SerializedName(value = "poslist")
    private List<SearchData> posList;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public List<SearchData> getSearchDataList() {
        return searchDataList;
    }

    public List<SearchData> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchData> searchList) {
        this.searchList = searchList;
    }

    public void setSearchDataList(List<SearchData> searchDataList) {
        this.searchDataList = searchDataList;
    }

    public List<SearchData> getSelfList() {
        return selfList;
    }

    public void setSelfList(List<SearchData> selfList) {
        this.selfList = selfList;
    }


    public List<SearchData> getPosList() {
        return posList;
    }

    public void setPosList(List<SearchData> posList) {
        this.posList = posList;
    }

    public static class SearchData implements Serializable, MultiItemEntity {

        /**
         * Changing this breaks reading any SearchData previously written with Java serialization.
         */
        private static final long serialVersionUID = 1L;
        private String stockcode;
        private String stockname;
        /**
         * market and beforetradingstatus start as empty strings, not null; since SearchData has a
         * no-arg constructor, Gson runs these initializers, so the empty string remains when the
         * key is missing.
         */
        private String market = "";

        private String fid;
        private String beforetradingstatus = "";

        private String showstockname;
        private String exchangeCode;

        private String fundTypeCode;

        private String shuHuiStatus;
        private String shenGouStatus;
        private String fundAbbr;

        private String amount;
        private int type;
        private String updownrate;

        private String contractcode;
        private String price;
        private String contractname;
        private int isdelay;
        /**
         * Separator for toString and the String constructor; its initializer runs before any
         * constructor body, which the String constructor depends on. String.split reads it as a
         * regular expression, and since it holds no regex metacharacters it matches literally.
         */
        private String splitStr = "分隔符号占位";
        private int isFutures;
        private String canTrade;
        private int productType;

        /**
         * Gson accepts either innercode or innerCode from JSON and writes innercode; the accessors
         * are spelled getInnercode and setInnercode.
         */
        @SerializedName(alternate = "innerCode", value = "innercode")
        private String innerCode;

        private String fundCode;

        // 证券类别II
        private String secuCategoryCodeII;

        public SearchData() {

        }

        /**
         * MultiItemEntity callback returning itemType, which is 0 until setItemType is called, so
         * untagged items all share view type 0.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        private int itemType;

        private String pinYin;

        /**
         * Reads pieces in the order toString writes them: innerCode, stockcode, stockname, market,
         * fid, beforetradingstatus, isFutures, contractcode, contractname. Any exception is caught
         * and printed, so a short or malformed string leaves the failing field and every later one
         * at its default. For example, three pieces set innerCode, stockcode and stockname, then
         * resultArr[3] throws, leaving market as "" and fid null. A null resultStr throws from
         * split, outside the try, so the caller receives that exception.
         */
        public SearchData(String resultStr) {
            String[] resultArr = resultStr.split(splitStr);
            try {
                innerCode = resultArr[0];
                stockcode = resultArr[1];
                stockname = resultArr[2];
                market = resultArr[3];
                // fid is set to "" before piece 4 is read, so a string with exactly four pieces
                // leaves fid empty rather than null.
                fid = "";
                fid = resultArr[4];
                beforetradingstatus = resultArr[5];
                // A non-integer piece 6 throws NumberFormatException, which is caught below, so
                // isFutures stays 0 and contractcode and contractname stay null.
                isFutures = Integer.parseInt(resultArr[6]);
                contractcode = resultArr[7];
                contractname = resultArr[8];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String toString() {
            // Joins the same nine fields in the same order the String constructor reads them,
            // separated by splitStr; isFutures is written in decimal so Integer.parseInt can read
            // it back. Keep both methods in step when adding or reordering fields.
            return new StringBuffer()
                    .append(innerCode).append(splitStr)
                    .append(stockcode).append(splitStr)
                    .append(stockname).append(splitStr)
                    .append(market).append(splitStr)
                    .append(fid).append(splitStr)
                    .append(beforetradingstatus).append(splitStr)
                    .append(isFutures).append(splitStr)
                    .append(contractcode).append(splitStr)
                    .append(contractname)
                    .toString();

        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        public String getContractcode() {
            return contractcode;
        }

        public void setContractcode(String contractcode) {
            this.contractcode = contractcode;
        }

        public String getContractname() {
            return contractname;
        }

        public void setContractname(String contractname) {
            this.contractname = contractname;
        }

        public int getIsFutures() {
            return isFutures;
        }

        public void setIsFutures(int isFutures) {
            this.isFutures = isFutures;
        }

        public int getIsdelay() {
            return isdelay;
        }

        public void setIsdelay(int isdelay) {
            this.isdelay = isdelay;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public void setBeforetradingstatus(String beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getStockcode() {
            return stockcode;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public String getStockname() {
            return stockname;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getInnercode() {
            return innerCode;
        }

        public void setInnercode(String innercode) {
            this.innerCode = innercode;
        }


        public String getShowstockname() {
            return showstockname;
        }

        public void setShowstockname(String showstockname) {
            this.showstockname = showstockname;
        }


        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String PinYin) {
            this.pinYin = PinYin;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public String getFundTypeCode() {
            return fundTypeCode;
        }

        public void setFundTypeCode(String fundTypeCode) {
            this.fundTypeCode = fundTypeCode;
        }

        public String getShuHuiStatus() {
            return shuHuiStatus;
        }

        public void setShuHuiStatus(String shuHuiStatus) {
            this.shuHuiStatus = shuHuiStatus;
        }

        public String getShenGouStatus() {
            return shenGouStatus;
        }

        public void setShenGouStatus(String shenGouStatus) {
            this.shenGouStatus = shenGouStatus;
        }

        public String getFundAbbr() {
            return fundAbbr;
        }

        public void setFundAbbr(String fundAbbr) {
            this.fundAbbr = fundAbbr;
        }

        public String getCanTrade() {
            return canTrade;
        }

        public void setCanTrade(String canTrade) {
            this.canTrade = canTrade;
        }

        public int getProductType() {
            // A nonzero productType, for example 2, is returned as is, without any lookup.
            if (productType != 0) {
                return productType;
            } else {
                // Reached only when productType is 0, and the service is fetched from
                // ServiceLocator on every such call, so it must be registered by then. If it
                // reports market as a plate code the result is 3, otherwise 0; the 3 is not
                // stored, so the lookup repeats on the next call.
                StockTypeService stockTypeService = ServiceLocator.get(StockTypeService.class);
                if (stockTypeService.isPlateCode(market)) {
                    return 3;
                } else {
                    return productType;
                }
            }
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getFundCode() {
            return fundCode;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public String getSecuCategoryCodeII() {
            return secuCategoryCodeII;
        }

        public void setSecuCategoryCodeII(String secuCategoryCodeII) {
            this.secuCategoryCodeII = secuCategoryCodeII;
        }
    }
}
