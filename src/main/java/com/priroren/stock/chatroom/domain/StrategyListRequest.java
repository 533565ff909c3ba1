/*
 * Sends request 599 with the user id, the subscribed flag and the session token. The body is
 * parsed straight into StrategyListResult with no CommResponse envelope and no code check. Only an
 * empty body gives null.
 */
package com.priroren.stock.chatroom.domain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.priroren.stock.chatroom.model.entity.StrategyEntity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * A lecturer's strategy calls and whether the user gets their push (request 599,
 * /chat/CallOrder/getStrategyList).
 */
public class StrategyListRequest implements NetworkManager.Request<StrategyListRequest.StrategyListParams, StrategyListRequest.StrategyListResult> {

    @Override
    public StrategyListResult execute(StrategyListParams params) throws Exception {
        List<KeyValueData> kv = new ArrayList<>();
        kv.add(new KeyValueData("userId", params.userId));
        // Booleans go out as integers, so subscribed true is sent as 1 and false as 0.
        kv.add(new KeyValueData("subscribed", params.subscribed ? 1 : 0));
        kv.add(new KeyValueData("userToken", UserSession.getUserToken()));
        String body = RoomRequests.send(599, kv, false);
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        // Gson fills the strategies and subscribed fields by name. A key missing from the JSON
        // leaves strategies null and subscribed false.
        return new Gson().fromJson(body, StrategyListResult.class);
    }

    public static class StrategyListParams {
        private final boolean subscribed;
        private final String userId;

        public StrategyListParams(boolean subscribed, String userId) {
            this.subscribed = subscribed;
            this.userId = userId;
        }
    }

    /**
     * This class is only ever filled by Gson. It has no constructor that sets its fields.
     */
    public static class StrategyListResult {
        private List<StrategyEntity> strategies;
        private boolean subscribed;

        public List<StrategyEntity> getStrategies() {
            return strategies;
        }

        public boolean isSubscribed() {
            return subscribed;
        }
    }
}
