// Stand-in for the Umeng push SDK vendor-channel activity (com.umeng.message.UmengNotifyClickActivity).
// No vendor push channel exists on this host, so onMessage is never called by the stand-in.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {
    }
}
