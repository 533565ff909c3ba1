/*
 * Holds one parsed response for the subscription screen: a success flag, a message, a result code
 * and a payload with two lists, the subscribed teams and their dynamic entries. Both item classes
 * implement MultiItemEntity so that one multi-type adapter can show them in a single list. The
 * adapter picks each row's layout from getItemType: SubListBean returns SUB_LIST (2) and
 * DynamicListBean returns SUB_DYNAMIC (4), whatever its content. Every accessor just reads or
 * writes its field with no checks, so an unset object field stays null and an unset number stays
 * 0.
 */
package com.priroren.stock.mytab.mysubscribe.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ListSubscribeEntity {

    /**
     * Item-type codes returned by getItemType. Any other row types the adapter mixes into the same
     * list must use different values, or rows would get the wrong layout.
     */
    public static final int SUB_LIST = 2;
    public static final int SUB_DYNAMIC = 4;
    public static final int SUB_TYPE = 6;

    private DataBean data;
    private String message;
    /**
     * The list screen reads this through isIsSuccess. When it is false, the screen shows its empty
     * view and leaves the current rows in place.
     */
    private boolean isSuccess;
    private int res;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * getSubList and getDynamicList return the stored references, which may be null. The list
     * screen passes them straight to addAll, so a null list there throws.
     */
    public static class DataBean {
        private List<DynamicListBean> dynamicList;
        private List<SubListBean> subList;

        public List<DynamicListBean> getDynamicList() {
            return dynamicList;
        }

        public void setDynamicList(List<DynamicListBean> dynamicList) {
            this.dynamicList = dynamicList;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        /**
         * One dynamic entry in the feed part of the list. The list screen uses addTime as the
         * paging cursor: load-more sends the addTime of the last row to fetch the entries that
         * follow it.
         */
        public static class DynamicListBean implements MultiItemEntity{

            private String addTime;
            private String content;
            private String url;
            private String front;
            private String tail;
            private String title;
            private String logo;
            /**
             * The list screen treats 11 and 12 as live-room entries and 3 as an article entry. Any
             * other value does nothing when the entry's content is tapped.
             */
            private int dynamicType;
            private int teamId;
            private int tailType;
            /**
             * Extra values kept as strings. The list screen parses roomId as a long and the two
             * VIP flags as ints, and catches any parse failure.
             */
            private ExtDicBean extDic;
            private String addTimeStr;

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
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

            public String getFront() {
                return front;
            }

            public void setFront(String front) {
                this.front = front;
            }

            public String getTail() {
                return tail;
            }

            public void setTail(String tail) {
                this.tail = tail;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getDynamicType() {
                return dynamicType;
            }

            public void setDynamicType(int dynamicType) {
                this.dynamicType = dynamicType;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public int getTailType() {
                return tailType;
            }

            public void setTailType(int tailType) {
                this.tailType = tailType;
            }

            public ExtDicBean getExtDic() {
                return extDic;
            }

            public void setExtDic(ExtDicBean extDic) {
                this.extDic = extDic;
            }

            public String getAddTimeStr() {
                return addTimeStr;
            }

            public void setAddTimeStr(String addTimeStr) {
                this.addTimeStr = addTimeStr;
            }

            /**
             * Returns the same code for every dynamic entry, so all of them share one layout
             * however dynamicType varies.
             */
            @Override
            public int getItemType() {
                return SUB_DYNAMIC;
            }

            /**
             * Every field here is a String even where the screen needs a number. A null or
             * non-numeric value makes the screen's parse throw, and that exception is caught.
             */
            public static class ExtDicBean {

                private String roomId;
                private String isVip;
                private String isTeamVip;

                public String getRoomId() {
                    return roomId;
                }

                public void setRoomId(String roomId) {
                    this.roomId = roomId;
                }

                public String getIsVip() {
                    return isVip;
                }

                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                public String getIsTeamVip() {
                    return isTeamVip;
                }

                public void setIsTeamVip(String isTeamVip) {
                    this.isTeamVip = isTeamVip;
                }
            }
        }

        /**
         * One subscribed team. A tap on its row opens the live room given by livingRoomId,
         * livingStatus and roomType once permission is granted. The row's subscribe button uses
         * teamId.
         */
        public static class SubListBean implements MultiItemEntity{

            private int id;
            private int teamId;
            private int roomType;
            private int roomVisiable;
            private int roomNeedAudit;
            private int isTeamVip;
            private String teamName;
            private String teamDesc;
            private String teamLogoUrl;
            private int livingStatus;
            /**
             * A long, unlike ExtDicBean.roomId, so the team row passes it straight to the live
             * room without parsing.
             */
            private long livingRoomId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public int getRoomVisiable() {
                return roomVisiable;
            }

            public void setRoomVisiable(int roomVisiable) {
                this.roomVisiable = roomVisiable;
            }

            public int getRoomNeedAudit() {
                return roomNeedAudit;
            }

            public void setRoomNeedAudit(int roomNeedAudit) {
                this.roomNeedAudit = roomNeedAudit;
            }

            public int getIsTeamVip() {
                return isTeamVip;
            }

            public void setIsTeamVip(int isTeamVip) {
                this.isTeamVip = isTeamVip;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public String getTeamDesc() {
                return teamDesc;
            }

            public void setTeamDesc(String teamDesc) {
                this.teamDesc = teamDesc;
            }

            public String getTeamLogoUrl() {
                return teamLogoUrl;
            }

            public void setTeamLogoUrl(String teamLogoUrl) {
                this.teamLogoUrl = teamLogoUrl;
            }

            public int getLivingStatus() {
                return livingStatus;
            }

            public void setLivingStatus(int livingStatus) {
                this.livingStatus = livingStatus;
            }

            public long getLivingRoomId() {
                return livingRoomId;
            }

            public void setLivingRoomId(long livingRoomId) {
                this.livingRoomId = livingRoomId;
            }

            /**
             * Constant per class, so team rows and dynamic rows always get different layouts.
             */
            @Override
            public int getItemType() {
                return SUB_LIST;
            }
        }
    }
}
