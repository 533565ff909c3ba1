package com.priroren.stock.activity.main.fragment.group.contract;

import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoEntity;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * 分组列表
 */
public interface GroupListView {
    /** 请求结果 */
    void onSuccess(int requestCode, String data);
    /** 请求失败 */
    void onError(int requestCode, Throwable throwable);
    /** 获取分组列表 */
    DisposableObserver<String> fetchGroups();
    /** 移动分组到指定位置 */
    DisposableObserver<String> moveGroup(int groupId, int targetOrder);
    /** 同步分组列表到服务器 */
    void saveGroupOrder(List<GroupInfoEntity> list);
    /** 新增分组 */
    DisposableObserver<String> addGroup(int groupId, String groupName, int order, int isSystem, int isShow);
}
