package com.priroren.stock.chatroom.domain;

/**
 * Callbacks of the room requests run by {@link NetworkManager}; they are called on the main thread.
 */
public final class ApiCallbacks {

    private ApiCallbacks() {
    }

    /**
     * onSuccess with the result; a request that fails or throws calls onError, which by default
     * hands on to onFailure.
     */
    public abstract static class RequestCallback2<R> {

        public abstract void onSuccess(R result);

        public void onError() {
            onFailure();
        }

        public void onFailure() {
        }
    }
}
