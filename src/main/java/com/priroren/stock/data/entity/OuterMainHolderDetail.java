package com.priroren.stock.data.entity;

import java.util.List;

/**
 * OuterMainHolderDetail as the server sends it; the fields are named as in its JSON.
 */
public class OuterMainHolderDetail {
    public MainholderBean mainholder;

    public static class MainholderBean {

        public static class MainHolderBean {
            public String date;
            public List<List<String>> list;
}
        public List<MainHolderBean> MainHolder;
        public List<List<List<String>>> EquityChange;
}
}
