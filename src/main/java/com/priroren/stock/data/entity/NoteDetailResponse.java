/*
 * Maps a JSON detail response onto a mutable bean through Gson, with a getter and setter per
 * field. Most keys are capitalized and bound by @SerializedName, often to a differently named
 * field such as TimePercent to processPercent, so searching the payload by field name can miss
 * them. result, message, code, dynamicType, userIcons, isFirst, isLast and historyData carry no
 * annotation and bind by their own names under Gson's default naming. Several sections arrive as
 * lists of the nested KeyValueData pairs, and historyData nests a NoteAdjustPositionData.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteDetailResponse {


    /**
     * There are three button-text keys: BtnText here, and GoBtnText and LittleBtnText below; each
     * is a separate String, and nothing in this class chooses among them.
     */
    @SerializedName("BtnText")
    private String btnText;
    @SerializedName("Description")
    private String description;
    /**
     * Unannotated, so it reads the lowercase key result while its neighbours use capitalized keys;
     * renaming this field changes the key it binds to.
     */
    private int result;
    @SerializedName("YieldInfo")
    private String yieldInfo;
    /**
     * State and PlanState below are separate int keys, both defaulting to 0 when absent, so a
     * missing value looks the same as 0.
     */
    @SerializedName("State")
    private int state;
    @SerializedName("StateInfo")
    private String stateInfo;
    @SerializedName("StateName")
    private String stateName;
    /**
     * Gson reads fields directly, so the key IsShow fills this field even though the accessors are
     * named isShow and setShow; when the key is absent it stays false.
     */
    @SerializedName("IsShow")
    private boolean isShow;
    @SerializedName("StockMarket")
    private String stockMarket;
    @SerializedName("StockCode")
    private String stockCode;
    @SerializedName("StockName")
    private String stockName;
    @SerializedName("InnerCode")
    private String innerCode;
    /**
     * DelegateInfo, NewDelegateID and DelegateID are three independent strings; none is derived
     * from another here.
     */
    @SerializedName("DelegateInfo")
    private String delegateInfo;
    @SerializedName("NewDelegateID")
    private String newDelegateID;
    @SerializedName("UserID")
    private String userID;
    private String dynamicType;
    @SerializedName("ImgUrl")
    private String imgUrl;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserLogoUrl")
    private String userLogoUrl;
    /**
     * Unannotated list of boxed Integers; it is null when the key is missing, and an element can
     * be null if the JSON array holds one.
     */
    private List<Integer> userIcons;
    @SerializedName("Yield")
    private String yield;
    /**
     * Key and field name differ, so look for TimePercent in the payload. It is a String, so any
     * percentage arithmetic needs parsing first.
     */
    @SerializedName("TimePercent")
    private String processPercent;// 进度
    @SerializedName("URL")
    private String introduceUrl;
    /**
     * Both flags are unannotated, so Gson matches the keys isFirst and isLast by field name; the
     * setters setFirst and setLast play no part in that mapping.
     */
    private boolean isFirst;
    private boolean isLast;
    @SerializedName("GoBtnText")
    private String goBtnText; // 购买按钮的文字
    @SerializedName("LittleBtnText")
    private String littleBtnText;
    @SerializedName("TipText")
    private String tipText;
    @SerializedName("CourseID")
    private String courseID;
    @SerializedName("CourseType")
    private String courseType;
    @SerializedName("CourseTypeName")
    private String courseName;//课程的名字
    /**
     * Slogan fills geniusDesc, CourseTypeName fills courseName and URL fills introduceUrl, so
     * these field names do not match their JSON keys.
     */
    @SerializedName("Slogan")
    private String geniusDesc;
    /**
     * These four lists share the KeyValueData shape but come from different keys (PlanData,
     * PlanStaData, TradeListInfo and PlanNow), and each stays null when its key is absent.
     */
    @SerializedName("PlanData")
    private List<KeyValueData> noteData;  // 锦囊的数据
    @SerializedName("PlanStaData")
    private List<KeyValueData> geniusNoteData;  // 行情专家和牛仔 锦囊的数据
    @SerializedName("TradeListInfo")
    private List<KeyValueData> noteDetail;  // 锦囊详情
    @SerializedName("PlanName")
    private String planName;
    /**
     * Nested object mapped by its own type; null when CourseData is absent.
     */
    @SerializedName("CourseData")
    private NoteCourseData courseData;
    @SerializedName("PlanNow")
    private List<KeyValueData> currentData;
    @SerializedName("PlanState")
    private int planState;
    /**
     * Unannotated and nested, so it binds the lowercase key historyData, and its contents follow
     * NoteAdjustPositionData's own mappings.
     */
    private NoteAdjustPositionData historyData;
    /**
     * message and code use lowercase keys; code is an int here and defaults to 0 when the key is
     * absent.
     */
    private String message;
    private int code;
    @SerializedName("DelegateID")
    private String delegateID;

    public String getBtnText() {
        return btnText;
    }

    public int getCode() {
        return code;
    }

    public NoteCourseData getCourseData() {
        return courseData;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public List<KeyValueData> getCurrentData() {
        return currentData;
    }

    public String getDelegateID() {
        return delegateID;
    }

    public String getDelegateInfo() {
        return delegateInfo;
    }

    public String getDescription() {
        return description;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public String getGeniusDesc() {
        return geniusDesc;
    }

    public List<KeyValueData> getGeniusNoteData() {
        return geniusNoteData;
    }

    public String getGoBtnText() {
        return goBtnText;
    }

    public NoteAdjustPositionData getHistoryData() {
        return historyData;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public String getLittleBtnText() {
        return littleBtnText;
    }

    public String getMessage() {
        return message;
    }

    public String getNewDelegateID() {
        return newDelegateID;
    }

    public List<KeyValueData> getNoteData() {
        return noteData;
    }

    public List<KeyValueData> getNoteDetail() {
        return noteDetail;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPlanState() {
        return planState;
    }

    public String getProcessPercent() {
        return processPercent;
    }

    public int getResult() {
        return result;
    }

    public int getState() {
        return state;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTipText() {
        return tipText;
    }

    public String getUserID() {
        return userID;
    }

    public List<Integer> getUserIcons() {
        return userIcons;
    }

    public String getUserLogoUrl() {
        return userLogoUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getYield() {
        return yield;
    }

    public String getYieldInfo() {
        return yieldInfo;
    }

    /**
     * Returns the raw flag, which is false both when the key was false and when it was missing.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseData(NoteCourseData courseData) {
        this.courseData = courseData;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCurrentData(List<KeyValueData> currentData) {
        this.currentData = currentData;
    }

    public void setDelegateID(String delegateID) {
        this.delegateID = delegateID;
    }

    public void setDelegateInfo(String delegateInfo) {
        this.delegateInfo = delegateInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    /**
     * Named setFirst rather than setIsFirst, but it writes the same field that Gson fills from the
     * isFirst key.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGeniusDesc(String geniusDesc) {
        this.geniusDesc = geniusDesc;
    }

    public void setGeniusNoteData(List<KeyValueData> geniusNoteData) {
        this.geniusNoteData = geniusNoteData;
    }

    public void setGoBtnText(String goBtnText) {
        this.goBtnText = goBtnText;
    }

    public void setHistoryData(NoteAdjustPositionData historyData) {
        this.historyData = historyData;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLittleBtnText(String littleBtnText) {
        this.littleBtnText = littleBtnText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewDelegateID(String newDelegateID) {
        this.newDelegateID = newDelegateID;
    }

    public void setNoteData(List<KeyValueData> noteData) {
        this.noteData = noteData;
    }

    public void setNoteDetail(List<KeyValueData> noteDetail) {
        this.noteDetail = noteDetail;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public void setProcessPercent(String processPercent) {
        this.processPercent = processPercent;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserIcons(List<Integer> userIcons) {
        this.userIcons = userIcons;
    }

    public void setUserLogoUrl(String userLogoUrl) {
        this.userLogoUrl = userLogoUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public void setYieldInfo(String yieldInfo) {
        this.yieldInfo = yieldInfo;
    }


    /**
     * One Key/Value pair as it appears in the list-valued keys above; both parts are Strings, so
     * any value is held as text.
     */
    public class KeyValueData{
        /**
         * Both parts bind to capitalized names, and an absent one stays null.
         */
        @SerializedName("Key")
        private String key;
        @SerializedName("Value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
