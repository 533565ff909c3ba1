/*
 * Groups profile, service-list, task and activity data into one root object made of plain mutable
 * holders, with nested static classes for each kind of entry. Every member is a private field with
 * a bare getter and setter and no validation, defaults or derived values, so readers see exactly
 * what was last written. Unset fields keep Java defaults: 0 for int, false for boolean, and null
 * for strings, lists, nested beans and Object fields, so readers must treat null and 0 as possibly
 * not provided. UserInfoBean alone implements MultiItemEntity, so it can sit in a multi-type list
 * of the BaseRecyclerViewAdapterHelper library, whose adapters call getItemType to pick a layout.
 * Lists and nested beans are stored and handed out by reference, with no copying, so a change made
 * through a getter's result changes the bean itself.
 */
package com.priroren.stock.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.ADLinkData;

import java.util.List;

/**
 * Has no explicit constructor, so it is created with the implicit no-argument one and filled
 * through setters; until then every field is null.
 */
public class MyTabBean {
    /**
     * Null until setUserInfo is called, so a chained read such as getUserInfo().getUserName()
     * needs a null check first.
     */
    private UserInfoBean userInfo;//个人信息

    /**
     * The only nested type tied to a library interface; its itemType field exists to back
     * getItemType, and the other fields are plain values.
     */
    public static class UserInfoBean implements MultiItemEntity {
        /**
         * Defaults to 0, so every instance reports view type 0 unless setItemType is called; rows
         * that need different layouts in the same adapter must be given distinct values.
         */
        private int itemType;
        private String userLogoUrl;
        private String userName;
        /**
         * Counts are ints, so a count that was never set reads as 0 and cannot be told apart from
         * a real zero.
         */
        private int followCount;
        private int giftCount;//赠送金
        private String giftUrl;
        /**
         * Gender and mobile are free text with no fixed set of values, so comparisons must use
         * equals rather than ==, which compares string identity.
         */
        private String gender;
        private String mobile;
        private String slogan;
        /*是否显示蓝钻图标和引导*/
        private boolean showBlue;

        /*港股点亮天数*/
        private int hkLv2Light;
        /*是否显示港股点亮天数和引导*/
        private int hkLv2Remain;
        /**
         * Free text kept next to the int fields hkLv2Light and hkLv2Remain; it is null unless set,
         * independent of those counters.
         */
        private String hkNotice;

        /*美股点亮天数*/
        private int usLv1Light;
        /*是否显示美股点亮天数和引导*/
        private int usLv1Remain;
        /**
         * Same shape as hkNotice, placed beside usLv1Light and usLv1Remain; null unless set.
         */
        private String usNotice;
        
        /**
         * Both identifiers are kept as strings, so leading zeros or non-numeric characters survive
         * unchanged.
         */
        private String userId;
        private String fundAccountId;
        /**
         * An int rather than a boolean, so checks compare against numbers, and an unset value
         * reads as 0.
         */
        private int isDeviceUser;
        /* 港股免佣点亮状态 */
        private int hkfreeLight;
        /* 是否继续显示港股免佣点亮状态 */
        private int hkfreeRemain;
        
        /* 美股免佣点亮状态 */
        private int usfreeLight;
        /* 是否继续显示美股免佣点亮状态 */
        private int usfreeRemain;
        
        /* 沪深免佣点亮状态 */
        private int shfreeLight;
        /* 是否继续显示沪深免佣点亮状态 */
        private int shfreeRemain;
        
        /*银地用户是否显示小蓝钻点亮*/
        private int buleLight;

        /*恒指全息-用户钻石 代表多久没有更新过*/
        private int userIntegral;
        /*恒指全息-用户钻石接口URL*/
        private String userIntegralUrl;

        /**
         * Returns the stored itemType unchanged; changing it after the item is shown changes which
         * layout the adapter picks on the next bind.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getFundAccountId() {
            return fundAccountId;
        }

        public void setFundAccountId(String fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public int getIsDeviceUser() {
            return isDeviceUser;
        }

        public void setIsDeviceUser(int isDeviceUser) {
            this.isDeviceUser = isDeviceUser;
        }

        /**
         * showBlue is the only boolean in this file, so its getter uses the is prefix; the other
         * on/off style values, such as buleLight and the Light/Remain pairs, are ints and need
         * numeric comparison.
         */
        public boolean isShowBlue() {
            return showBlue;
        }

