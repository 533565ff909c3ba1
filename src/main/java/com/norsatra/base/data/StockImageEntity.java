/*
 * Collects the chart elements of one security in a list and keeps running price and volume
 * extremes as each element is added, so a chart can read its axis bounds without rescanning.
 * addElement picks one of three update paths (fund, K-line or intraday) from the market code and
 * imageType, then appends the element. For several imageType values, maxPrice and minPrice widen
 * the stored range so it is symmetric around the previous close. setDataCapacity sizes the
 * expected element count that capability, oneDaySize and isOneDayFirst read. The market should be
 * set before elements or close prices are given, because it decides both the update path and how
 * price strings are parsed.
 */
package com.norsatra.base.data;

import com.norsatra.base.util.FormatHelper;
import com.norsatra.base.util.MarketCodes;

import java.util.ArrayList;
import java.util.Collections;

public class StockImageEntity implements IEntityData {
    /**
     * Elements stay in insertion order until sort or distinct reorders or removes them; size and
     * elementAt read this list.
     */
    private ArrayList<StockImageElement> imageEntity = null;
    private long maxPrice;
    private long minPrice;
    private long maxVol;
    /**
     * -1 means no previous close has been set, and maxPrice and minPrice skip the symmetric
     * widening while it stays -1.
     */
    private long lastClosePrice = -1L;
    private String lastClosePriceStr;
    private String maxRate;
    private String minRate;
    public String signType;
    private String stockCode;
    private String stockName;
    private String stockMarkt;
    private String securitiesType;
    private String innerCode;
    private int imageType;
    /**
     * Only capability reads this, for imageType 22, where the default -1 falls through to 390.
     */
    private int tradeType = -1;
    private StockImageElement lastImageElement;
    /**
     * Set by setDataCapacity; oneDaySize and isOneDayFirst divide it by 5.
     */
    protected int imageDataSize;// 最大分时数

    public StockImageEntity(int imageType) {
        this.imageType = imageType;
        imageEntity = new ArrayList<>();
    }

    /**
     * An imageType outside both case lists leaves the extremes unchanged, while addElement still
     * appends the element.
     */
    private void disposeData(IElementData element) {
        switch (imageType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 11:
                disposeKLData(element);
                break;

            case 0:
            case 18:
            case 19:
            case 22:
            case 23:
                disposeRTData(element);
                break;
        }
    }

    /**
     * Takes the net value from close and, only when stockMarkt is "19", a second value from open;
     * otherwise incNav is -1, which can never raise the max or, being non-positive, lower the min.
     */
    private void disposeFundData(IElementData element) {
        long nav = element.getClose();
        long incNav = "19".equals(stockMarkt) ? element.getOpen() : -1;
        // The first element seeds both bounds with nav, so the zero defaults never become an
        // extreme.
        if (imageEntity.isEmpty()) {
            maxPrice = nav;
            minPrice = nav;
        }
        maxPrice = maxPrice < nav ? nav : maxPrice;
        maxPrice = maxPrice < incNav ? incNav : maxPrice;
        // A negative nav leaves the minimum unchanged.
        if (nav >= 0) {
            minPrice = nav < minPrice ? nav : minPrice;
            minPrice = incNav < minPrice && incNav > 0 ? incNav : minPrice;
        }
    }

    private void disposeKLData(IElementData element) {
        // Seeding from the first element keeps a default zero from pinning the minimum.
        if (imageEntity.isEmpty()) {
            maxPrice = element.getHigh();
            minPrice = element.getLow();
            maxVol = element.getVol();
        }
        maxPrice = Math.max(maxPrice, element.getHigh());
        minPrice = Math.min(minPrice, element.getLow());
        maxVol = Math.max(maxVol, element.getVol());
    }

    private void disposeRTData(IElementData element) {
        long newPrice = element.getClose();
        long avgPrice = element.getAverage();

        // 均价缩小十倍并四舍五入
        if (!MarketCodes.usesThousandScale(stockMarkt)) {
            avgPrice = element.getAverage() / 10 + FormatHelper.getRoundUpFlag(element.getAverage());
        }

        long Vol = element.getVol();

        // For the first element the average joins the minimum only when positive, so a zero
        // average does not pull the minimum down to 0.
        if (imageEntity.isEmpty()) {
            maxPrice = Math.max(newPrice, avgPrice);
            minPrice = newPrice;
            if (avgPrice > 0) {
                minPrice = Math.min(newPrice, avgPrice);
            }
            maxVol = Vol;
        }
        maxPrice = Math.max(maxPrice, Math.max(newPrice, avgPrice));
        // For later elements, non-positive prices are kept out of the minimum.
        if (newPrice > 0) {
            minPrice = Math.min(minPrice, newPrice);
        }
        if (avgPrice > 0) {
            minPrice = Math.min(minPrice, avgPrice);
        }
        maxVol = Math.max(maxVol, Vol);
    }

