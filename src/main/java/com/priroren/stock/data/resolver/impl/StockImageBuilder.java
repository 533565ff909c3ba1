/*
 * Turns server quote responses into StockImageEntity objects made of StockImageElement points:
 * JSON text read with org.json, K-line data parsed with Gson into KLineBean, and ContractShareBean
 * and FiveDayBean beans. The public build methods read entity-level fields first, then pass point
 * arrays to addTimeDataElements or addKLineElements. Those walk the data from its last entry to
 * its first, convert each entry and, for some categories, chain running totals onto the element
 * already last in the entity. buildStockEntity and buildFuturesKLineEntity each keep one static
 * entity and append to it while their key and capacity repeat, so repeated calls extend one shared
 * series. The static dayCount carries a per-date count from addTimeDataElements into
 * accumulateCloseByDay and is reset after each non-null array.
 */
package com.priroren.stock.data.resolver.impl;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.priroren.stock.activity.stockdetail.futures.bean.ContractShareBean;
import com.priroren.stock.activity.stockdetail.futures.bean.FiveDayBean;
import com.priroren.stock.activity.stockdetail.futures.bean.KLineBean;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.data.entity.MarketImageBean;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.data.entity.StockImageEntity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.StockWarnParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares the two cached entities and the
 * counters below. The cache-keying fields are partly public and can be changed from outside, which
 * decides whether the next build reuses or replaces a cache.
 */
public class StockImageBuilder {

    /**
     * Entity reused by buildStockEntity while lastStockKey, cachedStockCapacity and cachedPeriod
     * all match the call. New points are appended to it, and it is replaced, not cleared, when any
     * of the three changes.
     */
    private static StockImageEntity stockEntityCache;
    /**
     * Entity reused by buildFuturesKLineEntity while lastContractCode and cachedFuturesCapacity
     * match. On a change its elements are cleared before a new entity takes its place, so a caller
     * still holding the old one sees it empty.
     */
    private static StockImageEntity futuresEntityCache;
    /**
     * Starts at -1. Because lastStockKey is null before the first call, that call creates an
     * entity whatever capacity it passes.
     */
    private static int cachedStockCapacity = -1;
    /**
     * Public, so outside code can set it to a value different from the next capacity passed, which
     * forces buildFuturesKLineEntity to start a new entity on its next call.
     */
    public static int cachedFuturesCapacity = -1;
    /**
     * Period of the cached stock entity. A different period alone is enough to start a new series,
     * even for the same key and capacity.
     */
    private static int cachedPeriod = -1;
    /**
     * Null until the first buildStockEntity call. It is compared through stockKey.equals, so
     * stockKey itself must not be null.
     */
    public static String lastStockKey;
    /**
     * Null until the first buildFuturesKLineEntity call. It is compared through
     * contractCode.equals, so contractCode must not be null.
     */
    public static String lastContractCode;
    /**
     * Points counted so far on the current date for category 577. addTimeDataElements increments
     * it before each accumulateCloseByDay call and sets it back to 0 when the array is done.
     * accumulateCloseByDay sets it to 1 when it sees a new date.
     */
    private static int dayCount = 0;

    /**
     * Copies one K-line bean into a new element, taking open, high, low, close and volume from the
     * bean's long getters and storing previousClose unchanged. It never returns null. A bad value
     * string makes it throw, and addKLineElements catches that per entry.
     */
    private static StockImageElement convertKLineBean(KLineBean.DataBean klineData, long previousClose) {
        StockImageElement element = new StockImageElement();
        int priceDigits = klineData.getPriceDigits();
        double multiplier = 1.0;
        // Builds 10 to the power priceDigits by repeated multiplication. priceDigits 2 gives
        // 100.0, and 0 or any negative count gives 1.0.
        for (int i = 0; i < priceDigits; i++) {
            multiplier *= 10;
        }
        // The multiplier goes onto the bean, not the element, and is set before any value is read
        // from the bean below.
        klineData.setRideLevel(multiplier);
        element.setTimes(klineData.getTime());
        element.setClose(klineData.getCloseL());
        element.setVol(klineData.getVolL());
        element.setHigh(klineData.getHighL());
        element.setLow(klineData.getLowL());
        element.setUpDownRate(klineData.getUpDownRate());
        element.setOpen(klineData.getOpenL());
        // The value string goes through BigDecimal and toPlainString before the double parse, so
        // exponent forms are accepted: "1.5E+3" becomes "1500" and then 1500. Fractions are cut
        // toward zero, and a null or non-numeric value throws.
        element.setTurnover((long) Double.parseDouble(new BigDecimal(klineData.getValue()).toPlainString()));
        element.setPreClose(previousClose);
        return element;
    }

    /**
     * Reads one time-data JSON object into an element. Keys are checked in a fixed order, and
     * later keys overwrite earlier ones for the same field: date wins over times, nowv over value
     * over curp for close, risingrate over updownrate, and category-specific keys come last.
     * Returns null only for a null object.
     */
    private static StockImageElement parseJsonElement(int category, JSONObject json) {
        StockImageElement element = new StockImageElement();
        // The element is created before this check, but a null object still returns null, which
        // addTimeDataElements skips.
        if (json == null) return null;

        // The numeric keys other than curvalue are parsed with Long.parseLong, so a value such as
        // "12.5" throws. The catch below then returns the element with only the keys read before
        // the failure set.
        try {
            if (!json.isNull("times")) {
                element.setTimes(json.getString("times"));
            }
            if (!json.isNull("date")) {
                element.setTimes(json.getString("date"));
            }
            if (!json.isNull("curp")) {
                element.setClose(Long.parseLong(json.getString("curp")));
            }
            if (!json.isNull("value")) {
                element.setClose(Long.parseLong(json.getString("value")));
            }
            if (!json.isNull("curvol")) {
                element.setVol(Long.parseLong(json.getString("curvol")));
            }
            if (!json.isNull("highp")) {
                element.setHigh(Long.parseLong(json.getString("highp")));
            }
            if (!json.isNull("openp")) {
                element.setOpen(Long.parseLong(json.getString("openp")));
            }
            if (!json.isNull("lowp")) {
                element.setLow(Long.parseLong(json.getString("lowp")));
            }
            if (!json.isNull("nowv")) {
                element.setClose(Long.parseLong(json.getString("nowv")));
            }
            if (!json.isNull("preclose")) {
                element.setPreClose(Long.parseLong(json.getString("preclose")));
            }
            if (!json.isNull("signType")) {
                element.setSignType(json.getString("signType"));
            }
            // curvalue is the one numeric key here read through BigDecimal, so it also accepts
            // exponent forms such as "1E+3".
            if (!json.isNull("curvalue")) {
                String bd = json.getString("curvalue");
                BigDecimal decimal = new BigDecimal(bd);
                // A fractional curvalue such as 12.5 is accepted, and the fraction is truncated.
                element.setTurnover(decimal.longValue());
            }
            if (!json.isNull("updownrate")) {
                element.setUpDownRate(json.getString("updownrate"));
            }
            if (!json.isNull("updownrate1")) {
                element.setUpDownRate1(json.getString("updownrate1"));
            }
            if (!json.isNull("updownrate2")) {
                element.setUpDownRate2(json.getString("updownrate2"));
            }
            // risingrate is read after updownrate, so when both are present risingrate is the rate
            // kept.
            if (!json.isNull("risingrate")) {
                element.setUpDownRate(json.getString("risingrate"));
            }
            // Category 170 reads value1 as the average and value2 as the open, overwriting any
            // openp read above. 225 and 337 read value1 as the open instead, and category 6 takes
            // lingxian as the average. Other categories read none of these keys.
            if (category == 170) {
                if (!json.isNull("value1")) {
                    element.setAverage(Long.parseLong(json.getString("value1")));
                }
                if (!json.isNull("value2")) {
                    element.setOpen(Long.parseLong(json.getString("value2")));
                }
            } else if (category == 225 || category == 337) {
                if (!json.isNull("value1")) {
                    element.setOpen(Long.parseLong(json.getString("value1")));
                }
            } else if (category == 6) {
                if (!json.isNull("lingxian")) {
                    element.setAverage(Long.parseLong(json.getString("lingxian")));
                }
            }
        } catch (Exception e) {
            // Failures are printed and swallowed. The partly filled element is still returned, and
            // the caller still adds it.
            e.printStackTrace();
        }
        return element;
    }

