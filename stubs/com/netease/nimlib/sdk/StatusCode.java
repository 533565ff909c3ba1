// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk;

/** Connection state of the IM client or a chat room. */
public enum StatusCode {
    UNLOGIN, CONNECTING, LOGINING, LOGINED
}