        public void setShowBlue(boolean showBlue) {
            this.showBlue = showBlue;
        }

        /**
         * Uses the name buleLight as declared; any code that looks the value up by name must use
         * that exact spelling.
         */
        public int getBuleLight() {
            return buleLight;
        }

        public void setBuleLight(int buleLight) {
            this.buleLight = buleLight;
        }

        /**
         * The hk, us and sh free-commission values come as three parallel Light/Remain int pairs
         * of identical shape; adding a field to one pair without the others leaves them out of
         * step.
         */
        public int getHkfreeLight() {
            return hkfreeLight;
        }

        public void setHkfreeLight(int hkfreeLight) {
            this.hkfreeLight = hkfreeLight;
        }

        public int getHkfreeRemain() {
            return hkfreeRemain;
        }

        public void setHkfreeRemain(int hkfreeRemain) {
            this.hkfreeRemain = hkfreeRemain;
        }
        
        public int getUsfreeLight() {
            return usfreeLight;
        }

        public void setUsfreeLight(int usfreeLight) {
            this.usfreeLight = usfreeLight;
        }

        public int getUsfreeRemain() {
            return usfreeRemain;
        }

        public void setUsfreeRemain(int usfreeRemain) {
            this.usfreeRemain = usfreeRemain;
        }
        
        public int getShfreeLight() {
            return shfreeLight;
        }

        public void setShfreeLight(int shfreeLight) {
            this.shfreeLight = shfreeLight;
        }

        public int getShfreeRemain() {
            return shfreeRemain;
        }

        public void setShfreeRemain(int shfreeRemain) {
            this.shfreeRemain = shfreeRemain;
        }
        
        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * hkLv2Remain is an int even though its field comment describes a show flag, so callers
         * compare it to numbers; unset reads as 0.
         */
        public int getHkLv2Remain() {
            return hkLv2Remain;
        }

        public void setHkLv2Remain(int hkLv2Remain) {
            this.hkLv2Remain = hkLv2Remain;
        }

        public String getHkNotice() {
            return hkNotice;
        }

        public void setHkNotice(String hkNotice) {
            this.hkNotice = hkNotice;
        }

        public int getUsLv1Remain() {
            return usLv1Remain;
        }

        public void setUsLv1Remain(int usLv1Remain) {
            this.usLv1Remain = usLv1Remain;
        }

        public String getUsNotice() {
            return usNotice;
        }

        public void setUsNotice(String usNotice) {
            this.usNotice = usNotice;
        }

        public int getHkLv2Light() {
            return hkLv2Light;
        }

        public void setHkLv2Light(int hkLv2Light) {
            this.hkLv2Light = hkLv2Light;
        }

        public int getUsLv1Light() {
            return usLv1Light;
        }

        public void setUsLv1Light(int usLv1Light) {
            this.usLv1Light = usLv1Light;
        }

        /**
         * Stored as a plain int with no unit or range check here; an unset value reads as 0.
         */
        public int getUserIntegral() {
            return userIntegral;
        }

        public void setUserIntegral(int userIntegral) {
            this.userIntegral = userIntegral;
        }

        /**
         * Kept separate from userIntegral; either may be set without the other.
         */
        public String getUserIntegralUrl() {
            return userIntegralUrl;
        }

        public void setUserIntegralUrl(String userIntegralUrl) {
            this.userIntegralUrl = userIntegralUrl;
        }

        /**
         * Null when no logo was provided; callers that load an image from it must handle null.
         */
        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public void setUserLogoUrl(String userLogoUrl) {
            this.userLogoUrl = userLogoUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * An int, so an unset gift amount reads as 0 rather than missing.
         */
        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }
    }

    /**
     * Null until setBlueDiamondInfo is called; readers must check it before reading its title,
     * content or url.
     */
    private BlueDiamondInfoBean blueDiamondInfo;

    //蓝钻活动文案
    public static class BlueDiamondInfoBean {
        /**
         * The three strings are independent, so any of them may be null while the others are set.
         */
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

