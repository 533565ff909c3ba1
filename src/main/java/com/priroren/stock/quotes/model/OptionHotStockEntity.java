/*
 * Wraps a hot-stock response: a status code, a hit count, a cycle value and the HotRecommendStock
 * rows under "data". Gson maps keys by field name, so the sample's "reqid", which has no field, is
 * dropped on reading. The sample's hits of 6 equals its six rows, but nothing here ties the two
 * together.
 */
package com.priroren.stock.quotes.model;

import java.util.List;

public class OptionHotStockEntity {

    /**
     * reqid : 24491010
     * code : 0
     * hits : 6
     * cycle : 3
     * data : [{"stockname":"蚂蚁集团-W","stockcode":"06690","market":"1","innercode":"691.06690","nowv":"52.700","updatedownrate":"-0.57","hotcode":"06690","hotcodename":"蚂蚁集团","hotinnercode":"691","curvol":"417.6"},{"stockname":"腾讯控股","stockcode":"00700","market":"1","innercode":"451.00700","nowv":"487.600","updatedownrate":"0.17","hotcode":"00700","hotcodename":"腾讯控股","hotinnercode":"451","curvol":"87.5"},{"stockname":"阿里巴巴-W","stockcode":"09988","market":"1","innercode":"77438.09988","nowv":"186.500","updatedownrate":"1.95","hotcode":"09988","hotcodename":"阿里巴巴","hotinnercode":"77438","curvol":"63"},{"stockname":"比亚迪股份","stockcode":"00285","market":"1","innercode":"40006239.00285","nowv":"190.000","updatedownrate":"5.25","hotcode":"00285","hotcodename":"比亚迪股份","hotinnercode":"40006239","curvol":"57.4"},{"stockname":"京东集团-SW","stockcode":"09618","market":"1","innercode":"78278934.09618","nowv":"293.200","updatedownrate":"0.62","hotcode":"09618","hotcodename":"京东集团","hotinnercode":"78278934","curvol":"36.9"},{"stockname":"中芯国际","stockcode":"00981","market":"1","innercode":"103701632.00981","nowv":"44.750","updatedownrate":"6.92","hotcode":"00981","hotcodename":"中芯国际","hotinnercode":"103701632","curvol":"28.3"}]
     */

    private int code;
    private int hits;
    private int cycle;
    /**
     * Stays null when the response has no "data" key, so iterating the getter's result unchecked
     * would throw.
     */
    private List<HotRecommendStock> data;

    public int getCode() {
        return code;
    }

    public int getCycle() {
        return cycle;
    }

    public List<HotRecommendStock> getData() {
        return data;
    }

    public int getHits() {
        return hits;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setData(List<HotRecommendStock> data) {
        this.data = data;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

}
