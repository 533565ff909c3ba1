/*
 * Implements HttpManager by forwarding each call unchanged to the shared FileDownloader instance,
 * so the updater's requests go through that client.
 */
package com.priroren.stock.util.update;

import com.priroren.stock.util.download.FileDownloader;

import java.util.Map;

/**
 * The updater's requests, made through {@link FileDownloader}'s client.
 */
public class HttpUpdateUtil implements HttpManager {

    @Override
    public void get(String url, Map<String, String> params, ResultCallback callback) {
        // UpdateConfig.checkNewApp calls this with null params.
        FileDownloader.getInstance().get(url, params, callback);
    }

    @Override
    public void post(String url, Map<String, String> params, ResultCallback callback) {
        FileDownloader.getInstance().post(url, params, callback);
    }
}
