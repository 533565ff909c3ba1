/*
 * Keeps one security's chart series, a list of StockImageElement points, together with its quote
 * fields, which are held mostly as strings. addElement sends each point by market and chart type
 * to one of three range updaters, which keep maxPrice, minPrice and maxVol current as points
 * arrive. For intraday types, maxPrice() and minPrice() widen that range so it sits evenly around
 * lastClosePrice. stockMarkt should be set before addElement or setLastClosePriceStr, because
 * point routing, average scaling and price parsing all read it. setDataCapacity fills
 * imageDataSize, which capability, isOneDayFirst and oneDaySize then read.
 */
package com.teldavan.library.data.model;

import com.teldavan.library.rx.QuoteFormatter;
import com.norsatra.base.util.MarketCodes;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;
import com.norsatra.base.data.KlDateComparator;
import com.norsatra.base.data.StockImageElement;

import java.util.ArrayList;
import java.util.Collections;

/**
 *         包含StockImageElement的ArrayList 解析数据成最大值 和最小值
 */
public class ATStockImageEntity implements IEntityData
{
    /**
     * Points per chart, set only by setDataCapacity and 0 until then; oneDaySize and isOneDayFirst
     * divide it by 5.
     */
    private int  imageDataSize;
    /**
     * Running extremes of the element list, in the same long units as the elements. The dispose
     * methods reseed them from the first point added while the list is empty.
     */
    private long maxPrice      = 0L;
    private long minPrice      = 0L;
    private long maxVol        = 0L;
    /**
     * -1 means no previous close has been parsed yet; maxPrice() and minPrice() skip their
     * symmetric widening while it holds.
     */
    private long lastClosePrice    = -1L;
    /**
     * Text form of the previous close as passed to setLastClosePriceStr, kept next to the parsed
     * lastClosePrice.
     */
    private String  lastClosePriceStr;
    private int isfinancial=0;
    private int isshortsell=0;

    private int isShowDetail=0;

    /**
     * Market code read by addElement, capability, getPoint and the dispose methods, and passed to
     * QuoteFormatter.parseScaledPrice when a close price string is parsed.
     */
    private String stockMarkt;
    private String stockCode;
    private String stockName;

    private String rise;
    private String highPrice;
    private String lowPrice;
    private String openPrice;
    private String vol;
    private String timeStatus;
    private String openState;
    private String openStateText;
    private String closeSettlement;
    private String amplitude;

    //量比
    private String volumeRate;
    //委比
    public String wb;

    private String newPrice;
    private String maxRate;
    private String minRate;

    private String ahStockCode;
    private String ahStockName;
    private String ahNewPrice;
    private String ahUpDownRate;
    private String ahUpDown;

    private String ahMarket;
    private String ahInnerCode;
    private String ahType;
    private String ahPremium;
    private String ahTime;
    private String bullish;
    private String bearish;
    //板块id
    private String plateid;
    //板块涨跌幅
    private String plateupdownrate;
    public String indexname;
    public String indexupdownrate;

    private String shengangtong;
    private String innerVol;
    private String outerVol;

    private String turnoverRatio;

    private String innerCode;
    /**
     * Starts at -1 rather than 0, and is public, so callers may write it without the setter.
     */
    public int listingstatecode=-1;
    private String platename;

    private int isetf;

    //信号状态
    public String signType;

    /**
     * One of the DATA_TYPE_* codes, fixed by the constructor; it chooses how points update the
     * range and what capability returns.
     */
    private int imageType;
    /**
     * Created empty by the constructor and set to null by clear; every list method here
     * dereferences it.
     */
    private ArrayList<StockImageElement> imageEntity    = null;
    private StockImageElement             lastImageElement;

    private String catips;

    //持仓量
    private String openInterestVol;
    //存续天数
    public String restdaycount;
    public String perunitincome;
    //折价|溢价率
    private String discount;
    private String discountText;

    private String hqVisable;
    private String stocktype;
    private String suspend;
    private String markUp;
    private String totalTurnover;
    private String transactiontype;
    private String turnover;
    private String unchange;

    /**
     * Chart type codes for imageType: 1 to 11 are K-line periods, and 0, 18, 19, 21, 22 and 23 are
     * the intraday kinds that maxPrice() and minPrice() treat as symmetric around the previous
     * close.
     */
    public static final int DATA_TYPE_RT		= 0;
    public static final int DATA_TYPE_KL_5		= 1;
    public static final int DATA_TYPE_KL_15		= 2;
    public static final int DATA_TYPE_KL_30		= 3;
    public static final int DATA_TYPE_KL_60		= 4;
    public static final int DATA_TYPE_KL		= 5;
    public static final int DATA_TYPE_KL_WEEK	= 6; 	//周K
    public static final int DATA_TYPE_KL_WEEK_FQ	= 7; 	//前复权周K
    public static final int DATA_TYPE_KL_WEEK_HFQ	= 8; 	//后复权周K
    public static final int DATA_TYPE_KL_MONTH	= 9; 	//月K线
    public static final int DATA_TYPE_KL_MONTH_FQ	= 10; 	//前复权月K
    public static final int DATA_TYPE_KL_MONTH_HFQ = 11; 	//后复权月K

    public static final int DATA_TYPE_HK_RT = 18;		// 港股分时
    public static final int DATA_TYPE_FUTURES_RT = 19;	// 期货分时
    public static final int DATA_TYPE_US_RT = 22;		// 美股分时
    public static final int DATA_TYPE_5Day_RT = 23;		// 5日分时
    public static final int DATA_TYPE_FUND_RT = 21;		// 基金分时


