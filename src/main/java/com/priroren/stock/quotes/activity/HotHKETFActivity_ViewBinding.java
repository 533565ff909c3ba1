/*
 * Connects HotHKETFActivity's four annotated view fields to views found by id in a source view,
 * and sets them back to null on unbind. The constructor fails if a required view is missing or has
 * the wrong type. unbind may be called once; a second call throws because target is already null.
 */
package com.priroren.stock.quotes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.priroren.stock.R;

public class HotHKETFActivity_ViewBinding implements Unbinder {
  private HotHKETFActivity target;

  @UiThread
  public HotHKETFActivity_ViewBinding(HotHKETFActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_hotetf, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_hotetf, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotHKETFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the once-only check holds for any later call.
    this.target = null;

    target.ivBack = null;
    target.titleName = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
