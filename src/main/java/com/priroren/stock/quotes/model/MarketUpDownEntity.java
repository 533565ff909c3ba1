/*
 * Holds a market's rise/fall distribution: up, down and flat counts, up and down counts as display
 * strings, and a list of range buckets. As a MultiItemEntity with view type 3, it can be shown by
 * an adapter as one row. MarketUSEntity receives it from the "updowndistribution" key. Its keys
 * match the field names, with no annotations.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MarketUpDownEntity implements MultiItemEntity {

    /**
     * Shared by every instance, and distinct from the 4 and 5 used by MarketOptionlist and
     * MarketInteractionlist.
     */
    public static final int ITEM_TYPE = 3;

    /**
     * downnum : 0
     * downnumstr : 1,042
     * upnum : 1
     * upnumstr : 1,296
     * equalnum : 0
     * list : [{"ranktitle":"7%以上","num":43,"sort":9},{"ranktitle":"5-7%","num":118,"sort":8},{"ranktitle":"3-5%","num":237,"sort":7},{"ranktitle":"1-3%","num":339,"sort":6},{"ranktitle":"0-1%","num":60,"sort":5},{"ranktitle":"0-1%","num":32,"sort":4},{"ranktitle":"1-3%","num":246,"sort":3},{"ranktitle":"3-5%","num":327,"sort":2},{"ranktitle":"5-7%","num":240,"sort":1},{"ranktitle":"7%以上","num":123,"sort":0}]
     */

    private int downnum;
    /**
     * In the sample the string is "1,042" while downnum is 0. The two are separate values from the
     * feed, and neither is derived from the other here.
     */
    private String downnumstr;
    private int upnum;
    private String upnumstr;
    private int equalnum;
    private List<MarketUpDownInfo> list;

    public int getDownnum() {
        return downnum;
    }

    public String getDownnumstr() {
        return downnumstr;
    }

    public int getEqualnum() {
        return equalnum;
    }

    public List<MarketUpDownInfo> getList() {
        return list;
    }

    public int getUpnum() {
        return upnum;
    }

    public String getUpnumstr() {
        return upnumstr;
    }

    public void setDownnum(int downnum) {
        this.downnum = downnum;
    }

    public void setDownnumstr(String downnumstr) {
        this.downnumstr = downnumstr;
    }

    public void setEqualnum(int equalnum) {
        this.equalnum = equalnum;
    }

    public void setList(List<MarketUpDownInfo> list) {
        this.list = list;
    }

    public void setUpnum(int upnum) {
        this.upnum = upnum;
    }

    public void setUpnumstr(String upnumstr) {
        this.upnumstr = upnumstr;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    /**
     * One range bucket. In the sample, ten buckets run sort 9 down to 0, and titles such as "0-1%"
     * appear twice, once for each half. Sort, not ranktitle, is what tells two buckets apart.
     */
    public static class MarketUpDownInfo {
        /**
         * ranktitle : 7%以上
         * num : 43
         * sort : 9
         */

        private String ranktitle;
        private int num;
        private int sort;

        public int getNum() {
            return num;
        }

        public String getRanktitle() {
            return ranktitle;
        }

        public int getSort() {
            return sort;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRanktitle(String ranktitle) {
            this.ranktitle = ranktitle;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
