package com.priroren.stock.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.Splash;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.network.HttpUtil;
import com.priroren.stock.util.AppLogger;

import org.json.JSONObject;

/**
 * Opens the page a push message points at. The message's "type" picks the page: 1 the app,
 * 2/13 a stock, 3 a web page, 4 the user's stocks, 5 a live room, 6 a forum topic, 7 the A-share
 * trade (AT, the trade tab) and 8 its stock, 9-12 trading, 14 a column, 15 a hot concept (its
 * plateid and platetype), 16 a hot theme. While no screen of the app is open, the app is started
 * instead.
 */
public class PushManager {

    /** Routes a push message by its "type" and counts the click. */
    public static void pushJson(Context context, JSONObject push) {
        route(context, push);
        pushCounter(push.has("pushid") ? push.optString("pushid") : null,
                push.has("pushtype") ? push.optString("pushtype") : null,
                push.has("pushtime") ? push.optString("pushtime") : null);
    }

    /**
     * The main screen was opened from a push (Splash forwards the message's extras with the tab in
     * "menuIndex"): the tab is shown already, so only the pages beyond it are opened here.
     */
    public static void pushOnHome(Intent intent, Activity activity) {
        String type = intent.getStringExtra("pushType");
        if (!("2".equals(type) || "3".equals(type) || "5".equals(type) || "6".equals(type) || "8".equals(type)
                || "13".equals(type) || "14".equals(type) || "15".equals(type) || "16".equals(type))) {
            return;
        }
        JSONObject push = new JSONObject();
        try {
            push.put("type", type);
            push.put("market", intent.getStringExtra("market"));
            push.put("innercode", intent.getStringExtra("innercode"));
            push.put("code", intent.getStringExtra("stockcode"));
            push.put("name", intent.getStringExtra("stockname"));
            push.put("url", intent.getStringExtra("url"));
            push.put("title", intent.getStringExtra("title"));
            push.put("mid", intent.getStringExtra("BBSMid"));
            push.put("id", "5".equals(type) ? String.valueOf(intent.getLongExtra("roomId", 0))
                    : String.valueOf(intent.getIntExtra("mid", 0)));
            push.put("roomstatus", intent.getIntExtra("roomStatus", 0));
            push.put("roomtype", intent.getIntExtra("roomType", -1));
            push.put("symbol", intent.getStringExtra("stockcode"));
            push.put("plateid", intent.getIntExtra("plateid", -1));
            push.put("platetype", intent.getIntExtra("platetype", 0));
        } catch (org.json.JSONException e) {
            AppLogger.error("push extras: " + e.getMessage());
            return;
        }
        route(activity, push);
    }

    private static void route(Context context, JSONObject push) {
        String type = push.optString("type");
        if ("2".equals(type) || "13".equals(type)) {
            setToStockDetailPage(context, type, push);
        } else if ("3".equals(type)) {
            setToH5Page(context, type, push);
        } else if ("4".equals(type)) {
            setToMyStockPagePage(context, type, push);
        } else if ("5".equals(type)) {
            setToLivePage(context, type, push);
        } else if ("6".equals(type)) {
            setToBBSage(context, type, push);
        } else if ("7".equals(type)) {
            setToATList(context, type, push);
        } else if ("8".equals(type)) {
            setToATStockDetail(context, type, push);
        } else if ("9".equals(type) || "10".equals(type) || "11".equals(type) || "12".equals(type)) {
            toTradePage(context, type, push);
        } else if ("14".equals(type)) {
            toDynamicColumn(context, type, push);
        } else if ("15".equals(type)) {
            toHotConcept(context, type, push);
        } else if ("16".equals(type)) {
            toHotThemeActivity(context, type, push);
        } else {
            openApp(context);
        }
    }

    public static void setToStockDetailPage(Context context, String type, JSONObject push) {
        if (openAppIfClosed(context)) return;
        ScreenRouter.openStockIfValid(push.optInt("market"), push.optString("innercode"), push.optString("code"),
                push.optString("name"), push.optString("exchange"));
    }

    public static void setToH5Page(Context context, String type, JSONObject push) {
        if (openAppIfClosed(context)) return;
        ScreenRouter.openWebWithTitle(push.optString("url"), push.optString("title"));
    }

    public static void setToMyStockPagePage(Context context, String type, JSONObject push) {
        openMain(context, type, MainActivity.TAB_QUOTE);
    }

    public static void setToLivePage(Context context, String type, JSONObject push) {
        if (openAppIfClosed(context)) return;
        LiveActivity.startLiveRoom(context, push.optLong("id"), push.optInt("roomstatus"), push.optInt("roomtype"));
    }

    public static void setToBBSage(Context context, String type, JSONObject push) {
        if (openAppIfClosed(context)) return;
        ScreenRouter.openTopic(push.optString("mid"), push.optString("id"), true);
    }

    public static void setToATList(Context context, String type, JSONObject push) {
        openMain(context, type, MainActivity.TAB_TRADE);
    }

    public static void setToATStockDetail(Context context, String type, JSONObject push) {
        setToStockDetailPage(context, type, push);
    }

    public static void toTradePage(Context context, String type, JSONObject push) {
        openMain(context, type, MainActivity.TAB_TRADE);
    }

    public static void toHotThemeActivity(Context context, String type, JSONObject push) {
        setToH5Page(context, type, push);
    }

    public static void toDynamicColumn(Context context, String type, JSONObject push) {
        setToH5Page(context, type, push);
    }

    public static void toHotConcept(Context context, String type, JSONObject push) {
        if (openAppIfClosed(context)) return;
        ScreenRouter.openHkUsHotConcept(push.optString("plateid"), push.optInt("platetype"));
    }

    /** Tells the push server that the message was opened; absent values are left out. */
    public static void pushCounter(String pushId, String pushType, String pushTime) {
        Uri.Builder url = Uri.parse(ApiUrlRouter.pushHost + "/api/push/click").buildUpon();
        if (pushId != null) url.appendQueryParameter("pushid", pushId);
        if (pushType != null) url.appendQueryParameter("pushtype", pushType);
        if (pushTime != null) url.appendQueryParameter("pushtime", pushTime);
        final String counterUrl = url.build().toString();
        new Thread(() -> {
            try {
                HttpUtil.getBytes(counterUrl, 0);
            } catch (Exception e) {
                AppLogger.error("push counter failed: " + e.getMessage());
            }
        }).start();
    }

    /** Starts the app when none of its screens is open; true when it did. */
    private static boolean openAppIfClosed(Context context) {
        if (ScreenRouter.currentActivity != null && !ScreenRouter.currentActivity.isFinishing()) {
            return false;
        }
        openApp(context);
        return true;
    }

    private static void openApp(Context context) {
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The main screen on the push's tab, in the form Splash forwards (menuIndex and pushType). */
    private static void openMain(Context context, String type, int menuIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("menuIndex", menuIndex);
        intent.putExtra("pushType", type);
        context.startActivity(intent);
    }
}
