package com.teldavan.library.network.call;

import retrofit2.Call;

/**
 * A service call returned as is, for the caller to execute or enqueue.
 */
public class ApiCall<T> {

    private final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public Call<T> getCall() {
        return call;
    }
}
