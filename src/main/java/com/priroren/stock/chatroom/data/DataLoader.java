/*
 * Sends the VIP request with the user's token on the ChatExecutor and parses the JSON body with
 * Gson into a CommResponse. It reports the outcome on the main thread to whatever callback is
 * subscribed on the returned future. The background step returns either a response or a Throwable
 * as one Object, and onCompleted tells them apart.
 */
package com.priroren.stock.chatroom.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.chatroom.common.CallbackFuture;
import com.priroren.stock.chatroom.common.DataCallback;
import com.priroren.stock.chatroom.common.SimpleCallbackFuture;
import com.priroren.stock.chatroom.common.executor.ChatExecutor;
import com.priroren.stock.chatroom.common.task.TaskExecutor;
import com.priroren.stock.chatroom.model.entity.CommResponse;
import com.priroren.stock.chatroom.model.entity.HKUSVIPResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.request.KeyValueRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the HK/US VIP introduction (request 491, /chat/Gmg/GetVIPIntro) on its executor; the
 * subscribed callback gets the data, the server's code, or the exception.
 */
public class DataLoader {

    private final ChatExecutor executor;

    public DataLoader(ChatExecutor executor) {
        this.executor = executor;
    }

    /**
     * Returns the future at once. A caller on the main thread can subscribe right after load(),
     * because onCompleted is posted and runs later. If no callback is set by then, the result is
     * dropped.
     */
    public CallbackFuture<HKUSVIPResponse, Integer> load() {
        final SimpleCallbackFuture<HKUSVIPResponse, Integer> future = new SimpleCallbackFuture<>();
        executor.execute(new TaskExecutor.Task<Object>() {
            @Override
            public Object runInBackground() {
                try {
                    List<KeyValueData> kv = new ArrayList<>();
                    kv.add(new KeyValueData("userToken", UserSession.getUserToken()));
                    KeyValueRequest request = new KeyValueRequest(491, kv);
                    ApiUrlRouter.sendRequest(request);
                    String body = (String) request.getData();
                    if (TextUtils.isEmpty(body)) {
                        // Errors are returned, not thrown, because an exception escaping
                        // runInBackground would keep onCompleted from running.
                        return new IllegalStateException("empty response");
                    }
                    CommResponse<HKUSVIPResponse> response = new Gson().fromJson(body,
                            new TypeToken<CommResponse<HKUSVIPResponse>>() {
                            }.getType());
                    // Gson yields null for input that holds no JSON value, such as whitespace
                    // only, which the isEmpty check lets through.
                    return response == null ? new IllegalStateException("empty response") : response;
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onCompleted(Object result) {
                DataCallback<HKUSVIPResponse, Integer> callback = future.getCallback();
                if (callback == null) {
                    return;
                }
                // This check comes before the cast below, which would fail on a Throwable.
                if (result instanceof Throwable) {
                    callback.onException((Throwable) result);
                    return;
                }
                CommResponse<HKUSVIPResponse> response = (CommResponse<HKUSVIPResponse>) result;
                // Code 0 is success. Any other code, for example 1, goes to onFailed, which by
                // default calls onFailure(1).
                if (response.getCode() == 0) {
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailed(response.getCode());
                }
            }
        });
        return future;
    }
}
