/*
 * Ties one shareholder list to a report date through the inherited reportDate, so a report-date
 * strip can select it like the other dated entities.
 */
package com.priroren.stock.quotes.model;

import com.priroren.stock.data.entity.ComBusinessEntity;
import java.util.List;
/**
 * The main shareholders of one report date.
 */
public class MainShareholderListEntity extends BaseStockSelectDateEntity {
    /**
     * Null until set; the setter stores the given list without copying it.
     */
    private List<ComBusinessEntity.MainShareHolderListInner> mainShareholderList;

    public List<ComBusinessEntity.MainShareHolderListInner> getMainShareholderList() {
        return mainShareholderList;
    }

    public void setMainShareholderList(List<ComBusinessEntity.MainShareHolderListInner> mainShareholderList) {
        this.mainShareholderList = mainShareholderList;
    }
}
