package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuotesDetailsFundData implements Serializable{
    private static final long serialVersionUID = 110L;
    /**
     * 超级大单流入
     */
    @SerializedName("superbigin")
    public float superbigin;
    /**
     * 超级大单流出
     */
    @SerializedName("superbigout")
    public float superbigout;
    /**
     * 大单流入
     */
    @SerializedName("bigin")
    public float bigin;
    /**
     * 大单流出
     */
    @SerializedName("bigout")
    public float bigout;
    /**
     * 中单流入
     */
    @SerializedName("midin")
    public float midin;
    /**
     * 中单流出
     */
    @SerializedName("midout")
    public float midout;
    /**
     * 小单流入
     */
    @SerializedName("smallin")
    public float smallin;
    /**
     * 小单流出
     */
    @SerializedName("smallout")
    public float smallout;
    /**
     * 资金流入合计
     * **/
    @SerializedName("totalin")
    public String totalin;
    /**
     * 资金流出合计
     * **/
    @SerializedName("totalout")
    public String totalout;
    @SerializedName("desctitle")
    public String desctitle;
    /**
     * 单位
     * **/
    @SerializedName("units")
    public String units;

    /**
     * 说明列表
     */
    @SerializedName("desclist")
    public List<DesclistBean> desclist;
    /**
     * 资金历史详情
     */
    @SerializedName("hislist")
    public List<HislistBean> hislist;
    public List<ListBean> list;
    /**
     * 股票代码
     */
    @SerializedName("stockcode")
    public String stockcode;
    /**
     * 详情页标题
     */
    @SerializedName("title")
    public String title;

    @SerializedName("innercode")
    public int innercode;

    public String updatedate;
    /**
     * 大单净流入
     */
    public float netbigin;
    /**
     * 中单净流入
     */
    public float netmidin;
    /**
     * 小单净流入
     */
    public float netsmallin;
    /**
     * 超级大单净流入
     */
    public float netsuperbigin;

    /**
     * 净流入合计
     */
    public float nettotalin;

    /**
     * 主力流出
     */
    public float mainforceout;
    /**
     * 主力流入
     */
    public float mainforcein;
    /**
     * 散户流入 流出
     */
    public float privateinvestin,privateinvestout;

    public String showhkflag;
    public String showhkcontent;

    public List<ListBean> pricelist;

    public List<ListBean> ratelist;

    public String showhktitle;

    public List<Netinlist> netinlist;

    public class Netinlist implements Serializable{
       private String title;
        private float value;

        public String getTitle() {
            return title;
        }

        public float getValue() {
            return value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }

    public static class ListBean implements Serializable {

        private String date;
        private float val;

        public String getDate() {
            return date;
        }

        public float getVal() {
            return val;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setVal(float val) {
            this.val = val;
        }
    }

    //历史资金详情
    public static class HislistBean implements Serializable {
        @SerializedName("time")
        public String time;
        @SerializedName("outvalue")
        public float outvalue;

        public String getDate(){
            return time;
        }
    }

    public static class DesclistBean implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("key1")
        public String key1;
        @SerializedName("val")
        public String val;

        @SerializedName("val1")
        public String val1;

    }
}
