/*
 * Maps each series request code to the order of values in one returned row, and finds a row's
 * minute offset within a trading day made of time sessions. Fifteen constants, TIMESTAMP at 0 to
 * SIGNTYPE at 14, name the values, and RETURN_IMAGE_DATA lists, per code, which of them a row
 * holds and in what order. findIndex walks the sessions in order, adding each session's length in
 * minutes until it reaches the one that holds the given time. Sessions that cross midnight are
 * handled by adding a day of minutes.
 */
package com.priroren.stock.data.entity;

import java.util.HashMap;

//K线值在分时序列的位置
public class HisDataDecoder {
    public static final int TIMESTAMP = 0;
    public static final int OPEN = 1;
    public static final int HIGH = 2;
    public static final int LOW = 3;
    public static final int CLOSE = 4;
    public static final int PRECLOSE = 5;
    public static final int VOL = 6;
    public static final int AVERAGE = 7;
    public static final int TURNOVER = 8;// 成交额
    public static final int TOTALVOL = 9;// 总量
    public static final int TOTALTURNOVER = 10;// 总成交额
    public static final int UPDOWNRATE = 11;
    public static final int UPDOWNRATE1 = 12;// 五档涨幅
    public static final int UPDOWNRATE2 = 13;// 五档
    public static final int SIGNTYPE = 14;
    /**
     * Looking up a code not put below returns null. Each array gives the column order; for code 6
     * a row reads timestamp, close, average, volume, so its element 2 is the average.
     */
    public static final HashMap<Integer, int[]> RETURN_IMAGE_DATA = new HashMap<Integer, int[]>();
    static {
        RETURN_IMAGE_DATA.put(7, new int[] { TIMESTAMP, CLOSE, TURNOVER, VOL });// 分时序列
        RETURN_IMAGE_DATA.put(5, new int[] { TIMESTAMP, CLOSE, TURNOVER, VOL });
        RETURN_IMAGE_DATA.put(146, new int[] { TIMESTAMP, CLOSE, TURNOVER, VOL });// 美股分时序列
        RETURN_IMAGE_DATA.put(102, new int[] { TIMESTAMP, CLOSE, TURNOVER, VOL });//美股白盘分时序列
        RETURN_IMAGE_DATA.put(6, new int[] { TIMESTAMP, CLOSE, AVERAGE, VOL });// 分钟序列
        // 期货
        RETURN_IMAGE_DATA.put(170, new int[] { TIMESTAMP, CLOSE, AVERAGE, OPEN, UPDOWNRATE, UPDOWNRATE1, UPDOWNRATE2 });// 期货五日分时序列
        RETURN_IMAGE_DATA.put(225, new int[] { TIMESTAMP, CLOSE, OPEN });// 郑州商品交易-期货分时内容
        RETURN_IMAGE_DATA.put(337, new int[] { TIMESTAMP, CLOSE, OPEN });
        RETURN_IMAGE_DATA.put(264, new int[] { TIMESTAMP, CLOSE });// 中金所期货-分时
        RETURN_IMAGE_DATA.put(185, new int[] { TIMESTAMP, CLOSE, UPDOWNRATE });// 期货分时序列
        RETURN_IMAGE_DATA.put(9, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL, SIGNTYPE });// 分钟k

        RETURN_IMAGE_DATA.put(10, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 小时k
        RETURN_IMAGE_DATA.put(11, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 5分k
        RETURN_IMAGE_DATA.put(453, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 1分k
        RETURN_IMAGE_DATA.put(454, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 15分k
        RETURN_IMAGE_DATA.put(455, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 15分k
        RETURN_IMAGE_DATA.put(456, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 周k
        RETURN_IMAGE_DATA.put(457, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 月k

        RETURN_IMAGE_DATA.put(12, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 日k
        RETURN_IMAGE_DATA.put(13, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 周k
        RETURN_IMAGE_DATA.put(14, new int[] { TIMESTAMP, HIGH, OPEN, LOW, CLOSE, PRECLOSE, VOL });// 月k
    }
    /**
     * @param intervals 一分钟一个点
     */
    public static int findIndex(final int[][] intervals, final DateTime dateTime) {
        // Times are encoded as HHMM integers, so 13:05 becomes 1305, to match the session bounds
        // in intervals.
        final int time = dateTime.getHour() * 100 + dateTime.getMinute();
        int len = 0;
        int index = 0;
        for (int i = 0; i < intervals.length; i++) {
            final int[] current = intervals[i];
            if (inTimeSpan(time, current)) {
                // The offset is the minutes in all earlier sessions plus the minutes since this
                // session's start. With sessions {930,1130},{1300,1500} and 13:05, the first
                // session adds 120, then 120 + 785 - 780 = 125.
                index = len + getMinNum(dateTime) - (current[0] / 100 * 60 + current[0] % 100);
                // A time earlier than the session start can only match a session that crosses
                // midnight, so a day's 1440 minutes are added. For {2100,230} at 01:00 this gives
                // len + 60 - 1260 + 1440 = len + 240.
                if (time < current[0]) {
                    index += 24 * 60;
                }
                break;
            } else {
                len += getTimeSpanLenght(current);
            }
        }
        // Returns 0 when no session holds the time, the same value as the first minute of the
        // first session.
        return index;
    }

    private static int getMinNum(final DateTime dateTime) {
        return dateTime.getHour() * 60 + dateTime.getMinute();
    }

    private static int getTimeSpanLenght(int[] timeSpan) {
        // Session length in minutes from its HHMM bounds. For {930,1130} it is 0 + 120 = 120; for
        // {2100,230} it is 30 - 1140 = -1110, and adding 1440 below gives 330.
        int a = timeSpan[1]%100 - timeSpan[0]%100 + (timeSpan[1]/100 - timeSpan[0]/100) * 60;
        if(timeSpan[1]<timeSpan[0]){
            a = a + 24*60;
        }
        return a;
    }

    private static boolean inTimeSpan(final int time, final int[] timeSpan) {
        // A session crossing midnight matches times from its start or before its end. One whose
        // start equals its end never matches here and is only counted toward the length of
        // earlier sessions.
        if (timeSpan[1] > timeSpan[0]) {
            // The end is exclusive, so 1130 does not fall in {930,1130}.
            return time >= timeSpan[0] && time < timeSpan[1];
        } else if (timeSpan[1] < timeSpan[0]) {
            return time >= timeSpan[0] || time < timeSpan[1];
        } else {
            return false;
        }
    }
}
