/*
 * Holds one topic entry as a flat mutable object with several dozen fields. Gson's SerializedName
 * gives contentList, topNum, topId, topDownValue, imageList and titleList JSON keys that differ
 * from their Java names. Most list fields start as empty ArrayLists and topDownValue starts as an
 * empty string, so a fresh instance returns empty values rather than null for them. stockList, the
 * other string fields and the int fields start as null or 0. Each getter returns its field as
 * stored and each setter replaces one field, with no checks or copies; dynamicTypeArray has no
 * setter.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.ArrayList;
import java.util.List;

public class TopicData {

    /**
     * Fixed table of twenty type codes held as strings. The values skip 11 and 18, so a numeric
     * range such as 5 to 26 would not match this set. final only stops reassignment; the elements
     * can still be changed through getDynamicTypeArray.
     */
    private final String[] dynamicTypeArray = {"5", "6", "7", "8", "9", "10", "12", "13", "14", "15", "16", "17", "19", "20", "21", "22", "23", "24", "25", "26"};
    private String content;
    private String addTime;
    private String userID;
    private String forumID;
    private String sign;
    private String lastReplyTime;
    private String replyTime;
    private String deleteSign;
    private String title;
    /**
     * replyNum, downNum and mainReplyNum are strings, unlike the int topNum, so they need parsing
     * before any arithmetic or comparison.
     */
    private String replyNum;
    private String userName;
    private String declaration;
    private String niuren;
    private String sourceID;
    private String sourceUserID;
    private String sourceSign;
    private String sourceTitle;
    private String sourceUserName;
    /**
     * The JSON key for this list is contentFormat. Renaming the Java field leaves parsing
     * unchanged, while changing the annotation changes which key fills it.
     */
    @SerializedName("contentFormat")
    private List<TopicContentData> contentList = new ArrayList<TopicContentData>();
    private String downNum;
    /**
     * Filled from the likeNum key, not from a key named topNum. As an int it reads 0 when never
     * set, so a zero count and a missing one look the same.
     */
    @SerializedName("likeNum")
    private int topNum;
    /**
     * Filled from the id key, so code looking for an id value in this object must read getTopId.
     */
    @SerializedName("id")
    private String topId;
    private String sourceAddTime;
    private String sourceDeleteSign;
    private List<TopicReplyData> replyList = new ArrayList<TopicReplyData>();
    private String mainReplyNum;
    /**
     * Mapped from the like key and initialized to an empty string, so an instance whose value was
     * never replaced returns an empty string rather than null.
     */
    @SerializedName("like")
    private String topDownValue = "";
    private String sourceContent;
    /**
     * Filled from the imageFormat key and holds TopicContentData, the same element type as
     * contentList and titleList, so the same element handling applies to all three.
     */
    @SerializedName("imageFormat")
    private List<TopicContentData> imageList = new ArrayList<TopicContentData>();
    private String levelSign;
    private String userLogoUrl;
    private String sourceUserLogoUrl;
    /**
     * Null until setSizeData is called. The separate int imageSize has its own setter and is not
     * derived from this object, so the two are set independently.
     */
    private ImageSizeData sizeData;
    private int imageSize;
    private String topicType;
    private String dynamicType;
    /**
     * Filled from the titleFormat key. Like the other annotated lists it starts empty, so
     * iterating it right after construction needs no null check.
     */
    @SerializedName("titleFormat")
    private List<TopicContentData> titleList = new ArrayList<TopicContentData>();
    private List<TopicContentData> sourceImageList = new ArrayList<TopicContentData>();
    private List<UserData> likeList = new ArrayList<UserData>();
    private String listID;
    private String headImg;
    /**
     * timeType, favSign, showAll, dataTotalNum and position are ints with no initializer, so each
     * reads 0 until set.
     */
    private int timeType;
    private int favSign;
    private String liveUrl;
    private String liveid;
    private String courseID;
    private String planID;
    private int showAll;
    private String mainID;
    private String parentID;
    private String parentType;
    private int dataTotalNum;
    private int position;
    /**
     * Unlike the other list fields this one has no initializer, so it stays null until
     * setStockList is called.
     */
    private List<StockDataContext> stockList;
    private String videoid;
    private String mainUserID;
    private int totalPage;
    private String followerType;
    private String videotype;
    /**
     * Its accessors are getmAtUserID and setmAtUserID, keeping the lowercase m after get and set,
     * so anything that finds accessors by name must use that exact spelling.
     */
    private String mAtUserID;
    private String type;
    private String isHSGT;
    private String isForeign;
    private String isBuy;
    private String shareUrl;
    /**
     * Starts empty. Its accessors are getsContentList and setsContentList, with the lowercase s
     * kept after get and set.
     */
    private List<TopicContentData> sContentList = new ArrayList<TopicContentData>();
    private String firstAddTime;
    private String firstContent;
    private String firstMainId;
    private String firstReplyNum;
    private String firstTitle;
    private int curPage;
    /**
     * Starts empty. Its elements are boxed Integers and may be null, so unboxing one to int can
     * throw a NullPointerException.
     */
    private List<Integer> userIcons = new ArrayList<Integer>();

    /**
     * @return 返回 addTime
     */
    public String getAddTime() {
        return addTime;
    }

    /**
     * @return 返回 content
     */
    public String getContent() {
        return content;
    }

    /**
     * @return 返回 contentList
     */
    public List<TopicContentData> getContentList() {
        // Hands out the live list, so adding to the result changes this object's content list
        // directly.
        return contentList;
    }

    /**
     * @return 返回 courseID
     */
    public String getCourseID() {
        return courseID;
    }

    public int getCurPage() {
        return curPage;
    }

    /**
     * @return 返回 dataTotalNum
     */
    public int getDataTotalNum() {
        return dataTotalNum;
    }

    /**
     * @return 返回 declaration
     */
    public String getDeclaration() {
        return declaration;
    }

    /**
     * @return 返回 deleteSign
     */
    public String getDeleteSign() {
        return deleteSign;
    }

    /**
     * @return 返回 downNum
     */
    public String getDownNum() {
        return downNum;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    /**
     * Returns the array itself. Each instance builds its own array at construction, so writing an
     * element through the result changes the table for this instance only.
     */
    public String[] getDynamicTypeArray() {
        return dynamicTypeArray;
    }

    /**
     * @return 返回 favSign
     */
    public int getFavSign() {
        return favSign;
    }

    public String getFirstAddTime() {
        return firstAddTime;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public String getFirstMainId() {
        return firstMainId;
    }

    public String getFirstReplyNum() {
        return firstReplyNum;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public String getFollowerType() {
        return followerType;
    }

    /**
     * @return 返回 forumID
     */
    public String getForumID() {
        return forumID;
    }

    public String getHeadImg() {
        return headImg;
    }

    /**
     * @return 返回 imageList
     */
    public List<TopicContentData> getImageList() {
        return imageList;
    }

    /**
     * @return 返回 imageSize
     */
    public int getImageSize() {
        return imageSize;
    }

    /**
     * @return 返回 isBuy
     */
    public String getIsBuy() {
        return isBuy;
    }

    public String getIsForeign() {
        return isForeign;
    }

    public String getIsHSGT() {
        return isHSGT;
    }

    /**
     * @return 返回 lastReplyTime
     */
    public String getLastReplyTime() {
        return lastReplyTime;
    }

    /**
     * @return 返回 levelSign
     */
    public String getLevelSign() {
        return levelSign;
    }

    /**
     * @return 返回 likeList
     */
    public List<UserData> getLikeList() {
        // Returns the stored list without copying, so changes made by the caller show up in this
        // object.
        return likeList;
    }

    /**
     * @return 返回 listID
     */
    public String getListID() {
        return listID;
    }

    /**
     * @return 返回 liveUrl
     */
    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * @return 返回 liveid
     */
    public String getLiveid() {
        return liveid;
    }

    /**
     * @return 返回 mainID
     */
    public String getMainID() {
        return mainID;
    }

    /**
     * @return 返回 mainReplyNum
     */
    public String getMainReplyNum() {
        return mainReplyNum;
    }

    /**
     * @return 返回 mainUserID
     */
    public String getMainUserID() {
        return mainUserID;
    }

    /**
     * @return 返回 niuren
     */
    public String getNiuren() {
        return niuren;
    }

    /**
     * @return 返回 parentID
     */
    public String getParentID() {
        return parentID;
    }

    /**
     * @return 返回 parentType
     */
    public String getParentType() {
        return parentType;
    }

    public String getPlanID() {
        return planID;
    }

    public int getPosition() {
        return position;
    }

    /**
     * @return 返回 replyList
     */
    public List<TopicReplyData> getReplyList() {
        // Returns the live reply list, which starts empty and becomes whatever reference
        // setReplyList last stored, including null.
        return replyList;
    }

    /**
     * @return 返回 replyNum
     */
    public String getReplyNum() {
        return replyNum;
    }

    /**
     * @return 返回 replyTime
     */
    public String getReplyTime() {
        return replyTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getShowAll() {
        return showAll;
    }

    /**
     * @return 返回 sign
     */
    public String getSign() {
        return sign;
    }

    public ImageSizeData getSizeData() {
        return sizeData;
    }

    /**
     * @return 返回 sourceAddTime
     */
    public String getSourceAddTime() {
        return sourceAddTime;
    }

    /**
     * @return 返回 sourceContent
     */
    public String getSourceContent() {
        return sourceContent;
    }

    /**
     * @return 返回 sourceDeleteSign
     */
    public String getSourceDeleteSign() {
        return sourceDeleteSign;
    }

    /**
     * @return 返回 sourceID
     */
    public String getSourceID() {
        return sourceID;
    }

    /**
     * @return 返回 sourceImageList
     */
    public List<TopicContentData> getSourceImageList() {
        return sourceImageList;
    }

    /**
     * @return 返回 sourceSign
     */
    public String getSourceSign() {
        return sourceSign;
    }

    /**
     * @return 返回 sourceTitle
     */
    public String getSourceTitle() {
        return sourceTitle;
    }

    /**
     * @return 返回 sourceUserID
     */
    public String getSourceUserID() {
        return sourceUserID;
    }

    public String getSourceUserLogoUrl() {
        return sourceUserLogoUrl;
    }

    /**
     * @return 返回 sourceUserName
     */
    public String getSourceUserName() {
        return sourceUserName;
    }

    /**
     * Can return null, because the field has no initializer; iterate only after a null check.
     */
    public List<StockDataContext> getStockList() {
        return stockList;
    }

    /**
     * The lowercase s after get matches the field name sContentList; the result is the stored
     * list, not a copy.
     */
    public List<TopicContentData> getsContentList() {
        return sContentList;
    }


    public int getTimeType() {
        return timeType;
    }

    /**
     * @return 返回 title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return 返回 titleList
     */
    public List<TopicContentData> getTitleList() {
        return titleList;
    }

    /**
     * @return the topDownValue
     */
    public String getTopDownValue() {
        // Returns the empty-string default until setTopDownValue replaces it.
        return topDownValue;
    }

    /**
     * @return 返回 topId
     */
    public String getTopId() {
        // When parsed, the value read here comes from the id key, not from a key named topId.
        return topId;
    }


    /**
     * @return the topNum
     */
    public int getTopNum() {
        // When parsed, the value read here comes from the likeNum key; an unset count returns 0.
        return topNum;
    }

    public String getTopicType() {
        return topicType;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getType() {
        return type;
    }

    /**
     * @return 返回 userID
     */
    public String getUserID() {
        return userID;
    }

    /**
     * @return the userIcons
     */
    public List<Integer> getUserIcons() {
        // Returns the stored list, so callers reading an element must allow for null before
        // unboxing it.
        return userIcons;
    }

    /**
     * @return 返回 userLogoUrl
     */
    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    /**
     * @return 返回 userName
     */
    public String getUserName() {
        return userName;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getVideotype() {
        return videotype;
    }

    /**
     * @return 返回 mAtUserID
     */
    public String getmAtUserID() {
        // The lowercase m after get matches the field name mAtUserID; the method returns the
        // stored string unchanged.
        return mAtUserID;
    }

    /**
     * @param addTime 要设置的 addTime
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * @param content 要设置的 content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @param contentList 要设置的 contentList
     */
    public void setContentList(List<TopicContentData> contentList) {
        // Stores the given reference as is. Passing null replaces the empty default, and
        // getContentList then returns null.
        this.contentList = contentList;
    }

    /**
     * @param courseID 要设置的 courseID
     */
    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * @param dataTotalNum 要设置的 dataTotalNum
     */
    public void setDataTotalNum(int dataTotalNum) {
        this.dataTotalNum = dataTotalNum;
    }

    /**
     * @param declaration 要设置的 declaration
     */
    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    /**
     * @param deleteSign 要设置的 deleteSign
     */
    public void setDeleteSign(String deleteSign) {
        this.deleteSign = deleteSign;
    }

    /**
     * @param downNum 要设置的 downNum
     */
    public void setDownNum(String downNum) {
        this.downNum = downNum;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * @param favSign 要设置的 favSign
     */
    public void setFavSign(int favSign) {
        this.favSign = favSign;
    }

    public void setFirstAddTime(String firstAddTime) {
        this.firstAddTime = firstAddTime;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }

    public void setFirstMainId(String firstMainId) {
        this.firstMainId = firstMainId;
    }

    public void setFirstReplyNum(String firstReplyNum) {
        this.firstReplyNum = firstReplyNum;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public void setFollowerType(String followerType) {
        this.followerType = followerType;
    }

    /**
     * @param forumID 要设置的 forumID
     */
    public void setForumID(String forumID) {
        this.forumID = forumID;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * @param imageList 要设置的 imageList
     */
    public void setImageList(List<TopicContentData> imageList) {
        // Replaces the image list reference without copying, so later changes to the caller's list
        // also change this object.
        this.imageList = imageList;
    }

    /**
     * @param imageSize 要设置的 imageSize
     */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * @param isBuy 要设置的 isBuy
     */
    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsForeign(String isForeign) {
        this.isForeign = isForeign;
    }

    public void setIsHSGT(String isHSGT) {
        this.isHSGT = isHSGT;
    }

    /**
     * @param lastReplyTime 要设置的 lastReplyTime
     */
    public void setLastReplyTime(String lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }

    /**
     * @param levelSign 要设置的 levelSign
     */
    public void setLevelSign(String levelSign) {
        this.levelSign = levelSign;
    }

    /**
     * @param likeList 要设置的 likeList
     */
    public void setLikeList(List<UserData> likeList) {
        // Stores the caller's list directly, so this object and the caller share one list from
        // then on.
        this.likeList = likeList;
    }

    /**
     * @param listID 要设置的 listID
     */
    public void setListID(String listID) {
        this.listID = listID;
    }

    /**
     * @param liveUrl 要设置的 liveUrl
     */
    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    /**
     * @param liveid 要设置的 liveid
     */
    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    /**
     * @param mainID 要设置的 mainID
     */
    public void setMainID(String mainID) {
        this.mainID = mainID;
    }

    /**
     * @param mainReplyNum 要设置的 mainReplyNum
     */
    public void setMainReplyNum(String mainReplyNum) {
        this.mainReplyNum = mainReplyNum;
    }

    /**
     * @param mainUserID 要设置的 mainUserID
     */
    public void setMainUserID(String mainUserID) {
        this.mainUserID = mainUserID;
    }

    /**
     * @param niuren 要设置的 niuren
     */
    public void setNiuren(String niuren) {
        this.niuren = niuren;
    }

    /**
     * @param parentID 要设置的 parentID
     */
    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    /**
     * @param parentType 要设置的 parentType
     */
    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * @param replyList 要设置的 replyList
     */
    public void setReplyList(List<TopicReplyData> replyList) {
        // Passing null here removes the empty default, so later readers of getReplyList must
        // handle null.
        this.replyList = replyList;
    }

    /**
     * @param replyNum 要设置的 replyNum
     */
    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    /**
     * @param replyTime 要设置的 replyTime
     */
    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowAll(int showAll) {
        this.showAll = showAll;
    }

    /**
     * @param sign 要设置的 sign
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSizeData(ImageSizeData sizeData) {
        this.sizeData = sizeData;
    }

    /**
     * @param sourceAddTime 要设置的 sourceAddTime
     */
    public void setSourceAddTime(String sourceAddTime) {
        this.sourceAddTime = sourceAddTime;
    }

    /**
     * @param sourceContent 要设置的 sourceContent
     */
    public void setSourceContent(String sourceContent) {
        this.sourceContent = sourceContent;
    }

    /**
     * @param sourceDeleteSign 要设置的 sourceDeleteSign
     */
    public void setSourceDeleteSign(String sourceDeleteSign) {
        this.sourceDeleteSign = sourceDeleteSign;
    }

    /**
     * @param sourceID 要设置的 sourceID
     */
    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    /**
     * @param sourceImageList 要设置的 sourceImageList
     */
    public void setSourceImageList(List<TopicContentData> sourceImageList) {
        // Replaces the empty default for the source image list; the list passed in is shared, not
        // copied.
        this.sourceImageList = sourceImageList;
    }

    /**
     * @param sourceSign 要设置的 sourceSign
     */
    public void setSourceSign(String sourceSign) {
        this.sourceSign = sourceSign;
    }

    /**
     * @param sourceTitle 要设置的 sourceTitle
     */
    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    /**
     * @param sourceUserID 要设置的 sourceUserID
     */
    public void setSourceUserID(String sourceUserID) {
        this.sourceUserID = sourceUserID;
    }

    public void setSourceUserLogoUrl(String sourceUserLogoUrl) {
        this.sourceUserLogoUrl = sourceUserLogoUrl;
    }

    /**
     * @param sourceUserName 要设置的 sourceUserName
     */
    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
    }

    public void setStockList(List<StockDataContext> stockList) {
        // The only way stockList becomes non-null in this class; until it is called getStockList
        // returns null.
        this.stockList = stockList;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * @param title 要设置的 title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param titleList 要设置的 titleList
     */
    public void setTitleList(List<TopicContentData> titleList) {
        // Replaces the list that came from the titleFormat key; the new reference is kept as
        // given.
        this.titleList = titleList;
    }

    /**
     * @param topDownValue the topDownValue to set
     */
    public void setTopDownValue(String topDownValue) {
        // Accepts null, which replaces the empty-string default.
        this.topDownValue = topDownValue;
    }

    /**
     * @param topId 要设置的 topId
     */
    public void setTopId(String topId) {
        this.topId = topId;
    }

    /**
     * @param topNum the topNum to set
     */
    public void setTopNum(int topNum) {
        // Sets the same field that the likeNum key fills when parsed.
        this.topNum = topNum;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param userID 要设置的 userID
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * @param userIcons the userIcons to set
     */
    public void setUserIcons(List<Integer> userIcons) {
        // Stores the list as given; any null elements in it stay and can fail when unboxed.
        this.userIcons = userIcons;
    }

    /**
     * @param userLogoUrl 要设置的 userLogoUrl
     */
    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    /**
     * @param userName 要设置的 userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    /**
     * @param mAtUserID 要设置的 mAtUserID
     */
    public void setmAtUserID(String mAtUserID) {
        // The lowercase m after set matches the field name, so callers must use setmAtUserID.
        this.mAtUserID = mAtUserID;
    }

    public void setsContentList(List<TopicContentData> sContentList) {
        // Replaces the empty default; passing null makes getsContentList return null.
        this.sContentList = sContentList;
    }

}
