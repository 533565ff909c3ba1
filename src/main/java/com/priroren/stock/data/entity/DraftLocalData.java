/*
 * Holds a local draft of a post: title, content, an image URI string, a topic id, an edit-time
 * text, a numeric time stamp and an int flag, all settable. Because it is Serializable, it can be
 * written with Java serialization or passed wherever a Serializable is expected.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;

/**
 * DraftLocalData as the server sends it; the fields are named as in its JSON.
 */
public class DraftLocalData implements Serializable {
    private String content;
    private String editTime;
    private String imageUri;
    private int isInCharge;
    /**
     * timeStamp is a long and editTime is a separate text, so the code that saves a draft must set
     * both for them to agree.
     */
    private long timeStamp;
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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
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

    public String getTitle() {
        return title;
    }

    public String getEditTime() {
        return editTime;
    }

    public int getIsInCharge() {
        return isInCharge;
    }
}
