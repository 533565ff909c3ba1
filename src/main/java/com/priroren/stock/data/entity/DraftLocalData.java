package com.priroren.stock.data.entity;

/**
 * DraftLocalData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DraftLocalData {
    public String Collections;
    private String content;
    public String draft;
    public DraftLocalData draftData;
    private String editTime;
    private String imageUri;
    private int isInCharge;
    public String this;
    private String timeStamp;
    private String title;
    private String topicId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setIsInCharge(int isInCharge) {
        this.isInCharge = isInCharge;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

}
