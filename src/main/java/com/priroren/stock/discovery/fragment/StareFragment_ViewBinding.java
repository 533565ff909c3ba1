/*
 * Binds StareFragment's annotated view fields to the views with matching ids inside the inflated
 * layout. Each lookup is required and typed, so a missing id or a view of the wrong class fails at
 * bind time rather than later. unbind clears every bound field and the stored target. A second
 * call to unbind throws, because the target is already null.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView3;

public class StareFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private StareFragment target;

    @UiThread
    public StareFragment_ViewBinding(StareFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.levelGroup = Utils.findRequiredViewAsType(source, R.id.levelGroup, "field 'levelGroup'", Group.class);
        target.level0HKImg = Utils.findRequiredViewAsType(source, R.id.level0HKImg, "field 'level0HKImg'", ImageView.class);
        target.levelTitle = Utils.findRequiredViewAsType(source, R.id.levelTitle, "field 'levelTitle'", TextView.class);
        target.toUpgrade = Utils.findRequiredViewAsType(source, R.id.toUpgrade, "field 'toUpgrade'", SuperButton.class);

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", ProfileTabTitleView3.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StareFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;

        target.levelGroup = null;
        target.level0HKImg = null;
        target.levelTitle = null;
        target.toUpgrade = null;

        target.tabs = null;
    }
}
