package com.priroren.stock.ipo.newstock.bean;

import com.priroren.stock.data.entity.ADLinkData;

import java.util.List;

/**
 * Reply of the new-stock center: the icons of the entry grid, the banner and the stocks now open
 * for subscription.
 */
public class NewStockCenterData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HeadIconsBean> headIcons;
        private List<ADLinkData> banner;
        private List<PublishListBean> publishList;

        public List<HeadIconsBean> getHeadIcons() {
            return headIcons;
        }

        public List<ADLinkData> getBanner() {
            return banner;
        }

        public List<PublishListBean> getPublishList() {
            return publishList;
        }

        public static class HeadIconsBean {
            private String text;
            private String url;

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class PublishListBean {
            private String stockName;
            private String stockCode;

            /** One line of the new-stock list dialog: the name, then the code. */
            @Override
            public String toString() {
                return stockName + " " + stockCode;
            }
        }
    }
}
