/*
 * Maps a Gson-parsed ranking reply into three status fields and three lists. @SerializedName ties
 * the JSON keys RankData, StateData and PlanList to Java fields with different names.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteRankResponse {

    /**
     * code, message and result carry no annotation, so their JSON keys are the field names
     * themselves.
     */
    private int code;
    private String message;
    private int result;
    /**
     * Gson matches on the annotation value, not on the field name. The field can be renamed
     * freely, but the string must match the reply exactly. A missing key leaves the list null.
     */
    @SerializedName("RankData")
    private List<KeyValueData> rankTypeList;
    @SerializedName("StateData")
    private List<KeyValueData> stateList;
    @SerializedName("PlanList")
    private List<NoteDetailResponse> rankList;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NoteDetailResponse> getRankList() {
        return rankList;
    }

    public List<KeyValueData> getRankTypeList() {
        return rankTypeList;
    }

    public int getResult() {
        return result;
    }

    public List<KeyValueData> getStateList() {
        return stateList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRankList(List<NoteDetailResponse> rankList) {
        this.rankList = rankList;
    }

    public void setRankTypeList(List<KeyValueData> rankTypeList) {
        this.rankTypeList = rankTypeList;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setStateList(List<KeyValueData> stateList) {
        this.stateList = stateList;
    }
}
