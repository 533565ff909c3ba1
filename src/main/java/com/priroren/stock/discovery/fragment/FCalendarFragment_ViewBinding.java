/*
 * Connects the fragment's tab layout and view pager fields to the inflated view and nulls both on
 * unbind. A second unbind finds target null and throws IllegalStateException.
 */
package com.priroren.stock.discovery.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoTransViewPager;

public class FCalendarFragment_ViewBinding implements Unbinder {
  private FCalendarFragment target;

  @UiThread
  public FCalendarFragment_ViewBinding(FCalendarFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_tablayout, "field 'tabLayout'", CommonTabLayout.class);
    // Requires the pager to be a NoTransViewPager, which is the type of the fragment's field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_fcalendar_viewpager, "field 'viewPager'", NoTransViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a repeated unbind fail.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
