package com.priroren.stock.data.entity;

import java.util.List;

/**
 * TopicPrize, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TopicPrize {
    private List<Object> prizeList;
    private String text;

    public List<Object> getPrizeList() {
        return prizeList;
    }

    public String getText() {
        return text;
    }

    public static class Prize {
    }
}
