/*
 * Maps any Throwable from a request to a ResponeThrowable with one of the codes below and a short
 * display message. An existing ResponeThrowable is returned unchanged, so handling it twice keeps
 * its code.
 */
package com.bramevan.library.network.exception;

import android.net.ParseException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * @description: 把各类异常转换为 ResponeThrowable
 */
public class HttpExceptionHandle {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    /**
     * The checks run top to bottom and the first matching type wins. For example, a
     * SocketTimeoutException gets TIMEOUT_ERROR 1006, and an HttpException gets HTTP_ERROR 1003
     * whatever its status.
     */
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
            // 业务代码把 ErrorResponse 的 JSON 放在异常信息里，能解析时取出错误码和提示
            ErrorResponse error = parseError(e.getMessage());
            if (error != null) {
                // For the message {"code":401,"message":"x"}, the result has code 401 and message
                // x. A JSON object without a message field sets the message to null.
                ex.code = error.getCode();
                ex.message = error.getMessage();
            }
        }
        return ex;
    }

    private static ErrorResponse parseError(String message) {
        // Only text that starts with a brace after trimming is tried, so ordinary messages skip
        // Gson. Malformed JSON is swallowed and the generic message is kept.
        if (message == null || !message.trim().startsWith("{")) {
            return null;
        }
        try {
            return new Gson().fromJson(message, ErrorResponse.class);
        } catch (Exception ignored) {
            return null;
        }
    }
}
