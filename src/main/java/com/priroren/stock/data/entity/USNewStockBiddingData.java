package com.priroren.stock.data.entity;

/**
 * USNewStockBiddingData as the server sends it; the fields are named as in its JSON.
 */
public class USNewStockBiddingData {
    private String listingDate;
    private int showAuction;
    private int status;

    public String getListingDate() {
        return listingDate;
    }

    public int getShowAuction() {
        return showAuction;
    }

    public int getStatus() {
        return status;
    }

}
