package com.priroren.stock.quotes.model;

import com.priroren.stock.data.entity.ComBusinessEntity;
import java.util.List;
/**
 * The main business composition of one report date, by product and by region.
 */
public class MainCompositionListEntity extends BaseStockSelectDateEntity {
    private List<ComBusinessEntity.BusinessList> businessList;
    private List<ComBusinessEntity.RegionList> regionList;

    public List<ComBusinessEntity.BusinessList> getBusinessList() {
        return businessList;
    }

    public List<ComBusinessEntity.RegionList> getRegionList() {
        return regionList;
    }
}
