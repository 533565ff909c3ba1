package com.priroren.stock.event;

/**
 * The answer of a request, sent to the screens that wait for it by its request id.
 */
public class DataEvent {
    private final int requestId;
    private final String data;

    public DataEvent(int requestId, String data) {
        this.requestId = requestId;
        this.data = data;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getData() {
        return data;
    }
}
