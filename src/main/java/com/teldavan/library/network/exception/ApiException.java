/*
 * Wraps any request failure as a checked exception that carries a numeric code and a message fit
 * to show. handleException returns an ApiException unchanged and converts anything else through
 * HttpExceptionHandle, copying the code and message of the ResponeThrowable it returns.
 */
package com.teldavan.library.network.exception;

import com.bramevan.library.network.exception.HttpExceptionHandle;
import com.bramevan.library.network.exception.ResponeThrowable;

/**
 * A request failure with its code and a message fit to show; handleException converts any
 * throwable.
 */
public class ApiException extends Exception {

    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        // The display message is also the exception's own message, so getMessage and logs show the
        // same text.
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        ResponeThrowable throwable = HttpExceptionHandle.handleException(e);
        return new ApiException(e, throwable.code, throwable.message);
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
