package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKFragmentData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HKFragmentData {
    private List<Object> changelists;
    private String gopubilctip1;
    private String gopubilctip2;
    private String gopubilctip3;
    private String gopubilctip4;
    private List<Object> hotlists;
    private List<Object> indexlist;
    private List<Object> lists;
    private List<Object> optionlist;

    public List<Object> getChangelists() {
        return changelists;
    }

    public String getGopubilctip1() {
        return gopubilctip1;
    }

    public String getGopubilctip2() {
        return gopubilctip2;
    }

    public String getGopubilctip3() {
        return gopubilctip3;
    }

    public String getGopubilctip4() {
        return gopubilctip4;
    }

    public List<Object> getHotlists() {
        return hotlists;
    }

    public List<Object> getIndexlist() {
        return indexlist;
    }

    public List<Object> getLists() {
        return lists;
    }

    public List<Object> getOptionlist() {
        return optionlist;
    }

    public static class ChangelistsBean {
    }

    public static class HotlistsBean {
    }

    public static class IndexlistBean {
    }

    public static class ListsBeanXX {
    }

    public static class OptionlistBean {
    }
}
