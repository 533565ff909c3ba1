/*
 * Holds one node of the quant strategy screens. Theme rows, hot strategies, strategies and stocks
 * all share this one bean, told apart by type, and they nest by holding lists of the same class.
 * Every price, rate and date is kept as the raw string it arrives as, so callers parse it
 * themselves and get null when it was never set. Chart data hangs off kbar, a QuantTacticsKline,
 * whose derived point lists depend on its own timedata. The show flags only carry display choices,
 * and nothing in this class reads them.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A plain mutable bean with no constructor logic and no checks. Every getter returns the stored
 * field as is and every setter overwrites it, so a list handed in is shared with the caller, not
 * copied.
 */
public class QuantTacticsItem {
	/**
	 * An item whose type was never set reads as 0, which is none of the listed kinds, so code that
	 * branches on type must handle that case too.
	 */
	private int type;// 1=主题名；2=热门策略；3=策略
	private String analyzeType;// string 主题分析类型|点击主题跳转，NEWS_DES:新闻分析；CHC:事件链
	private String annualReturnRate;// string # 策略年化收益率
	private String bannerUrl;// string 热门策略轮播图
	private String description;// string # 背景描述
	private String exchange;// string
	private String strategyId;// string # 策略id
	private String highestUpRate;// # 最大涨幅
	/**
	 * Primitive int fields default to 0 when the source omits them, so for index, rowNum and the
	 * flags below, 0 cannot be told apart from a missing value.
	 */
	private int index;// number 天数
	private String innerCode;// string # 策略代码
	private String innerId;// string # 策略编码
	private int isNew;// number # 0-否，1-是
	private int isSubscribe;// number 1=订阅；0=取消订阅
	private String lastPx;// string # 最新价格
	private String market;// string
	private String name;// string # 热门策略标签
	/**
	 * Stored as an int, not a boolean, with no range check, so any value other than 0 or 1 passes
	 * through unchanged.
	 */
	private int needShowAll;// 1 是否需要全部展示其中profit 0 否 1 是
	private String outline;// string # 策略概述 string # 策略简介
	private String price;// string 更新到的最新数字字符串
	private String raiseRate;// # 区间涨跌幅-区间回报率
	private String returnRate;// # 策略收益率
	private int rowNum;// number 行数
	private String symbol;// string 股票代码
	private String title;// string 主题名标题
	private String upDownRate;// # 主题今日涨跌幅
	private String winRate;// # 策略胜率

	private String date;//string 股票调入日期
	private String selectedDate;//string 21日调整日期
	private String selectedPrice;// string 21日调整股价
	private String profitDate;//string 随机股伪收益率日期

	private String breakDate;//string 底部突破日期
	private String breakPrice;// string 底部突破日期股价
	private String raiseUp;//string 调整日到最高点涨幅
	private String maxRaiseUp;//string 近90日最大回撤
	private String day;//string	收益处于第几天
	private String profit;
	private String content;
	private String subtitle;

	private String strategyName;
	/**
	 * csi300Profit and strategyProfit are two parallel series made of items of this same class.
	 * Each point therefore carries whichever of this class's fields its source fills, not a
	 * dedicated point type.
	 */
	private List<QuantTacticsItem> csi300Profit;
	private List<QuantTacticsItem> strategyProfit;

	/**
	 * Source of the chart geometry. Its getwPointsList and getChannelList resolve point positions
	 * against its own sorted timedata, so kbar must carry timedata for those positions to be set.
	 */
	private QuantTacticsKline kbar;

	/**
	 * The six child lists below nest items of this same class, so a whole page can be one tree of
	 * QuantTacticsItem. Each list stays null until it is set, and its getter then returns null,
	 * not an empty list.
	 */
	private List<QuantTacticsItem> selectItems;// 策略列表
	private List<QuantTacticsItem> dayStocks;// 股票
	private List<QuantTacticsItem> stockPool;// 点击气泡--展示对应列表
	private List<QuantTacticsItem> hotStrategys;// 热门标签列表
	private List<QuantTacticsItem> strategyList;// 策略列表
	private List<QuantTacticsItem> historyStocks;

	/**
	 * Set separately from kbar, and nothing here keeps the two in step.
	 */
	private QuantTacticsKLineResponse klineResponse;

	/**
	 * The display switches default to false, so a newly built item turns on no chart, list,
	 * description or title until a setter sets them.
	 */
	private boolean isShowChart;// 是否展示图表
	private boolean isShowList;
	private boolean isShowDesc;
	
	
	private boolean isShowTitle;

	/**
	 * The accessors drop the "is" prefix of the field, so under JavaBeans naming the property is
	 * showTitle while the field is isShowTitle. The same holds for the other three show flags, and
	 * anything that maps by field name sees the longer name.
	 */
	public boolean isShowTitle() {
		return isShowTitle;
	}

	public void setShowTitle(boolean showTitle) {
		isShowTitle = showTitle;
	}

	public List<QuantTacticsItem> getHistoryStocks() {
		return historyStocks;
	}

	public void setHistoryStocks(List<QuantTacticsItem> historyStocks) {
		this.historyStocks = historyStocks;
	}

	public List<QuantTacticsItem> getCsi300Profit() {
		return csi300Profit;
	}

	public void setCsi300Profit(List<QuantTacticsItem> csi300Profit) {
		this.csi300Profit = csi300Profit;
	}

	public List<QuantTacticsItem> getStrategyProfit() {
		return strategyProfit;
	}

