/*
 * OkHttp interceptor that copies each configured header onto every outgoing request and, when a
 * token provider returns a non-empty token, adds it as a userToken header before passing the
 * request on.
 */
package com.bramevan.library.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: 自定义拦截验证接口
 *
 */
public class AuthInterceptor implements Interceptor {

    private Map<String, String> headers;
    private TokenProvider tokenProvider;

    public AuthInterceptor(Map<String, String> headers, TokenProvider tokenProvider) {
        this.headers = headers;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request()
                .newBuilder();
        // The token is added only inside this branch, so with a null or empty header map the
        // request goes out unchanged.
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String s : keys) {
                builder.addHeader(s, headers.get(s)).build();
            }
            if (tokenProvider != null && !TextUtils.isEmpty(tokenProvider.getToken())) {
                builder.addHeader("userToken", tokenProvider.getToken()).build();
            }
        }
        return chain.proceed(builder.build());
    }

    public interface TokenProvider {
        String getToken();
    }

}
