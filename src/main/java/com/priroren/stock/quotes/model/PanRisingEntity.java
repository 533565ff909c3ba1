/*
 * Holds a list of stock rows together with an extype number, as Gson reads them. Both fields
 * accept a lower-case or capitalised key, because the sample sends "Extype" and "List". Gson
 * writes them back as "extype" and "list". Each row becomes a MarketStock, whose alternates take
 * the sample's "updownrate" into updatedownrate. Row keys such as "pingwei", "weishu" and "Extype"
 * have no MarketStock field and are dropped.
 */
package com.priroren.stock.quotes.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanRisingEntity  {

    /**
     * Extype : 1
     * List : [{"stockname":"ST宝龙","stockcode":"600965","market":"1","innercode":"18.600965","lastpx":"0.650","nowv":"1.010","updownrate":"55.38","pingwei":"1","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"赢时胜","stockcode":"300377","market":"0","innercode":"57.300377","lastpx":"8.810","nowv":"13.360","updownrate":"51.63","pingwei":"2","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"安诺其","stockcode":"300067","market":"0","innercode":"105.300067","lastpx":"6.140","nowv":"9.030","updownrate":"47.07","pingwei":"2","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"博腾股份","stockcode":"300363","market":"0","innercode":"73.300363","lastpx":"19.170","nowv":"24.690","updownrate":"28.81","pingwei":"","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"*ST数码","stockcode":"000034","market":"1","innercode":"18.2000034","lastpx":"1.730","nowv":"2.010","updownrate":"16.18","pingwei":"","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"恺英网络","stockcode":"002517","market":"0","innercode":"125.002517","lastpx":"7.900","nowv":"9.100","updownrate":"15.19","pingwei":"","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"智微智能","stockcode":"002477","market":"0","innercode":"94.002477","lastpx":"4.480","nowv":"5.120","updownrate":"14.29","pingwei":"","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"开立医疗","stockcode":"300633","market":"0","innercode":"61437.300633","lastpx":"12.390","nowv":"14.130","updownrate":"14.05","pingwei":"1","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"金运激光","stockcode":"002444","market":"0","innercode":"66.002444","lastpx":"3.300","nowv":"3.730","updownrate":"13.03","pingwei":"","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"},{"stockname":"捷顺科技","stockcode":"002609","market":"0","innercode":"51.002609","lastpx":"12.400","nowv":"14.000","updownrate":"12.90","pingwei":"","weishu":"-","curvol":"0","Extype":"0","delay":"01#4:15PM-"}]
     */

    @SerializedName(value = "extype", alternate = {"Extype"})
    private int extype;
    /**
     * If one object carries both "list" and "List", Gson keeps the one it reads last.
     */
    @SerializedName(value = "list", alternate = {"List"})
    private List<MarketStock> list;

    public int getExtype() {
        return extype;
    }

    /**
     * Null when neither "list" nor "List" is present.
     */
    public List<MarketStock> getList() {
        return list;
    }

    public void setExtype(int extype) {
        this.extype = extype;
    }

    public void setList(List<MarketStock> list) {
        this.list = list;
    }

}