    /**
     * 增加数据
     *
     * @param element
     */
    public void addElement(StockImageElement element) {
        // Ten-thousand-scale markets take the fund path whatever the imageType; changing
        // stockMarkt later does not recompute extremes already stored.
        if (MarketCodes.usesTenThousandScale(stockMarkt))
            disposeFundData(element);
        else
            disposeData(element);
        imageEntity.add(element);
    }

    @Override
    public int capability() {
        // Other imageType values in ten-thousand-scale markets return one less than the element
        // count, e.g. 5 elements give 4.
        if (!MarketCodes.usesTenThousandScale(stockMarkt) || imageType == 21) {
            if (imageType == 18) {
                return 330;
            } else if (imageType == 19) {
                return 270;
            } else if (imageType == 0) {
                return 4 * 60;
            } else if (imageType == 22) {
                if (tradeType == 0) {
                    return 330;
                } else if (tradeType == 1) {
                    return 240;
                }
                return 390;
            } else {
                // imageDataSize is 0 until setDataCapacity is called.
                return imageDataSize;
            }
        } else if (imageEntity.size() > 0) {
            return imageEntity.size() - 1;
        } else {
            return 0;
        }
    }

    @Override
    public void clear() {
        if (imageEntity != null) {
            // After this, the list is empty, so size, addElement and other members work on no
            // elements.
            imageEntity.clear();
        }
        lastImageElement = null;
    }

    /**
     * 清除买卖点
     */
    public void clearBsPoint() {
        int count = size();
        for (int i = 0; i < count; i++)
            elementAt(i).clearBsPoint();
    }

    /**
     * 去掉重复的K线
     */
    public void distinct() {
        // Only adjacent duplicates are removed, keeping the first of each run, so sort should come
        // first; i-- re-checks the same index after a removal, e.g. timestamps A, A, A, B become
        // A, B.
        if (imageEntity.size() < 1)
            return;
        for (int i = 1; i < imageEntity.size(); i++)
            if (imageEntity.get(i).getTimestamp().equals(imageEntity.get(i - 1).getTimestamp()))
                imageEntity.remove(i--);
    }

    @Override
    public StockImageElement elementAt(int nPos) {
        if (imageEntity.isEmpty())
            return null;
        // Positions past the end clamp to the last element; a negative position reaches get and
        // throws IndexOutOfBoundsException.
        int pos = nPos >= imageEntity.size() ? imageEntity.size() - 1 : nPos;
        StockImageElement element = imageEntity.get(pos);
        return element;
    }

    @Override
    public int getPoint() {
        // Decimal places: 3 for thousand-scale markets, 4 for ten-thousand-scale markets unless
        // imageType is 50, and 2 otherwise.
        if (MarketCodes.usesThousandScale(stockMarkt)) {
            return 3;
        } else {
            if (MarketCodes.usesTenThousandScale(stockMarkt)) {
                if (imageType == 50)
                    return 2;
                return 4;
            } else {
                return 2;
            }
        }
    }

    @Override
    public int imageType() {
        return imageType;
    }

    @Override
    public String innerCode() {
        return innerCode;
    }

    /**
     * True only when pos is inside the list and the element there has an equal timestamp; pos must
     * not be negative.
     */
    public boolean isElement(StockImageElement e,  int pos) {
        int count = imageEntity.size();
        if (count > 0)
            if (pos < count)
                if (imageEntity.get(pos).getTimestamp().equals(e.getTimestamp()))
                    return true;
        return false;
    }

    /**
     * Compares only timestamps; element must be non-null, while a null lastElement gives false.
     */
    public boolean isEqualElement(final StockImageElement element, final StockImageElement lastElement) {
        if (lastElement == null) return false;
        if (element.getTimestamp().equals(lastElement.getTimestamp())) {
            return true;
        }
        return false;
    }

