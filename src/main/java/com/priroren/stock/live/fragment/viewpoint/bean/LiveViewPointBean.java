/*
 * Holds one response for a list of viewpoint articles as plain nested objects with getters and
 * setters and no checks of their own. The outer object carries a status code, an ok flag, a
 * message and a DataBean. DataBean carries paging figures and the list of NewsListBean items. Each
 * item can carry a LiveRoomInfoBean and a list of StockListBean entries. ChatViewpointFragment
 * reads items through isIsVip to build its VIP list and to block VIP articles, and through
 * getH5Url to open an article. Every field keeps its Java default (0, false or null) until its
 * setter is called.
 */
package com.priroren.stock.live.fragment.viewpoint.bean;

import java.util.List;

/**
 * Top-level holder; nothing here ties code, isOk and message to each other, so each is read on its
 * own.
 */
public class LiveViewPointBean {

    /**
     * Raw status number, stored as given; no range is checked.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before reading.
     */
    private DataBean data;
    /**
     * Defaults to false; it is not derived from code.
     */
    private boolean isOk;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The accessor is named isIsOk and pairs with setIsOk, so JavaBeans introspection sees a
     * property called isOk.
     */
    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so a DataBean can be built without an outer LiveViewPointBean.
     */
    public static class DataBean {

        private String bannerUrl;
        /**
         * Both timestamps are plain longs; no unit is fixed and nothing enforces begin not after
         * end.
         */
        private long beginTimestamp;
        private long endTimestamp;
        /**
         * These bounds are stored as given and are never compared with the newsID values in
         * newsList.
         */
        private int maxNewsID;
        private int minNewsID;
        /**
         * Page and record totals are not computed from newsList; a response can carry totals
         * larger than the list it holds.
         */
        private int totalPageCount;
        private int totalRecordCount;
        /**
         * Null until setNewsList runs; an empty list and a null list are both possible.
         */
        private List<NewsListBean> newsList;

        public String getBannerUrl() {
            return bannerUrl;
        }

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

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * bean's data too.
         */
        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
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

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * here.
         */
        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * One article entry; the fragment shows these in its RecyclerView and reads isVip and
         * h5Url from them.
         */
        public static class NewsListBean {

            private String coverImg;
            /**
             * Kept as a raw int; no set of allowed values is checked here.
             */
            private int dailyNewsType;
            /**
             * formatPublicTime and publishTime are separate strings; neither is parsed or kept in
             * step with the other.
             */
            private String formatPublicTime;
            /**
             * Passed unchanged by the fragment as the URL of the article page it opens on a click.
             */
            private String h5Url;
            private String iconUrl;
            private boolean isFollow;
            private boolean isTop;
            /**
             * When true, the fragment copies the item into its VIP list and, for a non-VIP user,
             * asks for VIP instead of opening the article.
             */
            private boolean isVip;
            /**
             * May be null; nothing here links it to dailyNewsType or any other field.
             */
            private LiveRoomInfoBean liveRoomInfo;
            private String marketCode;
            private String newsFeedName;
            private int newsID;
            private String orgName;
            private String publishTime;
            private int specialColumnID;
            private String specialColumnImgUrl;
            private String specialColumnName;
            private String summary;
            private int teamId;
            private String themeName;
            private String title;
            /**
             * Stored as an int, not a boolean, so values other than 0 and 1 pass through
             * unchanged.
             */
            private int userVisible;
            /**
             * Null until set, like newsList above.
             */
            private List<StockListBean> stockList;

            public String getCoverImg() {
                return coverImg;
            }

            public int getDailyNewsType() {
                return dailyNewsType;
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

            /**
             * Named isIsFollow to pair with setIsFollow, giving a bean property called isFollow.
             */
            public boolean isIsFollow() {
                return isFollow;
            }

            /**
             * Unlike the other flags this pair is isTop and setTop, so introspection sees a
             * property called top, not isTop.
             */
            public boolean isTop() {
                return isTop;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public LiveRoomInfoBean getLiveRoomInfo() {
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

            public int getSpecialColumnID() {
                return specialColumnID;
            }

            public String getSpecialColumnImgUrl() {
                return specialColumnImgUrl;
            }

            public String getSpecialColumnName() {
                return specialColumnName;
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

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setDailyNewsType(int dailyNewsType) {
                this.dailyNewsType = dailyNewsType;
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

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }

            /**
             * The parameter is named top, so the field can be assigned without this.
             */
            public void setTop(boolean top) {
                isTop = top;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }

            public void setLiveRoomInfo(LiveRoomInfoBean liveRoomInfo) {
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

            public void setSpecialColumnID(int specialColumnID) {
                this.specialColumnID = specialColumnID;
            }

            public void setSpecialColumnImgUrl(String specialColumnImgUrl) {
                this.specialColumnImgUrl = specialColumnImgUrl;
            }

            public void setSpecialColumnName(String specialColumnName) {
                this.specialColumnName = specialColumnName;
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

            public void setStockList(List<StockListBean> stockList) {
                this.stockList = stockList;
            }

            /**
             * Room details attached to one article; roomStatus and roomType are raw ints with no
             * checked range.
             */
            public static class LiveRoomInfoBean {

                private int roomId;
                private String roomName;
                private int roomStatus;
                private int roomType;

                public int getRoomId() {
                    return roomId;
                }

                public String getRoomName() {
                    return roomName;
                }

                public int getRoomStatus() {
                    return roomStatus;
                }

                public int getRoomType() {
                    return roomType;
                }

                public void setRoomId(int roomId) {
                    this.roomId = roomId;
                }

                public void setRoomName(String roomName) {
                    this.roomName = roomName;
                }

                public void setRoomStatus(int roomStatus) {
                    this.roomStatus = roomStatus;
                }

                public void setRoomType(int roomType) {
                    this.roomType = roomType;
                }
            }

            /**
             * One instrument linked to an article; it holds both futures-style contract fields and
             * stock fields, and nothing checks which group is filled.
             */
            public static class StockListBean {

                private String contractCode;
                private String contractName;
                private String exchangeCode;
                /**
                 * innerCode and market are ints while marketCode is a String; each is set on its
                 * own and nothing keeps them consistent.
                 */
                private int innerCode;
                private int market;
                private String marketCode;
                private int productType;
                private int status;
                private String stockCode;
                private String stockName;
                /**
                 * Kept as text rather than a number, so any formatting such as a sign or percent
                 * mark stays as received.
                 */
                private String upDownRate;

                public String getContractCode() {
                    return contractCode;
                }

                public String getContractName() {
                    return contractName;
                }

                public String getExchangeCode() {
                    return exchangeCode;
                }

                public int getInnerCode() {
                    return innerCode;
                }

                public int getMarket() {
                    return market;
                }

                public String getMarketCode() {
                    return marketCode;
                }

                public int getProductType() {
                    return productType;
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

                public void setContractCode(String contractCode) {
                    this.contractCode = contractCode;
                }

                public void setContractName(String contractName) {
                    this.contractName = contractName;
                }

                public void setExchangeCode(String exchangeCode) {
                    this.exchangeCode = exchangeCode;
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

                public void setProductType(int productType) {
                    this.productType = productType;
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

                /**
                 * Stores the string unchanged; no numeric parsing happens here.
                 */
                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }
            }
        }
    }
}
