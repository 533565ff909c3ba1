/*
 * Starts a request for a URL and cancels pending requests.
 */
package com.priroren.stock.activity.stockdetail.stock.callback;

public interface RequestHandler {

    /**
     * @param url   请求url
     */
    void request(String url);

    /**
     * 取消请求
     */
    void cancelRequest();

}
