/*
 * Builds the display line for a chat-room member notice. It joins the target nicknames and, for a
 * member entering or leaving, appends the matching phrase.
 */
package com.priroren.stock.chatroom.util;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * The line a chat-room notice shows: the members it names, then what they did.
 */
public class NotificationFormatter {

    public static String getNotificationText(ChatRoomNotificationAttachment attachment) {
        if (attachment == null) {
            return "";
        }
        // A null nickname list gives an empty name part. Any notice type other than enter or exit
        // returns only the joined names, for example "A、B".
        String members = attachment.getTargetNicks() == null ? "" : TextUtils.join("、", attachment.getTargetNicks());
        NotificationType type = attachment.getType();
        if (type == NotificationType.ChatRoomMemberIn) {
            return members + " 进入了直播间";
        } else if (type == NotificationType.ChatRoomMemberExit) {
            return members + " 离开了直播间";
        }
        return members;
    }
}
