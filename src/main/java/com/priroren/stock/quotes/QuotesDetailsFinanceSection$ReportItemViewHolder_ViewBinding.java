/*
 * Connects the three views of a report row to QuotesDetailsFinanceSection.ReportItemViewHolder by
 * resource id and clears them in unbind.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class QuotesDetailsFinanceSection$ReportItemViewHolder_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceSection.ReportItemViewHolder target;

  @UiThread
  public QuotesDetailsFinanceSection$ReportItemViewHolder_ViewBinding(
      QuotesDetailsFinanceSection.ReportItemViewHolder target, View source) {
    this.target = target;

    // Here viewLayout must be a RelativeLayout, while the chart row binds the same id as a
    // FrameLayout; each lookup checks the type within its own row.
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'viewLayout'", RelativeLayout.class);
    target.tvReportFinanceName = Utils.findRequiredViewAsType(source, R.id.tvReportFinanceName, "field 'tvReportFinanceName'", TextView.class);
    target.tvReportFinanceVal = Utils.findRequiredViewAsType(source, R.id.tvReportFinanceVal, "field 'tvReportFinanceVal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceSection.ReportItemViewHolder target = this.target;
    // Only the first unbind clears the fields; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLayout = null;
    target.tvReportFinanceName = null;
    target.tvReportFinanceVal = null;
  }
}
