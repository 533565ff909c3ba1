/*
 * Base fragment that owns a presenter through PresenterHolder and a TipHelper for loading and
 * error tips. The presenter is created in onCreate, bound to the fragment only between onResume
 * and onPause, saved into the instance state and destroyed in onDestroy. Once the layout from
 * getLayoutId is inflated, onViewCreated lets initView find views and refreshLayout, points the
 * pull at requestData and then calls loadData. Loading dialogs are passed to the hosting
 * BaseActivity when there is one.
 */
package com.teldavan.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevan.library.widget.refresh.RefreshLayout;

/**
 * Library fragment with a presenter (named by RequiresPresenter) and a pull-to-refresh layout:
 * the view is built from getLayoutId() and initView, then loadData runs; pulling calls
 * requestData.
 */
public abstract class BaseRefreshFragment<P extends BaseRequestPresenter> extends Fragment {

    private final PresenterHolder<P> presenterHolder = new PresenterHolder<>();
    private final TipHelper tipHelper = new TipHelper();

    protected RefreshLayout refreshLayout;

    protected abstract int getLayoutId();

    protected abstract void initView(View rootView);

    protected abstract void loadData();

    protected abstract void loadMore();

    protected abstract void requestData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so the presenter is ready by the time initView and
        // loadData run; without a RequiresPresenter annotation, getPresenter returns null.
        presenterHolder.create(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // initView runs first because that is where a subclass assigns refreshLayout; if it stays
        // null, the pull is left unwired.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this::requestData);
        }
        // This runs each time the view is created, so a view rebuilt from the back stack loads its
        // data again.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter has this fragment as its view only while it is resumed; onPause undoes the
        // binding.
        presenterHolder.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterHolder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the presenter's state into the fragment's bundle so that onCreate can hand it back
        // to a recreated presenter.
        presenterHolder.save(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenterHolder.destroy();
    }

    public P getPresenter() {
        return presenterHolder.get();
    }

    /** The hosting library screen, or null when the fragment sits in another activity. */
    public BaseActivity getBaseActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void showLoadingDialog(String message) {
        // Outside a BaseActivity this call does nothing.
        if (getBaseActivity() != null) {
            getBaseActivity().showLoadingDialog(message);
        }
    }

    public void dismissProgressDialog() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    public void setTipView(View view) {
        tipHelper.setTipView(view);
    }

    public TipHelper getTipHelper() {
        return tipHelper;
    }

    /** Hides the loading tip. */
    public void hideLoading() {
        // showLoading(false) also removes any error tip, because it clears the error before the
        // loading view.
        tipHelper.showLoading(false);
    }

    /** Ends the loading state: removes the tips and ends the refresh. */
    public void resetLoadState() {
        // Both tips go, and the refresh spinner is stopped only when a refreshLayout was assigned.
        tipHelper.hide();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    protected void setupRecyclerView(RecyclerView recyclerView, LinearLayoutManager layoutManager,
                                     RecyclerView.Adapter<?> adapter, boolean nestedScrolling) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(nestedScrolling);
        recyclerView.setAdapter(adapter);
    }
}
