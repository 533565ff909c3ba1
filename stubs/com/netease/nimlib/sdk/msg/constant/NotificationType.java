// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.msg.constant;

/** Kind of a chat-room notice. */
public enum NotificationType {
    undefined, ChatRoomMemberIn, ChatRoomMemberExit
}
