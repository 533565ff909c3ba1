// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

/** A chat room's settings. */
public class ChatRoomInfo {
    private Map<String, Object> extension;

    public Map<String, Object> getExtension() {
        return extension;
    }
}
