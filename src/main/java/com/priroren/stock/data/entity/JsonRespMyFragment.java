/*
 * Holds one response as a tree of mutable beans. The outer object carries an integer result, a
 * message and a DataBean. DataBean holds user details, an advertisement, item lists, broker
 * entries and an activity center. Every nested type is a static class with private fields and
 * plain getters and setters, so the tree can be built with the implicit no-argument constructor
 * and then filled by setters in any order. ServiceItemsBean is the element type of three lists and
 * TabIconBean is used by two item types, so a change to either reaches every place that holds it.
 * Nothing is validated or copied, and each getter returns exactly the value or reference last set.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * Top-level wrapper whose three fields are independent, with no check linking the result, the
 * message and the data.
 */
public class JsonRespMyFragment {

    /**
     * Defaults to 0 when never set, so this field alone cannot tell an absent result from an
     * explicit result of 0.
     */
    private int res;
    private String message;
    /**
     * Null until setData runs. Every path to user info, items or brokers goes through this
     * reference, so a chain such as getData().getUserInfo() throws NullPointerException when it
     * was never set.
     */
    private DataBean data;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it holds no hidden reference to a JsonRespMyFragment and can be created on its
     * own as new JsonRespMyFragment.DataBean(). A non-static inner class would need an enclosing
     * instance first.
     */
    public static class DataBean {

        private UserInfoBean userInfo;
        private AdMessageBean adMessage;
        /**
         * Kept as a String rather than a number, so a value such as "3" must be parsed by the
         * caller, for example with Integer.parseInt. Text that is not a number fails at that
         * parse, not when it is stored here.
         */
        private String section_count;

        /**
         * Typed with ServiceItemsBean, the same element type as serviceItems and
         * BrokerInfosBean.serviceItems, so all three lists carry one set of fields, including
         * specialFontColor.
         */
        private List<ServiceItemsBean> personalItem;
        private List<ServiceItemsBean> serviceItems;
        /**
         * Each broker entry carries its own serviceItems list. Items can therefore sit both at
         * this level and under a broker, in two separate fields with no link between them.
         */
        private List<BrokerInfosBean> brokerInfos;
        private String callCenterWeChat;
        private String callCenterTitle;
        /**
         * Null until set. The activity entries live one level down, beside the activity center
         * URL, rather than directly in DataBean.
         */
        private ActivityCenterBean activityCenter;



        /**
         * Returns the live UserInfoBean, not a copy, so setters called on the result change the
         * state held by this DataBean.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Returns the stored list itself, which is null rather than empty if never set. Adding or
         * removing elements through it changes what every later caller of this getter sees.
         */
        public List<ServiceItemsBean> getPersonalItem() {
            return personalItem;
        }

        /**
         * Stores the caller's list by reference with no copy, so later changes the caller makes to
         * that list show through this bean.
         */
        public void setPersonalItem(List<ServiceItemsBean> personalItem) {
            this.personalItem = personalItem;
        }

        public List<ServiceItemsBean> getServiceItems() {
            return serviceItems;
        }

        public void setServiceItems(List<ServiceItemsBean> serviceItems) {
            this.serviceItems = serviceItems;
        }

        public List<BrokerInfosBean> getBrokerInfos() {
            return brokerInfos;
        }

        public void setBrokerInfos(List<BrokerInfosBean> brokerInfos) {
            this.brokerInfos = brokerInfos;
        }

        public String getCallCenterWeChat() {
            return callCenterWeChat;
        }

        public void setCallCenterWeChat(String callCenterWeChat) {
            this.callCenterWeChat = callCenterWeChat;
        }

        public String getCallCenterTitle() {
            return callCenterTitle;
        }

        public void setCallCenterTitle(String callCenterTitle) {
            this.callCenterTitle = callCenterTitle;
        }

        public ActivityCenterBean getActivityCenter() {
            return activityCenter;
        }

        public void setActivityCenter(ActivityCenterBean activityCenter) {
            this.activityCenter = activityCenter;
        }



        /**
         * Pairs one URL with a list of activity entries. Its full name is
         * JsonRespMyFragment.DataBean.ActivityCenterBean, and being static it needs no DataBean
         * instance to exist.
         */
        public static class ActivityCenterBean {

            private String activityCenterUrl;
            /**
             * Null when never set, which differs from an empty list. A for-each loop over the null
             * value throws NullPointerException, while an empty list simply runs zero times.
             */
            private List<ActivityInfosBean> activityInfos;

