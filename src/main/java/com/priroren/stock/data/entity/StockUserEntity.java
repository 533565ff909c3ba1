/*
 * Collects one user-page payload: bullish and bearish stat blocks, a predict block, the canShort
 * flag, several stock lists each paired with a title string, activity text and link, per-market
 * earn strings, a raw JSON comment object, component stocks, a derivative ranking and an
 * interaction list. Field names match the keys of the JSON sample above. There is no logic: each
 * getter returns the stored reference itself, not a copy, so a caller that changes a returned list
 * or JsonObject changes this object too. Fields never set stay null, and int fields read 0.
 */
package com.priroren.stock.data.entity;

import com.google.gson.JsonObject;

import java.util.List;

public class StockUserEntity {

    /**
     * bullish : {"money":"1,202,500","winRate":"83","count":"11","totalWinRate":"20","coin":"504","isCoin":"1"}
     * bearish : {"money":"1,202,500","winRate":"50","count":"0","totalWinRate":"20","coin":"00","isCoin":"1"}
     * predict : {"canChoose":1,"code":"0","downRate":"","hasPredict":0,"hqDate":"20191028","isShow":0,"upRate":"","message":""}
     * canShort : 1
     * hkList : [{"stockCode":"2318","name":"平安","marker":"HK","innerCode":3337},{"stockCode":"1","name":"长江实业","marker":"HK","innerCode":1048},{"stockCode":"968","name":"信义光能","marker":"HK","innerCode":3169},{"stockCode":"3988","name":"中国银行","marker":"HK","innerCode":1066},{"stockCode":"700","name":"腾讯控股","marker":"HK","innerCode":3381},{"stockCode":"388","name":"香港交易所","marker":"HK","innerCode":3138},{"stockCode":"3968","name":"招商银行","marker":"HK","innerCode":2338},{"stockCode":"1398","name":"工商银行","marker":"HK","innerCode":1323},{"stockCode":"3","name":"香港中华煤气","marker":"HK","innerCode":1324},{"stockCode":"941","name":"中国移动","marker":"HK","innerCode":1322}]
     */

    private StockUserBEntity bullish;
    /**
     * Uses the same type as bullish; the sample shows both blocks with the same keys (money,
     * winRate, count, totalWinRate, coin, isCoin), with money kept as a string with comma
     * grouping.
     */
    private StockUserBEntity bearish;
    /**
     * A StockUserPredictEntity whose isSuccess reads its code string; the sample's code "0" would
     * report false.
     */
    private StockUserPredictEntity predict;
    /**
     * An int flag; it reads 0 when the payload never sets it.
     */
    private int canShort;
    private String message;
    /**
     * The three hot-stock lists share the element type StockHotUserStockEntity, and each pairs
     * with a title field: hkStockTitle, usUpTitle and usDownTitle.
     */
    private List<StockHotUserStockEntity> hkList;
    private List<StockHotUserStockEntity> usUpList;
    private List<StockHotUserStockEntity> usDownList;

    private String activeInfo ;
    private String activeUrl ;

    /**
     * These names keep their leading capitals, and the accessors are getHKCanEarn and
     * getUSCanEarn, so any mapping by field name has to use this exact spelling.
     */
    private String HKCanEarn ;
    private String USCanEarn ;

    /**
     * Kept as a raw Gson JsonObject rather than a typed entity, so readers must look up members by
     * key and handle any that are absent.
     */
    private JsonObject BBSComment;

    /**
     * 近期持仓加TITLE
     * */
	private String AStockTitle;
	/**
	 * Each title string labels the list of the same market: AStockTitle goes with AList, declared
	 * further down.
	 */
	private String hkStockTitle;
	private String usUpTitle;
	private String usDownTitle;

    /**
     * 成分股
     * */
    private List<ComponentStockEntity> componentStocks;
    /**
     * 成分股TITLE
     * */
    private String componentStocksTitle;

    /**
     * 衍生品排名
     * */
    private String  derivativeRankTitle;
    /**
     * Pairs with derivativeRankTitle above; the list and its title are set independently, so
     * either one can be null without the other.
     */
    private List<DerivativeRankStockEntity> derivativeRank;

    /**
     * 股友互动
     * */
    private List<StockUserInteractionListEntity> interactionList;
    /**
     * Title for interactionList; the two are set separately and are not checked against each
     * other.
     */
    private String interactionTitle;