    public boolean isKLTimeType() {
        return imageType != 0 && imageType != 18 && imageType != 19;
    }

    @Override
    public boolean isOneDayFirst(int position, int imageType) {
        // Uses the imageType argument, not the field; e.g. with imageDataSize 240 each day is 48
        // long, so positions 48, 96 and so on are true.
        return imageType == 23 && position != 0 && position % (imageDataSize / 5) == 0;
    }

    @Override
    public long lastClosePrice() {
        return lastClosePrice;
    }

    @Override
    public String lastClosePriceStr() {
        return lastClosePriceStr;
    }

    @Override
    public long maxPrice() {
        //分时指标y轴最大值要等于最大值和最小值减昨收的绝对值之最大值的和
        if (imageType == 0
                || imageType == 23
                || imageType == 19
                || imageType == 18
                || imageType == 22
                || imageType == 21) {
            // Example: close 100, max 104, min 90 gives 200 > 194, so 200 - 90 = 110 is returned
            // and the axis runs 90 to 110 around 100.
            if (lastClosePrice != -1 && 2 * lastClosePrice > maxPrice + minPrice) {
                return 2 * lastClosePrice - minPrice;
            }
        }
        return maxPrice;
    }

    @Override
    public String maxRate() {
        return maxRate;
    }

    @Override
    public long maxVol() {
        return maxVol;
    }

    @Override
    public long minPrice() {
        //分时指标y轴最小值要等于“最大值和最小值”减昨收的绝对值之最大值之2倍,减去这个绝对值
        if (imageType == 0
                || imageType == 23
                || imageType == 19
                || imageType == 18
                || imageType == 22
                || imageType == 21
                ) {
            // Example: close 100, max 112, min 95 gives 200 < 207, so 200 - 112 = 88 is returned,
            // mirroring maxPrice.
            if (lastClosePrice != -1 && 2 * lastClosePrice < minPrice + maxPrice) {
                return 2 * lastClosePrice - maxPrice;
            }
        }

        return minPrice;
    }

    @Override
    public String minRate() {
        return minRate;
    }

    @Override
    public int oneDaySize() {
        // Treats imageDataSize as five equal days.
        return imageDataSize / 5;
    }

    @Override
    public String securitiesType() {
        return securitiesType;
    }

    /**
     * The innerCode argument is used only for imageType 23 and is not stored in the field.
     */
    public void setDataCapacity(String innerCode) {
        if (imageType == 18) {
            imageDataSize = 330;
            return;
        } else if (imageType == 19) {
            imageDataSize = 270;
            return;
        } else if (imageType == 22) {
            imageDataSize = 390;
            return;
        } else if (imageType == 23) {
            imageDataSize = MarketCodes.getTradingMinutes(innerCode);
            return;
        }
        imageDataSize = 240;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setLast5DayClosePrice(String lastClosePriceStr) {
        // Sets only the numeric close, leaving lastClosePriceStr as it was, and parses with the
        // current stockMarkt.
        this.lastClosePrice = FormatHelper.parseToFixed(lastClosePriceStr, stockMarkt);
    }

    public void setLastClosePriceStr(String lastClosePriceStr) {
        this.lastClosePriceStr = lastClosePriceStr;
        // For imageType 23 the numeric close set by setLast5DayClosePrice is kept, and only the
        // string is updated.
        if(imageType != 23){
            this.lastClosePrice = FormatHelper.parseToFixed(lastClosePriceStr, stockMarkt);
        }

    }

    public void setSecuritiesType(String securitiesType) {
        this.securitiesType = securitiesType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarkt(String stockMarkt) {
        this.stockMarkt = stockMarkt;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    @Override
    public String signType() {
        return signType;
    }

    @Override
    public int size() {
        return imageEntity.size();
    }

    /***
     * 分时数组排序
     */
    public void sort() {
        // Order is defined by KlDateComparator; distinct relies on equal timestamps being adjacent
        // afterwards.
        KlDateComparator comparator = new KlDateComparator();
        Collections.sort(imageEntity, comparator);
    }

    @Override
    public String stockCode() {
        return stockCode;
    }

    @Override
    public String stockMarkt() {
        return stockMarkt;
    }

    @Override
    public String stockName() {
        return stockName;
    }

    @Override
    public String vol() {
        // Always returns an empty string.
        return "";
    }
}