    /**
     * Fixes the chart type and starts with an empty list; imageDataSize stays 0 until
     * setDataCapacity is called.
     */
    public ATStockImageEntity( int imageType )
    {
        this.imageType = imageType;
        imageEntity = new ArrayList<StockImageElement>();
    }

    public int getIsShowDetail() {
        return isShowDetail;
    }

    public void setIsShowDetail(int isShowDetail) {
        this.isShowDetail = isShowDetail;
    }

    public void setIsfinancial(int isfinancial) {
        this.isfinancial = isfinancial;
    }

    public void setIsshortsell(int isshortsell) {
        this.isshortsell = isshortsell;
    }

    public int getIsfinancial() {
        return isfinancial;
    }

    public int getIsshortsell() {
        return isshortsell;
    }

    public void setDataCapacity( String stockMarket )
    {
        // RT and every K-line type keep this default of 240.
        int dataCapacity = 240;//分钟
        switch ( imageType )
        {
            case DATA_TYPE_HK_RT:
            {
                dataCapacity = 330;//港股
                break;
            }
            case DATA_TYPE_FUTURES_RT:
            {
                dataCapacity = 270;//期货
                break;
            }
            case DATA_TYPE_US_RT:
            {
                dataCapacity = 390;//美股
                break;
            }
            case DATA_TYPE_RT:
                break;
            case DATA_TYPE_5Day_RT:
                // Reads the stockMarket argument, not the stockMarkt field. For example, if
                // getTradingMinutes returned 1200, oneDaySize would be 240.
                dataCapacity = MarketCodes.getTradingMinutes( stockMarket );
                break;
            default:
                break;
        }

        imageDataSize = dataCapacity;
    }

    public void addElement( StockImageElement element )
    {
        // Markets matched by usesTenThousandScale always use the fund rule, whatever the chart
        // type; all others are routed by imageType.
        if ( MarketCodes.usesTenThousandScale( stockMarkt ) )
        {
            disposeFundData( element );
        }
        else
        {
            disposeData( element );
        }
        // The point is appended only after the range update, so isEmpty() in the dispose methods
        // is true just for the first point, which seeds the extremes. Appending first would skip
        // the seeding and leave the starting 0 values in the range.
        imageEntity.add( element );
    }

    /**
     * @return 第k个元素与给定元素的时间戳相同时为 true
     */
    public boolean isElement( StockImageElement stockImage, int k )
    {
        int sz;
        sz = imageEntity.size();

        if ( ( sz <= 0 ) || ( k >= sz ) )
            return false;

        if ( !imageEntity.get( k ).getTimestamp().equals( stockImage.getTimestamp() ) )
            return false;
        else
            return true;

    }

    /**
     * @return 两个元素的时间戳相同时为 true
     */
    public boolean isEqualElement( StockImageElement stockImage, StockImageElement lastElement )
    {
        // A null lastElement counts as a mismatch; stockImage itself must not be null.
        if ( null == lastElement )
            return false;

        if ( stockImage.getTimestamp().equals( lastElement.getTimestamp() ) )
            return true;
        else
            return false;
    }

    /**
     * 按图形类型更新最大值和最小值
     */
    private void disposeData( IElementData data )
    {
        // DATA_TYPE_FUND_RT and any code not listed fall to default, which leaves the extremes
        // untouched.
        switch ( imageType )
        {
            case DATA_TYPE_RT:   //分时
            case DATA_TYPE_5Day_RT:   //5日
            case DATA_TYPE_HK_RT:
            case DATA_TYPE_FUTURES_RT:
            case DATA_TYPE_US_RT:
                disposeRTData( data );
                break;
            case DATA_TYPE_KL:
            case DATA_TYPE_KL_5:
            case DATA_TYPE_KL_15:
            case DATA_TYPE_KL_30:
            case DATA_TYPE_KL_60:
            case DATA_TYPE_KL_MONTH:
            case DATA_TYPE_KL_WEEK:
            case DATA_TYPE_KL_WEEK_FQ:
            case DATA_TYPE_KL_WEEK_HFQ:
            case DATA_TYPE_KL_MONTH_FQ:
            case DATA_TYPE_KL_MONTH_HFQ:
                disposeKLData( data );
                break;
            default:
                break;
        }
    }

    //基金Data
    private void disposeFundData( IElementData data )
    {
        // Range update for markets handled by usesTenThousandScale. It uses the close and, only
        // when stockMarkt equals "19", the open as avPrice. Otherwise avPrice stays -1 and the
        // guards below keep it out of the range. Volume is not tracked here.
        long price = data.getClose();
        long avPrice = -1;
        if ( "19".equals( stockMarkt ) )
        {
            avPrice = data.getOpen();
        }
        // The first point seeds both extremes from its close. The checks below then run against
        // those same values and change nothing unless the open lies outside the close.
        if ( imageEntity.isEmpty() )
        {
            maxPrice = price;
            minPrice = price;
        }
        if ( maxPrice < price )
        {
            maxPrice = price;
        }
        if ( maxPrice < avPrice )
        {
            maxPrice = avPrice;
        }
        // A negative close leaves minPrice untouched, and in that case so does the open. The open
        // lowers the minimum only when it is above 0. Example: first point close 12500, open 12300
        // in market "19": max 12500, min 12300.
        if ( price >= 0 )
        {
            if ( price < minPrice )
            {
                minPrice = price;
            }
            if ( ( avPrice < minPrice ) && ( avPrice > 0 ) )
            {
                minPrice = avPrice;
            }
        }
    }

