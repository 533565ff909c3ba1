/*
 * Connects the fields of QuotesDetailsFinanceSection.HeaderViewHolder to the header's views by
 * resource id on construction, and sets them back to null in unbind.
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

public class QuotesDetailsFinanceSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceSection.HeaderViewHolder target;

  @UiThread
  public QuotesDetailsFinanceSection$HeaderViewHolder_ViewBinding(
      QuotesDetailsFinanceSection.HeaderViewHolder target, View source) {
    this.target = target;

    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", RelativeLayout.class);
    // divider, line and paddingTop are plain View fields, so they use findRequiredView without a
    // type check; each still throws if its id is missing.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvHeaderFinanceTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderFinanceTitle, "field 'tvHeaderFinanceTitle'", TextView.class);
    target.tvHeaderFinanceSubtitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderFinanceSubtitle, "field 'tvHeaderFinanceSubtitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivHeaderArrow = Utils.findRequiredViewAsType(source, R.id.ivHeaderArrow, "field 'ivHeaderArrow'", ImageView.class);
    target.tvDetailMore = Utils.findRequiredViewAsType(source, R.id.tvDetailMore, "field 'tvDetailMore'", TextView.class);
    // The paddingTop field is bound from the view with id viewPaddingTop; the field name and the
    // id differ.
    target.paddingTop = Utils.findRequiredView(source, R.id.viewPaddingTop, "field 'paddingTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceSection.HeaderViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHeader = null;
    target.divider = null;
    target.tvHeaderFinanceTitle = null;
    target.tvHeaderFinanceSubtitle = null;
    target.line = null;
    target.ivHeaderArrow = null;
    target.tvDetailMore = null;
    target.paddingTop = null;
  }
}
