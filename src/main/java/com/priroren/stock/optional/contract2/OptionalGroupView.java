/*
 * View callbacks for showing group detail, reporting request errors by request and error code, and
 * signalling completion.
 */
package com.priroren.stock.optional.contract2;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalGroupDetailBean;

public interface OptionalGroupView {
    void onRequestError(int reqType, int errorType);

    void showGroupDetail(OptionalGroupDetailBean.DataBean data);

    void onComplete();
}
