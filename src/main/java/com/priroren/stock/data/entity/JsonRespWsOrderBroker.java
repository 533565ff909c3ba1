package com.priroren.stock.data.entity;

/**
 * JsonRespWsOrderBroker as the server sends it; the fields are named as in its JSON.
 */
public class JsonRespWsOrderBroker {
    private String data;

    public String getData() {
        return data;
    }

}
