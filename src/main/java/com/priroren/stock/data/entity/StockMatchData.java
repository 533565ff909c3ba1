/*
 * Plain data holder for one contest entry, with only String fields, matching getters and setters,
 * and no logic. Every field, including ids, counts, rank and time, is a String that stays null
 * until its setter runs.
 */
package com.priroren.stock.data.entity;

public class StockMatchData {

    /**
     * contestID and id are separate fields with no link between them, as are accountID and userId,
     * so setting one never changes the other.
     */
    private String contestID;
    private String name;
    private String content;
    private String time;
    private String infoPhoto;
    private String pageUrl;
    private String bonus;
    private String bonusTitle;
    private String begunLogo;
    private String state;
    /**
     * totalUserAccount and accountRanked look numeric but are stored as Strings, so sorting or
     * comparing them needs parsing; text order would put "10" before "9".
     */
    private String totalUserAccount;
    private String accountRanked;
    private String accountID;
    private String joinSign;
    private String userId;
    /**
     * The field name starts with a lowercase c, and its accessors getcSEASourceAssets and
     * setcSEASourceAssets keep that exact spelling rather than capitalising it.
     */
    private String cSEASourceAssets;
    private String adPhotoUrl;
    private String id;
    private String endLogo;

    public String getAccountID() {
        return accountID;
    }

    public String getAccountRanked() {
        return accountRanked;
    }

    public String getAdPhotoUrl() {
        return adPhotoUrl;
    }

    public String getBegunLogo() {
        return begunLogo;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBonusTitle() {
        return bonusTitle;
    }

    public String getContent() {
        return content;
    }

    public String getContestID() {
        return contestID;
    }

    public String getEndLogo() {
        return endLogo;
    }

    public String getId() {
        return id;
    }

    public String getInfoPhoto() {
        return infoPhoto;
    }

    public String getJoinSign() {
        return joinSign;
    }

    public String getName() {
        return name;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getTotalUserAccount() {
        return totalUserAccount;
    }

    public String getUserId() {
        return userId;
    }

    public String getcSEASourceAssets() {
        return cSEASourceAssets;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAccountRanked(String accountRanked) {
        this.accountRanked = accountRanked;
    }

    public void setAdPhotoUrl(String adPhotoUrl) {
        this.adPhotoUrl = adPhotoUrl;
    }

    public void setBegunLogo(String begunLogo) {
        this.begunLogo = begunLogo;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonusTitle(String bonusTitle) {
        this.bonusTitle = bonusTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContestID(String contestID) {
        this.contestID = contestID;
    }

    public void setEndLogo(String endLogo) {
        this.endLogo = endLogo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoPhoto(String infoPhoto) {
        this.infoPhoto = infoPhoto;
    }

    public void setJoinSign(String joinSign) {
        this.joinSign = joinSign;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalUserAccount(String totalUserAccount) {
        this.totalUserAccount = totalUserAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setcSEASourceAssets(String cSEASourceAssets) {
        this.cSEASourceAssets = cSEASourceAssets;
    }
}
