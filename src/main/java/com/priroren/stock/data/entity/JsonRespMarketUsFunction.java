package com.priroren.stock.data.entity;

import java.util.List;

/**
 * The shortcut icons of the US market page: each with its name (icon image), text and link.
 */
public class JsonRespMarketUsFunction {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String text;
        private String url;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }
    }
}
