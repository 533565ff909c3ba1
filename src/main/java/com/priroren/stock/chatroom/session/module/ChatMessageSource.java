package com.priroren.stock.chatroom.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Where a message list's messages come from: the room (its id and session type), the page that
 * shows them, the viewer and whether the room is a paid (VIP) one.
 */
public class ChatMessageSource {

    private final Activity activity;
    private final String roomId;
    private final SessionTypeEnum sessionType;
    private final ChatMessageView view;
    private final String userId;
    private final boolean vipRoom;

    public ChatMessageSource(Activity activity, String roomId, SessionTypeEnum sessionType,
                             ChatMessageView view, String userId, boolean vipRoom) {
        this.activity = activity;
        this.roomId = roomId;
        this.sessionType = sessionType;
        this.view = view;
        this.userId = userId;
        this.vipRoom = vipRoom;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getRoomId() {
        return roomId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public ChatMessageView getView() {
        return view;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isVipRoom() {
        return vipRoom;
    }
}