	public void setStrategyProfit(List<QuantTacticsItem> strategyProfit) {
		this.strategyProfit = strategyProfit;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public int getRowNum() {
		return rowNum;
	}

	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getNeedShowAll() {
		return needShowAll;
	}

	public void setNeedShowAll(int needShowAll) {
		this.needShowAll = needShowAll;
	}

	public List<QuantTacticsItem> getSelectItems() {
		return selectItems;
	}

	public void setSelectItems(List<QuantTacticsItem> selectItems) {
		this.selectItems = selectItems;
	}

	public List<QuantTacticsItem> getStrategyList() {
		return strategyList;
	}

	public void setStrategyList(List<QuantTacticsItem> strategyList) {
		this.strategyList = strategyList;
	}

	public boolean isShowList() {
		return isShowList;
	}

	public void setShowList(boolean showList) {
		isShowList = showList;
	}

	public List<QuantTacticsItem> getDayStocks() {
		return dayStocks;
	}

	public void setDayStocks(List<QuantTacticsItem> dayStocks) {
		this.dayStocks = dayStocks;
	}

	public List<QuantTacticsItem> getStockPool() {
		return stockPool;
	}

	public void setStockPool(List<QuantTacticsItem> stockPool) {
		this.stockPool = stockPool;
	}

	public List<QuantTacticsItem> getHotStrategys() {
		return hotStrategys;
	}

	public void setHotStrategys(List<QuantTacticsItem> hotStrategys) {
		this.hotStrategys = hotStrategys;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAnalyzeType() {
		return analyzeType;
	}

	public void setAnalyzeType(String analyzeType) {
		this.analyzeType = analyzeType;
	}

	public String getAnnualReturnRate() {
		return annualReturnRate;
	}

	public void setAnnualReturnRate(String annualReturnRate) {
		this.annualReturnRate = annualReturnRate;
	}

	
	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	
	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getStrategyId() {
		return strategyId;
	}

	public void setStrategyId(String strategyId) {
		this.strategyId = strategyId;
	}

	public String getHighestUpRate() {
		return highestUpRate;
	}

	public void setHighestUpRate(String highestUpRate) {
		this.highestUpRate = highestUpRate;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	
	public String getInnerCode() {
		return innerCode;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	
	public String getInnerId() {
		return innerId;
	}

	public void setInnerId(String innerId) {
		this.innerId = innerId;
	}

	public int getIsSubscribe() {
		return isSubscribe;
	}

	public void setIsSubscribe(int isSubscribe) {
		this.isSubscribe = isSubscribe;
	}

	public String getLastPx() {
		return lastPx;
	}

	public void setLastPx(String lastPx) {
		this.lastPx = lastPx;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOutline() {
		return outline;
	}

	public void setOutline(String outline) {
		this.outline = outline;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRaiseRate() {
		return raiseRate;
	}

	public void setRaiseRate(String raiseRate) {
		this.raiseRate = raiseRate;
	}

	public String getReturnRate() {
		return returnRate;
	}

	public void setReturnRate(String returnRate) {
		this.returnRate = returnRate;
	}

	
	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUpDownRate() {
		return upDownRate;
	}

	public void setUpDownRate(String upDownRate) {
		this.upDownRate = upDownRate;
	}

	public String getWinRate() {
		return winRate;
	}

	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}

	public boolean isShowChart() {
		return isShowChart;
	}

	public void setShowChart(boolean showChart) {
		isShowChart = showChart;
	}

	public boolean isShowDesc() {
		return isShowDesc;
	}

	public void setShowDesc(boolean showDesc) {
		isShowDesc = showDesc;
	}

	public QuantTacticsKLineResponse getKlineResponse() {
		return klineResponse;
	}

	public void setKlineResponse(QuantTacticsKLineResponse klineResponse) {
		this.klineResponse = klineResponse;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSelectedDate() {
		return selectedDate;
	}

	public void setSelectedDate(String selectedDate) {
		this.selectedDate = selectedDate;
	}

	public String getSelectedPrice() {
		return selectedPrice;
	}

	public void setSelectedPrice(String selectedPrice) {
		this.selectedPrice = selectedPrice;
	}

	public String getBreakDate() {
		return breakDate;
	}

	public void setBreakDate(String breakDate) {
		this.breakDate = breakDate;
	}

	public String getBreakPrice() {
		return breakPrice;
	}

	public void setBreakPrice(String breakPrice) {
		this.breakPrice = breakPrice;
	}

	public String getRaiseUp() {
		return raiseUp;
	}

	public void setRaiseUp(String raiseUp) {
		this.raiseUp = raiseUp;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getMaxRaiseUp() {
		return maxRaiseUp;
	}

	public void setMaxRaiseUp(String maxRaiseUp) {
		this.maxRaiseUp = maxRaiseUp;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public String getProfitDate() {
		return profitDate;
	}

	public void setProfitDate(String profitDate) {
		this.profitDate = profitDate;
	}

	/**
	 * Returns the live QuantTacticsKline. Calling its point-list methods changes the point objects
	 * it holds, so every holder of this item sees those changes.
	 */
	public QuantTacticsKline getKbar() {
		return kbar;
	}

	public void setKbar(QuantTacticsKline kbar) {
		this.kbar = kbar;
	}

	public String getStrategyName() {
		return strategyName;
	}

	public void setStrategyName(String strategyName) {
		this.strategyName = strategyName;
	}
}
