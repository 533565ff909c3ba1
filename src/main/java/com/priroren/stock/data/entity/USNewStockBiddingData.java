package com.priroren.stock.data.entity;

/**
 * USNewStockBiddingData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class USNewStockBiddingData {
    private String listingDate;
    private String showAuction;
    private String status;

    public String getListingDate() {
        return listingDate;
    }

    public String getShowAuction() {
        return showAuction;
    }

    public String getStatus() {
        return status;
    }

}
