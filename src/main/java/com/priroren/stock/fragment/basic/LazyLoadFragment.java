/*
 * Defers requestData until the fragment is both visible to the user and has a view, whichever of
 * the two comes second. After that, onLazyLoad2 runs on each later visible hint and onLazyUnload
 * on each hidden one, once the view exists. viewCreated and userVisible pass state between
 * onCreateView and setUserVisibleHint. needLoadData keeps requestData to one call through these
 * paths.
 */
package com.priroren.stock.fragment.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.util.AppLogger;

public abstract class LazyLoadFragment extends BaseFragment {

    protected void onLazyLoad2() {

    }

    protected void onLazyUnload() {

    }

    protected View rootView = null;
    private boolean viewCreated;
    private boolean userVisible;
    private boolean needLoadData = true;
    protected final String className  = this.getClass().getSimpleName();
 private boolean paused = false;

    @Override
    public void requestData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        this.viewCreated = true;
        // Handles a visible hint that came before the view; setUserVisibleHint could not load then
        // because viewCreated was false.
        if (this.userVisible && needLoadData) {
            requestData();
            onLazyLoad2();
            needLoadData = false;
        }

        return rootView;
    }
    @Override
    public void onPause(){
        super.onPause();
        // Records that a pause happened, so onResume can tell a return to the page from the first
        // resume.
        paused = true;
    }
    private boolean resumed = false;
    @Override
    public void onResume(){
        super.onResume();
        if(resumed && paused){
            onLazyLoad2();
            paused = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // requestData runs only for the first visible hint after view creation, because
        // needLoadData is cleared here and never set back.
        if (isVisibleToUser && viewCreated && needLoadData) {
            requestData();
            needLoadData = false;
        }
        // onLazyLoad2 runs on every visible hint once the view exists, not only the first, so it
        // acts as a refresh on each return to the page.
        if (isVisibleToUser && viewCreated) {
            AppLogger.error(getClass().getSimpleName() + " setUserVisibleHint 自动请求 requestDataAutoRefresh ");
            onLazyLoad2();
        }
        if (!isVisibleToUser && viewCreated) {
            onLazyUnload();
        }
    }

}
