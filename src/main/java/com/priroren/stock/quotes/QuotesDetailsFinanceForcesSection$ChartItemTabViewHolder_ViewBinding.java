/*
 * Binds the one tab title view of the forecast tab row into its holder in the constructor and
 * clears it on unbind, which may run only once because it drops the stored holder and throws when
 * that holder is already null.
 */
package com.priroren.stock.quotes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView;

public class QuotesDetailsFinanceForcesSection$ChartItemTabViewHolder_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceForcesSection.ChartItemTabViewHolder target;

  @UiThread
  public QuotesDetailsFinanceForcesSection$ChartItemTabViewHolder_ViewBinding(QuotesDetailsFinanceForcesSection.ChartItemTabViewHolder target,
      View source) {
    this.target = target;

    // The view found under this id is cast to the custom tab title view, so the row layout must
    // use that class for it.
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", ProfileTabTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceForcesSection.ChartItemTabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView = null;
  }
}
