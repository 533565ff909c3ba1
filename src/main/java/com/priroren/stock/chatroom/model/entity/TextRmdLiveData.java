package com.priroren.stock.chatroom.model.entity;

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

    public static class DataEntity {
        private String liveid;

        public String getLiveid() {
            return liveid;
        }
    }
}
