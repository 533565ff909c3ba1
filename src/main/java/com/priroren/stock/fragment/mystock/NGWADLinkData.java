/*
 * Gson-mapped data holder whose fields cover images, links, stock and fund identifiers, dialog
 * texts, time strings and layout sizes. The type nests in itself through dataList, adList and
 * attcontent, so one parsed response can form a tree of entries. Several fields accept alternate
 * JSON keys, so differently spelled payloads fill the same property. Equality and hashing look
 * only at the three display-content fields, and every instance reports the same item type to
 * multi-item list adapters.
 */
package com.priroren.stock.fragment.mystock;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.priroren.stock.data.entity.CommonData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NGWADLinkData extends CommonData implements Serializable, MultiItemEntity {

    private String matchID;
    /**
     * height and width are ints, so a payload without these keys leaves them at 0.
     */
    private int height;
    private String version;
    private String description;
    /**
     * Written as "displayContent" but read from "displayContent", "displaycontent" or "iconUrl".
     * When a payload carries more than one of these keys, Gson keeps the value it parses last.
     * This field takes part in equals and hashCode.
     */
    @SerializedName(value = "displayContent", alternate = {"displaycontent", "iconUrl"})
    private String displayContent;
    private String location;
    private String matchType;
    private String fundMainID;
    private String displayIcon;
    private String videoid;
    /**
     * Read from "displayType" or "displaytype". Because it is an int, a missing key leaves it at
     * 0.
     */
    @SerializedName(value = "displayType", alternate = {"displaytype"})
    private int displayType;
    private String h5url;
    private int width;
    /**
     * Has no annotation, so it maps to the literal JSON key "__type".
     */
    private String __type;
    /**
     * Read from "type" or "topType" into this one field.
     */
    @SerializedName(value = "type", alternate = {"topType"})
    private String type;
    private String img;
    /**
     * Held as strings, unlike the int height and width fields, and public so callers read them
     * directly rather than through accessors.
     */
    @SerializedName(value = "imgHeight")
    public String imgHeight;
    @SerializedName(value = "imgWidth")
    public String imgWidth;
    private String end;
    private String stockName;
    private String stockCode;
    private String mainID;
    private String fundID;
    private String activityState;

    /**
     * Nested entries of this same type under the JSON key "data". The field stays null when the
     * key is absent, because it has no initializer.
     */
    @SerializedName(value = "data")
    public List<NGWADLinkData> dataList;


    public boolean isListLastItem() {
        return isListLastItem;
    }

    public void setListLastItem(boolean listLastItem) {
        isListLastItem = listLastItem;
    }

    /**
     * Has no annotation and stays false unless code sets it or a payload carries an
     * "isListLastItem" key.
     */
    private boolean isListLastItem=false;

    public boolean isDkDialogInMyStock() {
        return isDkDialogInMyStock;
    }

    public void setDkDialogInMyStock(boolean dkDialogInMyStock) {
        isDkDialogInMyStock = dkDialogInMyStock;
    }

    /**
     * Starts at -1. Because Gson builds instances through the no-argument constructor, this
     * initializer runs, and -1 survives when no "dkFromType" key is present.
     */
    private  int dkFromType = -1;



    public int getDkFromType() {
        return dkFromType;
    }

    public void setDkFromType(int dkFromType) {
        this.dkFromType = dkFromType;
    }

    private boolean isDkDialogInMyStock=false;

    public int getNextLaunch() {
        return nextLaunch;
    }

    public void setNextLaunch(int nextLaunch) {
        this.nextLaunch = nextLaunch;
    }

    private int nextLaunch;
    /**
     * Written as "launchimage"; also read from "launchImage" or "LaunchImage".
     */
    @SerializedName(alternate = {"launchImage", "LaunchImage"}, value = "launchimage")
    private String launchimage;

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    private String innerCode;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * Start and end times are kept as raw strings, and nothing in this class parses or compares
     * them.
     */
    private String endTime;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public String getFundID() {
        return fundID;
    }

    public void setFundID(String fundID) {
        this.fundID = fundID;
    }

    public String getMainID() {
        return mainID;
    }

    public void setMainID(String mainID) {
        this.mainID = mainID;
    }

    public String getDisplayGif() {
        return displayGif;
    }

    public void setDisplayGif(String displayGif) {
        this.displayGif = displayGif;
    }

    private String displayGif;

    public String getMatchID() {
        return matchID;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getFundMainID() {
        return fundMainID;
    }

    public void setFundMainID(String fundMainID) {
        this.fundMainID = fundMainID;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String get__type() {
        return __type;
    }

    public void set__type(String __type) {
        this.__type = __type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Read from "title" or "dialogTitle".
     */
    @SerializedName(value = "title", alternate = {"dialogTitle"})
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private String url;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * The accessor's spelling differs from the field. The JSON key is "isClose", taken from the
     * field name.
     */
    public String getIsclose() {
        return isClose;
    }

    public void setIsclose(String isclose) {
        this.isClose = isclose;
    }

    /**
     * name and isClose have no annotation, so only the exact keys "name" and "isClose" fill them.
     */
    private String name;

    private String isClose;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    private String begin;

    public String getLaunchimage() {
        return launchimage;
    }

    public void setLaunchimage(String launchimage) {
        this.launchimage = launchimage;
    }

    public String getDisplayContentAndroidNight() {
        return displayContentAndroidNight;
    }

    public void setDisplayContentAndroidNight(String displayContentAndroidNight) {
        this.displayContentAndroidNight = displayContentAndroidNight;
    }

    /**
     * Has no alternates, so only the exact key "displayContentAndroidNight" fills it, and it is
     * left out of equals and hashCode.
     */
    private String displayContentAndroidNight;

    /**
     * Read from "displayContentAndroid", "displaycontentandroid" or "dialogImg". This is the
     * second field compared by equals.
     */
    @SerializedName(value = "displayContentAndroid", alternate = {"displaycontentandroid", "dialogImg"})
    private String displayContentAndroid;

    /**
     * Read from "displayContentIOS" or "displaycontentios". This is the third and last field
     * compared by equals.
     */
    @SerializedName(value = "displayContentIOS", alternate = "displaycontentios")
    private String displayContentIOS;

    public String getDisplayContentAndroid() {
        return displayContentAndroid;
    }

    public void setDisplayContentAndroid(String displayContentAndroid) {
        this.displayContentAndroid = displayContentAndroid;
    }

    public String getDisplayContentIOS() {
        return displayContentIOS;
    }

    public void setDisplayContentIOS(String displayContentIOS) {
        this.displayContentIOS = displayContentIOS;
    }

    public NGWADLinkData getAttcontent() {
        return attcontent;
    }

    public void setAttcontent(NGWADLinkData attcontent) {
        this.attcontent = attcontent;
    }

    /**
     * A single nested entry of the same type, which can carry its own dataList, adList and
     * attcontent.
     */
    private NGWADLinkData attcontent;

    public String getDialogButton() {
        return dialogButton;
    }

    public void setDialogButton(String dialogButton) {
        this.dialogButton = dialogButton;
    }

    private String dialogButton;

    public String getDialogContent() {
        return dialogContent;
    }

    public void setDialogContent(String dialogContent) {
        this.dialogContent = dialogContent;
    }

    private String dialogContent;

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    private String market;
    private String liveid;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    private String userID;

    public String getCloseType() {
        return closeType;
    }

    public void setCloseType(String closeType) {
        this.closeType = closeType;
    }

    private String closeType;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String state;

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    private String videotype;

    public List<String> getSource() {
        return source;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    private List<String> source;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    /**
     * Only the key "productId" fills this field, so a payload spelling it "productID" leaves it
     * null.
     */
    @SerializedName(value = "productId")
    private String productID;

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    private String courseID;
    private String targetType;
    /**
     * An int, so it reads 0 when the payload has no "tabid" key.
     */
    private int tabid;

    public String getMobileSizeType() {
        return mobileSizeType;
    }

    public void setMobileSizeType(String mobileSizeType) {
        this.mobileSizeType = mobileSizeType;
    }

    private String mobileSizeType;

    public String getViewTimes() {
        return viewTimes;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    private String viewTimes;

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    private String dynamicType;

    /**
     * Gson uses this no-argument constructor, so the field initializers apply to parsed objects:
     * the empty adList, dkFromType of -1 and the two false flags.
     */
    public NGWADLinkData() {

    }


    public List<NGWADLinkData> getAdList() {
        return adList;
    }

    public void setAdList(List<NGWADLinkData> adList) {
        this.adList = adList;
    }

    /**
     * Child entries from the JSON key "itemlist". The list starts empty, so a payload without that
     * key still yields a non-null list.
     */
    @SerializedName(value = "itemlist")
    private List<NGWADLinkData> adList = new ArrayList<>();

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    /**
     * Written as "bannerID", but "bannerid", "bannerId", "activityID" and "activityId" also fill
     * it, so activity identifiers and banner identifiers land in the same field.
     */
    @SerializedName(alternate = {"bannerid", "bannerId", "activityID", "activityId"}, value = "bannerID")
    private String bannerID;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTabid() {
        return tabid;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    /**
     * Compares only displayContent, displayContentAndroid and displayContentIOS, null-safely, and
     * requires the exact same runtime class. Two entries with the same three images but a
     * different url, title or bannerID are therefore equal, and a set or a list lookup treats them
     * as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NGWADLinkData that = (NGWADLinkData) o;
        // Each clause returns false at the first mismatch, and two nulls count as equal.
        if (getDisplayContent() != null ? !getDisplayContent().equals(that.getDisplayContent()) : that.getDisplayContent() != null)
            return false;
        if (getDisplayContentAndroid() != null ? !getDisplayContentAndroid().equals(that.getDisplayContentAndroid()) : that.getDisplayContentAndroid() != null)
            return false;
        return getDisplayContentIOS() != null ? getDisplayContentIOS().equals(that.getDisplayContentIOS()) : that.getDisplayContentIOS() == null;
    }

    /**
     * Combines the same three fields as equals, counting a null as 0, so equal objects get equal
     * hashes. For example, displayContent and displayContentAndroid both null with
     * displayContentIOS "a" gives 31*(31*0+0)+97 = 97.
     */
    @Override
    public int hashCode() {
        int result = getDisplayContent() != null ? getDisplayContent().hashCode() : 0;
        result = 31 * result + (getDisplayContentAndroid() != null ? getDisplayContentAndroid().hashCode() : 0);
        result = 31 * result + (getDisplayContentIOS() != null ? getDisplayContentIOS().hashCode() : 0);
        return result;
    }

    /**
     * Joins the display fields, displayType, type, bannerID, tabid, title and url with commas. The
     * labels run straight into their values, so displayContentAndroid "x" prints as
     * "displayContentAndroidx".
     */
    @Override
    public String toString() {
        return displayContent + ",   displayContentAndroid" + getDisplayContentAndroid() + ",     displayContentIOS" + getDisplayContentIOS() + "," + displayType +
                "," + type + "," + bannerID + "," + tabid + "," + title + "," + url;
    }

    /**
     * Every instance reports item type -10, so a multi-item adapter sees all of them as one type.
     */
    @Override
    public int getItemType() {
        return -10;
    }
}
