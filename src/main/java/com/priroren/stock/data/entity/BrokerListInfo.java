/*
 * Exposes eight public String fields with no accessors, so callers read and write them directly;
 * all start as null.
 */
package com.priroren.stock.data.entity;

public class BrokerListInfo {

    public String logoUrl;
    public String logoUrlBlack;
    public String openAccountUrl;
    public String securitiesName;
    public String taojinLogoUrl;
    public String taojinLogoUrlBlack;
    public String taojinOpenAccountUrl;
    public String taojinSecuritiesName;

}
