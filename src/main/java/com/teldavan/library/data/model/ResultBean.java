/*
 * Wraps a response code, info, a generic payload and an optional message list, and isOk checks
 * only code == 0.
 */
package com.teldavan.library.data.model;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;

import java.util.List;

public class ResultBean<T> {

    /**
     * Gson accepts either "code" or "error_no" when reading.
     */
    @SerializedName(value = "code", alternate = {"error_no"})
    public int code;
    @SerializedName(value = "info", alternate = {"error_info"})
    public String info;
    @SerializedName("data")
    public T data;
    @SerializedName("result")
    public int result;
    @SerializedName("im_data")
    public List<ChatRoomCustomMessage> customMessageList;
    private String msgType;

    /**
     * Returns customMessageList in place of data whenever it is non-null. The cast is unchecked,
     * so a mismatched T fails only where the result is used.
     */
    public T data() {
        if (customMessageList != null) {
            return (T) customMessageList;
        } else {
            return data;
        }
    }

    public String getMsgType() {
        return msgType;
    }

    public boolean isOk() {
        return code == 0;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
