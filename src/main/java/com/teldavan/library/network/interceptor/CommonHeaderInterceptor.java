/*
 * Rebuilds each outgoing request with a fixed platform header and the app's version name, read
 * from the held context on every call, before passing it down the chain.
 */
package com.teldavan.library.network.interceptor;

import android.content.Context;

import com.bramevan.library.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's common headers, its platform and version, to every request.
 */
public class CommonHeaderInterceptor implements Interceptor {

    private final Context context;

    public CommonHeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header replaces any earlier value of the same name, so a request never carries two of
        // either.
        Request request = chain.request().newBuilder()
                .header("platform", "android")
                .header("version", AppUtils.getVersionName(context))
                .build();
        return chain.proceed(request);
    }
}
