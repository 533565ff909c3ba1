/*
 * Shows a chat-room notification as one text label. NotificationFormatter builds the text from the
 * message's attachment. The message has no avatar, no bubble and no centring.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.util.NotificationFormatter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

/**
 * 聊天室通知 - viewholder
 */
public class MsgRcyViewHolderNotification extends MsgViewHolderBase {

    protected TextView notificationLabel;

    public MsgRcyViewHolderNotification(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindViews() {
        notificationLabel = itemView.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContent() {
        // The message's attachment must be a ChatRoomNotificationAttachment, or the cast throws
        // ClassCastException.
        notificationLabel.setText(NotificationFormatter.getNotificationText((ChatRoomNotificationAttachment) message.getAttachment()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chatroom_message_item_notification;
    }

    @Override
    protected boolean isCenterMessage() {
        return false;
    }

    @Override
    protected boolean isAvatarShown() {
        return false;
    }

    @Override
    protected boolean hasBubble() {
        return false;
    }
}
