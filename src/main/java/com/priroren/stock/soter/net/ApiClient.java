package com.priroren.stock.soter.net;

import android.os.Handler;
import android.os.Looper;

import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.network.HttpUtil;
import com.priroren.stock.tool.StringUtil;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One JSON call of the biometric (Soter) server: posts the body set with setRequestBody to
 * requestHost + getRequestPath() off the main thread and hands the answer, on the main thread, to
 * handleRawResponse; by default that passes the answer's "data" object to handleResponse. A failed
 * call hands on null.
 */
public abstract class ApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected String requestHost = ApiUrlRouter.commonApiHost + "/soter";

    private JSONObject requestBody;

    protected abstract String getRequestPath();

    abstract void handleResponse(JSONObject data);

    void handleRawResponse(JSONObject response) {
        handleResponse(response == null ? null : response.optJSONObject("data"));
    }

    protected void setRequestBody(JSONObject requestBody) {
        this.requestBody = requestBody;
    }

    public void execute() {
        final String url = getRequestPath();
        final String body = requestBody == null ? "{}" : requestBody.toString();
        new Thread(() -> {
            JSONObject response = null;
            try {
                byte[] bytes = HttpUtil.postBytes(url, RequestBody.create(JSON, body), 0);
                response = new JSONObject(StringUtil.bytesToUtf8(bytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
            final JSONObject result = response;
            MAIN.post(() -> handleRawResponse(result));
        }).start();
    }
}
