/*
 * Binds the fragment's nine @BindView fields: the constructor finds each view by id in the
 * inflated layout and assigns it, and unbind sets them all back to null.
 */
package com.priroren.stock.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoTransViewPager;
import com.priroren.stock.ui.component.sliding.SlidingUpPanelLayout;
import com.priroren.stock.ui.component.tablefixheaders.TabLayoutIndicatorWidthCustom;

public class MyStockTabFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any second unbind call throw.
   */
  private MyStockTabFragment target;

  @UiThread
  public MyStockTabFragment_ViewBinding(MyStockTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or has the wrong view
    // type, and its message names the field.
    target.myStockViewPager = Utils.findRequiredViewAsType(source, R.id.myStockViewPager, "field 'myStockViewPager'", NoTransViewPager.class);
    target.myStockTabLayout = Utils.findRequiredViewAsType(source, R.id.myStockTabLayout, "field 'myStockTabLayout'", TabLayoutIndicatorWidthCustom.class);
    target.edit_stock = Utils.findRequiredViewAsType(source, R.id.edit_stock, "field 'edit_stock'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sldingLayout = Utils.findRequiredViewAsType(source, R.id.slding_layout, "field 'sldingLayout'", SlidingUpPanelLayout.class);
    target.hotTitleText = Utils.findRequiredViewAsType(source, R.id.hot_title_text, "field 'hotTitleText'", TextView.class);
    target.changeHotStockBtn = Utils.findRequiredViewAsType(source, R.id.change_hot_stock_btn, "field 'changeHotStockBtn'", TextView.class);
    target.topTitleIntro = Utils.findRequiredViewAsType(source, R.id.top_title_intro, "field 'topTitleIntro'", TextView.class);
    target.hotStockNameText = Utils.findRequiredViewAsType(source, R.id.hot_stock_name_text, "field 'hotStockNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStockTabFragment target = this.target;
    // Clearing the target before the fields means a repeated call throws IllegalStateException
    // rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled so the fragment stops holding the destroyed layout; any code running after
    // this must check the fields for null.
    target.myStockViewPager = null;
    target.myStockTabLayout = null;
    target.edit_stock = null;
    target.recyclerView = null;
    target.sldingLayout = null;
    target.hotTitleText = null;
    target.changeHotStockBtn = null;
    target.topTitleIntro = null;
    target.hotStockNameText = null;
  }
}
