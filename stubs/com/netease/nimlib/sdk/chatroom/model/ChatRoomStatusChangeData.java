// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

/** A change of a chat room's connection state. */
public class ChatRoomStatusChangeData {
    public final StatusCode status;
    public final String roomId;

    public ChatRoomStatusChangeData(StatusCode status, String roomId) {
        this.status = status;
        this.roomId = roomId;
    }
}
