// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.chatroom;

import java.util.HashMap;
import java.util.Map;

/** Chat-room calls; no room is ever entered. */
public class ChatRoomService {
    /** Code of a failed entry: no connection to the IM service. */
    public static final int ERROR_NO_CONNECTION = 415;

    private final Map<String, Integer> enterErrors = new HashMap<>();

    /** Why entering the room failed: without a connection every entry fails. */
    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code != null ? code : ERROR_NO_CONNECTION;
    }
}
