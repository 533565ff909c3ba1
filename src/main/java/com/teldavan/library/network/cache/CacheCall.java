package com.teldavan.library.network.cache;

import retrofit2.Call;

/**
 * A service call whose response may be served from the HTTP cache.
 */
public class CacheCall<T> {

    private final Call<T> call;

    public CacheCall(Call<T> call) {
        this.call = call;
    }

    public Call<T> getCall() {
        return call;
    }
}
