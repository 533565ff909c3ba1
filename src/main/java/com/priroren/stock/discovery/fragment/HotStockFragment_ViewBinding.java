/*
 * Assigns HotStockFragment's two tab buttons, radio group and pager from the given root view, and
 * sets them back to null on unbind, which may run only once per binding.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class HotStockFragment_ViewBinding implements Unbinder {
    private HotStockFragment target;

    @UiThread
    public HotStockFragment_ViewBinding(HotStockFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the field name
        // goes into the message.
        target.rbHkTab = Utils.findRequiredViewAsType(source, R.id.rb_hk_tab, "field 'rbHkTab'", RadioButton.class);
        target.rbUsTab = Utils.findRequiredViewAsType(source, R.id.rb_us_tab, "field 'rbUsTab'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HotStockFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references leaves the fragment holding no released views, so its
        // listeners must not touch these fields afterwards.
        target.rbHkTab = null;
        target.rbUsTab = null;
        target.radioGroup = null;
        target.viewPager = null;
    }
}
