/*
 * Builds and reads the one-line JSON messages of the quote push server. Every outgoing request
 * except the heartbeat ends in the list form of request, which writes cmd, op ("sub" or "unsub")
 * and a list of code/market pairs. The single-stock overloads first wrap their pair in a
 * PushMessage. parse reads the top-level fields with read and turns each object in "list" into a
 * child that shares the parent's command. All methods are static and keep no state between calls.
 */
package com.priroren.stock.push;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The quote push server's messages, one JSON object a line: {"cmd":N, ...}. Command 0 is the
 * heartbeat; a subscription names the command of the quotes wanted (102 quotes, 103/104 detail
 * feeds) and the stocks as {"code","market"}; a quote carries code, market, price, updown and
 * updownrate, and a batch its quotes in "list". A line that cannot be read parses to command -1.
 */
public class PushCodec {

    public static final int HEARTBEAT = 0;

    public static final int INVALID = -1;

    /**
     * The key is a non-null literal and the value an int, so put is not expected to fail; the
     * checked JSONException is rethrown unchecked instead of being declared.
     */
    public static String createHeartbeat() {
        try {
            return new JSONObject().put("cmd", HEARTBEAT).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String subscribe(int command, List<PushMessage> stocks) {
        return request(command, "sub", stocks);
    }

    public static String unsubscribe(int command, List<PushMessage> stocks) {
        return request(command, "unsub", stocks);
    }

    /**
     * For example, subscribe(102, "600000", "1") yields an object with cmd 102, op "sub" and a
     * list holding one object with that code and market.
     */
    public static String subscribe(int command, String stockCode, String market) {
        return request(command, "sub", stock(stockCode, market));
    }

    public static String unsubscribe(int command, String stockCode, String market) {
        return request(command, "unsub", stock(stockCode, market));
    }

    public static PushMessage parse(String line) {
        PushMessage message = new PushMessage();
        try {
            JSONObject json = new JSONObject(line);
            // A line whose cmd is absent or not numeric gets -1, the same as an unreadable line.
            message.setCommandType(json.optInt("cmd", INVALID));
            read(json, message);
            JSONArray list = json.optJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    if (item == null) continue;
                    PushMessage child = new PushMessage();
                    // Items are read without a cmd of their own, so each child takes the batch's
                    // command.
                    child.setCommandType(message.getCommandType());
                    read(item, child);
                    message.getChildren().add(child);
                }
            }
        } catch (JSONException | NullPointerException e) {
            // A failure part-way keeps the fields and children already read, but marks the whole
            // message -1.
            message.setCommandType(INVALID);
        }
        return message;
    }

    private static void read(JSONObject json, PushMessage message) {
        message.setStockCode(json.optString("code", null));
        message.setMarket(json.optString("market", null));
        message.setNowPrice(json.optString("price", null));
        message.setUpDown(json.optString("updown", null));
        message.setUpDownRate(json.optString("updownrate", null));
    }

    private static PushMessage stock(String stockCode, String market) {
        PushMessage stock = new PushMessage();
        stock.setStockCode(stockCode);
        stock.setMarket(market);
        return stock;
    }

    private static String request(int command, String op, PushMessage... stocks) {
        return request(command, op, java.util.Arrays.asList(stocks));
    }

    private static String request(int command, String op, List<PushMessage> stocks) {
        try {
            JSONArray list = new JSONArray();
            // A null list still sends an empty "list" array.
            if (stocks != null) {
                for (PushMessage stock : stocks) {
                    list.put(new JSONObject().put("code", stock.getStockCode()).put("market", stock.getMarket()));
                }
            }
            return new JSONObject().put("cmd", command).put("op", op).put("list", list).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
