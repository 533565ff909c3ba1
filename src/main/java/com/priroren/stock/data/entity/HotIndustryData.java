package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HotIndustryData as the server sends it; the fields are named as in its JSON.
 */
public class HotIndustryData {
    private List<Object> hotlists;

    public List<Object> getHotlists() {
        return hotlists;
    }

    public static class HotlistsBean {

        public static class ListsBean {
            private String plateid;

            public String getPlateid() {
                return plateid;
            }
            private String platename;

            public String getPlatename() {
                return platename;
            }
            private String updatedownrate;

            public String getUpdatedownrate() {
                return updatedownrate;
            }
            private String hotcodename;

            public String getHotcodename() {
                return hotcodename;
            }
        }
    }
}
