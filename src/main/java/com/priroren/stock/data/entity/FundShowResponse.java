/*
 * Models the fund home screen reply. It holds login and account flags, then a rolling list,
 * banners, four FundSimpleData cards, a group block, a hot block, themes, a selection block and a
 * FundItemData block. FundSimpleData is one shared shape reused by customData, xjb, increaseFund
 * and bottom, so any field absent from a card's JSON stays null. The two nested types have getters
 * only, so their private fields can be filled only by reflection, as Gson does. The outer class
 * has a getter and a setter for every field.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 基金首页返回资料
 */
public class FundShowResponse extends FundBaseResponse {

    /**
     * The login, authentication and test flags are strings, so checks compare text. An absent key
     * leaves null rather than false.
     */
    private String isLogin;        //是否登录
    private String accountID;       //交易账号
    private String isAuthentication;   //是否开户
    private String testurl;
    private String isrisktest;      //是否风险测评
    private String isAnswer;
    /**
     * Gson reads the key data into topDataList. bannerUrl is a list of ADLinkData, not a single
     * URL, and is read from the key bannerUrl.
     */
    @SerializedName("data")
    private List<ADLinkData> topDataList;        //滚动数据
    private List<ADLinkData> bannerUrl;          //横幅数据数组

    /**
     * customData, xjb, increaseFund and bottom share the FundSimpleData type, so a change to that
     * class affects all four blocks.
     */
    private FundSimpleData customData;
    private FundSimpleData xjb;         //现金宝
    private FundSimpleData increaseFund;
    private FundSimpleData bottom;          //底部推广信息
    private FundGoupData combinationData;    //基金组合数据

    private FundHotData hotData;             //热门主题
    private List<FundTopicData> themeList;          //主题数组
    private FundSelectData fofsDataSel;      //精选专区
    private FundItemData fund;                //基金数据


    /**
     * A non-static inner class, so each instance belongs to an enclosing FundShowResponse.
     * Creating one outside this class needs an outer instance, as in response.new
     * FundSimpleData().
     */
    public class FundSimpleData {
        private String accountID;   //交易账号
        private String icon;        //图标
        private String title;       //标题
        private String subname;     //副名
        private String text;        //描述
        /**
         * tags and dic are lists of plain strings, kept in the order the reply gives them.
         */
        private List<String> tags;      //标签
        private String btnSave;
        private String tipUrl;
        private String name;                //名字
        private String info;                //介绍
        private List<FundTopicData> typelist;   //主题类型
        private String date;                //时间
        private String tips;                //提示文字
        private String isAuthentication;    //是否开户
        private String status;              //状态
        private List<FundRankingData> list;     //收益数据列表
        private String middleImgUrl;    //中间图标
        private String leftImgUrl;      //左侧图标
        private String rightImgUrl;     //右侧图标

        private String btnText;

        /**
         * yield is text and must be parsed before any sorting or arithmetic.
         */
        private String yield;              //收益率
        /**
         * h5url, url and targetType are separate fields, and this class does not choose between
         * them.
         */
        private String h5url;              //h5跳转url
        private String url;                //跳转url
        private String targetType;         //跳转目标
        private List<String> dic;

        private String tel;                 //电话

        /**
         * Getters return the stored references directly, so a list such as tags can be changed by
         * a caller and the change shows here.
         */
        public String getAccountID() {
            return accountID;
        }

        public String getBtnSave() {
            return btnSave;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getDate() {
            return date;
        }

        public List<String> getDic() {
            return dic;
        }

        public String getH5url() {
            return h5url;
        }

        public String getIcon() {
            return icon;
        }

        public String getInfo() {
            return info;
        }

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public String getLeftImgUrl() {
            return leftImgUrl;
        }

        public List<FundRankingData> getList() {
            return list;
        }

        public String getMiddleImgUrl() {
            return middleImgUrl;
        }

        public String getName() {
            return name;
        }

        public String getRightImgUrl() {
            return rightImgUrl;
        }

        public String getStatus() {
            return status;
        }

        public String getSubname() {
            return subname;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getTel() {
            return tel;
        }

        public String getText() {
            return text;
        }

        public String getTipUrl() {
            return tipUrl;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public List<FundTopicData> getTypelist() {
            return typelist;
        }

        public String getUrl() {
            return url;
        }

        public String getYield() {
            return yield;
        }
    }

    /**
     * Also a non-static inner class with getters only. Its lists stay null when their keys are
     * absent from the reply.
     */
    public class FundItemData {

        private String tips;
        private List<FundManagerData> ctypes;
        private List<FundRankingData> timedata;      //基金收益数据
        private List<FundTopicData> typelist;        //基金主题数组

        public List<FundManagerData> getCtypes() {
            return ctypes;
        }

        public List<FundRankingData> getTimedata() {
            return timedata;
        }

        public String getTips() {
            return tips;
        }

        public List<FundTopicData> getTypelist() {
            return typelist;
        }
    }

    /**
     * Outer getters and setters read and write fields directly, with no null checks and no copying
     * of lists.
     */
    public String getAccountID() {
        return accountID;
    }

    public List<ADLinkData> getBannerUrl() {
        return bannerUrl;
    }

    public FundSimpleData getBottom() {
        return bottom;
    }

    public FundGoupData getCombinationData() {
        return combinationData;
    }

    public FundSimpleData getCustomData() {
        return customData;
    }

    public FundSelectData getFofsDataSel() {
        return fofsDataSel;
    }

    public FundItemData getFund() {
        return fund;
    }

    public FundHotData getHotData() {
        return hotData;
    }

    public FundSimpleData getIncreaseFund() {
        return increaseFund;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getIsrisktest() {
        return isrisktest;
    }

    public String getTesturl() {
        return testurl;
    }

    public List<FundTopicData> getThemeList() {
        return themeList;
    }

    public List<ADLinkData> getTopDataList() {
        return topDataList;
    }

    public FundSimpleData getXjb() {
        return xjb;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setBannerUrl(List<ADLinkData> bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Takes an instance of the inner FundSimpleData, which can exist only with an enclosing
     * FundShowResponse.
     */
    public void setBottom(FundSimpleData bottom) {
        this.bottom = bottom;
    }

    public void setCombinationData(FundGoupData combinationData) {
        this.combinationData = combinationData;
    }

    public void setCustomData(FundSimpleData customData) {
        this.customData = customData;
    }

    public void setFofsDataSel(FundSelectData fofsDataSel) {
        this.fofsDataSel = fofsDataSel;
    }

    public void setFund(FundItemData fund) {
        this.fund = fund;
    }

    public void setHotData(FundHotData hotData) {
        this.hotData = hotData;
    }

    public void setIncreaseFund(FundSimpleData increaseFund) {
        this.increaseFund = increaseFund;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsrisktest(String isrisktest) {
        this.isrisktest = isrisktest;
    }

    public void setTesturl(String testurl) {
        this.testurl = testurl;
    }

    public void setThemeList(List<FundTopicData> themeList) {
        this.themeList = themeList;
    }

    public void setTopDataList(List<ADLinkData> topDataList) {
        this.topDataList = topDataList;
    }

    public void setXjb(FundSimpleData xjb) {
        this.xjb = xjb;
    }
}
