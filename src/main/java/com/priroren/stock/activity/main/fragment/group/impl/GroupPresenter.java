/*
 * Links a group repository to an edit screen. The constructor passes this presenter to a new
 * GroupRepository as its listener, so every request started here comes back through onSuccess or
 * onError tagged with a request code: 3 for fetch, 5 for add, 6 for removal and 9 for upload.
 * onSuccess parses or checks each response and turns it into a GroupEditView call that carries
 * that code.
 */
package com.priroren.stock.activity.main.fragment.group.impl;

import com.alibaba.fastjson.JSON;
import com.priroren.stock.activity.main.fragment.group.contract.GroupDataSource;
import com.priroren.stock.activity.main.fragment.group.contract.GroupEditView;
import com.priroren.stock.activity.main.fragment.group.contract.GroupListView;
import com.priroren.stock.activity.main.fragment.group.presenter.GroupJsonUtils;
import com.priroren.stock.activity.main.fragment.group.repository.GroupRepository;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;
import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoEntity;
import com.priroren.stock.activity.pager.optional.request.OptionalRequests;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * 自选首页的分组逻辑实现类
 */
public class GroupPresenter implements GroupListView {
    private GroupEditView view;
    private GroupDataSource repository;
    /**
     * Reused buffer for addGroup; it is cleared on each call so a request body carries exactly one
     * group.
     */
    private List<GroupInfoEntity> entities = new ArrayList<>();
    public GroupPresenter(GroupEditView view) {
        this.repository = new GroupRepository(this);
        this.view = view;
    }

    /**
     * Dispatches on the request code; codes other than 3, 5, 6 and 9 fall through the switch and
     * are dropped without notifying the view.
     */
    public void onSuccess(int type, String data) {
        switch (type) {
            case 3: { //获取分组列表的结果
                // Any exception in this block is reported as action 2, the same as a parse
                // failure, including one thrown from onListLoaded itself.
                try {
                    GroupInfoBean bean = JSON.parseObject(data, GroupInfoBean.class);
                    if (bean != null) {
                        // Action codes passed to onFailure are 0 when parsing yields null and 1
                        // when data is null or its list is empty.
                        if (bean.getData() != null && !StringUtil.isListEmpty(bean.getData().getList())) {
                            view.onListLoaded(bean.getData().getList());
                        } else {
                            view.onFailure(type, 1); // 列表为空
                        }
                    } else {
                        view.onFailure(type, 0); // 数据为空
                    }
                } catch (Exception e) {
                    view.onFailure(type, 2); // 解析异常
                }
            }
            break;
            case 9:   //直接保存到服务器的通用结果
            case 5:   //添加分组
            case 6: { //删除分组
                handleResult(type, data);
            }
            break;
        }
    }

    /** 处理结果信息 */
    private void handleResult(int type, String data) {
        // Maps the response code: 0 becomes onGroupSaved(type), -2 becomes onFailure(type, 2), and
        // any other value, such as 1, becomes onFailure(type, -1).
        int code = GroupJsonUtils.getCode(data);
        if (code == 0) {
            view.onGroupSaved(type);
        } else if (code == -2) {
            view.onFailure(type, 2);
        } else {
            view.onFailure(type, -1);
        }
    }

    public void onError(int type, Throwable throwable) {
        view.onFailure(type, type);
    }

    @Override
    public DisposableObserver<String> fetchGroups() {
        return repository.fetchGroups();
    }

    @Override
    public DisposableObserver<String> moveGroup(int groupId, int destOrder) {
        return repository.removeGroup(OptionalRequests.saveGroupBody(groupId, destOrder));
    }

    @Override
    public void saveGroupOrder(List<GroupInfoEntity> list) {
        // No observer is returned, so this upload cannot be cancelled from here; its result comes
        // back under code 9.
        repository.uploadGroups(OptionalRequests.groupListBody(list));
    }

    @Override
    public DisposableObserver<String> addGroup(int groupId, String groupName, int order, int isSystem, int isShow) {
        // Clearing first keeps earlier additions out of the request body; the outcome returns
        // under code 5.
        entities.clear();
        GroupInfoEntity bean = new GroupInfoEntity();
        bean.setIsSystem(isSystem);
        bean.setOrder(order);
        bean.setIsShow(isShow);
        bean.setGroupName(groupName);
        bean.setGroupId(groupId);
        entities.add(bean);
        return repository.addGroup(OptionalRequests.groupListBody(entities));
    }
}
