/*
 * Posts request 600 with the user id, the current subscribed flag, the wanted push state and the
 * session token. The body is parsed into Response and wrapped in a SubscribeResult. The result
 * string is passed through unread, so the caller checks it for "1". An empty body or a null parse
 * gives null.
 */
package com.priroren.stock.chatroom.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the push of a lecturer's strategy calls on or off (request 600, /chat/CallOrder/setPush);
 * the server answers result "1" when it took the change.
 */
public class SubscribeRequest implements NetworkManager.Request<SubscribeRequest.SubscribeParams, SubscribeRequest.SubscribeResult> {

    @Override
    public SubscribeResult execute(SubscribeParams params) throws Exception {
        List<KeyValueData> kv = new ArrayList<>();
        kv.add(new KeyValueData("userId", params.userId));
        kv.add(new KeyValueData("subscribed", params.subscribed ? 1 : 0));
        // "push" carries the wanted state from subscribe, and "subscribed" carries the other flag.
        // For example, new SubscribeParams(false, id, true) sends subscribed=0 and push=1.
        kv.add(new KeyValueData("push", params.subscribe ? 1 : 0));
        kv.add(new KeyValueData("userToken", UserSession.getUserToken()));
        // Unlike requests 492 and 599, this one is sent with the post flag set to true.
        String body = RoomRequests.send(600, kv, true);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        Response response = new Gson().fromJson(body, Response.class);
        // A null parse is returned as null rather than wrapped, so a non-null SubscribeResult
        // always holds a Response.
        return response == null ? null : new SubscribeResult(response);
    }

    public static class SubscribeParams {
        private final boolean subscribed;
        private final String userId;
        /**
         * subscribe and subscribed differ by one letter but fill different keys: push and
         * subscribed.
         */
        private final boolean subscribe;

        public SubscribeParams(boolean subscribed, String userId, boolean subscribe) {
            this.subscribed = subscribed;
            this.userId = userId;
            this.subscribe = subscribe;
        }
    }

    public static class Response {
        /**
         * The result is kept as text, so compare it with the string "1", not a number.
         */
        private String result;

        public String getResult() {
            return result;
        }
    }

    public static class SubscribeResult {
        private final Response response;

        public SubscribeResult(Response response) {
            this.response = response;
        }

        public Response getResponse() {
            return response;
        }
    }
}
