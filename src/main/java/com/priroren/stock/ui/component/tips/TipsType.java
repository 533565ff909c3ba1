package com.priroren.stock.ui.component.tips;

import android.content.Context;

/**
 * 预先定义的Tips布局类型
 */
public enum TipsType {

    LOADING(2131494524), //loading页面(需要皮肤)
    LOADING_WITHOUT_SKIN(2131494527), //loading页面(不需要皮肤)
    LOADING_FAILED(2131494526), //加载失败页面
    LOADING_ERR(2131494525), //页面加载跳转到错误页面
    EMPTY(2131494523);    //数据为空页面

    protected int mLayoutRes;

    /**
     * The layout resource is inflated for each show. The ordinal of the constant serves as the
     * tips view id.
     */
    TipsType(int layout) {
        mLayoutRes = layout;
    }

    protected TipsHolder createTips(Context context) {
        return new TipsHolder(context, mLayoutRes);
    }
}