    /**
     * Both call-center strings sit on the root object, not on each ItemlistBean, and are null
     * unless set.
     */
    private String callCenterTitle;//咨询标题
    private String callCenterWeChat;
    /**
     * Kept as a String, so numeric use needs parsing, and a null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String section_count;
    /**
     * The setter stores the caller's list itself, so later changes to that list show up through
     * getItemlist; null until set.
     */
    private List<ItemlistBean> itemlist;//常用服务

    /**
     * One entry of the service list; it has no constructor or logic, and all display choices are
     * made by callers from these fields.
     */
    public static class ItemlistBean {
        private String title;
        private String type;
        private String iconurl;
        private String content;
        private String iconurlBlack;
        private String value;
        /**
         * A String flag, so test it with "1".equals(isshow), which stays safe when the value is
         * null; isshow == "1" compares identity and can fail for equal text.
         */
        private String isshow;//情况1：1是否显示
        /**
         * Also a String; matching it against section_count needs equals, or parsing both sides to
         * numbers.
         */
        private String section;//情况2：section_count还会作为区分 显示自选股隐私的item是属于section 1
        /**
         * Per the field comment 0 means app-native, and an int defaults to 0, so an item whose
         * value was never set reads as native.
         */
        private int isFakeH5;//是否为伪H5，1 H5，0 app原生
        private String tel;//电话
        private String wechatQRCode;//微信号
        private String tjzUrl;
        private String ylUrl;
        
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIconurlBlack() {
            return iconurlBlack;
        }

        public void setIconurlBlack(String iconurlBlack) {
            this.iconurlBlack = iconurlBlack;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getWechatQRCode() {
            return wechatQRCode;
        }

        public void setWechatQRCode(String wechatQRCode) {
            this.wechatQRCode = wechatQRCode;
        }

        public int getIsFakeH5() {
            return isFakeH5;
        }

        public void setIsFakeH5(int isFakeH5) {
            this.isFakeH5 = isFakeH5;
        }

		public String getTjzUrl() {
			return tjzUrl;
		}

		public void setTjzUrl(String tjzUrl) {
			this.tjzUrl = tjzUrl;
		}

		public String getYlUrl() {
			return ylUrl;
		}

		public void setYlUrl(String ylUrl) {
			this.ylUrl = ylUrl;
		}

		/**
		 * Fields declared after methods behave like those at the top; with no initializers,
		 * declaration order within the class has no effect.
		 */
		private String guideTips;//白屏化引导使用
        /**
         * An int, so an unset value reads as 0; this class does not decide which numbers mean
         * show.
         */
        private int redToShow;//是否显示红点

        public int getRedToShow() {
            return redToShow;
        }

        public void setRedToShow(int redToShow) {
            this.redToShow = redToShow;
        }

        public String getGuideTips() {
            return guideTips;
        }

        public void setGuideTips(String guideTips) {
            this.guideTips = guideTips;
        }
        
        /*停牌精灵花瓣自定义标语*/
        private String tips;
        /*目标达成自定义标语*/
        private String tjzTips;
        /*盈亏警报自定义标语*/
        private String ylTips;
        /*停牌精灵自定义标语*/
        private String slogan;
        /*是否为登录后可见*/
        private String isNeedLogin;
        /**
         * Each slogan string here is independent and nullable; none falls back to another when
         * empty.
         */
        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

		public String getYlTips() {
			return ylTips;
		}

		public void setYlTips(String ylTips) {
			this.ylTips = ylTips;
		}

		public String getTjzTips() {
			return tjzTips;
		}

		public void setTjzTips(String tjzTips) {
			this.tjzTips = tjzTips;
		}

		public String getSlogan() {
			return slogan;
		}

		public void setSlogan(String slogan) {
			this.slogan = slogan;
		}

		/**
		 * Another String flag, like isshow; compare with equals, since null means it was never
		 * set.
		 */
		public String getIsNeedLogin() {
			return isNeedLogin;
		}

		public void setIsNeedLogin(String isNeedLogin) {
			this.isNeedLogin = isNeedLogin;
		}
    }

    /**
     * Sign-in text and its link are plain strings on the root, separate from the per-task entries
     * in todayTask.
     */
    private String taskDesc;//签到描述
    private String todayTaskUrl;//签到跳转地址 进H5页面
    /**
     * Null until set; returned by reference like itemlist.
     */
    private List<TodayTaskBean> todayTask;//任务圈得钻

