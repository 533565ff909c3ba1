package com.priroren.stock.chatroom.model.entity;

import com.priroren.stock.data.entity.LiveData;

import java.util.List;

/**
 * A list of text lives (recommended or followed): each entry names the live to open.
 */
public class TextRmdLiveData {
    private int code;
    private String message;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One text live: the same fields as a live session of the other live lists (liveid, livetitle,
     * livename, username, livestatus, displayone).
     */
    public static class DataEntity extends LiveData.Data {
    }
}
