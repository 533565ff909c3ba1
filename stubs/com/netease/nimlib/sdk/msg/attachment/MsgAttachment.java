// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The attachment of a message. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
