/*
 * Carries the result of a cancel: the delegate ID and an asset figure, both kept as text.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class FundDelegateCancelResponse extends FundBaseResponse {
    /**
     * Gson matches this key character by character as "avaliableAsset", so changing the
     * annotation's spelling would leave availableAsset null.
     */
    @SerializedName("avaliableAsset")
    private String availableAsset;
    @SerializedName("delegateID")
    private String delegateID;

    public String getAvailableAsset() {
        return availableAsset;
    }

    public String getDelegateID() {
        return delegateID;
    }

    public void setAvailableAsset(String availableAsset) {
        this.availableAsset = availableAsset;
    }

    public void setDelegateID(String delegateID) {
        this.delegateID = delegateID;
    }
}