    //K线Data
    private void disposeKLData( IElementData element )
    {
        // Seeding from the first bar keeps the initial 0 from pinning minPrice at zero; after
        // that, each bar widens the range with its high, low and volume.
        if ( imageEntity.isEmpty() )
        {
            maxPrice = element.getHigh();
            minPrice = element.getLow();
            maxVol = element.getVol();
        }
        // Example: bars with high/low 1050/1000 then 1080/990 leave maxPrice 1080 and minPrice
        // 990.
        maxPrice = Math.max( maxPrice, element.getHigh() );
        minPrice = Math.min( minPrice, element.getLow() );
        maxVol = Math.max( maxVol, element.getVol() );
    }

    //分时Data
    private void disposeRTData( IElementData data )
    {
        long price = data.getClose();
        long avPrice = data.getAverage();

        //其他市场的均价缩小十倍并按舍去的一位进位
        if ( !MarketCodes.usesThousandScale( stockMarkt ) )
        {
            // Example: an average of 123456 becomes 12345 plus whatever
            // QuoteFormatter.roundingCarry returns for that value.
            avPrice = data.getAverage() / 10 + QuoteFormatter.roundingCarry( data.getAverage() );
        }

        long v = data.getVol();
        // On the first point, the maximum is the larger of close and average. The minimum starts
        // from the close and drops to the average only when the average is above 0.
        if ( imageEntity.isEmpty() )
        {
            maxPrice = Math.max( price, avPrice );
            minPrice = price;
            if ( avPrice > 0 )
                minPrice = Math.min( price, avPrice );
            maxVol = v;
        }

        // The maximum always takes both values, while the minimum below accepts only positive
        // values. A missing point carrying 0 therefore never pulls the bottom of the chart to
        // zero. Example: closes 1000 then 0, with averages 998 and 0, give max 1000 and min 998.
        maxPrice = Math.max( maxPrice, Math.max( price, avPrice ) );

        if ( price > 0 )
            minPrice = Math.min( minPrice, price );

        if ( avPrice > 0 )
            minPrice = Math.min( minPrice, avPrice );

        maxVol = Math.max( maxVol, v );
    }

    @Override
    public int capability()
    {
        // For markets matched by usesTenThousandScale (except DATA_TYPE_FUND_RT), the
        // capacity follows the data: it is the last valid index, so it is 0 for both an empty list
        // and a single element. The other types return fixed per-market minute counts. The 5-day
        // type and K-lines fall through to imageDataSize, which stays 0 until setDataCapacity is
        // called.
        if ( MarketCodes.usesTenThousandScale( stockMarkt ) && imageType != DATA_TYPE_FUND_RT )
        {
            if ( imageEntity.size() <= 0 )
                return 0;
            return ( imageEntity.size() - 1 );
        }
        // These fixed counts match the ones in setDataCapacity but ignore imageDataSize. Changing
        // one place without the other makes capability disagree with oneDaySize and isOneDayFirst.
        if ( imageType == DATA_TYPE_HK_RT )
        {
            return 330;//港股
        }
        else if ( imageType == DATA_TYPE_FUTURES_RT )
        {
            return 270;//期货
        }
        else if ( imageType == DATA_TYPE_RT )
        {
            return 240;
        }
        else if ( imageType == DATA_TYPE_US_RT )
        {
            return 390;//美股
        }
        return imageDataSize;
    }

    @Override
    public void clear()
    {
        // After this the list is null, so size, elementAt, addElement, sort and distinct must not
        // be called on this instance again. System.gc() only asks the JVM to collect.
        if ( imageEntity != null )
        {
            imageEntity.clear();
            imageEntity = null;
        }
        lastImageElement = null;
        System.gc();
    }

    /**
     * @return 价格的小数位数
     */
    @Override
    public int getPoint()
    {
        // The thousand-scale check comes first, so a market matching both tests reports 3
        // decimals. Ten-thousand-scale markets report 4, or 2 when imageType is 50, and every
        // other market reports 2.
        if ( MarketCodes.usesThousandScale( stockMarkt ) )
        {
            return 3;
        }
        else if ( MarketCodes.usesTenThousandScale( stockMarkt ) )
        {
            if ( imageType == 50 )
                return 2;
            return 4;
        }
        return 2;
    }

    @Override
    public long maxPrice()
    {
        //分时类图形以昨收为中线对称
        if ( imageType == DATA_TYPE_RT
                || imageType == DATA_TYPE_5Day_RT
                || imageType == DATA_TYPE_FUTURES_RT
                || imageType == DATA_TYPE_HK_RT
                || imageType == DATA_TYPE_US_RT
                || imageType == DATA_TYPE_FUND_RT )
        {
            // Only one bound moves per call, and the other method moves the opposite one. Example:
            // close 1000, max 1010, min 960. Here 2000 > 1970, so this returns 2000 - 960 = 1040,
            // while minPrice() keeps 960. The result is a range of 960 to 1040, centred on 1000.
            if ( lastClosePrice != -1 )
            {
                if ( lastClosePrice * 2 > ( maxPrice + minPrice ) )
                {
                    return ( lastClosePrice * 2 - minPrice );
                }
            }
        }
        return maxPrice;
    }

