/*
 * Turns JSON text from quote responses into StockImageEntity objects holding StockImageElement
 * rows. Each public parse method reads header fields into an entity, then hands the "timedata"
 * array to setImageEntityBytes, which builds one row per entry and sets its average before
 * appending it. For most markets the average comes from calcAverage, which keeps running day
 * totals of volume and turnover on each row and chains them from the previously appended row.
 * parseKLImage keeps one entity in static fields and reuses it while the code, K-line type and
 * fuQuan type stay the same.
 */
package com.norsatra.base.data;

import com.norsatra.base.util.MarketCodes;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageDataParseUtil {

    /**
     * Entity cached by parseKLImage and replaced whenever its three keys change; the parseRtImage
     * overloads declare a local of the same name and do not touch this field.
     */
    private static StockImageEntity imageEntity;
    /**
     * Key of the cached entity; while it is null, parseKLImage's equals test fails and a new
     * entity is built.
     */
    public static String tempInnerCode;

    /**
     * Last K-line and fuQuan types seen by parseKLImage; together with tempInnerCode they decide
     * whether the cached entity is reused.
     */
    private static int tempTimetype = -1;
    private static int tempfuQuanType = -1;

    /**
     * Reads only the "timedata" rows, no header fields. Returns null when the text is not valid
     * JSON or "timedata" is not an array; failures inside setImageEntityBytes are caught there, so
     * a partly filled entity is still returned.
     */
    public static StockImageEntity parseRtImage(int dayCount, String data, int timetype) {
        StockImageEntity imageEntity = new StockImageEntity(timetype);
        try {
            JSONObject jsonObj = new JSONObject(data);

            // Set before the rows are parsed because setImageEntityBytes chooses each row's
            // average rule from stockMarkt().
            imageEntity.setStockMarkt("19");

            if (!jsonObj.isNull("timedata")) {
                JSONArray minBytes = jsonObj.getJSONArray("timedata");
                setImageEntityBytes(dayCount, minBytes, imageEntity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            imageEntity = null;
        }
        return imageEntity;

    }


    /**
     * Header fields are read before the rows, so the market is already set when
     * setImageEntityBytes chooses how to compute each row's average. Later keys win: "fundcode"
     * and "fundname" overwrite "stockcode" and "stockname" when both are present.
     */
    public static StockImageEntity parseRtImage(int dayCount, String data, int timetype, String stockType) {
        StockImageEntity imageEntity = new StockImageEntity(timetype);
        try {
            JSONObject jsonObj = new JSONObject(data);
            // innercode
            if (!jsonObj.isNull("innercode")) {
                imageEntity.setInnerCode(jsonObj.getString("innercode"));
            }
            // stockcode
            if (!jsonObj.isNull("stockcode")) {
                imageEntity.setStockCode(jsonObj.getString("stockcode"));
            }
            if (!jsonObj.isNull("market")) {
                imageEntity.setStockMarkt(jsonObj.getString("market"));
            }
            // stockname
            if (!jsonObj.isNull("stockname")) {
                imageEntity.setStockName(jsonObj.getString("stockname"));
            }
            if (!jsonObj.isNull("preclose")) {
                imageEntity.setLastClosePriceStr(jsonObj.getString("preclose"));
            }
            if (!jsonObj.isNull("preclose5")) {
                imageEntity.setLast5DayClosePrice(jsonObj.getString("preclose5"));
            }

            if (!jsonObj.isNull("fundcode")) {
                imageEntity.setStockCode(jsonObj.getString("fundcode"));
            }
            if (!jsonObj.isNull("fundname")) {
                imageEntity.setStockName(jsonObj.getString("fundname"));
            }
            // The same "market" value also goes to setDataCapacity.
            if (!jsonObj.isNull("market")) {
                imageEntity.setDataCapacity(jsonObj.getString("market"));
            }
            if (!jsonObj.isNull("timedata")) {
                JSONArray minBytes = jsonObj.getJSONArray("timedata");
                setImageEntityBytes(dayCount, minBytes, imageEntity);
            }

        } catch (Exception e) {
            e.printStackTrace();
            imageEntity = null;
        }
        return imageEntity;

    }

    /**
     * 实时行情数据
     */
    public static void setImageEntityBytes(int dataCount,
                                           JSONArray elementArray, StockImageEntity imageEntity) {
        if (elementArray == null) {
            return;
        }
        try {
            StockImageElement imageElement;
            // Walks the array from its last entry to its first, so rows are appended in reverse
            // JSON order and calcAverage's running totals build up in that order. Any exception,
            // such as a non-object entry, ends the loop; rows already added stay in the entity.
            for (int i = elementArray.length() - 1; i >= 0; i--) {
                imageElement = arrayToImageElement(dataCount,
                        elementArray.getJSONObject(i));
                if (imageElement != null) {
                    // Markets for which MarketCodes.usesHundredScale is true multiply the row's
                    // own average by 10, market "22" gets 0, and every other market gets a running
                    // volume-weighted average from calcAverage.
                    if (MarketCodes.usesHundredScale(imageEntity.stockMarkt())) {
                        imageElement.setAverage(imageElement.getAverage()* 10);
                    } else if ("22".equals(imageEntity.stockMarkt())) {
                        imageElement.setAverage(0L);
                    } else {
                        // size() is read before addElement, so it points one past the previously
                        // appended row that calcAverage chains its totals from.
                        calcAverage(imageEntity.size(), imageEntity, imageElement);
                    }
                    imageEntity.addElement(imageElement);
                } else {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 实时行情数据
     * 此方法,盘口特别使用
     */
    public static void setImagePanEntity(int dataCount,
                                         JSONArray elementArray, StockImageEntity imageEntity) {
        if (elementArray == null) {
            return;
        }
        try {
            StockImageElement imageElement;
            // Same reverse walk as setImageEntityBytes, but rows come from arrayToPanImageElement
            // and there is no hundred-scale branch, so only market "22" skips calcAverage.
            for (int i = elementArray.length() - 1; i >= 0; i--) {
                imageElement = arrayToPanImageElement(dataCount,
                        elementArray.getJSONObject(i));
                if (imageElement != null) {
                    if ("22".equals(imageEntity.stockMarkt())) {
                        imageElement.setAverage(0L);
                    } else {
                        calcAverage(imageEntity.size(), imageEntity, imageElement);
                    }
                    imageEntity.addElement(imageElement);
                } else {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 历史K线
     */
    public static StockImageEntity parseKLImage(int dataCount, String data,
                                                String innerCode, int selectKlineType, int fuQuanType) {
        // innerCode must not be null: this equals call sits outside the try and would throw. When
        // all three keys match the previous call, the cached entity is kept and new rows are
        // appended to those it already holds.
        if (!innerCode.equals(tempInnerCode)
                || tempTimetype != selectKlineType
                || tempfuQuanType != fuQuanType) {
            imageEntity = null;
            imageEntity = new StockImageEntity(selectKlineType);
            tempInnerCode = innerCode;
            tempTimetype = selectKlineType;
            tempfuQuanType = fuQuanType;
        }
        try {
            JSONObject jsonObj = new JSONObject(data);
            // innercode
            if (!jsonObj.isNull("innercode")) {
                imageEntity.setInnerCode(jsonObj.getString("innercode"));
            }
            // stockcode
            if (!jsonObj.isNull("stockcode")) {
                imageEntity.setStockCode(jsonObj.getString("stockcode"));
            }
            // stockname
            if (!jsonObj.isNull("stockname")) {
                imageEntity.setStockName(jsonObj.getString("stockname"));
            }

            if (!jsonObj.isNull("market")) {
                imageEntity.setStockMarkt(jsonObj.getString("market"));
            }
            if (!jsonObj.isNull("market")) {
                imageEntity.setDataCapacity(jsonObj.getString("market"));
            }

            // sort() and distinct() run only when "timedata" is present, after the new rows were
            // appended to whatever the entity already held; calcAverage's running totals were
            // fixed at append time, before this reordering.
            if (!jsonObj.isNull("timedata")) {
                JSONArray minBytes = jsonObj.getJSONArray("timedata");
                setImageEntityBytes(dataCount, minBytes, imageEntity);
                imageEntity.sort();
                imageEntity.distinct();
            }

        } catch (Exception e) {
            // Returning null leaves the static cache and its keys as they were, so the next call
            // with the same keys continues on the same, possibly partly updated, entity.
            e.printStackTrace();
            return null;
        }

        return imageEntity;
    }

    /**
     * Builds one row from a JSON object. Later keys overwrite earlier ones for the same field:
     * "date" over "times", "nowv" over "value" over "curp" for the close, and "risingrate" over
     * "updownrate". A parse failure is caught and the row is returned with only the fields set
     * before it.
     */
    private static StockImageElement arrayToImageElement(int dataCount,
                                                        JSONObject minObj) {
        StockImageElement elemImage = new StockImageElement();
        try {
            if (null == minObj) {
                return null;
            }
            if (!minObj.isNull("times")) {
                elemImage.setTimes(minObj.getString("times"));
            }
            if (!minObj.isNull("date")) {
                elemImage.setTimes(minObj.getString("date"));
            }

            if (!minObj.isNull("curp")) {
                // Long.parseLong rejects decimal text such as "12.5", which ends parsing of this
                // row at this field.
                elemImage.setClose(Long.parseLong(minObj.getString("curp")));
            }

            if (!minObj.isNull("value")) {
                elemImage.setClose(Long.parseLong(minObj.getString("value")));
            }

            // 当前股票成交量
            if (!minObj.isNull("curvol")) {
                elemImage.setVol(Long.parseLong(minObj.getString("curvol")));
            }

            // 最高价
            if (!minObj.isNull("highp")) {
                elemImage.setHigh(Long.parseLong(minObj.getString("highp")));
            }
            // 开盘价
            if (!minObj.isNull("openp")) {
                elemImage.setOpen(Long.parseLong(minObj.getString("openp")));
            }
            // 最低价
            if (!minObj.isNull("lowp")) {
                elemImage.setLow(Long.parseLong(minObj.getString("lowp")));
            }

            if (!minObj.isNull("nowv")) {
                elemImage.setClose(Long.parseLong(minObj.getString("nowv")));
            }
            // 昨日收盘
            if (!minObj.isNull("preclose")) {
                elemImage.setPreClose(Long.parseLong(minObj.getString("preclose")));
            }
            // 升降停标识
            if (!minObj.isNull("signType")) {
                elemImage.setSignType(minObj.getString("signType"));
            }
            // 当前交易额(分时)
            if (!minObj.isNull("curvalue")) {
                elemImage.setTurnover(Long.parseLong(minObj
                        .getString("curvalue")));
            }
            // 涨跌幅
            if (!minObj.isNull("updownrate")) {
                elemImage.setUpDownRate(minObj.getString("updownrate"));
            }

            // 涨跌额
            if (!minObj.isNull("updownrate1")) {
                elemImage.setUpDownRate1(minObj.getString("updownrate1"));
            }

            if (!minObj.isNull("updownrate2")) {
                elemImage.setUpDownRate2(minObj.getString("updownrate2"));
            }

            if (!minObj.isNull("risingrate")) {
                elemImage.setUpDownRate(minObj.getString("risingrate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elemImage;
    }


    /**
     * Variant for setImagePanEntity: it also reads "ntime", with precedence "times" < "ntime" <
     * "date", and parses "curp" as a double truncated toward zero, so "12.7" gives 12; the other
     * numeric keys still need integer text.
     */
    private static StockImageElement arrayToPanImageElement(int dataCount,
                                                           JSONObject minObj) {
        StockImageElement elemImage = new StockImageElement();
        try {
            if (null == minObj) {
                return null;
            }
            if (!minObj.isNull("times") || !minObj.isNull("ntime")) {
                if (!minObj.isNull("times"))
                    elemImage.setTimes(minObj.getString("times"));
            }
            if (!minObj.isNull("ntime")) {
                elemImage.setTimes(minObj.getString("ntime"));
            }
            if (!minObj.isNull("date")) {
                elemImage.setTimes(minObj.getString("date"));
            }

            if (!minObj.isNull("curp")) {
                elemImage.setClose(Double.valueOf(Double.parseDouble(minObj
                        .getString("curp"))).longValue());
            }

            if (!minObj.isNull("value")) {
                elemImage.setClose(Long.parseLong(minObj.getString("value")));
            }

            // 当前股票成交量
            if (!minObj.isNull("curvol")) {
                elemImage.setVol(Long.parseLong(minObj.getString("curvol")));
            }

            // 最高价
            if (!minObj.isNull("highp")) {
                elemImage.setHigh(Long.parseLong(minObj.getString("highp")));
            }
            // 开盘价
            if (!minObj.isNull("openp")) {
                elemImage.setOpen(Long.parseLong(minObj.getString("openp")));
            }
            // 最低价
            if (!minObj.isNull("lowp")) {
                elemImage.setLow(Long.parseLong(minObj.getString("lowp")));
            }

            if (!minObj.isNull("nowv")) {
                elemImage.setClose(Long.parseLong(minObj.getString("nowv")));
            }
            // 昨日收盘
            if (!minObj.isNull("preclose")) {
                elemImage.setPreClose(Long.parseLong(minObj.getString("preclose")));
            }
            // 升降停标识
            if (!minObj.isNull("signType")) {
                elemImage.setSignType(minObj.getString("signType"));
            }
            // 当前交易额(分时)
            if (!minObj.isNull("curvalue")) {
                elemImage.setTurnover(Long.parseLong(minObj
                        .getString("curvalue")));
            }
            // 涨跌幅
            if (!minObj.isNull("updownrate")) {
                elemImage.setUpDownRate(minObj.getString("updownrate"));
            }

            // 涨跌额
            if (!minObj.isNull("updownrate1")) {
                elemImage.setUpDownRate1(minObj.getString("updownrate1"));
            }

            if (!minObj.isNull("updownrate2")) {
                elemImage.setUpDownRate2(minObj.getString("updownrate2"));
            }

            if (!minObj.isNull("risingrate")) {
                elemImage.setUpDownRate(minObj.getString("risingrate"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elemImage;
    }


    /**
     * Computes a running volume-weighted average for the day. size is the row count before this
     * row is added; when isOneDayFirst reports a day start it becomes 0 so the totals restart.
     * Example: a first row with vol 200 and turnover 5000 gives totals 200/5000 and average
     * 10*5000*100/200 = 2500; a next row with vol 300 and turnover 9000 gives totals 500/14000 and
     * average 2800.
     */
    private static void calcAverage(int size, StockImageEntity imageEntity,
                                    StockImageElement imageElement) {

        // 一天开始时总成交量和总金额
        long totalVol = -1;
        long totalTurnover = -1;

        long avgPrice = -1;

        if (imageEntity.isOneDayFirst(size, imageEntity.imageType())) {
            size = 0;
        }

        if (0 == size) {// 一天开始的第一笔计算
            totalVol = imageElement.getVol();
            totalTurnover = imageElement.getTurnover();
        } else {
            // If elementAt returns null, both totals stay at -1 and are stored that way on this
            // row.
            StockImageElement lastElement = imageEntity.elementAt(size - 1);
            if (lastElement != null) {
                totalVol = lastElement.getTotalVol() + imageElement.getVol();

                totalTurnover = lastElement.getTotalTurnover()
                        + imageElement.getTurnover();
            }
        }
        // A zero or negative total leaves the average at -1 and avoids dividing by zero volume;
        // multiplying before the division keeps integer truncation to the final step.
        if (totalVol > 0 && totalTurnover > 0) {
            avgPrice = (10 * totalTurnover * 100) / totalVol;
        }

        // Totals are stored on the row so the call for the next row can continue from them.
        imageElement.setTotalVol(totalVol);
        imageElement.setTotalTurnover(totalTurnover);
        imageElement.setAverage(avgPrice);

    }

}
