package com.priroren.stock.chatroom.model.entity;

import java.util.List;

/**
 * A page of a room's chat history (requests 495 and 496): the messages in im_data.
 */
public class HistoryMessage {
    private int code;
    private String message;
    private List<ChatRoomCustomMessage> im_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ChatRoomCustomMessage> getIm_data() {
        return im_data;
    }
}
