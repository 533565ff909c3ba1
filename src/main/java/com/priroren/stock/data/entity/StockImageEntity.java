/*
 * Keeps one security's chart series together with the quote and listing fields that chart screens
 * read through IEntityData. Elements enter through addElement. It first folds each element into
 * running price and volume extremes, on a fund path chosen by stockMarkt or else a K-line or
 * real-time path chosen by imageType, and only then appends it, so an empty list marks the first
 * element. stockMarkt, imageType, isAnPan and totalcount should be set before adding elements or
 * calling setDataCapacity, because they choose the branches and scaling there. capability and
 * setDataCapacity give the expected number of points per session, and isOneDayFirst and oneDaySize
 * split that count into five days for the five-day real-time chart.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.ChartDrawUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 实现绘制线图时 图形使用数据更新数据
 */
public class StockImageEntity implements IEntityData {

	/** 分时 */
	public static final int DATA_TYPE_RT = 0;

	/**
	 * Fund real-time type. disposeData has no case for it, so unless stockMarkt is a fund market
	 * its elements leave the extremes unchanged; capability also keeps it out of its fund branch.
	 */
	public static final int DATA_TYPE_FUND_RT = 21;

	/** 日K */
	public static final int DATA_TYPE_KL = 5;

	/** 周K */
	public static final int DATA_TYPE_KL_WEEK = 6;
	/** 前复权周K */
	public static final int DATA_TYPE_KL_WEEK_FQ = 7;
	/** 后复权周K */
	public static final int DATA_TYPE_KL_WEEK_HFQ = 8;

	/** 月K */
	public static final int DATA_TYPE_KL_MONTH = 9;
	/** 前复权月K */
	public static final int DATA_TYPE_KL_MONTH_FQ = 10;
	/** 后复权月K */
	public static final int DATA_TYPE_KL_MONTH_HFQ = 11;

	/** 5分钟K */
	public static final int DATA_TYPE_KL_5 = 1;

	/** 15分钟K */
	public static final int DATA_TYPE_KL_15 = 2;

	/** 30分钟K */
	public static final int DATA_TYPE_KL_30 = 3;

	/** 60分钟K */
	public static final int DATA_TYPE_KL_60 = 4;

	/**
	 * Real-time type whose size is 330 points in capability and setDataCapacity unless isAnPan is
	 * "1".
	 */
	public static final int DATA_TYPE_HK_RT = 18;

	/**
	 * Real-time type with a fixed size of 270 points in both capability and setDataCapacity.
	 */
	public static final int DATA_TYPE_FUTURES_RT = 19;

	/**
	 * Real-time type sized 390 points; capability returns 390 whatever isAnPan holds, while
	 * setDataCapacity lets a "1" isAnPan replace it with totalcount.
	 */
	public static final int DATA_TYPE_US_RT = 22;

	/**
	 * 5日分时类型
	 */
	public static final int DATA_TYPE_5Day_RT = 23;

	// 个股价格绘制的数据
	protected ArrayList<StockImageElement> imageEntity = null;

	// 个股的总个数
	private int totalImageCount;

	// 图形绘制的类型
	private int imageType;

	private StockImageElement lastImageElement;

	/**
	 * Previous close in the same scaled long units as element prices; it stays -1 until
	 * setLastClosePriceStr or setLast5DayClosePrice converts a string into it.
	 */
	private long lastClosePrice = -1;

	/**
	 * Running extremes over the added elements. They are reseeded from the first element whenever
	 * addElement finds the list empty, and sort, distinct and clearElement leave them untouched.
	 */
	private long maxPrice = 0;
	private long minPrice = 0;
	/**
	 * Largest volume seen by the K-line and real-time paths; the fund path never changes it.
	 */
	private long maxVol = 0;

	/**
	 * Previous close exactly as received; for the five-day type only this string is stored and the
	 * numeric close comes from setLast5DayClosePrice.
	 */
	private String lastClosePriceStr;
	/**
	 * Returned by getPoint while stockMarkt is "FU"; 0 until setFuturePoint runs.
	 */
	private int futurePoint = 0;

	/**
	 * 是否显示详情
	 */
	private int isShowDetail = 0;

	/** 盘前盘后数据 */
	private String isAnPan;

	/** 盘前盘后开市时间 */
	private String anpanStartTime;

	/** 盘前盘后收市时间 */
	private String anpanEndTime;

	/**
	 * Point count as text. setDataCapacity parses it only when isAnPan is "1", and then it
	 * replaces every per-type size.
	 */
	private String totalcount;

	/** 股票类型 */
	private String stocktype;

	private String maxRate;

	private String minRate;

	/** 上期结算（昨结算）*/
	private String closeSettlement;

	private String openInterestVol;

	/** 是否可以融资融券 */
	private String canShort;

	/** 是否沪港通标的 */
	private String hugangtong;

	/**
	 * 是否深港通标的
	 */
	private String shengangtong;

	/**
	 * Market code, compared against "FU" and "19" and passed to StockMarketUtil and ChartDrawUtil,
	 * so it chooses the extreme path, the average scaling, getPoint, capability and the close
	 * conversion.
	 */
	private String stockMarkt;

	private int isfinancial = 0;
	// 是否可做空
	private int isshortsell = 0;

	/**
	 * Starts with an empty series and no market; set stockMarkt before the first addElement so the
	 * intended extreme path is taken.
	 */
	public StockImageEntity(int imageType) {
		this.imageType = imageType;
		imageEntity = new ArrayList<StockImageElement>();
	}

	// 添加一个Element
	public void addElement(StockImageElement imageElement) {
		// 基金数据单独计算最大最小值
		if (StockMarketUtil.isFundType(stockMarkt)) {
			// Fund markets take this path whatever imageType is, so a fund chart never reaches the
			// K-line or real-time handling.
			disposeFundData(imageElement);
		} else {
			disposeData(imageElement);
		}
		// Appending after the extremes update is what lets each dispose method treat an empty list
		// as the first element; with the order reversed the seeding would never run and minPrice
		// would stay at its starting 0 for positive prices.
		imageEntity.add(imageElement);
	}

