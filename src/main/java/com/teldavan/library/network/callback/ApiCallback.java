package com.teldavan.library.network.callback;

import com.teldavan.library.network.exception.ApiException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Callback of an enqueued call: a successful response's body goes to onSuccess, anything else to
 * onFailure as an ApiException. showError tells whether the caller shows failures itself.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    private final boolean showError;

    public ApiCallback() {
        this(true);
    }

    public ApiCallback(boolean showError) {
        this.showError = showError;
    }

    public boolean isShowError() {
        return showError;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onFailure(ApiException.handleException(new HttpException(response)));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(ApiException.handleException(t));
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(ApiException e);
}
