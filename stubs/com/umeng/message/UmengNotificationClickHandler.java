// Stand-in for the Umeng push SDK click handler (com.umeng.message.UmengNotificationClickHandler).
// No Umeng push arrives on this host; the base action does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
