/*
 * Models a parsed stock search response: a code, message and result value, then one search-info
 * block with paging, the stock's code and name, and a list of dated areas. Each area carries a
 * buy-amount sum and its own list of sorted entries, and those entries double as items for a
 * multi-type list adapter.
 */
package com.priroren.stock.data.entity.kotlinData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 搜索页面搜索结果Entity
 */


public class SearchStockResult {

    public int code;
    public String message;
    public int result;
    public SearchInfoBean searchInfo;

    public static class SearchInfoBean {

        public int page;
        public int pageCount;
        public String stockCode;
        public String stockName;
        public List<SellAreaListBean> sellAreaList;

        public static class SellAreaListBean {

            public String adddate;
            public String buyAmountSum;
            public List<SellAreaSortListBean> sellAreaSortList;

            /**
             * Implements MultiItemEntity so a BaseRecyclerViewAdapterHelper adapter can choose a
             * layout from getItemType.
             */
            public static class SellAreaSortListBean implements MultiItemEntity {

                public String adddate;
                public String buyAmount;
                public int id;
                public String name;
                public String sellAmount;
                public int successCount;
                public String successRate;
                public int totalCount;
                public int type;
                public List<String> tagName;

                @Override
                public int getItemType() {
                    // Every entry reports the fixed type 2, whatever its own type field holds, so
                    // all of them share one view type.
                    return 2;
                }
            }
        }
    }
}
