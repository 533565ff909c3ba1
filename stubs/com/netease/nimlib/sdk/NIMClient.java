// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

/** Hands out the SDK services; the stand-in services keep observers and never deliver events. */
public class NIMClient {
    private static final ChatRoomService CHAT_ROOM_SERVICE = new ChatRoomService();
    private static final ChatRoomServiceObserver CHAT_ROOM_OBSERVER = new ChatRoomServiceObserver();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == ChatRoomService.class) {
            return (T) CHAT_ROOM_SERVICE;
        }
        if (clazz == ChatRoomServiceObserver.class) {
            return (T) CHAT_ROOM_OBSERVER;
        }
        throw new IllegalArgumentException("no service " + clazz.getName());
    }
}
