/*
 * Copies views found in a source view into the fields of a QuoteNewFragment and routes clicks on
 * the search_all view to the fragment's onViewClick through a debouncing listener. unbind reverses
 * both steps, so it must run at most once after the constructor.
 */
package com.priroren.stock.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.stockheader.MyStockHeaderView;

public class QuoteNewFragment_ViewBinding implements Unbinder {
  private QuoteNewFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other views are reached through the
   * target's fields.
   */
  private View searchAllView;

  @UiThread
  public QuoteNewFragment_ViewBinding(final QuoteNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, so a layout without any of these ids
    // fails here at bind time rather than later on a null field.
    target.statusBarInsert = Utils.findRequiredView(source, R.id.status_bar_insert, "field 'statusBarInsert'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.search_stock = Utils.findRequiredViewAsType(source, R.id.search_stock, "field 'search_stock'", ImageView.class);
    target.tab_quote = Utils.findRequiredViewAsType(source, R.id.tab_quote, "field 'tab_quote'", TextView.class);
    target.tab_market = Utils.findRequiredViewAsType(source, R.id.tab_market, "field 'tab_market'", TextView.class);
    target.networkOutage = Utils.findRequiredViewAsType(source, R.id.network_outage, "field 'networkOutage'", NetworkOutageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", MyStockHeaderView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_all, "method 'onViewClick'");
    searchAllView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so onViewClick is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteNewFragment target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarInsert = null;
    target.viewPager = null;
    target.search_stock = null;
    target.tab_quote = null;
    target.tab_market = null;
    target.networkOutage = null;
    target.headerView = null;
    target.rlTitle = null;

    // Removing the listener stops the retained view from keeping the fragment reachable through
    // the anonymous listener.
    searchAllView.setOnClickListener(null);
    searchAllView = null;
  }
}
