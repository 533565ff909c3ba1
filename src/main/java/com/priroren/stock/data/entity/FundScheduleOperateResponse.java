/*
 * Carries the reply used when setting up a fund plan order: bank entries, limits, risk-test flags
 * and agreement texts, held as Strings or lists. The one piece of logic is getAgreement, which
 * prefers investmentagreement and falls back to agreement. The two agreement fields are therefore
 * read together, even though their setters write them separately. Every other accessor reads or
 * writes a single field without checks. data holds FundBankInfoData entries, and list holds
 * FundTableData rows.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

/**
 * 定投设置委托数据返回
 */
public class FundScheduleOperateResponse extends FundBaseResponse {

    private String amount;
    /**
     * Gson reads the JSON key data into bankData. The other list, list, has no annotation and so
     * is read from the key list.
     */
    @SerializedName("data")
    private List<FundBankInfoData> bankData;
    private String bottomtxt;
    private String agreement;
    private String investmentagreement;
    private String fundcode;
    private String fundname;
    private String market;
    @SerializedName("innercode")
    private String innerCode;
    private String choice;
    /**
     * perminnum, permax and onelimit are strings and must be parsed before an amount is compared
     * against them. Nothing in this class checks that the minimum is below the maximum.
     */
    private String perminnum;
    private String permax;
    private String onelimit;
    /**
     * The field name is also the JSON key, so renaming it stops the value from loading.
     */
    private String ontlimittips;
    private String investment;
    private String buyplanno;//计划号
    /**
     * isrisktest and custriskstatus are separate strings, and nothing here derives one from the
     * other.
     */
    private String isrisktest;//是否测过评
    private String custriskstatus;
    private String isdeal;
    private String risktip;
    private String testurl;
    private List<FundTableData> list;
    private String investmentbank;
    private String investmenthelp;

    // 定投协议优先，为空时回退到普通协议
    public String getAgreement() {
        // StockCommonUtils.isEmpty decides the result. For example, investmentagreement "X" with
        // agreement "Y" returns "X", and "Y" comes back only when isEmpty reports
        // investmentagreement as empty. If agreement is also null, null is returned.
        if (StockCommonUtils.isEmpty(investmentagreement)) return agreement;
        return investmentagreement;
    }

    public String getAmount() {
        return amount;
    }

    public List<FundBankInfoData> getBankData() {
        return bankData;
    }

    public String getBottomtxt() {
        return bottomtxt;
    }

    public String getBuyplanno() {
        return buyplanno;
    }

    public String getChoice() {
        return choice;
    }

    public String getCustriskstatus() {
        return custriskstatus;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getInvestment() {
        return investment;
    }

    /**
     * Returns the raw field with no fallback, unlike getAgreement.
     */
    public String getInvestmentagreement() {
        return investmentagreement;
    }

    public String getInvestmentbank() {
        return investmentbank;
    }

    public String getInvestmenthelp() {
        return investmenthelp;
    }

    public String getIsdeal() {
        return isdeal;
    }

    public String getIsrisktest() {
        return isrisktest;
    }

    public List<FundTableData> getList() {
        return list;
    }

    public String getMarket() {
        return market;
    }

    public String getOnelimit() {
        return onelimit;
    }

    public String getOntlimittips() {
        return ontlimittips;
    }

    public String getPermax() {
        return permax;
    }

    public String getPerminnum() {
        return perminnum;
    }

    public String getRisktip() {
        return risktip;
    }

    public String getTesturl() {
        return testurl;
    }

    /**
     * Sets only the fallback field. While investmentagreement is non-empty, getAgreement keeps
     * returning investmentagreement, and the value set here is not seen.
     */
    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankData(List<FundBankInfoData> bankData) {
        this.bankData = bankData;
    }

    public void setBottomtxt(String bottomtxt) {
        this.bottomtxt = bottomtxt;
    }

    public void setBuyplanno(String buyplanno) {
        this.buyplanno = buyplanno;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setCustriskstatus(String custriskstatus) {
        this.custriskstatus = custriskstatus;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public void setInvestmentagreement(String investmentagreement) {
        this.investmentagreement = investmentagreement;
    }

    public void setInvestmentbank(String investmentbank) {
        this.investmentbank = investmentbank;
    }

    public void setInvestmenthelp(String investmenthelp) {
        this.investmenthelp = investmenthelp;
    }

    public void setIsdeal(String isdeal) {
        this.isdeal = isdeal;
    }

    public void setIsrisktest(String isrisktest) {
        this.isrisktest = isrisktest;
    }

    public void setList(List<FundTableData> list) {
        this.list = list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOnelimit(String onelimit) {
        this.onelimit = onelimit;
    }

    public void setOntlimittips(String ontlimittips) {
        this.ontlimittips = ontlimittips;
    }

    public void setPermax(String permax) {
        this.permax = permax;
    }

    public void setPerminnum(String perminnum) {
        this.perminnum = perminnum;
    }

    public void setRisktip(String risktip) {
        this.risktip = risktip;
    }

    public void setTesturl(String testurl) {
        this.testurl = testurl;
    }
}
