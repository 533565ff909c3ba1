/*
 * Holds extra detail-page data and turns its head icons into MarketImageBean entries. After data
 * is set, generateIconList copies each HeadIconsBean into marketImageList, which
 * getMarketImageList returns.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import com.priroren.stock.data.entity.MarketImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情额外信息
 */
public class DetailExtensionBean {
    private int              code;

    private DataBean         data;
    private String           message;

    /**
     * Starts empty and is only ever appended to; getMarketImageList hands out this same list.
     */
    private List<MarketImageBean> marketImageList = new ArrayList<>();

    /**
     * Appends one MarketImageBean per head icon, in list order. The list is not cleared first, so
     * calling this twice with two icons leaves four entries.
     */
    public void generateIconList() {
        // Null data, null headIcons or an empty list leave marketImageList unchanged.
        if (data != null && data.getHeadIcons() != null && data.getHeadIcons().size() > 0) {
            for (DataBean.HeadIconsBean headIconsBean : data.getHeadIcons()) {
                MarketImageBean imageBean = new MarketImageBean();
                // url goes to bigPic, text1 to imgtext and text2 to text2; values are copied as
                // they are, null included.
                imageBean.bigPic = headIconsBean.getUrl();
                imageBean.imgtext=headIconsBean.getText1();
                imageBean.text2 = headIconsBean.getText2();
                marketImageList.add(imageBean);
            }
        }
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public List<MarketImageBean> getMarketImageList() {
        return marketImageList;
    }

    public String getMessage() {
        return message;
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

    /**
     * canTrade, showComment and showWarning are ints passed through with no mapping here.
     */
    public static class DataBean {
        private int          canTrade;
        private int          showComment;
        private int          showWarning;
        private List<HeadIconsBean> headIcons;

        public int getCanTrade() {
            return canTrade;
        }

        public List<HeadIconsBean> getHeadIcons() {
            return headIcons;
        }

        public int getShowComment() {
            return showComment;
        }

        public int getShowWarning() {
            return showWarning;
        }

        public void setCanTrade(int canTrade) {
            this.canTrade = canTrade;
        }

        public void setHeadIcons(List<HeadIconsBean> headIcons) {
            this.headIcons = headIcons;
        }

        public void setShowComment(int showComment) {
            this.showComment = showComment;
        }

        public void setShowWarning(int showWarning) {
            this.showWarning = showWarning;
        }

        /**
         * One head icon with two text lines and an image url, read by generateIconList when it
         * builds image entries.
         */
        public static class HeadIconsBean {

            private String text1;
            private String text2;
            private String url;

            public String getText1() {
                return text1;
            }

            public String getText2() {
                return text2;
            }

            public String getUrl() {
                return url;
            }

            public void setText1(String text1) {
                this.text1 = text1;
            }

            public void setText2(String text2){
                this.text2 = text2;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
