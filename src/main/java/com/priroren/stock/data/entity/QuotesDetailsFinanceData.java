package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QuotesDetailsFinanceData {


    /**
     * 资产负债表list数据
     */
    @SerializedName("debtList")
    public GroupBean debtList;

    /**
     * 现金流量表list数据
     */
    @SerializedName("cashList")
    public GroupBean cashList;

    /**
     * 利润表list数据
     */
    @SerializedName("profitList")
    public GroupBean profitList;



    /**
     * 营业收入list数据
     */
    @SerializedName("yysrList")
    public GroupBean yysrList;


    /**
     * 净利润list数据
     */
    @SerializedName("jlrList")
    public GroupBean jlrList;



    /**
     * 每股收益list数据
     */
    @SerializedName("mgjsyList")
    public GroupBean mgjsyList;


    /**
     * 每股现金流list数据
     */
    @SerializedName("mgxjlList")
    public GroupBean mgxjlList;



    @SerializedName("type")
    public int type;
    @SerializedName("subtype")
    public int subtype;
    @SerializedName("stockcode")
    public String stockcode;
    @SerializedName("stockname")
    public String stockname;
    @SerializedName("innercode")
    public String innercode;

    @SerializedName("list")
    public List<GroupBean> list;

   //以上 为正常的 财务信息 eps 等定义的为业绩预测

    @SerializedName("EPSlist")
    public GroupBean EPSlist;

    @SerializedName("SALESlist")
    public GroupBean SALESlist;

    @SerializedName("DIVlist")
    public GroupBean DIVlist;

    @SerializedName("CFPSlist")
    public GroupBean CFPSlist;

    private List<GroupBean> forcastList=new ArrayList<>();


  public static class GroupBean{
      @SerializedName("type")
      public int type;
      //模型界面title
      @SerializedName("title")
      public String title;
      //右侧 位置布局
      @SerializedName("newname")
      public String newname;

      @SerializedName("tablename")
      public String tablename;





      //单位
        @SerializedName("currency")
      public String currency;
      //绿色字体说明
        @SerializedName("tips")
      public String tips;
       //数据列表
        @SerializedName("list")
      public List<ListBean> list;
       //报告期
         @SerializedName("reportdate")
       public String reportdate;



  }


    public static class ListBean{
        @SerializedName("name")
        public String name;

        @SerializedName("date")
        public String date;

        @SerializedName("mean")
        public String mean;

       //绿色 字体说明
        @SerializedName("val")
        public String val;

        @SerializedName("actual")
        public String actual;
        //0 或者 1     是否显示背景颜色
        @SerializedName("showcolor")
        public int showcolor;



        //值
        @SerializedName("value")
        public float value;

        @SerializedName("value1")
        public float value1;
    }

    public List<GroupBean> getForcastList() {
        forcastList.clear();

        if (EPSlist!=null){
            if (EPSlist.list!=null&&EPSlist.list.size()>0){
                forcastList.add(EPSlist);
            }

        }


        if (SALESlist!=null){
            if (SALESlist.list!=null&&SALESlist.list.size()>0){
                forcastList.add(SALESlist);
            }
        }
        if (DIVlist!=null){
            if (DIVlist.list!=null&&DIVlist.list.size()>0){
                forcastList.add(DIVlist);
            }
        }
        if (CFPSlist!=null){
            if (CFPSlist.list!=null&&CFPSlist.list.size()>0){
                forcastList.add(CFPSlist);
            }
        }

        return forcastList;
    }
}
