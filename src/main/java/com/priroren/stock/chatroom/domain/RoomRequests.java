package com.priroren.stock.chatroom.domain;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.request.KeyValueRequest;

import java.util.List;

/**
 * Sends one numbered live-server request (the routes of {@link ApiUrlRouter}) and returns the
 * body as text.
 */
final class RoomRequests {

    private RoomRequests() {
    }

    static String send(int requestId, List<KeyValueData> params, boolean post) throws Exception {
        KeyValueRequest request = new KeyValueRequest(requestId, params, post);
        ApiUrlRouter.sendRequest(request);
        return (String) request.getData();
    }
}
