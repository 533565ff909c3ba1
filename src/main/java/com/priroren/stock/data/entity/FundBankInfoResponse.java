/*
 * Maps the fund bank card response, extending FundBaseResponse. The JSON array "data" fills
 * bankInfoList and "choice" fills choiceList, both of FundBankInfoData, with a help link, tips and
 * status strings beside them.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundBankInfoResponse extends FundBaseResponse {
    /**
     * Renaming this field is harmless while the annotation stays, but changing "data" stops Gson
     * from filling the list and leaves it null.
     */
    @SerializedName("data")
    private List<FundBankInfoData> bankInfoList;
    @SerializedName("choice")
    private List<FundBankInfoData> choiceList;
    @SerializedName("helpurl")
    private String helpUrl;
    /**
     * isrisktest and testurl carry no annotation, so under default naming Gson reads them from
     * keys matching their field names.
     */
    private String isrisktest;
    /**
     * The annotation matches the field name, pinning the key even if a naming policy is set;
     * predict and tips are handled the same way.
     */
    @SerializedName("onPassage")
    private String onPassage;
    @SerializedName("predict")
    private String predict;
    private String testurl;
    @SerializedName("tips")
    private String tips;

    public List<FundBankInfoData> getBankInfoList() {
        return this.bankInfoList;
    }

    public List<FundBankInfoData> getChoiceList() {
        return this.choiceList;
    }

    public String getHelpUrl() {
        return this.helpUrl;
    }

    public String getIsrisktest() {
        return this.isrisktest;
    }

    public String getOnPassage() {
        return this.onPassage;
    }

    public String getPredict() {
        return this.predict;
    }

    public String getTesturl() {
        return this.testurl;
    }

    public String getTips() {
        return this.tips;
    }

    public void setBankInfoList(List<FundBankInfoData> bankInfoList) {
        this.bankInfoList = bankInfoList;
    }

    public void setChoiceList(List<FundBankInfoData> choiceList) {
        this.choiceList = choiceList;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setIsrisktest(String isrisktest) {
        this.isrisktest = isrisktest;
    }

    public void setOnPassage(String onPassage) {
        this.onPassage = onPassage;
    }

    public void setPredict(String predict) {
        this.predict = predict;
    }

    public void setTesturl(String testurl) {
        this.testurl = testurl;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
