/*
 * Models a paged list of news entries. The envelope holds code, message, isOk and a DataBean with
 * begin and end timestamps as longs, the lowest and highest news ids, total page and record
 * counts, and a list of NewsListBean entries. Each entry carries text, image and link fields, a
 * LiveRoomInfoData object and a list of StockListBean records, and implements MultiItemEntity so a
 * multi-type adapter from com.chad.library can place it. Accessors store and return references
 * directly, with no copying or checks, and nothing is shared between instances.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Desc :  名师觅财 个人详情 --》 列表
 */
public class TeacherIndividualListData {

    private int code;
    private DataBean data;
    private String message;
    /**
     * As in the getter isIsOk, the bean property name resolves to isOk, matching this field.
     */
    private boolean isOk;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public static class DataBean {
        /**
         * beginTimestamp and endTimestamp are long, so values beyond 2147483647 fit without
         * overflow; both read 0 when unset.
         */
        private long beginTimestamp;
        private long endTimestamp;
        /**
         * maxNewsID and minNewsID read 0 when unset; the class does not check that minNewsID is at
         * most maxNewsID or that either matches an id in newsList.
         */
        private int maxNewsID;
        private int minNewsID;
        /**
         * Kept and returned by reference; it is null when unset and stays empty if set empty, so
         * callers test both before use.
         */
        private List<NewsListBean> newsList;
        /**
         * totalPageCount and totalRecordCount are stored independently; nothing here derives one
         * from the other or from newsList's size. A page holding 10 entries can therefore carry 57
         * records and 6 pages as given.
         */
        private int totalPageCount;
        private int totalRecordCount;

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getMaxNewsID() {
            return maxNewsID;
        }

        public int getMinNewsID() {
            return minNewsID;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setMaxNewsID(int maxNewsID) {
            this.maxNewsID = maxNewsID;
        }

        public void setMinNewsID(int minNewsID) {
            this.minNewsID = minNewsID;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        /**
         * Static nested, so instances exist without enclosing objects; as a MultiItemEntity its
         * view type comes from getItemType, not from any field.
         */
        public static class NewsListBean implements MultiItemEntity {
            private String coverImg;
            private String formatPublicTime;
            private String h5Url;
            private String iconUrl;
            /**
             * isVip defaults to false and userVisible to 0 when unset, so neither default can be
             * told apart from a value that was set.
             */
            private boolean isVip;
            /**
             * Null unless set, so any read of live room details through it must be guarded.
             */
            private LiveRoomInfoData liveRoomInfo;
            private String marketCode;
            private String newsFeedName;
            private int newsID;
            private String orgName;
            private String publishTime;
            private String specialColumnName;
            /**
             * Stored and returned by reference like newsList, so changes made through getStockList
             * reach this entry; null when unset.
             */
            private List<StockListBean> stockList;
            private String summary;
            private int teamId;
            private String themeName;
            private String title;
            private int userVisible;

            public String getCoverImg() {
                return coverImg;
            }

            public String getFormatPublicTime() {
                return formatPublicTime;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public LiveRoomInfoData getLiveRoomInfo() {
                return liveRoomInfo;
            }

            public String getMarketCode() {
                return marketCode;
            }

            public String getNewsFeedName() {
                return newsFeedName;
            }

            public int getNewsID() {
                return newsID;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getSpecialColumnName() {
                return specialColumnName;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public String getSummary() {
                return summary;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getThemeName() {
                return themeName;
            }

            public String getTitle() {
                return title;
            }

            public int getUserVisible() {
                return userVisible;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setFormatPublicTime(String formatPublicTime) {
                this.formatPublicTime = formatPublicTime;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }

            public void setLiveRoomInfo(LiveRoomInfoData liveRoomInfo) {
                this.liveRoomInfo = liveRoomInfo;
            }

            public void setMarketCode(String marketCode) {
                this.marketCode = marketCode;
            }

            public void setNewsFeedName(String newsFeedName) {
                this.newsFeedName = newsFeedName;
            }

            public void setNewsID(int newsID) {
                this.newsID = newsID;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setSpecialColumnName(String specialColumnName) {
                this.specialColumnName = specialColumnName;
            }

            public void setStockList(List<StockListBean> stockList) {
                this.stockList = stockList;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserVisible(int userVisible) {
                this.userVisible = userVisible;
            }

            // view type of a news entry in the multi-type list adapter
            @Override
            public int getItemType() {
                // The result ignores every field, so all news entries share one type. A list
                // mixing entry classes can only tell them apart if each returns a different value,
                // and changing this constant changes the key any layout lookup uses.
                return 1000;
            }

            /**
             * Holder for one stock record of an entry: int innerCode, market and status, string
             * codes and name, and upDownRate as text, so any numeric or sign check on it requires
             * parsing first.
             */
            public static class StockListBean {
                /**
                 * innerCode, market and status read 0 until set. Here market is an int while
                 * marketCode is a string, so the two are not directly comparable.
                 */
                private int innerCode;
                private int market;
                private String marketCode;
                private int status;
                private String stockCode;
                private String stockName;
                private String upDownRate;

                public int getInnerCode() {
                    return innerCode;
                }

                public int getMarket() {
                    return market;
                }

                public String getMarketCode() {
                    return marketCode;
                }

                public int getStatus() {
                    return status;
                }

                public String getStockCode() {
                    return stockCode;
                }

                public String getStockName() {
                    return stockName;
                }

                public String getUpDownRate() {
                    return upDownRate;
                }

                public void setInnerCode(int innerCode) {
                    this.innerCode = innerCode;
                }

                public void setMarket(int market) {
                    this.market = market;
                }

                public void setMarketCode(String marketCode) {
                    this.marketCode = marketCode;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStockCode(String stockCode) {
                    this.stockCode = stockCode;
                }

                public void setStockName(String stockName) {
                    this.stockName = stockName;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }
            }
        }
    }
}
