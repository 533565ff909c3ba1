// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, ChatRoom
}
