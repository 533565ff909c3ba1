/*
 * Models a response carrying a code, a message and a list of banner or ad items, with each item's
 * fields held in ItemlistBean. All members are plain getters and setters with no checks. The code
 * stays a string, so status tests compare text, and the item list is null until set. Most item
 * fields are strings even where the sample in the item comment shows numbers or times, so callers
 * parse them where needed. userType is the one int field and reads 0 when absent.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class DiscoveryADSEntity {

    /**
     * Kept as a String, so status checks are text comparisons rather than int comparisons.
     */
    private String code;
    private String message;
    /**
     * Returned by reference from getItemlist, so changes made to the returned list show up here;
     * null when never set.
     */
    private List<ItemlistBean> itemlist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ItemlistBean> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ItemlistBean> itemlist) {
        this.itemlist = itemlist;
    }

    /**
     * One item: ids for banner, course, match, plate, theme, special and main records; type
     * fields; per-platform and shared display text; icon and link urls; a begin and end pair; a
     * stock code, name and inner code; and live and video ids.
     */
    public static class ItemlistBean {

        /**
         * bannerID : 2
         * displayContentIOS :
         * displayContentAndroid :
         * iconIOS :
         * courseID : 23
         * type : 0
         * market : 31
         * topType : 0
         * displayType : 21
         * title : 环保概念.
         * end : 09:00:03
         * matchID : 545
         * url :
         * plateID : 7
         * begin : 09:00:01
         * plateType : 1
         * themeID : 11
         * specialID : 10
         * stockCode : 600019
         * stockName : 宝钢股份
         * mainID : 9
         * innerCode : 1213478
         * userType : 1
         * displayContent : 周四收盘前查看，下周有惊喜！！！
         * matchType : 1
         * themeType : 1
         */

        private String bannerID;
        /**
         * Three display texts sit side by side, one for iOS, one for Android and one shared; this
         * class never picks between them, so the caller chooses which to show.
         */
        private String displayContentIOS;
        private String displayContentAndroid;
        private String iconIOS;
        private String courseID;
        private String type;
        private String market;
        private String topType;
        private String displayType;
        private String title;
        /**
         * end and begin are plain strings; the sample shows time-of-day values 09:00:01 and
         * 09:00:03, and nothing here parses or orders them.
         */
        private String end;
        private String matchID;
        /**
         * iconUrl, userID and h5Url are not in the sample above, so a payload may leave them null.
         */
        private String iconUrl;
        private String userID;
        private String url;
        private String plateID;
        private String begin;
        private String h5Url;
        private String themeID;
        private String specialID;
        /**
         * stockCode is text, so a code like 600019 keeps its exact digits; innerCode below is also
         * a String here, unlike the int innercode fields in DiscoverData.
         */
        private String stockCode;
        private String stockName;
        private String mainID;
        private String innerCode;
        /**
         * The only int field in the item; an absent value reads as 0, which cannot be told apart
         * from a sent 0.
         */
        private int userType;
        private String displayContent;
        private String matchType;
        private String themeType;
        private String plateType;

        /**
         * liveid and videoid are not in the sample above and stay null unless set.
         */
        private String liveid;
        private String videoid;

        public String getBannerID() {
            return bannerID;
        }

        public void setBannerID(String bannerID) {
            this.bannerID = bannerID;
        }

        public String getDisplayContentIOS() {
            return displayContentIOS;
        }

        public void setDisplayContentIOS(String displayContentIOS) {
            this.displayContentIOS = displayContentIOS;
        }

        public String getDisplayContentAndroid() {
            return displayContentAndroid;
        }

        public void setDisplayContentAndroid(String displayContentAndroid) {
            this.displayContentAndroid = displayContentAndroid;
        }

        public String getIconIOS() {
            return iconIOS;
        }

        public void setIconIOS(String iconIOS) {
            this.iconIOS = iconIOS;
        }

        public String getCourseID() {
            return courseID;
        }

        public void setCourseID(String courseID) {
            this.courseID = courseID;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getTopType() {
            return topType;
        }

        public void setTopType(String topType) {
            this.topType = topType;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getMatchID() {
            return matchID;
        }

        public void setMatchID(String matchID) {
            this.matchID = matchID;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPlateID() {
            return plateID;
        }

        public void setPlateID(String plateID) {
            this.plateID = plateID;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getThemeID() {
            return themeID;
        }

        public void setThemeID(String themeID) {
            this.themeID = themeID;
        }

        public String getSpecialID() {
            return specialID;
        }

        public void setSpecialID(String specialID) {
            this.specialID = specialID;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getMainID() {
            return mainID;
        }

        public void setMainID(String mainID) {
            this.mainID = mainID;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getDisplayContent() {
            return displayContent;
        }

        public void setDisplayContent(String displayContent) {
            this.displayContent = displayContent;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getThemeType() {
            return themeType;
        }

        public void setThemeType(String themeType) {
            this.themeType = themeType;
        }

        public String getPlateType() {
            return plateType;
        }

        public void setPlateType(String plateType) {
            this.plateType = plateType;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }
    }


}