    /**
     * Sets running totals of volume and turnover on the element from the entity's last element,
     * then a scaled average price. position is the index the element will take, entity.size() at
     * every call site, so the element must be added before the next call chains onto it.
     */
    private static void accumulateVolumeAverage(int position, StockImageEntity entity, StockImageElement element) {
        // Where isOneDayFirst reports true for this position, the sums restart as though the
        // element were the first in the entity.
        if (entity.isOneDayFirst(position, entity.imageType())) {
            position = 0;
        }

        long totalVolume;
        long totalTurnover;
        long avg = -1;

        if (position == 0) {
            totalVolume = element.getVol();
            totalTurnover = element.getTurnover();
        } else {
            // The previous element's totals already hold everything since the last restart, so one
            // addition extends the sum.
            StockImageElement prev = entity.elementAt(position - 1);
            if (prev != null) {
                totalVolume = element.getVol() + prev.getTotalVol();
                totalTurnover = element.getTurnover() + prev.getTotalTurnover();
            } else {
                // A missing previous element sets both totals to -1. These are stored on the
                // element, and the next element adds its own values to the -1 totals unless a
                // restart comes first.
                totalVolume = -1;
                totalTurnover = -1;
            }
        }

        if (totalVolume > 0 && totalTurnover > 0) {
            // Turnover is multiplied by 1000 before the integer division. Example: turnover 5000
            // over volume 200 gives 5000 * 1000 / 200 = 25000. When either total is 0 or negative,
            // the average stays -1.
            avg = totalTurnover * 10 * 100 / totalVolume;
        }

        element.setTotalVol(totalVolume);
        element.setTotalTurnover(totalTurnover);
        element.setAverage(avg);
    }

    /**
     * For category 577. Keeps a running sum of close within one date, comparing the two timestamps
     * through CalendarDateUtil.toCompactDate, and divides by the static dayCount, which the caller
     * must already have incremented for this element.
     */
    private static void accumulateCloseByDay(int position, StockImageEntity entity, StockImageElement element) {
        long totalClose = -1;
        long avg = -1;

        // At position 0 the sum starts from this element, and dayCount is left as the caller set
        // it.
        if (position == 0) {
            totalClose = element.getClose();
        } else {
            StockImageElement prev = entity.elementAt(position - 1);
            // If the entity has no element at position - 1, totalClose stays -1 and so does the
            // average.
            if (prev != null) {
                String currentDate = CalendarDateUtil.toCompactDate(element.getTimestamp());
                String prevDate = CalendarDateUtil.toCompactDate(prev.getTimestamp());
                // a new day restarts the running sum
                if (!TextUtils.equals(currentDate, prevDate)) {
                    totalClose = element.getClose();
                    // Set to 1 rather than incremented, because the caller's increments so far
                    // counted points of the previous date.
                    dayCount = 1;
                } else {
                    totalClose = element.getClose() + prev.getTotalClose();
                }
            }
        }

        if (totalClose > 0) {
            // Example: on one date, closes 100 then 120 with dayCount 2 give (100 + 120) * 10 / 2
            // = 1100. The sum is stored on the element so that the next point can extend it.
            avg = totalClose * 10 / dayCount;
        }

        element.setTotalClose(totalClose);
        element.setAverage(avg);
    }

    /**
     * Same running totals and restarts as accumulateVolumeAverage, but the average is plain
     * turnover per unit of volume, without the factor of 1000. Used for five-day and contract time
     * points.
     */
    private static void accumulateTurnoverAverage(int position, StockImageEntity entity, StockImageElement element) {
        if (entity.isOneDayFirst(position, entity.imageType())) {
            position = 0;
        }

        long totalVolume;
        long totalTurnover;
        long avg = -1;

        if (position == 0) {
            totalVolume = element.getVol();
            totalTurnover = element.getTurnover();
        } else {
            StockImageElement prev = entity.elementAt(position - 1);
            if (prev != null) {
                totalVolume = element.getVol() + prev.getTotalVol();
                totalTurnover = element.getTurnover() + prev.getTotalTurnover();
            } else {
                totalVolume = -1;
                totalTurnover = -1;
            }
        }

        if (totalVolume > 0 && totalTurnover > 0) {
            // Integer division truncates: 5000 over 200 gives 25, and 199 over 200 gives 0 rather
            // than -1.
            avg = totalTurnover / totalVolume;
        }

        element.setTotalVol(totalVolume);
        element.setTotalTurnover(totalTurnover);
        element.setAverage(avg);
    }

    /**
     * Running mean of close from the start of the day, for category 6. The result is totalClose *
     * 10 / (position + 1). Example: closes 100, 110 and 120 at positions 0 to 2 give 3300 / 3 =
     * 1100. The count restarts at each day's first point.
     */
    private static void accumulateCloseAverage(int position, StockImageEntity entity, StockImageElement element) {
        // Walks back from position to the nearest index where isOneDayFirst reports true, stopping
        // at 0 when none does. The loop tests position itself first, so a new element that opens a
        // day gets dayStart equal to position.
        int dayStart = position;
        while (dayStart > 0 && !entity.isOneDayFirst(dayStart, entity.imageType())) {
            dayStart--;
        }

        long totalClose = -1;
        long avg = -1;

        // The day's first point starts the sum from its own close. Later points add to the total
        // stored on the previous element.
        if (position == dayStart) {
            totalClose = element.getClose();
        } else {
            StockImageElement prev = entity.elementAt(position - 1);
            // Without a previous element, totalClose stays -1 and so does the average.
            if (prev != null) {
                totalClose = element.getClose() + prev.getTotalClose();
            }
        }

        if (totalClose > 0) {
            // The divisor counts positions since the day's start. That matches the number of
            // points only if every element since the day's start was added in order.
            avg = totalClose * 10 / (position - dayStart + 1);
        }

        element.setTotalClose(totalClose);
        element.setAverage(avg);
    }

    /**
     * Pads the contract time data when it holds fewer points than the ranges' counts add up to.
     * Points are grouped by the first range whose start and end contain their time, both ends
     * inclusive. A bucket that is short relative to how far into its range the first point lies is
     * padded by padTimeDataList. The rebuilt list, in range order, replaces the time data only
     * when some bucket was padded, and points outside every range are left out of it.
     */
    private static void fillMissingTimeData(ContractShareBean contractShare) {
        List<ContractShareBean.DataBean.TimeRangesBean> timeRanges = contractShare.getData().getTimeRanges();
        List<ContractShareBean.DataBean.TimeDataBean> timeDataList = contractShare.getData().getTimeData();
        List<ContractShareBean.DataBean.TimeDataBean> result = new ArrayList();
        ArrayMap<Integer, List<ContractShareBean.DataBean.TimeDataBean>> cache = new ArrayMap();
        boolean hasModification = false;

        // A null range list gives nothing to measure against, so the data is left as it is.
        if (timeRanges == null) return;

        int expectedCount = 0;
        int rangeCount = timeRanges.size();
        for (int i = 0; i < rangeCount; i++) {
            expectedCount += timeRanges.get(i).getCount();
        }

        // Empty or missing point lists are left alone, since there is no first point to pad from.
        if (timeDataList == null || timeDataList.size() <= 0) return;

        int actualCount = timeDataList.size();
        // Example: ranges with counts 120 and 120 expect 240 points, so a list of 240 or more
        // returns here untouched.
        if (actualCount >= expectedCount) return;

        for (int i = 0; i < rangeCount; i++) {
            // One bucket per range index, so every index has a list even when no point falls into
            // its range.
            cache.put(i, new ArrayList());
        }

        // group the points by the trading range they fall into
        for (int i = 0; i < actualCount; i++) {
            ContractShareBean.DataBean.TimeDataBean point = timeDataList.get(i);
            // Each point goes to the first matching range only. A point that matches no range is
            // not in any bucket, so it is missing from the rebuilt list.
            for (int j = 0; j < rangeCount; j++) {
                if (CalendarDateUtil.parseCompactToMillis(point.getTime()) >= CalendarDateUtil.parseCompactToMillis(timeRanges.get(j).getStart())
                        && CalendarDateUtil.parseCompactToMillis(point.getTime()) <= CalendarDateUtil.parseCompactToMillis(timeRanges.get(j).getEnd())) {
                    cache.get(j).add(point);
                    break;
                }
            }
        }

        for (int i = 0; i < rangeCount; i++) {
            List<ContractShareBean.DataBean.TimeDataBean> bucket = cache.get(i);
            // Empty buckets are never padded and add nothing to the result.
            if (bucket.size() > 0) {
                int targetCount = timeRanges.get(i).getCount();
                int bucketSize = bucket.size();
                long bucketStart = CalendarDateUtil.parseCompactToMillis(bucket.get(0).getTime());
                long rangeStart = CalendarDateUtil.parseCompactToMillis(timeRanges.get(i).getStart());
                long rangeEnd = CalendarDateUtil.parseCompactToMillis(timeRanges.get(i).getEnd());

                if (bucketSize < targetCount) {
                    // Padding is considered only when the bucket's first point comes after the
                    // range start.
                    if ((bucketStart > rangeStart && bucketStart < rangeEnd) || bucketStart > rangeEnd) {
                        // expectedSize is the share of the range's count that should already lie
                        // before the first point. Example: a range from 09:00 to 10:00 with count
                        // 60 and a first point at 09:30 gives 0.5 * 60 = 30, so a bucket of 10
                        // points is padded and one of 40 is not.
                        int expectedSize = (int) ((double) (bucketStart - rangeStart) / (rangeEnd - rangeStart) * timeRanges.get(i).getCount());
                        if (bucketSize < expectedSize) {
                            // The bucket is padded in place, so the list added to result below
                            // already holds the copies.
                            padTimeDataList(timeRanges, i, bucket, targetCount, bucketSize);
                            hasModification = true;
                        }
                    }
                }
            }
            result.addAll(bucket);
        }

        if (hasModification) {
            // Writes back a new list. The beans inside are the same objects, and the padded
            // entries are repeated references to a bucket's first or last point.
            contractShare.getData().setTimeData(result);
        }
    }

