/*
 * Binds the six header row views of the forecast section into its holder when the row is created
 * and sets them to null on unbind. Two of them, the divider and the line, stay plain views with no
 * cast. Unbind drops the stored holder first, so a repeated call throws instead of clearing the
 * fields twice.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class QuotesDetailsFinanceForcesSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceForcesSection.HeaderViewHolder target;

  @UiThread
  public QuotesDetailsFinanceForcesSection$HeaderViewHolder_ViewBinding(QuotesDetailsFinanceForcesSection.HeaderViewHolder target, View source) {
    this.target = target;

    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
    // No class is passed for the divider or the line, so they are bound as plain views and the
    // layout may use any view type for them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvHeaderFinanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_finance_title, "field 'tvHeaderFinanceTitle'", TextView.class);
    target.tvHeaderFinanceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_header_finance_subtitle, "field 'tvHeaderFinanceSubtitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivHeaderArrow = Utils.findRequiredViewAsType(source, R.id.iv_header_arrow, "field 'ivHeaderArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceForcesSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields is what makes the check above fail on a
    // second call.
    this.target = null;

    target.layoutHeader = null;
    target.divider = null;
    target.tvHeaderFinanceTitle = null;
    target.tvHeaderFinanceSubtitle = null;
    target.line = null;
    target.ivHeaderArrow = null;
  }
}
