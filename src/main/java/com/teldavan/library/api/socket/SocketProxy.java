/*
 * Wraps one SocketClient and acts as its listener. connect stores the stock type, code and request
 * type, then opens a new client only when none is connected; onConnected then subscribes using
 * those stored values. Incoming messages are parsed with QuoteCodec, and only results with code
 * 104 or 105 are posted to RxBus under that code. A disconnect callback or close drops the client,
 * so the next connect builds a new one.
 */
package com.teldavan.library.api.socket;

import android.content.Context;

import com.teldavan.library.market.StockMarketUtil;
import com.teldavan.library.rx.LogUtil;
import com.bramevan.library.rxjava.event.RxBus;

public class SocketProxy implements SocketListener {

    private SocketClient socket;

    public void close() {
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
    }

    public boolean isConnected() {
        if (socket != null) {
            return socket.isConnected();
        }
        return false;
    }

    public void heartbeat() {
        if (socket != null) {
            socket.sendHeartbeat();
        }
    }

    private String stockType;
    private String stockCode;
    private int requestType;

    /**
     * The fields are stored before connecting because onConnected reads them. When a client is
     * already connected, only the fields change and no new subscription is sent.
     */
    public void connect(Context context, String stockType, String stockCode, int requestType) {
        this.stockType = stockType;
        this.stockCode = stockCode;
        this.requestType = requestType;
        // Socket Client
        if (socket == null || !socket.isConnected()) {
            // Clears any client that exists but is not connected before replacing it.
            close();
            socket = new SocketClient();
            socket.setListener(this);
            socket.configure("socket.example", 8991, QuoteCodec.buildLoginPacket());
            socket.connect();
        }
    }

    public void requestQuote() {
        // 退订
        if ("8".equals(stockType) || "6".equals(stockType)) {
            if (socket != null) {
                socket.send(QuoteCodec.unsubscribe(103, stockCode, stockType));
            }
        } else if ("7".equals(stockType) || StockMarketUtil.isEtfCode(stockType)) {
            if (socket != null) {
                socket.send(QuoteCodec.unsubscribe(requestType, stockCode, stockType));
            }
        }
    }

    public void requestSubscription() {
        // 订阅
        if ("8".equals(stockType) || "6".equals(stockType)) {
            if (socket != null) {
                socket.send(QuoteCodec.subscribe(103, stockCode, stockType));
            }
        } else if ("7".equals(stockType) || StockMarketUtil.isEtfCode(stockType)) {
            if (socket != null) {
                socket.send(QuoteCodec.subscribe(requestType, stockCode, stockType));
            }
        }
    }

    @Override
    public void onDisconnected() {
        if (socket != null) {
            socket.disconnect();
            socket = null;
        }
    }

    @Override
    public void onMessage(String message) {
        LogUtil.debug(" AsyncSocketProxy", "发送类型" + requestType);
        QuoteStockData data = QuoteCodec.parseQuote(message);
        if (data == null) {
            return;
        }
        // Codes other than 104 and 105 are dropped. The code is also the first argument passed to
        // RxBus post.
        if (data.getCode() == 104) {
            RxBus.getDefault().post(104, data);
        }
        if (data.getCode() == 105) {
            RxBus.getDefault().post(105, data);
        }
    }

    @Override
    public void onConnected() {
        // 订阅
        requestSubscription();
    }
}
