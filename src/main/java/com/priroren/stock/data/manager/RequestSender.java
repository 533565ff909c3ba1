/*
 * Queues a request with id 532 carrying the pairs k, v and a="android" on the activity that
 * ScreenRouter holds as current.
 */
package com.priroren.stock.data.manager;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.KeyValueData;

import java.util.ArrayList;
import java.util.List;

public class RequestSender {

    public static void sendKeyValueRequest(String k, String v) {
        ActivityRequestContext reqContext = new ActivityRequestContext();
        reqContext.setRequestID(532);
        List<KeyValueData> tempKeyValueDatas = new ArrayList<KeyValueData>();
        tempKeyValueDatas.add(new KeyValueData("k", k));
        tempKeyValueDatas.add(new KeyValueData("v", v));
        tempKeyValueDatas.add(new KeyValueData("a", "android"));
        reqContext.setKeyValueDatas(tempKeyValueDatas);

        // 发送请求
        SystemBasicActivity asba = ScreenRouter.currentActivity;
        // With no current activity, the request is dropped without notice.
        if (null != asba) {
            asba.addRequestToRequestCache(reqContext);
        }
    }
}
