/*
 * Holds a multi-day intraday price response (status code, message and per-day point lists) and
 * turns it into chart elements on a StockImageEntity. parseElement sums each day's expected point
 * count for the entity's data size. It pads any day that has fewer points than that count by
 * repeating its first and last points. It then walks the days and their points in reverse index
 * order, passing each point to StockImageBuilder with the final day's previous close. setData must
 * run before parseElement; otherwise the failure is caught and the entity is left typed and
 * cleared.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.data.entity.StockImageEntity;
import com.priroren.stock.data.resolver.impl.StockImageBuilder;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;

import java.util.ArrayList;
import java.util.List;

public class FiveDayBean {

    private int code;
    private String message;
    /**
     * Per-day lists; parseElement reads them from the highest index down to 0 and takes preClose
     * only from the entry at the highest index.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }


    /**
     * Sets image type 23 and calls clearElement before anything is added. Any exception is caught
     * and printed, such as a day with a positive lineCount but an empty timeData list, where
     * get(0) throws. Elements added before the failure stay on the entity.
     */
    public void parseElement(StockImageEntity entity) {

        if (entity == null) {
            entity = new StockImageEntity(23);
        }

        entity.setImageType(23);
        entity.clearElement();

        try {
            int daySize = data.size();
            int allSize = 0;

            for (int i = 0; i < daySize; i++) {
                allSize += data.get(i).getLineCount();
            }
            // This uses the declared lineCount totals, not the real point counts, so it matches
            // the padded lists below only when no day has more points than its lineCount.
            entity.setImageDataSize(allSize);

            for (int dayIndex = daySize - 1; dayIndex >= 0; dayIndex--) {

                List<DataBean.TimeDataBean> list = new ArrayList<>();
                final int lineCount = data.get(dayIndex).getLineCount();
                final int timeDataSize = data.get(dayIndex).getTimeData().size();

                if (lineCount > timeDataSize) {

                    String fromTime = data.get(dayIndex).getTimeData().get(0).getTime();
                    String toTime = data.get(dayIndex).getTimeData().get(data.get(dayIndex).getTimeData().size() - 1).getTime();

                    // Missing points are split before and after the day's data in proportion to the overnight gap
                    int minuteNum = lineCount - timeDataSize;
                    int fromTimeMinutesOfDay = CalendarDateUtil.toMinutesOfDay(fromTime);
                    int toTimeMinutesOfDay = CalendarDateUtil.toMinutesOfDay(toTime);

                    int allNightMin = 24 * 60 - toTimeMinutesOfDay + fromTimeMinutesOfDay;
                    // For example, if fromTime converts to 570 and toTime to 900, the gap is 1440
                    // - 900 + 570 = 1110. With 10 missing points, beforeNum = 10 * 570 / 1110 = 5
                    // after integer division, and afterNum = 5.
                    int beforeNum = minuteNum * fromTimeMinutesOfDay / allNightMin;

                    int afterNum = minuteNum - beforeNum;
                    for (int i = 0; i < beforeNum; i++) {
                        list.add(data.get(dayIndex).getTimeData().get(0));
                    }
                    list.addAll(data.get(dayIndex).getTimeData());

                    for (int i = 0; i < afterNum; i++) {
                        // This copies the list's current last element, which is the day's final
                        // real point each time, so the padding repeats that same object.
                        list.add(list.get(list.size() - 1));
                    }

                } else {
                    list.addAll(data.get(dayIndex).getTimeData());
                }


                final int dataSize = list.size();
                for (int dataIndex = dataSize - 1; dataIndex >= 0; dataIndex--) {
                    // Points go in from the padded list's end back to its start, and null results
                    // are dropped. Every day uses the previous close of data's last entry, not its
                    // own preClose.
                    StockImageElement element = StockImageBuilder.fromFiveDayBean(entity, list.get(dataIndex),getData().get(daySize - 1).getPreClose());
                    if (element != null) {
                        entity.addElement(element);
                    }

                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void fillPoint(String fromTime, String toTime) {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String tradeDate;
        /**
         * Expected number of points for the day. It is summed for the entity's data size, and when
         * it exceeds timeData's size parseElement pads the day up to it.
         */
        private int lineCount;
        private long preClose;
        private List<TimeDataBean> timeData;

        public String getTradeDate() {
            return tradeDate;
        }

        public int getLineCount() {
            return lineCount;
        }

        public long getPreClose() {
            return preClose;
        }

        public List<TimeDataBean> getTimeData() {
            return timeData;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public void setLineCount(int lineCount) {
            this.lineCount = lineCount;
        }

        public void setPreClose(long preClose) {
            this.preClose = preClose;
        }

        public void setTimeData(List<TimeDataBean> timeData) {
            this.timeData = timeData;
        }

        public static class TimeDataBean {

            private String time;
            private String vol;
            private String value;
            private long price;

            public String getTime() {
                return time;
            }

            public String getVol() {
                return vol;
            }

            public String getValue() {
                return value;
            }

            public long getPrice() {
                return price;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setVol(String vol) {
                this.vol = vol;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setPrice(long price) {
                this.price = price;
            }
        }
    }
}