            public String getActivityCenterUrl() {
                return activityCenterUrl;
            }

            public void setActivityCenterUrl(String activityCenterUrl) {
                this.activityCenterUrl = activityCenterUrl;
            }

            public List<ActivityInfosBean> getActivityInfos() {
                return activityInfos;
            }

            public void setActivityInfos(List<ActivityInfosBean> activityInfos) {
                this.activityInfos = activityInfos;
            }

            /**
             * One activity entry made only of strings and ints, so the nesting ends here: none of
             * its fields is a bean or a list.
             */
            public static class ActivityInfosBean {

                private String iconUrl;
                private String imageUrl;
                private String activityName;
                private String description;
                /**
                 * This int and activityID default to 0, so an entry built without them reads as
                 * status 0 and ID 0. A real ID of 0 cannot be told apart from an unset one.
                 */
                private int activityStatus;
                private int activityID;
                private String activityUrl;
                /**
                 * Held as an int. Nothing in this class orders the activityInfos list by it, so
                 * any ordering is left to the code that reads the list.
                 */
                private int acSort;
                /**
                 * This field, startDate and addTime are kept as raw strings with no parsing.
                 * Comparing two of them as dates means parsing first. Plain string comparison
                 * orders them correctly only when every value shares one fixed-width, year-first
                 * layout.
                 */
                private String endDate;
                private String startDate;
                private String addTime;

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getActivityStatus() {
                    return activityStatus;
                }

                public void setActivityStatus(int activityStatus) {
                    this.activityStatus = activityStatus;
                }

                public int getActivityID() {
                    return activityID;
                }

                public void setActivityID(int activityID) {
                    this.activityID = activityID;
                }

                public String getActivityUrl() {
                    return activityUrl;
                }

                public void setActivityUrl(String activityUrl) {
                    this.activityUrl = activityUrl;
                }

                public int getAcSort() {
                    return acSort;
                }

                public void setAcSort(int acSort) {
                    this.acSort = acSort;
                }

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public String getAddTime() {
                    return addTime;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }
            }
        }

        /**
         * Flat bean of profile strings and integer values, 27 fields in all, each with its own
         * getter and setter and no checks linking one field to another.
         */
        public static class UserInfoBean {

            /**
             * Spelled buleLight in the field, getter and setter alike, so any mapping by name must
             * use that exact spelling.
             */
            private int buleLight;
            /**
             * Kept as a String, so an ID such as "007" keeps its leading zeros, which an int would
             * drop.
             */
            private String userId;
            /**
             * A real boolean, unlike the int flags elsewhere in this file, and false by default.
             * Its getter uses the isX form, isShowBlue, so bean introspection reports the property
             * as showBlue.
             */
            private boolean showBlue;
            private String userName;
            private int userIntegral;
            private String userIntegralUrl;
            /**
             * Each Remain and Light pair, here and for the us and sh fields, is two separate ints.
             * Nothing ties the two together, and both read 0 when never set.
             */
            private int hkfreeRemain;
            private int hkfreeLight;
            private int usfreeRemain;
            private int usfreeLight;
            private int shfreeRemain;
            private int shfreeLight;
            private String userLogoUrl;
            private String slogan;
            private String gender;
            private String hkNotice;
            private int usLv1Light;
            private int usLv1Remain;
            private String usNotice;
            private int hkLv2Remain;
            private int hkLv2Light;
            private String giftUrl;
            private int followCount;
            private int giftCount;
            private String mobile;
            /**
             * An int rather than a boolean, so values other than 0 and 1 are stored unchanged.
             * Java does not accept an int as a condition, so callers must compare it against a
             * number.
             */
            private int isDeviceUser;
            private String fundAccountId;

            public String getFundAccountId() {
                return fundAccountId;
            }

            public void setFundAccountId(String fundAccountId) {
                this.fundAccountId = fundAccountId;
            }

            public int getBuleLight() {
                return buleLight;
            }

