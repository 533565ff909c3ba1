// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.List;

/** A chat-room notice (someone entered, left, ...). */
public class ChatRoomNotificationAttachment implements MsgAttachment {
    private NotificationType type = NotificationType.undefined;
    private List<String> targetNicks;

    public NotificationType getType() {
        return type;
    }

    public List<String> getTargetNicks() {
        return targetNicks;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }
}
