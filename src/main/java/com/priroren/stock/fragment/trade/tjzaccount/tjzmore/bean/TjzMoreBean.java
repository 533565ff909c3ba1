/*
 * Holds the parsed "more" menu: a status code, a message and five lists of menu entries. Each
 * ItemListBean is one tappable entry with an icon, a name, an action type, a URL and an md string.
 * TjzAccountMoreActivity flattens four of these lists behind section headers and runs an entry's
 * action from its type, url and md.
 */
package com.priroren.stock.fragment.trade.tjzaccount.tjzmore.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TjzMoreBean {

    private int code;
    private String message;
    private List<ItemListBean> feeList;
    private List<ItemListBean> fundList;
    private List<ItemListBean> homeList;
    private List<ItemListBean> securityList;
    private List<ItemListBean> tradeList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ItemListBean> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<ItemListBean> feeList) {
        this.feeList = feeList;
    }

    public List<ItemListBean> getFundList() {
        return fundList;
    }

    public void setFundList(List<ItemListBean> fundList) {
        this.fundList = fundList;
    }

    public List<ItemListBean> getHomeList() {
        return homeList;
    }

    public void setHomeList(List<ItemListBean> homeList) {
        this.homeList = homeList;
    }

    public List<ItemListBean> getSecurityList() {
        return securityList;
    }

    public void setSecurityList(List<ItemListBean> securityList) {
        this.securityList = securityList;
    }

    public List<ItemListBean> getTradeList() {
        return tradeList;
    }

    public void setTradeList(List<ItemListBean> tradeList) {
        this.tradeList = tradeList;
    }

    public static class ItemListBean implements MultiItemEntity {

        private String iconUrl;
        private String name;
        /**
         * Chooses the action in TjzAccountMoreActivity.handleItemAction; 0 opens url as a web
         * page, and the other handled values open screens or dialogs.
         */
        private int type;
        private String url;
        /**
         * Analytics instruction read after the action runs: "k" or "k," clears key k, "k,v" stores
         * v under k, and three or more parts change nothing.
         */
        private String md;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        public String getMd() {
            return md;
        }

        public void setMd(String md) {
            this.md = md;
        }

        /**
         * Fixed at 1 for every entry. The activity's onItemClick acts only on items that report 1,
         * and casts those items to this class.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
