/*
 * Groups FundSelectItem entries under a heading. The heading arrives under the JSON key "title"
 * and is stored and exposed as text.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundGoupData {
    private List<FundSelectItem> comList;
    @SerializedName("title")
    private String text;

    public List<FundSelectItem> getComList() {
        return comList;
    }

    public String getText() {
        return text;
    }

    public void setComList(List<FundSelectItem> comList) {
        this.comList = comList;
    }

    public void setText(String text) {
        this.text = text;
    }
}
