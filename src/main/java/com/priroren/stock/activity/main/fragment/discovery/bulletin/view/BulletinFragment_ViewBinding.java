/*
 * Butter Knife binder for BulletinFragment. The constructor finds the tab indicator and the pager
 * in the inflated view by id and assigns them to the fragment's fields. It fails with an
 * IllegalStateException if either view is missing or of the wrong type. unbind clears both fields
 * again.
 */
package com.priroren.stock.activity.main.fragment.discovery.bulletin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BulletinFragment_ViewBinding implements Unbinder {
    private BulletinFragment target;

    @UiThread
    public BulletinFragment_ViewBinding(BulletinFragment target, View source) {
        this.target = target;

        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MagicIndicator.class);
        target.vpBulletin = Utils.findRequiredViewAsType(source, R.id.vp_bulletin, "field 'vpBulletin'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BulletinFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabIndicator = null;
        target.vpBulletin = null;
    }
}
