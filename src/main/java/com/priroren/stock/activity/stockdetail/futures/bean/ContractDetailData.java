/*
 * Holds one name-and-value row of contract detail together with a flag saying whether a tip goes
 * with that row. All three values come in through the constructor and can later be replaced with
 * the setters; nothing is checked or converted.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

public class ContractDetailData {
    private String  contractDetailName;
    private String  contractDetailValue;
    /**
     * Set from the constructor argument; setShowTip replaces it.
     */
    private boolean isShowTip;

    public ContractDetailData(String contractDetailName, String contractDetailValue, boolean isShowTip) {
        this.contractDetailName = contractDetailName;
        this.contractDetailValue = contractDetailValue;
        this.isShowTip = isShowTip;
    }

    public String getContractDetailName() {
        return contractDetailName;
    }

    public String getContractDetailValue() {
        return contractDetailValue;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public void setContractDetailName(String contractDetailName) {
        this.contractDetailName = contractDetailName;
    }

    public void setContractDetailValue(String contractDetailValue) {
        this.contractDetailValue = contractDetailValue;
    }

    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }
}
