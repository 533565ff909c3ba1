/*
 * Carries the detail of one course as Gson reads it: text values and flags, two int fields, and
 * lists of nested records such as CoursePayDateData, CourseVirtualData, VideoEntity and related
 * CourseDetailResponse objects. @SerializedName maps several JSON keys onto differently named
 * fields, while the remaining fields are matched by their own names under Gson's default naming.
 * Every member is a direct getter or setter with no validation, so nulls and empty strings pass
 * through unchanged and callers must check them. Three non-static inner classes model agreement
 * entries, schedule items and description blocks.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.chatroom.model.entity.VideoEntity;

import java.util.List;

public class CourseDetailResponse {

    /**
     * result, code and message are strings, so comparisons need equals rather than ==, and a
     * missing key leaves each null rather than a default.
     */
    private String result;
    private String code;
    private String message;
    private String courseid;
    private String coursename;
    private String logourl;
    private String userlogo;
    private String username;
    private String userintro;
    private String inshort;
    private String followcount;
    private String buycount;
    /**
     * liveswitch is one of only two int fields here; a missing key leaves it 0, which can't be
     * told apart from a key explicitly set to 0.
     */
    private int liveswitch;
    private String liveid;
    private String btntext;
    private String hdurl;
    private String vplaycount;
    private String tag;
    private String coursetime;
    private String price;
    private String discount;
    private String totalcount;
    private String showvaltime;
    private String purchasecycle;
    private String nextshowtime;
    //  隐私政策
    @SerializedName("newagreementtext")
    private String agreementtext;
    /**
     * agreementurl is matched by its own name, unlike agreementtext above, which only the
     * newagreementtext key fills.
     */
    private String agreementurl;
    /**
     * issub, hasbuy, hasother, hasvdays and hasvalidcash are kept as strings; compare them with
     * equals and treat null as the key being absent.
     */
    private String issub;
    private String feetype;
    private String userid;
    /**
     * Primitive int like liveswitch: it reads 0 both when the key is absent and when it is sent as
     * 0.
     */
    private int istrainningrel;
    /**
     * 小播入口
     */
    private String liveurl;

    private String hasvalidcash;

    /**
     * validtime, orderdate and the other time-like fields such as coursetime and nextshowtime are
     * plain strings; no parsing or time-zone handling happens here.
     */
    private String validtime;
    private String orderdate;
    private String action;
    private String btnstatus;
    //描述出现在协议后
    private  String paydesc;

    //标签
    private String tagcontent;

    private String hxstrategy;
    //课程标签
    private String hxtagcontent;
    /**
     * 特权入口
     */
    private String privilege;
    /**
     * 客服电话
     */
    private String clmobile;
    private String hasother;
    private String hasvdays;
    /**
     * Every list field is null, not empty, when its key is missing, so iterate only after a null
     * check.
     */
    private List<CourseAgreementData> courseagreementData;
    private List<PayWayData> choosepay;

    /**
     * Placed ahead of the courseDataList field it writes; Java lets methods use fields declared
     * further down, so member order changes neither behaviour nor Gson mapping.
     */
    public void setCourseDataList(List<CourseInfo> courseDataList) {
        this.courseDataList = courseDataList;
    }

    /**
     * Filled from the courseData key; the name courseDataList never appears in JSON, and Gson
     * writes courseData when serialising.
     */
    @SerializedName("courseData")
    private List<CourseInfo> courseDataList;
    /**
     * 图片列表
     */
    @SerializedName("picdesData")
    private List<CourseDesc> descImgData;
    /**
     * 图文简介
     */
    private List<CourseDesc> courseintroData;
    /**
     * 最新直播数据列表
     */
    @SerializedName("coursevideoData")
    private List<VideoEntity> videoList;
    /**
     * 讲堂列表
     */
    private List<LiveData.Data> liveData;
    private String showlongtext;
    /**
     * 点读数据
     */
    @SerializedName("planlistitem")
    private List<NoteList.PlanListDataBean> noteList;
    /**
     * Each entry is a CoursePayDateData, whose date field is read from a purchasecycle key, the
     * same key name this class reads into its own top-level purchasecycle field.
     */
    private List<CoursePayDateData> coursepriceData;
    private List<CourseTqData> tqData;
    private List<CourseSchedule> courseplanData;

    private String salesdesc;
    private String hasbuy;

    /**
     * The key starts with a capital V while the field is spelled virturalData; Gson matches keys
     * case-sensitively, so a lowercase virtualData key leaves this list null.
     */
    @SerializedName("VirtualData")
    private List<CourseVirtualData> virturalData;


    /**
     * Each related course is parsed as a full CourseDetailResponse, so entries may carry their own
     * lists, including another relcourseData level.
     */
    private List<CourseDetailResponse> relcourseData;

    /**
     * Returns the list read from the planlistitem key; noteList itself is not a JSON key.
     */
    public List<NoteList.PlanListDataBean> getNoteList() {
        return noteList;
    }

    public void setNoteList(List<NoteList.PlanListDataBean> noteList) {
        this.noteList = noteList;
    }

    public String getSalesdesc() {
        return salesdesc;
    }

    public void setSalesdesc(String salesdesc) {
        this.salesdesc = salesdesc;
    }

    public String getHasbuy() {
        return hasbuy;
    }

    public void setHasbuy(String hasbuy) {
        this.hasbuy = hasbuy;
    }

    public String getShowvaltime() {
        return showvaltime;
    }

    public void setShowvaltime(String showvaltime) {
        this.showvaltime = showvaltime;
    }

    public String getPurchasecycle() {
        return purchasecycle;
    }

    public void setPurchasecycle(String purchasecycle) {
        this.purchasecycle = purchasecycle;
    }

    public String getNextshowtime() {
        return nextshowtime;
    }

    public void setNextshowtime(String nextshowtime) {
        this.nextshowtime = nextshowtime;
    }

    public String getAgreementurl() {
        return agreementurl;
    }

    public void setAgreementurl(String agreementurl) {
        this.agreementurl = agreementurl;
    }

    /**
     * Returns text read from the newagreementtext key; a JSON key named agreementtext does not
     * reach this field.
     */
    public String getAgreementtext() {
        return agreementtext;
    }

    public void setAgreementtext(String agreementtext) {
        this.agreementtext = agreementtext;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFeetype() {
        return feetype;
    }

    public void setFeetype(String feetype) {
        this.feetype = feetype;
    }

    public String getIssub() {
        return issub;
    }

    public void setIssub(String issub) {
        this.issub = issub;
    }

    public String getValidtime() {
        return validtime;
    }

    public void setValidtime(String validtime) {
        this.validtime = validtime;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getLiveurl() {
        return liveurl;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
    }

    public int getIstrainningrel() {
        return istrainningrel;
    }

    public void setIstrainningrel(int istrainningrel) {
        this.istrainningrel = istrainningrel;
    }

    /**
     * Top-level tagcontent; each CoursePayDateData entry carries its own tagcontent, and nothing
     * here keeps the two in step.
     */
    public  String getTagcontent() {
        return tagcontent;
    }

    public  void setTagcontent(String tagcontent) {
        this.tagcontent = tagcontent;
    }

    public String getHxstrategy() {
        return hxstrategy;
    }

    public void setHxstrategy(String hxstrategy) {
        this.hxstrategy = hxstrategy;
    }

    public  String getHxtagcontent() {
        return hxtagcontent;
    }

    public  void setHxtagcontent(String hxtagcontent) {
        this.hxtagcontent = hxtagcontent;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getHasvalidcash() {
        return hasvalidcash;
    }

    public void setHasvalidcash(String hasvalidcash) {
        this.hasvalidcash = hasvalidcash;
    }

    public String getClmobile() {
        return clmobile;
    }

    public void setClmobile(String clmobile) {
        this.clmobile = clmobile;
    }

    public String getHasother() {
        return hasother;
    }

    public void setHasother(String hasother) {
        this.hasother = hasother;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBtnstatus() {
        return btnstatus;
    }

    public void setBtnstatus(String btnstatus) {
        this.btnstatus = btnstatus;
    }

    public String getPaydesc() {
        return paydesc;
    }

    public void setPaydesc(String paydesc) {
        this.paydesc = paydesc;
    }

    /**
     * actualpay is declared after its accessors and carries no annotation, so it is read from an
     * actualpay key; declaration order doesn't matter to Gson.
     */
    public String getActualpay() {
        return actualpay;
    }

    public void setActualpay(String actualpay) {
        this.actualpay = actualpay;
    }

    private String actualpay;


    public String getHasvdays() {
        return hasvdays;
    }

    public void setHasvdays(String hasvdays) {
        this.hasvdays = hasvdays;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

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

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    /**
     * Same pattern as actualpay: the intro field sits below its accessors and maps from an intro
     * key.
     */
    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    private String intro;

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserintro() {
        return userintro;
    }

    public void setUserintro(String userintro) {
        this.userintro = userintro;
    }

    public String getInshort() {
        return inshort;
    }

    public void setInshort(String inshort) {
        this.inshort = inshort;
    }

    /**
     * Counts arrive as strings: Integer.parseInt("120") gives 120, while null, blank or
     * non-numeric text throws NumberFormatException, so guard before parsing.
     */
    public String getFollowcount() {
        return followcount;
    }

    public void setFollowcount(String followcount) {
        this.followcount = followcount;
    }

    public String getBuycount() {
        return buycount;
    }

    public void setBuycount(String buycount) {
        this.buycount = buycount;
    }

    public int getLiveswitch() {
        return liveswitch;
    }

    public void setLiveswitch(int liveswitch) {
        this.liveswitch = liveswitch;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getBtntext() {
        return btntext;
    }

    public void setBtntext(String btntext) {
        this.btntext = btntext;
    }

    public String getHdurl() {
        return hdurl;
    }

    public void setHdurl(String hdurl) {
        this.hdurl = hdurl;
    }

    public String getVplaycount() {
        return vplaycount;
    }

    public void setVplaycount(String vplaycount) {
        this.vplaycount = vplaycount;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCoursetime() {
        return coursetime;
    }

    public void setCoursetime(String coursetime) {
        this.coursetime = coursetime;
    }

    /**
     * Price and discount are text; for arithmetic, new BigDecimal("99.90") keeps the exact decimal
     * digits where a double might round, and null or blank input throws.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public List<PayWayData> getChoosepay() {
        return choosepay;
    }

    public void setChoosepay(List<PayWayData> choosepay) {
        this.choosepay = choosepay;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object; the other list getters behave the same way.
     */
    public List<CourseInfo> getCourseDataList() {
        return courseDataList;
    }

    public List<CourseAgreementData> getCourseagreementData() {
        return courseagreementData;
    }

    public void setCourseagreementData(List<CourseAgreementData> courseagreementData) {
        this.courseagreementData = courseagreementData;
    }

    public List<CoursePayDateData> getCoursepriceData() {
        return coursepriceData;
    }

    public void setCoursepriceData(List<CoursePayDateData> coursepriceData) {
        this.coursepriceData = coursepriceData;
    }

    public List<CourseVirtualData> getVirturalData() {
        return virturalData;
    }

    public void setVirturalData(List<CourseVirtualData> virturalData) {
        this.virturalData = virturalData;
    }

    public List<CourseDetailResponse> getRelcourseData() {
        return relcourseData;
    }

    public void setRelcourseData(List<CourseDetailResponse> relcourseData) {
        this.relcourseData = relcourseData;
    }

    /**
     * Backed by the picdesData key; it and getCourseintroData both hold CourseDesc items but come
     * from different keys, so either may be filled while the other is null.
     */
    public List<CourseDesc> getDescImgData() {
        return descImgData;
    }

    public void setDescImgData(List<CourseDesc> descImgData) {
        this.descImgData = descImgData;
    }

    public List<CourseDesc> getCourseintroData() {
        return courseintroData;
    }

    public void setCourseintroData(List<CourseDesc> courseintroData) {
        this.courseintroData = courseintroData;
    }

    /**
     * Read from the coursevideoData key into VideoEntity objects from the chatroom model package.
     */
    public List<VideoEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoEntity> videoList) {
        this.videoList = videoList;
    }

    /**
     * liveData is matched by its own name and holds LiveData.Data items; null when the key is
     * absent.
     */
    public List<LiveData.Data> getLiveData() {
        return liveData;
    }

    public void setLiveData(List<LiveData.Data> liveData) {
        this.liveData = liveData;
    }

    public String getShowlongtext() {
        return showlongtext;
    }

    public void setShowlongtext(String showlongtext) {
        this.showlongtext = showlongtext;
    }

    /**
     * tqData and courseplanData are matched by their own names; CourseSchedule is the inner class
     * defined below.
     */
    public List<CourseTqData> getTqData() {
        return tqData;
    }

    public void setTqData(List<CourseTqData> tqData) {
        this.tqData = tqData;
    }

    public List<CourseSchedule> getCourseplanData() {
        return courseplanData;
    }

    public void setCourseplanData(List<CourseSchedule> courseplanData) {
        this.courseplanData = courseplanData;
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing
     * CourseDetailResponse, so code outside needs an existing outer object, as in outer.new
     * CourseAgreementData(), to build one. start and length are strings, so any numeric use
     * requires parsing them first.
     */
    public class CourseAgreementData {

        String start;
        String length;
        String url;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Carries its own courseid, so an entry can be matched to a course without its enclosing
     * object; like the other inner classes it needs an outer instance to construct.
     */
    public class CourseSchedule {

        private String id;
        private String title;
        private String courseid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }
    }


    /**
     * Element type of both descImgData and courseintroData: a title, text content and url, each
     * null when its key is missing.
     */
    public class CourseDesc {

        private String title;
        private String content;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