	/**
	 * Routes by imageType: the eleven K-line types share disposeKLData and the five real-time
	 * types share disposeRTData, while any other type, DATA_TYPE_FUND_RT included, leaves the
	 * extremes as they are.
	 */
	private void disposeData(IElementData elementData) {
		switch (imageType) {
			case DATA_TYPE_KL_5:
			case DATA_TYPE_KL_15:
			case DATA_TYPE_KL_30:
			case DATA_TYPE_KL_60:
			case DATA_TYPE_KL:
			case DATA_TYPE_KL_WEEK:
			case DATA_TYPE_KL_WEEK_FQ:
			case DATA_TYPE_KL_WEEK_HFQ:
			case DATA_TYPE_KL_MONTH:
			case DATA_TYPE_KL_MONTH_FQ:
			case DATA_TYPE_KL_MONTH_HFQ:
				disposeKLData(elementData);
				break;
			case DATA_TYPE_RT:
			case DATA_TYPE_HK_RT:
			case DATA_TYPE_FUTURES_RT:
			case DATA_TYPE_US_RT:
			case DATA_TYPE_5Day_RT:
				disposeRTData(elementData);
				break;
			default:
				break;
		}
	}

	/**
	 * Fund extremes follow the close and, only for market "19", the open as a second series;
	 * elsewhere the -1 placeholder never raises maxPrice above a non-negative price and the
	 * average > 0 test keeps it out of minPrice.
	 */
	private void disposeFundData(IElementData elementData) {
		long newPrice = elementData.getClose();
		long average;
		if("19".equals(stockMarkt)){
			average = elementData.getOpen();
		}else{
			average = -1;
		}
		// The first element seeds both bounds with its close. Example for market "19": close 1050
		// and open 1040 give maxPrice 1050 and then minPrice 1040 by the end of this call.
		if (imageEntity.isEmpty()) {
			maxPrice = newPrice;
			minPrice = newPrice;
		}

		if (maxPrice < newPrice) {
			maxPrice = newPrice;
		}
		if (maxPrice < average) {
			maxPrice = average;
		}

		// A negative close skips both minimum updates, so neither it nor that element's open can
		// lower minPrice.
		if (newPrice >= 0) {
			if (newPrice < minPrice) {
				minPrice = newPrice;
			}

			if (average < minPrice && average > 0) {
				minPrice = average;
			}
		}
	}


	/**
	 * K线数据处理方法
	 * @param elementData
	 */
	private void disposeKLData(IElementData elementData) {
		// 以最高价、最低价和成交量更新极值
		if (imageEntity.isEmpty()) {
			// Seeding from the first bar makes the max and min calls below no-ops for that bar;
			// later bars only widen the range.
			maxPrice = elementData.getHigh();
			minPrice = elementData.getLow();
			maxVol = elementData.getVol();
		}

		// Example: bars (high 12, low 9, vol 500) then (high 11, low 8, vol 700) leave maxPrice
		// 12, minPrice 8 and maxVol 700.
		maxPrice = Math.max(maxPrice, elementData.getHigh());
		minPrice = Math.min(minPrice, elementData.getLow());
		maxVol = Math.max(maxVol, elementData.getVol());
	}

	private void disposeRTData(IElementData elementData){
		long newPrice = elementData.getClose();
		long average = elementData.getAverage();
		//均价
		if (!StockMarketUtil.isIndexOrWarrantType(stockMarkt)) {
			// Index and warrant markets keep the raw average; every other market rescales it by
			// integer division by ten plus ChartDrawUtil.roundsUp of the raw value, so 12345
			// becomes 1234 plus whatever roundsUp returns.
			average = (elementData.getAverage() / 10 + ChartDrawUtil.roundsUp(elementData.getAverage()));
		}
		// "FU" restores the raw average, overriding any rescale done just above.
		if ("FU".equals(stockMarkt)) {
			average = elementData.getAverage();
		}
		long vol = elementData.getVol();

		// The first element seeds maxPrice from the larger of close and average and minPrice from
		// the close, lowered to the average only when the average is positive; a close of 0 still
		// seeds minPrice with 0.
		if (imageEntity.isEmpty()) {
			maxPrice = Math.max(newPrice,average);
			minPrice = newPrice;
			if(average > 0){
				minPrice = Math.min(newPrice,average);
			}
			maxVol = vol;
		}

		maxPrice = Math.max(maxPrice,Math.max(newPrice,average));
		// Afterwards only positive closes and averages can lower minPrice, so values of 0 or below
		// do not drag the lower bound down. Example: minPrice 100, close 0 and average 98 give
		// minPrice 98.
		if(newPrice > 0){
			minPrice = Math.min(minPrice,newPrice);
		}
		if(average > 0){
			minPrice = Math.min(minPrice,average);
		}
		maxVol = Math.max(maxVol,vol);
	}

	/**
	 * Drops the list reference itself, unlike clearElement, which keeps an empty list for further
	 * adds; it also resets lastImageElement.
	 */
	@Override
	public void clear() {
		if (imageEntity != null) {
			imageEntity.clear();
			imageEntity = null;
		}
		lastImageElement = null;
	}

	/**
	 * Always false for this type.
	 */
	public boolean isDayFiveFirst() {
		return false;
	}

	/*
	 * 当前柱线是否为一天的第一根柱线
	 *
	 * @params i 当前绘制的柱线位置
	 * 
	 * @return 返回结果
	 */
	@Override
	public boolean isOneDayFirst(int i, int type) {
		boolean result = false;
		// Only the five-day type has day boundaries. Index i starts a new day when it is a
		// non-zero multiple of one day's points: imageDataSize 1200 gives 240 per day, so 240,
		// 480, 720 and 960 return true and 0 and 241 return false. imageDataSize must be at least
		// 5 here, since a smaller value makes the divisor 0 and the modulo throws
		// ArithmeticException.
		if (type == DATA_TYPE_5Day_RT) {
			if (i != 0) {
				if ((i % (imageDataSize / 5)) == 0) {
					result = true;
				}
			}
		}
		return result;
	}

	@Override
	public int oneDaySize() {
		// One day's share of imageDataSize by integer division, so 1200 and 1203 both give 240.
		return imageDataSize / 5;
	}

	/*
	 * 返回指定位置的element，越界时返回最后一个
	 *
	 * @return 实体
	 */
	@Override
	public StockImageElement elementAt(int i) {
		// Returns null for an empty series or a negative index; an index past the end is clamped
		// to the last element, so with 10 elements elementAt(15) returns the element at index 9.
		if (imageEntity.isEmpty())
			return null;

		if (i < 0)
			return null;

		if (i >= imageEntity.size()) {
			i = imageEntity.size() - 1;
		}

		return imageEntity.get(i);
	}

	@Override
	public int size() {
		return imageEntity.size();
	}

	public String getAdvertiseContractCode() {
		return advertiseContractCode;
	}

	public void setAdvertiseContractCode(String advertiseContractCode) {
		this.advertiseContractCode = advertiseContractCode;
	}

	private String advertiseContractCode;

