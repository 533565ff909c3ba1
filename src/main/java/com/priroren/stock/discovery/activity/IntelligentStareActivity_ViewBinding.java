/*
 * Binds IntelligentStareActivity's seven views, from the back icon to the network outage view, out
 * of a view tree and later clears them. The activity's own field names are used as the error
 * labels for missing views.
 */
package com.priroren.stock.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;

public class IntelligentStareActivity_ViewBinding implements Unbinder {
  private IntelligentStareActivity target;

  @UiThread
  public IntelligentStareActivity_ViewBinding(IntelligentStareActivity target, View source) {
    // The target is held so unbind can clear the same instance's fields later.
    this.target = target;

    // Each required view is found by id and cast to its declared type. A missing id or a wrong
    // type fails here, so the layout must contain all seven ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentStareActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding is
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.rlSearch = null;
    target.novTips = null;
  }
}