    /**
     * Declared above the activityCenter field; Java lets a method use a field declared later in
     * the class.
     */
    public List<ADLinkData> getActivityCenter() {
        return activityCenter;
    }

    public void setActivityCenter(List<ADLinkData> activityCenter) {
        this.activityCenter = activityCenter;
    }

    /**
     * Holds ADLinkData entries from the data.entity package rather than this file's
     * ActivityCenterBean; the list reference is stored and returned as-is.
     */
    private List<ADLinkData> activityCenter;
    private String activityCenterUrl;

    /**
     * One task entry; its fields are copied in and out unchanged, with no link between url, h5Url
     * and jumpType enforced here.
     */
    public static class TodayTaskBean {
        private String taskName;//任务标题
        private String color;//标题颜色
        private String doneDesc;//标题下去完成描述
        private String alertDesc;//完成情况
        private int taskIntegral;//获得钻石的数量
        /**
         * Nothing in this file sorts by orderSort, so the list keeps the order it was set in;
         * callers that want sorted display must sort themselves.
         */
        private int orderSort;
        private String pic;//图标地址
        /**
         * Two separate targets: url for native pages and h5Url for web pages; both may be set, and
         * callers choose one by jumpType.
         */
        private String url;//          不跳h5，需要跳转的用这个url跳native页面
        private String h5Url;//跳转的h5地址
        /**
         * Defaults to 0, which the field comment maps to Practice, so a task with no jumpType set
         * is treated as that type.
         */
        private int jumpType;//跳转类型  0Practice 1Tasks 2 Webpage
        private int taskid;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDoneDesc() {
            return doneDesc;
        }

        public void setDoneDesc(String doneDesc) {
            this.doneDesc = doneDesc;
        }

        public String getAlertDesc() {
            return alertDesc;
        }

        public void setAlertDesc(String alertDesc) {
            this.alertDesc = alertDesc;
        }

        public int getTaskIntegral() {
            return taskIntegral;
        }

        public void setTaskIntegral(int taskIntegral) {
            this.taskIntegral = taskIntegral;
        }

        public int getOrderSort() {
            return orderSort;
        }

        public void setOrderSort(int orderSort) {
            this.orderSort = orderSort;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getTaskid() {
            return taskid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }
    }

    /**
     * Flat holder matching the sample in its doc comment; it keeps platform variants such as
     * displayContentIOS and displayContentAndroid side by side, and callers choose which one to
     * show.
     */
    public static class ActivityCenterBean {
        /**
         * bannerID : 48
         * title : 招新动态用户点击跳转
         * type : 1
         * displayContent : 恭喜2424
         * displayContentIOS : IOS恭喜2424
         * displayContentAndroid : Android恭喜2424
         * iconUrl : null
         * iconIOS : null
         * market : null
         * stockCode : null
         * matchID : null
         * courseID : null
         * liveid : null
         * videoid : null
         * userID : null
         * H5Url : {"action":"1","client":"1","longItem":"1","isAnalysis":"0","isCache":"0"}
         * innerCode : null
         * begin : null
         * end : null
         * topType : 1
         * userType : 0
         * displayType : 3
         * matchType : null
         * mainID : null
         * stockName : null
         */

        private String bannerID;
        private String title;
        private String type;
        private String displayContent;
        private String displayContentIOS;
        private String displayContentAndroid;
        private String url;
        private String topType;
        private String displayType;
        private String iconUrl;

        /**
         * Typed as Object, so these fields accept any value; readers must check the runtime type
         * before casting or a ClassCastException follows.
         */
        private Object iconIOS;
        private Object market;
        private Object stockCode;
        private Object matchID;
        private Object courseID;
        private Object liveid;
        private Object videoid;
        private Object userID;
        private Object innerCode;
        /**
         * Begin and end are unparsed strings; any date comparison requires parsing them first, and
         * null means no bound was given.
         */
        private String begin;
        private String end;
        /**
         * The only int in this class; unset reads as 0, matching the userType of 0 shown in the
         * sample.
         */
        private int userType;
        private Object matchType;
        private Object mainID;
        private Object stockName;
        /**
         * The sample shows JSON-formatted text for this value; the class keeps it as an unparsed
         * String, so callers parse it themselves.
         */
        private String h5Url;

