package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean;

import java.util.List;

/**
 * Reply of the Taojin HK account page: the module entries shown in its grid (icon, name, and the
 * type that decides what a tap opens; type 0 opens url).
 */
public class TjzAccountModuleBean {

    private List<HomeListBean> homeList;

    public List<HomeListBean> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<HomeListBean> homeList) {
        this.homeList = homeList;
    }

    public static class HomeListBean {
        private String name;
        private String iconUrl;
        private String url;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
