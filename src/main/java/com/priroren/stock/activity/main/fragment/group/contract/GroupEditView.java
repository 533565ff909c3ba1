/*
 * Callbacks the presenter uses to report a save by request code, a failure as a request code plus
 * an action code, or the loaded group list.
 */
package com.priroren.stock.activity.main.fragment.group.contract;

import com.priroren.stock.activity.main.fragment.optional.bean.GroupInfoBean;

import java.util.List;

public interface GroupEditView {
    /** 保存分组的事件回调 */
    void onGroupSaved(int type);
    /** 请求失败的事件回调 */
    void onFailure(int errorCode, int action);
    /** 获取分组的结果展示 */
    void onListLoaded(List<GroupInfoBean.DataBean.ListBean> list);
}
