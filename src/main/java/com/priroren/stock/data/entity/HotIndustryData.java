/*
 * Holds hot industry lists on two levels. hotlists is a list of groups, and each group's lists
 * holds plates, each with a plate id, a plate name, an updatedownrate and a hotcodename.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HotIndustryData as the server sends it; the fields are named as in its JSON.
 */
public class HotIndustryData {
    /**
     * Null when the key is absent, which differs from an empty list of groups.
     */
    private List<HotlistsBean> hotlists;

    public List<HotlistsBean> getHotlists() {
        return hotlists;
    }

    public static class HotlistsBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String plateid;

            public String getPlateid() {
                return plateid;
            }
            private String platename;

            public String getPlatename() {
                return platename;
            }
            /**
             * Kept as text, not a number, so any parsing or formatting of the rate is left to the
             * caller.
             */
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
