package com.priroren.stock.network;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The one server every call of the app goes to. The hosts written in the code name the service;
 * this interceptor sends each request to the address set in the system property
 * "stock.server.url" (default http://127.0.0.1:8089), keeping path and query, and tells the
 * server which host was meant in the header X-Forwarded-Host.
 */
public final class ServerAddress {

    public static final String PROPERTY = "stock.server.url";

    public static final String DEFAULT_URL = "http://127.0.0.1:8089";

    public static final Interceptor INTERCEPTOR = chain -> {
        Request request = chain.request();
        return chain.proceed(request.newBuilder()
                .url(route(request.url()))
                .header("X-Forwarded-Host", request.url().host())
                .build());
    };

    private ServerAddress() {
    }

    public static HttpUrl base() {
        HttpUrl url = HttpUrl.parse(System.getProperty(PROPERTY, DEFAULT_URL));
        return url != null ? url : HttpUrl.get(DEFAULT_URL);
    }

    public static HttpUrl route(HttpUrl url) {
        HttpUrl base = base();
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