    @Override
    public long minPrice()
    {
        //分时类图形以昨收为中线对称
        if ( imageType == DATA_TYPE_RT
                || imageType == DATA_TYPE_5Day_RT
                || imageType == DATA_TYPE_FUTURES_RT
                || imageType == DATA_TYPE_HK_RT
                || imageType == DATA_TYPE_US_RT
                || imageType == DATA_TYPE_FUND_RT )
        {
            if ( lastClosePrice != -1 )
            {
                // Mirror of maxPrice(). Example: close 1000, max 1030, min 990. Here 2000 < 2020,
                // so this returns 970, while maxPrice() keeps 1030. When the sum equals twice the
                // close, both stored values come back unchanged.
                if ( lastClosePrice * 2 < ( maxPrice + minPrice ) )
                {
                    return ( lastClosePrice * 2 - maxPrice );
                }
            }
        }
        return minPrice;
    }

    @Override
    public long maxVol()
    {
        return maxVol;
    }

    @Override
    public long lastClosePrice()
    {
        return lastClosePrice;
    }

    @Override
    public String lastClosePriceStr()
    {
        return lastClosePriceStr;
    }

    @Override
    public StockImageElement elementAt( int index )
    {
        // An empty list or negative index yields null. An index past the end is clamped to the
        // last point, so with 10 points index 25 returns element 9.
        if ( imageEntity.isEmpty() || index < 0 )
        {
            return null;
        }
        if ( index >= imageEntity.size() )
        {
            index = imageEntity.size() - 1;
        }
        return imageEntity.get( index );
    }

    @Override
    public int imageType()
    {
        return imageType;
    }

    @Override
    public int size()
    {
        return imageEntity.size();
    }

