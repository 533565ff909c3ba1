// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

/** Builds the kit's messages. */
public class MessageInfoUtil {

    /** An image message of the picture at uri (compressed when asked). */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setDataUri(uri);
        return info;
    }

    /** A text message. */
    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = new MessageInfo();
        info.setExtra(text);
        return info;
    }
}
