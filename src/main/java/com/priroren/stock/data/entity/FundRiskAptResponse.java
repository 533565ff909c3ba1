/*
 * Carries the custrisk, score, toptxt, bottomtxt and testUrl strings plus a list of
 * FundTestInfoData items, all read and written by plain accessors with no logic.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 风险测评返回
 */
public class FundRiskAptResponse extends FundBaseResponse {


    private String custrisk;
    /**
     * Gson reads the JSON key data into testList, so the accessor names do not match the payload
     * key. Renaming this field does not change the key.
     */
    @SerializedName("data")
    private List<FundTestInfoData> testList;
    private String toptxt;
    private String bottomtxt;

    /**
     * score is a String and must be parsed before any arithmetic or numeric comparison.
     */
    private String score;
    private String testUrl;//测评地址

    public String getBottomtxt() {
        return bottomtxt;
    }

    public String getCustrisk() {
        return custrisk;
    }

    public String getScore() {
        return score;
    }

    public List<FundTestInfoData> getTestList() {
        return testList;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public String getToptxt() {
        return toptxt;
    }

    public void setBottomtxt(String bottomtxt) {
        this.bottomtxt = bottomtxt;
    }

    public void setCustrisk(String custrisk) {
        this.custrisk = custrisk;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTestList(List<FundTestInfoData> testList) {
        this.testList = testList;
    }

    public void setTestUrl(String testUrl) {
        this.testUrl = testUrl;
    }

    public void setToptxt(String toptxt) {
        this.toptxt = toptxt;
    }
}
