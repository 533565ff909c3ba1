/*
 * Handles clicks on custom-action push notifications by parsing the message's custom payload as
 * JSON. Its "type" value picks a PushManager routine that opens the matching screen, and unknown
 * types fall back to the splash screen. After routing, the optional pushtime, pushtype and pushid
 * fields go to PushManager.pushCounter. A payload that is not valid JSON skips both routing and
 * counting and only falls back to splash.
 */
package com.priroren.stock.push;

import android.content.Context;
import android.content.Intent;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.Splash;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.util.LogUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：自定义消息通知点击行为处理类
 */
public class NotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, final UMessage uMessage) {
        super.dealWithCustomAction(context, uMessage);
        LogUtil.log("UmengMessage", uMessage.custom + "\n----------------------'\n'" + uMessage.extra);
        try {
            final JSONObject pushObject = new JSONObject(uMessage.custom);
            if (pushObject == null) return;
            // The background flag is refreshed before any routing, so it reflects the app's state
            // at click time for whatever reads ScreenUtil.isAppBackground afterwards.
            ScreenUtil.isAppBackground = !ScreenUtil.isAppForeground(MyApplication.instance);
            // optString yields an empty string for a missing key, which matches no branch and so
            // reaches the splash fallback.
            String type = pushObject.optString("type");
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because the context handed in need not be an Activity, and this
            // intent is used only by the type "1" branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if ("1".equals(type)) {
                context.startActivity(intent);
            } else if ("2".equals(type) || "13".equals(type)) {
                PushManager.setToStockDetailPage(context, type, pushObject);
            } else if ("3".equals(type)) {
                PushManager.setToH5Page(context, type, pushObject);

            } else if ("4".equals(type)) {
                PushManager.setToMyStockPagePage(context, type, pushObject);

            } else if ("5".equals(type)) {
                PushManager.setToLivePage(context, type, pushObject);

            } else if ("6".equals(type)) {
                PushManager.setToBBSage(context, type, pushObject);

            } else if ("7".equals(type)) {
                PushManager.setToATList(context, type, pushObject);

            } else if ("8".equals(type)) {
                PushManager.setToATStockDetail(context, type, pushObject);

            } else if ("9".equals(type) || "10".equals(type) || "11".equals(type) || "12".equals(type)) {
                PushManager.toTradePage(context, type, pushObject);

            } else if ("16".equals(type)) {
                PushManager.toHotThemeActivity(context, type, pushObject);

            } else if ("14".equals(type)) {
                PushManager.toDynamicColumn(context, type, pushObject);

            } else if ("15".equals(type)) {
                PushManager.toHotConcept(context, type, pushObject);
            } else {
                toSplashPage(context);
            }
            String extraTime = null;
            String extraType = null;
            String extraId = null;
            // The has checks keep absent fields as null, since optString alone would turn them
            // into empty strings.
            if (pushObject.has("pushtime")) {
                extraTime = pushObject.optString("pushtime");
            }
            if (pushObject.has("pushtype")) {
                extraType = pushObject.optString("pushtype");
            }
            if (pushObject.has("pushid")) {
                extraId = pushObject.optString("pushid");
            }
            PushManager.pushCounter(extraId, extraType, extraTime);
        } catch (JSONException e) {
            e.printStackTrace();
            toSplashPage(context);
        }
    }

    /**
     * 启动闪屏页
     */
    private void toSplashPage(Context context) {
        // Splash starts only when the app is not in the foreground, so for an unknown type clicked
        // while the app is open nothing opens, yet the counter still runs.
        if (!ScreenUtil.isAppForeground(MyApplication.instance)) {
            Intent intent = new Intent(context, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
