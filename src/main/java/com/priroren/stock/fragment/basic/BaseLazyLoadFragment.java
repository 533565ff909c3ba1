/*
 * Works out when the fragment is really seen by the user, by combining the pager hint, hidden
 * state, resume and pause, and whether a parent lazy fragment is visible, and sends each change
 * through dispatchUserVisibleHint. That method drops repeated states and calls onFirstVisible once
 * per view and onFragmentResume or onFragmentPause on each change. It passes the state down to
 * visible child lazy fragments, at once when hiding and on the next main-loop pass when showing.
 * With inflateLazy set, onCreateView returns an empty FrameLayout and the real layout is inflated
 * into it on first visibility.
 */
package com.priroren.stock.fragment.basic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.priroren.stock.util.AppLogger;

import java.util.List;

/**
 * 懒加载 Fragment
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    /**
     * True until the first visible dispatch for the current view; onDestroyView sets it back.
     */
    private boolean mIsFirstVisible = true;
    private boolean mIsVisible = false;
    private boolean isViewCreated = false;
    /**
     * Last state sent through dispatchUserVisibleHint; children read it through isSupportVisible
     * to decide whether their parent is showing.
     */
    private boolean currentVisibleState = false;

    public boolean ismIsFirstVisible() {
        return mIsFirstVisible;
    }

    public boolean ismIsVisible() {
        return mIsVisible;
    }

    private Handler mHandler;
    private FrameLayout realLayoutContainer = null;

    /**
     * Must be called before onCreateView, because that method decides between the placeholder and
     * the normal inflate.
     */
    public void setInflateLazy(boolean inflateLazy) {
        this.inflateLazy = inflateLazy;
    }

    private boolean inflateLazy = false;


    public BaseLazyLoadFragment() {
        super();
    }

    private Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    @Override
    protected void initView(View view) {
        AppLogger.info(this.getClass().getSimpleName()+"  initView 执行");
    }

    public void onFragmentResume() {
        AppLogger.info(this.getClass().getSimpleName()+"  对用户可见");
    }

    public void onFragmentResume(boolean isFirstvisble) {
        AppLogger.info(this.getClass().getSimpleName()+"  对用户可见  firstResume = " + isFirstvisble);
    }

    public void onFragmentPause() {
        AppLogger.info(this.getClass().getSimpleName()+"  对用户不可见");
    }

    public void onFirstVisible() {
        AppLogger.info(this.getClass().getSimpleName()+"  对用户第一次可见");
        // Deferred layout work: inflate into the placeholder, bind views, read the initial request
        // and run initView, the same steps BaseFragment.onCreateView does for a normal inflate.
        if (inflateLazy) {
            rootView = LayoutInflater.from(baseActivity).inflate(getLayoutId(), realLayoutContainer, false);
            realLayoutContainer.removeAllViews();
            realLayoutContainer.addView(rootView);
            unbinder = ButterKnife.bind(this, rootView);
            getInitBundle();
            initView(rootView);
        }
    }

    public void skipChildFragmentPostion(int position) {

    }

    @Override
    public void requestData() {}


    public boolean hasFirstVisible() {
        return !mIsFirstVisible;
    }

    /**
     * Only a parent of this same type counts; any other parent, or no parent, is treated as
     * visible.
     */
    private boolean isParentInvisible() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseLazyLoadFragment) {
            BaseLazyLoadFragment parentFragment = (BaseLazyLoadFragment) fragment;
            return !parentFragment.isSupportVisible();
        }
        return false;
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // First visible dispatch for a fragment that is already visible and not hidden when its
        // view exists.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored; onActivityCreated sends it once the view
        // is there.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While mIsFirstVisible is still set the first dispatch is left to onActivityCreated.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page the pager marks visible is paused here, so an off-screen pager page does not
        // send a second pause.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (inflateLazy) {
            realLayoutContainer = new FrameLayout(baseActivity);
            return realLayoutContainer;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mIsFirstVisible is set back so onFirstVisible, and with inflateLazy the deferred
        // inflate, runs again for the next view.
        isViewCreated = false;
        mIsFirstVisible = true;
    }

    private void dispatchUserVisibleHint(boolean isVisible) {

        // A child cannot become visible while its lazy parent is not visible; it is sent visible
        // later through dispatchChildVisibleState.
        if (isVisible && isParentInvisible()) {
            return;
        }

        // Drops repeated states, such as onResume and setUserVisibleHint both reporting visible.
        if (currentVisibleState == isVisible) {
            return;
        }

        currentVisibleState = isVisible;

        if (isVisible) {
            if (!isAdded()) {
                return;
            }
            if (mIsFirstVisible) {
                onFirstVisible();
                onFragmentResume(true);
                mIsFirstVisible = false;
            } else {
                onFragmentResume(false);
            }

            onFragmentResume();

            // Showing children is posted to the main looper, while hiding them in the else branch
            // runs at once, before this fragment's own onFragmentPause.
            enqueueDispatchVisible();
            mIsVisible = true;
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
            mIsVisible = false;
        }
    }

    private void enqueueDispatchVisible() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchChildVisibleState(true);
            }
        });
    }

    private void dispatchChildVisibleState(boolean visible) {
        if (!isAdded()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();

        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Only children that would be visible on their own get the state; hidden children
                // and off-screen pager children are skipped.
                if (child instanceof BaseLazyLoadFragment && child.isAdded() && !child.isHidden() && child.getUserVisibleHint()) {
                    ((BaseLazyLoadFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }
}
