/*
 * Holds one Gson-mapped record that NoteDetailResponse carries as its historyData. Date, Type and
 * ListID bind to capitalized JSON keys through @SerializedName, while historyData has no
 * annotation and binds under its own field name with Gson's default naming, so renaming that field
 * changes the key it reads.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoteAdjustPositionData {

    @SerializedName("Date")
    private String date;
    @SerializedName("Type")
    private int type;
    @SerializedName("ListID")
    private String listID;
    private List<NoteAdjustPositionItemData> historyData;


    public String getDate() {
        return date;
    }

    public List<NoteAdjustPositionItemData> getHistoryData() {
        return historyData;
    }

    public String getListID() {
        return listID;
    }

    public int getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHistoryData(List<NoteAdjustPositionItemData> historyData) {
        this.historyData = historyData;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