            public void setBuleLight(int buleLight) {
                this.buleLight = buleLight;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public boolean isShowBlue() {
                return showBlue;
            }

            public void setShowBlue(boolean showBlue) {
                this.showBlue = showBlue;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getUserIntegral() {
                return userIntegral;
            }

            public void setUserIntegral(int userIntegral) {
                this.userIntegral = userIntegral;
            }

            public String getUserIntegralUrl() {
                return userIntegralUrl;
            }

            public void setUserIntegralUrl(String userIntegralUrl) {
                this.userIntegralUrl = userIntegralUrl;
            }

            public int getHkfreeRemain() {
                return hkfreeRemain;
            }

            public void setHkfreeRemain(int hkfreeRemain) {
                this.hkfreeRemain = hkfreeRemain;
            }

            public int getHkfreeLight() {
                return hkfreeLight;
            }

            public void setHkfreeLight(int hkfreeLight) {
                this.hkfreeLight = hkfreeLight;
            }

            public int getUsfreeRemain() {
                return usfreeRemain;
            }

            public void setUsfreeRemain(int usfreeRemain) {
                this.usfreeRemain = usfreeRemain;
            }

            public int getUsfreeLight() {
                return usfreeLight;
            }

            public void setUsfreeLight(int usfreeLight) {
                this.usfreeLight = usfreeLight;
            }

            public int getShfreeRemain() {
                return shfreeRemain;
            }

            public void setShfreeRemain(int shfreeRemain) {
                this.shfreeRemain = shfreeRemain;
            }

            public int getShfreeLight() {
                return shfreeLight;
            }

            public void setShfreeLight(int shfreeLight) {
                this.shfreeLight = shfreeLight;
            }

            public String getUserLogoUrl() {
                return userLogoUrl;
            }

            public void setUserLogoUrl(String userLogoUrl) {
                this.userLogoUrl = userLogoUrl;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getHkNotice() {
                return hkNotice;
            }

            public void setHkNotice(String hkNotice) {
                this.hkNotice = hkNotice;
            }

            public int getUsLv1Light() {
                return usLv1Light;
            }

            public void setUsLv1Light(int usLv1Light) {
                this.usLv1Light = usLv1Light;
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

            public int getHkLv2Remain() {
                return hkLv2Remain;
            }

            public void setHkLv2Remain(int hkLv2Remain) {
                this.hkLv2Remain = hkLv2Remain;
            }

            public int getHkLv2Light() {
                return hkLv2Light;
            }

            public void setHkLv2Light(int hkLv2Light) {
                this.hkLv2Light = hkLv2Light;
            }

            public String getGiftUrl() {
                return giftUrl;
            }

            public void setGiftUrl(String giftUrl) {
                this.giftUrl = giftUrl;
            }

            public int getFollowCount() {
                return followCount;
            }

            public void setFollowCount(int followCount) {
                this.followCount = followCount;
            }

            public int getGiftCount() {
                return giftCount;
            }

            public void setGiftCount(int giftCount) {
                this.giftCount = giftCount;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            /**
             * Named getIsDeviceUser, so bean introspection reports the property as isDeviceUser,
             * matching the field. The isX getter form applies only to boolean properties.
             */
            public int getIsDeviceUser() {
                return isDeviceUser;
            }

            public void setIsDeviceUser(int isDeviceUser) {
                this.isDeviceUser = isDeviceUser;
            }
        }

        /**
         * Three flat values: an int flag, an image string and a jump URL. An instance built
         * without them reads as hasAds 0 with a null image and a null URL.
         */
        public static class AdMessageBean {

            private int hasAds;
            private String adsImage;
            /**
             * ServiceItemsBean, TabIconBean and PersonalItemBean also have a field named jumpUrl.
             * Each is an independent field of its own class, and setting one never changes the
             * others.
             */
            private String jumpUrl;

            public int getHasAds() {
                return hasAds;
            }

            public void setHasAds(int hasAds) {
                this.hasAds = hasAds;
            }

            public String getAdsImage() {
                return adsImage;
            }

            public void setAdsImage(String adsImage) {
                this.adsImage = adsImage;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * The underscore carries into the accessor names getSection_count and setSection_count.
         * Bean introspection therefore reports the property as section_count, matching the field.
         */
        public String getSection_count() {
            return section_count;
        }

        public void setSection_count(String section_count) {
            this.section_count = section_count;
        }

        /**
         * These accessors sit after the nested classes but belong to DataBean itself. Where a
         * member is placed inside the class body has no effect in Java.
         */
        public AdMessageBean getAdMessage() {
            return adMessage;
        }

        public void setAdMessage(AdMessageBean adMessage) {
            this.adMessage = adMessage;
        }

        /**
         * Element type of three lists, so a field added here appears in every one of them. Its
         * only nesting is tabIconList, whose TabIconBean elements carry no list of their own.
         */
        public static class ServiceItemsBean {

            private String itemIcon;
            private String itemName;
            /**
             * This int, jumpCode and jumpType default to 0 when never set, so 0 is both a possible
             * value and the unset state. This class gives them no meaning and never branches on
             * them.
             */
            private int itemType;
            private String rightTips;
            private String iconBlack;
            private int jumpCode;
            private int jumpType;
            private String jumpUrl;
            /**
             * Stored as an int, not a boolean, so any number passes through the setter unchanged.
             */
            private int isNeedLogin;
            private String centerTips;
            /**
             * A list of plain strings, null if never set. Its order is whatever the list holds,
             * since nothing here sorts or removes duplicates.
             */
            private List<String> bottomTips;
            private List<TabIconBean> tabIconList;
            /**
             * Present here but absent from TabIconBean and PersonalItemBean, so copying between
             * those types by matching field names leaves it behind.
             */
            private String specialFontColor;

            public String getSpecialFontColor() {
                return specialFontColor;
            }

            public void setSpecialFontColor(String specialFontColor) {
                this.specialFontColor = specialFontColor;
            }

            public String getItemIcon() {
                return itemIcon;
            }

            public void setItemIcon(String itemIcon) {
                this.itemIcon = itemIcon;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getRightTips() {
                return rightTips;
            }

            public void setRightTips(String rightTips) {
                this.rightTips = rightTips;
            }

            public String getIconBlack() {
                return iconBlack;
            }

            public void setIconBlack(String iconBlack) {
                this.iconBlack = iconBlack;
            }

            public int getJumpCode() {
                return jumpCode;
            }

            public void setJumpCode(int jumpCode) {
                this.jumpCode = jumpCode;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getIsNeedLogin() {
                return isNeedLogin;
            }

            public void setIsNeedLogin(int isNeedLogin) {
                this.isNeedLogin = isNeedLogin;
            }

            public String getCenterTips() {
                return centerTips;
            }

            public void setCenterTips(String centerTips) {
                this.centerTips = centerTips;
            }

            public List<String> getBottomTips() {
                return bottomTips;
            }

            public void setBottomTips(List<String> bottomTips) {
                this.bottomTips = bottomTips;
            }

            public List<TabIconBean> getTabIconList() {
                return tabIconList;
            }

            public void setTabIconList(List<TabIconBean> tabIconList) {
                this.tabIconList = tabIconList;
            }
        }

        /**
         * Has the same scalar fields and bottomTips as ServiceItemsBean but neither
         * specialFontColor nor tabIconList, so nesting of items stops at this level.
         */
        public static class TabIconBean {

            private String itemIcon;
            private String itemName;
            private int itemType;
            private String rightTips;
            private String iconBlack;
            private String centerTips;
            private int jumpCode;
            private int jumpType;
            private String jumpUrl;
            private int isNeedLogin;
            private List<String> bottomTips;

            public String getItemIcon() {
                return itemIcon;
            }

            public void setItemIcon(String itemIcon) {
                this.itemIcon = itemIcon;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getCenterTips() {
                return centerTips;
            }

            public void setCenterTips(String centerTips) {
                this.centerTips = centerTips;
            }

            public String getRightTips() {
                return rightTips;
            }

            public void setRightTips(String rightTips) {
                this.rightTips = rightTips;
            }

            public String getIconBlack() {
                return iconBlack;
            }

            public void setIconBlack(String iconBlack) {
                this.iconBlack = iconBlack;
            }

            public int getJumpCode() {
                return jumpCode;
            }

            public void setJumpCode(int jumpCode) {
                this.jumpCode = jumpCode;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getIsNeedLogin() {
                return isNeedLogin;
            }

            public void setIsNeedLogin(int isNeedLogin) {
                this.isNeedLogin = isNeedLogin;
            }

            public List<String> getBottomTips() {
                return bottomTips;
            }

            public void setBottomTips(List<String> bottomTips) {
                this.bottomTips = bottomTips;
            }
        }

        /**
         * Matches ServiceItemsBean field for field except that it has no specialFontColor. Both
         * hold a tabIconList of TabIconBean, so the two types share their child type.
         */
        public static class PersonalItemBean {

            private String itemIcon;
            private String itemName;
            private int itemType;
            private String rightTips;
            private String iconBlack;
            private int jumpCode;
            private int jumpType;
            private String jumpUrl;
            private int isNeedLogin;
            private String centerTips;
            private List<String> bottomTips;
            private List<TabIconBean> tabIconList;


            public String getItemIcon() {
                return itemIcon;
            }

            public void setItemIcon(String itemIcon) {
                this.itemIcon = itemIcon;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getRightTips() {
                return rightTips;
            }

            public void setRightTips(String rightTips) {
                this.rightTips = rightTips;
            }

            public String getIconBlack() {
                return iconBlack;
            }

            public void setIconBlack(String iconBlack) {
                this.iconBlack = iconBlack;
            }

            public int getJumpCode() {
                return jumpCode;
            }

            public void setJumpCode(int jumpCode) {
                this.jumpCode = jumpCode;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getIsNeedLogin() {
                return isNeedLogin;
            }

            public void setIsNeedLogin(int isNeedLogin) {
                this.isNeedLogin = isNeedLogin;
            }

            public String getCenterTips() {
                return centerTips;
            }

            public void setCenterTips(String centerTips) {
                this.centerTips = centerTips;
            }

            public List<String> getBottomTips() {
                return bottomTips;
            }

            public void setBottomTips(List<String> bottomTips) {
                this.bottomTips = bottomTips;
            }

            public List<TabIconBean> getTabIconList() {
                return tabIconList;
            }

            public void setTabIconList(List<TabIconBean> tabIconList) {
                this.tabIconList = tabIconList;
            }
        }

        /**
         * One broker entry: display texts, four separate icon URLs (brokerIconUrl,
         * brokerIconSelectedUrl, brokerDarkIconUrl, brokerDarkIconSelectedUrl), three int values
         * and its own item list.
         */
        public static class BrokerInfosBean {

            private String brokerIconUrl;
            private String textShow;
            /**
             * This field, isDeposit and brokerType are ints that default to 0. Nothing here
             * restricts them to 0 or 1 or makes one depend on another.
             */
            private int isOpenAccount;
            private int isDeposit;
            private int brokerType;
            private String brokerDarkIconUrl;
            private String brokerDarkIconSelectedUrl;
            private String textBottomShow;
            private String brokerIconSelectedUrl;
            /**
             * Holds ServiceItemsBean elements, the same type as DataBean's serviceItems, but in a
             * separate field. Setting one never changes the other unless the same List object is
             * passed to both setters.
             */
            private List<ServiceItemsBean> serviceItems;

            public String getBrokerIconUrl() {
                return brokerIconUrl;
            }

            public void setBrokerIconUrl(String brokerIconUrl) {
                this.brokerIconUrl = brokerIconUrl;
            }

            public String getTextShow() {
                return textShow;
            }

            public void setTextShow(String textShow) {
                this.textShow = textShow;
            }

            public int getIsOpenAccount() {
                return isOpenAccount;
            }

            public void setIsOpenAccount(int isOpenAccount) {
                this.isOpenAccount = isOpenAccount;
            }

            public int getIsDeposit() {
                return isDeposit;
            }

            public void setIsDeposit(int isDeposit) {
                this.isDeposit = isDeposit;
            }

            public int getBrokerType() {
                return brokerType;
            }

            public void setBrokerType(int brokerType) {
                this.brokerType = brokerType;
            }

            public String getBrokerDarkIconUrl() {
                return brokerDarkIconUrl;
            }

            public void setBrokerDarkIconUrl(String brokerDarkIconUrl) {
                this.brokerDarkIconUrl = brokerDarkIconUrl;
            }

            public String getBrokerDarkIconSelectedUrl() {
                return brokerDarkIconSelectedUrl;
            }

            public void setBrokerDarkIconSelectedUrl(String brokerDarkIconSelectedUrl) {
                this.brokerDarkIconSelectedUrl = brokerDarkIconSelectedUrl;
            }

            public String getTextBottomShow() {
                return textBottomShow;
            }

            public void setTextBottomShow(String textBottomShow) {
                this.textBottomShow = textBottomShow;
            }

            public String getBrokerIconSelectedUrl() {
                return brokerIconSelectedUrl;
            }

            public void setBrokerIconSelectedUrl(String brokerIconSelectedUrl) {
                this.brokerIconSelectedUrl = brokerIconSelectedUrl;
            }

            public List<ServiceItemsBean> getServiceItems() {
                return serviceItems;
            }

            public void setServiceItems(List<ServiceItemsBean> serviceItems) {
                this.serviceItems = serviceItems;
            }
        }

    }

}
