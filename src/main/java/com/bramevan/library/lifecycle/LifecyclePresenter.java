/*
 * Base presenter that forwards public lifecycle calls to protected hooks for subclasses: create
 * restores saved state, bindView and unbindView track the current view, saveState writes state,
 * and destroy notifies registered listeners before onRelease runs. The public methods only
 * delegate, so subclasses change behaviour by overriding the hooks.
 */
package com.bramevan.library.lifecycle;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @description: 最基础的Presenter类
 *
 */
public class LifecyclePresenter<View> {

    /**
     * Copy-on-write list, so a listener may remove itself or others while destroy iterates over a
     * snapshot.
     */
    private CopyOnWriteArrayList<OnDestroyListener> destroyListeners = new CopyOnWriteArrayList<>();
    private @Nullable
    View view;

    public void create(Bundle savedStateBundle) {
        onCreate(savedStateBundle);
    }

    /**
     * Subclasses overriding onCreate must call super, or saved state is never restored.
     */
    protected void onCreate(Bundle savedStateBundle) {
        onRestoreState(savedStateBundle);
    }

    protected void onRestoreState(@Nullable Bundle savedState) {
    }

    public void addOnDestroyListener(OnDestroyListener listener) {
        destroyListeners.add(listener);
    }

    public void destroy() {
        for (OnDestroyListener listener : destroyListeners) {
            listener.onDestroy();
        }
        onRelease();
    }

    protected void onRelease() {
    }

    public void unbindView() {
        onViewUnbound();
        view = null;
    }

    protected void onViewUnbound() {
    }

    public void saveState(Bundle state) {
        onSaveState(state);
    }

    protected void onSaveState(Bundle state) {
    }

    public void bindView(View view) {
        this.view = view;
        onViewBound(view);
    }

    protected void onViewBound(View view) {
    }

    public void removeOnDestroyListener(OnDestroyListener listener) {
        destroyListeners.remove(listener);
    }

    public interface OnDestroyListener {
        void onDestroy();
    }

    public void onStart() {
    }
}