        public String getBannerID() {
            return bannerID;
        }

        public void setBannerID(String bannerID) {
            this.bannerID = bannerID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDisplayContent() {
            return displayContent;
        }

        public void setDisplayContent(String displayContent) {
            this.displayContent = displayContent;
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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Returns Object, so callers must cast the result; in the sample it is null.
         */
        public Object getIconIOS() {
            return iconIOS;
        }

        public void setIconIOS(Object iconIOS) {
            this.iconIOS = iconIOS;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getMarket() {
            return market;
        }

        public void setMarket(Object market) {
            this.market = market;
        }

        public Object getStockCode() {
            return stockCode;
        }

        public void setStockCode(Object stockCode) {
            this.stockCode = stockCode;
        }

        public Object getMatchID() {
            return matchID;
        }

        public void setMatchID(Object matchID) {
            this.matchID = matchID;
        }

        public Object getCourseID() {
            return courseID;
        }

        public void setCourseID(Object courseID) {
            this.courseID = courseID;
        }

        public Object getLiveid() {
            return liveid;
        }

        public void setLiveid(Object liveid) {
            this.liveid = liveid;
        }

        public Object getVideoid() {
            return videoid;
        }

        public void setVideoid(Object videoid) {
            this.videoid = videoid;
        }

        public Object getUserID() {
            return userID;
        }

        public void setUserID(Object userID) {
            this.userID = userID;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public Object getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(Object innerCode) {
            this.innerCode = innerCode;
        }

        public String getBegin() {
            return begin;
        }

        public void setBegin(String begin) {
            this.begin = begin;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getTopType() {
            return topType;
        }

        public void setTopType(String topType) {
            this.topType = topType;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getDisplayType() {
            return displayType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public Object getMatchType() {
            return matchType;
        }

        public void setMatchType(Object matchType) {
            this.matchType = matchType;
        }

        public Object getMainID() {
            return mainID;
        }

        public void setMainID(Object mainID) {
            this.mainID = mainID;
        }

        public Object getStockName() {
            return stockName;
        }

        public void setStockName(Object stockName) {
            this.stockName = stockName;
        }
    }

    /**
     * The root getters and setters below pass references straight through; no defaults are
     * substituted for null.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public BlueDiamondInfoBean getBlueDiamondInfo() {
        return blueDiamondInfo;
    }

    public void setBlueDiamondInfo(BlueDiamondInfoBean blueDiamondInfo) {
        this.blueDiamondInfo = blueDiamondInfo;
    }

    public String getCallCenterTitle() {
        return callCenterTitle;
    }

    public void setCallCenterTitle(String callCenterTitle) {
        this.callCenterTitle = callCenterTitle;
    }

    public String getCallCenterWeChat() {
        return callCenterWeChat;
    }

    public void setCallCenterWeChat(String callCenterWeChat) {
        this.callCenterWeChat = callCenterWeChat;
    }

    /**
     * Returns the live list held by the bean, not a copy; adding or removing through it changes
     * the bean.
     */
    public List<ItemlistBean> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ItemlistBean> itemlist) {
        this.itemlist = itemlist;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTodayTaskUrl() {
        return todayTaskUrl;
    }

    public void setTodayTaskUrl(String todayTaskUrl) {
        this.todayTaskUrl = todayTaskUrl;
    }

    /**
     * Same by-reference behavior as getItemlist; null if setTodayTask was never called.
     */
    public List<TodayTaskBean> getTodayTask() {
        return todayTask;
    }

    public void setTodayTask(List<TodayTaskBean> todayTask) {
        this.todayTask = todayTask;
    }

    public String getActivityCenterUrl() {
        return activityCenterUrl;
    }

    public void setActivityCenterUrl(String activityCenterUrl) {
        this.activityCenterUrl = activityCenterUrl;
    }

    /**
     * The underscore in the name carries into both accessor names, so callers and any name-based
     * mapping must use getSection_count and setSection_count exactly.
     */
    public String getSection_count() {
        return section_count;
    }

    public void setSection_count(String section_count) {
        this.section_count = section_count;
    }
}
