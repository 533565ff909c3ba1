package com.priroren.stock.chatroom.session;

import com.priroren.stock.chatroom.model.ZegoApiManager;

/**
 * The live-room session of the app: released when a visit ends for good (the account was signed
 * in elsewhere), which gives up the live video SDK unless a floating window still plays.
 */
public final class ChatRoomSession {

    private ChatRoomSession() {
    }

    public static void release() {
        ZegoApiManager.getInstance().releaseSDK();
    }
}
