/*
 * OkHttp interceptor that rewrites each request URL. It sets fixed query parameters, then a
 * usertoken read from the provider on every call, and passes the new request down the chain.
 */
package com.bramevan.library.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @description: 给每个请求的 url 追加公共参数和当前的 usertoken
 */
public class ParamsInterceptor implements Interceptor {

    /** 取当前会话 token */
    public interface TokenProvider {
        String getToken();
    }

    private final Map<String, String> params;
    private final TokenProvider tokenProvider;

    public ParamsInterceptor(Map<String, String> params, TokenProvider tokenProvider) {
        this.params = params;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // setQueryParameter replaces any existing value with that name, and a null value
                // is sent as an empty string.
                urlBuilder.setQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (tokenProvider != null) {
            String token = tokenProvider.getToken();
            // Set after the common params, so it overwrites any usertoken entry in that map.
            urlBuilder.setQueryParameter("usertoken", token == null ? "" : token);
        }
        // Only the URL changes; the method, headers and body carry over from the original request.
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
