/*
 * Binds each overlay kind to its layout resource. TipsManager uses a constant's ordinal as the
 * overlay view id, so reordering the constants changes those ids.
 */
package com.priroren.stock.ui.component.tips;

import com.priroren.stock.R;
import android.content.Context;

/**
 * 预先定义的Tips布局类型
 */
public enum TipsType {

    LOADING(R.layout.ngw_tips_loading), //loading页面(需要皮肤)
    LOADING_WITHOUT_SKIN(R.layout.ngw_tips_loading_without_skin), //loading页面(不需要皮肤)
    LOADING_FAILED(R.layout.ngw_tips_loading_failed), //加载失败页面
    LOADING_ERR(R.layout.ngw_tips_loading_err), //页面加载跳转到错误页面
    EMPTY(R.layout.ngw_tips_empty);    //数据为空页面

    protected int mLayoutRes;

    TipsType(int layout) {
        mLayoutRes = layout;
    }

    protected TipsHolder createTips(Context context) {
        // Uses the two-argument TipsHolder constructor, so each overlay made here hides its
        // target.
        return new TipsHolder(context, mLayoutRes);
    }
}