    /**
     * Adds targetCount - actualCount entries to dataList, splitting them between front and back in
     * proportion to two gaps: from the range start to the first point, and from the last point to
     * the range end. Front entries repeat the first point and back entries repeat the last point,
     * as the same object references.
     */
    private static void padTimeDataList(List<ContractShareBean.DataBean.TimeRangesBean> timeRanges, int rangeIndex,
                                        List<ContractShareBean.DataBean.TimeDataBean> dataList, int targetCount, int actualCount) {
        int needAdd = targetCount - actualCount;
        long rangeStart = CalendarDateUtil.parseCompactToMillis(timeRanges.get(rangeIndex).getStart());
        double firstGap = Math.abs(rangeStart - CalendarDateUtil.parseCompactToMillis(dataList.get(0).getTime()));
        double secondGap = Math.abs(CalendarDateUtil.parseCompactToMillis(timeRanges.get(rangeIndex).getEnd()) - CalendarDateUtil.parseCompactToMillis(dataList.get(dataList.size() - 1).getTime()));
        // Example: 50 to add, a first gap of 30 minutes and a second gap of 10 give (int) (50 * 30
        // / 40) = 37 in front, dropping the 0.5, and 13 at the back.
        int beforeCount = (int) (needAdd * firstGap / (firstGap + secondGap));
        int afterCount = needAdd - beforeCount;
        for (int i = 0; i < beforeCount; i++) {
            // Inserting at index 0 shifts the list, so each pass copies whatever is first at that
            // moment, which is always the original first point.
            dataList.add(0, dataList.get(0));
        }
        for (int i = 0; i < afterCount; i++) {
            dataList.add(dataList.get(dataList.size() - 1));
        }
    }

