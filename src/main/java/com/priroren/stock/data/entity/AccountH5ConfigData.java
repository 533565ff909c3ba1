/*
 * Keeps string settings, most of them named as URLs for pages, logos and account actions, each
 * behind a plain getter and setter, in two parallel sets: unprefixed fields and fields prefixed
 * taojin. Two getters add logic: getSecuritiesName and getTaojinSecuritiesName fall back to a
 * fixed name when their field is null or empty, so those two never return null or empty text.
 * Every other getter returns its field as stored, so callers must handle null URLs. Fields carry
 * no annotations, so any name-based JSON mapping uses the Java names exactly as written.
 */
package com.priroren.stock.data.entity;

import android.text.TextUtils;

public class AccountH5ConfigData {
    private String openUrl;
    private String depositUrl;
    private String futureOpenUrl;

    /**
     * Returns the field declared just below, null unless it has been assigned.
     */
    public String getCancelAccountUrl() {
        return cancelAccountUrl;
    }

    public void setCancelAccountUrl(String cancelAccountUrl) {
        this.cancelAccountUrl = cancelAccountUrl;
    }

    /**
     * Declared after its accessors; Java fields may be used before their declaration, so the
     * accessors above work the same wherever it sits.
     */
    private String cancelAccountUrl;

    public String getHeadLogoUrl() {
        return headLogoUrl;
    }

    public void setHeadLogoUrl(String headLogoUrl) {
        this.headLogoUrl = headLogoUrl;
    }

    public String getHeadLogoUrlBlack() {
        return headLogoUrlBlack;
    }

