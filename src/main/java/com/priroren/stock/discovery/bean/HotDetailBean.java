/*
 * Holds the reply of a hot theme's detail as nested beans. The top DataBean carries the theme's
 * text, one StockListBean that splits its stocks into HK and US rows of ListBaseBean, and a list
 * of ArticleListBean. Every field is private with a getter and no setter. A field the reply leaves
 * out stays null, or 0 for the ints, so callers check for null before walking the lists.
 */
package com.priroren.stock.discovery.bean;

import java.util.List;

/**
 * A hot theme's detail: title and description, its HK and US stocks (tabCnt tabs) and its
 * articles.
 */
public class HotDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String themeTitle;
        private String themeDesc;
        private StockListBean stockList;
        private List<ArticleListBean> articleList;

        public String getThemeTitle() {
            return themeTitle;
        }

        public String getThemeDesc() {
            return themeDesc;
        }

        public StockListBean getStockList() {
            return stockList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public static class StockListBean {
            private int tabCnt;
            /**
             * hkList and USList share the row type ListBaseBean, so one row layout can show either
             * market; either list is null when the reply lacks it.
             */
            private List<ListBaseBean> hkList;
            private List<ListBaseBean> USList;

            public int getTabCnt() {
                return tabCnt;
            }

            public List<ListBaseBean> getHkList() {
                return hkList;
            }

            public List<ListBaseBean> getUSList() {
                return USList;
            }
        }

        /** An article of the theme; articleType 0 a topic, 1 a news page at articleUrl. */
        public static class ArticleListBean {
            private String articleId;
            /**
             * articleType is a plain int, and values other than 0 and 1 are not told apart here.
             */
            private int articleType;
            private String articleUrl;
            private String title;
            private String addTime;
            private String icon;

            public String getArticleId() {
                return articleId;
            }

            public int getArticleType() {
                return articleType;
            }

            public String getArticleUrl() {
                return articleUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