    /**
     * Builds one five-day point and chains its average onto the entity's current last element. The
     * caller must add the result to the entity before building the next point. A parse failure is
     * logged and returns a partly filled element.
     */
    public static StockImageElement fromFiveDayBean(StockImageEntity entity, FiveDayBean.DataBean.TimeDataBean data, long previousClose) {
        StockImageElement element = new StockImageElement();
        // A null bean gives an empty element, not null, and leaves the entity's running totals
        // untouched.
        if (data == null) return element;
        try {
            element.setClose(data.getPrice());
            element.setTimes(data.getTime());
            element.setPreClose(previousClose);
            // Parsed through double and BigDecimal so that fractional values are accepted. The
            // fraction is truncated.
            element.setVol((long) Double.parseDouble(data.getVol()));
            element.setTurnover(new BigDecimal(data.getValue()).longValue());
            // An exception in the parses above skips this step, so the element then carries no
            // totals or average.
            accumulateTurnoverAverage(entity.size(), entity, element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return element;
    }

    /**
     * Builds one element from a contract time bean, scaling turnover by the entity's ride level.
     * Like fromFiveDayBean, it chains turnover totals onto the entity's last element, so the
     * caller must add the result before the next call. No previous close is set.
     */
    public static StockImageElement fromContractTimeBean(StockImageEntity entity, ContractShareBean.DataBean.TimeDataBean data) {
        StockImageElement element = new StockImageElement();
        if (data == null) return element;
        try {
            // The entity's ride level is copied onto the bean before getPriceL is read from it.
            data.setRideLevel(entity.getRideLevel());
            element.setClose(data.getPriceL());
            element.setVol((long) Double.parseDouble(data.getVol()));
            // Example: value "2.5" with ride level 100 gives 2.5 * 100 = 250.0 and a turnover of
            // 250. A product with a fraction is cut toward zero.
            BigDecimal bd = new BigDecimal(data.getValue());
            double val = Double.parseDouble(bd.toPlainString());
            val *= entity.getRideLevel();
            element.setTurnover((long) val);
            element.setTimes(data.getTime());
            accumulateTurnoverAverage(entity.size(), entity, element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return element;
    }

    /**
     * Parses a K-line response with Gson and appends its points to the static futures entity,
     * which is kept while contractCode and capacity repeat. The returned entity is the shared
     * cache, so the next call with the same code adds to, sorts and de-duplicates the very object
     * an earlier caller holds.
     */
    public static StockImageEntity buildFuturesKLineEntity(int category, String contractCode, String response, int capacity, long interval) {
        KLineBean kline = GsonHelper.getInstance().fromJson(response, KLineBean.class);
        // lastContractCode is null before the first call, so that call always creates a new
        // entity.
        if (!contractCode.equals(lastContractCode) || cachedFuturesCapacity != capacity) {
            if (futuresEntityCache != null) {
                // Clears the old entity's elements before dropping it, so any holder of the old
                // reference also sees it empty.
                futuresEntityCache.clearElement();
            }
            futuresEntityCache = null;
            futuresEntityCache = new StockImageEntity(capacity);
            cachedFuturesCapacity = capacity;
            lastContractCode = contractCode;
        }
        // Market and data capacity are set on every call, before addKLineElements, which reads
        // stockMarkt() when it sets averages.
        futuresEntityCache.setStockMarkt("FU");
        futuresEntityCache.setDataCapacity("FU");
        // If Gson yields null, the NullPointerException on kline is caught inside
        // addKLineElements, and the entity is returned without new points.
        addKLineElements(category, kline, futuresEntityCache, interval);
        // sort and distinct run after every append, over the whole cached series and not only the
        // new points.
        futuresEntityCache.sort();
        futuresEntityCache.distinct();
        return futuresEntityCache;
    }

    /**
     * Refills entity from a contract share bean. It clears the entity, returns it empty unless the
     * response code is 1, sets the total point count from the ranges, pads the time data, then
     * adds one element per non-null time point.
     */
    public static StockImageEntity fillContractShare(ContractShareBean contractShare, StockImageEntity entity) {
        entity.clearElement();
        // Clearing comes first, so even a failed response leaves the caller's entity empty rather
        // than stale.
        if (contractShare.getCode() != 1) return entity;

        entity.setStockMarkt("FU");
        int totalCount = 0;
        // getTimeRanges() must be non-null here, because unlike the padding step this loop is
        // outside any try. Example: ranges of 120 and 150 set a total image count of 270.
        for (int i = 0; i < contractShare.getData().getTimeRanges().size(); i++) {
            totalCount += contractShare.getData().getTimeRanges().get(i).getCount();
        }
        entity.setTotalImageCount(totalCount);

        try {
            // Padding is best effort. A failure leaves the time data as it was, and the points are
            // still added.
            fillMissingTimeData(contractShare);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (contractShare.getData().getTimeData() != null) {
            // Walks from the last point to the first, so elements reach the entity in reverse list
            // order, and each fromContractTimeBean call reads the element added just before it.
            for (int i = contractShare.getData().getTimeData().size() - 1; i >= 0; i--) {
                if (contractShare.getData().getTimeData().get(i) == null) continue;
                StockImageElement element = fromContractTimeBean(entity, contractShare.getData().getTimeData().get(i));
                entity.addElement(element);
            }
        }
        return entity;
    }

    /**
     * Maps each object of the array to a MarketImageBean, copying whichever of the five string
     * keys are present and leaving absent ones unset. Returns null, not an empty list, for a null
     * or empty array. An entry that is not an object throws JSONException, which makes
     * buildQuoteEntity return null.
     */
    private static List<MarketImageBean> parseMarketImages(JSONArray json) throws JSONException {
        if (json == null || json.length() < 1) return null;
        List<MarketImageBean> images = new ArrayList();
        for (int i = 0; i < json.length(); i++) {
            MarketImageBean image = new MarketImageBean();
            JSONObject imgJson = json.getJSONObject(i);
            if (!imgJson.isNull("littlePic")) {
                image.littlePic = imgJson.getString("littlePic");
            }
            if (!imgJson.isNull("bigPic")) {
                image.bigPic = imgJson.getString("bigPic");
            }
            if (!imgJson.isNull("imgtype")) {
                image.imgtype = imgJson.getString("imgtype");
            }
            if (!imgJson.isNull("imgurl")) {
                image.imgurl = imgJson.getString("imgurl");
            }
            if (!imgJson.isNull("imgtext")) {
                image.imgtext = imgJson.getString("imgtext");
            }
            images.add(image);
        }
        return images;
    }

    /**
     * Appends a JSON response's points to the static stock entity, kept while stockKey, capacity
     * and period all repeat. It also refreshes the entity's code, name and market fields when the
     * response has them. The return value is the shared cache, or null after any exception.
     */
    public static StockImageEntity buildStockEntity(int category, String response, String stockKey, int capacity, int period) {
        if (!stockKey.equals(lastStockKey) || cachedStockCapacity != capacity || cachedPeriod != period) {
            // The old entity is dropped without being cleared, unlike the futures cache, so a
            // caller still holding it keeps its points.
            stockEntityCache = null;
            stockEntityCache = new StockImageEntity(capacity);
            lastStockKey = stockKey;
            cachedStockCapacity = capacity;
            cachedPeriod = period;
        }

        try {
            JSONObject json = new JSONObject(response);
            if (!json.isNull("innercode")) {
                stockEntityCache.setInnerCode(json.getString("innercode"));
            }
            if (!json.isNull("stockcode")) {
                stockEntityCache.setStockCode(json.getString("stockcode"));
            }
            if (!json.isNull("stockname")) {
                stockEntityCache.setStockName(json.getString("stockname"));
            }
            if (!json.isNull("market")) {
                stockEntityCache.setStockMarkt(json.getString("market"));
            }
            if (!json.isNull("hqvisible")) {
                stockEntityCache.setHqVisable(json.getString("hqvisible"));
            }
            // market is read twice: once as the market and once as the data capacity.
            if (!json.isNull("market")) {
                stockEntityCache.setDataCapacity(json.getString("market"));
            }
            // Only a response with timedata is sorted and de-duplicated. Metadata-only responses
            // leave the series as it was.
            if (!json.isNull("timedata")) {
                JSONArray timeData = json.getJSONArray("timedata");
                addTimeDataElements(category, timeData, stockEntityCache);
                stockEntityCache.sort();
                stockEntityCache.distinct();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null does not undo the cache. The keys recorded above and any points added
            // before the failure stay, so the next call with the same key continues from there.
            return null;
        }
        return stockEntityCache;
    }

    /**
     * Builds a fresh, uncached entity from a JSON response: some category-specific header fields,
     * a market of "19", then the time-data points. Points are neither sorted nor de-duplicated
     * here. Any exception returns null.
     */
    public static StockImageEntity buildEntityFromJson(int category, String response, int capacity) {
        StockImageEntity entity = new StockImageEntity(capacity);
        try {
            JSONObject json = new JSONObject(response);
            // 264 reads firstTradeTime and minABS, and 225 and 337 read updownrate. Other
            // categories read no header fields.
            if (category == 264) {
                if (!json.isNull("firstTradeTime")) {
                    entity.setDateTime(json.getString("firstTradeTime"));
                }
                if (!json.isNull("minABS")) {
                    entity.setVol(json.getString("minABS"));
                }
            } else if (category == 225 || category == 337) {
                if (!json.isNull("updownrate")) {
                    entity.setMarkUp(json.getString("updownrate"));
                }
            }
            // The market is set before addTimeDataElements, which for limited categories zeroes
            // averages only when the market is "22". With "19" they are computed.
            entity.setStockMarkt("19");
            if (!json.isNull("timedata")) {
                addTimeDataElements(category, json.getJSONArray("timedata"), entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return entity;
    }

    /**
     * Builds a fresh entity from a quote response using one of three key sets: category 6, any
     * category other than 170 and 185, or 170 and 185. After the branch, icons, data capacity and
     * time data are read the same way for all. Every key is optional, but an int key whose value
     * can't be read as an int, or any other exception, returns null and discards the partly filled
     * entity.
     */
    public static StockImageEntity buildQuoteEntity(int category, String response, int capacity, String marketType) {
        StockImageEntity entity = new StockImageEntity(capacity);
        try {
            JSONObject json = new JSONObject(response);
            if (category == 6) {
                if (!json.isNull("pbr")) entity.setPbr(json.getString("pbr"));
                if (!json.isNull("isHKDelayQuotation")) entity.setIsHKDelayQuotation(json.getInt("isHKDelayQuotation"));
                if (!json.isNull("lvtwoadvertising")) entity.setLvtwoadvertising(json.getString("lvtwoadvertising"));
                if (!json.isNull("lvtwoadvertisingjumpurl")) entity.setLvtwoadvertisingjumpurl(json.getString("lvtwoadvertisingjumpurl"));
                if (!json.isNull("isUSDelayQuotation")) entity.setIsUSDelayQuotation(json.getInt("isUSDelayQuotation"));
                if (!json.isNull("lvoneadvertising")) entity.setLvoneadvertising(json.getString("lvoneadvertising"));
                if (!json.isNull("lvoneadvertisingjumpurl")) entity.setLvoneadvertisingjumpurl(json.getString("lvoneadvertisingjumpurl"));
                if (!json.isNull("isdlp")) entity.setIsDlp(json.getInt("isdlp"));
                if (!json.isNull("canShort")) entity.setCanShort(json.getString("canShort"));
                if (!json.isNull("dlpleverage")) entity.setDlpleverage(json.getString("dlpleverage"));
                if (!json.isNull("dlpurl")) entity.setDlpurl(json.getString("dlpurl"));
                if (!json.isNull("update")) entity.setOpenState(json.getString("update"));
                if (!json.isNull("time")) entity.setDateTime(json.getString("time"));
                if (!json.isNull("innercode")) entity.setInnerCode(json.getString("innercode"));
                if (!json.isNull("stockcode")) entity.setStockCode(json.getString("stockcode"));
                if (!json.isNull("market")) entity.setStockMarkt(json.getString("market"));
                if (!json.isNull("stockname")) entity.setStockName(json.getString("stockname"));
                if (!json.isNull("nowv")) entity.setNewPrice(json.getString("nowv"));
                if (!json.isNull("updown")) entity.setRise(json.getString("updown"));
                if (!json.isNull("updownrate")) entity.setMarkUp(json.getString("updownrate"));
                if (!json.isNull("highp")) entity.setHighPrice(json.getString("highp"));
                if (!json.isNull("openp")) entity.setOpenPrice(json.getString("openp"));
                if (!json.isNull("lowp")) entity.setLowPrice(json.getString("lowp"));
                if (!json.isNull("preclose")) entity.setLastClosePriceStr(json.getString("preclose"));
                if (!json.isNull("preclose5")) entity.setLast5DayClosePrice(json.getString("preclose5"));
                if (!json.isNull("litotalvolumetrade")) entity.setTotalVol(json.getString("litotalvolumetrade"));
                if (!json.isNull("litotalvaluetrade")) entity.setTotalTurnover(json.getString("litotalvaluetrade"));
                if (!json.isNull("qratio")) entity.setVolumeRate(json.getString("qratio"));
                if (!json.isNull("downcount")) entity.setBearish(json.getString("downcount"));
                if (!json.isNull("midcount")) entity.setUnchange(json.getString("midcount"));
                if (!json.isNull("upcount")) entity.setBullish(json.getString("upcount"));
                if (!json.isNull("amplitude")) entity.setAmplitude(json.getString("amplitude"));
                if (!json.isNull("openstatustext")) entity.setOpenStateText(json.getString("openstatustext"));
                if (!json.isNull("timestatus")) entity.setTimeStatus(json.getString("timestatus"));
                if (!json.isNull("hqvisible")) entity.setHqVisable(json.getString("hqvisible"));
                if (!json.isNull("52weekhigh")) entity.setInnerVol(json.getString("52weekhigh"));
                if (!json.isNull("52weeklow")) entity.setOuterVol(json.getString("52weeklow"));
                if (!json.isNull("hasuserdefwarning")) entity.setHasUserDefWarning(json.getInt("hasuserdefwarning"));
                if (!json.isNull("dataSource")) entity.setDataSource(json.getString("dataSource"));
                if (!json.isNull("advertiseTitle")) entity.setAdvertiseTitle(json.getString("advertiseTitle"));
                if (!json.isNull("advertiseTip")) entity.setAdvertiseTip(json.getString("advertiseTip"));
                if (!json.isNull("advertiseSkipType")) entity.setAdvertiseSkipType(json.getString("advertiseSkipType"));
                if (!json.isNull("advertiseSkipValue")) entity.setAdvertiseSkipValue(json.getString("advertiseSkipValue"));
                if (!json.isNull("advertiseIcon")) entity.setAdvertiseIcon(json.getString("advertiseIcon"));
                // In this branch only marketType "8" adds the ex* keys, which reuse the Ah
                // setters.
                if ("8".equals(marketType)) {
                    if (!json.isNull("exvisible")) entity.setExvisible(json.getString("exvisible"));
                    if (!json.isNull("extitle")) entity.setAhType(json.getString("extitle"));
                    if (!json.isNull("exvalue")) entity.setAhNewPrice(json.getString("exvalue"));
                    if (!json.isNull("exupdown")) entity.setAhUpDown(json.getString("exupdown"));
                    if (!json.isNull("exupdownrate")) entity.setAhUpDownRate(json.getString("exupdownrate"));
                    if (!json.isNull("exustime")) entity.setAhPremium(json.getString("exustime"));
                }
            } else if (category != 170 && category != 185) {
                // Keys here are read in order, so when two keys write through the same setter, the
                // later one wins.
                if (!json.isNull("isUSDelayQuotation")) entity.setIsUSDelayQuotation(json.getInt("isUSDelayQuotation"));
                if (!json.isNull("lvoneadvertising")) entity.setLvoneadvertising(json.getString("lvoneadvertising"));
                if (!json.isNull("lvoneadvertisingjumpurl")) entity.setLvoneadvertisingjumpurl(json.getString("lvoneadvertisingjumpurl"));
                if (!json.isNull("pbr")) entity.setPbr(json.getString("pbr"));
                if (!json.isNull("isHKDelayQuotation")) entity.setIsHKDelayQuotation(json.getInt("isHKDelayQuotation"));
                if (!json.isNull("lvtwoadvertising")) entity.setLvtwoadvertising(json.getString("lvtwoadvertising"));
                if (!json.isNull("lvtwoadvertisingjumpurl")) entity.setLvtwoadvertisingjumpurl(json.getString("lvtwoadvertisingjumpurl"));
                if (!json.isNull("isIPO")) entity.setIsIPO(json.getString("isIPO"));
                if (!json.isNull("totalcount")) entity.setTotalcount(json.getString("totalcount"));
                if (!json.isNull("isanpan")) entity.setIsAnPan(json.getString("isanpan"));
                if (!json.isNull("IPOStartDate")) entity.setIPOStartDate(json.getString("IPOStartDate"));
                if (!json.isNull("IPOEndDate")) entity.setIPOEndDate(json.getString("IPOEndDate"));
                if (!json.isNull("IPOEndTime")) entity.setIPOEndTime(json.getString("IPOEndTime"));
                if (!json.isNull("IPOPublishDate")) entity.setIPOPublishDate(json.getString("IPOPublishDate"));
                if (!json.isNull("IPOAnpanTime")) entity.setIPOAnpanTime(json.getString("IPOAnpanTime"));
                if (!json.isNull("IPOAnpanDate")) entity.setIPOAnpanDate(json.getString("IPOAnpanDate"));
                if (!json.isNull("IPOdate")) entity.setIPOdate(json.getString("IPOdate"));
                if (!json.isNull("anpanStartTime")) entity.setAnpanStartTime(json.getString("anpanStartTime"));
                if (!json.isNull("anpanEndTime")) entity.setAnpanEndTime(json.getString("anpanEndTime"));
                if (!json.isNull("isKlineShow")) entity.setIsKlineShow(json.getString("isKlineShow"));
                if (!json.isNull("delayReason")) entity.setDelayReason(json.getString("delayReason"));
                if (!json.isNull("isDelay")) entity.setIsDelay(json.getString("isDelay"));
                if (!json.isNull("IPOdelayText")) entity.setIPOdelayText(json.getString("IPOdelayText"));
                if (!json.isNull("catips")) entity.setCatips(json.getString("catips"));
                // warnlist must be an array, or getJSONArray throws and the whole call returns
                // null.
                if (!json.isNull("warnlist")) entity.setWanlist(StockWarnParser.parseWarnList(json.getJSONArray("warnlist")));

                if (!json.isNull("isdlp")) entity.setIsDlp(json.getInt("isdlp"));
                if (!json.isNull("canShort")) entity.setCanShort(json.getString("canShort"));
                if (!json.isNull("dlpleverage")) entity.setDlpleverage(json.getString("dlpleverage"));
                if (!json.isNull("dlpurl")) entity.setDlpurl(json.getString("dlpurl"));
                if (!json.isNull("showmyquote")) entity.setShowmyquote(json.getString("showmyquote"));
                if (!json.isNull("myquoteurl")) entity.setMyquoteurl(json.getString("myquoteurl"));
                if (!json.isNull("quotelevel")) entity.setQuotelevel(json.getString("quotelevel"));
                if (!json.isNull("unlogshowtxt")) entity.setUnlogshowtxt(json.getString("unlogshowtxt"));

                if (!json.isNull("update")) entity.setOpenState(json.getString("update"));
                if (!json.isNull("time")) entity.setDateTime(json.getString("time"));
                if (!json.isNull("innercode")) entity.setInnerCode(json.getString("innercode"));
                if (!json.isNull("stockcode")) entity.setStockCode(json.getString("stockcode"));
                if (!json.isNull("market")) entity.setStockMarkt(json.getString("market"));
                if (!json.isNull("stockname")) entity.setStockName(json.getString("stockname"));
                if (!json.isNull("nowv")) entity.setNewPrice(json.getString("nowv"));
                if (!json.isNull("stocktype")) entity.setStocktype(json.getString("stocktype"));
                if (!json.isNull("transactiontype")) entity.setTransactiontype(json.getString("transactiontype"));
                if (!json.isNull("zuoshishangnum")) entity.setZuoshishangnum(json.getString("zuoshishangnum"));
                if (!json.isNull("suspendclue")) entity.setSuspendclue(json.getString("suspendclue"));
                if (!json.isNull("hugangtong")) entity.setHugangtong(json.getString("hugangtong"));
                if (!json.isNull("shengangtong")) entity.setShengangtong(json.getString("shengangtong"));
                if (!json.isNull("updown")) entity.setRise(json.getString("updown"));
                if (!json.isNull("updownrate")) entity.setMarkUp(json.getString("updownrate"));
                if (!json.isNull("highp")) entity.setHighPrice(json.getString("highp"));
                if (!json.isNull("openp")) entity.setOpenPrice(json.getString("openp"));
                if (!json.isNull("lowp")) entity.setLowPrice(json.getString("lowp"));
                if (!json.isNull("preclose")) entity.setLastClosePriceStr(json.getString("preclose"));
                if (!json.isNull("preclose5")) entity.setLast5DayClosePrice(json.getString("preclose5"));
                if (!json.isNull("turnoverrate")) entity.setTurnoverRatio(json.getString("turnoverrate"));
                if (!json.isNull("litotalvolumetrade")) entity.setTotalVol(json.getString("litotalvolumetrade"));
                if (!json.isNull("litotalvaluetrade")) entity.setTotalTurnover(json.getString("litotalvaluetrade"));
                if (!json.isNull("qratio")) entity.setVolumeRate(json.getString("qratio"));
                if (!json.isNull("totalstockvalue")) entity.setStockTotalValue(json.getString("totalstockvalue"));
                // earningsrate is stored through setCirculation and cantransactionvalue through
                // setPeratio. lots further down overwrites the circulation value when present.
                if (!json.isNull("earningsrate")) entity.setCirculation(json.getString("earningsrate"));
                if (!json.isNull("cantransactionvalue")) entity.setPeratio(json.getString("cantransactionvalue"));
                if (!json.isNull("amplitude")) entity.setAmplitude(json.getString("amplitude"));
                if (!json.isNull("innervol")) entity.setInnerVol(json.getString("innervol"));
                if (!json.isNull("outervol")) entity.setOuterVol(json.getString("outervol"));
                if (!json.isNull("suspendtext")) entity.setSuspend(json.getString("suspendtext"));
                if (!json.isNull("openstatustext")) entity.setOpenStateText(json.getString("openstatustext"));
                if (!json.isNull("uplimit")) entity.setUplimit(json.getString("uplimit"));
                if (!json.isNull("lowlimit")) entity.setLowlimit(json.getString("lowlimit"));
                if (!json.isNull("pernetvalue")) entity.setPernetValue(json.getString("pernetvalue"));
                if (!json.isNull("discount")) entity.setDiscount(json.getString("discount"));
                if (!json.isNull("discounttxt")) entity.setDiscountText(json.getString("discounttxt"));
                if (!json.isNull("timestatus")) entity.setTimeStatus(json.getString("timestatus"));

                // Falls back to upLimit(), which holds the uplimit read above when that key was
                // present, so uplimit must stay before this line. limitdown falls back to
                // lowlimit() the same way.
                if (!json.isNull("rasinglimit")) entity.setRasinglimit(json.getString("rasinglimit"));
                else entity.setRasinglimit(entity.upLimit());
                if (!json.isNull("limitdown")) entity.setLimitdown(json.getString("limitdown"));
                else entity.setLimitdown(entity.lowlimit());
                if (!json.isNull("level2warning")) entity.setLevel2warning(json.getString("level2warning"));

                if (!json.isNull("platetype")) entity.setPlatetype(json.getInt("platetype"));
                if (!json.isNull("plateid")) entity.setPlateid(json.getString("plateid"));
                if (!json.isNull("platename")) entity.setPlatename(json.getString("platename"));
                if (!json.isNull("plateupdownrate")) entity.setPlateupdownrate(json.getString("plateupdownrate"));
                // qratio was already stored through setVolumeRate above. Here it is stored again
                // in its own field.
                if (!json.isNull("qratio")) entity.setQratio(json.getString("qratio"));
                if (!json.isNull("wratio")) entity.setWratio(json.getString("wratio"));
                if (!json.isNull("callbackdate")) entity.setCallbackdate(json.getString("callbackdate"));
                if (!json.isNull("restdaycount")) entity.setRestdaycount(json.getString("restdaycount"));

                if (!json.isNull("lots")) entity.setCirculation(json.getString("lots"));
                if (!json.isNull("switchhastempcode")) entity.setSwitchhastempcode(json.getInt("switchhastempcode"));
                if (!json.isNull("switchtype")) entity.setSwitchtype(json.getInt("switchtype"));
                if (!json.isNull("switchsymbol")) entity.setSwitchsymbol(json.getString("switchsymbol"));
                if (!json.isNull("switchtitle")) entity.setSwitchtitle(json.getString("switchtitle"));
                if (!json.isNull("switchinncode")) entity.setSwitchinncode(json.getInt("switchinncode"));
                if (!json.isNull("switchmarket")) entity.setSwitchmarket(json.getInt("switchmarket"));
                if (!json.isNull("switchnowv")) entity.setSwitchnowv(json.getString("switchnowv"));
                if (!json.isNull("switchupdown")) entity.setSwitchupdown(json.getString("switchupdown"));
                if (!json.isNull("switchupdownrate")) entity.setSwitchupdownrate(json.getString("switchupdownrate"));
                if (!json.isNull("switchshowtitle")) entity.setSwitchshowtitle(json.getString("switchshowtitle"));
                if (!json.isNull("switchsuspend")) entity.setSwitchsuspend(json.getString("switchsuspend"));
                if (!json.isNull("switchstockname")) entity.setSwitchstockname(json.getString("switchstockname"));

                if (!json.isNull("indexcode")) entity.setIndexcode(json.getString("indexcode"));
                if (!json.isNull("indexname")) entity.setIndexname(json.getString("indexname"));
                if (!json.isNull("indexinnercode")) entity.setIndexinnercode(json.getString("indexinnercode"));
                if (!json.isNull("indexmarket")) entity.setIndexmarket(json.getString("indexmarket"));
                if (!json.isNull("indexupdownrate")) entity.setIndexupdownrate(json.getString("indexupdownrate"));

                if (!json.isNull("isfinancial")) entity.setIsfinancial(json.getInt("isfinancial"));
                if (!json.isNull("isshortsell")) entity.setIsshortsell(json.getInt("isshortsell"));
                if (!json.isNull("isShowDetail")) entity.setIsShowDetail(json.getInt("isShowDetail"));

                if (!json.isNull("listingstatecode")) entity.setListingstatecode(json.getInt("listingstatecode"));
                if (!json.isNull("delistingtext")) entity.setDelistingtext(json.getString("delistingtext"));
                if (!json.isNull("wb")) entity.setWb(json.getString("wb"));
                // exist is assigned as a public field, not through a setter.
                if (!json.isNull("exist")) entity.exist = json.getString("exist");
                if (!json.isNull("totalstocknum")) entity.setTotalstocknum(json.getString("totalstocknum"));
                // totalstockvalue also went to setStockTotalValue above. This keeps it in a second
                // field, which the market-specific branches below do not overwrite.
                if (!json.isNull("totalstockvalue")) entity.setTotalstockvalue(json.getString("totalstockvalue"));
                if (!json.isNull("publicfloatshareqty")) entity.setPublicfloatshareqty(json.getString("publicfloatshareqty"));
                if (!json.isNull("totalfloatshareval")) entity.setTotalfloatshareval(json.getString("totalfloatshareval"));
                if (!json.isNull("flowsharevalue")) entity.setFlowsharevalue(json.getString("flowsharevalue"));
                if (!json.isNull("flowsharenum")) entity.setFlowsharenum(json.getString("flowsharenum"));
                if (!json.isNull("callAuction")) entity.setCallAuction(json.getString("callAuction"));
                if (!json.isNull("callAuctionRV")) entity.setCallAuctionRV(json.getString("callAuctionRV"));
                if (!json.isNull("noticeContent")) entity.setNoticeContent(json.getString("noticeContent"));
                if (!json.isNull("noticeJumpType")) entity.setNoticeJumpType(json.getString("noticeJumpType"));
                if (!json.isNull("noticeJumpAddr")) entity.setNoticeJumpAddr(json.getString("noticeJumpAddr"));
                if (!json.isNull("dataSource")) entity.setDataSource(json.getString("dataSource"));
                if (!json.isNull("advertiseTitle")) entity.setAdvertiseTitle(json.getString("advertiseTitle"));
                if (!json.isNull("advertiseTip")) entity.setAdvertiseTip(json.getString("advertiseTip"));
                if (!json.isNull("advertiseSkipType")) entity.setAdvertiseSkipType(json.getString("advertiseSkipType"));
                if (!json.isNull("advertiseSkipValue")) entity.setAdvertiseSkipValue(json.getString("advertiseSkipValue"));
                if (!json.isNull("advertiseIcon")) entity.setAdvertiseIcon(json.getString("advertiseIcon"));

                // ainfo wins when both ainfo and hkinfo are present. Either one fills the same Ah
                // fields.
                if (!json.isNull("ainfo") || !json.isNull("hkinfo")) {
                    JSONObject aInfo = null;
                    if (!json.isNull("ainfo")) {
                        aInfo = json.getJSONObject("ainfo");
                    } else if (!json.isNull("hkinfo")) {
                        aInfo = json.getJSONObject("hkinfo");
                    }
                    if (aInfo != null) {
                        if (!aInfo.isNull("type")) entity.setAhType(aInfo.getString("type"));
                        if (!aInfo.isNull("nowv")) entity.setAhNewPrice(aInfo.getString("nowv"));
                        if (!aInfo.isNull("innercode")) entity.setAhInnerCode(aInfo.getString("innercode"));
                        if (!aInfo.isNull("stockcode")) entity.setAhStockCode(aInfo.getString("stockcode"));
                        if (!aInfo.isNull("stockname")) entity.setAhStockName(aInfo.getString("stockname"));
                        if (!aInfo.isNull("market")) entity.setAhMarket(aInfo.getString("market"));
                        if (!aInfo.isNull("updownrate")) entity.setAhUpDownRate(aInfo.getString("updownrate"));
                        if (!aInfo.isNull("time")) entity.setAhTime(aInfo.getString("time"));
                        if (!aInfo.isNull("premium")) entity.setAhPremium(aInfo.getString("premium"));
                    }
                }
                if (!json.isNull("hasuserdefwarning")) entity.setHasUserDefWarning(json.getInt("hasuserdefwarning"));

                // For marketType "17" and "18", several general fields take other keys: premium
                // goes into the turnover ratio, strikeprc and outstandingratio into inner and
                // outer volume, lever into total value, and lot into circulation.
                if ("17".equals(marketType) || "18".equals(marketType)) {
                    if (!json.isNull("premium")) entity.setTurnoverRatio(json.getString("premium"));
                    if (!json.isNull("strikeprc")) entity.setInnerVol(json.getString("strikeprc"));
                    if (!json.isNull("outstandingratio")) entity.setOuterVol(json.getString("outstandingratio"));
                    if (!json.isNull("lever")) entity.setStockTotalValue(json.getString("lever"));
                    if (!json.isNull("lot")) entity.setCirculation(json.getString("lot"));
                    if (!json.isNull("strikeMode")) entity.setStrikeMode(json.getString("strikeMode"));
                    // The two types differ in where maturedate goes. "17" puts it in amplitude and
                    // callbackprc in the pe ratio, while "18" puts it in the pe ratio and keeps
                    // amplitude.
                    if ("17".equals(marketType)) {
                        if (!json.isNull("maturedate")) entity.setAmplitude(json.getString("maturedate"));
                        if (!json.isNull("callbackprc")) entity.setPeratio(json.getString("callbackprc"));
                    } else {
                        if (!json.isNull("maturedate")) entity.setPeratio(json.getString("maturedate"));
                        if (!json.isNull("amplitude")) entity.setAmplitude(json.getString("amplitude"));
                    }
                    // stockinfo fills the same Ah fields as ainfo above and overwrites them when
                    // both exist.
                    if (!json.isNull("stockinfo")) {
                        JSONObject stockInfo = json.getJSONObject("stockinfo");
                        if (!stockInfo.isNull("stockname")) entity.setAhStockName(stockInfo.getString("stockname"));
                        if (!stockInfo.isNull("nowv")) entity.setAhNewPrice(stockInfo.getString("nowv"));
                        if (!stockInfo.isNull("updown")) entity.setAhUpDown(stockInfo.getString("updown"));
                        if (!stockInfo.isNull("updownrate")) entity.setAhUpDownRate(stockInfo.getString("updownrate"));
                        if (!stockInfo.isNull("innercode")) entity.setAhInnerCode(stockInfo.getString("innercode"));
                        if (!stockInfo.isNull("stockcode")) entity.setAhStockCode(stockInfo.getString("stockcode"));
                        if (!stockInfo.isNull("stockname")) entity.setAhStockName(stockInfo.getString("stockname"));
                        if (!stockInfo.isNull("market")) entity.setAhMarket(stockInfo.getString("market"));
                    }
                } else if ("5".equals(marketType) || "21".equals(marketType)) {
                    // For "5" and "21", 52high, 52low and lots overwrite the inner volume, outer
                    // volume and circulation set from the general keys.
                    if (!json.isNull("52high")) entity.setInnerVol(json.getString("52high"));
                    if (!json.isNull("52low")) entity.setOuterVol(json.getString("52low"));
                    if (!json.isNull("lots")) entity.setCirculation(json.getString("lots"));
                    if (!json.isNull("pefy")) entity.setPefy(json.getString("pefy"));
                    if (!json.isNull("epsttm")) entity.setEpsttm(json.getString("epsttm"));
                    if (!json.isNull("pettm")) entity.setPettm(json.getString("pettm"));
                    if (!json.isNull("peh5")) entity.setPeh5(json.getString("peh5"));
                } else if ("22".equals(marketType)) {
                    // For "22", wb is also stored as the total value, replacing totalstockvalue
                    // there.
                    if (!json.isNull("wb")) entity.setStockTotalValue(json.getString("wb"));
                } else if ("7".equals(marketType)) {
                    if (!json.isNull("catips")) entity.setCatips(json.getString("catips"));
                    if (!json.isNull("dalaytext")) entity.setDelayText(json.getString("dalaytext"));
                    if (!json.isNull("52weekhigh")) entity.setInnerVol(json.getString("52weekhigh"));
                    if (!json.isNull("52weeklow")) entity.setOuterVol(json.getString("52weeklow"));
                    if (!json.isNull("totalstockvalue")) entity.setStockTotalValue(json.getString("totalstockvalue"));
                    if (!json.isNull("perunitincome")) entity.setPerunitincome(json.getString("perunitincome"));
                    // For "7", pe replaces the total turnover taken from litotalvaluetrade, which
                    // stays available through setLitotalvaluetrade on the next line.
                    if (!json.isNull("pe")) entity.setTotalTurnover(json.getString("pe"));
                    if (!json.isNull("litotalvaluetrade")) entity.setLitotalvaluetrade(json.getString("litotalvaluetrade"));
                    if (!json.isNull("turnoverrate")) entity.setTurnoverrate(json.getString("turnoverrate"));
                    if (!json.isNull("exvisible")) entity.setExvisible(json.getString("exvisible"));
                    if (!json.isNull("extitle")) entity.setAhType(json.getString("extitle"));
                    if (!json.isNull("exvalue")) entity.setAhNewPrice(json.getString("exvalue"));
                    if (!json.isNull("exupdown")) entity.setAhUpDown(json.getString("exupdown"));
                    if (!json.isNull("exupdownrate")) entity.setAhUpDownRate(json.getString("exupdownrate"));
                    if (!json.isNull("exustime")) entity.setAhPremium(json.getString("exustime"));
                    if (!json.isNull("hqvisible")) entity.setHqVisable(json.getString("hqvisible"));
                    if (!json.isNull("isetf")) entity.setIsetf(json.getInt("isetf"));
                    if (!json.isNull("pefy")) entity.setPefy(json.getString("pefy"));
                    if (!json.isNull("epsttm")) entity.setEpsttm(json.getString("epsttm"));
                    if (!json.isNull("pettm")) entity.setPettm(json.getString("pettm"));
                    if (!json.isNull("peh5")) entity.setPeh5(json.getString("peh5"));
                }
            } else {
                // The 170 and 185 branch reads its own key set. fundcode and fundname fill the
                // code and name, and keys such as tag0 to tag3, status and the eval* keys go into
                // general and Ah fields.
                if ("19".equals(marketType)) {
                    if (!json.isNull("newnetvalue")) entity.setNewPrice(json.getString("newnetvalue"));
                    if (!json.isNull("updownrate")) entity.setMarkUp(json.getString("updownrate"));
                    if (!json.isNull("riserate")) entity.setUnchange(json.getString("riserate"));
                    if (!json.isNull("riserate1")) entity.setBullish(json.getString("riserate1"));
                    if (!json.isNull("riserate2")) entity.setBearish(json.getString("riserate2"));
                } else if ("20".equals(marketType)) {
                    if (!json.isNull("wanfen")) entity.setNewPrice(json.getString("wanfen"));
                    if (!json.isNull("qiri")) entity.setMarkUp(json.getString("qiri"));
                }
                if (!json.isNull("update")) entity.setOpenState(json.getString("update"));
                if (!json.isNull("innercode")) entity.setInnerCode(json.getString("innercode"));
                if (!json.isNull("fundcode")) entity.setStockCode(json.getString("fundcode"));
                if (!json.isNull("market")) entity.setStockMarkt(json.getString("market"));
                if (!json.isNull("fundname")) entity.setStockName(json.getString("fundname"));
                if (!json.isNull("time")) entity.setDateTime(json.getString("time"));
                if (!json.isNull("date")) entity.setDelayText(json.getString("date"));
                if (!json.isNull("tag0")) entity.setStocktype(json.getString("tag0"));
                if (!json.isNull("tag1")) entity.setTurnoverRatio(json.getString("tag1"));
                if (!json.isNull("tag2")) entity.setTotalVol(json.getString("tag2"));
                if (!json.isNull("tag3")) entity.setStockTotalValue(json.getString("tag3"));
                if (!json.isNull("status")) entity.setTotalTurnover(json.getString("status"));
                if (!json.isNull("evaltitle")) entity.setAhType(json.getString("evaltitle"));
                if (!json.isNull("evalvalue")) entity.setAhNewPrice(json.getString("evalvalue"));
                if (!json.isNull("evalrate")) entity.setAhUpDownRate(json.getString("evalrate"));
                if (!json.isNull("evaldate")) entity.setAhTime(json.getString("evaldate"));
                if (!json.isNull("evalupdown")) entity.setAhPremium(json.getString("evalupdown"));
                if (!json.isNull("evalvisiable")) entity.setAhMarket(json.getString("evalvisiable"));
                if (!json.isNull("yestprice")) entity.setLastClosePriceStr(json.getString("yestprice"));
                if (!json.isNull("isshow300")) entity.setSuspend(json.getString("isshow300"));
                if (!json.isNull("rate3")) entity.setRise(json.getString("rate3"));
            }

            // When both jsicon and imglist are present, imglist is read last and replaces the
            // icons. An empty array stores null.
            if (!json.isNull("jsicon")) {
                entity.setStockImageIcon(parseMarketImages(json.getJSONArray("jsicon")));
            }
            if (!json.isNull("imglist")) {
                entity.setStockImageIcon(parseMarketImages(json.getJSONArray("imglist")));
            }
            if (!json.isNull("market")) {
                entity.setDataCapacity(json.getString("market"));
            }
            // Time-data points are appended without sort or distinct.
            if (!json.isNull("timedata")) {
                JSONArray timeData = json.getJSONArray("timedata");
                addTimeDataElements(category, timeData, entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return entity;
    }

    /**
     * Converts the bean's K-line entries into elements and appends them, last entry first. A
     * response code other than 1 adds nothing. The outer catch covers setup failures, and the
     * inner catch lets one bad entry be skipped while the rest are still added.
     */
    private static void addKLineElements(int category, KLineBean kline, StockImageEntity entity, long previousClose) {
        try {
            if (kline.getCode() != 1) return;
            int dataCount = kline.getData().size();

            // For extended categories, the shared StockQuoteFormatter.isLoading flag is set from
            // whether fewer entries arrived than the entity can hold. A response whose first entry
            // matches the entity's last element by isElement adds nothing.
            if (StockMarketUtil.isExtendedCategory(category)) {
                if (dataCount < entity.capability()) {
                    StockQuoteFormatter.isLoading = true;
                } else {
                    StockQuoteFormatter.isLoading = false;
                }
                if (dataCount > 0) {
                    StockImageElement first = convertKLineBean(kline.getData().get(0), previousClose);
                    if (first != null && entity.isElement(first, entity.size() - 1)) {
                        return;
                    }
                }
            }

            // entity.size() grows after each addElement, so each accumulateVolumeAverage call sees
            // the element added in the previous pass as its predecessor.
            for (int i = dataCount - 1; i >= 0; i--) {
                try {
                    StockImageElement element = convertKLineBean(kline.getData().get(i), previousClose);
                    if (StockMarketUtil.isLimitedCategory(category)) {
                        // Market "22" gets an average of 0 instead of running totals. The market
                        // was set on the entity before this method runs.
                        if ("22".equals(entity.stockMarkt())) {
                            element.setAverage(0L);
                        } else {
                            accumulateVolumeAverage(entity.size(), entity, element);
                        }
                    } else if (category == 6) {
                        // convertKLineBean sets no average, so this scales whatever average the
                        // new element holds by default.
                        element.setAverage(element.getAverage() * 10);
                    }
                    entity.addElement(element);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a JSON point array into elements and appends them, last point first, choosing the
     * average by category: volume-based for limited categories, the day-start close mean for 6,
     * the per-date close mean for 577, and none otherwise. Unlike the K-line path there is no
     * per-entry catch, so an entry that is not an object ends the loop, keeping the points added
     * before it.
     */
    private static void addTimeDataElements(int category, JSONArray timeData, StockImageEntity entity) {
        // A null array returns before dayCount is reset.
        if (timeData == null) return;

        try {
            int dataCount = timeData.length();
            if (StockMarketUtil.isExtendedCategory(category)) {
                if (dataCount < entity.capability()) {
                    StockQuoteFormatter.isLoading = true;
                } else {
                    StockQuoteFormatter.isLoading = false;
                }
                if (dataCount > 0) {
                    // Only entry 0 is compared with the entity's last element. If isElement
                    // matches, the whole array is treated as already present.
                    StockImageElement first = parseJsonElement(category, timeData.getJSONObject(0));
                    if (first != null && entity.isElement(first, entity.size() - 1)) {
                        return;
                    }
                }
            }

            for (int i = dataCount - 1; i >= 0; i--) {
                StockImageElement element = parseJsonElement(category, timeData.getJSONObject(i));
                if (element != null) {
                    if (StockMarketUtil.isLimitedCategory(category)) {
                        if ("22".equals(entity.stockMarkt())) {
                            element.setAverage(0L);
                        } else {
                            accumulateVolumeAverage(entity.size(), entity, element);
                        }
                    } else if (category == 6) {
                        accumulateCloseAverage(entity.size(), entity, element);
                    } else if (category == 577) {
                        // Incremented before the call, so accumulateCloseByDay divides by a count
                        // that includes this point.
                        dayCount++;
                        accumulateCloseByDay(entity.size(), entity, element);
                    }
                    entity.addElement(element);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset outside the try, so a failure part way through still leaves the count at 0 for the
        // next array.
        dayCount = 0;
    }

    /** The K-line window last requested (start and end time) and the key of the cached quote. */
    public static String cachedKlineStart = "";
    public static String cachedKlineEnd = "";
    public static String cacheKey = "";

    /**
     * Same as fillContractShare: the entity passed in is cleared, refilled and returned.
     */
    public static StockImageEntity buildContractShareEntity(ContractShareBean contractShare, StockImageEntity entity) {
        return fillContractShare(contractShare, entity);
    }

    /**
     * Same as buildQuoteEntity, so each call returns a new entity or null.
     */
    public static StockImageEntity parseTimeImage(int category, String response, int capacity, String marketType) {
        return buildQuoteEntity(category, response, capacity, marketType);
    }

    /**
     * Same as buildStockEntity, so it shares and appends to the static stock cache.
     */
    public static StockImageEntity parseKlineImage(int category, String response, String stockKey, int capacity, int period) {
        return buildStockEntity(category, response, stockKey, capacity, period);
    }
}
