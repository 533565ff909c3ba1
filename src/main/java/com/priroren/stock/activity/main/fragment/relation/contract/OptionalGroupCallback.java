/*
 * Listener that RelationPresenter reports to with a request type plus either the raw reply or an
 * int error code, or with a parsed group detail.
 */
package com.priroren.stock.activity.main.fragment.relation.contract;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;

public interface OptionalGroupCallback {
    void onRelationSuccess(int type, String data);

    void onRelationError(int type, int code);

    void onGroupDetail(OptionalGroupDetailBean.DataBean dataBean);
}
