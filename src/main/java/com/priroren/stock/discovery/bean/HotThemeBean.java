package com.priroren.stock.discovery.bean;

import java.util.List;

/**
 * A page of hot themes, each with its title and note, two leading stocks and two articles.
 */
public class HotThemeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String themeTitle;
        private String themeMemo;
        private List<StockListBean> stockList;
        private List<ArticleListBean> articleList;

        public String getThemeTitle() {
            return themeTitle;
        }

        public String getThemeMemo() {
            return themeMemo;
        }

        public List<StockListBean> getStockList() {
            return stockList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        /** A stock of the theme with its change rate as text. */
        public static class StockListBean {
            private String stockName;
            private String rate;

            public String getStockName() {
                return stockName;
            }

            public String getRate() {
                return rate;
            }
        }

        /** An article of the theme. */
        public static class ArticleListBean {
            private String title;
            private String addTime;
            private String icon;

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
