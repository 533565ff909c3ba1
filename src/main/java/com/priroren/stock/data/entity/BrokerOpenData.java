/*
 * Groups a service phone string with a broker list and an ad list.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class BrokerOpenData {

    private String serviceTel;
    /**
     * Both lists start as empty ArrayLists, so the getters return a non-null list until a setter
     * replaces one.
     */
    List<BrokerData> brokerList = new ArrayList<>();
    List<ADLinkData> adList = new ArrayList<>();

    public List<ADLinkData> getAdList() {
        return adList;
    }

    public List<BrokerData> getBrokerList() {
        return brokerList;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setAdList(List<ADLinkData> adList) {
        this.adList = adList;
    }

    /**
     * Replaces the list reference as passed, so passing null makes getBrokerList return null.
     */
    public void setBrokerList(List<BrokerData> brokerList) {
        this.brokerList = brokerList;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
