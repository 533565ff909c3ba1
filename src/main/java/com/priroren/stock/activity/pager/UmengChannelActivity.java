/*
 * Handles a tapped push notification that arrives through the Umeng notification-click activity.
 * onMessage parses the intent's body extra, reads a type code from the nested custom JSON and
 * routes either to the matching PushManager screen or to the Splash screen. After routing it
 * reports pushid, pushtype and pushtime to PushManager.pushCounter and finishes. A JSON error
 * instead opens Splash and finishes.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.push.PushManager;
import com.priroren.stock.util.LogUtil;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengChannelActivity extends UmengNotifyClickActivity {
    private static String TAG = UmengChannelActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.e("UmessBody", "" + body);
        JSONObject jsonobj;
        try {
            // A null extra becomes an empty string, which the JSONObject constructor rejects with
            // a JSONException, so it takes the catch path.
            jsonobj = new JSONObject(body == null ? "" : body);
            JSONObject jsoncustom = jsonobj.optJSONObject("body");
            // Expects body.custom to be a JSON string, so it is parsed a second time; a missing
            // body object is reported as a JSONException, so the splash screen still opens.
            if (jsoncustom == null) {
                throw new JSONException("body object missing");
            }
            String customString = jsoncustom.optString("custom");
            JSONObject object = new JSONObject(customString);
            String type = object.optString("type");
            Log.e("customString", type + "-----");
            // Type 1 starts this NEW_TASK-flagged intent, while unknown types use openSplash,
            // whose intent has no flags set.
            Intent intent1 = new Intent(this, Splash.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if ("1".equals(type)) {
                startActivity(intent1);
            } else if ("2".equals(type) || "13".equals(type)) {// 个股
                PushManager.setToStockDetailPage(this, type, object);
            } else if ("3".equals(type)) {// H5跳转
                PushManager.setToH5Page(this, type, object);
            } else if ("4".equals(type)) {// 组合
                PushManager.setToMyStockPagePage(this, type, object);
            } else if ("5".equals(type)) {// 直播
                PushManager.setToLivePage(this, type, object);
            } else if ("6".equals(type)) {// 牛人说股
                PushManager.setToBBSage(this, type, object);
            } else if ("7".equals(type)) { // AT管理
                PushManager.setToATList(this, type, object);
            } else if ("8".equals(type)) {// AT详情
                PushManager.setToATStockDetail(this, type, object);
            } else if ("9".equals(type)||"10".equals(type) || "11".equals(type) || "12".equals(type)) {// 交易
                PushManager.toTradePage(this, type, object);
            } else if ("16".equals(type)) { // 热点主题
                PushManager.toHotThemeActivity(this, type, object);
            } else if ("14".equals(type)) { // 栏目
                PushManager.toDynamicColumn(this, type, object);
            } else if ("15".equals(type)) { // 热点概念
                PushManager.toHotConcept(this, type, object);
            }
            else
            {
                openSplash();
            }
            // Each field stays null when its key is absent, so pushCounter gets null instead of an
            // empty string. This runs for known and unknown types, but not after a JSON error.
            String pushtime = null;
            if (object.has("pushtime")) {
                pushtime = object.optString("pushtime");
            }
            String pushtype = null;
            if (object.has("pushtype")) {
                pushtype = object.optString("pushtype");
            }
            String infoid = null;
            if (object.has("pushid")) {
                infoid = object.optString("pushid");
            }
            PushManager.pushCounter(infoid, pushtype, pushtime);
            finish();
        } catch (JSONException e) {
            Log.e("jsonobje", Log.getStackTraceString(e));
            ThrowableExtension.printStackTrace(e);
            openSplash();
            finish();

        }
        // Logged on both the success and error paths, since the catch block does not return.
        LogUtil.log("qwe", "ada" + body);
    }

    private void openSplash() {
        Intent intent = new Intent(this, Splash.class);
        startActivity(intent);
    }
}
