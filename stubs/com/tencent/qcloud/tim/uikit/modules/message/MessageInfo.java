// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMMessage;

/** A message of the kit's lists, wrapping the IM SDK message. */
public class MessageInfo {
    private TIMMessage timMessage;

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
