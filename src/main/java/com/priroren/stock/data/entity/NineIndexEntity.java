package com.priroren.stock.data.entity;

import java.util.List;

/**
 * NineIndexEntity, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class NineIndexEntity {
    private List<NineIndexEntity.IndexListBean> indexList;

    public List<NineIndexEntity.IndexListBean> getIndexList() {
        return indexList;
    }

    public static class IndexListBean {
    }
}
