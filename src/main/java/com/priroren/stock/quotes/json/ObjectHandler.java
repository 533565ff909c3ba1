/*
 * Handles replies whose data field is a single JSON object. For key 0, it binds the text to the
 * class from getDataClass and passes the result to onDataParsed; any other key goes unparsed to
 * onRawResponse. A null class is only logged, and exceptions from binding or from the callback go
 * to onParseError.
 */
package com.priroren.stock.quotes.json;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.quotes.callback2.ProgressListener;
import com.priroren.stock.util.AppLogger;

public abstract class ObjectHandler<T> extends BaseResponseHandler {
    private Class<T> dataClass;

    public ObjectHandler(ProgressListener listener) {
        super(listener);
    }

    @Override
    protected void handleData(int key, String data) {
        // BaseDataPresenter always reports key 0, so its responses take this branch.
        if (key == 0) {
            try {
                dataClass = getDataClass();
                if (dataClass == null) {
                    AppLogger.error("please create a defaultData");
                } else {
                    T dataBean = JSON.parseObject(data, dataClass);
                    onDataParsed(dataBean);
                }
            } catch (Exception e) {
                onParseError(key);
            }
        } else {
            onRawResponse(key, data);
        }
    }

    protected void onRawResponse(int key, String data) {
    }

    protected abstract void onDataParsed(T t);

    protected abstract Class<T> getDataClass();
}
