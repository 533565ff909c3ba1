/*
 * Declares the read contract for one security's quote and detail data. It covers prices, volumes
 * and valuation ratios, delay flags, advertising slots, IPO dates and switch-to-related-listing
 * values, plus one void call, clear. Per-point elements come back as IElementData through
 * elementAt, and icons as MarketImageBean lists. Most values are exposed as Strings, while a few
 * price and volume extremes use long and several flags and counts use int, so callers must not
 * assume one numeric form across members.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public interface IEntityData {
    String stockName();
    String stockCode();
    String stockMarkt();
    String newPrice();
    String indexname();
    String indexcode();
    String indexmarket();
    String indexinnercode();
    String indexupdownrate();
    String totalTurnover();
    String totalVol();
    String myQuoteLevel();
    String myQuoteurl();
    String pefy();
    String pettm();
    String qratio();
    String markUp();
    String turnoverRatio();
    String stockTotalValue();
    String flowsharevalue();
    String minRate();
    String maxRate();
    String innerCode();
    String vol();
    String upLimit();
    String lowlimit();
    String priceWeight();
    int imageType();
    int totalImageCount();
    List<MarketImageBean> getStockImageIcon();
    /**
     * Unlike most members this one takes arguments, a position and a type, so its answer depends
     * on both values the caller passes.
     */
    boolean isOneDayFirst(int position,int type);
    String getHqVisable();
    String openStateText();
    int oneDaySize();
    String timeStatus();
    /**
     * size and elementAt go together: callers walk the elements by index using the count size
     * reports. clear is the one void member.
     */
    int size();
    IElementData elementAt(int i);
    String litotalvaluetrade();
    String limitdown();
    void clear();
    /**
     * maxPrice, maxVol, minPrice and lastClosePrice return long rather than String.
     * lastClosePriceStr also exposes the close as text, so callers choose the form they need.
     */
    long maxPrice();
    long maxVol();
    String openPrice();
    String lowPrice();
    String highPrice();
    String openState();
    String restdaycount();
    String flowsharenum();
    String closeSettlement();
    String wb();
    String wratio();
    String hugangtong();
    /**
     * capability and the two delay-quotation members return int, unlike the String isDelay further
     * down, so a delay check differs in type depending on which member is used.
     */
    int capability();
    int isUSDelayQuotation();
    int isHKDelayQuotation();
    String discount();
    String discountText();
    String pernetValue();
    String exvisible();
    String turnoverrate();
    String turnover();
    String delayReason();
    String peratio();
    String signType();
    String delayText();
    String plateupdownrate();
    String platename();
    String plateid();
    int platetype();
    long minPrice();
    String ahInnerCode();
    String ahMarket();
    String ahNewPrice();
    String ahStockCode();
    String ahStockName();
    String ahTime();
    String ahType();
    String ahUpDown();
    String ahUpDownRate();
    String isKlineShow();
    String catips();
    String ahPremium();
    int isEtf();
    /**
     * isDlp returns boolean while the related dlpleverage and dlpurl are Strings.
     */
    boolean isDlp();
    String dlpleverage();
    String dlpurl();
    String callAuction() ;
    String callAuctionRV() ;
    int isfinancial() ;
    int isshortsell() ;
    String canShort() ;
    boolean showMyQuote() ;
    //一级广告
    String lvoneadvertising() ;
    String lvoneadvertisingjumpurl() ;
    String callbackdate() ;
    //二级广告
    String lvtwoadvertising() ;
    String lvtwoadvertisingjumpurl() ;

    String dataSource();
    String dateTime();
    String delistingtext();
    int switchmarket();
    int switchinncode();
    String switchshowtitle();
    String switchtitle();
    String switchstockname();
    String switchsymbol();
    String switchsuspend();
    String switchnowv();//最新价格
    String switchupdownrate();
    String switchupdown();
    String exist() ;
    String shengangtong() ;
    int switchtype();
    String noticeContent() ;
    String noticeJumpAddr();
    String noticeJumpType() ;
    /**
     * wanlist is the only member returning nested lists: a list of string rows.
     */
    List<List<String>> wanlist() ;
    String level2warning();
    String unlogshowtxt() ;
    int switchhastempcode() ;
    String transactiontype();
    String strikeMode();
    String IPOStartDate() ;
    String IPOEndDate() ;
    String IPOPublishDate() ;
    String IPOdelayText() ;
    String IPOdate() ;
    String IPOAnpanDate() ;
    String IPOAnpanTime() ;
    String IPOEndTime() ;
    String isIPO() ;
    String totalcount() ;
    String totalfloatshareval() ;
    //证券类别名称
    String securitiesType() ;
    String zuoshishangnum() ;
    //上市状态
    int listingstatecode() ;
    String stocktype() ;
    String totalstocknum() ;
    //流通比例
    String publicfloatshareqty() ;
    String totalstockvalue() ;
    //现手 Inner
    String innerVol() ;
    //现手 outer
    String outerVol() ;
    long lastClosePrice() ;
    String lastClosePriceStr();
    String rasinglimit() ;
    int getPoint();
    //股票状态
    String suspend() ;
    //停牌说明文字
    String suspendclue() ;
    //当前是否有用户定制预警
    int hasuserdefwarning() ;
    //地址
    String advertiseIcon() ;
    //标题
    String advertiseTitle();
    //跳转类型
    String advertiseSkipType();
    String advertiseSkipValue();
    String advertiseTip();
    String peh5();
    //pb市净率
    String pbr();
    String epsttm();
    String perunitincome();
    String amplitude();
    String circulation();
    String volumeRate();
    String rise();
    String unchange();
    String bullish();
    String bearish();
    String reminderid();
    String isAnPan();
    //暗盘交易时间范围
    String anpanStartTime();
    String anpanEndTime();
    String isDelay();

    //开平仓持量
    String openInterestVol();

    int isShowDetail();
}
