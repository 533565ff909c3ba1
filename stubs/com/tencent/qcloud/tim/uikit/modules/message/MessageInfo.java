// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMMessage;

/** A message of the kit's lists, wrapping the IM SDK message. */
public class MessageInfo {
    private TIMMessage timMessage;
    private Uri dataUri;
    private String isSendImgIntegralValue;
    private Object extra;
    private String fromUser;

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    /** "1" when sending this picture counts toward the live room's points. */
    public String getIsSendImgIntegralValue() {
        return isSendImgIntegralValue;
    }

    public void setIsSendImgIntegralValue(String isSendImgIntegralValue) {
        this.isSendImgIntegralValue = isSendImgIntegralValue;
    }

    /** What the message shows: the text of a text message. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The IM user who sent the message. */
    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
