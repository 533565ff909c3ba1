/*
 * Abstract DialogFragment base whose subclasses supply a layout id and a view setup step.
 * onCreateView inflates getLayoutId() and passes the root to initView, and onStart then applies
 * the stored gravity, size and cancelable flag to the dialog window. The chained setters only
 * record fields, so they take effect the next time the fragment reaches onStart. showInActivity
 * removes any fragment already under the "dialog" tag, shows this one under the same tag and runs
 * pending transactions, so it is attached when the call returns. Subclasses report clicks through
 * the protected listener.
 */
package com.priroren.stock.ui.component.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.dialog.listener.DialogClickListener;

public abstract class BaseDialogFragment extends DialogFragment {

    private int gravity = Gravity.CENTER;

    protected DialogClickListener listener;

    private boolean matchWidth = false;

    private boolean matchHeight = false;

    private boolean cancelable = true;

    /**
     * onStart turns a width of zero, the default, into WRAP_CONTENT and uses any other value as a
     * pixel size for the window.
     */
    private int width, height;

    protected abstract @LayoutRes
    int getLayoutId();

    protected abstract void initView(@NonNull View view);

    /**
     * Only recorded here; onStart passes it to setCancelable, so back presses and outside taps
     * follow it from the next start.
     */
    public BaseDialogFragment setDismissible(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialogFragment setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BaseDialogFragment setMatchHeight(boolean matchHeight) {
        this.matchHeight = matchHeight;
        return this;
    }

    /**
     * Takes precedence over setWidth, because onStart checks matchWidth before it reads width.
     */
    public BaseDialogFragment setMatchWidth(boolean matchWidth) {
        this.matchWidth = matchWidth;
        return this;
    }

    public BaseDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Passing 0 goes back to wrap content, and the value is ignored while matchWidth is true.
     */
    public BaseDialogFragment setWidth(int width) {
        this.width = width;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public BaseDialogFragment showInActivity(@NonNull AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // 先在后台开始提交一个移除当前添加的Fragment的事务
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Committed synchronously so the old dialog is gone before show adds the new one under the
        // same tag. Allowing state loss lets this run even after the activity has saved its state
        // instead of throwing.
        ft.commitNowAllowingStateLoss();
        // 然后才add进fragmentManager
        this.show(fragmentManager, "dialog");
        // 立即执行挂起的事务，这样就获取到了当前显示的Fragment，也就是这个添加进去的DialogFragment
        fragmentManager.executePendingTransactions();
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog window exists by onStart. The
        // transparent background and zero decor padding leave the inflated layout to define the
        // visible shape.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.color_transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = gravity;
            if (matchWidth) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
            }
            if (matchHeight) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(layoutParams);
        }
        // Reapplied on every start, so a later setDismissible call takes effect on the next start.
        setCancelable(cancelable);
    }
}
