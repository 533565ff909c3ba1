package com.priroren.stock.activity.main.fragment.group.contract;

import io.reactivex.observers.b_2;
import okhttp3.g0;

/**
 * Remote operations on the user's watchlist groups; request bodies are built by the caller and
 * passed through unchanged.
 */
public interface GroupDataSource {
    /**
     * 网络同步到自选分组
     */
    void uploadGroups(g0 body);

    /**
     * 网络获取自选分组列表
     */
    b_2<String> fetchGroups();

    /**
     * 新增分组
     */
    b_2<String> addGroup(g0 body);

    /**
     * 删除分组
     */
    b_2<String> removeGroup(g0 body);
}
