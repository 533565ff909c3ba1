/*
 * Declares the network operations for watchlist groups. Upload returns nothing, while fetch, add
 * and remove return their observers so callers can dispose requests that are still pending.
 */
package com.priroren.stock.activity.main.fragment.group.contract;

import io.reactivex.observers.DisposableObserver;
import okhttp3.RequestBody;

public interface GroupDataSource {
    /**
     * 网络同步到自选分组
     */
    void uploadGroups(RequestBody body);

    /**
     * 网络获取自选分组列表
     */
    DisposableObserver<String> fetchGroups();

    /**
     * 新增分组
     */
    DisposableObserver<String> addGroup(RequestBody body);

    /**
     * 删除分组
     */
    DisposableObserver<String> removeGroup(RequestBody body);
}
