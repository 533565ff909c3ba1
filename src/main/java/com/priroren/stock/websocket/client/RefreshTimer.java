/*
 * Manages one OkHttp WebSocket for the URL given to Builder. The expected order is build,
 * setCallback, then connect. connect registers this object with a SocketListener, which reports
 * open, text messages, close and failure back here, and each event goes on to Callback2 when a
 * callback is set. Once the socket opens, a timer sends a heartbeat message from
 * StockMessageCodec. cancel only affects the socket; the timer stops only through stopHeartbeat.
 */
package com.priroren.stock.websocket.client;

import com.priroren.stock.websocket.codec.StockMessageCodec;
import com.priroren.stock.websocket.listener.SocketListener;

import com.priroren.stock.network.ServerAddress;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * websocket 工具类、如果有其他功能请在这个类上拓展
 */
public class RefreshTimer implements SocketListener.Listener {

    private Callback2 callback;

    private SocketListener listener = new SocketListener();

    private Disposable heartbeat = null;

    private WebSocket webSocket;


    private String url;
    private Request request;
    private OkHttpClient client;

    /**
     * The client and request are built once per instance, so the url must already be set on
     * Builder. The write and read timeouts are 5 s, the connect timeout is 10 s, and
     * ServerAddress.INTERCEPTOR runs on the handshake request.
     */
    public RefreshTimer(Builder builder) {
        this.url = builder.url;
        client = new OkHttpClient.Builder()
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(ServerAddress.INTERCEPTOR)
                .build();
        request = new Request.Builder()
                .url(url)
                .build();
    }

    public void cancel(){
        if (webSocket!=null){
            webSocket.cancel();
        }
    }

    /**
     * connect websocket and set listener
     */
    public void connect() {
        listener.setWebSocketDataListener(this);
        // webSocket stays null until this runs, so send and cancel do nothing before connect.
        // Calling connect again opens another socket and overwrites this reference.
        webSocket = client.newWebSocket(request, listener);
    }

    /**
     * stop the heartbeat timer
     */
    public void stopHeartbeat() {
        if (heartbeat != null) {
            heartbeat.dispose();
        }
    }

    /**
     * use socket send msg to server
     *
     * @param msg
     */
    public void send(String msg) {
        if (webSocket!=null){
            // OkHttp queues the text and returns false if the socket is closing or closed; that
            // result is ignored here.
            webSocket.send(msg);
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public static class Builder {
        private String url;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }


        public RefreshTimer build() {
            return new RefreshTimer(this);
        }
    }


    /**
     * The method names follow SocketListener.Listener, except that onConnected becomes
     * onConnected2. The calls come straight from the listener's thread, and nothing switches them
     * to the main thread.
     */
    public interface Callback2 {
        void onClosing();
        void onConnected2();
        void onMessage(String msg);
        void onFailure(Throwable msg);
    }


    @Override
    public void onClosing() {
        // SocketListener calls this from onClosed, after the close has finished, not when the
        // close begins.
        if (callback != null)
            callback.onClosing();
    }

    @Override
    public void onConnected() {
        // Any earlier timer is disposed first, so a reconnect does not leave two heartbeats
        // running.
        stopHeartbeat();
        // interval(5, 10, SECONDS) ticks first 5 s after open and then every 10 s, for example at
        // 5, 15 and 25 s. observeOn moves each send to the Android main thread.
        heartbeat = Observable.interval(5, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                //this touch server
                String message = StockMessageCodec.buildHeartbeatMessage();
                send(message);
            }
        });
        if (callback != null)
            callback.onConnected2();
    }

    @Override
    public void onMessage(String msg) {
        if (callback != null)
            callback.onMessage(msg);
    }

    @Override
    public void onFailure(Throwable msg) {
        if (callback != null)
            callback.onFailure(msg);
    }
}
