/*
 * Serializable value object for one bank card entry. All fields are strings passed through plain
 * getters and setters with no parsing or checks, so limits and ids keep whatever text the source
 * sent.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 基金银行卡信息
 */
public class FundBankInfoData implements Serializable {
    /**
     * bankCard and cardno are separate fields, and nothing here keeps them in step, so code must
     * read the one the response fills.
     */
    private String bankCard;
    /**
     * The annotation repeats the field name, which fixes the JSON key at "bankcode" even under a
     * Gson field naming policy that would rename other fields; bankid below is pinned the same
     * way.
     */
    @SerializedName("bankcode")
    private String bankcode;
    private String bankfullname;
    @SerializedName("bankid")
    private String bankid;
    private String banklogo;
    private String bankname;
    private String cardno;
    private String content;
    /**
     * daylimit, onelimit and drawmax are text, so comparing them with an amount needs parsing and
     * a rule for null or non-numeric values.
     */
    private String daylimit;
    private String drawmax;
    /**
     * id and transaccountid are separate identifiers stored independently.
     */
    private String id;
    /**
     * A string rather than a boolean, so callers compare its text; it is null when absent.
     */
    private String isSelect;
    private String manmessage;
    /**
     * manstatus and manmessage are independent strings; no check here keeps a message tied to a
     * status.
     */
    private String manstatus;
    private String onelimit;
    private String predict;
    private String title;
    private String transaccountid;

    public String getBankCard() {
        return this.bankCard;
    }

    public String getBankcode() {
        return this.bankcode;
    }

    public String getBankfullname() {
        return this.bankfullname;
    }

    public String getBankid() {
        return this.bankid;
    }

    public String getBanklogo() {
        return this.banklogo;
    }

    public String getBankname() {
        return this.bankname;
    }

    public String getCardno() {
        return this.cardno;
    }

    public String getContent() {
        return this.content;
    }

    public String getDaylimit() {
        return this.daylimit;
    }

    public String getDrawmax() {
        return this.drawmax;
    }

    public String getId() {
        return this.id;
    }

    public String getIsSelect() {
        return this.isSelect;
    }

    public String getManmessage() {
        return this.manmessage;
    }

    public String getManstatus() {
        return this.manstatus;
    }

    public String getOnelimit() {
        return this.onelimit;
    }

    public String getPredict() {
        return this.predict;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTransaccountid() {
        return this.transaccountid;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public void setBankfullname(String bankfullname) {
        this.bankfullname = bankfullname;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public void setBanklogo(String banklogo) {
        this.banklogo = banklogo;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDaylimit(String daylimit) {
        this.daylimit = daylimit;
    }

    public void setDrawmax(String drawmax) {
        this.drawmax = drawmax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setManmessage(String manmessage) {
        this.manmessage = manmessage;
    }

    public void setManstatus(String manstatus) {
        this.manstatus = manstatus;
    }

    public void setOnelimit(String onelimit) {
        this.onelimit = onelimit;
    }

    public void setPredict(String predict) {
        this.predict = predict;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransaccountid(String transaccountid) {
        this.transaccountid = transaccountid;
    }
}
