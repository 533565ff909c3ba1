// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

/** Told of new messages in a chat and of the outcome of each message sent. */
public interface ChatManagerNewMsg {
    void newC2COrGroupMsg(boolean isNew);

    void onSendMessageIsSuccess(boolean isSuccess, String msg, int isAllBan);
}
