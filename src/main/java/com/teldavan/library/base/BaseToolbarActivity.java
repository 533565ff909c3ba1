package com.teldavan.library.base;

/**
 * Library screen with a toolbar and data set up by the screen itself through initData.
 */
public abstract class BaseToolbarActivity<P extends BaseRequestPresenter> extends BaseActivity<P> {

    protected void initData() {
    }
}
