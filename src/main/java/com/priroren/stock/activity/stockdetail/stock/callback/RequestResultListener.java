/*
 * Receives request outcomes as a string or an error, each tagged with a position, plus content and
 * cancel notifications.
 */
package com.priroren.stock.activity.stockdetail.stock.callback;

public interface RequestResultListener {

    /**
     * @param result 网络请求返回的字符串
     */
    void onSuccess(String result, int position);

    /**
     * @param e  错误信息
     */
    void onError(Throwable e, int position);

    void onContent(String info);

    void cancelRequest();


}
