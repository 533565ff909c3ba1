package com.priroren.stock.data.request;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.request.KeyValueRequest;

import java.util.List;

/**
 * A request of key/value parameters ({@link KeyValueRequest}) under the name the chat room code
 * uses.
 */
public class ApiRequest extends KeyValueRequest {

    public ApiRequest(int requestID, List<KeyValueData> items) {
        super(requestID, items);
    }

    public ApiRequest(int requestID, List<KeyValueData> items, boolean post) {
        super(requestID, items, post);
    }
}
