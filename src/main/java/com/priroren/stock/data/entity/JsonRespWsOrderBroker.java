package com.priroren.stock.data.entity;

/**
 * JsonRespWsOrderBroker as the server sends it (a broker-queue push of the quote socket): the same
 * data as the broker participant reply; the fields are named as in its JSON.
 */
public class JsonRespWsOrderBroker {
    private JsonRespBrokerParticipant.DataBean data;

    public JsonRespBrokerParticipant.DataBean getData() {
        return data;
    }

}