    public boolean isKLTimeType()
    {
        // Only RT, HK_RT and FUTURES_RT count as non-K-line here; US_RT, 5-day and FUND_RT fall to
        // default and return true.
        switch ( imageType )
        {
            case DATA_TYPE_RT:
            case DATA_TYPE_HK_RT:
            case DATA_TYPE_FUTURES_RT:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean isOneDayFirst( int i, int dataType )
    {
        if ( dataType == DATA_TYPE_5Day_RT )
        {
            // Marks the first index of each day after the first in a 5-day chart. With
            // imageDataSize 1200, it is true at 240, 480, 720 and 960. imageDataSize must be at
            // least 5, or the modulo divides by zero for any i other than 0.
            if ( i != 0 && 0 == i % ( imageDataSize / 5 ) )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public int oneDaySize()
    {
        // Integer division, so it is 0 until setDataCapacity runs and drops any remainder, e.g.
        // 1202 gives 240.
        return imageDataSize / 5;
    }

    /**
     * 按日期排序
     */
    public void sort()
    {
        // Sorts the list in place with KlDateComparator. Run it before distinct, which removes
        // only neighbouring duplicates.
        KlDateComparator c = new KlDateComparator();
        Collections.sort( imageEntity, c );
    }
    public int getImageDataSize() {
        return imageDataSize;
    }

    public ArrayList<StockImageElement> getImageEntity() {
        return imageEntity;
    }

    /**
     * 去掉时间戳相同的相邻数据
     */
    public void distinct()
    {
        int size = imageEntity.size();
        if ( size < 1 )
            return;
        // Keeps the first point of each run of equal timestamps. The i-- re-tests the same
        // position against the same kept predecessor, so A,B,B,B,C becomes A,B,C. The range fields
        // are not recomputed and still include the removed points.
        for ( int i = 1; i < imageEntity.size(); i++ )
        {
            String timeCurrent = imageEntity.get( i ).getTimestamp();
            String timePrev = imageEntity.get( i - 1 ).getTimestamp();

            if ( timeCurrent.equals( timePrev ) )
            {
                imageEntity.remove( i );
                i--;
            }
        }
    }

    public String getOpenPrice()
    {
        return openPrice;
    }

    public void setOpenPrice( String openPrice )
    {
        this.openPrice = openPrice;
    }

    public String getVol()
    {
        return vol;
    }

    public void setVol( String vol )
    {
        this.vol = vol;
    }

    /**
     * totalVol, like several fields below, is declared after its accessors; position in the class
     * has no effect.
     */
    public String getTotalVol()
    {
        return totalVol;
    }

    public void setTotalVol( String totalVol )
    {
        this.totalVol = totalVol;
    }

    private String totalVol;

    public String getOpenState()
    {
        return openState;
    }

    public void setOpenState( String openState )
    {
        this.openState = openState;
    }

    public String getOpenStateText()
    {
        return openStateText;
    }

    public void setOpenStateText( String openStateText )
    {
        this.openStateText = openStateText;
    }

    public String getHighPrice()
    {
        return highPrice;
    }

    public void setHighPrice( String highPrice )
    {
        this.highPrice = highPrice;
    }

    public String getLowPrice()
    {
        return lowPrice;
    }

    public void setLowPrice( String lowPrice )
    {
        this.lowPrice = lowPrice;
    }

    public String getCloseSettlement()
    {
        return closeSettlement;
    }

    public String getTimeStatus()
    {
        return timeStatus;
    }

    public void setTimeStatus( String timeStatus )
    {
        this.timeStatus = timeStatus;
    }

    public String getBullish()
    {
        return bullish;
    }

    public void setBullish( String bullish )
    {
        this.bullish = bullish;
    }

    public String getBearish()
    {
        return bearish;
    }

    public void setBearish( String bearish )
    {
        this.bearish = bearish;
    }

    public String getPeratio()
    {
        return peratio;
    }

    public void setPeratio( String peratio )
    {
        this.peratio = peratio;
    }

    private String peratio;

    public String getPernetValue()
    {
        return pernetValue;
    }

    public void setPernetValue( String pernetValue )
    {
        this.pernetValue = pernetValue;
    }

    private String pernetValue;

    public String getNewPrice()
    {
        return newPrice;
    }

    public void setNewPrice( String newPrice )
    {
        this.newPrice = newPrice;
    }

    public String getMaxRate()
    {
        return maxRate;
    }

    public String getMinRate()
    {
        return minRate;
    }

    public String getRise()
    {
        return rise;
    }

    public void setRise( String rise )
    {
        this.rise = rise;
    }

    public String getAmplitude()
    {
        return amplitude;
    }

    public void setAmplitude( String amplitude )
    {
        this.amplitude = amplitude;
    }

    public String getStockCode()
    {
        return stockCode;
    }

    public void setStockCode( String stockCode )
    {
        this.stockCode = stockCode;
    }

    public String getStockName()
    {
        return stockName;
    }

    public void setStockName( String stockName )
    {
        this.stockName = stockName;
    }

    public String getStockMarkt()
    {
        return stockMarkt;
    }

    public void setStockMarkt( String stockMarkt )
    {
        this.stockMarkt = stockMarkt;
    }

    public String getDateTime()
    {
        return dateTime;
    }

    public void setDateTime( String dateTime )
    {
        this.dateTime = dateTime;
    }

    private String dateTime;

    public String getWb()
    {
        return wb;
    }

    public void setWb( String wb )
    {
        this.wb = wb;
    }

    public String getInnerVol()
    {
        return innerVol;
    }

    public void setInnerVol( String innerVol )
    {
        this.innerVol = innerVol;
    }

    public String getOuterVol()
    {
        return outerVol;
    }

    public void setOuterVol( String outerVol )
    {
        this.outerVol = outerVol;
    }

    public String getVolumeRate()
    {
        return volumeRate;
    }

    public void setVolumeRate( String volumeRate )
    {
        this.volumeRate = volumeRate;
    }

    public String getSignType()
    {
        return signType;
    }

    public String getStockTotalValue()
    {
        return stockTotalValue;
    }

    public void setStockTotalValue( String stockTotalValue )
    {
        this.stockTotalValue = stockTotalValue;
    }

    private String stockTotalValue;

    public String getCirculation()
    {
        return circulation;
    }

    public void setCirculation( String circulation )
    {
        this.circulation = circulation;
    }

    private String circulation;

    public String getAhMarket()
    {
        return ahMarket;
    }

    public void setAhMarket( String ahMarket )
    {
        this.ahMarket = ahMarket;
    }

    public String getAhInnerCode()
    {
        return ahInnerCode;
    }

    public void setAhInnerCode( String ahInnerCode )
    {
        this.ahInnerCode = ahInnerCode;
    }

    public String getAhType()
    {
        return ahType;
    }

    public void setAhType( String ahType )
    {
        this.ahType = ahType;
    }

    public String getAhPremium()
    {
        return ahPremium;
    }

    public void setAhPremium( String ahPremium )
    {
        this.ahPremium = ahPremium;
    }

    public String getAhTime()
    {
        return ahTime;
    }

    public void setAhTime( String ahTime )
    {
        this.ahTime = ahTime;
    }

    /**
     * These accessors without the get prefix read the same fields as the get-prefixed ones, so a
     * value set through a setter shows through both forms.
     */
    public String ahStockCode()
    {
        return ahStockCode;
    }

    public String ahStockName()
    {
        return ahStockName;
    }

    public String ahNewPrice()
    {
        return ahNewPrice;
    }

    public String ahUpDown()
    {
        return ahUpDown;
    }

    public String ahUpDownRate()
    {
        return ahUpDownRate;
    }

    public String plateid()
    {
        return plateid;
    }

    public String plateupdownrate()
    {
        return plateupdownrate;
    }

    public String indexname()
    {
        return indexname;
    }

    public String indexupdownrate()
    {
        return indexupdownrate;
    }

    public String ahInnerCode()
    {
        return ahInnerCode;
    }

    public String ahMarket()
    {
        return ahMarket;
    }

    public String ahType()
    {
        return ahType;
    }

    public String ahPremium()
    {
        return ahPremium;
    }

    public String ahTime()
    {
        return ahTime;
    }

    /**
     * signType has no setter here; it is a public field assigned directly.
     */
    @Override
    public String signType()
    {
        return signType;
    }

    public String innerVol()
    {
        return innerVol;
    }

    public String outerVol()
    {
        return outerVol;
    }

    @Override
    public String innerCode()
    {
        return innerCode;
    }

    @Override
    public String stockCode()
    {
        return stockCode;
    }

    @Override
    public String stockName()
    {
        return stockName;
    }

    @Override
    public String stockMarkt()
    {
        return stockMarkt;
    }

    @Override
    public String maxRate()
    {
        return maxRate;
    }

    @Override
    public String minRate()
    {
        return minRate;
    }

    @Override
    public String vol()
    {
        return vol;
    }


    public String shengangtong()
    {
        return shengangtong;
    }

    public String totalfloatshareval()
    {
        return totalfloatshareval;
    }

    public String totalstockvalue()
    {
        return totalstockvalue;
    }

    public String perunitincome()
    {
        return perunitincome;
    }

    public String discount()
    {
        return discount;
    }

    public String discountText()
    {
        return discountText;
    }

    /**
     * Returns -1 until something assigns a listing state.
     */
    public int getListingstatecode()
    {
        return listingstatecode;
    }

    public void setListingstatecode( int listingstatecode )
    {
        this.listingstatecode = listingstatecode;
    }

    /**
     * Public field with a setter as well, so it can be assigned either way.
     */
    public String delistingtext;



    private String suspendclue;
    /**
     * The public fields in this block can be written directly, bypassing any setter; the private
     * ones change only through their setters.
     */
    public String quotelevel;
    private String zuoshishangnum;
    public String totalstocknum;
    public String callbackdate;
    private String hugangtong;
    public String wratio;
    public String publicfloatshareqty;
    public String totalfloatshareval;
    public String unlogshowtxt;
    public String totalstockvalue;
    public String turnoverrate;
    public String showmyquote;
    public String myquoteurl;
    private String exvisible;
    public String level2warning;

    public void setLitotalvaluetrade(String litotalvaluetrade) {
        this.litotalvaluetrade = litotalvaluetrade;
    }

    public String litotalvaluetrade;

    public String switchsymbol;
    public String switchtitle;
    public String switchnowv;
    public int switchinncode;
    public int switchmarket;
    public String switchsuspend;
    public int switchhastempcode;
    public String switchshowtitle;
    public String switchstockname;
    public String switchupdown;
    /**
     * Starts at -1 rather than 0, like listingstatecode and platetype.
     */
    public int switchtype = -1;
    public String switchupdownrate;

    public String indexcode;
    public String indexmarket;
    public String indexinnercode;
    private String qratio;

    public String getExvisible()
    {
        return exvisible;
    }

    public void setExvisible( String exvisible )
    {
        this.exvisible = exvisible;
    }

    public String getHqVisable()
    {
        return hqVisable;
    }

    public void setHqVisable( String hqVisable )
    {
        this.hqVisable = hqVisable;
    }

    public String getPlateid()
    {
        return plateid;
    }

    public void setPlateid( String plateid )
    {
        this.plateid = plateid;
    }

    public String getPlateupdownrate()
    {
        return plateupdownrate;
    }

    public void setPlateupdownrate( String plateupdownrate )
    {
        this.plateupdownrate = plateupdownrate;
    }

    public String getIndexname()
    {
        return indexname;
    }

    public void setIndexname( String indexname )
    {
        this.indexname = indexname;
    }

    public String getIndexupdownrate()
    {
        return indexupdownrate;
    }

    public void setIndexupdownrate( String indexupdownrate )
    {
        this.indexupdownrate = indexupdownrate;
    }

    public String getQratio()
    {
        return qratio;
    }

    public void setQratio( String qratio )
    {
        this.qratio = qratio;
    }

    public String getShengangtong()
    {
        return shengangtong;
    }

    public void setShengangtong( String shengangtong )
    {
        this.shengangtong = shengangtong;
    }

    public int getImageType()
    {
        return imageType;
    }

    public void setInnerCode( String innerCode )
    {
        this.innerCode = innerCode;
    }

    public String getInnerCode()
    {
        return innerCode;
    }

    public String getCallbackdate()
    {
        return callbackdate;
    }

    public void setCallbackdate( String callbackdate )
    {
        this.callbackdate = callbackdate;
    }

    /**
     * platename() and getPlatename() return the same field.
     */
    public String platename()
    {
        return  platename;
    }

    public void setPlatename( String platename )
    {
        this.platename = platename;
    }

    public String getPlatename()
    {
        return platename;
    }

    public String restdaycount()
    {
        return  restdaycount;
    }

    public void  setRestdaycount( String restdaycount )
    {
        this.restdaycount  = restdaycount;
    }

    public String getRestdaycount()
    {
        return restdaycount;
    }

    public String delistingtext()
    {
        return delistingtext;
    }

    public void setDelistingtext(String delistingtext)
    {
        this.delistingtext = delistingtext;
    }

    public String getDelistingtext()
    {
        return delistingtext;
    }

    public int isEtf()
    {
        return isetf;
    }

    public void setIsetf(int isetf)
    {
        this.isetf = isetf;
    }

    public int getIsetf()
    {
        return isetf;
    }

    public int getPlatetype() {
        return platetype;
    }

    public void setPlatetype(int platetype) {
        this.platetype = platetype;
    }

    /**
     * Starts at -1 rather than 0.
     */
    private int platetype=-1;

    public String getCatips() {
        return catips;
    }

    public void setCatips(String catips) {
        this.catips = catips;
    }

    public void setTotalstocknum(String totalstocknum) {
        this.totalstocknum = totalstocknum;
    }

    public String totalstocknum()
    {
        return totalstocknum;
    }

    public String getTotalstocknum()
    {
        return totalstocknum;
    }

    public void setSuspendclue(String suspendclue)
    {
        this.suspendclue = suspendclue;
    }

    public String getSuspendclue()
    {
        return suspendclue;
    }

    public String getQuotelevel()
    {
        return quotelevel;
    }

    public void setQuotelevel(String quotelevel)
    {
        this.quotelevel = quotelevel;
    }

    public String  getZuoshishangnum()
    {
        return  zuoshishangnum;
    }

    public void setZuoshishangnum(String zuoshishangnum) {
        this.zuoshishangnum = zuoshishangnum;
    }

    public String getTotalstockvalue() {
        return totalstockvalue;
    }

    public void setTotalstockvalue(String totalstockvalue) {
        this.totalstockvalue = totalstockvalue;
    }

    public String getHugangtong() {
        return hugangtong;
    }

    public void setHugangtong(String hugangtong) {
        this.hugangtong = hugangtong;
    }

    public String getWratio() {
        return wratio;
    }

    public void setWratio(String wratio) {
        this.wratio = wratio;
    }

    public String getPublicfloatshareqty() {
        return publicfloatshareqty;
    }

    public void setPublicfloatshareqty(String publicfloatshareqty) {
        this.publicfloatshareqty = publicfloatshareqty;
    }

    public String getTotalfloatshareval() {
        return totalfloatshareval;
    }

    public void setTotalfloatshareval(String totalfloatshareval) {
        this.totalfloatshareval = totalfloatshareval;
    }

    public String getUnlogshowtxt() {
        return unlogshowtxt;
    }

    public void setUnlogshowtxt(String unlogshowtxt) {
        this.unlogshowtxt = unlogshowtxt;
    }

    public String getTurnoverrate() {
        return turnoverrate;
    }

    public void setTurnoverrate(String turnoverrate) {
        this.turnoverrate = turnoverrate;
    }

    public String getShowmyquote() {
        return showmyquote;
    }

    public void setShowmyquote(String showmyquote) {
        this.showmyquote = showmyquote;
    }

    public String getMyquoteurl() {
        return myquoteurl;
    }

    public void setMyquoteurl(String myquoteurl) {
        this.myquoteurl = myquoteurl;
    }

    public String getSwitchsymbol() {
        return switchsymbol;
    }

    public void setSwitchsymbol(String switchsymbol) {
        this.switchsymbol = switchsymbol;
    }

    public String getSwitchtitle() {
        return switchtitle;
    }

    public void setSwitchtitle(String switchtitle) {
        this.switchtitle = switchtitle;
    }

    public String getSwitchnowv() {
        return switchnowv;
    }

    public void setSwitchnowv(String switchnowv) {
        this.switchnowv = switchnowv;
    }

    public int getSwitchinncode() {
        return switchinncode;
    }

    public void setSwitchinncode(int switchinncode) {
        this.switchinncode = switchinncode;
    }

    public int getSwitchmarket() {
        return switchmarket;
    }

    public void setSwitchmarket(int switchmarket) {
        this.switchmarket = switchmarket;
    }

    public String getSwitchsuspend() {
        return switchsuspend;
    }

    public void setSwitchsuspend(String switchsuspend) {
        this.switchsuspend = switchsuspend;
    }

    public int getSwitchhastempcode() {
        return switchhastempcode;
    }

    public void setSwitchhastempcode(int switchhastempcode) {
        this.switchhastempcode = switchhastempcode;
    }

    public String getSwitchshowtitle() {
        return switchshowtitle;
    }

    public void setSwitchshowtitle(String switchshowtitle) {
        this.switchshowtitle = switchshowtitle;
    }

    public String getSwitchstockname() {
        return switchstockname;
    }

    public void setSwitchstockname(String switchstockname) {
        this.switchstockname = switchstockname;
    }

    public String getSwitchupdown() {
        return switchupdown;
    }

    public void setSwitchupdown(String switchupdown) {
        this.switchupdown = switchupdown;
    }

    public int getSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(int switchtype) {
        this.switchtype = switchtype;
    }

    public String getSwitchupdownrate() {
        return switchupdownrate;
    }

    public void setSwitchupdownrate(String switchupdownrate) {
        this.switchupdownrate = switchupdownrate;
    }

    public String getIndexcode() {
        return indexcode;
    }

    public void setIndexcode(String indexcode) {
        this.indexcode = indexcode;
    }

    public String getIndexmarket() {
        return indexmarket;
    }

    public void setIndexmarket(String indexmarket) {
        this.indexmarket = indexmarket;
    }

    public String getIndexinnercode() {
        return indexinnercode;
    }

    public void setIndexinnercode(String indexinnercode) {
        this.indexinnercode = indexinnercode;
    }

    public String getLitotalvaluetrade() {
        return litotalvaluetrade;
    }

    public String getDelayText() {
        return delayText;
    }

    public void setDelayText(String delayText) {
        this.delayText = delayText;
    }

    private  String delayText;

    public String getDlpitem() {
        return dlpitem;
    }

    public void setDlpitem(String dlpitem) {
        this.dlpitem = dlpitem;
    }

    public String getDlptitle() {
        return dlptitle;
    }

    public void setDlptitle(String dlptitle) {
        this.dlptitle = dlptitle;
    }

    private String dlpitem;
    private  String dlptitle;

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    /**
     * rasinglimit() below returns the same field.
     */
    public String getRasinglimit()
    {
        return rasinglimit;
    }

    public String rasinglimit()
    {
         return  rasinglimit;
    }

    public void setRasinglimit(String rasinglimit)
    {
        this.rasinglimit = rasinglimit;
    }

    private String rasinglimit;

    public String getLimitdown() {
        return limitdown;
    }

    public String getLowlimit() {
        return lowlimit;
    }

    public String getUplimit() {
        return uplimit;
    }

    public String priceWeight() {
        return priceWeight;
    }

    private String limitdown;
    private String lowlimit;
    private String uplimit;
    private String priceWeight;

    public String amplitude() {
        return amplitude;
    }

    public String callbackdate() {
        return callbackdate;
    }

    public String closeSettlement() {
        return closeSettlement;
    }

    public String delayText() {
        return delayText;
    }

    public String exvisible() {
        return exvisible;
    }

    public String getAhNewPrice() {
        return ahNewPrice;
    }

    public void setAhNewPrice(String ahNewPrice) {
        this.ahNewPrice = ahNewPrice;
    }

    public String getAhStockCode() {
        return ahStockCode;
    }

    public void setAhStockCode(String ahStockCode) {
        this.ahStockCode = ahStockCode;
    }

    public String getAhStockName() {
        return ahStockName;
    }

    public void setAhStockName(String ahStockName) {
        this.ahStockName = ahStockName;
    }

    public String getAhUpDown() {
        return ahUpDown;
    }

    public void setAhUpDown(String ahUpDown) {
        this.ahUpDown = ahUpDown;
    }

    public String getAhUpDownRate() {
        return ahUpDownRate;
    }

    public void setAhUpDownRate(String ahUpDownRate) {
        this.ahUpDownRate = ahUpDownRate;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    /**
     * Stays -1 until setLastClosePriceStr or setLast5DayClosePrice parses a price.
     */
    public long getLastClosePrice() {
        return lastClosePrice;
    }

    public String getLastClosePriceStr() {
        return lastClosePriceStr;
    }

    public StockImageElement getLastImageElement() {
        return lastImageElement;
    }

    public String getLevel2warning() {
        return level2warning;
    }

    public void setLevel2warning(String level2warning) {
        this.level2warning = level2warning;
    }

    public String getMarkUp() {
        return markUp;
    }

    public void setMarkUp(String markUp) {
        this.markUp = markUp;
    }

    /**
     * Raw stored extremes, without the symmetric widening maxPrice() and minPrice() apply to
     * intraday types.
     */
    public long getMaxPrice() {
        return maxPrice;
    }

    public long getMaxVol() {
        return maxVol;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public String getOpenInterestVol() {
        return openInterestVol;
    }

    public String getPerunitincome() {
        return perunitincome;
    }

    public void setPerunitincome(String perunitincome) {
        this.perunitincome = perunitincome;
    }

    public String getPriceWeight() {
        return priceWeight;
    }

    public String getStocktype() {
        return stocktype;
    }

    public void setStocktype(String stocktype) {
        this.stocktype = stocktype;
    }

    public String getSuspend() {
        return suspend;
    }

    public void setSuspend(String suspend) {
        this.suspend = suspend;
    }

    public String getTotalTurnover() {
        return totalTurnover;
    }

    public void setTotalTurnover(String totalTurnover) {
        this.totalTurnover = totalTurnover;
    }

    public String getTransactiontype() {
        return transactiontype;
    }

    public void setTransactiontype(String transactiontype) {
        this.transactiontype = transactiontype;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    public String getUnchange() {
        return unchange;
    }

    public void setUnchange(String unchange) {
        this.unchange = unchange;
    }

    public void setLimitdown(String limitdown) {
        this.limitdown = limitdown;
    }

    public void setLowlimit(String lowlimit) {
        this.lowlimit = lowlimit;
    }

    public void setUplimit(String uplimit) {
        this.uplimit = uplimit;
    }

    public void setLast5DayClosePrice(String last5DayClosePrice) {
        // Parses with the current stockMarkt, so the market must be set first. It sets the numeric
        // close for any chart type and leaves lastClosePriceStr unchanged.
        lastClosePrice = QuoteFormatter.parseScaledPrice(last5DayClosePrice, stockMarkt);
    }

    public void setLastClosePriceStr(String lastClosePriceStr) {
        this.lastClosePriceStr = lastClosePriceStr;
        // 5日分时的昨收由 setLast5DayClosePrice 设置
        if (imageType != DATA_TYPE_5Day_RT) {
            // For a 5-day chart the numeric close comes only from setLast5DayClosePrice, so
            // calling these two setters in either order leaves that value intact.
            lastClosePrice = QuoteFormatter.parseScaledPrice(lastClosePriceStr, stockMarkt);
        }
    }

    public String indexcode() {
        return indexcode;
    }

    public String indexinnercode() {
        return indexinnercode;
    }

    public String indexmarket() {
        return indexmarket;
    }

    public String limitdown() {
        return limitdown;
    }

    public int listingstatecode() {
        return listingstatecode;
    }

    public String litotalvaluetrade() {
        return litotalvaluetrade;
    }

    public String lowlimit() {
        return lowlimit;
    }

    public String pernetValue() {
        return pernetValue;
    }

    public int platetype() {
        return platetype;
    }

    public String publicfloatshareqty() {
        return publicfloatshareqty;
    }

    public String qratio() {
        return qratio;
    }

    public String stockTotalValue() {
        return stockTotalValue;
    }

    public int switchhastempcode() {
        return switchhastempcode;
    }

    public int switchinncode() {
        return switchinncode;
    }

    public int switchmarket() {
        return switchmarket;
    }

    public String switchnowv() {
        return switchnowv;
    }

    public String switchshowtitle() {
        return switchshowtitle;
    }

    public String switchstockname() {
        return switchstockname;
    }

    public String switchsuspend() {
        return switchsuspend;
    }

    public String switchsymbol() {
        return switchsymbol;
    }

    public String switchtitle() {
        return switchtitle;
    }

    public int switchtype() {
        return switchtype;
    }

    public String switchupdown() {
        return switchupdown;
    }

    public String switchupdownrate() {
        return switchupdownrate;
    }

    public String timeStatus() {
        return timeStatus;
    }

    public String turnoverrate() {
        return turnoverrate;
    }

    /**
     * Returns the uplimit field, the same value as getUplimit.
     */
    public String upLimit() {
        return uplimit;
    }

    public String wb() {
        return wb;
    }

    public String wratio() {
        return wratio;
    }

    @Override
    public String securitiesType() {
        // Always returns null for this entity.
        return null;
    }
}
