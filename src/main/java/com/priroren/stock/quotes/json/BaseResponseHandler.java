/*
 * Base for handlers that trigger a request and read a JSON envelope reply. The constructor builds
 * the request model through createModel and keeps a parameter map; request hands that map to the
 * model, which answers through onSuccess or onFailure. onSuccess parses the reply, requires a code
 * field, and sends the data field to handleData or onNoData and the message field to onMessage or
 * onEmptyMessage. Any exception along the way ends in onParseError. Subclasses override only the
 * empty hooks they need.
 */
package com.priroren.stock.quotes.json;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priroren.stock.quotes.callback2.ProgressListener;
import com.priroren.stock.quotes.callback2.ResponseListener;
import com.priroren.stock.quotes.callback2.ResultCallback;
import com.priroren.stock.quotes.request.RequestParams;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseResponseHandler<M extends ResultCallback, T extends RequestParams> implements ResponseListener {
    private ResultCallback model;
    private Map<String, Object> params;
    protected ProgressListener<T> listener;

    public BaseResponseHandler(ProgressListener<T> listener) {
        this.params = new HashMap<>();
        // createModel runs inside this constructor, before any subclass field has been
        // initialized.
        this.model = createModel();
        this.listener = listener;
    }

    protected abstract M createModel();

    @Override
    public void onSuccess(int key, String response) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject != null) {
                // 缺少code时抛出异常，按解析错误处理
                jsonObject.getInteger("code").intValue();
                String msg = jsonObject.getString("message");
                String data = jsonObject.getString("data");

                // 处理数据
                if (!TextUtils.isEmpty(data)) {
                    // Data is handled before the message, so the message hooks run only after
                    // handleData returns; an exception thrown from handleData skips both of them
                    // and goes to onParseError.
                    handleData(key, data);
                } else {
                    onNoData(key);
                }

                // 处理消息
                if (!TextUtils.isEmpty(msg)) {
                    onMessage(msg);
                } else {
                    onEmptyMessage();
                }
            } else {
                onNullResponse(key);
            }
        } catch (Exception e) {
            onParseError(key);
        }
    }

    @Override
    public void onFailure(int key, Throwable ex) {
        onRequestError(key);
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    /**
     * 数据为空，回调
     */
    protected void onNullResponse(int key) {
    }

    /**
     * data无数据，调用
     */
    protected void onNoData(int key) {
    }

    /**
     * 无message，回调，空消息
     */
    protected void onEmptyMessage() {
    }

    /**
     * 有message，回调
     */
    protected void onMessage(String msg) {
    }

    /**
     * 数据解析错误，回调
     */
    protected void onParseError(int key) {
    }

    /**
     * 处理子类data数据
     */
    protected abstract void handleData(int key, String data);

    /**
     * 请求失败
     */
    protected void onRequestError(int key) {
        listener.onProgress(key, key);
    }

    public void request() {
        model.onData(params);
    }

    public void setParams(Map<String, Object> params) {
        // Replaces the map, so entries added earlier with putParam are dropped and later putParam
        // calls write into the given map.
        this.params = params;
    }
}
