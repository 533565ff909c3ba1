/*
 * Gathers the blocks of one feed response: recommended posts with their image settings, hot
 * topics, a live picture, live recommendations and a stock-trade list, each in its own bean. Of
 * the nested classes here, only a post's like text and like count have setters, so a post's like
 * state can be changed on the bean already held while everything else is read-only. Getters hand
 * back the stored lists themselves, not copies, so changes made through them reach this object.
 * Fields left unset read as null, or 0 for the int fields.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * PlayHKAndUSStockInfo as the server sends it; the fields are named as in its JSON.
 */
public class PlayHKAndUSStockInfo {
    /**
     * Posts and their display settings come wrapped in one object, so reaching the posts takes
     * getBbsRecommend().getData(), and either step can be null.
     */
    private BbsRecommendListBean bbsRecommend;
    private List<HotTopicBean> hotTopic;
    private LiveExtendBean liveExtend;
    private List<LiveRecommendBean> liveRecommend;
    /**
     * StockTradeBean declares no fields, so the elements of this list hold no values; only whether
     * the list is present and how long it is can be read from it.
     */
    private List<StockTradeBean> stockTrade;

    public BbsRecommendListBean getBbsRecommend() {
        return bbsRecommend;
    }

    public List<HotTopicBean> getHotTopic() {
        return hotTopic;
    }

    public LiveExtendBean getLiveExtend() {
        return liveExtend;
    }

    public List<LiveRecommendBean> getLiveRecommend() {
        return liveRecommend;
    }

    public List<StockTradeBean> getStockTrade() {
        return stockTrade;
    }

    public static class BbsRecommendBean {
        /**
         * One picture of a post: width and height are ints that read 0 when unset, so any ratio
         * taken from them needs a check for 0 before dividing.
         */
        public static class ImageFormatBean {
            private int width;

            public int getWidth() {
                return width;
            }
            private int height;

            public int getHeight() {
                return height;
            }
            private String src;

            public String getSrc() {
                return src;
            }
        }

        private String userLogoUrl;

        public String getUserLogoUrl() {
            return userLogoUrl;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        /**
         * The icons are boxed Integers, so a null entry throws NullPointerException when unboxed
         * to int.
         */
        private List<Integer> userIcons;

        public List<Integer> getUserIcons() {
            return userIcons;
        }
        private List<ImageFormatBean> imageFormat;

        public List<ImageFormatBean> getImageFormat() {
            return imageFormat;
        }
        private String addTime;

        public String getAddTime() {
            return addTime;
        }
        private String userName;

        public String getUserName() {
            return userName;
        }
        private String sourceUserName;

        public String getSourceUserName() {
            return sourceUserName;
        }
        /**
         * The post text comes as a list of ContentFormatBean pieces, each with its own content
         * string and its own linkify list, not as one string.
         */
        private List<ContentFormatBean> contentFormat;

        public List<ContentFormatBean> getContentFormat() {
            return contentFormat;
        }
        /**
         * replyNum is kept as a String, unlike likeNum, so any arithmetic on it needs parsing,
         * which fails on null or non-numeric text.
         */
        private String replyNum;

        public String getReplyNum() {
            return replyNum;
        }
        private String type;

        public String getType() {
            return type;
        }
        private String id;

        public String getId() {
            return id;
        }
        private String sourceID;

        public String getSourceID() {
            return sourceID;
        }
        private String mainID;

        public String getMainID() {
            return mainID;
        }
        private String parentID;

        public String getParentID() {
            return parentID;
        }
        private String sign;

        public String getSign() {
            return sign;
        }
        /**
         * like and likeNum are the only fields of this class with setters, and setting one leaves
         * the other unchanged, so both must be set together to stay consistent.
         */
        private String like;

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }
        private int likeNum;

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public static class ContentFormatBean {

            /**
             * Puts stock fields (code, name, inner code, market), plate fields, a url and a native
             * type with key/value parameters side by side in one class, next to the int
             * linkifyType; any field the JSON lacks stays null or 0.
             */
            public static class LinkifyBean {
                private int linkifyType;

                public int getLinkifyType() {
                    return linkifyType;
                }
                private String stockCode;

                public String getStockCode() {
                    return stockCode;
                }
                private String stockName;

                public String getStockName() {
                    return stockName;
                }
                private String innerCode;

                public String getInnerCode() {
                    return innerCode;
                }
                private String market;

                public String getMarket() {
                    return market;
                }
                private int plateType;

                public int getPlateType() {
                    return plateType;
                }
                private int plateID;

                public int getPlateID() {
                    return plateID;
                }
                private String plateName;

                public String getPlateName() {
                    return plateName;
                }
                private String url;

                public String getUrl() {
                    return url;
                }
                private int nativeType;

                public int getNativeType() {
                    return nativeType;
                }
                private List<KeyValueData> nativeParams;

                public List<KeyValueData> getNativeParams() {
                    return nativeParams;
                }
                /**
                 * index0 and length are plain ints, so a link sent without them reads as 0 and 0.
                 */
                private int index0;

                public int getIndex0() {
                    return index0;
                }
                private int length;

                public int getLength() {
                    return length;
                }
            }
            private String content;

            public String getContent() {
                return content;
            }
            private List<LinkifyBean> linkify;

            public List<LinkifyBean> getLinkify() {
                return linkify;
            }
        }
    }

    /**
     * One live recommendation; all four fields are Strings read through getters only, userId
     * included, so ids are compared as text.
     */
    public static class LiveRecommendBean {
        private String userName;

        public String getUserName() {
            return userName;
        }
        private String liveTitle;

        public String getLiveTitle() {
            return liveTitle;
        }
        private String btnText;

        public String getBtnText() {
            return btnText;
        }
        private String userId;

        public String getUserId() {
            return userId;
        }
    }

    /**
     * Holds only the ImageSizeData, one per post list rather than one per post.
     */
    public static class Settings {
        private ImageSizeData imageSize;

        public ImageSizeData getImageSize() {
            return imageSize;
        }
    }

    /** The recommended posts and the image settings their pictures are shown with. */
    public static class BbsRecommendListBean {
        private List<BbsRecommendBean> data;
        private Settings settings;

        public List<BbsRecommendBean> getData() {
            return data;
        }

        public Settings getSettings() {
            return settings;
        }
    }

    /** The live block's picture. */
    public static class LiveExtendBean {
        private String liveImage;

        public String getLiveImage() {
            return liveImage;
        }
    }

    public static class StockTradeBean {
    }
}