    public void setHeadLogoUrlBlack(String headLogoUrlBlack) {
        this.headLogoUrlBlack = headLogoUrlBlack;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLogoUrlBlack() {
        return logoUrlBlack;
    }

    public void setLogoUrlBlack(String logoUrlBlack) {
        this.logoUrlBlack = logoUrlBlack;
    }

    public String getNewsHotSubjectUrl() {
        return newsHotSubjectUrl;
    }

    public void setNewsHotSubjectUrl(String newsHotSubjectUrl) {
        this.newsHotSubjectUrl = newsHotSubjectUrl;
    }

    /**
     * Plain and Black variants are separate fields with no fallback between them: if a Black URL
     * is unset, its getter returns null rather than the plain one.
     */
    private String headLogoUrl;
    private String headLogoUrlBlack;
    private String logoUrl;
    private String logoUrlBlack;
    private String newsHotSubjectUrl;

    public String getSecuritiesPageUrl() {
        return securitiesPageUrl;
    }

    public void setSecuritiesPageUrl(String securitiesPageUrl) {
        this.securitiesPageUrl = securitiesPageUrl;
    }

    private String securitiesPageUrl;

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public void setDepositUrl(String depositUrl) {
        this.depositUrl = depositUrl;
    }

    public String getFutureOpenUrl() {
        return futureOpenUrl;
    }

    public void setFutureOpenUrl(String futureOpenUrl) {
        this.futureOpenUrl = futureOpenUrl;
    }

    public String getRiskDisclosure() {
        return riskDisclosure;
    }

    public void setRiskDisclosure(String riskDisclosure) {
        this.riskDisclosure = riskDisclosure;
    }

    private String riskDisclosure;

    /**
     * Falls back to a fixed default name when securitiesName is null or has length zero, the two
     * cases TextUtils.isEmpty covers; whitespace-only text is not empty and is returned unchanged.
     * Example: after setSecuritiesName("") this returns the default, not "".
     */
    public String getSecuritiesName() {
        return TextUtils.isEmpty(securitiesName) ? "Example Brokerage" : securitiesName;
    }

    /**
     * Stores the raw value, null or empty included; the default is applied only on read, so the
     * field itself never holds it.
     */
    public void setSecuritiesName(String securitiesName) {
        this.securitiesName = securitiesName;
    }

    private String securitiesName;

    public String getTaojinDepositUrl() {
        return taojinDepositUrl;
    }

    public void setTaojinDepositUrl(String taojinDepositUrl) {
        this.taojinDepositUrl = taojinDepositUrl;
    }

    public String getTaojinLogoUrl() {
        return taojinLogoUrl;
    }

    public void setTaojinLogoUrl(String taojinLogoUrl) {
        this.taojinLogoUrl = taojinLogoUrl;
    }

    public String getTaojinLogoUrlBlack() {
        return taojinLogoUrlBlack;
    }

    public void setTaojinLogoUrlBlack(String taojinLogoUrlBlack) {
        this.taojinLogoUrlBlack = taojinLogoUrlBlack;
    }

    public String getTaojinOpenUrl() {
        return taojinOpenUrl;
    }

    public void setTaojinOpenUrl(String taojinOpenUrl) {
        this.taojinOpenUrl = taojinOpenUrl;
    }

    /**
     * The 4A and 4US variants are separate fields read independently; neither getter falls back to
     * getTaojinOpenUrl.
     */
    public String getTaojinOpenUrl4A() {
        return taojinOpenUrl4A;
    }

    public void setTaojinOpenUrl4A(String taojinOpenUrl4A) {
        this.taojinOpenUrl4A = taojinOpenUrl4A;
    }

    public String getTaojinOpenUrl4US() {
        return taojinOpenUrl4US;
    }

    public void setTaojinOpenUrl4US(String taojinOpenUrl4US) {
        this.taojinOpenUrl4US = taojinOpenUrl4US;
    }

    public String getTaojinTabOpenUrl4A() {
        return taojinTabOpenUrl4A;
    }

    public void setTaojinTabOpenUrl4A(String taojinTabOpenUrl4A) {
        this.taojinTabOpenUrl4A = taojinTabOpenUrl4A;
    }

    public String getTaojinTabOpenUrl4US() {
        return taojinTabOpenUrl4US;
    }

    public void setTaojinTabOpenUrl4US(String taojinTabOpenUrl4US) {
        this.taojinTabOpenUrl4US = taojinTabOpenUrl4US;
    }

    /**
     * The taojin fields mirror the unprefixed ones (open, deposit, logo, head logo, securities
     * name) and add account title, account, help, certificate and email entries; the two sets are
     * not linked, so setting one never fills its counterpart.
     */
    private String taojinOpenUrl;
    private String taojinTabOpenUrl4A;
    private String taojinTabOpenUrl4US;
    private String taojinHeadLogoUrl;
    private String taojinHeadLogoUrlBlack;
    private String taojinLogoUrl;
    private String taojinDepositUrl;
    private String taojinLogoUrlBlack;
    private String taojinOpenUrl4A;
    private String taojinOpenUrl4US;
    private String taojinSecuritiesName;
    /**
     * The only field here with an initial value: getTaojinAccountTitle4A returns this fixed title
     * until setTaojinAccountTitle4A replaces it, while taojinAccountTitle4US starts as null.
     */
    private String taojinAccountTitle4A = "A股账户";
    private String taojinAccountTitle4US;
    private String taojinAccountUrl;
    private String taojinAccountHelpUrl;

    public String getTaojinAccountHelpUrl() {
        return taojinAccountHelpUrl;
    }

    public void setTaojinAccountHelpUrl(String taojinAccountHelpUrl) {
        this.taojinAccountHelpUrl = taojinAccountHelpUrl;
    }

    public String getTaojinApplyCertUrl() {
        return taojinApplyCertUrl;
    }

    public void setTaojinApplyCertUrl(String taojinApplyCertUrl) {
        this.taojinApplyCertUrl = taojinApplyCertUrl;
    }

    public String getTaojinAccountUrl() {
        return taojinAccountUrl;
    }

    public void setTaojinAccountUrl(String taojinAccountUrl) {
        this.taojinAccountUrl = taojinAccountUrl;
    }

    private String taojinApplyCertUrl;
    private String taojinEmail;

    public String getTaojinAccountTitle4US() {
        return taojinAccountTitle4US;
    }

    public void setTaojinAccountTitle4US(String taojinAccountTitle4US) {
        this.taojinAccountTitle4US = taojinAccountTitle4US;
    }

    /**
     * Unlike the securities-name getters, this applies no fallback: after
     * setTaojinAccountTitle4A(null) it returns null and the initial title is gone.
     */
    public String getTaojinAccountTitle4A() {
        return taojinAccountTitle4A;
    }

    public void setTaojinAccountTitle4A(String taojinAccountTitle4A) {
        this.taojinAccountTitle4A = taojinAccountTitle4A;
    }

    /**
     * Same empty-or-null fallback as getSecuritiesName but with its own default text, so the two
     * names differ even when both fields are empty.
     */
    public String getTaojinSecuritiesName() {
        return TextUtils.isEmpty(taojinSecuritiesName) ? "Sample Brokerage" : taojinSecuritiesName;
    }

    public void setTaojinSecuritiesName(String taojinSecuritiesName) {
        this.taojinSecuritiesName = taojinSecuritiesName;
    }

    public String getTaojinHeadLogoUrl() {
        return taojinHeadLogoUrl;
    }

    public void setTaojinHeadLogoUrl(String taojinHeadLogoUrl) {
        this.taojinHeadLogoUrl = taojinHeadLogoUrl;
    }

    public String getTaojinHeadLogoUrlBlack() {
        return taojinHeadLogoUrlBlack;
    }

    public void setTaojinHeadLogoUrlBlack(String taojinHeadLogoUrlBlack) {
        this.taojinHeadLogoUrlBlack = taojinHeadLogoUrlBlack;
    }
    /**
     * Returned as stored, with no format check here.
     */
    public String getTaojinEmail() {
        return taojinEmail;
    }

    public void setTaojinEmail(String taojinEmail) {
        this.taojinEmail = taojinEmail;
    }



}
