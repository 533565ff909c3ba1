/*
 * Holds a stock list reply read by Gson: an update value plus two ListBean arrays, taken from the
 * JSON keys "list" and "lists" and exposed as recentList and hotList. The fields are public and
 * have no accessors, so callers read and write them directly. Every value, prices and rates
 * included, stays a string as sent.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TradeForeignData {

    @SerializedName("update")
    public String update ;
    /**
     * The Java names differ from the keys. Renaming a field is harmless, but changing an
     * annotation string would leave that list null.
     */
    @SerializedName("list")
    public ArrayList<ListBean> recentList ;
    @SerializedName("lists")
    public ArrayList<ListBean> hotList ;

    public static class ListBean{
        @SerializedName("innercode")
        public String innercode ;
        @SerializedName("introinfo")
        public String introinfo ;
        @SerializedName("industry")
        public String industry ;
        @SerializedName("stockcode")
        public String stockcode ;
        @SerializedName("market")
        public String market ;
        @SerializedName("update")
        public String update ;
        @SerializedName("symbol")
        public String symbol ;
        @SerializedName("stockname")
        public String stockname ;
        @SerializedName("nowprice")
        public String nowprice ;
        @SerializedName("nowv")
        public String nowv ;
        @SerializedName("updown")
        public String updown ;
        @SerializedName("updownrate")
        public String updownrate ;
        @SerializedName("updownrateshow")
        public String updownrateshow ;
        @SerializedName("rangupdownrate")
        public String rangupdownrate ;
        @SerializedName("rangtitle")
        public String rangtitle ;
        @SerializedName("shortrecreason")
        public String shortrecreason ;
        @SerializedName("longrecreason")
        public String longrecreason ;
        @SerializedName("seltype")
        public String seltype ;
        @SerializedName("selid")
        public String selid ;
        public String topUrl;
    }
}
