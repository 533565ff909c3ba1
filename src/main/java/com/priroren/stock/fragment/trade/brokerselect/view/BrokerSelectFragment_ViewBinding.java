/*
 * Binds a BrokerSelectFragment's view fields to views in an inflated layout and later detaches
 * them. The constructor looks up each id in source, casts the view and stores it on the fragment.
 * The two go buttons also get click listeners that forward to target.onViewClick. unbind reverses
 * all of this: it drops the target, nulls every field it set and removes both listeners. It must
 * run after the layout holding all these ids has been inflated, and unbind may be called only
 * once.
 */
package com.priroren.stock.fragment.trade.brokerselect.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.Shadow;
import com.priroren.stock.ui.component.SkinImageView;
import com.priroren.stock.ui.component.loading.LoadingBitmapView;
import com.priroren.stock.R;

public class BrokerSelectFragment_ViewBinding implements Unbinder {
  private BrokerSelectFragment target;

  /**
   * Kept apart from the fragment's tvGo1 and tvGo2 so that unbind can still reach these views to
   * remove their listeners after it has nulled the fragment's fields.
   */
  private View tvGo1View;
  private View tvGo2View;

  @UiThread
  public BrokerSelectFragment_ViewBinding(final BrokerSelectFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has a different
    // class, so a layout that lacks any of these views fails here rather than later.
    target.NSView = Utils.findRequiredViewAsType(source, R.id.NSView, "field 'NSView'", NestedScrollView.class);
    target.vTop = Utils.findRequiredView(source, R.id.topView, "field 'vTop'");
    target.ylShadow = Utils.findRequiredViewAsType(source, R.id.vYlShadow, "field 'ylShadow'", Shadow.class);
    target.tjzShadow = Utils.findRequiredViewAsType(source, R.id.vTjzShadow, "field 'tjzShadow'", Shadow.class);
    target.sivLogo1 = Utils.findRequiredViewAsType(source, R.id.sivLogo1, "field 'sivLogo1'", SkinImageView.class);
    target.tvBrokerName1 = Utils.findRequiredViewAsType(source, R.id.tvBrokerName1, "field 'tvBrokerName1'", TextView.class);
    // The raw view is fetched first and cast separately because the same object is needed both for
    // the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tvGo1, "field 'tvGo1' and method 'onViewClick'");
    target.tvGo1 = Utils.castView(view, R.id.tvGo1, "field 'tvGo1'", TextView.class);
    tvGo1View = view;
    // The debouncing listener drops a rapid second tap, so one double tap does not run onViewClick
    // twice. Both buttons call the same method with the clicked view, which lets it tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCapitalId1 = Utils.findRequiredViewAsType(source, R.id.tvCapitalId1, "field 'tvCapitalId1'", TextView.class);
    target.sivLogo2 = Utils.findRequiredViewAsType(source, R.id.sivLogo2, "field 'sivLogo2'", SkinImageView.class);
    target.tvBrokerName2 = Utils.findRequiredViewAsType(source, R.id.tvBrokerName2, "field 'tvBrokerName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGo2, "field 'tvGo2' and method 'onViewClick'");
    target.tvGo2 = Utils.castView(view, R.id.tvGo2, "field 'tvGo2'", TextView.class);
    tvGo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCapitalId2 = Utils.findRequiredViewAsType(source, R.id.tvCapitalId2, "field 'tvCapitalId2'", TextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.llIndicator, "field 'llIndicator'", LinearLayout.class);
    // Field names differ from the ids here; for example, rvOpenAccountContent is bound to
    // rv_YlOpenAccountContent, so search by id when renaming.
    target.rvOpenAccountContent = Utils.findRequiredViewAsType(source, R.id.rv_YlOpenAccountContent, "field 'rvOpenAccountContent'", RecyclerView.class);
    target.rvOpenAccountTjzContent = Utils.findRequiredViewAsType(source, R.id.rv_TjzOpenAccountContent, "field 'rvOpenAccountTjzContent'", RecyclerView.class);
    target.llTjzIndicator = Utils.findRequiredViewAsType(source, R.id.llTjzIndicator, "field 'llTjzIndicator'", LinearLayout.class);
    target.introLoading = Utils.findRequiredViewAsType(source, R.id.introLoading, "field 'introLoading'", LoadingBitmapView.class);
    target.ylContentLoading = Utils.findRequiredViewAsType(source, R.id.rv_contentLoading, "field 'ylContentLoading'", LoadingBitmapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerSelectFragment target = this.target;
    // this.target is cleared before anything else, so a second unbind call hits this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.NSView = null;
    target.vTop = null;
    target.ylShadow = null;
    target.tjzShadow = null;
    target.sivLogo1 = null;
    target.tvBrokerName1 = null;
    target.tvGo1 = null;
    target.tvCapitalId1 = null;
    target.sivLogo2 = null;
    target.tvBrokerName2 = null;
    target.tvGo2 = null;
    target.tvCapitalId2 = null;
    target.llIndicator = null;
    target.rvOpenAccountContent = null;
    target.rvOpenAccountTjzContent = null;
    target.llTjzIndicator = null;
    target.introLoading = null;
    target.ylContentLoading = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment, so these
    // views no longer keep it reachable.
    tvGo1View.setOnClickListener(null);
    tvGo1View = null;
    tvGo2View.setOnClickListener(null);
    tvGo2View = null;
  }
}
