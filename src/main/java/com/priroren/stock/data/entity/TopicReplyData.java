/*
 * Holds one topic reply: its id and mainId, userId and userName, sourceId with sourceUserId and
 * sourceUserName, the content, an add time and a sign. Every field has a setter, so an instance
 * can be filled in locally as well as parsed from JSON.
 */
package com.priroren.stock.data.entity;

/**
 * TopicReplyData as the server sends it; the fields are named as in its JSON.
 */
public class TopicReplyData {
    private String addTime;
    private String content;
    private String id;
    private String mainId;
    private String sign;
    /**
     * sourceId is the only int field and reads as 0 when the JSON omits it. The id fields beside
     * it are strings, so code that mixes them must convert one side.
     */
    private int sourceId;
    private String sourceUserId;
    private String sourceUserName;
    private String userId;
    private String userName;

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(String sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