    /**
     * Accessors for AList come before its declaration, which Java allows; the list pairs with
     * AStockTitle.
     */
    public List<StockHotUserStockEntity> getAList() {
        return AList;
    }

    public void setAList(List<StockHotUserStockEntity> AList) {
        this.AList = AList;
    }

    /**
     * Declared after its accessors; field order has no effect on the class.
     */
    private List<StockHotUserStockEntity> AList;


    public StockUserBEntity getBullish() {
        return bullish;
    }

    public void setBullish(StockUserBEntity bullish) {
        this.bullish = bullish;
    }

    public StockUserBEntity getBearish() {
        return bearish;
    }

    public void setBearish(StockUserBEntity bearish) {
        this.bearish = bearish;
    }

    public StockUserPredictEntity getPredict() {
        return predict;
    }

    public void setPredict(StockUserPredictEntity predict) {
        this.predict = predict;
    }

    public int getCanShort() {
        return canShort;
    }

    public void setCanShort(int canShort) {
        this.canShort = canShort;
    }

	public String getAStockTitle() {
		return AStockTitle;
	}

	public void setAStockTitle(String AStockTitle) {
		this.AStockTitle = AStockTitle;
	}

	public String getHkStockTitle() {
		return hkStockTitle;
	}

	public void setHkStockTitle(String hkStockTitle) {
		this.hkStockTitle = hkStockTitle;
	}

	public String getUsUpTitle() {
		return usUpTitle;
	}

	public void setUsUpTitle(String usUpTitle) {
		this.usUpTitle = usUpTitle;
	}

	public String getUsDownTitle() {
		return usDownTitle;
	}

	public void setUsDownTitle(String usDownTitle) {
		this.usDownTitle = usDownTitle;
	}

    public List<StockHotUserStockEntity> getHkList() {
        return hkList;
    }

    public void setHkList(List<StockHotUserStockEntity> hkList) {
        this.hkList = hkList;
    }

    public List<StockHotUserStockEntity> getUsUpList() {
        return usUpList;
    }

    public void setUsUpList(List<StockHotUserStockEntity> usUpList) {
        this.usUpList = usUpList;
    }

    public List<StockHotUserStockEntity> getUsDownList() {
        return usDownList;
    }

    public void setUsDownList(List<StockHotUserStockEntity> usDownList) {
        this.usDownList = usDownList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHKCanEarn() {
        return HKCanEarn;
    }

    public void setHKCanEarn(String HKCanEarn) {
        this.HKCanEarn = HKCanEarn;
    }

    public String getUSCanEarn() {
        return USCanEarn;
    }

    public void setUSCanEarn(String USCanEarn) {
        this.USCanEarn = USCanEarn;
    }

    /**
     * Returns the same JsonObject instance that was stored, so edits made through it show here as
     * well.
     */
    public JsonObject getBBSComment() {
        return BBSComment;
    }

    public void setBBSComment(JsonObject BBSComment) {
        this.BBSComment = BBSComment;
    }

    public List<ComponentStockEntity> getComponentStocks() {
        return componentStocks;
    }

    public void setComponentStocks(List<ComponentStockEntity> componentStocks) {
        this.componentStocks = componentStocks;
    }

    public String getComponentStocksTitle() {
        return componentStocksTitle;
    }

    public void setComponentStocksTitle(String componentStocksTitle) {
        this.componentStocksTitle = componentStocksTitle;
    }

    public String getDerivativeRankTitle() {
        return derivativeRankTitle;
    }

    public void setDerivativeRankTitle(String derivativeRankTitle) {
        this.derivativeRankTitle = derivativeRankTitle;
    }

    public List<DerivativeRankStockEntity> getDerivativeRank() {
        return derivativeRank;
    }

    public void setDerivativeRank(List<DerivativeRankStockEntity> derivativeRank) {
        this.derivativeRank = derivativeRank;
    }

    public String getActiveInfo() {
        return activeInfo;
    }

    public void setActiveInfo(String activeInfo) {
        this.activeInfo = activeInfo;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    public void setActiveUrl(String activeUrl) {
        this.activeUrl = activeUrl;
    }

    public List<StockUserInteractionListEntity> getInteractionList() {
        return interactionList;
    }

    public void setInteractionList(List<StockUserInteractionListEntity> interactionList) {
        this.interactionList = interactionList;
    }

    public String getInteractionTitle() {
        return interactionTitle;
    }

    public void setInteractionTitle(String interactionTitle) {
        this.interactionTitle = interactionTitle;
    }
}