	/**
	 * True when the stored element at pos has the same timestamp as imageElement; pos at or beyond
	 * the size gives false instead of clamping as elementAt does.
	 */
	public boolean isElement(StockImageElement imageElement, int pos) {
		int size = imageEntity.size();
		if (size > 0 && pos < size) {
			StockImageElement temp = imageEntity.get(pos);
			if (temp.getTimestamp().equals(imageElement.getTimestamp())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares timestamps only; a null oldData gives false, and newData must not be null.
	 */
	public boolean isEqualElement(StockImageElement newData, StockImageElement oldData) {
		if (oldData == null) {
			return false;
		}
		if (newData.getTimestamp().equals(oldData.getTimestamp())) {
			return true;
		}
		return false;
	}

	/**
	 * 清除所有绘制数据
	 */
	public void clearElement() {
		// Empties the series but keeps the list, and leaves maxPrice, minPrice and maxVol as they
		// were until the next addElement reseeds them from the first new element.
		if (imageEntity != null) {
			imageEntity.clear();
		}
	}

	/**
	 * Removes only adjacent elements with equal timestamps, keeping the first of each run, so sort
	 * first to drop every duplicate. Example: timestamps A, A, B, A become A, B, A.
	 */
	public void distinct() {
		if (imageEntity.size() < 1) {
			return;
		}

		for (int i = 1; i < imageEntity.size(); i++) {
			if (imageEntity.get(i).getTimestamp().equals(imageEntity.get(i - 1).getTimestamp())) {
				imageEntity.remove(i);
				// Stepping back re-checks the same index after remove shifts the next element into
				// it, so runs longer than two collapse too: A, A, A becomes A.
				i--;
			}
		}
	}

	/*
	 * 对kline数据按日期排序
	 */
	public void sort() {
		// Orders the series with KlDateComparator; the stored extremes need no update because the
		// same elements remain.
		KlDateComparator klComparator = new KlDateComparator();
		Collections.sort(imageEntity, klComparator);
	}

	@Override
	public int imageType() {
		return imageType;
	}

	@Override
	public long maxPrice() {
		return maxPrice;
	}

	@Override
	public long minPrice() {
		return minPrice;
	}

	@Override
	public long maxVol() {
		return maxVol;
	}

	@Override
	public long lastClosePrice() {
		return lastClosePrice;
	}

	@Override
	public int getPoint() {
		// Chooses by market: "FU" takes futurePoint, index and warrant markets 3, fund markets 2
		// when imageType is 50 and 4 otherwise, and every other market 2. The "FU" test runs
		// first, so a futures market never reaches the StockMarketUtil checks.
		int point;
		if ("FU".equals(stockMarkt)) {
			point = futurePoint;
		} else if (StockMarketUtil.isIndexOrWarrantType(stockMarkt)) {
			point = 3;
		} else if (StockMarketUtil.isFundType(stockMarkt)) {
			if (imageType == 50) {
				point = 2;
			} else {
				point = 4;
			}
		} else if ("FU".equals(stockMarkt)) {
			point = 0;
		} else {
			point = 2;
		}
		return point;
	}

	@Override
	public String lastClosePriceStr() {
		return lastClosePriceStr;
	}

	public void setLast5DayClosePrice(String str) {
		// Converts with the current stockMarkt, so set the market first. For the five-day type
		// setLastClosePriceStr skips the conversion, so this call is what fills lastClosePrice.
		this.lastClosePrice = ChartDrawUtil.toScaledLong(str, stockMarkt);
	}

	/**
	 * 设置昨收，5日分时的昨收由setLast5DayClosePrice设置
	 *
	 * @param str
	 */
	public void setLastClosePriceStr(String str) {
		this.lastClosePriceStr = str;
		// Five-day charts keep only the string here and leave the numeric close from
		// setLast5DayClosePrice intact, so both setters can run in either order.
		if (imageType != DATA_TYPE_5Day_RT) {
			lastClosePrice = ChartDrawUtil.toScaledLong(lastClosePriceStr, stockMarkt);
		}
	}

	@Override
	public String unlogshowtxt() {
		return unlogshowtxt;
	}

	public void setUnlogshowtxt(String unlogshowtxt) {
		this.unlogshowtxt = unlogshowtxt;
	}

	@Override
	public String noticeJumpType() {
		return noticeJumpType;
	}

	public void setNoticeJumpType(String type) {
		this.noticeJumpType = type;
	}

	@Override
	public String noticeJumpAddr() {
		return noticeJumpAddr;
	}

	public void setNoticeJumpAddr(String addr) {
		this.noticeJumpAddr = addr;
	}

	@Override
	public String noticeContent() {
		return noticeContent;
	}

	public void setNoticeContent(String content) {
		this.noticeContent = content;
	}

	@Override
	public String myQuoteLevel() {
		return quotelevel;
	}

	public void setQuotelevel(String quotelevel) {
		this.quotelevel = quotelevel;
	}

	@Override
	public String myQuoteurl() {
		return myquoteurl;
	}

	public void setMyquoteurl(String myquoteurl) {
		this.myquoteurl = myquoteurl;
	}

	@Override
	public boolean showMyQuote() {
		// Only the exact string "1" counts as true; null or any other text gives false.
		return "1".equals(showmyquote);
	}

	public void setShowmyquote(String showmyquote) {
		this.showmyquote = showmyquote;
	}

	@Override
	public String isAnPan() {
		return isAnPan;
	}

	/**
	 * Only the value "1" matters. setDataCapacity then sizes from totalcount, and capability falls
	 * through to imageDataSize for the HK and plain real-time types.
	 */
	public void setIsAnPan(String isAnPan) {
		this.isAnPan = isAnPan;
	}

	@Override
	public String anpanStartTime() {
		return anpanStartTime;
	}

	public void setAnpanStartTime(String anpanStartTime) {
		this.anpanStartTime = anpanStartTime;
	}

	@Override
	public String anpanEndTime() {
		return anpanEndTime;
	}

	public void setAnpanEndTime(String anpanEndTime) {
		this.anpanEndTime = anpanEndTime;
	}

	@Override
	public String stocktype() {
		return stocktype;
	}

	public void setStocktype(String stocktype) {
		this.stocktype = stocktype;
	}

	@Override
	public String canShort() {
		return canShort;
	}

	public void setCanShort(String canShort) {
		this.canShort = canShort;
	}

	@Override
	public String hugangtong() {
		return hugangtong;
	}

	public void setHugangtong(String hugangtong) {
		this.hugangtong = hugangtong;
	}

	@Override
	public String shengangtong() {
		return shengangtong;
	}

	public void setShengangtong(String shengangtong) {
		this.shengangtong = shengangtong;
	}

	@Override
	public String stockMarkt() {
		return stockMarkt;
	}

	/**
	 * Set before addElement, setLastClosePriceStr and setLast5DayClosePrice, which read the market
	 * when they run; changing it later does not redo their earlier results.
	 */
	public void setStockMarkt(String stockMarkt) {
		this.stockMarkt = stockMarkt;
	}

	public void setMarkUp(String markUp) {
		this.markUp = markUp;
	}

	/**
	 * 证券代码
	 */
	private String stockCode;
	/**
	 * 证券名称
	 */
	private String stockName;

	/**
	 * 最新价
	 */
	private String newPrice;
	/**
	 * 涨跌
	 */
	private String rise;
	/**
	 * 涨跌幅
	 */
	private String markUp;
	private String hqVisable;
	private String volumeRate;

	private String IPOdate;

	public String totalfloatshareval;
	public String flowsharevalue; // 流通市值
	public String flowsharenum;
	private String pefy; // 静态市盈率
	private String peh5;
	public String restdaycount;
	public String callbackdate;
	public String perunitincome; // 每股收益
	public String signType;

	public String unlogshowtxt;
	private String rasinglimit;

	private String delayText;

	@Override
	public String delayText() {
		return delayText;
	}

	public void setDelayText(String delayText) {
		this.delayText = delayText;
	}

	private String exvisible;

	private String unchange;

	/**最小变动价*/
	private String priceWeight;

	/** 市盈率(动) */
	private String peratio;
	public String turnoverrate;
	/** 市净率 */
	private String pbr;
	/** 公告通知*/
	private String noticeContent;
	private String noticeJumpType;
	private String noticeJumpAddr;

	public String showmyquote;
	public String quotelevel;
	public String myquoteurl;
	public String delistingtext;
	public String exist;
	public String indexcode;

	/**
	 * Starts at -1 until setSwitchtype assigns it; the field is public, so callers can also write
	 * it directly.
	 */
	public int switchtype = -1;
	public String switchtitle;
	public String switchsymbol;
	public String switchupdown;
	public String switchupdownrate;
	public String switchnowv;
	public int switchhastempcode;
	public int switchinncode;

	public int switchmarket;
	/**
	 * Starts at -1 until setListingstatecode assigns it.
	 */
	public int listingstatecode = -1;
	public String switchsuspend;
	public String switchshowtitle;
	public String switchstockname;
	public String totalstockvalue; //总市值
	public String totalstocknum;
	private String openState;
	private String openStateText;

	/**买入*/
	private String bullish;

	/**卖出*/
	private String bearish;

	public String delayReason;

	private int hasuserdefwarning;

	public String wratio;
	public String wb;
	private String pernetValue;
	public String indexupdownrate;
	public String indexinnercode;
	public String indexmarket;
	public String indexname;

	public String level2warning;

	private int isDlp;
	private String dlpurl;
	private String dlpleverage;
	public String litotalvaluetrade;
	private String zuoshishangnum;
	private String qratio;
	private String ahInnerCode;
	private String ahStockCode;
	private String ahStockName;
	private String ahNewPrice;
	private String ahUpDownRate;
	private String ahUpDown;
	private String ahTime;
	private String ahType;
	private String ahPremium;
	private String ahMarket;
	private String stockTotalValue;
	/** IPO流通股数 */
	private String circulation;
	private String IPOPublishDate;//挂牌日期
	private String IPOStartDate;//申购开始日期
	private String IPOEndDate;
	private String IPOAnpanDate;
	private String IPOAnpanTime;
	private String IPOEndTime;
	public String IPOdelayText;

	@Override
	public String IPOdelayText(){
		return IPOdelayText;
	}

	private String isIPO;

	/** 累计成交量 */
	private String vol;
	/** 成交额 */
	private String turnover;
	/** 最高价 */
	private String highPrice;
	/** 最低价 */
	private String lowPrice;
	/** 今开盘 */
	private String openPrice;

	/**涨停价*/
	private String uplimit;
	/**跌停价*/
	private String limitdown;
	private String lowlimit;

	private String epsttm;

	/** 开市状态 */
	private String timeStatus;
	/** 振幅 */
	private String amplitude;
	private String strikeMode;
	private String callAuctionRV;
	private String transactiontype;
	/** 成交额 */
	private String totalTurnover;
	/** 成交量 */
	private String totalVol;
	/** 换手率 */
	private String turnoverRatio;
	//折价
	private String discount;
	private String discountText;
	private String callAuction;
	/** 内盘*/
	private String innerVol;
	/** 外盘*/
	private String outerVol;

	private String reminderid;
	private String innerCode;

	private String plateid;
	private String platename;
	/**
	 * Starts at -1 until setPlatetype assigns it.
	 */
	private int  platetype = -1;
	private String plateupdownrate;
	private String securitiesType;

	public String publicfloatshareqty;

	private String pettm;

	/**
	 * This first pair is package-private, so classes in this package can write it directly as well
	 * as through the setters.
	 */
	String lvoneadvertising, lvoneadvertisingjumpurl;
	private String lvtwoadvertising, lvtwoadvertisingjumpurl;

	public String isDelay;

	private String isKlineShow;
	private List<List<String>> wanlist;
	private List<MarketImageBean> jsicon;

	private String catips;
	private String suspend;
	private String suspendclue;
	private int isetf;

	private double rideLevel;
	private String dateTime;

	/**
	 * Expected points per session; 0 until setDataCapacity or setImageDataSize runs, and read by
	 * capability, oneDaySize and isOneDayFirst.
	 */
	private int imageDataSize;

	private String dataSource;

	private int isHKDelayQuotation;

	private String advertiseTitle;
	private String advertiseTip;
	private String advertiseSkipType;
	private String advertiseIcon;
	private String advertiseInnerCode;
	private String advertiseSkipValue;
	int isUSDelayQuotation;

	@Override
	public int capability() {
		int capability;
		// Branches are tested in this order and the first match wins. Fund markets, except with
		// DATA_TYPE_FUND_RT, report the last index, size - 1, or 0 for an empty series.
		if (StockMarketUtil.isFundType(stockMarkt) && imageType != DATA_TYPE_FUND_RT) {
			if (imageEntity.size() <= 0){
				capability = 0;
			}else{
				capability = imageEntity.size() - 1;
			}
		} else if (imageType == DATA_TYPE_HK_RT && !"1".equals(isAnPan)) {
			capability = 330;
		} else if (imageType == DATA_TYPE_FUTURES_RT) {
			capability = 270;
		} else if (imageType == DATA_TYPE_RT && "FU".equals(stockMarkt)) {
			capability = totalImageCount();
		} else if (imageType == DATA_TYPE_RT && !"1".equals(isAnPan)) {
			capability = 240;
		} else if (imageType == DATA_TYPE_US_RT) {
			capability = 390;
		} else {
			// Everything else returns imageDataSize, including the K-line types, the five-day type
			// and the isAnPan "1" cases, so setDataCapacity or setImageDataSize must run first or
			// this is 0.
			capability = imageDataSize;
		}
		return capability;
	}



	/**
	 * 设置RT当日总数据量
	 * @param sessionTime
	 */
	public void setDataCapacity(String sessionTime) {
		// 240 is kept for any type no branch names, such as the K-line types, and for plain
		// real-time when isAnPan is "1" until the override below.
		int size = 240;
		try {
			if (imageType == DATA_TYPE_HK_RT && !"1".equals(isAnPan)) {
				size = 330;
			} else if (imageType == DATA_TYPE_FUTURES_RT) {
				size = 270;
			} else if (imageType == DATA_TYPE_RT && !"1".equals(isAnPan)) {
				size = 240;
			} else if (imageType == DATA_TYPE_US_RT) {
				size = 390;
			} else if (imageType == DATA_TYPE_5Day_RT) {
				// The five-day size comes from StockMarketUtil.getSessionLength applied to the
				// session string passed in.
				size = StockMarketUtil.getSessionLength(sessionTime);
			}
			// When isAnPan is "1", the parsed totalcount replaces every size chosen above, the
			// five-day one included.
			if ("1".equals(isAnPan)) {
				size = Integer.parseInt(totalcount);
			}
			imageDataSize = size;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			imageDataSize = size;
		}
	}

	public boolean isKLTimeType(){
		// False only for the plain, HK and futures real-time types; every other type, US and
		// five-day real-time included, gives true.
		switch (imageType){
			case DATA_TYPE_RT:
			case DATA_TYPE_HK_RT:
			case DATA_TYPE_FUTURES_RT:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Visits indices 0 to size - 1, all in range, so elementAt returns each element without
	 * clamping; an empty series does nothing.
	 */
	public void clearBsPoint() {
		int size = size();
		for (int i = 0; i < size; i++) {
			elementAt(i).clearBsPoint();
		}
	}

	@Override
	public String IPOAnpanDate() {
		return IPOAnpanDate;
	}

	@Override
	public String IPOAnpanTime() {
		return IPOAnpanTime;
	}

	@Override
	public String IPOEndDate() {
		return IPOEndDate;
	}

	@Override
	public String IPOEndTime() {
		return IPOEndTime;
	}

	@Override
	public String IPOPublishDate() {
		return IPOPublishDate;
	}

	@Override
	public String IPOStartDate() {
		return IPOStartDate;
	}

	@Override
	public String IPOdate() {
		return IPOdate;
	}

	@Override
	public String advertiseIcon() {
		return advertiseIcon;
	}

	@Override
	public String advertiseSkipType() {
		return advertiseSkipType;
	}

	@Override
	public String advertiseSkipValue() {
		return advertiseSkipValue;
	}

	@Override
	public String advertiseTip() {
		return advertiseTip;
	}

	@Override
	public String advertiseTitle() {
		return advertiseTitle;
	}

	@Override
	public String ahInnerCode() {
		return ahInnerCode;
	}

	@Override
	public String ahMarket() {
		return ahMarket;
	}

	@Override
	public String ahNewPrice() {
		return ahNewPrice;
	}

	@Override
	public String ahPremium() {
		return ahPremium;
	}

	@Override
	public String ahStockCode() {
		return ahStockCode;
	}

	@Override
	public String ahStockName() {
		return ahStockName;
	}

	@Override
	public String ahTime() {
		return ahTime;
	}

	@Override
	public String ahType() {
		return ahType;
	}

	@Override
	public String ahUpDown() {
		return ahUpDown;
	}

	@Override
	public String ahUpDownRate() {
		return ahUpDownRate;
	}

	@Override
	public String amplitude() {
		return amplitude;
	}

	@Override
	public String bearish() {
		return bearish;
	}

	@Override
	public String bullish() {
		return bullish;
	}

	@Override
	public String callAuction() {
		return callAuction;
	}

	@Override
	public String callAuctionRV() {
		return callAuctionRV;
	}

	@Override
	public String callbackdate() {
		return callbackdate;
	}

	@Override
	public String catips() {
		return catips;
	}

	@Override
	public String circulation() {
		return circulation;
	}

	@Override
	public String closeSettlement() {
		return closeSettlement;
	}

	@Override
	public String dataSource() {
		return dataSource;
	}

	@Override
	public String dateTime() {
		return dateTime;
	}

	@Override
	public String delayReason() {
		return delayReason;
	}

	@Override
	public String delistingtext() {
		return delistingtext;
	}

	@Override
	public String discount() {
		return discount;
	}

	@Override
	public String discountText() {
		return discountText;
	}

	@Override
	public String dlpleverage() {
		return dlpleverage;
	}

	@Override
	public String dlpurl() {
		return dlpurl;
	}

	@Override
	public String epsttm() {
		return epsttm;
	}

	@Override
	public String exist() {
		return exist;
	}

	@Override
	public String exvisible() {
		return exvisible;
	}

	@Override
	public String flowsharenum() {
		return flowsharenum;
	}

	@Override
	public String flowsharevalue() {
		return flowsharevalue;
	}

	public String getAdvertiseInnerCode() {
		return advertiseInnerCode;
	}

	public int getFuturePoint() {
		return futurePoint;
	}

	@Override
	public String getHqVisable() {
		return hqVisable;
	}

	public int getIsShowDetail() {
		return isShowDetail;
	}

	public double getRideLevel() {
		return rideLevel;
	}

	/**
	 * Returns the list stored by setStockImageIcon as is, so callers share it with this object.
	 */
	@Override
	public List<MarketImageBean> getStockImageIcon() {
		return jsicon;
	}

	@Override
	public int hasuserdefwarning() {
		return hasuserdefwarning;
	}

	@Override
	public String highPrice() {
		return highPrice;
	}

	@Override
	public String indexcode() {
		return indexcode;
	}

	@Override
	public String indexinnercode() {
		return indexinnercode;
	}

	@Override
	public String indexmarket() {
		return indexmarket;
	}

	@Override
	public String indexname() {
		return indexname;
	}

	@Override
	public String indexupdownrate() {
		return indexupdownrate;
	}

	@Override
	public String innerCode() {
		return innerCode;
	}

	@Override
	public String innerVol() {
		return innerVol;
	}

	@Override
	public String isDelay() {
		return isDelay;
	}

	/**
	 * True only when the stored flag is exactly 1; any other value, 0 by default, gives false.
	 */
	@Override
	public boolean isDlp() {
		return isDlp == 1;
	}

	@Override
	public int isEtf() {
		return isetf;
	}

	@Override
	public int isHKDelayQuotation() {
		return isHKDelayQuotation;
	}

	@Override
	public String isIPO() {
		return isIPO;
	}

	@Override
	public String isKlineShow() {
		return isKlineShow;
	}

	/**
	 * Same value that getIsShowDetail returns.
	 */
	@Override
	public int isShowDetail() {
		return isShowDetail;
	}

	@Override
	public int isUSDelayQuotation() {
		return isUSDelayQuotation;
	}

	@Override
	public int isfinancial() {
		return isfinancial;
	}

	@Override
	public int isshortsell() {
		return isshortsell;
	}

	@Override
	public String level2warning() {
		return level2warning;
	}

	@Override
	public String limitdown() {
		return limitdown;
	}

	@Override
	public int listingstatecode() {
		return listingstatecode;
	}

	@Override
	public String litotalvaluetrade() {
		return litotalvaluetrade;
	}

	@Override
	public String lowPrice() {
		return lowPrice;
	}

	@Override
	public String lowlimit() {
		return lowlimit;
	}

	@Override
	public String lvoneadvertising() {
		return lvoneadvertising;
	}

	@Override
	public String lvoneadvertisingjumpurl() {
		return lvoneadvertisingjumpurl;
	}

	@Override
	public String lvtwoadvertising() {
		return lvtwoadvertising;
	}

	@Override
	public String lvtwoadvertisingjumpurl() {
		return lvtwoadvertisingjumpurl;
	}

	@Override
	public String markUp() {
		return markUp;
	}

	@Override
	public String maxRate() {
		return maxRate;
	}

	@Override
	public String minRate() {
		return minRate;
	}

	@Override
	public String newPrice() {
		return newPrice;
	}

	@Override
	public String openInterestVol() {
		return openInterestVol;
	}

	@Override
	public String openPrice() {
		return openPrice;
	}

	@Override
	public String openState() {
		return openState;
	}

	@Override
	public String openStateText() {
		return openStateText;
	}

	@Override
	public String outerVol() {
		return outerVol;
	}

	@Override
	public String pbr() {
		return pbr;
	}

	@Override
	public String pefy() {
		return pefy;
	}

	@Override
	public String peh5() {
		return peh5;
	}

	@Override
	public String peratio() {
		return peratio;
	}

	@Override
	public String pernetValue() {
		return pernetValue;
	}

	@Override
	public String perunitincome() {
		return perunitincome;
	}

	@Override
	public String pettm() {
		return pettm;
	}

	@Override
	public String plateid() {
		return plateid;
	}

	@Override
	public String platename() {
		return platename;
	}

	@Override
	public int platetype() {
		return platetype;
	}

	@Override
	public String plateupdownrate() {
		return plateupdownrate;
	}

	@Override
	public String priceWeight() {
		return priceWeight;
	}

	@Override
	public String publicfloatshareqty() {
		return publicfloatshareqty;
	}

	@Override
	public String qratio() {
		return qratio;
	}

	@Override
	public String rasinglimit() {
		return rasinglimit;
	}

	@Override
	public String reminderid() {
		return reminderid;
	}

	@Override
	public String restdaycount() {
		return restdaycount;
	}

	@Override
	public String rise() {
		return rise;
	}

	@Override
	public String securitiesType() {
		return securitiesType;
	}

	public void setAdvertiseIcon(String advertiseIcon) {
		this.advertiseIcon = advertiseIcon;
	}

	public void setAdvertiseInnerCode(String advertiseInnerCode) {
		this.advertiseInnerCode = advertiseInnerCode;
	}

	public void setAdvertiseSkipType(String advertiseSkipType) {
		this.advertiseSkipType = advertiseSkipType;
	}

	public void setAdvertiseSkipValue(String advertiseSkipValue) {
		this.advertiseSkipValue = advertiseSkipValue;
	}

	public void setAdvertiseTip(String advertiseTip) {
		this.advertiseTip = advertiseTip;
	}

	public void setAdvertiseTitle(String advertiseTitle) {
		this.advertiseTitle = advertiseTitle;
	}

	public void setAhInnerCode(String ahInnerCode) {
		this.ahInnerCode = ahInnerCode;
	}

	public void setAhMarket(String ahMarket) {
		this.ahMarket = ahMarket;
	}

	public void setAhNewPrice(String ahNewPrice) {
		this.ahNewPrice = ahNewPrice;
	}

	public void setAhPremium(String ahPremium) {
		this.ahPremium = ahPremium;
	}

	public void setAhStockCode(String ahStockCode) {
		this.ahStockCode = ahStockCode;
	}

	public void setAhStockName(String ahStockName) {
		this.ahStockName = ahStockName;
	}

	public void setAhTime(String ahTime) {
		this.ahTime = ahTime;
	}

	public void setAhType(String ahType) {
		this.ahType = ahType;
	}

	public void setAhUpDown(String ahUpDown) {
		this.ahUpDown = ahUpDown;
	}

	public void setAhUpDownRate(String ahUpDownRate) {
		this.ahUpDownRate = ahUpDownRate;
	}

	public void setAmplitude(String amplitude) {
		this.amplitude = amplitude;
	}

	public void setBearish(String bearish) {
		this.bearish = bearish;
	}

	public void setBullish(String bullish) {
		this.bullish = bullish;
	}

	public void setCallAuction(String callAuction) {
		this.callAuction = callAuction;
	}

	public void setCallAuctionRV(String callAuctionRV) {
		this.callAuctionRV = callAuctionRV;
	}

	public void setCallbackdate(String callbackdate) {
		this.callbackdate = callbackdate;
	}

	public void setCatips(String catips) {
		this.catips = catips;
	}

	public void setCirculation(String circulation) {
		this.circulation = circulation;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setDelayReason(String delayReason) {
		this.delayReason = delayReason;
	}

	public void setDelistingtext(String delistingtext) {
		this.delistingtext = delistingtext;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDiscountText(String discountText) {
		this.discountText = discountText;
	}

	public void setDlpleverage(String dlpleverage) {
		this.dlpleverage = dlpleverage;
	}

	public void setDlpurl(String dlpurl) {
		this.dlpurl = dlpurl;
	}

	public void setEpsttm(String epsttm) {
		this.epsttm = epsttm;
	}

	public void setExvisible(String exvisible) {
		this.exvisible = exvisible;
	}

	public void setFlowsharenum(String flowsharenum) {
		this.flowsharenum = flowsharenum;
	}

	public void setFlowsharevalue(String flowsharevalue) {
		this.flowsharevalue = flowsharevalue;
	}

	/**
	 * Takes effect only through getPoint while stockMarkt is "FU".
	 */
	public void setFuturePoint(int futurePoint) {
		this.futurePoint = futurePoint;
	}

	public void setHasUserDefWarning(int hasuserdefwarning) {
		this.hasuserdefwarning = hasuserdefwarning;
	}

	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	public void setHqVisable(String hqVisable) {
		this.hqVisable = hqVisable;
	}

	public void setIPOAnpanDate(String str) {
		IPOAnpanDate = str;
	}

	public void setIPOAnpanTime(String str) {
		IPOAnpanTime = str;
	}

	public void setIPOEndDate(String str) {
		IPOEndDate = str;
	}

	public void setIPOEndTime(String str) {
		IPOEndTime = str;
	}

	public void setIPOPublishDate(String str) {
		IPOPublishDate = str;
	}

	public void setIPOStartDate(String str) {
		IPOStartDate = str;
	}

	public void setIPOdate(String str) {
		IPOdate = str;
	}

	public void setIPOdelayText(String str) {
		IPOdelayText = str;
	}

	/**
	 * Sets the size directly without setDataCapacity's per-type choice; capability, oneDaySize and
	 * isOneDayFirst all read it.
	 */
	public void setImageDataSize(int imageDataSize) {
		this.imageDataSize = imageDataSize;
	}

	/**
	 * Changing the type after elements were added does not recompute the extremes; only later
	 * addElement calls follow the new path, and capability, setDataCapacity and isKLTimeType
	 * branch on it.
	 */
	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

	public void setIndexcode(String indexcode) {
		this.indexcode = indexcode;
	}

	public void setIndexinnercode(String indexinnercode) {
		this.indexinnercode = indexinnercode;
	}

	public void setIndexmarket(String indexmarket) {
		this.indexmarket = indexmarket;
	}

	public void setIndexname(String indexname) {
		this.indexname = indexname;
	}

	public void setIndexupdownrate(String indexupdownrate) {
		this.indexupdownrate = indexupdownrate;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public void setInnerVol(String innerVol) {
		this.innerVol = innerVol;
	}

	public void setIsDelay(String isDelay) {
		this.isDelay = isDelay;
	}

	public void setIsDlp(int isDlp) {
		this.isDlp = isDlp;
	}

	public void setIsHKDelayQuotation(int isHKDelayQuotation) {
		this.isHKDelayQuotation = isHKDelayQuotation;
	}

	public void setIsIPO(String isIPO) {
		this.isIPO = isIPO;
	}

	public void setIsKlineShow(String isKlineShow) {
		this.isKlineShow = isKlineShow;
	}

	public void setIsShowDetail(int isShowDetail) {
		this.isShowDetail = isShowDetail;
	}

	public void setIsUSDelayQuotation(int isUSDelayQuotation) {
		this.isUSDelayQuotation = isUSDelayQuotation;
	}

	public void setIsetf(int isetf) {
		this.isetf = isetf;
	}

	public void setIsfinancial(int isfinancial) {
		this.isfinancial = isfinancial;
	}

	public void setIsshortsell(int isshortsell) {
		this.isshortsell = isshortsell;
	}

	public void setLevel2warning(String level2warning) {
		this.level2warning = level2warning;
	}

	public void setLimitdown(String limitdown) {
		this.limitdown = limitdown;
	}

	public void setListingstatecode(int listingstatecode) {
		this.listingstatecode = listingstatecode;
	}

	public void setLitotalvaluetrade(String litotalvaluetrade) {
		this.litotalvaluetrade = litotalvaluetrade;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public void setLowlimit(String lowlimit) {
		this.lowlimit = lowlimit;
	}

	public void setLvoneadvertising(String lvoneadvertising) {
		this.lvoneadvertising = lvoneadvertising;
	}

	public void setLvoneadvertisingjumpurl(String lvoneadvertisingjumpurl) {
		this.lvoneadvertisingjumpurl = lvoneadvertisingjumpurl;
	}

	public void setLvtwoadvertising(String lvtwoadvertising) {
		this.lvtwoadvertising = lvtwoadvertising;
	}

	public void setLvtwoadvertisingjumpurl(String lvtwoadvertisingjumpurl) {
		this.lvtwoadvertisingjumpurl = lvtwoadvertisingjumpurl;
	}

	public void setNewPrice(String newPrice) {
		this.newPrice = newPrice;
	}

	public void setOpenPrice(String openPrice) {
		this.openPrice = openPrice;
	}

	public void setOpenState(String openState) {
		this.openState = openState;
	}

	public void setOpenStateText(String openStateText) {
		this.openStateText = openStateText;
	}

	public void setOuterVol(String outerVol) {
		this.outerVol = outerVol;
	}

	public void setPbr(String pbr) {
		this.pbr = pbr;
	}

	public void setPefy(String pefy) {
		this.pefy = pefy;
	}

	public void setPeh5(String peh5) {
		this.peh5 = peh5;
	}

	public void setPeratio(String peratio) {
		this.peratio = peratio;
	}

	public void setPernetValue(String pernetValue) {
		this.pernetValue = pernetValue;
	}

	public void setPerunitincome(String perunitincome) {
		this.perunitincome = perunitincome;
	}

	public void setPettm(String pettm) {
		this.pettm = pettm;
	}

	public void setPlateid(String plateid) {
		this.plateid = plateid;
	}

	public void setPlatename(String platename) {
		this.platename = platename;
	}

	public void setPlatetype(int platetype) {
		this.platetype = platetype;
	}

	public void setPlateupdownrate(String plateupdownrate) {
		this.plateupdownrate = plateupdownrate;
	}

	public void setPublicfloatshareqty(String publicfloatshareqty) {
		this.publicfloatshareqty = publicfloatshareqty;
	}

	public void setQratio(String qratio) {
		this.qratio = qratio;
	}

	public void setRasinglimit(String rasinglimit) {
		this.rasinglimit = rasinglimit;
	}

	public void setReminderid(String reminderid) {
		this.reminderid = reminderid;
	}

	public void setRestdaycount(String restdaycount) {
		this.restdaycount = restdaycount;
	}

	public void setRideLevel(double rideLevel) {
		this.rideLevel = rideLevel;
	}

	public void setRise(String rise) {
		this.rise = rise;
	}

	public void setSecuritiesType(String securitiesType) {
		this.securitiesType = securitiesType;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockImageIcon(List<MarketImageBean> jsicon) {
		this.jsicon = jsicon;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setStockTotalValue(String stockTotalValue) {
		this.stockTotalValue = stockTotalValue;
	}

	public void setStrikeMode(String strikeMode) {
		this.strikeMode = strikeMode;
	}

	public void setSuspend(String suspend) {
		this.suspend = suspend;
	}

	public void setSuspendclue(String suspendclue) {
		this.suspendclue = suspendclue;
	}

	public void setSwitchhastempcode(int switchhastempcode) {
		this.switchhastempcode = switchhastempcode;
	}

	public void setSwitchinncode(int switchinncode) {
		this.switchinncode = switchinncode;
	}

	public void setSwitchmarket(int switchmarket) {
		this.switchmarket = switchmarket;
	}

	public void setSwitchnowv(String switchnowv) {
		this.switchnowv = switchnowv;
	}

	public void setSwitchshowtitle(String switchshowtitle) {
		this.switchshowtitle = switchshowtitle;
	}

	public void setSwitchstockname(String switchstockname) {
		this.switchstockname = switchstockname;
	}

	public void setSwitchsuspend(String switchsuspend) {
		this.switchsuspend = switchsuspend;
	}

	public void setSwitchsymbol(String switchsymbol) {
		this.switchsymbol = switchsymbol;
	}

	public void setSwitchtitle(String switchtitle) {
		this.switchtitle = switchtitle;
	}

	public void setSwitchtype(int switchtype) {
		this.switchtype = switchtype;
	}

	public void setSwitchupdown(String switchupdown) {
		this.switchupdown = switchupdown;
	}

	public void setSwitchupdownrate(String switchupdownrate) {
		this.switchupdownrate = switchupdownrate;
	}

	public void setTimeStatus(String timeStatus) {
		this.timeStatus = timeStatus;
	}

	/**
	 * Read by capability for plain real-time charts on market "FU".
	 */
	public void setTotalImageCount(int totalImageCount) {
		this.totalImageCount = totalImageCount;
	}

	public void setTotalTurnover(String totalTurnover) {
		this.totalTurnover = totalTurnover;
	}

	public void setTotalVol(String totalVol) {
		this.totalVol = totalVol;
	}

	/**
	 * Call before setDataCapacity when isAnPan is "1", since that is the only time this text is
	 * parsed.
	 */
	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}

	public void setTotalfloatshareval(String totalfloatshareval) {
		this.totalfloatshareval = totalfloatshareval;
	}

	public void setTotalstocknum(String totalstocknum) {
		this.totalstocknum = totalstocknum;
	}

	public void setTotalstockvalue(String totalstockvalue) {
		this.totalstockvalue = totalstockvalue;
	}

	public void setTransactiontype(String transactiontype) {
		this.transactiontype = transactiontype;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public void setTurnoverRatio(String turnoverRatio) {
		this.turnoverRatio = turnoverRatio;
	}

	public void setTurnoverrate(String turnoverrate) {
		this.turnoverrate = turnoverrate;
	}

	public void setUnchange(String unchange) {
		this.unchange = unchange;
	}

	public void setUplimit(String uplimit) {
		this.uplimit = uplimit;
	}

	public void setVol(String vol) {
		this.vol = vol;
	}

	public void setVolumeRate(String volumeRate) {
		this.volumeRate = volumeRate;
	}

	/**
	 * Stores the caller's list without copying; wanlist() hands back the same object.
	 */
	public void setWanlist(List<List<String>> wanlist) {
		this.wanlist = wanlist;
	}

	public void setWb(String wb) {
		this.wb = wb;
	}

	public void setWratio(String wratio) {
		this.wratio = wratio;
	}

	public void setZuoshishangnum(String zuoshishangnum) {
		this.zuoshishangnum = zuoshishangnum;
	}

	@Override
	public String signType() {
		return signType;
	}

	@Override
	public String stockCode() {
		return stockCode;
	}

	@Override
	public String stockName() {
		return stockName;
	}

	@Override
	public String stockTotalValue() {
		return stockTotalValue;
	}

	@Override
	public String strikeMode() {
		return strikeMode;
	}

	@Override
	public String suspend() {
		return suspend;
	}

	@Override
	public String suspendclue() {
		return suspendclue;
	}

	@Override
	public int switchhastempcode() {
		return switchhastempcode;
	}

	@Override
	public int switchinncode() {
		return switchinncode;
	}

	@Override
	public int switchmarket() {
		return switchmarket;
	}

	@Override
	public String switchnowv() {
		return switchnowv;
	}

	@Override
	public String switchshowtitle() {
		return switchshowtitle;
	}

	@Override
	public String switchstockname() {
		return switchstockname;
	}

	@Override
	public String switchsuspend() {
		return switchsuspend;
	}

	@Override
	public String switchsymbol() {
		return switchsymbol;
	}

	@Override
	public String switchtitle() {
		return switchtitle;
	}

	@Override
	public int switchtype() {
		return switchtype;
	}

	@Override
	public String switchupdown() {
		return switchupdown;
	}

	@Override
	public String switchupdownrate() {
		return switchupdownrate;
	}

	@Override
	public String timeStatus() {
		return timeStatus;
	}

	@Override
	public int totalImageCount() {
		return totalImageCount;
	}

	@Override
	public String totalTurnover() {
		return totalTurnover;
	}

	@Override
	public String totalVol() {
		return totalVol;
	}

	/**
	 * Returns the raw text; its parsed form exists only in imageDataSize after setDataCapacity.
	 */
	@Override
	public String totalcount() {
		return totalcount;
	}

	@Override
	public String totalfloatshareval() {
		return totalfloatshareval;
	}

	@Override
	public String totalstocknum() {
		return totalstocknum;
	}

	@Override
	public String totalstockvalue() {
		return totalstockvalue;
	}

	@Override
	public String transactiontype() {
		return transactiontype;
	}

	@Override
	public String turnover() {
		return turnover;
	}

	@Override
	public String turnoverRatio() {
		return turnoverRatio;
	}

	@Override
	public String turnoverrate() {
		return turnoverrate;
	}

	@Override
	public String unchange() {
		return unchange;
	}

	/**
	 * Returns the uplimit field that setUplimit fills.
	 */
	@Override
	public String upLimit() {
		return uplimit;
	}

	@Override
	public String vol() {
		return vol;
	}

	@Override
	public String volumeRate() {
		return volumeRate;
	}

	@Override
	public List<List<String>> wanlist() {
		return wanlist;
	}

	@Override
	public String wb() {
		return wb;
	}

	@Override
	public String wratio() {
		return wratio;
	}

	@Override
	public String zuoshishangnum() {
		return zuoshishangnum;
	}
}
