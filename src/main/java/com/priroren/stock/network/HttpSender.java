/*
 * Performs the HTTP call for a BaseRequest2. The request supplies its parameter string and id, the
 * answer's bytes go back into it as temp data, and the final url is recorded on it. An interrupted
 * or timed-out read surfaces as ApplicationTimeOutException carrying that url.
 */
package com.priroren.stock.network;

import com.priroren.stock.exception.ApplicationTimeOutException;
import com.priroren.stock.request.BaseRequest2;

import java.io.InterruptedIOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends one BaseRequest2 to the url that ApiUrlRouter chose and stores the answer in it.
 */
public class HttpSender {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /** The parameters go in the query string. */
    public void sendGet(String url, BaseRequest2 request) throws Exception {
        String data = request.getRequestData();
        if (data != null && data.length() > 0) {
            // The data is appended as given, without encoding; for example, url a?x=1 with data
            // b=2 becomes a?x=1&b=2, and url a becomes a?b=2.
            url = url + (url.contains("?") ? "&" : "?") + data;
        }
        request.setRequestUrl(url);
        try {
            request.setTempData(HttpUtil.getBytes(url, request.getRequestID()));
        } catch (InterruptedIOException e) {
            throw timeout(url, e);
        }
    }

    /** The parameters go form-encoded in the body. */
    public void sendPost(String url, BaseRequest2 request) throws Exception {
        String data = request.getRequestData();
        request.setRequestUrl(url);
        try {
            // A request without data still posts, with an empty body.
            request.setTempData(HttpUtil.postBytes(url, RequestBody.create(FORM, data == null ? "" : data),
                    request.getRequestID()));
        } catch (InterruptedIOException e) {
            throw timeout(url, e);
        }
    }

    private static ApplicationTimeOutException timeout(String url, Exception cause) {
        ApplicationTimeOutException e = new ApplicationTimeOutException(String.valueOf(cause.getMessage()));
        e.setErrUrl(url);
        return e;
    }
}
