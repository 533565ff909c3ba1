package com.priroren.stock.data.entity;

import java.util.List;

/**
 * TopicPrize as the server sends it; the fields are named as in its JSON.
 */
public class TopicPrize {
    private List<Prize> prizeList;
    private String text;

    public List<Prize> getPrizeList() {
        return prizeList;
    }

    public String getText() {
        return text;
    }

    public static class Prize {
        private String logoUrl;

        public String getLogoUrl() {
            return logoUrl;
        }
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
