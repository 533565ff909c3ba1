/*
 * Publishes app events as sticky events on the default EventBus, so a subscriber that registers
 * later still receives the latest event of each class. handleWsMessage posts the raw websocket
 * text before it parses it, so a parse failure never blocks delivery and is only logged.
 */
package com.priroren.stock.util;

import android.app.Activity;
import android.util.Log;

import com.priroren.stock.data.entity.JsonRespWsOrderBroker;
import com.priroren.stock.data.entity.JsonRespWsType;

import org.greenrobot.eventbus.EventBus;

public class WsEventHelper {
    private static EventBus eventBus;

    static {
        eventBus = EventBus.getDefault();
    }

    public static void handleWsMessage(String msg) {
        WsMessageEvent event = new WsMessageEvent(msg);
        eventBus.postSticky(event);

        try {
            JsonRespWsType ws = JsonUtil.fromJson(msg, JsonRespWsType.class);
            if (ws.getCode() == 1) {
                // A missing type makes equals throw NullPointerException, which the catch below
                // turns into a log line.
                if (ws.getType().equals("orderbroker")) {
                    JsonRespWsOrderBroker broker = JsonUtil.fromJson(msg, JsonRespWsOrderBroker.class);
                    broker.getData().getAskBrokers().get(0).getPrice();
                }
            }
        } catch (Exception e) {
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                    + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "websocket error:" +
                    e.getMessage());
        }
    }

    public static <T extends Activity> void postActivityClass(Class<T> clazz) {
        ActivityClassEvent<T> event = new ActivityClassEvent<>(clazz);
        // EventBus keeps sticky events per event class, so each ActivityClassEvent replaces the
        // previous one whatever its type argument.
        eventBus.postSticky(event);
    }

    public static void postFlag(boolean flag) {
        BooleanEvent event = new BooleanEvent(flag);
        // A later flag replaces the earlier sticky one: posting false after true leaves only false
        // for new subscribers.
        eventBus.postSticky(event);
    }

    public static void postEmpty() {
        eventBus.postSticky(new EmptyEvent());
    }

    public static class WsMessageEvent {
        public String message;

        public WsMessageEvent(String message) {
            this.message = message;
        }
    }

    public static class ActivityClassEvent<T extends Activity> {
        public Class<T> activityClass;

        public ActivityClassEvent(Class<T> activityClass) {
            this.activityClass = activityClass;
        }
    }

    public static class BooleanEvent {
        public boolean flag;

        public BooleanEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static class EmptyEvent {

    }

    /** Posted when the account asks for its websocket subscriptions to end. */
    public static class UnregisterEvent {
    }

    /** A message from the websocket, handed on as handleWsMessage does. */
    public static void record(String msg) {
        handleWsMessage(msg);
    }
}
